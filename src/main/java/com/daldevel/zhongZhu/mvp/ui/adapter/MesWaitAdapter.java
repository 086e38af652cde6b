/*
 * Binds each row of a pending-approval message list. The item is cast to MesTypeBean.ListBean and
 * its change records go to a nested ItemRecordAdapter. Its data code then picks which sections are
 * visible, which texts fill them and what the agree and refuse buttons send. Taps do nothing
 * locally: each one serializes the whole bean to JSON with GsonUtil and posts an event on the
 * shared EventBusManager. Codes "100" and "400" post an EventMesAddProject; codes "200", "300" and
 * "500" post an EventMesApply. The event carries the row position plus audit flag, audit status
 * and type numbers for a subscriber to act on.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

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
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

/**
 * description 待办消息
 */
public class MesWaitAdapter extends BaseQuickAdapter {

    /**
     * Scratch values for the highlighted text built in the "300" and "500" cases; each such bind
     * overwrites all four before use, so nothing carries over from one row to another.
     */
    private String highLightStr;
    private SpannableStringBuilder style;
    private String highLight;
    private int start;

    /**
     * Each element of list is cast to MesTypeBean.ListBean in convert, so the list must hold only
     * that type; every row inflates item_mes_wait.
     */
    public MesWaitAdapter(List list) {
        super(R.layout.item_mes_wait, list);
    }


    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        //设置适配器
        RecyclerView itemRecycle = holder.getView(R.id.item_wait_list_lv);
        // Runs on every bind, so a recycled holder gets its nested list set up again with a fresh
        // LinearLayoutManager.
        ArmsUtils.configRecyclerView(itemRecycle, new LinearLayoutManager(mContext));

        MesTypeBean.ListBean bean = (MesTypeBean.ListBean) o;

        // This reads getMsgContextInfo() before the null check below, so bean and its context info
        // must already be non-null here. The nested adapter is replaced on every bind, and the 2
        // is passed through to ItemRecordAdapter unchanged.
        itemRecycle.setAdapter(new ItemRecordAdapter(bean.getMsgContextInfo().getModifyTheContent(), 2));
        if (bean != null) {
            holder.setText(R.id.item_wait_time_tv, bean.getPushTime());
            holder.setText(R.id.item_wait_title_tv, bean.getMsgTitle());
            // Every case below replaces the approver with the applicant, so the approver text only
            // stays for an unlisted code. The application time stays for "100" and "400", while
            // "200", "300" and "500" show the push time instead.
            holder.setText(R.id.item_wait_apply_tv, bean.getMsgContextInfo().getApprover());
            holder.setText(R.id.item_wait_atime_tv, bean.getMsgContextInfo().getApplicationTime());

            // Switching on a String throws NullPointerException if the data code is null. A code
            // outside the five cases changes no visibility and sets no listeners, so the row keeps
            // whatever a recycled holder last showed.
            switch (bean.getDataCode()) {
                case "100":

                    // Each case sets the visibility of all five sections itself, because the
                    // holder may come from a row with another code and would otherwise keep that
                    // row's layout.
                    holder.getView(R.id.item_wait_del_tv).setVisibility(View.GONE);
                    holder.setText(R.id.item_wait_apply_tv, bean.getMsgContextInfo().getApplicant());//申请人

                    holder.getView(R.id.item_wait_update_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_change_ll).setVisibility(View.GONE);

                    holder.getView(R.id.item_wait_reason_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_add_ll).setVisibility(View.VISIBLE);

                    holder.setText(R.id.item_wait_add_tv, bean.getMsgContextInfo().getApplyForProject());//申请添加的项目
                    // An empty or null reason shows "-" so the field never keeps a previous row's
                    // text; the same rule repeats in every case.
                    if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                        holder.setText(R.id.item_wait_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                    } else {
                        holder.setText(R.id.item_wait_reason_tv, "-");
                    }


                    //同意
                    holder.getView(R.id.item_wait_agree_tv).setOnClickListener(v -> {

                        // Position is read when the button is tapped, not when bound, so it
                        // follows moves made since binding; it can be RecyclerView.NO_POSITION
                        // (-1) if the holder is no longer attached. Agree for code "100" sends
                        // flag 1, status 1, type 1.
                        EventMesAddProject eventMesAddProject = new EventMesAddProject();
                        eventMesAddProject.setMesItem(GsonUtil.Bean2Str(bean));
                        eventMesAddProject.setPos(holder.getAbsoluteAdapterPosition());
                        eventMesAddProject.setAuditFlag(1);
                        eventMesAddProject.setAuditStatus(1);
                        eventMesAddProject.setType(1);
                        EventBusManager.getInstance().post(eventMesAddProject);
                    });
                    //拒绝
                    holder.getView(R.id.item_wait_refuse_tv).setOnClickListener(v -> {

                        // Refuse for code "100" sends flag 2, status 2, type 1; code "400" sends
                        // the same pairs with type 2, which is how a subscriber tells the two
                        // apart.
                        EventMesAddProject eventMesAddProject = new EventMesAddProject();
                        eventMesAddProject.setMesItem(GsonUtil.Bean2Str(bean));
                        eventMesAddProject.setPos(holder.getAbsoluteAdapterPosition());
                        eventMesAddProject.setAuditFlag(2);
                        eventMesAddProject.setAuditStatus(2);
                        eventMesAddProject.setType(1);
                        EventBusManager.getInstance().post(eventMesAddProject);
                    });
                    break;
                case "200":
                    // Code "200" is a modification request: the update and change sections are
                    // shown, the add section is hidden, and the label names a work-order
                    // modification.
                    holder.getView(R.id.item_wait_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_update_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_change_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_reason_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_add_ll).setVisibility(View.GONE);

                    holder.setText(R.id.item_wait_c_tv, "修改工单：");
                    holder.setText(R.id.item_wait_atime_tv, bean.getPushTime());
                    holder.setText(R.id.item_wait_apply_tv, bean.getMsgContextInfo().getApplicant());//申请人
                    holder.setText(R.id.item_wait_update_tv, bean.getMsgContextInfo().getApplyForProject());//申请修改的项目

                    //申请原因
                    if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                        holder.setText(R.id.item_wait_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                    } else {
                        holder.setText(R.id.item_wait_reason_tv, "-");
                    }

                    //同意
                    holder.getView(R.id.item_wait_agree_tv).setOnClickListener(v -> {

                        // Agree for code "200" posts EventMesApply with flag 1, status 1, type 1.
                        EventMesApply mesApply = new EventMesApply();
                        mesApply.setMesItem(GsonUtil.Bean2Str(bean));
                        mesApply.setPos(holder.getAbsoluteAdapterPosition());
                        mesApply.setAuditFlag(1);
                        mesApply.setAuditStatus(1);
                        mesApply.setType(1);
                        EventBusManager.getInstance().post(mesApply);


                    });

                    //拒绝
                    holder.getView(R.id.item_wait_refuse_tv).setOnClickListener(v -> {

                        // Refuse keeps flag 1 and changes only the status to 2, unlike codes "300"
                        // and "500", whose buttons both use flag 2.
                        EventMesApply mesApply = new EventMesApply();
                        mesApply.setMesItem(GsonUtil.Bean2Str(bean));
                        mesApply.setPos(holder.getAbsoluteAdapterPosition());
                        mesApply.setAuditFlag(1);
                        mesApply.setAuditStatus(2);
                        mesApply.setType(1);
                        EventBusManager.getInstance().post(mesApply);
                    });

                    break;
                case "300":

                    // Code "300" asks to void a work order: of the five toggled sections only
                    // update and reason are shown, and the update row carries the highlighted text
                    // built below.
                    holder.getView(R.id.item_wait_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_update_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_reason_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_add_ll).setVisibility(View.GONE);

                    holder.setText(R.id.item_wait_c_tv, "作废工单：");
                    holder.setText(R.id.item_wait_apply_tv, bean.getMsgContextInfo().getApplicant());//申请人
                    holder.setText(R.id.item_wait_atime_tv, bean.getPushTime());


                    //设置文字高亮
                    String highString = bean.getMsgContextInfo().getApplyForProject() + " 工单申请作废";

                    // indexOf finds where the suffix starts. For example, project "A1" gives "A1
                    // 工单申请作废"; the suffix is 7 characters including the leading space, so start is
                    // 2 and the span covers 2 to 9, coloring only the suffix with app_3d75. A null
                    // project becomes the text "null" through string concatenation. indexOf
                    // returns the first match, so a project name that already contains the suffix
                    // moves the colored part earlier.
                    highLightStr = highString;
                    highLight = " 工单申请作废";
                    start = highLightStr.indexOf(" 工单申请作废");
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_3d75)), start, start + highLight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_wait_update_tv, style);
                    //申请原因
                    if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                        holder.setText(R.id.item_wait_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                    } else {
                        holder.setText(R.id.item_wait_reason_tv, "-");
                    }

                    //同意
                    holder.getView(R.id.item_wait_agree_tv).setOnClickListener(v -> {

                        // Only focusability is cleared; the view stays clickable, so each further
                        // tap posts another event.
                        holder.getView(R.id.item_wait_agree_tv).setFocusable(false);
                        EventMesApply mesApply = new EventMesApply();
                        mesApply.setMesItem(GsonUtil.Bean2Str(bean));
                        mesApply.setPos(holder.getAbsoluteAdapterPosition());
                        // Code "300" uses flag 2 on both buttons, with status 1 for agree and 2
                        // for refuse, and type 1 to set it apart from code "500".
                        mesApply.setAuditFlag(2);
                        mesApply.setAuditStatus(1);
                        mesApply.setType(1);
                        EventBusManager.getInstance().post(mesApply);


                    });

                    //拒绝
                    holder.getView(R.id.item_wait_refuse_tv).setOnClickListener(v -> {

                        holder.getView(R.id.item_wait_refuse_tv).setFocusable(false);
                        EventMesApply mesApply = new EventMesApply();
                        mesApply.setMesItem(GsonUtil.Bean2Str(bean));
                        mesApply.setPos(holder.getAbsoluteAdapterPosition());
                        mesApply.setAuditFlag(2);
                        mesApply.setAuditStatus(2);
                        mesApply.setType(1);
                        EventBusManager.getInstance().post(mesApply);
                    });

                    break;
                case "400":
                    //新增项目审核
                    holder.getView(R.id.item_wait_del_tv).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_update_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_reason_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_add_ll).setVisibility(View.VISIBLE);
                    //申请添加的项目
                    holder.setText(R.id.item_wait_add_tv, bean.getMsgContextInfo().getApplyForProject());
                    //申请人
                    holder.setText(R.id.item_wait_apply_tv, bean.getMsgContextInfo().getApplicant());

                    //申请原因
                    if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                        holder.setText(R.id.item_wait_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                    } else {
                        holder.setText(R.id.item_wait_reason_tv, "-");
                    }

                    //申请时间
                    holder.setText(R.id.item_wait_atime_tv, bean.getMsgContextInfo().getApplicationTime());

                    //同意
                    holder.getView(R.id.item_wait_agree_tv).setOnClickListener(v -> {

                        EventMesAddProject eventMesAddProject = new EventMesAddProject();
                        eventMesAddProject.setMesItem(GsonUtil.Bean2Str(bean));
                        eventMesAddProject.setPos(holder.getAbsoluteAdapterPosition());
                        eventMesAddProject.setAuditFlag(1);
                        eventMesAddProject.setAuditStatus(1);
                        eventMesAddProject.setType(2);
                        EventBusManager.getInstance().post(eventMesAddProject);
                    });
                    //拒绝
                    holder.getView(R.id.item_wait_refuse_tv).setOnClickListener(v -> {

                        EventMesAddProject eventMesAddProject = new EventMesAddProject();
                        eventMesAddProject.setMesItem(GsonUtil.Bean2Str(bean));
                        eventMesAddProject.setPos(holder.getAbsoluteAdapterPosition());
                        eventMesAddProject.setAuditFlag(2);
                        eventMesAddProject.setAuditStatus(2);
                        eventMesAddProject.setType(2);
                        EventBusManager.getInstance().post(eventMesAddProject);
                    });
                    break;
                case "500":

                    // Code "500" voids a loading order. It is the only case that shows
                    // item_wait_del_tv, which receives the highlighted text instead of the update
                    // row.
                    holder.getView(R.id.item_wait_del_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_update_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_change_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_wait_reason_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_wait_add_ll).setVisibility(View.GONE);

                    //设置文字高亮
                    String highSting = bean.getMsgContextInfo().getApplyForProject() + "装车单申请作废";

                    // Here the suffix has no leading space. Project "B7" gives "B7装车单申请作废"; the
                    // suffix is 7 characters, start is 2, and the span 2 to 9 is colored
                    // login_0708.
                    highLightStr = highSting;
                    highLight = "装车单申请作废";
                    start = highLightStr.indexOf("装车单申请作废");
                    style = new SpannableStringBuilder(highLightStr);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_0708)), start, start + highLight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_wait_del_tv, style);


                    //申请原因
                    if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                        holder.setText(R.id.item_wait_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                    } else {
                        holder.setText(R.id.item_wait_reason_tv, "-");
                    }
                    holder.setText(R.id.item_wait_atime_tv, bean.getPushTime());

                    holder.setText(R.id.item_wait_apply_tv, bean.getMsgContextInfo().getApplicant());//申请人
                    holder.setText(R.id.item_wait_c_tv, "作废装车单：");

                    //同意
                    holder.getView(R.id.item_wait_agree_tv).setOnClickListener(v -> {

                        holder.getView(R.id.item_wait_agree_tv).setFocusable(false);
                        EventMesApply mesApply = new EventMesApply();
                        mesApply.setMesItem(GsonUtil.Bean2Str(bean));
                        mesApply.setPos(holder.getAbsoluteAdapterPosition());
                        // Both buttons send flag 2 and type 2, with status 1 for agree and 2 for
                        // refuse; this matches code "300" except for the type.
                        mesApply.setAuditFlag(2);
                        mesApply.setAuditStatus(1);
                        mesApply.setType(2);
                        EventBusManager.getInstance().post(mesApply);


                    });

                    //拒绝
                    holder.getView(R.id.item_wait_refuse_tv).setOnClickListener(v -> {

                        holder.getView(R.id.item_wait_refuse_tv).setFocusable(false);
                        EventMesApply mesApply = new EventMesApply();
                        mesApply.setMesItem(GsonUtil.Bean2Str(bean));
                        mesApply.setPos(holder.getAbsoluteAdapterPosition());
                        mesApply.setAuditFlag(2);
                        mesApply.setAuditStatus(2);
                        mesApply.setType(2);
                        EventBusManager.getInstance().post(mesApply);
                    });
                    break;
            }


        }


    }


    /**
     * Only casts to BaseViewHolder and delegates, so every holder this adapter receives must be a
     * BaseViewHolder, which convert relies on.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }


}
