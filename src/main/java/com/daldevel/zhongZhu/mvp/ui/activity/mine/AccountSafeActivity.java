/*
 * Settings screen that sends taps on its rows to other pages and signs the user out. Each
 * clickable view is wired in initData through an RxBinding click stream that is throttled and tied
 * to the activity lifecycle. The exit row opens a confirm dialog whose positive action runs
 * exitAccount, which sends an authenticated DELETE through OkHttp. Only when both the HTTP status
 * and the parsed BaseResponse report success are the stored session, account and company values
 * cleared. After that the login page is opened, this screen finished and a MainFishEvent posted.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.util.AppUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.OkHttpClientUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.event.MainFishEvent;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AccountSafeActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * These fields are filled by AccountSafeActivity_ViewBinding, which finds each view by the id
     * given here and sets the field to null again on unbind.
     */
    @BindView(R.id.ay_account_pwd_rl)
    RelativeLayout mPwdRl;
    @BindView(R.id.ay_account_out_rl)
    RelativeLayout mOutRl;
    @BindView(R.id.ay_account_exit_tv)
    TextView mExitTv;
    @BindView(R.id.ay_service_out_rl)
    RelativeLayout mService;
    @BindView(R.id.ay_privacy_out_rl)
    RelativeLayout mprivacy;
    @BindView(R.id.ay_privacy_version_tv)
    TextView mVersionTv;
    @BindView(R.id.ay_privacy_version_ll)
    LinearLayout mVersionLl;

    /**
     * Builds the user component with this activity passed to UserModule as the view, then injects
     * it, which sets the presenter field through AccountSafeActivity_MembersInjector.
     */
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
        initTitle("设置");
        // throttleFirst lets the first click through and drops any further clicks for 500 ms, so a
        // double tap opens the page once. bindToLifecycle ends the stream with the activity's
        // lifecycle.
        RxView.clicks(mPwdRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> arouterGoPage("/set/pwd"));
        RxView.clicks(mOutRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> arouterGoPage("/account/sign/outActivity"));
        RxView.clicks(mExitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> editApp());
        // The service and privacy rows open the same web route and differ only in the "type"
        // extra: 1 for this row, 2 for the privacy row.
        RxView.clicks(mService)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid ->  arouterGoPage("/web/activity", "type", "1"));
        RxView.clicks(mprivacy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid ->  arouterGoPage("/web/activity", "type", "2"));
        // Shows the app version with a leading V, so a version of 2.3.1 reads V2.3.1.
        mVersionTv.setText("V" + AppUtil.getVersion(getAct()));
    }

    /**
     * Asks before signing out. The positive button starts the sign-out request, and the negative
     * one only closes the dialog and leaves the session as it was.
     */
    private void editApp(){
        showTipDlp("是否退出当前账号?",
                v -> exitAccount(),
                v-> closeTipDlg());
    }

    private void exitAccount() {
        // The current session id goes in the accesstoken header so the DELETE acts on that
        // session. tag(this) marks the call with this activity.
        Request request = new Request.Builder()
                .url("https://api.service-host.example/sso/loginOut")
                .addHeader("accesstoken", AppUserPreferenceUtil.getKeySessionId())
                .delete()
                .tag(this)
                .build();
        // newBuilder().build() makes a separate client that starts from the shared client's
        // settings.
        OkHttpClient okHttpClient = OkHttpClientUtils.getOkHttpClient().newBuilder().build();
        // enqueue runs the call asynchronously, so exitAccount returns at once and one of the
        // callbacks below reports the outcome later.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network or I/O failure closes the dialog and shows the exception message. No
                // stored data is touched, so the user stays signed in.
                closeProgressDialog();
                toast(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeProgressDialog();
                // A non-2xx status skips parsing and only closes the response, leaving the user
                // signed in without a message.
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = JSONObject.parseObject(response.body().string(), BaseResponse.class);
                    // The body can report failure even with a 2xx status. In that case its msg is
                    // shown and nothing is cleared.
                    if (baseResponse.isSuccess()) {
                        // Empty strings and null objects overwrite the session id, account id,
                        // cached user and company objects, and the company keys, so no part of the
                        // signed-in identity stays stored.
                        AppUserPreferenceUtil.setKeySessionId("");
                        AppUserPreferenceUtil.setAccountId("");
                        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, null);
                        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, null);
                        AppUserPreferenceUtil.setKeyCompanyUser("");
                        AppUserPreferenceUtil.setKeyCompany("");
                        AppUserPreferenceUtil.setKeyCompanyId("");
                        AppUserPreferenceUtil.setAccountId("");
                        // Order here: open the login page, finish this screen, then post
                        // MainFishEvent on the shared event bus for any subscriber.
                        arouterGoPage("/One/Key/LoginActivity");
                        finish();
                        MainFishEvent event = new MainFishEvent();
                        EventBusManager.getInstance().post(event);
                    } else {
                        toast(baseResponse.getMsg());
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Returns the layout resource used for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_safe;
    }

}
