package com.daldevel.zhongZhu.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.server.MockServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Helpers of the company and mine job tests: people made through the backend stand-in's API, and the views tapped. */
abstract class CompanySupport extends AppTest {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Calls the stand-in with a session (null = the app's) for test data; returns the answer's data. */
    static Object api(String token, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhongZhu.server") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("accesstoken", token != null ? token : AppUserPreferenceUtil.getKeySessionId());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class).get("data");
        }
    }

    /** Registers a user by SMS as the app does, joining by invite code or founding a company; returns {token, user}. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> register(String mobile, String name, String inviteCode, String companyName) throws Exception {
        api("", "GET", "sso/getLoginSms?mobile=" + mobile, null);
        Field db = MockServer.class.getDeclaredField("DB");
        db.setAccessible(true);
        Object code = ((Map<String, List<Map<String, Object>>>) db.get(null)).get("sms").stream()
                .filter(r -> mobile.equals(r.get("mobile"))).findFirst().get().get("code");
        Object requestId = api("", "POST", "sso/user/smslogin?mobile=" + mobile + "&sms=" + code, null);
        return (Map<String, Object>) api("", "POST", "sso/user/phoneRegist", GSON.toJson(Map.of("requestId", requestId,
                "name", name, "inviteCode", inviteCode, "companyName", companyName, "userType", 2)));
    }

    /** A new member of the demo company; returns its user id. */
    static String member(String mobile, String name) throws Exception {
        return (String) ((Map<?, ?>) register(mobile, name, "DEMO01", "").get("user")).get("userId");
    }

    /** Names of the people in the stand-in's list answer. */
    String names(Object list) {
        StringBuilder out = new StringBuilder();
        for (Object p : (List<?>) list) out.append(((Map<?, ?>) p).get("name")).append(' ');
        return out.toString().trim();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Row i of a list, laid out as on a phone screen. */
    View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** Waits until the list is shown with n rows. */
    RecyclerView rows(View root, int id, int n) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> (list[0] = root.findViewById(id)) != null && list[0].getAdapter().getItemCount() == n);
        return list[0];
    }

    String title(View root) {
        return ((TextView) ((ViewGroup) root.findViewById(R.id.title_bar)).getChildAt(0)).getText().toString();
    }

    /** The first action at the right of the title bar. */
    View titleAction(View root) {
        return ((ViewGroup) ((ViewGroup) root.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0);
    }

    /** Taps "确定" in the confirmation the screen shows. */
    void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tipDlg_sure).performClick();
    }

    /** A further tap on a button, after the 500 ms in which the app's click throttle drops taps. */
    void tapAgain(View button) throws InterruptedException {
        Thread.sleep(600);
        button.performClick();
    }

    void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Selects a bottom tab of the main screen; returns its fragment's view. */
    View tab(MainActivity main, int pos, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(pos).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }
}
