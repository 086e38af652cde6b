/*
 * Shows a paged, searchable list of projects the user can apply to join, and sends the application
 * from a bottom dialog. The intent extra "type" picks the endpoints: "0" uses the excavator query
 * and submit calls, and any other value uses the general ones, which also filter by the search
 * keyword. Refresh and load-more both end in the same success and error callbacks, and the
 * isRefresh flag tells those callbacks whether to replace the list or append to it. Selecting an
 * item arrives as an EventApplyProject, which opens the dialog; a successful submit reloads the
 * list.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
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
import com.daldevel.zhongZhu.mvp.model.entry.ApplyListBean;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.event.EventApplyProject;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.AddProjectAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class AddProjectActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {
    @BindView(R.id.ay_project_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_project_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.ay_project_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_project_total_ll)
    LinearLayout mTotalLl;
    @BindView(R.id.ay_project_clear_iv)
    ImageView mClearIv;
    /**
     * Set by refreshData and loadMoreData just before each request, and read by both list
     * callbacks, so it must match the request that is still in flight.
     */
    private boolean isRefresh = true;
    private AddProjectAdapter addProjectAdapter;
    private PageSizeEntity pageSizeEntity;
    private LoadService loadService;
    /**
     * Read once from the intent in initData; refreshData, loadMoreData and the dialog's submit
     * button all compare it with "0".
     */
    private String type="";
    /**
     * Search keyword. Only the non-excavator query sends it, and it changes only on Enter or on
     * the clear button, not on each keystroke.
     */
    private String name="";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_project;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type=getIntent().getStringExtra("type");
        if(type.equals("0")){//挖机添加项目
            initTitle(getString(R.string.add_project_wa_title));
        }else {
            initTitle(getString(R.string.add_project_title));
        }
        pageSizeEntity = new PageSizeEntity();
        // The total row stays hidden here because nothing in this screen fills it.
        mTotalLl.setVisibility(View.GONE);
        // The retry action on the empty or error page shows the loading state and then reloads
        // from the first page.
        loadService = setEmptyInfo(mListRv, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        initAdapter();
        // finishRefresh is called as soon as the request is sent, so the pull indicator stops
        // without waiting for the response.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This only toggles the clear icon; typing alone never starts a search.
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
        mSearchEt.setOnKeyListener((view, i, keyEvent) -> {
            // Acts only on the key-down Enter event, so one press does not search twice. Returning
            // false still lets the EditText handle the key.
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                name = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            return false;
        });
        //清除
        RxView.clicks(mClearIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(v -> {
                    mSearchEt .setText("");
                    // The field has just been emptied, so name takes the empty text and the reload
                    // that follows is unfiltered.
                    name = AppStrUtil.getString(mSearchEt);
                    BaseFragment.HideKeyboard(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    refreshData();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData sends no request, so this is the first load, and it also reloads the list each
        // time the user comes back to the screen.
        refreshData();
    }

    private void initAdapter() {
        mListRv.setBackgroundResource(R.drawable.sign_list_bg);
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(this));
        // The adapter starts with no data; onApplyProjectSuccess fills it.
        addProjectAdapter = new AddProjectAdapter(null);
        addProjectAdapter.bindToRecyclerView(mListRv);
        // Scrolling to the end calls loadMoreData, which requests the next page.
        addProjectAdapter.setOnLoadMoreListener(() -> {
            loadMoreData();
        }, mListRv);
        addProjectAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }
    @Override
    public void onAddApplyProjectError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }
    @Override
    public void onAddApplyProjectSuccess(BaseResponse result) {
        showTipDialog("申请成功！", 2);
        // Reloads from the first page so the project just applied for shows its new state.
        refreshData();
    }
    @Override
    public void onApplyProjectError(NetError error) {
        showTipDialog(error.getMsg(), 3);
        // A failed load-more moves the page counter back, so the next attempt asks for the same
        // page again. A failed refresh leaves the existing list in place.
        if (!isRefresh) {
            pageSizeEntity.previousPage();
            addProjectAdapter.loadMoreFail();
        }
        // When earlier rows are still there, the list stays visible after the error tip; otherwise
        // the empty page is shown.
        if (addProjectAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onApplyProjectSuccess(BaseResponse<ApplyListBean> baseResponse) {
        // The number of rows in this response decides below whether more pages can follow.
        int pageSize = baseResponse.getData().getList().size();
        if (isRefresh) {
            addProjectAdapter.setNewData(baseResponse.getData().getList());
        } else {
            if (pageSize > 0) {
                addProjectAdapter.addData(baseResponse.getData().getList());
            }
        }
        // A short page means the end of the data. For example, with a page size of 10, a response
        // of 7 rows stops load-more even if the server reports a next page. isRefresh is passed so
        // a first page and a later page end differently.
        if (pageSize < pageSizeEntity.getPageSize()) {
            addProjectAdapter.loadMoreEnd(isRefresh);
        } else {
            // A full page is not enough on its own; the nextPage value from the server decides
            // whether load-more stays open.
            if (pageSizeEntity.hasMore(baseResponse.getData().getNextPage())) {
                addProjectAdapter.loadMoreComplete();
            } else {
                addProjectAdapter.loadMoreEnd();
            }
        }
        // This runs after every response, so an empty first page shows the empty state.
        if (addProjectAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        isRefresh = true;
        if(type.equals("0")){//挖机添加项目
            // resetNextPage returns the page number to send, so each refresh starts again from the
            // first page.
            mPresenter.queryApplyExcavatorProjectPage(pageSizeEntity.resetNextPage(), pageSizeEntity.getPageSize());
        }else {
            mPresenter.getApplyProject(name, pageSizeEntity.resetNextPage(), pageSizeEntity.getPageSize());
        }
    }

    @Override
    public void loadMoreData() {
        // Cleared before the request so onApplyProjectSuccess appends rows instead of replacing
        // them.
        isRefresh = false;
        if(type.equals("0")){//挖机添加项目
            // nextPage moves the page counter forward; onApplyProjectError moves it back if this
            // request fails.
            mPresenter.queryApplyExcavatorProjectPage(pageSizeEntity.nextPage(), pageSizeEntity.getPageSize());
        }else {
            mPresenter.getApplyProject(name, pageSizeEntity.nextPage(), pageSizeEntity.getPageSize());
        }
    }
    @Subscribe
    public void onEventApplyProject(EventApplyProject event) {
        // Null events are ignored; any other event opens the apply dialog for its project.
        if (event == null) return;
        showBtmDialog(event.getProjectId(), event.getProjectName());
    }

    private void showBtmDialog(String projectId, String projectName) {
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        // 点击屏幕外Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // Placed at the bottom at full width with content height, so the dialog appears as a
        // bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView mTitleTv = (TextView) dialog.findViewById(R.id.ay_update_title_tv);
        EditText mContentEt = (EditText) dialog.findViewById(R.id.ay_update_content_et);
        mTitleTv.setText(projectName);
        // The reason is optional, so an empty field is still submitted.
        mContentEt.setHint("申请理由（选填）");
        dialog.findViewById(R.id.ay_update_close_iv).setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.findViewById(R.id.ay_update_submit_tv).setOnClickListener(view -> {
            // The body is the string form of a map holding projectId and the typed reason under
            // "applyDesc"; type chooses which presenter call sends it.
            if (type.equals("0")) {
                mPresenter.addApplyExcavatorProject(StringMapper.newMap("projectId", projectId).put("applyDesc", AppStrUtil.getString(mContentEt)).toString());
            }else {
                mPresenter.getAddApplyProject(StringMapper.newMap("projectId", projectId).put("applyDesc", AppStrUtil.getString(mContentEt)).toString());
            }
            // The dialog closes as soon as the request is sent; the result comes back through
            // onAddApplyProjectSuccess or onAddApplyProjectError.
            dialog.cancel();
        });
        dialog.show();
    }
}
