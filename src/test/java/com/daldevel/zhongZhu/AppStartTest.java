/*
 * Robolectric runs the app's first start. The launcher activity is found from the package's launch
 * intent, not from a named class. Each later screen is built from the intent the previous one
 * started, and the test checks the target class of each step. It assumes no stored session, since
 * agreeing must lead through one-key login to the phone login screen.
 */
package com.daldevel.zhongZhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.daldevel.zhongZhu.mvp.ui.activity.login.LoginActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.OneKeyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app starts from its launcher, asks for privacy consent, and agreeing with no session leads to login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsPrivacyDialogAndAgreeingLeadsToLogin() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so by the time it returns the privacy dialog is
        // already showing.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.dia_p_submit_tv).performClick();

        // Robolectric records started intents instead of launching them, so each next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing()); // routed on, the splash leaves the back stack
        Activity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, next).setup().get();
        Intent login = shadowOf(oneKey).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Finding the phone field shows that the login layout was inflated.
        assertNotNull(loginScreen.findViewById(R.id.ay_login_phone_et));
    }
}
