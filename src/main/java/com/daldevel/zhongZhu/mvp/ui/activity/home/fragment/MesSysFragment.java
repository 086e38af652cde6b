/*
 * Shows one company's type-2 messages in a pull-to-refresh list that has loading, empty and error
 * states. initData reads the company from a JSON "mes" extra on the host activity's intent and may
 * ask the presenter to mark all messages read. It then wires the state holder, the refresh
 * listener and the adapter. Each refresh sends companyId and msgType 2 to the presenter's message
 * query, and the query's success or error callback fills the adapter and picks the state to show.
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
import com.daldevel.zhongZhu.mvp.ui.adapter.MesSysAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

public class MesSysFragment extends BaseFragment<HomePresenter> implements HomeContract.View, IRequestHelper {
    @BindView(R.id.ft_info_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ft_info_list_lv)
    RecyclerView mListLv;
    private MesBean mesBean;
    private MesSysAdapter mesSysAdapter;
    /**
     * This company is sent with every query. It stays null if the extra is missing or fails to
     * parse, until setData supplies one.
     */
    private String companyId;
    private LoadService loadService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    private View mRootView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and then reused. When the fragment's view is created
        // again, the cached view is first detached from its old parent, because a View that
        // already has a parent cannot be added to another.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mes_all, container, false);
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
        mesBean = GsonUtil.Str2Bean(getAct().getIntent().getStringExtra("mes"), MesBean.class);
        if (mesBean != null) {
            companyId = mesBean.getCompanyId();
            // The read-all request is sent only when the parsed bean reports a total above zero.
            if (mesBean.getTotal() > 0) {
                mPresenter.getReadAll(StringMapper.newMap("companyId", companyId).toString());
            }
        }
        // Tapping the error or empty state switches to the loading state and runs the same query
        // again.
        loadService = setEmptyInfo(mListLv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The refresh spinner closes right away, before the query answers; the list changes
            // later, when the callback arrives.
            refreshLayout.finishRefresh();
        });

        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        mesSysAdapter = new MesSysAdapter(null);
        mesSysAdapter.bindToRecyclerView(mListLv);
        mesSysAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }


    @Override
    public void setData(@Nullable Object data) {
        // Takes the company from the passed MesBean and calls onResume, which repeats the query
        // for that company. Data that is not a MesBean throws ClassCastException.
        companyId = ((MesBean) data).getCompanyId();
        onResume();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onQueryMsgError(NetError ex) {
        if (loadService != null) loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryMsgSuccess(BaseResponse<MesTypeBean> response) {
        // The adapter's list is replaced, not appended to. An empty result leads to the empty
        // state.
        mesSysAdapter.setNewData(response.getData().getList());
        if (mesSysAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        mPresenter.getQueryMsg(StringMapper.newMap("companyId", companyId).put("msgType", 2).toString());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs both when the fragment is hidden and when it is shown, so the list is queried
        // again each time its visibility flips.
        refreshData();
    }
}
