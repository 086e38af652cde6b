/*
 * Screen that takes a new password, sends it to the presenter, and on success clears stored login
 * data and returns to the login page. Clicks on the submit text and the eye icon are throttled and
 * tied to the activity lifecycle before they call setPwd or lookPwd. lookPwd flips isHideFirst
 * together with the field's transformation method, so the flag and what is shown stay in step. The
 * presenter, injected through the Dagger component, answers through onChangePwdSuccess or
 * onChangePwdError.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.ay_pwd_pwd_et)
    EditText mPwdEt;  //密码
    @BindView(R.id.ay_pwd_look_iv)
    ImageView mLookIv;  //展示密码
    @BindView(R.id.ay_pwd_case_tv)
    TextView mCaseTv;  //下一步

    /**
     * False means the field is masked. Each lookPwd call flips it, and the screen starts out
     * masked.
     */
    private boolean isHideFirst = false;  //是否显示密码


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before any click is handled, because setPwd calls mPresenter, which only this
        // injection sets.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both click streams keep the first click and drop any other within 500 ms, and they are
        // disposed with the activity, so a double tap sends one request.
        initTitle("");
        //重置密码
        RxView.clicks(mCaseTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(o -> setPwd());
        //查看密码
        RxView.clicks(mLookIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(o -> lookPwd());
    }

    /**
     * 查看密码
     */
    private void lookPwd() {
        // When the field is masked, show plain text and the close icon; otherwise mask it again.
        // Example: the first click shows the text and sets the flag true, and the second masks it
        // and resets the flag to false.
        if (!isHideFirst) {
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            mPwdEt.setTransformationMethod(method);
            mLookIv.setImageResource(R.mipmap.login_close_pwd);  //更换背景
            isHideFirst = true;
        } else {
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            mPwdEt.setTransformationMethod(method);
            mLookIv.setImageResource(R.mipmap.num_look_pwd);  //更换背景
            isHideFirst = false;
        }
        // Putting the cursor back at the end keeps typing at the end after the switch. For a
        // 6-character password, pos is 6.
        int pos = mPwdEt.getText().toString().length();
        mPwdEt.setSelection(pos);              //设置光标位置
    }

    /**
     * 设置密码
     */
    private void setPwd() {
        // An empty field stops here with a tip dialog, and no request is sent.
        if (android.text.TextUtils.isEmpty(AppStrUtil.getString(mPwdEt))) {
            showTipDialog(getString(R.string.num_text_pwd_et), 4);
            return;
        }
        // The new password is put in a map under the key newPassword, and the map's string form is
        // sent.
        mPresenter.getChangePwd(StringMapper.newMap("newPassword", AppStrUtil.getString(mPwdEt)).toString());
    }

    @Override
    public void onChangePwdError(NetError error) {
        showTipDialog(getString(R.string.num_text_pwd_et), 3);
    }

    @Override
    public void onChangePwdSuccess(BaseResponse t) {
        // Session id, account id, password and cached user info are all cleared, so the login page
        // starts without a session. finish then removes this screen, so back does not return to
        // it.
        AppUserPreferenceUtil.setKeySessionId("");
        AppUserPreferenceUtil.setAccountId("");
        AppUserPreferenceUtil.setPassword("");
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, null);
        arouterGoPage("/One/Key/LoginActivity");
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

}
