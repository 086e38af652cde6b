/*
 * Shows the excavator administrators in a RecyclerView with a load-state wrapper (loadService) and
 * a pull-to-refresh header. refreshData asks mPresenter for the list; it is called from onResume,
 * on pull, on the retry callback and after a delete. The query result fills the adapter and picks
 * the content or empty state. A delete starts from an EventExcavatorDel event, is confirmed in a
 * dialog, and is sent through mPresenter; success triggers a fresh query. The title bar's add icon
 * routes to the add-administrator page.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.model.event.EventExcavatorDel;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ExcavatorManageAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：挖机人员管理
 */
public class ExcavatorManageActivity extends BaseActivity<UserPresenter> implements UserContract.View, IRequestHelper {

    @BindView(R.id.ay_finance_type_tv)
    TextView mTypeTv;
    @BindView(R.id.ay_finance_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_finance_refresh_rl)
    SmartRefreshLayout mRefreshRl;

    /**
     * Created with null data; setNewData replaces its contents after each query.
     */
    private ExcavatorManageAdapter excavatorManageAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_finance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        mTypeTv.setText("配置挖机管理员，可访问挖机管理模块");
        // Retry handler for the load-state layouts: switches to loading, then queries again.
        loadService = setEmptyInfo(mListLv, mView -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();

        });
        //下拉刷新
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            //触发加载
            refreshData();
            // Closes the header after a 600 ms delay, without waiting for the query to finish.
            refreshLayout.finishRefresh(600);
        });
        initAdapter();
    }

    /**
     * Querying here covers both the first display and the return from the add page, so a newly
     * added administrator shows up without a manual pull.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        excavatorManageAdapter = new ExcavatorManageAdapter(null);
        excavatorManageAdapter.bindToRecyclerView(mListLv);
        excavatorManageAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

    }

    private void init(){
        // The action shows only the add icon (getText returns null), and tapping it routes to
        // "/add/excavator/manageActivity".
        initTitle("挖机管理员").addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View mView) {
                arouterGoPage("/add/excavator/manageActivity");
            }

            @Override
            public int getDrawable() {
                return R.mipmap.icon_app_add_project;
            }

            @Override
            public String getText() {
                return null;
            }
        });
    }

    @Override
    public void onDeleteExcavatorAdminError(NetError e) {
        toast(e.getMsg());
    }

    /**
     * Reloads from the server instead of removing the row locally.
     */
    @Override
    public void onDeleteExcavatorAdminSuccess(BaseResponse<List<ExcavatorUserBean>> data) {
        toast("删除成功！");
        refreshData();
    }

    @Override
    public void onQueryExcavatorAdminError(NetError e) {
        toast(e.getMsg());
        // Shows the error layout in place of the list.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryExcavatorAdminSuccess(BaseResponse<List<ExcavatorUserBean>> data) {
        excavatorManageAdapter.setNewData(data.getData());
        // The list size picks the state: one or more rows show the content, none shows the empty
        // layout.
        if (excavatorManageAdapter.getData().size()>0){
            loadService.showSuccess();
        }else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // The arguments "5", "" and "" are sent as given.
        mPresenter.getQueryExcavatorAdmin("5","","");
    }

    /**
     * Left empty: this screen loads its whole list through refreshData.
     */
    @Override
    public void loadMoreData() {

    }

    @Subscribe
    public void onEventExcavatorDel(EventExcavatorDel eventExcavatorDel){
        // The event carries an ExcavatorUserBean as a JSON string. It is parsed before the dialog
        // opens, so confirming deletes that bean; cancelling just closes the dialog.
        if (eventExcavatorDel!=null){
            ExcavatorUserBean excavatorUserBean = GsonUtil.Str2Bean(eventExcavatorDel.getExcavator(),ExcavatorUserBean.class);
            showTipDlp("是否删除该挖机人员？","取消","确定",(mView)->{
                delExcavator(excavatorUserBean);
            },(mView)->{
                closeTipDlg();
            });
        }
    }

    /**
     * Sends one-element lists, for example userId "u1" with roleType 2 becomes userIdList ["u1"]
     * and roleTypeList ["2"]. The dialog closes as soon as the request is sent, without waiting
     * for the result.
     */
    private void delExcavator(ExcavatorUserBean bean){
        List<String> excavatorM = new ArrayList<>();
        excavatorM.add(bean.getUserId());
        List<String> roleType = new ArrayList<>();
        roleType.add(String.valueOf(bean.getRoleType()));
        mPresenter.getDeleteExcavatorAdmin(StringMapper.newMap("userIdList",excavatorM).put("roleTypeList",roleType).toString());
        closeTipDlg();
    }
}
