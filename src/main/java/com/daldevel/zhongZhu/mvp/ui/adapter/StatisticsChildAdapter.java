/*
 * Binds one vehicle row inside a group's nested list: plate number, group count and three values
 * read from the bean's truckGroup.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

import java.util.List;

public class StatisticsChildAdapter extends BaseQuickAdapter {

    private int pos = 0;

    public StatisticsChildAdapter(@Nullable List data) {
        super(R.layout.rv_statistics_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GroupStatisticsBean.FirstBean.SecondBean bean = (GroupStatisticsBean.FirstBean.SecondBean) item;

        if(bean != null){
            // A null item leaves the row's texts as they were from the holder's last binding.
            helper.setText(R.id.car_no_tv , bean.carPlateNo);
            helper.setText(R.id.bill_count_tv , bean.groupCount);
            // truckGroup must be non-null for every non-null bean, because its fields are read
            // with no check.
            helper.setText(R.id.self_pouring__tv , bean.truckGroup.selfPouring);
            helper.setText(R.id.muck_field_tv , bean.truckGroup.muckField);
            helper.setText(R.id.last_time_tv , bean.truckGroup.lastTime);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
