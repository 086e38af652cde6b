/*
 * Runs the screen where a guard signs trucks out of one project: it shows the project's work-order
 * counts and current order, handles clocking in and out, and turns a scanned or typed plate into a
 * submission for the edit page. initData starts a one-shot location fix, sets up plate OCR and
 * reads the project from the intent. It also wires a popup plate keyboard and throttled click
 * handlers. Each onResume reloads the summary through the home presenter and reconnects the
 * Bluetooth printer. A scan goes from checkPermissions to getPhoto, the scanner, onActivityResult
 * and the plate query callbacks, which open the car panel. Fields such as carCode, oldCde,
 * isChange, carType, excType and openDriver carry state between these callbacks, so the order of
 * the calls matters.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.DateUtil;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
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
import com.daldevel.zhongZhu.mvp.model.entry.SignMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkProjectListBean;
import com.daldevel.zhongZhu.mvp.model.event.EventBtConnect;
import com.daldevel.zhongZhu.mvp.model.event.EventChooseDriver;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemDriverAdapter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.FileUtil;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.posprinter.CPCLPrinter;
import net.posprinter.label.LabelAuthentication;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two view contracts: server calls for sign data, plates, drivers and clocking go through
 * mPresenter, and the photo upload goes through otherBaseUrlPresenter. Both report back through
 * the callbacks below.
 */
public class ProjectSignDetailActivity extends BaseActivity<HomePresenter> implements HomeContract.View, OtherBaseUrlContract.View {


    @BindView(R.id.ay_set_switch_iv)
    ImageView mSwitchIv;
    @BindView(R.id.ay_detail_today_tv)
    TextView mTodayTv;
    @BindView(R.id.ay_detail_all_tv)
    TextView mAllTv;
    @BindView(R.id.ay_detail_error_tv)
    TextView mErrorTv;
    @BindView(R.id.ay_detail_state_tv)
    TextView mStateTv;
    @BindView(R.id.ay_detail_work_rl)
    RelativeLayout mWorkRl;
    @BindView(R.id.ay_detail_code_tv)
    TextView mCodeTv;
    @BindView(R.id.ay_detail_type_tv)
    TextView mTypeTv;
    @BindView(R.id.ay_detail_num_tv)
    TextView mNumTv;
    @BindView(R.id.ay_detail_img_iv)
    QMUIRadiusImageView mImgIv;
    @BindView(R.id.ay_detail_order_tv)
    TextView mOrderTv;
    @BindView(R.id.ay_detail_team_tv)
    TextView mTeamTv;
    @BindView(R.id.ay_detail_good_tv)
    TextView mGoodTv;
    @BindView(R.id.ay_detail_truck_tv)
    TextView mTruckTv;
    @BindView(R.id.ay_detail_out_tv)
    TextView mOutTv;
    @BindView(R.id.ay_detail_time_tv)
    TextView mTimeTv;
    @BindView(R.id.ay_detail_none_ll)
    LinearLayout mNoneL;
    @BindView(R.id.ay_detail_scan_iv)
    ImageView mScanIv;
    /**
     * Root of the car panel. It is shown once a plate query succeeds and hidden on reset, on
     * submit and on the frequent-order case.
     */
    @BindView(R.id.dia_car_body_rl)
    RelativeLayout mBodyRl;
    /**
     * View-mode row of the car panel. It alternates with mChangeLl, which holds the editable plate
     * input.
     */
    @BindView(R.id.dia_car_look_ll)
    LinearLayout mLookLl;
    @BindView(R.id.dia_car_img_iv)
    QMUIRadiusImageView mCarIv;
    @BindView(R.id.dia_car_code_tv)
    TextView mCarCodeTv;
    @BindView(R.id.dia_car_update_tv)
    TextView mUpdateTv;
    @BindView(R.id.dia_car_code_ll)
    LinearLayout mChangeLl;
    @BindView(R.id.dia_car_choose_rg)
    RadioGroup mChooseRg;
    @BindView(R.id.dia_car_yes_rb)
    RadioButton mYesRb;
    @BindView(R.id.dia_car_no_rb)
    RadioButton mNoRb;
    @BindView(R.id.dia_car_input_view)
    InputView mInputView;
    @BindView(R.id.dia_car_reset_tv)
    TextView mResetTv;
    @BindView(R.id.dia_car_finishs_tv)
    TextView mFinishTv;
    @BindView(R.id.ay_detail_address_tv)
    TextView mAddressTv;
    @BindView(R.id.ay_detail_con_tv)
    TextView mConTv;
    @BindView(R.id.ay_detail_scope_tv)
    TextView mScopeTv;
    @BindView(R.id.ay_detail_order_ll)
    LinearLayout mOrderLl;
    @BindView(R.id.dia_car_tip_ll)
    LinearLayout mTipLl;
    @BindView(R.id.dia_car_no_tv)
    TextView mNoTv;
    @BindView(R.id.dia_car_driver_ll)
    LinearLayout mDriverLl;
    @BindView(R.id.dia_car_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_detail_name_tv)
    TextView mNameTv;

    /**
     * Popup plate keyboard attached to mInputView in initData. Every handler that leaves the input
     * dismisses it.
     */
    private PopupKeyboard mPopupKeyboard;
    private boolean mHideOKKey = false;
    /**
     * Plate kind: 2 for plates longer than seven characters, 1 otherwise. The keyboard, the radio
     * group and the OCR result all keep it in step, and it is sent to the edit page as "carType".
     */
    private int carType = 1;
    private CPCLPrinter printer;
    /**
     * isClock is true while the user is on duty. clock is the isCommuting value for the next clock
     * request: 2 when clocking off from on duty, 1 when clocking on.
     */
    private boolean isClock = false;
    private int clock;

    private LoginBean.UserBean userBean;
    /**
     * Project parsed from the "project" intent extra. Its id and name are read during plate
     * queries and submission, so it is expected to be present for the whole screen.
     */
    private WorkProjectListBean.ListBean listBean;
    /**
     * Latest sign summary from onSignMainSuccess. The click handlers and submitOrder read its work
     * order, so it is null until the first successful load.
     */
    private SignMainBean signMainBean;
    /**
     * Driver picked through EventChooseDriver. When it is set in driver mode, finishing asks the
     * server for a release check on its id before submitting.
     */
    private DriverInfoBean.DriverListBean driverBean;
    /**
     * Raw JSON of the picked driver, passed unchanged to the edit page as the "driver" extra when
     * openDriver is 1.
     */
    private String driverListBean;
    private TextView projectTv;
    /**
     * address starts as "" and is filled by the first successful location fix. It is used in
     * watermarks and sent to the edit page, so it stays empty if no fix arrived.
     */
    private String projectId, address = "";
    /**
     * Set when the user opens the plate editor. submitOrder then compares the current plate with
     * oldCde before it navigates.
     */
    private boolean isChange = false;
    /**
     * oldCde is the plate as the scanner read it, and carCode is the plate as currently shown.
     * They differ only after a manual edit.
     */
    private String oldCde = "", carCode = "";
    /**
     * Driver mode flag from onProjectOpenDriverSuccess: 0 means drivers are not required, and any
     * other value turns on driver lookup and the release check.
     */
    private double openDriver;
    /**
     * Exception type sent to the edit page: 0 after a normal plate check, 3 when the server
     * reports frequent ordering (code 4000).
     */
    private int excType;
    private boolean isShort = false;
    private ItemDriverAdapter itemDriverAdapter;

    /**
     * Request code for PlateScanActivity. onActivityResult ignores any other code.
     */
    private static final int REQUEST_CODE = 101;// 请求码
    private static final int PERMISSION_CODE = 102;// 权限请求码
    private static final int IMPORT_PERMISSION_CODE = 103;// 导入权限请求码
    public static final String KEY_IMAGE_PATH = "imagePath";// 不要修改
    private String prePath;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection that supplies mPresenter for the home contract.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        // The second presenter is built by hand from the current activity's app component, reusing
        // its repository manager and error handler. onDestroy releases it.
        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(((ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity())).repositoryManager())),
                this, (((ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity())).rxErrorHandler())));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_sign_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the location request first so that address has a chance to be filled before a
        // photo is watermarked or an order is submitted.
        initSdk();
        // Stored login user. The name check below reads from it, so a saved user record is
        // expected when this screen opens.
        userBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_USER_INFO, LoginBean.UserBean.class);
        // Pan mode keeps the layout from resizing when the soft input appears over the plate
        // panel.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initOCR();
        // init must run before setProject, because setProject toggles projectTv, which init
        // creates.
        init();
        listBean = GsonUtil.Str2Bean(getIntent().getStringExtra("project"), WorkProjectListBean.ListBean.class);
        setProject(listBean);

        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        // Passes mHideOKKey to the keyboard engine; with false the engine's OK key is not asked to
        // hide.
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);


        // Links the keyboard's number-lock type to the radio group, so that switching the layout
        // on the keyboard also flips the radio buttons and carType.
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(mChooseRg) {
                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
                        // A number-type keyboard layout maps to carType 2 and the yes button;
                        // otherwise carType becomes 1 with the no button.
                        if (numberType) {
                            mYesRb.setChecked(true);
                            mNoRb.setChecked(false);
                            carType = 2;
                        } else {
                            mYesRb.setChecked(false);
                            mNoRb.setChecked(true);
                            carType = 1;
                        }

                    }
                });

        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Mirrors every keystroke into the label and carCode, so
                // AppStrUtil.getString(mCarCodeTv) always matches what has been typed so far.
                mCarCodeTv.setText(number);
                carCode = number;
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(ProjectSignDetailActivity.this);
                // Decides the plate kind from the finished length. An 8-character plate gives
                // carType 2 and a 7-character plate gives carType 1, whatever the radio group
                // showed before.
                if (number.length() > 7) {
                    mYesRb.setChecked(true);
                    mNoRb.setChecked(false);
                    carType = 2;
                } else {
                    mYesRb.setChecked(false);
                    mNoRb.setChecked(true);
                    carType = 1;
                }
                carCode = number;
                mCarCodeTv.setText(number);
                // In driver mode a finished plate fetches that vehicle's drivers, and the result
                // arrives in onDriverInfoSuccess.
                if (openDriver == 1) {
                    mPresenter.getDriverInfo(carCode, listBean.getId());
                }
            }
        });

        mChooseRg.setOnCheckedChangeListener((radioButton, id) -> {
            switch (id) {
                case R.id.dia_car_yes_rb:
                    mYesRb.setChecked(true);
                    // Choosing the yes button relocks the keyboard to the longer layout while
                    // keeping the current text.
                    mPopupKeyboard.getController().updateNumberLockType(AppStrUtil.getString(mCarCodeTv), true);
                    carType = 2;
                    break;
                case R.id.dia_car_no_rb:
                    mNoRb.setChecked(true);
                    // Going back to the shorter layout with a plate of more than seven characters
                    // passes an empty number, so the keyboard starts over instead of holding text
                    // too long for it.
                    if (AppStrUtil.getString(mCarCodeTv).length() > 7) {
                        mPopupKeyboard.getController().updateNumberLockType("", false);
                    } else {
                        mPopupKeyboard.getController().updateNumberLockType(AppStrUtil.getString(mCarCodeTv), false);
                    }
                    carType = 1;
                    break;
            }
        });
        if (!TextUtils.isEmpty(userBean.getUserName())) {
            mNameTv.setText(userBean.getUserName());
        }

        // Clicks are throttled to one per 500 ms and bound to the lifecycle. The scan starts only
        // after the permissions from phoneImg() are granted, in checkPermissions.
        RxView.clicks(mScanIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    checkPermissions(phoneImg());
                });

        RxView.clicks(mImgIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Opens the identify photo full screen. This relies on signMainBean having
                    // been loaded and holding a work order with a photo URL.
                    if (!TextUtils.isEmpty(signMainBean.getWorkOrder().getIdentifyPhoto())) {
                        arouterGoPage("/image/simpleActivity", "imgUrl", signMainBean.getWorkOrder().getIdentifyPhoto());
                    }
                });

        RxView.clicks(mWorkRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Opens the detail page of the current work order with printer flag "0", and
                    // only when one exists.
                    if (signMainBean.getWorkOrder() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("printer", "0");
                        bundle.putString("projectId", signMainBean.getWorkOrder().getId());
                        arouterGoPage("/work/order/detail", bundle);
                    }
                });
        // Tapping anywhere on the car panel closes the plate keyboard.
        RxView.clicks(mBodyRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o ->
                        mPopupKeyboard.dismiss(this));
        RxView.clicks(mSwitchIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> clockIn());
        RxView.clicks(mOrderLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> arouterGoPage("/project/all", "projectId", projectId));
        // Opens printer selection only when a Bluetooth adapter exists and is enabled; otherwise
        // it shows a toast asking the user to turn Bluetooth on.
        RxView.clicks(mConTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (blueIsOpen()) {
                        arouterGoPage("/bluetooth/selectActivity");
                    } else {
                        Toaster.show("请打开蓝牙");
                    }
                });


        // Switches the car panel into edit mode: it focuses the first plate field, relocks the
        // keyboard by length (more than seven characters uses the longer layout) and sets isChange
        // so that submitOrder checks the edit.
        RxView.clicks(mUpdateTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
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
        RxView.clicks(mResetTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Reset discards the current panel and starts a fresh scan through getPhoto.
                    mPopupKeyboard.dismiss(ProjectSignDetailActivity.this);
                    mBodyRl.setVisibility(View.GONE);
                    getPhoto();
                });

        RxView.clicks(mFinishTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {

                    mPopupKeyboard.dismiss(ProjectSignDetailActivity.this);
                    // Finishing needs a non-empty plate. A carType 2 plate of seven characters or
                    // fewer is rejected as incomplete.
                    if (!TextUtils.isEmpty(AppStrUtil.getString(mCarCodeTv))) {
                        if (carType == 2) {
                            if (carCode.length() <= 7) {
                                showTipDialog("请填写完整车牌号", 4);
                                return;
                            }
                        }
                        // With driver mode off it submits directly. With driver mode on and a
                        // driver picked, it first asks for a release check, which calls
                        // submitOrder only if driverFlag is 0.
                        if (openDriver == 0) {
                            submitOrder();
                        } else {
                            if (driverBean != null) {
                                mPresenter.getNormalRelease(driverBean.getId());
                            } else {
                                submitOrder();
                            }
                        }
                    } else {
                        showTipDialog("请填写车牌号", 4);
                    }
                });
        // The driver list adapter is created last. editRvHeight reads mListLv's adapter, so driver
        // results must not be shown before this point.
        initAdapter();
    }

    /**
     * Navigates to the edit page when the plate is unedited or still equals the scanned plate. An
     * edited plate that differs from oldCde is sent back to the server plate check instead, and
     * its callbacks decide what happens next.
     */
    private void submitOrder() {
        if (!isChange) {
            mBodyRl.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("id", projectId);
            bundle.putInt("carType", carType);
            bundle.putString("carPhoto", photo_url);
            bundle.putString("truckNum", AppStrUtil.getString(mCarCodeTv));
            // type "1" is the default. It is overwritten with "2", together with the current work
            // order as JSON, when the summary holds a work order.
            bundle.putString("type", "1");
            bundle.putString("projectName", listBean.getName());
            bundle.putString("address", address);
            // The bundle carries the submit time as text from DateUtil.getNowTime() and the last
            // known address, which may still be "".
            bundle.putString("time", DateUtil.getNowTime());
            if (signMainBean != null && signMainBean.getWorkOrder() != null) {
                bundle.putString("type", "2");
                bundle.putString("project", GsonUtil.Bean2Str(signMainBean.getWorkOrder()));
            }
            bundle.putString("excType", String.valueOf(excType));
            bundle.putString("openDriver", String.valueOf(openDriver));
            if (openDriver == 1) {
                bundle.putString("driver", driverListBean);
            }
            arouterGoPage("/project/edit", bundle);
            // Clears the edit flag so the next finish goes through the unedited path again.
            isChange = false;
        } else {
            if (oldCde.equals(AppStrUtil.getString(mCarCodeTv))) {
                mBodyRl.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("id", projectId);
                bundle.putInt("carType", carType);
                bundle.putString("carPhoto", photo_url);
                bundle.putString("truckNum", AppStrUtil.getString(mCarCodeTv));
                bundle.putString("type", "1");
                bundle.putString("projectName", listBean.getName());
                bundle.putString("address", address);
                bundle.putString("time", DateUtil.getNowTime());
                if (signMainBean != null && signMainBean.getWorkOrder() != null) {
                    bundle.putString("type", "2");
                    bundle.putString("project", GsonUtil.Bean2Str(signMainBean.getWorkOrder()));
                }
                bundle.putString("excType", String.valueOf(excType));
                bundle.putString("openDriver", String.valueOf(openDriver));
                if (openDriver == 1) {
                    bundle.putString("driver", driverListBean);
                }
                arouterGoPage("/project/edit", bundle);
                isChange = false;
            } else {
                // The edited plate differs from the scanned one, so it is checked again on the
                // server, with 0 passed as the isQueryDriver argument.
                mPresenter.getQueryCheckCarPlateNo(AppStrUtil.getString(mCarCodeTv),listBean.getId(),0);
            }
        }
    }

    private void initAdapter() {
        // The adapter starts with no data. setNewData fills it later from the plate or driver
        // queries.
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        itemDriverAdapter = new ItemDriverAdapter(null);
        itemDriverAdapter.bindToRecyclerView(mListLv);
        itemDriverAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    /**
     * 蓝牙状态
     */
    private boolean blueIsOpen() {
        // getDefaultAdapter returns null on devices without Bluetooth, which is treated as closed.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        } else {
            return adapter.isEnabled();
        }
    }

    /**
     * Result of the plate OCR kernel initialization: -1 before init, and 0 after a successful
     * init.
     */
    private int initKernalCode = -1;

    private void initOCR() {
        //初始化核心
        initKernalCode = PlateOcrApi.initPlateKernal(this,  "YOUR_PLATE_OCR_DEVCODE");
        // Any nonzero code is shown in a toast together with the matching error text from
        // PlateInfoConfig.
        if (initKernalCode != 0) {
            Toaster.show(getResources().getString(R.string.ocr_plate_error, initKernalCode, PlateInfoConfig.getErrorInfo(initKernalCode)));
        }
    }

    /**
     * Builds the title bar with a back action and a text action. The text action opens the
     * parameter page for this project.
     */
    private void init() {
        initTitle("工单签卡");
        UITitleBar bar = initTitle("工单签卡");
        bar.setHeight(30);
        bar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                // The back button calls MainActivity.isClose() before leaving the screen.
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
        // The returned view is kept so that setProject can show the configuration action only to
        // the project leader.
        projectTv = (TextView) bar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                arouterGoPage("/parameter/item", "projectId", projectId);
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

    private void setProject(WorkProjectListBean.ListBean bean) {
        if (bean != null) {
            projectId = bean.getId();
            // The address label is filled only when both the whole-address part and the detail
            // part are non-empty; it is the two joined without a separator.
            if (!TextUtils.isEmpty(bean.getWholeAddress()) && !TextUtils.isEmpty(bean.getAddress())) {
                mAddressTv.setText(bean.getWholeAddress() + bean.getAddress());
            }
            // The "distance" intent extra equal to "0" is shown as within range, and any other
            // value as out of range.
            if (getIntent().getStringExtra("distance").equals("0")) {
                mScopeTv.setText("范围内");
            } else {
                mScopeTv.setText("已超出范围");
            }
            if (!TextUtils.isEmpty(bean.getLeaderId())) {
                // The configuration action is visible only when the logged-in account id equals
                // the project's leader id. With no leader id it stays hidden.
                if (AppUserPreferenceUtil.getAccountId().equals(bean.getLeaderId())) {
                    projectTv.setVisibility(View.VISIBLE);
                } else {
                    projectTv.setVisibility(View.GONE);
                }
            } else {
                projectTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 上下班打卡
     */
    private void clockIn() {
        // When on duty, clocking off asks for confirmation first, while clocking on is sent right
        // away. Both paths send the current clock value as isCommuting.
        if (isClock) {
            showTipDlp("确定打卡下班吗", view -> {
                mPresenter.getClockIn(StringMapper.newMap("projectId", projectId).put("isCommuting", clock).toString());
                mTipDlg.cancel();
            }, view -> mTipDlg.cancel());
        } else {
            mPresenter.getClockIn(StringMapper.newMap("projectId", projectId).put("isCommuting", clock).toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the summary on every resume, so the counts and the current order are up to
        // date after returning from the edit or detail pages.
        mPresenter.getSignMain(projectId);
        if (MainActivity.getIDeviceConnection() != null) {
            // Reconnects to the saved printer address. State 1 certifies the label printer and
            // shows its name. States 2 and 4 clear the saved address and name and show "not
            // connected".
            MainActivity.getIDeviceConnection().connect(AppUserPreferenceUtil.getKeyBtMac(), (state, o, msg) -> {
                // 1: connected, 2 / 4: disconnected or failed
                if (state == 1) {
                    // The null check guards against the connection callback arriving when the
                    // views are no longer bound.
                    if (mConTv != null) {
                        LabelAuthentication.cert(MainActivity.getIDeviceConnection());
                        mConTv.setText(AppUserPreferenceUtil.getKeyBtName());
                        mConTv.setTextColor(getResources().getColor(R.color.app_90ff));
                        mConTv.setBackgroundResource(R.drawable.item_project_text_round_bg);
                    }
                } else if (state == 2 || state == 4) {
                    if (mConTv != null) {
                        mConTv.setText("打印机未连接");
                        mConTv.setTextColor(getResources().getColor(R.color.app_bbbd));
                        mConTv.setBackgroundResource(R.drawable.item_project_text_round_nor);
                        AppUserPreferenceUtil.setKeyBtMac("");
                        AppUserPreferenceUtil.setKeyBtName("");
                        MainActivity.isClose();
                    }
                }
            });
        } else {
            // With no connection object but a saved address, it starts a connection through
            // MainActivity.connectBt with mode 2. The label reads not connected until
            // onEventBtConnect reports the outcome.
            if (MainActivity.getIDeviceConnection() == null && !AppUserPreferenceUtil.getKeyBtMac().equals("")) {
                MainActivity.connectBt(AppUserPreferenceUtil.getKeyBtMac(), 2);
            }
            mConTv.setText("打印机未连接");
            mConTv.setTextColor(getResources().getColor(R.color.app_bbbd));
            mConTv.setBackgroundResource(R.drawable.item_project_text_round_nor);
        }
    }

    private void getPhoto() {
        // Asks the server whether scanning is allowed, with an empty plate. onCheckIsScanSuccess
        // opens the scanner only for that empty-plate case.
        mPresenter.checkIsScan(StringMapper.newMap("carPlateNo", "").put("projectId", listBean.getId()).toString(), "");
    }

    @Override
    public void onDriverInfoError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onDriverInfoSuccess(BaseResponse<DriverInfoBean> beanBaseResponse) {
        // A non-empty driver list shows the list and labels finish as a normal release. An empty
        // or null list shows the no-driver text and the no-waybill release label.
        if (beanBaseResponse.getData().getDriverList() != null && beanBaseResponse.getData().getDriverList().size() > 0) {
            mNoTv.setVisibility(View.GONE);
            mListLv.setVisibility(View.VISIBLE);
            mFinishTv.setText("正常放行");
        } else {
            mNoTv.setVisibility(View.VISIBLE);
            mListLv.setVisibility(View.GONE);
            mFinishTv.setText("无运单放行");
        }
        itemDriverAdapter.setNewData(beanBaseResponse.getData().getDriverList());
        // Resizes the list after new data so that long driver lists get a fixed height.
        editRvHeight();
    }

    @Override
    public void onProjectOpenDriverError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onProjectOpenDriverSuccess(BaseResponse baseResponse) {
        // The response data is untyped, so Gson delivers the number as a Double. It is cast
        // directly, and 0 switches the finish label back to plain completion.
        openDriver = (double)baseResponse.getData();
        if (openDriver == 0) {
            mFinishTv.setText("完成");
        } else {
            mFinishTv.setText("正常放行");
        }
    }

    @Override
    public void onNormalReleaseError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onNormalReleaseSuccess(BaseResponse<CarPassStateBean> carPassStateBeanBaseResponse) {
        // driverFlag 0 lets the order proceed to submitOrder. Any other value keeps the panel open
        // and shows the driver tip row.
        if (carPassStateBeanBaseResponse.getData().getDriverFlag() == 0) {
            mTipLl.setVisibility(View.GONE);
            submitOrder();
        } else {
            mTipLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQueryCheckCarPlateNoError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onQueryCheckCarPlateNoSuccess(BaseResponse baseResponse, int isQueryDriver) {
        // Code 4000 means the vehicle opened orders too often in a short time: excType becomes 3,
        // the panel closes and showLocationDialog asks whether to continue.
        if (baseResponse.getCode() == 4000) {
            isShort = true;
            excType = 3;
            mBodyRl.setVisibility(View.GONE);
            DriverInfoBean driverInfoBean = new Gson().fromJson(new Gson().toJson(baseResponse.getData()), DriverInfoBean.class);
            showLocationDialog(baseResponse.getMsg(), AppStrUtil.getString(mCarCodeTv));
        } else {
            // Any other code is a normal check. The untyped data is turned into DriverInfoBean by
            // round-tripping it through Gson JSON.
            excType = 0;
            DriverInfoBean bean = new Gson().fromJson(new Gson().toJson(baseResponse.getData()), DriverInfoBean.class);
            // The driver section appears only in driver mode, using the same list and label rules
            // as onDriverInfoSuccess.
            if (openDriver == 0) {
                mDriverLl.setVisibility(View.GONE);
            } else {
                mDriverLl.setVisibility(View.VISIBLE);
                if (bean.getDriverList() != null && bean.getDriverList().size() > 0) {
                    mNoTv.setVisibility(View.GONE);
                    mListLv.setVisibility(View.VISIBLE);
                    mFinishTv.setText("正常放行");
                } else {
                    mNoTv.setVisibility(View.VISIBLE);
                    mListLv.setVisibility(View.GONE);
                    mFinishTv.setText("无运单放行");
                }
                itemDriverAdapter.setNewData(bean.getDriverList());
                editRvHeight();
            }
            // Opens the car panel in view mode, showing the plate label rather than the editor.
            mBodyRl.setVisibility(View.VISIBLE);
            mLookLl.setVisibility(View.VISIBLE);
            mChangeLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClockInError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onClockInSuccess(BaseResponse baseResponse) {
        // Flips the local duty state without reloading. Going on duty sets clock to 2 for the next
        // request, and going off duty sets it to 1.
        showTipDialog("打卡成功！", 2);
        if (!isClock) {
            clock = 2;
            isClock = true;
            mSwitchIv.setImageResource(R.mipmap.app_sign_sel);
            mStateTv.setText("上班");
        } else {
            clock = 1;
            isClock = false;
            mSwitchIv.setImageResource(R.mipmap.app_sign_nor);
            mStateTv.setText("下班");
        }
    }

    @Override
    public void onSignMainError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onSignMainSuccess(BaseResponse<SignMainBean> response) {
        // Keeps the summary for the click handlers and for submitOrder, then renders it.
        signMainBean = response.getData();
        setInfo(signMainBean);
    }

    private void setInfo(SignMainBean bean) {
        if (bean != null) {
            mTodayTv.setText("" + bean.getTodayOrder());
            mAllTv.setText("" + bean.getAllOrder());
            mErrorTv.setText("" + bean.getCancelOrder());
            // isCommuting 1 means on duty. The next clock request then sends 2, and any other
            // value sends 1.
            if (bean.getIsCommuting() == 1) {
                isClock = true;
                mSwitchIv.setImageResource(R.mipmap.app_sign_sel);
                mStateTv.setText("上班");
                clock = 2;
            } else {
                isClock = false;
                mSwitchIv.setImageResource(R.mipmap.app_sign_nor);
                mStateTv.setText("下班");
                clock = 1;
            }
            // Shows the work-order card or the empty placeholder, depending on whether the summary
            // holds a current order.
            if (bean.getWorkOrder() != null) {
                mWorkRl.setVisibility(View.VISIBLE);
                mNoneL.setVisibility(View.GONE);
            } else {
                mWorkRl.setVisibility(View.GONE);
                mNoneL.setVisibility(View.VISIBLE);
            }
            if (bean.getWorkOrder() != null) {
                if (!TextUtils.isEmpty(bean.getWorkOrder().getCarPlateNo())) {
                    mCodeTv.setText(bean.getWorkOrder().getCarPlateNo());
                }
                // Car type 1 and 2 get their labels. Other values leave the previous text in
                // place.
                switch (bean.getWorkOrder().getCarType()) {
                    case 1:
                        mTypeTv.setText("油");
                        break;
                    case 2:
                        mTypeTv.setText("电");
                        break;
                }
                // Shows the vehicle sequence number inside the fixed prefix and suffix text.
                mNumTv.setText("第" + bean.getWorkOrder().getVehicleSeq() + "车");
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                // Loads the identify photo with a default picture as both placeholder and error
                // image.
                GlideArms.with(this).load(bean.getWorkOrder().getIdentifyPhoto()).apply(options).into(mImgIv);
                if (!TextUtils.isEmpty(bean.getWorkOrder().getOrderStatusDesc())) {
                    mOrderTv.setText(bean.getWorkOrder().getOrderStatusDesc());
                }
                // Status 10, the pair 20 and 30, and 40 each get their own background and text
                // color. Other statuses keep the current style.
                switch (bean.getWorkOrder().getOrderStatus()) {
                    case 10:
                        mOrderTv.setBackgroundResource(R.drawable.work_out_check);
                        mOrderTv.setTextColor(getResources().getColor(R.color.app_90ff));
                        break;
                    case 20:
                    case 30:
                        mOrderTv.setBackgroundResource(R.drawable.work_update_check);
                        mOrderTv.setTextColor(getResources().getColor(R.color.app_8753));
                        break;
                    case 40:
                        mOrderTv.setBackgroundResource(R.drawable.work_cancel_check);
                        mOrderTv.setTextColor(getResources().getColor(R.color.app_7b82));
                        break;
                }
                // Each text field is updated only when the server value is non-empty, so an empty
                // value leaves the previous text visible.
                if (!TextUtils.isEmpty(bean.getWorkOrder().getFleetName())) {
                    mTeamTv.setText(bean.getWorkOrder().getFleetName());
                }
                if (!TextUtils.isEmpty(bean.getWorkOrder().getMuckTypeName())) {
                    mGoodTv.setText(bean.getWorkOrder().getMuckTypeName());
                }
                if (!TextUtils.isEmpty(bean.getWorkOrder().getDriverName())) {
                    mTruckTv.setText(bean.getWorkOrder().getDriverName());
                }
                if (!TextUtils.isEmpty(bean.getWorkOrder().getPassUserName())) {
                    mOutTv.setText(bean.getWorkOrder().getPassUserName());
                }
                if (!TextUtils.isEmpty(bean.getWorkOrder().getPassTime())) {
                    mTimeTv.setText(bean.getWorkOrder().getPassTime());
                }
            }

        }
    }

    @Override
    public void onCheckIsScanError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onCheckIsScanSuccess(BaseResponse response, String carPlateNo) {
        // Only the empty-plate check from getPhoto opens the scanner. The second check in
        // onActivityResult passes the recognized plate and so does not reopen it.
        if (carPlateNo.equals("")) {
            // Sets the scanner to portrait before it starts, through the shared PlateInfoConfig
            // flag.
            PlateInfoConfig.isHorizontal = false;
            startActivityForResult(new Intent(this, PlateScanActivity.class), REQUEST_CODE);
        }
    }

    /**
     * Presenter for the photo upload, created in setupActivityComponent and released in onDestroy.
     */
    private OtherBaseUrlPresenter otherBaseUrlPresenter;

    @Override
    public void onUpdateImgError(NetError error) {
        closeProgressNowDialog();
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> imgBeanBaseResponse) {
        // A successful upload deletes the local watermarked copy and replaces photo_url with the
        // server URL. An order submitted before this sends the local path instead.
        closeProgressNowDialog();
        if (imgBeanBaseResponse.getData() == null) {
            return;
        }
        FileUtil.deletTempFile(img_url);
        photo_url = imgBeanBaseResponse.getData().getUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data from the plate scanner are handled. A missing "result"
        // extra counts as a failed recognition.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                if (data.getStringExtra("result") != null) {
                    // A new scan reloads driver mode and clears any driver picked for the previous
                    // plate.
                    mPresenter.getProjectOpenDriver(listBean.getId());
                    driverBean = null;
                    driverListBean = null;
                    String result = data.getStringExtra("result");
                    data.getStringExtra("imgSamllPath");
                    // photo_url first holds the scanner's cropped plate image path. Glide shows it
                    // below, and it stays until the upload returns a URL.
                    photo_url = data.getStringExtra("imgAreaPath");
                    data.getStringExtra("imgBasePath");
                    // Saves a copy of the crop to the gallery using the current address, then
                    // uploads it. The result arrives in onUpdateImgSuccess.
                    img_url = FileUtil.saveImageToGallery(getAct(), photo_url, address, "");
                    otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(new File(img_url), 1));
                    try {
                        // The scanner result is JSON with plateNumber and plateColor. A parse
                        // error is only printed, and the plate is then not applied.
                        JSONObject jsonObject= new JSONObject(result);
                        String plateNumber=jsonObject.getString("plateNumber");
                        String plateColor=jsonObject.getString("plateColor");
                        // Plates longer than seven characters are treated as carType 2, and only
                        // these go through the trailing-character correction.
                        if (plateNumber.length() > 7) {
                            carType = 2;
                            // For green plates, a letter in the third character with a digit at
                            // the end clears isRecogPlate. A non-digit third character or a
                            // non-letter ending sets it. A digit third character with a letter
                            // ending, or any other color, leaves the previous value.
                            if (plateColor.equals("绿")) {
                                if (Character.isLetter(plateNumber.charAt(2)) && Character.isDigit(plateNumber.charAt(plateNumber.length() - 1))){
                                    isRecogPlate = false;
                                }else if (!Character.isDigit(plateNumber.charAt(2)) || !Character.isLetter(plateNumber.charAt(plateNumber.length() - 1))){
                                    isRecogPlate = true;
                                }
                            }
                            // When the flag is set and the plate ends in "0", that "0" becomes
                            // "D". An 8-character plate ending in "0" becomes its first seven
                            // characters plus "D".
                            if (isRecogPlate) {
                                String c = plateNumber.substring(plateNumber.length() - 1);
                                if (c.equals("0")) {
                                    c = c.replace("0", "D");
                                    plateNumber = plateNumber.substring(0, 7) + c;
                                }
                            }
                        } else {
                            carType = 1;
                        }
                        // Setting both carCode and oldCde to the recognized plate lets an unedited
                        // finish skip the server recheck in submitOrder.
                        carCode = plateNumber;
                        oldCde = plateNumber;
                        mCarCodeTv.setText(plateNumber);
                        // The plate check fills the car panel or triggers the frequent-order
                        // dialog. The scan check that follows carries the plate, so it does not
                        // restart the scanner.
                        mPresenter.getQueryCheckCarPlateNo(plateNumber,listBean.getId(),0);
                        mPresenter.checkIsScan(StringMapper.newMap("carPlateNo", plateNumber).put("projectId", listBean.getId()).toString(), plateNumber);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.bg_defaultpic)
                                .error(R.drawable.bg_defaultpic);
                        GlideArms.with(this).load(photo_url).apply(options).into(mCarIv);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toaster.show("识别图片失败，请重新扫描！");
                }
            }
        }
    }

    /**
     * Path of the watermarked gallery copy that is uploaded. It is deleted after a successful
     * upload.
     */
    private String img_url;
    private String photo_url,location_url;

    @Override
    public void onCarLicenceError(NetError error) {
        closeProgressNowDialog();
        showTipDialog(error.getMsg(), 3);
    }

    /**
     * Code 1 opens the panel with the returned plate. Code 4000 marks frequent ordering with
     * excType 3 and shows the dialog. Code 3000 only shows the server message. Any other code does
     * nothing after closing the progress dialog.
     */
    @Override
    public void onCarLicenceSuccess(BaseResponse baseResponse) {
        closeProgressNowDialog();
        if (baseResponse.getCode() == 1) {
            excType = 0;
            mBodyRl.setVisibility(View.VISIBLE);
            mLookLl.setVisibility(View.VISIBLE);
            mChangeLl.setVisibility(View.GONE);
            carCode = (String) baseResponse.getData();
            mCarCodeTv.setText((String) baseResponse.getData());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            GlideArms.with(this).load(location_url).apply(options).into(mCarIv);
        } else if (baseResponse.getCode() == 4000) {
            isShort = true;
            excType = 3;
            String carPlateNo = (String) baseResponse.getData();
            showLocationDialog(baseResponse.getMsg(), carPlateNo);
        } else if(baseResponse.getCode() == 3000){
            Toaster.show(baseResponse.getMsg());
        }
    }

    /**
     * Frequent-order dialog. The first parameter carries the server message, which is inserted
     * into the prompt and highlighted in red. Continuing with an edited plate goes straight to the
     * edit page. Otherwise it reopens the panel in view mode with carCode.
     */
    private void showLocationDialog(String carPlateNo, String carCode) {
        Dialog tipDialog = new Dialog(getAct(), R.style.TipDialog);
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(getAct());
        View view = inflater.inflate(R.layout.dialog_error_location, null);
        tipDialog.setContentView(view);
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.CENTER);
        params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView projectText = tipDialog.findViewById(R.id.dialog_location_project_tv);
        TextView textView = tipDialog.findViewById(R.id.dialog_location_content_tv);
        TextView title = tipDialog.findViewById(R.id.dialog_location_title_tv);
        TextView loc = tipDialog.findViewById(R.id.dialog_location_tv);
        textView.setTextColor(getResources().getColor(R.color.app_3d75));
        loc.setVisibility(View.GONE);
        projectText.setVisibility(View.GONE);
        title.setText("开单提醒");
        String text = "当前车辆短时间开单频繁，上一个工单时间" + carPlateNo + "是否继续开单？";

        // The highlight starts at the first place the message appears in the prompt and spans its
        // length. For a five-character message starting at offset 20, the span covers offsets 20
        // to 25.
        int index = text.indexOf(carPlateNo);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getAct(), R.color.red_d)), index, index + carPlateNo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        tipDialog.findViewById(R.id.dialog_location_close_iv).setOnClickListener(view1 -> tipDialog.cancel());
        tipDialog.findViewById(R.id.dialog_location_cancel_tv).setOnClickListener(view2 -> tipDialog.cancel());
        tipDialog.findViewById(R.id.dialog_location_in_tv).setOnClickListener(view3 -> {
            // isChange is true only when the user edited the plate, so the confirmed plate is
            // submitted as is, carrying the excType of 3 set by the caller.
            if (isChange) {
                mBodyRl.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("id", projectId);
                bundle.putInt("carType", carType);
                bundle.putString("carPhoto", photo_url);
                bundle.putString("truckNum", AppStrUtil.getString(mCarCodeTv));
                bundle.putString("type", "1");
                bundle.putString("projectName", listBean.getName());
                bundle.putString("address", address);
                bundle.putString("time", DateUtil.getNowTime());
                if (signMainBean != null && signMainBean.getWorkOrder() != null) {
                    bundle.putString("type", "2");
                    bundle.putString("project", GsonUtil.Bean2Str(signMainBean.getWorkOrder()));
                }
                bundle.putString("excType", String.valueOf(excType));
                if (openDriver == 1) {
                    bundle.putString("driver", driverListBean);
                }
                bundle.putString("openDriver", String.valueOf(openDriver));
                arouterGoPage("/project/edit", bundle);
                isChange = false;
            } else {
                mBodyRl.setVisibility(View.VISIBLE);
                mLookLl.setVisibility(View.VISIBLE);
                mChangeLl.setVisibility(View.GONE);
                this.carCode = carCode;
                mCarCodeTv.setText(carCode);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this).load(photo_url).apply(options).into(mCarIv);
            }

            tipDialog.cancel();
        });
        tipDialog.show();
    }

    /**
     * Caps the driver list height when more than four drivers are shown. It binds the item at
     * position 1, measures it at the list's exact width with unspecified height, and sets the list
     * height to ten times that. An item 60 px tall gives a 600 px list.
     */
    void editRvHeight() {
        RecyclerView.Adapter listAdapter = mListLv.getAdapter();
        if (listAdapter.getItemCount() > 4) {
            RecyclerView.ViewHolder holder = listAdapter.createViewHolder(mListLv, listAdapter.getItemViewType(1));
            listAdapter.onBindViewHolder(holder, 1);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(mListLv.getWidth(), View.MeasureSpec.EXACTLY);
            // Un-spec a ListView item should not measured by height
            int heightSpec = View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(widthSpec, heightSpec);
            holder.itemView.layout(1, 1, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            int height = holder.itemView.getMeasuredHeight();
            LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height * 10);
            mListLv.setLayoutParams(rvParams);
        }
    }

    /**
     * Shows a car-licence dialog whose reset and finish buttons both only close it.
     */
    private void showLocationDialogs(String carPlateNo) {
        Dialog tipDialog = new Dialog(getAct(), R.style.TipDialog);
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(getAct());
        View view = inflater.inflate(R.layout.dialog_car_licence, null);
        tipDialog.setContentView(view);
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.CENTER);
        params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        QMUIRadiusImageView carImgIv = tipDialog.findViewById(R.id.dia_car_img_iv);
        LinearLayout carLookLl = tipDialog.findViewById(R.id.dia_car_look_ll);
        TextView carCodeTv = tipDialog.findViewById(R.id.dia_car_code_tv);
        TextView carUpdateTv = tipDialog.findViewById(R.id.dia_car_update_tv);
        LinearLayout carChooseLl = tipDialog.findViewById(R.id.dia_car_code_ll);
        RadioGroup carChooseRg = tipDialog.findViewById(R.id.dia_car_choose_rg);
        RadioButton carChooseYes = tipDialog.findViewById(R.id.dia_car_yes_rb);
        RadioButton carChooseNo = tipDialog.findViewById(R.id.dia_car_no_rb);
        InputView carInputView = tipDialog.findViewById(R.id.dia_car_input_view);

        tipDialog.findViewById(R.id.dia_car_reset_tv).setOnClickListener(view1 -> tipDialog.cancel());
        tipDialog.findViewById(R.id.dia_car_finish_tv).setOnClickListener(view2 -> {
            tipDialog.cancel();
        });
        tipDialog.show();
    }

    /**
     * Green-plate correction flag. It is a field, so a value set by one scan carries into the next
     * scan when neither green-plate test matches.
     */
    private boolean isRecogPlate = false;

    private AMapLocationClient locationClient = null;

    /**
     * Sets the privacy display and agreement flags before constructing the location client, then
     * requests a high-accuracy fix for sign-in. The listener stores the address and stops updates
     * after the first fix with error code 0; failed fixes keep the client running.
     */
    private void initSdk(){
        AMapLocationClient.updatePrivacyShow(getAct(),true,true);
        AMapLocationClient.updatePrivacyAgree(getAct(),true);
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            if(null != locationClient){
                //设置定位参数
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                //设置定位参数
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
                locationClient.setLocationListener(amapLocation -> {
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            address = amapLocation.getAddress();
                            locationClient.stopLocation();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A failure to create the location client is only printed, and address then stays "".
            e.printStackTrace();
        }
    }


    /**
     * Printer connection events update the label only for state 2. Type 1 marks the printer as
     * connected and certifies the label printer, and any other type marks it not connected.
     */
    @Subscribe
    public void onEventBtConnect(EventBtConnect connect) {
        if (connect != null) {
            if (connect.getState() == 2) {
                if (connect.getType() == 1) {
                    mConTv.setText(AppUserPreferenceUtil.getKeyBtName());
                    mConTv.setTextColor(getResources().getColor(R.color.app_90ff));
                    mConTv.setBackgroundResource(R.drawable.item_project_text_round_bg);
                    LabelAuthentication.cert(MainActivity.getIDeviceConnection());
                } else {
                    mConTv.setText("打印机未连接");
                    mConTv.setTextColor(getResources().getColor(R.color.app_bbbd));
                    mConTv.setBackgroundResource(R.drawable.item_project_text_round_nor);
                }
            }
        }
    }

    /**
     * Requests the given permissions. On grant it continues to getPhoto. Both kinds of denial show
     * a dialog whose confirm action opens the app settings.
     */
    private void checkPermissions(String[] permissions) {
        PermissionUtil.requestPermission(getAct(), "2", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                getPhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission),
                        (dialog, action) -> startAppSetting(),
                        (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission),
                        (dialog, action) -> startAppSetting(),
                        (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestComplete() {
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).rxErrorHandler(), permissions);
    }

    /**
     * Loads the image, adds a watermark with the current time, weekday and address, and writes it
     * back to the same path, which it returns.
     */
    private String savePhoto(String img_path) {
        Bitmap bitmap = FileUtil.openImage(img_path);
        bitmap = FileUtil.watermarkBitmap(getAct(), bitmap, null, DateUtil.getNowTime() + " " + BitmapUtils.getWeekOfDate(), address, "");
        BitmapUtils.saveBitmap(bitmap, img_path);
        return img_path;
    }

    /**
     * Keeps the picked driver as raw JSON for the edit page and as a parsed bean whose id is used
     * for the release check.
     */
    @Subscribe
    public void onEventChooseDriver(EventChooseDriver driver) {
        if (driver != null) {
            driverListBean = driver.getDriver();
            driverBean = GsonUtil.Str2Bean(driver.getDriver(), DriverInfoBean.DriverListBean.class);
        }
    }

    /**
     * Releases the upload presenter and stops and destroys the location client, clearing both
     * references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (otherBaseUrlPresenter != null) {
            otherBaseUrlPresenter.onDestroy();   //释放资源
            this.otherBaseUrlPresenter = null;
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


}
