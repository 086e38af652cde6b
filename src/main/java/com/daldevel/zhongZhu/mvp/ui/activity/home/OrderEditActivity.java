/*
 * Collects and submits a new work order for one truck on a project. initData reads the truck,
 * driver, project and optional existing-order data from intent extras. It then requests driver
 * info and the project's option lists and builds a vlayout list of six stacked sections: photos,
 * measurement unit, muck type, dumping mode, work area, and price with remark and fleet. Presenter
 * callbacks write into the shared fields and rebind sections by position, so each section's grid
 * adapter is rebuilt from screenOrderBean. submitInfo reads the checked item of each grid,
 * validates, and posts the order. After a successful add, the screen either opens the order detail
 * page or shows a dialog that cancels the order or refreshes the driver's acceptance status.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.util.Constant;
import com.evvovik.android.stock.util.NumberUtil;
import com.eurigo.websocketlib.DisConnectReason;
import com.eurigo.websocketlib.IWsListener;
import com.eurigo.websocketlib.WsClient;
import com.eurigo.websocketlib.WsManager;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rmondjone.camera.CameraActivity;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.DriverInfoBean;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.model.entry.OcrBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectParamBean;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.entry.SignMainBean;
import com.daldevel.zhongZhu.mvp.model.event.EventCarTeam;
import com.daldevel.zhongZhu.mvp.model.param.UpdateEditParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnMeteringAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnToppleAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnTuAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ProjectWorkAreaAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.VLayoutBaseAdapter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.posprinter.CPCLPrinter;

import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.jetbrains.annotations.NotNull;

public class OrderEditActivity extends BaseActivity<HomePresenter> implements HomeContract.View, OtherBaseUrlContract.View, IWsListener {

    @BindView(R.id.ay_edit_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_edit_listS_lv)
    RecyclerView mListSLv;
    @BindView(R.id.ay_edit_listD_lv)
    RecyclerView mListDLv;
    @BindView(R.id.ay_edit_listM_lv)
    RecyclerView mListMLv;
    @BindView(R.id.ay_edit_listA_lv)
    RecyclerView mListALv;
    @BindView(R.id.ay_edit_submit_tv)
    TextView mSubmit;
    @BindView(R.id.ay_edit_code_tv)
    TextView mCodeTv;
    @BindView(R.id.ay_edit_type_tv)
    TextView mTypeTv;
    @BindView(R.id.ay_edit_time_tv)
    TextView mTimeTv;


    /**
     * Holds the six section adapters in the order initRecycler adds them. Every notifyItemChanged
     * call in this class treats position n as the n-th section: 0 photos, 1 unit, 2 muck, 3
     * dumping mode, 4 area, 5 price and fleet.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Option lists for the four grids. initData sets an empty bean, so sections bound before
     * onScreenOrderSuccess find null lists and show their tip text instead of a grid.
     */
    private ScreenOrderBean screenOrderBean;

    /**
     * Replaced with a new instance each time the dumping-mode section binds; submitInfo reads
     * whichever instance was bound last.
     */
    private ItemBtnToppleAdapter itemBtnToppleAdapter;

    /**
     * Keeps the typed price and remark outside the views, so a rebind of the bottom section can
     * put them back into its EditTexts.
     */
    private UpdateEditParam updateEditParam;

    private String projectId;
    private String projectName;
    private String address;
    private String fleetId;
    /**
     * Starts as an empty string so the TextUtils check in the bottom section leaves the default
     * fleet text until a fleet is known.
     */
    private String fleetName = "";
    private String carNum;
    private int carType;
    private String carPhoto;
    /**
     * This id and the selected ids and names below are filled only by submitInfo, from the checked
     * grid items. A value from an earlier submit stays set if nothing is checked on a later one.
     */
    private String muckTypeId;
    private String squareNumberId;
    private String soilDumTypeId;
    private String areaId;
    private String remark;
    private String price;
    private String squareNumberName;
    private String soilDumTypeName;
    private String muckTypeName;
    private String areaName;
    /**
     * URLs returned by the image upload for the two photo slots. An empty string means no photo
     * yet, and submitInfo refuses to send without inUrl.
     */
    private String inUrl = "";
    private String outUrl = "";
    /**
     * Set only when the intent's type extra is "2". The grid sections then match its names against
     * the option lists to pre-check items.
     */
    private SignMainBean.WorkOrderBean orderDetailBean;
    private DriverInfoBean.DriverListBean driverListBean;
    /**
     * Id returned by the add call, reused by the driver dialog buttons, the detail-page navigation
     * and the local server's "order" message.
     */
    private String orderId;
    private CPCLPrinter printer;
    private Dialog mTipDlg;
    /**
     * Photo slot chosen by the tapped button, 1 or 2. onUpdateImgSuccess compares it with
     * Constant.MSG_HAVE_CHANGER to pick inUrl or outUrl.
     */
    private int img_type;
    /**
     * Local path of the captured image, deleted after its upload succeeds.
     */
    private String removeUrl;
    private ProjectWorkAreaAdapter projectWorkAreaAdapter;
    private OcrBean.TruckConfigBean truckConfigBean;
    private ItemBtnTuAdapter itemBtnTuAdapter;
    private ItemBtnMeteringAdapter itemBtnMeteringAdapter;
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    private FragmentActivity activity;
    private int companyY, squareY = 140, companyBtmY;
    private String companyEnd;
    private String companyIndex;

    /**
     * Pre-checked index handed to each grid adapter: posS for unit, posM for dumping mode, posW
     * for muck type, posA for work area. -1 marks no preselection, while posM starts at 0.
     */
    private int posS = -1, posM = 0, posW = -1, posA = -1;
    /**
     * Sent as-is in the order when no driver id was found, so the request carries an empty
     * driverId rather than null.
     */
    private String driverId = "";
    private String driveName = "";


    private String ipAddress = "203.0.113.10";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills mPresenter through HomeModule with this view, which carries driver, order
        // and option-list calls.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        // The image-upload presenter is built by hand from the app component of the current
        // foreground activity. Its results come back through onUpdateImgSuccess and
        // onUpdateImgError.
        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager()), this,
                ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Kept for addPermission, which passes it to the permission helper.
        activity = this;
        updateEditParam = new UpdateEditParam();
        screenOrderBean = new ScreenOrderBean();
        // The outer list cannot take focus, and the window does not resize for the keyboard, so
        // typing a price or remark leaves the layout where it is.
        mListLv.setFocusable(false);
        mListLv.setFocusableInTouchMode(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        projectName = getIntent().getStringExtra("projectName");
        projectId = getIntent().getStringExtra("id");
        // The project name also becomes the title and is later passed to the camera screen.
        initTitle(projectName);
        carNum = getIntent().getStringExtra("truckNum");
        carPhoto = getIntent().getStringExtra("carPhoto");
        carType = getIntent().getIntExtra("carType", 0);
        address = getIntent().getStringExtra("address");

        // The driver extra is parsed once here for the dialog text in showDriverOrder. The else
        // branch below parses it again for the id and name that get submitted.
        driverListBean = GsonUtil.Str2Bean(getIntent().getStringExtra("driver"), DriverInfoBean.DriverListBean.class);
        truckConfigBean = GsonUtil.Str2Bean(getIntent().getStringExtra("truck"), OcrBean.TruckConfigBean.class);

        // Presets the fleet from the truck config. Without it fleetId stays null, and submitInfo
        // asks for a fleet until onEventCarTeam supplies one.
        if (truckConfigBean != null) {
            fleetName = truckConfigBean.getFleetName();
            fleetId = truckConfigBean.getFleetId();
        }

        // Only type "2" loads an existing order for preselection. Every other value starts with
        // empty choices, apart from the default dumping mode.
        if (getIntent().getStringExtra("type").equals("2")) {
            orderDetailBean = GsonUtil.Str2Bean(getIntent().getStringExtra("project"), SignMainBean.WorkOrderBean.class);
            setPosList();
        }
        // When openDriver is exactly "0.0", the driver is looked up from the server by plate and
        // project. Otherwise it comes from the driver extra. onAddWorkOrderSuccess branches on the
        // same test.
        if (getIntent().getStringExtra("openDriver").equals("0.0")) {
            mPresenter.getDriverInfo(carNum, projectId);
        } else {
            DriverInfoBean.DriverListBean driver = GsonUtil.Str2Bean(getIntent().getStringExtra("driver"), DriverInfoBean.DriverListBean.class);
            if (driver != null) {
                driverId = driver.getId();
                driveName = driver.getDriverName();
            }
        }

        // Asks for the option lists that the grid sections display once screenOrderBean is
        // replaced.
        mPresenter.getQueryWordOrderProjectConfig(projectId);

        // The list and its adapters must exist before any presenter callback calls
        // notifyItemChanged on delegateAdapter.
        initRecycler();
        // throttleFirst keeps the first tap and drops any further taps within 500 ms, so a quick
        // double tap submits once. The lifecycle binding ends the subscription with the activity.
        RxView.clicks(mSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> submitInfo());
    }


    private void setPosList() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Scans the four grids for their checked items, then validates in a fixed order: photo, unit,
     * muck type, dumping mode, fleet, price. The first failure shows its tip and stops. Work area
     * is not validated, so areaId may be sent as null.
     */
    private void submitInfo() {
        List<ScreenOrderBean.WasteDumpListBean> listBeans = itemBtnToppleAdapter.getData();

        if (listBeans.size() > 0) {
            // When several items are checked, the last one wins. For a list [A unchecked, B
            // checked, C checked], the id and name come from C.
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isCheck()) {
                    soilDumTypeId = listBeans.get(i).getId();
                    soilDumTypeName = listBeans.get(i).getWasteDumpName();
                }
            }
        }
        List<ScreenOrderBean.WorkAreaListBean> areaListBeans = projectWorkAreaAdapter.getData();

        if (areaListBeans.size() > 0) {
            for (int i = 0; i < areaListBeans.size(); i++) {
                if (areaListBeans.get(i).isCheck()) {
                    areaId = areaListBeans.get(i).getId();
                    areaName = areaListBeans.get(i).getTypeName();
                }
            }
        }
        List<ScreenOrderBean.MuckTypeListBean> muckTypeListBeans = itemBtnTuAdapter.getData();

        if (muckTypeListBeans.size() > 0) {
            for (int i = 0; i < muckTypeListBeans.size(); i++) {
                if (muckTypeListBeans.get(i).isCheck()) {
                    muckTypeId = muckTypeListBeans.get(i).getId();
                    muckTypeName = muckTypeListBeans.get(i).getTypeName();
                }
            }
        }
        List<ScreenOrderBean.SquareNumberListBean> squareNumberListBeans = itemBtnMeteringAdapter.getData();
        if (squareNumberListBeans.size() > 0) {
            for (int i = 0; i < squareNumberListBeans.size(); i++) {
                if (squareNumberListBeans.get(i).isCheck()) {
                    squareNumberId = squareNumberListBeans.get(i).getId();
                    squareNumberName = squareNumberListBeans.get(i).getTypeName();
                }
            }
        }
        if (TextUtils.isEmpty(inUrl)) {
            showTipDialog("上传车斗照", 4);
            return;
        }
        if (squareNumberId == null) {
            showTipDialog("请选择计量单位", 4);
            return;
        }
        if (muckTypeId == null) {
            showTipDialog("请选择渣土", 4);
            return;
        }
        if (soilDumTypeId == null) {
            showTipDialog("请选择倾倒方式", 4);
            return;
        }
        if (fleetId == null) {
            showTipDialog("请选择车队", 4);
            return;
        }


        // A price of 0 counts as missing. The price watcher never stores a value for empty text,
        // so clearing the field keeps the last entered price.
        if (updateEditParam.getPrice() == 0) {
            showTipDialog("请输入单价", 4);
            return;
        }

        // Order body sent as a string. Ids come from the grids and fields, price and remark from
        // updateEditParam, and photos from the upload URLs.
        StringMapper mapper = new StringMapper();
        mapper.put("projectId", projectId);
        mapper.put("fleetId", fleetId);
        mapper.put("carPlateNo", carNum);
        mapper.put("driverId", driverId);
        mapper.put("driverName", driveName);
        mapper.put("identifyPhoto", carPhoto);
        mapper.put("price", updateEditParam.getPrice());

        mapper.put("muckTypeId", muckTypeId);
        mapper.put("squareNumberId", squareNumberId);
        mapper.put("soilDumTypeId", soilDumTypeId);
        mapper.put("areaId", areaId);

        mapper.put("carPhoto", inUrl);
        mapper.put("sitePhoto", outUrl);
        mapper.put("carType", carType);
        mapper.put("remarks", updateEditParam.getRemark());
        // The excType extra is passed through unchanged from the launching intent.
        mapper.put("excType", getIntent().getStringExtra("excType"));

        // Both add-order callbacks close this progress dialog.
        showProgressDialog("请稍等...");
        mPresenter.getAddWorkOrder(mapper.toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDriverInfoError(@NotNull NetError error) {
        // Only a tip is shown; driverId and driveName keep their current values.
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onDriverInfoSuccess(@NotNull BaseResponse<DriverInfoBean> bean) {
        // Only the first driver in the list is used. Id and name are each taken only if non-empty,
        // so an empty id in the response keeps the previous driverId.
        if (bean.getData() != null && bean.getData().getDriverList() != null && bean.getData().getDriverList().size() > 0) {
            if (!(bean.getData().getDriverList().get(0).getId() == null || bean.getData().getDriverList().get(0).getId().equals(""))) {
                driverId = bean.getData().getDriverList().get(0).getId();
            }
            if (!(bean.getData().getDriverList().get(0).getDriverName() == null || bean.getData().getDriverList().get(0).getDriverName().equals(""))) {
                driveName = bean.getData().getDriverList().get(0).getDriverName();
            }

        }
    }


    @Override
    public void onAddWorkOrderError(@NotNull NetError error) {
        closeProgressDialog();
        showTipDialog(error.getMsg(), 3);
    }


    @Override
    public void onAddWorkOrderSuccess(@NotNull BaseResponse bean) {
        closeProgressDialog();

        // The response data is the new order's id as a string, later used by the dialog and the
        // detail page.
        orderId = (String) bean.getData();

        // Same test as initData. With a server-looked-up driver, the screen goes straight to the
        // detail page; otherwise the driver dialog waits for acceptance.
        if (getIntent().getStringExtra("openDriver").equals("0.0")) {
            Bundle bundle = new Bundle();
            bundle.putString("projectId", orderId);
            bundle.putString("printer", "1");
            bundle.putString("type", "0");
            arouterGoPage("/work/order/detail", bundle);
            finish();
        } else {
            showDriverOrder(orderId);
        }
    }

    @Override
    public void onScreenOrderError(@NotNull NetError error) {

        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onScreenOrderSuccess(@NotNull BaseResponse<ScreenOrderBean> bean) {
        // Replaces the option lists and rebinds all six sections, so every grid section builds a
        // fresh adapter over the new lists.
        screenOrderBean = bean.getData();
        delegateAdapter.notifyItemChanged(0);
        delegateAdapter.notifyItemChanged(1);
        delegateAdapter.notifyItemChanged(2);
        delegateAdapter.notifyItemChanged(3);
        delegateAdapter.notifyItemChanged(4);
        delegateAdapter.notifyItemChanged(5);
    }


    private void initRecycler() {
        // One shared view pool and stable ids for the delegate adapter; each section is laid out
        // by its own LinearLayoutHelper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAct());
        mListLv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mListLv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.setHasStableIds(true);

        mListLv.setAdapter(delegateAdapter);

        //上传图片和查询
        inLayoutTop();
        //计量单位
        inLayoutTwo();
        //渣土
        inLayoutThree();
        //倾倒方式
        inLayoutFour();
        //工作区域
        inLayoutFive();
        //价格
        inLayoutSix();

    }

    /**
     * Bottom section: price, remark, driver name and fleet picker. It is rebound by position 5.
     */
    private void inLayoutSix() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_edit_bottom) {

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                EditText editText = h.itemView.findViewById(R.id.layout_bottom_price_tv);
                RelativeLayout teamRl = h.itemView.findViewById(R.id.layout_bottom_team_rl);
                TextView teamTv = h.itemView.findViewById(R.id.layout_bottom_team_tv);
                TextView truckTv = h.itemView.findViewById(R.id.layout_bottom_truck_tv);
                EditText remarkTv = h.itemView.findViewById(R.id.layout_bottom_remark_tv);

                // Restores the stored values on every bind. The price is shown through the pattern
                // 0.00, so a stored 0 displays as a zero with two decimals.
                if (updateEditParam != null) {

                    if (updateEditParam.getRemark() != null && !TextUtils.isEmpty(updateEditParam.getRemark())) {
                        remarkTv.setText(updateEditParam.getRemark());
                    }

                    editText.setText(NumberUtil.formatNumber(String.valueOf(updateEditParam.getPrice()), "0.00"));
                }

                // Typed text goes into updateEditParam on each change, so the value survives
                // rebinding and is what submitInfo reads.
                replaceWatcher(editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString() != null && !s.toString().equals("")) {
                            String temp = s.toString();
                            // 保证小数点后只能输入两位
                            int posDot = temp.indexOf(".");
                            // Digits after the dot are length − posDot − 1. For "12.345", posDot
                            // is 2 and 6 − 2 − 1 = 3, so index 5 is deleted, leaving "12.34". The
                            // deletion triggers this watcher again with the shorter text. A
                            // leading dot (posDot 0) skips the limit.
                            if (posDot > 0) {
                                if (temp.length() - posDot - 1 > 2) {
                                    s.delete(posDot + 3, posDot + 4);

                                }
                            }
                            // Stores the formatted text as a Double. Empty text never reaches
                            // here, so clearing the field keeps the previous price.
                            updateEditParam.setPrice(Double.valueOf(NumberUtil.formatNumber(s.toString(), "0.00")));
                        }


                    }
                });

                replaceWatcher(remarkTv, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every change is stored, including an empty remark.
                        updateEditParam.setRemark(s.toString());
                    }
                });

                /**
                 * 设置车队和司机
                 */
                if (!TextUtils.isEmpty(driveName)) {
                    truckTv.setText(driveName);
                }
                if (!TextUtils.isEmpty(fleetName)) {
                    teamTv.setText(fleetName);
                }

                // Opens the parameter list with typeCode 3000 for this project. An EventCarTeam
                // received in onEventCarTeam sets the fleet and rebinds this section.
                teamRl.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();

                    bundle.putString("type", "2");
                    bundle.putString("typeCode", "3000");
                    bundle.putString("projectId", projectId);
                    arouterGoPage("/add/parameter", bundle);
                });
            }
        });
    }

    /**
     * Work-area section at position 4. Each bind builds a new ProjectWorkAreaAdapter, which
     * submitInfo reads for areaId.
     */
    private void inLayoutFive() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                TextView title = h.itemView.findViewById(R.id.item_update_title_tv);
                TextView tipTv = h.itemView.findViewById(R.id.item_update_p_tv);

                title.setText(R.string.update_item_title);
                RecyclerView listLv = h.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                listLv.setLayoutManager(new GridLayoutManager(getAct(), 4));
                // Pre-checks areas whose dicValue equals the existing order's area name. The flag
                // is set on the shared list item, and with duplicate names posA ends on the last
                // match.
                if (!(orderDetailBean == null || TextUtils.isEmpty(orderDetailBean.getAreaName()) || screenOrderBean.getWorkAreaList() == null || screenOrderBean.getWorkAreaList().size() <= 0)) {
                    for (int i = 0; i < screenOrderBean.getWorkAreaList().size(); i++) {
                        if (orderDetailBean.getAreaName().equals(screenOrderBean.getWorkAreaList().get(i).getDicValue())) {
                            screenOrderBean.getWorkAreaList().get(i).setCheck(true);
                            posA = i;
                        }
                    }
                }
                if (screenOrderBean != null) {
                    if (screenOrderBean.getWorkAreaList() != null && screenOrderBean.getWorkAreaList().size() > 0) {
                        tipTv.setVisibility(View.GONE);
                        // The adapter gets the list itself, so check flags set above are the ones
                        // submitInfo later sees through getData.
                        projectWorkAreaAdapter = new ProjectWorkAreaAdapter(screenOrderBean.getWorkAreaList(), posA);
                    } else {
                        tipTv.setVisibility(View.VISIBLE);
                        projectWorkAreaAdapter = new ProjectWorkAreaAdapter(null, posA);
                    }
                    listLv.setAdapter(projectWorkAreaAdapter);
                }
            }
        });
    }

    /**
     * Dumping-mode section at position 3, read by submitInfo through itemBtnToppleAdapter.
     */
    private void inLayoutFour() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                TextView title = h.itemView.findViewById(R.id.item_update_title_tv);
                TextView tipTv = h.itemView.findViewById(R.id.item_update_p_tv);
                title.setText(R.string.item_update_title4);
                RecyclerView listLv = h.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                listLv.setLayoutManager(new GridLayoutManager(getAct(), 4));

                // For an existing order, its dumping mode is matched by name. If that order has no
                // dumping mode, the first option is checked and posM becomes 0. Without an
                // existing order, posM keeps its initial 0.
                if (!(orderDetailBean == null)) {
                    if (!(TextUtils.isEmpty(orderDetailBean.getSoilDumTypeName()))) {
                        if (!(screenOrderBean.getWasteDumpList() == null || screenOrderBean.getWasteDumpList().size() <= 0)) {
                            for (int i = 0; i < screenOrderBean.getWasteDumpList().size(); i++) {
                                if (orderDetailBean.getSoilDumTypeName().equals(screenOrderBean.getWasteDumpList().get(i).getWasteDumpName())) {
                                    screenOrderBean.getWasteDumpList().get(i).setCheck(true);
                                    posM = i;
                                }
                            }
                        }

                    } else if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                        posM = 0;
                        screenOrderBean.getWasteDumpList().get(0).setCheck(true);
                    }
                }


                if (screenOrderBean != null) {
                    if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                        tipTv.setVisibility(View.GONE);
                        itemBtnToppleAdapter = new ItemBtnToppleAdapter(screenOrderBean.getWasteDumpList(), 1, posM);
                    } else {
                        tipTv.setVisibility(View.VISIBLE);
                        itemBtnToppleAdapter = new ItemBtnToppleAdapter(null, 1, posM);
                    }
                    listLv.setAdapter(itemBtnToppleAdapter);
                }
            }
        });
    }

    /**
     * Muck-type section at position 2. Options are matched on dicValue against the order's muck
     * type name, and the last match sets posW.
     */
    private void inLayoutThree() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                TextView title = h.itemView.findViewById(R.id.item_update_title_tv);
                TextView tipTv = h.itemView.findViewById(R.id.item_update_p_tv);

                title.setText(R.string.item_update_title3);
                RecyclerView listLv = h.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                listLv.setLayoutManager(new GridLayoutManager(getAct(), 4));

                if (!(orderDetailBean == null || TextUtils.isEmpty(orderDetailBean.getMuckTypeName()) || screenOrderBean.getMuckTypeList() == null || screenOrderBean.getMuckTypeList().size() <= 0)) {
                    for (int i = 0; i < screenOrderBean.getMuckTypeList().size(); i++) {
                        if (orderDetailBean.getMuckTypeName().equals(screenOrderBean.getMuckTypeList().get(i).getDicValue())) {
                            screenOrderBean.getMuckTypeList().get(i).setCheck(true);
                            posW = i;
                        }
                    }
                }
                if (screenOrderBean != null) {
                    if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
                        tipTv.setVisibility(View.GONE);

                        itemBtnTuAdapter = new ItemBtnTuAdapter(screenOrderBean.getMuckTypeList(), 1, posW);
                    } else {
                        itemBtnTuAdapter = new ItemBtnTuAdapter(null, 1, posW);
                        tipTv.setVisibility(View.VISIBLE);

                    }
                    listLv.setAdapter(itemBtnTuAdapter);
                }
            }
        });
    }

    /**
     * Unit section at position 1. The order's unit name is compared with each option's valueStr,
     * and the last match sets posS.
     */
    private void inLayoutTwo() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                TextView title = h.itemView.findViewById(R.id.item_update_title_tv);
                TextView tipTv = h.itemView.findViewById(R.id.item_update_p_tv);

                title.setText(R.string.item_update_title2);
                RecyclerView listLv = h.itemView.findViewById(R.id.item_update_list_lv);
                listLv.requestFocus();
                listLv.setLayoutManager(new GridLayoutManager(getAct(), 4));

                if (!(orderDetailBean == null || TextUtils.isEmpty(orderDetailBean.getSquareNumberName()) || screenOrderBean.getSquareNumberList() == null || screenOrderBean.getSquareNumberList().size() <= 0)) {
                    for (int i = 0; i < screenOrderBean.getSquareNumberList().size(); i++) {
                        if (orderDetailBean.getSquareNumberName().equals(screenOrderBean.getSquareNumberList().get(i).getValueStr())) {
                            screenOrderBean.getSquareNumberList().get(i).setCheck(true);
                            posS = i;
                        }
                    }
                }

                if (screenOrderBean != null) {
                    if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
                        tipTv.setVisibility(View.GONE);
                        itemBtnMeteringAdapter = new ItemBtnMeteringAdapter(screenOrderBean.getSquareNumberList(), 1, posS);
                    } else {
                        // With no options, -1 is passed directly, so no stale posS from an earlier
                        // list is used.
                        itemBtnMeteringAdapter = new ItemBtnMeteringAdapter(null, 1, -1);
                        tipTv.setVisibility(View.VISIBLE);

                    }
                    listLv.setAdapter(itemBtnMeteringAdapter);
                }

            }
        });
    }

    /**
     * Top section at position 0: plate, fuel type, time and the three photos. onUpdateImgSuccess
     * rebinds it so a newly uploaded photo appears.
     */
    private void inLayoutTop() {
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.layout_edit_top) {

            @Override
            public void onBindViewHolder(BaseViewHolder h, int position) {
                TextView titleTv = h.itemView.findViewById(R.id.layout_edit_code_tv);
                TextView codeTv = h.itemView.findViewById(R.id.layout_edit_type_tv);
                TextView timeTv = h.itemView.findViewById(R.id.layout_edit_time_tv);
                QMUIRadiusImageView photoIv = h.itemView.findViewById(R.id.layout_edit_photo_iv);
                QMUIRadiusImageView inIv = h.itemView.findViewById(R.id.layout_edit_in_iv);
                QMUIRadiusImageView outIv = h.itemView.findViewById(R.id.layout_edit_out_iv);
                ImageView pIv = h.itemView.findViewById(R.id.layout_edit_p_iv);
                ImageView p2Iv = h.itemView.findViewById(R.id.layout_edit_p2_iv);


                if (!TextUtils.isEmpty(carNum)) {
                    titleTv.setText(carNum);
                }

                // carType 1 and 2 get their labels; any other value, including the default 0,
                // leaves the layout's text.
                switch (carType) {
                    case 1:
                        codeTv.setText("油");
                        break;
                    case 2:
                        codeTv.setText("电");
                        break;
                    default:
                        break;
                }
                timeTv.setText(getIntent().getStringExtra("time"));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                // The truck photo comes from the intent. The two upload slots load only once their
                // URL is set, and the placeholder covers loading and failure.
                GlideArms.with(OrderEditActivity.this).load(carPhoto).apply(options).into(photoIv);
                if (!TextUtils.isEmpty(inUrl)) {
                    GlideArms.with(OrderEditActivity.this).load(inUrl).apply(options).into(inIv);
                }
                if (!TextUtils.isEmpty(outUrl)) {
                    GlideArms.with(OrderEditActivity.this).load(outUrl).apply(options).into(outIv);
                }
                // The two camera buttons differ only by the slot number that selectImg stores in
                // img_type.
                pIv.setOnClickListener(v -> {
                        addPermission(1);
                });
                p2Iv.setOnClickListener(v -> {
                        addPermission(2);

                });
                // Tapping a photo opens the viewer only when it has a URL; the identify photo uses
                // type "1", the uploaded ones type "2".
                photoIv.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(carPhoto)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", carPhoto);
                        bundle.putString("type", "1");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });
                inIv.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(inUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", inUrl);
                        bundle.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });
                outIv.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(outUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", outUrl);
                        bundle.putString("type", "2");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });
            }
        });
    }

    /**
     * Asks for camera and storage access with an explanation for each group, then starts the
     * capture for the given slot.
     */
    private void addPermission(int type) {

        ArrayList<ExplainBean> explainBeans = new ArrayList<>();

        explainBeans.add(new ExplainBean("相机权限", "我们想要相机权限，用于您拍照开单、增加挖机需从相册或者拍照获取手机照片", Manifest.permission.CAMERA));

        explainBeans.add(new ExplainBean("读取和存储权限", "我们想要获取存储和读取权限，用于读取或者存储相册图片或者文件",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE));


        // activity is the field set in initData. Once the request finishes, the callback
        // opens the camera.
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, explainBeans, it -> {
            selectImg(type);
            return Unit.INSTANCE;
        });

    }

    private void selectImg(int type) {
        // The slot is stored before the camera opens so the later upload result knows which URL to
        // fill.
        img_type = type;
        // Opens the capture screen with request code 2005, passing project name and address to it.
        CameraActivity.startMe(this, 2005, projectName, address, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries an intent is treated as a captured image, whatever the request
        // code; its imagePath extra is uploaded. A result without an intent is ignored.
        if (data != null) {
            String path = data.getStringExtra("imagePath");
            updateImg(path);
        }
    }

    private void updateImg(String path) {
        // The progress dialog closes in either upload callback. The path is kept so the file can
        // be deleted after a successful upload.
        showProgressDialog("请稍等...");
        removeUrl = path;
        requestUploadAvaImage(new File(path));
    }

    /**
     * Shows a dialog that stays until a button's request succeeds. Tapping outside or pressing
     * back does not close it. Cancel calls getDriverUnableOrder and refresh calls
     * getDriverRefreshStatus, both with the new order id.
     */
    private void showDriverOrder(String id) {
        mTipDlg = new Dialog(getAct(), R.style.TipDialog);
        mTipDlg.setCancelable(false);//设置点击屏幕Dialog不消失
        mTipDlg.setCanceledOnTouchOutside(false);
        View conentView = LayoutInflater.from(getAct()).inflate(R.layout.dialog_driver_order, null);
        mTipDlg.setContentView(conentView);
        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attr = dialogWindow.getAttributes();
        // Full screen width, height fitting the content, centered.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attr);
        TextView dialogCodeTv = mTipDlg.findViewById(R.id.dialog_driver_code_tv);
        TextView dialogDriverTv = mTipDlg.findViewById(R.id.dialog_driver_phone_tv);
        TextView dialogcCancelTv = mTipDlg.findViewById(R.id.dialog_driver_reset_tv);
        TextView dialogReTv = mTipDlg.findViewById(R.id.dialog_driver_refresh_tv);

        // Plate and driver text appear only for an existing order; the driver line also needs the
        // driver extra.
        if (orderDetailBean != null) {
            dialogCodeTv.setText(orderDetailBean.getCarPlateNo());
            if (driverListBean != null) {
                dialogDriverTv.setText("司机：" + driverListBean.getDriverName() + " " + driverListBean.getMobile());
            }
        }
        dialogcCancelTv.setOnClickListener(view -> {
            // Each button shows a progress dialog that the matching success or error callback
            // closes.
            showProgressDialog("请稍等...");

            mPresenter.getDriverUnableOrder(StringMapper.newMap("id", id).toString());
        });
        dialogReTv.setOnClickListener(view -> {
            showProgressDialog("请稍等...");

            mPresenter.getDriverRefreshStatus(StringMapper.newMap("id", id).toString());
        });
        mTipDlg.show();
    }


    private void requestUploadAvaImage(File file) {
        // Sends the file through the second presenter; the result arrives in onUpdateImgSuccess or
        // onUpdateImgError.
        otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(file, 1));
    }

    @Override
    public void onDriverUnableOrderError(@NotNull NetError msg) {
        // Shows the error and leaves the driver dialog open, so the user can try again.
        closeProgressDialog();
        showTipDialog(msg.getMsg(), 3);
    }

    @Override
    public void onDriverUnableOrderSuccess(@NotNull BaseResponse bean) {
        closeProgressDialog();

        // After the order is cancelled, the screen opens the order detail, stops the shared
        // WsManager client, closes the driver dialog and finishes.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", orderId);
        bundle.putString("printer", "1");
        bundle.putString("type", "0");
        arouterGoPage("/work/order/detail", bundle);
        WsManager.getInstance().disConnect();
        mTipDlg.cancel();
        finish();
    }

    @Override
    public void onDriverRefreshStatusError(@NotNull NetError msg) {
        closeProgressDialog();
        // Shows the error and leaves the driver dialog open, so the user can try again.
        showTipDialog(msg.getMsg(), 3);
    }

    @Override
    public void onDriverRefreshStatusSuccess(@NotNull BaseResponse response) {
        closeProgressDialog();
        // 5 表示司机尚未接单
        if (((Double) response.getData()).doubleValue() == 5.0) {
            toast("司机暂未接单，请稍等");
            return;
        }
        // Same detail-page extras as the other paths: the order id as projectId, printer "1" and
        // type "0".
        Bundle bundle = new Bundle();
        bundle.putString("projectId", orderId);
        bundle.putString("printer", "1");
        bundle.putString("type", "0");
        arouterGoPage("/work/order/detail", bundle);
        mTipDlg.cancel();
        finish();

    }

    @Override
    public void onUpdateImgError(@NotNull NetError msg) {
        // Shows the upload error; neither photo URL changes.
        closeProgressNowDialog();
        showTipDialog(msg.getMsg(), 3);

    }

    @Override
    public void onUpdateImgSuccess(@NotNull BaseResponse<ImgBean> bean) {
        closeProgressNowDialog();
        // A response without data is ignored. Only code 1 is applied; any other code leaves both
        // URLs unchanged.
        if (bean.getData() == null) {
            return;
        }
        switch (bean.getCode()) {
            case 1:
                // Slot 1 or 2 from img_type decides which URL is replaced. The local capture file
                // is then deleted and the photo section rebound.
                if (img_type == Constant.MSG_HAVE_CHANGER) {
                    inUrl = bean.getData().getUrl();
                } else {
                    outUrl = bean.getData().getUrl();
                }
                File file = new File(removeUrl);
                file.delete();
                delegateAdapter.notifyItemChanged(0);
                break;
        }

    }

    @Subscribe
    public void onEventCarTeam(EventCarTeam team) {
        // EventBus handler that parses the team JSON into a ProjectParamBean, takes its id and
        // dicValue as the fleet, and rebinds the bottom section at position 5.
        if (team != null) {
            ProjectParamBean teamBean = GsonUtil.Str2Bean(team.getTeam(), ProjectParamBean.class);
            fleetId = teamBean.getId();
            fleetName = teamBean.getDicValue();
            delegateAdapter.notifyItemChanged(5);
        }
    }

    private void connectWebSocket(String serverUrl) {
        // Builds a client that pings every 30 and starts it through the WsManager singleton.
        // Connection events come back to this activity's IWsListener methods.
        WsClient mClient = new WsClient.Builder()
                .setServerUrl(serverUrl)
                .setListener(this)
                .setPingInterval(30)
                .build();

        WsManager.getInstance().init(mClient).start();
    }

    /**
     * 启动本地服务器
     */
    private void startLocalServer() {
        // A Java-WebSocket server on a fixed local port. Its callbacks run on the server's own
        // threads, so onMessage switches to the UI thread before calling the presenter.
        WebSocketServer server = new WebSocketServer(new InetSocketAddress(9006)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                LogUtils.e("服务端日志", getLocalSocketAddress(conn).toString() + "已连接");
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                DisConnectReason disConnectReason = new DisConnectReason(code, reason, remote);
                LogUtils.e("服务端日志", conn + "已关闭:" + disConnectReason.toString());
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                runOnUiThread(() -> {
                    // Only the exact text "order" acts: it sends the same cancel request as the
                    // dialog's cancel button, for the current orderId.
                    if (message.equals("order")) {
                        mPresenter.getDriverUnableOrder(StringMapper.newMap("id", orderId).toString());
                    }
                });

            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                LogUtils.e("服务端日志", "异常", ex);
            }

            @Override
            public void onStart() {
                LogUtils.e("服务端日志", "服务器已启动地址：" + "203.0.113.10" + "9006");
            }
        };
        // start() runs the server on its own thread; onStart logs once it is listening.
        server.start();
    }


    /**
     * The IWsListener callbacks below only log the ping, pong, send and error events; connect,
     * disconnect and incoming messages do nothing.
     */
    @Override
    public void onConnected(WsClient client) {

    }

    @Override
    public void onDisconnect(WsClient client, DisConnectReason disConnectReason) {

    }

    @Override
    public void onError(WsClient client, Exception ex) {
        LogUtils.e("客户端日志", "连接失败:" + ex.getMessage());

    }

    @Override
    public void onMessage(WsClient client, String msg) {

    }

    @Override
    public void onPing(WsClient client, Framedata frame) {
        LogUtils.e("客户端日志", "收到Ping");
    }

    @Override
    public void onPong(WsClient client, Framedata frame) {
        LogUtils.e("客户端日志", "收到Pong");
    }

    @Override
    public void onSendMessage(WsClient client, String msg) {
        LogUtils.e("客户端日志", "发送消息:" + msg);
    }

    /**
     * 调用  运行时权限
     */
    private void checkPermissions(String[] needCheckPermissions, int type) {
        // Asks for the given permissions through RxPermissions. Success opens the camera for the
        // slot, and either kind of refusal offers a dialog leading to the app settings.
        PermissionUtil.requestPermission(getAct(),
                "7", new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        selectImg(type);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permission) {
                        showTipDialog(getString(R.string.reject_permission), (dialog, action) -> startAppSetting(),
                                (dialog, action) -> dialog.dismiss(), true);
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permission) {
                        showTipDialog(getString(R.string.reject_permission), (dialog, action) -> startAppSetting(),
                                (dialog, action) -> dialog.dismiss(), true);
                    }

                    @Override
                    public void onRequestComplete() {

                    }
                }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).rxErrorHandler(), needCheckPermissions);
    }


}
