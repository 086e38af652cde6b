/*
 * Shows load records grouped by time. Each GroupListBean row shows its groupTime and count and
 * hosts a nested list of its entries through a fresh ExcavatorHomeChildAdapter. Collapse state is
 * kept per group in collapsedGroups, keyed by the bean, so each bind restores the right arrow icon
 * and child visibility after recycling. Tapping the arrow toggles that membership and updates the
 * row directly. A tap on a child entry is forwarded through OnChildListener with the group
 * position captured at bind time and the child's position.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExcavatorHomeAdapter extends BaseQuickAdapter {

    public ExcavatorHomeAdapter(List data) {
        super(R.layout.rv_excavator_home_item, data);
    }

    //是否已折叠
    private boolean isShow = false;

    /**
     * Membership depends on the bean's equals and hashCode. A group counts as collapsed while its
     * bean is in the set.
     */
    private final Set<Object> collapsedGroups = new HashSet<>();

    @Override
    protected void convert(final BaseViewHolder helper, Object  item) {
        final ExcavatorHomeBean.GroupListBean bean = (ExcavatorHomeBean.GroupListBean) item;
        if (bean != null) {
            helper.setText(R.id.start_time_tv, bean.groupTime);
            helper.setText(R.id.che_num_tv, bean.count);
            // Each bind restores this group's own collapse state for both the icon and the child list.
            boolean collapsed = collapsedGroups.contains(bean);
            helper.getView(R.id.rv_child).setVisibility(collapsed ? View.GONE : View.VISIBLE);
            helper.setImageResource(R.id.right_iv, collapsed ? R.mipmap.bg_pro_item_zk : R.mipmap.bg_pro_item_ss);
            // initAdapter replaces mAdapter with a new child adapter bound to this row's list.
            // setNewData has to follow it, so the entries go into the adapter just attached here.
            initAdapter(helper.getView(R.id.rv_child), helper.getPosition());
            mAdapter.setNewData(bean.list);
            helper.getView(R.id.right_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true when the group was collapsed, so the negation gives the
                    // new state. A collapsed group becomes expanded and stays out of the set. An
                    // expanded group makes remove return false, so isShow becomes true, the bean
                    // is added back and the child list is hidden.
                    isShow = !collapsedGroups.remove(bean);
                    if (isShow) {
                        collapsedGroups.add(bean);
                    }
                    if (isShow) {
                        //折叠View
                        helper.getView(R.id.rv_child).setVisibility(View.GONE);
                        helper.setImageResource(R.id.right_iv, R.mipmap.bg_pro_item_zk);
                    } else {
                        //展开View
                        helper.getView(R.id.rv_child).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.right_iv, R.mipmap.bg_pro_item_ss);
                    }

                }
            });
        }
    }
    private ExcavatorHomeChildAdapter mAdapter;
    /**
     * Each call sets a new LinearLayoutManager using the application context and binds a new
     * adapter to the row's RecyclerView. groupPosition is the value of getPosition when the row
     * was bound.
     */
    private void initAdapter(RecyclerView rvChild,final int groupPosition) {
        ArmsUtils.configRecyclerView(rvChild,new LinearLayoutManager(MyApp.mContext));
        mAdapter = new ExcavatorHomeChildAdapter(null);
        mAdapter.bindToRecyclerView(rvChild);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onChildListener!=null){
                    onChildListener.onChildItem(groupPosition,position);
                }
            }
        });
    }
    /**
     * This stays null until setOnChildListener is called, and child taps are ignored while it is
     * null.
     */
    private OnChildListener onChildListener;

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public interface OnChildListener{
        void onChildItem(int groupPosition,int position);
    }
}
