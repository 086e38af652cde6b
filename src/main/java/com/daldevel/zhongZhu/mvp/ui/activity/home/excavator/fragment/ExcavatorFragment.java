/*
 * Shows a searchable list with four counters above it. initData wires up the placeholder reload,
 * pull-to-refresh, the search box and the buttons, then calls refreshData, which sends the current
 * search text to the presenter as excavatorCode. onQueryExcavatorLoadListSuccess fills the
 * counters and the list, and onQueryExcavatorLoadListError shows the error state. The search field
 * keeps the last submitted text, so each refresh reuses it until the next search or clear. Tapping
 * a row opens a detail page with that row's project id and the row itself as JSON.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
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
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorManageListBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExcavatorFragment extends BaseFragment<HomePresenter> implements HomeContract.View, IRequestHelper {
    @BindView(R.id.ft_excavator_freedom_ll)
    LinearLayout mFreedomLl;
    @BindView(R.id.ft_excavator_freedom_tv)
    TextView mFreedomTv;
    @BindView(R.id.ft_excavator_out_ll)
    LinearLayout mOutLl;
    @BindView(R.id.ft_excavator_out_tv)
    TextView mOutTv;
    @BindView(R.id.ft_excavator_work_ll)
    LinearLayout mWorkLl;
    @BindView(R.id.ft_excavator_work_tv)
    TextView mWorkTv;
    @BindView(R.id.ft_excavator_close_ll)
    LinearLayout mCloseLl;
    @BindView(R.id.ft_excavator_close_tv)
    TextView mCloseTv;
    @BindView(R.id.ft_excavator_search_et)
    EditText mSearchEt;
    @BindView(R.id.ft_excavator_clear_iv)
    ImageView mClearIv;
    @BindView(R.id.ft_excavator_list_rv)
    RecyclerView mListLv;
    @BindView(R.id.ft_excavator_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    private ExcavatorAdapter excavatorAdapter;
    private PageSizeEntity pageSizeEntity;
    private LoadService loadService;
    /**
     * Kept across view recreation so that initView can return the same inflated layout.
     */
    private View mRootView;
    /**
     * The last submitted search text. It is null until the first search or clear, so the first
     * request sends excavatorCode as null.
     */
    private String search;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //复用已有的根布局，先从原父布局中移除
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_excavator, container, false);
        } else {
            // A reused view may still be attached to its earlier parent. A view can have only one
            // parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Tapping the empty or error placeholder shows the loading state and requests the list
        // again.
        loadService = setEmptyInfo(mListLv, object -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        initAdapter();
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            // The indicator is closed right after the request is sent, without waiting for the
            // response.
            refreshData();
            refreshLayout.finishRefresh();
        });

        // This watcher shows the clear icon on any change. The watcher added below runs after it
        // and sets the final visibility, hiding the icon when the text is empty.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mClearIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
        // Acts only on key-down of key code 66, so one press triggers a single search. It hides
        // the keyboard, saves the field text as search, and reloads.
        mSearchEt.setOnKeyListener((view, i, event) -> {
            if (i == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {

                InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            // Returning false leaves the key event unconsumed, so the field still handles it as
            // usual.
            return false;
        });


        // Clicks within 500 ms of the last accepted one are dropped, and the subscription ends
        // with the fragment's lifecycle. Clearing sets search to the field's now-empty text, hides
        // the icon and the keyboard, then reloads with that value.
        RxView.clicks(mClearIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            mSearchEt.setText("");
            search = AppStrUtil.getString(mSearchEt);
            mClearIv.setVisibility(View.GONE);
            HideKeyboard(mSearchEt);
            refreshData();
        });


        // Uses the same 500 ms throttle and opens the page at this route with no arguments.
        RxView.clicks(mFreedomLl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            arouterGoPage("/wa/stateActivity");
        });
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getContext()));
        excavatorAdapter = new ExcavatorAdapter(null);
        excavatorAdapter.bindToRecyclerView(mListLv);
        // Reads the row at the clicked position from the adapter's current data, and passes the
        // whole row as JSON along with its project id.
        excavatorAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ExcavatorManageListBean.LoadOrderListBean> beans = excavatorAdapter.getData();
            Bundle bundle = new Bundle();
            bundle.putString("projectId", beans.get(position).getProjectId());
            bundle.putString("excavatorBean", GsonUtil.Bean2Str(beans.get(position)));
            arouterGoPage("/excavator/stateActivity", bundle);
        });
    }

    @Override
    public void onQueryExcavatorLoadListError(NetError error) {
        toast(error.getMsg());
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryExcavatorLoadListSuccess(BaseResponse<ExcavatorManageListBean> response) {
        // When data is null the counts and the list keep their previous values and the empty
        // state is shown.
        if (response.getData() != null) {
            // Concatenating with "" gives setText a string whatever type the getter returns,
            // whereas a bare int would select the resource-id overload.
            mFreedomTv.setText("" + response.getData().getOwnExcavator());
            mOutTv.setText("" + response.getData().getCallExcavator());
            mWorkTv.setText("" + response.getData().getWorkExcavator());
            mCloseTv.setText("" + response.getData().getRestExcavator());
            excavatorAdapter.setNewData(response.getData().getLoadOrderList());

            // The placeholder is chosen from the adapter's data after setNewData, so an empty list
            // shows the empty state.
            if (excavatorAdapter.getData().size() > 0) {
                loadService.showSuccess();
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void refreshData() {
        // The search text is sent as the excavatorCode entry of a key/value map, passed to the
        // presenter in string form.
        mPresenter.getQueryExcavatorLoadList(StringMapper.newMap("excavatorCode", search)
                .toString());
    }

    @Override
    public void loadMoreData() {
    }
}
