/*
 * Shows an expandable fleet group header whose children are FleetChildItem rows built from
 * secondGroup. When groupName parses as a date, the header shows it reformatted. The arrow icon
 * follows the expanded state, and a click toggles that state. A left icon is chosen by comparing
 * groupName with two fixed shift names. groupName must be non-null, because both the date parse
 * and the equals checks dereference it.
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

public class FleetGroupItem extends TreeItemGroup<GroupStatisticsBean.FirstBean> {

    @Override
    public List<TreeItem> initChild(GroupStatisticsBean.FirstBean data) {
        // Builds one FleetChildItem for each secondGroup entry, with this group as their parent.
        List<TreeItem> items = ItemHelperFactory.createItems(data.secondGroup, FleetChildItem.class, this);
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
        // Unlike ClickLoadGroupItem, this header keeps a top offset of 0 and so does not overlap
        // the item above.
        outRect.top = 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        Date date = null;
        try {
            // The formatted date is set inside the try block. When parsing throws, the catch sets
            // the raw groupName instead, so start_time_tv is set on both paths.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(data.groupName);
            holder.setText(R.id.start_time_tv, new SimpleDateFormat("yyyy年MM月dd日").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.start_time_tv, data.groupName);
        }
        holder.setText(R.id.che_num_tv, data.carCount);
        holder.setText(R.id.bill_num_tv, data.orderCount);
        ImageView viewById = (ImageView) holder.getView(R.id.right_iv);
        viewById.setImageResource(R.mipmap.bg_pro_item_zk);
        if (isExpand()) {
            viewById.setImageResource(R.mipmap.bg_pro_item_ss);
        } else {
            viewById.setImageResource(R.mipmap.bg_pro_item_zk);
        }
        // The listener is set on each bind, and each click flips isExpand().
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
        // The two literal group names select icon_day and icon_night. Any other name, including a
        // date, gets the bg_circle_5 drawable.
        if (data.groupName.equals("白班")) {
            holder.setBackgroundRes(R.id.left_iv, R.mipmap.icon_day);
        } else if (data.groupName.equals("晚班")) {
            holder.setBackgroundRes(R.id.left_iv, R.mipmap.icon_night);
        } else {
            holder.setBackgroundRes(R.id.left_iv, R.drawable.bg_circle_5);
        }
    }
}
