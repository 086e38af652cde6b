/*
 * Runs a form for adding or editing a project, holding a name, an address picked on a map and a
 * leader picked on another page. initData reads "project_type" from the intent: 1 means add, and
 * any other value, including a missing extra, means edit, which fills the form from the "project"
 * JSON. The map and leader pages report back through the EventBus subscribers onEventAddress and
 * onChooseLeaderEvent, which overwrite the shared address and leader fields. submitProject sends
 * these fields with the name to the presenter, and the presenter's callbacks show the outcome.
 * cityJson runs first in initData because onEventAddress looks names up in the list it fills.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.evvovik.android.stock.util.AppStrUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CityBean;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectListBean;
import com.daldevel.zhongZhu.mvp.model.event.ChooseLeaderEvent;
import com.daldevel.zhongZhu.mvp.model.event.EventAddress;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.util.SystemUtils;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;

public class AddProjectAllocationActivity extends BaseActivity<UserPresenter>
        implements UserContract.View {


    @BindView(R.id.ay_allocation_name_et)
    EditText mNameEt;
    @BindView(R.id.ay_allocation_address_rl)
    RelativeLayout mAddressRl;
    @BindView(R.id.ay_allocation_address_tv)
    TextView mAddressTv;
    @BindView(R.id.ay_allocation_manage_rl)
    RelativeLayout mManageRl;
    @BindView(R.id.ay_allocation_manage_tv)
    TextView mManageTv;
    @BindView(R.id.ay_allocation_submit_tv)
    TextView mSubmitTv;

    /**
     * Provinces parsed by cityJson, each holding its cities and each city its areas;
     * onEventAddress reads it only to turn picked names into codes.
     */
    private List<CityBean> cityBeanList;
    private CityBean cityBean;
    private FragmentActivity activity;

    /**
     * Address state sent on submit; in add mode, if no address is ever picked, these starting
     * values go out unchanged.
     */
    private String province = "", city = "", district = "", wholeAddress = "深圳市", wAddress = "", lat = "22.548457", lng = "114.064552";
    /**
     * Both stay null until setEditInfo or onChooseLeaderEvent sets them; leaderName is stored, but
     * submitProject sends the text of mManageTv instead.
     */
    private String leaderId, leaderName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_allocation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
        cityBeanList = new ArrayList<>();
        cityJson();
        // Must be set before the title and the edit branch below, and it later picks add or update
        // in submitProject.
        type = getIntent().getIntExtra("project_type", 0);
        if (type == 1) {
            initTitle("新增项目");
        } else {
            initTitle("编辑项目");
            listBean = GsonUtil.Str2Bean(getIntent().getStringExtra("project"), ProjectListBean.ListBean.class);
            setEditInfo();
        }

        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // submits once; the lifecycle binding disposes the subscription with the activity.
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> submitProject());
        RxView.clicks(mManageRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    // The chosen leader does not come back as a result here; it arrives later
                    // through onChooseLeaderEvent.
                    bundle.putString("chooseType", "3");
                    bundle.putString("leaderName", AppStrUtil.getString(mManageTv));
                    arouterGoPage("/company/manage", bundle);
                });
        // Location permission is requested before the map opens; see addPermissions.
        RxView.clicks(mAddressRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> addPermissions());
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Replaces the text only when the filter changed it. setText fires this watcher again,
            // but on that second pass the filtered text equals the input, so the recursion stops
            // after one round. The cursor is moved to the end because setText resets it.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // strip characters the filter does not allow
                String editStr = mNameEt.getText().toString();
                String edittext = SystemUtils.stringFilter2(editStr);
                if (!editStr.equals(edittext)) {
                    mNameEt.setText(edittext);
                    mNameEt.setSelection(edittext.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Hiding the leader row for user type 4 also skips the leader check in submitProject.
        if (AppUserPreferenceUtil.getKeyUserType() == 4) {
            mManageRl.setVisibility(View.GONE);
        } else {
            mManageRl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Project being edited, parsed from the intent; it is not set in add mode.
     */
    private ProjectListBean.ListBean listBean;
    /**
     * 1 for add, any other value for edit.
     */
    private int type;

    /**
     * The address text is shown only when wholeAddress and address are both non-empty, and they
     * are joined with no separator. The leader is copied only when its name is non-empty.
     */
    private void setEditInfo() {
        if (listBean != null) {
            if (!TextUtils.isEmpty(listBean.getName())) {
                mNameEt.setText(listBean.getName());
            }
            if (!TextUtils.isEmpty(listBean.getWholeAddress())
                    && !TextUtils.isEmpty(listBean.getAddress())) {
                mAddressTv.setText(listBean.getWholeAddress() + listBean.getAddress());
            }
            if (!TextUtils.isEmpty(listBean.getLeaderName())) {
                mManageTv.setText(listBean.getLeaderName());
                leaderId = listBean.getLeaderId();
                leaderName = listBean.getLeaderName();
            }

            // Copied without checks, so empty or null values from the project replace the starting
            // defaults of these fields.
            province = listBean.getProvince();
            city = listBean.getCity();
            district = listBean.getDistrict();
            wholeAddress = listBean.getWholeAddress();
            wAddress = listBean.getAddress();
            lat = listBean.getLat();
            lng = listBean.getLng();
        }
    }

    /**
     * Validates the name, then the leader when its row is shown (hidden for user type 4), and
     * stops at the first empty one. The leaderName sent is the text shown in mManageTv, not the
     * leaderName field.
     */
    private void submitProject() {
        if (TextUtils.isEmpty(AppStrUtil.getString(mNameEt))) {
            showTipDialog(getString(R.string.project_input_name), 4);
            return;
        }
        if (mManageRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(AppStrUtil.getString(mManageTv))) {
            showTipDialog(getString(R.string.project_choose_lead), 4);
            return;
        }
        // Both maps carry the same keys, but the update map puts the project's id first; each map
        // is turned into a single string before it reaches the presenter.
        if (type == 1) {
            mPresenter.addProjectAllocation(StringMapper.newMap("name", AppStrUtil.getString(mNameEt))
                    .put("province", province)
                    .put("city", city)
                    .put("district", district)
                    .put("wholeAddress", wholeAddress)
                    .put("address", wAddress)
                    .put("lat", lat)
                    .put("lng", lng)
                    .put("leaderId", leaderId)
                    .put("leaderName", AppStrUtil.getString(mManageTv))
                    .toString());
        } else {
            mPresenter.updateProjectAllocation(StringMapper.newMap("id", listBean.getId())
                    .put("name", AppStrUtil.getString(mNameEt))
                    .put("province", province)
                    .put("city", city)
                    .put("district", district)
                    .put("wholeAddress", wholeAddress)
                    .put("address", wAddress)
                    .put("lat", lat)
                    .put("lng", lng)
                    .put("leaderId", leaderId)
                    .put("leaderName", AppStrUtil.getString(mManageTv))
                    .toString());
        }

    }

    @Subscribe
    public void onChooseLeaderEvent(ChooseLeaderEvent event) {
        if (event != null) {
            // The leader arrives as a JSON string; only its user id and name are kept, and the
            // name is also shown in the row that submitProject validates.
            CompanyManageBean companyManageBean = GsonUtil.Str2Bean(event.getLeader(), CompanyManageBean.class);
            leaderId = companyManageBean.getUserId();
            leaderName = companyManageBean.getName();
            mManageTv.setText(companyManageBean.getName());
        }
    }

    @Override
    public void onAddProjectAllocationError(NetError e) {
        showTipDialog(e.getMsg(), 3);
    }

    @Override
    public void onAddProjectAllocationSuccess(BaseResponse baseResponse) {
        showTipDialog("添加成功！", 2);
        // Add success hands closing to setTimerTaskFinish, while update success below calls finish
        // directly.
        setTimerTaskFinish();
    }

    @Override
    public void onUpdateProjectAllocationError(NetError e) {
        showTipDialog(e.getMsg(), 3);
    }

    @Override
    public void onUpdateProjectAllocationSuccess(BaseResponse baseResponse) {
        showTipDialog("修改成功！", 2);
        finish();
    }


    /**
     * Explains and requests fine and coarse location together as one entry.
     */
    private void addPermissions() {
        ArrayList<ExplainBean> explainBeans = new ArrayList<>();
        explainBeans.add(new ExplainBean(
                "位置信息权限",
                "我们想要获取定位信息，用于判断当前位置是否超出项目管控范围。",
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ));
        ExplainPermissionsUtil.Companion.requestPermissions(
                activity,
                ExplainPermissionsUtil.Intercept.LOW,
                explainBeans,
                new Function1<Boolean, Unit>() {
                    // Opens MapActivity with "type" "1"; the picked place comes back later through
                    // onEventAddress.
                    @Override
                    public Unit invoke(Boolean granted) {
                        Intent intent = new Intent(AddProjectAllocationActivity.this, MapActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Subscribe
    public void onEventAddress(EventAddress eventAddress) {
        if (eventAddress != null) {
            // The place arrives as a JSON string and is parsed into an AMap PoiItem.
            PoiItem pi = GsonUtil.Str2Bean(eventAddress.getAddress(), PoiItem.class);

            // map the picked province/city/district names to their codes
            for (int i = 0; i < cityBeanList.size(); i++) {
                if (!TextUtils.isEmpty(cityBeanList.get(i).getName())) {
                    if (cityBeanList.get(i).getName().equals(pi.getProvinceName())) {
                        province = cityBeanList.get(i).getCode();
                    }
                }

                // This runs for every province, not only the one that matched, so a city name that
                // matches in any province sets city.
                for (int j = 0; j < cityBeanList.get(i).getCityList().size(); j++) {
                    if (!TextUtils.isEmpty(cityBeanList.get(i).getCityList().get(j).getName())) {
                        if (pi.getCityName().equals(cityBeanList.get(i).getCityList().get(j).getName())) {
                            city = cityBeanList.get(i).getCityList().get(j).getCode();
                        }
                    }
                    String cityName = cityBeanList.get(i).getCityList().get(j).getName();
                    // Areas count only under the picked city; municipalities and directly governed counties list
                    // theirs under "市辖区", "县" or a "…直辖…" entry of the picked province.
                    boolean inCity = pi.getCityName().equals(cityName)
                            || (pi.getProvinceName().equals(cityBeanList.get(i).getName())
                                && ("市辖区".equals(cityName) || "县".equals(cityName) || (cityName != null && cityName.contains("直辖"))));
                    // Areas are searched only when the city has a non-null, non-empty area list.
                    if (inCity && cityBeanList.get(i).getCityList().get(j).getAreaList() != null) {
                        if (cityBeanList.get(i).getCityList().get(j).getAreaList().size() > 0) {
                            for (int k = 0; k < cityBeanList.get(i).getCityList().get(j).getAreaList().size(); k++) {
                                if (!TextUtils.isEmpty(cityBeanList.get(i).getCityList().get(j).getAreaList().get(k).getName())) {
                                    if (pi.getAdName().equals(cityBeanList.get(i).getCityList().get(j).getAreaList().get(k).getName())) {
                                        district = cityBeanList.get(i).getCityList().get(j).getAreaList().get(k).getCode();
                                        city = cityBeanList.get(i).getCityList().get(j).getCode(); // the district's own city, also where its name differs (北京's 市辖区)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Names joined as "province/city/district", for example "A/B/C"; unlike setEditInfo,
            // the screen then shows only the snippet.
            wholeAddress = pi.getProvinceName() + "/" + pi.getCityName() + "/" + pi.getAdName();
            wAddress = pi.getSnippet();
            // Coordinates are stored as decimal strings and sent in that form.
            lat = String.valueOf(pi.getLatLonPoint().getLatitude());
            lng = String.valueOf(pi.getLatLonPoint().getLongitude());
            mAddressTv.setText(pi.getSnippet());
        }
    }


    /**
     * Reads the bundled city JSON through GsonUtil.JsonCity and turns each element of its
     * top-level array into one CityBean. The list is cleared first, so a repeated call does not
     * duplicate entries. Gson's getAsJsonArray throws if the top level is not an array.
     */
    private void cityJson() {
        String json = GsonUtil.JsonCity(getAct());
        JsonArray cityArray = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        cityBeanList.clear();
        for (JsonElement city : cityArray) {
            cityBean = gson.fromJson(city, CityBean.class);
            cityBeanList.add(cityBean);
        }
    }
}
