/*
 * Lists dictionary entries in a RecyclerView and saves the one the user picks as a project's
 * print-number label. The list is requested with code "3300" on every onResume, on pull-to-refresh
 * and on retry from the load-status view. The reply marks the entry whose dicCode equals the
 * "name" extra and then shows the list or the empty state. A pick arrives as an EventCouplet; its
 * dicCode is turned into a label and sent, together with the "projectId" extra, to
 * addSavePrintNumber, and a successful save closes the screen.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.BaseTreeBean;
import com.daldevel.zhongZhu.mvp.model.event.EventCouplet;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.CoupletAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CoupletActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {

    @BindView(R.id.ay_param_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_param_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_param_search_ll)
    RelativeLayout mSearchLl;
    @BindView(R.id.ay_param_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_param_clear_iv)
    ImageView mClearIv;
    private String search;
    private String projectId;
    private BaseTreeBean baseTreeBean;
    private String itemName;
    private CoupletAdapter coupletAdapter;
    private String couplet;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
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
        initTitle("选择打印联");
        projectId = getIntent().getStringExtra("projectId");
        itemName = getIntent().getStringExtra("name");
        // The retry callback switches the status view to loading before refetching, so the user
        // sees progress instead of the error state.
        loadService = setEmptyInfo(mRefreshRl, view1 -> {
            loadService.showCallback(LoadingCallback.class);
// 重新获取数据
            refreshData();
        });

        // finishRefresh runs right after the request is issued, so the pull spinner stops before
        // the data arrives.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
        initAdapter();

        mSearchLl.setVisibility(View.GONE);
    }


    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        // The adapter starts without data; onQueryDictionaryListSuccess fills it via setNewData.
        coupletAdapter = new CoupletAdapter(null);
        coupletAdapter.bindToRecyclerView(mListLv);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData requests nothing itself, so this is also the first load, and coming back from
        // another screen reloads the list.
        this.refreshData();
    }

    @Override
    public void onSavePrintNumberError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onSavePrintNumberSuccess(BaseResponse response) {
        finish();
    }

    @Override
    public void onQueryDictionaryListError(NetError error) {
        toast(error.getMsg());
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryDictionaryListSuccess(BaseResponse<List<BaseTreeBean>> response) {
        // Runs before setNewData so the adapter already has the marked position; e.g. itemName "2"
        // with dicCodes ["1","2","3"] gives setPos(1). If several entries match, the last one
        // wins.
        if (itemName != null && !itemName.equals("")) {
            for (int i = 0; i < response.getData().size(); i++) {
                if (itemName.equals(response.getData().get(i).getDicCode())) {
                    coupletAdapter.setPos(i);
                }
            }
        }
        coupletAdapter.setNewData(response.getData());
        // The status view reflects the adapter's data after the update: at least one row shows the
        // list, none shows the empty callback.
        if (coupletAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * Receives the chosen entry as a JSON string and saves it at once.
     */
    @Subscribe
    public void onEventCouplet(EventCouplet eventCouplet) {
        if (eventCouplet != null) {
            baseTreeBean = GsonUtil.Str2Bean(eventCouplet.getCouplet(), BaseTreeBean.class);
            // Codes "1" to "4" map to their labels; any other code leaves couplet as it was before
            // (null on the first event).
            switch (baseTreeBean.getDicCode()) {
                case "1":
                    couplet = "一联";
                    break;
                case "2":
                    couplet = "二联";
                    break;
                case "3":
                    couplet = "三联";
                    break;
                case "4":
                    couplet = "四联";
                    break;
            }
            mPresenter.addSavePrintNumber(StringMapper.newMap("projectId", projectId)
                    .put("printNumber", couplet).toString());
        }
    }

    @Override
    public void refreshData() {
        // Every refresh path passes this same fixed code.
        mPresenter.queryDictionaryList("3300");
    }

    /**
     * The list is loaded in one request, so there is nothing to page.
     */
    @Override
    public void loadMoreData() {

    }
}
