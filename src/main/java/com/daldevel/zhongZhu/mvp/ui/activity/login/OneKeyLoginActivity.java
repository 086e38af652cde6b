package com.daldevel.zhongZhu.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

/**
 * Start of every login (/One/Key/LoginActivity). The carrier's one-tap number check needs the
 * carrier SDK, which this build does not have, so the screen hands over at once to the
 * password/SMS login as the entry page (type "3": password tab, no back arrow, back leaves the
 * app).
 */
public class OneKeyLoginActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
        finish();
    }
}
