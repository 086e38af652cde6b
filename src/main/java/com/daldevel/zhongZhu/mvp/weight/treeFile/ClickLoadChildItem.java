/*
 * Shows one second-level statistics row in the rv_statistics_child_item layout: the plate number,
 * the group count and three fields of truckGroup. ClickLoadGroupItem.initChild creates one of
 * these for each entry in its secondGroup list, and the data field holds that entry when
 * onBindViewHolder runs.
 */
package com.daldevel.zhongZhu.mvp.weight.treeFile;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.base.ViewHolder;
import com.daldevel.treerv.item.TreeItem;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

public class ClickLoadChildItem extends TreeItem<GroupStatisticsBean.FirstBean.SecondBean> {

    @Override
    public int getLayoutId() {
        return R.layout.rv_statistics_child_item;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
        // A bottom offset of -15 pulls the next row up by 15 pixels, so the two rows overlap
        // instead of leaving a gap.
        outRect.bottom = -15;
    }

    @Override
    public int getSpanSize(int position) {
        // The span grows with the position in steps of three: positions 0 to 2 give 0, positions 3
        // to 5 give 1, and position 7 gives 2.
        return position / 3;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.car_no_tv, data.carPlateNo);
        holder.setText(R.id.bill_count_tv, data.groupCount);
        // When truckGroup or one of its fields is null, that view shows an empty string, so no
        // earlier text is left behind.
        holder.setText(R.id.self_pouring__tv, data.truckGroup != null && data.truckGroup.selfPouring != null ? data.truckGroup.selfPouring : "");
        holder.setText(R.id.muck_field_tv, data.truckGroup != null && data.truckGroup.muckField != null ? data.truckGroup.muckField : "");
        holder.setText(R.id.last_time_tv, data.truckGroup != null && data.truckGroup.lastTime != null ? data.truckGroup.lastTime : "");
    }
}
