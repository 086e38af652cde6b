/*
 * Runs a project detail screen: a header showing the project and its work-order counts, a date
 * filter, and nine pager tabs of fragments. initData reads the project id, asks the presenter for
 * the project data and today's counts, sends the header clicks to the "/project/all" page, and
 * builds the pager. The presenter answers through onProjectMainSuccess, onProjectMainError and
 * onTopWorkOrderInfoSuccess, which push data into the layout binding. The time window in
 * startTime, endTime and naturalMonth is shared state: the date popup's EventBus result rewrites
 * it, and every rewrite, tab selection or pull-to-refresh posts it to the tabs on the LiveDataBus
 * key "pro_detail_tab", while a rewrite or refresh also requests the counts again. Whether the app
 * bar is collapsed is published on "tab_updown_state".
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DateUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseNewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.lxj.xpopup.XPopup;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ActivityProjectDetailNewBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.TabTimeBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.FleetFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.TruckFragment;
import com.daldevel.zhongZhu.mvp.ui.adapter.MyViewPagerAdapter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.daldevel.zhongZhu.mvp.weight.AppBarLayoutStateChangeListener;
import com.daldevel.zhongZhu.mvp.weight.PopBillType;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ProjectDetailNewActivity extends BaseNewActivity<HomePresenter, ActivityProjectDetailNewBinding> implements HomeContract.View {


    /**
     * Tab order is fixed. Position 1 here gets a TruckFragment and positions 2 to 9 get
     * FleetFragments, matched by index in setViewPage.
     */
    private String[] mTabTitles = {"车辆", "车队", "自倒", "渣土场", "土类型", "区域", "计量单位", "签卡员", "白晚班"};

    /**
     * Sized from the title array, so it always has one slot per tab.
     */
    private Fragment[] mFragmentArrays = new Fragment[mTabTitles.length];
    private String projectId = "";

    /**
     * Replaced by the server's project on each successful getProjectMain response.
     */
    private ProjectMainBean projectMainBean = new ProjectMainBean();
    /**
     * 当前天
     */
    private String startTime = "";
    /**
     * With startTime this holds a "yyyy-MM-dd HH:mm:ss" bound. Both are emptied while a natural
     * month is chosen instead.
     */
    private String endTime = "";

    /**
     * Shows today's date, the chosen month, or the raw "start-end" text from the popup.
     */
    private AppCompatTextView timeTv;


    /**
     * Handed to each new date popup, and replaced by the parsed timeParam string of every popup
     * result.
     */
    private RecordTimeParam timeParam;
    /**
     * Non-empty only while a natural month is the active filter. An empty value means the day
     * range applies.
     */
    private String naturalMonth = "";

    private TextView textView;

    /**
     * The list the pager adapter reads. It is rebuilt from scratch by setViewPage.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with HomeModule bound to this view and injects mPresenter, which
        // initData relies on.
        DaggerHomeComponent
                .builder().appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_project_detail_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives null, which is passed on to every presenter call and fragment
        // argument as the project id.
        projectId = getIntent().getStringExtra("project_id");
        init();
        // The answer arrives in onProjectMainSuccess or onProjectMainError.
        mPresenter.getProjectMain(projectId);

        // Must exist before the date popup can be opened, because showDatePop hands it to
        // PopBillType.
        timeParam = new RecordTimeParam();
        getBinding().ctl.findViewById(R.id.date_cl).setOnClickListener(view -> {
            showDatePop();
        });

        // The arrow, the detail text and the three count blocks all open the same project list
        // page.
        getBinding().ctl.findViewById(R.id.right_iv).setOnClickListener(view -> {
            toAc();
        });
        getBinding().ctl.findViewById(R.id.detail_right_tv).setOnClickListener(view -> {
            toAc();
        });
        getBinding().ctl.findViewById(R.id.front_ll).setOnClickListener(view -> {
            toAc();
        });
        getBinding().ctl.findViewById(R.id.mid_ll).setOnClickListener(view -> {
            toAc();
        });
        getBinding().ctl.findViewById(R.id.back_ll).setOnClickListener(view -> {
            toAc();
        });
        // Setting the listener again replaces the one set above, with the same effect.
        getBinding().ctl.findViewById(R.id.date_cl).setOnClickListener(view -> showDatePop());
        // The default window is the whole of today. For example, day D gives "D 00:00:00" to "D
        // 23:59:59".
        startTime = DateUtil.getNowTime("yyyy-MM-dd") + " 00:00:00";
        endTime = DateUtil.getNowTime("yyyy-MM-dd") + " 23:59:59";
        timeTv = getBinding().ctl.findViewById(R.id.time_tv);
        timeTv.setText(DateUtil.getNowTime("yyyy-MM-dd"));

        // Posts today's window to "pro_detail_tab" before the pager and its fragments are created.
        sendEvent();

        setViewPage();

        // First count request for today. The result is bound in onTopWorkOrderInfoSuccess.
        getTopWorkOrderInfo();


        // A refresh requests the counts and reposts the window. The spinner is stopped at once,
        // without waiting for the response.
        getBinding().ssrl.setOnRefreshListener(refreshLayout -> {
            mPresenter.getTopWorkOrderInfo(startTime, endTime, projectId, naturalMonth);
            sendEvent();
            refreshLayout.finishRefresh();
        });

        getBinding().abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed posts true. Expanded and partly scrolled both post false.
                switch (state) {
                    case EXPANDED:
                    case INTERMEDIATE:
                        LiveDataBus.get().with("tab_updown_state").setValue(false);
                        break;
                    case COLLAPSED:
                        LiveDataBus.get().with("tab_updown_state").setValue(true);
                        break;
                }
            }
        });
    }

    /**
     * Opens the project list page with type "0" and the current project id.
     */
    private void toAc() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("projectId", projectId);
        arouterGoPage("/project/all", bundle);
    }

    private void set_head_refresh() {


        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) getBinding().abl.getLayoutParams()).getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
        // Pull-to-refresh is only enabled while the app bar is slightly scrolled
        getBinding().abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i <= 0) {
                    if (i > -200 && i < 0) {
                        getBinding().ssrl.setEnabled(true);

                    } else if (i < -900) {
                        getBinding().ssrl.setEnabled(false);
                    } else if (i > -900) {
                        getBinding().ssrl.setEnabled(false);
                    }
                } else {
                    getBinding().ssrl.setEnabled(false);
                }

            }
        });
    }

    /**
     * Sets the title from the projectName extra. The extra title-bar action is added only when the
     * leaderId extra equals the signed-in account id.
     */
    private void init() {
        UITitleBar uiTitleBar = initTitle(getIntent().getStringExtra("projectName"));
        if (getIntent().getStringExtra("leaderId").equals(AppUserPreferenceUtil.getAccountId())) {
            uiTitleBar.addAction(new UITitleBar.Action() {
                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public String getText() {
                    return "";
                }

                @Override
                public void performAction(View view) {
                }
            });
        }
    }

    private void projectFinish() {
        mPresenter.getProjectFinish(projectId);
    }


    private void initFragmentView() {
        endTime = DateUtil.getNowTime("yyyy-MM-dd") + " 23:59:59";
        startTime = DateUtil.getNowTime("yyyy-MM-dd") + " 00:00:00";
        timeTv.setText(DateUtil.getNowTime("yyyy-MM-dd"));

        mPresenter.getTopWorkOrderInfo(startTime, endTime, projectId, naturalMonth);
        mFragmentArrays[0] = createFragment(1);
        mFragmentArrays[1] = createFragmentNew(2);
        mFragmentArrays[2] = createFragmentNew(3);
        mFragmentArrays[3] = createFragmentNew(4);
        mFragmentArrays[4] = createFragmentNew(5);
        mFragmentArrays[5] = createFragmentNew(6);
        mFragmentArrays[6] = createFragmentNew(7);
        mFragmentArrays[7] = createFragmentNew(8);
        mFragmentArrays[8] = createFragmentNew(9);
    }

    /**
     * Only this fragment type receives the time window, copied from the fields as they are at
     * creation.
     */
    private Fragment createFragment(int i) {


        Fragment fragment = new TruckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("tab_pos", String.valueOf(i));
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("naturalMonth", naturalMonth);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives only the project id and its tab position, so it has to take its time window from
     * the "pro_detail_tab" posts.
     */
    private Fragment createFragmentNew(int i) {
        Fragment fragment = new FleetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("tab_pos", String.valueOf(i));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onTopWorkOrderInfoSuccess(BaseResponse<WorkOrderNumBean> response) {
        // Binds the counts to the layout's workdata variable, so the header updates without any
        // manual view code.
        getBinding().setWorkdata(response.getData());
    }

    @Override
    public void onProjectMainError(NetError error) {
        // Shows the server's error message in a tip dialog of kind 3.
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onProjectMainSuccess(BaseResponse<ProjectMainBean> response) {
        projectMainBean = response.getData();

        // Binding the bean to the pro variable fills the header fields declared in the layout.
        getBinding().setPro(projectMainBean);
        projectMainBean.getUserList().size();

    }


    /**
     * A new popup is built on each open, seeded with the latest timeParam. It closes on its own,
     * cannot be dragged, dims the screen behind it and opens no keyboard.
     */
    private void showDatePop() {
        Boolean autoDismiss = true;
        Boolean enableDrag = false;
        Boolean hasShadowBg = true;
        Boolean autoOpenSoftInput = false;
        PopBillType popBillType = new PopBillType(this, timeParam, 1);
        new XPopup.Builder(this)
                .autoDismiss(autoDismiss)
                .enableDrag(enableDrag)
                .hasShadowBg(hasShadowBg)
                .autoOpenSoftInput(autoOpenSoftInput)
                .asCustom(popBillType)
                .show();
    }

    /**
     * Result of the date popup. Type 0 picks a natural month and clears the range. Any other type
     * picks a range, which is widened to whole days. For example, start "" and end "D" become "D
     * 00:00:00" and "D 23:59:59", and two dates, equal or not, are widened the same way.
     */
    @Subscribe
    public void onEventAccountRecordBtm(EventAccountRecordBtm bean) {
        // A null event is ignored and leaves the window unchanged.
        if (bean != null) {
            if (bean.getType() == 0) {
                // The month is formatted by DateUtil.formatMDates, and that same text is both
                // shown and sent as naturalMonth.
                naturalMonth = DateUtil.formatMDates(bean.getNatureMonth());
                timeTv.setText(naturalMonth);
                startTime = "";
                endTime = "";

            } else {
                startTime = bean.getStartTime();
                endTime = bean.getEndTime();
                // The label shows the dates as picked, before any time of day is added.
                timeTv.setText(startTime + "-" + endTime);

                // Only an end date was given, so it becomes a one-day window on that date.
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    startTime = endTime;
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";

                }
                // Only a start date was given, so it becomes a one-day window on that date.
                if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    endTime = startTime;
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";
                }


                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    startTime = endTime;
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";

                }

                // Runs after the single-date cases, which already widened their values, so this
                // widens only a start and end that were both given.
                if (!endTime.endsWith(" 23:59:59")) {
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";

                }
                // Cleared so that the presenter and the tabs use the range rather than a stale
                // month.
                naturalMonth = "";
            }
            Log.d("2222222222", "startTime: bean = [" + startTime + "]");
            Log.d("2222222222", "endTime: bean = [" + endTime + "]");
            timeParam = GsonUtil.Str2Bean(bean.getTimeParam(), RecordTimeParam.class);
            // Requests the counts again for the new window.
            getTopWorkOrderInfo();
            // The same post as sendEvent, so the tabs reload for the new window.
            TabTimeBean tabTimeBean = new TabTimeBean();
            tabTimeBean.endTime = endTime;
            tabTimeBean.startTime = startTime;
            tabTimeBean.naturalMonth = naturalMonth;
            LiveDataBus.get().with("pro_detail_tab").setValue(tabTimeBean);


        }
    }

    /**
     * Sends the current window. Either the month or the range is empty, depending on the last
     * popup choice.
     */
    private void getTopWorkOrderInfo() {
        mPresenter.getTopWorkOrderInfo(startTime, endTime, projectId, naturalMonth);
    }

    private void setViewPage() {
        // Clearing first keeps a rebuild from appending a second set of nine fragments.
        if (mFragments.size() > 0) {
            mFragments.clear();
        }
        mFragments.add(createFragment(1));
        mFragments.add(createFragmentNew(2));
        mFragments.add(createFragmentNew(3));
        mFragments.add(createFragmentNew(4));
        mFragments.add(createFragmentNew(5));
        mFragments.add(createFragmentNew(6));
        mFragments.add(createFragmentNew(7));
        mFragments.add(createFragmentNew(8));
        mFragments.add(createFragmentNew(9));

        // The adapter pairs mFragments and mTabTitles by index, so both must stay in the same
        // order and have the same length.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        getBinding().viewpager.setAdapter(myViewPagerAdapter);
        // A limit of 9 covers every other page from any position, so all nine fragments stay alive
        // and keep receiving posts.
        getBinding().viewpager.setOffscreenPageLimit(9);
        // Linking the tabs to the pager makes each tab switch the page.
        getBinding().tab.setupWithViewPager(getBinding().viewpager);
        getBinding().tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                tab.getPosition();
                // Each tab selection reposts the current window so the newly shown tab sees it.
                sendEvent();

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Packs the current startTime, endTime and naturalMonth into a TabTimeBean and posts it on
     * "pro_detail_tab" for the tab fragments.
     */
    private void sendEvent() {
        Log.d("Response ", "sendEvent() called");
        TabTimeBean tabTimeBean = new TabTimeBean();
        tabTimeBean.endTime = endTime;
        tabTimeBean.startTime = startTime;
        tabTimeBean.naturalMonth = naturalMonth;
        LiveDataBus.get().with("pro_detail_tab").setValue(tabTimeBean);
    }
}
