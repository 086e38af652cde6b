/*
 * Lets the user pick a place on an AMap map, then posts the chosen POI as a GsonUtil JSON string
 * in an address event and closes. The map's location source starts a one-shot high-accuracy fix.
 * Each fix, each camera stop and each map tap stores a point in latLng and calls setPoiSearch,
 * which starts a reverse geocode and a category POI search around it. Reverse-geocode results fill
 * the nearby list and place the marker. POI results go to the nearby list, or in keyword mode to
 * the search list. The intent extra "type" picks EventAddress or EventMuckAddress, and an EventMap
 * subscription can preselect what the confirm button sends.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.util.AppStrUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.Logger;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.event.EventAddress;
import com.daldevel.zhongZhu.mvp.model.event.EventMap;
import com.daldevel.zhongZhu.mvp.model.event.EventMuckAddress;
import com.daldevel.zhongZhu.mvp.ui.adapter.MapAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.MapSearchAdapter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.zhy.autolayout.utils.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//代办和余泥地图
public class MapActivity extends AppCompatActivity implements AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener {
    /**
     * The view fields below are looked up with findViewById in onCreate after setContentView; they
     * are null before that.
     */
    MapView mapView;

    TextView locationCoordinate;

    TextView locationInfo;

    RecyclerView mListLv;

    RecyclerView mSearchLv;

    ImageView mBackIv;

    EditText mKeyEt;
    TextView mCaseTv;
    ImageView mLocationIv;
    private UiSettings uiSettings;
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged forwards fixes
     * only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    /**
     * Built once, in the first activate call, and reused by the location button; onDestroy stops,
     * destroys and nulls it.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;
    private List<PoiItem> poiItems;
    private AMap aMap;
    /**
     * The current search centre, set by a location fix, a camera stop or a map tap. setPoiSearch
     * uses it as the centre of the POI bound, and onRegeocodeSearched moves the camera and marker
     * to it.
     */
    private LatLng latLng;
    private Marker locationMarker;//定位标记
    private GeocodeSearch geocodeSearch;

    //POI 搜索
    private PoiSearch.Query query;
    /**
     * A new PoiSearch is built on each setPoiSearch call; only results whose query equals the
     * newest query are used.
     */
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private int currentPage = 0;
    // 搜索的分类
    private int search_type = 1;
    private MapAdapter mapAdapter;
    private MapSearchAdapter mapSearchAdapter;
    /**
     * 0 means the confirm button sends the first nearby item; any other value, set by onEventMap,
     * makes it send the stored map string instead.
     */
    private int pos = 0;
    /**
     * JSON of the POI that the confirm button posts when pos is non-zero.
     */
    private String map;
    private boolean isChoose = false;
    private MarkerOptions markOptions;
    /**
     * The single position marker; setMarket removes it before adding a new one, so at most one
     * exists.
     */
    private Marker marker;
    /**
     * The intent extra "type": "1" selects EventAddress; any other value selects EventMuckAddress.
     */
    private String mayType;

    /**
     * Sets up the two lists. A tap on the nearby list posts the tapped PoiItem and closes the
     * screen. A tap on the search list only moves the camera. Both adapters start with no data.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(mListLv, new LinearLayoutManager(this));
        mapAdapter = new MapAdapter(null);
        mapAdapter.bindToRecyclerView(mListLv);
        mapAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PoiItem> data = adapter.getData();
                // The same PoiItem JSON goes out in either event type; only the class of event
                // changes with mayType.
                if (mayType.equals("1")) {
                    EventAddress address = new EventAddress();
                    address.setAddress(GsonUtil.Bean2Str(data.get(position)));
                    EventBusManager.getInstance().post(address);
                } else {
                    EventMuckAddress address = new EventMuckAddress();
                    address.setAddress(GsonUtil.Bean2Str(data.get(position)));
                    EventBusManager.getInstance().post(address);
                }
                // Closes right after posting, so the receiver gets the address once the map screen
                // is gone.
                finish();
            }
        });
        ArmsUtils.configRecyclerView(mSearchLv, new LinearLayoutManager(this));
        mapSearchAdapter = new MapSearchAdapter(null);
        mapSearchAdapter.bindToRecyclerView(mSearchLv);
        mapSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tip tip = (Tip) adapter.getData().get(position);
                // Input tips can come back without coordinates; those only raise a toast and leave
                // the search list open.
                if (tip.getPoint() != null) {
                    // Back to nearby mode before the camera moves. The move ends in
                    // onCameraChangeFinish, which starts a new POI search, and with search_type 1
                    // those results refill the nearby list rather than reopening the search list.
                    search_type = 1;
                    mSearchLv.setVisibility(View.GONE);
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 14));
                } else {
                    Toaster.show("当前地址坐标有误！");
                }
            }
        });


    }

    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        //设置共同沉浸式样式
        mImmersionBar.statusBarColor(R.color.white_c)
                .statusBarDarkFont(true, 0.3f)
                .fitsSystemWindows(true)
                .init();
        setContentView(R.layout.activity_map);
        // Registered so onEventMap can receive EventMap; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mayType = getIntent().getStringExtra("type");
        mapView = (MapView) findViewById(R.id.location_map);
        locationCoordinate = (TextView) findViewById(R.id.location_coordinate);
        locationInfo = (TextView) findViewById(R.id.location_info);
        mListLv = findViewById(R.id.ay_map_list_lv);
        mSearchLv = findViewById(R.id.ay_map_search_lv);
        mBackIv = findViewById(R.id.ay_map_back_iv);
        mKeyEt = findViewById(R.id.ay_map_key_et);
        mCaseTv = findViewById(R.id.ay_map_case_tv);
        mLocationIv = findViewById(R.id.ay_map_location_iv);
        // aMap is null in every new instance, so this branch runs on each onCreate.
        if (aMap == null) {
            //在使用定位之前设置隐私政策，其中参数需要为true
            AMapLocationClient.updatePrivacyShow(this,true,true);
            AMapLocationClient.updatePrivacyAgree(this,true);
            initMap(savedInstanceState);
        }

        mBackIv.setOnClickListener(v -> {
            finish();
        });
        // Confirm button. With pos 0 it sends the first nearby item, and does nothing while the
        // nearby list is empty. Example: with no EventMap and three nearby POIs, item 0 is
        // serialized and posted. With a non-zero pos it sends the string that onEventMap stored.
        mCaseTv.setOnClickListener(v -> {
            if (pos == 0) {
                if (mapAdapter.getData().isEmpty()) {
                    return;
                }
                map = GsonUtil.Bean2Str(mapAdapter.getData().get(0));
            }
            if (mayType.equals("1")) {
                EventAddress address = new EventAddress();
                address.setAddress(map);
                EventBusManager.getInstance().post(address);
            } else {
                EventMuckAddress address = new EventMuckAddress();
                address.setAddress(map);
                EventBusManager.getInstance().post(address);
            }

            finish();


        });
        mKeyEt.setOnKeyListener((v, keyCode, event) -> {
            //按了回车键就让软键盘消失，并按输入的关键字搜索
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Keyword mode: from now until a tip is picked, POI results from camera stops or
                // taps go to the search list too.
                search_type = 2;
                doSearchQuery(AppStrUtil.getString(mKeyEt));
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        });
        initAdapter();

        // Reruns the one-shot fix on the existing client; does nothing if activate failed to build
        // one.
        mLocationIv.setOnClickListener(v -> { if (locationClient != null) locationClient.startLocation(); });
    }

    //初始化amap控件
    private void initMap(Bundle inState) {
        // The MapView must receive onCreate with the saved bundle before getMap is used.
        mapView.onCreate(inState);
        // If the constructor throws, geocodeSearch stays null, and setPoiSearch and getAddress
        // then skip reverse geocoding.
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        aMap = mapView.getMap();

        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        if (geocodeSearch != null) geocodeSearch.setOnGeocodeSearchListener(this);

        //初始化定位蓝点样式类myLocationStyle
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_s));//设置定位蓝点的图标
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置定位蓝点精度圆圈的填充颜色的方法。

        myLocationStyle.strokeWidth(0);// 设置定位蓝点精度圆圈的边框宽度的方法。

        // Same anchor as the marker icon in setMarket.
        myLocationStyle.anchor(0.5f, 0.7f);

        aMap.setMyLocationStyle(myLocationStyle);

        // Starting zoom is 17; a picked search tip later moves the camera at zoom 14.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。

        // With this activity set as location source, turning on the location layer makes the map
        // call activate, which starts the first fix.
        aMap.setMyLocationEnabled(true);
    }


    /**
     * Another map setup: animated zoom 15, zoom and location buttons hidden, a transparent
     * accuracy circle and a new GeocodeSearch with this listener. It needs uiSettings to be
     * assigned before it runs.
     */
    private void setMapAttribute() {
        //动画设置缩放级别
        aMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        //设置缩放按钮为不显示
        uiSettings.setZoomControlsEnabled(false);
        //设置定位按钮的不显示
        uiSettings.setMyLocationButtonEnabled(false);
        //定位资源设置
        aMap.setLocationSource(this);
        //显示定位层，并且可以触发定位
        aMap.setMyLocationEnabled(true);
        //修改自定义定位层样式
        MyLocationStyle locationStyle = new MyLocationStyle();
        //定位一次，且将视角移动到地图中心点
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        //自定义定位蓝点图标
        locationStyle.myLocationIcon(null);
        //自定义的精度范围边框颜色
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //自定义精度范围的填充颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        aMap.setMyLocationStyle(locationStyle);
        //初始化定位中心点的显示
        try {
            geocodeSearch = new GeocodeSearch(this);

        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(this);

    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            locationClientOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            locationClientOption.setOnceLocation(true);
            //设置定位参数
            locationClient.setLocationOption(locationClientOption);
            // With once-location set, each startLocation gives a single fix; the location button
            // calls it again for another.
            locationClient.startLocation();
        }
    }

    //定位成功后回调函数
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as success. Any other code is logged with its details, and the
        // user sees only a generic toast.
        if (onLocationChangedListener != null && amapLocation != null) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    onLocationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    locationCoordinate.setText("当前纬度:" + amapLocation.getLatitude() + "当前经度" + amapLocation.getLongitude());
                    //  定位回调监听
                    latLng = new LatLng( amapLocation.getLatitude(), amapLocation.getLongitude());
                    setPoiSearch(amapLocation.getLongitude(), amapLocation.getLatitude(), 2000);
                } else {
                    String errText = "定位失败" + amapLocation.getErrorCode() + ":" + amapLocation.getErrorInfo();
                    Log.e("YyyyQ", errText);
                    Toast.makeText(getApplication(),"定位失败",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // 停止定位
    @Override
    public void deactivate() {
        // Later fixes are dropped by the null check in onLocationChanged; the client is stopped
        // and destroyed but keeps its reference here.
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    //逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is the AMap search success code. The branch also needs a non-null formatted
        // address; any other result changes nothing on screen.
        if (i == 1000&&regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            L.e("逆地理编码回调  得到的地址：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
            locationInfo.setText("当前位置信息:" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            String province = regeocodeAddress.getProvince();//省
            String district = regeocodeAddress.getDistrict();//区
            // This local list hides the poiItems field and fills the nearby list. It races with
            // onPoiSearched: whichever response arrives last decides the list in nearby mode.
            List<PoiItem> poiItems = regeocodeAddress.getPois();
            // changeLatLng recentres on latLng and keeps the current zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            //标记物
            setMarket(latLng, "", regeocodeAddress.getFormatAddress());
            mapAdapter.setNewData(poiItems);
            Logger.d("地区="+province);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded to work properly.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // The map view is destroyed after the location client is released.
        mapView.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        double lat = cameraPosition.target.latitude;
        double lon = cameraPosition.target.longitude;
        latLng = cameraPosition.target;
        Log.e("latitude", lat + "");
        Log.e("longitude", lon + "");
        // setPoiSearch takes longitude first, then latitude.
        setPoiSearch(lon, lat, 2000);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }



    @Override
    public void onMapClick(LatLng latLng) {
        // A tap sets the search centre like a camera stop, but does not move the camera itself.
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        String s = point.toString();
        if (!TextUtils.isEmpty(s)) {
            // The POI bound is built from the latLng field, so it takes the clicked point first.
            this.latLng = latLng;
            setPoiSearch(latLng.longitude, latLng.latitude, 2000);
        } else {
            Toaster.show("拜访地址获取失败");
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(query)) {
                    this.poiResult = poiResult;
                    this.poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = this.poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        setAdapter(poiItems);
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        if (search_type == 1) {
                            mapAdapter.setNewData(poiItems);
                        } else {
                            mSearchLv.setVisibility(View.VISIBLE);
                            mapSearchAdapter.setNewData(toTips(poiItems));
                        }
                    } else {
                        Toaster.show(getString(R.string.no_result));
                    }
                }
            } else {
                Toaster.show(getString(R.string.no_result));
            }
        } else {
            Toaster.show("" + rCode);
        }
    }

    /**
     * search_type 1, the default and the value after a tip is picked, replaces the nearby list.
     * Any other value, 2 after Enter, opens the search list with the POIs turned into tips.
     */
    private void setAdapter(List<PoiItem> poiItems) {
        if (search_type == 1) {
            mapAdapter.setNewData(poiItems);
        } else {
            mSearchLv.setVisibility(View.VISIBLE);
            mapSearchAdapter.setNewData(toTips(poiItems));
        }
    }

    /**
     * Title becomes name, snippet becomes address and the point becomes position, so search-list
     * taps, which read getPoint, work for POIs as well. Order is kept, and an empty input gives an
     * empty list.
     */
    private List<Tip> toTips(List<PoiItem> poiItems) {
        List<Tip> tips = new ArrayList<>();
        for (PoiItem poiItem : poiItems) {
            Tip tip = new Tip();
            tip.setName(poiItem.getTitle());
            tip.setAddress(poiItem.getSnippet());
            tip.setPostion(poiItem.getLatLonPoint());
            tips.add(tip);
        }
        return tips;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window that holds the title and snippet set in setMarket.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // true consumes the click, so the map's default marker handling does not undo the info
        // window toggle.
        return true;
    }

    // 将地理坐标转换为对应的地址信息
    public void getAddress(final LatLng latLonPoint) {
        // Reverse geocode within 2000 m in AMap coordinates; the answer arrives asynchronously in
        // onRegeocodeSearched.
        LatLonPoint latLonPoint1 = new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint1, 2000, GeocodeSearch.AMAP);
        if (geocodeSearch != null) geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onMapLoaded() {
    }

    //获取屏幕中点显示出来
    private void setMarket(LatLng latLng, String address, String district_city) {
        if (marker != null) {
            marker.remove();
        }
        WindowManager m = getWindowManager();
        int posX = m.getDefaultDisplay().getWidth() / 2;//屏幕宽度的一半
        // Integer maths. Example: on a 1080×2340 px screen where 200 dp is 600 px, posX = 540 and
        // posY = (2340 + 600) / 2 = 1470, which is 100 dp below the screen centre.
        int posY = (m.getDefaultDisplay().getHeight() + ArmsUtils.dip2px(this, 200)) / 2 ;//屏幕高度加200dp后的一半
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.map_l);
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(bMap)).anchor(0.5f, 0.7f);

        marker = aMap.addMarker(markOptions);
        marker.setPosition(latLng);
        marker.setTitle(address);
        marker.setSnippet(district_city);
        marker.setPositionByPixels(posX, posY);
        TextUtils.isEmpty(district_city);
        mapView.invalidate();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMap(EventMap event) {
        if (event != null) {
            PoiItem poiItems = GsonUtil.Str2Bean(event.getMap(), PoiItem.class);
            isChoose = true;
            pos = event.getPos();
            map = event.getMap();

        }
    }

    /**
     * 开始进行poi搜索
     */
    private void setPoiSearch(double lon, double lat, int meter) {
        // LatLonPoint takes latitude first, unlike this method's parameters.
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, meter, GeocodeSearch.AMAP);
        if (geocodeSearch != null) geocodeSearch.getFromLocationAsyn(query);


        // Each new centre starts again from the first page of results.
        currentPage = 0;
        //POI 搜索
        this.query = new PoiSearch.Query("", "170000|120000|140000|130000|070000|050000|010000|020000|030000|050000|060000|080000|090000|100000|110000|130000|150000|180000|190000", "");
        this.query.setPageSize(50);
        this.query.setPageNum(1);
        try {
            // An AMapException here leaves the previous query in place, though the reverse geocode
            // was already sent.
            poiSearch = new PoiSearch(this, this.query);
            poiSearch.setOnPoiSearchListener(this);
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                    new LatLonPoint(latLng.latitude, latLng.longitude), 2000, false);
            poiSearch.setBound(bound);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索
     */
    // 执行搜索
    protected void doSearchQuery(String cityStr) {
        InputtipsQuery inputquery = new InputtipsQuery(cityStr, "");
        Inputtips inputTips = new Inputtips(MapActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {
            mSearchLv.setVisibility(View.VISIBLE);
            mapSearchAdapter.setNewData(tipList);
        } else {
            Toaster.show("" + rCode);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the map state so a recreated activity can pass it back through initMap to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
