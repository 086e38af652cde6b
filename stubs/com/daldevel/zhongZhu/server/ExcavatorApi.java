/*
 * Stand-in for the app's backend (see MockServer): excavators ("一机一车") — the company's excavators, driver
 * clock-in / clock-out (schedules, carType "2"; workType 1 trips / 2 shift hours), load orders (loadStatus 10 normal,
 * 15 void under review, 20 void) and their void review, per-excavator / per-project / own overviews, shift details.
 */
package com.daldevel.zhongZhu.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.daldevel.zhongZhu.server.MockServer.*;

final class ExcavatorApi {
    private static final String E = "/billcenter-api/app/excavator/";
    private static final String WORK = E + "work/";
    private static final String[] KEYS = {"excavatorCode", "excavatorRevert", "excavatorType", "excavatorPhoto", "fuelCapacity", "bucketCapacity"};

    private ExcavatorApi() {
    }

    static void routes() {
        route("POST", E + "queryListExcavator", r -> excavators(r));
        route("POST", E + "addExcavator", r -> {
            if (r.p("excavatorCode").isEmpty()) throw fail("请输入挖机编号");
            if (find("excavators", "companyId", r.cid(), "excavatorCode", r.p("excavatorCode")) != null) throw fail("挖机编号已存在");
            return capacities(copy(insert("excavators", map("companyId", r.cid(), "isEnable", 1)), r, KEYS)).get("id");
        });
        route("POST", E + "updateExcavator", r -> {
            Map<String, Object> e = excavator(r, r.p("id"));
            Map<String, Object> same = find("excavators", "companyId", r.cid(), "excavatorCode", r.p("excavatorCode"));
            if (same != null && same != e) throw fail("挖机编号已存在");
            capacities(copy(e, r, KEYS));
            return null;
        });
        route("POST", E + "excavatorEnable", r -> {
            Map<String, Object> e = excavator(r, r.p("excavatorId"));
            if (r.p("isEnable").equals("0") && driving(e) != null) throw fail("挖机作业中，无法停用");
            e.put("isEnable", r.i("isEnable", 1));
            return null;
        });
        route("POST", E + "updateWorkHours", r -> {
            Map<String, Object> sch = get("schedules", r.p("id"), "记录不存在");
            excavator(r, sch.get("excavatorId"));
            sch.put("workingHours", num(r.p("workingHours")));
            return null;
        });
        route("POST", E + "queryExcavatorLoadList", r -> {
            List<Map<String, Object>> all = excavators(r);
            List<Map<String, Object>> list = all.stream().map(e -> {
                Map<String, Object> sch = driving(e);
                Map<String, Object> last = sch != null ? sch : find("schedules", "excavatorId", e.get("id"));
                List<Map<String, Object>> loads = valid(where("loads", "excavatorId", e.get("id")));
                List<Map<String, Object>> shifts = where("schedules", "excavatorId", e.get("id"), "workType", 2);
                Map<String, Object> row = map("excavatorId", e.get("id"), "excavatorCode", e.get("excavatorCode"), "excavatorPhoto", e.get("excavatorPhoto"),
                        "workType", sch == null ? 3 : sch.get("workType"), "workTypeDesc", sch == null ? "休息" : workType(sch.get("workType")),
                        "todayLoadOrder", loads.stream().filter(l -> eq(l.get("loadDate"), today())).count(), "historyLoadOrder", loads.size(),
                        "todayTaiBanOrder", worked(shifts.stream().filter(x -> s(x.get("workTime")).startsWith(today())).collect(Collectors.toList())),
                        "historyTaiBanOrder", worked(shifts));
                if (last != null) row.putAll(map("driverName", last.get("userName"), "projectName", last.get("projectName"),
                        "projectId", last.get("projectId"), "scheduleId", last.get("id")));
                return row;
            }).collect(Collectors.toList());
            long working = all.stream().filter(e -> driving(e) != null).count();
            return map("ownExcavator", OrderApi.count(all, "excavatorRevert", 1), "callExcavator", OrderApi.count(all, "excavatorRevert", 2),
                    "workExcavator", working, "restExcavator", OrderApi.count(all, "isEnable", 1) - working, "loadOrderList", list);
        });
        route("POST", E + "queryExcavatorDetailList", r -> {
            Map<String, Object> e = excavator(r, r.p("excavatorId"));
            Map<String, Object> sch = driving(e);
            Map<String, Object> last = sch != null ? sch : find("schedules", "excavatorId", e.get("id"));
            Map<String, Object> driver = last == null ? null : find("users", "id", last.get("userId"));
            Map<String, Object> out = overview(r, where("loads", "excavatorId", e.get("id")));
            out.putAll(map("isEnable", e.get("isEnable"), "isCommuting", sch == null ? 2 : 1, "eveningId", "",
                    "driverName", driver == null ? "" : driver.get("userName"), "driverMobile", driver == null ? "" : driver.get("mobile"),
                    "allWorkHourTime", worked(during(r, where("schedules", "excavatorId", e.get("id"))))));
            return out;
        });
        route("POST", E + "queryExcavatorProjectList", r -> {
            Object pid = ProjectApi.project(r, r.p("projectId")).get("id");
            List<Map<String, Object>> shifts = during(r, where("schedules", "projectId", pid, "carType", "2"));
            Map<String, Object> out = overview(r, where("loads", "projectId", pid));
            out.put("entryExcavator", shifts.stream().map(x -> s(x.get("excavatorId"))).distinct().count());
            out.put("workHourTime", worked(shifts));
            return out;
        });
        route("GET", E + "scheduleDetails", r -> {
            List<Map<String, Object>> list = during(r, where("schedules", "carType", "2")).stream()
                    .filter(x -> eq(get("projects", x.get("projectId"), "").get("companyId"), r.cid())
                            && (r.p("userId").isEmpty() || eq(x.get("userId"), r.p("userId")))
                            && (r.p("excavatorId").isEmpty() || eq(x.get("excavatorId"), r.p("excavatorId")))
                            && (r.p("projectId").isEmpty() || eq(x.get("projectId"), r.p("projectId")))).collect(Collectors.toList());
            return map("startTime", r.p("startTime"), "endTime", r.p("endTime"), "duration", worked(list), "scheduleVos", list.stream().map(x -> {
                Map<String, Object> vo = pick(x, "id", "userName", "projectName", "excavatorCode", "workTime", "closingTime", "classesType", "isForce");
                vo.put("workingHours", eq(x.get("isCommuting"), 1) ? hours(s(x.get("workTime")), "") : x.get("workingHours"));
                return vo;
            }).collect(Collectors.toList()));
        });

        route("POST", WORK + "queryExcavatorProjectPage", r -> {
            Map<String, Object> me = AccountApi.member(r.cid(), r.uid());
            boolean all = AccountApi.role(me) == 1 || AccountApi.role(me) == 2 || AccountApi.hasRole(me, 5);
            List<Map<String, Object>> list = where("projects", "companyId", r.cid(), "status", 10).stream()
                    .filter(p -> s(p.get("name")).contains(r.p("name"))
                            && (all || find("staff", "projectId", p.get("id"), "userId", r.uid(), "kind", "2") != null)).map(p -> {
                        List<Map<String, Object>> loads = where("loads", "projectId", p.get("id"));
                        Map<String, Object> row = pick(p, "id", "createId", "createTime", "name", "lng", "lat", "province", "city", "district", "address", "wholeAddress");
                        row.putAll(map("isCommuting", ProjectApi.commuting(p.get("id"), r.uid(), "2"), "allLoadOrder", valid(loads).size(),
                                "todayLoadOrder", valid(loads).stream().filter(l -> eq(l.get("loadDate"), today())).count(),
                                "cancelLoadOrder", OrderApi.count(loads, "loadStatus", 20)));
                        return row;
                    }).collect(Collectors.toList());
            return page(list, r.i("pageNum", 1), r.i("pageSize", 30));
        });
        route("GET", WORK + "getUserDefaultWork", r -> defaultWork(r, null));
        route("GET", WORK + "getUserDefaultOffWork", r -> defaultWork(r, ProjectApi.openSchedule(r.p("projectId"), r.uid(), "2")));
        route("POST", WORK + "confirmWork", r -> {
            Map<String, Object> p = ProjectApi.project(r, r.p("projectId"));
            Map<String, Object> e = excavator(r, r.p("id"));
            if (!eq(e.get("isEnable"), 1)) throw fail("该挖机已停用");
            Map<String, Object> other = driving(e);
            if (other != null && !eq(other.get("userId"), r.uid())) throw fail("当前挖机已被" + other.get("userName") + "驾驶中，如需使用请联系驾驶员。");
            if (eq(get("companies", r.cid(), "").get("takePhotos"), 1) && r.list("excavatorList").isEmpty()) throw fail("请添加现场照片");
            Map<String, Object> open = ProjectApi.openSchedule(null, r.uid(), "2");
            if (open != null) {
                ProjectApi.close(open);
                open.put("isForce", 1);
            }
            return insert("schedules", map("projectId", p.get("id"), "projectName", p.get("name"), "userId", r.uid(), "userName", r.user().get("userName"),
                    "carType", "2", "excavatorId", e.get("id"), "excavatorCode", e.get("excavatorCode"), "classesType", r.i("classesType", ProjectApi.shift()),
                    "workType", r.i("workType", 1), "isCommuting", 1, "workTime", now(), "closingTime", "", "workingHours", 0, "isForce", 0,
                    "startRunTime", r.p("excavatorRunTime"), "startCondition", r.p("excavatorCondition"), "startPhotos", r.list("excavatorList"))).get("id");
        });
        route("POST", WORK + "confirmOffWork", r -> {
            Map<String, Object> open = ProjectApi.openSchedule(r.p("projectId"), r.uid(), "2");
            if (open == null) throw fail("您还未上班打卡");
            if (eq(get("companies", r.cid(), "").get("takePhotos"), 1) && r.list("excavatorList").isEmpty()) throw fail("请添加现场照片");
            ProjectApi.close(open);
            open.putAll(map("endRunTime", r.p("excavatorRunTime"), "endCondition", r.p("excavatorCondition"), "endPhotos", r.list("excavatorList")));
            return null;
        });
        route("POST", WORK + "addCompanyScanOcr", r -> {
            Map<String, Object> open = ProjectApi.openSchedule(null, r.uid(), "2");
            if (open == null) throw fail("请先上班打卡");
            insert("scans", map("projectId", open.get("projectId"), "userId", r.uid(), "carPlateNo", r.p("carPlateNo"), "time", now()));
            return map("excavatorId", open.get("excavatorId"), "excavatorCode", open.get("excavatorCode"));
        });
        route("POST", WORK + "confirmLoadOrder", r -> {
            Map<String, Object> p = ProjectApi.project(r, r.p("projectId"));
            Map<String, Object> open = ProjectApi.openSchedule(p.get("id"), r.uid(), "2");
            if (open == null) throw fail("请先上班打卡");
            if (r.p("carPlateNo").length() != 7 && r.p("carPlateNo").length() != 8) throw fail("车牌错误，请重新识别车牌");
            long seqToday = where("loads", "excavatorId", open.get("excavatorId"), "loadDate", today()).size() + 1;
            Map<String, Object> l = insert("loads", map("companyId", r.cid(), "projectId", p.get("id"), "projectName", p.get("name"),
                    "excavatorId", open.get("excavatorId"), "excavatorCode", open.get("excavatorCode"), "userId", r.uid(),
                    "driverName", open.get("userName"), "scheduleId", open.get("id"), "classesType", open.get("classesType"),
                    "workType", r.i("workType", (int) num(open.get("workType"))), "vehicleSeq", seqToday, "loadDate", today(), "loadTime", now(),
                    "carPlateNo", r.p("carPlateNo"), "excavatorLoadPhoto", r.p("excavatorLoadPhoto"), "isTieFlag", 0, "recordList", new ArrayList<>()));
            l.put("loadOrderNo", "ZC" + today().replace("-", "") + String.format("%05d", Long.parseLong(s(l.get("id")))));
            status(l, 10);
            return l.get("id");
        });
        route("GET", WORK + "getExcavatorLoadDetail", r -> load(r, r.p("id")));
        route("POST", WORK + "updateCarPlateNo", r -> {
            Map<String, Object> l = load(r, r.p("id"));
            if (!eq(l.get("loadStatus"), 10)) throw fail("装车单审核中或已作废，不能修改");
            if (r.p("carPlateNo").isEmpty()) throw fail("请填写车牌号");
            l.put("carPlateNo", r.p("carPlateNo"));
            return null;
        });
        route("POST", WORK + "disuseLoadOrder", r -> {
            Map<String, Object> l = load(r, r.p("id"));
            if (!eq(l.get("loadStatus"), 10)) throw fail("装车单审核中或已作废");
            Map<String, Object> log = insert("logs", map("orderId", l.get("id"), "kind", "load", "updateCause", r.p("updateCause"),
                    "applyUserId", r.uid(), "applyName", r.user().get("userName"), "applyTime", now(), "status", 0));
            status(l, 15);
            MessageApi.task(r.cid(), reviewers(r, get("projects", l.get("projectId"), "")), "500", log.get("id"), l.get("id"), "装车单作废审核",
                    map("title", "装车单作废审核", "applicant", log.get("applyName"), "applyForProject", l.get("projectName"), "applicationTime", now(),
                            "reasonForInvalidation", r.p("updateCause"), "subjectContent", l.get("carPlateNo") + " " + l.get("loadOrderNo")));
            return null;
        });
        route("POST", WORK + "reviewLoadOrder", r -> {
            Map<String, Object> log = get("logs", r.p("workOrderLogId"), "申请不存在");
            Map<String, Object> l = load(r, log.get("orderId"));
            if (!reviewers(r, get("projects", l.get("projectId"), "")).contains(r.uid())) throw fail("无权限审核");
            if (!eq(log.get("status"), 0)) throw fail("该申请已处理");
            boolean agree = r.p("auditStatus").equals("1");
            log.put("status", agree ? 1 : 2);
            status(l, agree ? 20 : 10);
            OrderApi.castList(l.get("recordList")).add(map("applyName", log.get("applyName"), "applyTime", log.get("applyTime"),
                    "auditStatus", agree ? 1 : 2, "auditTime", now(), "auditUserName", r.user().get("userName"), "updateCause", log.get("updateCause"), "updateFlag", 2));
            Map<String, Object> ctx = MessageApi.close("500", log.get("id"), l.get("id"), r, agree);
            MessageApi.notice(r.cid(), log.get("applyUserId"), agree ? "502" : "501", agree ? "装车单作废审核通过" : "装车单作废审核被拒绝", ctx);
            return null;
        });
        route("POST", WORK + "excavatorHome", r -> {
            Object pid = ProjectApi.project(r, r.p("projectId")).get("id");
            Map<String, Object> open = ProjectApi.openSchedule(pid, r.uid(), "2");
            List<Map<String, Object>> mine = where("schedules", "projectId", pid, "userId", r.uid(), "carType", "2");
            Map<String, Object> out = overview(r, where("loads", "projectId", pid, "userId", r.uid()));
            out.putAll(map("workTime", open == null ? "" : open.get("workTime"), "workType", open == null ? 0 : open.get("workType"),
                    "workTypeDesc", open == null ? "" : workType(open.get("workType")), "excavatorId", open == null ? "" : open.get("excavatorId"),
                    "excavatorCode", open == null ? "" : open.get("excavatorCode"), "workHourTime", worked(during(r, mine)), "allWorkHourTime", worked(mine)));
            return out;
        });
    }

    private static List<Map<String, Object>> excavators(Req r) {
        return where("excavators", "companyId", r.cid()).stream().filter(e -> s(e.get("excavatorCode")).contains(r.p("excavatorCode")))
                .collect(Collectors.toList());
    }

    /** Bucket and fuel capacity are decimal columns: a blank entry is stored as none. */
    private static Map<String, Object> capacities(Map<String, Object> e) {
        for (String k : new String[]{"fuelCapacity", "bucketCapacity"}) {
            e.put(k, s(e.get(k)).isEmpty() ? null : num(e.get(k)));
        }
        return e;
    }

    private static Map<String, Object> excavator(Req r, Object id) {
        Map<String, Object> e = get("excavators", id, "挖机不存在");
        if (!eq(e.get("companyId"), r.cid())) throw fail("挖机不存在");
        return e;
    }

    /** The open schedule of whoever drives the excavator now, or null. */
    private static Map<String, Object> driving(Map<String, Object> e) {
        return find("schedules", "excavatorId", e.get("id"), "carType", "2", "isCommuting", 1);
    }

    private static Map<String, Object> load(Req r, Object id) {
        Map<String, Object> l = get("loads", id, "装车单不存在");
        if (!eq(l.get("companyId"), r.cid())) throw fail("装车单不存在");
        return l;
    }

    private static void status(Map<String, Object> l, int status) {
        l.put("loadStatus", status);
        l.put("loadStatusDesc", status == 10 ? "正常" : status == 15 ? "作废审核中" : "已作废");
    }

    private static String workType(Object workType) {
        return eq(workType, 2) ? "台班" : "车次";
    }

    private static List<Map<String, Object>> valid(List<Map<String, Object>> loads) {
        return loads.stream().filter(l -> !eq(l.get("loadStatus"), 20)).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> during(Req r, List<Map<String, Object>> schedules) {
        return schedules.stream().filter(x -> inWindow(r, x.get("workTime"))).collect(Collectors.toList());
    }

    /** Worked hours of schedules (open ones up to now). */
    private static double worked(List<Map<String, Object>> schedules) {
        double sum = 0;
        for (Map<String, Object> x : schedules) {
            sum += eq(x.get("isCommuting"), 1) ? hours(s(x.get("workTime")), "") : num(x.get("workingHours"));
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** Reviewers of a load-order void: the company's default reviewer, or (reviewer "0") the project's reviewers. */
    private static Set<Object> reviewers(Req r, Map<String, Object> p) {
        Object reviewer = get("companies", r.cid(), "").get("reviewerId");
        return eq(reviewer, "0") || find("users", "id", reviewer) == null ? ProjectApi.reviewers(p) : new LinkedHashSet<>(List.of(s(reviewer)));
    }

    /** Load counts in the window and their day groups, 10 days a page from "index" (isHave = next index, 0 = last page). */
    private static Map<String, Object> overview(Req r, List<Map<String, Object>> loads) {
        List<Map<String, Object>> ok = valid(loads).stream().filter(l -> inWindow(r, l.get("loadTime")))
                .sorted(Comparator.comparing(l -> s(((Map<?, ?>) l).get("loadTime"))).reversed()).collect(Collectors.toList());
        Map<String, List<Map<String, Object>>> days = ok.stream().collect(Collectors.groupingBy(l -> s(l.get("loadDate")), LinkedHashMap::new, Collectors.toList()));
        List<String> keys = new ArrayList<>(days.keySet());
        int from = Math.min(r.i("index", 0), keys.size());
        int to = Math.min(from + 10, keys.size());
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String day : keys.subList(from, to)) {
            groups.add(map("groupTime", day, "count", days.get(day).size(), "isShow", true, "list", days.get(day).stream().map(l -> {
                Map<String, Object> item = pick(l, "id", "excavatorId", "excavatorCode", "driverName", "loadTime", "vehicleSeq", "classesType",
                        "isTieFlag", "excavatorLoadPhoto", "carPlateNo");
                item.put("groupTime", day);
                return item;
            }).collect(Collectors.toList())));
        }
        return map("loadOrder", ok.size(), "dayLoadOrder", OrderApi.count(ok, "classesType", 1), "eveningLoadOrder", OrderApi.count(ok, "classesType", 2),
                "isHave", to < keys.size() ? to : 0, "groupList", groups);
    }

    /** DefaultWorkBean for clock-in (open == null) or clock-out (the caller's open schedule). */
    private static Object defaultWork(Req r, Map<String, Object> open) {
        Object pid = ProjectApi.project(r, r.p("projectId")).get("id");
        Map<String, Object> last = open != null ? open : find("schedules", "userId", r.uid(), "carType", "2");
        List<Map<String, Object>> list = where("excavators", "companyId", r.cid(), "isEnable", 1).stream().map(e -> {
            Map<String, Object> d = driving(e);
            Map<String, Object> driver = d == null ? null : find("users", "id", d.get("userId"));
            return map("id", e.get("id"), "excavatorCode", e.get("excavatorCode"), "userName", driver == null ? "" : driver.get("userName"),
                    "mobile", driver == null ? "" : driver.get("mobile"), "isCommuting", d == null ? 2 : 1,
                    "lastFlag", last != null && eq(last.get("excavatorId"), e.get("id")) ? 1 : 0);
        }).collect(Collectors.toList());
        Map<String, Object> lastDrive = list.stream().filter(x -> eq(x.get("lastFlag"), 1)).findFirst().orElse(null);
        List<Map<String, Object>> todays = where("schedules", "projectId", pid, "userId", r.uid(), "carType", "2").stream()
                .filter(x -> s(x.get("workTime")).startsWith(today())).collect(Collectors.toList());
        return map("classesType", open != null ? open.get("classesType") : ProjectApi.shift(), "workType", last == null ? 1 : last.get("workType"),
                "isTake", get("companies", r.cid(), "请先加入企业").get("takePhotos"),
                "loadOrderCount", valid(where("loads", "projectId", pid, "userId", r.uid(), "loadDate", today())).size(),
                "workHourTime", worked(todays), "lastDrive", lastDrive, "excavatorList", list);
    }
}
