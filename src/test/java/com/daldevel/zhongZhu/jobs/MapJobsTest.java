/*
 * Drives the three AMap-based screens under Robolectric: the map address picker reached from the
 * dump-site form, the keyword search that geocodes typed text, and the around-search that marks
 * places. Each test starts a screen and lets any real SDK request fail. It then calls the screen's
 * own listener methods with hand-built results such as PoiItem, RegeocodeResult and GeocodeResult.
 * Result code 1000 is what the screens accept as success in every test here; other codes come back
 * raw as toasts.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddMuckActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.MapActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.PoiAroundSearchActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.SearchMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The address picker on the map, map search with geocoding, and POI search around. The AMap SDK runs here, but
 * its services cannot be reached: their answers are handed to the listeners the screens gave the SDK.
 */
public class MapJobsTest extends AppTest {
    /**
     * Latitude first, then longitude, as the LatLonPoint constructor takes them; the geocode test
     * also expects this point's toString inside its toast text.
     */
    private static final LatLonPoint CENTRE = new LatLonPoint(22.5431, 114.0579);

    @Before
    public void freshEventBus() throws Exception {
        // Resets the shared default bus the same way the message tests do, so screens left alive
        // by earlier tests in this JVM do not subscribe alongside this test's screens.
        MessageJobsTest.resetEventBus();
    }

    /** The latest toast, once the main looper has shown what was posted. */
    private static String toast() {
        // Toasts are posted to the main looper, so without idling it the newest toast may not be
        // recorded yet. Returns null while no toast has been shown, which the waitUntil lambdas
        // check first.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static PoiItem poi() {
        // The arguments are id, point, title and snippet. The picker lists the title as the row
        // name and hands the snippet back as the address, as the first test asserts.
        PoiItem poi = new PoiItem("B0", CENTRE, "市民中心", "福中三路");
        poi.setProvinceName("广东省");
        poi.setCityName("深圳市");
        poi.setAdName("福田区");
        return poi;
    }

    @Test
    public void confirmedAddressComesBackToTheScreenThatAsked() {
        // type 1 opens the form in add mode; tapping its address row must start MapActivity, which
        // follow returns as the live screen.
        AddMuckActivity form = start(AddMuckActivity.class, new Intent().putExtra("type", "1"));
        form.findViewById(R.id.ay_muck_address_ll).performClick();
        MapActivity map = (MapActivity) follow(MapActivity.class);
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress("广东省深圳市福田区福中三路");
        found.setPois(List.of(poi()));
        // Feeds a reverse-geocode answer with code 1000 directly. The screen prefixes the
        // formatted address and fills its list from the result's POIs.
        map.onRegeocodeSearched(new RegeocodeResult(null, found), 1000);
        assertEquals("当前位置信息:广东省深圳市福田区福中三路", ((TextView) map.findViewById(R.id.location_info)).getText().toString());
        assertEquals("市民中心", ((TextView) MessageJobsTest.row(map.findViewById(R.id.ay_map_list_lv), 0).findViewById(R.id.item_map_name_tv)).getText().toString());
        // Confirming closes the map, and the form shows the POI snippet, not the full formatted
        // address.
        map.findViewById(R.id.ay_map_case_tv).performClick();
        assertTrue(map.isFinishing());
        assertEquals("福中三路", ((TextView) form.findViewById(R.id.ay_muck_address_tv)).getText().toString());
    }

    @Test
    public void keywordTipsWithoutCoordinatesAreRefused() {
        MapActivity map = start(MapActivity.class, new Intent().putExtra("type", "1"));
        Tip tip = new Tip();
        tip.setName("深圳北站");
        // A tip with a name but no point is still listed; tapping it is refused because there is
        // no coordinate to use.
        map.onGetInputtips(List.of(tip), 1000);
        RecyclerView tips = map.findViewById(R.id.ay_map_search_lv);
        assertEquals(View.VISIBLE, tips.getVisibility());
        MessageJobsTest.row(tips, 0).performClick();
        assertEquals("当前地址坐标有误！", toast());
        // A null list with a non-success code shows the code itself, here 1802.
        map.onGetInputtips(null, 1802);
        assertEquals("1802", toast());
    }

    @Test
    public void searchMapGeocodesTheTypedAddress() throws Exception {
        SearchMapActivity screen = start(SearchMapActivity.class);
        ((EditText) screen.findViewById(R.id.ay_map_key_et)).setText("深圳市民中心");
        screen.findViewById(R.id.ay_map_case_tv).performClick();
        // the SDK cannot reach its service here and answers with an error code, shown raw
        waitUntil(() -> toast() != null && toast().matches("\\d+"));
        // The listener is private and held by the screen, so reflection is how the test hands it a
        // result; renaming the field breaks this test.
        Field field = SearchMapActivity.class.getDeclaredField("mOnGeocodeSearchListener");
        field.setAccessible(true);
        GeocodeSearch.OnGeocodeSearchListener listener = (GeocodeSearch.OnGeocodeSearchListener) field.get(screen);
        GeocodeAddress found = new GeocodeAddress();
        found.setFormatAddress("广东省深圳市福田区福中三路");
        found.setLatLonPoint(CENTRE);
        listener.onGeocodeSearched(new GeocodeResult(null, List.of(found)), 1000);
        // The toast joins the point's toString and the formatted address with a newline.
        assertEquals("经纬度值:" + CENTRE + "\n位置描述:广东省深圳市福田区福中三路", toast());
        // An empty address list with success code 1000 is reported as not found, not as an error.
        listener.onGeocodeSearched(new GeocodeResult(null, List.of()), 1000);
        assertEquals("没有找到该地址", toast());
    }

    @Test
    public void poiAroundSearchMarksPlacesAndShowsATappedOne() {
        PoiAroundSearchActivity screen = start(PoiAroundSearchActivity.class);
        // An empty keyword is rejected before any search starts.
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入搜索关键字", toast());
        ((EditText) screen.findViewById(R.id.input_edittext)).setText("市民中心");
        screen.findViewById(R.id.btn_search).performClick();
        // The real search fails and its toast starts with 搜索失败：. Waiting for it keeps that late
        // toast from replacing the ones asserted below.
        waitUntil(() -> toast() != null && toast().startsWith("搜索失败："));
        AMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        // One page holding one POI, page size 20 and page 1, delivered with success code 1000.
        screen.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, new ArrayList<>(List.of(poi()))), 1000);
        // the marker the map hands over when one is tapped (markers are not drawn here, so the test makes one)
        screen.onMarkerClick(map.addMarker(new MarkerOptions().title("市民中心").snippet("福中三路")));
        // The tapped marker's title fills the detail panel, which becomes visible.
        assertEquals("市民中心", ((TextView) screen.findViewById(R.id.poi_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.poi_detail).getVisibility());
        // An empty page with success code shows the no_result string.
        screen.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, new ArrayList<>()), 1000);
        assertEquals(screen.getString(R.string.no_result), toast());
    }
}
