/*
 * Choice screen shown after registration, with three options. Each option forwards the launching
 * intent's registerId together with a userType to another route: the user option goes to
 * /create/user with userType "2", join goes to /add/company with "1", and create goes to
 * /create/company with "1". There is no presenter, and setupActivityComponent does nothing. The
 * title bar's back action either returns result code 10001 (when the "type" extra is "2") or opens
 * the login route, and it closes this screen in both cases.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;

import java.util.concurrent.TimeUnit;

 /**
 *  注册完成跳接页面
 */
@Route(path = "/join/platform")
public class JoinPlatformActivity extends BaseActivity{

    @BindView(R.id.ay_join_user_rl)
    RelativeLayout mUserRl;
    @BindView(R.id.ay_join_join_rl)
    RelativeLayout mJoinRl;
    @BindView(R.id.ay_join_create_rl)
    RelativeLayout mCreateRl;


    public void setupActivityComponent(AppComponent appComponent) {

    }    
    
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_join_platform;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        // CreateUserActivity reads these two extras, "registerId" and "userType", when building
        // its request. A throttle of 500 ms drops repeated taps.
        RxView.clicks(mUserRl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(unit -> {
            Bundle bundle=new Bundle();
            bundle.putString("registerId",getIntent().getStringExtra("registerId"));
            bundle.putString("userType","2");
            arouterGoPage("/create/user",bundle);
        });
        // Join and create pass the same registerId with userType "1" and differ only in the target
        // route.
        RxView.clicks(mJoinRl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(unit -> {
            Bundle bundle=new Bundle();
            bundle.putString("registerId",getIntent().getStringExtra("registerId"));
            bundle.putString("userType","1");
            arouterGoPage("/add/company",bundle);
        });
        RxView.clicks(mCreateRl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(unit -> {
            Bundle bundle=new Bundle();
            bundle.putString("registerId",getIntent().getStringExtra("registerId"));
            bundle.putString("userType","1");
            arouterGoPage("/create/company",bundle);
        });
        RxView.clicks(mCreateRl).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(unit -> {
            Bundle bundle=new Bundle();
            bundle.putString("registerId",getIntent().getStringExtra("registerId"));
            bundle.putString("userType","1");
            arouterGoPage("/create/company",bundle);
        });
    }

    private void init() {
        // Replaces the title bar's left action with a back icon that has no text.
        initTitle("").addLeftAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public void performAction(View view) {
                Log.d("111111","ss = [" + getIntent().getStringExtra("type") + "]");
                // Calling equals on the constant means a missing "type" extra falls through to the
                // else branch without an exception.
                if("2".equals(getIntent().getStringExtra("type"))){
                    // Sends result code 10001 back to whichever activity started this one for a
                    // result.
                    setResult(10001);
                }else{
                    arouterGoPage("/One/Key/LoginActivity");
                }
                // Runs in both branches, so this screen always closes when back is pressed.
                finish();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }
        });
    }
}
