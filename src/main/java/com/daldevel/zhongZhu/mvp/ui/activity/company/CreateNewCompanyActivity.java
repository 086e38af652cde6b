/*
 * Lets a user create another company through HomePresenter, using two requests in a row.
 * submitInfo checks the company name and calls getAddCompany; onAddCompanySuccess then passes the
 * returned companyId to getChangeCompany. onChangeCompanySuccess writes the new session, company
 * and user data to preferences and calls setTimerTaskFinish. Either request's failure shows its
 * server message.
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
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CreateCompanyBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import java.util.concurrent.TimeUnit;

/**
 * 创建新企业
 **/
public class CreateNewCompanyActivity extends BaseActivity<HomePresenter>
  implements HomeContract.View {

  @BindView(R.id.ay_new_company_et)
  EditText mCompanyEt;

  @BindView(R.id.ay_new_clearC_iv)
  ImageView mClearCIv;

  @BindView(R.id.ay_new_tip_tv)
  TextView mTipTv;

  @BindView(R.id.ay_new_submit_tv)
  QMUIRoundButton mSubmitTv;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

    // HomeModule receives this activity as the view, so the add-company and change-company
    // callbacks below are called on it.
    DaggerHomeComponent
      .builder()
      .appComponent(appComponent)
      .homeModule(new HomeModule(this))
      .build()
      .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {

    return R.layout.activity_create_new_company;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    initTitle("");

    // The company field is the only input, so it alone gates the submit button.
    mCompanyEt.addTextChangedListener(new TextWatcher() {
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

        // Typing "A" enables submit; clearing to "" disables it.
        if(!TextUtils.isEmpty(s.toString())){
          mSubmitTv.setEnabled(true);
        }else {
          mSubmitTv.setEnabled(false);
        }
      }
    });

    // The first tap in each 500 ms window calls submitInfo, so a double tap sends one add request;
    // the stream ends with the activity.
    RxView.clicks(mSubmitTv).throttleFirst(500, TimeUnit.MILLISECONDS)
      .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
      .subscribe(unit -> submitInfo());


    // Setting "" fires the watcher above, which disables submit.
    RxView.clicks(mClearCIv).throttleFirst(500,
        TimeUnit.MILLISECONDS)
      .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
      .subscribe(unit -> mCompanyEt.setText(""));
  }

  private void submitInfo() {

    if(TextUtils.isEmpty(AppStrUtil.getString(mCompanyEt))){
      // Shows a fixed prompt string when the company field is empty, and sends no request.
      showTipDialog("\u4f01\u4e1a\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01", 4);
      return;
    }

    // Only companyName is sent; unlike the register screens, no intent extras or appId are added.
    mPresenter.getAddCompany(
      StringMapper.newMap("companyName", AppStrUtil.getString(mCompanyEt))
        .toString());
  }


//===================================================新增企业接口================================================

  /**
   * 新增企业
   */
  @Override
  public void onAddCompanySuccess(BaseResponse<CreateCompanyBean> baseResponse) {

    // Chains the second request with the new company's id; nothing is written to preferences until
    // the change call succeeds.
    mPresenter.getChangeCompany(baseResponse.getData().getCompanyId());
  }

  @Override
  public void onAddCompanyError(NetError error) {

    // Failure here stops the chain, so getChangeCompany is never called.
    showTipDialog(error.getMsg(), 3);
  }

  /**
   * 切换企业
   */
  @Override
  public void onChangeCompanySuccess(BaseResponse<LoginBean> baseResponse) {

    // The tip is shown before the preference writes that follow.
    showTipDialog("\u521b\u5efa\u4f01\u4e1a\u6210\u529f\uff01", 2);
    // Replaces the stored session with the token returned by the change call, together with
    // company id, company name and user name.
    AppUserPreferenceUtil.setKeySessionId(baseResponse.getData().getToken());
    AppUserPreferenceUtil.setKeyCompanyId(baseResponse.getData().getUser().getCompanyId());
    AppUserPreferenceUtil.setKeyCompany(baseResponse.getData().getUser().getCompanyName());
    AppUserPreferenceUtil.setKeyCompanyUser(baseResponse.getData().getUser().getUserName());
    // Each object key is first set to null and then to the new value from the response.
    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, null);
    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, null);
    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, baseResponse.getData().getUser().getExtend());
    AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, baseResponse.getData().getUser());
    // Called only after all preference writes above.
    setTimerTaskFinish();
  }

  @Override
  public void onChangeCompanyError(NetError error) {

    // Shows the server message when the change fails after the add request has already succeeded.
    showTipDialog(error.getMsg(), 3);
  }
}
