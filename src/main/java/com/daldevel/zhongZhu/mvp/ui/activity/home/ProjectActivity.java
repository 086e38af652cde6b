/*
 * Hosts a tabbed screen whose title text and fragment arguments depend on the "type" string extra
 * of the launching intent. initData runs three steps in order. init reads the cached company info
 * and sets up the title bar. initPager fills the UltraViewPager with fragments and loads
 * titleArray from the project_title string array. initIndicator builds a MagicIndicator tab strip
 * from that same titleArray and binds it to the pager, so titleArray is shared state that
 * initPager must fill before the indicator adapter reads it.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ProjectSignFragment;
import com.daldevel.zhongZhu.mvp.ui.adapter.MarketItemAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView;

/**
 * 项目统计
 */
public class ProjectActivity extends BaseActivity {

    /**
     * Both view fields are assigned by ProjectActivity_ViewBinding from the layout that initView
     * returns.
     */
    @BindView(R.id.ay_sign_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.ay_sign_home_panel)
    UltraViewPager uvHomePanel;
    Fragment fragment1;
    Fragment fragment2;
    private String[] titleArray;
    private UITitleBar uiTitleBar;
    private LoginBean.ExtendBean extendBean;
    /**
     * Becomes true only when cached company info exists and its role type is neither 1 nor 2; it
     * decides whether the right-side title action is added.
     */
    private boolean isShow = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain ay_sign_center_tab and ay_sign_home_panel, because the binding
        // class requires both views.
        return R.layout.activity_sign_clock;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: initPager fills titleArray, and initIndicator's adapter reads it for
        // both its tab count and its tab text.
        init();
        initPager();
        initIndicator();
    }

    private void init() {
        extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        // The "type" extra must be present, since equals is called on it; "0" gives the statistics
        // title, and any other value gives the work-order sign-in title.
        if (getIntent().getStringExtra("type").equals("0")) {
            uiTitleBar = initTitle("项目统计");
        } else {
            uiTitleBar = initTitle("工单签卡");
        }
        // For example, role type 3 sets isShow, while role type 1 or 2, or no cached company info,
        // leaves it false.
        if (extendBean != null && extendBean.getRoleType() != 1 && extendBean.getRoleType() != 2) {
            isShow = true;
        }

        if (isShow) {
            // The action supplies a layout resource through getDrawable and has no text; its
            // performAction does nothing, and clicks are handled instead by listeners set on child
            // views of the view built for this action.
            UITitleBar.Action imgAction = new UITitleBar.Action() {
                @Override
                public int getDrawable() {
                    return R.layout.item_right_identity;
                }

                @Override
                public String getText() {
                    return null;
                }

                @Override
                public void performAction(View view) {

                }
            };
            uiTitleBar.addAction(imgAction, true);
            // Fetches the view the title bar created for this action, so listeners can be attached
            // to iv_qr_code and iv_qr_scan inside it; both icons open the "/add/project" route
            // with type "1".
            View rightView = uiTitleBar.getViewByAction(imgAction);
            View ivQrCode = rightView.findViewById(R.id.iv_qr_code);
            View ivQrScan = rightView.findViewById(R.id.iv_qr_scan);
            ivQrCode.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                arouterGoPage("/add/project", bundle);
            });
            ivQrScan.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                arouterGoPage("/add/project", bundle);
            });
        }

    }

    private void initPager() {
        // The adapter receives the full title array, but the fragment list holds only one
        // fragment, created for position 0.
        titleArray = getResources().getStringArray(R.array.project_title);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragment1 = createFragment(0));
        MarketItemAdapter fpAdapter = new MarketItemAdapter(getSupportFragmentManager(), titleArray, fragmentList);
        uvHomePanel.setAdapter(fpAdapter);
        // The limit is the fragment count minus one, so the single fragment here gives a limit of
        // 0.
        uvHomePanel.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    /**
     * Each fragment gets the intent's "type" as check_tab and its position as tab_pos, both as
     * strings; for example, pos 0 gives tab_pos "0".
     */
    private Fragment createFragment(int pos) {
        Fragment fragment = new ProjectSignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("check_tab", getIntent().getStringExtra("type"));
        bundle.putString("tab_pos", String.valueOf(pos));
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check makes the navigator show no tabs if titleArray has not been
                // loaded yet.
                return null == titleArray ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CustomPagerTitleView clipPagerTitleView = new CustomPagerTitleView(context);
                clipPagerTitleView.setText(titleArray[i]);
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setIsBold(true);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_7b82));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                // Tapping tab i moves the pager to page i.
                clipPagerTitleView.setOnClickListener(v -> uvHomePanel.setCurrentItem(i));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The line height of 3dp and the corner radius of 1dp are converted to pixels for
                // the device density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Binds the indicator to the ViewPager inside the UltraViewPager, so the highlighted tab
        // follows swipes and page changes.
        ViewPagerHelper.bind(miCenterTab, uvHomePanel.getViewPager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("11111111111", " ProjectActivity onDestroy() called");
        // Drops the fragment references after the activity is destroyed.
        fragment1 = null;
        fragment2 = null;
    }
}
