/*
 * Message list screen. On each resume, and on pull-to-refresh or a retry from the empty view,
 * refreshData asks HomePresenter for the grouped message totals. onMsgGroupTotalSuccess and
 * onMsgGroupTotalError then fill the MesAdapter and switch the LoadSir state between content and
 * empty. Tapping an item opens the "/mes/allActivity" route and passes that group as a JSON
 * string.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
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
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MesAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

/**
 * 消息页面
 */
public class MesActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper{
    @BindView(R.id.ay_mes_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_mes_refresh_rl)
    SmartRefreshLayout mRefreshRl;

    //Data
    private MesAdapter mesAdapter;
    /**
     * Last list received; item clicks index into it by adapter position.
     */
    private List<MesBean> mesBeanList;
    /**
     * Wrapper around the list that switches between the loading, empty and content states.
     */
    private LoadService loadService;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mes;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("消息");

        // A retry from the empty view shows the loading state first, then requests again.
        loadService=setEmptyInfo(mListLv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });

        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The refresh indicator is stopped right away rather than when the response arrives.
            refreshLayout.finishRefresh();
        });

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, including the first time it is shown.
        refreshData();
    }

    private void initAdapter(){
        //初始化控件
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        // Starts with no data; onMsgGroupTotalSuccess fills the list.
        mesAdapter=new MesAdapter(null);
        mesAdapter.bindToRecyclerView(mListLv);
        mesAdapter.setOnItemClickListener((adapter, view, position) -> arouterGoPage("/mes/allActivity","mes", GsonUtil.Bean2Str(mesBeanList.get(position))));
    }

    @Override
    public void onMsgGroupTotalError(NetError e) {
        showTipDialog(e.getMsg(),3);
        // On failure, items already shown stay visible; the empty view appears only when the
        // adapter has no items.
        if (mesAdapter.getData().size()>0) loadService.showSuccess();
        else loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void onMsgGroupTotalSuccess(BaseResponse<List<MesBean>> response) {
        mesBeanList=response.getData();
        // mesBeanList and the adapter receive the same response list, so click positions match the
        // rows shown.
        mesAdapter.setNewData(response.getData());
        if (mesAdapter.getData().size()>0) loadService.showSuccess();
        else loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void refreshData() {
        mPresenter.getMsgGroupTotal();
    }

    @Override
    public void loadMoreData() {

    }
}
