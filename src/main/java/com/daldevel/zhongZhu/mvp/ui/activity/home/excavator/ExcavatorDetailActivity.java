/*
 * Shows one loading order fetched by id and lets the user correct its plate number with a popup
 * plate keyboard, open its photos full size, and void it. initData reads the intent extras,
 * requests the detail through the presenter, and wires the keyboard, the radio group and the
 * throttled click streams. The presenter answers through the HomeContract.View callbacks below.
 * The fetched bean is the state most handlers read, so they rely on the detail having loaded
 * first. Plate editing takes two round trips: a flag-1 update opens the edit panel on success, and
 * a flag-2 update saves the typed plate and reloads the detail.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorOrderDetailBean;
import com.daldevel.zhongZhu.mvp.model.event.EventCarNum;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.WorkOrderRecordAdapter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements HomeContract.View so the injected HomePresenter can deliver detail, plate-update and
 * void results back here; mPresenter is filled in by the inject call in setupActivityComponent.
 */
public class ExcavatorDetailActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    //车型
    private int carType;
    //车牌号
    private String truckCode;
    //8位车牌号
    private String truckL = "";

    @BindView(R.id.ay_wDetail_count_tv)
    TextView mCountTv;

    @BindView(R.id.ay_wDetail_num_tv)
    TextView mNumTv;

    @BindView(R.id.ay_wDetail_state_tv)
    TextView mStateTv;

    @BindView(R.id.ay_wDetail_project_tv)
    TextView mProjectTv;

    @BindView(R.id.ay_wDetail_code_tv)
    TextView mCodeTv;

    @BindView(R.id.ay_wDetail_time_tv)
    TextView mTimeTv;

    @BindView(R.id.ay_wDetail_za_tv)
    TextView mZaTv;

    @BindView(R.id.ay_wDetail_wa_iv)
    QMUIRadiusImageView mWaIv;

    @BindView(R.id.ay_wDetail_wa_tv)
    TextView mWaTv;

    @BindView(R.id.ay_wDetail_waTime_tv)
    TextView mWaTimeTv;

    @BindView(R.id.ay_wDetail_release_tv)
    TextView mReleaseTv;

    @BindView(R.id.ay_wDetail_outTime_tv)
    TextView mOutTimeTv;

    @BindView(R.id.ay_wDetail_null_iv)
    QMUIRadiusImageView mNUllIv;

    @BindView(R.id.ay_wDetail_car_iv)
    QMUIRadiusImageView mCarIv;

    @BindView(R.id.ay_wDetail_carIn_iv)
    QMUIRadiusImageView mCarInIv;

    @BindView(R.id.ay_wDetail_field_iv)
    QMUIRadiusImageView mFieldIv;

    @BindView(R.id.dia_wDetail_input_view)
    InputView mInputView;

    @BindView(R.id.ay_wDetail_menu_ll)
    LinearLayout mMenuLl;

    @BindView(R.id.ay_wDetail_record_ll)
    LinearLayout mRecordLl;

    @BindView(R.id.ay_wDetail_list_lv)
    RecyclerView mListLv;

    @BindView(R.id.ay_wDetail_change_tv)
    TextView mChangeTv;

    /**
     * Plate edit panel; it becomes visible after a flag-1 update succeeds and is hidden by reset
     * or by a flag-2 success.
     */
    @BindView(R.id.dia_wDetail_body_rl)
    RelativeLayout mBodyRl;

    /**
     * Choice between the short plate (mNoRb) and the long plate (mYesRb); its listener and the
     * keyboard proxy keep it in step with carType.
     */
    @BindView(R.id.dia_wDetail_choose_rg)
    RadioGroup mChooseRg;

    @BindView(R.id.dia_wDetail_no_rb)
    RadioButton mNoRb;

    @BindView(R.id.dia_wDetail_yes_rb)
    RadioButton mYesRb;

    @BindView(R.id.dia_wDetail_reset_tv)
    TextView mResetTv;

    @BindView(R.id.dia_wDetail_finishs_tv)
    TextView mFinishTv;

    @BindView(R.id.ay_wDetail_del_ll)
    LinearLayout mDelLl;

    //是否隐藏确认key
    private boolean mHideOKKey = false;

    private PopupKeyboard mPopupKeyboard;

    /**
     * Intent extra "orderId"; it is the id for detail requests and plate updates, while voiding
     * uses the bean's own id.
     */
    private String orderId;
    /**
     * Intent extra "type"; "2" hides the change-plate button and the menu, any other non-null
     * value lets loadStatus decide, and null leaves their visibility untouched.
     */
    private String stateType;
    private WorkOrderRecordAdapter workOrderRecordAdapter;
    private UITitleBar uiTitleBar;

    /**
     * Null until the first detail success and replaced on every reload; the change-plate click
     * returns early while it is null.
     */
    private ExcavatorOrderDetailBean excavatorOrderDetailBean;
    private String CCode;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_excavator_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the home component with this activity as HomeModule's view and injects it, which
        // is what sets mPresenter.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it while the soft input is shown.
        getAct().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        orderId = getIntent().getStringExtra("orderId");
        stateType = getIntent().getStringExtra("type");
        // The title and the record adapter are set up before the detail request, so the adapter
        // exists when the success callback fills it.
        init();
        initAdapter();
        mPresenter.getExcavatorLoadDetail(orderId);
        mPopupKeyboard = new PopupKeyboard(this);

        // Attaching ties the keyboard to mInputView so typed keys reach the listeners registered
        // below.
        mPopupKeyboard
                .attach(mInputView, this);
        /**
         * 是否隐藏确认key
         */
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        /**
         * 车牌号码键盘监听
         */
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(mChooseRg) {
                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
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
        /**
         * 输入监听
         */
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isAutoChange) {
                // Keeps the partial input, so a finish with carType 1 sends whatever has been
                // typed so far.
                truckCode = number;
            }

            @Override
            public void onCompleted(String number, boolean isAutoChange) {
                // On a full plate the keyboard closes and the mode is picked by length: an
                // eight-character plate sets carType 2 and is kept in truckL, while a
                // seven-character one sets carType 1 and leaves truckL as it was.
                mPopupKeyboard.dismiss(ExcavatorDetailActivity.this);
                if (number.length() > 7) {
                    mYesRb.setChecked(true);
                    mNoRb.setChecked(false);
                    truckL = number;
                    carType = 2;
                } else {
                    mYesRb.setChecked(false);
                    mNoRb.setChecked(true);
                    carType = 1;
                }
                truckCode = number;
            }
        });
        // Switching mode re-locks the keyboard to that plate type with the text to keep and then
        // closes it.
        mChooseRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.dia_wDetail_no_rb:
                    // Only a long-mode plate longer than seven characters is cut, so an
                    // eight-character truckCode keeps its first seven; truckL is not touched, so
                    // switching back can restore the full plate from it.
                    if (carType == 2 && truckCode != null && truckCode.length() > 7) {
                        truckCode = truckCode.substring(0, 7);
                    }
                    mNoRb.setChecked(true);
                    mPopupKeyboard.getController().updateNumberLockType(truckCode, false);
                    carType = 1;
                    mPopupKeyboard.dismiss(this);
                    break;
                case R.id.dia_wDetail_yes_rb:
                    mYesRb.setChecked(true);
                    // The long mode prefers the saved truckL and uses truckCode only when truckL
                    // is empty.
                    if (!TextUtils.isEmpty(truckL)) {
                        mPopupKeyboard.getController().updateNumberLockType(truckL, true);
                    } else {
                        mPopupKeyboard.getController().updateNumberLockType(truckCode, true);
                    }
                    carType = 2;
                    mPopupKeyboard.dismiss(this);
                    break;
                default:
                    break;
            }
        });

        //重置
        RxView.clicks(mResetTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Closes the keyboard and hides the panel without sending any request;
                    // truckCode and truckL keep their values.
                    mPopupKeyboard.dismiss(this);
                    mBodyRl.setVisibility(View.GONE);
                });

        //完成
        RxView.clicks(mFinishTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    mPopupKeyboard.dismiss(this);
                    String num = "";
                    // Picks the plate by mode: 1 sends truckCode and any other value sends truckL.
                    // If the chosen one is empty, the user gets a tip and no request is made.
                    if (carType == 1) {
                        num = truckCode;
                    } else {
                        num = truckL;
                    }
                    if (!TextUtils.isEmpty(num)) {
                        // Flag 2 marks a save: on success the callback toasts, clears truckL,
                        // hides the panel and reloads the detail. The body is the string of a map
                        // holding id, projectId and carPlateNo.
                        mPresenter.getUpdateCarPlateNo(StringMapper.newMap("id", orderId)
                                .put("projectId", excavatorOrderDetailBean.getProjectId())
                                .put("carPlateNo", num).toString(), 2);
                    } else {
                        showTipDialog("请填写车牌号", 4);
                    }
                });

        //作废
        RxView.clicks(mDelLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Voiding goes through a dialog that collects an optional reason before any
                    // request.
                    showBtmDialog();
                });

        //修改车牌号
        RxView.clicks(mChangeTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Nothing happens until the detail has loaded.
                    if (excavatorOrderDetailBean == null) {
                        return;
                    }
                    // Sends the bean's current plate with flag 1; on success the callback opens
                    // the edit panel with the keyboard preloaded with that plate.
                    mPresenter.getUpdateCarPlateNo(StringMapper.newMap("id", orderId)
                            .put("projectId", excavatorOrderDetailBean.getProjectId())
                            .put("carPlateNo", excavatorOrderDetailBean.getCarPlateNo()).toString(), 1);
                });

        //车牌号大图
        RxView.clicks(mCarIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // The large image opens only when the URL is non-empty. "type" is passed as
                    // "1" (centred) to the viewer page.
                    if (!TextUtils.isEmpty(excavatorOrderDetailBean.getIdentifyPhoto())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", excavatorOrderDetailBean.getIdentifyPhoto());
                        bundle.putString("type", "1");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });

        //装车大图
        RxView.clicks(mWaIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // Same viewer as the plate photo, but with type "2"; the same pattern repeats
                    // for the car-in and site photos below.
                    if (!TextUtils.isEmpty(excavatorOrderDetailBean.getExcavatorLoadPhoto())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", excavatorOrderDetailBean.getExcavatorLoadPhoto());
                        bundle.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });

        //进场车图
        RxView.clicks(mCarInIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    if (!TextUtils.isEmpty(excavatorOrderDetailBean.getCarPhoto())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", excavatorOrderDetailBean.getCarPhoto());
                        bundle.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });

        //现场大图
        RxView.clicks(mFieldIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    if (!TextUtils.isEmpty(excavatorOrderDetailBean.getSitePhoto())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", excavatorOrderDetailBean.getSitePhoto());
                        bundle.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });
    }

    /**
     * Sets up a linear list with an adapter that starts with no data and gets 2 as its second
     * argument; rows arrive later through setNewData in the detail callback.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        workOrderRecordAdapter = new WorkOrderRecordAdapter(null, 2);
        workOrderRecordAdapter.bindToRecyclerView(mListLv);
        workOrderRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    private void init() {
        // The returned title bar is kept in uiTitleBar.
        uiTitleBar = initTitle("装车单详情");
    }

    @Override
    public void onUpdateCarPlateNoError(NetError error) {
        // Shows the server message from a failed plate update; the panel and the plate fields stay
        // as they were.
        toast(error.getMsg());
    }

    @Override
    public void onUpdateCarPlateNoSuccess(BaseResponse response, int flag) {
        // Flag 1 (the change-plate button) preloads the keyboard with the bean's plate. A plate
        // longer than seven characters gets the long mode and is also saved to truckL; a shorter
        // one gets the short mode. The panel is then shown with the keyboard closed.
        if (flag == 1) {
            if (excavatorOrderDetailBean.getCarPlateNo() != null && excavatorOrderDetailBean.getCarPlateNo().length() > 7) {
                truckL = excavatorOrderDetailBean.getCarPlateNo();
                mPopupKeyboard.getController().updateNumberLockType(excavatorOrderDetailBean.getCarPlateNo(), true);
            } else {
                mPopupKeyboard.getController().updateNumberLockType(excavatorOrderDetailBean.getCarPlateNo(), false);
            }
            mPopupKeyboard.dismiss(this);
            mBodyRl.setVisibility(View.VISIBLE);
        } else {
            // Any other flag (2 from finish or from the plate event) confirms the save, clears
            // truckL so the next edit starts from the server value, hides the panel and fetches
            // the detail again.
            toast("修改成功！");
            truckL = "";
            mBodyRl.setVisibility(View.GONE);
            mPresenter.getExcavatorLoadDetail(orderId);
        }
    }

    @Override
    public void onDisuseLoadOrderError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onDisuseLoadOrderSuccess(BaseResponse response) {
        // Closes the screen once the order has been voided.
        finish();
    }

    @Override
    public void onExcavatorLoadDetailError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onExcavatorLoadDetailSuccess(BaseResponse<ExcavatorOrderDetailBean> response) {
        // The bean is replaced even when the data is null; in that case nothing on screen is
        // redrawn.
        excavatorOrderDetailBean = response.getData();
        if (excavatorOrderDetailBean != null) {
            mCodeTv.setText(excavatorOrderDetailBean.getExcavatorCode());
            mCountTv.setText("第" + excavatorOrderDetailBean.getVehicleSeq() + "车");
            mCountTv.setVisibility(View.GONE);
            mNumTv.setText(excavatorOrderDetailBean.getLoadOrderNo());
            // Type "2" hides both controls; for any other type, the change button shows and the
            // menu shows only when loadStatus is 10.
            if (stateType != null) {
                if (stateType.equals("2")) {
                    mChangeTv.setVisibility(View.GONE);
                    mMenuLl.setVisibility(View.GONE);
                } else {
                    if (excavatorOrderDetailBean.getLoadStatus() == 10) {
                        mChangeTv.setVisibility(View.VISIBLE);
                        mMenuLl.setVisibility(View.VISIBLE);
                    } else {
                        mChangeTv.setVisibility(View.VISIBLE);
                        mMenuLl.setVisibility(View.GONE);
                    }
                }
            }
            // Each of the three handled loadStatus values picks a badge background and a text
            // colour, and the text comes from loadStatusDesc; any other status leaves the badge as
            // it was.
            switch (excavatorOrderDetailBean.getLoadStatus()) {
                case 10:
                    mStateTv.setBackgroundResource(R.drawable.work_out_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_90ff));
                    mStateTv.setText(excavatorOrderDetailBean.getLoadStatusDesc());
                    break;
                case 15:
                    mStateTv.setBackgroundResource(R.drawable.work_update_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_8753));
                    mStateTv.setText(excavatorOrderDetailBean.getLoadStatusDesc());
                    break;
                case 20:
                    mStateTv.setBackgroundResource(R.drawable.work_cancel_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_7b82));
                    mStateTv.setText(excavatorOrderDetailBean.getLoadStatusDesc());
                    break;
            }
            mTimeTv.setText(excavatorOrderDetailBean.getLoadDate());
            mProjectTv.setText(excavatorOrderDetailBean.getProjectName());
            mZaTv.setText(excavatorOrderDetailBean.getCarPlateNo());

            if (!TextUtils.isEmpty(excavatorOrderDetailBean.getExcavatorLoadPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.wuzaungchedan)
                        .error(R.mipmap.wuzaungchedan);
                // The same image serves as placeholder and as error fallback, so a failed load
                // still shows it.
                GlideArms.with(this)
                        .load(excavatorOrderDetailBean.getExcavatorLoadPhoto())
                        .apply(options)
                        .into(mWaIv);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.wuzaungchedan)
                        .error(R.mipmap.wuzaungchedan);
                GlideArms.with(this)
                        .load(excavatorOrderDetailBean.getExcavatorLoadPhoto())
                        .apply(options)
                        .into(mWaIv);
            }
            mWaTv.setText("装车司机：" + excavatorOrderDetailBean.getDriverName());
            mWaTimeTv.setText(excavatorOrderDetailBean.getLoadTime());
            mReleaseTv.setText("签卡员：" + excavatorOrderDetailBean.getPassUserName());
            mOutTimeTv.setText(excavatorOrderDetailBean.getPassTime());

            //无照片占位图
            if (TextUtils.isEmpty(excavatorOrderDetailBean.getCarPhoto())
                    && TextUtils.isEmpty(excavatorOrderDetailBean.getSitePhoto())
                    && TextUtils.isEmpty(excavatorOrderDetailBean.getIdentifyPhoto())) {
                mNUllIv.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.wutupian_icon)
                        .error(R.mipmap.wutupian_icon);
                GlideArms.with(this)
                        .load(excavatorOrderDetailBean.getCarPhoto())
                        .apply(options)
                        .into(mNUllIv);
            } else {
                mNUllIv.setVisibility(View.GONE);
            }

            // Each photo view loads only when its URL is non-empty; otherwise the view keeps what
            // it showed before, including an image from an earlier load.
            if (!TextUtils.isEmpty(excavatorOrderDetailBean.getIdentifyPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this)
                        .load(excavatorOrderDetailBean.getIdentifyPhoto())
                        .apply(options)
                        .into(mCarIv);
            }
            if (!TextUtils.isEmpty(excavatorOrderDetailBean.getCarPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this)
                        .load(excavatorOrderDetailBean.getCarPhoto())
                        .apply(options)
                        .into(mCarInIv);
            }
            if (!TextUtils.isEmpty(excavatorOrderDetailBean.getSitePhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this)
                        .load(excavatorOrderDetailBean.getSitePhoto())
                        .apply(options)
                        .into(mFieldIv);
            }

            // The record section shows only with at least one entry; a null or empty list hides it
            // without clearing the adapter.
            if (excavatorOrderDetailBean.getRecordList() != null && excavatorOrderDetailBean.getRecordList().size() > 0) {
                mRecordLl.setVisibility(View.VISIBLE);
                workOrderRecordAdapter.setNewData(excavatorOrderDetailBean.getRecordList());
            } else {
                mRecordLl.setVisibility(View.GONE);
            }
            // Seeds truckCode with the server plate, so a finish with carType 1 and no typing
            // sends that plate back; an empty plate leaves the previous truckCode.
            if (!TextUtils.isEmpty(excavatorOrderDetailBean.getCarPlateNo())) {
                truckCode = excavatorOrderDetailBean.getCarPlateNo();
            }

        }
    }

    /**
     * Full-width dialog at the bottom of the screen, sized to its content, with an optional reason
     * field. Submit sends the void request with the bean's id and the reason text and closes at
     * once; the result arrives later in onDisuseLoadOrderSuccess or onDisuseLoadOrderError.
     */
    private void showBtmDialog() {
        Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View dialogView = LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度填满
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        //设置高度为包裹内容
        params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView mTitleTv = dialog.findViewById(R.id.ay_update_title_tv);
        EditText mContentEt = dialog.findViewById(R.id.ay_update_content_et);

        mTitleTv.setText("装车单作废");
        mContentEt.setHint("作废理由（选填）");

        View mCloseIv = dialog.findViewById(R.id.ay_update_close_iv);
        mCloseIv.setOnClickListener(view -> {
            // Closing cancels the dialog without sending any request.
            dialog.cancel();
        });
        View mSubmitTv = dialog.findViewById(R.id.ay_update_submit_tv);
        mSubmitTv.setOnClickListener(v -> {
            mPresenter.getDisuseLoadOrder(StringMapper.newMap("id", excavatorOrderDetailBean.getId())
                    .put("updateCause", AppStrUtil.getString(mContentEt)).toString());
            dialog.cancel();
        });
        dialog.show();
    }

    @Subscribe()
    public void onEventCarNum(EventCarNum eventCarNum) {
        if (eventCarNum != null) {
            CCode = eventCarNum.getCarCode();
            mPresenter.getUpdateCarPlateNo(StringMapper.newMap("id", orderId)
                    .put("projectId", excavatorOrderDetailBean.getProjectId())
                    .put("carPlateNo", eventCarNum.getCarCode()).toString(), 2);
        }
    }
}
