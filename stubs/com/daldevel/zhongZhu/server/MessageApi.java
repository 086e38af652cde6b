/*
 * Stand-in for the app's backend (see MockServer): messages — tasks for reviewers (msgType 1; readStatus 0 pending,
 * 1 processed; dataCode 100 project join, 200 order edit, 300 order void, 400 excavator project join, 500 load-order
 * void) and notices (msgType 2; readStatus 0 unread, 1 read; dataCode 101/102, 201/202, 301/302, 401/402, 501/502
 * refused/approved, 1000 company join), with the counts behind the badges.
 */
package com.daldevel.zhongZhu.server;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.daldevel.zhongZhu.server.MockServer.*;

final class MessageApi {
    private static final String M = "/uim-api/msg/";

    private MessageApi() {
    }

    static void routes() {
        route("GET", M + "getMsgGroupTotal", r -> where("members", "userId", r.uid()).stream().map(m -> {
            Object cid = m.get("companyId");
            List<Map<String, Object>> msgs = where("msgs", "userId", r.uid(), "companyId", cid);
            long wait = where("msgs", "userId", r.uid(), "companyId", cid, "msgType", 1, "readStatus", 0).size();
            long unread = where("msgs", "userId", r.uid(), "companyId", cid, "msgType", 2, "readStatus", 0).size();
            Map<String, Object> last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            return map("companyId", cid, "companyName", get("companies", cid, "").get("companyName"), "total", unread + wait, "waitTotal", wait,
                    "msgVo", last == null ? null : pick(last, "msgTitle", "pushTime"));
        }).collect(Collectors.toList()));
        route("POST", M + "queryMsg", r -> {
            List<Map<String, Object>> list = where("msgs", "userId", r.uid(), "companyId", r.p("companyId").isEmpty() ? r.cid() : r.p("companyId"))
                    .stream().filter(m -> (r.p("msgType").isEmpty() || eq(m.get("msgType"), r.p("msgType")))
                            && (r.p("readStatus").isEmpty() || eq(m.get("readStatus"), r.p("readStatus"))))
                    .sorted(Comparator.comparing(m -> Long.parseLong(s(((Map<?, ?>) m).get("msgId")))).reversed()).collect(Collectors.toList());
            return page(list, r.i("pageNum", 1), r.i("pageSize", 100));
        });
        route("POST", M + "readAll", r -> {
            where("msgs", "userId", r.uid(), "companyId", r.p("companyId").isEmpty() ? r.cid() : r.p("companyId"), "msgType", 2)
                    .forEach(m -> m.put("readStatus", 1));
            return null;
        });
        route("POST", M + "read", r -> {
            Map<String, Object> m = get("msgs", r.p("pushId"), "消息不存在");
            if (eq(m.get("userId"), r.uid()) && eq(m.get("msgType"), 2)) m.put("readStatus", 1);
            return null;
        });
        route("GET", M + "msgTotal", r -> map(
                "msgTotal", where("msgs", "userId", r.uid(), "companyId", r.cid(), "msgType", 1, "readStatus", 0).size(),
                "noticTotal", where("msgs", "userId", r.uid(), "companyId", r.cid(), "msgType", 2, "readStatus", 0).size()));
    }

    /** A pending task for each reviewer; bizId / dataId are what the review call sends back. */
    static void task(Object companyId, Set<Object> userIds, String dataCode, Object bizId, Object dataId, String title, Map<String, Object> ctx) {
        for (Object uid : userIds) {
            Map<String, Object> info = new LinkedHashMap<>(ctx);
            info.put("applyStatus", 0);
            Map<String, Object> m = insert("msgs", map("companyId", companyId, "userId", uid, "msgType", 1, "dataCode", dataCode, "bizId", bizId,
                    "dataId", dataId, "msgTitle", title, "pushTime", now(), "readStatus", 0, "msgContextInfo", info));
            m.put("msgId", m.get("id"));
        }
    }

    /** Marks the task processed for every reviewer; returns its context with the outcome, for the applicant's notice. */
    static Map<String, Object> close(String dataCode, Object bizId, Object dataId, Req r, boolean agree) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> m : where("msgs", "msgType", 1, "dataCode", dataCode, "bizId", bizId, "dataId", dataId)) {
            Map<String, Object> info = OrderApi.castMap(m.get("msgContextInfo"));
            info.putAll(map("applyStatus", agree ? 1 : 2, "approver", r.user().get("userName"), "reviewTime", now(), "illustrate", r.p("auditDesc")));
            m.put("readStatus", 1);
            out = new LinkedHashMap<>(info);
        }
        return out;
    }

    static void notice(Object companyId, Object userId, String dataCode, String title, Map<String, Object> ctx) {
        Map<String, Object> info = new LinkedHashMap<>(ctx);
        info.put("title", title);
        Map<String, Object> m = insert("msgs", map("companyId", companyId, "userId", s(userId), "msgType", 2, "dataCode", dataCode, "bizId", "",
                "dataId", "", "msgTitle", title, "pushTime", now(), "readStatus", 0, "msgContextInfo", info));
        m.put("msgId", m.get("id"));
    }
}
