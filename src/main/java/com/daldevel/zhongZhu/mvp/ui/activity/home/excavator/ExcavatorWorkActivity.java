/*
 * Shows a searchable list of excavator projects and, when one is tapped, asks the presenter for
 * the user's schedule on that project. If the schedule reply is not a notice, the code checks that
 * location service is on, requests location permission, takes one high-accuracy fix and measures
 * the distance to the project's coordinates. Within 2000 metres it opens either the work-detail
 * page or the clock-in page. Further away, a dialog lets the user go on anyway. The fields baen,
 * selectedBean, result and address carry data from the list reply through the schedule reply to
 * the location callback, so a tap must come before the schedule and location handlers run.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseNewActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorWorkBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkExcavatorBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.WorkExcavatorAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GpsUtils;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;

/**
 * describe：挖机上班
 */
public class ExcavatorWorkActivity extends BaseNewActivity<HomePresenter, ActivityExcavatorWorkBinding> implements IRequestHelper, HomeContract.View {

    /**
     * Built in initAdapter and replaced each time that method runs, so the field always holds the
     * adapter most recently bound to the list.
     */
    private WorkExcavatorAdapter mAdapter;
    private LoginBean.ExtendBean extendBean;
    /**
     * Search text sent as "name" in every page request; it is read from the search field on Enter
     * or on clear.
     */
    private String name = "";
    /**
     * Set true only in init, and only when the role checks pass; it decides whether the add-work
     * title action exists.
     */
    private boolean isShow = false;
    private String projectId = "";
    /**
     * Holds the last project page. Item clicks index its list by the tapped position, so it must
     * still be the list that position came from.
     */
    private WorkExcavatorBean baen;
    /**
     * Stays -1 until an item is tapped.
     */
    private int mPosition = -1;
    /**
     * The project chosen by the last tap. It is set before the schedule request and kept for the
     * schedule and location handlers.
     */
    private WorkExcavatorBean.ListBean selectedBean;
    /**
     * Minimum gap in milliseconds between two accepted item taps.
     */
    private static final int CLICK_DELAY_TIME = 1000;
    /**
     * Updated only when a tap is accepted, so dropped taps do not extend the wait.
     */
    private long lastClickTime;
    /**
     * Schedule value truncated to int. A value of 1 or 2 picks the route directly; any other value
     * falls back to the project's isCommuting flag.
     */
    private int result = -1;
    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    /**
     * Written as "0" on the schedule and in-range paths and as "1" when the user confirms from the
     * distance dialog.
     */
    private String distanceType;
    /**
     * Address of the latest location fix, passed on to the next page.
     */
    private String address;
    /**
     * Host for the permission request; onDestroy clears it only when it still points at the
     * instance being destroyed.
     */
    private static FragmentActivity activity;

    /**
     * Builds the component with a HomeModule bound to this view; inject fills mPresenter through
     * the members injector.
     */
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
        // Layout resource that the base class inflates.
        return R.layout.activity_excavator_work;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: init reads company info and builds the title, initAdapter binds the list,
        // initEvent subscribes to the bus, and refreshData sends the first request.
        activity = this;
        init();
        initAdapter();
        initEvent();
        refreshData();
        new PageSizeEntity();
        // Wraps the refresh layout for empty and loading states; a retry shows loading and reloads
        // the first page.
        loadService = setEmptyInfo(getBinding().srl, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // Builds and binds a fresh adapter, so mAdapter and the item click handler now belong to
        // this second instance.
        initAdapter();
        // finishRefresh runs at once instead of waiting for the reply.
        getBinding().srl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
        getBinding().searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter key-down, hides the keyboard, takes the search text and reloads.
                // Returning false lets other handlers still see the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    name = AppStrUtil.getString(getBinding().searchEt);
                    refreshData();
                }
                return false;
            }
        });
        getBinding().searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    getBinding().clearIv.setVisibility(View.VISIBLE);
                } else {
                    getBinding().clearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Empties the field, reads the now-empty text back into name, hides the keyboard and
        // reloads.
        getBinding().clearIv.setOnClickListener(view -> {
            getBinding().searchEt.setText("");
            name = AppStrUtil.getString(getBinding().searchEt);
            HideKeyboard(getBinding().searchEt);
            refreshData();
        });
    }

    @Override
    public void refreshData() {
        // mPresenter is set by injection; without it no request is sent.
        if (mPresenter != null) {
            // Always asks for page 1 with up to 30 rows, filtered by name. The reply reaches
            // onWorkExcavatorSuccess or onWorkExcavatorError.
            mPresenter.queryExcavatorProjectPage(StringMapper.newMap(
                    "name", name
            ).put("pageNum",1).put("pageSize",30).toString());
        }
    }

    @Override
    public void loadMoreData() {
        // Only logs, so no page beyond the first is ever requested.
        Log.d(TAG, "loadMoreData() called");
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(getBinding().rv, new LinearLayoutManager(BitmapDescriptorFactory.getContext()));
        mAdapter = new WorkExcavatorAdapter(null);
        mAdapter.bindToRecyclerView(getBinding().rv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: an accepted tap at t=5000 followed by a tap at t=5600 gives a gap of 600 <
            // 1000, so the second tap is dropped. A tap at t=6100 gives 1100 and is accepted.
            if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            mPosition = position;
            // baen is null until the first page arrives. An earlier tap still updates
            // lastClickTime and mPosition but sends nothing.
            if (baen != null) {
                selectedBean = baen.list.get(position);
                // The project must be stored in selectedBean first, because onUserScheduleSuccess
                // reads it from there. carType "2" is sent with the project id.
                mPresenter.getUserSchedule(StringMapper.newMap("projectId", baen.list.get(position).id).put("carType", "2").toString());
            }
        });
    }

    private void init() {
        // Stored company info; if it is null, isShow stays false and the add action is hidden.
        this.extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        UITitleBar titleBar = initTitle("挖机上班");
        titleBar.setHeight(30);
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public void performAction(View view) {
                finish();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }
        });
        // The add action appears only when roleType is neither 1 nor 2 and roleTypes does not
        // contain 5.
        if (extendBean != null && extendBean.getRoleType() != 1 && extendBean.getRoleType() != 2 && !extendBean.getRoleTypes().contains(5)) {
            isShow = true;
        }
        if (isShow) {
            titleBar.addAction(new UITitleBar.Action() {
                @Override
                public String getText() {
                    return getString(R.string.add_work);
                }

                @Override
                public void performAction(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    // Opens the add-project route with type "0".
                    arouterGoPage("/add/project", bundle);
                }

                @Override
                public int getDrawable() {
                    return R.mipmap.black_back;
                }
            });
        }

    }

    @Override
    public void onUserScheduleSuccess(BaseResponse baseModel) {
        // Code 1000 is shown as a notice and ends the flow. Any other successful reply carries a
        // number read as double and truncated, so 2.0 becomes 2 and leads to the clock-in route.
        if (baseModel.isSuccess()) {
            if (baseModel.getCode() == 1000) {
                showTipDlp("提示", baseModel.getMsg(), "我知道了", v -> closeTipDlg());
            } else {
                double result1 = (double) baseModel.getData();
                result = new Double(result1).intValue();
                distanceType = "0";
                initLocation(selectedBean);
            }
        }
    }

    @Override
    public void onWorkExcavatorError(NetError error) {
        Toaster.show(error.getMsg());
        // The empty view appears only when no earlier rows are shown, so a failed refresh keeps
        // the old list.
        if (mAdapter.getData().isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onUserScheduleError(NetError error) {
        Toaster.show(error.getMsg());
    }

    @Override
    public void onWorkExcavatorSuccess(BaseResponse<WorkExcavatorBean> baseModel) {
        // Replaces the page that item taps index into.
        baen = baseModel.getData();
        mAdapter.setNewData(baen.list);
        // The success view is shown for a non-empty list and the empty view otherwise.
        if (mAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager is active, using the application
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }

    private void initLocation(WorkExcavatorBean.ListBean bean) {
        // With location service off, the GPS helper is opened and the flow stops here; the user
        // has to tap the project again.
        if (GpsUtils.isLocServiceEnable(MyApp.mContext)) {
            if (bean != null) {
                addPermissions(bean);
            }
        } else {
            openGPS(MyApp.mContext);
        }
    }

    private void addPermissions(WorkExcavatorBean.ListBean bean) {
        ArrayList<ExplainBean> explainBeans = new ArrayList<>();
        explainBeans.add(new ExplainBean("位置信息权限", "我们想要获取定位信息，用于判断当前位置是否超出项目管控范围。", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        // initSdk runs from the callback whatever mResult holds.
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, explainBeans, mResult -> {
            initSdk(bean);
        });
    }

    private void initSdk(WorkExcavatorBean.ListBean bean) {
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置是否单次定位
        aMapLocationClientOption.setOnceLocation(true);
        //设置定位模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        try {
            // The previous client is destroyed before a new one is made, so only one client is
            // active at a time.
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getApplicationContext());
            if (locationClient != null) {
                //为AMapLocationClient类对象设置参数
                locationClient.setLocationOption(aMapLocationClientOption);
                //启动定位
                locationClient.startLocation();
                // One-shot mode, so at most one fix is expected. Fixes with a non-zero error code
                // are ignored without any message.
                locationClient.setLocationListener(aMapLocation -> {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        // An empty lat or lng becomes 0.0, so the distance is then measured to
                        // that point.
                        double latitude = !TextUtils.isEmpty(bean.lat) ? Double.valueOf(bean.lat).doubleValue() : 0.0;
                        double longitude = !TextUtils.isEmpty(bean.lng) ? Double.valueOf(bean.lng).doubleValue() : 0.0;
                        address = aMapLocation.getAddress();
                        //关闭定位
                        locationClient.stopLocation();
                        //得到两个坐标点之间的距离
                        float distance = AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), new LatLng(latitude, longitude));
                        //超过2公里时提示确认项目
                        if (distance > 2000f) {
                            showLocationDialog(distance, bean);
                        } else {
                            distanceType = "0";
                            Bundle bunde = new Bundle();
                            bunde.putString("projectId", bean.id);
                            bunde.putSerializable("list", bean);
                            bunde.putSerializable("address", address);
                            bunde.putSerializable("project", bean.name);
                            // Result 1 opens work detail and 2 opens clock-in. For any other
                            // result, isCommuting == 1 opens work detail and anything else opens
                            // clock-in.
                            if (result == 1) {
                                arouterGoPage("/excavator/work/detail/Activity", bunde);
                            } else if (result == 2) {
                                arouterGoPage("/excavator/clock/in/Activity", bunde);
                            } else {
                                if (bean.isCommuting == 1) {
                                    arouterGoPage("/excavator/work/detail/Activity", bunde);
                                } else {
                                    arouterGoPage("/excavator/clock/in/Activity", bunde);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLocationDialog(float distance, WorkExcavatorBean.ListBean bean) {
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view1 = LayoutInflater.from(getAct()).inflate(R.layout.dialog_error_location, null);
        dialog.setContentView(view1);

        Window window = dialog.getWindow();
        //设置位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置为宽充满屏幕
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置为高包裹内容
        window.setAttributes(layoutParams);

        TextView tvProject = dialog.findViewById(R.id.dialog_location_project_tv);
        TextView tvContent = dialog.findViewById(R.id.dialog_location_content_tv);
        tvProject.setText(bean.name);
        // Example: 3456 m gives 3.456, which is passed as text to formatNumber.
        float km = distance / 1000;
        StringBuilder content = new StringBuilder("你当前位置距离项目地点较远（").append(NumberUtil.formatNumber(String.valueOf(km))).append("km)， 请核对是否选错项目，以免造成装车单录入错误");
        tvContent.setText(content.toString());
        dialog.findViewById(R.id.dialog_location_close_iv).setOnClickListener(v -> dialog.cancel());
        dialog.findViewById(R.id.dialog_location_cancel_tv).setOnClickListener(v -> dialog.cancel());
        // Confirming sets distanceType to "1" and sends the same bundle without the project name.
        // Here only isCommuting picks the route; result is not consulted.
        dialog.findViewById(R.id.dialog_location_in_tv).setOnClickListener(v -> {
            distanceType = "1";
            Bundle bunde = new Bundle();
            bunde.putString("projectId", bean.id);
            bunde.putSerializable("list", bean);
            bunde.putSerializable("address", address);
            if (bean.isCommuting == 1) {
                arouterGoPage("/excavator/work/detail/Activity", bunde);
            } else {
                arouterGoPage("/excavator/clock/in/Activity", bunde);
            }
            dialog.cancel();
        });
        dialog.show();
    }

    private void initEvent() {
        // Both the clock-in and clock-out finish events reload the first page.
        LiveDataBus.get().with("work_in_finish", Boolean.class).observe(this, s -> {
            Log.d(TAG, "onChanged() IN called with: s = [" + s + "]");
            refreshData();
        });

        LiveDataBus.get().with("work_out_finish", Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean s) {
                refreshData();
                Log.d(TAG, "onChanged()OUT called with: s = [" + s + "]");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client so that no fix callback arrives after teardown.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // Clears the static reference only if a newer instance has not replaced it.
        if (activity == this) {
            activity = null;
        }
    }
}
