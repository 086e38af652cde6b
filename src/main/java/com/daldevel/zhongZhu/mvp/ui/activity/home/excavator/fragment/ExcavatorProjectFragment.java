/*
 * Shows an excavator project's summary figures and a grouped, collapsible list of its records for
 * one chosen project and time window, with pull-to-refresh and load-more paging. Startup asks the
 * presenter for the project list, and the first project's id then drives refreshData. Results
 * arrive in onQueryExcavatorProjectListSuccess, which fills the header numbers and appends groups
 * to groupListBeanList, the list the NoFooterAdapter is given. The window lives in startTime,
 * endTime and naturalMonth, picked by chooseNature; the filter event and the project picker
 * rewrite these fields and call refreshData, while index carries the paging cursor from each
 * response into loadMoreData.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorProjectWaterBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectAllBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.model.event.EventTHours;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorProjectAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemWorkListTitleAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.NoFooterAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.weight.PopBillType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:挖机项目
 */
public class ExcavatorProjectFragment extends BaseFragment<HomePresenter> implements HomeContract.View, IRequestHelper {

    @BindView(R.id.ft_wa_name_ll)
    LinearLayout mNameLl;

    @BindView(R.id.ft_wa_name_tv)
    TextView mNameTv;

    @BindView(R.id.ft_wa_time_tv)
    TextView mTimeTv;

    @BindView(R.id.ft_wa_in_tv)
    TextView mInTv;

    @BindView(R.id.ft_wa_install_tv)
    TextView mInstallTv;

    @BindView(R.id.ft_wa_duration_tv)
    TextView mDurationTv;

    @BindView(R.id.ft_wa_duration_ll)
    LinearLayout mDurationLl;

    @BindView(R.id.ft_wa_refresh_rl)
    SmartRefreshLayout mRefreshRl;

    @BindView(R.id.ft_wa_list_rv)
    RecyclerView mListLv;

    @BindView(R.id.ft_wa_search_ll)
    LinearLayout mSearchLl;

    @BindView(R.id.sticky_layout)
    StickyHeaderLayout mStickLy;

    /**
     * Groups gathered across all loaded pages; refreshData empties it and each successful response
     * appends to it.
     */
    private List<ExcavatorProjectWaterBean.GroupListBean> groupListBeanList;
    private ExcavatorProjectAdapter excavatorProjectAdapter;
    private View mRootView;
    private LoadService loadService;
    /**
     * Projects from the last project-list response; the picker dialog shows them and reads the
     * tapped entry by position.
     */
    private List<ProjectAllBean> projectListBean;
    /**
     * Starts null and is set from the first project, then from the picker; it is sent with every
     * list request.
     */
    private String projectId;
    private String endTime;
    private String startTime;
    private String naturalMonth = "";
    /**
     * Paging cursor: refreshData resets it to 0 and each response with a nonzero getIsHave
     * replaces it, so loadMoreData asks for the page after the last one received.
     */
    private int index = 0;
    private int size = 5;
    private boolean isRefresh = true;
    private RecordTimeParam timeParam;
    /**
     * Starts at 1, so the first requests use today's date range; onEventAccountRecordBtm sets it
     * from the event type, where 0 selects natural-month mode.
     */
    private int chooseNature = 1;//选择得时间类型
    /**
     * Position of the chosen project in the picker; it is handed to setPos each time the dialog
     * opens, so the last choice carries over.
     */
    private int pos = 0;
    /**
     * Last list response, or null before the first one; load-more reads its getIsHave to decide
     * whether another page exists.
     */
    private ExcavatorProjectWaterBean excavatorProjectWaterBean;
    private NoFooterAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps one root view across view recreations; a reused root is first detached from its
        // old parent, because Android refuses to add a view that still has a parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_excavator_project, container, false);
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
        // Created first because showBillPop hands this object to the filter popup.
        timeParam = new RecordTimeParam();
        // Wraps the sticky list in a load/empty/error page; retrying shows the loading state and
        // reloads the first page.
        loadService = setEmptyInfo(mStickLy, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // The refresh spinner closes at once rather than waiting for the response, and load-more
        // is enabled again for the fresh first page.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
            mRefreshRl.setEnableLoadMore(true);
        });
        mRefreshRl.setEnableLoadMore(true);
        mRefreshRl.setOnLoadMoreListener(refreshLayout -> {
            // With no response yet, or getIsHave equal to 0, there is no further page, so the
            // footer switches to its no-more-data state without a request.
            if (excavatorProjectWaterBean == null || excavatorProjectWaterBean.getIsHave() == 0) {
                mRefreshRl.finishLoadMoreWithNoMoreData();
                return;
            }
            showProgressDialog("加载中。。。");
            // Closes the load-more footer after 1500 ms whatever the request returns; the progress
            // dialog is closed by the success and error callbacks.
            mRefreshRl.finishLoadMore(1500);
            loadMoreData();
        });
        // All date fields start at today as yyyy-MM-dd; refreshData later turns endTime into end
        // of day, e.g. "yyyy-MM-dd" becomes "yyyy-MM-dd 23:59:59".
        mTimeTv.setText(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));
        startTime = DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd");
        endTime = DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd");
        timeParam.setBegin(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));
        timeParam.setEnd(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));
        // The list request waits for onQueryProjectListSuccess, because projectId is still null
        // here.
        mPresenter.getQueryProjectList();
        // throttleFirst drops repeat taps within 500 ms, and bindToLifecycle disposes the
        // subscription with the fragment.
        RxView.clicks(mNameLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    showBtmCarDialog();
                });
        //账单搜索
        RxView.clicks(mSearchLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    showBillPop();
                });
        // Opens the crew page with type "2" plus the current project and time filter, so that page
        // sees the same selection.
        RxView.clicks(mDurationLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("projectId", projectId);
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("naturalMonth", naturalMonth);
                    arouterGoPage("/stage/crewActivity", bundle);
                });
        // groupListBeanList and adapter are created here; refreshData and the list callbacks
        // depend on both.
        initAdapter();
    }

    private void initAdapter() {
        groupListBeanList = new ArrayList<>();
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getContext()));
        adapter = new NoFooterAdapter(getAct(), null);

        // groupListBeanList is indexed by the adapter's group position, so both must hold the same
        // groups in the same order.
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            // 展开或收起点击的分组
            NoFooterAdapter adapters = (NoFooterAdapter) adapter;
            if (adapters.isExpand(groupPosition)) {
                groupListBeanList.get(groupPosition).setRound(180);
                adapters.collapseGroup(groupPosition);
            } else {
                groupListBeanList.get(groupPosition).setRound(0);
                adapters.expandGroup(groupPosition);
            }
        });
        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {

        });

        mListLv.setAdapter(adapter);
    }

    @Override
    public void onQueryExcavatorProjectListError(NetError error) {
        // Also closes the progress dialog opened by load-more or the project picker; the error
        // page's retry runs refreshData.
        closeProgressNowDialog();
        toast(error.getMsg());
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryExcavatorProjectListSuccess(BaseResponse<ExcavatorProjectWaterBean> data) {
        closeProgressNowDialog();
        // Stored even when null, so that a null response makes the next load-more report no more
        // data.
        excavatorProjectWaterBean = data.getData();
        if (data.getData() != null) {
            // An empty entry count shows as "0"; the install count and hours are shown as
            // returned.
            if (!TextUtils.isEmpty(data.getData().getEntryExcavator())) {
                mInTv.setText(data.getData().getEntryExcavator() + "");
            } else {
                mInTv.setText("0");
            }
            mInstallTv.setText(data.getData().getLoadOrder() + "");
            mDurationTv.setText(NumberUtil.getNum(data.getData().getWorkHourTime()));
            // Appends this page; isRefresh tells setGroups whether the request was a refresh or a
            // load-more.
            groupListBeanList.addAll(excavatorProjectWaterBean.getGroupList());
            adapter.setGroups(groupListBeanList, isRefresh);
            // A zero getIsHave leaves index unchanged; e.g. getIsHave 2 sets index to 2, and the
            // next loadMoreData sends index 2.
            if (excavatorProjectWaterBean.getIsHave() != 0) {
                index = excavatorProjectWaterBean.getIsHave();
            }
            // The empty page appears only when the adapter has no items at all after this page is
            // added.
            if (adapter.getItemCount() > 0) {
                loadService.showSuccess();
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void onQueryProjectListError(NetError error) {
        // Only a toast: projectId stays as it was and no list request follows.
        toast(error.getMsg());
    }

    @Override
    public void onQueryProjectListSuccess(BaseResponse<List<ProjectAllBean>> data) {
        projectListBean = data.getData();
        // A null or empty project list leaves the name, projectId and the record list untouched.
        if (data.getData() != null && data.getData().size() > 0) {
            mNameTv.setText(projectListBean.get(0).getName());
            projectId = projectListBean.get(0).getId();
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // Starts again from page zero: the group list is emptied and index reset before the
        // request is built.
        isRefresh = true;
        groupListBeanList.clear();
        index = 0;
        if (chooseNature == 1) {
            // The endsWith check adds the end-of-day suffix only once, so repeated refreshes keep
            // "yyyy-MM-dd 23:59:59" instead of stacking suffixes.
            if (endTime == null || !endTime.endsWith(" 23:59:59")) {
                endTime = endTime + " 23:59:59";
            }
            startTime = DateUtil.formatMDateL(startTime);
            naturalMonth = null;
        } else {
            endTime = null;
            startTime = null;
        }
        mPresenter.getQueryExcavatorProjectList(StringMapper.newMap("projectId", projectId)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("index", index)
                .put("naturalMonth", naturalMonth)
                .toString());
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        // Reuses the times as refreshData last rewrote them, plus the index from the latest
        // response.
        mPresenter.getQueryExcavatorProjectList(StringMapper.newMap("projectId", projectId)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("index", index)
                .put("naturalMonth", naturalMonth)
                .toString());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 呼出搜索模式
     */
    private void showBillPop() {
        // The 5 matches the chooseType that onEventAccountRecordBtm accepts, so only this popup's
        // result changes this list.
        PopBillType popAccountBill = new PopBillType(getAct(), timeParam, 5);
        new XPopup.Builder(getAct())
                .autoDismiss(true)
                .enableDrag(false)
                .hasShadowBg(true)
                .autoOpenSoftInput(false)
                .asCustom(popAccountBill)
                .show();
    }

    /**
     * 筛选后通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountRecordBtm(EventAccountRecordBtm eventAccountRecordBtm) {
        // Events with any other chooseType are ignored.
        if (eventAccountRecordBtm != null && eventAccountRecordBtm.getChooseType() == 5) {
            chooseNature = eventAccountRecordBtm.getType();
            if (eventAccountRecordBtm.getType() == 0) {
                //按自然月
                naturalMonth = DateUtil.formatMDates(eventAccountRecordBtm.getNatureMonth());
                mTimeTv.setText(naturalMonth);
                startTime = null;
                endTime = null;

            } else {
                // A filter with only one date becomes a single-day range on that date.
                if (!TextUtils.isEmpty(eventAccountRecordBtm.getStartTime()) && TextUtils.isEmpty(eventAccountRecordBtm.getEndTime())) {
                    startTime = eventAccountRecordBtm.getStartTime();
                    endTime = eventAccountRecordBtm.getStartTime();
                } else if (TextUtils.isEmpty(eventAccountRecordBtm.getStartTime()) && !TextUtils.isEmpty(eventAccountRecordBtm.getEndTime())) {
                    startTime = eventAccountRecordBtm.getEndTime();
                    endTime = eventAccountRecordBtm.getEndTime();
                } else {
                    // When both dates are given they are compared as yyyy-MM-dd and put in order,
                    // e.g. a start on day 10 and an end on day 3 give a range from day 3 to day
                    // 10.
                    if (DateUtil.getStringToDate(eventAccountRecordBtm.getStartTime(), "yyyy-MM-dd") > DateUtil.getStringToDate(eventAccountRecordBtm.getEndTime(), "yyyy-MM-dd")) {
                        endTime = eventAccountRecordBtm.getStartTime();
                        startTime = eventAccountRecordBtm.getEndTime();
                    } else {
                        startTime = eventAccountRecordBtm.getStartTime();
                        endTime = eventAccountRecordBtm.getEndTime();
                    }
                }
                mTimeTv.setText(startTime + "-" + endTime);
                naturalMonth = null;
            }

            // The popup's own state is kept, so the next showBillPop opens with the filter just
            // applied.
            timeParam = GsonUtil.Str2Bean(eventAccountRecordBtm.getTimeParam(), RecordTimeParam.class);
            refreshData();
            adapter.clear();
        }
    }

    /**
     * 项目列表选择
     */
    private void showBtmCarDialog() {
        // Bottom-anchored, full-width dialog listing projectListBean; it can be dismissed by
        // tapping outside it or on the close icon.
        Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(getAct());
        View contentView = inflater.inflate(R.layout.dialog_car_num, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        RecyclerView carList = dialog.findViewById(R.id.dialog_num_list_lv);
        ArmsUtils.configRecyclerView(carList, new LinearLayoutManager(getAct()));
        ItemWorkListTitleAdapter itemWorkListTitleAdapter = new ItemWorkListTitleAdapter(null, 2);
        carList.setAdapter(itemWorkListTitleAdapter);
        itemWorkListTitleAdapter.setPos(pos);
        itemWorkListTitleAdapter.setNewData(projectListBean);
        // Picking a project records its position, switches projectId, reloads from page zero with
        // a progress dialog that the list callbacks close, clears the visible list and closes the
        // dialog.
        itemWorkListTitleAdapter.setOnItemClickListener((co, view, posChild) -> {
            pos = posChild;
            itemWorkListTitleAdapter.notifyDataSetChanged();
            mNameTv.setText(projectListBean.get(posChild).getName());
            projectId = projectListBean.get(posChild).getId();
            refreshData();
            showProgressDialog("加载中。。。");
            adapter.clear();
            dialog.cancel();
        });
        View diaClose = dialog.findViewById(R.id.dialog_num_close_iv);
        diaClose.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTHours(EventTHours eventTHours) {
        // Any such event reloads the first page with the current project and filter.
        refreshData();
    }
}
