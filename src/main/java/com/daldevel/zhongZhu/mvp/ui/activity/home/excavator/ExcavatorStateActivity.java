/*
 * Shows one excavator's current status and a paged, grouped list of its work records for a chosen
 * day range or natural month. initData reads the excavator from a JSON intent extra and wires the
 * title toggle, list adapter, pull-to-refresh and click streams, then calls refreshData. The
 * presenter answers through onQueryExcavatorDetailListSuccess, which fills the header counters and
 * appends groups to groupListBeanList. The server's isHave value serves both as the has-more flag
 * and as the next index for loadMoreData. Filter changes arrive as an EventAccountRecordBtm event,
 * which rewrites the time fields and restarts from index 0.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.AppUtil;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorManageListBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.model.event.EventTHours;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorProjectAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorStateHeaderAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.weight.PopBillType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 挖机状态-挖机详情页面
 */
public class ExcavatorStateActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {


    /**
     * Builds the home component with this activity as the view and injects it, which supplies the
     * mPresenter that every request below goes through.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_excavator_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps this instance in the static field so the permission helper in addPermissions has a
        // FragmentActivity to run on; onDestroy clears it.
        activity = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.white_c)
                .statusBarDarkFont(true, 0.3f)
                .fitsSystemWindows(true)
                .init();
        // Wraps the sticky list in a load-state holder whose retry action shows the loading view
        // and reloads page one; loadService is only read inside the lambda when retry fires, after
        // this assignment has completed.
        loadService = setEmptyInfo(mDetailSH, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        timeParam = new RecordTimeParam();
        projectId = getIntent().getStringExtra("projectId");
        // The excavator summary passed in as JSON; init(), the request maps and the crew page all
        // read its id or code, so it must be parsed before init() and refreshData() run.
        loadOrderListBean = GsonUtil.Str2Bean(getIntent().getStringExtra("excavatorBean"), ExcavatorManageListBean.LoadOrderListBean.class);

        // init() needs loadOrderListBean for the title, and initAdapter() creates
        // groupListBeanList, which the refreshData() call at the end clears and the success
        // callback fills.
        init();
        initAdapter();

        // A pull reloads page one and closes the refresh indicator at once instead of waiting for
        // the response, then turns load-more back on.
        mRefreshRl.setOnRefreshListener((refreshLayout) -> {
            refreshData();
            refreshLayout.finishRefresh();
            mRefreshRl.setEnableLoadMore(true);
        });
        mRefreshRl.setEnableLoadMore(true);
        mRefreshRl.setOnLoadMoreListener(refreshLayout -> {
            // No detail has loaded yet, so there is no paging state to continue from.
            if (excavatorDetailBean == null) {
                refreshLayout.finishLoadMore();
            } else if (excavatorDetailBean.getIsHave() == 0) {
                mRefreshRl.finishLoadMoreWithNoMoreData();
            } else {
                showProgressDialog("加载中。。。");
                // The load-more footer closes after 1500 ms whatever the response does; the
                // progress dialog is closed by the success or error callback.
                refreshLayout.finishLoadMore(1500);
                loadMoreData();
            }
        });

        // The default filter is today: startTime gets a midnight suffix here, while endTime stays
        // a bare yyyy-MM-dd date so refreshData can add the end-of-day time to it.
        mTimeTv.setText(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));
        startTime  = DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd") + " 00:00:00";
        endTime  = DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd");

        // timeParam seeds the filter popup with today as both begin and end.
        timeParam.setBegin(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));
        timeParam.setEnd(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));

        // throttleFirst drops repeat taps within 500 ms, and the lifecycle binding ends the
        // subscription together with the activity.
        RxView.clicks(mContactTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> addPermissions());

        RxView.clicks(mSearchLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    showBillPop();
                });

        RxView.clicks(mInstallLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    // The crew page receives the excavator id under the key projectId, along with
                    // the current filter values and type 1.
                    bundle.putString("projectId", loadOrderListBean.getExcavatorId());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("naturalMonth", naturalMonth);
                    arouterGoPage("/stage/crewActivity", bundle);
                });

        refreshData();
    }

    /**
     * 刷新
     */
    @Override
    public void refreshData() {
        // Restarts paging: index goes back to 0 and loaded groups are dropped, so the success
        // callback's addAll rebuilds the list from the first page.
        index = 0;
        if (groupListBeanList.size() > 0) {
            groupListBeanList.clear();
        }
        //按天
        if (chooseNature == 1) {
            // only append the end-of-day time once, repeated refreshes keep the same value
            if (endTime == null || !endTime.endsWith(" 23:59:59")) {
                // Example: an endTime in yyyy-MM-dd form gains ' 23:59:59'; a second refresh sees
                // that suffix and leaves the value unchanged.
                endTime += " 23:59:59";
            }
            startTime = DateUtil.formatMDateL(startTime);
            naturalMonth = null;
        } else {
            // Month mode (chooseNature 0) sends only naturalMonth, and day mode only the two
            // times, so the request never carries both kinds of filter.
            endTime = null;
            startTime = null;
        }
        // The request carries the filter, the index and the excavator id; the answer arrives in
        // onQueryExcavatorDetailListSuccess or onQueryExcavatorDetailListError.
        mPresenter.getQueryExcavatorDetailList(StringMapper.newMap("naturalMonth", naturalMonth)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("index", index)
                .put("excavatorId", loadOrderListBean.getExcavatorId())
                .toString());
    }


    /**
     * 加载更多
     */
    @Override
    public void loadMoreData() {
        // Marks the next response as an appended page for adapter.setGroups.
        isRefresh = false;
        // Same filter as refreshData, but with the index last taken from isHave, so the server is
        // asked for the following page.
        mPresenter.getQueryExcavatorDetailList(StringMapper.newMap("naturalMonth", naturalMonth)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("index", index)
                .put("excavatorId", loadOrderListBean.getExcavatorId())
                .toString());
    }


    private void showBillPop() {
        // The popup receives the current timeParam and chooseType 3; onEventAccountRecordBtm only
        // accepts filter events that carry that same chooseType.
        PopBillType popBillType = new PopBillType(this, timeParam, chooseType);
        new XPopup.Builder(this)
                .autoDismiss(true)
                .enableDrag(false)
                .hasShadowBg(true)
                .autoOpenSoftInput(false)
                .asCustom(popBillType)
                .show();

    }

    private void initAdapter() {
        groupListBeanList = new ArrayList<>();
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        // Created without groups; data reaches it later through setGroups.
        adapter = new ExcavatorStateHeaderAdapter(this, null);
        adapter.setOnHeaderClickListener(((adapter1, holder, groupPosition) -> {
            ExcavatorStateHeaderAdapter adapter = (ExcavatorStateHeaderAdapter) adapter1;
            // Tapping a header flips its group: the group bean's round value becomes 180 when
            // collapsing and 0 when expanding, set before the adapter call.
            boolean expand = adapter.isExpand(groupPosition);
            if (expand) {
                groupListBeanList.get(groupPosition).setRound(180);
                adapter.collapseGroup(groupPosition);
            } else {
                groupListBeanList.get(groupPosition).setRound(0);
                adapter.expandGroup(groupPosition);
            }
        }));
        adapter.setOnChildClickListener((adapter1, holder, groupPosition, childPosition) -> {

        });

        mListLv.setAdapter(adapter);
    }


    private void init() {
        // The title shows the excavator code; the right action's label starts as "0" and is
        // replaced by 启用 or 停用 once a detail response sets it from isEnable.
        uiTitleBar = initTitle(loadOrderListBean.getExcavatorCode());
        rightTitle = (TextView) uiTitleBar
                .addAction(new UITitleBar.Action() {

                    @Override
                    public int getDrawable() {
                        return 0;
                    }

                    @Override
                    public String getText() {
                        return "0";
                    }

                    @Override
                    public void performAction(View view) {
                        // The label picks the request: 启用 sends isEnable 1, and anything else,
                        // including the initial "0", sends isEnable 0; either way a confirm dialog
                        // sends it and then closes.
                        if (AppStrUtil.getString(rightTitle).equals("启用")) {
                            showTipDlp("是否启用" + loadOrderListBean.getExcavatorCode() + "挖机", "取消", "启用",
                                    v1 -> {
                                        mPresenter.getExcavatorEnable(StringMapper
                                                .newMap("excavatorId", loadOrderListBean.getExcavatorId())
                                                .put("isEnable", 1).toString());
                                        closeTipDlg();
                                    },
                                    v -> {
                                        closeTipDlg();
                                    });
                        } else {
                            showTipDlp("是否停用" + loadOrderListBean.getExcavatorCode() + "挖机", "取消", "停用",
                                    v1 -> {
                                        mPresenter.getExcavatorEnable(StringMapper
                                                .newMap("excavatorId", loadOrderListBean.getExcavatorId())
                                                .put("isEnable", 0).toString());
                                        closeTipDlg();
                                    },
                                    v -> {
                                        closeTipDlg();
                                    });
                        }
                    }
                });

        rightTitle.setTextColor(getAct().getResources().getColor(R.color.white_a));
    }

    private void addPermissions() {
        // Asks for CALL_PHONE with an explanation entry; when granted it dials the driver mobile
        // from the latest loaded detail.
        ArrayList<ExplainBean> explainList = new ArrayList<>();
        explainList.add(new ExplainBean("拨打电话权限",
                "我们想要电话权限，用于拨打联系人电话",
                Manifest.permission.CALL_PHONE));
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, explainList,
                aBoolean -> {
                    if (aBoolean) {
                        AppUtil.callPhoneAc(this, excavatorDetailBean.getDriverMobile());
                    }
                    // The callback is a Kotlin function type, so it has to return Unit.
                    return Unit.INSTANCE;
                });
    }

    /**
     * Host for the permission helper; being static it outlives the activity unless onDestroy
     * clears it.
     */
    private static FragmentActivity activity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cleared while it still points at this instance, so a newer instance that overwrote
        // it keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    private void checkPermissions(String[] mPermission) {
        // Requests the given permissions through PermissionUtil; success dials the driver, while
        // both kinds of denial show the same dialog offering the app settings page or dismissal.
        PermissionUtil.requestPermission(getAct(), "5", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                AppUtil.callPhoneAc(ExcavatorStateActivity.this, excavatorDetailBean.getDriverMobile());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> {
                    //前往设置中心
                    startAppSetting();
                }, (dialog, action) -> {
                    //取消
                    dialog.dismiss();
                }, true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> {
                    //前往设置中心
                    startAppSetting();
                }, (dialog, action) -> {
                    //取消
                    dialog.dismiss();
                }, true);
            }

            @Override
            public void onRequestComplete() {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getAct()).rxErrorHandler(), mPermission);
    }


    /**
     * These view fields are filled from the layout ids by ExcavatorStateActivity_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.ay_state_name_tv)
    TextView mNameTv;
    @BindView(R.id.ay_state_state_tv)
    TextView mStateTv;
    @BindView(R.id.ay_state_contact_tv)
    TextView mContactTv;
    @BindView(R.id.ay_state_time_tv)
    TextView mTimeTv;
    @BindView(R.id.ay_state_in_tv)
    TextView mInTv;
    @BindView(R.id.ay_state_install_tv)
    TextView mInstallTv;
    @BindView(R.id.ay_state_install_ll)
    LinearLayout mInstallLl;
    @BindView(R.id.ay_state_duration_tv)
    TextView mDurationTv;
    @BindView(R.id.ay_state_wan_tv)
    TextView mWanTv;
    @BindView(R.id.ay_state_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_state_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_state_search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.sticky_layout_detail)
    StickyHeaderLayout mDetailSH;
    @BindView(R.id.ay_state_water_ll)
    LinearLayout mNewLl;

    private UITitleBar uiTitleBar;
    private TextView rightTitle;

    private RecordTimeParam timeParam;
    private LoadService loadService;

    //筛选参数
    private String projectId;
    /**
     * chooseType 3 tags this screen's filter events; index is the paging cursor sent with each
     * request, reset to 0 by refreshData and advanced from isHave.
     */
    private int chooseType = 3, index = 0, size = 5;
    private String endTime;
    private String startTime;
    /**
     * Month filter text, set only in month mode and cleared to null by refreshData in day mode.
     */
    private String naturalMonth;
    /**
     * Passed to adapter.setGroups; it turns false at the first load-more.
     */
    private boolean isRefresh = true;
    /**
     * 1 for a day range, 0 for a natural month, copied from the filter event's type.
     */
    private int chooseNature = 1;

    //挖机基本信息记录
    private ExcavatorManageListBean.LoadOrderListBean loadOrderListBean;
    private ExcavatorDetailBean excavatorDetailBean;

    private ExcavatorProjectAdapter excavatorProjectAdapter;

    //一级二级
    private List<ExcavatorDetailBean.GroupListBean> groupListBeanList;
    private ExcavatorStateHeaderAdapter adapter;

    private int mOldViewTop;

    @Subscribe
    public void onEventAccountRecordBtm(EventAccountRecordBtm eventCurMonth) {
        if (eventCurMonth != null) {
            // Only events whose chooseType matches this screen's value are handled; all others are
            // ignored.
            if (eventCurMonth.getChooseType() == chooseType) {
                chooseNature = eventCurMonth.getType();
                // Type 0 picks a month, so the times are emptied and the month is shown; otherwise
                // a range is used, a missing end falls back to the start so a single day works,
                // and the label reads start-end.
                if (eventCurMonth.getType() == 0) {
                    naturalMonth = DateUtil.formatMDates(eventCurMonth.getNatureMonth());
                    mTimeTv.setText(naturalMonth);
                    startTime = "";
                    endTime = "";
                } else {
                    startTime = eventCurMonth.getStartTime();
                    if (TextUtils.isEmpty(eventCurMonth.getEndTime())) {
                        endTime = eventCurMonth.getStartTime();
                    } else {
                        endTime = eventCurMonth.getEndTime();
                    }
                    mTimeTv.setText(startTime + "-" + endTime);
                    naturalMonth = "";
                }
                // Replaced from the event's JSON so the next popup opens with this choice.
                timeParam = GsonUtil.Str2Bean(eventCurMonth.getTimeParam(), RecordTimeParam.class);

                //刷新
                refreshData();
                showProgressDialog("加载中。。。");
                // The progress dialog stays until a success or error callback closes it; emptying
                // the adapter removes old rows while the new page loads.
                adapter.clear();
            }
        }
    }

    @Subscribe
    public void onEventTHours(EventTHours eventTHours) {
        // Reloads page one with the current filter.
        refreshData();
    }

    /**
     * 挖机启用/停用成功
     */
    @Override
    public void onExcavatorEnableSuccess(BaseResponse qiTingBean) {
        //启用
        if (AppStrUtil.getString(rightTitle).equals("启用")) {
            // The label still shows the state from before the request, so 启用 means the excavator
            // was just enabled and a refresh fetches the new label; a stop closes the page
            // instead.
            toast("已启用");
            refreshData();
        } else {
            toast("已停用");
            finish();
        }
    }

    @Override
    public void onExcavatorEnableError(NetError error) {
        toast(error.getMsg());
    }

    /**
     * 挖机详情
     */
    @Override
    public void onQueryExcavatorDetailListSuccess(BaseResponse<ExcavatorDetailBean> recentlyDetailBean) {
        closeProgressNowDialog();
        excavatorDetailBean = recentlyDetailBean.getData();
        // A response with null data leaves the screen as it was, apart from the closed dialog.
        if (excavatorDetailBean != null) {
            // isCommuting 1 shows the working state with the driver name and the contact button;
            // any other value shows the resting state and hides the button.
            if (excavatorDetailBean.getIsCommuting() == 1) {//出车
                mContactTv.setVisibility(View.VISIBLE);
                mStateTv.setText("(工作中)");
                mNameTv.setText("当前状态：" + excavatorDetailBean.getDriverName());
                mStateTv.setTextColor(getAct().getResources().getColor(R.color.app_90ff));
            } else {
                mContactTv.setVisibility(View.GONE);
                mStateTv.setText("(休息中)");
                mNameTv.setText("当前状态:");
                mStateTv.setTextColor(getAct().getResources().getColor(R.color.app_7b82));
            }

            // isEnable 0 means stopped, so the action offers 启用, otherwise 停用; performAction and
            // onExcavatorEnableSuccess both read this label.
            if (excavatorDetailBean.getIsEnable() == 0) {//停用
                rightTitle.setText("启用");
                rightTitle.setTextColor(getAct().getResources().getColor(R.color.app_90ff));
            } else {
                rightTitle.setText("停用");
                rightTitle.setTextColor(getAct().getResources().getColor(R.color.app_2e2e));
            }
            mInTv.setText(excavatorDetailBean.getLoadOrder() + "");
            mInstallTv.setText(NumberUtil.getNum(excavatorDetailBean.getAllWorkHourTime()));
            mDurationTv.setText(excavatorDetailBean.getDayLoadOrder() + "");
            mWanTv.setText(excavatorDetailBean.getEveningLoadOrder() + "");

            // Appends this page to the groups kept from earlier pages; refreshData empties the
            // list first, so a fresh load starts clean.
            groupListBeanList.addAll(excavatorDetailBean.getGroupList());
            adapter.setGroups(groupListBeanList, isRefresh);

            // A non-zero isHave becomes the next request's index; 0 leaves index unchanged, and
            // the load-more listener then reports no more data.
            if (excavatorDetailBean.getIsHave() != 0) {
                this.index = excavatorDetailBean.getIsHave();
            }
            // The empty view appears only when no group exists at all.
            if (adapter.getGroupCount() > 0) {
                loadService.showSuccess();
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void onQueryExcavatorDetailListError(NetError error) {
        closeProgressNowDialog();
        toast(error.getMsg());
        // A failed load-more keeps the rows already shown; the empty view appears only when
        // nothing is listed.
        if (adapter.getGroupCount() == 0) {
            loadService.showCallback(EmptyCallback.class);
        }
    }
}
