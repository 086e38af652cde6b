/*
 * Shows one project's excavator work records for a chosen time window. HomePresenter loads grouped
 * records into an expandable list with pull-to-refresh and paged load-more. The query state is
 * projectId, either startTime/endTime or naturalMonth, and the index cursor; a date pick arrives
 * as EventAccountRecordBtm, resets paging and reloads. The plate-scan buttons first send an OCR
 * request; a reply code of 1 leads to a permission request and then the camera. The returned image
 * path is forwarded together with homeBean.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DateUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseNewActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.lxj.xpopup.XPopup;
import com.rmondjone.camera.CameraActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorWorkDetailBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkExcavatorBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorHomeNewAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.daldevel.zhongZhu.mvp.weight.AppBarLayoutStateChangeListener;
import com.daldevel.zhongZhu.mvp.weight.PopBillType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExcavatorWorkDetailActivity extends BaseNewActivity<HomePresenter, ActivityExcavatorWorkDetailBinding> implements HomeContract.View,
        OtherBaseUrlContract.View, IRequestHelper {
    /**
     * Replaced from the intent in initData, where getStringExtra yields null if the extra is
     * absent.
     */
    private String projectId="";
    private String startTime="";
    /**
     * startTime/endTime and naturalMonth are alternative filters: refreshData sends naturalMonth
     * whenever it is non-empty, otherwise the start/end pair.
     */
    private String endTime="";
    private String naturalMonth="";
    private ExcavatorHomeBean homeBean;
    private ExcavatorHomeBean homeBeanTemp;
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    private RecordTimeParam timeParam;
    private WorkExcavatorBean.ListBean bean;
    private String address="";
    private ExcavatorHomeNewAdapter adapter;
    /**
     * Paging cursor sent with every request; each response sets it from isHave, and 0 means
     * loadMoreData sends nothing.
     */
    private int index=0;
    /**
     * Decides whether the next response replaces the adapter's groups (true) or appends to them
     * (false).
     */
    private boolean isRefresh=true;
    private FragmentActivity activity;
    /**
     * Child clicks index into this list, which is filled from the "work_detail_button_data" bus
     * rather than from the adapter's groups.
     */
    private List<ExcavatorHomeBean.GroupListBean> groupListTemp = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        // The second presenter takes its repository manager and error handler from the app
        // component of the current foreground activity.
        otherBaseUrlPresenter=new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity())
                .repositoryManager()),this,ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = this;
        projectId = getIntent().getStringExtra("projectId");
        address = getIntent().getStringExtra("address");
        bean = (WorkExcavatorBean.ListBean) getIntent().getSerializableExtra("list");
        // The default window is all of today, "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59",
        // while the label shows only the date.
        endTime=DateUtil.getNowTime("yyyy-MM-dd")+" 23:59:59";
        startTime=DateUtil.getNowTime("yyyy-MM-dd")+" 00:00:00";
        getBinding().timeTv.setText(DateUtil.getNowTime("yyyy-MM-dd"));


        // The retry view switches back to loading and repeats the same query with the current
        // filters and index.
        loadService = setEmptyInfo(getBinding().stickyLayout, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // initAdapter must run before refreshData, because onExcavatorHomeSuccess writes into
        // adapter.
        init();
        initAdapter();
        refreshData();
        initEvent();
        initListenter();
        // Created only after the first request; the date popup receives it, and each date event
        // replaces it.
        timeParam = new RecordTimeParam();

        getBinding().dateCl.setOnClickListener(view->showDatePop());
        // Pull-to-refresh restarts at index 0 in replace mode; the spinner is closed at once, not
        // when the response arrives.
        getBinding().srl.setOnRefreshListener(refreshLayout -> {
            isRefresh=true;
            index=0;
            refreshData();
            refreshLayout.finishRefresh();
        });

        // Load-more switches to append mode; the footer is closed after 500 ms whether or not a
        // request was sent.
        getBinding().srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh=false;
                loadMoreData();
                refreshLayout.finishLoadMore(500);
            }
        });

        // The crew page gets type "3" plus the current window, in which either naturalMonth or the
        // start/end pair is empty.
        getBinding().workTimeCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("naturalMonth", naturalMonth);
                bundle.putString("projectId", projectId);
                arouterGoPage("/stage/crewActivity", bundle);
            }
        });

        // Load-more is possible only while the app bar is fully collapsed; expanding it or any
        // partial state turns it off.
        getBinding().abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                    case INTERMEDIATE:
                        getBinding().srl.setEnableLoadMore(false);
                        break;
                    case COLLAPSED:
                        //开启上滑加载更多
                        getBinding().srl.setEnableLoadMore(true);
                        break;
                }
            }
        });

    }

    /**
     * Builds the query through StringMapper: with naturalMonth set, it sends projectId,
     * naturalMonth and index; otherwise it sends projectId, startTime, endTime and index.
     */
    @Override
    public void refreshData() {
        Log.d(TAG, "refreshData() called 111111");
        if(!TextUtils.isEmpty(naturalMonth)){
            mPresenter.excavatorHome(StringMapper.newMap("projectId", projectId)
                    .put("naturalMonth", naturalMonth)
                    .put("index", index)
                    .toString());
        }else{
            mPresenter.excavatorHome(StringMapper.newMap("projectId", projectId)
                    .put("startTime", startTime)
                    .put("endTime", endTime)
                    .put("index", index)
                    .toString());
        }
    }

    @Override
    public void loadMoreData() {
        // Index 0 means the last response reported isHave <= 0, or no response has come yet, so
        // there is no next page to ask for.
        if (index == 0) {
            return;
        }
        refreshData();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_excavator_work_detail;
    }



    /**
     * 初始化
     */
    private void init() {
        // Without the "list" extra, no title bar is set up.
        if (bean != null) {
            UITitleBar uiTitleBar = initTitle(bean.name);
            uiTitleBar.setHeight(30);
            uiTitleBar.addLeftAction(new UITitleBar.Action() {
                @Override
                public void performAction(View view) {
                    onBackPressed();
                }

                @Override
                public int getDrawable() {
                    return R.mipmap.black_back;
                }

                @Override
                public String getText() {
                    return "";
                }
            });
        }
    }



    /**
     * Both buttons open the same clock-out route with the same bundle; they read
     * homeBean.excavatorId, which is set only by a successful load, and bean.name from the intent.
     */
    private void initListenter() {
        //下班
        getBinding().workOffTv.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            bundle.putString("excavatorId", homeBean.excavatorId);
            bundle.putString("address", address);
            bundle.putString("project", bean.name);
            arouterGoPage("/excavator/clock/out/Activity", bundle);
        });

        //打卡
        getBinding().checkIve.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            bundle.putString("excavatorId", homeBean.excavatorId);
            bundle.putString("address", address);
            bundle.putString("project", bean.name);
            arouterGoPage("/excavator/clock/out/Activity", bundle);
        });

        //扫车牌
        getBinding().picIv.setOnClickListener(view -> {
            //相机
            mPresenter.addCompanyScanOcr(StringMapper.newMap("carPlateNo", "").toString());
        });
        // Same as the picture icon: an OCR request with an empty plate number; the camera opens
        // only from onScanOcrSuccess.
        getBinding().picTv.setOnClickListener(view -> {
            //相机
            mPresenter.addCompanyScanOcr(StringMapper.newMap("carPlateNo", "").toString());
        });
    }

    /**
     * The popup gets the current timeParam and mode 4; the chosen range comes back as
     * EventAccountRecordBtm, not as a return value.
     */
    private void showDatePop() {
        new XPopup.Builder(this)
                .autoDismiss(true)
                .enableDrag(false)
                .hasShadowBg(true)
                .autoOpenSoftInput(false)
                .asCustom(new PopBillType(this,  timeParam, 4))
                .show();
    }

    /**
     * Type 0 selects a natural month and clears the range; any other type selects a range and
     * clears naturalMonth, so only one filter stays active.
     */
    @Subscribe
    public void onEventAccountRecordBtm(EventAccountRecordBtm event) {
        if (event != null) {
            if (event.getType() == 0) {
                //自然月
                naturalMonth = DateUtil.formatMDates(event.getNatureMonth());
                getBinding().timeTv.setText(naturalMonth);
                startTime="";
                endTime="";
            } else {
                startTime = event.getStartTime();
                endTime = event.getEndTime();
                // The label shows the raw dates before the time-of-day suffixes are added.
                getBinding().timeTv.setText(startTime + "-" + endTime);
                // A one-sided range becomes a single day: start "" and end "D" yield "D 00:00:00"
                // to "D 23:59:59". If both are empty, the last branch leaves only " 00:00:00" and
                // " 23:59:59".
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    startTime = endTime;
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";
                } else if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                    endTime = startTime;
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";
                } else {
                    startTime = startTime + " 00:00:00";
                    endTime = endTime + " 23:59:59";
                }
                naturalMonth="";
            }
            // The next popup receives this value parsed from the event's JSON.
            timeParam = GsonUtil.Str2Bean(event.getTimeParam(), RecordTimeParam.class);
            isRefresh=true;
            index=0;
            refreshData();
        }
    }

    /**
     * A response with null data changes nothing, including the loadService state.
     */
    @Override
    public void onExcavatorHomeSuccess(BaseResponse<ExcavatorHomeBean> data) {
        if (data.getData() != null) {
            homeBean = data.getData();
            getBinding().setHomedata(homeBean);
            // Every group is flagged isShow before it reaches the adapter.
            for (int i = 0; i < data.getData().groupList.size(); i++) {
                data.getData().groupList.get(i).isShow=true;
            }
            if (isRefresh) {
                adapter.setGroups(data.getData().groupList);
            } else {
                adapter.addGroups(data.getData().groupList);
            }
            // isHave becomes the next cursor: for example, isHave 20 makes the next load-more send
            // index 20, while 0 or less stops paging.
            if(homeBean.isHave>0){
                index = homeBean.isHave;
            }else{
                index=0;
            }
            // Both branches show the content layer; an empty list adds the adapter's own empty
            // view on top.
            if (adapter.getItemCount() > 0) {
                loadService.showSuccess();
            } else {
                loadService.showSuccess();
                adapter.showEmptyView(true);
            }
        }
    }


    @Override
    public void onExcavatorHomeError(NetError e) {
        // The error page's click handler from initData retries the query.
        Toaster.show(e.getMsg());
        loadService.showCallback(ErrorCallback.class);
    }


    @Override
    public void onScanOcrSuccess(BaseResponse data) {
        // Only code 1 leads on to permissions and the camera; any other code shows the server
        // message.
        if (data.getCode() == 1) {
            addPermissions();
        } else {
            Toaster.show(data.getMsg());
        }
    }

    @Override
    public void onScanOcrError(NetError e) {
        Toaster.show(e.getMsg());
    }

    private void initAdapter() {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getAct());
        ArmsUtils.configRecyclerView(getBinding().rv, mLinearLayoutManager);
        adapter = new ExcavatorHomeNewAdapter(this, null);

        // Header taps toggle the group between expanded and collapsed, then redraw the adapter.
        adapter.setOnHeaderClickListener((adapter1, holder, groupPosition) -> {
            ExcavatorHomeNewAdapter workAdapterTemp = (ExcavatorHomeNewAdapter) adapter1;
            if (workAdapterTemp.isExpand(groupPosition)) {
                workAdapterTemp.collapseGroup(groupPosition); //收起板块
            } else {
                workAdapterTemp.expandGroup(groupPosition); //展示
            }
            adapter1.notifyDataChanged();
        });

        adapter.setOnChildClickListener((adapter1, holder, groupPosition, childPosition) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            // Positions are resolved against groupListTemp, so this assumes that list lines up
            // with the displayed groups.
            bundle.putString("orderId", groupListTemp.get(groupPosition).list.get(childPosition).id);
            arouterGoPage("/excavator/detailActivity", bundle);
        });

        getBinding().rv.setAdapter(adapter);
    }

    private void selectImg() {
        // Request code 2005; the camera overlay text uses bean.name and address, so bean must be
        // non-null here.
        CameraActivity.startMe(this, 2005,
                bean.name, address,
                CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled for any request or result code, as long as an Intent came back.
        if (data != null) {
            String imagePath = data.getStringExtra("imagePath");
            Bundle bundle = new Bundle();
            bundle.putString("picturePath", imagePath);
            bundle.putString("projectId", projectId);
            bundle.putString("address", address);
            if (bean != null) {
                bundle.putString("user", bean.name);
            }
            // homeBean from the latest successful load travels with the picture to the
            // identification page.
            bundle.putSerializable("bean", homeBean);
            arouterGoPage("/excavator/identify/Activity", bundle);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        // A finished clock-out, signalled on this bus key, closes this screen.
        LiveDataBus.get().with("work_out_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                finish();
            }
        });

        LiveDataBus.get().with("confirm_load_order", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                //确认装车后刷新
                isRefresh=true;
                index=0;
                refreshData();
            }
        });

        // This path opens the permission flow directly, without the OCR request that the scan
        // buttons send.
        LiveDataBus.get().with("OPEN_CAMERA", Boolean.class).observe(this, aBoolean -> addPermissions());

        LiveDataBus.get().with("work_detail_button_data", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Unchecked cast: the bus value must be a list of GroupListBean, or later child
                // clicks will fail.
                groupListTemp = (List<ExcavatorHomeBean.GroupListBean>) o;
                Log.d(TAG, "initAdapter onChanged() 999999 = [" + groupListTemp.size() + "]");
            }
        });

    }

    private void  addPermissions() {
        // Camera and storage permissions are each shown with an explanation before the request.
        ArrayList<ExplainBean> permissionList = new ArrayList<>();
        permissionList.add(new ExplainBean("相机权限",
                "我们想要相机权限，用于您扫描车牌并获取扫描车牌上传",
                Manifest.permission.CAMERA));

        permissionList.add(new ExplainBean("读取和存储权限",
                "我们想要获取存储和读取权限，用于读取或者存储相册图片或者文件",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE));

        // Uses the activity field set in initData; the callback opens the camera.
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, permissionList, param -> {
            selectImg();
        });
    }

    /**
     * PermissionUtil-based flow: on grant it opens the camera; whether denied once or permanently,
     * the same dialog offers to open the app settings.
     */
    private void checkPermissions(String[] permissions) {
        PermissionUtil.requestPermission(getAct(), "2", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                selectImg();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                //单次拒绝回调
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> startAppSetting(), (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                //不再提示回调
                showTipDialog(getString(R.string.reject_permission), (dialog, action) -> startAppSetting(), (dialog, action) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestComplete() {
            }

        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).rxErrorHandler(), permissions);
    }

}
