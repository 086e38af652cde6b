package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;
import com.daldevel.zhongZhu.mvp.model.event.EventMesAddProject;
import com.daldevel.zhongZhu.mvp.model.event.EventMesApply;
import com.daldevel.zhongZhu.mvp.model.event.EventReadMes;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

/**
 * Binds one message row per MesTypeBean.ListBean and chooses icon, headline, labels and buttons by
 * the item's dataCode. Holders are recycled, so any view whose text, visibility or listener a
 * branch leaves untouched keeps what the previously bound row set.
 */
public class MesTypeAdapter extends BaseQuickAdapter  {
    /**
     * Scratch state shared by every row and meaningful only within a single convert() call. No
     * click listener reads these fields, so the next bind overwriting them does not affect rows
     * already shown.
     */
    private SpannableStringBuilder style;
    private String highLightStr;
    private String highLight;
    private int start ;
    /**
     * Items must be MesTypeBean.ListBean, because convert() casts without checking and any other
     * type throws ClassCastException. Each row inflates item_mes_type_list.
     */
    public MesTypeAdapter(@Nullable List data) {
        super(R.layout.item_mes_type_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object bea) {
        final MesTypeBean.ListBean item = (MesTypeBean.ListBean)bea;
        RecyclerView listRv = holder.getView(R.id.item_type_list_lv);
        // A new LinearLayoutManager is installed on every bind. Only code "200" attaches an
        // adapter to this nested list; other codes hide its container through item_type_change_ll,
        // except where left unset.
        ArmsUtils.configRecyclerView(listRv, new LinearLayoutManager(mContext));
        // A null entry skips all binding and keeps the recycled row's content.
        if(item!=null){
            // A null or empty title clears the view, so no text from an earlier binding is left
            // behind.
            if(!TextUtils.isEmpty(item.getMsgTitle())){
                holder.setText(R.id.item_type_title_tv,item.getMsgTitle());
            }else{
                holder.setText(R.id.item_type_title_tv,"");
            }
            // Switching on a String throws NullPointerException when dataCode is null. An unknown
            // code falls to default and leaves the recycled row as it was. Every branch
            // dereferences getMsgContextInfo() without a check, so it must be non-null for all
            // listed codes.
            switch (item.getDataCode()){
                case "100":     //待我审核项目加入
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_shenhe);
                    holder.setTextColor(R.id.item_type_name_tv,mContext.getResources().getColor(R.color.app_90ff));
                    highLightStr = item.getMsgContextInfo().getApplicant()+" 申请加入 "+item.getMsgContextInfo().getApplyForProject();
                    highLight = " 申请加入 ";
                    // indexOf returns the first match, or -1 when the label is absent, and setSpan
                    // throws IndexOutOfBoundsException for a negative start. This label is
                    // concatenated into the text, so it is always found. With applicant "AB" and
                    // project "P1" the text is "AB 申请加入 P1". The label is 6 chars long (a space,
                    // four characters, a space), so start is 2 and the span covers [2, 8).
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_7b82)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.item_type_name_tv,style);
                    // Hidden because only code "200" fills the nested change list.
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"申请理由：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForApplication());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApplicant());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"申请人:");

                    // The confirm button is shared by all codes, so its label is reset here. Other
                    // branches set "同意" or "知道了".
                    holder.setText(R.id.dia_car_confirm_tv,"同意");
                    // applyStatus 0 means pending and shows the agree/refuse buttons. Any other
                    // value hides them and shows the state badge. Only 1 and 2 set the badge text,
                    // color and background, so other values keep what a previous binding left
                    // there.
                    if(item.getMsgContextInfo().getApplyStatus() == 0){
                        holder.getView(R.id.item_type_btn_ll).setVisibility(View.VISIBLE);
                        holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.VISIBLE);
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.VISIBLE);
                        holder.getView( R.id.item_type_dis_view ).setVisibility( View.GONE);
                        holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    }else{
                        holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                        holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.getView( R.id.item_type_dis_view ).setVisibility( View.VISIBLE);
                        holder.getView( R.id.item_type_state_tv ).setVisibility( View.VISIBLE);
                        if(item.getMsgContextInfo().getApplyStatus() == 1){
                            holder.setTextColor( R.id.item_type_state_tv,mContext.getResources().getColor(R.color.white_a));
                            holder.setText(R.id.item_type_state_tv,"已同意");
                            holder.setBackgroundRes( R.id.item_type_state_tv,R.drawable.mes_agree_bg);
                        }else if(item.getMsgContextInfo().getApplyStatus() == 2){
                            holder.setTextColor( R.id.item_type_state_tv,mContext.getResources().getColor(R.color.app_7b82));
                            holder.setText(R.id.item_type_state_tv,"已拒绝");
                            holder.setBackgroundRes( R.id.item_type_state_tv,R.drawable.work_update_feiqi);
                        }
                    }
                    // setOnClickListener replaces the listener from the previous binding, so a
                    // recycled holder never posts for its old item. The position is read at click
                    // time rather than captured at bind time, because rows may shift in between.
                    // It is RecyclerView.NO_POSITION (-1) once the holder is no longer bound.
                    holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                        EventMesAddProject mesAddProject = new EventMesAddProject();
                        mesAddProject.setMesItem(GsonUtil.Bean2Str(item));
                        mesAddProject.setPos(holder.getAbsoluteAdapterPosition());
                        // For join requests the flag and the status carry the same value: 1 means
                        // agree and 2 means refuse.
                        mesAddProject.setAuditFlag(1);
                        mesAddProject.setAuditStatus(1);
                        EventBusManager.getInstance().post(mesAddProject);
                    } );
                    holder.getView( R.id.item_type_refuse_tv ).setOnClickListener( v->{
                        EventMesAddProject mesAddProject = new EventMesAddProject();
                        mesAddProject.setMesItem(GsonUtil.Bean2Str(item));
                        mesAddProject.setPos(holder.getAbsoluteAdapterPosition());
                        // Mirrors the agree handler with both values set to 2.
                        mesAddProject.setAuditFlag(2);
                        mesAddProject.setAuditStatus(2);
                        EventBusManager.getInstance().post(mesAddProject);
                    } );

                    break;
                case "200":    //待我审核工单修改
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_shenhe);
                    // A fresh adapter is built on every bind from this item's change records, so
                    // the nested list always shows the current row's data.
                    ItemRecordAdapter itemRecordAdapter = new ItemRecordAdapter(item.getMsgContextInfo().getModifyTheContent(),2);
                    listRv.setAdapter(itemRecordAdapter);
                    highLightStr = item.getMsgContextInfo().getApplicant()+"的 "+item.getMsgContextInfo().getApplyForProject()+" 工单申请修改";
                    highLight =  item.getMsgContextInfo().getApplyForProject();
                    // indexOf takes the first match, so if the applicant name contains the project
                    // name, the color lands inside the name. With applicant "P1x" and project
                    // "P1", the text is "P1x的 P1 工单申请修改", start is 0 and the first two characters
                    // are colored. getApplyForProject() must be non-null: concatenation would
                    // print "null", but indexOf(null) throws NullPointerException.
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    // This is the only code that shows the change list filled just above.
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"修改原因：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForApplication());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApplicant());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"申请人:");
                    // Same status rules as code "100". A refusal here uses white text on
                    // mes_refuse_bg instead of the gray text and background used for joins.
                    if(item.getMsgContextInfo().getApplyStatus() == 0){
                        holder.getView(R.id.item_type_btn_ll).setVisibility(View.VISIBLE);
                        holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.VISIBLE);
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.VISIBLE);
                        holder.getView( R.id.item_type_dis_view ).setVisibility( View.GONE);
                        holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    }else{
                        holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                        holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.getView( R.id.item_type_dis_view ).setVisibility( View.VISIBLE);
                        holder.getView( R.id.item_type_state_tv ).setVisibility( View.VISIBLE);
                        if(item.getMsgContextInfo().getApplyStatus() == 1){
                            holder.setTextColor( R.id.item_type_state_tv,mContext.getResources().getColor(R.color.white_a));
                            holder.setText(R.id.item_type_state_tv,"已同意");
                            holder.setBackgroundRes( R.id.item_type_state_tv,R.drawable.mes_agree_bg);
                        }else if(item.getMsgContextInfo().getApplyStatus() == 2){
                            holder.setTextColor( R.id.item_type_state_tv,mContext.getResources().getColor(R.color.white_a));
                            holder.setText(R.id.item_type_state_tv,"已拒绝");
                            holder.setBackgroundRes( R.id.item_type_state_tv,R.drawable.mes_refuse_bg);
                        }
                    }
                    holder.setText(R.id.dia_car_confirm_tv,"同意");
                    // For EventMesApply the flag gives the request kind: 1 for a work-order change
                    // (code "200") and 2 for voiding (code "300"). The status is 1 for agree and 2
                    // for refuse.
                    holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                        EventMesApply eventMesApply = new EventMesApply();
                        eventMesApply.setMesItem(GsonUtil.Bean2Str(item));
                        eventMesApply.setPos(holder.getAbsoluteAdapterPosition());
                        eventMesApply.setAuditFlag(1);
                        eventMesApply.setAuditStatus(1);
                        EventBusManager.getInstance().post(eventMesApply);
                    } );
                    holder.getView( R.id.item_type_refuse_tv ).setOnClickListener( v->{
                        EventMesApply eventMesApply = new EventMesApply();
                        eventMesApply.setMesItem(GsonUtil.Bean2Str(item));
                        eventMesApply.setPos(holder.getAbsoluteAdapterPosition());
                        // The flag stays 1 because this is still a change request; only the status
                        // switches to 2 for refusal.
                        eventMesApply.setAuditFlag(1);
                        eventMesApply.setAuditStatus(2);
                        EventBusManager.getInstance().post(eventMesApply);
                    } );
                    break;
                case "300":    //待我审核工单作废
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_shenhe);
                    // The project name is highlighted with the same first-match rule as code
                    // "200".
                    highLightStr = item.getMsgContextInfo().getApplicant()+"的 "+item.getMsgContextInfo().getApplyForProject()+" 工单申请作废";
                    highLight = item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);

                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"作废理由：");
                    // Void requests show the invalidation reason rather than the application
                    // reason used by "100" and "200".
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForInvalidation());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApplicant());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"申请人:");
                    if(item.getMsgContextInfo().getApplyStatus() == 0){
                        holder.getView(R.id.item_type_btn_ll).setVisibility(View.VISIBLE);
                        holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.VISIBLE);
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.VISIBLE);
                        holder.getView( R.id.item_type_dis_view ).setVisibility( View.GONE);
                        holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    }else{
                        holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                        holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.getView( R.id.item_type_dis_view ).setVisibility( View.VISIBLE);
                        holder.getView( R.id.item_type_state_tv ).setVisibility( View.VISIBLE);
                        if(item.getMsgContextInfo().getApplyStatus() == 1){
                            holder.setTextColor( R.id.item_type_state_tv,mContext.getResources().getColor(R.color.white_a));
                            holder.setText(R.id.item_type_state_tv,"已同意");
                            holder.setBackgroundRes( R.id.item_type_state_tv,R.drawable.mes_agree_bg);
                        }else if(item.getMsgContextInfo().getApplyStatus() == 2){
                            holder.setTextColor( R.id.item_type_state_tv,mContext.getResources().getColor(R.color.app_7b82));
                            holder.setText(R.id.item_type_state_tv,"已拒绝");
                            holder.setBackgroundRes( R.id.item_type_state_tv,R.drawable.work_update_feiqi);
                        }
                    }
                    holder.setText(R.id.dia_car_confirm_tv,"同意");
                    holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                        holder.getView( R.id.dia_car_confirm_tv ).setFocusable(false);
                        EventMesApply eventMesApply = new EventMesApply();
                        eventMesApply.setMesItem(GsonUtil.Bean2Str(item));
                        eventMesApply.setPos(holder.getAbsoluteAdapterPosition());
                        // Flag 2 marks a void request, which separates it from the "200" events
                        // posted with flag 1.
                        eventMesApply.setAuditFlag(2);
                        eventMesApply.setAuditStatus(1);
                        EventBusManager.getInstance().post(eventMesApply);
                    } );
                    holder.getView( R.id.item_type_refuse_tv ).setOnClickListener( v->{
                        holder.getView( R.id.item_type_refuse_tv ).setFocusable(false);
                        EventMesApply eventMesApply = new EventMesApply();
                        eventMesApply.setMesItem(GsonUtil.Bean2Str(item));
                        eventMesApply.setPos(holder.getAbsoluteAdapterPosition());
                        eventMesApply.setAuditFlag(2);
                        eventMesApply.setAuditStatus(2);
                        EventBusManager.getInstance().post(eventMesApply);
                    } );
                    break;
                case "301":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_shibau);
                    // Result notices from here on address the current user ("您的"), so the person
                    // field shows the approver instead of the applicant.
                    highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单作废审核被拒绝";
                    highLight =  item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"说明：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForInvalidation());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApprover());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"审核人:");
                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                    // readStatus 1 marks the message as read.
                    if(item.getReadStatus() == 1){
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                    }else{
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.setText(R.id.dia_car_confirm_tv,"知道了");
                        holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                            EventReadMes eventReadMes = new EventReadMes();
                            eventReadMes.setMesItem(GsonUtil.Bean2Str(item));
                            eventReadMes.setPos(holder.getAbsoluteAdapterPosition());
                            EventBusManager.getInstance().post(eventReadMes);
                        } );
                    }
                    break;
                case "302":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_tongguo);
                    highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单作废审核通过";
                    highLight =  item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"说明：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForInvalidation());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApprover());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"审核人:");
                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                    if(item.getReadStatus() == 1){
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                    }else{
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.setText(R.id.dia_car_confirm_tv,"知道了");
                        holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                            EventReadMes eventReadMes = new EventReadMes();
                            eventReadMes.setMesItem(GsonUtil.Bean2Str(item));
                            eventReadMes.setPos(holder.getAbsoluteAdapterPosition());
                            EventBusManager.getInstance().post(eventReadMes);
                        } );
                    }
                    break;
                case "201":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_shibau);
                    highLightStr = "抱歉！您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单修改审核被拒绝";
                    highLight = item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"说明：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForApplication());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApprover());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"审核人:");
                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                    if(item.getReadStatus() == 1){
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                    }else{
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.setText(R.id.dia_car_confirm_tv,"知道了");
                        holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                            EventReadMes eventReadMes = new EventReadMes();
                            eventReadMes.setMesItem(GsonUtil.Bean2Str(item));
                            eventReadMes.setPos(holder.getAbsoluteAdapterPosition());
                            EventBusManager.getInstance().post(eventReadMes);
                        } );
                    }
                    break;
                case "202":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_tongguo);
                    highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单修改审核通过";
                    highLight =  item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"说明：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForApplication());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApprover());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"审核人:");
                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                    holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.VISIBLE);
                    if(item.getReadStatus() == 1){
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                    }else{
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.setText(R.id.dia_car_confirm_tv,"知道了");
                        holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                            EventReadMes eventReadMes = new EventReadMes();
                            eventReadMes.setMesItem(GsonUtil.Bean2Str(item));
                            eventReadMes.setPos(holder.getAbsoluteAdapterPosition());
                            EventBusManager.getInstance().post(eventReadMes);
                        } );
                    }
                    break;
                case "101":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_shibau);
                    // Same first-match highlight as the other result notices; the project name
                    // follows the fixed prefix.
                    highLightStr = "抱歉！您申请加入 "+item.getMsgContextInfo().getApplyForProject()+" 被拒绝";
                    highLight =  item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"说明：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForApplication());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApprover());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"审核人:");
                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.GONE);
                    holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                    holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.VISIBLE);
                    if(item.getReadStatus() == 1){
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                    }else{
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.setText(R.id.dia_car_confirm_tv,"知道了");
                        holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                            EventReadMes eventReadMes = new EventReadMes();
                            eventReadMes.setMesItem(GsonUtil.Bean2Str(item));
                            eventReadMes.setPos(holder.getAbsoluteAdapterPosition());
                            EventBusManager.getInstance().post(eventReadMes);
                        } );
                    }
                    break;
                case "102":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_tongguo);
                    // The highlight is the trailing project name. Searching starts at 0, so a name
                    // contained in the prefix would match there first.
                    highLightStr = "恭喜你已成功加入 "+item.getMsgContextInfo().getApplyForProject();
                    highLight =  item.getMsgContextInfo().getApplyForProject();
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_type_name_tv,style);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_type_reason_tv,"说明：");
                    holder.setText(R.id.item_type_content_tv,item.getMsgContextInfo().getReasonForApplication());
                    holder.setText(R.id.item_type_person_tv,item.getMsgContextInfo().getApprover());
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"审核人:");
                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.VISIBLE);
                    holder.getView( R.id.item_type_refuse_tv ).setVisibility(View.GONE);
                    holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.VISIBLE);
                    if(item.getReadStatus() == 1){
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                    }else{
                        holder.getView( R.id.dia_car_confirm_tv ).setVisibility(View.GONE);
                        holder.setText(R.id.dia_car_confirm_tv,"知道了");
                        holder.getView( R.id.dia_car_confirm_tv ).setOnClickListener( v->{
                            EventReadMes eventReadMes = new EventReadMes();
                            eventReadMes.setMesItem(GsonUtil.Bean2Str(item));
                            eventReadMes.setPos(holder.getAbsoluteAdapterPosition());
                            EventBusManager.getInstance().post(eventReadMes);
                        } );
                    }
                    break;


                case "1000":
                    holder.setImageResource(R.id.item_type_img_iv,R.mipmap.mes_tongguo);
                    holder.getView(R.id.item_type_change_ll).setVisibility(View.GONE);
                    highLightStr = "新员工 "+item.getMsgContextInfo().getApplicant()+" 已加入公司，请知晓！";
                    highLight =  item.getMsgContextInfo().getApplicant();
                    // The fixed prefix is searched too, so a name that occurs in "新员工 " is matched
                    // there. With applicant "员工", start is 1 and the prefix is colored instead of
                    // the name.
                    start = highLightStr.indexOf(highLight);
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_90ff)),
                            start,start+highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.item_type_name_tv,style);
                    // New-employee notices have no reason section, and the time label reads as a
                    // join time.
                    holder.getView(R.id.item_type_reason_ll).setVisibility(View.GONE);
                    holder.setText(R.id.item_type_time_tv,item.getPushTime());
                    holder.setText(R.id.item_type_who_tv,"加入时间：");

                    holder.getView( R.id.item_type_state_tv ).setVisibility( View.GONE);
                    holder.getView(R.id.item_type_btn_ll).setVisibility(View.GONE);
                    holder.getView( R.id.item_type_dis_view ).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a BaseViewHolder, so the cast holds. The call
        // delegates to the base adapter without changes.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

}
