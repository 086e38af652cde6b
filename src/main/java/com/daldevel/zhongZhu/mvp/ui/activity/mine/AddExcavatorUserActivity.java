/*
 * Screen for choosing which users get the excavator role. It loads candidate users, preselects
 * those already holding role type "5", and submits the checked ones. refreshData is the single
 * load path; onResume, pull-to-refresh, the retry on the empty or error page, the enter key and
 * the clear button all call it, each time sending the current search text. A query result replaces
 * the adapter data and switches the load state to success or empty. submitInfo sends the checked
 * rows in one request, and a successful save finishes the screen.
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
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddExcavatorUserActivity extends BaseActivity<UserPresenter> implements UserContract.View, IRequestHelper {

    @BindView(R.id.ay_manage_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_manage_clear_iv)
    ImageView mClearIv;
    @BindView(R.id.ay_manage_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.ay_manage_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_manage_submit_tv)
    TextView mSubmitTv;

    private LoadService loadService;
    private ExcavatorAllAdapter excavatorAllAdapter;
    /**
     * Holds the last list returned by the query. Check flags are set on its entries before the
     * adapter shows them.
     */
    private List<ExcavatorUserBean> excavatorUserBeanList;//所有的挖机

    /**
     * Search text sent with every query. It starts empty and changes only on enter or the clear
     * button, not on each keystroke.
     */
    private String search = "";


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle(getString(R.string.choose_excavator_title));
        mSearchEt.setHint("按姓名搜索");
        mSubmitTv.setVisibility(View.VISIBLE);
        // The retry click on the empty or error page shows the loading state and queries again.
        loadService = setEmptyInfo(mRefreshRl, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // finishRefresh(600) ends the pull indicator after 600 ms, without waiting for the
            // query to return.
            refreshLayout.finishRefresh(600);
        });
        initAdapter();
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
            // Checking for ACTION_DOWN handles each enter press once, because a key press also
            // delivers ACTION_UP. Returning false leaves the event to the field's normal handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            return false;
        });
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> submitInfo());
        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> {
                    // Clearing the text also fires onTextChanged. search is then reset from the
                    // now-empty field before the reload.
                    mSearchEt.setText("");
                    search = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    BaseFragment.HideKeyboard(mSearchEt);
                    refreshData();
                });
    }

    /**
     * Reloads every time the screen comes to the foreground, including the first start, so this is
     * also the initial load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_company_manage;
    }

    private void submitInfo() {
        // Walks the adapter's current rows and puts each checked row's user id and role type at
        // the same index in two lists. For example, checked rows A with role 5 and C with role 3
        // give [A, C] and ["5", "3"].
        List<ExcavatorUserBean> list = excavatorAllAdapter.getData();
        List<String> userList = new ArrayList<>();
        List<String> roleList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    userList.add(list.get(i).getUserId());
                    roleList.add(String.valueOf(list.get(i).getRoleType()));
                }
            }
        }
        // If nothing is checked, no request is sent and a tip asks the user to pick someone. This
        // also happens when every preselected user has been unchecked.
        if (userList.size()>0) {
            // Both lists go in one map under userIdList and roleTypeList, turned into a string for
            // the presenter.
            mPresenter.getAddOrUpdateExcavatorAdmin(StringMapper
                    .newMap("userIdList", userList)
                    .put("roleTypeList", roleList)
                    .toString());
        } else {
            showTipDialog("请选择挖机人员", 4);
        }

    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(this));
        // The adapter starts with no data. Rows arrive through setNewData when the query returns.
        excavatorAllAdapter = new ExcavatorAllAdapter(null);
        excavatorAllAdapter.bindToRecyclerView(mListRv);
        excavatorAllAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    public void onAddOrUpdateExcavatorAdminError(NetError e) {
        toast(e.getMsg());
    }

    @Override
    public void onAddOrUpdateExcavatorAdminSuccess(BaseResponse response) {
        // A successful save closes the screen. A failed save only shows a toast and keeps the
        // current selections.
        toast("添加成功!");
        finish();
    }

    @Override
    public void onQueryExcavatorAdminError(NetError e) {
        toast(e.getMsg());
        // Shows the error page, whose retry set up in initData queries again.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryExcavatorAdminSuccess(BaseResponse<List<ExcavatorUserBean>> response) {
        // A user is checked if any entry in its roleTypes equals "5". The loop only sets the flag
        // and never clears it.
        excavatorUserBeanList = response.getData();
        for (ExcavatorUserBean excavatorUserBean : excavatorUserBeanList) {
            // users already holding role "5" start out selected
            for (int i = 0; i < excavatorUserBean.getRoleTypes().size(); i++) {
                if (excavatorUserBean.getRoleTypes().get(i).equals("5")) {
                    excavatorUserBean.setCheck(true);
                }
            }
        }
        excavatorAllAdapter.setNewData(excavatorUserBeanList);
        // An empty result shows the empty page, and any rows show the list.
        if (excavatorAllAdapter.getData().size()>0){
            loadService.showSuccess();
        }else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // Passes "0", the current search text and an empty string to the presenter. loadMoreData
        // does nothing, so one query fills the whole list.
        mPresenter.getQueryExcavatorAdmin("0", search, "");
    }

    @Override
    public void loadMoreData() {

    }
}
