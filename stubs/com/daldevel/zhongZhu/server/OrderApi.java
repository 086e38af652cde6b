/*
 * Stand-in for the app's backend (see MockServer): work orders — plate checks, release (create), detail, list with
 * filters, edit / void requests and their review (orderStatus 10 out, 20 edit under review, 30 void under review,
 * 40 void), reprint count, dashboard figures, group statistics, and the server-side plate OCR (which reads a plate
 * number written into the uploaded image, e.g. as a JPEG comment, since no OCR engine can be had).
 */
package com.daldevel.zhongZhu.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.daldevel.zhongZhu.server.MockServer.*;

final class OrderApi {
    private static final String W = "/billcenter-api/app/workOrder/";
    private static final String PAGE = "/billcenter-api/app/workPage/";
    private static final Pattern PLATE = Pattern.compile("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}");
    private static final String[] FIELDS = {"fleetId", "carPlateNo", "driverId", "driverName", "price", "muckTypeId", "squareNumberId",
            "soilDumTypeId", "areaId", "identifyPhoto", "carPhoto", "sitePhoto", "carType", "remarks", "excType"};
    /** recordList types of an edit: 1 unit, 2 muck type, 3 dump method, 4 area, 5 price, 6 fleet, 7 remark. */
    private static final String[] RECORD = {"", "squareNumberName", "muckTypeName", "soilDumTypeName", "areaName", "price", "fleetName", "remarks"};

    private OrderApi() {
    }

    static void routes() {
        route("POST", W + "addCompanyScanOcr", r -> {
            ProjectApi.project(r, r.p("projectId"));
            insert("scans", map("projectId", r.p("projectId"), "userId", r.uid(), "carPlateNo", r.p("carPlateNo"), "time", now()));
            return map("carPlateNo", r.p("carPlateNo"));
        });
        route("GET", W + "projectOpenDriver", r -> ProjectApi.project(r, r.p("projectId")).get("openDriver"));
        route("GET", W + "queryCheckCarPlateNoV2", r -> {
            ProjectApi.project(r, r.p("projectId"));
            Map<String, Object> last = find("orders", "projectId", r.p("projectId"), "carPlateNo", r.p("carPlateNo"));
            Map<String, Object> ocr = map("carPlateNo", r.p("carPlateNo"), "driverList", List.of(), "truckConfig",
                    last == null ? null : pick(last, "fleetId", "fleetName"));
            if (last != null && hours(s(last.get("createTime")), "") < 10 / 60.0) {
                throw new Reply(4000, "当前车辆短时间开单频繁，上一个工单时间" + last.get("createTime"), ocr);
            }
            return ocr;
        });
        // drivers take orders in the separate driver app, so none is ever listed here
        route("GET", W + "getDriverInfoV2", r -> map("carPlateNo", r.p("carPlateNo"), "driverList", List.of()));
        route("GET", W + "normalRelease", r -> map("driverFlag", where("orders", "driverId", r.p("driverId"), "driverStatus", 5).isEmpty() ? 0 : 1));
        route("POST", W + "driver/refreshStatus", r -> order(r, r.p("id")).get("driverStatus"));
        route("POST", W + "driver/driverUnableOrder", r -> {
            Map<String, Object> o = order(r, r.p("id"));
            o.put("driverId", "");
            o.put("driverName", "");
            o.put("driverStatus", 0);
            return null;
        });
        route("POST", W + "addWorkOrder", r -> {
            Map<String, Object> p = ProjectApi.project(r, r.p("projectId"));
            Map<String, Object> shift = ProjectApi.openSchedule(p.get("id"), r.uid(), "1");
            if (shift == null) throw fail("请先打卡上班");
            if (r.p("carPlateNo").length() < 7) throw fail("请填写完整车牌号");
            if (r.p("soilDumTypeId").isEmpty()) throw fail("请选择倾倒方式");
            String plate = r.p("carPlateNo");
            long seqToday = where("orders", "projectId", p.get("id"), "carPlateNo", plate).stream()
                    .filter(o -> s(o.get("createTime")).startsWith(today())).count() + 1;
            Map<String, Object> o = insert("orders", map("projectId", p.get("id"), "projectName", p.get("name"), "createTime", now(),
                    "statusFlag", 0, "vehicleSeq", seqToday, "passUserId", r.uid(), "passUserName", r.user().get("userName"), "passTime", now(),
                    "classesType", shift.get("classesType"), "printCount", 0, "printNumber", 1 + List.of("一联", "二联", "三联", "四联").indexOf(s(p.get("printNumber"))), "isTieFlag", 0,
                    "recordList", new ArrayList<>()));
            copy(o, r, FIELDS);
            if (o.get("remarks") == null) o.put("remarks", "");
            o.put("workOrderNo", "GD" + today().replace("-", "") + String.format("%05d", Long.parseLong(s(o.get("id")))));
            o.put("driverStatus", r.p("driverId").isEmpty() ? 0 : 5);
            o.put("excReason", r.p("excType").equals("3") ? "短时间内重复开单" : "");
            status(o, 10);
            resolve(o);
            Map<String, Object> load = where("loads", "projectId", p.get("id"), "carPlateNo", plate, "loadStatus", 10, "isTieFlag", 0)
                    .stream().findFirst().orElse(null);
            if (load != null) {
                load.put("isTieFlag", 1);
                load.putAll(pick(o, "passUserName", "passTime", "identifyPhoto", "carPhoto", "sitePhoto"));
                o.put("isTieFlag", 1);
                o.put("loadDriverName", load.get("driverName"));
                o.put("loadTime", load.get("loadTime"));
                o.put("excavatorLoadPhoto", load.get("excavatorLoadPhoto"));
            }
            return o.get("id");
        });
        route("GET", W + "getWorkOrderInfo", r -> order(r, r.p("id")));
        route("GET", W + "getTopWorkOrderInfo", r -> {
            Map<String, Object> p = ProjectApi.project(r, r.p("projectId"));
            Map<String, Object> info = counts(p);
            info.put("isCommuting", ProjectApi.commuting(p.get("id"), r.uid(), "1"));
            info.put("workOrder", find("orders", "projectId", p.get("id"), "passUserId", r.uid()));
            return info;
        });
        route("POST", W + "queryWorkOrderPage", r -> {
            ProjectApi.project(r, r.p("projectId"));
            String[][] filters = {{"fleetId", "fleetId"}, {"muckTypeId", "muckTypeId"}, {"soilDumTypeId", "soilDumTypeId"},
                    {"squareNumberId", "squareNumberId"}, {"carType", "carType"}, {"orderStatus", "orderStatus"}, {"signUserId", "passUserId"},
                    {"excType", "excType"}, {"areaId", "areaId"}, {"isTieFlag", "isTieFlag"}};
            String end = r.p("createTimeEnd").length() == 10 ? r.p("createTimeEnd") + " 23:59:59" : r.p("createTimeEnd");
            List<Map<String, Object>> list = orders(r.p("projectId")).stream().filter(o -> {
                for (String[] f : filters) {
                    if (!r.p(f[0]).isEmpty() && !eq(o.get(f[1]), r.p(f[0]))) return false;
                }
                String time = s(o.get("createTime"));
                return s(o.get("carPlateNo")).contains(r.p("carPlateNo")) && time.compareTo(r.p("createTimeStart")) >= 0
                        && (end.isEmpty() || time.compareTo(end) <= 0);
            }).sorted(Comparator.comparing(o -> s(((Map<?, ?>) o).get("createTime"))).reversed()).collect(Collectors.toList());
            return page(list, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        route("GET", W + "queryFilterList", r -> ProjectApi.options(ProjectApi.project(r, r.p("projectId"))));
        route("GET", W + "queryWordOrderProjectConfig", r -> ProjectApi.options(ProjectApi.project(r, r.p("projectId"))));
        route("POST", W + "updateWorkOrder", r -> request(r, "update"));
        route("POST", W + "deleteWorkOrder", r -> request(r, "void"));
        route("POST", W + "reviewWorkOrder", r -> {
            Map<String, Object> log = get("logs", r.p("workOrderLogId"), "申请不存在");
            Map<String, Object> o = order(r, log.get("orderId"));
            if (!ProjectApi.reviewers(get("projects", o.get("projectId"), "")).contains(r.uid())) throw fail("无权限审核");
            if (!eq(log.get("status"), 0)) throw fail("该申请已处理");
            boolean agree = r.p("auditStatus").equals("1");
            boolean update = eq(log.get("kind"), "update");
            log.put("status", agree ? 1 : 2);
            if (agree && update) {
                o.putAll(castMap(log.get("changes")));
                resolve(o);
            }
            status(o, agree && !update ? 40 : 10);
            castList(o.get("recordList")).add(map("applyName", log.get("applyName"), "applyTime", log.get("applyTime"),
                    "auditStatus", agree ? 1 : 2, "auditTime", now(), "auditUserName", r.user().get("userName"),
                    "updateCause", log.get("updateCause"), "updateFlag", update ? 1 : 2, "recordDetailList", log.get("recordList")));
            Map<String, Object> ctx = MessageApi.close(update ? "200" : "300", log.get("id"), o.get("id"), r, agree);
            String title = (update ? "工单修改审核" : "工单作废审核") + (agree ? "通过" : "被拒绝");
            MessageApi.notice(r.cid(), log.get("applyUserId"), (update ? "20" : "30") + (agree ? "2" : "1"), title, ctx);
            return null;
        });
        route("POST", W + "rePrint", r -> {
            Map<String, Object> o = order(r, r.p("id"));
            if (!eq(o.get("passUserId"), r.uid())) throw fail("放行不是本人无法打印");
            o.put("printCount", (long) num(o.get("printCount")) + 1);
            return o.get("printCount");
        });

        route("GET", PAGE + "getTopWorkOrderInfo", r -> {
            Map<String, Object> p = ProjectApi.project(r, r.p("projectId"));
            List<Map<String, Object>> all = orders(p.get("id")).stream().filter(o -> inWindow(r, o.get("createTime"))).collect(Collectors.toList());
            List<Map<String, Object>> ok = all.stream().filter(o -> !eq(o.get("orderStatus"), 40)).collect(Collectors.toList());
            List<Map<String, Object>> exc = ok.stream().filter(o -> !s(o.get("excType")).isEmpty() && !eq(o.get("excType"), 0)).collect(Collectors.toList());
            double ton = ok.stream().filter(o -> eq(o.get("unitType"), "吨")).mapToDouble(o -> num(o.get("unitValue"))).sum();
            double earth = ok.stream().filter(o -> eq(o.get("unitType"), "方")).mapToDouble(o -> num(o.get("unitValue"))).sum();
            return map("allException", exc.size(), "myException", count(exc, "passUserId", r.uid()), "myTicket", count(ok, "passUserId", r.uid()),
                    "allTicket", ok.size(), "dayTicket", count(ok, "classesType", 1), "nightTicket", count(ok, "classesType", 2),
                    "isCommuting", ProjectApi.commuting(p.get("id"), r.uid(), "1"), "totalFleet", distinct(ok, "fleetId"),
                    "signerNumber", distinct(ok, "passUserId"), "vehicleNumber", distinct(ok, "carPlateNo"),
                    "totalTonnage", s(ton), "totalEarthwork", s(earth), "totalTonnageStr", s(ton) + "吨", "totalEarthworkStr", s(earth) + "方",
                    "selfWorkOrder", count(ok, "soilDumTypeId", "0"), "venueWorkOrder", ok.size() - count(ok, "soilDumTypeId", "0"));
        });
        route("GET", PAGE + "groupStatistics", r -> {
            List<Map<String, Object>> ok = window(r);
            Map<String, List<Map<String, Object>>> groups = ok.stream().collect(Collectors.groupingBy(o -> s(key(r).apply(o)),
                    LinkedHashMap::new, Collectors.toList()));
            List<String> ids = new ArrayList<>(groups.keySet());
            int from = Math.min(r.i("index", 0), ids.size());
            int to = Math.min(from + 20, ids.size());
            List<Map<String, Object>> first = new ArrayList<>();
            for (int i = from; i < to; i++) {
                String id = ids.get(i);
                List<Map<String, Object>> g = groups.get(id);
                Map<String, List<Map<String, Object>>> cars = g.stream().collect(Collectors.groupingBy(o -> s(o.get("carPlateNo")),
                        LinkedHashMap::new, Collectors.toList()));
                List<Map<String, Object>> second = new ArrayList<>();
                cars.forEach((plate, os) -> second.add(map("carPlateNo", plate, "groupId", id, "groupCount", os.size(), "type", r.i("statistics", 1),
                        "truckGroup", map("muckField", os.size() - count(os, "soilDumTypeId", "0"), "selfPouring", count(os, "soilDumTypeId", "0"),
                                "lastTime", os.get(os.size() - 1).get("createTime")))));
                first.add(map("groupName", groupName(r, g.get(0)), "groupId", id, "carCount", cars.size(), "orderCount", g.size(),
                        "index", i, "type", r.i("statistics", 1), "secondGroup", second));
            }
            return map("orderTotal", ok.size(), "carTotal", distinct(ok, "carPlateNo"), "groupCount", ids.size(), "groupCountStr", ids.size(),
                    "isHave", to < ids.size() ? to : 0, "firstGroup", first);
        });
        route("GET", PAGE + "workOrderList", r -> window(r).stream()
                .filter(o -> eq(key(r).apply(o), r.p("groupId")) && eq(o.get("carPlateNo"), r.p("carPlateNo")))
                .map(o -> map("title", o.get("createTime"), "orderId", o.get("id"), "workOrderNo", o.get("workOrderNo"))).collect(Collectors.toList()));

        route("POST", "/billcenter-api/ocr/addScanOcrCarPlateNoV2", OrderApi::ocr);
        route("POST", "/billcenter-api/ali/ocr/addScanOcrCarPlateNo", OrderApi::ocr);
    }

    static List<Map<String, Object>> orders(Object projectId) {
        return where("orders", "projectId", projectId);
    }

    /** todayOrder / allOrder (not void) and cancelOrder (void) of a project. */
    static Map<String, Object> counts(Map<String, Object> p) {
        List<Map<String, Object>> os = orders(p.get("id"));
        long cancel = count(os, "orderStatus", 40);
        return map("todayOrder", os.stream().filter(o -> !eq(o.get("orderStatus"), 40) && s(o.get("createTime")).startsWith(today())).count(),
                "allOrder", os.size() - cancel, "cancelOrder", cancel);
    }

    private static Map<String, Object> order(Req r, Object id) {
        Map<String, Object> o = get("orders", id, "工单不存在");
        ProjectApi.project(r, o.get("projectId"));
        return o;
    }

    private static void status(Map<String, Object> o, int status) {
        o.put("orderStatus", status);
        o.put("orderStatusDesc", status == 10 ? "已出场" : status == 20 ? "修改审核中" : status == 30 ? "作废审核中" : "已作废");
    }

    /** Fills the names (and unit figures) behind the ids of an order. */
    private static void resolve(Map<String, Object> o) {
        Map<String, Object> unit = find("configs", "id", o.get("squareNumberId"));
        o.put("squareNumberName", unit == null ? "" : unit.get("valueStr"));
        o.put("unitValue", unit == null ? 0 : num(unit.get("dicValue")));
        o.put("unitType", unit == null ? "" : eq(unit.get("dictType"), "2") ? "吨" : "方");
        o.put("muckTypeName", name(find("configs", "id", o.get("muckTypeId"))));
        o.put("areaName", name(find("configs", "id", o.get("areaId"))));
        o.put("fleetName", name(find("configs", "id", o.get("fleetId"))));
        Map<String, Object> dump = eq(o.get("soilDumTypeId"), "0") ? null : find("dumps", "id", o.get("soilDumTypeId"));
        o.put("soilDumTypeName", eq(o.get("soilDumTypeId"), "0") ? "自倒" : dump == null ? "" : dump.get("wasteDumpName"));
        o.put("wasteDumpWholeAddress", dump == null ? "" : dump.get("wholeAddress"));
        o.put("wasteDumpAddress", dump == null ? "" : dump.get("wasteDumpAddress"));
    }

    private static Object name(Map<String, Object> config) {
        return config == null ? "" : config.get("dicValue");
    }

    /** An edit or void request of the pass user: order goes under review, reviewers get a task (200 / 300). */
    private static Object request(Req r, String kind) {
        Map<String, Object> o = order(r, r.p("id"));
        if (!eq(o.get("orderStatus"), 10)) throw fail("审核中不能修改！");
        if (!eq(o.get("passUserId"), r.uid())) throw fail("只有放行人可以操作该工单");
        boolean update = kind.equals("update");
        Map<String, Object> changes = copy(new LinkedHashMap<>(), r, FIELDS);
        List<Map<String, Object>> records = new ArrayList<>();
        for (Object rec : r.list("recordList")) {
            Map<String, Object> m = new LinkedHashMap<>(castMap(rec));
            int type = (int) num(m.get("type"));
            m.put("oldData", type > 0 && type < RECORD.length ? o.get(RECORD[type]) : "");
            records.add(m);
        }
        Map<String, Object> log = insert("logs", map("orderId", o.get("id"), "kind", kind, "changes", changes, "recordList", records,
                "updateCause", r.p("updateCause"), "applyUserId", r.uid(), "applyName", r.user().get("userName"), "applyTime", now(), "status", 0));
        status(o, update ? 20 : 30);
        String title = update ? "工单修改审核" : "工单作废审核";
        MessageApi.task(r.cid(), ProjectApi.reviewers(get("projects", o.get("projectId"), "")), update ? "200" : "300", log.get("id"), o.get("id"),
                title, map("title", title, "applicant", log.get("applyName"), "applyForProject", o.get("projectName"), "applicationTime", now(),
                        "reasonForApplication", r.p("updateCause"), "reasonForInvalidation", update ? "" : r.p("updateCause"),
                        "modifyTheContent", records, "subjectContent", o.get("carPlateNo") + " " + o.get("workOrderNo")));
        return null;
    }

    /** Orders (not void) of the project in the request's time window. */
    private static List<Map<String, Object>> window(Req r) {
        ProjectApi.project(r, r.p("projectId"));
        return orders(r.p("projectId")).stream().filter(o -> !eq(o.get("orderStatus"), 40) && inWindow(r, o.get("createTime"))
                && (!r.p("statistics").equals("3") || eq(o.get("soilDumTypeId"), "0"))
                && (!r.p("statistics").equals("4") || !eq(o.get("soilDumTypeId"), "0"))).collect(Collectors.toList());
    }

    /** Group key per statistics tab: 1 vehicle type, 2 fleet, 3 self-dumped by fleet, 4 dump site, 5 muck type, 6 area, 7 unit, 8 signer, 9 shift. */
    private static Function<Map<String, Object>, Object> key(Req r) {
        String[] keys = {"carType", "carType", "fleetId", "fleetId", "soilDumTypeId", "muckTypeId", "areaId", "squareNumberId", "passUserId", "classesType"};
        int i = r.i("statistics", 1);
        String k = keys[i >= 0 && i < keys.length ? i : 1];
        return o -> s(o.get(k));
    }

    private static Object groupName(Req r, Map<String, Object> o) {
        switch (r.i("statistics", 1)) {
            case 2: case 3: return o.get("fleetName");
            case 4: return o.get("soilDumTypeName");
            case 5: return o.get("muckTypeName");
            case 6: return o.get("areaName");
            case 7: return o.get("squareNumberName");
            case 8: return o.get("passUserName");
            case 9: return eq(o.get("classesType"), 2) ? "晚班" : "白班";
            default: return eq(o.get("carType"), 2) ? "电车" : "油车";
        }
    }

    private static Object ocr(Req r) {
        Matcher m = PLATE.matcher(new String(r.raw, StandardCharsets.UTF_8));
        if (!m.find()) throw new Reply(3000, "未识别到车牌", null);
        return m.group();
    }

    static long count(List<Map<String, Object>> rows, String key, Object value) {
        return rows.stream().filter(o -> eq(o.get(key), value)).count();
    }

    static long distinct(List<Map<String, Object>> rows, String key) {
        return rows.stream().map(o -> s(o.get(key))).filter(v -> !v.isEmpty()).distinct().count();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> castList(Object o) {
        return (List<Object>) o;
    }
}
