/*
 * Screen for picking data managers from a user list fetched through UserPresenter. Users whose
 * role types include "6" arrive already ticked. A new name search runs only when Enter is pressed
 * or the clear icon is tapped. initData wires the views, and onResume triggers refreshData, which
 * queries with the current search field. The presenter then calls onQueryDataAdminSuccess, which
 * fills the adapter and picks the success or empty page of loadService. Submit gathers the ticked
 * rows and sends them through the presenter; on success the screen closes, and on error it shows a
 * toast.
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
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorAllAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 添加数据管理人员
 */
public class AddManageDataActivity extends BaseActivity<UserPresenter> implements UserContract.View, IRequestHelper {

    //搜索
    @BindView(R.id.ay_manage_search_et)
    EditText mSearchEt;
    //刷新
    @BindView(R.id.ay_manage_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    //列表
    @BindView(R.id.ay_manage_list_rv)
    RecyclerView mListRv;
    //提交
    @BindView(R.id.ay_manage_submit_tv)
    TextView mSubmitTv;
    //清空信息
    @BindView(R.id.ay_manage_clear_iv)
    ImageView mClearIv;

    //加载器
    private LoadService loadService;

    //搜索关键字
    private String search = "";

    /**
     * Holds the rows shown in mListRv; submitInfo reads the check flags straight from its data, so
     * ticks made in the list are what get submitted.
     */
    private ExcavatorAllAdapter excavatorAllAdapter;

    /**
     * Latest list from the query, the same instance handed to the adapter.
     */
    private List<ExcavatorUserBean> excavatorUserBeanList;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component with a module bound to this view and injects mPresenter;
        // nothing may use mPresenter before this runs.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_company_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle(getString(R.string.choose_data_title));
        mSearchEt.setHint("按姓名搜索");
        mSubmitTv.setVisibility(View.VISIBLE);
        // Wraps the refresh layout in a load-state holder; its retry callback switches to the
        // loading page and queries again.
        loadService = setEmptyInfo(mRefreshRl, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshlayout -> {
            refreshData();
            // Closes the pull header after 600 ms whether or not the request has finished.
            refreshlayout.finishRefresh(600);
        });
        initAdapter();
        // Typing only shows or hides the clear icon; it never starts a search.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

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
        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // On Enter key-down: hide the keyboard, take the field text as the new keyword, then
            // reload. Returning false lets the EditText still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                ((InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            return false;
        });
        //提交
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> submitInfo());
        //清空
        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Empties the field, then reads the keyword back from it so search matches the
                    // box before reloading.
                    mSearchEt.setText("");
                    search = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    BaseFragment.HideKeyboard(mSearchEt);
                    refreshData();
                });

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Also gives the first load, since onResume follows creation; coming back to this screen
        // always reloads and resets ticks to the server's state.
        refreshData();
    }


    /**
     * Collects the user id and role type of each ticked row into two lists at the same index. For
     * example, rows A (ticked, role 2), B (unticked) and C (ticked, role 6) give ["A","C"] and
     * ["2","6"]. With nothing ticked, a tip dialog is shown and no request is made.
     */
    private void submitInfo() {
        //提交
        List<ExcavatorUserBean> excavatorUserBeanListH = excavatorAllAdapter.getData();
        List<String> useIdList = new ArrayList<>();
        List<String> roleTypeList = new ArrayList<>();
        if (excavatorUserBeanListH.size() > 0) {
            for (int i = 0; i < excavatorUserBeanListH.size(); i++) {
                if (excavatorUserBeanListH.get(i).isCheck()) {
                    useIdList.add(excavatorUserBeanListH.get(i).getUserId());
                    roleTypeList.add(String.valueOf(excavatorUserBeanListH.get(i).getRoleType()));
                }
            }
        }
        if (useIdList.size() > 0) {
            // Both lists go under fixed keys into one parameter string; the server pairs them by
            // position, so their order must stay in step.
            mPresenter.getAddOrUpdateDataAdmin(StringMapper
                    .newMap("userIdList", useIdList)
                    .put("roleTypeList", roleTypeList)
                    .toString());
        } else {
            showTipDialog("请选择数据管理人员", 4);
        }

    }


    @Override
    public void refreshData() {
        //刷新
        mPresenter.getQueryDataAdmin("0",search,"");
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through setNewData in onQueryDataAdminSuccess.
        excavatorAllAdapter = new ExcavatorAllAdapter(null);
        excavatorAllAdapter.bindToRecyclerView(mListRv);
        excavatorAllAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public void loadMoreData() {


    }
    @Override
    public void onQueryDataAdminSuccess(BaseResponse<List<ExcavatorUserBean>> listBaseResponse) {
        // Pre-ticks each user if any entry of its role types equals "6". The flag is only ever set
        // here, so an untick comes only from the user or a fresh response.
        excavatorUserBeanList = listBaseResponse.getData();
        for (ExcavatorUserBean excavatorUserBean:excavatorUserBeanList){
            for (int i = 0; i < excavatorUserBean.getRoleTypes().size(); i++) {
                if (excavatorUserBean.getRoleTypes().get(i).equals("6")) {
                    excavatorUserBean.setCheck(true);
                }
            }

        }
        excavatorAllAdapter.setNewData(excavatorUserBeanList);
        // Chooses the page from the row count: one or more rows shows the list, zero shows the
        // empty callback, whose retry reloads.
        if (excavatorAllAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onAddOrUpdateDataAdminSuccess(BaseResponse baseResponse) {
        //添加成功
        toast("添加成功!");
        // Closes the screen after a successful save; a screen shown again later reloads in
        // onResume.
        finish();
    }

    @Override
    public void onAddOrUpdateDataAdminError(NetError error) {
        //添加失败
        toast(error.getMsg());
    }



}
