/*
 * Binds one work-schedule row per bean: project, person, shift date with a day or night tag,
 * hours, start and end times, and a change action. Rows flagged as forced show a force label and a
 * change area. The change tap converts the bean to a string with GsonUtil.Bean2Str and posts it in
 * an EventStage on the event bus for a subscriber to handle.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DateUtil;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.StageListBean;
import com.daldevel.zhongZhu.mvp.model.event.EventStage;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class StageAdapter extends BaseQuickAdapter {

    public StageAdapter(@Nullable List data) {
        super(R.layout.item_stage_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StageListBean.ScheduleVosBean bean = (StageListBean.ScheduleVosBean) item;

        if(bean != null){
            helper.setText(R.id.item_stage_project_tv , bean.getProjectName());

            // Name, time and start-time labels are cleared when the value is empty, so no text from an
            // earlier binding is left behind.
            if (!TextUtils.isEmpty(bean.getUserName())) {
                helper.setText(R.id.item_stage_name_tv , bean.getUserName());
            }else{
                helper.setText(R.id.item_stage_name_tv , "");
            }

            // The shift label formats workTime with DateUtil.formatMDateD and appends a tag chosen
            // by classesType. The start label below shows the same workTime, only trimmed.
            if (!TextUtils.isEmpty(bean.getWorkTime())) {
                if(bean.getClassesType() == 1){//1 白班，其余 晚班
                    helper.setText(R.id.item_stage_time_tv , DateUtil.formatMDateD(bean.getWorkTime()) + "(白班)");
                }else{
                    helper.setText(R.id.item_stage_time_tv , DateUtil.formatMDateD(bean.getWorkTime()) + "(晚班)");
                }
            }else{
                helper.setText(R.id.item_stage_time_tv , "");
            }
            // There is no empty check here: the hours value is always followed by h, so 8 shows as
            // 8h.
            helper.setText(R.id.item_stage_hour_tv , bean.getWorkingHours() + "h");

            if (!TextUtils.isEmpty(bean.getWorkTime())) {
                helper.setText(R.id.item_stage_start_tv , bean.getWorkTime().trim());
            }else{
                helper.setText(R.id.item_stage_start_tv , "");
            }

            // A missing closing time means the shift is still open, so a fixed placeholder text
            // takes the place of an empty label.
            if (!TextUtils.isEmpty(bean.getClosingTime())) {
                helper.setText(R.id.item_stage_down_tv , bean.getClosingTime().trim());
            }else{
                helper.setText(R.id.item_stage_down_tv , "未下班");
            }

            // isForce 0 hides both views and any other value shows them. Both branches set the
            // visibility because a recycled row may carry the other state.
            if(bean.getIsForce() == 0){
                helper.getView(R.id.item_stage_change_rl).setVisibility(View.GONE);
                helper.getView(R.id.item_stage_force_tv).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.item_stage_force_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_stage_change_rl).setVisibility(View.VISIBLE);
            }

            // The listener is set on every bind, replacing the one left from the holder's previous
            // bean.
            helper.getView(R.id.item_stage_change_tv).setOnClickListener(view -> {
                EventStage eventStage = new EventStage();
                eventStage.setStage(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(eventStage);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
