/*
 * Lets the user edit a signed work order: the metering unit, muck type, dump site, work area,
 * fleet, price, remark and a reason for the change. The order arrives as JSON in the "project"
 * intent extra and is parsed into orderDetailBean, and setOrderInfo copies its ids and editable
 * values into fields. Five single-row sections in one vlayout RecyclerView show the order: a
 * header, three option grids and a form. onScreenOrderSuccess replaces the options and rebinds all
 * five rows. On submit, submitInfo reads the checked options and the edited values, builds one
 * change record per changed field, and sends them with the full order to the presenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evvovik.android.stock.util.NumberUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.ManageItemBean;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.OrderDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectParamBean;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.event.EventCarTeam;
import com.daldevel.zhongZhu.mvp.model.event.EventOrderDetail;
import com.daldevel.zhongZhu.mvp.model.event.EventScreen;
import com.daldevel.zhongZhu.mvp.model.param.OrderParam;
import com.daldevel.zhongZhu.mvp.model.param.UpdateEditParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnMeteringAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnToppleAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemBtnTuAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ProjectWorkAreaAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.VLayoutBaseAdapter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Each onBindViewHolder writes to this activity's fields, and submitInfo reads the grid adapters
 * those binds create, so the rows must have been bound before a submit can work.
 */
public class SignUpdateActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.ay_update_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_update_submit_tv)
    TextView mSubmitTv;

    /**
     * Holds the five sections in the order they are added, so positions 0 to 4 are header,
     * metering, muck type, dump site and form; every notifyItemChanged index in this class depends
     * on that order.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The four grid adapters are created again on every bind of their row, and submitInfo reads
     * whichever instance was created last.
     */
    private ItemBtnMeteringAdapter itemBtnMeteringAdapter;
    private ItemBtnToppleAdapter itemBtnToppleAdapter;
    private ItemBtnTuAdapter itemBtnTuAdapter;
    private ItemBtnAdapter itemBtnAdapter;
    private ProjectWorkAreaAdapter projectWorkAreaAdapter;

    /**
     * Starts as an empty instance so that binds running before any config response still have an
     * object to read; onScreenOrderSuccess replaces it with the server data.
     */
    private ScreenOrderBean screenOrderBean = new ScreenOrderBean();
    private List<ManageItemBean> manageItemBeanList;

    private String updateCause = "";
    /**
     * The values edited in the form row (price, remark, fleet name, reason); the text watchers
     * write to it and submitInfo reads it, so it must exist before the form row is bound.
     */
    private UpdateEditParam updateEditParam;
    private String newPrice = "";
    private String fleetName = "";
    private String fleetNewName = "";
    /**
     * The fleet to submit: it starts as the order's fleet in setOrderInfo and changes only when
     * onEventCarTeam receives another fleet.
     */
    private String fleetNewId;
    /**
     * The four option ids start as the order's values; submitInfo overwrites one only when a
     * checked option's name differs from the order's name for that field.
     */
    private String muckTypeId; //土石方
    private String squareNumberId; //计量
    private String soilDumTypeId; //倾倒
    private String areaId; //作业区域
    private String price;
    private String remark;
    private String projectId;
    private OrderDetailBean orderDetailBean;
    private String fleetId;

    //定位
    private int posS = -1;
    /**
     * Index of the pre-selected option in each grid, passed to its adapter; when several options
     * match, the last one wins, and a bind that finds no match keeps the previous index.
     */
    private int posM = -1;
    private int posF = -1;
    private int posA = -1;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger home component with this activity as the view, which injects
        // mPresenter; initData calls the presenter, so injection must come first.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sign_update;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it, so the edit fields in the bottom form
        // row stay visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTitle(getString(R.string.update_sign_title));
        // The outer list cannot take focus, so focus stays on the EditTexts inside the form row.
        mListLv.setFocusable(false);
        mListLv.setFocusableInTouchMode(false);
        // initRecycler runs right after parsing and before setOrderInfo, so the rows can be bound
        // before the ids and updateEditParam are filled in; the bind code therefore checks
        // orderDetailBean for null.
        orderDetailBean = GsonUtil.Str2Bean(getIntent().getStringExtra("project"), OrderDetailBean.class);
        initRecycler();
        if (orderDetailBean != null) {
            projectId = orderDetailBean.getProjectId();
            initTitle(orderDetailBean.getProjectName());
            //初始化接口传入、更新所需信息
            setOrderInfo();
        }
        // Requests the project's option lists; if the extra was missing, projectId is still null
        // at this point.
        mPresenter.getQueryWordOrderProjectConfig(projectId);
        // throttleFirst keeps the first tap and drops any other tap within 500 ms, so a double tap
        // sends only one update; the lifecycle binding disposes the subscription together with the
        // activity.
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    submitInfo();
                });

    }

    //初始化接口传入、更新所需信息
    private void setOrderInfo() {
        // fleetId and fleetNewId both start as the order's fleet, so a submit without a new fleet
        // choice sends the original fleet.
        fleetId = orderDetailBean.getFleetId();
        fleetNewId = orderDetailBean.getFleetId();
        muckTypeId = orderDetailBean.getMuckTypeId();
        squareNumberId = orderDetailBean.getSquareNumberId();
        soilDumTypeId = orderDetailBean.getSoilDumTypeId();
        areaId = orderDetailBean.getAreaId();
        price = orderDetailBean.getPrice() + "";
        fleetName = orderDetailBean.getFleetName();
        // Fills the form's working copy from the order; the reason is not set here, so it stays as
        // new until the reason field is edited.
        updateEditParam = new UpdateEditParam();
        updateEditParam.setPrice(orderDetailBean.getPrice());
        updateEditParam.setRemark(orderDetailBean.getRemarks());
        updateEditParam.setFlame(orderDetailBean.getFleetName());
    }

    //更新工单接口
    private void submitInfo() {
        // Each OrderParam records one changed field as a type code and its new display value: 1
        // metering, 2 muck type, 3 dump site, 4 work area, 5 price, 6 fleet, 7 remark.
        List<OrderParam> recordList = new ArrayList<>();
        // The four grid checks follow one pattern: for every checked option whose name differs
        // from the order's current name, take its id and add a record. If nothing is checked or
        // the checked option has the same name, the original id is kept and no record is added.
        // For example, if the order's dump site is A and the user checks B, soilDumTypeId becomes
        // B's id and a type 3 record with B's name is added.
        if (itemBtnToppleAdapter.getData() != null) {
            List<ScreenOrderBean.WasteDumpListBean> result = itemBtnToppleAdapter.getData();
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).isCheck()) {
                        if (!TextUtils.equals(orderDetailBean.getSoilDumTypeName(), result.get(i).getWasteDumpName())) {
                            soilDumTypeId = result.get(i).getId();
                            OrderParam param = new OrderParam();
                            param.setType(3);
                            param.setNewData(result.get(i).getWasteDumpName());
                            recordList.add(param);
                        }
                    }
                }
            }
        }
        // Work areas are compared by getDicValue against the order's area name.
        if (projectWorkAreaAdapter.getData() != null && projectWorkAreaAdapter.getData().size() > 0) {
            List<ScreenOrderBean.WorkAreaListBean> result = projectWorkAreaAdapter.getData();
            if (result.size() > 0) {
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        if (result.get(i).isCheck()) {
                            if (!TextUtils.equals(orderDetailBean.getAreaName(), result.get(i).getDicValue())) {
                                areaId = result.get(i).getId();
                                OrderParam param = new OrderParam();
                                param.setType(4);
                                param.setNewData(result.get(i).getDicValue());
                                recordList.add(param);
                            }
                        }
                    }
                }
            }
        }
        if (itemBtnTuAdapter.getData() != null) {
            List<ScreenOrderBean.MuckTypeListBean> result = itemBtnTuAdapter.getData();
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).isCheck()) {
                        if (!TextUtils.equals(orderDetailBean.getMuckTypeName(), result.get(i).getDicValue())) {
                            muckTypeId = result.get(i).getId();
                            OrderParam param = new OrderParam();
                            param.setType(2);
                            param.setNewData(result.get(i).getDicValue());
                            recordList.add(param);
                        }
                    }
                }
            }
        }
        if (itemBtnMeteringAdapter.getData() != null) {
            List<ScreenOrderBean.SquareNumberListBean> result = itemBtnMeteringAdapter.getData();
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).isCheck()) {
                        if (!TextUtils.equals(orderDetailBean.getSquareNumberName(), result.get(i).getValueStr())) {
                            squareNumberId = result.get(i).getId();
                            OrderParam param = new OrderParam();
                            param.setType(1);
                            param.setNewData(result.get(i).getValueStr());
                            recordList.add(param);
                        }
                    }
                }
            }
        }
        // Without a fleet id no request is sent and only a tip dialog is shown; the records built
        // above are dropped.
        if (fleetNewId==null){
            showTipDialog("请选择车队",4);
        }else {
            fleetId = fleetNewId;
            // A fleet change is detected by name: onEventCarTeam writes the new fleet's name into
            // updateEditParam, and a different name adds a type 6 record.
            if (!TextUtils.equals(orderDetailBean.getFleetName(), updateEditParam.getFlame())) {
                OrderParam param = new OrderParam();
                param.setType(6);
                param.setNewData(updateEditParam.getFlame());
                recordList.add(param);
            }
            // The edited price is compared with the order's price as numbers; if they differ, a
            // type 5 record with the new price is added.
            if (updateEditParam != null)
                if (orderDetailBean.getPrice() != Double.valueOf(updateEditParam.getPrice())) {
                    OrderParam param = new OrderParam();
                    param.setType(5);
                    param.setNewData(String.valueOf(updateEditParam.getPrice()));
                    recordList.add(param);
                }
            // Null remarks on either side count as empty, so a null original against an empty
            // field adds no type 7 record.
            if (!TextUtils.equals(orderDetailBean.getRemarks() == null ? "" : orderDetailBean.getRemarks(),
                    updateEditParam.getRemark() == null ? "" : updateEditParam.getRemark())) {
                OrderParam param = new OrderParam();
                param.setType(7);
                param.setNewData(updateEditParam.getRemark());
                recordList.add(param);
            }
            // The request carries the order's fixed data (id, plate, driver, photo, car type)
            // together with the updated ids, price and remark, the change records, and the reason
            // as updateCause.
            mPresenter.getUpdateWorkOrder(StringMapper.newMap("id", orderDetailBean.getId())
                    .put("fleetId", fleetId)
                    .put("carPlateNo", orderDetailBean.getCarPlateNo())
                    .put("driverId", orderDetailBean.getDriverId())
                    .put("driverName", orderDetailBean.getDriverName())
                    .put("price", updateEditParam.getPrice())
                    .put("muckTypeId", muckTypeId)
                    .put("squareNumberId", squareNumberId)
                    .put("soilDumTypeId", soilDumTypeId)
                    .put("areaId", areaId)
                    .put("identifyPhoto", orderDetailBean.getIdentifyPhoto())
                    .put("carType", orderDetailBean.getCarType())
                    .put("remarks", updateEditParam.getRemark())
                    .put("recordList", recordList)
                    .put("updateCause", updateEditParam.getReason())
                    .toString());
        }

    }


    /**
     * 初始化vLayout布局
     */
    private void initRecycler() {
        // The order of the five inLayout calls below sets the section positions 0 to 4 that the
        // notifyItemChanged calls use.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAct());
        mListLv.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mListLv.setRecycledViewPool(viewPool);
        // Each section adds exactly one row (count 1), so the section index and the adapter
        // position are the same.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.setHasStableIds(true);
        mListLv.setAdapter(delegateAdapter);
        inLayoutTop();
        inLayoutTwo();
        inLayoutThree();
        inLayoutFour();
        inLayoutFive();
    }


    // 提交修改工单
    @Override
    public void onUpdateWorkOrderError(NetError error) {
        // The error message from NetError is shown as it arrives.
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onUpdateWorkOrderSuccess(BaseResponse response) {
        //刷新签收待审核
        EventScreen event = new EventScreen();
        // Posts two bus events so that other screens holding the pending list and the order detail
        // can reload, then shows the success tip and calls setTimerTaskFinish.
        event.setType(4);
        EventBusManager.getInstance().post(event);
        //刷新工单详情
        EventBusManager.getInstance().post(new EventOrderDetail());
        showTipDialog("修改成功！", 2);
        setTimerTaskFinish();

    }

    //查询工单相关信息
    @Override
    public void onScreenOrderError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onScreenOrderSuccess(BaseResponse<ScreenOrderBean> response) {
        // Rebinding all five rows reruns the pre-selection loops against the new lists and
        // recreates the grid adapters, which submitInfo then reads.
        screenOrderBean = response.getData();
        delegateAdapter.notifyItemChanged(0);
        delegateAdapter.notifyItemChanged(1);
        delegateAdapter.notifyItemChanged(2);
        delegateAdapter.notifyItemChanged(3);
        delegateAdapter.notifyItemChanged(4);
    }


    /**
     * 第五个布局
     */
    private void inLayoutFive() {
        // The form row: area grid, auditor, driver, fleet, price, remark and reason.
        // onEventCarTeam rebinds it at position 4 to show a newly chosen fleet.
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_work) {
            @Override
            public void onBindViewHolder(VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                //标题
                TextView mTitleTv = holder.itemView.findViewById(R.id.item_work_title_tv);
                // The ids keep the layout's names; price and remark are EditTexts even though
                // their names end in Tv.
                EditText mPriceTv = holder.itemView.findViewById(R.id.item_work_price_tv);
                TextView mTeamTv = holder.itemView.findViewById(R.id.item_work_team_tv);
                RelativeLayout mTeamRl = holder.itemView.findViewById(R.id.item_work_team_rl);
                TextView mTruckTv = holder.itemView.findViewById(R.id.item_work_truck_tv);
                EditText mRemarkTv = holder.itemView.findViewById(R.id.item_work_remark_tv);
                EditText reasonEt = holder.itemView.findViewById(R.id.item_work_reason_et);
                TextView mPersonTv = holder.itemView.findViewById(R.id.item_work_person_tv);
                TextView tvP = holder.itemView.findViewById(R.id.item_work_p_tv);


                // Marks as checked every work area whose value equals the order's area name, so
                // the order's current area shows as selected; posA records the last match.
                mTitleTv.setText(R.string.update_item_title);
                //列表
                RecyclerView mListLv = holder.itemView.findViewById(R.id.item_work_list_lv);
                mListLv.setLayoutManager(new GridLayoutManager(getAct(), 4));
                if (orderDetailBean != null)
                if (!TextUtils.isEmpty(orderDetailBean.getAreaName()))
                    if (screenOrderBean.getWorkAreaList()!=null)
                    for (int i = 0; i < screenOrderBean.getWorkAreaList().size(); i++) {
                        if (orderDetailBean.getAreaName().equals(screenOrderBean.getWorkAreaList().get(i).getDicValue())) {
                            screenOrderBean.getWorkAreaList().get(i).setCheck(true);
                            posA = i;
                        }
                    }

                // An empty or missing list shows the tvP hint and gives the adapter null data, so
                // submitInfo's size check skips it.
                if (screenOrderBean != null) {
                    if (screenOrderBean.getWorkAreaList() != null && screenOrderBean.getWorkAreaList().size() > 0) {
                        tvP.setVisibility(View.GONE);
                        projectWorkAreaAdapter = new ProjectWorkAreaAdapter(screenOrderBean.getWorkAreaList(), posA);
                    } else {
                        tvP.setVisibility(View.VISIBLE);
                        projectWorkAreaAdapter = new ProjectWorkAreaAdapter(null, posA);
                    }

                    mListLv.setAdapter(projectWorkAreaAdapter);
                    if (orderDetailBean!=null) {
                        mPersonTv.setText(orderDetailBean.getAuditUserName());
                        mTruckTv.setText(orderDetailBean.getDriverName());
                        // The price is formatted with pattern "0.00", so a stored 12.5 shows as
                        // "12.50".
                        mPriceTv.setText(NumberUtil.formatNumber(String.valueOf(updateEditParam.getPrice()), "0.00"));
                        mRemarkTv.setText(updateEditParam.getRemark());
                    }
                }
                // Shows the edited fleet name when there is one, which keeps a fleet chosen
                // through onEventCarTeam on rebind; otherwise it falls back to the order's fleet
                // name.
                if (updateEditParam != null && !TextUtils.isEmpty(updateEditParam.getFlame())) {
                    mTeamTv.setText(updateEditParam.getFlame());
                } else if (orderDetailBean != null) {
                    mTeamTv.setText(orderDetailBean.getFleetName());
                    fleetNewName = orderDetailBean.getFleetName();
                }

                // The row is rebound on every notifyItemChanged, so the watchers are attached
                // through replaceWatcher on each bind rather than with addTextChangedListener.
                replaceWatcher(mRemarkTv, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateEditParam.setRemark(s.toString());
                    }
                });
                // Changing the Editable inside afterTextChanged calls the watcher again, so the
                // trim below runs once per extra digit until at most two decimals remain.
                replaceWatcher(mPriceTv, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text leaves the stored price at its last value, so clearing the
                        // field does not reset the price.
                        if (s.toString() != null && !s.toString().equals("")) {
                            String temp = s.toString();
                            //控制只输入两位小数
                            int posDot = temp.indexOf(".");
                            // posDot > 0 skips text with no dot and text that starts with one, so
                            // ".123" is not trimmed.
                            if (posDot > 0) {
                                if (temp.length() - posDot - 1 > 2) {
                                    // Removes the third digit after the dot: with "12.345", posDot
                                    // is 2 and there are 3 decimals, so delete(5, 6) removes the
                                    // '5' and gives "12.34".
                                    s.delete(posDot + 3, posDot + 4);
                                }
                            }
                            // Stores the price after formatting it with "0.00", so "12.3" is
                            // stored as 12.30.
                            updateEditParam.setPrice(Double.valueOf(NumberUtil.formatNumber(s.toString(), "0.00")));

                        }
                    }
                });
                // The reason text is sent as updateCause and is only compared nowhere, so it never
                // adds a change record.
                replaceWatcher(reasonEt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateEditParam.setReason(s.toString());
                    }
                });

                // Opens the "/add/parameter" route with the project id so a fleet can be chosen;
                // the choice is then applied through onEventCarTeam.
                mTeamRl.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("typeCode", "3000");
                    bundle.putString("projectId", projectId);
                    arouterGoPage("/add/parameter",bundle);
                });


            }
        });
    }

    /**
     * 第四个布局
     */
    private void inLayoutFour() {
        // The dump site grid at position 3; dump sites are matched by getWasteDumpName, as
        // submitInfo compares them.
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                //标题
                TextView mTitleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView tvTopple = holder.itemView.findViewById(R.id.item_update_p_tv);

                mTitleTv.setText(R.string.item_update_title4);
                //列表
                RecyclerView mListLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                mListLv.setLayoutManager(new GridLayoutManager(getAct(), 4));
                // Checks every dump site whose name equals the order's dump type name; posM
                // records the last match and goes to the adapter.
                if (orderDetailBean != null)
                    if (!TextUtils.isEmpty(orderDetailBean.getSoilDumTypeName()))
                        if (screenOrderBean.getWasteDumpList()!=null)
                        for (int i = 0; i < screenOrderBean.getWasteDumpList().size(); i++) {
                            if (orderDetailBean.getSoilDumTypeName().equals(screenOrderBean.getWasteDumpList().get(i).getWasteDumpName())) {
                                screenOrderBean.getWasteDumpList().get(i).setCheck(true);
                                posM = i;
                            }
                        }

                // An empty list shows the tvTopple hint and gives the adapter null data, so
                // submitInfo finds no selection there.
                if (screenOrderBean != null) {
                    if (screenOrderBean.getWasteDumpList() != null && screenOrderBean.getWasteDumpList().size() > 0) {
                        tvTopple.setVisibility(View.GONE);
                        itemBtnToppleAdapter = new ItemBtnToppleAdapter(screenOrderBean.getWasteDumpList(), 1, posM);
                    } else {
                        tvTopple.setVisibility(View.VISIBLE);
                        itemBtnToppleAdapter = new ItemBtnToppleAdapter(null, 1, posM);
                    }

                    mListLv.setAdapter(itemBtnToppleAdapter);

                }

            }
        });
    }

    /**
     * 第三个布局
     */
    private void inLayoutThree() {
        // The muck type grid at position 2; options are matched by getDicValue against the order's
        // muck type name.
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                //标题
                TextView mTitleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView tvTu = holder.itemView.findViewById(R.id.item_update_p_tv);

                mTitleTv.setText(R.string.item_update_title3);
                //列表
                RecyclerView mListLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                mListLv.setLayoutManager(new GridLayoutManager(getAct(), 4));
                // Checks every muck type whose value equals the order's; posF keeps the last match
                // for the adapter.
                if (orderDetailBean != null)
                    if (!TextUtils.isEmpty(orderDetailBean.getMuckTypeName()))
                        if (screenOrderBean.getMuckTypeList()!=null)
                        for (int i = 0; i < screenOrderBean.getMuckTypeList().size(); i++) {
                            if (orderDetailBean.getMuckTypeName().equals(screenOrderBean.getMuckTypeList().get(i).getDicValue())) {
                                screenOrderBean.getMuckTypeList().get(i).setCheck(true);
                                posF = i;
                            }
                        }

                if (screenOrderBean != null) {
                    if (screenOrderBean.getMuckTypeList() != null && screenOrderBean.getMuckTypeList().size() > 0) {
                        tvTu.setVisibility(View.GONE);
                        itemBtnTuAdapter = new ItemBtnTuAdapter(screenOrderBean.getMuckTypeList(), 1, posF);
                    } else {
                        tvTu.setVisibility(View.VISIBLE);
                        itemBtnTuAdapter = new ItemBtnTuAdapter(null, 1, posF);
                    }

                    mListLv.setAdapter(itemBtnTuAdapter);

                }
            }
        });
    }

    /**
     * 第二个布局
     */
    private void inLayoutTwo() {
        // The metering grid at position 1; its selected option's id is sent as squareNumberId.
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_all_btn) {
            @Override
            public void onBindViewHolder(VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                //标题
                TextView mTitleTv = holder.itemView.findViewById(R.id.item_update_title_tv);
                TextView tvMetering = holder.itemView.findViewById(R.id.item_update_p_tv);

                mTitleTv.setText(R.string.item_update_title2);
                //列表
                RecyclerView mListLv = holder.itemView.findViewById(R.id.item_update_list_lv);
                mListLv.setLayoutManager(new GridLayoutManager(getAct(), 4));
                // Metering options are matched by getValueStr, as submitInfo compares them.
                if (orderDetailBean != null)
                    if (!TextUtils.isEmpty(orderDetailBean.getSquareNumberName()))
                        if (screenOrderBean.getSquareNumberList()!=null)
                        for (int i = 0; i < screenOrderBean.getSquareNumberList().size(); i++) {
                            if (orderDetailBean.getSquareNumberName().equals(screenOrderBean.getSquareNumberList().get(i).getValueStr())) {
                                screenOrderBean.getSquareNumberList().get(i).setCheck(true);
                                posS = i;
                            }
                        }

                // An empty list shows the tvMetering hint; here -1 is passed as the position
                // instead of posS.
                if (screenOrderBean != null) {
                    if (screenOrderBean.getSquareNumberList() != null && screenOrderBean.getSquareNumberList().size() > 0) {
                        tvMetering.setVisibility(View.GONE);
                        itemBtnMeteringAdapter = new ItemBtnMeteringAdapter(screenOrderBean.getSquareNumberList(), 1, posS);
                    } else {
                        tvMetering.setVisibility(View.VISIBLE);
                        itemBtnMeteringAdapter = new ItemBtnMeteringAdapter(null, 1, -1);
                    }
                    mListLv.setAdapter(itemBtnMeteringAdapter);
                }
            }
        });
    }

    /**
     * 最上层布局
     */
    private void inLayoutTop() {
        // The read-only header at position 0: plate number, car type and creation time from the
        // order.
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getAct(), new LinearLayoutHelper(), 1, R.layout.item_update_top) {
            @Override
            public void onBindViewHolder(VLayoutBaseAdapter.BaseViewHolder holder, int position) {
                TextView mCodeTv = holder.itemView.findViewById(R.id.item_top_code_tv);
                TextView mTypeTv = holder.itemView.findViewById(R.id.item_top_type_tv);
                TextView mTimeTv = holder.itemView.findViewById(R.id.item_top_time_tv);
                // Car type 1 and 2 each set a label; any other value leaves the view as it is, and
                // empty plate or time strings are skipped.
                if (orderDetailBean != null) {
                    if (!TextUtils.isEmpty(orderDetailBean.getCarPlateNo()))
                        mCodeTv.setText(orderDetailBean.getCarPlateNo());
                    //车辆类型
                    switch (orderDetailBean.getCarType()) {
                        case 1:
                            mTypeTv.setText("油");
                            break;
                        case 2:
                            mTypeTv.setText("电");
                            break;
                    }
                    if (!TextUtils.isEmpty(orderDetailBean.getCreateTime()))
                        mTimeTv.setText(orderDetailBean.getCreateTime());

                }

            }
        });
    }

    /**
     * Receives a chosen fleet as JSON in event.getTeam() and parses it into a ProjectParamBean.
     */
    @Subscribe
    public void onEventCarTeam(EventCarTeam event) {
        if (event != null) {
            ProjectParamBean bean = GsonUtil.Str2Bean(event.getTeam(), ProjectParamBean.class);
            // Updates the id sent by submitInfo and the name it compares; the name also goes into
            // updateEditParam, so setOrderInfo must already have created that object.
            fleetNewId = bean.getId();
            fleetNewName = bean.getDicValue();
            updateEditParam.setFlame(fleetNewName);
            // Rebinds only the form row at position 4, which then shows the new fleet name from
            // updateEditParam.
            delegateAdapter.notifyItemChanged(4);

        }
    }
}
