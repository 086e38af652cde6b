/*
 * Map screen on the AMap SDK that centres on the user's position and shows an address under a
 * marker. Making this activity the map's LocationSource lets the map call activate once
 * my-location is enabled at the end of initMap; that starts a location client polling every 20
 * seconds, and the first error-free fix moves the blue dot, places the marker and stops the
 * client. Camera moves and map taps run reverse geocoding through geocoderSearch, whose result
 * redraws the marker with the formatted address. The search button forward-geocodes the typed text
 * through a separate GeocodeSearch whose listener, built in initListener, moves the camera to the
 * first match.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.util.MapUtils;
import com.zhy.autolayout.utils.L;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchMapActivity extends BaseActivity implements AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener,
        LocationSource, AMap.OnCameraChangeListener, AMapLocationListener {

    @BindView(R.id.ay_map_key_et)
    EditText ceSearch;
    @BindView(R.id.ay_map_case_tv)
    TextView tvRight;
    @BindView(R.id.location_map)
    MapView mMapView;

    private MarkerOptions markOptions;

    // 用于显示当前的位置
    private Marker mGPSMarker;
    /*
     * 定位相关
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener;
    private AMap mAMap;
    private LatLng latLng;
    private String addressName;
    private AMapLocation location;
    private GeocodeSearch geocoderSearch;
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMap(savedInstanceState);
        // initMap already dereferences mMapView above, so the field must hold the view before this
        // line; this lookup reassigns it from the same id.
        mMapView = (MapView) findViewById(R.id.location_map);//获取地图控件引用

        // Throttled to one tap per 500 ms and ended with the lifecycle; the trimmed text goes to
        // forward geocoding.
        RxView.clicks(tvRight).throttleFirst(500L, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(v -> {
            getLatlon(ceSearch.getText().toString().trim());
        });
    }

    /**
     * mMapView.onCreate must run before getMap and the later lifecycle forwarding. If
     * GeocodeSearch construction throws, geocoderSearch stays null and getAddress returns early,
     * so taps and camera moves produce no address. initListener runs here so
     * mOnGeocodeSearchListener exists before any search tap reaches getLatlon.
     */
    private void initMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState); // 此方法必须调用
        //为了获取地址需要输入对象
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mAMap = mMapView.getMap();
        mAMap.setOnMapLoadedListener(this);//地图加载成功监听
        mAMap.setOnMarkerClickListener(this);//点击marker事件监听
        mAMap.setOnMapClickListener(this);//点击空白处监听
        mAMap.setLocationSource(this);//设置定位监听
        //Android中实现地图中心点小图标始终在屏幕中心点， 且地图移动时获取地图中心点的经纬度
        mAMap.setOnCameraChangeListener(this);
        if (geocoderSearch != null) {
            geocoderSearch.setOnGeocodeSearchListener(this);//设置逆地理编码监听
        }
        //设置关键字搜索监听
        initListener();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_s));
        // Color.argb(100, 0, 0, 180) gives blue at alpha 100 of 255, so the accuracy area is
        // translucent; strokeWidth 0 removes its border.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.anchor(0.5f, 0.7f);  //只修改gps的图标偏移量
        mAMap.setMyLocationStyle(myLocationStyle);
        //设置地图缩放级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        // The options set only a radius of 20; every other circle property keeps the SDK default.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20);
        mAMap.addCircle(circleOptions);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true); //设置默认定位按钮是否显示，非必需设置。
        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    @Override   // 位置发生改变
    public void onLocationChanged(AMapLocation amapLocation) {
        // The fix is stored even when it carries an error.
        location = amapLocation;
        // A fix with a nonzero error code is dropped without a message and polling continues; the
        // toast appears only when mListener or the location is null, such as after deactivate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Forwarding to mListener moves the blue dot; the fix's address becomes the marker
                // snippet, so the info window opens only when that address is non-empty.
                mListener.onLocationChanged(location);
                setMarket(new LatLng(location.getLatitude(), location.getLongitude()), "", location.getAddress());
                //停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation();
            }
        } else {
            toast("定位失败");
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure mListener is already set but no new client exists, so no fix arrives from
            // this activation.
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // With mListener cleared, any later callback falls to the toast branch of
        // onLocationChanged.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            //销毁定位、基本信息配置管理客户端，内部会调用ServiceConnection定位服务的unbindService,调用Stop和onDestroy方法,并且停止采集线程
            mLocationClient.onDestroy();
        }
    }

    //地图点击事件监听，获取点击的点的坐标，进行逆地理编码
    @Override
    public void onMapClick(LatLng latLng) {
        // The toast branch runs only when the point's string form is empty; otherwise the tapped
        // point is reverse-geocoded.
        String lat = new LatLonPoint(latLng.latitude, latLng.longitude).toString();
        if (!TextUtils.isEmpty(lat)) {
            getAddress(latLng);
        } else
            toast("拜访地址获取失败");

    }

    //marker点击事件监听
    @Override
    public boolean onMarkerClick(Marker market) {
        if (market.isInfoWindowShown()) {
            market.hideInfoWindow();
        } else {
            market.showInfoWindow();
        }
        // Returning true consumes the click so the map's default marker handling does not undo
        // the info window toggle.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView needs each activity lifecycle call forwarded to it, here and in the three
        // methods below.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, and the location client is stopped and
        // destroyed after it.
        mMapView.onDestroy();
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            //销毁定位、基本信息配置管理客户端，内部会调用ServiceConnection定位服务的unbindService,调用Stop和onDestroy方法,并且停止采集线程
            mLocationClient.onDestroy();
        }
    }

    /**
     * 设置marker
     *
     * @param latLng
     */
    private void setMarket(LatLng latLng, String latitude, String longitude) {
        // The second and third arguments become the marker's title and snippet; every caller
        // passes an empty title and an address. Removing the old marker first keeps at most one
        // marker from this method on the map.
        if (mGPSMarker != null) {
            // 清除已有定位图标
            mGPSMarker.remove();
        }
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Pins the marker at the horizontal centre, 80 px above the vertical centre; on a
        // 1080×1920 display that is (540, 880).
        int ipoitWidth = display.getWidth() / 2;
        int ipointHeight = display.getHeight() / 2 - 80;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        //自定义marker图标
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.map_l))).anchor(0.5f, 0.7f);
        // 添加定位图标
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(latitude);
        mGPSMarker.setSnippet(longitude);
        // Fixes the marker to that screen point, so it stays put while the map pans beneath it.
        mGPSMarker.setPositionByPixels(ipoitWidth, ipointHeight);
        if (!TextUtils.isEmpty(longitude))
            mGPSMarker.showInfoWindow();
        mMapView.invalidate();
    }

    /**
     * 获取地图中间点
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is stored in latLng, which onRegeocodeSearched later passes to
        // setMarket; each finished pan or zoom starts one reverse-geocode request.
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        //获取经纬度，根据经纬度获取地址
        getAddress(latLng);
    }

    /***
     * 获取地址
     * @param latLng
     * */
    public void getAddress(final LatLng latLng) {
        // 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        if (geocoderSearch == null) {
            // geocoderSearch is null when its constructor threw in initMap; then no request is
            // made.
            return;
        }
        RegeocodeQuery query = new RegeocodeQuery(MapUtils.convertToLatLonPoint(latLng), 500, GeocodeSearch.AMAP);
        // The answer arrives later in onRegeocodeSearched, because this activity is
        // geocoderSearch's listener.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 地址或经纬度
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 1000 with a non-null formatted address proceeds; anything else is ignored
        // without a message. The marker uses the field latLng, the last camera target, not
        // necessarily the point passed to getAddress.
        if (rCode == 1000) {        // 解析result获取地址描述信息
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();
                L.e("逆地理编码回调  得到的地址：" + addressName);
                setMarket(latLng, "", addressName);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * 根据地址 获取经纬度
     */
    public void getLatlon(String name) {
        // A new local GeocodeSearch is used, so forward results reach mOnGeocodeSearchListener
        // while the field geocoderSearch keeps serving reverse lookups through this activity.
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        GeocodeQuery query = new GeocodeQuery(name, "");
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }

    private void initListener() {
        // 地址或经纬度
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Uses only the first match: it builds addressName from its coordinates and
                // formatted address for the toast, moves the camera there, requests a reverse
                // geocode of that point, and redraws the marker with the formatted address.
                if (rCode == 1000) {
                    List<GeocodeAddress> addressList = null;
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        addressList = result.getGeocodeAddressList();
                        GeocodeAddress address = addressList.get(0);
                        if (null != address) {
                            addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:" + address.getFormatAddress();
                            LatLng lop = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(lop));
                            getAddress(lop);
                            setMarket(lop, "", address.getFormatAddress());
                            toast(addressName);
                        }
                    } else {
                        // A null result or an empty address list ends here with a not-found toast.
                        toast("没有找到该地址");
                    }
                } else {
                    // Any other code is shown as a raw number.
                    toast("" + rCode);
                }
            }

        };
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_map;
    }


    /**
     * Left empty: nothing is injected, since this activity is created with no presenter type.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Only onCameraChangeFinish reacts to camera motion.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Setup happens in onCreate instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
