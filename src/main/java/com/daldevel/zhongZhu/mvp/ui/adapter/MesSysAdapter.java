/*
 * Binds each system-message row of a list. For every MesTypeBean.ListBean, convert reads the data
 * code and builds a sentence around the project name, or around the applicant for join notices,
 * with that part colored. It then fills the reviewer or applicant, time and outcome views. The
 * span text is built in instance fields that every bind overwrites, so they carry nothing from one
 * row to the next. Because the base class reuses view holders, each listed case sets both optional
 * rows' visibility and the outcome color itself.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;

import java.util.List;

/**
 * Adapter over MesTypeBean.ListBean rows with one row layout; all per-code choices are made inside
 * convert.
 */
public class MesSysAdapter extends BaseQuickAdapter<MesTypeBean.ListBean, BaseViewHolder> {
    /**
     * Full sentence shown in the content view; each case that uses it rebuilds it from scratch
     * before reading it.
     */
    private String highLightStr;
    private String highLight;// 高亮语句
    private int start;// 高亮语句开始位置
    /**
     * Styled copy of highLightStr carrying one color span; a new builder is made per bind, so a
     * span from an earlier row never reaches a later one.
     */
    private SpannableStringBuilder style;

    /**
     * Hands the list to the base class as the row source; every row is inflated from
     * item_mes_system.
     */
    public MesSysAdapter(@Nullable List<MesTypeBean.ListBean> data) {
        super(R.layout.item_mes_system,data);
    }

    /**
     * First resets the time and the two captions shared by all codes, then lets the data code
     * choose the wording and which rows show. Each listed case reads getMsgContextInfo() many
     * times, so a message whose info object is null throws NullPointerException at the first
     * access inside its case.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MesTypeBean.ListBean item) {
        helper.setText(R.id.item_sys_time_tv,item.getPushTime());
        // Review captions; a join notice relabels both below.
        helper.setText(R.id.item_sys_examine,"审核时间：");
        helper.setText(R.id.item_sys_approve_tv,"审核人：");

        // Switching on a String throws NullPointerException when getDataCode() is null. Codes not
        // listed bind only the push time and the captions, so the other views keep whatever the
        // recycled holder last showed.
        switch (item.getDataCode()) {
            // Codes 101 and 401 share one refusal layout: both the approver row and the reason row
            // are shown, and the examine time shown is the push time rather than a separate review
            // time.
            case "101":
            case "401":// 申请加入被拒绝
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                // Example: project "A线" gives "抱歉！您申请加入 A线 被拒绝"; the fixed prefix before the name
                // is nine characters, so the name starts at index 9.
                highLightStr = "抱歉！您申请加入 "+item.getMsgContextInfo().getApplyForProject()+" 被拒绝";
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                // indexOf returns the first match, which can fall inside the fixed prefix: a
                // project named "加入" is found at index 6 in "抱歉！您申请加入 ", so the color lands on the
                // prefix. A null project becomes the text "null" in the sentence, but
                // indexOf(null) throws NullPointerException.
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                // The span covers start up to start + length, end excluded, and
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncolored; with
                // start 9 and "A线" the colored range is 9 to 11.
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                // Both optional rows are made visible; since holders are recycled, a case that
                // skipped this would keep whatever visibility the previous row left.
                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                helper.setText(R.id.item_sys_examine_tv,item.getPushTime());

                // Status 1 shows "同意" in the accent color, 2 shows "拒绝：" followed by
                // getIllustrate() in the refusal color, and any other value counts as a refusal.
                // Every branch writes the raw reason, with no "-" placeholder for empty text.
                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }else {
                    helper.setText(R.id.item_sys_reason_tv,"拒绝");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }
                break;
            // Codes 102 and 402 share the join-success layout: approver row shown, reason row
            // hidden, examine time again taken from the push time.
            case "102":
            case "402":// 申请加入成功
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = "恭喜你已成功加入 "+item.getMsgContextInfo().getApplyForProject();
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.GONE);
                // TextUtils.isEmpty treats null and "" alike, so either one is shown as "-".
                if (!TextUtils.isEmpty(item.getMsgContextInfo().getReasonForApplication())) {
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }else {
                    helper.setText(R.id.item_sys_refuse_tv,"-");
                }
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                helper.setText(R.id.item_sys_examine_tv,item.getPushTime());

                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }else {
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }
                break;
            // Change-review refusal: same shape as 101, but the examine time comes from
            // getReviewTime() and an empty reason shows "-". The prefix "抱歉！您的 " is six
            // characters, so a project name starts at index 6.
            case "201":// 工单修改审核被拒绝
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = "抱歉！您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单修改审核被拒绝";
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getMsgContextInfo().getReasonForApplication())) {
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }else {
                    helper.setText(R.id.item_sys_refuse_tv,"-");
                }
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                // From here on every review case reads getReviewTime(); only the join-request
                // cases above use the push time.
                helper.setText(R.id.item_sys_examine_tv,item.getMsgContextInfo().getReviewTime());

                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }else {
                    helper.setText(R.id.item_sys_reason_tv,"拒绝");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }
                break;
            // Change-review approval: the reason row is hidden and no reason text is written. The
            // prefix "您的 " is three characters, so the name starts at index 3.
            case "202":// 工单修改审核通过
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单修改审核通过";
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.GONE);
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                helper.setText(R.id.item_sys_examine_tv,item.getMsgContextInfo().getReviewTime());

                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }else {
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }
                break;
            // Void-review refusal for a work order: same steps as 201 apart from the sentence, and
            // an unknown status again counts as a refusal.
            case "301":// 工单作废审核被拒绝
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单作废审核被拒绝";
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getMsgContextInfo().getReasonForApplication())) {
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }else {
                    helper.setText(R.id.item_sys_refuse_tv,"-");
                }
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                helper.setText(R.id.item_sys_examine_tv,item.getMsgContextInfo().getReviewTime());

                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }else {
                    helper.setText(R.id.item_sys_reason_tv,"拒绝");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }
                break;
            // Codes 302 and 502 share the void-approval layout; the reason row is hidden, yet its
            // text view still gets the raw reason.
            case "302":
            case "502":// 工单作废审核通过
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 工单作废审核通过";
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.GONE);
                helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                helper.setText(R.id.item_sys_examine_tv,item.getMsgContextInfo().getReviewTime());

                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }else {
                    // The fallback here shows "同意", like the other success branches.
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }
                break;
            // Void-review refusal for a loading list: same steps as 301, with an empty reason
            // shown as "-" and any status other than 1 or 2 shown as "拒绝".
            case "501":// 装车单作废审核 拒绝
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = "您的 "+item.getMsgContextInfo().getApplyForProject()+" 装车单作废审核被拒绝";
                highLight = item.getMsgContextInfo().getApplyForProject();// 高亮语句
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getMsgContextInfo().getReasonForApplication())) {
                    helper.setText(R.id.item_sys_refuse_tv,item.getMsgContextInfo().getReasonForApplication());
                }else {
                    helper.setText(R.id.item_sys_refuse_tv,"-");
                }
                helper.setText(R.id.item_sys_people_tv,item.getMsgContextInfo().getApprover());
                helper.setText(R.id.item_sys_examine_tv,item.getMsgContextInfo().getReviewTime());

                if (item.getMsgContextInfo().getApplyStatus() == 1) {// 同意
                    helper.setText(R.id.item_sys_reason_tv,"同意");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                }else if (item.getMsgContextInfo().getApplyStatus() == 2) { // 拒绝
                    helper.setText(R.id.item_sys_reason_tv,"拒绝："+item.getMsgContextInfo().getIllustrate());
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }else {
                    helper.setText(R.id.item_sys_reason_tv,"拒绝");
                    helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.app_5050));
                }
                break;
            // Join notice: the sentence comes whole from getSubjectContent(), and the colored part
            // is the applicant's name, not a project.
            case "1000":// 加入通知
                helper.setText(R.id.item_mes_title_tv,item.getMsgTitle());
                highLightStr = item.getMsgContextInfo().getSubjectContent();
                highLight = item.getMsgContextInfo().getApplicant();// 高亮语句
                // Here the name is not inserted by this code, so it may be missing from the
                // content; indexOf then returns -1 and setSpan rejects the negative start by
                // throwing. If the name occurs twice, only the first occurrence is colored.
                start = highLightStr.indexOf(highLight);// 高亮语句开始位置
                style = new SpannableStringBuilder(highLightStr);
                style.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_sys_content_tv,style);

                // Relabels both captions; the reset before the switch is what restores "审核时间：" and
                // "审核人：" when this holder is later reused for a review message.
                helper.setText(R.id.item_sys_examine,"加入时间：");
                helper.setText(R.id.item_sys_examine_tv,item.getMsgContextInfo().getApplicationTime());
                // Writes the same push time already set before the switch, so the visible result
                // does not change.
                helper.setText(R.id.item_sys_time_tv,item.getPushTime());
                helper.getView(R.id.item_sys_people_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_sys_refuse_ll).setVisibility(View.GONE);
                helper.setText(R.id.item_sys_approve_tv,"申请人：");
                helper.setText(R.id.item_sys_people_tv, item.getMsgContextInfo().getApplicant());
                // The outcome is fixed to "已加入" in the accent color whatever getApplyStatus()
                // holds.
                helper.setText(R.id.item_sys_reason_tv,"已加入");
                helper.setTextColor(R.id.item_sys_reason_tv, mContext.getResources().getColor(R.color.colorAccent));
                break;
        }

    }

    /**
     * Only delegates to the base class, whose binding calls convert for the row; anything added
     * after super would run once per bind, after convert has filled the views.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
