/*
 * Covers the mine tab and the account and admin screens it leads to, run as the logged-in demo
 * account or as freshly registered members. Helpers from CompanySupport log in, call the server,
 * wait for toasts and follow started activities. Most checks compare what a screen shows with what
 * a direct call reads back from the server. Log-out and account deletion are checked three ways:
 * the login screen starts, the local session id becomes an empty string, and the old credentials
 * get null data back.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MineFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.login.OneKeyLoginActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.WebActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AccountSafeActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AccountSignOutActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AddExcavatorUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AddManageDataActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.CompanyManageActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.EditUserInfoActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.ExcavatorManageActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.FinanceActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.ManagerDataActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.SetPwdActivity;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The "mine" tab, profile, settings, password, account, finance / data / excavator admins, web pages. */
public class MineJobsTest extends CompanySupport {
    /**
     * The user info query, with userId as its last parameter; callers either append an account id
     * or send it empty.
     */
    private static final String USER_INFO = "usercenter-api/app/user/getUserInfo?userId=";

    @Test
    public void mineTabShowsTheUserAndOpensItsPages() {
        // Tab 2 of the home screen holds MineFragment. Its fields fill only after the user info
        // loads, hence the wait on the invite code.
        View mine = tab(login(), 2, MineFragment.class);
        waitUntil(() -> text(mine, R.id.ft_mine_code_tv).equals("企业邀请码：DEMO01"));
        assertEquals("演示用户", text(mine, R.id.ft_mine_name_tv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ft_mine_manage_ll).getVisibility()); // boss
        mine.findViewById(R.id.ft_mine_money_ll).performClick();
        follow(FinanceActivity.class);
        mine.findViewById(R.id.ft_mine_safe_ll).performClick();
        follow(AccountSafeActivity.class);
        // The title bar's action opens profile editing, prefilled with the current name.
        titleAction(mine).performClick();
        assertEquals("演示用户", text(follow(EditUserInfoActivity.class), R.id.ay_user_name_et));
    }

    @Test
    public void editProfileUploadsAvatarAndRenames() throws Exception {
        MainActivity main = login();
        // Granting camera and storage up front lets the avatar tap go straight to the image
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The profile screen is fed the same JSON the server returns for this user.
        Object info = api(null, "GET", USER_INFO + AppUserPreferenceUtil.getAccountId(), null);
        EditUserInfoActivity edit = start(EditUserInfoActivity.class, new Intent().putExtra("userInfo", GSON.toJson(info)));
        edit.findViewById(R.id.ay_user_img_iv).performClick();
        // The avatar tap starts the picker for a result; its intent is kept so the test can answer
        // it.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File image = new File(edit.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 60 by 60 JPEG in the cache directory, so the upload has a readable file.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's answer is a string list under result, holding one path.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(List.of(image.getPath()))));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // upload done
        ((EditText) edit.findViewById(R.id.ay_user_name_et)).setText("张三");
        edit.findViewById(R.id.ay_user_submit_tv).performClick();
        waitToast("修改成功！");
        // Reads the server copy back to check the new name and that the icon path ends with the
        // uploaded file's name.
        Map<?, ?> saved = (Map<?, ?>) api(null, "GET", USER_INFO, null);
        assertEquals("张三", saved.get("userName"));
        assertTrue(saved.get("headIcon").toString().endsWith("head.jpg"));
        assertEquals("张三", text(main, R.id.ft_manage_name_tv)); // the home header follows
    }

    @Test
    public void settingsOpenPagesAndLogOut() throws Exception {
        login();
        // Kept before logging out, to prove afterwards that the server no longer accepts it.
        String session = AppUserPreferenceUtil.getKeySessionId();
        AccountSafeActivity safe = start(AccountSafeActivity.class);
        // The version row shows text starting with V.
        assertTrue(text(safe, R.id.ay_privacy_version_tv).startsWith("V"));
        safe.findViewById(R.id.ay_account_pwd_rl).performClick();
        follow(SetPwdActivity.class);
        safe.findViewById(R.id.ay_account_out_rl).performClick();
        follow(AccountSignOutActivity.class);
        safe.findViewById(R.id.ay_account_exit_tv).performClick();
        confirm();
        assertEquals(OneKeyLoginActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        assertEquals("", AppUserPreferenceUtil.getKeySessionId());
        assertEquals(null, api(session, "GET", USER_INFO, null)); // the session is gone on the server too
    }

    @Test
    public void changePassword() throws Exception {
        login();
        SetPwdActivity set = start(SetPwdActivity.class);
        set.findViewById(R.id.ay_pwd_case_tv).performClick();
        // An empty password is refused with the num_text_pwd_et hint as a toast.
        assertEquals(set.getString(R.string.num_text_pwd_et), ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.ay_pwd_pwd_et)).setText("newpass99");
        tapAgain(set.findViewById(R.id.ay_pwd_case_tv));
        assertEquals(OneKeyLoginActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        assertEquals("", AppUserPreferenceUtil.getKeySessionId());
        // Logging in with the new password proves that the server changed it.
        login(DEMO_PHONE, "newpass99");
    }

    @Test
    public void employeeDeletesHisAccount() throws Exception {
        // Registers an employee with the demo company's invite code and takes the returned token.
        String token = (String) register("13900000001", "李四", "DEMO01", "").get("token");
        // Gives the account a password through the API, so the password login below can be used.
        api(token, "POST", "usercenter-api/app/user/changePassword", "{\"newPassword\":\"lisi1234\"}");
        View mine = tab(login("13900000001", "lisi1234"), 2, MineFragment.class);
        waitUntil(() -> mine.findViewById(R.id.ft_mine_code_tv).getVisibility() == View.GONE); // an employee sees no company rows
        assertEquals(View.GONE, mine.findViewById(R.id.ft_mine_manage_ll).getVisibility());
        AccountSignOutActivity out = start(AccountSignOutActivity.class);
        out.findViewById(R.id.ay_out_exit_tv).performClick();
        confirm();
        assertEquals(OneKeyLoginActivity.class.getName(), waitForNextStarted().getComponent().getClassName());
        assertEquals("", AppUserPreferenceUtil.getKeySessionId());
        // After deletion the same credentials get null data, so the account is gone on the server.
        assertEquals(null, api("", "POST", "sso/user/login?account=13900000001&pswd=lisi1234", null));
    }

    @Test
    public void financeStaffAddedAndDeleted() throws Exception {
        // Each admin screen is paired with its picker, the toast shown when nothing is ticked, and
        // its success toast.
        addAndDelete(FinanceActivity.class, CompanyManageActivity.class, "请选择财务人员", "设置成功！");
    }

    @Test
    public void dataAdministratorsAddedAndDeleted() throws Exception {
        addAndDelete(ManagerDataActivity.class, AddManageDataActivity.class, "请选择数据管理人员", "添加成功!");
    }

    @Test
    public void excavatorAdministratorsAddedAndDeleted() throws Exception {
        addAndDelete(ExcavatorManageActivity.class, AddExcavatorUserActivity.class, "请选择挖机人员", "添加成功!");
    }

    /** A staff list: "+" opens the picker (nothing chosen → tip), the member chosen shows in the list, then is deleted. */
    private void addAndDelete(Class<? extends Activity> screen, Class<? extends Activity> picker, String noneTip, String added)
            throws Exception {
        // A second member, so the picker lists two people; the one at position 1 is ticked below.
        member("13900000001", "李四");
        login();
        // Built through a kept controller, so the list screen can be paused and resumed after the
        // picker returns.
        ActivityController<? extends Activity> staff = Robolectric.buildActivity(screen).setup();
        View list = staff.get().getWindow().getDecorView();
        titleAction(list).performClick();
        Activity pick = follow(picker);
        RecyclerView people = rows(pick.getWindow().getDecorView(), R.id.ay_manage_list_rv, 2);
        pick.findViewById(R.id.ay_manage_submit_tv).performClick();
        assertEquals(noneTip, ShadowToast.getTextOfLatestToast());
        row(people, 1).findViewById(R.id.item_manage_check_iv).performClick();
        tapAgain(pick.findViewById(R.id.ay_manage_submit_tv));
        waitToast(added);
        staff.pause().resume(); // back on the list
        // After the resume the list holds exactly the one member added.
        RecyclerView rows = rows(list, R.id.ay_finance_list_lv, 1);
        assertEquals("李四", text(row(rows, 0), R.id.item_finance_name_tv));
        row(rows, 0).findViewById(R.id.item_finance_del_tv).performClick();
        confirm();
        waitToast("删除成功！");
        // The flow ends only when the list is empty again.
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void serviceAgreementAndPrivacyPages() {
        AccountSafeActivity safe = start(AccountSafeActivity.class);
        safe.findViewById(R.id.ay_service_out_rl).performClick();
        // Each link opens WebActivity with its own title.
        assertEquals("用户服务协议", title(follow(WebActivity.class).getWindow().getDecorView()));
        safe.findViewById(R.id.ay_privacy_out_rl).performClick();
        View page = follow(WebActivity.class).getWindow().getDecorView();
        assertEquals("隐私政策", title(page));
        // The WebView is the second child of the title bar's parent, so this lookup depends on the
        // page's layout order.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.title_bar).getParent()).getChildAt(1);
        // Only the file name at the end of the loaded URL is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("privacy.html"));
    }
}
