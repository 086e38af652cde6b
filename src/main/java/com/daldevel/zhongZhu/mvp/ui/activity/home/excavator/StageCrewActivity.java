/*
 * Shows a list of shift entries for one filter and lets the user edit the hours of an entry.
 * initData reads the launching intent into the id fields and either a date range or a natural
 * month, then sets up the list, pull-to-refresh and the placeholder reload. Every resume calls
 * refreshData, which asks the presenter for details using those saved filters. The presenter
 * answers through onScheduleDetailsSuccess or onScheduleDetailsError, which fill the list, the
 * date label and the total. An EventStage that carries one entry as JSON opens a bottom dialog
 * whose submit goes to the presenter; a successful update posts EventTHours and reloads.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.DateUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.StageListBean;
import com.daldevel.zhongZhu.mvp.model.event.EventStage;
import com.daldevel.zhongZhu.mvp.model.event.EventTHours;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.StageAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.ErrorCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 台班明细列表
 */
public class StageCrewActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {
    @BindView(R.id.ay_stage_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.ay_stage_time_tv)
    TextView mTimeTv;
    @BindView(R.id.ay_stage_list_rv)
    RecyclerView mListLv;
    @BindView(R.id.ay_stage_refresh_rl)
    SmartRefreshLayout mRefreshRl;
    @BindView(R.id.ay_stage_total_tv)
    TextView mTotalTv;
    private StageAdapter stageAdapter;
    private RecordTimeParam timeParam;
    /**
     * These are the filter values that refreshData sends. Any that initData does not set stay
     * null, except naturalMonth, which stays an empty string when the intent carries a date range
     * instead.
     */
    private String startTime, endTime, excavatorId, naturalMonth = "",projectId,userId;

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
        return R.layout.activity_stage_crew;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("台班明细");
        // The type extra decides which id the projectId extra fills. "1" stores it as excavatorId
        // and "2" as projectId. Any other value stores it as projectId and adds the account id
        // from AppUserPreferenceUtil as userId. Ids that are not chosen remain null.
        if(getIntent().getStringExtra("type").equals("1")){
            excavatorId=getIntent().getStringExtra("projectId");
        }else if(getIntent().getStringExtra("type").equals("2")){
            projectId=getIntent().getStringExtra("projectId");
        }else {
            userId = AppUserPreferenceUtil.getAccountId();
            projectId=getIntent().getStringExtra("projectId");
        }

        timeParam = new RecordTimeParam();

        // Tapping the empty or error placeholder switches to the loading state and requests the
        // data again.
        loadService = setEmptyInfo(mListLv, object -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            // finishRefresh runs right after the request is issued, so the pull indicator closes
            // without waiting for the response.
            refreshLayout.finishRefresh();
        });
        initAdapter();
        // Today's date is only an initial label. onScheduleDetailsSuccess replaces it only when
        // the response has both a start time and an end time.
        mTimeTv.setText(DateUtil.formatDate(DateUtil.getNowTime(), "yyyy-MM-dd"));

        // The request uses either a natural month or a start/end pair. With no naturalMonth extra,
        // the range extras are read; otherwise startTime and endTime stay null.
        if (TextUtils.isEmpty(getIntent().getStringExtra("naturalMonth"))) {
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
        } else {
            naturalMonth = getIntent().getStringExtra("naturalMonth");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume does the first load and keeps the list current whenever the
        // user comes back to this screen.
        refreshData();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(getAct()));
        // The adapter starts with no data and is filled by setNewData when the response arrives.
        stageAdapter = new StageAdapter(null);
        stageAdapter.bindToRecyclerView(mListLv);
    }

    @Override
    public void onUpdateWorkHoursError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onUpdateWorkHoursSuccess(BaseResponse response) {
        // EventTHours tells other subscribers that hours changed, and then this list reloads to
        // show the new value.
        EventTHours e=new EventTHours();
        EventBusManager.getInstance().post(e);
        toast("修改成功！");
        refreshData();
    }

    @Override
    public void onScheduleDetailsError(NetError error) {
        toast(error.getMsg());
        // The error placeholder replaces the list, and tapping it retries through the handler set
        // in initData.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onScheduleDetailsSuccess(BaseResponse<StageListBean> response) {
        stageAdapter.setNewData(response.getData().getScheduleVos());

        if (!TextUtils.isEmpty(response.getData().getStartTime()) && !TextUtils.isEmpty(response.getData().getEndTime())) {
            // The label becomes the formatted start, a dash, and the formatted end. If either time
            // is empty, the previous label stays.
            mTimeTv.setText(DateUtil.formatMDateD(response.getData().getStartTime()) + "-" + DateUtil.formatMDateD(response.getData().getEndTime()));
        }
        // For example, a duration of 8.5 is shown as the prefix text followed by "8.5h".
        mTotalTv.setText("总时长：" + response.getData().getDuration() + "h");

        // The placeholder is chosen from the adapter's data after setNewData, so an empty schedule
        // list shows the empty state.
        if (stageAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void refreshData() {
        // All six filters are sent together, and any unset ones are passed as null.
        mPresenter.getScheduleDetails(userId, excavatorId, projectId, startTime, endTime, naturalMonth);
    }

    @Override
    public void loadMoreData() {
    }

    /**
     * 直接显示dialog，直接展示控件
     */
    private void showBtmDialog(StageListBean.ScheduleVosBean beans) {
        // The dialog can be cancelled with back or by touching outside it. It is anchored to the
        // bottom of the screen, full width, with its height fitting the content.
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        TextView d_title = dialog.findViewById(R.id.ay_update_title_tv);
        EditText d_content = dialog.findViewById(R.id.ay_update_content_et);

        d_title.setText("修改时长");
        d_content.setHint("请输入时长(h)");
        dialog.findViewById(R.id.ay_update_close_iv).setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.findViewById(R.id.ay_update_submit_tv).setOnClickListener(v -> {
            // Sends the entry id and whatever text is in the field as workingHours. The dialog
            // closes at once, and the outcome arrives through onUpdateWorkHoursSuccess or
            // onUpdateWorkHoursError.
            mPresenter.getUpdateWorkHours(StringMapper.newMap("id", beans.getId())
                    .put("workingHours", AppStrUtil.getString(d_content))
                    .toString());
            dialog.cancel();

        });
        dialog.show();
    }

    @Subscribe
    public void onEventStage(EventStage event) {
        if (event != null) {
            // The event holds the entry as a JSON string, which is turned back into a
            // ScheduleVosBean so the dialog can read its id. Null events are ignored.
            StageListBean.ScheduleVosBean param = GsonUtil.Str2Bean(event.getStage(), StageListBean.ScheduleVosBean.class);
            showBtmDialog(param);
        }
    }
}
