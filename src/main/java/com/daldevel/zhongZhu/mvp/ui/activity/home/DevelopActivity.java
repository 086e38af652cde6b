/*
 * Shows the activity_develop layout under a title bar, with no injection (setupActivityComponent
 * is empty) and no data loading.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.daldevel.zhongZhu.R;

public class DevelopActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_develop;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("即将上线");
    }
}
