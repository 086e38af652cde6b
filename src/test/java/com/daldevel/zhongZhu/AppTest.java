package com.daldevel.zhongZhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.LoginActivity;
import com.daldevel.zhongZhu.server.MockServer;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;

/** Base of the job tests: the app against the backend stand-in, driven through its own screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "demo1234";

    @Before
    public void startBackend() throws Exception {
        System.setProperty("zhongZhu.server", MockServer.start(0));
        AppUserPreferenceUtil.setKeyPrivacy(1);
    }

    /** Closes the screens (they leave the event bus) and lets the running requests end, so none reaches the next test. */
    @After
    public void stopBackend() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
        }
        waitForRequests();
        MockServer.stop();
        assertTrue(String.join("\n", controlFaults), controlFaults.isEmpty());
    }

    /** The controls of the screens this test started that can't be seen, hit or read (checked as each starts). */
    private final List<String> controlFaults = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        started.add(screenController);
        View decor = screenController.get().getWindow().getDecorView();
        // The screen as drawn: its requests have ended, their answers have arrived and its layout has settled.
        waitUntil(() -> {
            boolean answered = requestsEnded();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // their answers and the next frame
            return answered && requestsEnded() && !decor.isLayoutRequested();
        });
        List<String> faults = new ArrayList<>();
        checkControls(decor, faults);
        if (!faults.isEmpty()) controlFaults.add(screen.getSimpleName() + ": " + faults);
        return screenController.get();
    }

    /** A control the user taps can be seen and hit and shows what it does; a field says what it takes. */
    private static void checkControls(View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText && TextUtils.isEmpty(((EditText) view).getHint())) faults.add(name(view) + " has no hint");
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0 || !shows(view))) {
            faults.add(name(view) + " " + view.getWidth() + "x" + view.getHeight() + (shows(view) ? "" : " shows nothing"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkControls(((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null
                || Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(Objects::nonNull))) return true;
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null || view instanceof AvatarImageView) return true; // an avatar draws the name without a picture
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the app asked to start last, started. */
    protected Activity follow(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Waits until the app's running requests have ended and their answers reached the screens. */
    protected void waitForRequests() {
        waitUntil(AppTest::requestsEnded);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Work on RxJava's IO scheduler (the app's requests, from subscribing to handing the answer to the main thread) not yet ended. */
    private static final AtomicInteger ioWork = new AtomicInteger();
    private static final ExecutorService ioThreads = Executors.newCachedThreadPool();
    private static final Scheduler io = Schedulers.from(task -> {
        ioWork.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                task.run();
            } finally {
                ioWork.decrementAndGet();
            }
        });
    });

    static {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    /** No request is on its way: none waits on the IO scheduler or in OkHttp, and every answer has been posted to the main thread. */
    private static boolean requestsEnded() {
        Dispatcher calls = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient().dispatcher();
        return ioWork.get() == 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    protected Intent waitForNextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through the login screen with the password tab, as the user would; returns the main screen. */
    protected MainActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("type", "1"));
        ((EditText) login.findViewById(R.id.ay_login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.ay_login_pwd_et)).setText(password);
        ((CheckBox) login.findViewById(R.id.ay_login_agree_ck)).setChecked(true);
        login.findViewById(R.id.ay_login_submit_tv).performClick();
        Intent next = waitForNextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(MainActivity.class, next);
    }

    protected MainActivity login() {
        return login(DEMO_PHONE, DEMO_PASSWORD);
    }
}
