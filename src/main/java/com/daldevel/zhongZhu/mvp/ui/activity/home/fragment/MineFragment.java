/*
 * Shows the signed-in user's profile screen: avatar, name, admin name, invite code, a role badge,
 * and entry rows that appear or hide by role. A UserPresenter is injected through the component
 * built in setupFragmentComponent. initView inflates the layout once and reuses it. initData sets
 * up the status bar and title bar and wires throttled row clicks to page routes. User info is
 * requested on resume, on every hidden-state change and on EventRefreshUser. The presenter answers
 * through onUserInfoSuccess, which stores the bean in userInfoBean for the click handlers and the
 * edit action, then updates the views.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.UserInfoBean;
import com.daldevel.zhongZhu.mvp.model.event.EventRefreshUser;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.concurrent.TimeUnit;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<UserPresenter> implements UserContract.View {


    /**
     * Spacer view that ImmersionBar sizes to the status bar height, so content starts below the
     * transparent status bar.
     */
    @BindView(R.id.vw_top_bar_mine)
    View vwTopBar;
    @BindView(R.id.ft_mine_img_iv)
    AvatarImageView mImgIv;
    @BindView(R.id.ft_mine_name_tv)
    TextView mNameTv;
    @BindView(R.id.ft_mine_type_iv)
    ImageView mTypeIv;
    @BindView(R.id.ft_mine_manage_ll)
    LinearLayout mManageLl;
    @BindView(R.id.ft_mine_manage_tv)
    TextView mManageTv;

    @BindView(R.id.ft_mine_project_ll)
    LinearLayout mProjectLl;
    @BindView(R.id.ft_mine_money_ll)
    LinearLayout mMoneyLl;
    @BindView(R.id.ft_mine_safe_ll)
    LinearLayout mSafeLl;
    @BindView(R.id.ft_mine_sj_ll)
    LinearLayout mSJLl;

    @BindView(R.id.ft_mine_user_rl)
    RelativeLayout mUserRl;

    @BindView(R.id.ft_mine_code_tv)
    TextView mCodeTv;

    @BindView(R.id.ft_mine_excavator_ll)
    LinearLayout mExcavatorLl;
    @BindView(R.id.ft_mine_excavator_tv)
    TextView mExcavatorTv;
    @BindView(R.id.ft_mine_basics_ll)
    LinearLayout mBasicsLl;
    @BindView(R.id.ft_mine_line)
    View mLine;

    /**
     * Created in initData and reused in onHiddenChanged to reapply the dark status bar font when
     * the fragment is shown again.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Kept across view recreation, so initView returns the same hierarchy and init can look up the
     * title bar in it.
     */
    private View mRootView;
    /**
     * Latest bean from onUserInfoSuccess. It is null until the first response and becomes null
     * again if a response carries no data, because it is assigned before the null check.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Binds a UserModule around this view and injects the fragment, which sets mPresenter
        // before any lifecycle callback uses it.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            // With attachToRoot false the container is not changed here; the fragment machinery
            // attaches the returned view.
            mRootView = inflater.inflate(R.layout.fragment_mine, container, false);
        } else {
            // A reused root may still belong to its previous parent, and a view that has a parent
            // cannot be added to another one, so it is detached first.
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
        mImmersionBar.transparentStatusBar().statusBarView(vwTopBar).statusBarDarkFont(true, 0.3f).init();

        // Runs after the view is created because init looks up the title bar inside mRootView.
        init();

        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap opens one page. The lifecycle binding ends the subscription with the
        // fragment; the other rows follow the same pattern.
        RxView.clicks(mSafeLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoPage("/account/safe");
                });

        RxView.clicks(mManageLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // The admin name comes from userInfoBean, which is assigned only when
                    // onUserInfoSuccess runs; until then an empty name is passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("chooseType", "1");
                    bundle.putString("name", userInfoBean == null ? "" : userInfoBean.getCompanyAdminName());
                    arouterGoPage("/company/manage", bundle);
                });

        RxView.clicks(mMoneyLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoPage("/finance/activity");
                });

        RxView.clicks(mExcavatorLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoPage("/excavator/manageActivity");
                });

        RxView.clicks(mProjectLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoPage("/project/allocation");
                });

        RxView.clicks(mSJLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    arouterGoPage("/manage/dateActivity");
                });

    }



    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so the screen reflects changes made on pages opened from here.
        // The result arrives asynchronously in onUserInfoSuccess.
        mPresenter.getUserInfo(AppUserPreferenceUtil.getAccountId());
    }

    @Override
    public void onUserInfoSuccess(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {

        UserInfoBean userInfoBean = userInfoBeanBaseResponse.getData();
        this.userInfoBean = userInfoBean;

        if (null != userInfoBean) {
            if (!TextUtils.isEmpty(userInfoBean.getHeadIcon())) {
                // If a head icon URL is present, the image is loaded with the default picture as
                // both placeholder and error image. Otherwise a text avatar is built from the user
                // name.
                RequestOptions apply = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);

                GlideArms.with(mContext)
                        .load(userInfoBean.getHeadIcon())
                        .apply(apply)
                        .into(mImgIv);

            } else {
                // When both the icon and the name are empty, the avatar keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(userInfoBean.getUserName())) {
                    // Names longer than two characters keep only their last two: "ABCD" has length
                    // 4, giving substring(2, 4) = "CD". Shorter names are used whole.
                    if (userInfoBean.getUserName().length() > 2) {
                        mImgIv.setTextAndColor(userInfoBean.getUserName().substring(userInfoBean.getUserName().length() - 2, userInfoBean.getUserName().length()), getAct().getResources().getColor(R.color.colorAccent));
                    } else {
                        mImgIv.setTextAndColor(userInfoBean.getUserName(), getAct().getResources().getColor(R.color.colorAccent));
                    }

                }
            }

            // An empty name leaves the previous text in place instead of clearing it.
            if (!TextUtils.isEmpty(userInfoBean.getUserName())) {
                mNameTv.setText(userInfoBean.getUserName());
            }

            // Set without a check, unlike the name, so it follows the response exactly.
            mManageTv.setText(userInfoBean.getCompanyAdminName());

            mCodeTv.setText("企业邀请码：" + userInfoBean.getInviteCode());

            // Role 1 shows every row with the boss badge. Role 2 is the same except the manage row
            // is hidden. Roles 3 to 5 hide the basics block, money, code, project, excavator and
            // manage rows. Any other value matches no case, so visibility and badge stay as they
            // were.
            switch (userInfoBean.getRoleType()) {
                case 1:
                    //老板
                    mBasicsLl.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                    mTypeIv.setImageResource(R.mipmap.icon_app_mine_boss);
                    mManageLl.setVisibility(View.VISIBLE);
                    mMoneyLl.setVisibility(View.VISIBLE);
                    mCodeTv.setVisibility(View.VISIBLE);
                    mProjectLl.setVisibility(View.VISIBLE);
                    mExcavatorLl.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    //管理员
                    mBasicsLl.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                    mTypeIv.setImageResource(R.mipmap.icon_mine_type);
                    mManageLl.setVisibility(View.GONE);
                    mProjectLl.setVisibility(View.VISIBLE);
                    mMoneyLl.setVisibility(View.VISIBLE);
                    mCodeTv.setVisibility(View.VISIBLE);
                    mExcavatorLl.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 4:
                case 5:
                    //普通员工
                    mBasicsLl.setVisibility(View.GONE);
                    // The divider is shown for all three role groups.
                    mLine.setVisibility(View.VISIBLE);
                    mTypeIv.setImageResource(R.mipmap.icon_app_mine_yg);
                    mManageLl.setVisibility(View.GONE);
                    mMoneyLl.setVisibility(View.GONE);
                    mCodeTv.setVisibility(View.GONE);
                    mProjectLl.setVisibility(View.GONE);
                    mExcavatorLl.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * Failures are ignored, so the views keep the last successful state.
     */
    @Override
    public void onUserInfoError(NetError netError) {

    }

    @Override
    public void setData(@io.reactivex.annotations.Nullable Object data) {

    }


    /**
     * Makes the title bar and its divider transparent and adds a text action for editing the
     * profile.
     */
    private void init() {
        UITitleBar titleBar = initTitle("", mRootView);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBar.setDividerColor(getResources().getColor(R.color.transparent));
        TextView action = (TextView) titleBar.addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return getString(R.string.mine_edit_info);
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                // Serializes userInfoBean at tap time, so the edit page gets the most recent
                // response, passed as JSON under the key "userInfo".
                arouterGoPage("/edit/user", "userInfo", GsonUtil.Bean2Str(userInfoBean));
            }
        });
        // The text size uses dip units, so 14 scales with screen density.
        action.setTextColor(getResources().getColor(R.color.app_7b82));
        action.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar font is only reapplied when the fragment becomes visible, but the user
        // info request below runs on both show and hide.
        if (!hidden) {
            mImmersionBar.statusBarDarkFont(true).init();
        }
        mPresenter.getUserInfo(AppUserPreferenceUtil.getAccountId());
    }


    /**
     * Delivered on the main thread, so the request starts from the UI thread like the other
     * refresh paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshUser(EventRefreshUser eventRefreshUser) {
        mPresenter.getUserInfo(AppUserPreferenceUtil.getAccountId());
    }

}
