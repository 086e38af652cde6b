/*
 * Tests the message centre against the server named by the zhongZhu.server system property. Data
 * is made by posting straight to its API as the logged-in user; the screens are then opened and
 * tapped, and their lists are compared by message code. openMessages walks from the home tab to
 * the tabbed message screen. list finds a tab's list once it holds the expected number of rows,
 * and codes reads those rows' codes in order. resetEventBus and row are package-level helpers that
 * the map tests reuse.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MesActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MesAllActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MesTypeActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesProcessedFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesSysFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesWaitFragment;
import com.daldevel.zhongZhu.mvp.ui.adapter.MesSysAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The message centre, message tabs with approvals, and the single-type message list. */
public class MessageJobsTest extends AppTest {
    /**
     * Path prefix for the bill-centre API; callers join it with the endpoint name before api adds
     * the server address.
     */
    private static final String B = "billcenter-api/app/";

    /** Screens of earlier tests in this JVM are never destroyed and would still take the bus's events. */
    @Before
    public void freshEventBus() throws Exception {
        resetEventBus();
    }

    static void resetEventBus() throws Exception {
        // Clears greenrobot EventBus's static default instance by reflection, so the next
        // EventBus.getDefault() builds a new bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Test data: a POST to the backend stand-in as the logged-in user; returns the answer's data. */
    static Object api(String path, Object... kv) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        // kv holds alternating keys and values. An odd count fails with an index error, and a
        // non-String key fails with a cast error. LinkedHashMap keeps the pairs in the given order
        // in the JSON body.
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhongZhu.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The session id from preferences goes in the accesstoken header, so a login must have run
        // first.
        c.setRequestProperty("accesstoken", AppUserPreferenceUtil.getKeySessionId());
        c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        // Reads the whole reply as a map. HttpURLConnection's getInputStream throws on an error
        // status, which fails the test.
        Map<?, ?> answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        // Gson reads JSON numbers in a raw Map as Double, hence the 1.0 compared with code. The
        // server's msg becomes the assertion message.
        assertEquals(String.valueOf(answer.get("msg")), 1.0, answer.get("code"));
        // data is whatever the call returns: a String id for addProject, or a nested Map for
        // queries.
        return answer.get("data");
    }

    /** Lays the list out so its rows exist, and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // The width is exactly 1080 and the height is at most 20000, so even a long list lays out
        // every row. Without a layout pass no view holder exists and the lookup below finds
        // nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition gives null for a position with no row, so a bad
        // position fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String project() throws Exception {
        // Returns the new project's id as a String, the projectId that later calls need.
        return (String) api(B + "project/addProject", "name", "一号工地");
    }

    /** Opens the message centre from the home tab, checks the company's group and taps it. */
    private MesAllActivity openMessages(MainActivity main, String count) {
        main.findViewById(R.id.ft_manage_mes_ll).performClick();
        MesActivity centre = (MesActivity) follow(MesActivity.class);
        RecyclerView groups = centre.findViewById(R.id.ay_mes_list_lv);
        // The group list fills after a request, so the test waits for exactly one group before
        // reading row 0.
        waitUntil(() -> groups.getAdapter().getItemCount() == 1);
        View group = row(groups, 0);
        assertEquals("演示企业", ((TextView) group.findViewById(R.id.item_mes_name_tv)).getText().toString());
        // count is the unread number expected on the group row, for example "5" in the approval
        // test.
        assertEquals(count, ((TextView) group.findViewById(R.id.item_mes_num_tv)).getText().toString());
        group.performClick();
        return (MesAllActivity) follow(MesAllActivity.class);
    }

    /** The list of the tab's fragment (the three tabs share one layout), once it shows the given number of rows. */
    private RecyclerView list(MesAllActivity tabs, Class<? extends Fragment> tab, int rows) {
        // A one-element array, because the lambda can only capture effectively final locals yet
        // must hand the list out.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                // getView is null until the fragment's view exists. All three fragments use the
                // same list id, so the class check picks the right one.
                if (tab.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.ft_info_list_lv);
            }
            // Polls until the list has been found and its adapter holds exactly rows items.
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    private static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        // Each adapter item is cast to MesTypeBean.ListBean; the codes come out in the order
        // shown.
        for (Object m : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) codes.add(((MesTypeBean.ListBean) m).getDataCode());
        return codes;
    }

    @Test
    public void messageCentreShowsTheCompanyGroupAndOpensItsMessages() throws Exception {
        MainActivity main = login();
        // One join application to the project yields one waiting message, code 100.
        api(B + "project/addApplyProject", "projectId", project(), "applyDesc", "想加入");
        MesAllActivity tabs = openMessages(main, "1");
        // Tab 1 is the waiting tab; tab 0 holds notices and tab 2 processed ones, as the approval
        // test shows.
        tabs.<TabLayout>findViewById(R.id.top_tab_layout).getTabAt(1).select();
        assertEquals(List.of("100"), codes(list(tabs, MesWaitFragment.class, 1)));
    }

    @Test
    public void approvalsMoveMessagesFromWaitingToProcessed() throws Exception {
        MainActivity main = login();
        CompanySupport.member("13900000009", "王五"); // the boss gets a join notice
        String pid = project();
        // Each call creates one event: a project application, an excavator-project application, a
        // schedule, an order made and then deleted, an excavator confirmed to the project, and a
        // load order made and then discarded. Together they give five unread on the group row and
        // four waiting messages.
        api(B + "project/addApplyProject", "projectId", pid, "applyDesc", "想加入");
        api(B + "excavator/work/addApplyExcavatorProject", "projectId", pid, "applyDesc", "");
        api(B + "schedule/addSchedule", "projectId", pid, "isCommuting", 1, "classesType", 1);
        Object order = api(B + "workOrder/addWorkOrder", "projectId", pid, "carPlateNo", "粤B12345", "soilDumTypeId", "0");
        api(B + "workOrder/deleteWorkOrder", "id", order, "updateCause", "录错了");
        // addExcavator returns the excavator id, which confirmWork takes as id.
        api(B + "excavator/work/confirmWork", "projectId", pid, "id", api(B + "excavator/addExcavator", "excavatorCode", "W1"));
        Object load = api(B + "excavator/work/confirmLoadOrder", "projectId", pid, "carPlateNo", "粤B54321");
        api(B + "excavator/work/disuseLoadOrder", "id", load, "updateCause", "");

        MesAllActivity tabs = openMessages(main, "5");
        TabLayout tabBar = tabs.findViewById(R.id.top_tab_layout);
        tabBar.getTabAt(1).select();
        RecyclerView pending = list(tabs, MesWaitFragment.class, 4);
        // agree to a project join (100) and an order void (300); refuse, with a reason, an excavator project join (400) and a load-order void (500)
        String[] steps = {"100", "300", "400", "500"};
        for (int i = 0; i < steps.length; i++) {
            // left is the expected waiting count after this step: the 4 rows shrink to 3, 2, 1 and
            // 0 for i = 0 to 3.
            int left = 3 - i;
            // Rows are found by code rather than position, so the order the server returns them in
            // does not matter.
            View r = row(pending, codes(pending).indexOf(steps[i]));
            if (i < 2) {
                r.findViewById(R.id.item_wait_agree_tv).performClick();
            } else {
                r.findViewById(R.id.item_wait_refuse_tv).performClick();
                // Refusing opens a reason dialog. Its title and field are checked before the
                // reason is submitted.
                Dialog reason = ShadowDialog.getLatestDialog();
                assertEquals("拒绝理由", ((TextView) reason.findViewById(R.id.ay_update_title_tv)).getText().toString());
                ((EditText) reason.findViewById(R.id.ay_update_content_et)).setText("不合适");
                reason.findViewById(R.id.ay_update_submit_tv).performClick();
            }
            // Waiting for the list to shrink makes sure the server took this step before the next
            // row is looked up.
            waitUntil(() -> codes(pending).size() == left);
        }
        tabBar.getTabAt(2).select();
        RecyclerView processed = list(tabs, MesProcessedFragment.class, 4);
        // Processed messages appear as 500, 300, 400, 100, which is not the order they were
        // handled.
        assertEquals(List.of("500", "300", "400", "100"), codes(processed));
        assertEquals("作废装车单：", ((TextView) row(processed, 0).findViewById(R.id.item_process_change_tv)).getText().toString());
        tabBar.getTabAt(0).select();
        RecyclerView notices = list(tabs, MesSysFragment.class, 5);
        // Five notices in this order; 1000 is the last row, at position 4.
        assertEquals(List.of("501", "401", "302", "102", "1000"), codes(notices));
        // the join notice's row, bound again to a review notice, shows the review caption
        BaseViewHolder joined = (BaseViewHolder) notices.getChildViewHolder(row(notices, 4));
        ((MesSysAdapter) notices.getAdapter()).onBindViewHolder(joined, 0);
        // Binding position 0 (code 501) into the holder last used for the 1000 row checks that
        // binding sets the caption each time rather than keeping the old row's.
        assertEquals("审核时间：", ((TextView) joined.itemView.findViewById(R.id.item_sys_examine)).getText().toString());
    }

    @Test
    public void singleTypeListMarksANoticeRead() throws Exception {
        login();
        String pid = project();
        api(B + "project/addApplyProject", "projectId", pid, "applyDesc", "");
        // Takes the first msgType 1 message. Its dataId is the application to review and its msgId
        // the task message.
        Map<?, ?> task = (Map<?, ?>) ((List<?>) ((Map<?, ?>) api("uim-api/msg/queryMsg", "msgType", 1)).get("list")).get(0);
        // Approving the application (auditStatus 1) produces the notice with code 102 that the
        // screen lists.
        api(B + "project/addProjectReview", "projectId", pid, "applyProjectId", task.get("dataId"), "auditStatus", 1, "msgId", task.get("msgId"));
        // The mes extra carries the company id as JSON, with total 0.
        MesTypeActivity screen = start(MesTypeActivity.class, new Intent()
                .putExtra("mes", "{\"companyId\":\"" + AppUserPreferenceUtil.getKeyCompanyId() + "\",\"total\":0}"));
        RecyclerView notices = screen.findViewById(R.id.ay_mes_list_lv);
        waitUntil(() -> codes(notices).equals(List.of("102")));
        // Tapping the row's confirm control marks the notice read.
        row(notices, 0).findViewById(R.id.dia_car_confirm_tv).performClick();
        waitUntil(() -> {
            try {
                // Polls the server until msgType 2 has no unread messages; total compares as 0.0
                // because Gson yields Double.
                return ((Map<?, ?>) api("uim-api/msg/queryMsg", "msgType", 2, "readStatus", 0)).get("total").equals(0.0);
            } catch (Exception e) {
                // api throws checked exceptions, so they are wrapped in an AssertionError that
                // fails the test.
                throw new AssertionError(e);
            }
        });
    }
}
