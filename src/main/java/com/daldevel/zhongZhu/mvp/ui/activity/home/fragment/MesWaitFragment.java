/*
 * Lists a company's unread type-1 messages and carries out the review actions raised from list
 * items. Actions arrive on the main thread as EventMesApply (order reviews) or EventMesAddProject
 * (project reviews). Each handler stores the row position, then either sends the review straight
 * to the presenter or, for audit status 2, first opens a bottom dialog for an optional
 * description. A review success closes the progress dialog, redraws the stored row, posts an
 * EventNotice and reloads the list. A review error closes the progress dialog and shows the
 * message.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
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
import com.daldevel.zhongZhu.mvp.model.event.EventNotice;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MesWaitAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MesWaitFragment extends BaseFragment<HomePresenter> implements HomeContract.View, IRequestHelper {
    @BindView(R.id.ft_info_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ft_info_list_lv)
    RecyclerView mListLv;
    private MesBean mesBean;
    private MesWaitAdapter mesWaitAdapter;
    private String companyId;
    private LoadService loadService;
    /**
     * Row of the item under review. Each event handler writes it before sending a request, so the
     * success callbacks can redraw that row; a newer event overwrites it.
     */
    private int pos;
    /**
     * The most recent bottom dialog. Each showBtmDialog call replaces this reference with a new
     * dialog.
     */
    private Dialog mTipDlgs;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    private View mRootView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. On a later view creation it is detached from
        // its old parent first, since a View that has a parent cannot be added to another.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mes_all, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The company comes from a JSON "mes" extra on the host activity's intent. If the extra is
        // missing or fails to parse, companyId stays null.
        mesBean = GsonUtil.Str2Bean(getAct().getIntent().getStringExtra("mes"), MesBean.class);
        if (mesBean != null) {
            companyId = mesBean.getCompanyId();
            // Mark-all-read is requested only when the bean reports a total above zero.
            if (mesBean.getTotal() > 0) {
                mPresenter.getReadAll(StringMapper.newMap("companyId", companyId).toString());
            }
        }
        // Tapping the error or empty state shows the loading state and queries again.
        loadService = setEmptyInfo(mListLv, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // The spinner stops at once, without waiting for the query's answer.
            refreshLayout.finishRefresh();
        });

        initAdapter();

    }


    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        mesWaitAdapter = new MesWaitAdapter(null);
        mesWaitAdapter.bindToRecyclerView(mListLv);
        mesWaitAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }


    /**
     * Switches to another company and reloads the list; value must not be null.
     */
    public void onRefreshMes(MesBean value) {
        companyId = value.getCompanyId();
        refreshData();
    }

    @Override
    public void onAddExcavatorProjectReviewError(NetError ex) {
        // Every review error path closes the progress dialog first. Excavator-project and
        // load-order errors then show a toast, while project and work-order errors show a tip
        // dialog with the message.
        closeProgressNowDialog();
        toast(ex.getMsg());
    }

    @Override
    public void onAddExcavatorProjectReviewSuccess(BaseResponse response) {
        closeProgressNowDialog();
        // Every review success follows the same sequence: redraw the row at pos, post an
        // EventNotice through the event bus, then query the unread list again.
        mesWaitAdapter.notifyItemChanged(pos);
        EventNotice eventNotice = new EventNotice();
        EventBusManager.getInstance().post(eventNotice);
        refreshData();
    }

    @Override
    public void onAddProjectReviewError(NetError ex) {
        closeProgressNowDialog();
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onAddProjectReviewSuccess(BaseResponse response) {
        closeProgressNowDialog();
        mesWaitAdapter.notifyItemChanged(pos);
        EventNotice eventNotice = new EventNotice();
        EventBusManager.getInstance().post(eventNotice);
        refreshData();
    }

    @Override
    public void onReviewLoadOrderError(NetError ex) {
        closeProgressNowDialog();
        toast(ex.getMsg());
    }

    @Override
    public void onReviewLoadOrderSuccess(BaseResponse response) {
        closeProgressNowDialog();
        mesWaitAdapter.notifyItemChanged(pos);
        EventNotice eventNotice = new EventNotice();
        EventBusManager.getInstance().post(eventNotice);
        refreshData();
    }

    @Override
    public void onReviewWorkOrderError(NetError ex) {
        closeProgressNowDialog();
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onReviewWorkOrderSuccess(BaseResponse response) {
        closeProgressNowDialog();
        mesWaitAdapter.notifyItemChanged(pos);
        EventNotice eventNotice = new EventNotice();
        EventBusManager.getInstance().post(eventNotice);
        refreshData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onQueryMsgError(NetError ex) {
        if (loadService != null) loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onQueryMsgSuccess(BaseResponse<MesTypeBean> response) {
        // The adapter's list is replaced by the result. An empty result switches to the empty
        // state.
        mesWaitAdapter.setNewData(response.getData().getList());
        if (mesWaitAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // Queries messages with msgType 1 and readStatus 0 for the current company. The answer
        // comes back in onQueryMsgSuccess or onQueryMsgError.
        mPresenter.getQueryMsg(StringMapper.newMap("companyId", companyId).put("msgType", 1).put("readStatus", 0).toString());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMesApply(EventMesApply value) {
        if (value != null) {
            // The item travels in the event as JSON text. It is parsed back into a list entry
            // whose data id, biz id and msg id fill the request.
            MesTypeBean.ListBean mesItem = GsonUtil.Str2Bean(value.getMesItem(), MesTypeBean.ListBean.class);
            pos = value.getPos();
            // Audit status 2 goes through the bottom dialog so that a description can be entered.
            // Any other status is sent at once with an empty description.
            if (value.getAuditStatus() == 2) {
                if (value.getType() == 1) {
                    // Opens the dialog in order mode 2. Event type 1 becomes dialog type 0, which
                    // selects the work-order request; any other event type is passed through and
                    // selects the load-order request.
                    showBtmDialog(mesItem, value.getAuditFlag(), value.getAuditStatus(), 2, 0);
                } else {
                    // 工单、载货确认订单 区分
                    showBtmDialog(mesItem, value.getAuditFlag(), value.getAuditStatus(), 2, value.getType());
                }
            } else {
                // Work-order and load-order reviews send the same fields: orderId from the data
                // id, workOrderLogId from the biz id, the audit flag and status, and the msg id.
                showProgressDialog("请稍等...");
                if (value.getType() == 1) {
                    mPresenter.getReviewWorkOrder(StringMapper.newMap("orderId", mesItem.getDataId()).put("workOrderLogId", mesItem.getBizId())
                            .put("auditFlag", value.getAuditFlag()).put("auditStatus", value.getAuditStatus()).put("auditDesc", "").put("msgId", mesItem.getMsgId()).toString());
                } else {
                    // 工单、载货确认订单 区分
                    mPresenter.getReviewLoadOrder(StringMapper.newMap("orderId", mesItem.getDataId()).put("workOrderLogId", mesItem.getBizId())
                            .put("auditFlag", value.getAuditFlag()).put("auditStatus", value.getAuditStatus()).put("auditDesc", "").put("msgId", mesItem.getMsgId()).toString());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMesAddProject(EventMesAddProject value) {
        if (value != null) {
            MesTypeBean.ListBean mesItem = GsonUtil.Str2Bean(value.getMesItem(), MesTypeBean.ListBean.class);
            pos = value.getPos();
            // Same split as onEventMesApply, but in project mode 1, and the request carries no
            // audit flag.
            if (value.getAuditStatus() == 2) {
                if (value.getType() == 1) {
                    showBtmDialog(mesItem, value.getAuditFlag(), value.getAuditStatus(), 1, 0);
                } else {
                    showBtmDialog(mesItem, value.getAuditFlag(), value.getAuditStatus(), 1, value.getType());
                }
            } else {
                showProgressDialog("请稍等...");
                if (value.getType() == 1) {
                    // Project reviews send the biz id as projectId and the data id as
                    // applyProjectId. Type 1 goes to the plain project review; any other type goes
                    // to the excavator project review.
                    mPresenter.getAddProjectReview(StringMapper.newMap("projectId", mesItem.getBizId()).put("applyProjectId", mesItem.getDataId())
                            .put("auditStatus", value.getAuditStatus()).put("auditDesc", "").put("msgId", mesItem.getMsgId()).toString());
                } else {
                    mPresenter.getAddExcavatorProjectReview(StringMapper.newMap("projectId", mesItem.getBizId()).put("applyProjectId", mesItem.getDataId())
                            .put("auditStatus", value.getAuditStatus()).put("auditDesc", "").put("msgId", mesItem.getMsgId()).toString());
                }
            }
        }
    }

    private void showBtmDialog(MesTypeBean.ListBean mesItem, int auditFlag, int auditStatus, int mode, int type) {
        // mode：1 项目审核，2 订单审核；type：0 工单/项目，其他为载货订单/挖机项目
        mTipDlgs = new Dialog(getAct(), R.style.TipDialog);
        mTipDlgs.setCancelable(true);
        mTipDlgs.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null);
        mTipDlgs.setContentView(inflate);
        Window window = mTipDlgs.getWindow();
        // The dialog sits at the bottom, spans the full width, and takes the height of its
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView title = mTipDlgs.findViewById(R.id.ay_update_title_tv);
        EditText content = mTipDlgs.findViewById(R.id.ay_update_content_et);
        TextView rsDesc = mTipDlgs.findViewById(R.id.ay_update_submit_tv);
        title.setText("拒绝理由");
        content.setHint("说明(选填)");
        mTipDlgs.findViewById(R.id.ay_update_close_iv).setOnClickListener(v -> mTipDlgs.cancel());
        // Submit shows the progress dialog, sends the review with the typed description, and
        // closes the bottom dialog without waiting for the answer. The result comes back through
        // the review callbacks.
        rsDesc.setOnClickListener(v -> {
            if (mode == 2) {
                showProgressDialog("请稍等...");
                if (type == 0) {
                    mPresenter.getReviewWorkOrder(StringMapper.newMap("orderId", mesItem.getDataId()).put("workOrderLogId", mesItem.getBizId())
                            .put("auditFlag", auditFlag).put("auditStatus", auditStatus).put("auditDesc", AppStrUtil.getString(content)).put("msgId", mesItem.getMsgId()).toString());
                } else {
                    mPresenter.getReviewLoadOrder(StringMapper.newMap("orderId", mesItem.getDataId()).put("workOrderLogId", mesItem.getBizId())
                            .put("auditFlag", auditFlag).put("auditStatus", auditStatus).put("auditDesc", AppStrUtil.getString(content)).put("msgId", mesItem.getMsgId()).toString());
                }
            } else {
                showProgressDialog("请稍等...");
                if (type == 0) {
                    mPresenter.getAddProjectReview(StringMapper.newMap("projectId", mesItem.getBizId()).put("applyProjectId", mesItem.getDataId())
                            .put("auditStatus", auditStatus).put("auditDesc", AppStrUtil.getString(content)).put("msgId", mesItem.getMsgId()).toString());
                } else {
                    mPresenter.getAddExcavatorProjectReview(StringMapper.newMap("projectId", mesItem.getBizId()).put("applyProjectId", mesItem.getDataId())
                            .put("auditStatus", auditStatus).put("auditDesc", AppStrUtil.getString(content)).put("msgId", mesItem.getMsgId()).toString());
                }
            }
            mTipDlgs.cancel();
        });
        mTipDlgs.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on both hide and show, so every visibility change queries the list again.
        refreshData();
    }
}
