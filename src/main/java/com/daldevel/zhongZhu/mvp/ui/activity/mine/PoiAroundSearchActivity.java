package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.daldevel.zhongZhu.R;

/**
 * /poi/around/search: searches a keyword within 2 km of the map centre, marks the places found
 * and shows the name and address of a tapped mark.
 */
public class PoiAroundSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    @BindView(R.id.input_edittext)
    EditText mSearchText;
    @BindView(R.id.btn_search)
    TextView searchButton;
    @BindView(R.id.poi_detail)
    RelativeLayout mPoiDetail;
    @BindView(R.id.poi_name)
    TextView mPoiName;
    @BindView(R.id.poi_address)
    TextView mPoiAddress;
    @BindView(R.id.mapView)
    MapView mapview;

    private AMap aMap;
    private Unbinder unbinder;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(buildLayout());
        unbinder = ButterKnife.bind(this);
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        searchButton.setOnClickListener(v -> search());
    }

    /** Search row on top, the map below it, the detail card over the bottom of the map. */
    private View buildLayout() {
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout searchRow = new LinearLayout(this);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        searchRow.setPadding(pad, pad, pad, pad);
        EditText input = new EditText(this);
        input.setId(R.id.input_edittext);
        input.setSingleLine();
        input.setHint("请输入搜索关键字");
        searchRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(this);
        button.setId(R.id.btn_search);
        button.setText("搜索");
        button.setPadding(pad, pad, pad, pad);
        searchRow.addView(button);
        root.addView(searchRow);

        FrameLayout mapFrame = new FrameLayout(this);
        MapView map = new MapView(this);
        map.setId(R.id.mapView);
        mapFrame.addView(map);
        RelativeLayout detail = new RelativeLayout(this);
        detail.setId(R.id.poi_detail);
        detail.setBackgroundColor(0xFFFFFFFF);
        detail.setPadding(pad, pad, pad, pad);
        detail.setVisibility(View.GONE);
        TextView name = new TextView(this);
        name.setId(R.id.poi_name);
        name.setTextSize(16);
        detail.addView(name);
        TextView address = new TextView(this);
        address.setId(R.id.poi_address);
        RelativeLayout.LayoutParams addressParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addressParams.addRule(RelativeLayout.BELOW, R.id.poi_name);
        detail.addView(address, addressParams);
        mapFrame.addView(detail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.addView(mapFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void search() {
        String keyword = mSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toaster.show("请输入搜索关键字");
            return;
        }
        LatLng center = aMap.getCameraPosition().target;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 2000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Toaster.show(e.getErrorMessage());
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code != AMapException.CODE_AMAP_SUCCESS) {
            Toaster.show("搜索失败：" + code);
            return;
        }
        aMap.clear();
        mPoiDetail.setVisibility(View.GONE);
        if (result == null || result.getPois() == null || result.getPois().isEmpty()) {
            Toaster.show(R.string.no_result);
            return;
        }
        for (PoiItem item : result.getPois()) {
            LatLonPoint point = item.getLatLonPoint();
            aMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(item.getTitle()).snippet(item.getSnippet()));
        }
        LatLonPoint first = result.getPois().get(0).getLatLonPoint();
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(first.getLatitude(), first.getLongitude())));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        mPoiName.setText(marker.getTitle());
        mPoiAddress.setText(marker.getSnippet());
        mPoiDetail.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mPoiDetail.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapview != null) mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapview != null) mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapview != null) mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mapview != null) mapview.onDestroy();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
