/*
 * Shows one work order's details, lets the pass user edit, void or reprint it, and prints its
 * labels on a connected CPCL printer. With the intent extra type "1" it first loads the order
 * titles for a plate and opens the first one; otherwise refreshData loads the order named by the
 * projectId extra on every resume. Each detail response replaces orderDetailBean, which the click
 * handlers, the void dialog and the print code all read. A print run resets unite, and printState
 * checks the printer before asking the server to record a reprint. onRePrintSuccess then stores
 * the returned count and calls setPrinting, which checks the printer again and sends one label per
 * copy.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.DateUtil;
import com.hjq.toast.Toaster;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.OrderDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderTitleBean;
import com.daldevel.zhongZhu.mvp.model.event.EventBtConnect;
import com.daldevel.zhongZhu.mvp.model.event.EventOrderDetail;
import com.daldevel.zhongZhu.mvp.model.event.EventScreen;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemWorkListTitleAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.WorkOrderRecordAdapter;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.weight.ItemCarMenu;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.posprinter.CPCLPrinter;
import net.posprinter.label.LabelAuthentication;

import org.greenrobot.eventbus.Subscribe;

/**
 * 工单详情
 * type=1：按车牌查询工单列表，可切换车牌
 * type=0：按 projectId 直接加载工单详情
 */
public class WorkOrderDetailActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {
    /**
     * Plate picker row; it is hidden when the type extra is not "1" and when the plate list has
     * fewer than two entries.
     */
    @BindView(R.id.ay_work_car_ll)
    LinearLayout mCarLl;
    @BindView(R.id.ay_work_car_tv)
    TextView mCarTv;
    /**
     * Drop-down arrow beside the plate, shown and hidden together with mCarLl.
     */
    @BindView(R.id.ay_work_down_iv)
    ImageView mDownIv;
    @BindView(R.id.ay_work_num_tv)
    TextView mNumTv;
    @BindView(R.id.ay_work_time_tv)
    TextView mTimeTv;
    @BindView(R.id.ay_work_project_tv)
    TextView mProjectTv;
    @BindView(R.id.ay_work_za_tv)
    TextView mZaTv;
    @BindView(R.id.ay_work_tu_tv)
    TextView mTuTv;
    @BindView(R.id.ay_work_fang_tv)
    TextView mFangTv;
    @BindView(R.id.ay_work_area_tv)
    TextView mAreaTv;
    @BindView(R.id.ay_work_price_tv)
    TextView mPriceTv;
    @BindView(R.id.ay_work_count_tv)
    TextView mCountTv;
    @BindView(R.id.ay_work_team_tv)
    TextView mTeamTv;
    @BindView(R.id.ay_work_driver_tv)
    TextView mDriverTv;
    @BindView(R.id.ay_work_remake_tv)
    TextView mRemakeTv;
    @BindView(R.id.ay_work_outTime_tv)
    TextView mOutTimeTv;
    @BindView(R.id.ay_work_waTime_tv)
    TextView mWaTimeTv;
    @BindView(R.id.ay_work_wa_tv)
    TextView mWaTv;
    @BindView(R.id.ay_work_address_tv)
    TextView mAddressTv;
    @BindView(R.id.ay_work_aDetail_tv)
    TextView mADetailTv;
    @BindView(R.id.ay_work_release_tv)
    TextView mReleaseTv;
    @BindView(R.id.ay_work_reason_tv)
    TextView mReasonTv;
    @BindView(R.id.ay_work_print_tv)
    TextView mPrintTv;
    @BindView(R.id.ay_work_aDetail_ll)
    LinearLayout mADetailLl;
    /**
     * Edit action; the tap handler blocks it while the order is under review.
     */
    @BindView(R.id.ay_work_update_ll)
    LinearLayout mUpdateLl;
    /**
     * Holds the edit, void and print actions; onOrderDetailSuccess shows it only to the pass user
     * on an order in status 10.
     */
    @BindView(R.id.ay_work_menu_ll)
    LinearLayout mMenuLl;
    /**
     * Void action; opens the bottom dialog that asks for an optional reason.
     */
    @BindView(R.id.ay_work_del_ll)
    LinearLayout mDelLl;
    /**
     * Print action; despite its id, its handler starts the reprint flow.
     */
    @BindView(R.id.ay_work_reset_ll)
    LinearLayout mResetLl;
    @BindView(R.id.ay_work_wa_iv)
    QMUIRadiusImageView mWaIv;
    @BindView(R.id.ay_work_carIn_iv)
    QMUIRadiusImageView mCarInIv;
    @BindView(R.id.ay_work_car_iv)
    QMUIRadiusImageView mCarIv;
    @BindView(R.id.ay_work_field_iv)
    QMUIRadiusImageView mFieldIv;
    @BindView(R.id.ay_work_code_tv)
    TextView mCodeTv;
    @BindView(R.id.ay_work_state_tv)
    TextView mStateTv;
    @BindView(R.id.ay_work_type_tv)
    TextView mTypeTv;
    /**
     * Section for the order's record list; hidden when the detail has no records.
     */
    @BindView(R.id.ay_work_record_ll)
    LinearLayout mRecordLl;
    @BindView(R.id.ay_work_couplet_tv)
    TextView mCoupletTv;
    @BindView(R.id.ay_work_list_lv)
    RecyclerView mListLv;
    /**
     * Single "no photos" image, shown only when the car, site and identify photos are all empty.
     */
    @BindView(R.id.ay_work_null_iv)
    QMUIRadiusImageView mNUllIv;
    /**
     * Index of the selected entry in workOrderTitleList, passed to the picker adapter to mark it;
     * it starts at 0 because the first entry is loaded first.
     */
    private int pos = 0;

    /**
     * Adapter for the record list, created in initAdapter and filled by onOrderDetailSuccess.
     */
    private WorkOrderRecordAdapter workOrderRecordAdapter;
    /**
     * Current order; null until the first detail response, and overwritten by every later one,
     * even when the response carries no data.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Plate entries from the type "1" flow; each holds a display title and an orderId.
     */
    private List<WorkOrderTitleBean> workOrderTitleList;
    /**
     * Order id of the last detail request, reused by onEventOrderDetail to reload the same order.
     */
    private String id;

    // 打印排版坐标
    private int squareY = 140;
    /**
     * First 12 characters of the company name on the label; companyEnd holds the rest, or "" when
     * the name fits on one line.
     */
    private String companyIndex;
    private String companyEnd;
    /**
     * y of the second company line; companyBtmY is the y of the work order number row below it.
     */
    private int companyY;
    private int companyBtmY;
    /**
     * Set in initData and cleared by setPrint, so setPrint opens the device selection page at most
     * once per initData.
     */
    private boolean isFirst = false;

    //打印的内容
    private CPCLPrinter printer;
    /**
     * Reprint count returned by the server, printed on every copy as "(第N次打印)".
     */
    private int printCount;
    private String passTime;
    private String printTime;
    /**
     * Print mode from the "printer" intent extra. "1" prints as soon as the detail loads and uses
     * the current time as the pass time; the code sets it back to "3" once that is handled.
     */
    private String print;
    /**
     * Copy counter; it is reset to 0 before a print run and incremented per label, so the labels
     * read 第1联, 第2联 and so on.
     */
    private int unite;
    /**
     * Set to "20" only when a status check reports that the printer is busy.
     */
    private String printStates;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger home component with a HomeModule bound to this view, which injects
        // mPresenter for all the requests below.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_order;
    }

    /**
     * Reads the launch extras, starts the plate list request in type "1" mode, builds the title
     * bar and record list, and wires each click with a throttle and lifecycle binding so taps stop
     * after the activity is destroyed.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        isFirst = true;
        // In type "1" mode pid goes to the list request as a filter; in type "0" mode refreshData
        // reads the same extra as the order id.
        String pid = getIntent().getStringExtra("projectId");
        print = getIntent().getStringExtra("printer");
        String type = getIntent().getStringExtra("type");
        if (type != null && type.equals("1")) {
            String groupId = getIntent().getStringExtra("groupId");
            String carPlateNo = getIntent().getStringExtra("carPlateNo");
            // The startTime extra is held in driver and passed in the third position of the list
            // request.
            String driver = getIntent().getStringExtra("startTime");
            String endTime = getIntent().getStringExtra("endTime");
            String statistics = getIntent().getStringExtra("statistics");
            String natureMonth = getIntent().getStringExtra("natureMonth");

            // The reply arrives in onWorkOrderTitleListSuccess, which opens the first entry's
            // detail.
            mPresenter.getWorkOrderList(groupId,carPlateNo,driver,endTime,pid,statistics,natureMonth);
        } else {
            //不能选择车牌号
            mCarLl.setVisibility(View.GONE);
            // In any other mode only one order is shown, and onResume loads it through
            // refreshData.
            mDownIv.setVisibility(View.GONE);
        }
        init();
        // onOrderDetailSuccess writes into the record adapter, so the adapter must be created here
        // before any detail reply is handled.
        initAdapter();

        //修改
        RxView.clicks(mUpdateLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // The menu shows by default, so a tap does nothing until the detail has loaded.
                    if (orderDetailBean == null) {
                        return;
                    }
                    // Orders in status 20 or 30, shown as "修改审核中" and "作废审核中", cannot be edited.
                    if (orderDetailBean.getOrderStatus() == 20 || orderDetailBean.getOrderStatus() == 30) {
                        showTipDialog("审核中不能修改！", 4);
                    } else {
                        // Hands the whole current order to the update page as a JSON string under
                        // the key "project"; the page reloads in onResume when the user returns.
                        arouterGoPage("/sign/update", "project", GsonUtil.Bean2Str(orderDetailBean));
                    }

                });
        //查看大图
        RxView.clicks(mCarIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Each image tap opens the full view only when its URL is non-empty. This one
                    // sends viewer type "1", while the other three photos send "2".
                    if (!TextUtils.isEmpty(orderDetailBean.getIdentifyPhoto())) {
                        Bundle b = new Bundle();
                        b.putString("imgUrl", orderDetailBean.getIdentifyPhoto());
                        b.putString("type", "1");
                        arouterGoPage("/image/simpleActivity", b);
                    }
                });
        //查看大图
        RxView.clicks(mWaIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (!TextUtils.isEmpty(orderDetailBean.getExcavatorLoadPhoto())) {
                        Bundle b = new Bundle();
                        b.putString("imgUrl", orderDetailBean.getExcavatorLoadPhoto());
                        b.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", b);
                    }
                });
        //查看大图
        RxView.clicks(mCarInIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (!TextUtils.isEmpty(orderDetailBean.getCarPhoto())) {
                        Bundle b = new Bundle();
                        b.putString("imgUrl", orderDetailBean.getCarPhoto());
                        b.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", b);
                    }
                });
        //查看大图
        RxView.clicks(mFieldIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    if (!TextUtils.isEmpty(orderDetailBean.getSitePhoto())) {
                        Bundle b = new Bundle();
                        b.putString("imgUrl", orderDetailBean.getSitePhoto());
                        b.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", b);
                    }
                });

        //删除工单
        RxView.clicks(mDelLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // The dialog itself sends the void request; nothing is sent on tap.
                    showBtmDialog();
                });

        //打印
        RxView.clicks(mResetLl)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Only the account that passed the order may reprint it; others get a toast.
                    if (orderDetailBean.getPassUserId().equals(AppUserPreferenceUtil.getAccountId())) {
                        //放行人是自己才能打印
                        if (null == MainActivity.getIDeviceConnection()) {
                            //先连机器
                            arouterGoPage("/bluetooth/selectActivity");
                        } else {
                            // Copy numbering restarts at 1 for this run.
                            unite = 0;
                            //如果连着机器了，先检测打印机状态
                            printState();

                        }
                    } else {
                        Toaster.show("放行不是本人无法打印");
                    }
                });

        //切换车牌
        RxView.clicks(mCarLl)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // The picker opens only when there is more than one plate to choose from.
                    if (workOrderTitleList.size() > 1) {
                        showBtmCarDialog();
                    }
                });
    }


    /**
     * Creates a CPCLPrinter on the shared connection and stores it in printer, which setPrinting
     * later reuses. It then asks for the printer status. Only status "0" continues, by showing a
     * progress dialog and asking the server to record a reprint. Each other listed status shows
     * its toast and stops the run.
     */
    private void printState() {

        //状态查询指令
        printer = new CPCLPrinter(MainActivity.getIDeviceConnection());

        printer.printerStatus(status -> {
            // String.valueOf turns the reported status into text, so both the numeric and the
            // letter cases compare as strings.
            switch (String.valueOf(status)) {
                case "20"://打印中
                    printStates = "20";
                    Toaster.show("打印中");
                    break;
                case "0"://打印机状态正常
                    showProgressDialog("请稍等....");
                    //请求补打接口
                    mPresenter.getRePrint(StringMapper.newMap("id", orderDetailBean.getId()).put("isPrintFlag", 1).toString());
                    break;
                case "1"://前盖开
                    Toaster.show("前盖开");
                    break;
                //缺纸
                case "4":
                    Toaster.show("缺纸");
                    break;
                //无色带
                case "8":
                    Toaster.show("无色带");
                    break;
                //暂停
                case "10":
                    Toaster.show("暂停");
                    break;
                //读取超时或数据异常
                case "-1":
                    Toaster.show("读取超时或数据异常");
                    break;
                //其他错误
                case "80":
                    Toaster.show("其他错误");
                    break;
                //缺纸且前盖开
                case "5":
                    Toaster.show("缺纸且前盖开");
                    break;
                //无色带且前盖开
                case "9":
                    Toaster.show("无色带且前盖开");
                    break;
                //无色带且缺纸
                case "C":
                    Toaster.show("无色带、缺纸");
                    break;
                //无色带缺纸前盖开
                case "D":
                    Toaster.show("无色带、缺纸且前盖开");
                    break;
                //卡纸
                case "2":
                    Toaster.show("卡纸");
                    break;
                //卡纸且前盖开
                case "3":
                    Toaster.show("卡纸且前盖开");
                    break;
                //无色带,卡纸
                case "A":
                    Toaster.show("无色带且卡纸");
                    break;
                //无色带卡纸且前盖开
                case "B":
                    Toaster.show("无色带、卡纸且前盖开");
                    break;
                // Unlisted statuses end the run with no message.
                default:
                    break;
            }
        });
    }

    /**
     * Sets the page title and an icon-only back action that behaves like the system back button.
     */
    public void init() {
        initTitle(getString(R.string.work_detail_title))
                .addLeftAction(new UITitleBar.Action() {
                    @Override
                    public int getDrawable() {
                        return R.mipmap.black_back;
                    }

                    @Override
                    public String getText() {
                        return null;
                    }

                    @Override
                    public void performAction(View view) {
                        onBackPressed();
                    }
                });
    }

    /**
     * Opens an ItemCarMenu popup attached below the plate row, with no drag, no shadow and
     * dismissal on outside touches; every lifecycle callback is left empty.
     */
    private void showGoodPop() {
        new XPopup.Builder(getAct())
                .autoDismiss(true)
                .enableDrag(false)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .popupPosition(PopupPosition.Bottom)
                .popupType(PopupType.AttachView)
                .atView(mCarLl)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void beforeShow() {
                    }

                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onDismissDone() {

                    }
                })
                .asCustom(new ItemCarMenu(getAct()))
                .show();
    }

    /**
     * Prints at once when a printer connection exists. Otherwise it routes to device selection,
     * but only on the first call after initData, because it clears isFirst.
     */
    private void setPrint() {
        if (null != MainActivity.getIDeviceConnection()) {
            //如果已连接打印机就直接打印，否则先去连接
            setPrinting();
        } else {
            if (isFirst) {
                isFirst = false;
                arouterGoPage("/bluetooth/selectActivity");
            }
        }
    }


    /**
     * Lays out and sends the labels. It works out the x of the square-number text and the company
     * lines, picks the pass and print times, drops the print mode to "3", and checks the printer
     * status again. On "0" it builds one label per copy. It needs printer to have been set by
     * printState.
     */
    private void setPrinting() {
        // squareY is used as the x of the "(square number)" text after the plate, so longer plates
        // push it right. For example, an 8-character plate puts it at 460 and a 7-character plate
        // at 440.
        if (orderDetailBean.getCarPlateNo() != null && orderDetailBean.getCarPlateNo().length() > 7) {
            squareY = 460;
        } else {
            squareY = 440;
        }
        // Company names longer than 12 characters are split over two lines. A 15-character name
        // prints its first 12 characters at y 200 and its last 3 at y 230, with the order number
        // row at 260. A shorter name stays on one line and the order number row sits at 250.
        if (AppUserPreferenceUtil.getKeyCompany().length() > 12) {
            // 单位名称过长时分两行打印
            companyY = 230;
            companyBtmY = 260;
            companyIndex = AppUserPreferenceUtil.getKeyCompany().substring(0, 12);
            companyEnd = AppUserPreferenceUtil.getKeyCompany().substring(12);
        } else {
            companyY = 240;
            companyBtmY = 250;
            companyIndex = AppUserPreferenceUtil.getKeyCompany();
            companyEnd = "";
        }
        // In mode "1" the label is printed right after the pass, so the current time stands in as
        // the pass time; a reprint shows the stored pass time.
        if (print.equals("1")) {
            passTime = DateUtil.getNowTime();
        } else {
            passTime = orderDetailBean.getPassTime();
        }
        printTime = DateUtil.getNowTime();
        // Dropping the mode here keeps later detail reloads from starting another automatic print.
        print = "3";
        // 按打印联数 printNumber 逐联打印
        printer.printerStatus(status -> {
            switch (String.valueOf(status)) {
                case "0":
                    // One label per copy in printNumber. For example, printNumber 3 gives three
                    // labels marked 第1联 to 第3联, all carrying the same printCount.
                    for (int i = 0; i < Integer.valueOf(orderDetailBean.getPrintNumber()); i++) {
                        unite++;
                        mResetLl.setFocusable(true);
                        mResetLl.setFocusableInTouchMode(true);
                        // Each pass builds a full label page, with centered project name, QR code
                        // of the work order number and left-aligned fields, and sends it with
                        // addPrint.
                        printer.initializePrinter(700, 1)
                                .addAlign("CENTER")
                                .addText(0, 100, "TEXT", "7", orderDetailBean.getProjectName())
                                .addAlign("LEFT")
                                .addQRCode(30, 150, 2, 4, "http://h5.app.example/?id=" + orderDetailBean.getWorkOrderNo())
                                .addText(170, 150, "TEXT", "7", "车牌：").setMag(2, 2).addText(240, 140, "TEXT", "24", orderDetailBean.getCarPlateNo()).setMag(1, 1).addText(squareY, 150, "TEXT", "7", "(" + orderDetailBean.getSquareNumberName() + ")")
                                .addText(170, 200, "TEXT", "7", "土方单位：").addText(290, 200, "TEXT", "7", companyIndex).addText(290, companyY, "TEXT", "7", companyEnd).addText(170, companyBtmY, "TEXT", "7", "工单编号：").addText(290, companyBtmY, "TEXT", "7", orderDetailBean.getWorkOrderNo())
                                .addText(30, 300, "TEXT", "7", "渣土类型：").addText(150, 300, "TEXT", "7", orderDetailBean.getMuckTypeName())
                                .addText(30, 350, "TEXT", "7", "倒土方式：").addText(150, 350, "TEXT", "7", orderDetailBean.getSoilDumTypeName())
                                .addText(30, 400, "TEXT", "7", "车队：").addText(100, 400, "TEXT", "7", orderDetailBean.getFleetName())
                                .addText(30, 450, "TEXT", "7", "驾驶员：").addText(130, 450, "TEXT", "7", orderDetailBean.getDriverName())
                                .addText(30, 500, "TEXT", "7", "价格：").addText(100, 500, "TEXT", "7", orderDetailBean.getPrice() + "元")
                                .addText(30, 550, "TEXT", "7", "放行人员：").addText(150, 550, "TEXT", "7", orderDetailBean.getPassUserName())
                                .addText(30, 600, "TEXT", "7", "放行时间：").addText(150, 600, "TEXT", "7", passTime)
                                .addText(30, 650, "TEXT", "7", "打印时间：").addText(150, 650, "TEXT", "7", printTime + "(第" + printCount + "次打印)")
                                .addText(30, 690, "TEXT", "7", "第" + unite + "联(电子联单)")

                                .addPrint();
                    }
                    break;
                //暂停
                case "10":
                    Toaster.show("暂停");
                    break;
                //无色带
                case "8":
                    Toaster.show("无色带");
                    break;
                //缺纸
                case "4":
                    Toaster.show("缺纸");
                    break;
                //卡纸
                case "2":
                    Toaster.show("卡纸");
                    break;
                //前盖开
                case "1":
                    Toaster.show("前盖开");
                    break;
                //卡纸且前盖开
                case "3":
                    Toaster.show("卡纸且前盖开");
                    break;
                //缺纸且前盖开
                case "5":
                    Toaster.show("缺纸且前盖开");
                    break;
                //无色带且前盖开
                case "9":
                    Toaster.show("无色带且前盖开");
                    break;
                //无色带且卡纸
                case "A":
                    Toaster.show("无色带且卡纸");
                    break;
                //无色带，卡纸且前盖开
                case "B":
                    Toaster.show("无色带、卡纸且前盖开");
                    break;
                //无色带且缺纸
                case "C":
                    Toaster.show("无色带、缺纸");
                    break;
                //无色带缺纸前盖开
                case "D":
                    Toaster.show("无色带、缺纸且前盖开");
                    break;
                //读取超时或数据异常
                case "-1":
                    Toaster.show("读取超时或数据异常");
                    break;
                //其他错误
                case "80":
                    Toaster.show("其他错误");
                    break;
                // As in printState, an unlisted status prints nothing and shows nothing.
                default:
                    break;
            }

        });
    }

    @Override
    protected void onResume() {
        // onResume also runs after returning from the update, image and device selection pages, so
        // connection handling and the reload happen on each return.
        super.onResume();
        // Certifies the label connection on every resume when a connection exists and a Bluetooth
        // MAC is saved; with no connection but a saved MAC, a reconnect is started.
        if (null != MainActivity.getIDeviceConnection() && !AppUserPreferenceUtil.getKeyBtMac().equals("")) {
            LabelAuthentication.cert(MainActivity.getIDeviceConnection());
        } else if (null == MainActivity.getIDeviceConnection() && !AppUserPreferenceUtil.getKeyBtMac().equals("")) {
            MainActivity.connectBt(AppUserPreferenceUtil.getKeyBtMac(), 2);
        }
        // Reloads the detail on every resume in type "0" mode, so edits made elsewhere show up
        // when the user comes back.
        refreshData();
    }

    @Override
    public void onDriverRefreshStatusError(NetError e) {
        showTipDialog(e.getMsg(), 3);
    }

    @Override
    public void onWorkOrderTitleListSuccess(BaseResponse<List<WorkOrderTitleBean>> data) {
        if (data.getData() != null && data.getData().size() > 0) {
            workOrderTitleList = data.getData();
            id = data.getData().get(0).orderId;
            mCarTv.setText(workOrderTitleList.get(0).title);
            mPresenter.getOrderDetail(id);

            if (data.getData().size() > 1) {
                mDownIv.setVisibility(View.VISIBLE);
                mCarLl.setVisibility(View.VISIBLE);
            } else {
                mDownIv.setVisibility(View.GONE);
                mCarLl.setVisibility(View.GONE);
            }
        } else {
            mCarLl.setVisibility(View.GONE);
            mDownIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDriverRefreshStatusSuccess(BaseResponse data) {
        unite = 0;
        printState();
    }

    @Override
    public void onDriverUnableOrderError(NetError e) {
        showTipDialog(e.getMsg(), 3);
    }

    @Override
    public void onDriverUnableOrderSuccess(BaseResponse data) {
        showTipDialog(data.getMsg(), 3);
    }

    @Override
    public void onRePrintError(NetError e) {
        // Closes the progress dialog opened by printState before showing the error.
        closeProgressDialog();
        showTipDialog(e.getMsg(), 3);
    }

    @Override
    public void onRePrintSuccess(BaseResponse data) {
        closeProgressDialog();
        printCount = Integer.valueOf(String.valueOf(data.getData()).substring(0, String.valueOf(data.getData()).indexOf(".")));
        setPrinting();
    }

    @Override
    public void onDeleteWorkOrderError(NetError e) {
        showTipDialog(e.getMsg(), 3);
    }

    /**
     * Posts an EventScreen of type 4 so other screens can react to the void, then closes this
     * page.
     */
    @Override
    public void onDeleteWorkOrderSuccess(BaseResponse data) {
        //工单作废后发送通知
        EventScreen eventScreen = new EventScreen();
        eventScreen.setType(4);
        EventBusManager.getInstance().post(eventScreen);
        finish();
    }

    /**
     * The page has no paging, so this does nothing.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    public void onOrderDetailError(NetError e) {
        showTipDialog(e.getMsg(), 3);
    }

    @Override
    public void onOrderDetailSuccess(BaseResponse<OrderDetailBean> data) {
        orderDetailBean = data.getData();
        if (orderDetailBean != null) {
            if (!TextUtils.isEmpty(orderDetailBean.getCarPlateNo())) {
                mCodeTv.setText(orderDetailBean.getCarPlateNo());
            }
            // A statusFlag of 1 hides the action menu whatever the other fields say.
            if (orderDetailBean.getStatusFlag() == 1) {
                mMenuLl.setVisibility(View.GONE);
            } else {
                // Otherwise the menu appears only when the pass user id matches the logged-in
                // account and the order status is 10; a null pass user id hides it.
                if (orderDetailBean.getPassUserId() != null) {
                    if (orderDetailBean.getPassUserId().equals(AppUserPreferenceUtil.getAccountId())) {
                        if (orderDetailBean.getOrderStatus() == 10) {
                            mMenuLl.setVisibility(View.VISIBLE);
                        } else {
                            mMenuLl.setVisibility(View.GONE);
                        }
                    } else {
                        mMenuLl.setVisibility(View.GONE);
                    }
                } else {
                    mMenuLl.setVisibility(View.GONE);
                }
            }

            // Statuses 10, 20, 30 and 40 each set a badge style and text; any other status leaves
            // the badge as it was.
            switch (orderDetailBean.getOrderStatus()) {
                case 10:
                    mStateTv.setBackgroundResource(R.drawable.work_out_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_90ff));
                    mStateTv.setText("已出场");
                    break;
                case 20:
                    mStateTv.setBackgroundResource(R.drawable.work_update_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_8753));
                    mStateTv.setText("修改审核中");
                    break;
                case 30:
                    mStateTv.setBackgroundResource(R.drawable.work_update_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_8753));
                    mStateTv.setText("作废审核中");
                    break;
                case 40:
                    mStateTv.setBackgroundResource(R.drawable.work_cancel_check);
                    mStateTv.setTextColor(getResources().getColor(R.color.app_7b82));
                    mStateTv.setText("作废");
                    break;
            }
            // Car type 1 or 2 sets the type label; other values leave it unchanged.
            switch (orderDetailBean.getCarType()) {
                case 1:
                    mTypeTv.setText("油");
                    break;
                case 2:
                    mTypeTv.setText("电");
                    break;
            }
            mCountTv.setText("第" + orderDetailBean.getVehicleSeq() + "车");

            if (!TextUtils.isEmpty(orderDetailBean.getWorkOrderNo())) {
                mNumTv.setText(orderDetailBean.getWorkOrderNo());
            } else {
                mNumTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getCreateTime())) {
                mTimeTv.setText(orderDetailBean.getCreateTime());
            } else {
                mTimeTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getProjectName())) {
                mProjectTv.setText(orderDetailBean.getProjectName());
            } else {
                mProjectTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getMuckTypeName())) {
                mZaTv.setText(orderDetailBean.getMuckTypeName());
            } else {
                mZaTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getSoilDumTypeName())) {
                mTuTv.setText(orderDetailBean.getSoilDumTypeName());
            } else {
                mTuTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getSquareNumberName())) {
                mFangTv.setText(orderDetailBean.getSquareNumberName());
            } else {
                mFangTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getAreaName())) {
                mAreaTv.setText(orderDetailBean.getAreaName());
            } else {
                mAreaTv.setText("-");
            }
            mPriceTv.setText(orderDetailBean.getPrice() + "元/车");
            if (!TextUtils.isEmpty(orderDetailBean.getFleetName())) {
                mTeamTv.setText(orderDetailBean.getFleetName());
            } else {
                mTeamTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getDriverName())) {
                mDriverTv.setText(orderDetailBean.getDriverName());
            } else {
                mDriverTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getRemarks())) {
                mRemakeTv.setText(orderDetailBean.getRemarks());
            } else {
                mRemakeTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getPassTime())) {
                mOutTimeTv.setText(orderDetailBean.getPassTime());
            } else {
                mOutTimeTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getLoadDriverName())) {
                mWaTv.setText("装车司机:" + orderDetailBean.getLoadDriverName());
            } else {
                mWaTv.setText("装车司机:" + "-");
            }
            // Load time has no "-" fallback, so the view keeps its previous text when the value is
            // empty.
            if (!TextUtils.isEmpty(orderDetailBean.getLoadTime())) {
                mWaTimeTv.setText(orderDetailBean.getLoadTime());
            }
            if (!TextUtils.isEmpty(orderDetailBean.getPassUserName())) {
                mReleaseTv.setText("签卡人员：" + orderDetailBean.getPassUserName());
            } else {
                mReleaseTv.setText("签卡人员：" + "-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getExcReason())) {
                mReasonTv.setText(orderDetailBean.getExcReason());
            } else {
                mReasonTv.setText("-");
            }
            mPrintTv.setText("打印次数：" + orderDetailBean.getPrintCount());
            // Only copy counts 1 to 4 have a label; other values leave the text unchanged.
            switch (orderDetailBean.getPrintNumber()) {
                case 1:
                    mCoupletTv.setText("打印联数：一联");
                    break;
                case 2:
                    mCoupletTv.setText("打印联数：二联");
                    break;
                case 3:
                    mCoupletTv.setText("打印联数：三联");
                    break;
                case 4:
                    mCoupletTv.setText("打印联数：四联");
                    break;
            }
            if (!TextUtils.isEmpty(orderDetailBean.getSoilDumTypeName())) {
                // For "自倒" the detail address row turns INVISIBLE, which keeps its space in the
                // layout; any other value shows it.
                if (orderDetailBean.getSoilDumTypeName().equals("自倒")) {
                    mADetailLl.setVisibility(View.INVISIBLE);
                } else {
                    mADetailLl.setVisibility(View.VISIBLE);
                }
                mAddressTv.setText(orderDetailBean.getSoilDumTypeName());
            } else {
                mAddressTv.setText("-");
            }
            if (!TextUtils.isEmpty(orderDetailBean.getWasteDumpWholeAddress())) {
                // The full address line is the whole address followed directly by the address
                // detail, with no separator.
                mADetailTv.setText(orderDetailBean.getWasteDumpWholeAddress() + orderDetailBean.getWasteDumpAddress());
            } else {
                mADetailTv.setText("-");
            }
            // Both branches load the same value into mWaIv, differing only in placeholder and
            // error image. With no photo, the value is empty and the view ends up showing the
            // no-load-sheet image.
            if (!TextUtils.isEmpty(orderDetailBean.getExcavatorLoadPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this).load(orderDetailBean.getExcavatorLoadPhoto()).apply(options).into(mWaIv);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.wuzaungchedan)
                        .error(R.mipmap.wuzaungchedan);
                GlideArms.with(this).load(orderDetailBean.getExcavatorLoadPhoto()).apply(options).into(mWaIv);
            }
            // When all three photos are missing, a single no-photos image stands in; each present
            // photo is loaded into its own view below.
            if (TextUtils.isEmpty(orderDetailBean.getCarPhoto()) && TextUtils.isEmpty(orderDetailBean.getSitePhoto()) && TextUtils.isEmpty(orderDetailBean.getIdentifyPhoto())) {
                mNUllIv.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.wutupian_icon)
                        .error(R.mipmap.wutupian_icon);
                GlideArms.with(this).load(orderDetailBean.getCarPhoto()).apply(options).into(mNUllIv);
            } else {
                mNUllIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailBean.getCarPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this).load(orderDetailBean.getCarPhoto()).apply(options).into(mCarInIv);
            }
            if (!TextUtils.isEmpty(orderDetailBean.getSitePhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this).load(orderDetailBean.getSitePhoto()).apply(options).into(mFieldIv);
            }
            if (!TextUtils.isEmpty(orderDetailBean.getIdentifyPhoto())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this).load(orderDetailBean.getIdentifyPhoto()).apply(options).into(mCarIv);
            }
        }


        // This block sits outside the null check above, so it checks the detail and its record
        // list itself.
        if (orderDetailBean != null && orderDetailBean.getRecordList() != null && orderDetailBean.getRecordList().size() > 0) {
            mRecordLl.setVisibility(View.VISIBLE);
            // Replaces the record adapter's data with this order's records.
            workOrderRecordAdapter.setNewData(orderDetailBean.getRecordList());
        } else {
            mRecordLl.setVisibility(View.GONE);
        }
        // In print mode "1" the detail load itself starts the print. With a connection it begins
        // the status check; without one it opens device selection and drops the mode to "3", so
        // the reload on return does not route there again.
        if (print.equals("1")) {
            if (null != MainActivity.getIDeviceConnection()) {
                //如果已连接打印机就直接打印，否则先去连接
                unite = 0;
                printState();
            } else {
                arouterGoPage("/bluetooth/selectActivity");
                print = "3";
            }
        }


    }

    /**
     * Sets up the record list with a vertical layout and an empty record adapter; taps on items do
     * nothing.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        workOrderRecordAdapter = new WorkOrderRecordAdapter(null, 1);
        workOrderRecordAdapter.bindToRecyclerView(mListLv);
        workOrderRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }

    @Override
    public void refreshData() {
        String type = getIntent().getStringExtra("type");
        if (type != null && type.equals("0")) {
            id = getIntent().getStringExtra("projectId");
            mPresenter.getOrderDetail(id);
        }
    }

    /**
     * Shows the full-width bottom dialog for voiding the order. Submitting sends the order id and
     * the optional reason as updateCause, then closes the dialog, and the reply goes to
     * onDeleteWorkOrderSuccess or onDeleteWorkOrderError. The close icon cancels without a
     * request.
     */
    private void showBtmDialog() {
        Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null));
        Window window = dialog.getWindow();
        // 底部全宽显示
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);


        TextView mTitleTv = dialog.findViewById(R.id.ay_update_title_tv);
        EditText mContentEt = dialog.findViewById(R.id.ay_update_content_et);
        mTitleTv.setText("工单作废");
        mContentEt.setHint("作废理由（选填）");
        dialog.findViewById(R.id.ay_update_close_iv).setOnClickListener(view -> dialog.cancel());
        dialog.findViewById(R.id.ay_update_submit_tv).setOnClickListener(view -> {
            mPresenter.getDeleteWorkOrder(StringMapper.newMap("id", orderDetailBean.getId()).put("updateCause", AppStrUtil.getString(mContentEt)).toString());
            dialog.cancel();
        });

        dialog.show();
    }

    /**
     * Shows the full-width bottom plate picker over workOrderTitleList, with the current pos
     * marked. Picking an entry updates pos, the plate text and id, requests that order's detail
     * and closes the dialog.
     */
    private void showBtmCarDialog() {
        Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(LayoutInflater.from(getAct()).inflate(R.layout.dialog_car_num, null));
        Window window = dialog.getWindow();
        // 底部全宽显示
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        RecyclerView listLv = dialog.findViewById(R.id.dialog_num_list_lv);
        ArmsUtils.configRecyclerView(listLv, new LinearLayoutManager(getAct()));
        ItemWorkListTitleAdapter adapter = new ItemWorkListTitleAdapter(null, 1);
        adapter.setPos(pos);
        listLv.setAdapter(adapter);
        adapter.setNewData(workOrderTitleList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Log.d("11111111", "showBtmCarDialog() called");
            pos = position;
            mCarTv.setText(workOrderTitleList.get(position).title);
            id = workOrderTitleList.get(position).orderId;
            mPresenter.getOrderDetail(id);
            dialog.cancel();
        });
        dialog.findViewById(R.id.dialog_num_close_iv).setOnClickListener(view -> dialog.cancel());

        dialog.show();
    }


    @Subscribe
    public void onEventBtConnect(EventBtConnect eventBtConnect) {
        if (eventBtConnect != null) {
            if (eventBtConnect.getType() == 1) {
                print = "1";
                LabelAuthentication.cert(MainActivity.getIDeviceConnection());
            } else {
                print = "3";
            }
        }
    }

    @Subscribe
    public void onEventOrderDetail(EventOrderDetail eventOrderDetail) {
        print = "3";
        mPresenter.getOrderDetail(id);
    }


}
