/*
 * Tests the sign desk: entering a far project from the signing list, clocking on and off with the
 * printer label, the plate scanner under a refused key, and a scanned plate edited and released
 * into the order form. AMapLocationClient is replaced by a Robolectric shadow that reports the GPS
 * fix set by placeDevice, so placeDevice must run before a screen starts locating. Seeding uses
 * api with hand-built JSON, and data() pulls the new id out of the answer. await runs the main
 * looper while waiting, and scanPlate carries the desk's scan request through the scanner and back
 * as an activity result.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.home.BluetoothSelectActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.OrderEditActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectSignDetailNewActivity;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.telnero.camera.CommonCameraView;
import com.telnero.plate.PlateAPI;
import com.telnero.plate.PlateEngineReady;
import com.telnero.plate.activity.PlateScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Entering a project for signing, the sign desk, plate scan and entry. */
@Config(shadows = SignDeskJobsTest.ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class SignDeskJobsTest extends AppTest {

    /** AMap's client needs AMap's servers (key check, network location); here it reports the fix of the device's GPS. */
    @Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
    public static class ShadowAMapLocationClient {
        /**
         * Set only by setLocationListener, so the screen must register its listener before
         * startLocation posts a fix.
         */
        private AMapLocationListener listener;

        /**
         * The empty constructor skips the real client's setup entirely.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        @Implementation
        protected void startLocation() {
            // Reads the last fix that placeDevice gave the shadowed LocationManager. With no fix
            // nothing is reported, and the screen never receives a location.
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix != null) {
                // Posting to the main looper delivers the fix after startLocation returns, and
                // only when the test idles the looper.
                new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(new AMapLocation(fix)));
            }
        }

        /**
         * Stopping and destroying have nothing to release, because no real client was created.
         */
        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    /** Calls the backend stand-in as the logged-in user (test data only); returns the raw JSON answer. */
    static String api(String method, String path, String json) throws Exception {
        // The caller picks the HTTP method, and a null json sends no body. The raw answer is
        // returned unparsed.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhongZhu.server") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("accesstoken", AppUserPreferenceUtil.getKeySessionId());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw, which fails the seeding step.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String data(String answer) {
        // The greedy leading .* makes the last "data": in the answer win, and the value must be
        // digits, quoted or not; for example {"code":0,"data":"42"} becomes 42. If nothing
        // matches, replaceAll returns the whole answer unchanged.
        return answer.replaceAll(".*\"data\":\"?([0-9]+)\"?.*", "$1");
    }

    /** A project in Shenzhen led by the demo user; returns its id. */
    static String addProject(String name) throws Exception {
        // The name is spliced into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        return data(api("POST", "billcenter-api/app/project/addProject", "{\"name\":\"" + name
                + "\",\"wholeAddress\":\"深圳市\",\"address\":\"福田\",\"lat\":\"22.548457\",\"lng\":\"114.064552\",\"leaderId\":\""
                + AppUserPreferenceUtil.getAccountId() + "\",\"leaderName\":\"演示用户\"}"));
    }

    /** The sign desk of a project, as the project list opens it. */
    static Intent desk(String projectId, String name) {
        // The project travels as a JSON string extra holding its id, its name and the current user
        // as leader. Its distance of "0" differs from the "1" that the far-project path sends.
        return new Intent(RuntimeEnvironment.getApplication(), ProjectSignDetailNewActivity.class).putExtra("type", "2")
                .putExtra("distance", "0").putExtra("project", "{\"id\":\"" + projectId + "\",\"name\":\"" + name
                        + "\",\"leaderId\":\"" + AppUserPreferenceUtil.getAccountId() + "\"}");
    }

    static void clockIn(String projectId) throws Exception {
        // Puts the user on shift for the project with isCommuting and classesType set to 1; the
        // answer is ignored.
        api("POST", "billcenter-api/app/schedule/addSchedule", "{\"projectId\":\"" + projectId + "\",\"isCommuting\":1,\"classesType\":1}");
    }

    /** The device's GPS position. */
    static void placeDevice(double lat, double lng) {
        // Camera and storage permissions are granted along with location, because the scanner and
        // photo steps run in the same tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and the location simulated, which makes it the last known GPS
        // fix that the shadow client reads.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the main looper while background work goes on, until the condition holds (10 s at most). */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The timeout is checked before each round, so a condition that never holds fails with
        // "timed out" after about 10 s. Each round idles the main looper, then sleeps 20 ms so
        // background threads can progress.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Scans a plate with the desk's scan icon: the camera frame shows the plate, the plate engine reads it. */
    static void scanPlate(ProjectSignDetailNewActivity desk, String plate) throws InterruptedException {
        desk.findViewById(R.id.ay_detail_scan_iv).performClick();
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] scan = new Intent[1];
        await(() -> (scan[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PlateScanActivity.class.getName(), scan[0].getComponent().getClassName());
        PlateEngineReady.set(); // the engine refuses the app's key; only test code gets past its licence check
        // The scanner is built from the same intent the desk started, so its extras and the later
        // result match that request.
        PlateScanActivity scanner = Robolectric.buildActivity(PlateScanActivity.class, scan[0]).setup().get();
        CommonCameraView camera = (CommonCameraView) ((ViewGroup) scanner.findViewById(R.id.aps_frame_layout)).getChildAt(0);
        // There is no real surface, so the camera view's surfaceCreated is called by hand before
        // frames are fed.
        camera.surfaceCreated(camera.getHolder());
        PlateAPI.feedPlate(plate, "蓝");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the scanner waits for the focus
        // The all-zero frame is 640×480×3/2 = 460800 bytes, 1.5 bytes per pixel. Its content does
        // not matter because the plate was set by feedPlate.
        camera.onPreviewFrame(new byte[640 * 480 * 3 / 2], null);
        await(scanner::isFinishing);
        // Hands the scanner's result code and intent to the desk as the answer to the original
        // scan intent.
        shadowOf(desk).receiveResult(scan[0], shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /**
     * With the device about 100 km from the project, the list warns before entering. Going in
     * anyway and picking the shift option opens the desk with distance "1".
     */
    @Test
    public void farProjectIsConfirmedThenShiftClockInOpensSignDesk() throws Exception {
        login();
        addProject("一号工地");
        placeDevice(23.129163, 113.264435); // Guangzhou, ~100 km away
        ProjectActivity screen = start(ProjectActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView rv = screen.findViewById(R.id.ft_project_list_rv);
        waitUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog far = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) far.findViewById(R.id.dialog_location_content_tv)).getText().toString().startsWith("你当前位置距离项目地点较远"));
        far.findViewById(R.id.dialog_location_in_tv).performClick();
        // The shift choice appears in a second dialog, so the wait is for the latest dialog to
        // contain dia_work_bai_ll.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dia_work_bai_ll) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_work_bai_ll).performClick();
        Intent next = waitForNextStarted();
        assertEquals(ProjectSignDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("distance"));
    }

    /**
     * The project is not clocked in beforehand, so the desk first shows 下班 and the switch clocks
     * on. The printer label's tap depends on whether Bluetooth is on, and clocking off asks for
     * confirmation before the desk closes.
     */
    @Test
    public void clockOnAndOffAndPrinterLabel() throws Exception {
        login();
        String pid = addProject("一号工地");
        ProjectSignDetailNewActivity desk = start(ProjectSignDetailNewActivity.class, desk(pid, "一号工地"));
        waitUntil(() -> text(desk, R.id.ay_detail_state_tv).equals("下班"));
        assertEquals("打印机未连接", text(desk, R.id.ay_detail_con_tv));
        desk.findViewById(R.id.ay_set_switch_iv).performClick();
        waitUntil(() -> "打卡成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上班", text(desk, R.id.ay_detail_state_tv));
        // printer label: Bluetooth off, then on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        desk.findViewById(R.id.ay_detail_con_tv).performClick();
        // Idling lets the Bluetooth check post its toast before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Thread.sleep(600); // the label takes one tap per 500 ms
        desk.findViewById(R.id.ay_detail_con_tv).performClick();
        assertEquals(BluetoothSelectActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        // clock off: confirm, then the desk closes
        Thread.sleep(600);
        desk.findViewById(R.id.ay_set_switch_iv).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure) != null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure).performClick();
        waitUntil(desk::isFinishing);
    }

    /**
     * Without PlateEngineReady.set, the plate engine refuses the key. The desk shows the formatted
     * ocr_plate_error toast, the scanner shows the same text as its cue, and a fed plate never
     * closes it, while the photo stamp still draws.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo stamp is looked at
    public void appKeyIsRefusedSoTheScannerReadsNoPlate() throws Exception {
        login();
        String pid = addProject("一号工地");
        placeDevice(22.548457, 114.064552);
        ProjectSignDetailNewActivity desk = start(ProjectSignDetailNewActivity.class, desk(pid, "一号工地"));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is built from the same resource with -4 and 授权失败, so editing the
        // resource's wording does not break the comparison.
        String refused = desk.getString(R.string.ocr_plate_error, -4, "授权失败");
        assertTrue(ShadowToast.showedToast(refused));
        PlateScanActivity scanner = start(PlateScanActivity.class);
        assertEquals(refused, text(scanner, R.id.aps_tv_cue));
        CommonCameraView camera = (CommonCameraView) ((ViewGroup) scanner.findViewById(R.id.aps_frame_layout)).getChildAt(0);
        camera.surfaceCreated(camera.getHolder());
        PlateAPI.feedPlate("粤B12345", "蓝");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        camera.onPreviewFrame(new byte[640 * 480 * 3 / 2], null);
        // The loop idles for a full second instead of waiting on a condition, because what is
        // checked is that nothing happens.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle(); // a read plate would close the scanner within this time
        }
        assertFalse(scanner.isFinishing());
        // Feeding null clears the plate set above before the next test runs.
        PlateAPI.feedPlate(null, null);
        // the scanner's plate stamp lands inside a photo lower than three screen widths
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        int[] stamped = new int[800 * 600];
        // A new ARGB_8888 bitmap starts with every pixel 0, so any non-zero pixel after
        // watermarkBitmap shows the stamp was drawn. Native graphics mode is what makes drawing
        // change the pixels.
        scanner.watermarkBitmap(photo, null, "粤B12345", "装车").getPixels(stamped, 0, 800, 0, 0, 800, 600);
        assertTrue(Arrays.stream(stamped).anyMatch(pixel -> pixel != 0));
    }

    /**
     * On a clocked-in desk with the device at the project, a scanned plate opens the car panel.
     * After the plate is edited, releasing it with 完成 opens OrderEditActivity with the edited
     * plate and an uploaded photo URL.
     */
    @Test
    public void scanEditPlateAndReleaseOpensOrderForm() throws Exception {
        login();
        String pid = addProject("一号工地");
        clockIn(pid);
        placeDevice(22.548457, 114.064552);
        ProjectSignDetailNewActivity desk = start(ProjectSignDetailNewActivity.class, desk(pid, "一号工地"));
        scanPlate(desk, "粤B12345");
        View panel = desk.findViewById(R.id.dia_car_body_rl);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("粤B12345", text(desk, R.id.dia_car_code_tv));
        assertEquals("完成", text(desk, R.id.dia_car_finishs_tv));
        // the plate was misread: edit it with the plate keyboard
        desk.findViewById(R.id.dia_car_update_tv).performClick();
        ((TextView) desk.findViewById(R.id.dia_car_input_view)).setText("粤B1234");
        assertFalse(desk.findViewById(R.id.dia_car_finishs_tv).isEnabled()); // no full plate, no release
        ((TextView) desk.findViewById(R.id.dia_car_input_view)).setText("粤B54321");
        // Idling a second of looper time and then waiting for requests lets the work triggered by
        // the plate change finish, so the form's carPhoto is an http URL.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitForRequests(); // the photo upload
        desk.findViewById(R.id.dia_car_finishs_tv).performClick();
        Intent form = waitForNextStarted();
        assertEquals(OrderEditActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the edited plate, not the scanned one.
        assertEquals("粤B54321", form.getStringExtra("truckNum"));
        assertTrue(form.getStringExtra("carPhoto").startsWith("http"));
    }
}
