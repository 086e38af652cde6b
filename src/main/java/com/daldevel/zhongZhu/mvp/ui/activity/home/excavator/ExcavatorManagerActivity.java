/*
 * Shows the excavator management screen, with a configuration title action and a two-tab pager for
 * users whose stored company info grants a qualifying role, and a placeholder layout for everyone
 * else. initData decides visibility from the role data and then sets up the title bar, the pager
 * and the tab indicator, in that order. The indicator reads titleArray, which initPager fills, and
 * binds to the pager's inner ViewPager. Tapping a title moves the pager, and swiping the pager
 * moves the indicator through that binding.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment.ExcavatorFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment.ExcavatorProjectFragment;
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

@SuppressWarnings("unused")
public class ExcavatorManagerActivity extends BaseActivity {
    @BindView(R.id.ay_excavator_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.ay_excavator_home_panel)
    UltraViewPager uvHomePanel;
    @BindView(R.id.ay_excavator_content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.ay_excavator_none_rl)
    RelativeLayout mNoneRl;


    /**
     * Tab titles from the excavator_title string array, filled by initPager and read by the
     * indicator adapter; until initPager runs it is null, which the adapter reports as a count of
     * 0.
     */
    private String[] titleArray;
    private TextView mRightTitle;
    private LoginBean.ExtendBean extendBean;
    /**
     * Settled once in initData, it controls which layout is visible and whether the title's
     * configuration action is shown.
     */
    private boolean isShow = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // extendBean is dereferenced without checks, so stored company info must exist, and its
        // roleTypes list must be non-null whenever roleType is not 1, 2 or 5.
        extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        // Role types 1, 2 and 5 grant access directly; otherwise access depends on 5 appearing
        // anywhere in roleTypes, e.g. roleType 3 with roleTypes [3, 5] shows the content, while
        // [3, 4] shows the placeholder.
        if (extendBean.getRoleType() == 1 || extendBean.getRoleType() == 2 || extendBean.getRoleType() == 5) {
            isShow = true;
        } else {
            for (int i = 0; i < extendBean.getRoleTypes().size(); i++) {
                if (extendBean.getRoleTypes().get(i) == 5) {
                    isShow = true;
                }
            }
        }
        // Exactly one of the content and placeholder layouts ends up visible.
        if (isShow) {
            mContentLl.setVisibility(View.VISIBLE);
            mNoneRl.setVisibility(View.GONE);
        } else {
            mContentLl.setVisibility(View.GONE);
            mNoneRl.setVisibility(View.VISIBLE);
        }
        // init must follow the role check because it reads isShow, and initPager must precede
        // initIndicator so that titleArray is filled when the navigator asks for its count and
        // titles.
        init();
        initPager();
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);

                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setIsBold(true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_7b82));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                // Each title captures its own index, so tapping the second title selects page 1 of
                // the pager.
                simplePagerTitleView.setOnClickListener(v -> uvHomePanel.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Binding to the ViewPager inside the UltraViewPager lets page changes and scroll offsets
        // drive the indicator's selected title and line position.
        ViewPagerHelper.bind(miCenterTab, uvHomePanel.getViewPager());
    }

    private void initPager() {
        titleArray = getResources().getStringArray(R.array.excavator_title);
        List<Fragment> fragments = new ArrayList<>();
        // Two pages, matching the only positions createFragment handles; titleArray needs at least
        // two entries so that both tabs get a title.
        for (int i = 0; i < 2; i++) {
            fragments.add(createFragment(i));
        }
        MarketItemAdapter mMarketItemAdapter = new MarketItemAdapter(getSupportFragmentManager(), titleArray, fragments);
        uvHomePanel.setAdapter(mMarketItemAdapter);
        // With two fragments the limit is 1, so the page not on screen stays alive when switching
        // tabs.
        uvHomePanel.setOffscreenPageLimit(fragments.size() - 1);
    }


    /**
     * Position 0 gives ExcavatorFragment, 1 gives ExcavatorProjectFragment, and any other value
     * gives null, so callers must stay within 0..1.
     */
    private Fragment createFragment(int titlePosition) {
        Fragment fragment = null;
        if (titlePosition == 0) {
            fragment = new ExcavatorFragment();
        } else if (titlePosition == 1) {
            fragment = new ExcavatorProjectFragment();
        }
        return fragment;
    }

    private void init() {
        // The view returned by addAction is cast to TextView and kept so that its visibility can
        // follow isShow below.
        mRightTitle = (TextView) initTitle("挖机管理").addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                // Opens the configuration screen by its route path.
                arouterGoPage("/excavator/configActivity");
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "配置";
            }
        });
        if (isShow) {
            mRightTitle.setVisibility(View.VISIBLE);
        } else {
            mRightTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so no component is set up for this activity here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain the four views that the view binding looks up by id.
        return R.layout.activity_excavator;
    }

}
