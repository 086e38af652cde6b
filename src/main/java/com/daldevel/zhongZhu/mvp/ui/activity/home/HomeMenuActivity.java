/*
 * Shows a menu of the user's companies, with the current company moved to the top, plus a fixed
 * row for creating or joining another company. initData builds a vlayout DelegateAdapter with two
 * single-item sections: position 0 hosts a nested company list and position 1 holds the
 * create/join row. onResume reloads the saved company info and rebinds position 0, so the nested
 * list is rebuilt from fresh, reordered data. Tapping a company asks HomePresenter to switch to
 * it, and the screen handles the outcome in onChangeCompanySuccess and onChangeCompanyError.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.HomeItemAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.VLayoutBaseAdapter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeMenuActivity extends BaseActivity<HomePresenter> implements HomeContract.View{

    /**
     * Outer list, driven by the VirtualLayoutManager and DelegateAdapter set up in initRecycler.
     */
    @BindView(R.id.ay_menu_list_lv)
    RecyclerView mListLv;
    /**
     * Tapping this container closes the menu; see initData.
     */
    @BindView(R.id.ay_menu_rl)
    LinearLayout mRl;
    /**
     * Placeholder that ImmersionBar uses as the status bar area in initImmersionBar.
     */
    @BindView(R.id.ay_menu_bar_home)
    View vwTopBar;

    /**
     * Parent adapter. Its item 0 is the company-list section and item 1 is the create/join row, in
     * the order initRecycler adds them.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Rebuilt on every bind of the top section, so it wraps the company list held at that moment.
     */
    private HomeItemAdapter homeItemAdapter;
    /**
     * Saved company info, loaded in onResume; the top section reads its company list from it when
     * binding.
     */
    private LoginBean.ExtendBean extendBean;
    private List<LoginBean.ExtendBean.AllCompanyBean> allCompanyBeanList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // the company click handler uses.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar=ImmersionBar.with(this);
        // Transparent status bar with dark icons; vwTopBar stands in for the status bar area so
        // the content is laid out below it.
        mImmersionBar.transparentStatusBar().statusBarView(vwTopBar).statusBarDarkFont(true, 0.3f).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_menu;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the list reflects whatever company info is saved at that
        // moment.
        extendBean= AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        // 当前企业移到列表首位
        for (int i = 0; i < extendBean.getAllCompany().size(); i++) {
            // Each company whose name equals the saved current company name is swapped in place
            // into index 0. For [A, B, C] with C current, i = 2 gives [C, B, A], so the order of
            // the other companies is not kept.
            if (AppUserPreferenceUtil.getKeyCompany().equals(extendBean.getAllCompany().get(i).getCompanyName())){
                Collections.swap(extendBean.getAllCompany(),i,0);
            }
        }
        // Position 0 is the top section, and rebinding it creates a new HomeItemAdapter over the
        // reordered list. This needs delegateAdapter, which initRecycler creates during initData.
        delegateAdapter.notifyItemChanged(0);
    }


    /**
     * Sets up the outer list. The sections must be added top first, because onResume refreshes
     * position 0 expecting the company list there.
     */
    private void initRecycler(){
        //layout
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getAct());
        mListLv.setLayoutManager(virtualLayoutManager);
        //设置回收复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mListLv.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        // setHasStableIds must be called before setAdapter, because RecyclerView rejects the
        // change once the adapter has observers. The false passed above keeps each section's view
        // types distinct inside the parent adapter.
        delegateAdapter.setHasStableIds(true);
        mListLv.setAdapter(delegateAdapter);

        inLayoutTop();
        inLayoutTwo();
    }

    /**
     * Adds the one-item section at position 1. Both its icon and its label open the role-switch
     * route and then close this menu.
     */
    private void inLayoutTwo(){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        VLayoutBaseAdapter adapter = new VLayoutBaseAdapter(getAct(), linearLayoutHelper, 1, R.layout.item_home_menu) {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
                TextView mImgTV = baseViewHolder.itemView.findViewById(R.id.item_home_img_tv);
                TextView mNameTV = baseViewHolder.itemView.findViewById(R.id.item_home_name_tv);
                // Clears any text so only the add-icon background shows.
                mImgTV.setText("");
                mImgTV.setBackgroundResource(R.mipmap.icon_home_add);
                mNameTV.setText("创建/加入新企业");

                mNameTV.setOnClickListener(v -> {
                    arouterGoPage("/switch/role");
                    finish();
                });

                mImgTV.setOnClickListener(v -> {
                    arouterGoPage("/switch/role");
                    finish();
                });
            }
        };
        this.delegateAdapter.addAdapter(adapter);
    }

    /**
     * Adds the one-item section at position 0, which hosts a nested vertical list of companies.
     */
    private void inLayoutTop(){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        VLayoutBaseAdapter adapter = new VLayoutBaseAdapter(getAct(), linearLayoutHelper, 1, R.layout.layout_home_menu) {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
                RecyclerView recyclerView = baseViewHolder.itemView.findViewById(R.id.layout_home_list_lv);
                //初始化控件
                ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getAct()));
                // A new adapter is made on each bind from extendBean's company list, so the list
                // is only as current as the last onResume load.
                homeItemAdapter=new HomeItemAdapter(extendBean.getAllCompany());
                homeItemAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    // Reads the tapped company from the nested adapter's own data and requests a
                    // switch using its id.
                    LoginBean.ExtendBean.AllCompanyBean bean = (LoginBean.ExtendBean.AllCompanyBean) adapter1.getData().get(position);
                    mPresenter.getChangeCompany(bean.getCompanyId());
                });
                recyclerView.setAdapter(homeItemAdapter);
            }
        };
        this.delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void onChangeCompanyError(NetError e) {
        // Shows the server message from the failed switch; the menu stays open.
        showTipDialog(e.getMsg(),3);
    }

    @Override
    public void onChangeCompanySuccess(BaseResponse<LoginBean> response) {
        // Saves the new token as the session id, then the switched company's id, name and user
        // name, and closes the menu with the slide animation.
        AppUserPreferenceUtil.setKeySessionId(response.getData().getToken());
        AppUserPreferenceUtil.setKeyCompanyId(response.getData().getUser().getCompanyId());
        AppUserPreferenceUtil.setKeyCompany(response.getData().getUser().getCompanyName());
        AppUserPreferenceUtil.setKeyCompanyUser(response.getData().getUser().getUserName());
        AppUserPreferenceUtil.setKeyCompanyId(response.getData().getUser().getCompanyId());
        finish(R.anim.move_right_in,R.anim.move_left_out);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycler();

        // Taps on the outer container close the menu. throttleFirst drops repeat taps within 500
        // ms, and the subscription is tied to the activity lifecycle.
        RxView.clicks(mRl)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(object -> {
                    finish(R.anim.move_right_in,R.anim.move_left_out);
                });
    }
}
