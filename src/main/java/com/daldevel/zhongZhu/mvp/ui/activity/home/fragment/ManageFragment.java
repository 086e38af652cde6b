package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.ManageItemBean;
import com.daldevel.zhongZhu.mvp.model.UserModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.HomeIconBean;
import com.daldevel.zhongZhu.mvp.model.entry.HomeMenuBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.MesTotalBean;
import com.daldevel.zhongZhu.mvp.model.entry.UserInfoBean;
import com.daldevel.zhongZhu.mvp.model.event.EventHeader;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemHomeMenuAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.QBadgeView;

/**
 * Home management tab. It shows the avatar, company and user name from stored preferences, a menu
 * list, and a badge with unread message and notice counts. It implements both HomeContract.View
 * and UserContract.View, so callbacks from HomePresenter (message count) and UserPresenter (menu,
 * user info) both arrive here.
 */
public class ManageFragment extends BaseFragment<HomePresenter> implements HomeContract.View, UserContract.View, IRequestHelper {

    @BindView(R.id.vw_top_bar_home)
    View vwTopBar;
    @BindView(R.id.ft_manage_img_iv)
    AvatarImageView mImgIv;
    @BindView(R.id.ft_manage_name_tv)
    TextView mNameTv;
    private View mRootView;
    @BindView(R.id.ft_manage_company_tv)
    TextView mCompanyTv;
    @BindView(R.id.ft_manage_list_rv)
    RecyclerView mListRv;
    private DelegateAdapter delegateAdapter;
    private int icon[] = {R.mipmap.icon_app_home_project,R.mipmap.icon_app_home_sign};
    private ItemHomeMenuAdapter itemManageListAdapter;
    private String title[] = {"项目统计","工单签卡"};
    private String itemTitle[];
    private PageSizeEntity pageSizeEntity;
    private boolean isRefresh = true;
    private ImmersionBar mImmersionBar;
    private LoadService loadService;
    @BindView(R.id.ft_manage_mes_iv)
    ImageView mMesIv;
    @BindView(R.id.ft_manage_mes_ll)
    RelativeLayout mMesLl;
    private QBadgeView badgeViewSystem;
    private ManageFragment manageFragment;
    @BindView(R.id.ft_manage_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    private UserPresenter userPresenter;
    private LoginBean.UserBean userBean;
    private List<HomeIconBean> manageItemBeanList;
    private ManageItemBean manageItemBean;
    private LoginBean.ExtendBean extendBean;
    @BindView(R.id.ft_manage_count_tv)
    TextView mCountTv;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        // Only mPresenter is injected; userPresenter is built here with this fragment as its view.
        // It uses the current activity's app component, so a current activity must exist when the
        // component is set up.
        userPresenter = new UserPresenter(new UserModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager()), this, ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // The root view is kept across view recreation. A reused view must leave its old parent
        // first, because Android throws when a view that already has a parent is added to another
        // container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_manage, container, false);
        }else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView); //复用根布局前先从原父布局移除
            }
        }
        return mRootView;
    }

    /**
     * Order matters here. loadService and the adapter from initRecycler must exist before
     * refreshData runs, because onQueryMenuTreeSuccess uses both. The badge must be created before
     * a message count response can arrive.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarView(vwTopBar)
                    .statusBarDarkFont(true, 0.3f)
                            .init();
        init();
        pageSizeEntity = new PageSizeEntity();
        //缺省页
        loadService = setEmptyInfo(mRefreshRl, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        initRecycler();
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // does not open the page twice. The subscription is disposed with the fragment lifecycle.
        RxView.clicks(mImgIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoLeftPage("/home/menu");
                });
        RxView.clicks(mMesLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoPage("/mes/activity");
                });
        badgeViewSystem = new QBadgeView(getAct());
        badgeViewSystem.bindTarget(mMesIv);
        badgeViewSystem.setBadgeGravity(Gravity.TOP | Gravity.END);
        badgeViewSystem.setBadgeTextSize(8, true);
        badgeViewSystem.setShowShadow(false);
        badgeViewSystem.setGravityOffset(0, 0, true);
        badgeViewSystem.setBadgeNumber(0);
        refreshData();
        // finishRefresh is called right after the requests are sent, so the spinner stops before
        // the responses arrive.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
    }

    public void init(){
    }

    /**
     * Every return to this fragment reloads the menu, user info and message count. It also
     * re-reads the stored company info into extendBean, which onUserInfoSuccess later updates and
     * writes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        setCompany();
        getMesNum();
    }

    private void getMesNum() {
        mPresenter.getMesNum();
    }

    /**
     * The avatar uses the head icon URL when there is one, with a default picture as placeholder
     * and on error. Otherwise it shows text taken from the user name. With neither, the avatar is
     * left as it was. The company and name labels are only overwritten by non-empty stored values,
     * so an empty value keeps the previous text.
     */
    private void setCompany() {
        userBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_USER_INFO, LoginBean.UserBean.class);
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getHeadIcon())) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(mContext).load(userBean.getHeadIcon()).apply(requestOptions).into(mImgIv);
            } else if (!TextUtils.isEmpty(userBean.getUserName())) {
                // Only the last two characters are shown, e.g. a three-character name "ABC" shows
                // "BC". Names of one or two characters are shown whole.
                if (userBean.getUserName().length() > 2) {
                    mImgIv.setTextAndColor(userBean.getUserName().substring(userBean.getUserName().length() - 2, userBean.getUserName().length()), getAct().getResources().getColor(R.color.colorAccent));
                } else {
                    mImgIv.setTextAndColor(userBean.getUserName(), getAct().getResources().getColor(R.color.colorAccent));
                }
            }
        }
        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeyCompany())) {
            mCompanyTv.setText(AppUserPreferenceUtil.getKeyCompany());
        }
        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeyCompanyUser())) {
            mNameTv.setText(AppUserPreferenceUtil.getKeyCompanyUser());
        }
        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeyCompany())) {
            mCompanyTv.setText(AppUserPreferenceUtil.getKeyCompany());
        }
    }

    private void initRecycler() {
        //这里给RecyclerView设置适配器
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(getAct()));
        // The adapter starts with no data and is bound to the list before any menu response can
        // replace it.
        itemManageListAdapter = new ItemHomeMenuAdapter(null);
        itemManageListAdapter.bindToRecyclerView(mListRv);
    }

    @Override
    public void onQueryMenuTreeSuccess(BaseResponse<List<HomeMenuBean>> data) {
        // Each response replaces the whole menu. An empty result shows the empty page, and tapping
        // it retries.
        itemManageListAdapter.setNewData(data.getData());
        if (itemManageListAdapter.getData().size() > 0){
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onQueryMenuTreeError(NetError data) {
        if (itemManageListAdapter.getData().size() > 0){
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * This sends two independent requests. Their responses may come back in either order.
     */
    @Override
    public void refreshData() {
        isRefresh = true;
        userPresenter.getQueryMenuTree();//菜单
        userPresenter.getUserInfo(AppUserPreferenceUtil.getAccountId());
    }

    @Override
    public void onUserInfoError(NetError data) {

    }

    /**
     * Copies the server's role type(s) into the stored company info and saves it under
     * KEY_COMPANY_INFO. Later reads of that key then see the new roles.
     */
    @Override
    public void onUserInfoSuccess(BaseResponse<UserInfoBean> data) {
        extendBean.setRoleType(data.getData().getRoleType());
        extendBean.setRoleTypes(data.getData().getRoleTypes());
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, extendBean);
    }

    @Override
    public void loadMoreData() {
    }

    /**
     * The status bar font is reapplied whenever this tab becomes visible. Data and the message
     * count are requested on both hide and show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mImmersionBar.statusBarDarkFont(true).init();
        }
        refreshData();
        getMesNum();
    }

    @Override
    public void onMesNumError(NetError data) {
        showTipDialog(data.getMsg(), 3);
    }

    @Override
    public void onMesNumSuccess(BaseResponse<MesTotalBean> data) {
        // The badge shows messages plus notices, e.g. 3 + 4 = 7. Counts of 100 or more use a
        // horizontal offset of 5, two-digit counts -10, single digits 10.
        int num = data.getData().getMsgTotal() + data.getData().getNoticTotal();
        if (num >= 100) {
            badgeViewSystem.setGravityOffset(5, 0, true);
        } else if (num >= 10 && num <= 99) {
            badgeViewSystem.setGravityOffset(-10, 0, true);
        } else {
            badgeViewSystem.setGravityOffset(10, 0, true);
        }
        badgeViewSystem.setBadgeNumber(num);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Item ids are the adapter positions, so an item's id changes when items are inserted or
     * removed before it.
     */
    private class NoItemShineAdapter extends DelegateAdapter {
        NoItemShineAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType){
            super(layoutManager, hasConsistItemType);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Runs on the main thread because it updates views. A header event re-reads the stored user
     * and company info into the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHeader(EventHeader event) {
        setCompany();
    }
}
