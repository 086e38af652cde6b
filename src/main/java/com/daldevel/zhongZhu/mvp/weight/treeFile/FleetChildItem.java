/*
 * Shows one fleet child row in the rv_fleet_child_item layout: the plate number and the group
 * count with a 车 suffix. FleetGroupItem.initChild creates one of these for each secondGroup entry.
 */
package com.daldevel.zhongZhu.mvp.weight.treeFile;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.base.ViewHolder;
import com.daldevel.treerv.item.TreeItem;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

public class FleetChildItem extends TreeItem<GroupStatisticsBean.FirstBean.SecondBean> {

    @Override
    public int getLayoutId() {
        return R.layout.rv_fleet_child_item;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
        // The -15 bottom offset makes the next row overlap this one by 15 pixels.
        outRect.bottom = -15;
    }

    @Override
    public int getSpanSize(int position) {
        // The span grows in steps of two: positions 0 and 1 give 0, positions 2 and 3 give 1, and
        // position 5 gives 2.
        return position / 2;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.car_no_tv, data.carPlateNo);
        // The count is joined to the suffix as a string, so a count of 3 shows as 3车.
        holder.setText(R.id.car_num_tv, data.groupCount + "车");
    }
}
