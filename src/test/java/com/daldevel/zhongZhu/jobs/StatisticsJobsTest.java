package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectDetailNewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Group statistics tabs of a project (trucks, fleets...), with the date filter. */
public class StatisticsJobsTest extends AppTest {
    private static final String B = "billcenter-api/app/";

    @Before
    public void freshEventBus() throws Exception {
        MessageJobsTest.resetEventBus();
    }

    /** The tree list of the statistics tab with the given tab_pos, once it holds the given number of rows. */
    private RecyclerView tab(ProjectDetailNewActivity screen, String pos, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && pos.equals(f.getArguments().getString("tab_pos")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Opens the date filter popup and taps the given labels in order. */
    private static void choose(ProjectDetailNewActivity screen, String... labels) {
        screen.findViewById(R.id.date_cl).performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String label : labels) clickText(popup, label);
    }

    @Test
    public void groupStatisticsListTrucksAndFleetsOfTheChosenWindow() throws Exception {
        login();
        String pid = (String) MessageJobsTest.api(B + "project/addProject", "name", "一号工地");
        Object fleet = MessageJobsTest.api(B + "project/config/addProjectConfig", "projectId", pid, "typeCode", "3000", "typeName", "车队", "dicValue", "飞驰车队");
        MessageJobsTest.api(B + "schedule/addSchedule", "projectId", pid, "isCommuting", 1, "classesType", 1);
        for (String plate : new String[]{"粤B12345", "粤B67890"}) {
            MessageJobsTest.api(B + "workOrder/addWorkOrder", "projectId", pid, "carPlateNo", plate, "fleetId", fleet, "soilDumTypeId", "0", "carType", 1);
        }
        ProjectDetailNewActivity screen = start(ProjectDetailNewActivity.class, new Intent()
                .putExtra("project_id", pid).putExtra("projectName", "一号工地").putExtra("leaderId", ""));

        // 车辆: one vehicle-type group with both trucks below it; a truck opens its work orders
        RecyclerView trucks = tab(screen, "1", 3);
        assertEquals("油车", text(MessageJobsTest.row(trucks, 0), R.id.start_time_tv));
        assertEquals("2", text(MessageJobsTest.row(trucks, 0), R.id.bill_num_tv));
        MessageJobsTest.row(trucks, 1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("粤B12345", detail.getStringExtra("carPlateNo"));
        assertEquals("1", detail.getStringExtra("statistics"));

        // 车队: header with the fleet count, then the fleet and its trucks
        screen.<TabLayout>findViewById(R.id.tab).getTabAt(1).select();
        RecyclerView fleets = tab(screen, "2", 4);
        assertEquals("车队数：", text(MessageJobsTest.row(fleets, 0), R.id.day_num_name_tv));
        assertEquals("1", text(MessageJobsTest.row(fleets, 0), R.id.day_num_tv));
        assertEquals("飞驰车队", text(MessageJobsTest.row(fleets, 1), R.id.start_time_tv));

        // date filter, this natural month: a truck's work orders are asked for that month
        choose(screen, "自然月", "确定");
        waitForRequests(); // this month's answer, before the next month is asked for
        MessageJobsTest.row(fleets, 2).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("natureMonth"));
        // the previous month has no orders
        choose(screen, "自然月", "<", "确定");
        tab(screen, "2", 1);

        // a range from the previous month's last day to today; the month step then comes back to this month
        Calendar begin = Calendar.getInstance();
        begin.set(Calendar.DAY_OF_MONTH, 0);
        screen.findViewById(R.id.date_cl).performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(popup, new SimpleDateFormat("yyyy-MM-dd").format(new Date())); // opens the begin, then the end day picker
        List<Dialog> pickers = ShadowDialog.getShownDialogs();
        DatePickerDialog beginPicker = (DatePickerDialog) pickers.get(pickers.size() - 2);
        beginPicker.updateDate(begin.get(Calendar.YEAR), begin.get(Calendar.MONTH), begin.get(Calendar.DAY_OF_MONTH));
        beginPicker.onClick(beginPicker, DialogInterface.BUTTON_POSITIVE);
        pickers.get(pickers.size() - 1).dismiss();
        clickText(popup, "确定");
        waitForRequests();
        choose(screen, "自然月", ">", "确定");
        waitForRequests();
        MessageJobsTest.row(tab(screen, "2", 4), 2).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("natureMonth"));
    }
}
