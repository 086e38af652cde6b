/*
 * Drives the app's entry, login and onboarding screens against MockServer, one test per user path:
 * remembered password, SMS login, the three registration choices for an unknown number, password
 * reset, the update download, main tabs and exit, an expired session, and input checks. The
 * helpers build on each other: entry starts the one-key screen and follows it to LoginActivity,
 * smsCode fills the SMS tab only after the "sent" toast appears, newUser submits that to reach
 * JoinPlatformActivity and picks a choice, and submitAndOpenMain checks the hand-off to
 * MainActivity. Outcomes are read from started intents, toasts, dialogs and AppUserPreferenceUtil.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daldevel.zhongZhu.AppTest;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.company.AddCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.CreateCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.CreateUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.JoinPlatformActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ContactPeopleFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MineFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.login.ForgetPwdActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.LoginActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.OneKeyLoginActivity;
import com.daldevel.zhongZhu.server.MockServer;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.DeviceUtils;
import com.yanzhenjie.permission.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


/** Entry, login (and remembering the password), registration, password reset, update, main shell. */
public class LoginJobsTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap after the 500 ms in which the screens drop repeated taps. */
    private static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // Wrapping the interrupt in an unchecked exception lets tap be called from tests that
            // declare no checked exceptions.
            throw new RuntimeException(e);
        }
        view.performClick();
    }

    private void waitForToast(String text) {
        // Compares against the latest toast only, so an older toast with the same text does not
        // satisfy the wait unless nothing newer has appeared since.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The one-key entry (start of every login) opens the login screen on its password tab. */
    private LoginActivity entry() {
        start(OneKeyLoginActivity.class);
        // The screen is typed as LoginActivity so the tests can reach its views directly.
        return (LoginActivity) follow(LoginActivity.class);
    }

    /** Asks for a code on the SMS tab and types the one the phone received. */
    private void smsCode(LoginActivity login, String phone) {
        // Switches to the SMS tab first; the phone and code fields typed next belong to that tab.
        login.findViewById(R.id.ay_login_code_rl).performClick();
        type(login, R.id.ay_login_phone_et, phone);
        login.findViewById(R.id.ay_login_codes_tv).performClick();
        // The code is read from MockServer only after the toast confirms the send request
        // completed.
        waitForToast("验证码已发送");
        type(login, R.id.ay_login_code_et, MockServer.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.ay_login_agree_ck)).setChecked(true);
    }

    /** An SMS login with a number the server does not know (code 1026): the registration choice opens. */
    private void newUser(String phone, int choice) {
        LoginActivity login = entry();
        smsCode(login, phone);
        login.findViewById(R.id.ay_login_submit_tv).performClick();
        // An unknown number does not open MainActivity; the captured intent is checked and then
        // reused to start JoinPlatformActivity, so any extras it carries reach that screen.
        Intent next = waitForNextStarted();
        assertEquals(JoinPlatformActivity.class.getName(), next.getComponent().getClassName());
        start(JoinPlatformActivity.class, next).findViewById(choice).performClick();
    }

    private void submitAndOpenMain(Activity form, int submit) {
        form.findViewById(submit).performClick();
        assertEquals(MainActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        // The registration form must finish when main opens.
        assertTrue(form.isFinishing());
    }

    @Test
    public void oneKeyEntryOpensPasswordTab() {
        LoginActivity login = entry();
        // The password layout is shown and the SMS layout is gone right after entry.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ay_login_pwd_ll).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ay_login_code_ll).getVisibility());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTime() {
        LoginActivity login = entry();
        type(login, R.id.ay_login_phone_et, DEMO_PHONE);
        type(login, R.id.ay_login_pwd_et, DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.ay_login_remember_ck)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.ay_login_agree_ck)).setChecked(true);
        login.findViewById(R.id.ay_login_submit_tv).performClick();
        assertEquals(MainActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        // entry() runs again from the one-key screen, so the prefilled fields come from what the
        // previous login saved.
        LoginActivity again = entry();
        assertEquals(DEMO_PHONE, ((EditText) again.findViewById(R.id.ay_login_phone_et)).getText().toString());
        assertEquals(DEMO_PASSWORD, ((EditText) again.findViewById(R.id.ay_login_pwd_et)).getText().toString());
        // the saved password stays out of the device's backups
        assertEquals(0, again.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
        // unticked, the next login forgets the password
        ((CheckBox) again.findViewById(R.id.ay_login_remember_ck)).setChecked(false);
        ((CheckBox) again.findViewById(R.id.ay_login_agree_ck)).setChecked(true);
        again.findViewById(R.id.ay_login_submit_tv).performClick();
        assertEquals(MainActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        // A third entry shows an empty password field because the second login ran with remember
        // unticked.
        assertEquals("", ((EditText) entry().findViewById(R.id.ay_login_pwd_et)).getText().toString());
    }

    @Test
    public void smsLoginOfKnownUserOpensMain() {
        LoginActivity login = entry();
        smsCode(login, DEMO_PHONE);
        login.findViewById(R.id.ay_login_submit_tv).performClick();
        assertEquals(MainActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        // The company saved for the demo account after an SMS login.
        assertEquals("演示企业", AppUserPreferenceUtil.getKeyCompany());
    }

    @Test
    public void newUserRegistersAsIndividual() {
        // Each registration test uses its own unknown number so the server sees a new user every
        // time.
        newUser("13900000001", R.id.ay_join_user_rl);
        Activity form = follow(CreateUserActivity.class);
        type(form, R.id.ay_create_name_et, "张三");
        submitAndOpenMain(form, R.id.ay_create_submit_tv);
        // Registration as an individual also leaves a session, as a login would.
        assertTrue(!AppUserPreferenceUtil.getKeySessionId().isEmpty());
        assertEquals(2, AppUserPreferenceUtil.getKeyUserType());
    }

    @Test
    public void newUserJoinsCompanyByInviteCode() {
        newUser("13900000002", R.id.ay_join_join_rl);
        Activity form = follow(AddCompanyActivity.class);
        type(form, R.id.ay_add_code_et, "DEMO01");
        type(form, R.id.ay_add_name_et, "李");
        form.findViewById(R.id.ay_add_clear_iv).performClick(); // the name's clear icon; the code stays
        assertEquals("", ((EditText) form.findViewById(R.id.ay_add_name_et)).getText().toString());
        type(form, R.id.ay_add_name_et, "李四");
        submitAndOpenMain(form, R.id.ay_add_submit_tv);
        // Joining by invite code stores both the company and the name typed on the form.
        assertEquals("演示企业", AppUserPreferenceUtil.getKeyCompany());
        assertEquals("李四", AppUserPreferenceUtil.getKeyCompanyUser());
    }

    @Test
    public void newUserCreatesCompany() {
        newUser("13900000003", R.id.ay_join_create_rl);
        Activity form = follow(CreateCompanyActivity.class);
        type(form, R.id.ay_company_name_et, "王五");
        type(form, R.id.ay_company_company_et, "王五土方");
        submitAndOpenMain(form, R.id.ay_company_submit_tv);
        assertEquals("王五土方", AppUserPreferenceUtil.getKeyCompany());
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        LoginActivity login = entry();
        login.findViewById(R.id.ay_login_forget_tv).performClick();
        Activity forget = follow(ForgetPwdActivity.class);
        type(forget, R.id.ay_forget_phone_et, DEMO_PHONE);
        forget.findViewById(R.id.ay_forget_codes_tv).performClick();
        waitForToast("验证码已发送");
        type(forget, R.id.ay_forget_code_et, MockServer.smsCode(DEMO_PHONE));
        type(forget, R.id.ay_forget_phone_et, DEMO_PHONE); // the phone typed again after the 6-digit code
        // With phone, code and a re-typed phone filled, the submit button must already be enabled.
        assertTrue(forget.findViewById(R.id.ay_forget_submit_tv).isEnabled());
        type(forget, R.id.ay_forget_pwd_et, "newpass123");
        type(forget, R.id.ay_forget_repwd_et, "newpass124");
        forget.findViewById(R.id.ay_forget_submit_tv).performClick();
        // Mismatched passwords are rejected with a toast, and the reset does not go through.
        waitForToast("两次输入的密码不一致");
        type(forget, R.id.ay_forget_repwd_et, "newpass123");
        // tap instead of performClick because the previous click on this button was under 500 ms
        // ago and would otherwise be dropped.
        tap(forget.findViewById(R.id.ay_forget_submit_tv));
        // A successful reset sends the user back to the one-key entry.
        assertEquals(OneKeyLoginActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        // Logging in with the new password proves the server accepted the reset.
        login(DEMO_PHONE, "newpass123");
    }

    @Test
    public void updateIsOfferedAndApkDownloaded() throws Exception {
        byte[] apk = "new apk".getBytes();
        MockServer.publish("9.9.9", "修复若干问题", apk);
        // Without the storage permission the download would not be written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        DeviceUtils.mSavePath = Environment.getExternalStorageDirectory().getPath() + "/download/"; // as set in a fresh process
        login();
        // The update offer appears on its own after login, so the test polls until a dialog is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", ((TextView) offer.findViewById(R.id.dia_update_content_tv)).getText().toString());
        offer.findViewById(R.id.dia_update_submit_tv).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "下载完成".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // The saved file must hold exactly the bytes that were published.
        assertArrayEquals(apk, Files.readAllBytes(new File(DeviceUtils.mSavePath, "zhongzhu.apk").toPath()));
        // Allowing package installs lets the dialog's positive button lead to the install intent
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = waitForNextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void mainTabsSwitchAndBackTwiceExits() {
        MainActivity main = login();
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        // Tab 1 shows the contacts fragment and tab 2 the mine fragment; each switch is awaited
        // because fragments attach asynchronously.
        tabs.getTabAt(1).view.performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ContactPeopleFragment && f.isVisible()));
        tabs.getTabAt(2).view.performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.isVisible()));
        // The first back press only warns with a toast; the second one, sent right after, finishes
        // the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次退出程序");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionForcesReLogin() throws Exception {
        MainActivity main = login();
        String url = System.getProperty("zhongZhu.server");
        MockServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1"))); // backend restarted: sessions gone
        ((TabLayout) main.findViewById(R.id.bottom_tab_layout)).getTabAt(1).view.performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        waitUntil(main::isFinishing);
        // The stale session id is cleared as well as the screen being closed.
        assertTrue(AppUserPreferenceUtil.getKeySessionId().isEmpty());
    }

    @Test
    public void loginChecksInputsAndShowsServerErrors() {
        // Checks run in a fixed order (phone, agreement, then password or code), so each step
        // fixes only the previous complaint; local checks are asserted at once, while the server's
        // reply is awaited.
        LoginActivity login = entry();
        View submit = login.findViewById(R.id.ay_login_submit_tv);
        // Every submit uses tap because the clicks repeat within 500 ms of each other.
        tap(submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ay_login_phone_et, DEMO_PHONE);
        tap(submit);
        assertEquals("请勾选并同意免责声明与隐私协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.ay_login_agree_ck)).setChecked(true);
        tap(submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        smsCode(login, DEMO_PHONE);
        // Clearing the code after smsCode isolates the empty-code check on the SMS tab.
        type(login, R.id.ay_login_code_et, "");
        tap(submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that cannot match: if the real code is "000000" it sends
        // "111111", otherwise "000000".
        type(login, R.id.ay_login_code_et, "000000".equals(MockServer.smsCode(DEMO_PHONE)) ? "111111" : "000000");
        tap(submit);
        waitForToast("验证码错误或已过期");
    }
}
