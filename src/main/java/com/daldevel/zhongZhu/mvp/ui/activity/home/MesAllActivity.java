/*
 * Shows a company's messages under a tab strip, with one fragment per tab in a single container.
 * It switches tabs by hiding and showing fragments, so each fragment keeps its state. The company
 * comes from a JSON "mes" intent extra. Selecting a tab swaps the fragment, repaints all tabs and
 * asks the presenter for group totals. The totals response sets the pending badge on the second
 * tab, and an EventNotice requests the same totals again; currentTab tracks the visible fragment
 * so the next switch knows which one to hide.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.helper.TabGenerator;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.MesBean;
import com.daldevel.zhongZhu.mvp.model.event.EventNotice;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesProcessedFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesSysFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesWaitFragment;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.QBadgeView;

public class MesAllActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.top_tab_layout)
    TabLayout topTabLayout;

    /**
     * Starting at 0 makes the first tab the one selected while initData adds tabs; onTabSelected
     * overwrites it before selectTab reads it.
     */
    private int selectPosition = 0;
    private static final String SELECT_POSITION = "select_position";
    /**
     * Every fragment is added with its tag, so the fragment manager's restored copies can be
     * found again when the activity is recreated.
     */
    private static final String MES_PRO_KEY = "mesProcessedFragment";
    private static final String MES_WAIT_KEY = "mesWaitFragment";
    private static final String MES_SYSTEM_KEY = "mesSystemFragment";
    private boolean isFirst = true;
    /**
     * Null until the first fragment is added; every branch of onTabItemSelected hides it, shows or
     * adds the new fragment, and then reassigns it.
     */
    private BaseFragment currentTab;
    private MesProcessedFragment mesProcessedFragment;
    private MesWaitFragment mesWaitFragment;
    private MesSysFragment mesSysFragment;
    private QBadgeView mSystemQB, mProcessedQB, mWaitQB;//系统消息，已处理，待处理
    private MesBean mesBean;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mes_all;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule((HomeContract.View) this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("消息");

        // onMsgGroupTotalSuccess reads this bean's company id, so the screen depends on the "mes"
        // extra holding a parseable MesBean.
        mesBean = GsonUtil.Str2Bean(getIntent().getStringExtra("mes"), MesBean.class);

        // On recreation the fragment manager has already put the fragments back under their tags,
        // so they are looked up instead of created, which avoids stacking second copies in the
        // container.
        if (savedInstanceState != null) {
            mesSysFragment = (MesSysFragment) getSupportFragmentManager().findFragmentByTag(MES_SYSTEM_KEY);
            mesWaitFragment = (MesWaitFragment) getSupportFragmentManager().findFragmentByTag(MES_WAIT_KEY);
            mesProcessedFragment = (MesProcessedFragment) getSupportFragmentManager().findFragmentByTag(MES_PRO_KEY);
            BaseFragment[] restored = {mesSysFragment, mesWaitFragment, mesProcessedFragment};
            // A visible restored fragment becomes currentTab so the next switch hides it; if
            // several are visible, the last one in this array order wins.
            for (BaseFragment f : restored) {
                if (f != null && !f.isHidden()) {
                    currentTab = f;
                }
            }
        }

        // The listener has to be registered before the tabs are added: adding the tab at
        // selectPosition with setSelected true fires onTabSelected, which attaches that tab's
        // fragment, paints the tabs and requests the totals.
        topTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectPosition = tab.getPosition();
                selectTab();
                mPresenter.getMsgGroupTotal();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                toast(tab.getPosition() + "");
            }
        });


        // One tab per entry in TabGenerator.mTabRes. With selectPosition 0 the selection fires
        // while only one tab exists, so selectTab repaints just that tab, and the later tabs are
        // repainted on the next selection.
        for (int i = 0; i < TabGenerator.mTabRes.length; i++) {
            if (i == selectPosition) {
                topTabLayout.addTab(topTabLayout.newTab().
                        setCustomView(TabGenerator.getTabView(getAct(), i)), true);
            } else {
                topTabLayout.addTab(topTabLayout.newTab().
                        setCustomView(TabGenerator.getTabView(getAct(), i)), false);
            }
        }
        //===============系统消息提示
        View customViewsys = topTabLayout.getTabAt(0).getCustomView();
        // getTabAt(0) and getTabAt(1) need at least two tabs. The badge is bound to the tab's
        // title text at its top end corner, offset 15 by -2 dp, and starts at zero until a totals
        // response arrives.
        if (customViewsys != null) {
            TextView textView = customViewsys.findViewById(R.id.title);
            mSystemQB = (QBadgeView) new QBadgeView(getAct())
                    .bindTarget(textView);
            mSystemQB.setBadgeGravity(Gravity.TOP | Gravity.END);
            mSystemQB.setBadgeTextSize(10, true);
            mSystemQB.setBadgeTextColor(getAct().getResources().getColor(R.color.white_a));
            mSystemQB.setShowShadow(false);
            mSystemQB.setGravityOffset(15, -2, true);
            mSystemQB.setBadgeNumber(0);
        }

        //===============待办任务提示
        View customView = topTabLayout.getTabAt(1).getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.title);
            mWaitQB = (QBadgeView) new QBadgeView(getAct())
                    .bindTarget(textView);
            mWaitQB.setBadgeGravity(Gravity.TOP | Gravity.END);
            mWaitQB.setBadgeTextSize(10, true);
            mWaitQB.setBadgeTextColor(getAct().getResources().getColor(R.color.white_a));
            mWaitQB.setShowShadow(false);
            mWaitQB.setGravityOffset(15, -2, true);
            mWaitQB.setBadgeNumber(0);
        }
    }

    /**
     * Switches the fragment, then repaints every tab: the selected index gets mTabResPressed and
     * the app_3d75 color, the rest get mTabRes and app_bbbd. Every tab needs a custom view holding
     * iv_bottom_icon and title. For example, with three tabs and selectPosition 1, tab 1 shows
     * mTabResPressed[1] while tabs 0 and 2 show mTabRes[0] and mTabRes[2].
     */
    private void selectTab() {
        onTabItemSelected(selectPosition);
        for (int i = 0; i < topTabLayout.getTabCount(); i++) {
            View customView = topTabLayout.getTabAt(i).getCustomView();
            final ImageView tabIcon = customView.findViewById(R.id.iv_bottom_icon);
            final TextView title = customView.findViewById(R.id.title);

            if (i == selectPosition) {
                tabIcon.setImageResource(TabGenerator.mTabResPressed[i]);
                title.setTextColor(getResources().getColor(R.color.app_3d75));
            } else {
                tabIcon.setImageResource(TabGenerator.mTabRes[i]);
                title.setTextColor(getResources().getColor(R.color.app_bbbd));
            }
        }
    }

    /**
     * One transaction per switch: the target fragment is created lazily, added with its tag the
     * first time and shown afterwards, with currentTab hidden in both cases when it is set.
     * Positions outside 0 to 2 commit an empty transaction and leave currentTab unchanged.
     */
    private void onTabItemSelected(int position) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0://系统
                if (mesSysFragment == null) {
                    mesSysFragment = new MesSysFragment();
                }
                // isAdded, not the null check, decides add versus show, because a restored or
                // earlier fragment is already attached and adding an attached fragment again
                // throws.
                if (!mesSysFragment.isAdded()) {
                    if (currentTab != null) {
                        trans.hide(currentTab).add(R.id.mes_content, mesSysFragment, MES_SYSTEM_KEY);
                    } else {
                        trans.add(R.id.mes_content, mesSysFragment, MES_SYSTEM_KEY);
                    }
                    currentTab = mesSysFragment;
                } else {
                    if (currentTab != null) {
                        trans.hide(currentTab).show(mesSysFragment);
                    }
                    currentTab = mesSysFragment;
                }
                break;
            case 1:
                if (mesWaitFragment == null) {
                    mesWaitFragment = new MesWaitFragment();
                }
                if (!mesWaitFragment.isAdded()) {
                    if (currentTab != null) {
                        trans.hide(currentTab).add(R.id.mes_content, mesWaitFragment, MES_WAIT_KEY);
                    } else {
                        trans.add(R.id.mes_content, mesWaitFragment, MES_WAIT_KEY);
                    }
                    currentTab = mesWaitFragment;
                } else {
                    if (currentTab != null) {
                        trans.hide(currentTab).show(mesWaitFragment);
                    }
                    currentTab = mesWaitFragment;
                }
                break;
            case 2:
                if (mesProcessedFragment == null) {
                    mesProcessedFragment = new MesProcessedFragment();
                }
                if (!mesProcessedFragment.isAdded()) {
                    if (currentTab != null) {
                        trans.hide(currentTab).add(R.id.mes_content, mesProcessedFragment, MES_PRO_KEY);
                    } else {
                        trans.add(R.id.mes_content, mesProcessedFragment, MES_PRO_KEY);
                    }
                    currentTab = mesProcessedFragment;
                } else {
                    if (currentTab != null) {
                        trans.hide(currentTab).show(mesProcessedFragment);
                    }
                    currentTab = mesProcessedFragment;
                }
                break;
        }
        isFirst = false;
        // commitAllowingStateLoss lets a switch made after the activity saved its state go through
        // instead of throwing, though such a switch may be lost on restore.
        trans.commitAllowingStateLoss();
    }


    /**
     * Sets the pending badge to the waitTotal of the returned entry whose companyId equals this
     * screen's. The last match wins, and no match leaves the badge as it was. For example, data [A
     * with 3, B with 5] and company B shows 5.
     */
    @Override
    public void onMsgGroupTotalSuccess(BaseResponse<List<MesBean>> baseResponse) {
        for (int i = 0; i < baseResponse.getData().size(); i++) {
            if (mesBean.getCompanyId().equals(baseResponse.getData().get(i).getCompanyId())) {
                //企业待处理消息数
                mWaitQB.setBadgeNumber(baseResponse.getData().get(i).getWaitTotal());
            }
        }
    }

    @Override
    public void onMsgGroupTotalError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    /**
     * Each EventNotice delivered here re-requests the totals, so the pending badge follows changes
     * made elsewhere.
     */
    @Subscribe
    public void onEventNotice(EventNotice notice) {
        mPresenter.getMsgGroupTotal();
    }

}
