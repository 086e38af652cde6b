/*
 * Exercises a project's configuration screens: the hub listing the settings, the parameter lists
 * for units, fleets and areas, dump sites with their map-picked region, sign-card staff and print
 * copies. Each test instance makes its own project on the first call to page, which logs in and
 * posts addProject, and every screen gets that id as projectId. Data goes in either through the
 * screens or straight through api with OkHttp. Server state is read back as JSON text for
 * substring checks. Lists and dialogs fill asynchronously, so checks wait through waitUntil, and
 * row lays a list out before finding a row.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.event.EventCarTeam;
import com.daldevel.zhongZhu.mvp.model.event.EventMuckAddress;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddMuckActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddParameterActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.CoupletActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MuckItemActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ParameterItemActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.SignAddUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.SignUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.MapActivity;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A project's parameters, dump sites, sign-card staff and print copies. */
public class ParameterJobsTest extends AppTest {
    /**
     * Path prefix of the project config API, used to add and list dump sites.
     */
    private static final String CONFIG = "billcenter-api/app/project/config/";
    /**
     * Set by page or newProject. JUnit makes a new instance for each test, so every test gets its
     * own project, and null means none has been made yet.
     */
    private String projectId;

    @Test
    public void hubShowsTheConfigAndOpensEachSetting() {
        // The hub shows the print-copy setting once the config loads; 一联 is the value for a new
        // project.
        ParameterItemActivity hub = start(ParameterItemActivity.class, page(ParameterItemActivity.class));
        waitUntil(() -> "一联".equals(text(hub, R.id.ay_parameter_couplet_tv)));
        // The three arrays line up by index: the row tapped, the screen it must start and the
        // typeCode it must pass, with null where no typeCode is passed.
        int[] rows = {R.id.ay_parameter_num_rl, R.id.ay_parameter_tu_rl, R.id.ay_parameter_ground_rl, R.id.ay_parameter_team_rl,
                R.id.ay_parameter_area_rl, R.id.ay_parameter_lian_rl, R.id.ay_parameter_sign_rl};
        Class<?>[] pages = {AddParameterActivity.class, AddParameterActivity.class, MuckItemActivity.class, AddParameterActivity.class,
                AddParameterActivity.class, CoupletActivity.class, SignUserActivity.class};
        // 1000, 3000 and 4000 are the codes that the unit, fleet and area tests below open
        // AddParameterActivity with.
        String[] codes = {"1000", "2000", null, "3000", "4000", null, null};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // Each tap's started intent is popped from the application's queue in turn, so the
            // checks follow the tap order.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            assertEquals(projectId, next.getStringExtra("projectId"));
            assertEquals(codes[i], next.getStringExtra("typeCode"));
            // Only the print-copies row passes name 1.
            assertEquals(rows[i] == R.id.ay_parameter_lian_rl ? "1" : null, next.getStringExtra("name"));
        }
    }

    @Test
    public void unitIsAddedEditedAndDeleted() {
        // type 1 is list-and-edit mode; type 2, used in the fleet test, picks an item and returns
        // it.
        AddParameterActivity units = start(AddParameterActivity.class, page(AddParameterActivity.class)
                .putExtra("type", "1").putExtra("typeCode", "1000"));
        RecyclerView list = units.findViewById(R.id.ay_param_list_lv);
        // The title action opens the bottom input dialog; units go in the numeric field
        // ay_update_s_et.
        titleAction(units).performClick();
        submit(R.id.ay_update_s_et, "12");
        // The row shows the number with its unit, so 12 becomes 12方 in the first kind.
        waitUntil(() -> "12方".equals(rowText(list, 0, R.id.item_parameter_name_tv)));
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.item_parameter_sel_iv).performClick();
        // The delete icon asks first, with the row's name quoted; cancelling leaves the row in
        // place.
        waitUntil(() -> "是否删除'12方'?".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_tilte)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_cancel).performClick();

        // Tapping the row itself opens the edit dialog, whose kind list loads two entries.
        row(list, 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        RecyclerView kinds = edit.findViewById(R.id.ay_update_type_lv);
        waitUntil(() -> kinds.getAdapter().getItemCount() == 2);
        // Choosing the second kind switches the unit, so 15 shows as 15吨.
        row(kinds, 1).performClick();
        submit(R.id.ay_update_s_et, "15");
        waitUntil(() -> "15吨".equals(rowText(list, 0, R.id.item_parameter_name_tv)));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        // This time the delete is confirmed and the list empties.
        row(list, 0).findViewById(R.id.item_parameter_sel_iv).performClick();
        confirm();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fleetIsAddedAndPicked() {
        AddParameterActivity fleets = start(AddParameterActivity.class, page(AddParameterActivity.class)
                .putExtra("type", "1").putExtra("typeCode", "3000"));
        titleAction(fleets).performClick();
        // Fleet names go in the text field ay_update_content_et.
        submit(R.id.ay_update_content_et, "一车队");
        RecyclerView list = fleets.findViewById(R.id.ay_param_list_lv);
        waitUntil(() -> "一车队".equals(rowText(list, 0, R.id.item_parameter_name_tv)));

        Picked picked = new Picked();
        // Registered before the picker starts and removed right after the tap. team is read after
        // unregistering, so the event had to arrive during the tap.
        EventBusManager.getInstance().register(picked);
        AddParameterActivity picker = start(AddParameterActivity.class, page(AddParameterActivity.class)
                .putExtra("type", "2").putExtra("typeCode", "3000"));
        RecyclerView choices = picker.findViewById(R.id.ay_param_list_lv);
        waitUntil(() -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).performClick();
        EventBusManager.getInstance().unregister(picked);
        // contains lets the team text carry more than the fleet name.
        assertTrue(picked.team.contains("一车队"));
        // Picking hands the fleet back and closes the picker.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void emptyInputIsRefused() {
        AddParameterActivity areas = start(AddParameterActivity.class, page(AddParameterActivity.class)
                .putExtra("type", "1").putExtra("typeCode", "4000"));
        titleAction(areas).performClick();
        // An empty name is refused with a toast, and the dialog stays open for another try.
        submit(R.id.ay_update_content_et, "");
        waitUntil(() -> "输入内容不能为空！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dumpSiteIsListedOpenedAndDeleted() throws Exception {
        // The project is made first because the API call needs its id; page then reuses it.
        projectId = newProject();
        // Adds one dump site straight through the API; wholeAddress joins province, city and
        // district with slashes.
        api(CONFIG + "addWasteDump", "{\"projectId\":\"" + projectId + "\",\"wasteDumpName\":\"东区渣土场\",\"lat\":\"22.5\",\"lng\":\"113.9\","
                + "\"wasteDumpAddress\":\"科技园\",\"wholeAddress\":\"广东省/深圳市/南山区\"}");
        MuckItemActivity dumps = start(MuckItemActivity.class, page(MuckItemActivity.class));
        RecyclerView list = dumps.findViewById(R.id.ay_param_list_lv);
        waitUntil(() -> "东区渣土场".equals(rowText(list, 0, R.id.item_parameter_name_tv)));

        titleAction(dumps).performClick();
        // The add action starts the form with type 1, which is add mode.
        assertEquals("1", waitForNextStarted().getStringExtra("type"));
        row(list, 0).performClick();
        Intent edit = waitForNextStarted();
        // Tapping a row starts the form with type 2 and the row's data as JSON in muck.
        assertEquals("2", edit.getStringExtra("type"));
        assertTrue(edit.getStringExtra("muck").contains("东区渣土场"));

        row(list, 0).findViewById(R.id.item_parameter_sel_iv).performClick();
        confirm();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dumpSiteIsAddedFromTheMapPickAndEdited() {
        // A kept controller lets the list be paused and resumed, so it reloads after the form
        // finishes.
        ActivityController<MuckItemActivity> dumps = Robolectric.buildActivity(MuckItemActivity.class, page(MuckItemActivity.class)).setup();
        RecyclerView list = dumps.get().findViewById(R.id.ay_param_list_lv);
        titleAction(dumps.get()).performClick();
        AddMuckActivity add = (AddMuckActivity) follow(AddMuckActivity.class);
        ((EditText) add.findViewById(R.id.ay_muck_name_tv)).setText("西区渣土场");
        add.findViewById(R.id.ay_muck_address_ll).performClick();
        Intent map = shadowOf(add).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("2", map.getStringExtra("type"));
        // Posts the address event that the map screen would send, with the POI's region names.
        pickOnMap("科技园南区", "四川省", "成都市", "双流区");
        // The form shows the POI snippet as its address.
        assertEquals("科技园南区", text(add, R.id.ay_muck_address_tv));
        add.findViewById(R.id.ay_muck_submit_tv).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming reloads the list from the server.
        dumps.pause().resume();
        waitUntil(() -> "西区渣土场".equals(rowText(list, 0, R.id.item_parameter_name_tv)));
        // Reads the stored record back; the province, city and district codes are filled from the
        // picked names.
        String saved = api(CONFIG + "queryWasteDumpList", "{\"projectId\":\"" + projectId + "\"}");
        assertTrue(saved, saved.contains("\"province\":\"510000\",\"city\":\"510100\",\"district\":\"510116\""));

        row(list, 0).performClick();
        AddMuckActivity edit = (AddMuckActivity) follow(AddMuckActivity.class);
        assertEquals("科技园南区", text(edit, R.id.ay_muck_address_tv));
        ((EditText) edit.findViewById(R.id.ay_muck_name_tv)).setText("西区一号场");
        edit.findViewById(R.id.ay_muck_submit_tv).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        dumps.pause().resume();
        waitUntil(() -> "西区一号场".equals(rowText(list, 0, R.id.item_parameter_name_tv)));
        saved = api(CONFIG + "queryWasteDumpList", "{\"projectId\":\"" + projectId + "\"}");
        assertTrue(saved, saved.contains("\"wholeAddress\":\"四川省/成都市/双流区\"")); // a name-only edit keeps the region

        // Beijing's 朝阳区 takes Beijing's code (Changchun has a 朝阳区 too)
        row(list, 0).performClick();
        AddMuckActivity moved = (AddMuckActivity) follow(AddMuckActivity.class);
        moved.findViewById(R.id.ay_muck_address_ll).performClick();
        // Moves the same record to a place named in Beijing; the stored city and district codes
        // must follow those names.
        pickOnMap("三里屯", "北京市", "北京市", "朝阳区");
        // Without this wait, the submit comes too soon after the address tap for the double-tap
        // guard.
        afterThrottle();
        moved.findViewById(R.id.ay_muck_submit_tv).performClick();
        waitUntil(moved::isFinishing);
        saved = api(CONFIG + "queryWasteDumpList", "{\"projectId\":\"" + projectId + "\"}");
        assertTrue(saved, saved.contains("\"city\":\"110100\",\"district\":\"110105\""));
    }

    @Test
    public void nameAndAddressAreRequired() {
        AddMuckActivity add = start(AddMuckActivity.class, page(AddMuckActivity.class).putExtra("type", "1"));
        add.findViewById(R.id.ay_muck_submit_tv).performClick();
        // An empty name is rejected first.
        waitUntil(() -> "请输入渣土场名称".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.ay_muck_name_tv)).setText("西区渣土场");
        // Waits out the double-tap guard so the second submit is not dropped.
        afterThrottle();
        add.findViewById(R.id.ay_muck_submit_tv).performClick();
        // With a name but no address, the prompt from the muck_choose_address string shows.
        waitUntil(() -> add.getString(R.string.muck_choose_address).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signStaffIsAddedAndRemoved() {
        ActivityController<SignUserActivity> staff = Robolectric.buildActivity(SignUserActivity.class, page(SignUserActivity.class)).setup();
        RecyclerView list = staff.get().findViewById(R.id.ay_param_list_lv);
        titleAction(staff.get()).performClick();
        SignAddUserActivity add = (SignAddUserActivity) follow(SignAddUserActivity.class);
        RecyclerView candidates = add.findViewById(R.id.ay_param_list_lv);
        // The candidate list offers the logged-in demo user.
        waitUntil(() -> "演示用户".equals(rowText(candidates, 0, R.id.item_user_name_tv)));
        // item_user_del_iv is the tick control on a candidate row; submitting adds the ticked
        // user.
        row(candidates, 0).findViewById(R.id.item_user_del_iv).performClick();
        add.findViewById(R.id.ay_param_submit_tv).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        staff.pause().resume();
        // After the resume the staff list reloads and shows the added user.
        waitUntil(() -> "演示用户".equals(rowText(list, 0, R.id.item_user_name_tv)));

        row(list, 0).findViewById(R.id.item_user_del_tv).performClick();
        confirm();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The delete toast here has no exclamation mark, unlike the one on the other screens.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCandidateIsRefused() {
        SignAddUserActivity add = start(SignAddUserActivity.class, page(SignAddUserActivity.class));
        RecyclerView candidates = add.findViewById(R.id.ay_param_list_lv);
        // One candidate, the logged-in user.
        waitUntil(() -> candidates.getAdapter().getItemCount() == 1);
        add.findViewById(R.id.ay_param_submit_tv).performClick(); // one candidate, not ticked
        waitUntil(() -> "请选择签卡人员".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the second wait need a new toast rather than the one already
        // shown.
        ShadowToast.reset();
        afterThrottle();
        EditText search = add.findViewById(R.id.ay_param_search_et);
        search.setText("无此人");
        search.requestFocus();
        shadowOf(add).setCurrentFocus(search); // Robolectric does not track the focused view itself
        // Enter on the search field runs the search, and a name with no match empties the list.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> candidates.getAdapter().getItemCount() == 0);
        // Submitting with an empty list gives the same prompt.
        add.findViewById(R.id.ay_param_submit_tv).performClick();
        waitUntil(() -> "请选择签卡人员".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chosenCopiesAreSavedAndShown() {
        // name 1 is the current copies value that the hub passes, as the hub test checks.
        CoupletActivity copies = start(CoupletActivity.class, page(CoupletActivity.class).putExtra("name", "1"));
        RecyclerView list = copies.findViewById(R.id.ay_param_list_lv);
        // Rows fill asynchronously; the third row reads 三联.
        waitUntil(() -> "三联".equals(rowText(list, 2, R.id.item_couplet_name_tv)));
        row(list, 2).findViewById(R.id.item_couplet_rl).performClick();
        // Tapping a choice saves it and closes the screen.
        waitUntil(copies::isFinishing);
        // A fresh hub reads the saved value back from the server.
        ParameterItemActivity hub = start(ParameterItemActivity.class, page(ParameterItemActivity.class));
        waitUntil(() -> "三联".equals(text(hub, R.id.ay_parameter_couplet_tv)));
    }

    // ---- helpers ----

    /** Receives the fleet the picker hands back. */
    public static class Picked {
        /**
         * The last team received; it stays null until an EventCarTeam arrives.
         */
        String team;

        /**
         * EventBus finds handlers by this annotation, and they must be public.
         */
        @Subscribe
        public void onTeam(EventCarTeam event) {
            team = event.getTeam();
        }
    }

    /** An intent for a screen of this test's project (logged in, project made through the API the first time). */
    private Intent page(Class<? extends Activity> screen) {
        // Makes the project only once per test, which also logs in, so every screen opened through
        // page has a session.
        if (projectId == null) projectId = newProject();
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("projectId", projectId);
    }

    private String newProject() {
        // Logs in first because addProject needs the session token.
        login();
        // Returns the new project's id as text.
        return api("billcenter-api/app/project/addProject", "{\"name\":\"一号工地\"}");
    }

    /** A call to the backend stand-in as the logged-in user; returns the data as text. */
    private String api(String path, String json) {
        // The base URL comes from the zhongZhu.server system property, and the session id goes in
        // the accesstoken header.
        Request request = new Request.Builder().url(System.getProperty("zhongZhu.server") + path)
                .header("accesstoken", AppUserPreferenceUtil.getKeySessionId())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonElement data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
            // Primitive data, such as a new id, comes back as plain text; objects and arrays come
            // back as JSON text for contains checks.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        } catch (java.io.IOException e) {
            // IOException is checked, so it is rethrown unchecked and fails the test.
            throw new RuntimeException(e);
        }
    }

    /** What the map picker hands back for a place in the given province, city and district. */
    private void pickOnMap(String snippet, String province, String city, String district) {
        // The coordinates are fixed; only the region names change between calls, and the stored
        // codes follow those names.
        PoiItem poi = new PoiItem("poi1", new LatLonPoint(30.57, 103.92), "科技园", snippet);
        poi.setProvinceName(province);
        poi.setCityName(city);
        poi.setAdName(district);
        EventMuckAddress event = new EventMuckAddress();
        // The address travels as the PoiItem serialized to JSON by GsonUtil.
        event.setAddress(GsonUtil.Bean2Str(poi));
        // Posting on the app bus reaches the open AddMuckActivity, as the map screen's reply
        // would.
        EventBusManager.getInstance().post(event);
    }

    /** Lets the 500 ms guard against double taps pass. */
    private void afterThrottle() {
        // The end time is fixed before waiting; 600 ms leaves 100 ms beyond the 500 ms guard.
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Types into the open bottom dialog's field and taps its submit. */
    private void submit(int field, String value) {
        // Always the newest dialog, so the bottom dialog must be the last one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(value);
        // field selects the numeric or the text input of the same dialog.
        dialog.findViewById(R.id.ay_update_submit_tv).performClick();
    }

    /** Taps "确定" on the confirm dialog. */
    private void confirm() {
        // Waits until the OK button has a listener, so the tap is not lost on a dialog still being
        // set up.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure).hasOnClickListeners());
        ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure).performClick();
    }

    /** The first right-hand action of the screen's title bar. */
    private static View titleAction(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.title_bar);
        // The title bar's third child holds the right-hand actions, so this depends on the title
        // bar's layout order.
        return ((ViewGroup) bar.getChildAt(2)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position) {
        // Exactly 1080 by 1920. Rows past that height are not laid out, and findViewByPosition
        // returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Checks the item count first, so a list that is still loading yields null instead of
        // failing and waitUntil can keep polling.
        View row = list.getAdapter().getItemCount() > position ? row(list, position) : null;
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
