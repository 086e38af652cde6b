/*
 * Shows a searchable, pull-to-refresh list of excavator entries and opens an add or edit screen
 * from it. Every reload (resume, pull, Enter in the search box, the clear icon, the empty-view
 * retry) goes through refreshData, which sends the stored search text to HomePresenter as
 * "excavatorCode". The presenter answers through onQueryListExcavatorSuccess or
 * onQueryListExcavatorError, and both switch the LoadService between the list and the empty view.
 * The stored search text changes only on Enter or clear, so typing alone never changes the query.
 * The presenter must be injected and the adapter and LoadService built before the first response
 * arrives.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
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
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorListBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ConfigurationAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @类名: ExcavatorConfigurationActivity
 * @包名: com.daldevel.zhongZhu.mvp.ui.activity.home.excavator
 * @描述: 挖机配置
 */
public class ExcavatorConfigurationActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {
    /**
     * Holds the rows on screen; both response callbacks use its size to choose between the list
     * and the empty view.
     */
    private ConfigurationAdapter configurationAdapter;
    /**
     * Wraps mListLv so the list area can show loading, empty or content; it is created first in
     * initData so any later response can switch it.
     */
    private LoadService loadService;
    @BindView(R.id.ay_configuration_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_configuration_clear_iv)
    ImageView mClearIv;
    @BindView(R.id.ay_configuration_list_rv)
    RecyclerView mListLv;
    @BindView(R.id.ay_configuration_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    // 搜索
    private String search;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // HomeModule is given this activity as the view, so the presenter reports results back
        // here; inject sets mPresenter, which refreshData needs.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout whose view ids the @BindView fields resolve against.
        return R.layout.activity_configuration;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The retry handler on the empty view switches to the loading state before requesting
        // again. The list area keeps showing progress until a response (onQueryListExcavatorSuccess
        // or onQueryListExcavatorError) replaces it.
        loadService = setEmptyInfo(mListLv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        init();
        initAdapter();
        // finishRefresh runs right after the request is sent, so the pull spinner stops at once
        // and the LoadService state reflects the later result.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            // Shows the clear icon while the field holds text and hides it when the edit leaves it
            // empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Acts only on Enter key-down, so one press sends one request rather than two (down and
        // up); returning false lets the event reach other handlers.
        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The typed text becomes the query only here, after the keyboard is hidden.
                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }

            return false;
        });
        // throttleFirst drops taps within 500 ms of an accepted one, and the lifecycle binding
        // ends the subscription with the activity.
        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> {
                    mSearchEt.setText("");
                    // Reads the emptied field back so the next request carries no filter text.
                    search = AppStrUtil.getString(mSearchEt);
                    BaseFragment.HideKeyboard(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    refreshData();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list's first load happens here, not in initData, and it repeats on every return, so
        // edits made on the excavator screen show up when coming back.
        refreshData();
    }

    private void initAdapter() {
        //设置列表的管理
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        //设置数据适配器
        configurationAdapter = new ConfigurationAdapter(null);
        configurationAdapter.bindToRecyclerView(mListLv);
        // A tapped row is turned into a JSON string with Gson and sent with type "2" to the same
        // route the title-bar action opens with type "1".
        configurationAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ExcavatorListBean> data = adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("excavator", GsonUtil.Bean2Str(data.get(position)));
            arouterGoPage("/add/excavatorActivity", bundle);
        });
    }

    public void init() {
        initTitle("挖机配置").addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.mipmap.icon_app_add_project;
            }

            @Override
            public void performAction(View view) {
                arouterGoPage("/add/excavatorActivity", "type", "1");
            }
        });
    }


    @Override
    public void onQueryListExcavatorError(NetError error) {
        // A failed request shows a toast and leaves the list in a state with a retry handler.
        toast(error.getMsg());
        // On error, rows already loaded stay visible; only an empty list falls back to the empty
        // view.
        if (configurationAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onQueryListExcavatorSuccess(BaseResponse<List<ExcavatorListBean>> entry) {
        // Replaces all rows with the response; for example, a response with zero items leaves size
        // 0 and shows the empty view.
        configurationAdapter.setNewData(entry.getData());
        if (configurationAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // Wraps the current search text under "excavatorCode" and passes the map's string form to
        // the presenter; before any Enter or clear, search is still null.
        mPresenter.getQueryListExcavator(StringMapper.newMap("excavatorCode", search).toString());
    }

    @Override
    public void loadMoreData() {

    }
}
