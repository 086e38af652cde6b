/*
 * Shows excavator load records grouped by time, using GroupedRecyclerViewAdapter's header/child
 * model. Each group has one header and no footer, and when expanded it has one child row per
 * ListBean. Expansion is stored on each group bean through setShow/isShow. getChildrenCount reads
 * that flag, so expanding or collapsing changes the child count the base adapter lays out. Tapping
 * a child row's top area opens the excavator detail screen for that record.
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
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorProjectWaterBean;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Holds the caller's list itself rather than a copy, because the constructor and setGroups
     * assign the reference; clear therefore empties the caller's list as well.
     */
    protected List<ExcavatorProjectWaterBean.GroupListBean> mGroups = new ArrayList<>();
    private int look=0;
    private float num=0;
    public GroupedListAdapter(Context context,List<ExcavatorProjectWaterBean.GroupListBean> listBeans) {
        super(context);
        mGroups=listBeans;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report zero children, which is how collapsing hides rows without
        // removing data; a null child list also counts as zero.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<ExcavatorProjectWaterBean.GroupListBean.ListBean> beans = mGroups.get(groupPosition).getList();
        return beans != null ? beans.size() : 0;
    }

    /**
     * Empties the shared list in place, then redraws every group.
     */
    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }
    /**
     * Replaces the list reference and redraws all groups.
     */
    public void setGroups(List<ExcavatorProjectWaterBean.GroupListBean> groups,boolean b) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isShow();
    }


    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying so that, when animating, the base adapter's recount sees
     * the expanded child count and inserts those rows; without animation the whole list is
     * redrawn.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setShow(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup: the flag is cleared first so the recount returns zero and the animated
     * path removes that group's child rows.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setShow(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header; getFooterLayout's 0 is paired with hasFooter returning false.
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

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_wa_child_list;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExcavatorProjectWaterBean.GroupListBean bean=mGroups.get(groupPosition);
        if (bean!=null){
            // The arrow's rotation comes straight from the bean's round value, so its angle is
            // kept on the data and survives rebinds.
            holder.itemView.findViewById(R.id.item_wa_close_iv).setRotation(bean.getRound());
            holder.setText(R.id.item_wa_time_tv,  DateUtil.formatDates(bean.getGroupTime()));
            holder.setText(R.id.item_wa_order_tv,bean.getCount()+"");
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The child list is read without a null check; getChildrenCount reports children only when
        // this list is non-null, so only positions inside it are bound.
        ExcavatorProjectWaterBean.GroupListBean.ListBean listBean=mGroups.get(groupPosition).getList().get(childPosition) ;
        if (listBean!=null){
            // The same default image serves as placeholder and error image, so a missing or failed
            // photo shows the default picture.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            GlideArms.with(mContext).load(listBean.getExcavatorLoadPhoto()).apply(options).into((ImageView)holder.itemView.findViewById(R.id.item_child_img_iv));
            holder.setText(R.id.item_child_name_tv,listBean.getExcavatorCode());
            holder.setText(R.id.item_child_truck_tv,"司机："+listBean.getDriverName());
            // An empty or null load time leaves the label without a value instead of passing it to
            // the date formatter.
            if (!TextUtils.isEmpty(listBean.getLoadTime())){
                holder.setText(R.id.item_child_time_tv,"装车时间："+   DateUtil.formatMDateMin(listBean.getLoadTime()));
            }else{
                holder.setText(R.id.item_child_time_tv,"装车时间："+"");
            }
            // isTieFlag 1 hides the status text; any other value shows the fixed status message.
            if (listBean.getIsTieFlag()==1){
                holder.setText(R.id.item_child_state_tv,"");
                holder.itemView.findViewById(R.id.item_child_state_tv).setVisibility(View.GONE);
            }else{
                holder.itemView.findViewById(R.id.item_child_state_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_child_state_tv,"未关联出场单");
            }
            // Opens the detail route with type "2" and this record's id; listBean is captured per
            // bind, so a recycled row gets a new listener on its next bind.
            holder.itemView.findViewById(R.id.item_child_top_rl).setOnClickListener(v -> ARouter.getInstance().build("/excavator/detailActivity").withString("type","2")
                    .withString("orderId",listBean.getId()).withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(holder.itemView.getContext()));
        }

    }
}
