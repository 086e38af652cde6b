/*
 * Shows a two-level list of loading groups: each group has a header row with its formatted time,
 * count and an arrow, and child rows for its load entries. Children appear only while the group's
 * isShow flag is true, because getChildrenCount reports zero otherwise. expandGroup and
 * collapseGroup change that flag on the bean and then refresh, so the bean list is the only place
 * open or closed state is kept. setGroups and addGroups refresh the list and then publish the
 * current list on the "work_detail_button_data" LiveDataBus channel.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.util.DateUtil;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lxj.xpopup.util.XPopupUtils;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

public class ExcavatorHomeNewImplAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Every lookup by group position reads this list. The constructor keeps the empty default when
     * given null. Otherwise, as with setGroups, it keeps the caller's list itself, so clear() and
     * addGroups also change the caller's list.
     */
    protected List<ExcavatorHomeBean.GroupListBean> mGroups = new ArrayList<>();
    private int look = 0;
    private float num = 0;

    public ExcavatorHomeNewImplAdapter(Context context, List<ExcavatorHomeBean.GroupListBean> groups) {
        super(context);
        if (groups != null) {
            mGroups = groups;
        }
    }

    @Override
    public int getGroupCount() {
        // setGroups may store null, so a null list counts as zero groups instead of failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header row is laid out.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<ExcavatorHomeBean.GroupListBean.ListBean> provReviewItems = mGroups.get(groupPosition).list;
        return provReviewItems == null ? 0 : provReviewItems.size();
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
    public int getHeaderLayout(int viewType) {
        return R.layout.item_excavator_header_top;
    }

    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(List<ExcavatorHomeBean.GroupListBean> groups) {
        mGroups = groups;
        notifyDataChanged();
        // Observers receive this same list instance after the adapter has already refreshed.
        LiveDataBus.get().with("work_detail_button_data").setValue(mGroups);
    }

    public void addGroups(List<ExcavatorHomeBean.GroupListBean> groups) {
        // Appends in place to the current list, then publishes the whole grown list rather than
        // only the new groups.
        mGroups.addAll(groups);
        notifyDataChanged();
        LiveDataBus.get().with("work_detail_button_data").setValue(mGroups);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.null_data_new, parent, false);//设置自己的噶定义的界面
        // Minimum height is the window height minus 800 px. For example, 2000 gives 1200; if the
        // window is 800 or less, no minimum is set.
        int screenH = XPopupUtils.getWindowHeight(MyApp.mContext);
        int imgH = 800;
        int minH = screenH - imgH;
        if (minH > 0)
        view.setMinimumHeight(minH);
        return view;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExcavatorHomeBean.GroupListBean provArr = mGroups.get(groupPosition);
        if (provArr != null) {
            ImageView ivArrow = holder.itemView.findViewById(R.id.item_wa_close_iv);//箭头
            holder.setText(R.id.item_wa_time_tv, DateUtil.formatDates(provArr.groupTime));
            holder.setText(R.id.item_wa_order_tv, "" + provArr.count);
            // The arrow is rotated 180 when open and 0 when closed, taken from isShow; the round
            // field is not read here.
            if (provArr.isShow) {
                ivArrow.setRotation(180);
            } else {
                ivArrow.setRotation(0);
            }

        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        ExcavatorHomeBean.GroupListBean provArr = mGroups.get(groupPosition);

        if (provArr != null) {
            RequestOptions options = new RequestOptions()//占位图
                    .placeholder(R.drawable.bg_defaultpic)//加载中图片
                    .error(R.drawable.bg_defaultpic);
            ImageView imgView = holder.itemView.findViewById(R.id.item_child_img_iv);
            // Glide shows the same default picture while loading and on failure.
            GlideArms.with(mContext).load(provArr.list.get(childPosition).excavatorLoadPhoto).apply(options).into(imgView);


            holder.setText(R.id.item_child_name_tv, "第" + provArr.list.get(childPosition).vehicleSeq + "车");
            // A classesType of 1 gives the day-shift load sheet label; any other value gives the
            // night-shift label.
            if (provArr.list.get(childPosition).classesType == 1) {
                holder.setText(R.id.item_child_truck_tv, "白班装车单");
            } else {
                holder.setText(R.id.item_child_truck_tv, "晚班装车单");
            }
            // An isTieFlag of 0 shows the "not linked to an exit sheet" label. Any other value
            // hides the label and blanks it, so a recycled row cannot keep old text.
            if (provArr.list.get(childPosition).isTieFlag == 0) {
                holder.itemView.findViewById(R.id.item_child_state_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_child_state_tv, "未关联出场单");
            } else {
                holder.itemView.findViewById(R.id.item_child_state_tv).setVisibility(View.GONE);
                holder.setText(R.id.item_child_state_tv, "");
            }

            String loadTime = provArr.list.get(childPosition).loadTime;//装车时间

            // For a time laid out as yyyy-MM-dd HH:mm:ss, characters 11 to 18 give just HH:mm:ss.
            // Strings shorter than 19 characters are shown whole.
            if (loadTime.length() >= 19)
                holder.setText(R.id.item_child_time_tv, loadTime.substring(11, 19));
            else
                holder.setText(R.id.item_child_time_tv, loadTime);


        }
    }


    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_wa_child_list;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * 分组是否展开
     *
     * @param groupPosition 分组位置
     * @return true为展开
     */
    public boolean isExpand(int groupPosition) {
        // Reads the flag straight from the bean, so the state survives a rebind.
        return mGroups.get(groupPosition).isShow;
    }

    /**
     * The one-argument form always asks for the animated path.
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    /**
     * Sets isShow and resets round to 0. The animated path reports the inserted children and then
     * still does a full refresh.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        ExcavatorHomeBean.GroupListBean provinceReview = mGroups.get(groupPosition);
        provinceReview.isShow = true;
        provinceReview.round = 0;

        if (animate) {
            notifyChildrenInserted(groupPosition);
            notifyDataChanged();
        } else {
            notifyDataChanged();
        }
    }

    /**
     * The one-argument form always asks for the animated path.
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * Mirrors expandGroup: isShow false, round 180, then the same notify order.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        ExcavatorHomeBean.GroupListBean provinceReview = mGroups.get(groupPosition);
        provinceReview.isShow = false;
        provinceReview.round = 180;
        if (animate) {
            notifyChildrenRemoved(groupPosition);
            notifyDataChanged();
        } else {
            notifyDataChanged();
        }
    }
}
