/*
 * Stand-in for the app's backend (see MockServer): accounts and companies — SMS codes, password / SMS login,
 * registration, company switch / create / join, members and their roles (1 boss, 2 admin, 3 finance,
 * 4 employee, 5 excavator admin, 6 data admin), menu, dictionaries, update check, file upload / remove.
 */
package com.daldevel.zhongZhu.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.daldevel.zhongZhu.server.MockServer.*;

final class AccountApi {
    private static final String SSO = "/sso";
    private static final String USER = "/usercenter-api/app/user/";
    private static final String PUBLIC = "/usercenter-api/public/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void seed() {
        Map<String, Object> demo = insert("users", map("mobile", "13800000000", "password", hash("demo1234"), "userName", "演示用户",
                "userType", 1, "headIcon", ""));
        Map<String, Object> company = createCompany(demo, "演示企业");
        company.put("inviteCode", "DEMO01");
    }

    static void routes() {
        open("GET", SSO + "/getLoginSms", r -> {
            String mobile = r.p("mobile");
            if (mobile.isEmpty()) throw fail("手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            t("sms").removeIf(row -> eq(row.get("mobile"), mobile));
            insert("sms", map("mobile", mobile, "code", code, "until", System.currentTimeMillis() + 300_000));
            System.out.println("[sms] " + mobile + " " + code);
            return null;
        });
        open("POST", SSO + "/user/login", r -> {
            Map<String, Object> user = find("users", "mobile", r.p("account"));
            if (user == null || !eq(user.get("password"), hash(r.p("pswd"))) || r.p("pswd").isEmpty()) throw fail("账号或密码错误");
            return login(user);
        });
        open("POST", SSO + "/user/smslogin", r -> {
            checkSms(r.p("mobile"), r.p("sms"));
            Map<String, Object> user = find("users", "mobile", r.p("mobile"));
            if (user != null) return login(user);
            throw new Reply(1026, "新用户，请完善信息", insert("registers", map("mobile", r.p("mobile"))).get("id"));
        });
        open("POST", SSO + "/user/phoneNumLogin", r -> {
            throw fail("本机号码一键登录不可用，请使用验证码登录");
        });
        open("POST", SSO + "/user/phoneRegist", r -> {
            Map<String, Object> reg = get("registers", r.p("requestId"), "注册信息已失效，请重新获取验证码");
            if (r.p("name").isEmpty()) throw fail("姓名不能为空");
            Map<String, Object> company = r.p("inviteCode").isEmpty() ? null : find("companies", "inviteCode", r.p("inviteCode"));
            if (!r.p("inviteCode").isEmpty() && company == null) throw fail("企业邀请码不存在");
            Map<String, Object> user = insert("users", map("mobile", reg.get("mobile"), "password", "", "userName", r.p("name"),
                    "userType", r.i("userType", 2), "headIcon", ""));
            t("registers").remove(reg);
            if (!r.p("companyName").isEmpty()) createCompany(user, r.p("companyName"));
            if (company != null) join(user, company);
            return login(user);
        });
        route("DELETE", SSO + "/loginOut", r -> {
            SESSIONS.remove(r.token);
            return null;
        });
        route("POST", SSO + "/user/changeCompany", r -> {
            if (member(r.p("companyId"), r.uid()) == null) throw fail("您不是该企业成员");
            r.session.put("companyId", r.p("companyId"));
            return loginBean(r.user(), r.token);
        });

        route("POST", USER + "addCompany", r -> {
            if (r.p("companyName").isEmpty()) throw fail("企业名称不能为空");
            return map("companyId", createCompany(r.user(), r.p("companyName")).get("id"));
        });
        route("POST", USER + "joinCompany", r -> {
            Map<String, Object> company = find("companies", "inviteCode", r.p("inviteCode"));
            if (company == null) throw fail("企业邀请码不存在");
            if (member(company.get("id"), r.uid()) != null) throw fail("您已是该企业成员");
            join(r.user(), company);
            return map("companyId", company.get("id"));
        });
        route("GET", USER + "getUserInfo", r -> {
            Map<String, Object> user = get("users", r.p("userId").isEmpty() ? r.uid() : r.p("userId"), "用户不存在");
            Map<String, Object> company = find("companies", "id", r.cid());
            Map<String, Object> info = person(user, member(r.cid(), user.get("id")), 0);
            info.put("userAccount", user.get("mobile"));
            info.put("companyName", company == null ? "" : company.get("companyName"));
            info.put("inviteCode", company == null ? "" : company.get("inviteCode"));
            info.put("companyAdminName", members(r.cid(), 2).stream().map(m -> s(m.get("name"))).collect(Collectors.joining("、")));
            return info;
        });
        route("POST", USER + "updateUser", r -> {
            Map<String, Object> user = r.user();
            if (r.in.containsKey("userName")) user.put("userName", r.p("userName"));
            if (r.in.containsKey("headIcon")) user.put("headIcon", r.p("headIcon"));
            return null;
        });
        route("POST", USER + "changePassword", r -> {
            if (r.p("newPassword").length() < 6) throw fail("密码至少6位");
            setPassword(r.user(), r.p("newPassword"));
            return null;
        });
        open("POST", PUBLIC + "changePwdByCode", r -> {
            checkSms(r.p("mobile"), r.p("smsCode"));
            Map<String, Object> user = find("users", "mobile", r.p("mobile"));
            if (user == null) throw fail("该手机号未注册");
            if (r.p("newPassword").length() < 6) throw fail("密码至少6位");
            setPassword(user, r.p("newPassword"));
            return null;
        });
        route("POST", USER + "delete", r -> {
            if (role(member(r.cid(), r.uid())) == 1) throw fail("企业老板不能注销账号");
            t("members").removeIf(m -> eq(m.get("userId"), r.uid()));
            SESSIONS.values().removeIf(sn -> eq(sn.get("userId"), r.uid()));
            t("users").remove(r.user());
            return null;
        });
        route("POST", USER + "removeUser", r -> {
            manager(r);
            Map<String, Object> m = member(r.cid(), r.p("userId"));
            if (m == null) throw fail("该人员不在企业中");
            if (role(m) <= 2) throw fail("不能移除老板或管理员");
            t("members").remove(m);
            return null;
        });
        route("GET", USER + "queryAdminOrFinanceList", r -> search(members(r.cid(), r.i("roleType", 0)), r.p("search")));
        route("GET", USER + "queryDataAdmin", r -> search(members(r.cid(), r.i("roleType", 0)), r.p("search")));
        route("GET", USER + "queryExcavatorAdmin", r -> search(members(r.cid(), r.i("roleType", 0)), r.p("search")));
        route("POST", USER + "addOrUpdateCompanyAdmin", r -> setRole(r, 2, true));
        route("POST", USER + "addOrUpdateCompanyFinance", r -> setRole(r, 3, true));
        route("POST", USER + "deleteFinance", r -> setRole(r, 3, false));
        route("POST", USER + "addOrUpdateDataAdmin", r -> setRole(r, 6, true));
        route("POST", USER + "deleteDataAdmin", r -> setRole(r, 6, false));
        route("POST", USER + "addOrUpdateExcavatorAdmin", r -> setRole(r, 5, true));
        route("POST", USER + "deleteExcavatorAdmin", r -> setRole(r, 5, false));
        route("GET", USER + "queryReviewer", r -> {
            Map<String, Object> company = get("companies", r.cid(), "请先加入企业");
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map("userId", "0", "name", "项目负责人", "roleType", 0, "roleTypes", List.of()));
            list.addAll(members(r.cid(), 0).stream().filter(p -> num(p.get("roleType")) <= 2 || ((List<?>) p.get("roleTypes")).contains(5))
                    .collect(Collectors.toList()));
            list.forEach(p -> p.put("isDefaultAdmin", eq(p.get("userId"), company.get("reviewerId")) ? 1 : 0));
            return list;
        });
        route("POST", USER + "defaultAuditing", r -> {
            manager(r);
            get("companies", r.cid(), "请先加入企业").put("reviewerId", r.p("userId"));
            return null;
        });
        route("GET", USER + "takePhotos", r -> {
            Map<String, Object> company = get("companies", r.cid(), "请先加入企业");
            if (r.p("type").equals("1")) {
                manager(r);
                company.put("takePhotos", 1 - (int) num(company.get("takePhotos")));
            }
            return company.get("takePhotos");
        });
        route("GET", "/usercenter-api/app/menu/queryMenuTree", r -> List.of(
                map("menuName", "项目管理", "children", List.of(
                        map("menuName", "工单签卡", "menuIcon", "", "menuCode", "project:orderSign"),
                        map("menuName", "项目统计", "menuIcon", "", "menuCode", "project:statistics"))),
                map("menuName", "一机一车", "children", List.of(
                        map("menuName", "挖机作业", "menuIcon", "", "menuCode", "work:excavator"),
                        map("menuName", "挖机管理", "menuIcon", "", "menuCode", "resources:excavator"))),
                map("menuName", "资源管理", "children", List.of(
                        map("menuName", "车辆管理", "menuIcon", "", "menuCode", "resources:car")))));
        open("GET", PUBLIC + "queryDictionaryList", r -> {
            List<String> values = r.p("typeCode").equals("3500") ? List.of("方", "吨")
                    : r.p("typeCode").equals("3300") ? List.of("一联", "二联", "三联", "四联") : List.of();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) list.add(map("dicCode", String.valueOf(i + 1), "dicValue", values.get(i)));
            return list;
        });
        open("GET", PUBLIC + "getForceStatus", r -> {
            Map<String, Object> release = find("releases");
            return release != null ? release : map("version", r.p("version"), "remark", "", "downloadAddress", "", "forceStatus", 0);
        });
        route("POST", PUBLIC + "file/upload", r -> {
            Object[] file = upload(r);
            String url = saveFile((String) file[0], (byte[]) file[1]);
            return map("attId", url.substring(url.lastIndexOf('/') + 1), "url", url);
        });
        route("POST", PUBLIC + "file/remove", r -> {
            String url = r.p("url");
            FILES.remove(url.substring(url.lastIndexOf('/') + 1));
            return null;
        });
    }

    // ---- sessions ----

    private static Map<String, Object> login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> first = find("members", "userId", user.get("id"));
        SESSIONS.put(token, map("userId", user.get("id"), "companyId", first == null ? "" : first.get("companyId")));
        return loginBean(user, token);
    }

    /** LoginBean: token + user{userId, userName, userType, companyId, companyName, headIcon, extend{...}}. */
    private static Map<String, Object> loginBean(Map<String, Object> user, String token) {
        Object cid = SESSIONS.get(token).get("companyId");
        Map<String, Object> company = find("companies", "id", cid);
        Map<String, Object> m = member(cid, user.get("id"));
        List<Map<String, Object>> all = where("members", "userId", user.get("id")).stream()
                .map(x -> map("companyId", x.get("companyId"), "companyName", get("companies", x.get("companyId"), "").get("companyName")))
                .collect(Collectors.toList());
        String name = company == null ? "" : s(company.get("companyName"));
        Map<String, Object> extend = map("companyId", s(cid), "companyName", name, "roleType", role(m),
                "roleTypes", m == null ? List.of() : m.get("roleTypes"), "allCompany", all);
        return map("token", token, "user", map("userId", user.get("id"), "userName", user.get("userName"), "userType", user.get("userType"),
                "companyId", s(cid), "companyName", name, "headIcon", user.get("headIcon"), "extend", extend));
    }

    private static void checkSms(String mobile, String code) {
        Map<String, Object> sms = find("sms", "mobile", mobile);
        if (sms == null || code.isEmpty() || !eq(sms.get("code"), code) || (long) sms.get("until") < System.currentTimeMillis()) {
            throw fail("验证码错误或已过期");
        }
        t("sms").remove(sms);
    }

    private static void setPassword(Map<String, Object> user, String password) {
        user.put("password", hash(password));
        SESSIONS.values().removeIf(sn -> eq(sn.get("userId"), user.get("id")));
    }

    private static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- companies and roles ----

    private static Map<String, Object> createCompany(Map<String, Object> boss, String name) {
        String code = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
        Map<String, Object> company = insert("companies", map("companyName", name, "inviteCode", code, "takePhotos", 0, "reviewerId", "0",
                "bossId", boss.get("id")));
        insert("members", map("companyId", company.get("id"), "userId", boss.get("id"), "roleTypes", new ArrayList<>(List.of(1))));
        return company;
    }

    private static void join(Map<String, Object> user, Map<String, Object> company) {
        insert("members", map("companyId", company.get("id"), "userId", user.get("id"), "roleTypes", new ArrayList<>(List.of(4))));
        MessageApi.notice(company.get("id"), company.get("bossId"), "1000", "加入通知",
                map("title", "加入通知", "subjectContent", user.get("userName") + "加入了" + company.get("companyName"),
                        "applicant", user.get("userName"), "applicationTime", now()));
    }

    static Map<String, Object> member(Object companyId, Object userId) {
        return find("members", "companyId", companyId, "userId", userId);
    }

    /** Main role of a member: 1 boss, 2 admin, 4 employee (0 = not a member). */
    static int role(Map<String, Object> member) {
        if (member == null) return 0;
        List<?> roles = (List<?>) member.get("roleTypes");
        return roles.contains(1) ? 1 : roles.contains(2) ? 2 : 4;
    }

    static boolean hasRole(Map<String, Object> member, int roleType) {
        return member != null && ((List<?>) member.get("roleTypes")).contains(roleType);
    }

    /** Fails unless the caller is boss or admin of the current company. */
    static void manager(Req r) {
        if (role(member(r.cid(), r.uid())) == 0 || role(member(r.cid(), r.uid())) > 2) throw fail("无权限操作，请联系企业管理员");
    }

    /** Company members as CompanyManageBean / ExcavatorUserBean; roleType 0 = all, else those holding that role. */
    static List<Map<String, Object>> members(Object companyId, int roleType) {
        return where("members", "companyId", companyId).stream().filter(m -> roleType == 0 || hasRole(m, roleType))
                .map(m -> person(find("users", "id", m.get("userId")), m, roleType)).collect(Collectors.toList());
    }

    static Map<String, Object> person(Map<String, Object> user, Map<String, Object> m, int roleType) {
        return map("userId", user.get("id"), "name", user.get("userName"), "userName", user.get("userName"), "mobile", user.get("mobile"),
                "headIcon", user.get("headIcon"), "roleType", roleType == 0 ? role(m) : roleType,
                "roleTypes", m == null ? List.of() : m.get("roleTypes"));
    }

    private static List<Map<String, Object>> search(List<Map<String, Object>> people, String text) {
        return people.stream().filter(p -> s(p.get("name")).contains(text) || s(p.get("mobile")).contains(text)).collect(Collectors.toList());
    }

    /**
     * Grants (or withdraws) a role to the listed users; granting the admin role takes it from everyone else. A granted role goes
     * first, so a member's employee entry 4 stays last (the contact page reads the entries in order).
     */
    @SuppressWarnings("unchecked")
    private static Object setRole(Req r, int roleType, boolean grant) {
        manager(r);
        if (roleType == 2 && role(member(r.cid(), r.uid())) != 1) throw fail("只有企业老板可以设置管理员");
        List<String> ids = r.list("userIdList").stream().map(MockServer::s).collect(Collectors.toList());
        for (Map<String, Object> m : where("members", "companyId", r.cid())) {
            List<Object> roles = (List<Object>) m.get("roleTypes");
            boolean listed = ids.contains(s(m.get("userId")));
            if (listed || (grant && roleType == 2)) roles.remove(Integer.valueOf(roleType));
            if (listed && grant) roles.add(0, roleType);
        }
        return null;
    }

    /** The uploaded file of a multipart body (first part with a file name), else the whole body: {name, bytes}. */
    static Object[] upload(Req r) {
        int b = r.type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + r.type.substring(b + 9).replace("\"", "");
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                int name = part.indexOf("filename=\"");
                if (end > 0 && name > 0 && name < end) {
                    String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                    return new Object[]{part.substring(name + 10, part.indexOf('"', name + 10)), content.getBytes(StandardCharsets.ISO_8859_1)};
                }
            }
        }
        return new Object[]{r.type.contains("png") ? "image.png" : "image.jpg", r.raw};
    }
}
