/*
 * Exercises the excavator screens against MockServer, with the AMap location client and the camera
 * replaced. The Gps shadow makes each startLocation post one fixed fix to the main looper, and
 * photos go through the real CameraActivity, whose result intent is handed back with
 * receiveResult. Most tests call ready to create a project and excavator WJ-01 over HTTP,
 * optionally seed work with clockIn and load, and then open screens and poll their bindings or
 * views. Throttled buttons are clicked through rxClick or says, which sleep past the throttle
 * first.
 */
package com.daldevel.zhongZhu.jobs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.WorkExcavatorBean;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.AddExcavatorActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorClockInActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorClockOutActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorConfigActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorConfigurationActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorIdentifyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorManagerActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorStateActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorWorkActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorWorkDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.StageCrewActivity;
import com.daldevel.zhongZhu.mvp.ui.adapter.WorkExcavatorAdapter;
import com.google.gson.Gson;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.rmondjone.camera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Excavators — clock-in / work page / clock-out, plate scan and load orders, shifts, management, settings. */
@Config(shadows = ExcavatorJobsTest.Gps.class, instrumentedPackages = "com.amap.api.location")
public class ExcavatorJobsTest extends AppTest {
    /**
     * Ids returned by ready. clockIn, load and workPage all read them, so ready must run first in
     * any test that uses them.
     */
    private String project;
    private String excavator;

    /** The AMap location engine as a device: one fix at the demo site (30, 120). */
    @Implements(AMapLocationClient.class)
    public static class Gps {
        /**
         * Kept so that the fix posted by startLocation can be delivered; the app has to set a
         * listener before it starts location.
         */
        private AMapLocationListener listener;

        /**
         * The constructor and the option, stop and destroy methods do nothing, so no real SDK code
         * runs.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        @Implementation
        protected void startLocation() {
            // The fix is posted rather than delivered inline, so it reaches the listener on the
            // main thread at the next looper idle, after startLocation has returned. Every call
            // delivers one more fix.
            new Handler(Looper.getMainLooper()).post(() -> {
                AMapLocation fix = new AMapLocation("gps");
                fix.setLatitude(30.0);
                fix.setLongitude(120.0);
                fix.setAddress("测试路1号");
                fix.setErrorCode(0);
                listener.onLocationChanged(fix);
            });
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    /** Picks the project, clocks in (checks, photo, excavator), opens the work page, clocks out. */
    @Test
    public void clockInOpensTheWorkPageAndClockOutEndsIt() throws Exception {
        ready();
        api("GET", "usercenter-api/app/user/takePhotos?type=1", null);
        ExcavatorWorkActivity list = start(ExcavatorWorkActivity.class);
        RecyclerView projects = list.getBinding().rv;
        WorkExcavatorAdapter listAdapter = (WorkExcavatorAdapter) projects.getAdapter();
        // The project list loads after a request and must show exactly the one project that ready
        // made.
        waitUntil(() -> listAdapter.getData().size() == 1);
        // An id of 0 taps the whole row, and the clock-in screen it starts is taken from the next
        // started intent.
        tap(projects, 0, 0);

        ExcavatorClockInActivity in = start(ExcavatorClockInActivity.class, waitForNextStarted());
        // Waits for the excavator choices before the checks, so the last check has a row to pick.
        waitUntil(() -> in.getBinding().rv.getAdapter().getItemCount() > 0);
        // Each says taps submit with one more field still missing and checks the toast, so the
        // checks run in this order: run time, condition, photo, then excavator.
        says(in.getBinding().submitTv, "请输入当前挖机运行时间");
        in.getBinding().workTv.setText("1200.5");
        says(in.getBinding().submitTv, "请输入挖机状况");
        in.getBinding().stateTv.setText("正常");
        says(in.getBinding().submitTv, "请添加现场照片");
        // The photo is taken through the grid's add cell and returned to this screen, and the grid
        // grows by one.
        photo(in, in.getBinding().nsrv, null);
        says(in.getBinding().submitTv, "请选择挖机");
        // Picks row 0 of the excavator choices, WJ-01, the only one.
        tap(in.getBinding().rv, 0, 0);
        in.getBinding().submitTv.performClick();

        ExcavatorWorkDetailActivity work = start(ExcavatorWorkDetailActivity.class, waitForNextStarted());
        // The list adapter belongs to the first screen, which is still alive. Its entry's
        // isCommuting changing to 1 shows that the list was refreshed after clock-in.
        waitUntil(() -> "WJ-01".contentEquals(work.getBinding().nameTv.getText()) && ((WorkExcavatorBean.ListBean) listAdapter.getData().get(0)).isCommuting == 1);
        work.getBinding().workOffTv.performClick();

        // The clock-out request carries the address from the Gps fix in its extras.
        Intent off = waitForNextStarted();
        assertEquals("测试路1号", off.getStringExtra("address"));
        ExcavatorClockOutActivity out = start(ExcavatorClockOutActivity.class, off);
        // Waits for the work data to bind; the run-time check fires first, and after run time and
        // condition are filled, the photo check fires.
        waitUntil(() -> out.getBinding().getWorkdata() != null);
        says(out.getBinding().submitTv, "请输入当前挖机运行时间");
        out.getBinding().workTv.setText("1208");
        out.getBinding().stateTv.setText("正常");
        says(out.getBinding().submitTv, "请添加现场照片");
        photo(out, out.getBinding().nsrv, null);
        out.getBinding().submitTv.performClick();
        // Submitting finishes both clock-out and the work page, and the first list's entry moves
        // to isCommuting 2.
        waitUntil(() -> out.isFinishing() && work.isFinishing() && ((WorkExcavatorBean.ListBean) listAdapter.getData().get(0)).isCommuting == 2);
    }

    /** A scan from the work page: the photographed plate becomes a load order, whose plate is changed, then voided. */
    @Test
    public void scannedPlateMakesALoadOrderThatCanBeChangedAndVoided() throws Exception {
        ready();
        // Clocked in over HTTP, so the work page opens with an excavator already at work.
        clockIn();
        ExcavatorWorkDetailActivity work = workPage();
        // The picture button asks for the camera directly, so photo is given no grid. The plate
        // text appended to the image is what the identify screen is expected to read back.
        work.getBinding().picIv.performClick();
        photo(work, null, "京A12345");

        ExcavatorIdentifyActivity identify = start(ExcavatorIdentifyActivity.class, waitForNextStarted());
        waitUntil(() -> "京A12345".contentEquals(identify.getBinding().carNoTv.getText()));
        identify.getBinding().submitTv.performClick();

        ExcavatorDetailActivity detail = start(ExcavatorDetailActivity.class, waitForNextStarted());
        TextView plate = detail.findViewById(R.id.ay_wDetail_za_tv);
        waitUntil(() -> "京A12345".contentEquals(plate.getText()));
        // Change opens an inline edit panel, and finishing it must update the plate shown and
        // toast success.
        detail.findViewById(R.id.ay_wDetail_change_tv).performClick();
        waitUntil(() -> detail.findViewById(R.id.dia_wDetail_body_rl).getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.dia_wDetail_input_view)).setText("京B54321");
        detail.findViewById(R.id.dia_wDetail_finishs_tv).performClick();
        waitUntil(() -> "京B54321".contentEquals(plate.getText()));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        // Voiding asks for a reason in a dialog, and submitting the reason must finish the detail
        // screen.
        detail.findViewById(R.id.ay_wDetail_del_ll).performClick();
        Dialog voiding = ShadowDialog.getLatestDialog();
        ((EditText) voiding.findViewById(R.id.ay_update_content_et)).setText("拍错车");
        voiding.findViewById(R.id.ay_update_submit_tv).performClick();
        waitUntil(detail::isFinishing);
    }

    /** The work page's records and work-time tile lead to own shift records; the forced one gets corrected hours. */
    @Test
    public void workPageRecordsAndShiftHourCorrection() throws Exception {
        // Two clock-ins and one load order give the work page two records. The record at index 1
        // must be the load order, since tapping it has to open that order's id.
        ready();
        clockIn();
        clockIn();
        Object order = load();
        ExcavatorWorkDetailActivity work = workPage();
        RecyclerView records = work.getBinding().rv;
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        tap(records, 1, 0);
        assertEquals(order, waitForNextStarted().getStringExtra("orderId"));
        // The current date label is kept, so that switching the period can be detected when the
        // label changes.
        String today = work.getBinding().timeTv.getText().toString();
        work.getBinding().dateCl.performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the calendar-month option in the filter dialog and confirms; after the reload, the
        // label differs and the record count is still 2.
        clickText(filter, "自然月");
        clickText(filter, "确定");
        waitUntil(() -> !today.contentEquals(work.getBinding().timeTv.getText()) && records.getAdapter().getItemCount() == 2);
        // The work-time tile opens the shift list, which must show two rows.
        work.getBinding().workTimeCl.performClick();
        StageCrewActivity crew = start(StageCrewActivity.class, waitForNextStarted());
        RecyclerView rows = crew.findViewById(R.id.ay_stage_list_rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 0's change button opens the hours dialog, where 8 is submitted as the corrected
        // hours.
        tap(rows, 0, R.id.item_stage_change_tv);
        Dialog hours = ShadowDialog.getLatestDialog();
        ((EditText) hours.findViewById(R.id.ay_update_content_et)).setText("8");
        hours.findViewById(R.id.ay_update_submit_tv).performClick();
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fleet list and per-project loads; the excavator page calls its driver, disables and enables it. */
    @Test
    public void managementShowsLoadsCallsTheDriverAndDisables() throws Exception {
        ready();
        clockIn();
        load();
        // Laid out by hand so that the header tiles have a size and the fleet list can bind its
        // rows.
        ExcavatorManagerActivity manager = start(ExcavatorManagerActivity.class);
        layout(manager.getWindow().getDecorView());
        TextView loads = manager.findViewById(R.id.ft_wa_install_tv);
        // The single order made by load shows as a count of 1.
        waitUntil(() -> "1".contentEquals(loads.getText()));
        // The duration tile must start its screen with the type extra set to 2.
        manager.findViewById(R.id.ft_wa_duration_ll).performClick();
        assertEquals("2", waitForNextStarted().getStringExtra("type"));

        RecyclerView fleet = manager.findViewById(R.id.ft_excavator_list_rv);
        waitUntil(() -> fleet.getAdapter().getItemCount() == 1);
        tap(fleet, 0, 0);
        ExcavatorStateActivity state = start(ExcavatorStateActivity.class, waitForNextStarted());
        TextView working = state.findViewById(R.id.ay_state_state_tv);
        // After clockIn the excavator is working, so the state screen shows the working label.
        waitUntil(() -> "(工作中)".contentEquals(working.getText()));
        state.findViewById(R.id.ay_state_contact_tv).performClick();
        // The contact button dials the demo user's number, read from the started intent's data.
        assertEquals("tel:" + DEMO_PHONE, waitForNextStarted().getDataString());

        // The shift is ended over HTTP before the title-bar action is tapped.
        api("POST", "billcenter-api/app/excavator/work/confirmOffWork", "{\"projectId\":\"" + project + "\"}");
        titleAction(state).performClick();
        confirm();
        waitUntil(() -> "已停用".equals(ShadowToast.getTextOfLatestToast()) && state.isFinishing());

        // The fleet list still belongs to the first manager screen. Tapping its row again opens a
        // new state screen, whose title action must now read enable.
        tap(fleet, 0, 0);
        ExcavatorStateActivity again = start(ExcavatorStateActivity.class, waitForNextStarted());
        waitUntil(() -> "启用".contentEquals(((TextView) titleAction(again)).getText()));
        titleAction(again).performClick();
        confirm();
        // Enabling must toast and flip the action's text back to disable.
        waitUntil(() -> "已启用".equals(ShadowToast.getTextOfLatestToast()) && "停用".contentEquals(((TextView) titleAction(again)).getText()));

        // A new manager screen must show the excavator's work label as resting once the shift has
        // ended.
        RecyclerView resting = start(ExcavatorManagerActivity.class).findViewById(R.id.ft_excavator_list_rv);
        waitUntil(() -> resting.getAdapter().getItemCount() == 1);
        layout(resting);
        // findViewHolderForAdapterPosition only finds laid-out rows, hence the layout call just
        // before.
        assertEquals("休息", ((TextView) resting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_excavator_work_tv)).getText().toString());
    }

    /** Photo switch, default reviewer, then the excavator list: add (checks), see it listed, edit. */
    @Test
    public void settingsAndExcavatorListAddAndEdit() throws Exception {
        // No ready here: the flow adds its own excavator through the screens.
        login();
        grant();
        ExcavatorConfigActivity config = start(ExcavatorConfigActivity.class);
        TextView reviewer = config.findViewById(R.id.ay_config_name_tv);
        // The default reviewer label is loaded from the server.
        waitUntil(() -> "项目负责人".contentEquals(reviewer.getText()));
        // Flipping the photo switch asks for confirmation. The takePhotos type=0 answer is then
        // polled until it reads 1.0, because plain Gson gives every number as a Double.
        config.findViewById(R.id.ay_config_switch_iv).performClick();
        confirm();
        waitUntil(() -> api("GET", "usercenter-api/app/user/takePhotos?type=0", null).equals(1.0));
        // The reviewer row is throttled. Its picker dialog's second entry is chosen, and the label
        // must then name the demo user with the role shown.
        rxClick(config.findViewById(R.id.ay_config_name_ll));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_num_list_lv), 1, 0);
        waitUntil(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()) && "演示用户(挖机管理员)".contentEquals(reviewer.getText()));

        rxClick(config.findViewById(R.id.ay_config_excavator_ll));
        // Unlike start, this does not wait for requests or check the controls, and AppTest's
        // teardown does not destroy it. The controller is kept so the screen can be paused and
        // resumed below.
        ActivityController<ExcavatorConfigurationActivity> listing =
                Robolectric.buildActivity(ExcavatorConfigurationActivity.class, waitForNextStarted()).setup();
        titleAction(listing.get()).performClick();
        AddExcavatorActivity add = start(AddExcavatorActivity.class, waitForNextStarted());
        View submit = add.findViewById(R.id.ay_change_submit_tv);
        // The add form checks, in order: number, model, then photo.
        says(submit, "请输入挖机编号");
        ((EditText) add.findViewById(R.id.ay_change_num_et)).setText("WJ-09");
        says(submit, "请输入挖机机型");
        ((EditText) add.findViewById(R.id.ay_change_type_et)).setText("PC200");
        says(submit, "请上传挖机照片");
        // The add-photo tap starts a picker, whose result is sent straight back with the path from
        // picture in the result extra.
        rxClick(add.findViewById(R.id.ay_change_add_iv));
        shadowOf(add).receiveResult(waitForNextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(List.of(picture()))));
        // Waits until the latest dialog is no longer showing before submitting.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        rxClick(submit);
        waitUntil(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());

        // Pausing and resuming the listing is expected to reload it, so the new excavator appears.
        listing.pause().resume();
        RecyclerView[] rows = new RecyclerView[1];
        // The list is looked up again on each poll, as it may not be there yet.
        waitUntil(() -> (rows[0] = listing.get().findViewById(R.id.ay_configuration_list_rv)) != null
                && rows[0].getAdapter().getItemCount() == 1);
        tap(rows[0], 0, 0);
        // Tapping the row opens the add screen again; changing the model and submitting must toast
        // the change's success.
        AddExcavatorActivity edit = start(AddExcavatorActivity.class, waitForNextStarted());
        ((EditText) edit.findViewById(R.id.ay_change_type_et)).setText("PC300");
        rxClick(edit.findViewById(R.id.ay_change_submit_tv));
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** Logged in, permissions and location on, a project at (30, 120) and excavator WJ-01. */
    private void ready() throws Exception {
        login();
        grant();
        // Both ids are the data field of the answers. The project sits at the same coordinates and
        // address that the Gps shadow reports.
        project = (String) api("POST", "billcenter-api/app/project/addProject",
                "{\"name\":\"一号工地\",\"lat\":\"30.0\",\"lng\":\"120.0\",\"address\":\"测试路1号\"}");
        excavator = (String) api("POST", "billcenter-api/app/excavator/addExcavator",
                "{\"excavatorCode\":\"WJ-01\",\"excavatorRevert\":1,\"excavatorType\":\"PC200\",\"excavatorPhoto\":\"x.jpg\"}");
    }

    private void grant() {
        // Permissions the screens ask for are granted up front, so no permission request
        // interrupts the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is marked enabled in the shadow LocationManager for screens that check it before
        // locating.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void clockIn() throws Exception {
        // Clocks WJ-01 in at the project directly through the API, with no photo.
        api("POST", "billcenter-api/app/excavator/work/confirmWork", "{\"id\":\"" + excavator + "\",\"projectId\":\"" + project
                + "\",\"classesType\":1,\"workType\":1,\"excavatorRunTime\":\"1\",\"excavatorCondition\":\"正常\"}");
    }

    private Object load() {
        // Returns the new load order's id, the answer's data field, which later checks match
        // against a tapped record.
        return api("POST", "billcenter-api/app/excavator/work/confirmLoadOrder",
                "{\"projectId\":\"" + project + "\",\"carPlateNo\":\"京A12345\",\"excavatorLoadPhoto\":\"\",\"workType\":1}");
    }

    private ExcavatorWorkDetailActivity workPage() {
        // ListBean is an inner class, so it needs an outer WorkExcavatorBean instance.
        WorkExcavatorBean.ListBean bean = new WorkExcavatorBean().new ListBean();
        bean.id = project;
        bean.name = "一号工地";
        // The work page is opened with the project id, a list entry and the address as extras,
        // then awaited until it shows WJ-01.
        ExcavatorWorkDetailActivity work = start(ExcavatorWorkDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExcavatorWorkDetailActivity.class).putExtra("projectId", project).putExtra("list", bean).putExtra("address", "测试路1号"));
        waitUntil(() -> "WJ-01".contentEquals(work.getBinding().nameTv.getText()));
        return work;
    }

    /** Takes a photo with the camera stand-in (opened from photos' add cell, or already asked for); plate = what it shows. */
    private void photo(Activity screen, RecyclerView photos, String plate) throws Exception {
        // The add cell is the last item of the photo grid.
        if (photos != null) {
            tap(photos, photos.getAdapter().getItemCount() - 1, R.id.img_add);
        }
        Intent ask = waitForNextStarted();
        // The real CameraActivity is set up from the app's request, and its result intent carries
        // the saved image's path.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, ask).setup().get();
        Intent shot = shadowOf(camera).getResultIntent();
        if (plate != null) {
            // Appends the plate text to the saved image file.
            Files.write(new File(shot.getStringExtra("imagePath")).toPath(), plate.getBytes(UTF_8), StandardOpenOption.APPEND);
        }
        // Counted before the result is delivered, so the wait sees exactly one more photo.
        int before = photos == null ? 0 : photos.getAdapter().getItemCount();
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shot);
        if (photos != null) {
            waitUntil(() -> photos.getAdapter().getItemCount() == before + 1);
        }
    }

    /** An image file in the gallery. */
    private String picture() throws Exception {
        // A blank 64x48 JPEG in the app's cache directory, returned as the gallery pick.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wj.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * An exact 1080x1920 measure and layout, so a list binds the rows that fit and view holders
     * can be found by position.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps row position of a list (or the view id inside it). */
    private static void tap(RecyclerView list, int position, int id) {
        layout(list);
        // Only rows within the 1920 px height are laid out; for any other position the holder
        // lookup returns null and this line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idles so that work posted by the click runs before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks (waiting out the 500 ms click throttle some views have) and checks the toast shown. */
    private static void says(View view, String toast) throws InterruptedException {
        rxClick(view);
        // The toast is read right after the click and the idle, so a toast that comes later from a
        // request is not seen here.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a view whose clicks are throttled to one per 500 ms. */
    private static void rxClick(View view) throws InterruptedException {
        // 520 ms clears the 500 ms throttle window with a small margin.
        Thread.sleep(520);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case, and the first
        // match is the one clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View titleAction(Activity screen) {
        // The title bar's third child holds the right-side actions, and the first of them is
        // returned.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0);
    }

    /** Presses the sure button of the screen's tip dialog. */
    private static void confirm() {
        // Idles first, so the dialog posted by the previous tap is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure).performClick();
    }

    /** Calls the backend stand-in as the logged-in user; returns the answer's data. */
    private static Object api(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhongZhu.server") + path).openConnection();
            c.setRequestMethod(method);
            // Sends the session the app stored at login, so login must come before any call.
            c.setRequestProperty("accesstoken", AppUserPreferenceUtil.getKeySessionId());
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(UTF_8));
            }
            // Plain Gson reads each JSON number as a Double in an untyped Map, which is why the
            // photo-switch poll compares with 1.0.
            Map<?, ?> answer = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), UTF_8), Map.class);
            return answer.get("data");
        } catch (Exception e) {
            // Checked exceptions are wrapped so that the method can be called inside waitUntil's
            // lambdas.
            throw new RuntimeException(e);
        }
    }
}
