/*
 * Shows one contact, passed in as JSON under the "contactBean" intent extra: its name, its avatar
 * and its role labels. It offers two actions: a title-bar icon that, after a confirmation dialog,
 * asks UserPresenter to remove the user, and a throttled tap on mSubmitTv that requests CALL_PHONE
 * and then dials the contact's mobile. initData sets the static activity reference, loads the
 * cached company info, parses the contact and then calls init before setContactInfo, because
 * setContactInfo changes the visibility of delIv, which init creates. Removal results come back
 * through onRemoveUserError and onRemoveUserSuccess.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ContactPeopleDetailActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.ay_contact_head_iv)
    AvatarImageView mHeadIv;
    @BindView(R.id.ay_contact_name_tv)
    TextView mNameTv;
    @BindView(R.id.ay_contact_boss_tv)
    TextView mBossTv;
    @BindView(R.id.ay_contact_manager_tv)
    TextView mManagerTv;
    @BindView(R.id.ay_contact_emt_tv)
    TextView mEmtTv;
    @BindView(R.id.ay_contact_submit_tv)
    TextView mSubmitTv;
    /**
     * Created in init() from the title-bar action; setContactInfo dereferences it, so init must
     * run first.
     */
    private ImageView delIv;
    /**
     * Becomes true once a role "1" or "2" has been seen in the contact's role list; roles
     * processed after that keep delIv and mEmtTv hidden.
     */
    private boolean isShow = false;
    private CompanyManageBean companyManageBean;
    private LoginBean.ExtendBean extendBean;
    /**
     * Static handle used as the context for the permission request; onDestroy clears it only while
     * it still points at this instance, so a newer instance's value survives.
     */
    private static FragmentActivity activity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a UserModule bound to this view and injects mPresenter;
        // this must happen before any presenter call.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contact_detail;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        activity = this;
        // Cached company info whose getRoleType() decides whether the delete icon may be shown;
        // when it is null, delIv stays hidden for every plain role.
        extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        // The contact arrives as a JSON string; if parsing yields null, setContactInfo leaves the
        // screen unfilled.
        companyManageBean = GsonUtil.Str2Bean(getIntent().getStringExtra("contactBean"), CompanyManageBean.class);
        init();
        setContactInfo(companyManageBean);
        // throttleFirst drops taps within 500 ms of the last accepted one, so a double tap asks
        // for the permission once; the lifecycle binding ends the subscription together with the
        // activity.
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    addPermissions();
                });
    }

    private void init() {
        UITitleBar uiTitleBar = initTitle("个人信息");
        // Adds an icon-only action (getText returns null) and keeps the returned view as delIv, so
        // later visibility changes act on it.
        delIv = (ImageView) uiTitleBar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                showTipDlp("解除公司关系", "确定解除当前人员与公司的关系？解除后会把当前人员踢出公司。",
                        "取消", "确定", view1 -> {
                            // Sends the contact's user id in a map serialised by StringMapper; the
                            // dialog closes as soon as the request is issued, not when the reply
                            // arrives.
                            mPresenter.getRemoveUser(StringMapper.newMap("userId", companyManageBean.getUserId()).toString());
                            closeTipDlg();
                        }, view12 -> closeTipDlg());
            }

            @Override
            public int getDrawable() {
                return R.mipmap.dia_del;
            }

            @Override
            public String getText() {
                return null;
            }
        });
    }

    /**
     * Fills the views from the bean; a null bean is skipped entirely, and an empty name leaves the
     * name view and any text avatar untouched.
     */
    private void setContactInfo(CompanyManageBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getName())) {
                mNameTv.setText(bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getHeadIcon())) {
                // The same default picture serves as placeholder while loading and as fallback
                // when the image URL fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(getAct())
                        .load(bean.getHeadIcon())
                        .apply(options)
                        .into(mHeadIv);
            } else if (!TextUtils.isEmpty(bean.getName())) {
                // Without an image, the avatar shows text: names longer than two characters show
                // their last two, e.g. a five-character name gives substring(3, 5), the final two;
                // shorter names appear whole.
                if (bean.getName().length() > 2) {
                    mHeadIv.setTextAndColor(bean.getName().substring(bean.getName().length() - 2, bean.getName().length()),
                            getResources().getColor(R.color.colorAccent));
                } else {
                    mHeadIv.setTextAndColor(bean.getName(), getResources().getColor(R.color.colorAccent));
                }
            }
            // Processing follows list order. For roles ["1","3"], mBossTv shows, isShow turns
            // true, and "3" then hides delIv and mEmtTv. For ["3","1"], "3" first shows mEmtTv
            // (and delIv if allowed), then "1" hides delIv while mEmtTv stays visible.
            for (int i = 0; i < bean.getRoleTypes().size(); i++) {
                if (bean.getRoleTypes().get(i).equals("1")) {
                    mBossTv.setVisibility(View.VISIBLE);
                    delIv.setVisibility(View.GONE);
                    isShow = true;
                } else if (bean.getRoleTypes().get(i).equals("2")) {
                    mManagerTv.setVisibility(View.VISIBLE);
                    delIv.setVisibility(View.GONE);
                    isShow = true;
                } else {
                    if (extendBean != null) {
                        // delIv becomes visible only when the cached role type is 1 or 2 and no
                        // "1"/"2" role of the contact has been seen yet.
                        if (extendBean.getRoleType() == 1 || extendBean.getRoleType() == 2) {
                            if (isShow) {
                                delIv.setVisibility(View.GONE);
                            } else {
                                delIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            delIv.setVisibility(View.GONE);
                        }
                    } else {
                        delIv.setVisibility(View.GONE);
                    }
                    if (isShow) {
                        mEmtTv.setVisibility(View.GONE);
                    } else {
                        mEmtTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * 添加权限
     */

    private void addPermissions() {
        // Requests CALL_PHONE with a shown explanation. If it is granted, the callback then dials
        // the mobile number of the displayed contact.
        List<ExplainBean> perrmission = new ArrayList<>();
        perrmission.add(new ExplainBean("拨打电话权限", "我们想要电话权限，用于拨打联系人电话。",
                Manifest.permission.CALL_PHONE));
        // Passes the explanation entry along with the static activity; the callback receives true
        // only when the permission is granted.
        ExplainPermissionsUtil.Companion.requestPermissions(activity,
                ExplainPermissionsUtil.Intercept.LOW, perrmission,
                isPerrmission -> {
                    if (isPerrmission) {
                        // Dials the mobile number of the contact that was parsed in initData.
                        AppUtil.callPhoneAc(this, companyManageBean.getMobile());
                    }
                });
    }


    /**
     * 请求权限
     */
    private void checkPermissions(String[] permissions) {
        // A second permission path through PermissionUtil with RxPermissions and the app's
        // RxErrorHandler: success dials the contact, and both kinds of denial show the same dialog
        // whose confirm action opens the app settings.
        PermissionUtil.requestPermission(getAct(), "5", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                AppUtil.callPhoneAc(ContactPeopleDetailActivity.this, companyManageBean.getMobile());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> {
                    startAppSetting();
                }, (dialog, action) -> dialog.dismiss(), true);

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> {
                    startAppSetting();
                }, (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestComplete() {
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getAct()).
                rxErrorHandler(), permissions);

    }

    @Override
    public void onRemoveUserError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onRemoveUserSuccess(BaseResponse response) {
        // After the success tip, setTimerTaskFinish from the base class takes over ending the
        // screen.
        showTipDialog("移除成功！", 2);
        setTimerTaskFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clear the static reference if no newer instance has replaced it.
        if (activity == this) {
            activity = null;
        }
    }
}
