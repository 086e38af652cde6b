/*
 * Binds one vehicle cell of a group's grid, showing the plate number and the group count followed
 * by the literal suffix "车"; a null item leaves the cell's views untouched.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

import java.util.List;

public class FleetChildAdapter extends BaseQuickAdapter{
    private int pos=0;
    public FleetChildAdapter(List data) {
        super(R.layout.rv_fleet_child_item,data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GroupStatisticsBean.FirstBean.SecondBean secondBean= (GroupStatisticsBean.FirstBean.SecondBean) item;
        if (secondBean!=null){
            helper.setText(R.id.car_no_tv,secondBean.carPlateNo);
            // String concatenation turns the count into text, so a count of 5 shows as "5车".
            helper.setText(R.id.car_num_tv,secondBean.groupCount+"车");
        }
    }
}
