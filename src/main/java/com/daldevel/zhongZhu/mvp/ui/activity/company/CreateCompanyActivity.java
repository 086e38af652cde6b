/*
 * Completes registration by creating a company, sending the user's name and a company name instead
 * of an invite code. A UserPresenter is injected, initData wires a watcher on the name field and a
 * throttled submit click, and addCompany checks both fields before calling
 * getCompleteRegisterInfo. Success writes the token, user and company data to preferences, opens
 * the main page and finishes; failure shows the server message.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

/**
 * 创建企业页
 **/
public class CreateCompanyActivity extends BaseActivity<UserPresenter>
  implements UserContract.View, HomeContract.View {

  @BindView(R.id.ay_company_name_et)
  EditText mNameEt;

  @BindView(R.id.ay_company_clear_iv)
  ImageView mClearIv;

  @BindView(R.id.ay_company_company_et)
  EditText mCompanyEt;

  @BindView(R.id.ay_company_clearC_iv)
  ImageView mClearCIv;

  @BindView(R.id.ay_company_tip_tv)
  TextView mTipTv;

  @BindView(R.id.ay_company_submit_tv)
  QMUIRoundButton mSubmitTv;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

    // UserModule receives this activity as the view, so register callbacks reach the
    // onCompleteRegisterInfo methods; inject fills mPresenter through
    // CreateCompanyActivity_MembersInjector.
    DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {

    return R.layout.activity_create_company;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    // Here the name field gates submit; the company field has no watcher and is checked only in
    // addCompany.
    mNameEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Entering "A" as the name enables submit; clearing it disables the button.
        if(!TextUtils.isEmpty(s.toString())){
          mSubmitTv.setEnabled(true);
        }else {
          mSubmitTv.setEnabled(false);
        }
      }
    });

    // Only the submit button gets a click stream; the first tap in each 500 ms window calls
    // addCompany, and the stream ends with the activity's lifecycle.
    RxView.clicks(mSubmitTv).throttleFirst(500, TimeUnit.MILLISECONDS)
      .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> addCompany());
  }

  /**
   * 创建企业
   */
  private void addCompany() {

    // Name is checked before company name, so with both empty only the name prompt shows.
    if(TextUtils.isEmpty(AppStrUtil.getString(mNameEt))){
      showTipDialog(getString(R.string.create_user_input_name), 4);
      return;
    }
    if(TextUtils.isEmpty(AppStrUtil.getString(mCompanyEt))){
      showTipDialog(getString(R.string.input_company_name), 4);
      return;
    }

    // Same request fields as in AddCompanyActivity, except companyName replaces inviteCode; appId
    // is the fixed "3012".
    mPresenter.getCompleteRegisterInfo(
      StringMapper.newMap("name", AppStrUtil.getString(mNameEt))
      .put("companyName", AppStrUtil.getString(mCompanyEt))
        .put("userType", getIntent().getStringExtra("userType"))
        .put("requestId", getIntent().getStringExtra("registerId"))
        .put("appId", "3012")
      .toString());
  }

  @Override
  public void onCompleteRegisterInfoError(NetError error) {

    // Shows the server message and keeps the form, so the user can submit again.
    showTipDialog(error.getMsg(), 3);
  }

  @Override
  public void onCompleteRegisterInfoSuccess(BaseResponse<LoginBean> baseResponse) {

    // Expects getData() and its user to be non-null; a null throws a NullPointerException here.
    LoginBean bean = baseResponse.getData();
    AppUserPreferenceUtil.setKeySessionId(bean.getToken());
    AppUserPreferenceUtil.setKeyUserType(bean.getUser().getUserType());
    AppUserPreferenceUtil.setAccountId(bean.getUser().getUserId());

    LoginBean.UserBean user = baseResponse.getData().getUser();
    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, user);
    // Company info is stored whenever extend is non-null, even with an empty company name; only
    // the three company keys depend on the name check.
    if (baseResponse.getData().getUser().getExtend() != null) {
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
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, baseResponse.getData().getUser().getExtend());

    }
    // Navigates only after every preference write above; finish takes this screen off the back
    // stack.
    arouterGoPage("/main/activity");
    finish();
  }
}
