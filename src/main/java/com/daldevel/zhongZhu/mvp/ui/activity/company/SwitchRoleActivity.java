/*
 * Role-switch screen with two text options. The first opens the join-company route
 * (/join/new/company, handled by JoinCompanyActivity) and the second opens the create-new-company
 * route. Each click closes this screen after navigating, so back does not return here. There is no
 * presenter, and setupActivityComponent does nothing.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;

import java.util.concurrent.TimeUnit;

 /**
 * 角色切换
 */
@Route(path = "/switch/role")
public class SwitchRoleActivity extends BaseActivity {

    @BindView(R.id.ay_switch_code_tv)
    TextView mCodeTv;
    @BindView(R.id.ay_switch_create_tv)
    TextView nCreateTv;


    public void setupActivityComponent(AppComponent appComponent) {

    }    
    
  @Override
  public int initView(Bundle savedInstanceState) {

      return R.layout.activity_switch_role;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
      initTitle("");
      // Only the first tap in each 500 ms window navigates, which avoids opening the target twice.
      // The subscription ends with the activity.
      RxView.clicks(mCodeTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(unit -> {
        arouterGoPage("/join/new/company");
        finish();
      });
      RxView.clicks(nCreateTv).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(unit -> {
          arouterGoPage("/create/new/company");
          finish();
      });
  }





}
