/*
 * Shows one expandable first-level statistics group and builds its children. initChild turns the
 * group's secondGroup list into ClickLoadChildItem rows. onBindViewHolder fills the header with a
 * reformatted date, the car count and the order count. It also shows an arrow icon that matches
 * the expanded state and attaches a click listener that flips that state. Every bind reads
 * isExpand() again, so the icon follows the state that the last click left.
 */
package com.daldevel.zhongZhu.mvp.weight.treeFile;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.base.ViewHolder;
import com.daldevel.treerv.factory.ItemHelperFactory;
import com.daldevel.treerv.item.TreeItem;
import com.daldevel.treerv.item.TreeItemGroup;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClickLoadGroupItem extends TreeItemGroup<GroupStatisticsBean.FirstBean> {

    @Override
    public List<TreeItem> initChild(GroupStatisticsBean.FirstBean data) {
        // Creates one ClickLoadChildItem for each entry in data.secondGroup and passes this group
        // as the parent. The returned list becomes the group's children.
        List<TreeItem> items = ItemHelperFactory.createItems(data.secondGroup, ClickLoadChildItem.class, this);
        for (int i = 0; i < items.size(); i++) {
            TreeItem treeItem = items.get(i);
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_statistics_item;
    }

    @Override
    public boolean isCanExpand() {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
        // A top offset of -10 moves the header up by 10 pixels into the item above it.
        outRect.top = -10;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        Date date = null;
        try {
            // Parses a groupName in yyyy-MM-dd form. On a ParseException the date stays null.
            // parse(String) only needs a matching prefix, so text after the date is ignored.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(data.groupName);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Fall back to the raw group name when it is not a date
        holder.setText(R.id.start_time_tv, date != null ? new SimpleDateFormat("yyyy年MM月dd日").format(date) : data.groupName);
        holder.setText(R.id.che_num_tv, data.carCount);
        holder.setText(R.id.bill_num_tv, data.orderCount);
        ImageView viewById = (ImageView) holder.getView(R.id.right_iv);
        // The bg_pro_item_ss image marks an expanded group and bg_pro_item_zk marks a collapsed
        // one.
        if (isExpand()) {
            viewById.setImageResource(R.mipmap.bg_pro_item_ss);
        } else {
            viewById.setImageResource(R.mipmap.bg_pro_item_zk);
        }
        // Clicking anywhere on the header toggles the expansion. The listener is set again on each
        // bind, so it replaces the one left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand()) {
                    setExpand(false);
                } else {
                    setExpand(true);
                }
            }
        });

    }
}
