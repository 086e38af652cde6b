/*
 * Account deletion screen. A throttled tap on the exit text opens a confirm dialog with cancel and
 * confirm buttons. Confirming calls the presenter's getDelUser and closes the dialog. The result
 * arrives through the two onDelUser view callbacks. On success, the same stored session, account
 * and company values are cleared as on sign-out, the login page opened, this screen finished and a
 * MainFishEvent posted; on error the message is shown in a tip dialog.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.event.MainFishEvent;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

public class AccountSignOutActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.ay_out_exit_tv)
    TextView mExitTv;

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
        initTitle("账户注销");
        // The dialog closes as soon as the request starts rather than waiting for its result. The
        // cancel button only closes the dialog.
        RxView.clicks(mExitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid ->  showTipDlp("是否注销当前账号？","取消","确定",v1-> {
                    mPresenter.getDelUser();
                    closeTipDlg();
                },v-> closeTipDlg()));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_sign_out;
    }

    @Override
    public void onDelUserError(NetError e) {
        showTipDialog(e.getMsg(),3);
    }

    @Override
    public void onDelUserSuccess(BaseResponse response) {
        // Overwrites every stored piece of the signed-in identity with an empty string or null, so
        // no session remains after the account is deleted.
        AppUserPreferenceUtil.setKeySessionId("");
        AppUserPreferenceUtil.setAccountId("");
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO,null);
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO,null);
        AppUserPreferenceUtil.setKeyCompanyUser("");
        AppUserPreferenceUtil.setKeyCompany("");
        AppUserPreferenceUtil.setKeyCompanyId("");
        AppUserPreferenceUtil.setAccountId("");
        // Opens the login page, finishes this screen and then posts MainFishEvent, in the same
        // order as the settings screen's sign-out.
        arouterGoPage("/One/Key/LoginActivity");
        finish();
        MainFishEvent event = new MainFishEvent();
        EventBusManager.getInstance().post(event);
    }
}
