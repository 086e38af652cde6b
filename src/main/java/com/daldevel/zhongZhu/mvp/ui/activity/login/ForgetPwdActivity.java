/*
 * Runs a password reset screen: the user enters a phone number, requests an SMS code, then enters
 * the code and a new password twice. Two text watchers enable the send-code and submit buttons
 * only when the inputs allow it. While a request is pending or the countdown runs, isDoneSendCode
 * stops the phone watcher from re-enabling the send-code button. Clicks lead to
 * requestVerificationCode or submitInfo, which call the presenter, and the presenter reports back
 * through the four UserContract.View callbacks. A successful code request starts the counter
 * runnable, which ticks once a second on mHandler and restores the button when it reaches zero.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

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
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ForgetPwdActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.ay_forget_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.ay_forget_code_et)
    EditText mCodeEt;
    @BindView(R.id.ay_forget_codes_tv)
    QMUIButton mCodeTv;
    @BindView(R.id.ay_forget_pwd_et)
    EditText mPwdEt;
    @BindView(R.id.ay_forget_repwd_et)
    EditText mResetPdw;
    @BindView(R.id.ay_forget_submit_tv)
    QMUIRoundButton mSubmitTv;

    /**
     * 是否点击了 发送验证码
     */
    private boolean isDoneSendCode ;

    /**
     * Original label of the send-code button, saved when the countdown starts so the counter can
     * put it back afterwards.
     */
    String oldStr;

    /**
     * Countdown value shown on the button; the counter decrements it after showing it and resets
     * it to 59 when it reaches zero.
     */
    int count = 59;

    /**
     * Builds the Dagger user component from the app component and a UserModule bound to this view,
     * then injects this activity, which supplies mPresenter; the presenter can be used only after
     * this has run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle(getString(R.string.forgetTitle));
        mSubmitTv.setChangeAlphaWhenPress(true);
        mCodeTv.setChangeAlphaWhenPress(true);
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a code request is in flight or the countdown runs, the send-code button
                // stays disabled whatever the phone field holds.
                if (!isDoneSendCode) {
                    if (s.length() > 0) {
                        mCodeTv.setEnabled(true);
                    } else {
                        mCodeTv.setEnabled(false);
                    }
                }
                // From this field, submit is enabled only when the phone is non-empty and the code
                // field holds exactly 6 characters.
                if (s.length() > 0) {
                    String code = AppStrUtil.getString(mCodeEt);
                    if (!TextUtils.isEmpty(code) && code.length() == 6) {
                        mSubmitTv.setEnabled(true);
                    } else {
                        mSubmitTv.setEnabled(false);
                    }
                } else {
                    mSubmitTv.setEnabled(false);
                }
            }
        });
        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the sixth character with an empty phone field shows the
                // enter-phone tip and keeps submit disabled; any other length, including 7,
                // disables submit.
                if (s.length() == 6) {
                    String phoneStr = AppStrUtil.getString(mPhoneEt);
                    if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() > 0) {
                        mSubmitTv.setEnabled(true);
                    } else {
                        showTipDialog(getString(R.string.register_edit_phone), 4);
                        mSubmitTv.setEnabled(false);
                    }
                } else {
                    mSubmitTv.setEnabled(false);
                }
            }
        });

        // throttleFirst passes the first click and drops further clicks within 500 ms, so a double
        // tap sends one request; the subscription is tied to the activity lifecycle.
        RxView.clicks(mSubmitTv)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)//设置点击间隔
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> submitInfo());

        RxView.clicks(mCodeTv)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)//设置点击间隔
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> {
                    // Only emptiness is checked here; no format check is made on the phone number.
                    if (TextUtils.isEmpty(AppStrUtil.getString(mPhoneEt))) {
                        showTipDialog(getString(R.string.register_edit_phone), 4);
                        return;
                    }
                    // Set before the request so the phone watcher cannot re-enable the button;
                    // onVerificationCodeError or the end of the countdown clears it again.
                    isDoneSendCode = true;
                    mCodeTv.setEnabled(false);
                    requestVerificationCode();
                });
    }


    private void requestVerificationCode() {
        mPresenter.verificationCodePhone(AppStrUtil.getString(mPhoneEt));
    }

    @Override
    public void onVerificationCodeError(NetError netError) {
        // Clearing the flag and re-enabling the button lets the user request a code again after a
        // failure.
        isDoneSendCode = false;
        showTipDialog(netError.getMsg(), 3);
        mCodeTv.setEnabled(true);
    }

    @Override
    public void onVerificationCodeSuccess(BaseResponse response) {
        showTipDialog(getString(R.string.send_code_success), 2);
        // Saved before the first tick overwrites the button text with the countdown.
        oldStr = mCodeTv.getText().toString();
        //启动计时器
        mHandler.post(counter);
    }

    @Override
    public void onChangePwdByCodeError(NetError netError) {
        showTipDialog(netError.getMsg(), 3);
    }

    @Override
    public void onChangePwdByCodeSuccess(BaseResponse response) {
        // Clears the stored session, account and password and the cached user info, then opens the
        // login route and finishes this activity so it leaves the back stack.
        AppUserPreferenceUtil.setKeySessionId("");
        AppUserPreferenceUtil.setAccountId("");
        AppUserPreferenceUtil.setPassword("");
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, null);
        arouterGoPage("/One/Key/LoginActivity");
        finish();
    }


    /**
     * Checks run in order and stop at the first failure: code non-empty, password non-empty and 8
     * to 20 characters, confirmation non-empty and 8 to 20, both equal, then the character rule;
     * only then is the reset sent.
     */
    private void submitInfo() {
        if (TextUtils.isEmpty(AppStrUtil.getString(mCodeEt))) {
            showTipDialog(getString(R.string.register_edit_code), 4);
            return;
        }
        if (TextUtils.isEmpty(AppStrUtil.getString(mPwdEt))) {
            showTipDialog(getString(R.string.register_edit_pwd), 4);
            return;
        }
        // Example: a 7-character password fails here before the confirmation field is looked at.
        if (!(AppStrUtil.getString(mPwdEt).length() >= 8 && AppStrUtil.getString(mPwdEt).length() <= 20)) {
            showTipDialog(getString(R.string.plsInputPass2), 4);
            return;
        }
        if (TextUtils.isEmpty(AppStrUtil.getString(mResetPdw))) {
            showTipDialog(getString(R.string.register_edit_pwd), 4);
            return;
        }
        if (AppStrUtil.getString(mResetPdw).length() >= 8 && AppStrUtil.getString(mResetPdw).length() <= 20) {


            if (!mPwdEt.getText().toString().equals(mResetPdw.getText().toString())) {
                //密码不一致
                toast(getResources().getString(R.string.comparePassword));
                return;
            }

            //布局中输入的密码
            String password_input = mPwdEt.getText().toString();
            // Each resource string is wrapped in brackets as a character class, so the password
            // must contain at least one character from the pwdCharsNum set and one from the
            // pwdCharsLetter set; find() accepts a match at any position.
            if (!(Pattern.compile("[" + getResources().getString(R.string.pwdCharsNum) + "]").matcher(password_input).find()
                    && Pattern.compile("[" + getResources().getString(R.string.pwdCharsLetter) + "]").matcher(password_input).find())
            ) {
                //密码不符合规则
                toast(getResources().getString(R.string.tipInputPassErr1));
                return;
            }

            // newPassword is read from the confirmation field, which equals the first password at
            // this point; phone and code go along as mobile and smsCode in the string built by
            // StringMapper.
            mPresenter.getChangePwdByCode(StringMapper.newMap("newPassword", AppStrUtil.getString(mResetPdw))
                    .put("mobile", AppStrUtil.getString(mPhoneEt))
                    .put("smsCode", AppStrUtil.getString(mCodeEt))
                    .toString());
        } else {
            // Reached when the confirmation is shorter than 8 or longer than 20 characters.
            showTipDialog(getString(R.string.plsInputPass2), 4);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }


    //倒计时启动器
    Runnable counter = new Runnable() {
        // Trace: the first run shows "59s" and leaves count at 58, and each later run, 1000 ms
        // apart, shows one less. When "1s" is set, count becomes 0, so the same run resets count
        // to 59, clears isDoneSendCode, re-enables the button and restores oldStr, replacing "1s"
        // at once.
        public void run() {
            try {
                mCodeTv.setText(count-- + "s");
                if (count == 0) {
                    count = 59;
                    isDoneSendCode = false;
                    mCodeTv.setEnabled(true);
                    mCodeTv.setText(oldStr);
                    mHandler.removeCallbacks(counter);
                } else {
                    mHandler.postDelayed(counter, 1000);
                }
            } catch (Exception e) {
                // If updating the button throws, pending ticks are removed and the countdown stops
                // with the button still disabled and isDoneSendCode still set.
                mHandler.removeCallbacks(counter);
            }
        }
    };


}
