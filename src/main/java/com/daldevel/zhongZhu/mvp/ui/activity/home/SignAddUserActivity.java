/*
 * Lists users who can be added to a project for signing and submits the chosen ones. refreshData
 * sends the project id from the intent and the current search term to
 * HomePresenter.projectUserAddList. The presenter answers through onProjectUserAddListSuccess or
 * onProjectUserAddListError, which fill the adapter or switch the load-state view. Submitting
 * posts the userIds of rows whose isFlag is 1 through addProjectUser and closes the screen on
 * success. The list reloads on search, on pull-to-refresh and on every resume.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.SignUserListBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.SignAddUserAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignAddUserActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {


    @BindView(R.id.ay_param_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_param_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_param_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_param_clear_iv)
    ImageView mClearIv;
    @BindView(R.id.ay_param_search_ll)
    RelativeLayout mSearchLl;
    @BindView(R.id.ay_param_submit_tv)
    TextView mSubmitTv;
    private SignAddUserAdapter signAddUserAdapter;
    /**
     * Read once in initData from the "projectId" extra and sent with both the list query and the
     * add request.
     */
    private String projectId;
    /**
     * The last submitted search term. It stays null until the enter key or the clear icon sets it;
     * typing alone does not change it.
     */
    private String search; //搜索词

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
        return R.layout.activity_add_parameter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("添加签卡人员");
        projectId = getIntent().getStringExtra("projectId");
        // On the load-state retry view, shows the loading state and reloads. loadService is
        // assigned here but declared in the base class.
        loadService = setEmptyInfo(mRefreshRl, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener((refreshLayout) -> {
            // finishRefresh runs right after the request is sent, so the pull indicator closes
            // without waiting for the response.
            refreshData();
            refreshLayout.finishRefresh();
        });

        mSearchLl.setVisibility(View.VISIBLE);
        mSubmitTv.setVisibility(View.VISIBLE);
        mSearchEt.setHint("姓名搜索");
        initAdapter();

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear icon; the query itself is not rerun while typing.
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
            // Checking ACTION_DOWN keeps the search from running twice, once for the key press and
            // once for its release.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager m = (InputMethodManager) getAct().getSystemService(INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // normal enter handling.
            return false;
        });

        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(n -> {
                    mSearchEt.setText("");
                    // search is read back from the box after clearing, so the reload uses the
                    // emptied field rather than the previous term.
                    search = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    BaseFragment.HideKeyboard(mSearchEt);
                    refreshData();
                });

        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(n -> {
                    addUser();
                });
    }

    private void addUser() {
        // Collects the userId of each row whose isFlag is 1. For example, if rows 0 and 2 of three
        // have isFlag 1, ids holds those two userIds and the request carries both.
        List<SignUserListBean> datas = signAddUserAdapter.getData();
        List<String> ids = new ArrayList<>();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getIsFlag() == 1) {
                    ids.add(datas.get(i).getUserId());
                }
            }
        }
        // An empty selection never reaches the presenter; the user gets a toast instead.
        if (ids.size() > 0) {
            mPresenter.addProjectUser(StringMapper.newMap("projectId", projectId)
                    .put("userIdList", ids)
                    .toString());
        } else {
            toast("请选择签卡人员");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, including the first one after initData, so returning to this
        // screen refetches the list.
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        // Starts with null data; rows arrive later through setNewData in
        // onProjectUserAddListSuccess.
        signAddUserAdapter = new SignAddUserAdapter(null);
        signAddUserAdapter.bindToRecyclerView(mListLv);
    }

    @Override
    public void onAddProjectUserError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onAddProjectUserSuccess(BaseResponse response) {
        toast("添加成功！");
        // finish runs right after the success toast, so this list is not reloaded after an add.
        finish();
    }

    @Override
    public void onProjectUserAddListError(NetError error) {
        toast(error.getMsg());
        loadService.showCallback(ErrorCallback.class);

    }

    @Override
    public void onProjectUserAddListSuccess(BaseResponse<List<SignUserListBean>> response) {
        signAddUserAdapter.setNewData(response.getData());
        // Non-empty data shows the list. An empty list switches to the empty-state view, while the
        // adapter is still given the empty data.
        if (response.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        mPresenter.projectUserAddList(StringMapper
                .newMap("projectId", projectId)
                .put("userName", search)
                .toString());
    }

    @Override
    public void loadMoreData() {

    }


}
