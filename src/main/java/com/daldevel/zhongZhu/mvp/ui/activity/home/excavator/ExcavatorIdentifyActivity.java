/*
 * Recognises the licence plate in a photo taken for an excavator load, lets the user correct it,
 * uploads the photo and then creates the load order. initData reads the photo path, project id,
 * address, user name and excavator bean from the intent, sends the photo for recognition, shows it
 * as a preview and sets up the popup plate keyboard. The recognised plate is shown together with a
 * watermark of user, time and address. An editing panel with the keyboard and a
 * standard/new-energy radio group keeps carCode and carType in step. Submitting uploads the photo
 * through otherBaseUrlPresenter, and the returned URL feeds confirmLoadOrder on mPresenter. Both
 * retake paths post true on the OPEN_CAMERA bus key and finish.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DateUtil;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseNewActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.rmondjone.camera.CameraActivity;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorIdentifyBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;

import java.io.File;

/**
 * 挖机上货识别车牌页面
 */
public class ExcavatorIdentifyActivity extends BaseNewActivity<HomePresenter, ActivityExcavatorIdentifyBinding> implements HomeContract.View, OtherBaseUrlContract.View {
    /**
     * Built by hand in setupActivityComponent rather than injected; it delivers the
     * onUpdateImgSuccess/onUpdateImgError callbacks used for the photo upload.
     */
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    private PopupKeyboard mPopupKeyboard;
    private boolean mHideOKKey = false;

    /**
     * 1 means a standard plate, which setFinish accepts at 7 or more characters; 2 means a
     * new-energy plate, accepted only at exactly 8. It is switched by the radio group, the
     * keyboard's type proxy and the length seen in onCompleted.
     */
    private int carType = 1;//车牌类型
    private String oldCde = "";//原车牌号
    /**
     * Current plate text. It is set by recognition, every keystroke and the close button;
     * confirmLoadOrder accepts only 7 or 8 characters.
     */
    private String carCode = "";//车牌号
    private String projectId;
    /**
     * Supplies excavatorId and workType for the order request.
     */
    private ExcavatorHomeBean homeBean;
    private String address = "";//地址
    private String uesrName = "";//用户名称
    /**
     * Local photo path from the intent, used for recognition, the preview and the upload.
     */
    private String picturePath;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        // The repository manager and error handler come from the AppComponent of whichever
        // activity AppManager reports as current. The Dagger build above injects mPresenter, which
        // initData needs for recognition.
        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager()), this, ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_excavator_identify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        picturePath = getIntent().getStringExtra("picturePath");
        projectId = getIntent().getStringExtra("projectId");
        address = getIntent().getStringExtra("address");
        uesrName = getIntent().getStringExtra("user");
        homeBean = (ExcavatorHomeBean) getIntent().getSerializableExtra("bean");
        init();
        // The request is asynchronous; initKeyboard runs later in this same call, so
        // mPopupKeyboard is set before the recognition callback can register listeners that use
        // it.
        getCarLicence(picturePath);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_defaultpic)
                .error(R.drawable.bg_defaultpic);
        GlideArms.with(this).load(picturePath).apply(options).into(getBinding().showPicIv);
        // Pans the window instead of resizing it when soft input appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initKeyboard();
        initListenter();
    }

    private void init() {
        UITitleBar infoBar = initTitle("");
        infoBar.setHeight(30);
        // Transparent bar of height 30 over the photo, with a back icon and a white retake text
        // action.
        infoBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        infoBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }

            @Override
            public String getText() {
                return "";
            }

            @Override
            public void performAction(View view) {
                finish();
            }
        });
        ((TextView) infoBar.addAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "重拍";
            }

            @Override
            public void performAction(View view) {
                // Same retake exit as the reset button: the bus value is posted first, then this
                // page closes.
                LiveDataBus.get().with("OPEN_CAMERA").setValue(true);
                finish();
            }
        })).setTextColor(getResources().getColor(R.color.white));
    }

    private void selectImg() {
        CameraActivity.startMe(this, 2005, "", address, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    /**
     * 获取车牌号
     */
    private void getCarLicence(String carImg) {
        // The dialog is closed in both the success and the error callback.
        showProgressDialog("识别中...");
        mPresenter.getCarLicence(FilePhotoUtil.getRequestBody(new File(carImg)));
    }

    @Override
    public void onCarLicenceSuccess(BaseResponse response) {
        closeProgressNowDialog();
        // On a non-success response only the progress dialog closes; no message, panel or plate is
        // shown.
        if (response.isSuccess()) {
            // Data is cast to String and may be empty, which showSubmitDialog turns into the
            // not-recognised text.
            String carNo = (String) response.getData();
            showSubmitDialog(carNo);
            getBinding().loadDialog.setVisibility(View.VISIBLE);
            getBinding().nameTv.setText(uesrName);
            // Watermark time is the current time as yyyy-MM-dd HH:mm:ss followed by the weekday.
            getBinding().timeTv.setText(DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss") + " " + DateUtil.getWeekOfDate());
            getBinding().locationTv.setText(address);
            // The click listeners read carCode when clicked, so setting it after showSubmitDialog
            // is enough for them to see it.
            carCode = carNo;
        }
    }

    @Override
    public void onCarLicenceError(NetError e) {
        closeProgressNowDialog();
        Toaster.show(e.getMsg());
    }

    @Override
    public void onConfirmLoadOrderSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            // The returned order id is handed to the detail page with type "1"; the bus event is
            // posted before navigating and finishing.
            String orderId = (String) response.getData();
            LiveDataBus.get().with("confirm_load_order").setValue(true);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("orderId", orderId);
            arouterGoPage("/excavator/detailActivity", bundle);
            finish();
        }

    }

    @Override
    public void onConfirmLoadOrderError(NetError e) {
        Toaster.show(e.getMsg());
    }

    /**
     * 车牌号展示页面
     */
    private void showSubmitDialog(String carNo) {
        // The not-recognised text doubles as a marker: the change, submit and close handlers
        // compare against this exact string, so all four uses must stay identical.
        if (TextUtils.isEmpty(carNo)) {
            getBinding().carNoTv.setText("未识别到车牌");
        } else {
            getBinding().carNoTv.setText(carNo);
        }
        // Listeners are set anew on each call, replacing earlier ones, so after editing they close
        // over the latest carNo.
        getBinding().changeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No plate was recognised, so editing starts from an empty standard plate.
                if (getBinding().carNoTv.getText().toString().equals("未识别到车牌")) {
                    carCode = "";
                    carType = 1;
                    getBinding().diaCarBodyRl.setVisibility(View.VISIBLE);
                    mPopupKeyboard.getController().updateNumberLockType(carCode, false);
                    setFinish();
                } else {
                    // An 8-character code selects the new-energy lock type (carType 2), and any
                    // other length selects standard (carType 1).
                    if (carCode.length() == 8) {
                        carType = 2;
                        mPopupKeyboard.getController().updateNumberLockType(carCode, true);
                    } else {
                        carType = 1;
                        mPopupKeyboard.getController().updateNumberLockType(carCode, false);
                    }
                    carCode = carNo;
                    getBinding().diaCarBodyRl.setVisibility(View.VISIBLE);
                    setFinish();
                }

            }
        });
        getBinding().submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the displayed text rather than carCode, so upload starts only when a plate
                // is on screen.
                String inputPhone = getBinding().carNoTv.getText().toString();
                if (TextUtils.isEmpty(inputPhone) || inputPhone.equals("未识别到车牌")) {
                    Toaster.show("未识别到车牌");
                } else {
                    updateImg(picturePath);
                }
            }
        });

    }

    private void setFinish() {
        // Example: a 7-character code enables the button as type 1 but not as type 2; an
        // 8-character code enables it as either type, and the finish handler trims it to 7 for
        // type 1.
        if ((carType == 1 && carCode != null && carCode.length() >= 7) || (carType == 2 && carCode != null && carCode.length() == 8)) {
            getBinding().diaCarFinishsTv.setEnabled(true);
            getBinding().diaCarFinishsTv.setBackgroundResource(R.drawable.confirm_btn);
        } else {
            getBinding().diaCarFinishsTv.setEnabled(false);
            getBinding().diaCarFinishsTv.setBackgroundResource(R.drawable.confirm_btn_gray);
        }
    }

    /**
     * 初始化车牌号键盘
     */
    private void initKeyboard() {
        Log.d(TAG, "onNumberTypeChanged() initKeyboard =  init init ");
        mPopupKeyboard = new PopupKeyboard(this);
        // 绑定周期，并设置屏幕外点击事件
        mPopupKeyboard.attach(getBinding().diaCarInputView, this);
        // 设置是否隐藏确认按钮
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        // 设置监听器
        mPopupKeyboard.getController()
                // DEBUG日志
                .setDebugEnabled(true)
                // 设置绑定自己的【新能源】选项
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(getBinding().diaCarChooseRg) {
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        // Keeps the radio buttons and carType matching the type the keyboard
                        // switched to.
                        super.onNumberTypeChanged(isNewEnergyType);
                        if (isNewEnergyType) {
                            getBinding().diaCarYesRb.setChecked(true);
                            getBinding().diaCarNoRb.setChecked(false);
                            carType = 2;
                        } else {
                            getBinding().diaCarYesRb.setChecked(false);
                            getBinding().diaCarNoRb.setChecked(true);
                            carType = 1;
                        }
                    }
                });
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // Each keystroke updates carCode and re-evaluates whether the finish
                        // button is enabled.
                        carCode = number;
                        setFinish();
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                        mPopupKeyboard.dismiss(ExcavatorIdentifyActivity.this);
                        // A completed number longer than 7 characters, i.e. 8, is treated as
                        // new-energy.
                        if (number.length() > 7) {
                            getBinding().diaCarYesRb.setChecked(true);
                            getBinding().diaCarNoRb.setChecked(false);
                            carType = 2;
                        } else {
                            getBinding().diaCarYesRb.setChecked(false);
                            getBinding().diaCarNoRb.setChecked(true);
                            carType = 1;
                        }
                        carCode = number;
                    }
                });

        getBinding().diaCarChooseRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.dia_car_yes_rb:
                    KeyboardInputController mKeyboardInputController = mPopupKeyboard.getController();
                    mKeyboardInputController.updateNumberLockType(carCode, true);
                    carType = 2;
                    break;
                case R.id.dia_car_no_rb:
                    // Switching to standard with an 8-character code passes only the first 7
                    // characters to the keyboard; carCode itself is not changed here.
                    if (carCode.length() == 8) {
                        String substring = carCode.substring(0, 7);
                        Log.d(TAG, "initKeyboard() called" + substring);
                        mPopupKeyboard.getController().updateNumberLockType(substring, false);
                    } else {
                        mPopupKeyboard.getController().updateNumberLockType(carCode, false);
                    }
                    carType = 1;
                    break;
                default:
                    break;
            }
            // Re-checks the finish button after either radio choice, since the accepted length
            // depends on carType.
            setFinish();
        });
    }

    /**
     * 初始化车牌号事件
     */
    private void initListenter() {
        getBinding().diaCarFinishsTv.setOnClickListener(v -> {
            mPopupKeyboard.dismiss(ExcavatorIdentifyActivity.this);
            if (!TextUtils.isEmpty(carCode)) {
                // A new-energy plate with 7 or fewer characters is rejected with a tip, and the
                // panel stays open.
                if (carType == 2 && carCode.length() <= 7) {
                    showTipDialog("请填写完整车牌号", 4);
                } else {
                    getBinding().diaCarBodyRl.setVisibility(View.GONE);
                    if (carType == 2) {
                        showSubmitDialog(carCode);
                    } else {
                        // Example: an 8-character code confirmed as standard becomes its first 7
                        // characters. substring(0, 7) needs at least 7 characters, which setFinish
                        // requires before enabling this button for type 1.
                        carCode = carCode.substring(0, 7);
                        showSubmitDialog(carCode.substring(0, 7));
                    }
                }
            } else {
                showTipDialog("请填写车牌号", 4);
            }

        });
        // Abandons editing and returns to the camera through the same bus key as the title-bar
        // retake action.
        getBinding().diaCarResetTv.setOnClickListener(v -> {
            mPopupKeyboard.dismiss(ExcavatorIdentifyActivity.this);

            getBinding().diaCarBodyRl.setVisibility(View.GONE);
            LiveDataBus.get().with("OPEN_CAMERA").setValue(true);
            finish();
        });
        getBinding().closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().diaCarBodyRl.setVisibility(View.GONE);
                mPopupKeyboard.dismiss(ExcavatorIdentifyActivity.this);
                String shown = getBinding().carNoTv.getText().toString();
                // Closing discards unsaved keyboard edits by restoring carCode from the shown
                // plate; the not-recognised text maps back to empty.
                carCode = shown.equals("未识别到车牌") ? "" : shown;
            }
        });


    }

    /**
     * 更新图片
     */
    private void updateImg(String picture) {
        // Closed in both upload callbacks.
        showProgressDialog("请稍等...");
        File file = new File(picture);
        requestUploadAvaImage(file);
    }

    @Override
    public void onUpdateImgError(NetError error) {
        closeProgressNowDialog();
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> baseResponse) {
        closeProgressNowDialog();
        // Null data ends here with no message, even when the response reports success.
        if (baseResponse.getData() == null) {
            return;
        }
        if (baseResponse.isSuccess()) {
            // Upload must succeed before the order is created, because the order carries the
            // uploaded picture URL. The bus event fires only once the order request succeeds.
            confirmLoadOrder(baseResponse.getData().getUrl());
        }
    }

    /**
     * 上传图片
     */
    private void requestUploadAvaImage(File file) {
        otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(file, 1));
    }

    /**
     * 添加订单
     */
    private void confirmLoadOrder(String picture) {
        // The photo has already been uploaded at this point; a plate of any other length sends no
        // order request.
        if (carCode.length() != 7 && carCode.length() != 8) {
            Toaster.show("车牌错误，请重新识别车牌");
        } else {
            // The body is a key/value map serialised with toString. projectId comes from the
            // intent, excavatorId and workType come from homeBean, and the photo is the uploaded
            // URL.
            mPresenter.confirmLoadOrder(StringMapper.newMap("projectId", projectId)
                    .put("carPlateNo", carCode)
                    .put("excavatorId", homeBean.excavatorId)
                    .put("excavatorLoadPhoto", picture)
                    .put("workType", homeBean.workType).toString());
        }
    }
}
