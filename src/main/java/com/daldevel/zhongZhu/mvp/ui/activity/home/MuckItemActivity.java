/*
 * Shows the waste dump entries of one project and lets the user open an add or edit page or
 * confirm a delete. The project id comes from the launching intent in initData and is the only
 * filter sent on each list query. refreshData runs on every onResume, so the list reloads whenever
 * this screen comes back into view. Query results land in onQueryWasteDumpListSuccess, which keeps
 * the list for row clicks and switches the LoadService between content and the empty view. A
 * delete is confirmed from an event payload, sent through the presenter, and followed by another
 * refresh on success.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.event.EventParameter;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MuckItemAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IRequestHelper so that the reload callback and onResume both go through refreshData.
 * loadMoreData is left empty, so the list has no paging.
 */
public class MuckItemActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {

    @BindView(R.id.ay_param_list_lv)
    RecyclerView mListLv;
    private String projectId;
    private MuckItemAdapter muckItemAdapter;
    private LoadService loadService;
    /**
     * The last list returned by the query. Row clicks index into it by adapter position, so it
     * must be the same list that was handed to the adapter.
     */
    private List<ScreenOrderBean.WasteDumpListBean> wasteDumpListBeanList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_parameter;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before init and refreshData, so the query and the navigation bundles carry the same
        // id.
        projectId = getIntent().getStringExtra("projectId");
        init();
        // The reload listener wraps the RecyclerView. Tapping the empty view shows the loading
        // view and sends the query again.
        loadService = setEmptyInfo(mListLv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                refreshData();
            }
        });
        // muckItemAdapter must exist before any query response arrives, because both result
        // handlers read its data.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void init(){
        // The title action shows only an icon, since getText returns null. It opens the add page
        // with type "1" and no entry data.
        initTitle("渣土场配置").addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.mipmap.icon_app_add_project;
            }

            @Override
            public void performAction(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("projectId",getIntent().getStringExtra("projectId"));
                bundle.putString("type","1");
                arouterGoPage("/add/muck",bundle);
            }
        });
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        muckItemAdapter = new MuckItemAdapter(null);
        muckItemAdapter.bindToRecyclerView(mListLv);
        // A row click opens the same page with type "2". It also puts the tapped entry, serialized
        // to JSON, under "muck", so the target page receives the existing values.
        muckItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle=new Bundle();
            bundle.putString("projectId",getIntent().getStringExtra("projectId"));
            bundle.putString("muck", GsonUtil.Bean2Str(wasteDumpListBeanList.get(position)));
            bundle.putString("type","2");
            arouterGoPage("/add/muck",bundle);
        });
    }

    @Override
    public void onDelProjectConfigError(NetError error) {
        // Only a tip dialog is shown, and the list stays as it was.
        showTipDialog(error.getMsg(),3);
    }

    @Override
    public void onDelProjectConfigSuccess(BaseResponse response) {
        showTipDialog("删除成功！",2);
        // Reloads the list so the deleted entry drops out of it.
        refreshData();
    }

    @Override
    public void onQueryWasteDumpListError(NetError error) {
        showTipDialog(error.getMsg(),3);
        // On a failed query, any rows already shown stay visible. With no rows, the empty view
        // appears so the user can tap it to reload.
        if (muckItemAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onQueryWasteDumpListSuccess(BaseResponse<List<ScreenOrderBean.WasteDumpListBean>> response) {
        // Stored in the field as well as in the adapter, because the row click handler reads from
        // this field.
        wasteDumpListBeanList=response.getData();
        muckItemAdapter.setNewData(wasteDumpListBeanList);
        // An empty result shows the empty view; any rows show the content.
        if (muckItemAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // Only projectId is sent. StringMapper produces the string form of the map.
        String params = StringMapper
                .newMap("projectId", projectId)
                .toString();
        mPresenter.getQueryWasteDumpList(params);
    }

    /**
     * The list is not paged, so there is nothing more to load.
     */
    @Override
    public void loadMoreData() {

    }

    /**
     * The event's parameter holds a waste dump entry as JSON. It is parsed back into a bean so
     * that its name can be shown and its id sent.
     */
    @Subscribe
    public void onEventParameter(EventParameter parameter){
        if (parameter!=null) {
            ScreenOrderBean.WasteDumpListBean wasteDumpListBean=GsonUtil.Str2Bean(parameter.getParameter(),ScreenOrderBean.WasteDumpListBean.class);
            // The confirm button sends the delete by id and closes the dialog; cancel only closes
            // it. The result comes back through onDelProjectConfigSuccess or
            // onDelProjectConfigError.
            showTipDlp("是否删除'" + wasteDumpListBean.getWasteDumpName() + "'?", "取消", "确定", view -> {
                String delParams = StringMapper
                        .newMap("id", wasteDumpListBean.getId())
                        .toString();
                mPresenter.getDeleteWasteDump(delParams);
                closeTipDlg();
            }, view -> closeTipDlg());
        }
    }
}
