/*
 * End-to-end Robolectric tests for work orders. Projects, config options, clock-ins and orders are
 * set up through the backend API with the SignDeskJobsTest helpers. Activities are then started or
 * followed, and the tests check their views, toasts, next started intents, server state and the
 * labels recorded by CPCLPrinter. Printer state lives in MainActivity's static connection and the
 * MAC saved in AppUserPreferenceUtil, so connectPrinter must run before any step that expects a
 * label. Asynchronous work is awaited with waitUntil or by idling the main looper, and button taps
 * go through tapLater.
 */
package com.daldevel.zhongZhu.jobs;

import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.addProject;
import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.api;
import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.clockIn;
import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.data;
import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.placeDevice;
import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.scanPlate;
import static com.daldevel.zhongZhu.jobs.SignDeskJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddParameterActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.BluetoothSelectActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ImageSimpleActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.OrderEditActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectAllActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectSignDetailNewActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.SignUpdateActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.WorkOrderDetailActivity;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.rmondjone.camera.CameraActivity;

import net.posprinter.CPCLPrinter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work orders from the sign desk, their detail, edit and void, and the label printer. */
@Config(shadows = SignDeskJobsTest.ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location",
        qualifiers = "w360dp-h1600dp")
public class WorkOrderJobsTest extends AppTest {
    /**
     * connectPrinter saves this address, and the bonded-device test gives it to the device named
     * like the label printer. The headset gets another address, so the saved-MAC assertion can
     * only pass if the printer row was the one tapped.
     */
    private static final String PRINTER = "00:11:22:33:AA:BB";

    /** Unit, muck type and fleet of a project; returns the fleet id. */
    private static String options(String pid) throws Exception {
        // Each row holds typeCode, typeName and dicValue. The 3000 fleet row must stay last,
        // because only the last returned id survives the loop.
        String[][] rows = {{"1000", "计量单位", "10"}, {"2000", "渣土类型", "黄土"}, {"3000", "车队管理", "一车队"}};
        // This is overwritten on each call. After the three posts it holds the data of the third
        // response, the fleet id.
        String fleet = null;
        for (String[] r : rows) {
            // The dictType is "1" for every row, and pid is spliced straight into the JSON body.
            fleet = data(api("POST", "billcenter-api/app/project/config/addProjectConfig", "{\"projectId\":\"" + pid
                    + "\",\"typeCode\":\"" + r[0] + "\",\"typeName\":\"" + r[1] + "\",\"dictType\":\"1\",\"dicValue\":\"" + r[2] + "\"}"));
        }
        // Callers pass this id as fleetId, so released orders belong to "一车队", which the detail
        // screen later shows.
        return fleet;
    }

    /** A work order released by the demo user; returns its id. */
    private static String addOrder(String pid) throws Exception {
        // The options must exist and the demo user must be clocked in before release posts the
        // order, so these three steps keep this order.
        String fleet = options(pid);
        clockIn(pid);
        return release(pid, fleet);
    }

    /**
     * Posts an order for plate 粤B12345 at price 100, with a photo URL built from the
     * zhongZhu.server system property plus files/plate.jpg, and returns the response data, the
     * order id. switchPlateOrderAndVoidIt passes "" as the fleet to add a second order for the
     * same plate.
     */
    private static String release(String pid, String fleet) throws Exception {
        return data(api("POST", "billcenter-api/app/workOrder/addWorkOrder", "{\"projectId\":\"" + pid + "\",\"fleetId\":\"" + fleet
                + "\",\"carPlateNo\":\"粤B12345\",\"soilDumTypeId\":\"0\",\"price\":100,\"carType\":1,\"identifyPhoto\":\""
                + System.getProperty("zhongZhu.server") + "files/plate.jpg\"}"));
    }

    /**
     * The order id travels under the "projectId" extra key, with type "0". The printer flag is "0"
     * for every call here, while the form in the first test hands "1" to the detail it starts.
     */
    private static Intent detail(String orderId, String printer) {
        return new Intent().putExtra("type", "0").putExtra("printer", printer).putExtra("projectId", orderId);
    }

    private void connectPrinter() {
        // Enables the shadow adapter and saves the MAC before connecting, so a later reconnect
        // from the saved key can find it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AppUserPreferenceUtil.setKeyBtMac(PRINTER);
        // Blocks until the static connection exists and reports connected, so labels printed
        // afterwards are counted by CPCLPrinter.
        MainActivity.connectBt(PRINTER, 2);
        waitUntil(() -> MainActivity.getIDeviceConnection() != null && MainActivity.getIDeviceConnection().isConnect());
    }

    private void tapLater(View v) throws InterruptedException {
        // 1100 ms is above the upper bound of that interval, so the tap is never swallowed as a
        // repeat.
        Thread.sleep(1100); // buttons take one tap per 0.5-1 s
        v.performClick();
        // Running queued main-thread work makes toasts and started activities visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first choice of a section of the order form. */
    private static void choose(RecyclerView sections, int section) {
        // section is the child index in the form's outer list, and the first child of its inner
        // list is tapped. The short idleFor lets delayed main-thread updates land.
        RecyclerView choices = sections.getChildAt(section).findViewById(R.id.item_update_list_lv);
        choices.getChildAt(0).findViewById(R.id.item_item_btn_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void orderFromSignDeskIsListedAndItsLabelPrinted() throws Exception {
        login();
        String pid = addProject("一号工地");
        options(pid);
        clockIn(pid);
        placeDevice(22.548457, 114.064552);
        connectPrinter();
        ProjectSignDetailNewActivity desk = start(ProjectSignDetailNewActivity.class, SignDeskJobsTest.desk(pid, "一号工地"));
        scanPlate(desk, "粤B12345");
        // The car panel only becomes visible once the scanned plate has been looked up.
        waitUntil(() -> desk.findViewById(R.id.dia_car_body_rl).getVisibility() == View.VISIBLE);
        tapLater(desk.findViewById(R.id.dia_car_finishs_tv));
        OrderEditActivity form = (OrderEditActivity) follow(OrderEditActivity.class);
        RecyclerView sections = form.findViewById(R.id.ay_edit_list_lv);
        // Submitting early would race the load of the second section's choices, so the test waits
        // for its single choice first.
        waitUntil(() -> ((RecyclerView) sections.getChildAt(1).findViewById(R.id.item_update_list_lv)).getChildCount() == 1);
        tapLater(form.findViewById(R.id.ay_edit_submit_tv));
        assertEquals("上传车斗照", ShadowToast.getTextOfLatestToast()); // no photo
        // truck-body photo through the camera, uploaded
        sections.getChildAt(0).findViewById(R.id.layout_edit_p_iv).performClick();
        Intent shot = waitForNextStarted();
        CameraActivity camera = start(CameraActivity.class, shot);
        // Hands the camera's result back to the form, as if the form had received it from the
        // started camera activity.
        shadowOf(form).receiveResult(shot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitUntil(() -> shadowOf(((ImageView) sections.getChildAt(0).findViewById(R.id.layout_edit_in_iv)).getDrawable())
                .getCreatedFromResId() != R.drawable.bg_defaultpic); // the photo in place of the layout's placeholder
        choose(sections, 1);
        choose(sections, 2);
        tapLater(form.findViewById(R.id.ay_edit_submit_tv));
        assertEquals("请选择车队", ShadowToast.getTextOfLatestToast()); // no fleet
        // The fleet picker is in section 5, the same section that holds the price field.
        sections.getChildAt(5).findViewById(R.id.layout_bottom_team_rl).performClick();
        AddParameterActivity fleets = (AddParameterActivity) follow(AddParameterActivity.class);
        RecyclerView fleetList = fleets.findViewById(R.id.ay_param_list_lv);
        waitUntil(() -> fleetList.getChildCount() == 1);
        fleetList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapLater(form.findViewById(R.id.ay_edit_submit_tv));
        assertEquals("请输入单价", ShadowToast.getTextOfLatestToast()); // no price
        ((EditText) sections.getChildAt(5).findViewById(R.id.layout_bottom_price_tv)).setText("35");
        tapLater(form.findViewById(R.id.ay_edit_submit_tv));
        // The label count is taken before the detail starts, so the +1 wait matches only this
        // order's label.
        int printed = CPCLPrinter.getPrintedLabels().size();
        Intent next = waitForNextStarted();
        assertEquals("1", next.getStringExtra("printer"));
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, next);
        waitUntil(() -> CPCLPrinter.getPrintedLabels().size() == printed + 1);
        String no = text(detail, R.id.ay_work_num_tv);
        String label = CPCLPrinter.getPrintedLabels().get(printed);
        // The label must carry the plate, the order number shown on the detail screen, and the
        // link that ends with that number.
        assertTrue(label, label.contains("粤B12345") && label.contains(no) && label.contains("http://h5.app.example/?id=" + no));
        assertEquals("粤B12345", text(detail, R.id.ay_work_code_tv));
        assertEquals("一车队", text(detail, R.id.ay_work_team_tv));
        // the order is in the desk's work-order list
        ProjectAllActivity list = start(ProjectAllActivity.class, new Intent().putExtra("type", "1").putExtra("projectId", pid));
        RecyclerView rows = list.findViewById(R.id.ay_project_list_rv);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("粤B12345", ((TextView) rows.getChildAt(0).findViewById(R.id.layout_order_car_tv)).getText().toString());
    }

    @Test
    public void switchPlateOrderAndVoidIt() throws Exception {
        login();
        String pid = addProject("一号工地");
        addOrder(pid);
        // This gives a second order for the same plate, which the detail's plate dialog lists as
        // the second entry.
        String second = release(pid, "");
        // from the vehicle statistics tab: the plate's orders, first one shown
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, new Intent().putExtra("type", "1").putExtra("printer", "0")
                .putExtra("projectId", pid).putExtra("groupId", "1").putExtra("carPlateNo", "粤B12345").putExtra("statistics", "1"));
        waitUntil(() -> detail.findViewById(R.id.ay_work_car_ll).getVisibility() == View.VISIBLE
                && text(detail, R.id.ay_work_state_tv).equals("已出场"));
        // The first number is remembered so the switch can be detected by a change of text.
        String first = text(detail, R.id.ay_work_num_tv);
        detail.findViewById(R.id.ay_work_car_ll).performClick();
        RecyclerView plates = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_num_list_lv);
        waitUntil(() -> plates.getChildCount() == 2);
        plates.getChildAt(1).performClick();
        waitUntil(() -> !text(detail, R.id.ay_work_num_tv).equals(first));
        // Order numbers end with the order id, so this proves the detail now shows the second
        // order.
        assertTrue(text(detail, R.id.ay_work_num_tv).endsWith(second));
        detail.findViewById(R.id.ay_work_del_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ay_update_submit_tv).performClick();
        waitUntil(detail::isFinishing);
        // After the void confirmation, the server reports orderStatus 30 for the second order.
        assertTrue(api("GET", "billcenter-api/app/workOrder/getWorkOrderInfo?id=" + second, null).contains("\"orderStatus\":30"));
    }

    @Test
    public void editOrderAsksForReview() throws Exception {
        login();
        String pid = addProject("一号工地");
        String id = addOrder(pid);
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, detail(id, "0"));
        waitUntil(() -> text(detail, R.id.ay_work_state_tv).equals("已出场"));
        detail.findViewById(R.id.ay_work_update_ll).performClick();
        SignUpdateActivity edit = (SignUpdateActivity) follow(SignUpdateActivity.class);
        RecyclerView sections = edit.findViewById(R.id.ay_update_list_lv);
        // The edit list loads asynchronously, so the test waits for its five sections and for the
        // price field in the last one.
        waitUntil(() -> sections.getChildCount() == 5 && sections.getChildAt(4).findViewById(R.id.item_work_price_tv) != null);
        ((TextView) sections.getChildAt(4).findViewById(R.id.item_work_price_tv)).setText("120");
        ((TextView) sections.getChildAt(4).findViewById(R.id.item_work_reason_et)).setText("价格录错");
        tapLater(edit.findViewById(R.id.ay_update_submit_tv));
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Saving an edit with a reason leaves the order at orderStatus 20 on the server.
        assertTrue(api("GET", "billcenter-api/app/workOrder/getWorkOrderInfo?id=" + id, null).contains("\"orderStatus\":20"));
    }

    @Test
    public void photoOpensInViewer() throws Exception {
        login();
        String id = addOrder(addProject("一号工地"));
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, detail(id, "0"));
        waitUntil(() -> text(detail, R.id.ay_work_state_tv).equals("已出场"));
        detail.findViewById(R.id.ay_work_car_iv).performClick();
        ImageSimpleActivity viewer = (ImageSimpleActivity) follow(ImageSimpleActivity.class);
        ViewPager pager = viewer.findViewById(R.id.iv_photo);
        // The single order photo gives one page, shown with CENTER scaling.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(ImageView.ScaleType.CENTER, ((ImageView) pager.getChildAt(0)).getScaleType());
    }

    @Test
    public void connectBondedPrinter() throws Exception {
        login();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.BLUETOOTH_ADMIN,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothSelectActivity select = start(BluetoothSelectActivity.class);
        select.findViewById(R.id.ay_bt_search_tv).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // Both devices are reported as bonded through ACTION_FOUND broadcasts sent to the
        // selection screen itself.
        for (String name : new String[]{"zhongzhuxy-01", "耳机"}) { // the radio finds the label printer and a headset
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(name.equals("耳机") ? "00:11:22:33:44:55" : PRINTER);
            shadowOf(device).setName(name);
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
            select.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        RecyclerView list = select.findViewById(R.id.ay_bt_list_lv);
        // Only one of the two found devices is listed, and it is tapped to connect.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitUntil(() -> "打印机连接成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PRINTER, AppUserPreferenceUtil.getKeyBtMac());
        assertTrue(MainActivity.getIDeviceConnection().isConnect());
    }

    @Test
    public void reprintLabelAndNoPrinter() throws Exception {
        login();
        String id = addOrder(addProject("一号工地"));
        WorkOrderDetailActivity detail = start(WorkOrderDetailActivity.class, detail(id, "0"));
        waitUntil(() -> text(detail, R.id.ay_work_state_tv).equals("已出场"));
        // After isClose() the reprint tap starts BluetoothSelectActivity instead of printing, as
        // the next assertion checks.
        MainActivity.isClose();
        detail.findViewById(R.id.ay_work_reset_ll).performClick(); // printer not connected
        assertEquals(BluetoothSelectActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        connectPrinter();
        int printed = CPCLPrinter.getPrintedLabels().size();
        tapLater(detail.findViewById(R.id.ay_work_reset_ll));
        waitUntil(() -> CPCLPrinter.getPrintedLabels().size() == printed + 1);
        String label = CPCLPrinter.getPrintedLabels().get(printed);
        // A reprint label carries the "(第1次打印)" mark along with the plate.
        assertTrue(label, label.contains("(第1次打印)") && label.contains("粤B12345"));
        MainActivity.isClose(); // the printer stays saved: opening a detail reconnects it
        start(WorkOrderDetailActivity.class, detail(id, "0"));
        // Nothing connects here explicitly, so the wait passes only if opening the detail
        // reconnects to the saved MAC.
        waitUntil(() -> MainActivity.getIDeviceConnection() != null && MainActivity.getIDeviceConnection().isConnect());
    }
}
