/*
 * Shows one project's detail screen: a title bar, a list of four single-item sections (project
 * info, a weekly line chart, order counts and the project's work orders), pull-to-refresh, and
 * paged loading of orders. The intent supplies the project id, name and leader id. Requests go
 * through the injected HomePresenter. Its success and error callbacks store results in fields
 * (projectMainBean, orderBean, workOrderBeanList) and ask the DelegateAdapter to rebind sections
 * by position. The summary fills sections 0 to 2 and the order list fills section 3, so the order
 * in which initRecycler adds the sections must match those positions.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.ManageItemBean;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.LayoutListAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.VLayoutBaseAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.weight.ChartHelper;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {

    /**
     * Set during the chart section's bind, so it stays null until that section is first shown;
     * onDestroy checks for that.
     */
    ChartHelper mChartHelper;

    @BindView(R.id.ay_engineering_list_lv)
    RecyclerView mListLv;                                                                           //控件列表
    @BindView(R.id.ay_engineering_refresh_rl)
    SmartRefreshLayout mRefreshRl;                                                                        //刷新布局
    private DelegateAdapter delegateAdapter;

    /**
     * Starts as an empty bean so the sections can bind before the summary arrives;
     * onProjectMainSuccess replaces it with the response data.
     */
    private ProjectMainBean projectMainBean = new ProjectMainBean();
    private PageSizeEntity pageSizeEntity;
    /**
     * Last order-page response; the load-more listener reads its hasNextPage flag to decide
     * whether to request another page.
     */
    private WorkOrderBean orderBean = new WorkOrderBean();
    /**
     * True for refresh requests and false for load-more; onOrderListSuccess uses it to choose
     * between replacing and appending rows, and onOrderListError uses it to decide whether to step
     * the page back.
     */
    private boolean isRefresh = true;
    private int size;
    private List<ManageItemBean> manageItemBeanList;
    private List<WorkOrderBean.ListBean> workOrderBeanList;
    private LayoutListAdapter layoutListAdapter;
    private String projectId;
    private LoginBean.ExtendBean extendBean;
    /**
     * Title-bar action for finishing the project; it stays null unless the current account is the
     * project leader, hence the null check in onProjectMainSuccess.
     */
    private TextView textView;
    private boolean isShow = false;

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
    public void initData(Bundle savedInstanceState) {
        extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        projectId = getIntent().getStringExtra("project_id");
        pageSizeEntity = new PageSizeEntity();
        // The retry handler on the empty or error state shows the loading state and reloads;
        // onProjectMainSuccess is what switches back with showSuccess.
        loadService = setEmptyInfo(mRefreshRl, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // Closes the header after 500 ms whether or not the requests have answered.
            mRefreshRl.finishRefresh(500);
        });
        mRefreshRl.setEnableLoadMore(true);
        mRefreshRl.setOnLoadMoreListener(refreshLayout -> {
            // Uses the flag from the most recent order response; when there is no further page the
            // footer is just closed.
            if (orderBean.isHasNextPage()) loadMoreData();
            else mRefreshRl.finishLoadMore();
        });
        init();
        initRecycler();
        // The first order page is requested once here. refreshData, called from onResume and
        // pull-to-refresh, reloads the project summary and the first order page.
        mPresenter.getOrderList(StringMapper.newMap("projectId", projectId)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.resetNextPage())
                .toString());
    }

    private void init() {
        UITitleBar titleBar = initTitle(getIntent().getStringExtra("projectName"));
        // The finish action is added only when the intent's leaderId equals the logged-in account
        // id.
        if (getIntent().getStringExtra("leaderId").equals(AppUserPreferenceUtil.getAccountId())) {
            textView = (TextView) titleBar.addAction(new UITitleBar.Action() {
                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public String getText() {
                    return getString(R.string.project_finish_right);
                }

                @Override
                public void performAction(View view) {
                    // Finishing asks for confirmation first, and the dialog is closed before the
                    // request is sent.
                    showTipDlp(getString(R.string.dia_project_finish), confirm -> {
                                closeTipDlg();
                                projectFinish();
                            },
                            noView -> closeTipDlg());
                }
            });
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    private void projectFinish() {
        mPresenter.getProjectFinish(projectId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_detail;
    }

    @Override
    public void onProjectFinishError(NetError er) {
        showTipDialog(er.getMsg(), 3);
    }

    @Override
    public void onProjectFinishSuccess(BaseResponse msg) {
        // Hides the finish action once the server accepts. This callback can only follow a tap on
        // that action, so textView is set here.
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onOrderListError(NetError er) {
        // Only a failed load-more calls previousPage, paired with the nextPage call in
        // loadMoreData; a failed refresh leaves the counter as resetNextPage set it.
        if (!isRefresh) {
            pageSizeEntity.previousPage();
        }
        mRefreshRl.finishLoadMore(false);
        showTipDialog(er.getMsg(), 3);
    }

    @Override
    public void onOrderListSuccess(BaseResponse<WorkOrderBean> msg) {
        orderBean = msg.getData();
        // A null row list counts as zero rows.
        size = (msg.getData().getList() == null) ? 0 : msg.getData().getList().size();
        // On refresh a new list replaces the old one, so the rows shown come only from the first
        // page; on load-more the rows are appended to the current list.
        if (isRefresh) {
            workOrderBeanList = new ArrayList<>();
            if (size > 0) {
                workOrderBeanList.addAll(msg.getData().getList());
            }
        } else {
            if (size > 0) {
                workOrderBeanList.addAll(msg.getData().getList());
            }
        }
        // Footer handling, with a page size of 10 as an example: 7 rows returned closes the footer
        // normally. 10 rows with hasMore(nextPage) true also closes it normally. Otherwise
        // finishLoadMore(500, true, false) closes it after 500 ms as a success, without marking
        // that there is no more data.
        if (size < pageSizeEntity.getPageSize()) {
            mRefreshRl.finishLoadMore();
        } else if (pageSizeEntity.hasMore(msg.getData().getNextPage())) {
            mRefreshRl.finishLoadMore();
        } else {
            mRefreshRl.finishLoadMore(500, true, false);
        }

        // Position 3 is the order-list section, the fourth single-item adapter added in
        // initRecycler; rebinding it builds a fresh LayoutListAdapter over workOrderBeanList.
        delegateAdapter.notifyItemChanged(3);

    }

    @Override
    public void onProjectMainError(NetError er) {
        showTipDialog(er.getMsg(), 3);
    }

    @Override
    public void onProjectMainSuccess(BaseResponse<ProjectMainBean> msg) {
        projectMainBean = msg.getData();
        if (textView != null) {
            // The finish action is visible only when the project status equals 10.
            if (projectMainBean.getStatus() == 10) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        // Positions 0, 1 and 2 are the info, chart and statistics sections, which all read
        // projectMainBean.
        delegateAdapter.notifyItemChanged(0);
        delegateAdapter.notifyItemChanged(1);
        delegateAdapter.notifyItemChanged(2);
        loadService.showSuccess();

    }

    private void initRecycler() {

        // Each section is a VLayoutBaseAdapter with one item laid out by a LinearLayoutHelper. The
        // DelegateAdapter joins them in the order they are added, which fixes their positions 0 to
        // 3.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAct());
        mListLv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mListLv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        delegateAdapter.setHasStableIds(true);
        mListLv.setAdapter(delegateAdapter);
        /*
         * 设置单独子项
         */

        inLayoutTop();
        inLayoutTwo();
        initLayoutThree();
        initLayoutFour();
    }

    /**
     * 初始化工单列表
     */
    private void initLayoutFour() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_list) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The nested list gets a new layout manager on every bind, and a new adapter when
                // there are rows; with no rows, any adapter set earlier stays.
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.layout_list_lv);
                recyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
                if (workOrderBeanList != null && workOrderBeanList.size() > 0) {
                    layoutListAdapter = new LayoutListAdapter(workOrderBeanList);
                    recyclerView.setAdapter(layoutListAdapter);
                    layoutListAdapter.setOnItemClickListener((adapter, view, i) -> {
                        Bundle bundle = new Bundle();
                        // The click sends the tapped order's id under the key projectId, with
                        // printer and type both "0", to the order detail route.
                        bundle.putString("projectId", workOrderBeanList.get(i).getId());
                        bundle.putString("printer", "0");
                        bundle.putString("type", "0");
                        arouterGoPage("/work/order/detail", bundle);
                    });
                }

            }
        });
    }

    /**
     * 初始化统计按钮
     */
    private void initLayoutThree() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_project_statistics) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LinearLayout linearLayout = holder.itemView.findViewById(R.id.layout_statistics_ll);
                TextView todayTv = holder.itemView.findViewById(R.id.layout_today_tv),
                        allTv = holder.itemView.findViewById(R.id.layout_all_tv),
                        errorTv = holder.itemView.findViewById(R.id.layout_error_tv);
                // Counts become text by concatenation with an empty string; before the summary
                // loads, these show the empty bean's values.
                todayTv.setText(projectMainBean.getTodayOrder() + "");
                allTv.setText(projectMainBean.getAllOrder() + "");
                errorTv.setText(projectMainBean.getCancelOrder() + "");

                linearLayout.setOnClickListener(view -> {
                    // Tapping the statistics row opens the /project/all route with the project id.
                    arouterGoPage("/project/all", "projectId", projectId);
                });
            }
        });
    }

    /**
     * 初始化kLine 布局
     */
    private void inLayoutTwo() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_project_kline) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LineChart chart = holder.itemView.findViewById(R.id.layout_kline_line);
                // The helper is fetched and re-initialised on each bind, and kept in mChartHelper
                // so onDestroy can release it.
                mChartHelper = ChartHelper.getsInstance();
                mChartHelper.init(chart);
                List<String> xTv = new ArrayList<>();
                ArrayList<Entry> entries = new ArrayList<>();
                if (projectMainBean.getWeekList() != null && projectMainBean.getWeekList().size() > 0) {
                    // Each week entry becomes one point whose x is its index and whose y is its
                    // count, with its date string as the x label; three entries, for example, give
                    // points at x 0, 1 and 2. With no week data, setData is not called.
                    for (int i = 0; i < projectMainBean.getWeekList().size(); i++) {
                        xTv.add(projectMainBean.getWeekList().get(i).getDateTime());
                        entries.add(new Entry(i, projectMainBean.getWeekList().get(i).getNum()));
                    }
                    String[] strings = xTv.toArray(new String[xTv.size()]);
                    mChartHelper.setData(getAct(), entries, strings);
                }

            }
        });
    }

    /**
     * 初始化顶部界面
     */
    private void inLayoutTop() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_project_info) {

            // Name buffers kept on the adapter; they are reset before each rebuild so repeated
            // binds do not append names twice.
            private String workName = "";
            private String outName = "";

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView addressTv = holder.itemView.findViewById(R.id.layout_project_address_tv),
                        nameTv = holder.itemView.findViewById(R.id.layout_project_name_tv),
                        workTv = holder.itemView.findViewById(R.id.layout_project_work_tv),
                        outTv = holder.itemView.findViewById(R.id.layout_project_out_tv);

                // Empty values leave the views' previous text in place.
                if (projectMainBean != null) {
                    if (!TextUtils.isEmpty(projectMainBean.getWholeAddress())) {
                        addressTv.setText(projectMainBean.getWholeAddress());
                    }

                    if (!TextUtils.isEmpty(projectMainBean.getLeaderName())) {
                        nameTv.setText(projectMainBean.getLeaderName());
                    }
                    if (projectMainBean.getUserList() != null && projectMainBean.getUserList().size() > 0) {
                        workName = "";
                        outName = "";
                        for (int i = 0; i < projectMainBean.getUserList().size(); i++) {
                            // Users with isCommuting 1 go to the work text and every other value
                            // goes to the out text, each name followed by two spaces; for example
                            // A(1), B(0), C(1) gives "A  C  " and "B  ". An empty user list leaves
                            // both texts unchanged.
                            if (projectMainBean.getUserList().get(i).getIsCommuting() == 1) {
                                workName += projectMainBean.getUserList().get(i).getUserName() + "  ";
                            } else {
                                outName += projectMainBean.getUserList().get(i).getUserName() + "  ";
                            }
                        }
                        workTv.setText(workName);
                        outTv.setText(outName);
                    }
                }
            }
        });
    }

    @Override
    public void refreshData() {
        // Resets paging and reloads the summary. The first order page is requested again here, so
        // its rows replace the collected ones.
        isRefresh = true;
        mPresenter.getOrderList(StringMapper.newMap("projectId", projectId)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.resetNextPage())
                .toString());
        // The summary request is what drives loadService.showSuccess and the rebinding of sections
        // 0 to 2.
        mPresenter.getProjectMain(projectId);
    }

    @Override
    public void loadMoreData() {
        // Clearing the flag makes the response append to the current rows and lets an error step
        // the page back.
        isRefresh = false;
        mPresenter.getOrderList(StringMapper.newMap("projectId", projectId)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.nextPage())
                .toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the chart section was never bound.
        if (mChartHelper != null) {
            mChartHelper.destroy();                                                                 //释放线图资源
        }
    }
}
