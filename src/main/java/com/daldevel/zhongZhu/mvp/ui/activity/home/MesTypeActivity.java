/*
 * Lists one company's messages of type 2 and lets the user mark them read or answer work-order and
 * add-project reviews from the list. The company id comes from a JSON "mes" extra, and a read-all
 * request is sent once on open when that summary reports a positive total. The list is fetched
 * again on every resume, pull-to-refresh, empty-page retry and successful review. List items
 * report actions through EventBus events. Each handler records the item position in pos, shows a
 * progress dialog and calls the presenter, and the matching success callback refreshes the row at
 * pos.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.MesBean;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;
import com.daldevel.zhongZhu.mvp.model.event.EventMesAddProject;
import com.daldevel.zhongZhu.mvp.model.event.EventMesApply;
import com.daldevel.zhongZhu.mvp.model.event.EventReadMes;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MesTypeAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;

public class MesTypeActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {

    @BindView(R.id.ay_mes_list_lv)
    RecyclerView mListLv;

    @BindView(R.id.ay_mes_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    private LoadService loadService;

    private MesBean mesBean;
    private MesTypeAdapter mesTypeAdapter;
    private String companyId;
    private Dialog mTipDlgs;
    /**
     * Adapter position of the item whose event was handled last; the success callbacks refresh
     * that row, so an event arriving before the previous response changes which row gets
     * refreshed.
     */
    private int pos;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mes;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule((HomeContract.View) this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mesBean = GsonUtil.Str2Bean(getIntent().getStringExtra("mes"), MesBean.class);
        // The read-all request is sent only when the summary's total is above zero.
        if (mesBean != null) {
            companyId = mesBean.getCompanyId();
            if (mesBean.getTotal() > 0) {
                mPresenter.getReadAll(StringMapper.newMap("companyId", companyId).toString());
            }
        }

        initTitle("消息");
        // Retrying from the empty page switches to the loading page and fetches again;
        // onQueryMsgSuccess or onQueryMsgError then picks the final page.
        loadService = setEmptyInfo(mListLv, view -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // The refresh indicator is finished right away rather than on the response, so it does not
        // reflect whether the fetch succeeded.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });
        initAdapter();

    }

    /**
     * Reloading here runs on the first showing and on every return to this screen, so changes made
     * on other screens appear without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        // Created with no data; rows come only from setNewData in onQueryMsgSuccess.
        mesTypeAdapter = new MesTypeAdapter(null);
        mesTypeAdapter.bindToRecyclerView(mListLv);
        mesTypeAdapter.setOnItemClickListener((adapter, view, i) -> {

        });

    }

    @Override
    public void onReadSuccess(BaseResponse baseResponse) {
        closeProgressDialog();
        mesTypeAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onReadError(NetError error) {
        closeProgressDialog();
        showTipDialog(error.getMsg(), 3);
    }

    /**
     * A successful review refreshes the row at pos at once and then reloads the whole list from
     * the server.
     */
    @Override
    public void onAddProjectReviewSuccess(BaseResponse baseResponse) {
        closeProgressDialog();
        mesTypeAdapter.notifyItemChanged(pos);
        refreshData();

    }

    @Override
    public void onAddProjectReviewError(NetError error) {
        closeProgressDialog();
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onReviewWorkOrderSuccess(BaseResponse baseResponse) {
        closeProgressDialog();
        mesTypeAdapter.notifyItemChanged(pos);
        refreshData();
    }

    @Override
    public void onReviewWorkOrderError(NetError error) {
        closeProgressDialog();
        showTipDialog(error.getMsg(), 3);
    }


    @Override
    public void onReadAllSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onReadAllError(NetError error) {
        showTipDialog(error.getMsg(), 3);
    }


    /**
     * Replaces the list with the returned rows and shows the content page if there are any,
     * otherwise the empty page.
     */
    @Override
    public void onQueryMsgSuccess(BaseResponse<MesTypeBean> baseResponse) {
        mesTypeAdapter.setNewData(baseResponse.getData().getList());
        if (mesTypeAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * After the interface's default error handling, a failed reload keeps any rows already shown
     * and falls back to the empty page only when the list is empty.
     */
    @Override
    public void onQueryMsgError(NetError error) {
        HomeContract.View.super.onQueryMsgError(error);
        if (mesTypeAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * Every fetch asks for msgType 2 of companyId and replaces the whole list, with no paging
     * parameter.
     */
    @Override
    public void refreshData() {
        mPresenter.getQueryMsg(StringMapper.newMap("companyId", companyId).put("msgType", 2)
                .toString());
    }

    @Override
    public void loadMoreData() {
    }

    /**
     * Marks one message read: the item arrives as JSON, its msgId is sent as pushId, and
     * onReadSuccess or onReadError closes the progress dialog.
     */
    @Subscribe
    public void onEventReadMes(EventReadMes mes) {
        if (mes != null) {
            pos = mes.getPos();
            MesTypeBean.ListBean mesBean = GsonUtil.Str2Bean(mes.getMesItem(),
                    MesTypeBean.ListBean.class);
            showProgressDialog("请稍等...");
            mPresenter.getRead(StringMapper.newMap("pushId", mesBean.getMsgId()).toString());
        }
    }

    @Subscribe
    public void onEventMesApply(EventMesApply apply) {
        if (apply != null) {
            MesTypeBean.ListBean mesBean = GsonUtil.Str2Bean(apply.getMesItem(),
                    MesTypeBean.ListBean.class);
            pos = apply.getPos();
            // Audit status 2 needs a reason, so the dialog collects it before any request is sent;
            // every other status is sent at once with an empty auditDesc. The order id comes from
            // dataId and the log id from bizId.
            if (apply.getAuditStatus() == 2) {
                showBtmDialog(mesBean, apply.getAuditFlag(), apply.getAuditStatus(), 2);
            } else {
                showProgressDialog("请稍等...");
                mPresenter.getReviewWorkOrder(StringMapper.newMap("orderId", mesBean.getDataId())
                        .put("workOrderLogId", mesBean.getBizId())
                        .put("auditFlag", apply.getAuditFlag())
                        .put("auditStatus", apply.getAuditStatus())
                        .put("auditDesc", "").put("msgId", mesBean.getMsgId()).toString());
            }
        }
    }

    @Subscribe
    public void onEventMesAddProject(EventMesAddProject project) {
        if (project != null) {
            MesTypeBean.ListBean mesBean = GsonUtil.Str2Bean(project.getMesItem(),
                    MesTypeBean.ListBean.class);
            pos = project.getPos();
            // Same split as the work-order case, but the ids map the other way round. For an item
            // with dataId 10 and bizId 20, a work-order review sends orderId 10 and workOrderLogId
            // 20, while this one sends projectId 20 and applyProjectId 10.
            if (project.getAuditStatus() == 2) {
                showBtmDialog(mesBean, project.getAuditFlag(), project.getAuditStatus(), 1);
            } else {
                showProgressDialog("请稍等...");
                mPresenter.getAddProjectReview(StringMapper.newMap("projectId", mesBean.getBizId())
                        .put("applyProjectId", mesBean.getDataId())
                        .put("auditStatus", project.getAuditStatus())
                        .put("auditDesc", "")
                        .put("msgId", mesBean.getMsgId())
                        .toString());
            }
        }
    }


    /**
     * Shows a full-width dialog pinned to the bottom with a text field for the reason. Type 2
     * sends a work-order review and any other value sends an add-project review, each with the
     * typed text as auditDesc. The dialog is cancelled as soon as the request is sent, not when
     * the response arrives. Tapping outside or on the close icon cancels without sending.
     */
    private void showBtmDialog(MesTypeBean.ListBean mesBean, int auditFlag, int auditStatus,
                               int type) {
        mTipDlgs = new Dialog(getAct(), R.style.TipDialog);
        mTipDlgs.setCancelable(true);
        mTipDlgs.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null);
        mTipDlgs.setContentView(view);
        Window window = mTipDlgs.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView title = mTipDlgs.findViewById(R.id.ay_update_title_tv);
        EditText content = mTipDlgs.findViewById(R.id.ay_update_content_et);
        TextView submitTv = mTipDlgs.findViewById(R.id.ay_update_submit_tv);
        title.setText("工单拒绝理由");
        content.setHint("拒绝理由");
        mTipDlgs.findViewById(R.id.ay_update_close_iv).setOnClickListener(v -> mTipDlgs.cancel());

        submitTv.setOnClickListener(v -> {
            if (type == 2) {
                showProgressDialog("请稍等...");
                mPresenter.getReviewWorkOrder(StringMapper.newMap("orderId",
                        mesBean.getDataId())

                        .put("workOrderLogId", mesBean.getBizId())
                        .put("auditFlag", auditFlag)
                        .put("auditStatus", auditStatus)
                        .put("auditDesc", AppStrUtil.getString(content))
                        .put("msgId", mesBean.getMsgId()).toString());
            } else {
                showProgressDialog("请稍等...");
                mPresenter.getAddProjectReview(StringMapper.newMap("projectId", mesBean.getBizId())
                        .put("applyProjectId", mesBean.getDataId())
                        .put("auditStatus", auditStatus)
                        .put("auditDesc", AppStrUtil.getString(content))
                        .put("msgId", mesBean.getMsgId())
                        .toString());
            }
            mTipDlgs.cancel();
        });
        mTipDlgs.show();
    }
}
