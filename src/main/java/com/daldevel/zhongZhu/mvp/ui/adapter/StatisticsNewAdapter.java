/*
 * Turns a flat list of section wrappers into a grouped statistics list. A wrapper marked as a
 * section is drawn as a group header from its FirstBean, and any other wrapper is drawn as a
 * vehicle row from its SecondBean. Headers use rv_statistics_item and show the group name, car
 * count and order count. Vehicle rows pick one of two item views by the bean's type field; each
 * view has its own layout but the same plate and count binding. refreshData swaps in a new list
 * when one is given, then redraws.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;
import com.daldevel.zhongZhu.mvp.weight.ceiling.RcvSectionSingleLabelAdapter;
import com.daldevel.zhongZhu.mvp.weight.ceiling.base.RcvBaseItemView;
import com.daldevel.zhongZhu.mvp.weight.ceiling.bean.RcvSectionWrapper;
import com.daldevel.zhongZhu.mvp.weight.ceiling.holder.RcvHolder;

import java.util.List;

public class StatisticsNewAdapter extends RcvSectionSingleLabelAdapter<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> {
    /**
     * This is the same list reference that is passed to the base constructor. setListData replaces
     * only this field.
     */
    private List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData;

    public StatisticsNewAdapter(Context context, List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData) {
        super(context, listData);
        this.listData = listData;
    }

    @Override
    protected RcvBaseItemView<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>>[] createDataItemViews() {
        // Each non-section wrapper matches exactly one view because the two type tests are
        // complementary: type 0 goes to DataItemView01 and every other type goes to
        // DataItemView02.
        return new RcvBaseItemView[]{new DataItemView01(), new DataItemView02()};
    }

    @Override
    public void onBindSectionLabelView(RcvHolder holder, GroupStatisticsBean.FirstBean dataBean, int position) {
        holder.setTvText(R.id.start_time_tv, dataBean.groupName);
        holder.setTvText(R.id.che_num_tv, dataBean.carCount);
        holder.setTvText(R.id.bill_num_tv, dataBean.orderCount);
    }

    public void refreshData(List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData) {
        // A null argument keeps the current list but still redraws, so refreshData(null) only
        // repaints.
        if (listData != null) {
            setListData(listData);
        }
        notifyDataSetChanged();
    }


    public void setListData(List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData) {
        this.listData = listData;
    }

    private class DataItemView01 extends RcvBaseItemView<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> {

        @Override
        public boolean isForViewType(RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> secondGroupSectionWrapper, int position) {
            // Example: a wrapper holding a SecondBean with type 0 is drawn with
            // rv_statistics_child_item, while one with type 2 goes to the fleet layout instead.
            return !secondGroupSectionWrapper.isSection() && secondGroupSectionWrapper.getData().type == 0;
        }

        @Override
        public void onBindView(RcvHolder holder, RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> secondGroupSectionWrapper, int position) {
            TextView carNoTv = (TextView) holder.findView(R.id.car_no_tv);
            TextView carNumTv = (TextView) holder.findView(R.id.car_num_tv);
            carNoTv.setText(secondGroupSectionWrapper.getData().carPlateNo);
            carNumTv.setText(secondGroupSectionWrapper.getData().groupCount);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_statistics_child_item;
        }
    }

    private class DataItemView02 extends RcvBaseItemView<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> {

        @Override
        public boolean isForViewType(RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> secondGroupSectionWrapper, int position) {
            return !secondGroupSectionWrapper.isSection() && secondGroupSectionWrapper.getData().type != 0;
        }

        @Override
        public void onBindView(RcvHolder holder, RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> secondGroupSectionWrapper, int position) {
            TextView carNoTv = (TextView) holder.findView(R.id.car_no_tv);
            TextView carNumTv = (TextView) holder.findView(R.id.car_num_tv);
            carNoTv.setText(secondGroupSectionWrapper.getData().carPlateNo);
            carNumTv.setText(secondGroupSectionWrapper.getData().groupCount);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_fleet_child_item;
        }
    }


    /**
     * This is the layout for section wrappers, which neither data view accepts.
     * onBindSectionLabelView fills it.
     */
    @Override
    public int getSectionLabelLayoutId() {
        return R.layout.rv_statistics_item;
    }

}
