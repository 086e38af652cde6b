/*
 * Screen where a user joins a company by entering an invite code. Joining takes two server calls
 * in order. submitInfo sends the code through getJoinCompany, and onJoinCompanySuccess passes the
 * returned company id to getChangeCompany. onChangeCompanySuccess then replaces the stored
 * session, user and company data, shows a success tip and closes the screen. An error at either
 * step only shows its message and leaves the screen open. The clear icon empties the field, and
 * the text watcher then disables submit.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
 * 加入企业
 */
@Route(path = "/join/new/company")
public class JoinCompanyActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.ay_joins_code_et)
    EditText mCodeEt;
    @BindView(R.id.ay_joins_clear_iv)
    ImageView mClearCIv;
    @BindView(R.id.ay_joins_submit_tv)
    QMUIRoundButton mSubmitTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the home component with this activity as the view held by HomeModule, and injects
        // the mPresenter used by both request steps.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }    
    
  @Override
  public int initView(Bundle savedInstanceState) {
      return R.layout.activity_join_company;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
      initTitle("");
      // Enables submit only while the code field is non-empty. For example, entering "AB" enables
      // it and clearing the field disables it.
      mCodeEt.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
              if(!TextUtils.isEmpty(editable.toString())){
                  mSubmitTv.setEnabled(true);
              }else{
                  mSubmitTv.setEnabled(false);
              }
          }
      });
      // Only the first click in each 500 ms window reaches submitInfo. The subscription ends with
      // the activity's lifecycle.
      RxView.clicks(mSubmitTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
        submitInfo();
      });
      RxView.clicks(mClearCIv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
          // Setting empty text fires afterTextChanged, so this also disables the submit button.
          mCodeEt.setText("");
      });
  }

    private void submitInfo() {
        // Checks the code again before the request. If it is empty, a prompt is shown and no
        // request is sent.
        if(TextUtils.isEmpty(AppStrUtil.getString(mCodeEt))){
            showTipDialog("企业邀请码不能为空！",4);
            return;
        }
        // The body holds only the inviteCode key, rendered from the StringMapper map with
        // toString().
        mPresenter.getJoinCompany(StringMapper.newMap("inviteCode",AppStrUtil.getString(mCodeEt)).
                toString());
    }

    @Override
    public void onChangeCompanyError(NetError error) {
        showTipDialog(error.getMsg(),3);
    }

    /**
     * Second step, reached after getChangeCompany succeeds. The response becomes the stored login
     * state.
     */
    @Override
    public void onChangeCompanySuccess(BaseResponse<LoginBean> baseResponse) {
      // Reads data, user and extend without null checks, so this path expects a response that has
      // a user with company data.
      AppUserPreferenceUtil.setKeySessionId(baseResponse.getData().getToken());
      AppUserPreferenceUtil.setKeyCompanyId(baseResponse.getData().getUser().getExtend().getCompanyId());
        AppUserPreferenceUtil.setKeyCompany(baseResponse.getData().getUser().getExtend().getCompanyName());
        AppUserPreferenceUtil.setKeyCompanyUser(baseResponse.getData().getUser().getUserName());
        // Each key is first set to null and then to the object from this response. The stored user
        // and company therefore end up as this response's values.
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO,null);
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO,null);
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO,baseResponse.getData().getUser().getExtend());
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO,baseResponse.getData().getUser());
        showTipDialog("加入成功！",2);
        // Finishing right after showTipDialog closes the screen as soon as the join completes.
        finish();
    }

    @Override
    public void onJoinCompanyError(NetError error) {
      showTipDialog(error.getMsg(),3);
    }

    @Override
    public void onJoinCompanySuccess(BaseResponse<CreateCompanyBean> baseResponse) {
        // First step done: the company id from the join response is passed to the switch request,
        // whose result arrives in onChangeCompanySuccess.
        mPresenter.getChangeCompany(baseResponse.getData().getCompanyId());
    }
}
