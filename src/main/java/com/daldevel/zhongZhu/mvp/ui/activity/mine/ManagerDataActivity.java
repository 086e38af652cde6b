/*
 * Lists data administrators and lets the user delete them, reusing the finance list layout and its
 * view ids. Refreshes on resume, on pull-down and from the empty-page retry all query the
 * presenter. The query callbacks fill the adapter and set the load page to content, empty or
 * error. A delete starts from an EventExcavatorDel on the event bus, is confirmed in a dialog and
 * sent through the presenter; success reloads the list.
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

public class ManagerDataActivity extends BaseActivity<UserPresenter> implements UserContract.View, IRequestHelper {
	@BindView(R.id.ay_finance_list_lv) RecyclerView mListLv;
	@BindView(R.id.ay_finance_refresh_rl) SmartRefreshLayout mRefreshRl;
	@BindView(R.id.ay_finance_type_tv) TextView mTypeTv;

	private ExcavatorManageAdapter excavatorManageAdapter;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		//如找不到该类,请编译一下项目
		DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		// Shares activity_finance with the finance screen; only the title, the caption text and
		// the adapter differ.
		return R.layout.activity_finance;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		init();
		mTypeTv.setText("数据管理员人员，可查看项目统计模块的所有项目数据");
		// The retry handler shows the loading page first, so the user sees progress until a query
		// callback replaces it.
		loadService=setEmptyInfo(mListLv, v -> {
			loadService.showCallback(LoadingCallback.class);
			refreshData();
		});
		mRefreshRl.setOnRefreshListener(refreshLayout -> {
			refreshData();
			// The spinner closes after 600 ms whatever the response; content is updated by the
			// query callbacks.
			refreshLayout.finishRefresh(600);
		});
		// Query callbacks use excavatorManageAdapter and loadService, so both must exist before a
		// response arrives.
		initAdapter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	private void init() {
		initTitle("数据管理员").addAction(new UITitleBar.Action() {
			@Override
			public void performAction(View view) {
				// Opens the /manage/addDateActivity route with no extras; new entries appear when
				// onResume reloads the list.
				arouterGoPage("/manage/addDateActivity");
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

	private void initAdapter() {
		ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
		excavatorManageAdapter = new ExcavatorManageAdapter(null);
		excavatorManageAdapter.bindToRecyclerView(mListLv);
		excavatorManageAdapter.setOnItemClickListener((adapter, view, position) -> {
		});

	}

	@Override
	public void onDeleteDataAdminError(NetError error) {
		toast(error.getMsg());

	}

	@Override
	public void onDeleteDataAdminSuccess(BaseResponse response) {
		toast("删除成功！");
		// Reloads the list so the removed administrator disappears.
		refreshData();
	}

	@Override
	public void onQueryDataAdminError(NetError error) {
		toast(error.getMsg());
		// Unlike the finance screen, a failed query always switches to the error page, even when
		// rows were already shown.
		loadService.showCallback(ErrorCallback.class);
	}

	@Override
	public void onQueryDataAdminSuccess(BaseResponse<List<ExcavatorUserBean>> response) {
		// Replaces every row; a non-empty result shows the content, and a result of size 0 shows
		// the empty page.
		excavatorManageAdapter.setNewData(response.getData());
		if (excavatorManageAdapter.getData().size() > 0) {
			loadService.showSuccess();
		} else {
			loadService.showCallback(EmptyCallback.class);
		}

	}

	@Override
	public void refreshData() {
		mPresenter.getQueryDataAdmin("6", "", "");
	}

	@Override
	public void loadMoreData() {

	}

	@Subscribe
	public void onEventExcavatorDel(EventExcavatorDel del) {
		if (del != null) {
			// The event carries the item as a string that GsonUtil parses into an
			// ExcavatorUserBean; it is deleted only if the user confirms.
			ExcavatorUserBean excavatorUserBean = GsonUtil.Str2Bean(del.getExcavator(), ExcavatorUserBean.class);
			showTipDlp("是否删除该数据管理人员？","取消","确定",v -> delExcavator(excavatorUserBean), v -> {
				closeTipDlg();
			});
		}

	}

	private void delExcavator(ExcavatorUserBean excavatorUserBean) {
		List<String> useridList = new ArrayList<>();
		useridList.add(excavatorUserBean.getUserId());
		List<String> roleTypeList = new ArrayList<>();
		roleTypeList.add(String.valueOf(excavatorUserBean.getRoleType()));
		// Sends one user id and its role type, as a string, at the same index of two lists, so
		// entry 0 of each describes the same person. The dialog is closed right away, before the
		// result returns.
		mPresenter.getDeleteDataAdmin(StringMapper.newMap("userIdList",useridList).put("roleTypeList",roleTypeList).toString());
		closeTipDlg();
	}
	
}
