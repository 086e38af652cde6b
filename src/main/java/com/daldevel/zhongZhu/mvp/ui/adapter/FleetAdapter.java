/*
 * Binds each shift-group row of a statistics list: the group name, its car and order counts, a
 * left icon chosen from the name, and a nested two-column grid of per-vehicle cells that the right
 * arrow can collapse. For every bound row, convert calls initAdapter to build a fresh child
 * adapter on that row's inner RecyclerView and store it in mAdapter. It then fills that adapter
 * with the group's secondGroup list. Taps on child cells are forwarded through OnChildListener
 * with a group index and the child's position.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

import java.util.List;

public class FleetAdapter extends BaseQuickAdapter {
    /**
     * Recomputed from the child grid's visibility on every arrow tap, so it carries nothing from
     * one tap to the next.
     */
    private boolean isShow=false;
    private OnChildListener onChildListener;
    /**
     * Child adapter of the row most recently bound; it is replaced on every convert call, so
     * setNewData has to follow initAdapter within the same bind to reach this row's grid.
     */
    private FleetChildAdapter mAdapter;

    public FleetAdapter(List data) {
        super(R.layout.rv_statistics_item,data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GroupStatisticsBean.FirstBean firstBean= (GroupStatisticsBean.FirstBean) item;
        if (firstBean!=null){
            helper.setText(R.id.start_time_tv,firstBean.groupName);
            helper.setText(R.id.che_num_tv,firstBean.carCount);
            helper.setText(R.id.bill_num_tv,firstBean.orderCount);
            // The group index given to the listener is the holder position minus one; a row bound
            // at position 3 reports groupPosition 2.
            initAdapter((RecyclerView)helper.getView(R.id.rv_child),helper.getPosition()-1,helper);
            helper.setImageResource(R.id.right_iv,R.mipmap.bg_pro_item_ss);
            // Every rebind resets the row to expanded with the collapse icon, so a collapsed state
            // is lost once the row is recycled or notified.
            helper.getView(R.id.rv_child).setVisibility(View.VISIBLE);
            List<GroupStatisticsBean.FirstBean.SecondBean> secondBeansList=firstBean.secondGroup;
            mAdapter.setNewData(secondBeansList);
            helper.getView(R.id.right_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current visibility is the toggle state: a visible grid is hidden and the
                    // icon switches to expand, otherwise the grid is shown again with the collapse
                    // icon.
                    isShow=helper.getView(R.id.rv_child).getVisibility()==View.VISIBLE;
                    if (isShow){
                        helper.getView(R.id.rv_child).setVisibility(View.GONE);
                        helper.setImageResource(R.id.right_iv,R.mipmap.bg_pro_item_zk);
                    }else{
                        helper.getView(R.id.rv_child).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.right_iv,R.mipmap.bg_pro_item_ss);
                    }
                }
            });
           // The left icon is picked by exact match against the two name literals, and any other
           // name falls back to a circle drawable; groupName must be non-null here because equals
           // is called on it.
           if (firstBean.groupName.equals("白班")){
               helper.setBackgroundRes(R.id.left_iv,R.mipmap.icon_day);
           }else if (firstBean.groupName.equals("晚班")){
               helper.setBackgroundRes(R.id.left_iv,R.mipmap.icon_night);
           }else{
               helper.setBackgroundRes(R.id.left_iv,R.drawable.bg_circle_5);
           }
        }
    }



    /**
     * Sets rv_child up as a two-column grid and binds a new, empty FleetChildAdapter to it; the
     * click listener captures position, so each row reports its own group index.
     */
    private void initAdapter(RecyclerView rv_child, int position ,BaseViewHolder helper) {
        ArmsUtils.configRecyclerView(rv_child,new GridLayoutManager(MyApp.mContext,2));
        mAdapter = new FleetChildAdapter(null);
        mAdapter.bindToRecyclerView(rv_child);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (onChildListener!=null){
                    onChildListener.onChildItem(position,childPosition);
                }
            }
        });
    }

    /**
     * Only one listener is held; passing null stops child taps from being reported.
     */
    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public interface OnChildListener{
        void onChildItem(int groupPosition,int childPosition);
    }
}
