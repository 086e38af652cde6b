/*
 * Screen where a newly registered user enters a name to finish registration. initData ties the
 * submit button's enabled state to the name field and routes throttled submit clicks to
 * createUser. createUser sends the name, plus userType and registerId taken from the launching
 * intent, through UserPresenter. The presenter answers through onCompleteRegisterInfoSuccess,
 * which stores session, user and any company data in preferences and then opens the main page. On
 * failure it calls onCompleteRegisterInfoError, which shows the error message and keeps the screen
 * open. The intent extras are the ones JoinPlatformActivity puts in its bundle for the user
 * option.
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
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

 /**
 *  提交个人信息
 */
@Route(path = "/create/user")
public class CreateUserActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.ay_create_name_et)
    EditText mNameEt;
    @BindView(R.id.ay_create_clear_iv)
    ImageView mClearIv;
    @BindView(R.id.ay_create_submit_tv)
    QMUIRoundButton mSubmitTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component with this activity as the view held by UserModule, then
        // injects mPresenter. createUser relies on that field.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }    
    
  @Override
  public int initView(Bundle savedInstanceState) {
      // The layout must contain the three ids that CreateUserActivity_ViewBinding looks up, or
      // binding throws.
      return R.layout.activity_create_user;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
      initTitle("");
      // Keeps submit enabled only while the field has text. Typing "a" enables it and deleting
      // that character disables it again. The state before the first edit comes from the layout.
      mNameEt.addTextChangedListener(new TextWatcher() {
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
    // throttleFirst lets only the first click in each 500 ms window through, so a double tap sends
    // one request. The lifecycle binding ends the subscription together with the activity.
    RxView.clicks(mSubmitTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
        createUser();
    });

  }

    private void createUser() {
        // Checks the name again before sending. If it is empty, a prompt is shown and no request
        // goes out.
        if(TextUtils.isEmpty(AppStrUtil.getString(mNameEt))){
            showTipDialog(getString(R.string.create_user_input_name),4);
            return;
        }
        // The request body is the StringMapper map rendered with toString(). The registerId extra
        // is sent under the key "requestId", and appId is a fixed value.
        mPresenter.getCompleteRegisterInfo(StringMapper.newMap("name",AppStrUtil.getString(mNameEt))
                .put("userType",getIntent().getStringExtra("userType"))
        .put("requestId",getIntent().getStringExtra("registerId"))
                .put("appId", "3012")
        .toString());
    }

    @Override
    public void onCompleteRegisterInfoError(NetError error) {
      showTipDialog(error.getMsg(),3);
    }

    @Override
    public void onCompleteRegisterInfoSuccess(BaseResponse<LoginBean> baseResponse) {
        // If the response carries no data, nothing is stored, but the app still goes on to the
        // main page below.
        if(baseResponse.getData()!=null){
            LoginBean data=baseResponse.getData();
            AppUserPreferenceUtil.setKeySessionId(data.getToken());
            AppUserPreferenceUtil.setKeyUserType(data.getUser().getUserType());
            AppUserPreferenceUtil.setAccountId(data.getUser().getUserId());
            AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO,data.getUser());
            // Company info is stored only when the user has an extend object. The company name,
            // company user and company id are stored only when that company name is non-empty.
            if(data.getUser().getExtend()!=null){
                AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO,data.getUser().getExtend());
                if(!TextUtils.isEmpty(data.getUser().getExtend().getCompanyName())){
                    AppUserPreferenceUtil.setKeyCompany(data.getUser().getExtend().getCompanyName());
                    AppUserPreferenceUtil.setKeyCompanyUser(data.getUser().getUserName());
                    AppUserPreferenceUtil.setKeyCompanyId(data.getUser().getExtend().getCompanyId());
                }
            }
        }
        arouterGoPage("/main/activity");
        // Finishing after navigation takes this screen out of the back stack.
        finish();
    }
}
