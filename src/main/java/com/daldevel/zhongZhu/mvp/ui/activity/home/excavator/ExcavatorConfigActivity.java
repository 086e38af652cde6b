/*
 * Configures excavator settings. On start it asks UserPresenter for the clock-in/out photo switch
 * state and for the list of possible reviewers; their callbacks set the switch icon and the
 * default-reviewer label. Tapping the switch asks for confirmation before sending a change.
 * Tapping the name row opens a bottom dialog over the loaded reviewers, and picking one sets the
 * default auditor and then reloads the list. The third row routes to another screen. All three
 * click streams are throttled and tied to the activity lifecycle.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemWorkListTitleAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExcavatorConfigActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.ay_config_excavator_ll)
    LinearLayout mExcavatorLl;

    @BindView(R.id.ay_config_switch_iv)
    ImageView mSwitchIv;

    @BindView(R.id.ay_config_name_ll)
    RelativeLayout mNameRl;

    @BindView(R.id.ay_config_name_tv)
    TextView mNameTv;

    /**
     * 0 shows the off icon and any other value the on icon. It is set only from the server's reply
     * in onTakePhotosSuccess, never by the tap itself.
     */
    private double photoState;
    /**
     * Null until onQueryReviewerSuccess runs; the bottom dialog lists it and picks from it by
     * position.
     */
    private List<ExcavatorUserBean> excavatorUserBeanList;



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
        return R.layout.activity_excavator_config;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("配置");

        //获取上下班拍照开关状态
        mPresenter.getTakePhotos("0", 0);
        //获取挖机默认配置的人员
        mPresenter.getQueryReviewer();

        // throttleFirst drops repeat taps within 500 ms, and the lifecycle binding ends the
        // subscription with the activity.
        RxView.clicks(mSwitchIv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            // photoState only chooses the prompt wording; both confirm buttons send the same
            // request, and the reply decides the new state.
            if (photoState == 0) {
                showTipDlp("是否开启上下班拍照", "取消", "确定", v -> {
                    mPresenter.getTakePhotos("1", 1);
                }, v -> {
                    closeTipDlg();
                });
            } else {
                showTipDlp("是否关闭上下班拍照", "取消", "确定", v -> {
                    mPresenter.getTakePhotos("1", 1);
                }, v -> {
                    closeTipDlg();
                });
            }
        });

        RxView.clicks(mNameRl).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            showBtmCarDialog();
        });

        RxView.clicks(mExcavatorLl).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(unit -> {
            arouterGoPage("/excavator/configurationActivity");
        });
    }

    @Override
    public void onDefaultAuditingError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onDefaultAuditingSuccess(BaseResponse parser) {
        toast("设置成功！");
        // Reloads the reviewers so the label matches what the server now stores.
        mPresenter.getQueryReviewer();
    }

    @Override
    public void onQueryReviewerError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onQueryReviewerSuccess(BaseResponse<List<ExcavatorUserBean>> parser) {
        excavatorUserBeanList = parser.getData();
        // When several entries have isDefaultAdmin 1, the last one sets the label. If none does,
        // the label keeps its old text. A userId of "0" shows the fixed project-lead text instead
        // of a name.
        for (ExcavatorUserBean excavatorUserBean : excavatorUserBeanList) {
            if (excavatorUserBean.getIsDefaultAdmin() == 1) {
                if (excavatorUserBean.getUserId().equals("0")) {
                    mNameTv.setText("项目负责人");
                } else {
                    mNameTv.setText(excavatorUserBean.getName() + "(挖机管理员)");
                }
            }
        }
    }

    @Override
    public void onTakePhotosError(NetError error) {
        toast(error.getMsg());
    }

    @Override
    public void onTakePhotosSuccess(BaseResponse parser, double photoState) {
        // Closes the confirm dialog whether the call came from the initial read or from a change.
        closeTipDlg();
        // The cast needs the response data to be a Double; any other type throws
        // ClassCastException.
        this.photoState = (double) parser.getData();
        if (this.photoState == 0) {
            mSwitchIv.setImageResource(R.mipmap.app_sign_nor);
        } else {
            mSwitchIv.setImageResource(R.mipmap.app_sign_sel);
        }
    }


    /**
     * 显示选择挖机默认审核人员的底部弹出框
     */
    private void showBtmCarDialog() {
        // A cancelable dialog pinned to the bottom of the screen, full width and as tall as its
        // content.
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(LayoutInflater.from(getAct()).inflate(R.layout.dialog_car_num, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        RecyclerView numListLv = dialog.findViewById(R.id.dialog_num_list_lv);
        ArmsUtils.configRecyclerView(numListLv, new LinearLayoutManager(getAct()));
        // Starts with no data, and the loaded reviewer list is set right after; 3 is passed to the
        // adapter as its second argument.
        ItemWorkListTitleAdapter workListTitleAdapter = new ItemWorkListTitleAdapter(null, 3);
        numListLv.setAdapter(workListTitleAdapter);
        workListTitleAdapter.setNewData(excavatorUserBeanList);
        workListTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The label changes at once, before the server answers; onDefaultAuditingSuccess then
            // reloads from the server.
            if (excavatorUserBeanList.get(position).getUserId().equals("0")) {
                mNameTv.setText("项目负责人");
            } else {
                mNameTv.setText(excavatorUserBeanList.get(position).getName() + "(挖机管理员)");
            }
            // Sends the chosen userId and its roleTypes as the string form of a StringMapper map.
            mPresenter.getDefaultAuditing(
                    StringMapper.newMap("userId", excavatorUserBeanList.get(position).getUserId())
                            .put("roleTypeList", excavatorUserBeanList.get(position).getRoleTypes())
                            .toString());
            dialog.cancel();
        });
        // The close icon cancels the dialog without sending anything.
        dialog.findViewById(R.id.dialog_num_close_iv).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

}
