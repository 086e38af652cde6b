/*
 * Screen for adding a waste-dump entry to a project or editing an existing one, then sending it to
 * the server through the HomePresenter. initData loads a province/city/area table, reads the mode
 * and project from the intent and, when editing, prefills the form. A place picked on the map
 * arrives in onEventMuckAddress, which maps its province, city and area names to codes from that
 * table and stores the coordinates. submitInfo checks the form and calls the add or update request
 * by mode, and the matching callbacks report the result and close the screen on success.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CityBean;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.event.EventMuckAddress;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.MapActivity;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：添加渣土场配置</p>
 */
public class AddMuckActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.ay_muck_name_tv)
    EditText mNameEt;
    @BindView(R.id.ay_muck_address_ll)
    RelativeLayout mAddressRl;
    @BindView(R.id.ay_muck_address_tv)
    TextView mAddressTv;
    @BindView(R.id.ay_muck_submit_tv)
    TextView mSubmitTv;

    /**
     * type "1" means adding a new dump and any other value editing one; province, city and
     * district are the values sent, filled either from the edited entry or from codes looked up by
     * name in onEventMuckAddress.
     */
    private String projectId, type, wholeAddress = "", muckId, province, city, district, wasteDumpAddress;
    /**
     * Both start empty so submitInfo can tell that no location has been picked yet.
     */
    private String lat = "", lng = "";
    private CityBean cityBean;
    private List<CityBean> cityBeanList = new ArrayList<>();

    private ScreenOrderBean.WasteDumpListBean wasteDumpListBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_muck;
    }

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
    public void initData(Bundle savedInstanceState) {
        // The table has to be loaded first, since onEventMuckAddress looks every code up in
        // cityBeanList.
        cityJson();
        projectId = getIntent().getStringExtra("projectId");
        type = getIntent().getStringExtra("type");
        // Only the exact string "1" selects add mode; a missing or different type means editing,
        // with the entry read from the "muck" extra as JSON.
        if ("1".equals(type)) {
            initTitle("渣土场配置");
        } else {
            initTitle("修改渣土场");
            //修改点击
            wasteDumpListBean = GsonUtil.Str2Bean(getIntent().getStringExtra("muck"), ScreenOrderBean.WasteDumpListBean.class);
            setEditInfo(wasteDumpListBean);
        }

        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens one
        // map, and the lifecycle binding ends the subscription with the activity.
        RxView.clicks(mAddressRl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> {
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra("type", "2");//2：渣土车地址
                    startActivity(intent);
                });

        // The same throttle keeps a double tap from sending the request twice.
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(aVoid -> {
                    submitInfo();
                });
    }

    private void setEditInfo(ScreenOrderBean.WasteDumpListBean wasteDumpListBean) {
        // A null bean leaves every field at its default, so the form starts out as in add mode.
        if(wasteDumpListBean!=null){
            muckId = wasteDumpListBean.getId();
            province = wasteDumpListBean.getProvince();
            city = wasteDumpListBean.getCity();
            district = wasteDumpListBean.getDistrict();
            wasteDumpAddress = wasteDumpListBean.getAddress();
            // When editing, wholeAddress starts as the saved "province/city/district" form.
            wholeAddress = wasteDumpListBean.getWholeAddress();
            lat = wasteDumpListBean.getLat();
            lng = wasteDumpListBean.getLng();
            mAddressTv.setText(wasteDumpListBean.getAddress());
            if(!TextUtils.isEmpty(wasteDumpListBean.getWasteDumpName())){
                mNameEt.setText(wasteDumpListBean.getWasteDumpName());
            }
        }
    }

    /**
     * Checks run in order and each failure shows a tip and returns, so one tap shows at most one
     * message.
     */
    private void submitInfo() {
        if(TextUtils.isEmpty(AppStrUtil.getString(mNameEt))){
            showTipDialog("请输入渣土场名称",4);
            return;
        }

        // With &&, this stops only when both coordinates are empty; either one alone lets the form
        // pass.
        if(TextUtils.isEmpty(lat) && TextUtils.isEmpty(lng)){
            showTipDialog(getString(R.string.muck_choose_address),4);
            return;
        }

        // wasteDumpAddress is set only by setEditInfo or onEventMuckAddress, so a new entry needs
        // a map pick before it can be sent.
        if(TextUtils.isEmpty(wasteDumpAddress)){
            showTipDialog(getString(R.string.muck_choose_address),4);
            return;
        }

        // Both requests send the same fields as one string built by StringMapper; the update also
        // sends the id read in setEditInfo.
        if("1".equals(type)) {
            mPresenter.setAddWasteDump(StringMapper.newMap("projectId", projectId)
                    .put("wasteDumpName", AppStrUtil.getString(mNameEt))
                    .put("province", province)
                    .put("city", city)
                    .put("district", district)
                    .put("lat", lat)
                    .put("lng", lng)
                    .put("wasteDumpAddress", wasteDumpAddress)//详细地址，比如xx街xx号(不含街道)
                    .put("wholeAddress", wholeAddress)
                    .toString());
        }else{
            mPresenter.getUpdateWasteDump(StringMapper.newMap("projectId", projectId)
                    .put("wasteDumpName", AppStrUtil.getString(mNameEt))
                    .put("province", province)
                    .put("city", city)
                    .put("district", district)
                    .put("lat", lat)
                    .put("lng", lng)
                    .put("wasteDumpAddress", wasteDumpAddress)//详细地址，比如xx街xx号(不含街道)
                    .put("wholeAddress", wholeAddress)
                    .put("id", muckId)
                    .toString());
        }
    }

    /**
     * The server's message is shown and the screen stays open, so the form can be sent again.
     */
    @Override
    public void onAddWasteDumpError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onAddWasteDumpSuccess(BaseResponse data) {
        showTipDialog("添加成功！", 2);
        finish();
    }

    @Override
    public void onUpdateWasteDumpError(NetError ex) {
        showTipDialog(ex.getMsg(), 3);
    }

    @Override
    public void onUpdateWasteDumpSuccess(BaseResponse data) {
        toast("修改成功！");
        finish();
    }

    /**
     * Receives the picked place as PoiItem JSON and turns it into the fields that submitInfo
     * sends.
     */
    @Subscribe
    public void onEventMuckAddress(EventMuckAddress eventMuckAddress) {
        if (eventMuckAddress != null) {
            PoiItem poiItem = GsonUtil.Str2Bean(eventMuckAddress.getAddress(), PoiItem.class);

            // 按名称匹配省、市、区的编码
            for(int i=0;i<cityBeanList.size();i++){
                // No loop breaks on a match, so when several entries share a name the last one in
                // the table wins.
                if(!TextUtils.isEmpty(cityBeanList.get(i).getName()) && cityBeanList.get(i).getName().equals(poiItem.getProvinceName())){
                    province = cityBeanList.get(i).getCode();
                }
                // City codes come from a plain name match here; the area loop below may overwrite
                // city with the entry that holds the area.
                for(int j=0;j<cityBeanList.get(i).getCityList().size();j++){
                    if(!TextUtils.isEmpty(cityBeanList.get(i).getCityList().get(j).getName()) && poiItem.getCityName().equals(cityBeanList.get(i).getCityList().get(j).getName())){
                        city = cityBeanList.get(i).getCityList().get(j).getCode();
                    }

                    String cityName = cityBeanList.get(i).getCityList().get(j).getName();
                    // Areas count only under the picked city; municipalities and directly governed counties list
                    // theirs under "市辖区", "县" or a "…直辖…" entry of the picked province.
                    boolean inCity = poiItem.getCityName().equals(cityName)
                            || (poiItem.getProvinceName().equals(cityBeanList.get(i).getName())
                                && ("市辖区".equals(cityName) || "县".equals(cityName) || (cityName != null && cityName.contains("直辖"))));
                    // Example: for a place with province 北京市, city 北京市 and area 朝阳区, where the
                    // table lists 北京市's areas under a 市辖区 entry, the name check sets no city,
                    // inCity holds through the province rule, and the area match sets district and
                    // city from 市辖区. An area of the same name under another city is skipped
                    // because inCity is false there.
                    if(inCity && cityBeanList.get(i).getCityList().get(j).getAreaList()!=null && cityBeanList.get(i).getCityList().get(j).getAreaList().size()>0){
                        for(int k=0;k<cityBeanList.get(i).getCityList().get(j).getAreaList().size();k++){
                            if(!TextUtils.isEmpty(cityBeanList.get(i).getCityList().get(j).getAreaList().get(k).getName()) && poiItem.getAdName().equals(cityBeanList.get(i).getCityList().get(j).getAreaList().get(k).getName())){
                                district = cityBeanList.get(i).getCityList().get(j).getAreaList().get(k).getCode();
                                city = cityBeanList.get(i).getCityList().get(j).getCode(); // the district's own city, also where its name differs (北京's 市辖区)
                            }
                        }
                    }

                }
            }

            // Address text and coordinates are replaced even when no name matched; province, city
            // and district then keep their earlier values.
            wasteDumpAddress = poiItem.getSnippet();
            // Unlike the code fields, this holds names, e.g. 北京市/北京市/朝阳区.
            wholeAddress = poiItem.getProvinceName()+"/"+poiItem.getCityName()+"/"+poiItem.getAdName();
            lat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            lng = String.valueOf(poiItem.getLatLonPoint().getLongitude());

            if("1".equals(type)) {
                mAddressTv.setText(wasteDumpAddress);
            }else{
                mAddressTv.setText(wasteDumpAddress);
            }
        }
    }

    /**
     * Parses the array from GsonUtil.JsonCity into CityBean objects, each a province with its
     * cities and their areas, and replaces any earlier list; cityBean is left holding the last
     * element.
     */
    private void cityJson() {
        JsonParser jsonParser = new JsonParser();
        JsonArray jsonArray = jsonParser.parse(GsonUtil.JsonCity(getAct())).getAsJsonArray();
        Gson gson = new Gson();
        cityBeanList = new ArrayList<>();
        for (JsonElement context : jsonArray) {
            cityBean = gson.fromJson(context, CityBean.class);//解析数据
            cityBeanList.add(cityBean);
        }
    }
}
