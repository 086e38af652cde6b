/*
 * Shows the company's members in a refreshable list and lets the user pick an administrator,
 * finance staff or a leader, depending on the "chooseType" intent extra ("1", "3", or any other
 * value for finance). initData reads that extra once, sets the title, hint and submit button, and
 * wires refresh, search, clear and submit. refreshData asks the presenter for the list, and
 * onManageOrFinanceListSuccess marks the current holders as checked before handing the list to the
 * adapter. A choice is saved through the presenter's admin or finance calls, or sent back as a
 * ChooseLeaderEvent before the screen closes. chooseType steers every branch, so the extra must be
 * present, or the first equals call throws a NullPointerException.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.delegate.PageSizeEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.event.ChooseLeaderEvent;
import com.daldevel.zhongZhu.mvp.model.event.EventAddManage;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.CompanyManageAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择公司管理员/财务人员/负责人
 */
public class CompanyManageActivity extends BaseActivity<UserPresenter> implements UserContract.View{

    @BindView(R.id.ay_manage_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_manage_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.ay_manage_submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.ay_manage_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_manage_clear_iv)
    ImageView mClearIv;
    private CompanyManageAdapter companyManageAdapter;
    private LoadService loadService;
    private PageSizeEntity pageSizeEntity;
    private boolean isRefresh = true;
    /**
     * Current search keyword sent with each list request; it is empty until Enter is pressed and
     * goes back to empty when the clear icon is tapped.
     */
    private String search = "";
    /**
     * Last list received from the server; its beans get their check flags set before the adapter
     * takes the list.
     */
    private List<CompanyManageBean> companyManageBeanList;
    private String chooseType;
    /**
     * Only the "3" path reads this, to check the member whose name matches; the "1" path fills it
     * from the "name" extra, but the list handling never uses it there.
     */
    private String leaderName = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which every request and save below goes through.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        chooseType = getIntent().getStringExtra("chooseType");
        // The submit button is hidden for the administrator ("1") and leader ("3") choices and
        // shown only for finance.
        if (chooseType.equals("1")){
            mSearchEt.setHint("按姓名搜索");
            initTitle(getString(R.string.choose_manage_title));
            leaderName = getIntent().getStringExtra("name");
            mSubmitTv.setVisibility(View.GONE);
        }else if (chooseType.equals("3")){
            leaderName = getIntent().getStringExtra("leaderName");
            initTitle(getString(R.string.choose_leader_title));
            mSubmitTv.setVisibility(View.GONE);
        }else {
            initTitle(getString(R.string.choose_finance_title));
            mSearchEt.setHint("按姓名搜索");
            mSubmitTv.setVisibility(View.VISIBLE);
        }

        pageSizeEntity = new PageSizeEntity();

        // The retry action on the empty page shows the loading page and fetches the list again.
        loadService = setEmptyInfo(mRefreshRl, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });

        //刷新
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The refresh indicator closes after 600 ms whether or not the request has answered.
            refreshLayout.finishRefresh(600);
        });

        initAdapter();

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())){
                    mClearIv.setVisibility(View.VISIBLE);
                }else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter runs the search, so one press sends one request.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//回车键
                InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getAct().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            // Returning false leaves the key event to the EditText as well.
            return false;
        });

        //提交
        RxView.clicks(mSubmitTv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(aVoid -> {
                    submitInfo();
                });

        RxView.clicks(mClearIv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(aVoid -> {
                    mSearchEt.setText("");
                    // Reading the now empty field resets search to "", so the refresh below
                    // fetches the unfiltered list.
                    search = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    BaseFragment.HideKeyboard(mSearchEt);
                    refreshData();
        });

    }


    /**
     * Gathers the user ids of every checked row in list order; bean ends up as the last checked
     * row. Example: rows A (checked), B, C (checked) give userIdList [A, C] and bean C.
     */
    private void submitInfo() {
        List<CompanyManageBean> selectFinancePersonnels = companyManageAdapter.getData();
        List<String> userIdList = new ArrayList<>();


        CompanyManageBean bean = null;
        if (selectFinancePersonnels.size() > 0){
            for (int i = 0; i < selectFinancePersonnels.size(); i++) {
                if (selectFinancePersonnels.get(i).isCheck()){
                    userIdList.add(selectFinancePersonnels.get(i).getUserId());
                    bean = selectFinancePersonnels.get(i);
                }
            }
        }

        if (userIdList.size() > 0){
            // "1" saves administrators and "2" saves finance staff; any other type posts the last
            // checked bean as the chosen leader and closes.
            if (chooseType.equals("1")){
                mPresenter.setCompanyAdmin(StringMapper.newMap("userIdList",userIdList).toString());
            }else if (chooseType.equals("2")){
                mPresenter.setCompanyFinance(StringMapper.newMap("userIdList",userIdList).toString());
            }else {
                ChooseLeaderEvent chooseLeaderEvent = new ChooseLeaderEvent();
                chooseLeaderEvent.setLeader(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(chooseLeaderEvent);
                finish();
            }

        }else {
            // With no row checked, nothing is sent and only the tip is shown.
            showTipDialog("请选择财务人员",4);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_company_manage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground, and this is
        // also the first load after initData.
        refreshData();
    }

    private void refreshData() {
            // Both branches send the same request for page 0 with the current keyword; a
            // chooseType outside "1", "2" and "3" sends no request at all.
            if (chooseType.equals("1")){
                mPresenter.getManageOrFinanceList(0,search);
            }else if (chooseType.equals("2") || chooseType.equals("3")){
                mPresenter.getManageOrFinanceList(0,search);
            }
    }

    @Override
    public void onCompanyFinanceError(NetError netError) {
        showTipDialog(netError.getMsg(),3);
    }

    @Override
    public void onCompanyFinanceSuccess(BaseResponse baseResponse) {
        showTipDialog("设置成功！", 2);
        // After a finance save the screen closes through setTimerTaskFinish, while an
        // administrator save calls finish() directly.
        setTimerTaskFinish();

    }

    @Override
    public void onCompanyAdminError(NetError netError) {
        showTipDialog(netError.getMsg(),3);
    }

    @Override
    public void onCompanyAdminSuccess(BaseResponse baseResponse) {
        showTipDialog("设置成功！", 2);
        finish();
    }

    @Override
    public void onManageOrFinanceListError(NetError netError) {
        showTipDialog(netError.getMsg(), 3);
        // On error, rows already shown stay on screen; only an empty list switches to the empty
        // page.
        if (companyManageAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onManageOrFinanceListSuccess(BaseResponse<List<CompanyManageBean>> baseResponse) {
        // A code other than 1 leaves the list and the load page as they were.
        if(baseResponse.getCode()== 1){
            if (baseResponse.getData() != null){
                companyManageBeanList = baseResponse.getData();

                // Pre-checks the current holders. "1" checks each member whose roleTypes contains
                // "2" and passes its index to setPos. Example: roleTypes [["1"], ["2"], ["3","2"]]
                // checks rows 1 and 2, and setPos gets 1, then 2.
                if (chooseType.equals("1")){
                    //公司管理员
                    for (int j = 0; j < companyManageBeanList.size(); j++) {
                        // Each bean's roleTypes must be non-null here, or getRoleTypes().size()
                        // throws.
                        for (int i = 0; i < companyManageBeanList.get(j).getRoleTypes().size(); i++) {
                            if (companyManageBeanList.get(j).getRoleTypes().get(i).equals("2")){
                                companyManageBeanList.get(j).setCheck(true);
                                companyManageAdapter.setPos(j);
                            }
                        }

                    }
                }else if (chooseType.equals("3")){

                    // Skipped when leaderName is empty or null; otherwise each member whose name
                    // equals it is checked and its index passed to setPos.
                    if (!TextUtils.isEmpty(leaderName)){
                        for (int i = 0; i < companyManageBeanList.size(); i++) {
                            if (leaderName.equals(companyManageBeanList.get(i).getName())){
                                companyManageBeanList.get(i).setCheck(true);
                                companyManageAdapter.setPos(i);
                            }
                        }
                    }
                }else {
                    // Finance marks every member holding role "3" and never calls setPos.
                    for (CompanyManageBean companyManageBean : companyManageBeanList) {
                        for (int i = 0; i < companyManageBean.getRoleTypes().size(); i++) {
                            if (companyManageBean.getRoleTypes().get(i).equals("3")) {
                                companyManageBean.setCheck(true);
                            }
                        }
                    }
                }

                // When the data is null, this is skipped and the adapter keeps its earlier rows,
                // which then decide the load page below.
                companyManageAdapter.setNewData(companyManageBeanList);
            }

            if (companyManageAdapter.getData().size() > 0){
                loadService.showSuccess();
            }else {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    private void initAdapter(){
        ArmsUtils.configRecyclerView(mListRv, new LinearLayoutManager(this));
        // The adapter starts with no data and gets chooseType; rows arrive later through
        // setNewData.
        companyManageAdapter = new CompanyManageAdapter(null,chooseType);
        companyManageAdapter.bindToRecyclerView(mListRv);
        // Clicks on whole items are ignored at this level.
        companyManageAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    /**
     * Takes a member as a JSON string. Type "1" saves that single user as administrator; every
     * other type posts it back as the leader and closes. A null manager is ignored.
     */
    @Subscribe
    public void onEventAddManage(EventAddManage eventAddManage) {
        if (eventAddManage.getManager() != null){
            CompanyManageBean data = GsonUtil.Str2Bean(eventAddManage.getManager(),CompanyManageBean.class);
            if (chooseType.equals("1")){
                List<String> userIdList = new ArrayList<>();
                userIdList.add(data.getUserId());
                mPresenter.setCompanyAdmin(StringMapper.newMap("userIdList",userIdList).toString());
            }else {
                ChooseLeaderEvent chooseLeaderEvent = new ChooseLeaderEvent();
                chooseLeaderEvent.setLeader(GsonUtil.Bean2Str(data));
                EventBusManager.getInstance().post(chooseLeaderEvent);
                finish();
            }
        }
    }
}
