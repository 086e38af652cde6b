/*
 * Presents group statistics as a sectioned list: each FirstBean becomes a label row and each
 * SecondBean a data row, all wrapped in RcvSectionWrapper. The base adapter chooses a view per
 * wrapper. Section wrappers are bound by onBindSectionLabelView with the rv_statistics_item
 * layout, while data wrappers are matched against the two item views from createDataItemViews by
 * their type field. refreshData replaces the base list's contents and redraws.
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

public class FleetNewAdapter extends RcvSectionSingleLabelAdapter<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> {

    /**
     * Reference to the list most recently passed in; the base adapter renders from mDataList, so
     * changing this field alone does not change what is shown.
     */
    private List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData;

    public FleetNewAdapter(Context context, List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData) {
        super(context, listData);
        this.listData = listData;
    }

    @Override
    protected RcvBaseItemView<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>>[] createDataItemViews() {
        // The two item views split data rows on type zero versus nonzero, so every data wrapper
        // matches exactly one of them; both inflate the same layout and bind the same two fields.
        return new RcvBaseItemView[]{new DataItemView01(),new DataItemView02()};
    }

    @Override
    public void onBindSectionLabelView(RcvHolder rcvHolder, GroupStatisticsBean.FirstBean firstBean, int i) {
        // Label rows show the group name with its car and order counts; the trailing int argument
        // is not read.
        rcvHolder.setTvText(R.id.start_time_tv, firstBean.groupName);
        rcvHolder.setTvText(R.id.che_num_tv, firstBean.carCount);
        rcvHolder.setTvText(R.id.bill_num_tv, firstBean.orderCount);

    }

    @Override
    public int getSectionLabelLayoutId() {
        return R.layout.rv_statistics_item;
    }

    private class DataItemView01 extends RcvBaseItemView<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> {
        @Override
        public boolean isForViewType(RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> item,
                                     int position) {
            // Section wrappers are excluded first, so getData is only read for data rows.
            return !item.isSection() && item.getData().type==0;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_fleet_child_item;
        }

        @Override
        public void onBindView(RcvHolder rcvHolder,
                               RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> item, int position) {
            TextView car_no_tv=(TextView) rcvHolder.findView(R.id.car_no_tv);
            TextView car_num_tv=(TextView) rcvHolder.findView(R.id.car_num_tv);
            car_no_tv.setText(item.getData().carPlateNo);
            car_num_tv.setText(item.getData().groupCount);
        }
    }
    private class DataItemView02 extends RcvBaseItemView<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> {
        @Override
        public boolean isForViewType(RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> item,
                                     int position) {
            // Complement of DataItemView01's test: any nonzero type on a data row lands here.
            return !item.isSection() && item.getData().type!=0;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_fleet_child_item;
        }

        @Override
        public void onBindView(RcvHolder rcvHolder,
                               RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean> item, int position) {
            TextView car_no_tv=(TextView) rcvHolder.findView(R.id.car_no_tv);
            TextView car_num_tv=(TextView) rcvHolder.findView(R.id.car_num_tv);
            car_no_tv.setText(item.getData().carPlateNo);
            car_num_tv.setText(item.getData().groupCount);

        }
    }

    public void refreshData(List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> moreListData){
        // The identity check matters: if the caller passed mDataList itself, clear would empty it
        // before addAll copied from it, leaving no rows. A null argument skips the copy but still
        // triggers a redraw.
        if (moreListData!=null && moreListData!=mDataList){
            mDataList.clear();
            mDataList.addAll(moreListData);
            listData=moreListData;
        }
        notifyDataSetChanged();
    }
    /**
     * Updates only the tracked reference; refreshData is what changes the displayed rows.
     */
    public void setListData(List<RcvSectionWrapper<GroupStatisticsBean.FirstBean, GroupStatisticsBean.FirstBean.SecondBean>> listData) {
        this.listData = listData;
    }
}
