/*
 * Joins a user to an existing company during registration by sending a name and an invite code.
 * setupActivityComponent injects a UserPresenter, initView supplies the layout, and initData wires
 * the invite-code watcher and three throttled click streams. Submit runs addCompany, which checks
 * both fields and hands the presenter a request string that also carries the "userType" and
 * "registerId" intent extras. The presenter answers through onCompleteRegisterInfoSuccess or
 * onCompleteRegisterInfoError. On success the token and user data go into preferences, then the
 * main page opens and this screen finishes.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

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
 * 新增企业页
 **/
public class AddCompanyActivity extends BaseActivity<UserPresenter>
  implements UserContract.View {

  @BindView(R.id.ay_add_name_et)
  EditText mNameEt;

  @BindView(R.id.ay_add_clear_iv)
  ImageView mClearIv;

  @BindView(R.id.ay_add_code_et)
  EditText mCodeEt;

  @BindView(R.id.ay_add_clearC_iv)
  ImageView mClearCIv;

  /**
   * Enabled and disabled only by the invite-code watcher in initData; the name field never changes
   * its state.
   */
  @BindView(R.id.ay_add_submit_tv)
  QMUIRoundButton mSubmitTv;


  @Override
  public void setupActivityComponent(AppComponent appComponent) {

    // UserModule receives this activity as the view, so presenter callbacks land in the
    // onCompleteRegisterInfo methods below; inject fills mPresenter through
    // AddCompanyActivity_MembersInjector.
    DaggerUserComponent
      .builder()
      .appComponent(appComponent)
      .userModule(new UserModule(this))
      .build()
      .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {

    return R.layout.activity_add_company;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    // Passes an empty title to the base activity.
    initTitle("");

    // Only the invite-code field drives the submit button; an empty name is caught later, in
    // addCompany.
    mCodeEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
        int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Typing "A" enables submit; deleting back to "" disables it again, so the button tracks
        // whether any code is present.
        if(!TextUtils.isEmpty(s.toString())){
          mSubmitTv.setEnabled(true);
        }else{
          mSubmitTv.setEnabled(false);
        }
      }
    });

    // throttleFirst keeps only the first click in each 500 ms window, so a double tap sends one
    // request; the lifecycle binding ends the stream with this activity.
    RxView.clicks(mSubmitTv).throttleFirst(500,
        TimeUnit.MILLISECONDS)
      .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
      .subscribe(unit -> addCompany());

    // Clears the name; no watcher sits on this field, so the submit button state is left as it
    // was.
    RxView.clicks(mClearIv).throttleFirst(500,
        TimeUnit.MILLISECONDS)
      .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
      .subscribe(unit -> mNameEt.setText(""));

    // Setting the code to "" fires the watcher above with empty text, which disables submit.
    RxView.clicks(mClearCIv).throttleFirst(500,
        TimeUnit.MILLISECONDS)
      .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
      .subscribe(unit -> mCodeEt.setText(""));
  }

  /**
   * 添加企业
   */
  private void addCompany() {

    // The code is checked before the name, so when both are empty only the invite-code prompt
    // appears.
    if(TextUtils.isEmpty(AppStrUtil.getString(mCodeEt))){
      showTipDialog(getString(R.string.input_invite_code), 4);
      return;
    }
    if(TextUtils.isEmpty(AppStrUtil.getString(mNameEt))){
      showTipDialog(getString(R.string.create_user_input_name), 4);
      return;
    }

    // Sends name, inviteCode, userType, requestId (taken from the "registerId" extra) and the
    // fixed appId "3012" as the string form of a StringMapper map.
    mPresenter.getCompleteRegisterInfo(
      StringMapper.newMap("name", AppStrUtil.getString(mNameEt))
        .put("inviteCode",
          AppStrUtil.getString(mCodeEt))

        .put("userType", getIntent().getStringExtra("userType"))
        .put("requestId", getIntent().getStringExtra("registerId"))
        .put("appId", "3012")
        .toString());
  }

  @Override
  public void onCompleteRegisterInfoError(NetError error) {
    // Shows the server message from the failed request; the form stays filled so the user can
    // retry.
    showTipDialog(error.getMsg(), 3);
  }

  @Override
  public void onCompleteRegisterInfoSuccess(
    BaseResponse<LoginBean> baseResponse) {

    // Expects getData() and its user to be non-null; a null here throws a NullPointerException.
    LoginBean bean = baseResponse.getData();

    AppUserPreferenceUtil.setKeySessionId(bean.getToken());
    AppUserPreferenceUtil.setKeyUserType(bean.getUser().getUserType());
    AppUserPreferenceUtil.setAccountId(bean.getUser().getUserId());


    LoginBean.UserBean user = baseResponse.getData().getUser();
    AppPreferenceImplUtil
      .putObject(AppPreferenceImplUtil.KEY_USER_INFO, user);
    // Company info is stored only when the user has an extend object; name, user name and company
    // id are stored only if its company name is also non-empty.
    if (baseResponse.getData().getUser().getExtend() != null) {
      AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO,
        baseResponse.getData().getUser().getExtend());
      if(!TextUtils.isEmpty(baseResponse.getData().getUser().getExtend().getCompanyName())) {
        //企业名称
        AppUserPreferenceUtil
          .setKeyCompany(baseResponse.getData().getUser().getExtend().getCompanyName());
        //用户姓名
        AppUserPreferenceUtil
          .setKeyCompanyUser(baseResponse.getData().getUser().getUserName());
        //企业id
        AppUserPreferenceUtil
          .setKeyCompanyId(baseResponse.getData().getUser().getCompanyId());
      }
    }
    // All preference writes happen before navigation; finish removes this screen from the back
    // stack.
    arouterGoPage("/main/activity");
    finish();
  }

}
