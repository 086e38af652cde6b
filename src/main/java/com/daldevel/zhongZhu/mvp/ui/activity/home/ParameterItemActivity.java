/*
 * Shows a project's parameter menu. Each row opens another page and passes along the project id
 * from the launching intent, while two text views show the print count and class time from the
 * project config. Clicks go through RxView, which keeps only the first click in each 500 ms window
 * and is bound to the activity lifecycle, so a quick double tap opens one page. The config is
 * requested in initData and again on every onResume, and onProjectConfigSuccess writes the result
 * into mCoupletTv and mTimeTv. The couplet row reads that displayed text back and turns it into a
 * digit string before navigating.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.PrintNumTimeBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import java.util.concurrent.TimeUnit;

public class ParameterItemActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.ay_parameter_num_rl)
    RelativeLayout mNumRl;
    @BindView(R.id.ay_parameter_tu_rl)
    RelativeLayout mTuRl;
    @BindView(R.id.ay_parameter_ground_rl)
    RelativeLayout mGroundRl;
    @BindView(R.id.ay_parameter_team_rl)
    RelativeLayout mTeamRl;
    @BindView(R.id.ay_parameter_area_rl)
    RelativeLayout mAreaRl;
    @BindView(R.id.ay_parameter_sign_rl)
    RelativeLayout mSignRl;
    @BindView(R.id.ay_parameter_work_rl)
    RelativeLayout mWorkRl;
    @BindView(R.id.ay_parameter_lian_rl)
    RelativeLayout mLianRl;
    @BindView(R.id.ay_parameter_couplet_tv)
    TextView mCoupletTv;
    @BindView(R.id.ay_parameter_time_tv)
    TextView mTimeTv;

    /**
     * The digit string, "1" to "4", last derived from mCoupletTv. It is set only when the text
     * matches one of the four labels; otherwise it keeps its earlier value or stays null.
     */
    private String couplet;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_parameter_item;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("参数配置");
        // mNumRl, mTuRl, mTeamRl and mAreaRl all open the same parameter page with type "1". They
        // differ only in typeCode: 1000, 2000, 3000 and 4000 respectively.
        RxView.clicks(mNumRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("typeCode", "1000");
            bundle.putString("projectId", getIntent().getStringExtra("projectId"));
            arouterGoPage("/add/parameter", bundle);
        });
        RxView.clicks(mTuRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("typeCode", "2000");
            bundle.putString("projectId", getIntent().getStringExtra("projectId"));
            arouterGoPage("/add/parameter", bundle);
        });
        RxView.clicks(mGroundRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            // This row navigates to "/muck/itemActivity" and passes only the projectId.
            arouterGoPage("/muck/itemActivity","projectId",getIntent().getStringExtra("projectId"));

        });
        RxView.clicks(mTeamRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("typeCode", "3000");
            bundle.putString("projectId", getIntent().getStringExtra("projectId"));
            arouterGoPage("/add/parameter", bundle);
        });
        RxView.clicks(mAreaRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("typeCode", "4000");
            bundle.putString("projectId", getIntent().getStringExtra("projectId"));
            arouterGoPage("/add/parameter", bundle);
        });
        RxView.clicks(mLianRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            // Maps the displayed label back to a digit. For example, the text "二联" gives couplet
            // "2". An empty or unmatched text leaves couplet unchanged.
            if (!TextUtils.isEmpty(AppStrUtil.getString(mCoupletTv))) {
                switch (AppStrUtil.getString(mCoupletTv)) {
                    case "一联":
                        couplet = "1";
                        break;
                    case "二联":
                        couplet = "2";
                        break;
                    case "三联":
                        couplet = "3";
                        break;
                    case "四联":
                        couplet = "4";
                        break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("projectId", getIntent().getStringExtra("projectId"));
            // Sent as "name", so the choose page receives the current digit, or null if no label
            // was ever matched.
            bundle.putString("name", couplet);
            arouterGoPage("/couplet/chooseActivity", bundle);
        });
        RxView.clicks(mSignRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(obj -> {
            Bundle bundle = new Bundle();
            bundle.putString("projectId", getIntent().getStringExtra("projectId"));
            arouterGoPage("/sign/userActivity", bundle);
        });
        mPresenter.getProjectConfig(getIntent().getStringExtra("projectId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the config again on each resume, so the two text views show its latest values
        // after returning from another page.
        mPresenter.getProjectConfig(getIntent().getStringExtra("projectId"));
    }

    @Override
    public void onProjectConfigError(NetError error) {
        // A failure only shows a toast, and both text views keep their previous values.
        toast(error.getMsg());
    }

    @Override
    public void onProjectConfigSuccess(BaseResponse<PrintNumTimeBean> response) {
        // A null data payload leaves both text views unchanged.
        if (response.getData() != null) {
            // The couplet row later maps this text to a digit, so the mapping applies only when
            // the value is one of the four labels.
            mCoupletTv.setText(response.getData().getPrintNumber());
            mTimeTv.setText(response.getData().getClassTime());
        }
    }


}
