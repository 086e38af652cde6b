/*
 * Stand-in for the app's backend (see MockServer): projects — allocation, visibility, join requests (work-order sign
 * staff kind "1", excavator staff kind "2") and their review, sign staff, project parameters (typeCode 1000 unit,
 * 2000 muck type, 3000 fleet, 4000 area), dump sites, print copies and shift clock-in (schedules, carType "1").
 */
package com.daldevel.zhongZhu.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.daldevel.zhongZhu.server.MockServer.*;

final class ProjectApi {
    private static final String P = "/billcenter-api/app/project/";
    private static final String CONFIG = P + "config/";
    private static final String[] PROJECT_KEYS = {"name", "province", "city", "district", "wholeAddress", "address", "lat", "lng", "leaderId", "leaderName"};
    private static final String[] DUMP_KEYS = {"wasteDumpName", "province", "city", "district", "lat", "lng", "wasteDumpAddress", "wholeAddress"};

    private ProjectApi() {
    }

    static void routes() {
        route("GET", P + "queryProjectPage", r -> {
            List<Map<String, Object>> list = where("projects", "companyId", r.cid()).stream()
                    .filter(p -> s(p.get("name")).contains(r.p("name")) && (r.p("status").isEmpty() || eq(p.get("status"), r.p("status"))))
                    .collect(Collectors.toList());
            return page(list, 1, Math.max(list.size(), 1));
        });
        route("POST", P + "addProject", r -> {
            AccountApi.manager(r);
            if (r.p("name").isEmpty()) throw fail("项目名称不能为空");
            return copy(insert("projects", map("companyId", r.cid(), "status", 10, "createId", r.uid(), "createTime", now(),
                    "printNumber", "一联", "classTime", "白班 06:00-18:00 / 晚班 18:00-06:00", "openDriver", 0)), r, PROJECT_KEYS).get("id");
        });
        route("POST", P + "updateProject", r -> {
            AccountApi.manager(r);
            copy(project(r, r.p("id")), r, PROJECT_KEYS);
            return null;
        });
        route("GET", P + "queryProjectList", r -> where("projects", "companyId", r.cid()).stream()
                .map(p -> pick(p, "id", "name")).collect(Collectors.toList()));
        route("GET", P + "projectFinished", r -> {
            Map<String, Object> p = project(r, r.p("projectId"));
            if (!eq(p.get("leaderId"), r.uid())) AccountApi.manager(r);
            p.put("status", 20);
            return null;
        });
        route("GET", P + "getProjectHomeInfo", r -> {
            Map<String, Object> p = project(r, r.p("projectId"));
            Map<String, Object> info = OrderApi.counts(p);
            info.putAll(pick(p, "id", "name", "status", "leaderId", "leaderName", "wholeAddress", "address", "lat", "lng"));
            info.put("userList", staff(p.get("id"), "1").stream().map(u -> map("userName", u.get("userName"),
                    "isCommuting", commuting(p.get("id"), u.get("userId"), "1"))).collect(Collectors.toList()));
            List<Map<String, Object>> week = new ArrayList<>();
            for (int d = 6; d >= 0; d--) {
                String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - d * 86_400_000L));
                week.add(map("dateTime", day, "num", OrderApi.orders(p.get("id")).stream()
                        .filter(o -> s(o.get("createTime")).startsWith(day) && !eq(o.get("orderStatus"), 40)).count()));
            }
            info.put("weekList", week);
            return info;
        });
        route("POST", "/billcenter-api/app/workOrder/queryWorkOrderProjectPage", r -> {
            List<Map<String, Object>> list = visible(r).stream().filter(p -> s(p.get("name")).contains(r.p("name"))
                    && (r.p("projectStatus").isEmpty() || eq(p.get("status"), r.p("projectStatus")))).map(p -> {
                Map<String, Object> row = pick(p, "id", "name", "leaderId", "leaderName", "lat", "lng", "wholeAddress", "address", "createTime", "status");
                row.putAll(OrderApi.counts(p));
                row.put("isCommuting", commuting(p.get("id"), r.uid(), "1"));
                return row;
            }).collect(Collectors.toList());
            return page(list, 1, Math.max(list.size(), 1));
        });

        // join requests: work-order projects (kind "1", message 100) and excavator projects (kind "2", message 400)
        route("GET", P + "queryApplyProjectPage", r -> applyPage(r, "1"));
        route("GET", "/billcenter-api/app/excavator/work/queryApplyExcavatorProjectPage", r -> applyPage(r, "2"));
        route("POST", P + "addApplyProject", r -> apply(r, "1"));
        route("POST", "/billcenter-api/app/excavator/work/addApplyExcavatorProject", r -> apply(r, "2"));
        route("POST", P + "addProjectReview", r -> review(r, "1"));
        route("POST", "/billcenter-api/app/excavator/work/addProjectReview", r -> review(r, "2"));

        // sign staff
        route("GET", P + "projectUserList", r -> staff(project(r, r.p("projectId")).get("id"), "1"));
        route("POST", P + "projectUserAddList", r -> {
            Object pid = project(r, r.p("projectId")).get("id");
            return AccountApi.members(r.cid(), 0).stream().filter(m -> s(m.get("name")).contains(r.p("userName")))
                    .map(m -> map("userId", m.get("userId"), "userName", m.get("name"),
                            "isFlag", find("staff", "projectId", pid, "userId", m.get("userId"), "kind", "1") == null ? 0 : 1))
                    .collect(Collectors.toList());
        });
        route("POST", P + "addProjectUser", r -> {
            Map<String, Object> p = project(r, r.p("projectId"));
            for (Object uid : r.list("userIdList")) addStaff(p, s(uid), "1");
            return null;
        });
        route("POST", P + "delProjectUser", r -> {
            Map<String, Object> row = find("staff", "id", r.p("id"));
            t("staff").remove(row != null ? row : find("staff", "projectId", r.p("projectId"), "userId", r.p("userId"), "kind", "1"));
            return null;
        });

        // parameters, print copies, dump sites
        route("GET", CONFIG + "getProjectConfig", r -> pick(project(r, r.p("projectId")), "printNumber", "classTime"));
        route("POST", CONFIG + "savePrintNumber", r -> {
            project(r, r.p("projectId")).put("printNumber", r.p("printNumber"));
            return null;
        });
        route("POST", CONFIG + "queryProjectConfigList", r -> where("configs", "projectId", r.p("projectId"), "typeCode", r.p("typeCode"))
                .stream().filter(c -> s(c.get("dicValue")).contains(r.p("dicValue"))).collect(Collectors.toList()));
        route("POST", CONFIG + "addProjectConfig", r -> {
            project(r, r.p("projectId"));
            if (r.p("dicValue").isEmpty()) throw fail("输入内容不能为空！");
            String valueStr = valueStr(r.p("typeCode"), r.p("dicValue"), r.p("dictType"));
            if (find("configs", "projectId", r.p("projectId"), "typeCode", r.p("typeCode"), "valueStr", valueStr) != null) throw fail(valueStr + "已存在");
            return insert("configs", map("projectId", r.p("projectId"), "typeCode", r.p("typeCode"), "typeName", r.p("typeName"),
                    "dictType", r.p("dictType"), "dicValue", r.p("dicValue"), "valueStr", valueStr)).get("id");
        });
        route("POST", CONFIG + "updateProjectConfig", r -> {
            Map<String, Object> c = get("configs", r.p("id"), "参数不存在");
            if (r.p("dicValue").isEmpty()) throw fail("输入内容不能为空！");
            copy(c, r, "dicValue", "dictType").put("valueStr", valueStr(s(c.get("typeCode")), r.p("dicValue"), s(c.get("dictType"))));
            return null;
        });
        route("POST", CONFIG + "deleteProjectConfig", r -> {
            t("configs").remove(get("configs", r.p("id"), "参数不存在"));
            return null;
        });
        route("POST", CONFIG + "queryWasteDumpList", r -> where("dumps", "projectId", r.p("projectId")));
        route("POST", CONFIG + "addWasteDump", r -> {
            project(r, r.p("projectId"));
            if (r.p("wasteDumpName").isEmpty()) throw fail("请输入渣土场名称");
            Map<String, Object> d = copy(insert("dumps", map("projectId", r.p("projectId"))), r, DUMP_KEYS);
            d.put("address", r.p("wasteDumpAddress"));
            return d.get("id");
        });
        route("POST", CONFIG + "updateWasteDump", r -> {
            copy(get("dumps", r.p("id"), "渣土场不存在"), r, DUMP_KEYS).put("address", r.p("wasteDumpAddress"));
            return null;
        });
        route("POST", CONFIG + "deleteWasteDump", r -> {
            t("dumps").remove(get("dumps", r.p("id"), "渣土场不存在"));
            return null;
        });

        // shift clock-in / clock-out of sign staff (carType "1"; the excavator kind "2" is opened by confirmWork)
        route("POST", "/billcenter-api/app/schedule/getUserSchedule", r -> {
            Map<String, Object> p = project(r, r.p("projectId"));
            if (eq(p.get("status"), 20)) throw new Reply(1000, "项目已完结", null);
            return commuting(p.get("id"), r.uid(), r.p("carType").isEmpty() ? "1" : r.p("carType"));
        });
        route("POST", "/billcenter-api/app/schedule/addSchedule", r -> {
            Map<String, Object> p = project(r, r.p("projectId"));
            Map<String, Object> open = openSchedule(p.get("id"), r.uid(), "1");
            if (r.p("isCommuting").equals("2")) {
                if (open == null) throw new Reply(1000, "您还未打卡上班", null);
                close(open);
                return null;
            }
            if (open != null) throw new Reply(1000, "您已打卡上班，无需重复打卡", null);
            if (eq(p.get("status"), 20)) throw new Reply(1000, "项目已完结，无法打卡", null);
            return insert("schedules", map("projectId", p.get("id"), "projectName", p.get("name"), "userId", r.uid(),
                    "userName", r.user().get("userName"), "carType", "1", "classesType", r.i("classesType", shift()),
                    "isCommuting", 1, "workTime", now(), "closingTime", "", "workingHours", 0, "isForce", 0)).get("id");
        });
    }

    // ---- projects ----

    /** A project of the caller's company. */
    static Map<String, Object> project(Req r, Object id) {
        Map<String, Object> p = get("projects", id, "项目不存在");
        if (!eq(p.get("companyId"), r.cid())) throw fail("项目不存在");
        return p;
    }

    /** Projects the caller sees: all of the company for boss, admin and data admins; else those they lead or staff. */
    static List<Map<String, Object>> visible(Req r) {
        Map<String, Object> me = AccountApi.member(r.cid(), r.uid());
        boolean all = AccountApi.role(me) == 1 || AccountApi.role(me) == 2 || AccountApi.hasRole(me, 6);
        return where("projects", "companyId", r.cid()).stream().filter(p -> all || eq(p.get("leaderId"), r.uid())
                || find("staff", "projectId", p.get("id"), "userId", r.uid()) != null).collect(Collectors.toList());
    }

    /** Who reviews requests of a project: its leader, the company's boss and admins. */
    static Set<Object> reviewers(Map<String, Object> p) {
        Set<Object> ids = new LinkedHashSet<>();
        if (!s(p.get("leaderId")).isEmpty()) ids.add(s(p.get("leaderId")));
        AccountApi.members(p.get("companyId"), 0).stream().filter(m -> eq(m.get("roleType"), 1) || eq(m.get("roleType"), 2))
                .forEach(m -> ids.add(s(m.get("userId"))));
        return ids;
    }

    static List<Map<String, Object>> staff(Object projectId, String kind) {
        return where("staff", "projectId", projectId, "kind", kind);
    }

    private static void addStaff(Map<String, Object> p, String userId, String kind) {
        Map<String, Object> user = find("users", "id", userId);
        if (user != null && find("staff", "projectId", p.get("id"), "userId", userId, "kind", kind) == null) {
            insert("staff", map("projectId", p.get("id"), "userId", userId, "userName", user.get("userName"), "mobile", user.get("mobile"), "kind", kind));
        }
    }

    private static Object applyPage(Req r, String kind) {
        List<Map<String, Object>> list = where("projects", "companyId", r.cid(), "status", 10).stream()
                .filter(p -> s(p.get("name")).contains(r.p("name"))).map(p -> {
                    boolean joined = find("staff", "projectId", p.get("id"), "userId", r.uid(), "kind", kind) != null
                            || (kind.equals("1") && eq(p.get("leaderId"), r.uid()));
                    boolean pending = find("applies", "projectId", p.get("id"), "userId", r.uid(), "kind", kind, "status", 0) != null;
                    int status = joined ? 3 : pending ? 2 : 1;
                    return map("projectId", p.get("id"), "projectName", p.get("name"), "wholeAddress", p.get("wholeAddress"),
                            "applyStatus", status, "applyStatusDesc", status == 3 ? "已加入" : status == 2 ? "审核中" : "未加入");
                }).collect(Collectors.toList());
        return page(list, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    private static Object apply(Req r, String kind) {
        Map<String, Object> p = project(r, r.p("projectId"));
        if (find("staff", "projectId", p.get("id"), "userId", r.uid(), "kind", kind) != null) throw fail("您已加入该项目");
        if (find("applies", "projectId", p.get("id"), "userId", r.uid(), "kind", kind, "status", 0) != null) throw fail("您已申请，请等待审核");
        Map<String, Object> user = r.user();
        Map<String, Object> a = insert("applies", map("projectId", p.get("id"), "userId", r.uid(), "kind", kind, "status", 0,
                "applyDesc", r.p("applyDesc"), "applyTime", now()));
        String title = kind.equals("1") ? "申请加入项目" : "申请加入挖机项目";
        MessageApi.task(r.cid(), reviewers(p), kind.equals("1") ? "100" : "400", p.get("id"), a.get("id"), title,
                map("title", title, "applicant", user.get("userName"), "applyForProject", p.get("name"), "applicationTime", now(),
                        "reasonForApplication", r.p("applyDesc")));
        return null;
    }

    private static Object review(Req r, String kind) {
        Map<String, Object> a = get("applies", r.p("applyProjectId"), "申请不存在");
        Map<String, Object> p = project(r, a.get("projectId"));
        if (!reviewers(p).contains(r.uid())) throw fail("无权限审核");
        if (!eq(a.get("status"), 0)) throw fail("该申请已处理");
        boolean agree = r.p("auditStatus").equals("1");
        a.put("status", agree ? 1 : 2);
        if (agree) addStaff(p, s(a.get("userId")), kind);
        Map<String, Object> ctx = MessageApi.close(kind.equals("1") ? "100" : "400", p.get("id"), a.get("id"), r, agree);
        String code = (kind.equals("1") ? "10" : "40") + (agree ? "2" : "1");
        MessageApi.notice(r.cid(), a.get("userId"), code, agree ? "申请加入成功" : "申请加入被拒绝", ctx);
        return null;
    }

    // ---- parameters ----

    private static String valueStr(String typeCode, String value, String dictType) {
        return typeCode.equals("1000") ? value + (dictType.equals("2") ? "吨" : "方") : value;
    }

    /** Filter / form options of a project (ScreenOrderBean); dump site "0" is "自倒" (self-dumping). */
    static Map<String, Object> options(Map<String, Object> p) {
        Object pid = p.get("id");
        List<Map<String, Object>> dumps = new ArrayList<>();
        dumps.add(map("id", "0", "wasteDumpName", "自倒"));
        dumps.addAll(where("dumps", "projectId", pid));
        List<Map<String, Object>> signers = new ArrayList<>();
        staff(pid, "1").forEach(u -> signers.add(map("userId", u.get("userId"), "userName", u.get("userName"), "dicValue", u.get("userName"))));
        if (!s(p.get("leaderId")).isEmpty() && signers.stream().noneMatch(u -> eq(u.get("userId"), p.get("leaderId")))) {
            signers.add(map("userId", p.get("leaderId"), "userName", p.get("leaderName"), "dicValue", p.get("leaderName")));
        }
        return map("signUserList", signers, "muckTypeList", config(pid, "2000"), "wasteDumpList", dumps,
                "squareNumberList", config(pid, "1000"), "fleetNameList", config(pid, "3000"),
                "areaNameList", config(pid, "4000"), "workAreaList", config(pid, "4000"),
                "vehicleTypeList", List.of(map("dicCode", "1", "dicValue", "油车"), map("dicCode", "2", "dicValue", "电车")),
                "workOrderStatusList", List.of(map("dicCode", "10", "dicValue", "已出场"), map("dicCode", "20", "dicValue", "修改审核中"),
                        map("dicCode", "30", "dicValue", "作废审核中"), map("dicCode", "40", "dicValue", "已作废")),
                "excTypeList", List.of(map("dicCode", "3", "dicValue", "频繁开单")));
    }

    static List<Map<String, Object>> config(Object projectId, String typeCode) {
        return where("configs", "projectId", projectId, "typeCode", typeCode);
    }

    // ---- schedules ----

    static Map<String, Object> openSchedule(Object projectId, Object userId, String carType) {
        return projectId == null ? find("schedules", "userId", userId, "carType", carType, "isCommuting", 1)
                : find("schedules", "projectId", projectId, "userId", userId, "carType", carType, "isCommuting", 1);
    }

    /** 1 = on duty in the project, 2 = not. */
    static int commuting(Object projectId, Object userId, String carType) {
        return openSchedule(projectId, userId, carType) == null ? 2 : 1;
    }

    static void close(Map<String, Object> schedule) {
        schedule.put("isCommuting", 2);
        schedule.put("closingTime", now());
        schedule.put("workingHours", hours(s(schedule.get("workTime")), s(schedule.get("closingTime"))));
    }

    /** 1 day shift (06:00-18:00), 2 night shift. */
    static int shift() {
        int hour = Integer.parseInt(now().substring(11, 13));
        return hour >= 6 && hour < 18 ? 1 : 2;
    }
}
