/*
 * Lists finance staff and lets the user delete them. Each refresh (on resume, on pull-down or from
 * the empty-page retry) asks the injected presenter for the list. The presenter's success or error
 * callback fills the adapter and switches the load page between content and empty. A delete starts
 * from an EventFinance posted on the event bus and is confirmed in a dialog before it is sent
 * through the presenter; on success the list is requested again.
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
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.event.EventFinance;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.FinanceAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FinanceActivity extends BaseActivity<UserPresenter> implements UserContract.View, IRequestHelper {


	
	@BindView(R.id.ay_finance_list_lv) RecyclerView mListLv;
	@BindView(R.id.ay_finance_refresh_rl) SmartRefreshLayout mRefreshRl;
	@BindView(R.id.ay_finance_type_tv) TextView mTypeTv;

	private FinanceAdapter financeAdapter;
	private List<CompanyManageBean> companyManageBeanList;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		//如找不到该类,请编译一下项目
		DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_finance;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		init();
		mTypeTv.setText("配置财务人员，可查看Web端财务报表数据");
		// The retry handler shows the loading page before it requests again, so the user sees
		// progress until a list callback replaces it.
		loadService=setEmptyInfo(mListLv, v -> {
			loadService.showCallback(LoadingCallback.class);
			refreshData();
		});
		mRefreshRl.setOnRefreshListener(refreshLayout -> {
			refreshData();
			// Closes the spinner after a 600 ms delay instead of when the response arrives; the
			// list callbacks update the content on their own.
			refreshLayout.finishRefresh(600);
		});
		// The list callbacks read financeAdapter and loadService, so both must be set before the
		// first response comes back.
		initAdapter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	@Override
	public void onManageOrFinanceListError(NetError error) {
		showTipDialog(error.getMsg(), 3);
		// Falls back to the empty page only when no rows are shown, so a failed refresh keeps the
		// earlier list visible.
		if (financeAdapter.getData().size() == 0) {
			loadService.showCallback(EmptyCallback.class);
		}
	}

	@Override
	public void onManageOrFinanceListSuccess(BaseResponse<List<CompanyManageBean>> response) {
		companyManageBeanList=response.getData();
		// Replaces all rows. One or more rows shows the content; an empty list gives size 0 and
		// the empty page.
		financeAdapter.setNewData(response.getData());
		if (financeAdapter.getData().size() > 0) {
			loadService.showSuccess();
		} else {
			loadService.showCallback(EmptyCallback.class);
		}
	}

	@Override
	public void onDelFinanceError(NetError error) {
		showTipDialog(error.getMsg(), 3);
	}

	@Override
	public void onDelFinanceSuccess(BaseResponse response) {
		showTipDialog("删除成功！", 2);
		// Requests the list with the same arguments as refreshData, so the deleted person drops
		// out of the list.
		mPresenter.getManageOrFinanceList(3, "");
	}

	private void init() {
		initTitle("财务人员").addAction(new UITitleBar.Action() {
			@Override
			public void performAction(View view) {
				// Opens the /company/manage route with the extra chooseType set to "2".
				arouterGoPage("/company/manage","chooseType","2");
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
		financeAdapter = new FinanceAdapter(null);
		financeAdapter.bindToRecyclerView(mListLv);
		financeAdapter.setOnItemClickListener((adapter, view, position) -> {
		});

	}

	private int pos;

	private void delFiance(CompanyManageBean companyManageBean, int pos) {
		List<String> userIdList = new ArrayList<>();
		userIdList.add(companyManageBean.getUserId());
		// Sends a map whose userIdList holds the one chosen user id, turned into a string, then
		// closes the dialog at once without waiting for the result.
		mPresenter.delFinance(StringMapper.newMap("userIdList", userIdList).toString());
		closeTipDlg();
	}

	@Override
	public void refreshData() {
		mPresenter.getManageOrFinanceList(3, "");
	}

	@Override
	public void loadMoreData() {

	}




	@Subscribe
	public void onEventFinance(EventFinance finance) {
		if (finance != null) {
			pos = finance.getPos();
			CompanyManageBean companyManageBean = GsonUtil.Str2Bean(finance.getFinanceItem(), CompanyManageBean.class);
			showTipDlp("是否删除该财务人员？","取消","确定",v -> delFiance(companyManageBean, finance.getPos()),v -> {
				closeTipDlg();
			});
		}
	}
	

}
