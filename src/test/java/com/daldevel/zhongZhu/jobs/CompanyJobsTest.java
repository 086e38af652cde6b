/*
 * Drives the company screens end to end against MockServer. Each test seeds people or companies
 * with direct HTTP calls through the CompanySupport helpers, then logs in through the real login
 * screen. It taps views and checks both what the screen shows and what the server returns
 * afterwards. Screens reached by a tap are opened with follow, which asserts the activity the app
 * asked for and starts it from that intent.
 */
package com.daldevel.zhongZhu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.ui.activity.company.CreateNewCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.JoinCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.SwitchRoleActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ContactPeopleDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.DevelopActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.HomeMenuActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ContactPeopleFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MineFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.CompanyManageActivity;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Management home, companies, contacts, company administrator, "coming soon". */
public class CompanyJobsTest extends CompanySupport {
    /**
     * Prefix of the member list query. Each test appends a roleType value, 0 or 2 here, and reads
     * the answer with names or indexes it as a list.
     */
    private static final String MEMBERS = "usercenter-api/app/user/queryAdminOrFinanceList?search=&roleType=";

    @Test
    public void manageHomeShowsHeaderMenuBadgeAndComingSoon() throws Exception {
        // Registered before login, so the count is there by the time the main screen loads.
        member("13900000001", "李四"); // the boss gets a join notice
        View home = login().getWindow().getDecorView();
        // Waits for the management menu to hold exactly three rows; the third row carries the
        // nested list tapped below.
        RecyclerView menu = rows(home, R.id.ft_manage_list_rv, 3);
        assertEquals("演示企业", text(home, R.id.ft_manage_company_tv));
        assertEquals("演示用户", text(home, R.id.ft_manage_name_tv));
        // The badge has no id, so it is taken as the second child of the message icon's parent.
        // Its count is read from the private badgeNumber field by reflection, so a change to
        // either the view order or the field name breaks this test.
        View badge = ((ViewGroup) home.findViewById(R.id.ft_manage_mes_iv).getParent()).getChildAt(1);
        Field number = badge.getClass().getDeclaredField("badgeNumber");
        number.setAccessible(true);
        // The count arrives after a request, so it is polled; an access failure ends the wait as
        // an assertion error.
        waitUntil(() -> {
            try {
                return number.getInt(badge) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // row measures and lays out the menu before taking a child, so row 2 and its nested list
        // exist; the tap goes to the first nested item's icon container.
        RecyclerView cars = row(menu, 2).findViewById(R.id.item_manage_list_rv);
        row(cars, 0).findViewById(R.id.item_list_icon_ll).performClick();
        // The tapped entry must lead to DevelopActivity, whose title is read from the title bar's
        // first child.
        assertEquals("即将上线", title(follow(DevelopActivity.class).getWindow().getDecorView()));
    }

    @Test
    public void switchCompany() throws Exception {
        login();
        // A null token means the session the first login stored, so this second company belongs to
        // the demo user.
        api(null, "POST", "usercenter-api/app/user/addCompany", "{\"companyName\":\"第二企业\"}");
        MainActivity main = login(); // the companies come with the login
        main.findViewById(R.id.ft_manage_img_iv).performClick();
        HomeMenuActivity menu = (HomeMenuActivity) follow(HomeMenuActivity.class);
        // The menu's first row embeds the company list.
        RecyclerView companies = row(menu.findViewById(R.id.ay_menu_list_lv), 0).findViewById(R.id.layout_home_list_lv);
        assertEquals(AppUserPreferenceUtil.getKeyCompany(), text(row(companies, 0), R.id.item_home_name_tv)); // current first
        String other = text(row(companies, 1), R.id.item_home_name_tv);
        row(companies, 1).performClick();
        // The menu finishes once the switch is done, after which the stored company and the
        // server's user info must both name the company that was tapped.
        waitUntil(menu::isFinishing);
        assertEquals(other, AppUserPreferenceUtil.getKeyCompany());
        assertEquals(other, ((Map<?, ?>) api(null, "GET", "usercenter-api/app/user/getUserInfo?userId=", null)).get("companyName"));
    }

    @Test
    public void joinAnotherCompanyByInviteCode() throws Exception {
        // A second user founding its own company with a blank invite code; its invite code is then
        // read using that user's own token, not the app's session.
        Map<String, Object> other = register("13900000002", "王五", "", "乙企业");
        Object code = ((Map<?, ?>) api((String) other.get("token"), "GET", "usercenter-api/app/user/getUserInfo?userId=", null)).get("inviteCode");
        login();
        HomeMenuActivity menu = start(HomeMenuActivity.class);
        // Row 1 of the menu opens the role switch page, whose invite-code option opens the join
        // form.
        row(menu.findViewById(R.id.ay_menu_list_lv), 1).findViewById(R.id.item_home_name_tv).performClick();
        follow(SwitchRoleActivity.class).findViewById(R.id.ay_switch_code_tv).performClick();
        JoinCompanyActivity join = (JoinCompanyActivity) follow(JoinCompanyActivity.class);
        join.findViewById(R.id.ay_joins_submit_tv).performClick();
        // The first submit is sent with an empty field and must only produce the empty-code toast.
        assertEquals("企业邀请码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.ay_joins_code_et)).setText(code.toString());
        // tapAgain sleeps past the click throttle, so this tap isn't dropped after the empty one.
        tapAgain(join.findViewById(R.id.ay_joins_submit_tv));
        waitToast("加入成功！");
        // After joining, the stored company is the one joined, and the form has finished.
        assertEquals("乙企业", AppUserPreferenceUtil.getKeyCompany());
        assertTrue(join.isFinishing());
    }

    @Test
    public void createAnotherCompany() throws Exception {
        login();
        start(SwitchRoleActivity.class).findViewById(R.id.ay_switch_create_tv).performClick();
        CreateNewCompanyActivity create = (CreateNewCompanyActivity) follow(CreateNewCompanyActivity.class);
        // As with joining, the first submit is empty to check the name check.
        create.findViewById(R.id.ay_new_submit_tv).performClick();
        assertEquals("企业名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.ay_new_company_et)).setText("丙企业");
        tapAgain(create.findViewById(R.id.ay_new_submit_tv));
        waitToast("创建企业成功！");
        assertEquals("丙企业", AppUserPreferenceUtil.getKeyCompany());
        // The company info saved in preferences must now list two companies: the demo one and the
        // new one.
        LoginBean.ExtendBean company = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, LoginBean.ExtendBean.class);
        assertEquals(2, company.getAllCompany().size());
    }

    @Test
    public void contactsListSearchAndDetail() throws Exception {
        member("13900000001", "李四");
        MainActivity main = login();
        // Tab 1 of the bottom bar is contacts, whose list starts with two people: the demo user
        // and the new member.
        View contacts = tab(main, 1, ContactPeopleFragment.class);
        RecyclerView list = rows(contacts, R.id.ft_contact_list_rv, 2);
        EditText search = contacts.findViewById(R.id.ft_contact_search_et);
        search.setText("李");
        shadowOf(main).setCurrentFocus(search); // the user typed in it
        // Enter on the focused search field runs the search, and rows then waits for the list to
        // narrow to one entry.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        rows(contacts, R.id.ft_contact_list_rv, 1);
        // The same RecyclerView is read again, now refilled by the search.
        assertEquals("13900000001", text(row(list, 0), R.id.item_contact_phone_tv));
        row(list, 0).performClick();
        assertEquals("李四", text(follow(ContactPeopleDetailActivity.class), R.id.ay_contact_name_tv));
    }

    @Test
    public void contactDetailCallsAndRemovesAMember() throws Exception {
        member("13900000001", "李四");
        login();
        // The role-0 member list from the server. Index 0 is used as the boss and index 1 as the
        // added member, as the visibility checks below require.
        List<?> people = (List<?>) api(null, "GET", MEMBERS + "0", null);
        // The detail screen takes the contact as JSON in the contactBean extra, built with the
        // LONG_OR_DOUBLE Gson so whole numbers are written back as integers rather than doubles.
        View boss = start(ContactPeopleDetailActivity.class, new Intent().putExtra("contactBean", GSON.toJson(people.get(0))))
                .getWindow().getDecorView();
        assertEquals(View.VISIBLE, boss.findViewById(R.id.ay_contact_boss_tv).getVisibility());
        assertEquals(View.GONE, boss.findViewById(R.id.ay_contact_emt_tv).getVisibility());
        assertEquals(View.GONE, titleAction(boss).getVisibility()); // the boss cannot be removed

        // Granted before the second detail screen opens. The call button must then start an
        // ACTION_CALL intent to the member's number, read from the next started intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactPeopleDetailActivity detail = start(ContactPeopleDetailActivity.class,
                new Intent().putExtra("contactBean", GSON.toJson(people.get(1))));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ay_contact_emt_tv).getVisibility());
        assertEquals(View.VISIBLE, titleAction(detail.getWindow().getDecorView()).getVisibility());
        detail.findViewById(R.id.ay_contact_submit_tv).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13900000001", call.getAction() + " " + call.getData());
        // The title-bar action removes the member after the confirmation dialog; afterwards the
        // role-0 list holds only the demo user.
        titleAction(detail.getWindow().getDecorView()).performClick();
        confirm();
        waitToast("移除成功！");
        assertEquals("演示用户", names(api(null, "GET", MEMBERS + "0", null)));
    }

    @Test
    public void employeeSeesAColleagueAsEmployeeWithoutRemove() throws Exception {
        // Registered directly so that its token can set a known password, and logging in with it
        // shows the screens as an employee sees them.
        String token = (String) register("13900000001", "李四", "DEMO01", "").get("token");
        api(token, "POST", "usercenter-api/app/user/changePassword", "{\"newPassword\":\"lisi1234\"}");
        member("13900000002", "王五");
        login("13900000001", "lisi1234");
        List<?> people = (List<?>) api(null, "GET", MEMBERS + "0", null);
        // Index 2 is the second added member. For an employee the remove action stays hidden, even
        // though that person is also an employee.
        View colleague = start(ContactPeopleDetailActivity.class, new Intent().putExtra("contactBean", GSON.toJson(people.get(2))))
                .getWindow().getDecorView();
        assertEquals(View.VISIBLE, colleague.findViewById(R.id.ay_contact_emt_tv).getVisibility());
        assertEquals(View.GONE, titleAction(colleague).getVisibility());
    }

    @Test
    public void setCompanyAdministrator() throws Exception {
        member("13900000001", "李四");
        View mine = tab(login(), 2, MineFragment.class);
        // The invite code on the Mine tab comes from a request; waiting for its DEMO01 ending
        // means the page has loaded before the tap.
        waitUntil(() -> text(mine, R.id.ft_mine_code_tv).endsWith("DEMO01"));
        mine.findViewById(R.id.ft_mine_manage_ll).performClick();
        CompanyManageActivity pick = (CompanyManageActivity) follow(CompanyManageActivity.class);
        RecyclerView list = rows(pick.getWindow().getDecorView(), R.id.ay_manage_list_rv, 2);
        // Row 1 is the added member. Tapping its check mark sets that member as administrator, and
        // the picker must finish after the success toast.
        row(list, 1).findViewById(R.id.item_manage_check_iv).performClick();
        waitToast("设置成功！");
        assertTrue(pick.isFinishing());
        // The role-2 list then holds exactly that member.
        assertEquals("李四", names(api(null, "GET", MEMBERS + "2", null)));
    }
}
