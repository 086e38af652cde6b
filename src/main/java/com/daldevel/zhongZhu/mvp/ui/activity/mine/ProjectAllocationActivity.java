/*
 * Shows a searchable list of projects fetched through the presenter's queryProject call, and opens
 * the "/add/allocation" route either blank (project_type 1) or with a tapped item serialized to
 * JSON (project_type 2). Every query sends the stored search text and an empty second argument.
 * Results come back through onQueryProjectSuccess or onQueryProjectError, which fill the adapter
 * and switch the LoadService between content, empty and loading views. The field search holds the
 * last submitted text, so pull-to-refresh, the empty-view retry and resume all repeat that query
 * rather than text that was typed but not submitted.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectListBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ProjectAllocationAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe: 项目调配
 */
public class ProjectAllocationActivity extends BaseActivity<UserPresenter> implements UserContract.View, IRequestHelper {
    @BindView(R.id.ay_manage_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_manage_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_manage_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.ay_manage_submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.ay_manage_clear_iv)
    ImageView mClearIv;

    /**
     * Wraps mRefreshRl and switches it between the loading, empty and content views; it is
     * assigned in initData, so the result callbacks need initData to have run first.
     */
    private LoadService loadService;
    private boolean isRefresh = true;
    /**
     * Starts empty, so the first query sends an empty string.
     */
    private String search = "";
    private ProjectAllocationAdapter projectAllocationAdapter;
    private PageSizeEntity pageSizeEntity;
    /**
     * Same list handed to the adapter on the last success; the item click indexes it by position,
     * so it must stay in step with the adapter's data.
     */
    private List<ProjectListBean.ListBean> projectListBeanList;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh after returning from the allocation page.
        // The query uses the field search, the text last searched by Enter or the clear icon.
        refreshData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_company_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        pageSizeEntity = new PageSizeEntity();
        // The retry callback reads loadService, which this same statement assigns before any tap
        // on the empty view can happen.
        loadService = setEmptyInfo(mRefreshRl, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // finishRefresh(600) closes the pull header after 600 ms whether or not the query has
        // returned yet.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh(600);
        });
        // Creates projectAllocationAdapter, which both result callbacks dereference.
        initAdapter();

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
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

        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN makes one Enter press send one query instead of two (down
            // and up).
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager inputMethodManager = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Storing the text first makes later refreshes repeat this search.
                search = AppStrUtil.getString(mSearchEt);
                mPresenter.queryProject(AppStrUtil.getString(mSearchEt), "");
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // default handling.
            return false;
        });

        mSubmitTv.setVisibility(View.GONE);
        // throttleFirst drops taps within 500 ms of the last accepted one, and the subscription
        // ends with the activity's lifecycle.
        RxView.clicks(mClearIv).throttleFirst(500L, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(v -> {
            mSearchEt.setText("");
            // After setText(""), search becomes the empty string, so this query and every later
            // refresh send an empty search.
            search = AppStrUtil.getString(mSearchEt);
            mPresenter.queryProject(AppStrUtil.getString(mSearchEt), "");
            mClearIv.setVisibility(View.GONE);
            hideInputPanel();
        });
    }

    private void init() {
        // Title bar with one image-only action (null text, an icon drawable); tapping it opens the
        // route with project_type 1 and no project payload.
        initTitle(getString(R.string.project_allocation_title)).addAction(new UITitleBar.Action() {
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
                Bundle bundle = new Bundle();
                bundle.putInt("project_type", 1);
                arouterGoPage("/add/allocation", bundle);
            }
        });
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(this));
        // Starts with no data; bindToRecyclerView attaches the adapter to the list.
        projectAllocationAdapter = new ProjectAllocationAdapter(null);
        projectAllocationAdapter.bindToRecyclerView(mListRv);
        // The position indexes projectListBeanList; that item is turned into a JSON string and
        // sent with project_type 2 to the same route the add action uses.
        projectAllocationAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("project_type", 2);
            bundle.putString("project", GsonUtil.Bean2Str(projectListBeanList.get(position)));
            arouterGoPage("/add/allocation", bundle);
        });
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData() {
        // Uses the stored search, not the live EditText text.
        mPresenter.queryProject(search, "");
    }

    @Override
    public void onQueryProjectSuccess(BaseResponse<ProjectListBean> projectListBean) {
        projectListBeanList = projectListBean.getData().getList();
        projectAllocationAdapter.setNewData(projectListBean.getData().getList());
        if (projectAllocationAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onQueryProjectError(NetError error) {
        // Shows a tip dialog. With no items, the load view returns to the tap-to-retry empty view.
        showTipDialog(error.getMsg(), 3);
        if (projectAllocationAdapter.getData().size() == 0) {
            loadService.showCallback(EmptyCallback.class);
        }
    }
}
