/*
 * Lets the user choose a month or a begin/end day range and posts the choice as an event. The
 * constructor seeds timeParam from the caller's range, or today, and points month at the begin
 * day. onCreate then builds the tab row, the month stepper, the range row and the button row in
 * code, and opens in range mode. The tabs switch monthMode and which panel shows, the stepper
 * edits month, the day pickers edit timeParam and its labels together, and submit reads whichever
 * mode is active when OK is tapped.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovik.android.stock.util.DateUtil;
import com.google.gson.Gson;
import com.jess.arms.integration.EventBusManager;
import com.lxj.xpopup.core.BasePopupView;
import com.daldevel.zhongZhu.mvp.model.event.EventAccountRecordBtm;
import com.daldevel.zhongZhu.mvp.model.param.RecordTimeParam;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom date filter: a natural month (EventAccountRecordBtm type 0, natureMonth "yyyy-MM") or a
 * day range (type 1, startTime/endTime "yyyy-MM-dd"). It opens on the range in timeParam and
 * posts the choice with the screen's chooseType and the new range as timeParam JSON.
 */
public class PopBillType extends BasePopupView {

    /**
     * Copied unchanged into every posted event so the receiver can tell which screen asked.
     */
    private final int chooseType;
    /**
     * Working copy of the range; after construction begin and end always hold non-empty
     * "yyyy-MM-dd" strings.
     */
    private final RecordTimeParam timeParam = new RecordTimeParam();
    /**
     * Only its year and month are read; after any step its day is the 1st.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Stays false until the month tab is tapped, because onCreate ends in range mode; submit picks
     * the event type from it.
     */
    private boolean monthMode;
    /**
     * Created in onCreate, where every handler that touches them is also wired, so they exist
     * before any handler can run.
     */
    private TextView monthTab, rangeTab, monthTv, beginTv, endTv;
    private LinearLayout monthPanel, rangePanel;

    public PopBillType(Context context, RecordTimeParam param, int chooseType) {
        super(context);
        this.chooseType = chooseType;
        String today = DateUtil.getNowTime("yyyy-MM-dd");
        // A null param or an empty begin or end falls back to today, so the pickers and the event
        // always carry a date.
        timeParam.setBegin(param != null && !TextUtils.isEmpty(param.getBegin()) ? param.getBegin() : today);
        timeParam.setEnd(param != null && !TextUtils.isEmpty(param.getEnd()) ? param.getEnd() : today);
        long begin = DateUtil.getStringToDate(timeParam.getBegin(), "yyyy-MM-dd");
        // A parse result of 0 or less counts as failure and leaves month at the current date.
        if (begin > 0) {
            month.setTimeInMillis(begin);
        }
    }

    @Override
    protected void onCreate() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout tabs = new LinearLayout(getContext());
        monthTab = text("自然月");
        rangeTab = text("按日期");
        monthTab.setOnClickListener(v -> setMonthMode(true));
        rangeTab.setOnClickListener(v -> setMonthMode(false));
        tabs.addView(monthTab, weight());
        tabs.addView(rangeTab, weight());
        root.addView(tabs);

        monthPanel = new LinearLayout(getContext());
        TextView prev = text("<");
        TextView next = text(">");
        monthTv = text("");
        prev.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        monthPanel.addView(prev, weight());
        monthPanel.addView(monthTv, weight());
        monthPanel.addView(next, weight());
        root.addView(monthPanel);

        rangePanel = new LinearLayout(getContext());
        beginTv = text("");
        endTv = text("");
        beginTv.setOnClickListener(v -> pickDay(true));
        endTv.setOnClickListener(v -> pickDay(false));
        rangePanel.addView(beginTv, weight());
        // This label has no weight and wraps its text, so the two date labels split the rest of
        // the row equally.
        rangePanel.addView(text("至"));
        rangePanel.addView(endTv, weight());
        root.addView(rangePanel);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text("取消");
        TextView ok = text("确定");
        ok.setTextColor(Color.parseColor("#3D8BFF"));
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> submit());
        buttons.addView(cancel, weight());
        buttons.addView(ok, weight());
        root.addView(buttons);

        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The labels are filled here because pickDay only updates them after a later pick.
        beginTv.setText(timeParam.getBegin());
        endTv.setText(timeParam.getEnd());
        // showMonth must run once before the month panel is first shown, since moveMonth refreshes
        // it only on an accepted step.
        showMonth();
        setMonthMode(false);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, dp(8) is 12
        // and dp(16) is 24.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(15);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(8), dp(12), dp(8), dp(12));
        return tv;
    }

    private LinearLayout.LayoutParams weight() {
        // Zero width with weight 1 makes the views using it share the row's free width equally.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private void setMonthMode(boolean monthMode) {
        this.monthMode = monthMode;
        monthTab.setTextColor(monthMode ? Color.parseColor("#3D8BFF") : Color.DKGRAY);
        rangeTab.setTextColor(monthMode ? Color.DKGRAY : Color.parseColor("#3D8BFF"));
        // The two panels are never visible together.
        monthPanel.setVisibility(monthMode ? VISIBLE : GONE);
        rangePanel.setVisibility(monthMode ? GONE : VISIBLE);
    }

    /** Steps the month, never past the current one. */
    private void moveMonth(int step) {
        // Working on a clone means a refused step leaves month untouched.
        Calendar moved = (Calendar) month.clone();
        // Comparing the 1st of the target month keeps the current month reachable: from the 20th
        // of last month, with today the 10th, a forward step tests the 1st of this month, which is
        // not after now, and is accepted; the next forward step tests the 1st of next month and is
        // refused.
        moved.set(Calendar.DAY_OF_MONTH, 1);
        moved.add(Calendar.MONTH, step);
        if (!moved.after(Calendar.getInstance())) {
            month.setTimeInMillis(moved.getTimeInMillis());
            showMonth();
        }
    }

    private void showMonth() {
        // MONTH is zero-based, hence the +1; index 0 shows as 01.
        monthTv.setText(String.format(Locale.CHINA, "%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
    }

    private void pickDay(boolean begin) {
        Calendar day = Calendar.getInstance();
        // The dialog opens on the stored day, or on today if that day fails to parse.
        long millis = DateUtil.getStringToDate(begin ? timeParam.getBegin() : timeParam.getEnd(), "yyyy-MM-dd");
        if (millis > 0) {
            day.setTimeInMillis(millis);
        }
        new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog reports the month zero-based too, so it is shifted by one and
            // zero-padded to the same "yyyy-MM-dd" form that getStringToDate reads back.
            String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
            if (begin) {
                timeParam.setBegin(date);
                beginTv.setText(date);
            } else {
                timeParam.setEnd(date);
                endTv.setText(date);
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        EventAccountRecordBtm event = new EventAccountRecordBtm();
        event.setChooseType(chooseType);
        if (monthMode) {
            event.setType(0);
            event.setNatureMonth(DateUtil.formatDate(month.getTime(), "yyyy-MM"));
        } else {
            event.setType(1);
            event.setStartTime(timeParam.getBegin());
            event.setEndTime(timeParam.getEnd());
        }
        // timeParam is serialised in both modes, so in month mode it still holds the last day
        // range, not the month.
        event.setTimeParam(new Gson().toJson(timeParam));
        EventBusManager.getInstance().post(event);
        dismiss();
    }
}
