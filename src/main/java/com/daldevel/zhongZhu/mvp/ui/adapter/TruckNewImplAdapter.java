/*
 * Shows work statistics as expandable groups. Each FirstBean becomes a header with a formatted
 * date, a car count and an order count, and its secondGroup list becomes child rows with plate,
 * count and truckGroup details. Each group's isShow flag holds its expansion state:
 * getChildrenCount reports 0 for a collapsed group, so only its header is laid out, and
 * expandGroup/collapseGroup flip the flag and then notify. setGroups and addGroups also publish
 * the whole list on the LiveDataBus key "work_detail_button_data" after refreshing, so observers
 * of that key get the list the adapter is showing.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 司机作业统计
 */

public class TruckNewImplAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Backing list for every count, bind and expand call. The constructor copies into its own
     * list, but setGroups stores the caller's list itself, so later addGroups or clear calls
     * change that caller's list.
     */
    protected List<GroupStatisticsBean.FirstBean> mGroups = new ArrayList<>();
    private int look = 0;
    private float num = 0.0f;

    /**
     * Copies the elements rather than keeping the argument; a null argument leaves an empty list.
     */
    public TruckNewImplAdapter(Context context, List<GroupStatisticsBean.FirstBean> groups) {
        super(context);
        if (groups != null) mGroups.addAll(groups);
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position must be in range, because isExpand indexes mGroups directly.
        if (!isExpand(groupPosition)) {
            return 0;
        } else {
            List<GroupStatisticsBean.FirstBean.SecondBean> list = mGroups.get(groupPosition).secondGroup;
            return list == null ? 0 : list.size();
        }
    }

    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(List<GroupStatisticsBean.FirstBean> groups) {
        this.mGroups = groups;
        notifyDataChanged();
        // Publishes after the refresh, so observers get the list that was just installed.
        LiveDataBus.get().with("work_detail_button_data").setValue(mGroups);
    }


    public void addGroups(List<GroupStatisticsBean.FirstBean> changes) {
        mGroups.addAll(changes);
        notifyDataChanged();
        // Publishes the merged list, old groups plus the new ones, not just the added changes.
        LiveDataBus.get().with("work_detail_button_data").setValue(mGroups);
    }


    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int items) {
        return R.layout.rv_statistics_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.rv_statistics_child_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupStatisticsBean.FirstBean data = mGroups.get(groupPosition);
        if (data != null) {
            // Parses groupName as yyyy-MM-dd and shows it in the yyyy年MM月dd日 pattern; when parsing
            // fails, today stays null and the raw groupName is shown unchanged.
            Date today = null;
            try {
                today = new SimpleDateFormat("yyyy-MM-dd").parse(data.groupName);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.setText(R.id.start_time_tv, today != null ? new SimpleDateFormat("yyyy年MM月dd日").format(today) : data.groupName);
            holder.setText(R.id.che_num_tv, data.carCount);
            holder.setText(R.id.bill_num_tv, data.orderCount);
            ImageView imageView = holder.itemView.findViewById(R.id.right_iv);
            // The arrow icon follows isShow, so expanding or collapsing must rebind the header for
            // the icon to change.
            if (isExpand(groupPosition)) {
                imageView.setImageResource(R.mipmap.bg_pro_item_ss);
            } else {
                imageView.setImageResource(R.mipmap.bg_pro_item_zk);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.null_data, parent, false);
        return view;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        GroupStatisticsBean.FirstBean data = mGroups.get(groupPosition);
        if (data != null) {
            // This row exists only when getChildrenCount() was non-zero, so secondGroup is
            // non-null here. The truckGroup rows are cleared first, then each field is written only
            // when it is non-null.
            holder.setText(R.id.car_no_tv, data.secondGroup.get(childPosition).carPlateNo);
            // The three truckGroup fields are blanked first so a recycled row never keeps text
            // from an earlier child.
            holder.setText(R.id.bill_count_tv, data.secondGroup.get(childPosition).groupCount);
            holder.setText(R.id.self_pouring__tv, "");
            holder.setText(R.id.muck_field_tv, "");
            holder.setText(R.id.last_time_tv, "");
            if (data.secondGroup.get(childPosition).truckGroup != null) {
                if (data.secondGroup.get(childPosition).truckGroup.selfPouring != null)
                    holder.setText(R.id.self_pouring__tv, data.secondGroup.get(childPosition).truckGroup.selfPouring);
            }
            if (data.secondGroup.get(childPosition).truckGroup != null) {
                if (data.secondGroup.get(childPosition).truckGroup.muckField != null)
                    holder.setText(R.id.muck_field_tv, data.secondGroup.get(childPosition).truckGroup.muckField);
            }
            if (data.secondGroup.get(childPosition).truckGroup != null) {
                if (data.secondGroup.get(childPosition).truckGroup.lastTime != null)
                    holder.setText(R.id.last_time_tv, data.secondGroup.get(childPosition).truckGroup.lastTime);
            }
        }
    }

    /**
     * Reads the flag stored on the group bean, so expansion state travels with the data and is
     * replaced when setGroups installs new beans.
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isShow;
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so when the library asks for counts, getChildrenCount
        // already reports the full child list; animate true inserts just this group's children,
        // false refreshes everything.
        mGroups.get(groupPosition).isShow = true;
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // Clearing the flag first makes getChildrenCount return 0 for this group on the next
        // layout pass.
        mGroups.get(groupPosition).isShow = false;
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
