/*
 * Shows a searchable, pull-to-refresh list of work projects in one of two modes, chosen by the
 * check_tab argument. In mode "0" a tap opens the project detail page. In any other mode a tap
 * starts a sign-in flow: a GPS check, a location permission request, and a single location fix.
 * That fix is compared with the project's coordinates; within 2000 m the user's schedule is
 * queried at once, and further away a warning dialog must be confirmed first. The schedule reply
 * then opens the sign detail page or a shift dialog that sends a clock-in request. listBean (the
 * tapped project), distanceType and name are shared across these asynchronous callbacks.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkProjectListBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ProjectSignAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GpsUtils;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProjectSignFragment extends BaseFragment<HomePresenter> implements IRequestHelper, HomeContract.View {

    @BindView(R.id.ft_project_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ft_project_list_rv)
    RecyclerView mListLv;
    @BindView(R.id.ft_project_search_et)
    EditText mSearchEt;
    @BindView(R.id.ft_project_clear_iv)
    ImageView mClearIv;

    private PageSizeEntity pageSizeEntity;
    private boolean isRefresh = true;
    private LoadService loadService;
    private View mRootView;
    private ProjectSignAdapter projectSignAdapter;
    /**
     * Last project list received; item clicks index into its list by adapter position, so it must
     * hold the same list the adapter was given.
     */
    private WorkProjectListBean workProjectListBean;
    /**
     * Project last tapped in sign-in mode; the schedule, clock-in and shift callbacks read it
     * later, after the network or location replies arrive.
     */
    private WorkProjectListBean.ListBean listBean;
    /**
     * Search keyword sent as the "name" filter; it is updated only on Enter or on clear, not on
     * every keystroke.
     */
    private String name;
    private String check_tab;
    private String tab_pos;
    private LoginBean.ExtendBean extendBean;

    /**
     * Time of the last accepted item tap, compared with CLICK_DELAY_TIME to drop taps that come
     * less than 1000 ms apart.
     */
    private long lastClickTime;
    private static final int CLICK_DELAY_TIME = 1000;
    private FragmentActivity activity;

    /**
     * At most one location client is kept: initSdk releases the old one before creating another,
     * and onDestroy releases the last.
     */
    private AMapLocationClient locationClient = null;
    /**
     * "0" when the user is within 2000 m of the project, "1" when they confirmed from further
     * away; it is forwarded to the sign detail page as "distance".
     */
    private String distanceType;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the home component with a module bound to this view and injects the presenter
        // into this fragment.
        DaggerHomeComponent
                .builder().appComponent(appComponent)
                .homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the fragment's view is recreated; it is
        // first detached from its old parent, because adding a view that still has a parent throws
        // IllegalStateException.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_project_sign, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initMap() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initMap();
        activity = getActivity();
        extendBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        // Both arguments must be present; check_tab is later compared with "0" and passed to the
        // adapter.
        check_tab = getArguments().getString("check_tab");
        tab_pos = getArguments().getString("tab_pos");
        pageSizeEntity = new PageSizeEntity();
        // Tapping the empty or error state shows the loading state and reloads the list.
        loadService = setEmptyInfo(mListLv, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        initAdapter();
        /*
         * 下拉刷新
         * */
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
                    refreshData();
                    // The spinner is stopped right after the request is sent, so it closes before
                    // the reply; the list itself changes later, in onWorkProjectSuccess.
                    refreshLayout.finishRefresh();
                }
        );
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear icon; no query is sent while typing.
                if (!TextUtils.isEmpty(s.toString())) {
                    mClearIv.setVisibility(View.VISIBLE);

                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchEt.setOnKeyListener((view, keyCode, event) -> {
            // Reacting only to ACTION_DOWN makes one Enter press (down and up) run one search;
            // returning false still lets the field handle the key.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction()==KeyEvent.ACTION_DOWN)) {
                InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                name = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            return false;
        });
        // throttleFirst drops extra taps within 500 ms, and the lifecycle binding ends the
        // subscription together with the fragment.
        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    mSearchEt.setText("");
                    // name is re-read from the field just emptied, so the next query drops the
                    // keyword filter.
                    name = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    HideKeyboard( mSearchEt );
                    refreshData();
                });
    }

    /*人员定位*/
    private void initLocation() {
        // If location services are off, the user is only prompted to enable GPS and the flow stops
        // there; they must tap the project again.
        if (GpsUtils.isLocServiceEnable(mContext)) {
            if (listBean != null) {
                addPermissions(listBean);
            }
        } else {
            openGPS(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh after returning from the detail or sign
        // pages.
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled by setNewData; check_tab is passed so it
        // knows the mode.
        projectSignAdapter = new ProjectSignAdapter(null, check_tab);
        projectSignAdapter.bindToRecyclerView(mListLv);
        projectSignAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: a tap at 5000 ms after an accepted tap at 4600 ms gives 400 < 1000 and is
            // ignored. Ignored taps do not update lastClickTime, so the next tap is accepted from
            // 5600 ms on.
            if ((System.currentTimeMillis() - lastClickTime) < CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            listBean = workProjectListBean.getList().get(position);
            // Mode "0" opens project detail with type "1"; any other check_tab value starts the
            // location check for the tapped project.
            if (check_tab.equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putString("project_id", workProjectListBean.getList().get(position).getId());
                bundle.putString("projectName", workProjectListBean.getList().get(position).getName());
                bundle.putString("leaderId", workProjectListBean.getList().get(position).getLeaderId());
                bundle.putString("type", "1");
                arouterGoPage("/project/detail/new", bundle);
            } else {
                initLocation();
            }
        });
    }

    @Override
    public void onUserScheduleError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onUserScheduleSuccess(BaseResponse response) {
        // Code 1000 only shows the server message. Otherwise, data equal to 1.0 opens the sign
        // detail page with type "2", and any other value makes the user pick a shift first.
        if (response.getCode() == 1000) {
            showTipDlp("提示", response.getMsg(), "我知道了", (dialog -> {
                closeTipDlg();
            }));
        } else if (((double) response.getData()) == 1.0) {
            Bundle bundle = new Bundle();
            bundle.putString("distance", distanceType);
            bundle.putString("project", GsonUtil.Bean2Str(listBean));
            bundle.putString("type", "2");
            arouterGoPage("/project/sign/detail/new", bundle);
        }else {
            showWorkDialog();
        }
    }

    @Override
    public void onClockInError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onClockInSuccess(BaseResponse response) {
        // Code 1000 only shows the server message; otherwise the sign detail page opens for the
        // selected project, if one is still held.
        if (response.getCode() == 1000) {
            showTipDlp("提示", response.getMsg(), "我知道了", (dialog -> {
                closeTipDlg();
            }));
        } else {
            if (listBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("distance", distanceType);
                bundle.putString("project", GsonUtil.Bean2Str(listBean));
                bundle.putString("type", "2");
                arouterGoPage("/project/sign/detail/new", bundle);
            }
        }
    }

    @Override
    public void onWorkProjectError(NetError error) {
        showTipDialog(error.getMsg(), 3);
        // Replaces the list with the error state, whose retry tap reloads through the listener set
        // in initData.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onWorkProjectSuccess(BaseResponse<WorkProjectListBean> response) {
        // The response is kept for click lookups; an empty list switches to the empty state
        // instead of showing the list.
        workProjectListBean = response.getData();
        projectSignAdapter.setNewData(response.getData().getList());
        if (projectSignAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        isRefresh = true;
        // check_tab "0" maps to reqType "1", and every other value to "2". projectStatus is always
        // sent as null, and name is null until the first search.
        String reqType = check_tab.equals("0") ? "1" : "2";
        mPresenter.queryProject(StringMapper.newMap("projectStatus", null)
                .put("name", name).put("reqType", reqType).toString());
    }

    @Override
    public void loadMoreData() {
    }

    @Override
    public void setData(Object data) {
    }
    /*项目进入权限判断*/
    private void initSdk(WorkProjectListBean.ListBean bean) {
        // Asks for a single fix in high-accuracy mode, so the client stops delivering after one
        // result.
        final AMapLocationClientOption option = new AMapLocationClientOption();
        // 该方法默认为false，true表示只定位一次
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        try {
            // Each sign-in tap stops and destroys the previous client before creating a new one,
            // so older clients do not keep running.
            if (null != locationClient) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            if(null != locationClient){
                // 设置定位模式为高精度模式
                // 单次定位
                locationClient.setLocationOption(option);
                locationClient.startLocation();
                locationClient.setLocationListener(aMapLocation -> {
                    if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                        // An empty project latitude or longitude becomes 0, so the start point
                        // uses 0 for that coordinate.
                        double startLat = TextUtils.isEmpty(bean.getLat())?0:Double.valueOf(bean.getLat());
                        double startLon = TextUtils.isEmpty(bean.getLng())?0:Double.valueOf(bean.getLng());
                        locationClient.stopLocation();
                        LatLng startPoint = new LatLng(startLat, startLon);
                        LatLng endPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // Straight-line distance in metres. Example: 2500 is over 2000, so the
                        // warning dialog shows about 2.5 km; 1500 sets distanceType to "0" and
                        // queries the schedule at once. A fix with a non-zero error code does
                        // nothing.
                        float distance = AMapUtils.calculateLineDistance(endPoint, startPoint);
                        if (distance > 2000) {
                            //距离过远，弹框提示
                            showLocationDialog(distance, bean);
                        }else{
                            distanceType="0";
                            //进入页面， 然后 考勤
                            if (bean != null) {
                                mPresenter.getUserSchedule(StringMapper.newMap("projectId", bean.getId())
                                        .put("carType", "1").toString());
                            }
                        }
                    }
                });

            }
        }catch (Exception  e){
            // Any failure while creating or starting the client is only printed, and the sign-in
            // flow ends without feedback.
            e.printStackTrace();
        }
    }

    /*选择上班时间   白班  or  晚班*/
    private void showWorkDialog(){
        // Centred dialog that fills the screen width; cancelable by back press or by touching
        // outside.
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater layoutInflater = LayoutInflater.from(getAct());
        @SuppressLint("InflateParams")
        View view = layoutInflater.inflate(R.layout.dialog_work_time, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        final LinearLayout bai_ll=(LinearLayout) dialog.findViewById(R.id.dia_work_bai_ll);
        final LinearLayout wan_ll= (LinearLayout) dialog.findViewById(R.id.dia_work_wan_ll);
        final View close_iv=dialog.findViewById(R.id.dia_work_close_iv);
        close_iv.setOnClickListener(v -> {
            dialog.cancel();
        });
        // The first option sends classesType 1 and the second sends 2; the dialog closes as soon
        // as the request is sent, and the reply is handled in onClockInSuccess.
        bai_ll.setOnClickListener(v->{
            bai_ll.setBackgroundResource(R.drawable.dia_work_bg_sel);
            wan_ll.setBackgroundResource(R.drawable.dia_work_bg_nor);
            goWork(1);
            dialog.cancel();
        });
        wan_ll.setOnClickListener(v->{
            bai_ll.setBackgroundResource(R.drawable.dia_work_bg_nor);
            wan_ll.setBackgroundResource(R.drawable.dia_work_bg_sel);
            goWork(2);
            dialog.cancel();
        });
        dialog.show();
    }

    private void goWork(int classesType){
        // Uses the project stored in listBean at click time and always sends isCommuting 1.
        mPresenter.getClockIn(StringMapper.newMap("projectId",listBean.getId())
                .put("isCommuting",1)
                .put("classesType",classesType).toString());
    }
    /*位置=距离*/
    private void showLocationDialog(float distance, WorkProjectListBean.ListBean bean) {
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LayoutInflater layoutInflater = LayoutInflater.from(getAct());
        @SuppressLint("InflateParams")
        View view = layoutInflater.inflate(R.layout.dialog_error_location, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        final TextView dia_project_name_tv = (TextView) dialog.findViewById(R.id.dialog_location_project_tv);
        final TextView dia_dis_tv = (TextView) dialog.findViewById(R.id.dialog_location_content_tv);
        dia_project_name_tv.setText(bean.getName());
        // The distance is converted from metres to kilometres before formatting; for example,
        // 3456.7 m becomes 3.4567.
        dia_dis_tv.setText("你当前位置距离项目地点较远（"+ NumberUtil.formatNumber(String.valueOf(distance / 1000))+"km)， 请核对是否选错项目，以免造成工单录入错误");
        /*取消关闭*/
        View cancel_image = dialog.findViewById(R.id.dialog_location_close_iv);
        cancel_image.setOnClickListener((v)-> {
            dialog.cancel();
        });
        View cancel_tv = dialog.findViewById(R.id.dialog_location_cancel_tv);
        cancel_tv.setOnClickListener(v -> dialog.cancel());

        View confirm = dialog.findViewById(R.id.dialog_location_in_tv);
        // Confirming goes ahead despite the distance, marks distanceType "1" and sends the same
        // schedule query as the near case.
        confirm.setOnClickListener(v -> {
            distanceType="1";
            mPresenter.getUserSchedule(StringMapper.newMap("projectId", bean.getId())
            .put("carType","1").toString());
            dialog.cancel();

        });
        dialog.show();
    }


    private void addPermissions(WorkProjectListBean.ListBean bean) {
        ArrayList<ExplainBean> paramList = new ArrayList<>();
        paramList.add(new ExplainBean("位置信息权限", "我们想要获取定位信息，用于判断当前位置是否超出项目管控范围。", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        // The callback receives pass but calls initSdk(bean) whatever its value.
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, paramList, (pass)-> {
            initSdk(bean);
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached root view and tip dialog, then stops and releases the location client
        // so no fix arrives after destruction.
        mRootView = null;
        mTipDlg = null;

        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        Log.d("11111111111", " fragment onDestroy() called");

    }

}
