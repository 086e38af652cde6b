/*
 * Shows the staff set up for card signing on one project, and lets the user delete them or open
 * the add screen. The project id comes in as an intent extra and goes with every request made
 * through the HomePresenter. The presenter answers through the onProjectUser and onDelProjectUser
 * callbacks, which fill the adapter, switch the load view between its content and empty states, or
 * show a toast with the error. A deletion starts from an EventSignUser bus event, goes through a
 * confirm dialog, and reloads the list when it succeeds.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.SignUserBean;
import com.daldevel.zhongZhu.mvp.model.event.EventSignUser;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.SignUserAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 签卡人员配置
 */
public class SignUserActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {

    @BindView(R.id.ay_param_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_param_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_param_search_ll)
    RelativeLayout mSearchLl;
    @BindView(R.id.ay_param_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_param_clear_iv)
    ImageView mClearIv;

    /**
     * Receives the whole list on each successful load and holds null data until the first
     * response.
     */
    private SignUserAdapter signUserAdapter;
    /**
     * Read once from the intent in initData and sent with every list and delete request. It is
     * null if the extra is absent.
     */
    private String projectId;
    /**
     * Holds the member from the latest EventSignUser. The confirm handler reads this field when it
     * is clicked, so a newer event that arrives before confirming changes which member is deleted.
     */
    private SignUserBean signUserBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a HomeModule that holds this view, then injects
        // mPresenter into this activity.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();

        projectId = getIntent().getStringExtra("projectId");
        // The empty view's retry handler shows the loading state and then asks for the list again.
        // loadService is assigned here, and the list callbacks read it later.
        loadService = setEmptyInfo(mRefreshRl, (v) -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // The refresh spinner is stopped as soon as the request is sent, not when the response
        // arrives.
        mRefreshRl.setOnRefreshListener((refreshLayout) -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
        initAdapter();

        // The search bar from the shared layout is hidden here, so the list is never filtered.
        mSearchLl.setVisibility(View.GONE);
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        // Starts with no data; onProjectUserListSuccess replaces it through setNewData.
        signUserAdapter = new SignUserAdapter(null);
        signUserAdapter.bindToRecyclerView(mListLv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so members added on the add screen appear after the user comes
        // back.
        refreshData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout uses the same ay_param ids that the add screen's binding looks up.
        return R.layout.activity_add_parameter;
    }

    private void init() {
        UITitleBar titleBar = initTitle("签卡人员配置");
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onBackPressed();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        titleBar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                // Passes the same projectId extra to the add-user route, so that screen works on
                // the same project.
                Bundle bundle = new Bundle();
                bundle.putString("projectId", getIntent().getStringExtra("projectId"));
                arouterGoPage("/sign/add/userActivity", bundle);
            }

            @Override
            public int getDrawable() {
                return R.mipmap.icon_app_add_project;
            }

            @Override
            public String getText() {
                return null;
            }
        });
    }

    @Override
    public void onDelProjectUserError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onDelProjectUserSuccess(BaseResponse response) {
        toast("删除成功");
        // Reloads the list so the deleted member no longer shows.
        refreshData();
    }

    @Override
    public void onProjectUserListError(NetError error) {
        toast(error.getMsg());
        // On failure the list area shows the empty state, and its retry handler from initData
        // loads again.
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void onProjectUserListSuccess(BaseResponse<List<SignUserBean>> response) {
        signUserAdapter.setNewData(response.getData());
        // A list with zero entries shows the empty state instead of a blank list.
        if (response.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // Asks for all members of projectId. The answer arrives in onProjectUserListSuccess or
        // onProjectUserListError.
        mPresenter.getProjectUserList(projectId);
    }

    @Override
    public void loadMoreData() {
    }

    @Subscribe
    public void onEventSignUser(EventSignUser event) {
        // The event carries the member as a JSON string, which GsonUtil decodes into a
        // SignUserBean before the dialog names that member.
        if (event != null) {
            signUserBean = GsonUtil.Str2Bean(
                    event.getSignUser(), SignUserBean.class);
            showTipDlp("是否删除该签卡人员" + signUserBean.getUserName(), "取消", "确定"
                    , (v) -> {
                        // Sends id, userId and projectId together as one string built by
                        // StringMapper. For example, a member with id 7 and userId 12 in project 3
                        // yields a map with those three pairs. The result comes back in
                        // onDelProjectUserSuccess or onDelProjectUserError.
                        mPresenter.delProjectUser(StringMapper.newMap("id", signUserBean.getId())
                                .put("userId", signUserBean.getUserId())
                                .put("projectId", projectId)
                                .toString());
                        // The dialog closes right after the request is sent, before the server
                        // answers.
                        closeTipDlg();
                    }, (v) -> {
                        closeTipDlg();
                    });
        }
    }
}
