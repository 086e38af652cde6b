/*
 * Binds String items into rv_statistics_item rows by setting the text and arrow image and building
 * a child list in each row. A click on a child row reaches the OnChildListener with the parent
 * position (holder position minus one) and the child position.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.adapter.StatisticsChildAdapter;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter {

    private OnChildListener onChildListener;
    private StatisticsChildAdapter mAdapter;
    private boolean isShow = false;

    public TestAdapter(List data) {
        super(R.layout.rv_statistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast means every item must be a String; any other type throws ClassCastException.
        String data = (String) item;

        if (data != null) {
            helper.setText(R.id.start_time_tv, data);
            helper.setImageResource(R.id.right_iv,R.mipmap.bg_pro_item_ss);//箭头
            // The parent position is fixed when the row is bound. For example, a row at holder
            // position 3 reports parentPosition 2 on child clicks.
            initAdapter((RecyclerView) helper.getView(R.id.rv_child),helper.getPosition()-1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    private void initAdapter(RecyclerView recyclerView, int parentPosition){
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(MyApp.mContext));
        // A new child adapter with null data is made on every bind, so mAdapter only points at the
        // most recently bound row's child adapter.
        mAdapter = new StatisticsChildAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener is looked up at click time, so one set after binding still receives
            // clicks.
            if (onChildListener != null){
                onChildListener.onChildItem(parentPosition,position);
            }
        });
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    /**
     * 子RecyclerView item点击回调
     */
    public interface OnChildListener {
        void onChildItem(int parentPosition, int childPosition);
    }
}
