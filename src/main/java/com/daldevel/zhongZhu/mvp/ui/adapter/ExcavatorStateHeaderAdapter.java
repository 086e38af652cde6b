/*
 * Shows ExcavatorDetailBean groups as header rows with child load entries. A group's children are
 * counted only while its isShow flag is true. The header arrow takes its angle from the bean's
 * round value, and expand or collapse here changes only isShow, never round. Child rows show
 * photo, vehicle sequence, shift, load time and link status. Tapping a child row's top area opens
 * "/excavator/detailActivity" with type "2" and the entry id.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.util.DateUtil;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ExcavatorStateHeaderAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The constructor and setGroups keep the caller's list itself, null included, so clear()
     * empties the caller's list.
     */
    protected List<ExcavatorDetailBean.GroupListBean> mGroups = new ArrayList<>();
    private int look = 0;
    private float num = 0;

    public ExcavatorStateHeaderAdapter(Context context, List<ExcavatorDetailBean.GroupListBean> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // The constructor can store null, so null counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is bound.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        // A null child list counts as zero children.
        List<ExcavatorDetailBean.GroupListBean.ListBean> provReviewItems = mGroups.get(groupPosition).getList();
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

    public void setGroups(List<ExcavatorDetailBean.GroupListBean> groups, boolean isOpen) {
        // Replaces the list reference and refreshes; nothing is published here.
        mGroups = groups;
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExcavatorDetailBean.GroupListBean provArr = mGroups.get(groupPosition);
        if (provArr != null) {
            ImageView ivArrow = holder.itemView.findViewById(R.id.item_wa_close_iv);//箭头
            // The angle comes straight from round, so it changes only if the bean's round is set
            // somewhere else.
            ivArrow.setRotation(provArr.getRound());
            holder.setText(R.id.item_wa_time_tv, DateUtil.formatDates(provArr.getGroupTime()));
            holder.setText(R.id.item_wa_order_tv, provArr.getCount() + "");

        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        // The child is fetched directly, so an open group needs a non-null list.
        ExcavatorDetailBean.GroupListBean.ListBean bean = mGroups.get(groupPosition).getList().get(childPosition);
        if (bean != null) {
            RequestOptions options = new RequestOptions()//占位图
                    .placeholder(R.drawable.bg_defaultpic)//加载中图片
                    .error(R.drawable.bg_defaultpic);
            ImageView imgView = holder.itemView.findViewById(R.id.item_child_img_iv);
            GlideArms.with(mContext).load(bean.getExcavatorLoadPhoto()).apply(options).into(imgView);

            holder.setText(R.id.item_child_name_tv, "第" + bean.getVehicleSeq() + "车");
            if (bean.getClassesType() == 1) {
                holder.setText(R.id.item_child_truck_tv, "白班装车单");
            } else {
                holder.setText(R.id.item_child_truck_tv, "晚班装车单");
            }
            // A non-empty time needs at least 19 characters to keep HH:mm:ss; an empty or null
            // time shows the bare label.
            if (!TextUtils.isEmpty(bean.getLoadTime()))
                holder.setText(R.id.item_child_time_tv, "装车时间：" + bean.getLoadTime().substring(11, 19));
            else
                holder.setText(R.id.item_child_time_tv, "装车时间：");

            // An isTieFlag of 1 hides and blanks the "not linked to an exit sheet" label; any
            // other value shows it.
            if (bean.getIsTieFlag() == 1) {
                holder.itemView.findViewById(R.id.item_child_state_tv).setVisibility(View.GONE);
                holder.setText(R.id.item_child_state_tv, "");
            } else {
                holder.itemView.findViewById(R.id.item_child_state_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_child_state_tv, "未关联出场单");
            }

            // The extra type "2" is sent along with orderId to the detail screen.
            holder.itemView.findViewById(R.id.item_child_top_rl).setOnClickListener(v -> {
                ARouter.getInstance().build("/excavator/detailActivity")
                        .withString("type", "2")
                        .withString("orderId", bean.getId())
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                        .navigation(holder.itemView.getContext());
            });
        }
    }


    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_wa_child_list;
    }

    @Override
    public int getFooterLayout(int viewType) {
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
        return mGroups.get(groupPosition).isShow();
    }

    public void expandGroup(int groupPosition) {
        // The one-argument form refreshes without animation.
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        ExcavatorDetailBean.GroupListBean provinceReview = mGroups.get(groupPosition);
        provinceReview.setShow(true);
        // The animated path reports only the inserted children and skips the full refresh.
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }


    }

    public void collapseGroup(int groupPosition) {
        // The one-argument form refreshes without animation.
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        ExcavatorDetailBean.GroupListBean provinceReview = mGroups.get(groupPosition);
        provinceReview.setShow(false);
        // The animated path reports only the removed children; the header keeps its old arrow
        // angle because round is not changed.
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }


    }
}
