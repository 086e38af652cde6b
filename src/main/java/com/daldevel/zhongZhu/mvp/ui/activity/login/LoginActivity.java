/*
 * Drives a login screen with two modes, password and SMS code, selected by tabIndex and recorded
 * in loginType. initData picks the starting mode from the "type" intent extra, refills remembered
 * credentials and wires throttled click streams; loginInfo checks the fields and builds a JSON
 * body that the injected presenter sends. The presenter answers through the UserContract.View
 * callbacks, which store the token, user and company data in preferences and route to the main
 * page or the platform-join page. The code-request button stays disabled from the tap until a
 * request error or the end of the counter Runnable's countdown on mHandler.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.helper.stock.runtime.PageHistory;
import com.helper.stock.runtime.RtEnv;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

/**
 * mPresenter, typed UserPresenter here, is filled by the Dagger injection in
 * setupActivityComponent and is used for every network call on this screen.
 */
public class LoginActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.ay_login_agreement_tv)
    TextView mAgreementTv;

    @BindView(R.id.ay_login_phone_rl) //手机号布局
            RelativeLayout mPhoneRl;

    @BindView(R.id.ay_login_phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.ay_login_phone_iv)
    ImageView mPhoneIv;

    @BindView(R.id.ay_login_phone_et)
    EditText mPhoneEt;

    @BindView(R.id.ay_login_code_rl) //验证码布局
            RelativeLayout mCodeRl;

    @BindView(R.id.ay_login_code_tv)
    TextView mCodeTv;

    @BindView(R.id.ay_login_code_iv)
    ImageView mCodeIv;

    @BindView(R.id.ay_login_product_tv)
    TextView mProductTv;

    @BindView(R.id.ay_login_pwd_ll) //密码布局
            LinearLayout mPwdLl;

    @BindView(R.id.ay_login_pwd_et)
    EditText mPwdEt;

    @BindView(R.id.ay_login_look_iv)
    ImageView mLookIv;

    @BindView(R.id.ay_login_code_et)
    EditText mCodeEt;

    @BindView(R.id.ay_login_code_ll)
    LinearLayout mCodeLl; //验证码布局

    @BindView(R.id.ay_login_remember_ck) //记住密码
            CheckBox mRememberCk;

    @BindView(R.id.ay_login_forget_tv)
    TextView mForgetTv;

    @BindView(R.id.ay_login_submit_tv) //登录注册
    QMUIRoundButton mSubmitTv;

    @BindView(R.id.ay_login_codes_tv)
    TextView mCodesTv; //获取验证码

    @BindView(R.id.ay_login_agree_ck) //是否同意
            CheckBox mAgreeCk;

    @BindView(R.id.ay_login_statement_tv) //免责声明
            TextView mStatementTv;

    @BindView(R.id.ay_login_privacy_tv) //隐私协议
    TextView mPrivacyTv;

    @BindView(R.id.ay_phone_clear_iv) //清除手机号
    ImageView mPhoneClearIv;

    @BindView(R.id.ay_pass_clear_iv) //清除密码
    ImageView mPassClearIv;

    @BindView(R.id.ay_code_clear_iv) //清除验证码
    ImageView mCodeClearIv;

    @BindView(R.id.ay_login_remember_ll)
    LinearLayout mRememberLl; //记住密码

    /**
     * True while the password is shown as plain text; starts false, so the first tap on the eye
     * icon reveals the password.
     */
    private boolean isHideFirst = false;

    private String type;
    /**
     * Set just before a code is requested and read by requestVerificationCode as its guard;
     * cleared on a request error and when the countdown ends.
     */
    private boolean isDoneSendCode;
    /**
     * 0 means password login and 1 means SMS-code login; only tabIndex writes it and loginInfo
     * branches on it, treating any non-zero value as code mode.
     */
    private int loginType = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component around a UserModule bound to this view and injects this
        // activity, which supplies mPresenter; it has to run before any presenter call.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Status bar uses colorAccent with light icons; fitsSystemWindows keeps the layout below
        // the status bar.
        mImmersionBar.statusBarColor(R.color.colorAccent).statusBarDarkFont(false, 0.3f).fitsSystemWindows(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //0密码1验证码
        Log.d("111111","LoginActivity = create");
        // A "type" of "1" or "3" opens in password mode; any other value, such as "2", opens in
        // SMS-code mode. The extra is read with no default, so callers have to set it.
        if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("3")) {
            tabIndex(0);
        } else {
            tabIndex(1);
        }
        // The title bar is set up after the tab state, and its back icon also depends on the same
        // "type" extra.
        init();
        // When the remember flag was saved by an earlier password login, the stored phone and
        // password are filled in and submit is enabled without any typing.
        if (AppUserPreferenceUtil.getRememberPwd()) {
            mPhoneEt.setText(AppUserPreferenceUtil.getPhone());
            mPwdEt.setText(AppUserPreferenceUtil.getPassword());
            mRememberCk.setChecked(true);
            mSubmitTv.setEnabled(true);
        }
        mRememberCk.setOnCheckedChangeListener((button, onCheckListener) -> {
            if (onCheckListener) {
                mRememberCk.setChecked(true);
            }
        });
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the phone field enables submit, even clearing it; the real checks
                // happen in loginInfo when the button is tapped.
                mSubmitTv.setEnabled(true);
            }
        });

        /**
         * 手机号或者验证码点击
         */
        RxView.clicks(mPhoneRl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            // Each click stream below drops repeat taps within 500 ms and is bound to the activity
            // lifecycle, so subscriptions end with the screen. The phone tab switches to password
            // mode (0).
            tabIndex(0);
        });

        RxView.clicks(mCodeRl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            // The code tab switches to SMS-code mode (1).
            tabIndex(1);
        });

        RxView.clicks(mLookIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            lookPwd();
        });

        RxView.clicks(mForgetTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            arouterGoPage("/forget/pwd");
        });

        // Submit only hands off to loginInfo, which does the checks and chooses the request.
        RxView.clicks(mSubmitTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            loginInfo();
        });

        RxView.clicks(mCodesTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            // An empty phone stops here with a tip dialog and the button stays enabled; otherwise
            // the flag is set and the button disabled before the request, so another tap cannot
            // fire a second request until an error or the end of the countdown re-enables it.
            if (TextUtils.isEmpty(AppStrUtil.getString(mPhoneEt))) {
                showTipDialog(getString(R.string.register_edit_phone), 4);
                return;
            }
            isDoneSendCode = true;
            mCodesTv.setEnabled(false);
            requestVerificationCode();
        });

        RxView.clicks(mStatementTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            // The disclaimer and privacy links open the same web route, told apart only by "type"
            // "1" and "2".
            arouterGoPage("/web/activity", "type", "1");
        });

        RxView.clicks(mPrivacyTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            arouterGoPage("/web/activity", "type", "2");
        });

        RxView.clicks(mPhoneClearIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            mPhoneEt.setText("");
        });

        RxView.clicks(mPassClearIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            mPwdEt.setText("");
        });

        RxView.clicks(mCodeClearIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            mCodeEt.setText("");
        });

        // The phone clear icon is shown only while the phone field has focus.
        mPhoneEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mPhoneClearIv.setVisibility(View.VISIBLE);
            } else {
                mPhoneClearIv.setVisibility(View.GONE);
            }
        });

        // The eye and clear icons for the password appear together and only while the password
        // field has focus.
        mPwdEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mLookIv.setVisibility(View.VISIBLE);
                mPassClearIv.setVisibility(View.VISIBLE);
            } else {
                mLookIv.setVisibility(View.GONE);
                mPassClearIv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the request only while isDoneSendCode is true; its one caller sets the flag right
     * before calling.
     */
    private void requestVerificationCode() {
        if (isDoneSendCode) {
            mPresenter.verificationCodePhone(AppStrUtil.getString(mPhoneEt));
        }
    }

    /**
     * Checks run in a fixed order: phone not empty, agreement checked, then the field the current
     * mode needs. For example, with loginType 0, a phone filled in and an empty password, the
     * password tip shows and nothing is sent.
     */
    private void loginInfo() {
        if (TextUtils.isEmpty(AppStrUtil.getString(mPhoneEt))) {
            showTipDialog(getString(R.string.register_edit_phone), 4);
            return;
        }
        if (mAgreeCk.isChecked()) {
            if (loginType == 0) {
                if (TextUtils.isEmpty(AppStrUtil.getString(mPwdEt))) {
                    showTipDialog("密码不能为空", 4);
                    return;
                }
                // Password body uses the keys account, pswd and appId, with appId fixed to "3012".
                String jsonData = StringMapper.newMap("account", AppStrUtil.getString(mPhoneEt))
                        .put("pswd", AppStrUtil.getString(mPwdEt))
                        .put("appId", "3012")
                        .toString();
                mPresenter.getPasswordLoginRegister(jsonData);
            } else {
                if (TextUtils.isEmpty(AppStrUtil.getString(mCodeEt))) {
                    showTipDialog(getString(R.string.register_edit_code), 4);
                    return;
                }

                // Code body uses the keys mobile, sms and appId; its appId matches the password
                // path.
                String jsonData = StringMapper.newMap("mobile", AppStrUtil.getString(mPhoneEt))
                        .put("sms", AppStrUtil.getString(mCodeEt))
                        .put("appId", "3012")
                        .toString();
                mPresenter.getPhoneLoginRegister(jsonData);
            }
        } else {
            // With the agreement box unchecked, no request is sent in either mode.
            showTipDialog("请勾选并同意免责声明与隐私协议", 4);
        }
    }

    @Override
    public void onPasswordLoginRegisterError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onPasswordLoginRegisterSuccess(BaseResponse baseResponse) {
        // Only code 1 with non-null data logs in; code 1 with null data does nothing, and any
        // other code toasts the server message.
        if (baseResponse.getCode() == 1) {
            if (baseResponse.getData() != null) {
                // Remember checked saves the non-empty phone and password and sets the flag that
                // initData reads; unchecked clears the stored password and the flag but leaves any
                // stored phone.
                if (mRememberCk.isChecked()) {
                    if (!TextUtils.isEmpty(AppStrUtil.getString(mPhoneEt))) {
                        AppUserPreferenceUtil.setPhone(AppStrUtil.getString(mPhoneEt));
                    }
                    if (!TextUtils.isEmpty(AppStrUtil.getString(mPwdEt))) {
                        AppUserPreferenceUtil.setPassword(AppStrUtil.getString(mPwdEt));
                    }
                    AppUserPreferenceUtil.setRememberPwd(true);
                } else {
                    AppUserPreferenceUtil.setPassword("");
                    AppUserPreferenceUtil.setRememberPwd(false);
                }
                // The untyped payload goes to JSON and back through Gson to map it onto LoginBean.
                LoginBean loginBean = new Gson().fromJson(new Gson().toJson(baseResponse.getData()), LoginBean.class);
                // The token is stored as the session id next to the user type and id, and the
                // whole user object is saved under KEY_USER_INFO.
                AppUserPreferenceUtil.setKeySessionId(loginBean.getToken());
                AppUserPreferenceUtil.setKeyUserType(loginBean.getUser().getUserType());
                AppUserPreferenceUtil.setAccountId(loginBean.getUser().getUserId());
                LoginBean.UserBean userBean = loginBean.getUser();
                AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, userBean);

                // Company data is saved only when the user has an extend object; the company name,
                // user name and company id are stored only if the company name is non-empty.
                if (loginBean.getUser().getExtend() != null) {
                    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, loginBean.getUser().getExtend());
                    if (!TextUtils.isEmpty(loginBean.getUser().getExtend().getCompanyName())) {
                        AppUserPreferenceUtil.setKeyCompany(loginBean.getUser().getExtend().getCompanyName());
                        AppUserPreferenceUtil.setKeyCompanyUser(loginBean.getUser().getUserName());
                        AppUserPreferenceUtil.setKeyCompanyId(loginBean.getUser().getExtend().getCompanyId());
                    }
                }

                // userType -1 goes to the platform-join page with "type" "2"; every other type
                // opens the main activity.
                if (loginBean.getUser().getUserType() == -1) {
                    arouterGoPage("/join/platform", "type", "2");
                } else {
                    arouterGoPage("/main/activity");
                }
            }
        } else {
            toast(baseResponse.getMsg());
        }
    }

    @Override
    public void onPhoneLoginRegisterError(NetError error) {
        // Error code 1026 carries a registerId in its data, which is passed to the platform-join
        // page along with "type" "2"; any other error shows the server message.
        if (error.getCode() == 1026) {
            String registerId = error.getData();
            Bundle bundle = new Bundle();
            bundle.putString("registerId", registerId);
            bundle.putString("type", "2");
            arouterGoPage("/join/platform", bundle);
        } else {
            showTipDialog(error.getMsg(), 3);
        }
    }

    @Override
    public void onPhoneLoginRegisterSuccess(BaseResponse baseResponse) {
        // Code 1 follows the same storing and routing as the password path but has no
        // remember-password step.
        if (baseResponse.getCode() == 1) {
            //成功
            if (baseResponse.getData() != null) {
                LoginBean loginBean = new Gson().fromJson(new Gson().toJson(baseResponse.getData()), LoginBean.class);
                AppUserPreferenceUtil.setKeySessionId(loginBean.getToken());
                AppUserPreferenceUtil.setKeyUserType(loginBean.getUser().getUserType());
                AppUserPreferenceUtil.setAccountId(loginBean.getUser().getUserId());
                LoginBean.UserBean userBean = loginBean.getUser();
                AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, userBean);

                if (loginBean.getUser().getExtend() != null) {
                    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, loginBean.getUser().getExtend());

                    if (!TextUtils.isEmpty(loginBean.getUser().getExtend().getCompanyName())) {
                        AppUserPreferenceUtil.setKeyCompany(loginBean.getUser().getExtend().getCompanyName());
                        AppUserPreferenceUtil.setKeyCompanyUser(loginBean.getUser().getUserName());
                        AppUserPreferenceUtil.setKeyCompanyId(loginBean.getUser().getExtend().getCompanyId());
                    }
                }

                if (loginBean.getUser().getUserType() == -1) {
                    arouterGoPage("/join/platform", "type", "2");
                } else {
                    arouterGoPage("/main/activity");
                }
            }

        } else if (baseResponse.getCode() == 1026) {
            // Code 1026 in a success response is handled like the 1026 error, with the data cast
            // to a String registerId; any other code shows nothing.
            String registerId = (String) baseResponse.getData();
            Bundle bundle = new Bundle();
            bundle.putString("registerId", registerId);
            bundle.putString("type", "2");
            arouterGoPage("/join/platform", bundle);
        }
    }

    @Override
    public void onVerificationCodeError(NetError error) {
        // Clearing the flag and re-enabling the button lets the user ask for a code again at once.
        isDoneSendCode = false;
        showTipDialog(error.getMsg(), 3);
        mCodesTv.setEnabled(true);
    }

    @Override
    public void onVerificationCodeSuccess(BaseResponse baseResponse) {
        showTipDialog(getString(R.string.send_code_success), 2);
        // The button's label is saved so the counter can restore it; posting counter starts the
        // countdown with no delay.
        oldStr = mCodesTv.getText().toString();
        mHandler.post(counter);
    }

    /**
     * 密码显隐
     */
    private void lookPwd() {
        // Switches between plain and masked text and swaps the eye icon to match, flipping
        // isHideFirst on each call.
        if (!isHideFirst) {
            HideReturnsTransformationMethod loHide = HideReturnsTransformationMethod.getInstance();
            mPwdEt.setTransformationMethod(loHide);
            mLookIv.setImageResource(R.mipmap.login_close_pwd);
            isHideFirst = true;
        } else {
            PasswordTransformationMethod loHide = PasswordTransformationMethod.getInstance();
            mPwdEt.setTransformationMethod(loHide);
            mLookIv.setImageResource(R.mipmap.num_look_pwd);
            isHideFirst = false;
        }

        // Puts the cursor back at the end of the password after the display change.
        int pisition = mPwdEt.getText().toString().length();
        mPwdEt.setSelection(pisition);
    }

    /**
     * Case 0 highlights the password tab and shows the password and remember rows while hiding the
     * product text and code row; case 1 does the reverse. Other values still set loginType but
     * change no views.
     */
    private void tabIndex(int status) {
        loginType = status;
        switch (status) {
            case 0:
                mPhoneTv.setTextColor(getResources().getColor(R.color.login_0708));
                mPhoneIv.setImageResource(R.mipmap.login_sel_bg);
                mCodeTv.setTextColor(getResources().getColor(R.color.bd_login));
                mCodeIv.setImageResource(R.mipmap.login_nor_bg);
                mPwdLl.setVisibility(View.VISIBLE);
                mRememberLl.setVisibility(View.VISIBLE);
                mProductTv.setVisibility(View.GONE);
                mCodeLl.setVisibility(View.GONE);
                break;

            case 1:
                mCodeTv.setTextColor(getResources().getColor(R.color.login_0708));
                mCodeIv.setImageResource(R.mipmap.login_sel_bg);
                mPhoneTv.setTextColor(getResources().getColor(R.color.bd_login));
                mPhoneIv.setImageResource(R.mipmap.login_nor_bg);
                mProductTv.setVisibility(View.VISIBLE);
                mPwdLl.setVisibility(View.GONE);
                mRememberLl.setVisibility(View.GONE);
                mCodeLl.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void init() {
        // The title is empty, white and over a transparent background, so only the left action is
        // visible.
        UITitleBar titleBar = initTitle("");
        titleBar.setTitleColor(getResources().getColor(R.color.white_a));
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                // For "type" "3" the drawable is 0 instead of the back_white icon.
                if (getIntent().getStringExtra("type").equals("3")){
                    return 0;
                }
                return R.mipmap.back_white;
            }

            @Override
            public void performAction(View view) {
                // The left action opens the one-key login route and closes this screen.
                arouterGoPage("/One/Key/LoginActivity");
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back with "type" "1" or "2" returns to one-key login; any other type, such as "3",
            // tears down the runtime environment and exits the app. The repeat count check ignores
            // auto-repeat while the key is held, and returning true consumes the event.
            if (getIntent().getStringExtra("type").equals("1") || getIntent().getStringExtra("type").equals("2")) {
                arouterGoPage("/One/Key/LoginActivity");
                finish();
            } else {
                PageHistory.getInstance();
                RtEnv.destory();
                AppManager.getAppManager().appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated by the base activity.
        return R.layout.activity_login;
    }

    /**
     * Button label from before the countdown, restored when it ends.
     */
    String oldStr;

    //验证码倒计时秒数
    int count = 59;

    /**
     * One tick per second: the first run shows "59s" and leaves count at 58; the 59th run shows
     * "1s", drops count to 0, resets it to 59, restores the label and re-enables the button. This
     * is 58 delays of 1000 ms after the first run.
     */
    Runnable counter = new Runnable() {
        public void run() {
            try {
                mCodesTv.setText((count--) + "s");
                if (count == 0) {
                    count = 59;
                    isDoneSendCode = false;
                    mCodesTv.setEnabled(true);
                    mCodesTv.setText(oldStr);
                    mHandler.removeCallbacks(counter);
                } else {
                    mHandler.postDelayed(counter, 1000);
                }
            } catch (Exception e) {
                // Any exception during a tick cancels the pending ticks.
                mHandler.removeCallbacks(counter);
            }
        }
    };


}
