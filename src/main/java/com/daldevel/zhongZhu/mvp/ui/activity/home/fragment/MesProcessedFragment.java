/*
 * Shows a paged list of processed messages for one company. The list is refilled from the first
 * page and extended by load-more. initData reads the company from the activity's "mes" extra and
 * wires the status pages, pull-to-refresh and the adapter. refreshData and loadMoreData send the
 * same query through the presenter, and the replies arrive in onQueryMsgSuccess or
 * onQueryMsgError. The shared isRefresh flag records which kind of request went out last, so the
 * callbacks know whether to replace or append rows, while pageSizeEntity carries the page number
 * across both paths.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.MesBean;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MesProcessedAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

public class MesProcessedFragment extends BaseFragment<HomePresenter> implements HomeContract.View, IRequestHelper {


    /**
     * Inflated once and reused when the fragment's view is created again.
     */
    private View mRootView;
    @BindView(R.id.ft_info_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ft_info_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    private LoadService loadService;
    private PageSizeEntity pageSizeEntity;
    private MesProcessedAdapter mesProcessedAdapter;
    private MesBean mesBean;
    private String companyId;
    /**
     * Set by refreshData and loadMoreData before sending, and read by both callbacks to choose
     * between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mes_all, container, false);
        } else {
            // A view that still has a parent cannot be added to a new container, so a reused root
            // must be detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView); //复用根布局前先从原父布局移除
            }
        }
        return mRootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageSizeEntity = new PageSizeEntity();
        // If the parse yields null, companyId stays null and every later query sends it that way.
        mesBean = GsonUtil.Str2Bean(getAct().getIntent().getStringExtra("mes"), MesBean.class);
        if (mesBean != null) {
            companyId = mesBean.getCompanyId();
            // getReadAll is requested only when the company's total is above zero.
            if (mesBean.getTotal() > 0) {
                mPresenter.getReadAll(StringMapper.newMap("companyId", companyId).toString());
            }
        }
        // The listener switches to the loading page and asks for the first page again, and it
        // reads loadService, which is assigned by this same statement.
        loadService = setEmptyInfo(mListLv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The pull spinner closes right away rather than when the reply arrives.
            refreshLayout.finishRefresh();
        });
        initAdapter();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        // Starts with no rows; the first reply fills it through setNewData.
        mesProcessedAdapter = new MesProcessedAdapter(null);
        mesProcessedAdapter.bindToRecyclerView(mListLv);
        mesProcessedAdapter.setOnLoadMoreListener(() -> loadMoreData(), mListLv);
        mesProcessedAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    /**
     * Switches to another company and reloads from the first page, so the reply replaces the old
     * company's rows.
     */
    public void onRefreshMes(MesBean event) {
        companyId = event.getCompanyId();
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for the first page again.
        refreshData();
    }

    @Override
    public void onQueryMsgError(NetError data) {
        // A failed first page shows the error page; a failed load-more keeps the rows and asks again.
        if (isRefresh) {
            if (loadService != null) loadService.showCallback(ErrorCallback.class);
        } else {
            mesProcessedAdapter.loadMoreFail();
            // Undoes the nextPage step taken in loadMoreData, so the next load-more asks for the
            // same page again.
            pageSizeEntity.previousPage();
        }

    }

    @Override
    public void onQueryMsgSuccess(BaseResponse<MesTypeBean> data) {
        // getData() and getList() must not be null here, or this line throws.
        int sizes = data.getData().getList().size();
        if (isRefresh) {
            mesProcessedAdapter.setNewData(data.getData().getList());
        } else {
            // An empty later page adds nothing but still reaches the end checks below.
            if (sizes > 0) {
                mesProcessedAdapter.addData(data.getData().getList());
            }
        }
        // A page shorter than the page size is treated as the last one: with a page size of 10 and
        // 7 rows, load-more ends.
        if (sizes < pageSizeEntity.getPageSize()) {
            mesProcessedAdapter.loadMoreEnd(isRefresh);
        } else {
            // A full page may still be the last, so hasMore decides from the reply's next page.
            if (pageSizeEntity.hasMore(data.getData().getNextPage())) {
                mesProcessedAdapter.loadMoreComplete();
            } else {
                mesProcessedAdapter.loadMoreEnd();
            }
        }
        // The empty page depends on all rows held, so an empty load-more after earlier rows keeps
        // the list visible.
        if (mesProcessedAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        isRefresh = true;
        // pageNum comes from resetNextPage, the counterpart of the nextPage call in loadMoreData.
        mPresenter.getQueryMsg(StringMapper.newMap("companyId", companyId)
                .put("msgType", 1)
                .put("readStatus", 1)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.resetNextPage())
                .toString());
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        // Same query as refreshData except the page number, which nextPage advances and
        // onQueryMsgError steps back on failure.
        mPresenter.getQueryMsg(StringMapper.newMap("companyId", companyId)
                .put("msgType", 1)
                .put("readStatus", 1)
                .put("pageSize", pageSizeEntity.getPageSize())
                .put("pageNum", pageSizeEntity.nextPage())
                .toString());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is not checked, so both showing and hiding the fragment trigger a refresh.
        refreshData();
    }
}
