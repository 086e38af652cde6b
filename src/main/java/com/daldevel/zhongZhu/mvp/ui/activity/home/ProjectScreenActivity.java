/*
 * Shows a screen of checkable option lists plus a start and end date, and sends the chosen state
 * back to whoever listens for EventScreen. One RecyclerView holds eleven vlayout sections: section
 * 0 is the date row, and sections 1 to 10 each show one list of ScreenOrderBean as a four-column
 * grid. The bean comes either from the "screen" intent extra as JSON, or, when that gives null,
 * from HomePresenter.getScreenOrder(projectId), which answers through onScreenOrderSuccess or
 * onScreenOrderError. The date row, the time picker, setScreen, submitInfo and setReset share
 * screenOrderBean, timeParam, startTime, endTime, isTime and isReset. Confirm posts the bean as
 * JSON with type 1, reset posts it with type 2, and both then finish the activity.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.DateUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.event.EventScreen;
import com.daldevel.zhongZhu.mvp.model.param.TimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.AreaScreenAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnCarAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnMeteringAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnOrderAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnTeamAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnToppleAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnTuAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemExcTypeAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemFragAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.VLayoutBaseAdapter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements HomeContract.View so the injected HomePresenter can deliver the option lists to
 * onScreenOrderSuccess or onScreenOrderError.
 */
public class ProjectScreenActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    /**
     * Holds the eleven section adapters in the order initRecycler adds them, so
     * notifyItemChanged(0) rebinds the date row and positions 1 to 10 rebind the option grids.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The single outer list that hosts every section; each section binds its own inner
     * RecyclerView.
     */
    @BindView(R.id.ay_screen_list_lv)
    RecyclerView mListLv;
    /**
     * Wired in initData to setReset through a 500 ms click throttle.
     */
    @BindView(R.id.ay_screen_reset_tv)
    TextView mResetTv;
    /**
     * Wired in initData to submitInfo through a 500 ms click throttle.
     */
    @BindView(R.id.ay_screen_case_tv)
    TextView mCaseTv;

    /**
     * Read from the "id" intent extra and used only to ask the presenter for options when no
     * usable "screen" extra was passed.
     */
    private String projectId;
    /**
     * Dates picked so far, as yyyy-MM-dd strings. The picker callback writes into it, setScreen
     * seeds it from the bean, and setReset and the clear icon replace it with a fresh instance.
     */
    private TimeParam timeParam;
    /**
     * Rebuilt by initPanel on every tap of a date field, so each tap gets a new picker.
     */
    private TimePickerView timePickerView;
    /**
     * The default instance is overwritten in initData by the parsed extra, which may be null.
     * Every section bind, submitInfo and setReset check for null before reading it.
     */
    private ScreenOrderBean screenOrderBean = new ScreenOrderBean();
    /**
     * Entries of R.array.frag_item, turned into the last section's option list in
     * onScreenOrderSuccess.
     */
    private String[] fragItem;
    /**
     * Only setReset assigns it, and sets it to true. The date row's bind then shows hints and
     * blanks the bean's dates.
     */
    private boolean isReset = false;
    /**
     * Set by selectTime before the picker is built. The picker callback reads it to decide whether
     * the chosen day goes to the start date or to the end date.
     */
    private int isTime = 0;
    private String mUserBrithDay = "";
    /**
     * Last start and end strings the picker produced; each is copied into timeParam as soon as it
     * is set.
     */
    private String starTime = "";
    private String endTimes = "";
    /**
     * The range that submitInfo writes into the bean. The date row sets these from its text views,
     * setScreen sets them from the bean, and the clear icon sets them to "". They stay null when
     * none of these has run.
     */
    private String startTime;
    private String endTime;
    /**
     * Section adapters, recreated on every bind of their section over the bean's own lists, so a
     * rebind always reflects the current check flags.
     */
    private ItemFragAdapter itemFragAdapter;
    private ItemExcTypeAdapter itemExcTypeAdapter;
    private AreaScreenAdapter areaScreenAdapter;
    private ItemBtnOrderAdapter itemBtnOrderAdapter;
    private ItemBtnCarAdapter itemBtnCarAdapter;
    private ItemBtnTeamAdapter itemBtnTeamAdapter;
    private ItemBtnMeteringAdapter itemBtnMeteringAdapter;
    private ItemBtnToppleAdapter itemBtnToppleAdapter;
    private ItemBtnTuAdapter itemBtnTuAdapter;
    private ItemBtnAdapter itemBtnAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the HomeContract.View and injects
        // mPresenter, which initData uses when no bean is passed in.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle(getString(R.string.screen_title));
        // The outer list does not take focus itself; each section's inner grid calls requestFocus
        // when it is bound.
        mListLv.setFocusable(false);
        mListLv.setFocusableInTouchMode(false);
        // Must exist before setScreen writes dates into it and before the date row is first bound,
        // since the isTime 0 branch reads it without a null check.
        timeParam = new TimeParam();
        projectId = getIntent().getStringExtra("id");
        // Must run before setScreen. setScreen calls delegateAdapter.notifyItemChanged, and
        // delegateAdapter is null until initRecycler creates it.
        initRecycler();
        String screen = getIntent().getStringExtra("screen");
        // When this yields a bean, its lists, check flags and dates are shown as they are. When it
        // yields null, the screen stays empty until the presenter's answer arrives.
        screenOrderBean = GsonUtil.Str2Bean(screen, ScreenOrderBean.class);
        if (screenOrderBean != null) {
            setScreen(screenOrderBean);
        } else {
            mPresenter.getScreenOrder(projectId);
        }

        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap resets and finishes only once. bindToLifecycle ties the subscription to the
        // activity's lifecycle.
        RxView.clicks(mResetTv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    setReset();
                });

        // Same throttle and lifecycle binding as the reset button, so a quick double tap posts one
        // confirm event.
        RxView.clicks(mCaseTv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    submitInfo();
                });
    }

    /**
     * Seeds timeParam from the bean's dates and rebinds all eleven sections. Because isTime is
     * still 0 here, the date row shows timeParam as it is. startTime and endTime copy the same
     * dates, so confirming without touching the dates sends the range that was passed in.
     */
    private void setScreen(ScreenOrderBean screenOrderBean) {
        timeParam.setEndTime(screenOrderBean.getEnd());
        timeParam.setStartTime(screenOrderBean.getStart());
        // Positions 0 to 10 match the eleven sections added by initRecycler, each built with a
        // count of 1.
        delegateAdapter.notifyItemChanged(0);
        delegateAdapter.notifyItemChanged(1);
        delegateAdapter.notifyItemChanged(2);
        delegateAdapter.notifyItemChanged(3);
        delegateAdapter.notifyItemChanged(4);
        delegateAdapter.notifyItemChanged(5);
        delegateAdapter.notifyItemChanged(6);
        delegateAdapter.notifyItemChanged(7);
        delegateAdapter.notifyItemChanged(8);
        delegateAdapter.notifyItemChanged(9);
        delegateAdapter.notifyItemChanged(10);
        startTime = screenOrderBean.getStart();
        endTime = screenOrderBean.getEnd();
    }

    /**
     * Writes the current range into the bean, serialises the whole bean, including every check
     * flag, and broadcasts it before closing. While the bean is null (no extra and no answer yet,
     * or a failed request) the tap does nothing and the screen stays open.
     */
    private void submitInfo() {
        if (screenOrderBean == null) {
            return;
        }
        // If a date was cleared with the clear icon, "" is written here. If neither setScreen nor
        // the date row ever set a value, null is written.
        screenOrderBean.setEnd(endTime);
        screenOrderBean.setStart(startTime);
        EventScreen eventScreen = new EventScreen();
        // Type 1 marks a confirm. setReset posts the same event with type 2.
        eventScreen.setType(1);
        eventScreen.setScreen(GsonUtil.Bean2Str(screenOrderBean));
        EventBusManager.getInstance().post(eventScreen);
        finish();
    }

    /**
     * This clears the check flag on every option of each list the bean holds. Null or empty lists
     * are skipped. The bean's dates are cleared here as well.
     */
    private void setReset() {
        // Nothing to reset while the bean is null; the screen then stays open.
        if (screenOrderBean == null) {
            return;
        }
        if (screenOrderBean.getSignUserList() != null && screenOrderBean.getSignUserList().size() > 0) {
            for (ScreenOrderBean.SignUserListBean signUserListBean : screenOrderBean.getSignUserList()) {
                signUserListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
            for (ScreenOrderBean.MuckTypeListBean muckTypeListBean : screenOrderBean.getMuckTypeList()) {
                muckTypeListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
            for (ScreenOrderBean.WasteDumpListBean wasteDumpListBean : screenOrderBean.getWasteDumpList()) {
                wasteDumpListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
            for (ScreenOrderBean.SquareNumberListBean squareNumberListBean : screenOrderBean.getSquareNumberList()) {
                squareNumberListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getFleetNameList() != null && screenOrderBean.getFleetNameList().size() > 0) {
            for (ScreenOrderBean.FleetNameListBean fleetNameListBean : screenOrderBean.getFleetNameList()) {
                fleetNameListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getVehicleTypeList() != null && screenOrderBean.getVehicleTypeList().size() > 0) {
            for (ScreenOrderBean.VehicleTypeListBean vehicleTypeListBean : screenOrderBean.getVehicleTypeList()) {
                vehicleTypeListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getWorkOrderStatusList() != null && screenOrderBean.getWorkOrderStatusList().size() > 0) {
            for (ScreenOrderBean.WorkOrderStatusListBean workOrderStatusListBean : screenOrderBean.getWorkOrderStatusList()) {
                workOrderStatusListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getAreaNameList() != null && screenOrderBean.getAreaNameList().size() > 0) {
            for (ScreenOrderBean.AreaNameListBean areaNameListBean : screenOrderBean.getAreaNameList()) {
                areaNameListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getExcTypeList() != null && screenOrderBean.getExcTypeList().size() > 0) {
            for (ScreenOrderBean.ExcTypeListBean excTypeListBean : screenOrderBean.getExcTypeList()) {
                excTypeListBean.setCheck(false);
            }
        }

        if (screenOrderBean.getFragListBeanList() != null && screenOrderBean.getFragListBeanList().size() > 0) {
            for (ScreenOrderBean.FragListBean fragListBean : screenOrderBean.getFragListBeanList()) {
                fragListBean.setCheck(false);
            }
        }

        // Only the date row is rebound. The grids are not redrawn, because the activity finishes
        // right after the event is posted.
        isReset = true;
        delegateAdapter.notifyItemChanged(0);
        // A fresh TimeParam drops any dates picked on this screen.
        timeParam = new TimeParam();
        screenOrderBean.setEnd("");
        screenOrderBean.setStart("");
        EventScreen eventScreen = new EventScreen();
        // Type 2 marks a reset. The posted JSON carries every option unchecked and "" for both
        // dates.
        eventScreen.setType(2);
        eventScreen.setScreen(GsonUtil.Bean2Str(screenOrderBean));
        EventBusManager.getInstance().post(eventScreen);
        finish();
    }

    /**
     * Shows the server message. The bean keeps its earlier value, null when no extra was passed,
     * so confirm and reset then do nothing.
     */
    @Override
    public void onScreenOrderError(NetError netError) {
        showTipDialog(netError.getMsg(), 3);
    }

    /**
     * Replaces the bean with the server's data. It then appends a locally built last list with one
     * unchecked option per entry of R.array.frag_item; for example, a three-entry array gives
     * options at positions 0, 1 and 2 of section 10. Only sections 1 to 10 are rebound, so the
     * date row keeps whatever it already shows.
     */
    @Override
    public void onScreenOrderSuccess(BaseResponse<ScreenOrderBean> response) {
        screenOrderBean = response.getData();
        fragItem = getResources().getStringArray(R.array.frag_item);
        List<ScreenOrderBean.FragListBean> fragListBeans = new ArrayList<>();
        for (int i = 0; i < fragItem.length; i++) {
            ScreenOrderBean.FragListBean fragListBean = new ScreenOrderBean.FragListBean();
            fragListBean.setCheck(false);
            fragListBean.setTypeName(fragItem[i]);
            fragListBeans.add(fragListBean);
        }
        // This list is attached only on the network path. A bean passed in through the intent
        // keeps whatever list its JSON carried.
        screenOrderBean.setFragListBeanList(fragListBeans);
        delegateAdapter.notifyItemChanged(1);
        delegateAdapter.notifyItemChanged(2);
        delegateAdapter.notifyItemChanged(3);
        delegateAdapter.notifyItemChanged(4);
        delegateAdapter.notifyItemChanged(5);
        delegateAdapter.notifyItemChanged(6);
        delegateAdapter.notifyItemChanged(7);
        delegateAdapter.notifyItemChanged(8);
        delegateAdapter.notifyItemChanged(9);
        delegateAdapter.notifyItemChanged(10);
    }

    /**
     * Sets up one vlayout list with its own view pool. The order of the inLayout calls fixes each
     * section's position: 0 dates, 1 sign users, 2 muck types, 3 waste dumps, 4 square numbers, 5
     * fleets, 6 vehicle types, 7 areas, 8 work order statuses, 9 exception types, 10 the frag_item
     * list. notifyItemChanged calls elsewhere rely on this order.
     */
    private void initRecycler() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getAct());
        mListLv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mListLv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        delegateAdapter.setHasStableIds(true);
        mListLv.setAdapter(delegateAdapter);
        inLayoutTop();
        inLayoutOne();
        inLayoutTwo();
        inLayoutThree();
        inLayoutFour();
        inLayoutFive();
        inLayoutFSix();
        inLayoutArea();
        inLayoutSeven();
        inLayoutEight();
        inLayoutNine();
    }

    /**
     * Section 10, over the list built in onScreenOrderSuccess. Like sections 6 to 9, it never
     * changes the visibility of pTv.
     */
    private void inLayoutNine() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText("是否关联装车单");
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                // A new four-column GridLayoutManager on every bind; for example, six options fill
                // one row of four and a second row of two.
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                // With a null bean, or a null or empty list, the grid gets no adapter and only the
                // title shows.
                if (screenOrderBean != null) {
                    if (screenOrderBean.getFragListBeanList() != null && screenOrderBean.getFragListBeanList().size() > 0) {
                        itemFragAdapter = new ItemFragAdapter(screenOrderBean.getFragListBeanList());
                        listLv.setAdapter(itemFragAdapter);
                        if (screenOrderBean.getFragListBeanList() != null && screenOrderBean.getFragListBeanList().size() > 0) {
                            // Calls setPos for every checked index in ascending order, so the
                            // adapter sees each saved check once per bind.
                            for (int i = 0; i < screenOrderBean.getFragListBeanList().size(); i++) {
                                if (screenOrderBean.getFragListBeanList().get(i).isCheck()) {
                                    itemFragAdapter.setPos(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Section 9, over the exception type list. Same bind pattern as section 10: new grid, new
     * adapter, setPos for each checked entry.
     */
    private void inLayoutEight() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText("异常类型");
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getExcTypeList() != null && screenOrderBean.getExcTypeList().size() > 0) {
                        itemExcTypeAdapter = new ItemExcTypeAdapter(screenOrderBean.getExcTypeList());
                        listLv.setAdapter(itemExcTypeAdapter);
                        if (screenOrderBean.getExcTypeList() != null && screenOrderBean.getExcTypeList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getExcTypeList().size(); i++) {
                                if (screenOrderBean.getExcTypeList().get(i).isCheck()) {
                                    itemExcTypeAdapter.setPos(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Section 8, over the work order status list, titled from a string resource.
     */
    private void inLayoutSeven() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText(R.string.screen_order_state_title);
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getWorkOrderStatusList() != null && screenOrderBean.getWorkOrderStatusList().size() > 0) {
                        itemBtnOrderAdapter = new ItemBtnOrderAdapter(screenOrderBean.getWorkOrderStatusList());
                        listLv.setAdapter(itemBtnOrderAdapter);
                        if (screenOrderBean.getWorkOrderStatusList() != null && screenOrderBean.getWorkOrderStatusList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getWorkOrderStatusList().size(); i++) {
                                if (screenOrderBean.getWorkOrderStatusList().get(i).isCheck()) {
                                    itemBtnOrderAdapter.setPos(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Section 7, over the area list, shown through AreaScreenAdapter.
     */
    private void inLayoutArea() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText("工作区域");
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getAreaNameList() != null && screenOrderBean.getAreaNameList().size() > 0) {
                        areaScreenAdapter = new AreaScreenAdapter(screenOrderBean.getAreaNameList());
                        listLv.setAdapter(areaScreenAdapter);
                        if (screenOrderBean.getAreaNameList() != null && screenOrderBean.getAreaNameList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getAreaNameList().size(); i++) {
                                if (screenOrderBean.getAreaNameList().get(i).isCheck()) {
                                    areaScreenAdapter.setPos(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Section 6, over the vehicle type list.
     */
    private void inLayoutFSix() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText(R.string.screen_car_type_title);
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getVehicleTypeList() != null && screenOrderBean.getVehicleTypeList().size() > 0) {
                        itemBtnCarAdapter = new ItemBtnCarAdapter(screenOrderBean.getVehicleTypeList());
                        listLv.setAdapter(itemBtnCarAdapter);
                        if (screenOrderBean.getVehicleTypeList() != null && screenOrderBean.getVehicleTypeList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getVehicleTypeList().size(); i++) {
                                if (screenOrderBean.getVehicleTypeList().get(i).isCheck()) {
                                    itemBtnCarAdapter.setPos(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Section 5, over the fleet list. Unlike sections 6 to 10, it shows pTv when the list is null
     * or empty.
     */
    private void inLayoutFive() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText(R.string.screen_car_title);
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getFleetNameList() != null && screenOrderBean.getFleetNameList().size() > 0) {
                        // pTv is hidden when options exist and shown in the else branch. With a
                        // null bean neither branch runs, so pTv keeps its layout default.
                        pTv.setVisibility(View.GONE);
                        itemBtnTeamAdapter = new ItemBtnTeamAdapter(screenOrderBean.getFleetNameList());
                        listLv.setAdapter(itemBtnTeamAdapter);
                        if (screenOrderBean.getFleetNameList() != null && screenOrderBean.getFleetNameList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getFleetNameList().size(); i++) {
                                if (screenOrderBean.getFleetNameList().get(i).isCheck()) {
                                    itemBtnTeamAdapter.setPos(i);
                                }
                            }
                        }
                    } else {
                        pTv.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Section 4, over the square number list, with the same pTv handling as section 5.
     */
    private void inLayoutFour() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText(R.string.item_update_title2);
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
                        pTv.setVisibility(View.GONE);
                        // Sections 2, 3 and 4 pass the same two extra arguments, 2 and -1, to
                        // their adapters.
                        itemBtnMeteringAdapter = new ItemBtnMeteringAdapter(screenOrderBean.getSquareNumberList(), 2, -1);
                        listLv.setAdapter(itemBtnMeteringAdapter);
                        if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getSquareNumberList().size(); i++) {
                                if (screenOrderBean.getSquareNumberList().get(i).isCheck()) {
                                    itemBtnMeteringAdapter.setPos(i);
                                }
                            }
                        }
                    } else {
                        pTv.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Section 3, over the waste dump list, with the same pTv handling as section 5.
     */
    private void inLayoutThree() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText(R.string.item_update_title4);
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                        pTv.setVisibility(View.GONE);
                        itemBtnToppleAdapter = new ItemBtnToppleAdapter(screenOrderBean.getWasteDumpList(), 2, -1);
                        listLv.setAdapter(itemBtnToppleAdapter);
                        if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getWasteDumpList().size(); i++) {
                                if (screenOrderBean.getWasteDumpList().get(i).isCheck()) {
                                    itemBtnToppleAdapter.setPos(i);
                                }
                            }
                        }
                    } else {
                        pTv.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Section 2, over the muck type list, with the same pTv handling as section 5.
     */
    private void inLayoutTwo() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText(R.string.item_update_title3);
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
                        pTv.setVisibility(View.GONE);
                        itemBtnTuAdapter = new ItemBtnTuAdapter(screenOrderBean.getMuckTypeList(), 2, -1);
                        listLv.setAdapter(itemBtnTuAdapter);
                        if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getMuckTypeList().size(); i++) {
                                if (screenOrderBean.getMuckTypeList().get(i).isCheck()) {
                                    itemBtnTuAdapter.setPos(i);
                                }
                            }
                        }
                    } else {
                        pTv.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Section 1, over the sign user list. Its adapter takes a single extra argument, 1, unlike
     * sections 2 to 4.
     */
    private void inLayoutOne() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView titleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView pTv = holder.itemView.findViewById(R.id.item_update_p_tv);
                titleTv.setText("签卡人员");
                RecyclerView listLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                GridLayoutManager layoutManager = new GridLayoutManager(getAct(), 4);
                listLv.setLayoutManager(layoutManager);
                if (screenOrderBean != null) {
                    if (screenOrderBean.getSignUserList() != null && screenOrderBean.getSignUserList().size() > 0) {
                        pTv.setVisibility(View.GONE);
                        itemBtnAdapter = new ItemBtnAdapter(screenOrderBean.getSignUserList(), 1);
                        listLv.setAdapter(itemBtnAdapter);
                        if (screenOrderBean.getSignUserList() != null && screenOrderBean.getSignUserList().size() > 0) {
                            for (int i = 0; i < screenOrderBean.getSignUserList().size(); i++) {
                                if (screenOrderBean.getSignUserList().get(i).isCheck()) {
                                    itemBtnAdapter.setPos(i);
                                }
                            }
                        }
                    } else {
                        pTv.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Section 0, the date row. Every bind, usually triggered by the picker callback, recomputes
     * the shown start and end from timeParam and isTime. It also writes the shown text back into
     * startTime and endTime, which submitInfo sends.
     */
    private void inLayoutTop() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_screen_search_time) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView startTv = holder.itemView.findViewById(R.id.item_screen_start_tv);
                TextView endTv = holder.itemView.findViewById(R.id.item_screen_end_tv);
                ImageView clearIv = holder.itemView.findViewById(R.id.item_screen_clear_tv);
                // isTime records which field the picker last wrote: 1 for start, 2 for end, 0 when
                // nothing has been picked. With 1, the end row and endTime are refreshed when both
                // dates compare equal, and a start after the end swaps the two as with 2. A later
                // end date already shown keeps its text and its endTime.
                if (isTime == 1) {
                    if (timeParam != null && !TextUtils.isEmpty(timeParam.getStartTime())) {
                        // Starts as the picked start and is replaced by the end date only in the
                        // swap case below.
                        String shownStart = timeParam.getStartTime();
                        if (!TextUtils.isEmpty(timeParam.getEndTime())) {
                            if (DateUtil.getStringToDate(timeParam.getStartTime(), "yyyy-MM-dd") == DateUtil.getStringToDate(timeParam.getEndTime(), "yyyy-MM-dd")) {
                                endTv.setText(timeParam.getEndTime());
                                endTime = AppStrUtil.getString(endTv);
                            } else if (DateUtil.getStringToDate(timeParam.getStartTime(), "yyyy-MM-dd") > DateUtil.getStringToDate(timeParam.getEndTime(), "yyyy-MM-dd")) {
                                endTv.setText(timeParam.getStartTime());
                                endTime = AppStrUtil.getString(endTv);
                                shownStart = timeParam.getEndTime();
                            }
                        }
                        startTv.setText(shownStart);
                        startTime = AppStrUtil.getString(startTv);
                    }
                } else if (isTime == 2) {
                    if (timeParam != null && !TextUtils.isEmpty(timeParam.getEndTime())) {
                        if (!TextUtils.isEmpty(timeParam.getStartTime())) {
                            // a start date after the end date swaps the two
                            if (DateUtil.getStringToDate(timeParam.getStartTime(), "yyyy-MM-dd") > DateUtil.getStringToDate(timeParam.getEndTime(), "yyyy-MM-dd")) {
                                endTv.setText(timeParam.getStartTime());
                                endTime = AppStrUtil.getString(endTv);
                                startTv.setText(timeParam.getEndTime());
                            } else {
                                endTv.setText(timeParam.getEndTime());
                                endTime = AppStrUtil.getString(endTv);
                                startTv.setText(timeParam.getStartTime());
                            }
                            // Taken from the start row after either branch, so startTime always
                            // matches what is shown.
                            startTime = AppStrUtil.getString(startTv);
                        } else {
                            // With no start picked yet, only the end row and endTime change.
                            endTv.setText(timeParam.getEndTime());
                            endTime = AppStrUtil.getString(endTv);
                        }
                    }
                } else {
                    // Before any pick, the row shows timeParam as setScreen or the initial
                    // instance left it. startTime and endTime are not touched here, so the values
                    // setScreen copied stay in effect.
                    startTv.setText(timeParam.getStartTime());
                    endTv.setText(timeParam.getEndTime());
                }
                // After setReset, the empty fields show these placeholders, and the bean's dates
                // are blanked on every later bind as well.
                if (isReset) {
                    startTv.setHint("开始日期");
                    endTv.setHint("结束日期");
                    screenOrderBean.setEnd("");
                    screenOrderBean.setStart("");
                }
                // Listeners are set again on each bind; 1 targets the start field and 2 the end
                // field through isTime.
                startTv.setOnClickListener(v -> selectTime(1));
                endTv.setOnClickListener(v -> selectTime(2));
                // Clears the shown text, both range fields and timeParam, without rebinding or
                // touching the bean. The next confirm writes "" for both dates.
                clearIv.setOnClickListener(v -> {
                    startTv.setText("");
                    endTv.setText("");
                    startTime = "";
                    endTime = "";
                    timeParam = new TimeParam();
                });
            }
        });
    }

    /**
     * Records the target field first, because the picker callback reads isTime when a day is
     * chosen. It then builds a fresh picker and shows it unless it is already showing.
     */
    private void selectTime(int time) {
        isTime = time;
        initPanel(time);
        if ((timePickerView != null && !timePickerView.isShowing())) {
            timePickerView.show();
        }
    }

    /**
     * 日期时间滚轮类型选择面板
     */
    private void initPanel(int type) {
        // 控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The wheel opens on today.
        calendar.setTimeInMillis(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // Lower bound: the same day one year back. Calendar is lenient by default, so on the 29th
        // of February this rolls to the 1st of March of the year before.
        startDate.set(startDate.get(Calendar.YEAR) - 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        endDate.setTimeInMillis(System.currentTimeMillis());
        // Upper bound: now, so no future day can be picked. The minute is read from startDate,
        // which holds the same current minute.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH),
                endDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));

        // Called with the chosen day, formatted as yyyy-MM-dd. isTime 1 writes the start, and any
        // other value writes the end. Rebinding position 0 then runs the date row's ordering and
        // swap logic. Only year, month and day wheels are shown.
        timePickerView = new TimePickerBuilder(getAct(), (date, v) -> {
            mUserBrithDay = DateUtil.formatDate(date, "yyyy-MM-dd");
            if (isTime == 1) {
                starTime = DateUtil.formatDate(date, "yyyy-MM-dd");
                timeParam.setStartTime(starTime);
            } else {
                endTimes = DateUtil.formatDate(date, "yyyy-MM-dd");
                timeParam.setEndTime(endTimes);
            }
            delegateAdapter.notifyItemChanged(0);
        })
                .setCustomGrayity(true)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setLineSpacingMultiplier((float) 2.3)
                .setTitleText("选择时间")
                .setTextColorCenter(ContextCompat.getColor(getAct(), R.color.colorAccent))
                .setDividerColor(ContextCompat.getColor(getAct(), R.color.line_d))
                .setTextColorCenter(ContextCompat.getColor(getAct(), R.color.colorAccent))
                .setTextColorOut(ContextCompat.getColor(getAct(), R.color.blk_b))
                .setSubmitColor(ContextCompat.getColor(getAct(), R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(getAct(), R.color.blk_a))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .build();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // BaseActivity inflates this layout and binds the @BindView fields before initData runs.
        return R.layout.activity_project_screen;
    }
}
