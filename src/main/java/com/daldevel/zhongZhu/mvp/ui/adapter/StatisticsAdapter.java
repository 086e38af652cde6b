/*
 * Shows expandable group rows, each with a name, car and order counts, and a nested list of its
 * second-level beans. Every bind starts the row expanded, builds a fresh child adapter on the
 * nested RecyclerView and loads the group's secondGroup into it. The arrow icon collapses or
 * expands only that row. A tap on a child row is passed to the OnChildListener with the group and
 * child positions.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter {

    /**
     * Holds only the child adapter created by the latest bind. initAdapter must run before
     * setNewData in convert so that the data reaches this row's adapter.
     */
    private StatisticsChildAdapter mAdapter;
    private boolean isShow = false;
    private OnChildListener onChildListener;

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public StatisticsAdapter(@Nullable List data) {
        super(R.layout.rv_statistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GroupStatisticsBean.FirstBean bean = (GroupStatisticsBean.FirstBean) item;
        if (bean != null) {
            helper.setText(R.id.start_time_tv, bean.groupName);
            helper.setText(R.id.che_num_tv, bean.carCount);
            helper.setText(R.id.bill_num_tv, bean.orderCount);

            // The expanded state is reset on every bind, so a collapsed row comes back expanded
            // after it is recycled or redrawn.
            helper.setImageResource(R.id.right_iv, R.mipmap.bg_pro_item_ss);
            helper.getView(R.id.rv_child).setVisibility(View.VISIBLE);

            // The group index passed on is the holder position minus one, so a holder at position
            // 3 reports group 2.
            initAdapter((RecyclerView) helper.getView(R.id.rv_child), helper.getPosition() - 1);
            ((RecyclerView) helper.getView(R.id.rv_child)).setNestedScrollingEnabled(false);

            List<GroupStatisticsBean.FirstBean.SecondBean> secondBeans = bean.secondGroup;
            mAdapter.setNewData(secondBeans);

            helper.getView(R.id.right_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isShow is taken from this row's own child list visibility on each tap. True means
                    // collapsed, with the expand icon shown.
                    isShow = helper.getView(R.id.rv_child).getVisibility() == View.VISIBLE;
                    if (isShow) {
                        helper.getView(R.id.rv_child).setVisibility(View.GONE);
                        helper.setImageResource(R.id.right_iv, R.mipmap.bg_pro_item_zk);
                    } else {
                        helper.getView(R.id.rv_child).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.right_iv, R.mipmap.bg_pro_item_ss);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }

    private void initAdapter(RecyclerView recyclerView, int groupPosition) {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(MyApp.mContext));
        mAdapter = new StatisticsChildAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);

        // groupPosition is fixed when the listener is created, so each nested list reports its own
        // group.
        mAdapter.setOnItemClickListener((adapter, view, childPosition) -> {
            if(onChildListener != null){
                this.onChildListener.onChildItem(groupPosition , childPosition);
            }
        });
    }

    public interface OnChildListener {
        void onChildItem(int groupPosition , int childPosition);
    }
}
