/*
 * Shows a paged, searchable list of work orders for one project, with a title action that opens a
 * filter page whose answer arrives as an EventScreen. initData reads projectId and type from the
 * intent, sets up the title, the state pages, the adapter, pull-to-refresh and the search box, and
 * then loads the first page. Every query, whether from refreshData or loadMoreData, sends
 * projectId, the plate search and all filter fields held in this activity. The presenter answers
 * through onOrderListSuccess or onOrderListError, which read isRefresh to decide between replacing
 * rows and appending them. onEventScreen rewrites the filter fields from the returned selections
 * and then starts a new query.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderBean;
import com.daldevel.zhongZhu.mvp.model.event.EventScreen;
import com.daldevel.zhongZhu.mvp.model.param.ScreenParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.LayoutListAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * description：项目
 */

public class ProjectAllActivity extends BaseActivity<HomePresenter> implements IRequestHelper, HomeContract.View {
    /**
     * The view fields below are filled from the layout by ProjectAllActivity_ViewBinding and are
     * set back to null when it unbinds.
     */
    @BindView(R.id.ay_project_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_project_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.ay_project_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_project_total_ll)
    LinearLayout mTotalLl;
    @BindView(R.id.ay_project_total_tv)
    TextView mTotalTv;
    @BindView(R.id.ay_project_clear_iv)
    ImageView mClearIv;
    /**
     * Created in initData around the list; its retry callback reads this field, so the field is
     * assigned before any retry click can reach it.
     */
    private LoadService                  loadService;          //多种状态切换的管理类
    /**
     * Tracks the page size and the page number sent as pageNum; refreshData resets it,
     * loadMoreData advances it and a failed load-more steps it back.
     */
    private PageSizeEntity               pageSizeEntity;
    private boolean                      isRefresh = true;     //是否刷新数据，用于区别是刷新还是加载更多
    private LayoutListAdapter listAdapter;
    private WorkOrderBean        listBean;
    /**
     * Project whose orders are listed; taken from the intent, sent with every query and passed as
     * id to the filter page.
     */
    private String               projectId;
    private ScreenParam          screenParam;
    /**
     * Intent extra that chooses the title: "0" and "1" each pick their own title, and anything
     * else, including null, picks the third.
     */
    private String               type      = "";
    /**
     * Plate text from the search box, set only on Enter or on clear; filter resets do not touch
     * it, so a search survives a filter change.
     */
    private String               carPlateNo;
    /**
     * The filter values below stay null until a filter answer sets them; refreshData and
     * loadMoreData send them as they stand.
     */
    private String               createTimeStart;
    private String               createTimeEnd;
    private String               orderStatus;
    private String               signUserId;
    private String               fleetId;
    private String               carType;
    private String               muckTypeId;
    private String               soilDumTypeId;
    private String               squareNumberId;
    /**
     * Last selection state returned by the filter page, serialized into the screen extra when that
     * page is opened again; null until the first answer.
     */
    private ScreenOrderBean screenOrderBean;
    private String                       excType;
    private String                       areaType;
    private String                       isTieFlag;
    /**
     * Set when the filter page is opened from the title; the next answer that is not type 4 clears
     * the filters and sets it false again.
     */
    private boolean                      clearFiltersOnEvent;

    /**
     * Builds the Dagger component with a HomeModule bound to this view and injects it, which
     * supplies the mPresenter that every query uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout whose ids the view fields are bound from.
        return R.layout.activity_add_project; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }


    /**
     * Order matters: the title needs type, and the retry callback and first query need
     * pageSizeEntity, loadService and the adapter, so the first refreshData comes last.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        screenParam = new ScreenParam();
        projectId = getIntent().getStringExtra("projectId");
        type = getIntent().getStringExtra("type");
        init();

        pageSizeEntity = new PageSizeEntity();

        // A retry from the error or empty page shows the loading page and reloads from page one.
        loadService = setEmptyInfo(mListRv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });

        initAdapter();

        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The pull-down header closes after 600 ms whatever the request returns; the results
            // arrive separately through the view callbacks.
            refreshLayout.finishRefresh(600);
        });
        mSearchEt.setHint("按车牌搜索工单");

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text; typing one character
                // shows it and deleting that character hides it.
                if (!android.text.TextUtils.isEmpty(s.toString())) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Acts only on the key-down of Enter, so one press runs one search; returning false leaves
        // the key to its default handling.
        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The search term is read from the box only here and on clear, so typing alone
                // does not change the query.
                carPlateNo = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            return false;
        });

        // Taps that come within 500 ms of a handled tap are dropped, and the subscription is tied
        // to the activity lifecycle.
        RxView.clicks(mClearIv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Clearing empties the box and the stored term, hides the icon and the
                    // keyboard, and then reloads from page one without the plate filter.
                    mSearchEt.setText("");
                    carPlateNo = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    BaseFragment.HideKeyboard(mSearchEt);
                    refreshData();
                });

        mTotalLl.setVisibility(View.VISIBLE);
        // First load; the list stays empty until onOrderListSuccess answers.
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * The adapter starts with no data, and scrolling to the end of the list calls loadMoreData.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(this));
        listAdapter = new LayoutListAdapter(null);
        listAdapter.bindToRecyclerView(mListRv);
        listAdapter.setOnLoadMoreListener(this::loadMoreData, mListRv);
        // Tapping a row opens the order detail page, passing the row's own id under the projectId
        // key, with printer and type both set to "0".
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            WorkOrderBean.ListBean list = (WorkOrderBean.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("printer", "0");
            bundle.putString("projectId", list.getId());
            bundle.putString("type", "0");
            arouterGoPage("/work/order/detail", bundle);
        });

    }

    private void init() {
        UITitleBar title;
        // Calling equals on the literal keeps a null type from throwing; a null type falls through
        // to the last title.
        if ("0".equals(type)) {
            title = initTitle("项目数据统计");
        } else if ("1".equals(type)) {
            title = initTitle("签卡工单统计");
        } else {
            title = initTitle("工单统计详情");
        }
        ((TextView) title.addAction(new UITitleBar.Action() {
                    @Override
                    public String getText() {
                        return getString(R.string.project_filtrate);
                    }

                    @Override
                    public void performAction(View view) {
                        // The current selections travel as a string, so the filter page receives
                        // what was chosen last; before any answer, screenOrderBean is null.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", projectId);
                        bundle.putString("screen", GsonUtil.Bean2Str(screenOrderBean));
                        arouterGoPage("/project/screen", bundle);
                        // The filters are cleared when the screen page answers with an event
                        // (an edited order's type 4 is not one), just before onEventScreen applies it.
                        clearFiltersOnEvent = true;

                    }

                    @Override
                    public int getDrawable() {
                        return 0;
                    }
                }
        )).setTextColor(getResources().getColor(R.color.colorAccent));
    }


    @Override
    public void onOrderListError(NetError error) {
        // A failed refresh swaps the list for the error page, whose click retries through the
        // callback set in initData; a failed load-more steps the page back, so the next load-more
        // asks for the same page again, and marks the adapter's load-more as failed.
        showTipDialog(error.getMsg(), 3);
        if (isRefresh) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            pageSizeEntity.previousPage();
            listAdapter.loadMoreFail();
        }

    }

    /**
     * Stores the response and shows its total. It then replaces the rows on a refresh or appends
     * them on a load-more, and finally sets the load-more footer and either the empty page or the
     * success page.
     */
    @Override
    public void onOrderListSuccess(BaseResponse<WorkOrderBean> response) {
        int length;
        listBean = response.getData();
        mTotalTv.setText(response.getData().getTotal());
        // A null list counts as zero rows, so it ends paging instead of failing.
        if (response.getData().getList() == null) {
            length = 0;
        } else {
            length = response.getData().getList().size();
        }

        // An empty load-more page adds nothing and leaves the rows already shown.
        if (isRefresh) {
            listAdapter.setNewData(response.getData().getList());
        } else {
            if (length > 0) {
                listAdapter.addData(response.getData().getList());
            }
        }

        // Example with a page size of 10: 7 rows means this is the last page, so load-more ends.
        // With 10 rows, pageSizeEntity is asked whether nextPage leaves more, and load-more stays
        // open only if it does.
        if (length < pageSizeEntity.getPageSize()) {
            //第一页如果不够一页就不显示没有更多数据布局
            listAdapter.loadMoreEnd(isRefresh);
        } else {
            if (pageSizeEntity.hasMore(response.getData().getNextPage())) {
                listAdapter.loadMoreComplete();
            } else {
                listAdapter.loadMoreEnd();
            }
        }

        // The page state follows the adapter's total row count, not this response. A load-more
        // that returns no rows keeps the success page, while an empty refresh shows the empty page
        // and hides the total bar.
        if (listAdapter.getData().size() > 0) {
            loadService.showSuccess();
            mTotalLl.setVisibility(View.VISIBLE);
        } else {
            loadService.showCallback(EmptyCallback.class);
            mTotalLl.setVisibility(View.GONE);
        }

    }

    /**
     * Starts over from the first page with every current filter. Setting isRefresh to true makes
     * the answer replace the rows and makes a failure show the error page.
     */
    @Override
    public void refreshData() {
        isRefresh = true;
        pageSizeEntity.resetNextPage();
        mPresenter.getOrderList(StringMapper.newMap("projectId", projectId)
                .put("carPlateNo", carPlateNo)
                .put("createTimeStart", createTimeStart)
                .put("createTimeEnd", createTimeEnd)
                .put("fleetId", fleetId)
                .put("muckTypeId", muckTypeId)
                .put("soilDumTypeId", soilDumTypeId)
                .put("squareNumberId", squareNumberId)
                .put("carType", carType)
                .put("orderStatus", orderStatus)
                .put("signUserId", signUserId)
                .put("excType", excType)
                .put("areaId", areaType)
                .put("isTieFlag", isTieFlag)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.resetNextPage()).toString());
    }

    /**
     * Asks for the next page with the same filters. Setting isRefresh to false makes the answer
     * append its rows and makes a failure step the page back.
     */
    @Override
    public void loadMoreData() {
        isRefresh = false;
        mPresenter.getOrderList(StringMapper.newMap("projectId", projectId)
                .put("carPlateNo", carPlateNo)
                .put("createTimeStart", createTimeStart)
                .put("createTimeEnd", createTimeEnd)
                .put("fleetId", fleetId)
                .put("muckTypeId", muckTypeId)
                .put("soilDumTypeId", soilDumTypeId)
                .put("squareNumberId", squareNumberId)
                .put("carType", carType)
                .put("orderStatus", orderStatus)
                .put("signUserId", signUserId)
                .put("areaId", areaType)
                .put("excType", excType)
                .put("isTieFlag", isTieFlag)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.nextPage()).toString());
    }

    /**
     * @desc 监听筛选的事件：2 重置，4 刷新，其余按选中项筛选
     */
    @Subscribe()
    public void onEventScreen(EventScreen event) {
        // Applies an answer from the filter page, and every non-null event ends with a fresh
        // first-page query. Type 2 clears the filters and keeps the returned options all
        // unchecked; type 4 queries again with the filters as they are; any other type reads the
        // checked options into the filter fields.
        if (event != null) {
            // Every filter field including isTieFlag is cleared on a reset, and before the first
            // other answer of a screen page opened from the title.
            if (event.getType() == 2 || (clearFiltersOnEvent && event.getType() != 4)) {
                clearFiltersOnEvent = false;
                createTimeStart = null;
                createTimeEnd = null;
                orderStatus = null;
                fleetId = null;
                carType = null;
                squareNumberId = null;
                soilDumTypeId = null;
                muckTypeId = null;
                signUserId = null;
                excType = null;
                areaType = null;
                isTieFlag = null;
            }
            // Reset: every option in the returned screen is unchecked so the stored selections
            // start empty.
            if (event.getType() == 2) {
                screenOrderBean = new ScreenOrderBean();
                screenOrderBean = GsonUtil.Str2Bean(event.getScreen(), ScreenOrderBean.class);
                if (screenOrderBean.getSignUserList() != null && screenOrderBean.getSignUserList().size() > 0) {
                    for (ScreenOrderBean.SignUserListBean signUserListBean : screenOrderBean.getSignUserList()) {
                        signUserListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
                    for (ScreenOrderBean.MuckTypeListBean muckTypeListBean : screenOrderBean.getMuckTypeList()) {
                        muckTypeListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                    for (ScreenOrderBean.WasteDumpListBean wasteDumpListBean : screenOrderBean.getWasteDumpList()) {
                        wasteDumpListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
                    for (ScreenOrderBean.SquareNumberListBean squareNumberListBean : screenOrderBean.getSquareNumberList()) {
                        squareNumberListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getFleetNameList() != null && screenOrderBean.getFleetNameList().size() > 0) {
                    for (ScreenOrderBean.FleetNameListBean fleetNameListBean : screenOrderBean.getFleetNameList()) {
                        fleetNameListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getVehicleTypeList() != null && screenOrderBean.getVehicleTypeList().size() > 0) {
                    for (ScreenOrderBean.VehicleTypeListBean vehicleTypeListBean : screenOrderBean.getVehicleTypeList()) {
                        vehicleTypeListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getAreaNameList() != null && screenOrderBean.getAreaNameList().size() > 0) {
                    for (ScreenOrderBean.AreaNameListBean areaNameListBean : screenOrderBean.getAreaNameList()) {
                        areaNameListBean.setCheck(false);

                    }
                }
                if (screenOrderBean.getWorkOrderStatusList() != null && screenOrderBean.getWorkOrderStatusList().size() > 0) {
                    for (ScreenOrderBean.WorkOrderStatusListBean workOrderStatusListBean : screenOrderBean.getWorkOrderStatusList()) {
                        workOrderStatusListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getExcTypeList() != null && screenOrderBean.getExcTypeList().size() > 0) {
                    for (ScreenOrderBean.ExcTypeListBean excTypeListBean : screenOrderBean.getExcTypeList()) {
                        excTypeListBean.setCheck(false);
                    }

                }
                if (screenOrderBean.getFragListBeanList() != null && screenOrderBean.getFragListBeanList().size() > 0) {
                    for (ScreenOrderBean.FragListBean fragListBean : screenOrderBean.getFragListBeanList()) {
                        fragListBean.setCheck(false);
                    }

                }
            } else if (event.getType() == 4) {
                refreshData();
            } else {
                // For each option list, the loop keeps the last checked item: if fleets A and B
                // are both checked, fleetId ends as B. A list with nothing checked leaves its
                // field unchanged.
                screenOrderBean = new ScreenOrderBean();
                screenOrderBean = GsonUtil.Str2Bean(event.getScreen(), ScreenOrderBean.class);
                if (screenOrderBean.getSignUserList() != null && screenOrderBean.getSignUserList().size() > 0) {
                    for (ScreenOrderBean.SignUserListBean signUserListBean : screenOrderBean.getSignUserList()) {
                        if (signUserListBean.isCheck()) {
                            signUserId = signUserListBean.getUserId();
                        }
                    }

                }
                if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
                    for (ScreenOrderBean.MuckTypeListBean muckTypeListBean : screenOrderBean.getMuckTypeList()) {
                        if (muckTypeListBean.isCheck()) {
                            muckTypeId = muckTypeListBean.getId();
                        }
                    }

                }
                if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                    for (ScreenOrderBean.WasteDumpListBean wasteDumpListBean : screenOrderBean.getWasteDumpList()) {
                        if (wasteDumpListBean.isCheck()) {
                            soilDumTypeId = wasteDumpListBean.getId();
                        }
                    }


                }
                if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
                    for (ScreenOrderBean.SquareNumberListBean squareNumberListBean : screenOrderBean.getSquareNumberList()) {
                        if (squareNumberListBean.isCheck()) {
                            squareNumberId = squareNumberListBean.getId();
                        }
                    }


                }
                if (screenOrderBean.getFleetNameList() != null && screenOrderBean.getFleetNameList().size() > 0) {
                    for (ScreenOrderBean.FleetNameListBean fleetNameListBean : screenOrderBean.getFleetNameList()) {
                        if (fleetNameListBean.isCheck()) {
                            fleetId = fleetNameListBean.getId();
                        }
                    }


                }
                if (screenOrderBean.getVehicleTypeList() != null && screenOrderBean.getVehicleTypeList().size() > 0) {
                    for (ScreenOrderBean.VehicleTypeListBean vehicleTypeListBean : screenOrderBean.getVehicleTypeList()) {
                        if (vehicleTypeListBean.isCheck()) {
                            // A checked vehicle type whose dicValue equals the literal sends
                            // carType 1; any other checked type sends 2.
                            if (vehicleTypeListBean.getDicValue().equals("油车")) {
                                carType = "1";
                            } else {
                                carType = "2";
                            }
                        }
                    }


                }
                if (screenOrderBean.getAreaNameList() != null && screenOrderBean.getAreaNameList().size() > 0) {
                    for (ScreenOrderBean.AreaNameListBean areaNameListBean : screenOrderBean.getAreaNameList()) {
                        if (areaNameListBean.isCheck()) {
                            areaType = areaNameListBean.getId();
                        }
                    }

                }
                if (screenOrderBean.getWorkOrderStatusList() != null && screenOrderBean.getWorkOrderStatusList().size() > 0) {
                    for (ScreenOrderBean.WorkOrderStatusListBean workOrderStatusListBean : screenOrderBean.getWorkOrderStatusList()) {
                        if (workOrderStatusListBean.isCheck()) {
                            orderStatus = workOrderStatusListBean.getDicCode();
                        }
                    }

                }
                if (screenOrderBean.getExcTypeList() != null && screenOrderBean.getExcTypeList().size() > 0) {
                    for (ScreenOrderBean.ExcTypeListBean excTypeListBean : screenOrderBean.getExcTypeList()) {
                        if (excTypeListBean.isCheck()) {
                            excType = excTypeListBean.getDicCode();
                        }
                    }

                }
                if (screenOrderBean.getFragListBeanList() != null && screenOrderBean.getFragListBeanList().size() > 0) {
                    for (ScreenOrderBean.FragListBean fragListBean : screenOrderBean.getFragListBeanList()) {
                        if (fragListBean.isCheck()) {
                            // A checked option whose typeName equals the literal sends isTieFlag
                            // 1; any other checked option sends 0.
                            if (fragListBean.getTypeName().equals("是")) {
                                isTieFlag = "1";
                            } else {
                                isTieFlag = "0";
                            }
                        }
                    }

                }

                // An empty start or end date leaves the stored time bound as it was.
                if (!TextUtils.isEmpty(screenOrderBean.getStart())) {
                    String start = screenOrderBean.getStart();
                    createTimeStart = start;
                    screenOrderBean.setStart(start);
                }
                if (!TextUtils.isEmpty(screenOrderBean.getEnd())) {
                    String end = screenOrderBean.getEnd();
                    createTimeEnd = end;
                    screenOrderBean.setEnd(end);
                }
            }
            // Reached for every non-null event once the filters are settled, so the list is
            // reloaded against the new filters.
            refreshData();

        }

    }

}
