/*
 * Lists one kind of project configuration entry, chosen by the "typeCode" extra, and lets the user
 * add, edit, delete or pick an entry. initData reads the intent extras, builds the title and list
 * through init and initAdapter, and requests the dictionary list used by the unit dialog. onResume
 * calls refreshData, and so does each successful add, edit or delete; the reply lands in
 * onQueryProjectConfigListSuccess, which replaces both paramBeanList and the adapter data. Tapping
 * a row opens the bottom dialog in edit mode when "type" is "1"; otherwise the row is posted as an
 * EventCarTeam and the activity finishes. Deletion starts from an EventParameter event and passes
 * through a confirmation prompt.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.BaseTreeBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectParamBean;
import com.daldevel.zhongZhu.mvp.model.event.EventCarTeam;
import com.daldevel.zhongZhu.mvp.model.event.EventParameter;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.AddParameterAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.ItemDialogAdapter;
import com.daldevel.zhongZhu.mvp.ui.callback.EmptyCallback;
import com.daldevel.zhongZhu.mvp.ui.callback.LoadingCallback;
import com.daldevel.zhongZhu.mvp.ui.interfaces.IRequestHelper;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * ================================================
 *  添加不同的参数
 *
 * ================================================
 */
public class AddParameterActivity extends BaseActivity<HomePresenter> implements HomeContract.View, IRequestHelper {

    @BindView(R.id.ay_param_list_lv)
    RecyclerView mListLv;
    @BindView(R.id.ay_param_refresh_rl)
    SmartRefreshLayout mRefreshRl;

    private LoadService loadService;
    private UITitleBar uiTitleBar;
    @BindView(R.id.ay_param_search_ll)
    RelativeLayout mSearchLl;
    @BindView(R.id.ay_param_search_et)
    EditText mSearchEt;
    @BindView(R.id.ay_param_clear_iv)
    ImageView mClearIv;

    /**
     * The values come from the intent: type "1" makes rows editable, and any other value makes a
     * row tap return that row to the caller. search holds the last submitted search text and stays
     * null until the user presses Enter or taps the clear icon.
     */
    private String type, typeCode, projectId, search;
    /**
     * Holds the most recently built bottom dialog. The add and update success callbacks cancel it,
     * so they rely on showBtmDialog having run first.
     */
    private Dialog mTipDlgs;
    private ItemDialogAdapter itemDialogAdapter;
    /**
     * Filled only by onQueryDictionaryListSuccess. Until that reply arrives it is null, so a
     * dialog opened earlier gets a null grid list and its edit-mode matching loop does nothing.
     */
    private List<BaseTreeBean> baseTreeBeanList;//计量单位配置
    /**
     * Starts as "1" and changes only in three cases: add-mode unit dialogs, an edit value that
     * matches a dictionary entry, or a grid tap. It carries over between dialogs and is sent with
     * every add and update request.
     */
    private String dictType = "1";
    /**
     * The list from the last query reply. The same object is handed to the adapter, so row
     * positions in the click handler index the rows on screen.
     */
    private List<ProjectParamBean> paramBeanList;
    private String inputContent = "";
    /**
     * A label set by showBtmDialog for each typeCode and sent only with add requests.
     */
    private String typeName;

    private AddParameterAdapter addParameterAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the activity resumes, so edits made elsewhere show up on
        // return.
        refreshData();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a HomeModule bound to this view, then
        // injects this activity's fields, including mPresenter.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    private void initAdapter() {

        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        // The adapter starts empty (null data) and is filled later by
        // onQueryProjectConfigListSuccess. typeCode and type are passed in so it knows the current
        // kind and mode.
        addParameterAdapter = new AddParameterAdapter(null, typeCode, type);
        addParameterAdapter.bindToRecyclerView(mListLv);
        addParameterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type.equals("1")) {
                // For units, the edit dialog gets valueStr, which carries the unit suffix, because
                // showBtmDialog strips its last character; "32方" becomes "32" in the number field.
                // Other kinds pass dicValue unchanged.
                if (typeCode.equals("1000")) {
                    showBtmDialog(projectId, paramBeanList.get(position).getId(), paramBeanList.get(position).getValueStr(), 2);
                } else {
                    showBtmDialog(projectId, paramBeanList.get(position).getId(), paramBeanList.get(position).getDicValue(), 2);
                }
            } else {
                // In select mode, the tapped row is serialized to JSON with GsonUtil and posted on
                // the event bus, and the activity closes so the listener can use it.
                EventCarTeam event = new EventCarTeam();
                event.setTeam(GsonUtil.Bean2Str(paramBeanList.get(position)));
                EventBusManager.getInstance().post(event);
                finish();
            }
        });
    }

    /**
     * 初始化
     */
    private void init() {

        // typeCode must be one of the four codes handled here, because uiTitleBar is assigned only
        // inside this switch and is used right after it. The search bar is shown only for code
        // "3000".
        switch (typeCode) {
            case "1000":
                //计量单位
                mSearchLl.setVisibility(View.GONE);
                uiTitleBar = initTitle("计量单位配置");
                break;
            case "2000":
                mSearchLl.setVisibility(View.GONE);
                //渣土类型
                uiTitleBar = initTitle("渣土类型");
                break;
            case "3000":
                //车队管理
                mSearchLl.setVisibility(View.VISIBLE);
                if (type.equals("1")) {
                    uiTitleBar = initTitle("车队管理");
                } else {
                    uiTitleBar = initTitle("选择车队管理");
                }
                break;
            case "4000":
                //区域管理
                mSearchLl.setVisibility(View.GONE);
                uiTitleBar = initTitle("区域管理");
                break;
        }

        // The title-bar action always opens the dialog in add mode (1), with an empty id and
        // value.
        uiTitleBar.addAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                // Only code "3000" with type exactly "2" returns 0 instead of the add icon. Any
                // other non-"1" type still gets the icon.
                if (typeCode.equals("3000") && type.equals("2")) {
                    return 0;
                }
                return R.mipmap.icon_app_add_project;
            }

            @Override
            public void performAction(View view) {
                showBtmDialog(projectId, "", "", 1);
            }

            @Override
            public String getText() {
                return "";
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // These must be read before init and initAdapter run, because both switch on typeCode and
        // type.
        type = getIntent().getStringExtra("type");
        typeCode = getIntent().getStringExtra("typeCode");
        projectId = getIntent().getStringExtra("projectId");

        // The retry action on the empty page shows the loading view and sends the query again.
        loadService = setEmptyInfo(mRefreshRl, v -> {
            loadService.showCallback(LoadingCallback.class);
            refreshData();
        });
        // The pull indicator is finished as soon as the request is sent, not when the reply
        // arrives.
        mRefreshRl.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh();
        });

        init();
        initAdapter();


        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps the clear icon visible only while the search box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key-down of Enter, so one key press searches once. The method
            // returns false, so the key event is not consumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏软件盘
                ((InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getAct()
                                        .getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // 搜索操作
                search = AppStrUtil.getString(mSearchEt);
                refreshData();
            }
            return false;
        });

        // Taps on the clear icon are throttled to one per 500 ms and tied to the activity
        // lifecycle. Each tap empties the box and the saved search text, hides the icon and the
        // keyboard, then reloads.
        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(unit -> {
                    mSearchEt.setText("");
                    search = AppStrUtil.getString(mSearchEt);
                    mClearIv.setVisibility(View.GONE);
                    BaseFragment.HideKeyboard(mSearchEt);
                    refreshData();
                });

        // The dictionary entries fill the unit grid in the bottom dialog. They are read when the
        // dialog is built, so a dialog opened before this reply arrives has no grid items.
        mPresenter.queryDictionaryList("3500");
    }

    /**
     * 错误信息
     *
     * @param e
     */
    @Override
    public void onQueryDictionaryListError(NetError e) {
        toast(e.getMsg());
    }

    /**
     * 成功信息
     *
     * @param e
     */
    @Override
    public void onQueryDictionaryListSuccess(BaseResponse<List<BaseTreeBean>> e) {
        baseTreeBeanList = e.getData();
    }

    /**
     * 删除错误信息
     *
     * @param e
     */
    @Override
    public void onDelProjectConfigError(NetError e) {
        toast(e.getMsg());
    }

    /**
     * 删除成功信息
     *
     * @param e
     */
    @Override
    public void onDelProjectConfigSuccess(BaseResponse e) {
        toast("删除成功！");
        refreshData();
    }

    /**
     * 查询列表错误信息
     *
     * @param e
     */
    @Override
    public void onQueryProjectConfigListError(NetError e) {
        toast(e.getMsg());
        // On a failed query, rows already shown stay visible; the empty page appears only if the
        // adapter has none.
        if (addParameterAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * 查询列表成功信息
     *
     * @param e
     */
    @Override
    public void onQueryProjectConfigListSuccess(BaseResponse<List<ProjectParamBean>> e) {

        paramBeanList = e.getData();
        // setNewData shows the reply's list. The status view then chooses between the content and
        // the empty page based on the resulting row count.
        addParameterAdapter.setNewData(paramBeanList);

        if (addParameterAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }

    }

    /**
     * 修改错误信息
     *
     * @param e
     */
    @Override
    public void onUpdateProjectConfigError(NetError e) {
        toast(e.getMsg());
    }

    /**
     * 修改成功信息
     *
     * @param e
     */
    @Override
    public void onUpdateProjectConfigSuccess(BaseResponse e) {
        // Closes the dialog that sent the update before reloading. On an update error the dialog
        // stays open, so the input is kept.
        mTipDlgs.cancel();
        toast("修改成功！");
        refreshData();
    }

    /**
     * 添加错误信息
     *
     * @param e
     */
    @Override
    public void onAddProjectConfigError(NetError e) {
        toast(e.getMsg());
    }

    /**
     * 添加成功信息
     *
     * @param e
     */
    @Override
    public void onAddProjectConfigSuccess(BaseResponse e) {
        mTipDlgs.cancel();
        toast("添加成功！");
        refreshData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_parameter;
    }

    /**
     * 添加或修改参数的底部弹窗
     *
     * @param type 1 添加，其他为修改
     */
    private void showBtmDialog(String projectId, String id, String value, int type) {

        // Builds a new dialog on every call; the parameter type shadows the field: 1 means add and
        // anything else means edit. Units use the number field plus the 6-column dictionary grid,
        // and the other kinds use the single text field.
        mTipDlgs = new Dialog(getAct(), R.style.TipDialog);
        mTipDlgs.setCancelable(true);
        mTipDlgs.setCanceledOnTouchOutside(true);
        View root = LayoutInflater.from(getAct()).inflate(R.layout.dialog_btm, null);
        mTipDlgs.setContentView(root);
        Window dialogWindow = mTipDlgs.getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width sheet sized to its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(layoutParams);

        TextView ay_update_title_tv = mTipDlgs.findViewById(R.id.ay_update_title_tv);
        EditText content = mTipDlgs.findViewById(R.id.ay_update_content_et);
        TextView ay_update_submit_tv = mTipDlgs.findViewById(R.id.ay_update_submit_tv);
        LinearLayout ay_update_content_ll = mTipDlgs.findViewById(R.id.ay_update_content_ll);
        LinearLayout ay_update_fang_ll = mTipDlgs.findViewById(R.id.ay_update_fang_ll);
        EditText ay_update_s_et = mTipDlgs.findViewById(R.id.ay_update_s_et);
        RecyclerView mTypeLv = mTipDlgs.findViewById(R.id.ay_update_type_lv);

        ArmsUtils.configRecyclerView(mTypeLv, new GridLayoutManager(getAct(), 6));
        // A new grid adapter is made each time, so no highlight carries over from earlier dialogs;
        // only the dictType field persists.
        itemDialogAdapter = new ItemDialogAdapter(baseTreeBeanList);
        itemDialogAdapter.bindToRecyclerView(mTypeLv);
        ay_update_submit_tv.setText("确定");

        switch (typeCode) {
            case "1000":
                typeName = "计量单位";
                //计量单位
                ay_update_content_ll.setVisibility(View.GONE);
                ay_update_fang_ll.setVisibility(View.VISIBLE);

                if (type == 1) {
                    // Add mode resets the unit code to "1" and leaves the grid unselected.
                    dictType = "1";
                    ay_update_title_tv.setText("计量单位配置");
                    ay_update_s_et.setHint("输入");
                } else {
                    ay_update_title_tv.setText("修改计量单位");
                    // Every entry whose dicValue occurs in the value selects itself, so if several
                    // match, the last one sets dictType and the highlight. For example, an entry
                    // with dicValue "方" matches "32方".
                    for (int i = 0; baseTreeBeanList != null && i < baseTreeBeanList.size(); i++) {
                        if (value.contains(baseTreeBeanList.get(i).getDicValue())) {
                            dictType = baseTreeBeanList.get(i).getDicCode();
                            itemDialogAdapter.setPot(i);
                        }
                    }
                    itemDialogAdapter.notifyDataSetChanged();
                    // Drops the last character, the one-character unit suffix: "32方" becomes "32".
                    ay_update_s_et.setText(value.substring(0, value.length() - 1));
                }
                break;
            case "2000":
                typeName = "渣土类型";
                //渣土类型
                ay_update_content_ll.setVisibility(View.VISIBLE);
                ay_update_fang_ll.setVisibility(View.GONE);

                if (type == 1) {
                    ay_update_title_tv.setText("渣土类型配置");
                    content.setHint("输入渣土类型");
                } else {
                    ay_update_title_tv.setText("修改渣土类型");
                    content.setText(value);
                }
                // This value is only provisional; the submit handler reads the field again before
                // sending.
                inputContent = AppStrUtil.getString(content);

                break;
            case "3000":
                typeName = "车队管理";
                //车队管理
                ay_update_content_ll.setVisibility(View.VISIBLE);
                ay_update_fang_ll.setVisibility(View.GONE);

                if (type == 1) {
                    ay_update_title_tv.setText("车队管理配置");
                    content.setHint("输入车队管理");
                } else {
                    ay_update_title_tv.setText("修改车队");
                    content.setText(value);
                }

                inputContent = AppStrUtil.getString(content);
                break;
            case "4000":
                typeName = "区域管理";
                //区域管理
                ay_update_content_ll.setVisibility(View.VISIBLE);
                ay_update_fang_ll.setVisibility(View.GONE);

                if (type == 1) {
                    ay_update_title_tv.setText("区域管理配置");
                    content.setHint("输入区域管理");
                } else {
                    ay_update_title_tv.setText("修改区域管理");
                    content.setText(value);
                }
                inputContent = AppStrUtil.getString(content);
                break;
        }

        // When the text is cleared, the add-mode hint for the kind is set. An edit dialog, which
        // started with no hint, then shows the add prompt too.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isEmpty(editable.toString())) {
                    switch (typeCode) {
                        case "2000":
                            //渣土类型
                            content.setHint("输入渣土类型");
                            break;
                        case "3000":
                            //车队管理
                            content.setHint("输入车队管理");
                            break;
                        case "4000":
                            //区域管理
                            content.setHint("输入区域管理");
                            break;
                    }
                }
            }
        });

        mTipDlgs.findViewById(R.id.ay_update_close_iv).setOnClickListener(view -> mTipDlgs.cancel());
        mTipDlgs.findViewById(R.id.ay_update_submit_tv).setOnClickListener(view -> {

            // Units read the number field and other kinds read the text field. Empty input is
            // rejected with a toast, and the dialog stays open.
            if (typeCode.equals("1000")) {
                inputContent = AppStrUtil.getString(ay_update_s_et);
            } else {
                inputContent = AppStrUtil.getString(content);
            }

            if (TextUtils.isEmpty(inputContent)) {
                toast("输入内容不能为空！");
                return;
            }

            // Add sends projectId, typeCode, typeName, dictType and the value. Edit sends only the
            // row id, the value and dictType. The dialog is closed by the matching success
            // callback.
            if (type == 1) {
                mPresenter.setAddProjectConfig(StringMapper.newMap("projectId", projectId)
                        .put("typeCode", typeCode)
                        .put("typeName", typeName)
                        .put("dictType", dictType)
                        .put("dicValue", inputContent).toString());
            } else {
                mPresenter.getUpdateProjectConfig(StringMapper.newMap("id", id)
                        .put("dicValue", inputContent)
                        .put("dictType", dictType).toString());
            }
        });

        itemDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A grid tap stores the tapped entry's code in dictType, moves the highlight, and
            // redraws the grid.
            dictType = baseTreeBeanList.get(position).getDicCode();
            itemDialogAdapter.setPot(position);
            itemDialogAdapter.notifyDataSetChanged();
        });

        mTipDlgs.show();
    }

    @Override
    public void refreshData() {
        // Queries rows by projectId and typeCode and sends the current search text as dicValue.
        // Refresh, retry, search, clear, resume and every successful change all come through here.
        mPresenter.getQueryProjectConfigList(StringMapper.newMap("projectId", projectId)
                .put("typeCode", typeCode)
                .put("dicValue", search).toString());
    }

    /**
     * The list has no paging, so loading more does nothing.
     */
    @Override
    public void loadMoreData() {

    }

    @Subscribe
    public void onEventParameter(EventParameter event) {
        if (event == null) {
            return;
        }

        ProjectParamBean bean = GsonUtil.Str2Bean(event.getParameter(), ProjectParamBean.class);

        String str;
        // For units, the prompt names 方 when valueStr (e.g. "32方") contains it and 吨 otherwise.
        if (typeCode.equals("1000")) {
            if (bean.getValueStr().contains("方")){
                str = "是否删除'" + bean.getDicValue() + "方'?";
            }else {
                str = "是否删除'" + bean.getDicValue() + "吨'?";
            }
        } else {
            str = "是否删除'" + bean.getDicValue() + "'?";
        }
        // Confirming sends a delete by row id and closes the prompt; cancelling only closes it.
        showTipDlp(str, "取消", "确定", v -> {
            mPresenter.getDelProjectConfig(StringMapper.newMap("id", bean.getId()).toString());
            closeTipDlg();
        }, v -> {
            closeTipDlg();
        });
    }

}
