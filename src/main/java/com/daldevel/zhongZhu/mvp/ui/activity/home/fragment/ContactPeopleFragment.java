/*
 * Shows a searchable contact list: each reload sends the current search text to the presenter's
 * getManageOrFinanceList, and the result comes back through onManageOrFinanceListSuccess or
 * onManageOrFinanceListError. Those callbacks fill ContactPeopleAdapter and switch LoadService
 * between the list and the empty view. A reload is triggered by onResume, onHiddenChanged,
 * pull-to-refresh, a tap on the empty view, key 66 in the search box and the clear icon. Tapping a
 * row opens a detail route with that row's bean passed as JSON. The root view is inflated once and
 * reused across view recreations.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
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
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ContactPeopleAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

//通讯录
public class ContactPeopleFragment extends BaseFragment<UserPresenter> implements UserContract.View, IRequestHelper {
    @BindView(R.id.vw_top_bar_contact)
    View vwTopBar;
    @BindView(R.id.ft_contact_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ft_contact_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.ft_contact_search_et)
    EditText mSearchEt;
    @BindView(R.id.ft_contact_clear_iv)
    ImageView mClearIv;

    private ContactPeopleAdapter contactPeopleAdapter;
    /**
     * Set to true by refreshData and to false by loadMoreData, so it records which kind of load
     * was asked for last.
     */
    private boolean isRefresh = true;

    /**
     * Created in initData; refreshData dereferences it, so it must exist before any refresh
     * trigger fires.
     */
    private PageSizeEntity pageSizeEntity;
    private LoadService loadService;
    private View mRootView;

    /**
     * Sent with every list request. It only changes on key 66 or the clear icon, not while typing,
     * so typing alone never filters the list.
     */
    private String search = "";
    private ImmersionBar mImmersionBar;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same root view is returned when the view is recreated. It must first be detached
        // from its old parent, because Android throws when a view that already has a parent is
        // added to a new container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_contact_people, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarView(vwTopBar)
                .statusBarDarkFont(true, 0.3f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为深色，如果不支持状态栏字体变色，可以使用透明度来抵消状态栏颜色
                .init();  //必须调用方可沉浸式
        init();
        pageSizeEntity = new PageSizeEntity();
        // The retry lambda reads the loadService field. That field is assigned before any tap on
        // the empty view can reach it.
        loadService = setEmptyInfo(mListRv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        //刷新
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // Closes the refresh header after 600 ms whether or not the request has finished.
            refreshLayout.finishRefresh(600);
        });
        initAdapter();
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the box holds text, for example "a" shows it and
                // "" hides it.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the ACTION_DOWN of key 66, so a single press reloads once. It hides the
            // keyboard, copies the box into search, and reloads from the first page.
            if (keyCode == 66) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search = AppStrUtil.getString(mSearchEt);
                    refreshData();
                }
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        });

        // throttleFirst drops further taps within 500 ms of an accepted one. The lifecycle binding
        // ends the subscription with the fragment.
        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    mSearchEt.setText("");
                    // Reads search back from the now-empty box, so the next request is unfiltered.
                    search = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    HideKeyboard(mSearchEt);
                    refreshData();
                });
    }



    private void init() {
        UITitleBar titleBar = initTitle("通讯录", mRootView);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBar.setDividerColor(getResources().getColor(R.color.transparent));
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(getAct()));
        // Starts with no data; rows arrive only through setNewData in the success callback.
        contactPeopleAdapter = new ContactPeopleAdapter(null);
        contactPeopleAdapter.bindToRecyclerView(mListRv);
        contactPeopleAdapter.setOnItemClickListener((adapter, view, position) -> {
            //查看通讯录人员信息
            arouterGoPage("/contact/peopleDetailActivity", "contactBean", GsonUtil.Bean2Str((CompanyManageBean) adapter.getData().get(position)));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so the list reflects changes made on other
        // pages.
        refreshData();
    }

    @Override
    public void onManageOrFinanceListError(NetError error) {
        showTipDialog(error.getMsg(), 3);
        // Rows already on screen stay visible after a failed request; the empty view shows only
        // when there is nothing to show.
        if (contactPeopleAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onManageOrFinanceListSuccess(BaseResponse<List<CompanyManageBean>> manageBeanBaseResponse) {
        // Replaces the whole list with the response rather than appending to it.
        contactPeopleAdapter.setNewData(manageBeanBaseResponse.getData());
        if (contactPeopleAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Dark status-bar font is reapplied each time the fragment is shown. The reload below runs
        // on both hide and show.
        if (!hidden) {
            mImmersionBar.statusBarDarkFont(true).init();
        }
        refreshData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void refreshData() {
        isRefresh = true;
        pageSizeEntity.resetNextPage();
        mPresenter.getManageOrFinanceList(0, search);
    }

    @Override
    public void loadMoreData() {
        isRefresh = false;
        pageSizeEntity.nextPage();
    }
}
