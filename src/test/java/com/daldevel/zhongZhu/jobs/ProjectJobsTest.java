/*
 * Drives the project screens end to end under Robolectric against the HTTP server whose base URL
 * comes from the zhongZhu.server system property. Each test logs in, then seeds projects and work
 * orders through api and its project and order wrappers. It starts a screen and waits on
 * RecyclerView rows, toasts, dialogs or started intents before asserting, and sometimes reads the
 * stored record back through api. View lookups go through find, which returns only shown views;
 * withText and text build on it, and enter imitates typing a query and pressing Enter. Seeding
 * must follow login() because api sends the current session id.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ScollProjectDetailLayoutBinding;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddProjectActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectAllActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectDetailNewActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectScreenActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.WorkOrderDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AddProjectAllocationActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.CompanyManageActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.MapActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.ProjectAllocationActivity;
import com.google.gson.Gson;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Projects (lists, joining, statistics, work orders and filters, finishing, allocation). A tall screen lays out every row. */
@Config(qualifiers = "h1600dp")
public class ProjectJobsTest extends AppTest {

    /** Posts to the backend stand-in as the logged-in user (test data only); returns the answer's data. */
    private static Object api(String path, Object... kv) throws Exception {
        // The varargs are read as alternating key and value, and each key is cast to String. For
        // example ("name", "A", "lat", "1") becomes {"name":"A","lat":"1"}, and the LinkedHashMap
        // keeps that order in the JSON. An odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhongZhu.server") + path).openConnection();
        // A path with a query string is sent as a GET with no body, so its parameters must be in
        // the path. Every other path is a POST whose body is the map as JSON, an empty object when
        // no pairs are given.
        c.setRequestMethod(path.contains("?") ? "GET" : "POST");
        // Every test calls login() before its first api call, so this header carries that session.
        c.setRequestProperty("accesstoken", AppUserPreferenceUtil.getKeySessionId());
        if (!path.contains("?")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on an error status, so a failed seeding call fails the
        // test instead of returning null. Gson parses the answer into a Map, so JSON numbers come
        // back as Double, which is why callers go through Number before comparing. A missing data
        // member yields null.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class).get("data");
        }
    }

    /** A project of the demo company, led by the demo user or by nobody; returns its id. */
    private static String project(String name, boolean led) throws Exception {
        // The data member is cast to String, so the answer must carry the new id as a JSON string.
        // Every project gets the same address and coordinates. With led false the leader fields
        // are sent as empty strings; the join test seeds such a project and expects its row to
        // read 未加入.
        return (String) api("billcenter-api/app/project/addProject", "name", name, "wholeAddress", "广东省/深圳市/福田区",
                "lat", "22.548457", "lng", "114.064552", "leaderId", led ? AppUserPreferenceUtil.getAccountId() : "",
                "leaderName", led ? "演示用户" : "");
    }

    /** A work order (self-dumped) signed by the demo user, clocked on first; returns its id. */
    private static String order(String projectId, String plate, String carType) throws Exception {
        // The schedule call's answer is dropped, and isCommuting and classesType are fixed at 1.
        // The carType passed through decides which filter matches: the filter test expects only
        // the order with carType "1" under 油车.
        api("billcenter-api/app/schedule/addSchedule", "projectId", projectId, "isCommuting", 1, "classesType", 1);
        return (String) api("billcenter-api/app/workOrder/addWorkOrder", "projectId", projectId, "carPlateNo", plate,
                "soilDumTypeId", "0", "carType", carType);
    }

    /**
     * Searches depth-first, parent before children, and returns the first match or null. A view
     * that fails isShown is never returned. Because isShown also checks ancestors, nothing under a
     * hidden group matches either, although the walk still descends into it. Callers rely on the
     * null to wait until a label is gone.
     */
    private static View find(View v, Predicate<View> p) {
        if (v.isShown() && p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), p);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Compares the whole text exactly, so a label that only contains the text does not match.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View withText(Activity a, String text) {
        // Starts at the activity's own decor view, so views inside a dialog, which has its own
        // window, are not searched; dialogs are reached through ShadowDialog instead.
        return withText(a.getWindow().getDecorView(), text);
    }

    private static String text(View root, int id) {
        // Unlike withText, this finds the view by id whether it is shown or not. A missing id
        // gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into a search box and presses Enter. */
    private static void enter(Activity screen, int box, String text) {
        // Sets the text first so the key handler reads the query, then marks the box as the
        // activity's current focus through its shadow before the key is sent.
        EditText et = screen.findViewById(box);
        et.setText(text);
        shadowOf(screen).setCurrentFocus(et);
        // Only the ACTION_DOWN event is sent, so the screen's search must react on key down.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Takes the next intent the application started and fails unless it targets the expected
     * activity, returning it for further checks on its extras.
     */
    private Intent nextStarted(Class<? extends Activity> expected) {
        Intent next = waitForNextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Seeds two led projects and waits on the adapter count until both have loaded. After the
     * search it waits on laid-out children instead, because the filtered rows are read through
     * them. The one row left must open ProjectDetailNewActivity with the seeded id under
     * project_id.
     */
    @Test
    public void projectListSearchesAndOpensStatistics() throws Exception {
        login();
        String pid = project("一号工地", true);
        project("二号工地", true);
        ProjectActivity screen = start(ProjectActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView rv = screen.findViewById(R.id.ft_project_list_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        enter(screen, R.id.ft_project_search_et, "一号");
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("一号工地", text(rv.getChildAt(0), R.id.item_sign_name_tv));
        rv.getChildAt(0).performClick();
        assertEquals(pid, nextStarted(ProjectDetailNewActivity.class).getStringExtra("project_id"));
    }

    /**
     * Runs the join request once for type "1" and once for type "0" on a project with no leader.
     * Each pass expects the row to change from 未加入 to 审核中 after the dialog is submitted with a
     * note.
     */
    @Test
    public void appliesToJoinAProjectAndAnExcavatorProject() throws Exception {
        login();
        project("三号工地", false);
        for (String type : new String[]{"1", "0"}) {
            ActivityController<AddProjectActivity> c = Robolectric.buildActivity(AddProjectActivity.class,
                    new Intent().putExtra("type", type)).setup();
            RecyclerView rv = c.get().findViewById(R.id.ay_project_list_rv);
            waitUntil(() -> rv.getChildCount() == 1);
            assertEquals("未加入", text(rv.getChildAt(0), R.id.item_project_type_tv));
            rv.getChildAt(0).findViewById(R.id.item_project_apply_tv).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("三号工地", text(dialog.getWindow().getDecorView(), R.id.ay_update_title_tv));
            ((EditText) dialog.findViewById(R.id.ay_update_content_et)).setText("负责夜班");
            dialog.findViewById(R.id.ay_update_submit_tv).performClick();
            // Both conditions are awaited together, so the row's label must be refreshed after
            // submitting, not only the success toast shown.
            waitUntil(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast())
                    && "审核中".equals(text(rv.getChildAt(0), R.id.item_project_type_tv)));
            // Resetting the toasts and destroying the activity keep the second pass from
            // succeeding on the first pass's toast or rows.
            ShadowToast.reset();
            c.pause().stop().destroy();
        }
    }

    /**
     * With one order seeded, the header must show a total of 1 and the demo user as leader. The
     * right-hand label then opens ProjectAllActivity with type "0" and the project id.
     */
    @Test
    public void dashboardShowsTheProjectAndTodaysOrders() throws Exception {
        login();
        String pid = project("一号工地", true);
        order(pid, "粤A12345", "1");
        ProjectDetailNewActivity screen = start(ProjectDetailNewActivity.class, new Intent().putExtra("project_id", pid)
                .putExtra("projectName", "一号工地").putExtra("leaderId", AppUserPreferenceUtil.getAccountId()).putExtra("type", "1"));
        // The binding is looked up from time_tv, a view inside the header layout, so its fields
        // can be read directly.
        ScollProjectDetailLayoutBinding head = DataBindingUtil.findBinding(screen.findViewById(R.id.time_tv));
        waitUntil(() -> "1".equals(head.totalNumTv.getText().toString()) && "演示用户".equals(head.proLeaderTv.getText().toString()));
        screen.findViewById(R.id.detail_right_tv).performClick();
        Intent all = nextStarted(ProjectAllActivity.class);
        assertEquals("0", all.getStringExtra("type"));
        assertEquals(pid, all.getStringExtra("projectId"));
    }

    /**
     * Seeds two orders that differ in plate and carType, then checks search, clear and the
     * car-type filter against the two-row list.
     */
    @Test
    public void workOrdersSearchedByPlateAndFiltered() throws Exception {
        login();
        String pid = project("一号工地", true);
        order(pid, "粤A12345", "1");
        String electric = order(pid, "粤B67890", "2");
        ProjectAllActivity screen = start(ProjectAllActivity.class, new Intent().putExtra("type", "0").putExtra("projectId", pid));
        RecyclerView rv = screen.findViewById(R.id.ay_project_list_rv);
        waitUntil(() -> rv.getChildCount() == 2);
        // The total label counts both orders before any search.
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.ay_project_total_tv));
        enter(screen, R.id.ay_project_search_et, "粤B");
        waitUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        // The detail intent carries the clicked work order's id under the projectId extra, so it
        // must equal the id returned for the 粤B order.
        assertEquals(electric, nextStarted(WorkOrderDetailActivity.class).getStringExtra("projectId"));
        screen.findViewById(R.id.ay_project_clear_iv).performClick();
        waitUntil(() -> rv.getChildCount() == 2);

        withText(screen, "筛选").performClick();
        ProjectScreenActivity filter = (ProjectScreenActivity) follow(ProjectScreenActivity.class);
        RecyclerView sections = filter.findViewById(R.id.ay_screen_list_lv);
        waitUntil(() -> withText(sections, "油车") != null);
        withText(sections, "油车").performClick();
        // Idling the main looper lets the chip's selection settle before the confirm button reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.ay_screen_case_tv).performClick();
        // Only the carType "1" order, plate 粤A12345, may remain under 油车.
        waitUntil(() -> rv.getChildCount() == 1 && "粤A12345".equals(text(rv.getChildAt(0), R.id.layout_order_car_tv)));
        withText(screen, "筛选").performClick();
        // Reopening the filter and pressing reset must bring both rows back.
        follow(ProjectScreenActivity.class).findViewById(R.id.ay_screen_reset_tv).performClick();
        waitUntil(() -> rv.getChildCount() == 2);
    }

    /**
     * The legacy detail screen lists the order and offers 完结项目, and its statistics open the order
     * list. Confirming the finish removes the button and leaves the project stored with status 20.
     */
    @Test
    public void legacyDetailFinishesTheProject() throws Exception {
        login();
        String pid = project("一号工地", true);
        order(pid, "粤A12345", "1");
        ProjectDetailActivity screen = start(ProjectDetailActivity.class, new Intent().putExtra("project_id", pid)
                .putExtra("projectName", "一号工地").putExtra("leaderId", AppUserPreferenceUtil.getAccountId()));
        waitUntil(() -> withText(screen, "粤A12345") != null && withText(screen, "完结项目") != null);
        screen.findViewById(R.id.layout_statistics_ll).performClick();
        // The statistics intent is started here so its screen actually loads and can be checked.
        ProjectAllActivity all = start(ProjectAllActivity.class, nextStarted(ProjectAllActivity.class));
        RecyclerView orders = all.findViewById(R.id.ay_project_list_rv);
        waitUntil(() -> withText(all, "工单统计详情") != null && orders.getChildCount() == 1
                && "粤A12345".equals(text(orders.getChildAt(0), R.id.layout_order_car_tv)));
        withText(screen, "完结项目").performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure).performClick();
        // withText returns null once the button is hidden or removed, which ends the wait.
        waitUntil(() -> withText(screen, "完结项目") == null);
        // The query path makes api send a GET; the answer's data holds a list whose first entry is
        // the only project this test created. The status comes back as a Double such as 20.0, so
        // intValue gives the 20 that is compared as text.
        Map<?, ?> stored = (Map<?, ?>) ((List<?>) ((Map<?, ?>) api("billcenter-api/app/project/queryProjectPage?name=&status=")).get("list")).get(0);
        assertEquals("20", String.valueOf(((Number) stored.get("status")).intValue()));
    }

    @Test
    public void allocationAddsAProjectWithMapAddressAndLeaderThenEditsIt() throws Exception {
        login();
        // Location permissions are granted before the map screen is opened from the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ProjectAllocationActivity> list = Robolectric.buildActivity(ProjectAllocationActivity.class).setup();
        // The add button has no id or text to match, so it is found as the shown image created
        // from R.mipmap.icon_app_add_project.
        find(list.get().getWindow().getDecorView(), v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.mipmap.icon_app_add_project).performClick();
        AddProjectAllocationActivity form = (AddProjectAllocationActivity) follow(AddProjectAllocationActivity.class);
        // Validation reports problems in order: an empty name first, then a missing leader.
        form.findViewById(R.id.ay_allocation_submit_tv).performClick();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ay_allocation_name_et)).setText("四号工地");
        // The 600 ms pause keeps the two taps on the submit button more than 500 ms apart, the
        // spacing the sign desk tests use between taps on one view.
        Thread.sleep(600);
        form.findViewById(R.id.ay_allocation_submit_tv).performClick();
        assertEquals("请选择项目负责人", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ay_allocation_manage_rl).performClick();
        CompanyManageActivity people = (CompanyManageActivity) follow(CompanyManageActivity.class);
        RecyclerView rows = people.findViewById(R.id.ay_manage_list_rv);
        waitUntil(() -> rows.getChildCount() == 1);
        // Ticking the only row, the demo user, returns the choice to the form, whose leader label
        // is checked at once.
        rows.getChildAt(0).findViewById(R.id.item_manage_check_iv).performClick();
        assertEquals("演示用户", text(form.getWindow().getDecorView(), R.id.ay_allocation_manage_tv));

        form.findViewById(R.id.ay_allocation_address_rl).performClick();
        MapActivity map = (MapActivity) follow(MapActivity.class);
        // The map's reverse-geocode callback is called directly with a built result holding one
        // POI, so the nearby list shows that POI without a geocoding request.
        PoiItem poi = new PoiItem("B0", new LatLonPoint(30.5728, 103.9237), "双流机场", "机场路");
        poi.setProvinceName("四川省");
        poi.setCityName("成都市");
        poi.setAdName("双流区");
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress("四川省成都市双流区机场路");
        found.setPois(List.of(poi));
        map.onRegeocodeSearched(new RegeocodeResult(null, found), 1000);
        RecyclerView nearby = map.findViewById(R.id.ay_map_list_lv);
        waitUntil(() -> nearby.getChildCount() == 1);
        // Picking the POI fills the form's address label with the POI's snippet, 机场路, not the
        // formatted address.
        nearby.getChildAt(0).performClick();
        assertEquals("机场路", text(form.getWindow().getDecorView(), R.id.ay_allocation_address_tv));
        Thread.sleep(600);
        form.findViewById(R.id.ay_allocation_submit_tv).performClick();
        waitUntil(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The stored wholeAddress joins the POI's province, city and district names with slashes.
        // The province, city and district fields hold the codes asserted here, and address and lat
        // come from the POI.
        Map<?, ?> stored = (Map<?, ?>) ((List<?>) ((Map<?, ?>) api("billcenter-api/app/project/queryProjectPage?name=&status=")).get("list")).get(0);
        assertEquals("四川省/成都市/双流区 510000 510100 510116 机场路 30.5728", stored.get("wholeAddress") + " " + stored.get("province") + " "
                + stored.get("city") + " " + stored.get("district") + " " + stored.get("address") + " " + stored.get("lat"));

        // Pausing and resuming the list screen makes it reload, which is how the new project, and
        // later the renamed one, appear.
        list.pause().resume();
        RecyclerView projects = list.get().findViewById(R.id.ay_manage_list_rv);
        waitUntil(() -> projects.getChildCount() == 1);
        projects.getChildAt(0).performClick();
        AddProjectAllocationActivity edit = (AddProjectAllocationActivity) follow(AddProjectAllocationActivity.class);
        EditText name = edit.findViewById(R.id.ay_allocation_name_et);
        // The edit form opens filled with the stored name, and submitting the change shows 修改成功！.
        assertEquals("四号工地", name.getText().toString());
        name.setText("四号工地二期");
        edit.findViewById(R.id.ay_allocation_submit_tv).performClick();
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        list.pause().resume();
        waitUntil(() -> projects.getChildCount() == 1 && "四号工地二期".equals(text(projects.getChildAt(0), R.id.item_allocation_name_tv)));
        enter(list.get(), R.id.ay_manage_search_et, "五号");
        waitUntil(() -> projects.getChildCount() == 0);
        list.pause().resume(); // the search holds on return
        // Waiting for outstanding requests keeps the final count from being read before a reload
        // started on resume could repopulate the list.
        waitForRequests();
        assertEquals(0, projects.getChildCount());
    }
}
