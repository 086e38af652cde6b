/*
 * Shows one tab's group statistics as a paged tree list with a summary header, and opens an
 * order-detail page when a child row is tapped. Requests are started by onVisible, by the EventBus
 * date-filter event and by the "pro_detail_tab" LiveData. Each of these sets index to 0 and
 * isRefresh to true, then calls the presenter with the current filters. Load-more sends index as
 * the page and sets isRefresh to false. onGroupStatisticsSuccess either replaces list or appends
 * the page to it, takes the next page from isHave and passes the data to initNewData. initNewData
 * rebuilds the tree items in treeAapter, replacing them all or appending only the new page.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.util.DateUtil;
import com.jess.arms.base.BaseNewFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldevel.treerv.adpater.TreeRecyclerAdapter;
import com.daldevel.treerv.adpater.TreeRecyclerType;
import com.daldevel.treerv.adpater.wrapper.HeaderWrapper;
import com.daldevel.treerv.factory.ItemHelperFactory;
import com.daldevel.treerv.item.SimpleTreeItem;
import com.daldevel.treerv.item.TreeItem;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.FragmentFleetBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;
import com.daldevel.zhongZhu.mvp.model.entry.TabTimeBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.FleetAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.daldevel.zhongZhu.mvp.weight.RecyclerViewHeader;
import com.daldevel.zhongZhu.mvp.weight.treeFile.FleetChildItem;
import com.daldevel.zhongZhu.mvp.weight.treeFile.FleetGroupItem;
import com.daldevel.zhongZhu.mvp.weight.treeFile.NullGroupItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter is null until setupFragmentComponent has injected it, which is why every request
 * call is guarded by a null check.
 */
public class FleetFragment extends BaseNewFragment<HomePresenter, FragmentFleetBinding> implements IRequestHelper, HomeContract.View {


    /**
     * Holds the inflated layout so that initView can return the same view each time it is called.
     */
    private View mRootView;
    /**
     * startTime, endTime and naturalMonth are the filters sent with every request; the EventBus
     * handler sets either the date range or the month and clears the other.
     */
    private String startTime = "";
    private String endTime = "";
    private String naturalMonth = "";
    /**
     * Tab code taken from the "tab_pos" argument; it is sent with every request, copied onto each
     * group, and chooses the header labels in initNewData.
     */
    private String mPos = "";
    private String projectId = "";
    private LoadService loadService;

    private RecyclerViewHeader recyclerHeader;

    private RecyclerView recycler;

    private FleetAdapter mAdapter;

    /**
     * Page to request next: reset to 0 for a first-page load, and set to 0 after a response that
     * reports no further page, which makes loadMoreData return early.
     */
    private int index = 0;

    /**
     * All groups shown so far; after a replace-mode response it is the response's own firstGroup
     * list, so later pages are added to that same list.
     */
    private List<GroupStatisticsBean.FirstBean> list = new ArrayList<>();

    /**
     * Holds only the most recently appended page, so that initNewData can build items for just
     * those groups.
     */
    private List<GroupStatisticsBean.FirstBean> listtemp = new ArrayList<>();

    @Override
    public void refreshData() {
        // Only logs; the requests themselves come from onVisible, the filter handlers and
        // loadMoreData.
        Log.d("111111111", "refreshData called");
    }

    @Override
    public void loadMoreData() {
        Log.d("isHave", "loadMoreData() called index "+index);
        // Returning here stops a page-0 request in append mode, which would add the first page to
        // list a second time.
        if (index == 0) {
            return;
        }
        // A hidden tab sends no load-more request.
        if (mPresenter != null && isShow) {
            //加载第几页
            Log.d("isHave", "loadMoreData() called 888888888");
            mPresenter.getGroupStatistics(startTime, endTime, projectId, mPos, naturalMonth, index);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a HomeModule bound to this view and injects mPresenter.
        DaggerHomeComponent.builder().appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent first, because Android
        // throws IllegalStateException when a view that already has a parent is added again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_fleet, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPos = getArguments().getString("tab_pos");
            projectId = getArguments().getString("projectId");
        }
        // Pull-to-refresh is disabled; only load-more is enabled, and the "tab_updown_state"
        // LiveData can turn it off or on later.
        getBinding().srl.setEnableRefresh(false);
        getBinding().srl.setEnableLoadMore(true);
        // The retry action on the empty state shows LoadingCallback and then calls refreshData.
        loadService= setEmptyInfo(getBinding().srl, v -> {
            Log.d("111111111", "111111111333 ");
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        getBinding().srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Cleared before the request so that the response is appended rather than
                // replacing the list.
                isRefresh = false;
                loadMoreData();
                // Ends the footer animation after 500 ms, whether or not a request was sent.
                refreshLayout.finishLoadMore(500);
            }
        });
        initEvent();
        // On first creation listBean is null and list is empty unless a response has already
        // arrived, so this shows the zero-value placeholder item.
        initNewData(listBean);
    }


    /**
     * Each time the tab becomes visible it requests the first page again with the current filters.
     */
    @Override
    public void onVisible() {
        // isShow must be true before any filter or load-more request can go out, and isRefresh
        // makes the response replace the shown items.
        isShow = true;
        index = 0;
        isRefresh = true;
        if (mPresenter != null) {
            mPresenter.getGroupStatistics(startTime, endTime, projectId, mPos, naturalMonth, index);
        }
    }

    @Override
    public void onInvisible() {
        // Filters that change while the tab is hidden are still stored, and the next onVisible
        // request uses them.
        isShow = false;
        Log.d("11111111111", "onInvisible() called " + mPos);
    }


    private boolean isShow = false;


    /**
     * Binds a FleetAdapter to the same rv, using one column and vertical dividers. Its child
     * callback finds the group and plate through list positions, so parentPos must be a valid
     * index into list and childPos a valid index into that group's secondGroup.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(getBinding().rv, new GridLayoutManager(getAct(), 1));
        mAdapter = new FleetAdapter(null);
        mAdapter.bindToRecyclerView(getBinding().rv);
        getBinding().rv.addItemDecoration(new DividerItemDecoration(getAct(), DividerItemDecoration.VERTICAL));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        mAdapter.setOnChildListener(new FleetAdapter.OnChildListener() {
            @Override
            public void onChildItem(int parentPos, int childPos) {
                Log.d("1111111111", "onChildItem() called with: parentPos = [" + parentPos + "], childPos = [" + childPos + "]");
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                bundle.putString("printer", "0");
                bundle.putString("groupId", list.get(parentPos).groupId);
                bundle.putString("carPlateNo", list.get(parentPos).secondGroup.get(childPos).carPlateNo);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("natureMonth", naturalMonth);
                bundle.putString("statistics", mPos);
                bundle.putString("type", "1");
                // type "1" and printer "0" are fixed values, and the same bundle is built by the
                // tree child click in initNewData.
                arouterGoPage("/work/order/detail", bundle);
            }
        });
    }

    /**
     * Last non-null response data, passed to initNewData by initData.
     */
    private GroupStatisticsBean listBean;

    @Override
    public void onGroupStatisticsSuccess(BaseResponse<GroupStatisticsBean> response) {
        // With null data, list and index are left unchanged and initNewData gets a null bean, so
        // no header is built even in replace mode.
        if (response.getData() != null) {
            listBean = response.getData();
            if (isRefresh) {
                list.clear();
                // In replace mode the response's list takes the place of the old one.
                list = response.getData().firstGroup;
            } else {
                // In append mode the page is added to list, and listtemp keeps the page on its own
                // for addItems.
                list.addAll(response.getData().firstGroup);
                listtemp = response.getData().firstGroup;
            }

            // A positive isHave is used as the next page number; for example, isHave 3 makes the
            // next load-more request page 3. Zero or a negative value ends paging.
            if (response.getData().isHave > 0) {
                index = response.getData().isHave;
            } else {
                index = 0;
            }

            // Every group in list is stamped with the tab code, including groups from earlier
            // pages.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).pos = mPos;
                }
            }

            initNewData(response.getData());
        } else {
            initNewData(response.getData());
        }
    }

    @Override
    public void onGroupStatisticsError(NetError error) {
        // Delegates to the default method in HomeContract.View.
        HomeContract.View.super.onGroupStatisticsError(error);
    }


    private TextView dayNumTv;
    private TextView totalCarNumTv;
    private TextView totalBillNumTv;

    /**
     * Runs on every initNewData call and each time sets a two-column grid and the tree adapter on
     * rv.
     */
    private void setHeaderView() {
        recycler = mRootView.findViewById(R.id.rv);
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 2));
        recycler.setAdapter(treeAapter);
    }

    /**
     * SHOW_ALL is the display mode passed to the tree adapter.
     */
    private TreeRecyclerAdapter treeAapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL);

    /**
     * Summary header item, rebuilt on each replace-mode load that has a bean.
     */
    private SimpleTreeItem simpleTreeItem;

    @Subscribe
    public void onEventAccountRecordBtm(EventAccountRecordBtm btm) {
        Log.d("1111111111", "onEventAccountRecordBtm called = [" + btm + "]" + mPos);
        if (btm.getType() == 0) {
            naturalMonth = DateUtil.formatMDates(btm.getNatureMonth());
            startTime = "";
            endTime = "";
        } else {
            startTime = btm.getStartTime();
            endTime = btm.getEndTime();
            // A one-sided range is filled from the given side. For example, when only the end is
            // set, the start copies it and the request covers that single day.
            if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

                startTime = endTime;
            }
            if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {

                endTime = startTime;
            }
            // Expands the dates to full-day bounds; if both dates are empty, only the time parts
            // remain.
            startTime = startTime + " 00:00:00";
            endTime = endTime + " 23:59:59";
            naturalMonth = "";
        }


        // The request restarts from the first page in replace mode.
        index = 0;
        isHeader = true;
        isRefresh = true;
        // A hidden tab sends nothing now; it keeps the new filters, and onVisible requests page 0
        // with them.
        if (mPresenter != null && isShow) {
            //重新加载数据
            mPresenter.getGroupStatistics(startTime, endTime, projectId, mPos, naturalMonth, index);

        }
    }

    /**
     * true means the next response replaces list and all tree items; false means it is appended.
     */
    private boolean isRefresh = true;
    private boolean isHeader = true;

    private void initEvent() {
        // The observer is tied to this fragment's lifecycle. It copies the three filters exactly
        // as sent, with no time suffix added, unlike the EventBus handler.
        LiveDataBus.get().with("pro_detail_tab", TabTimeBean.class).observe(this, new Observer<TabTimeBean>() {
            @Override
            public void onChanged(TabTimeBean tabTimeBean) {
                //加载第一页数据
                endTime = tabTimeBean.endTime;
                startTime = tabTimeBean.startTime;
                naturalMonth = tabTimeBean.naturalMonth;
                index = 0;
                isHeader = true;
                isRefresh = true;
                if (mPresenter != null && isShow) {
                    mPresenter.getGroupStatistics(startTime, endTime, projectId, mPos, naturalMonth, index);

                }

            }
        });
        LiveDataBus.get().with("tab_updown_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("111111111", "b " + aBoolean);
                // Lets another component turn load-more on or off for this tab.
                getBinding().srl.setEnableLoadMore(aBoolean);
            }
        });
    }

    /**
     * Builds the tree items. There is a summary header on replace-mode loads (isRefresh) with a
     * non-null bean, then either the group items or, for an empty list, a single placeholder with
     * zero totals.
     */
    private void initNewData(GroupStatisticsBean bean) {


        // The layout manager and adapter are set again before the item list is rebuilt.
        setHeaderView();

        //刷新下拉数据

        List<TreeItem> data = new ArrayList<>();

        // The header is created on every replace-mode load that has a bean to bind. Append mode
        // keeps the header already shown.
        if (list != null && list.size() > 0 && isRefresh && bean != null) {
            // Binds the bean's totals into the header. Tab codes 2, 4, 5, 6, 8 and 9 show the name
            // row with their own label, code 7 hides the name and count, code 9 hides mid_ll and
            // shows carTotal in the first slot, and other codes keep the layout defaults.
            simpleTreeItem = new SimpleTreeItem(R.layout.rv_header).onItemBind(holder -> {
                holder.setText(R.id.day_num_tv, bean.groupCount);
                holder.setText(R.id.total_car_num_tv, bean.carTotal);
                holder.setText(R.id.total_bill_count_tv, bean.orderTotal);
                TextView day_name = holder.getView(R.id.day_num_name_tv);
                // mPos must not be null here, because equals is called on it.
                if (mPos.equals("2")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "车队数：");
                }
                if (mPos.equals("4")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "渣土场数：");
                }
                if (mPos.equals("5")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "土类型数：");
                    day_name.setText("土类型数：");
                }
                if (mPos.equals("6")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "区域数：");
                    day_name.setText("区域数：");
                }
                if (mPos.equals("7")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.GONE);
                    holder.setText(R.id.day_num_name_tv, "总方数：");
                    day_name.setText("总方数：");
                    day_name.setVisibility(View.GONE);
                    holder.setText(R.id.day_num_tv, bean.groupCountStr);
                    holder.itemView.findViewById(R.id.day_num_tv).setVisibility(View.GONE);
                }
                if (mPos.equals("8")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "签卡员数：");
                }
                if (mPos.equals("9")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mid_ll).setVisibility(View.GONE);
                    holder.setText(R.id.day_num_tv, bean.carTotal);
                    holder.setText(R.id.day_num_name_tv, "车辆数：");
                }
            }).onItemClick(holder -> {
            }).setTreeOffset(new Rect(0, 10, 0, -5));
            data.add(simpleTreeItem);
            isHeader = false;
        }
        // Replace mode puts the header and all groups in place of the current items. Append mode
        // builds items only from listtemp and adds them after the items already shown.
        if (list != null && list.size() != 0) {
            if (isRefresh) {
                data.addAll(ItemHelperFactory.createItems(list, FleetGroupItem.class, null));
                treeAapter.getItemManager().replaceAllItem(data);
            } else {
                data.addAll(ItemHelperFactory.createItems(listtemp, FleetGroupItem.class, null));
                treeAapter.getItemManager().addItems(data);
            }
        } else {
            List<String> titles = new ArrayList<>();
            titles.add(mPos);
            // Placeholder for an empty or null list, using the same label rules with every value
            // set to "0"; it always replaces all items.
            data.add(new NullGroupItem().onItemBind(holder -> {
                holder.setText(R.id.day_num_tv, "0");
                holder.setText(R.id.total_car_num_tv, "0");
                holder.setText(R.id.total_bill_count_tv, "0");
                TextView day_name = holder.getView(R.id.day_num_name_tv);
                if (mPos.equals("2")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "车队数：");
                }
                if (mPos.equals("4")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "渣土场数：");
                }
                if (mPos.equals("5")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "土类型数：");
                    day_name.setText("土类型数：");
                }
                if (mPos.equals("6")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "区域数：");
                    day_name.setText("区域数：");
                }
                if (mPos.equals("7")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.GONE);
                    holder.setText(R.id.day_num_name_tv, "总方数：");
                    day_name.setText("总方数：");
                    day_name.setVisibility(View.GONE);
                    holder.setText(R.id.day_num_tv, "0");
                    holder.itemView.findViewById(R.id.day_num_tv).setVisibility(View.GONE);
                }
                if (mPos.equals("8")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.setText(R.id.day_num_name_tv, "签卡员数：");
                }
                if (mPos.equals("9")) {
                    holder.itemView.findViewById(R.id.day_num_name_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mid_ll).setVisibility(View.GONE);
                    holder.setText(R.id.day_num_tv, "0");
                    holder.setText(R.id.day_num_name_tv, "车辆数：");
                }
            }));
            treeAapter.getItemManager().replaceAllItem(data);
        }
        // Set on every rebuild, replacing the previous listener.
        treeAapter.setOnItemClickListener((holder, position) -> {
            Log.d("11111111", "initNewData() called position" + position);
            TreeItem item = treeAapter.getData(position);
            if (item != null) {

                if (item.getData() != null) {

                    // A group item with no children is expanded and given its own group data
                    // again.
                    if (item instanceof FleetGroupItem) {//完成一级组赋值
                        FleetGroupItem parentItem = (FleetGroupItem) item;
                        if (parentItem.getChild() == null || parentItem.getChild().isEmpty()) {
                            //展开全部的状态
                            parentItem.setExpand(true);//需要展开全部的
                            parentItem.setData(parentItem.getData());

                        }
                    }
                    if (item instanceof FleetChildItem) {//二级条目跳转详情
                        // The child's data is expected to be a SecondBean, and groupId is read
                        // from that bean instead of by list position.
                        GroupStatisticsBean.FirstBean.SecondBean bean2 = (GroupStatisticsBean.FirstBean.SecondBean) item.getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        bundle.putString("printer", "0");
                        bundle.putString("groupId", bean2.groupId);
                        bundle.putString("carPlateNo", bean2.carPlateNo);
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                        bundle.putString("natureMonth", naturalMonth);
                        bundle.putString("statistics", mPos);
                        bundle.putString("type", "1");

                        arouterGoPage("/work/order/detail", bundle);
                    }
                }

            }

        });
        // Both branches show the success state, so an empty result still shows the placeholder
        // item rather than an empty page.
        if (list != null && list.size() > 0)
            loadService.showSuccess();
        else loadService.showSuccess();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Adds five centred TextViews, each 320 pixels tall, labelled with the text "headView"
     * followed by a number from 0 to 4.
     */
    private void addHeadView(HeaderWrapper headerWrapper) {
        TextView tv;
        for (int i = 0; i < 5; i++) {
            tv = new TextView(getAct());
            tv.setText("headView" + i);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    320));
            headerWrapper.addHeaderView(tv);
        }
    }
}
