/*
 * Runs the work-order sign-in screen for one project: the operator gets a plate number by camera
 * scan or by the popup plate keyboard, the server checks it, and an edit page is then opened
 * through the router with the plate, photo, address and driver data. A scan goes addPermission →
 * getPhoto → checkIsScan → PlateScanActivity → onActivityResult, which uploads the photo and runs
 * a type-0 plate check. onQueryCheckCarPlateNoSuccess then either shows the plate panel or a
 * frequent-order warning. The finish button leads to submitOrder, directly or after
 * getNormalRelease. Shared fields such as carCode, carType, isChange, openDriver and
 * truckConfigBean carry state between these callbacks. The same screen also shows clock-in state
 * and the label printer's Bluetooth link, and it keeps a date range that drives the header counts
 * and nine tab fragments through LiveDataBus.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.DateUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseNewActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.telnero.plate.PlateOcrApi;
import com.telnero.plate.activity.PlateScanActivity;
import com.telnero.plate.utils.BitmapUtils;
import com.telnero.plate.utils.PlateInfoConfig;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ActivityProjectSignDetailNewBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CarPassStateBean;
import com.daldevel.zhongZhu.mvp.model.entry.DriverInfoBean;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.OcrBean;
import com.daldevel.zhongZhu.mvp.model.entry.SignMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.TabTimeBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkProjectListBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.model.event.EventBtConnect;
import com.daldevel.zhongZhu.mvp.model.event.EventChooseDriver;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.FleetFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.TruckFragment;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemDriverAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MyViewPagerAdapter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.FileUtil;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.daldevel.zhongZhu.mvp.weight.AppBarLayoutStateChangeListener;
import com.daldevel.zhongZhu.mvp.weight.PopBillType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.posprinter.label.LabelAuthentication;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from two presenters. The injected mPresenter is a HomePresenter that handles
 * plate checks, driver data, clock-in, sign data and counts. otherBaseUrlPresenter, built by hand,
 * is used for the image upload only.
 */
public class ProjectSignDetailNewActivity extends BaseNewActivity<HomePresenter, ActivityProjectSignDetailNewBinding> implements HomeContract.View, OtherBaseUrlContract.View {

    /**
     * The nine tab titles are given to MyViewPagerAdapter in this order. The order must match
     * mFragments in initFragmentView: index 0 is the TruckFragment and indexes 1 to 8 are
     * FleetFragments with tab_pos 2 to 9.
     */
    private String[] mTabTitles = {"车辆", "车队", "自倒", "渣土场", "土类型", "区域","计量单位","签卡员","白晚班"};



    /**
     * The "配置" title-bar action created in init. setProject shows it only to the project leader.
     */
    private TextView projectTv;
    /**
     * Set from the intent's project in setProject and sent with nearly every request and bundle.
     * initFragmentView runs after setProject, so the fragments receive it.
     */
    private String projectId;
    /**
     * Replaced on every onResume through getSignMain. When it holds a work order, the edit page is
     * opened with type "2" and that order serialized as "project".
     */
    private SignMainBean signMainBean;
    private WorkProjectListBean.ListBean listBean;
    /**
     * The value sent as isCommuting by clockIn. setInfo and onClockInSuccess set it to 2 while
     * isClock is true and to 1 otherwise.
     */
    private int clock;
    /**
     * True while the user counts as on duty. clockIn then asks for a confirmation before sending
     * the request.
     */
    private boolean isClock = false;

    /**
     * The request code for PlateScanActivity. onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE = 101;
    private static final int PERMISSION_CODE = 102;
    private static final int IMPORT_PERMISSION_CODE = 103;

    /**
     * ButterKnife fields for the plate panel kept inside mBodyRl. setFinish reaches this same
     * finish view through getBinding().diaCarFinishsTv, which is generated from the same id.
     */
    @BindView(R.id.dia_car_finishs_tv)
    TextView mFinishTv;
    @BindView(R.id.dia_car_code_ll)
    LinearLayout mChangeLl;
    @BindView(R.id.dia_car_code_tv)
    TextView mCarCodeTv;
    @BindView(R.id.dia_car_reset_tv)
    TextView mResetTv;
    @BindView(R.id.dia_car_update_tv)
    TextView mUpdateTv;
    @BindView(R.id.dia_car_choose_rg)
    RadioGroup mChooseRg;
    @BindView(R.id.dia_car_input_view)
    InputView mInputView;
    /**
     * Built in initData and attached to mInputView. Its controller is what the radio group, the
     * edit button and the reset and close buttons use to reset the plate's lock type.
     */
    private PopupKeyboard mPopupKeyboard;
    @BindView(R.id.dia_car_yes_rb)
    RadioButton mYesRb;
    @BindView(R.id.dia_car_no_rb)
    RadioButton mNoRb;
    @BindView(R.id.dia_car_no_tv)
    TextView mNoTv;
    @BindView(R.id.dia_car_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.dia_car_look_ll)
    LinearLayout mLookLl;
    @BindView(R.id.dia_car_img_iv)
    QMUIRadiusImageView mCarIv;
    @BindView(R.id.dia_car_body_rl)
    RelativeLayout mBodyRl;
    @BindView(R.id.dia_car_driver_ll)
    LinearLayout mDriverLl;
    @BindView(R.id.dia_car_tip_ll)
    LinearLayout mTipLl;
    @BindView(R.id.ay_detail_scan_iv)
    ImageView mScanIv;
    @BindView(R.id.ay_set_switch_iv)
    ImageView mSwitchIv;
    @BindView(R.id.ay_detail_state_tv)
    TextView mStateTv;
    @BindView(R.id.ay_detail_con_tv)
    TextView mConTv;
    @BindView(R.id.close_rl)
    RelativeLayout mCloseRl;
    private LoginBean.UserBean userBean;
    /**
     * Passed to the keyboard engine. With false the keyboard keeps its OK key.
     */
    private boolean mHideOKKey = false;
    /**
     * 1 means a 7-character plate (mNoRb) and 2 means an 8-character plate (mYesRb). setFinish and
     * submitOrder both branch on it. For example, an 8-character code with carType 1 is cut to its
     * first 7 characters in submitOrder.
     */
    private int carType=1;
    /**
     * Filled in by the location listener from initSdk and empty until the first successful fix. It
     * is written onto the saved photo and sent to the edit page.
     */
    private String address="";
    /**
     * Set by the edit button. In submitOrder, true means the plate shown is compared with oldCde
     * before the edit page opens, and a changed plate is checked again first.
     */
    private boolean isChange = false;
    /**
     * The plate last scanned or submitted. In edit mode it decides whether submitOrder can go
     * straight on or must run a new type-0 check.
     */
    private String oldCde = "";
    private String carCode = "";
    /**
     * The driver picked through EventChooseDriver. A new scan sets it to null. When it is set and
     * openDriver is not 0, the finish button runs getNormalRelease first.
     */
    private DriverInfoBean.DriverListBean driverBean;
    /**
     * 0 after a normal check and 3 when a check answers with code 4000 (frequent orders). It goes
     * to the edit page as a string.
     */
    private int excType;
    /**
     * driverListBean is the chosen driver's raw JSON, passed as "driver". photo_url starts as the
     * scanner's local crop path and becomes the server URL once the upload succeeds. img_url is
     * the file saved for upload, deleted afterwards. location_url is what onCarLicenceSuccess
     * loads into mCarIv.
     */
    private String driverListBean,photo_url, img_url,location_url;
    /**
     * Assigned only in onProjectOpenDriverSuccess, so it stays 0 until that reply arrives.
     * Anything other than 0 turns on the driver list and the release check.
     */
    private double openDriver;
    /**
     * Created in setupActivityComponent and destroyed and cleared in onDestroy.
     */
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    private ItemDriverAdapter itemDriverAdapter;


    /**
     * Dagger injects mPresenter with a HomeModule bound to this view. The second presenter is
     * built from the app component of the activity AppManager reports as current, using its
     * repository manager and error handler.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
       DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity())
                .repositoryManager()), this, ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_sign_detail_new;
    }

    /**
     * A static reference to this activity, used by addPermission. onDestroy clears it only when it
     * still points at the instance being destroyed, so a newer instance keeps its own reference.
     */
    private static FragmentActivity activity;
    @Override
    public void initData(Bundle savedInstanceState) {
        this.activity = this;
        initSdk();
        userBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_USER_INFO,LoginBean.UserBean.class);
        // The window pans instead of resizing when a soft input appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initOCR();
        init();
        // The project comes in as JSON in the "project" extra. Later code reads listBean.getId()
        // and getName() without checking it.
        listBean = GsonUtil.Str2Bean(getIntent().getStringExtra("project"),WorkProjectListBean.ListBean.class);
        setProject(listBean);
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        // 设置是否隐藏“完成”键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        // The proxy ties the keyboard's plate-type switch to mChooseRg. When the keyboard reports
        // smallType true, mYesRb is checked and carType becomes 2. When it reports false, mNoRb is
        // checked and carType becomes 1.
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(mChooseRg) {
                    @Override
                    public void onNumberTypeChanged(boolean smallType) {
                        super.onNumberTypeChanged(smallType);
                        Log.d(TAG, "onNumberTypeChanged() 开始  = [" + smallType + "]");
                        if (smallType){
                            mNoRb.setChecked(false);
                            mYesRb.setChecked(true);
                            carType=2;
                        }else {
                            mYesRb.setChecked(false);
                            mNoRb.setChecked(true);
                            carType=1;
                        }
                        Log.d(TAG, "onNumberTypeChanged() 结束  = [" + smallType + "]");
                    }
                });

        // Every keystroke is copied to mCarCodeTv and carCode, and setFinish then re-checks
        // whether the finish button may be enabled.
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                mCarCodeTv.setText(number);
                carCode=number;
                setFinish();
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(ProjectSignDetailNewActivity.this);
                if (number.length()>7){
                    mYesRb.setChecked(true);
                    mNoRb.setChecked(false);
                    carType=2;
                }else {
                    mYesRb.setChecked(false);
                    mNoRb.setChecked(true);
                    carType=1;
                }
                carCode=number;
                mCarCodeTv.setText(number);
                mPresenter.getQueryCheckCarPlateNo(number,listBean.getId(),1);
                if (openDriver==1){
                    mPresenter.getDriverInfo(carCode,listBean.getId());
                }
            }
        });


        // Picking the 8-character type relocks the keyboard with the current code. Picking the
        // 7-character type with an 8-character code relocks it with only the first 7 characters;
        // carCode itself keeps all 8 until the next keyboard change or submitOrder.
        mChooseRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.dia_car_yes_rb:
                    mPopupKeyboard.getController().updateNumberLockType(carCode, true);
                    carType=2;
                    break;
                case R.id.dia_car_no_rb:
                    if (carCode.length() == 8) {
                        String number = carCode.substring(0, 7);
                        Log.d(TAG, "initKeyboard() called"+number);
                        mPopupKeyboard.getController().updateNumberLockType(number, false);
                    } else {
                        mPopupKeyboard.getController().updateNumberLockType(carCode, false);
                    }
                    carType=1;
                    break;
            }
            setFinish();
        });
        // The user name is shown in the header only when it is not empty.
        if (!TextUtils.isEmpty(userBean.getUserName())){
            ((TextView)getBinding().ctl.findViewById(R.id.name_tv)).setText(userBean.getUserName());
        }
        //添加
        RxView.clicks(mScanIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // The permission prompt comes first. Its callback calls getPhoto, which asks
                    // the server before the scanner opens.
                    addPermission();
                });

        //空白处
        RxView.clicks(mBodyRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // A tap on the panel's blank area only closes the keyboard.
                    mPopupKeyboard.dismiss(ProjectSignDetailNewActivity.this);
                });
        //切换
        RxView.clicks(mSwitchIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    clockIn();
                });

        //连接设备
        RxView.clicks(mConTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // The printer selection page opens only when a Bluetooth adapter exists and is
                    // switched on.
                    if (blueIsOpen()) {
                        arouterGoPage("/bluetooth/selectActivity");
                    }else{
                        Toaster.show("请打开蓝牙");
                    }
                });
        // 编辑
        RxView.clicks(mUpdateTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Edit mode focuses the first plate field. It relocks the keyboard by the
                    // length of the plate shown (more than 7 characters is the 8-character type)
                    // and sets isChange so that submitOrder compares against oldCde.
                    mInputView.performFirstFieldView();
                    if (AppStrUtil.getString(mCarCodeTv).length() > 7) {
                        mPopupKeyboard.getController().updateNumberLockType(AppStrUtil.getString(mCarCodeTv), true);
                    } else {
                        mPopupKeyboard.getController().updateNumberLockType(AppStrUtil.getString(mCarCodeTv), false);
                    }
                    isChange = true;
                    mChangeLl.setVisibility(View.VISIBLE);
                    mLookLl.setVisibility(View.GONE);
                });

        // 重置
        RxView.clicks(mResetTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Clears the plate and hides the panel, then calls getPhoto right away so a
                    // new scan starts.
                    mBodyRl.setVisibility(View.GONE);
                    carCode = "";
                    mCarCodeTv.setText("");
                    mPopupKeyboard.getController().updateNumberLockType("", false);
                    mPopupKeyboard.dismiss(ProjectSignDetailNewActivity.this);
                    getPhoto();
                });

        //完成
        RxView.clicks(mFinishTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // An empty plate or an 8-character type with fewer than 7 characters only
                    // shows a tip. With openDriver 0, or with no driver chosen, the order is
                    // submitted directly. Otherwise getNormalRelease decides in
                    // onNormalReleaseSuccess.
                    mPopupKeyboard.dismiss(ProjectSignDetailNewActivity.this);
                    if (!TextUtils.isEmpty(AppStrUtil.getString(mCarCodeTv))) {
                        if (carType == 2 && carCode.length() < 7) {
                            showTipDialog("请填写完整车牌号", 4);
                        } else {
                            if (openDriver == 0) {
                                submitOrder();
                            } else {
                                if (driverBean != null) {
                                    mPresenter.getNormalRelease(driverBean.getId());
                                } else {
                                    submitOrder();
                                }
                            }
                        }
                    } else {
                        showTipDialog("请填写车牌号", 4);
                    }
                });

        //关闭
        RxView.clicks(mCloseRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Does the same reset as the reset button but starts no new scan.
                    mBodyRl.setVisibility(View.GONE);
                    carCode = "";
                    mCarCodeTv.setText("");
                    mPopupKeyboard.getController().updateNumberLockType("", false);
                    mPopupKeyboard.dismiss(ProjectSignDetailNewActivity.this);
                });
        initAdapter();

        // A fresh time parameter for the date popup. onEventAccountRecordBtm replaces it with the
        // one last chosen.
        timeParam=new RecordTimeParam();
        timeTv=getBinding().ctl.findViewById(R.id.time_tv);
        // The date area opens the range popup. The choice comes back through
        // onEventAccountRecordBtm.
        getBinding().ctl.findViewById(R.id.date_cl).setOnClickListener(v -> {
            showDatePop();
        });

        //右侧图标
        getBinding().ctl.findViewById(R.id.right_iv).setOnClickListener(v -> {
            toAc();
        });

        getBinding().ctl.findViewById(R.id.detail_right_tv).setOnClickListener(v -> {
            toAc();
        });

        getBinding().ctl.findViewById(R.id.front_ll).setOnClickListener(v -> {
            toAc();
        });
        getBinding().ctl.findViewById(R.id.mid_ll).setOnClickListener(v -> {
            toAc();
        });
        getBinding().ctl.findViewById(R.id.back_ll).setOnClickListener(v -> {
            toAc();
        });

        initFragmentView();

        // Pull-to-refresh requests the header counts again for the current range or month.
        // finishRefresh is called at once instead of waiting for the reply.
        getBinding().srl.setOnRefreshListener(layout -> {
            mPresenter.getTopWorkOrderInfo(startTime,endTime,projectId,naturalMonth);
            layout.finishRefresh();
        });

        // The app bar state is published on "tab_updown_state": true when collapsed, and false
        // when expanded or part way.
        getBinding().abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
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
     * The button is enabled for carType 1 with at least 7 characters, or carType 2 with exactly 8.
     * For example, 7 characters with carType 2 leave it grey and disabled, and 8 characters with
     * carType 1 enable it.
     */
    private void setFinish() {
        if ((carType==1&&carCode!=null&&carCode.length()>=7)||(carType==2&&carCode!=null&&carCode.length()==8)){
            getBinding().diaCarFinishsTv.setEnabled(true);
            getBinding().diaCarFinishsTv.setBackgroundResource(R.drawable.confirm_btn);
        }else {
            getBinding().diaCarFinishsTv.setEnabled(false);
            getBinding().diaCarFinishsTv.setBackgroundResource(R.drawable.confirm_btn_gray);
        }
    }

    /**
     * Opens the project list page with type "1" and this project's id.
     */
    private void toAc(){
        Bundle bundle=new Bundle();
        bundle.putString("type","1");
        bundle.putString("projectId",projectId);
        arouterGoPage("/project/all",bundle);
    }

    /**
     * For carType 1 this cuts carCode to 7 characters, so carCode must hold at least 7. The finish
     * path meets this because setFinish enables the button only then. The trimmed plate becomes
     * oldCde, so a later edit-mode submit compares against it.
     */
    private void submitOrder() {
        if (carType == 1) {
            carCode = carCode.substring(0, 7);
        }
        mCarCodeTv.setText(carCode);
        oldCde = carCode;
        // Outside edit mode the edit page opens at once. "type" starts as "1" and becomes "2",
        // with the serialized work order, when the sign main data has one; until that data
        // arrives "type" stays "1".
        if (!isChange) {
            Log.d(TAG, "submitOrder() called 111111111");
            mBodyRl.setVisibility(View.GONE);
            Bundle bundle= new Bundle();
            bundle.putString("id",projectId);
            bundle.putInt("carType",carType);
            bundle.putString("carPhoto",photo_url);
            bundle.putString("truckNum",carCode);
            bundle.putString("type","1");
            bundle.putString("projectName",listBean.getName());
            bundle.putString("address",address);
            bundle.putString("time", DateUtil.getNowTime());
            if (signMainBean != null && signMainBean.getWorkOrder() != null) {
                bundle.putString("type","2");
                bundle.putString("project",GsonUtil.Bean2Str(signMainBean.getWorkOrder()));
            }
            bundle.putString("excType",String.valueOf(excType));
            bundle.putString("openDriver",String.valueOf(openDriver));
            if (openDriver == 1) {
                bundle.putString("driver",driverListBean);
            }
            bundle.putString("truck",GsonUtil.Bean2Str(truckConfigBean));
            // isChange is cleared once the edit page is open, so the next submit starts outside
            // edit mode.
            arouterGoPage("/project/edit",bundle);
            isChange = false;
        } else {
            Log.d(TAG, "initData () called 2222222  888 " + oldCde);
            Log.d(TAG, "initData () called 2222222  777 " + AppStrUtil.getString(mCarCodeTv));
            // An unchanged plate opens the edit page like the branch above. A changed one goes
            // through a new type-0 check, and the dialog or panel shown by its reply carries on
            // from there.
            if (oldCde.equals(AppStrUtil.getString(mCarCodeTv))) {
                mBodyRl.setVisibility(View.GONE);
                Bundle bundle= new Bundle();
                bundle.putString("id",projectId);
                bundle.putInt("carType",carType);
                bundle.putString("carPhoto",photo_url);
                bundle.putString("truckNum",carCode);
                bundle.putString("type","1");
                bundle.putString("projectName",listBean.getName());
                bundle.putString("address",address);
                bundle.putString("time", DateUtil.getNowTime());
                if (signMainBean != null && signMainBean.getWorkOrder() != null) {
                    bundle.putString("type","2");
                    bundle.putString("project",GsonUtil.Bean2Str(signMainBean.getWorkOrder()));
                }
                bundle.putString("excType",String.valueOf(excType));
                bundle.putString("openDriver",String.valueOf(openDriver));
                if (openDriver == 1) {
                    bundle.putString("driver",driverListBean);
                }
                bundle.putString("truck",GsonUtil.Bean2Str(truckConfigBean));
                arouterGoPage("/project/edit",bundle);
                isChange = false;
            } else {
                mPresenter.getQueryCheckCarPlateNo(AppStrUtil.getString(mCarCodeTv),listBean.getId(),0);
            }
        }
    }

    /**
     * The driver list starts with no data. onDriverInfoSuccess and onQueryCheckCarPlateNoSuccess
     * fill it with setNewData.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        itemDriverAdapter = new ItemDriverAdapter(null);
        itemDriverAdapter.bindToRecyclerView(mListLv);
        itemDriverAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    /**
     * 是否打开蓝牙
     */
    private boolean blueIsOpen() {
        // getDefaultAdapter returns null on a device without Bluetooth, which counts as switched
        // off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        } else {
            return bluetoothAdapter.isEnabled();
        }
    }


    /**
     * The plate engine's start code. It is -1 until initOCR runs, and 0 means the engine started.
     */
    private int initKernalCode = -1;

    private void initOCR() {
        // Any non-zero code only raises a toast with the code and its PlateInfoConfig text. No
        // other shown code reads initKernalCode.
        initKernalCode = PlateOcrApi.initPlateKernal(this, "YOUR_PLATE_OCR_KEY");
        if (initKernalCode != 0) {
            Toaster.show(getResources().getString(R.string.ocr_plate_error, initKernalCode, PlateInfoConfig.getErrorInfo(initKernalCode)));
        }
    }

    private void init() {
        // The back action calls MainActivity.isClose before leaving. The "配置" action opens the
        // parameter page for this project.
        initTitle("工单签卡");
        UITitleBar uiTitleBar = initTitle("工单签卡");
        uiTitleBar.setHeight(30);
        uiTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                MainActivity.isClose();
                onBackPressed();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        projectTv= (TextView) uiTitleBar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                arouterGoPage("/parameter/item","projectId",projectId);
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
    }


    /**
     * A null bean leaves projectId unset. The address line appears only when both the whole
     * address and the detail address are present, joined with no separator. The config action is
     * visible only when the logged-in account id equals the project's leaderId.
     */
    private void setProject(WorkProjectListBean.ListBean bean){
        if (bean!=null){
            projectId=bean.getId();
            if (!TextUtils.isEmpty(bean.getWholeAddress())&&!TextUtils.isEmpty(bean.getAddress())){
                ((TextView)getBinding().ctl.findViewById(R.id.address_tv)).setText(bean.getWholeAddress()+bean.getAddress());
            }

            ((TextView)getBinding().ctl.findViewById(R.id.scope_tv)).setVisibility(View.GONE);


            if (!TextUtils.isEmpty(bean.getLeaderId())){
                if (AppUserPreferenceUtil.getAccountId().equals(bean.getLeaderId())){
                    projectTv.setVisibility(View.VISIBLE);
                }else {
                    projectTv.setVisibility(View.GONE);
                }
            }else {
                projectTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Going off duty (isClock true) needs a confirmation before the request is sent, while going
     * on duty is sent at once. The request carries the current clock value, for example 2 while on
     * duty.
     */
    private void clockIn(){
        if (isClock){
            showTipDlp("确定打卡下班吗", v -> {
                mPresenter.getClockIn(StringMapper.newMap("projectId",projectId).put("isCommuting",clock).toString());
                mTipDlg.cancel();
            }, v -> mTipDlg.cancel());
        }else {
            mPresenter.getClockIn(StringMapper.newMap("projectId",projectId).put("isCommuting",clock).toString());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getSignMain(projectId);
        if (MainActivity.getIDeviceConnection() != null) {
            MainActivity.getIDeviceConnection().connect(AppUserPreferenceUtil.getKeyBtMac(), (status, message, connection) -> {
                switch (status) {
                    case 1:
                        if (mConTv != null) {
                            LabelAuthentication.cert(MainActivity.getIDeviceConnection());
                            mConTv.setText(AppUserPreferenceUtil.getKeyBtName());
                            mConTv.setTextColor(getResources().getColor(R.color.app_90ff));
                            mConTv.setBackgroundResource(R.drawable.item_project_text_round_bg_new);
                        }
                        break;
                    case 2:
                    case 4:
                        if (mConTv != null) {
                            mConTv.setText("打印机未连接");
                            mConTv.setTextColor(getResources().getColor(R.color.app_bbbd));
                            mConTv.setBackgroundResource(R.drawable.item_project_text_round_nor);
                            AppUserPreferenceUtil.setKeyBtMac("");
                            AppUserPreferenceUtil.setKeyBtName("");
                            MainActivity.isClose();
                        }
                        break;
                    default:
                        break;
                }
            });
        } else {
            // With no live connection but a stored printer address, a connection is started. The
            // label stays "打印机未连接" until EventBtConnect reports otherwise.
            if (MainActivity.getIDeviceConnection() == null && !AppUserPreferenceUtil.getKeyBtMac().equals("")) {
                MainActivity.connectBt(AppUserPreferenceUtil.getKeyBtMac(), 2);
            }
            mConTv.setText("打印机未连接");
            mConTv.setTextColor(getResources().getColor(R.color.app_bbbd));
            mConTv.setBackgroundResource(R.drawable.item_project_text_round_nor);
        }
    }


    /**
     * Asks the server with an empty plate. onCheckIsScanSuccess starts the camera scanner only for
     * that empty plate, so the scanner opens only after this request succeeds.
     */
    private void getPhoto() {
        mPresenter.checkIsScan(StringMapper.newMap("carPlateNo","").put("projectId", listBean.getId()).toString(),"");
    }


    /**
     * Kept between scans. It changes only for green 8-character plates, so other results reuse the
     * last value.
     */
    private boolean isRecogPlate = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                if (data.getStringExtra("result")!=null){
                    mPresenter.getProjectOpenDriver(listBean.getId());
                    driverBean = null;
                    driverListBean = null;
                    String result = data.getStringExtra("result");
                    String imgSmallPath = data.getStringExtra("imgSamllPath");
                    photo_url = data.getStringExtra("imgAreaPath");
                    String imgBasePath = data.getStringExtra("imgBasePath");
                    img_url = FileUtil.saveImageToGallery(getAct(), photo_url, address, listBean.getName());
                    otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(new File(img_url), 1));
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String lpnoStr = resultJson.getString("plateNumber");
                        String plateColor = resultJson.getString("plateColor");
                        if (lpnoStr.length()>7){
                            carType=2;
                            // For a green plate whose third character is a letter and whose last
                            // is a digit, the flag is cleared. If the third character is not a
                            // digit or the last is not a letter, it is set. When the third
                            // character is a digit and the last a letter, the old value stays. For
                            // example, a digit third and a last character of 0 set the flag, and
                            // the 0 is then replaced by D.
                            if (plateColor.equals("绿")) {
                                if (Character.isLetter(lpnoStr.charAt(2)) && Character.isDigit(lpnoStr.charAt(lpnoStr.length() - 1))) {
                                    isRecogPlate = false;
                                } else if (!Character.isDigit(lpnoStr.charAt(2)) || !Character.isLetter(lpnoStr.charAt(lpnoStr.length() - 1))) {
                                    isRecogPlate = true;
                                }
                            }
                            if (isRecogPlate) {
                                String replaceStr = lpnoStr.substring(lpnoStr.length() - 1);
                                if (replaceStr.equals("0")) {
                                    lpnoStr = lpnoStr.substring(0, 7) + replaceStr.replace("0", "D");
                                }
                            }

                        }else {
                            carType=1;
                        }
                        // Scan results set oldCde too, so an edit-mode submit with the plate
                        // unchanged skips a second check.
                        carCode = lpnoStr;
                        oldCde = lpnoStr;
                        mCarCodeTv.setText(lpnoStr);
                        // The type-0 check decides whether the panel or the frequent-order dialog
                        // appears. The checkIsScan call passes the plate, so its reply does not
                        // open the scanner again.
                        mPresenter.getQueryCheckCarPlateNo(lpnoStr,listBean.getId(),0);
                        mPresenter.checkIsScan(StringMapper.newMap("carPlateNo",lpnoStr).put("projectId", listBean.getId()).toString(),lpnoStr);
                        RequestOptions options = new RequestOptions();
                        GlideArms.with(this).load(photo_url).apply(options.placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic)).into(mCarIv);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    Toaster.show("识别图片失败，请重新扫描！");
                }
            }
        }
    }

    @Override
    public void onDriverInfoError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onDriverInfoSuccess(BaseResponse<DriverInfoBean> driverInfoBeanBaseResponse) {
        if (driverInfoBeanBaseResponse.getData().getDriverList() != null && driverInfoBeanBaseResponse.getData().getDriverList().size() > 0) {

            mNoTv.setVisibility(View.GONE);
            mListLv.setVisibility(View.VISIBLE);
            mFinishTv.setText("正常放行");
        } else {

            mNoTv.setVisibility(View.VISIBLE);
            mListLv.setVisibility(View.GONE);
            mFinishTv.setText("无运单放行");
        }
        itemDriverAdapter.setNewData(driverInfoBeanBaseResponse.getData().getDriverList());
        editRvHeight();
    }

    @Override
    public void onProjectOpenDriverError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onProjectOpenDriverSuccess(BaseResponse baseResponse) {
        if ((double)baseResponse.getData()==0) {
            mFinishTv.setText("完成");
        }else {
            mFinishTv.setText("正常放行");
        }
        openDriver = (double)baseResponse.getData();
    }

    @Override
    public void onNormalReleaseError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onNormalReleaseSuccess(BaseResponse<CarPassStateBean> baseJson) {
        if (baseJson.getData().getDriverFlag() == 0) {
            mTipLl.setVisibility(View.GONE);
            submitOrder();
        } else {
            mTipLl.setVisibility(View.VISIBLE);
        }
    }


    private OcrBean.TruckConfigBean truckConfigBean;
    @Override
    public void onQueryCheckCarPlateNoError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onQueryCheckCarPlateNoSuccess(BaseResponse<OcrBean> ocrBeanBaseResponse, int type) {
        // Kept for both check types and passed as "truck" when the edit page is opened from
        // submitOrder or the frequent-order dialog.
        truckConfigBean = ocrBeanBaseResponse.getData().getTruckConfig();
        if (type==0) {
            if (ocrBeanBaseResponse.getCode() == 4000) {
                excType=3;
                mBodyRl.setVisibility(View.GONE);
                DriverInfoBean driverBean = new Gson().fromJson(new Gson().toJson(ocrBeanBaseResponse.getData()), DriverInfoBean.class);
                showLocationDialog(ocrBeanBaseResponse.getMsg(), AppStrUtil.getString(mCarCodeTv));
            } else {
                excType=0;
                if (openDriver == 0) {
                    mDriverLl.setVisibility(View.GONE);
                } else {
                    mDriverLl.setVisibility(View.VISIBLE);

                    if (ocrBeanBaseResponse.getData().getDriverList() != null && ocrBeanBaseResponse.getData().getDriverList().size() > 0) {
                        mNoTv.setVisibility(View.GONE);
                        mListLv.setVisibility(View.VISIBLE);
                        mFinishTv.setText("正常放行");
                    } else {
                        mNoTv.setVisibility(View.VISIBLE);
                        mListLv.setVisibility(View.GONE);
                        mFinishTv.setText("无运单放行");
                    }
                    itemDriverAdapter.setNewData(ocrBeanBaseResponse.getData().getDriverList());
                    editRvHeight();

                }
                mBodyRl.setVisibility(View.VISIBLE);
                mLookLl.setVisibility(View.VISIBLE);
                mChangeLl.setVisibility(View.GONE);
                setFinish();
            }
        }
    }

    @Override
    public void onClockInError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onClockInSuccess(BaseResponse baseJson) {
        showTipDialog("打卡成功！", 2);
        if (!isClock){
            clock=2;
            isClock=true;
            mSwitchIv.setImageResource(R.mipmap.app_sign_sel);
            mStateTv.setText("上班");
        }else {
            clock=1;
            isClock=false;
            mSwitchIv.setImageResource(R.mipmap.app_sign_nor);
            mStateTv.setText("下班");
            finish();
        }
    }

    @Override
    public void onSignMainError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onSignMainSuccess(BaseResponse<SignMainBean> signMainBeanBaseResponse) {
        signMainBean=signMainBeanBaseResponse.getData();
        setInfo(signMainBean);
    }

    /**
     * isCommuting 1 means on duty. clock is then set to 2, the value the next clock-in request
     * sends; any other value sets clock to 1. A null bean changes nothing.
     */
    private void setInfo(SignMainBean signMainBean){
        if (signMainBean != null) {
            if (signMainBean.getIsCommuting()==1){
                isClock=true;
                mSwitchIv.setImageResource(R.mipmap.app_sign_sel);
                mStateTv.setText("上班");
                clock=2;
            }else {
                isClock=false;
                mSwitchIv.setImageResource(R.mipmap.app_sign_nor);
                mStateTv.setText("下班");
                clock=1;
            }

            if (signMainBean.getWorkOrder() != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic);
            }
        }
    }

    @Override
    public void onCheckIsScanError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onCheckIsScanSuccess(BaseResponse<OcrBean> baseResponse,String carPlateNo) {
        if (carPlateNo.equals("")){
            PlateInfoConfig.isHorizontal=false;
            Intent intent = new Intent(this, PlateScanActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }


    @Override
    public void onUpdateImgError(NetError ex) {
        closeProgressNowDialog();
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> imgBeanBaseResponse) {
        closeProgressNowDialog();
        if (imgBeanBaseResponse.getData() == null) {
            return;
        }
        FileUtil.deletTempFile(img_url);
        photo_url= imgBeanBaseResponse.getData().getUrl();
    }


    @Override
    public void onCarLicenceError(NetError ex) {
        closeProgressNowDialog();
        showTipDialog(ex.getMsg(), 3);
    }


    @Override
    public void onCarLicenceSuccess(BaseResponse baseJson) {
        closeProgressNowDialog();
        if (baseJson.getCode()== 1){
            excType=0;
            mBodyRl.setVisibility(View.VISIBLE);
            mLookLl.setVisibility(View.VISIBLE);
            mChangeLl.setVisibility(View.GONE);
            carCode = (String) baseJson.getData();
            mCarCodeTv.setText(carCode);
            RequestOptions options = new RequestOptions();
            GlideArms.with(this).load(location_url).apply(options.placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic)).into(mCarIv);
        } else if (baseJson.getCode() == 4000) {
            excType=3;
            String beforeTime = (String) baseJson.getData();
            showLocationDialog(baseJson.getMsg(), beforeTime);
        }else if (baseJson.getCode() == 3000){
            Toaster.show(baseJson.getMsg());
        }

    }

    /**
     * The time text is coloured red at its first place in the message. time must not be null,
     * since its length sets the span end. Close and cancel just dismiss the dialog.
     */
    private void showLocationDialog(String msg, String time) {
        Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getAct()).inflate(R.layout.dialog_error_location, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度填满全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView projectTv = dialog.findViewById(R.id.dialog_location_project_tv);
        TextView contentTv = dialog.findViewById(R.id.dialog_location_content_tv);
        TextView titleTv = dialog.findViewById(R.id.dialog_location_title_tv);
        TextView nameTv = dialog.findViewById(R.id.dialog_location_tv);
        contentTv.setTextColor(getResources().getColor(R.color.app_3d75));
        nameTv.setVisibility(View.GONE);
        projectTv.setVisibility(View.GONE);
        titleTv.setText("开单提醒");
        String str = "当前车辆短时间开单频繁，上一个工单时间"+time+"是否继续开单？";
        int indexStart = str.indexOf(time);     //起始位置
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan01 = new ForegroundColorSpan(ContextCompat.getColor(getAct(), R.color.red_d));
        builder.setSpan(colorSpan01, indexStart, indexStart + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置当前文字颜色
        contentTv.setText(builder);

        view.findViewById(R.id.dialog_location_close_iv).setOnClickListener(v -> {
            dialog.cancel();
        });

        view.findViewById(R.id.dialog_location_cancel_tv).setOnClickListener(v -> {
            dialog.cancel();
        });

        // Going on after the frequent-order warning. carType 1 again cuts the code to 7
        // characters. In edit mode the edit page opens as in submitOrder; otherwise the panel is
        // shown again with the photo.
        view.findViewById(R.id.dialog_location_in_tv).setOnClickListener(v -> {
            if (carType == 1) {
                carCode = carCode.substring(0, 7);
            }
            if (isChange) {
                mBodyRl.setVisibility(View.GONE);
                Bundle bundle= new Bundle();
                bundle.putString("id",projectId);
                bundle.putInt("carType",carType);
                bundle.putString("carPhoto",photo_url);
                bundle.putString("truckNum",carCode);
                bundle.putString("type","1");
                bundle.putString("projectName",listBean.getName());
                bundle.putString("address",address);
                bundle.putString("time", DateUtil.getNowTime());
                if (signMainBean != null && signMainBean.getWorkOrder() != null) {
                    bundle.putString("type","2");
                    bundle.putString("project",GsonUtil.Bean2Str(signMainBean.getWorkOrder()));
                }
                bundle.putString("excType",String.valueOf(excType));
                bundle.putString("openDriver",String.valueOf(openDriver));
                if (openDriver == 1) {
                    bundle.putString("driver",driverListBean);
                }
                bundle.putString("truck",GsonUtil.Bean2Str(truckConfigBean));
                arouterGoPage("/project/edit",bundle);
                isChange = false;
            } else {
                mBodyRl.setVisibility(View.VISIBLE);
                mLookLl.setVisibility(View.VISIBLE);
                mChangeLl.setVisibility(View.GONE);

                mCarCodeTv.setText(carCode);
                RequestOptions options = new RequestOptions();
                GlideArms.with(this).load(photo_url).apply(options.placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic)).into(mCarIv);
            }
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * With more than 4 rows, the list's height is set from one measured row. The row at position 1
     * is bound and measured at the list's width, and the height is ten times that row. For
     * example, 5 rows of 60 px give a 600 px list. With 4 or fewer rows the current size is kept.
     */
    void editRvHeight() {
        RecyclerView.Adapter adapter = mListLv.getAdapter();
        if (adapter.getItemCount() >4 ){//大于4条时自己计算列表高度
            //计算单条高度
            //创建ViewHolder对象,其中parent即为此对象要装入的RecyclerView
            RecyclerView.ViewHolder holder = adapter.createViewHolder(mListLv, adapter.getItemViewType(1));
            //绑定数据
            adapter.onBindViewHolder(holder, 1);
            // 主要需要高度，宽度任意就好
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(mListLv.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(1, 1, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            //得到单条条目高度
            int itemHeight = holder.itemView.getMeasuredHeight();
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * 10);
            mListLv.setLayoutParams(params);
        }
    }

    /**
     * Created in initSdk. onDestroy stops it, destroys it and clears the field.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Shows the plate-licence dialog at full width. Its reset and finish buttons both only close
     * it.
     */
    private void showLocationDialogs(String msg) {
        Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getAct()).inflate(R.layout.dialog_car_licence, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度填满全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        QMUIRadiusImageView mImgIv = dialog.findViewById(R.id.dia_car_img_iv);
        LinearLayout mLookLl = dialog.findViewById(R.id.dia_car_look_ll);
        TextView mCarCodeTv = dialog.findViewById(R.id.dia_car_code_tv);
        TextView mChangeBtn = dialog.findViewById(R.id.dia_car_update_tv);
        LinearLayout mChangeLl = dialog.findViewById(R.id.dia_car_code_ll);
        RadioGroup mChooseRg = dialog.findViewById(R.id.dia_car_choose_rg);
        RadioButton mYesRb = dialog.findViewById(R.id.dia_car_yes_rb);
        RadioButton mNoRb = dialog.findViewById(R.id.dia_car_no_rb);
        InputView mInputView = dialog.findViewById(R.id.dia_car_input_view);
        dialog.findViewById(R.id.dia_car_reset_tv).setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.findViewById(R.id.dia_car_finish_tv).setOnClickListener(v -> {
            dialog.cancel();
        });

        dialog.show();
    }

    /**
     * Both privacy flags are set before the client is built, because the location library refuses
     * to create a client otherwise. The constructor can throw, hence the catch. The listener stops
     * location after the first fix with error code 0, so address is read once per screen.
     */
    private void initSdk() {

        AMapLocationClient.updatePrivacyShow(getAct(), true, true);
        AMapLocationClient.updatePrivacyAgree(getAct(), true);

        try {
            locationClient = new AMapLocationClient(getApplicationContext());

            if (null != locationClient) {
                AMapLocationClientOption clientOption = new AMapLocationClientOption();
                clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(clientOption);
                locationClient.startLocation();
                locationClient.setLocationListener(amapLocation -> {
                    if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                        address = amapLocation.getAddress();
                        locationClient.stopLocation();
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only state 2 is handled. Type 1 shows the stored printer name and certifies the connection,
     * and any other type shows the not-connected look.
     */
    @Subscribe
    public void onEventBtConnect(EventBtConnect event) {
        if (event != null && event.getState() == 2) {
            if (event.getType() == 1) {
                mConTv.setText(AppUserPreferenceUtil.getKeyBtName());
                mConTv.setTextColor(getResources().getColor(R.color.app_90ff));
                mConTv.setBackgroundResource(R.drawable.item_project_text_round_bg_new);
                LabelAuthentication.cert(MainActivity.getIDeviceConnection());
            } else {
                mConTv.setText("打印机未连接");
                mConTv.setTextColor(getResources().getColor(R.color.app_bbbd));
                mConTv.setBackgroundResource(R.drawable.item_project_text_round_nor);
            }

        }
    }

    /**
     * The explanation dialogs cover the camera and the storage permissions. The callback calls
     * getPhoto whatever isok holds.
     */
    private void addPermission() {

        ArrayList<ExplainBean> permList = new ArrayList<>();
        permList.add(new ExplainBean("相机权限", "我们想要相机权限，用于您扫描车牌并获取扫描车牌上传", Manifest.permission.CAMERA));
        permList.add(new ExplainBean("读取和存储权限", "我们想要获取存储和读取权限，用于读取或者存储相册图片或者文件", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, permList, isok -> {
            getPhoto();
        });
    }

    /**
     * On grant the scan flow starts. Both kinds of refusal show the same tip, which can open the
     * app settings.
     */
    private void checkPermissions(String[] permissions) {
        PermissionUtil.requestPermission(getAct(), "2", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                getPhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> p) {
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> startAppSetting(), (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> p) {
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> startAppSetting(), (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestComplete() {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).rxErrorHandler(), permissions);
    }

    /**
     * Stamps the current time, weekday and address onto the image and writes it back over the same
     * path. The returned path is the one passed in.
     */
    private String savePhoto(String photo_url) {
        Bitmap takePhoto = FileUtil.openImage(photo_url);
        Bitmap bmp2 = FileUtil.watermarkBitmap(getAct(), takePhoto, null, DateUtil.getNowTime() + " " + BitmapUtils.getWeekOfDate(),
                address, "");
        BitmapUtils.saveBitmap(bmp2, photo_url);
        return photo_url;
    }

    @Subscribe
    public void onEventChooseDriver(EventChooseDriver event) {
        if (event != null) {
            driverListBean = event.getDriver();
            driverBean = GsonUtil.Str2Bean(event.getDriver(), DriverInfoBean.DriverListBean.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        if (otherBaseUrlPresenter != null) {
            otherBaseUrlPresenter.onDestroy();
            this.otherBaseUrlPresenter = null;
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }




    RecordTimeParam timeParam;

    /**
     * Opens the range popup in mode 2, seeded with the last chosen time parameter.
     */
    private void showDatePop(){
        PopBillType popBillType=new PopBillType(ProjectSignDetailNewActivity.this,timeParam,2);
        new XPopup.Builder(this)
                .autoDismiss(true)
                .enableDrag(false)
                .hasShadowBg(true)
                .autoOpenSoftInput(false)
                .asCustom(popBillType)
                .show();
    }



    @Subscribe
    public void onEventAccountRecordBtm(EventAccountRecordBtm event){
        if (event!=null){
            if (event.getType()==0) {
                naturalMonth=DateUtil.formatMDates(event.getNatureMonth());
                timeTv.setText(naturalMonth);
                startTime="";
                endTime="";
            }else {
                startTime = event.getStartTime();
                endTime = event.getEndTime();
                timeTv.setText(startTime + "-" + endTime);
                // A single date D, given as start or as end, becomes the whole day: start "D
                // 00:00:00" and end "D 23:59:59".
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    startTime = endTime;
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";
                }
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
                // Two given dates, equal or not, are widened to whole days. After a one-sided
                // expansion the end already holds its time, so no second suffix is added.
                if (!endTime.endsWith(" 23:59:59")) {
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";
                }
                naturalMonth="";
            }
            // Keeping the event's parameter lets the popup reopen with this choice.
            timeParam=GsonUtil.Str2Bean(event.getTimeParam(),RecordTimeParam.class);
            isChoose=true;
            getTopWorkOrderInfo();
            TabTimeBean bean=new TabTimeBean();
            bean.endTime=endTime;
            bean.startTime=startTime;
            bean.naturalMonth=naturalMonth;
            LiveDataBus.get().with("pro_detail_tab").setValue(bean);
        }
    }


    /**
     * Either the start and end times or naturalMonth are set, and the other side is empty.
     */
    private void getTopWorkOrderInfo(){
        mPresenter.getTopWorkOrderInfo(startTime,endTime,projectId,naturalMonth);
    }

    @Override
    public void onTopWorkOrderInfoSuccess(BaseResponse<WorkOrderNumBean> baseJson) {
        getBinding().setWorkdata(baseJson.getData());
    }




    private boolean isChoose=false;

    private AppCompatTextView timeTv;

    /**
     * They start as today's full day in initFragmentView. A range keeps naturalMonth empty, and a
     * month keeps both times empty.
     */
    private String startTime="",endTime="",naturalMonth="";
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The default range is today from 00:00:00 to 23:59:59. An off-screen limit of 9 keeps all
     * nine pages alive. Selecting a tab stores its position, sends the current range to the
     * fragments and reloads the counts.
     */
    private void initFragmentView() {
        endTime=DateUtil.getNowTime("yyyy-MM-dd")+" 23:59:59";
        startTime=DateUtil.getNowTime("yyyy-MM-dd")+" 00:00:00";

        timeTv=getBinding().ctl.findViewById(R.id.time_tv);
        timeTv.setText(DateUtil.getNowTime("yyyy-MM-dd"));
        timeTv.setText(DateUtil.getNowTime("yyyy-MM-dd"));

        mPresenter.getTopWorkOrderInfo(startTime,endTime,projectId,naturalMonth);
        getBinding().tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mFragments.add(createFragment(1));
        mFragments.add(createFragmentNew(2));
        mFragments.add(createFragmentNew(3));
        mFragments.add(createFragmentNew(4));
        mFragments.add(createFragmentNew(5));
        mFragments.add(createFragmentNew(6));
        mFragments.add(createFragmentNew(7));
        mFragments.add(createFragmentNew(8));
        mFragments.add(createFragmentNew(9));

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        getBinding().viewpager.setAdapter(adapter);
        getBinding().viewpager.setOffscreenPageLimit(9);
        getBinding().tab.setupWithViewPager(getBinding().viewpager);
        getBinding().tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPos = tab.getPosition();
                sendEvent();
                mPresenter.getTopWorkOrderInfo(startTime,endTime,projectId,naturalMonth);
                Log.d("pos", "pos = [" + tabPos + "]");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getTopWorkOrderInfo();
    }


    private int tabPos = 0;
    /**
     * Only the truck tab gets the range and month as arguments, taken when it is created. Later
     * changes reach it and the other tabs through "pro_detail_tab".
     */
    private Fragment createFragment(int pos) {
        TruckFragment fragment = new TruckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("naturalMonth",naturalMonth);
        bundle.putString("tab_pos",String.valueOf(pos));
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fleet tabs get only the project id and their position. tab_pos runs from 2 to 9, matching
     * the titles after the first.
     */
    private Fragment createFragmentNew(int pos) {
        FleetFragment fragment = new FleetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("tab_pos",String.valueOf(pos));
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sends the current range or month on "pro_detail_tab" so that each tab can reload.
     */
    private void sendEvent() {
        TabTimeBean bean=new TabTimeBean();
        bean.endTime=endTime;
        bean.startTime=startTime;
        bean.naturalMonth=naturalMonth;
        LiveDataBus.get().with("pro_detail_tab").setValue(bean);
    }


    public static final String KEY_IMAGE_PATH = "imagePath";
}
