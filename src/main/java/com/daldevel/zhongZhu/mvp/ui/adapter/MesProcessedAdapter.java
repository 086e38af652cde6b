/*
 * Binds rows for processed order-request messages. convert casts each item to
 * MesTypeBean.ListBean, fills a nested list of modification records, and writes default title,
 * applicant, push time, application time, reason and an approved state. It then switches on the
 * bean's data code to set labels, section visibility and the state text. Inside each case,
 * getApplyStatus chooses between approval and rejection wording. The fields style, highLightStr,
 * start and highLight are scratch values shared by all binds; only codes 300 and 500 write them,
 * so they hold whatever the most recent such bind left.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;

import java.util.List;

/**
 * The raw BaseQuickAdapter type hands each item to convert as Object, so every element of data
 * must be a MesTypeBean.ListBean or the cast in convert throws ClassCastException.
 */
public class MesProcessedAdapter extends BaseQuickAdapter {

    /**
     * Coloured cancellation sentence, rebuilt from scratch on every 300 or 500 bind rather than
     * reused between rows.
     */
    private SpannableStringBuilder style;
    private String highLightStr;
    /**
     * Offset of the project name inside highLightStr. The name is the prefix of that string, so
     * indexOf returns 0.
     */
    private int start;
    private String highLight;

    /**
     * Every row inflates R.layout.item_mes_pross and binds from the raw list handed to the base
     * adapter.
     */
    public MesProcessedAdapter(List data) {
        super(R.layout.item_mes_pross, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The nested RecyclerView gets a new LinearLayoutManager and a new ItemRecordAdapter on
        // every bind, so a recycled row replaces the previous item's modification records instead
        // of showing them.
        RecyclerView modify_record = helper.getView(R.id.item_process_list_lv);
        ArmsUtils.configRecyclerView(modify_record, new LinearLayoutManager(mContext));
        MesTypeBean.ListBean bean = (MesTypeBean.ListBean) item;
        // The nested list always receives getModifyTheContent of the message context; whether it
        // is visible is decided per data code below.
        modify_record.setAdapter(new ItemRecordAdapter(bean.getMsgContextInfo().getModifyTheContent(), 2));
        if (bean != null) {
            // Defaults written before the switch: the approved state in app_3d75 and the raw
            // application reason. Each case overwrites part of them, and a data code outside the
            // five cases keeps only these values.
            helper.setText(R.id.item_process_title_tv, bean.getMsgContextInfo().getTitle())//标题
                    .setText(R.id.item_process_name_tv, bean.getMsgContextInfo().getApplicant())//姓名
                    .setText(R.id.item_pross_time_tv, bean.getPushTime())//推送时间
                    .setText(R.id.item_process_atime_tv, bean.getMsgContextInfo().getApplicationTime())//申请时间
                    .setText(R.id.item_process_state_tv, "同意")
                    .setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication())
                    .setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
            // Switching on a String compares with equals. Each of the five cases sets
            // item_process_change_ll, item_process_pro_ll, item_process_reason_ll and
            // item_process_content_tv explicitly, so a recycled row never carries their visibility
            // over from an earlier code.
            switch (bean.getDataCode()) {
                case "100"://新加工单
                    //修改
                    helper.getView(R.id.item_process_change_ll).setVisibility(View.GONE);
                    //申请理由
                    helper.getView(R.id.item_process_pro_ll).setVisibility(View.VISIBLE);
                    // The reason row is visible in all five cases; the project row is hidden only
                    // for the cancellation codes 300 and 500.
                    helper.getView(R.id.item_process_reason_ll).setVisibility(View.VISIBLE);
                    //作废加粗
                    helper.getView(R.id.item_process_content_tv).setVisibility(View.GONE);
                    //申请理由
                    helper.setText(R.id.item_process_tv, "申请理由：")
                            .setText(R.id.item_process_p_tv, "申请项目：");
                    // The project row shows getApplyForProject under the label set just above.
                    helper.setText(R.id.item_process_pro_tv, bean.getMsgContextInfo().getApplyForProject());
                    // For approval, an application reason that TextUtils.isEmpty treats as empty
                    // (null or zero length) is shown as "-" so the row never looks unfilled.
                    if (bean.getMsgContextInfo().getApplyStatus() == 1) {//状态 1：同意 2：拒绝
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setText(R.id.item_process_state_tv, "同意");
                        //加载状态拒绝或则同意
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    } else if (bean.getMsgContextInfo().getApplyStatus() == 2) {
                        // For rejection, the invalidation reason is folded into the state text:
                        // reason X gives "拒绝：X", and an empty reason gives "拒绝：-". The application
                        // reason still fills the reason row.
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForInvalidation())) {
                            helper.setText(R.id.item_process_state_tv, "拒绝：" + bean.getMsgContextInfo().getReasonForInvalidation());
                        } else {
                            helper.setText(R.id.item_process_state_tv, "拒绝：-");
                        }
                        //申请理由
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    } else {
                        // Any other status shows approval and writes the application reason
                        // without the "-" fallback, so a null or empty reason leaves the row
                        // blank.
                        helper.setText(R.id.item_process_state_tv, "同意");
                        //状态理由
                        helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                    break;
                // Unlike 100, this case shows the change section and the nested record list, and
                // it relabels the project row as the edited order.
                case "200"://编辑加工单
                    //修改
                    helper.getView(R.id.item_process_change_ll).setVisibility(View.VISIBLE);
                    //申请理由
                    helper.getView(R.id.item_process_pro_ll).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_process_reason_ll).setVisibility(View.VISIBLE);
                    // The application-time field is overwritten with the push time, replacing the
                    // application time written before the switch.
                    helper.getView(R.id.item_process_content_tv).setVisibility(View.GONE);
                    //编辑时间
                    helper.setText(R.id.item_process_atime_tv, bean.getPushTime());
                    //修改工单
                    helper.setText(R.id.item_process_p_tv, "修改工单：");
                    //申请项目
                    helper.setText(R.id.item_process_pro_tv, bean.getMsgContextInfo().getApplyForProject());
                    //修改内容
                    helper.setText(R.id.item_process_change_tv, "修改内容：");
                    // Among the five cases, only this one makes the nested record list visible;
                    // 300 and 500 hide it.
                    modify_record.setVisibility(View.VISIBLE);

                    // The reason row is relabelled as the modification reason. Status values other
                    // than 1 and 2 get no branch here, so the state and reason from before the
                    // switch remain.
                    helper.setText(R.id.item_process_tv, "修改原因：");
                    if (bean.getMsgContextInfo().getApplyStatus() == 1) {//状态 1：同意 2：拒绝
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        //加载状态拒绝或则同意
                        helper.setText(R.id.item_process_state_tv, "同意");
                        // Re-applies the colour already set as the default so that both status
                        // branches end with the same state colour.
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    } else if (bean.getMsgContextInfo().getApplyStatus() == 2) {
                        //申请理由
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        //状态理由
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForInvalidation())) {
                            helper.setText(R.id.item_process_state_tv, "拒绝：" + bean.getMsgContextInfo().getReasonForInvalidation());
                        } else {
                            helper.setText(R.id.item_process_state_tv, "拒绝：-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                    break;
                // Cancellation hides the project row and shows item_process_content_tv, which
                // carries a sentence built around the project name.
                case "300"://作废加工单
                    //修改
                    helper.getView(R.id.item_process_change_ll).setVisibility(View.VISIBLE);
                    //申请理由
                    helper.getView(R.id.item_process_pro_ll).setVisibility(View.GONE);
                    helper.getView(R.id.item_process_reason_ll).setVisibility(View.VISIBLE);
                    //作废加粗
                    helper.getView(R.id.item_process_content_tv).setVisibility(View.VISIBLE);
                    //申请项目
                    helper.setText(R.id.item_process_p_tv, "申请项目：");
                    //作废工单
                    helper.setText(R.id.item_process_change_tv, "作废工单：");
                    //作废理由
                    helper.setText(R.id.item_process_tv, "作废理由：");
                    //作废内容
                    highLightStr = bean.getMsgContextInfo().getApplyForProject() + " 工单申请作废";
                    // The project name is both the start of the sentence and the highlighted part.
                    highLight = bean.getMsgContextInfo().getApplyForProject();
                    // Example: project "P-01" gives highLightStr "P-01 工单申请作废". indexOf finds the
                    // name at 0, so the span runs from offset 0 to 4 and colours only the name.
                    start = highLightStr.indexOf(highLight);
                    //内容高亮（颜色）
                    style = new SpannableStringBuilder(highLightStr);
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text later
                    // inserted at either edge of the name.
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The builder is passed as a CharSequence, so the ForegroundColorSpan stays on
                    // the displayed text.
                    helper.setText(R.id.item_process_content_tv, style);
                    //编辑时间
                    helper.setText(R.id.item_process_atime_tv, bean.getPushTime());
                    //修改内容
                    modify_record.setVisibility(View.GONE);
                    // Status handling here matches case "400". Values other than 1 and 2 keep the
                    // state and reason written before the switch.
                    if (bean.getMsgContextInfo().getApplyStatus() == 1) {//状态 1：同意 2：拒绝
                        //加载状态拒绝或则同意
                        helper.setText(R.id.item_process_state_tv, "同意");
                        // The approval branch checks for an empty application reason and falls
                        // back to "-", as in the other cases.
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        // Both status branches end on the app_3d75 colour, the same as the
                        // pre-switch default.
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    } else if (bean.getMsgContextInfo().getApplyStatus() == 2) {
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForInvalidation())) {
                            helper.setText(R.id.item_process_state_tv, "拒绝：" + bean.getMsgContextInfo().getReasonForInvalidation());
                        } else {
                            helper.setText(R.id.item_process_state_tv, "拒绝：-");
                        }
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                    break;
                // The layout matches case 100. Unlike 100, statuses other than 1 and 2 keep the
                // defaults from before the switch.
                case "400"://指派加工单
                    //修改
                    helper.getView(R.id.item_process_change_ll).setVisibility(View.GONE);
                    //申请理由
                    helper.getView(R.id.item_process_pro_ll).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_process_reason_ll).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_process_content_tv).setVisibility(View.GONE);
                    helper.setText(R.id.item_process_p_tv, "申请项目：");
                    // Writes the application time again; unlike 200, 300 and 500, this case keeps
                    // the application time rather than the push time.
                    helper.setText(R.id.item_process_atime_tv, bean.getMsgContextInfo().getApplicationTime());
                    helper.setText(R.id.item_process_tv, "申请理由：");
                    //加载申请项目
                    helper.setText(R.id.item_process_pro_tv, bean.getMsgContextInfo().getApplyForProject());
                    // Approval shows the application reason, or "-" when it is empty.
                    if (bean.getMsgContextInfo().getApplyStatus() == 1) {//状态 1：同意 2：拒绝
                        helper.setText(R.id.item_process_state_tv, "同意");
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    } else if (bean.getMsgContextInfo().getApplyStatus() == 2) {
                        // Rejection folds the invalidation reason into the state text, for example
                        // "拒绝：X" or "拒绝：-".
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForInvalidation())) {
                            helper.setText(R.id.item_process_state_tv, "拒绝：" + bean.getMsgContextInfo().getReasonForInvalidation());
                        } else {
                            helper.setText(R.id.item_process_state_tv, "拒绝：-");
                        }
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                    break;
                // Works like 300, with two differences: the change label reads "作废装车单：" and the
                // suffix "装车单申请作废" is appended with no space. For example, "B7" yields "B7装车单申请作废"
                // with the span over offsets 0 to 2.
                case "500":
                    //修改
                    helper.getView(R.id.item_process_change_ll).setVisibility(View.VISIBLE);
                    //申请理由
                    helper.getView(R.id.item_process_pro_ll).setVisibility(View.GONE);
                    helper.getView(R.id.item_process_reason_ll).setVisibility(View.VISIBLE);
                    //作废加粗
                    helper.getView(R.id.item_process_content_tv).setVisibility(View.VISIBLE);

                    //作废装车单
                    helper.setText(R.id.item_process_change_tv, "作废装车单：");
                    //申请项目
                    helper.setText(R.id.item_process_p_tv, "申请项目：");
                    //作废理由
                    helper.setText(R.id.item_process_tv, "作废理由：");
                    //编辑时间
                    helper.setText(R.id.item_process_atime_tv, bean.getPushTime());
                    //作废内容
                    highLightStr = bean.getMsgContextInfo().getApplyForProject() + "装车单申请作废";
                    highLight = bean.getMsgContextInfo().getApplyForProject();
                    // Again 0, because the name is the prefix of the built sentence.
                    start = highLightStr.indexOf(highLight);
                    //内容高亮（颜色）
                    style = new SpannableStringBuilder(highLightStr);
                    // The colour and span flags are the same as in case 300, so both cancellation
                    // sentences look alike.
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_90ff)), start, start + highLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    helper.setText(R.id.item_process_content_tv, style);
                    // The nested record list stays hidden for cancellations, as in 300.
                    modify_record.setVisibility(View.GONE);
                    // Status handling is the same as in 300 and 400: approval shows "同意",
                    // rejection shows "拒绝：" plus the invalidation reason, and any other value
                    // keeps the pre-switch defaults.
                    if (bean.getMsgContextInfo().getApplyStatus() == 1) {//状态 1：同意 2：拒绝
                        helper.setText(R.id.item_process_state_tv, "同意");
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    } else if (bean.getMsgContextInfo().getApplyStatus() == 2) {
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForInvalidation())) {
                            helper.setText(R.id.item_process_state_tv, "拒绝：" + bean.getMsgContextInfo().getReasonForInvalidation());
                        } else {
                            helper.setText(R.id.item_process_state_tv, "拒绝：-");
                        }
                        if (!TextUtils.isEmpty(bean.getMsgContextInfo().getReasonForApplication())) {
                            helper.setText(R.id.item_process_reason_tv, bean.getMsgContextInfo().getReasonForApplication());
                        } else {
                            helper.setText(R.id.item_process_reason_tv, "-");
                        }
                        helper.setTextColor(R.id.item_process_state_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                    break;
            }
        }
    }

    /**
     * Adds only the cast to BaseViewHolder before delegating. A holder of another type would throw
     * ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
