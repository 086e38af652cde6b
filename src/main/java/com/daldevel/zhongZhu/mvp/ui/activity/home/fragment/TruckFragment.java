/*
 * Shows grouped statistics for a project as header totals plus an expandable tree of groups,
 * reloading whenever filters or visibility change. Every request goes through the injected
 * presenter's getGroupStatistics with the current startTime, endTime, projectId, "1", naturalMonth
 * and page index, and the result returns in onGroupStatisticsSuccess or onGroupStatisticsError.
 * Shared fields carry state between those calls: index is the page cursor, isRefresh chooses
 * between replacing and appending, and list holds every group shown so far. Filters come from the
 * fragment arguments, an EventBus event and the "pro_detail_tab" LiveDataBus channel, and clicking
 * a child row opens a detail page with those same filters.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.util.DateUtil;
import com.jess.arms.base.BaseNewFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldevel.treerv.adpater.TreeRecyclerAdapter;
import com.daldevel.treerv.adpater.TreeRecyclerType;
import com.daldevel.treerv.factory.ItemHelperFactory;
import com.daldevel.treerv.item.TreeItem;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.FragmentTruckBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;
import com.daldevel.zhongZhu.mvp.model.entry.TabTimeBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.daldevel.zhongZhu.mvp.weight.RecyclerViewHeader;
import com.daldevel.zhongZhu.mvp.weight.treeFile.ClickLoadChildItem;
import com.daldevel.zhongZhu.mvp.weight.treeFile.ClickLoadGroupItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 运单
 */
public class TruckFragment extends BaseNewFragment<HomePresenter, FragmentTruckBinding> implements IRequestHelper, HomeContract.View {

    /**
     * Header totals; they are looked up again from the binding on every successful response.
     */
    private TextView dayNumTv;
    private TextView totalCarNumTv;
    private TextView totalBillNumTv;

    /**
     * The three filters start empty and are overwritten from the arguments in initData; the
     * EventBus handler clears the range when a month is chosen and clears the month when a range
     * is chosen.
     */
    private String startTime = "";
    private String endTime = "";
    private String naturalMonth = "";
    private RecyclerView recycler;
    /**
     * Tab position from the arguments, passed on unchanged as "statistics" to the detail page.
     */
    private String mPos = "";
    private String projectId = "";
    /**
     * Page cursor sent with every request: 0 asks for the first page and, in loadMoreData, also
     * means no further page exists; otherwise it holds the last response's isHave.
     */
    private int index = 0;
    /**
     * listtemp holds only the most recently appended page, so new tree items can be built without
     * rebuilding the groups already in list.
     */
    private List<GroupStatisticsBean.FirstBean> list = new ArrayList<>();
    private List<GroupStatisticsBean.FirstBean> listtemp = new ArrayList<>();
    private TreeRecyclerAdapter treeAapter;
    private RecyclerViewHeader recyclerHeader;
    private boolean isRefresh = true;
    private LoadService loadService;
    /**
     * Set by onVisible and onInvisible; filter changes request data only while it is true, and
     * otherwise the next onVisible reloads with the stored filters.
     */
    private boolean isShow;

    public TruckFragment() {
        // The adapter is created here so it already exists when setHeaderView attaches it to the
        // RecyclerView.
        treeAapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refreshData() {
        Log.d("111111", "refreshData");
        // Index 0 with isRefresh true makes the response replace the list rather than extend it.
        index = 0;
        isRefresh = true;
        if (mPresenter != null) {
            mPresenter.getGroupStatistics(startTime, endTime, projectId, "1", naturalMonth, index);
        }
    }

    /**
     * 上拉加载更多，无更多分页时不请求
     */
    @Override
    public void loadMoreData() {
        if (index == 0) {
            return;
        }
        if (mPresenter != null) {
            Log.d("isHave", "loadMoreData() called 888888888");
            mPresenter.getGroupStatistics(startTime, endTime, projectId, "1", naturalMonth, index);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the HomeModule view; inject fills
        // mPresenter through the generated members injector.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * The inflated root is cached so a recreated view reuses the same hierarchy.
     */
    private View mRootView;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (null == mRootView)
            mRootView = layoutInflater.inflate(R.layout.fragment_truck, viewGroup, false);
        else {
            // A reused root must leave its old parent first, because Android throws
            // IllegalStateException when a view that already has a parent is added to another
            // container.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        }
        // Runs on every initView, so the RecyclerView and header are bound again even when the
        // root view is reused.
        setHeaderView();
        return mRootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so any absent argument replaces its
            // empty default with null.
            mPos = getArguments().getString("tab_pos");
            projectId = getArguments().getString("projectId");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            naturalMonth = getArguments().getString("naturalMonth");
        }
        initEvent();
        // Both gestures start disabled; load more is switched on only by the "tab_updown_state"
        // channel, and setData switches it off again when a response has no groups.
        getBinding().srl.setEnableRefresh(false);
        getBinding().srl.setEnableLoadMore(false);
        // Retry from the empty page shows the loading state and reloads the first page.
        loadService = setEmptyInfo(getBinding().srl, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        getBinding().srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // From here on responses are appended until the next first-page request (retry,
                // onVisible, a date or "pro_detail_tab" filter) sets isRefresh back to true.
                isRefresh = false;
                loadMoreData();
                // Ends the load-more indicator after 500 ms, whether or not the response has
                // arrived.
                refreshlayout.finishLoadMore(500);
            }
        });
        if (mPresenter != null) {
            // First request: index is 0 and isRefresh starts true, so the response replaces the
            // list.
            mPresenter.getGroupStatistics(startTime, endTime, projectId, "1", naturalMonth, index);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onVisible() {
        // Each time the fragment becomes visible it reloads page one with the stored filters.
        isShow = true;
        index = 0;
        isRefresh = true;
        if (mPresenter != null) {
            mPresenter.getGroupStatistics(startTime, endTime, projectId, "1", naturalMonth, index);
        }
    }

    @Override
    public void onInvisible() {
        isShow = false;
    }

    @Override
    public void onGroupStatisticsSuccess(BaseResponse<GroupStatisticsBean> o) {
        // A response without data leaves the list and header as they were; loadService then shows
        // the list if it has groups, otherwise the empty page.
        if (o.getData() != null) {
            if (isRefresh) {
                list = o.getData().firstGroup;
            } else {
                listtemp = o.getData().firstGroup;
                list.addAll(o.getData().firstGroup);
            }
            // Overload resolution picks the private setData(GroupStatisticsBean) because it is
            // more specific, not the empty setData(Object).
            setData(o.getData());
            initNewData();

            // Example: isHave 2 makes the next load-more send index 2, while 0 or a negative value
            // resets index to 0 so loadMoreData stops requesting.
            if (o.getData().isHave > 0) {
                index = o.getData().isHave;
            } else {
                index = 0;
            }
            Log.d("111111", "333333");

            // When data is present the content page is shown even with no groups, and noneLl,
            // toggled in setData, then shows the empty state.
            if (list != null && list.size() > 0) {
                loadService.showSuccess();
            } else {
                loadService.showSuccess();
            }
        } else {
            if (list != null && list.size() > 0) {
                loadService.showSuccess();
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void onGroupStatisticsError(NetError error) {
        // Runs the interface's default error handling first; a list that already shows groups
        // stays visible after a failure.
        HomeContract.View.super.onGroupStatisticsError(error);
        if (list == null || list.size() == 0) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    private void setHeaderView() {
        recycler = mRootView.findViewById(R.id.rv);
        recycler.setLayoutManager(new LinearLayoutManager(getAct()));
        recycler.setAdapter(treeAapter);
        recyclerHeader = mRootView.findViewById(R.id.header);
        recyclerHeader.attachTo(recycler);
    }

    private void setData(GroupStatisticsBean data) {
        //处理统计组数
        dayNumTv = getBinding().header.findViewById(R.id.day_num_tv);
        totalCarNumTv = getBinding().header.findViewById(R.id.total_car_num_tv);
        totalBillNumTv = getBinding().header.findViewById(R.id.total_bill_count_tv);

        // These three values are passed straight to setText.
        dayNumTv.setText(data.groupCount);
        totalCarNumTv.setText(data.carTotal);
        totalBillNumTv.setText(data.orderTotal);
        // A page with no groups shows noneLl, hides the header and turns load more off.
        if (data.firstGroup == null || data.firstGroup.size() == 0) {
            getBinding().noneLl.setVisibility(View.VISIBLE);
            getBinding().header.setVisibility(View.GONE);
            getBinding().srl.setEnableLoadMore(false);
        } else {
            getBinding().noneLl.setVisibility(View.GONE);
            getBinding().header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the EventBus filter event: type 0 selects a natural month, formatted by DateUtil,
     * and any other type selects a date range.
     */
    @Subscribe
    public void onEventAccountRecordBtm(EventAccountRecordBtm event) {
        if (event != null) {
            if (event.getType() == 0) {
                naturalMonth = DateUtil.formatMDates(event.getNatureMonth());
                startTime = "";
                endTime = "";
            } else {
                startTime = event.getStartTime();
                endTime = event.getEndTime();
                // 只选了一端日期时，用另一端补齐
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // Example: if only an end date D is chosen, start becomes D and the range runs
                    // from "D 00:00:00" to "D 23:59:59", covering one whole day.
                    startTime = endTime;
                }
                if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    endTime = startTime;
                }
                startTime = startTime + " 00:00:00";
                endTime = endTime + " 23:59:59";
                naturalMonth = "";
            }
            index = 0;
            isRefresh = true;
            // Filter state is always stored, but the request is sent only while the fragment is
            // visible.
            if (mPresenter != null && isShow) {
                mPresenter.getGroupStatistics(startTime, endTime, projectId, "1", naturalMonth, index);
            }
        }
    }

    private void initEvent() {
        // This observer is tied to the fragment's lifecycle and takes all three filter values
        // exactly as given, without padding the times.
        LiveDataBus.get().with("pro_detail_tab", TabTimeBean.class).observe(this, new Observer<TabTimeBean>() {
            @Override
            public void onChanged(TabTimeBean tabTimeBean) {
                endTime = tabTimeBean.endTime;
                startTime = tabTimeBean.startTime;
                naturalMonth = tabTimeBean.naturalMonth;
                index = 0;
                isRefresh = true;
                if (mPresenter != null && isShow) {
                    mPresenter.getGroupStatistics(startTime, endTime, projectId, "1", naturalMonth, index);
                }
            }
        });
        LiveDataBus.get().with("tab_updown_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Another part of the screen decides whether load more is allowed by posting a
                // Boolean on this channel.
                getBinding().srl.setEnableLoadMore(aBoolean);
            }
        });
    }

    /**
     * data generator
     */
    private void initNewData() {
        // A response whose firstGroup is null leaves the tree unchanged.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Every group's isShow flag is set to true before tree items are built from it.
            list.get(i).isShow = true;
        }
        List<TreeItem> groupCategoryList = new ArrayList<>();
        // On refresh, all adapter items are replaced by items built from the whole list; on
        // append, only items for listtemp are added, so existing items are not rebuilt.
        if (isRefresh) {
            groupCategoryList.clear();
            List<TreeItem> all = ItemHelperFactory.createItems(list, ClickLoadGroupItem.class, null);
            treeAapter.getItemManager().replaceAllItem(all);
        } else {
            groupCategoryList.addAll(ItemHelperFactory.createItems(listtemp, ClickLoadGroupItem.class, null));
            treeAapter.getItemManager().addItems(groupCategoryList);

        }


        // The listener is set again after every response, each time with the same behaviour.
        treeAapter.setOnItemClickListener((holder, position) -> {
            TreeItem data = treeAapter.getData(position);
            if (data == null || data.getData() == null) return;
            if (data instanceof ClickLoadGroupItem) {
                ClickLoadGroupItem item = (ClickLoadGroupItem) data;
                // Only a group whose child list is null or empty is expanded here, by marking it
                // expanded and setting its own data again.
                if (item.getChild() == null || item.getChild().isEmpty()) {
                    item.setExpand(true);
                    item.setData(item.getData());
                }
            }
            if (data instanceof ClickLoadChildItem) {
                // A child row carries a SecondBean; its groupId and plate number go to the detail
                // route together with the current filters and tab position.
                GroupStatisticsBean.FirstBean.SecondBean data1 = (GroupStatisticsBean.FirstBean.SecondBean) data.getData();
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                bundle.putString("printer", "0");
                bundle.putString("groupId", data1.groupId);
                bundle.putString("carPlateNo", data1.carPlateNo);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("natureMonth", naturalMonth);
                bundle.putString("statistics", mPos);
                bundle.putString("type", "1");
                arouterGoPage("/work/order/detail", bundle);
            }
        });
    }


}
