/*
 * Stand-in for the app's backend (the hosts behind api.app.example, api.service.example and api.service-host.example
 * cannot be had): a small local HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, JSON by Gson) answering the
 * paths, methods and parameters of HomeService, UserService, OtherBaseUrlService and the logout call with the
 * BaseResponse shape {code, msg, data, success}: code 1 = success, 1010 = session gone, 1026 = new user on SMS login.
 * Everything lives in one in-memory store (tables of rows), so what one call saves the next call reads.
 * - A session token is issued at login and sent back by the app in the "accesstoken" header; unknown token -> 1010.
 * - SMS codes are printed to stdout as "[sms] <mobile> <code>".
 * - Seed (each start): one demo account, mobile 13800000000 / password demo1234, boss of "演示企业" (invite code DEMO01).
 * - Uploaded files and the published APK are served from <url>files/<name>.
 * Run standalone: MockServer [port] [version apk-file]  (prints its URL); tests: start(port) / stop().
 * The app is pointed at it by the system property zhongZhu.server=<url> (see Api.REDIRECT).
 */
package com.daldevel.zhongZhu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class MockServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler for any answer other than plain success. */
    static final class Reply extends RuntimeException {
        final int code;
        final Object data;

        Reply(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: query parameters and JSON body keys merged, plus the caller's session. */
    static final class Req {
        final Map<String, Object> in = new HashMap<>();
        final byte[] raw;
        final String type;
        final String token;
        final Map<String, Object> session;

        Req(HttpExchange ex, byte[] raw) {
            this.raw = raw;
            type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    in.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                }
            }
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                @SuppressWarnings("unchecked") Map<String, Object> json = GSON.fromJson(body, Map.class);
                in.putAll(json);
            }
            token = ex.getRequestHeaders().getFirst("accesstoken");
            session = token == null ? null : SESSIONS.get(token);
        }

        String p(String key) {
            return s(in.get(key));
        }

        int i(String key, int def) {
            String v = p(key);
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String key) {
            Object v = in.get(key);
            return v instanceof List ? (List<Object>) v : v == null || s(v).isEmpty() ? new ArrayList<>() : List.of(v);
        }

        String uid() {
            return s(session.get("userId"));
        }

        String cid() {
            return s(session.get("companyId"));
        }

        Map<String, Object> user() {
            return get("users", uid(), "用户不存在");
        }
    }

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();
    static final Map<String, List<Map<String, Object>>> DB = new HashMap<>();
    static final Map<String, Map<String, Object>> SESSIONS = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    private static long seq;
    private static HttpServer server;
    static String base;

    static {
        AccountApi.routes();
        ProjectApi.routes();
        OrderApi.routes();
        ExcavatorApi.routes();
        MessageApi.routes();
    }

    private MockServer() {
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 2) {
            publish(args[1], "新版本 " + args[1], Files.readAllBytes(Path.of(args[2])));
        }
        System.out.println("zhongZhu backend stand-in at " + url + " (run the app with -DzhongZhu.server=" + url + ")");
    }

    /** Starts on 127.0.0.1 with a fresh store (port 0 = a free one) and returns its URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        DB.clear();
        SESSIONS.clear();
        FILES.clear();
        seq = 0;
        InetAddress host = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", MockServer::serve);
        server.start();
        base = "http://" + host.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        AccountApi.seed();
        return base;
    }

    public static void stop() {
        HttpServer running;
        synchronized (MockServer.class) {
            running = server;
            server = null;
        }
        // Stopped outside the lock: it waits for a request in flight, which needs the lock to finish.
        if (running != null) running.stop(0);
    }

    /** Publishes a release: the update check then offers it, with its APK served by this server. */
    public static synchronized void publish(String version, String remark, byte[] apk) {
        String name = "zhongzhu-" + version + ".apk";
        FILES.put(name, apk);
        insert("releases", map("version", version, "remark", remark, "downloadAddress", base + "files/" + name, "forceStatus", 0));
    }

    /** The SMS code last sent to a mobile (what its owner reads on the phone), or null. */
    public static synchronized String smsCode(String mobile) {
        Map<String, Object> sms = find("sms", "mobile", mobile);
        return sms == null ? null : s(sms.get("code"));
    }

    static void route(String method, String path, Handler h) {
        ROUTES.put(method + " " + path, h);
    }

    /** A route answered without a session (login, SMS, public dictionary...). */
    static void open(String method, String path, Handler h) {
        OPEN.add(path);
        route(method, path, h);
    }

    private static synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        byte[] out;
        int status = 200;
        int code = 0;
        String type = "application/json;charset=utf-8";
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/") && FILES.containsKey(path.substring(7))) {
            out = FILES.get(path.substring(7));
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        } else {
            Handler h = ROUTES.get(ex.getRequestMethod() + " " + path);
            String msg = "操作成功";
            Object data = null;
            try {
                if (h == null) {
                    status = 404;
                    throw new Reply(404, "no such endpoint: " + ex.getRequestMethod() + " " + path, null);
                }
                Req r = new Req(ex, raw);
                if (r.session == null && !OPEN.contains(path)) {
                    throw new Reply(1010, "登录已失效，请重新登录", null);
                }
                data = h.handle(r);
                code = 1;
            } catch (Reply e) {
                code = e.code;
                msg = e.getMessage();
                data = e.data;
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器错误：" + e;
            }
            out = GSON.toJson(map("code", code, "msg", msg, "success", code == 1, "data", data)).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + (code == 0 ? status : code));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- store ----

    static List<Map<String, Object>> t(String table) {
        return DB.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String nextId() {
        return String.valueOf(++seq);
    }

    static Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", nextId());
        t(table).add(row);
        return row;
    }

    /** Rows whose columns equal the given values (compared as text). */
    static List<Map<String, Object>> where(String table, Object... kv) {
        return t(table).stream().filter(row -> {
            for (int i = 0; i < kv.length; i += 2) {
                if (!eq(row.get((String) kv[i]), kv[i + 1])) return false;
            }
            return true;
        }).collect(Collectors.toList());
    }

    /** The latest row whose columns equal the given values, or null. */
    static Map<String, Object> find(String table, Object... kv) {
        List<Map<String, Object>> rows = where(table, kv);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    static Map<String, Object> get(String table, Object id, String missing) {
        Map<String, Object> row = find(table, "id", id);
        if (row == null) throw fail(missing);
        return row;
    }

    /** Copies the given request keys that were sent into the row. */
    static Map<String, Object> copy(Map<String, Object> row, Req r, String... keys) {
        for (String k : keys) {
            if (r.in.containsKey(k)) row.put(k, r.in.get(k));
        }
        return row;
    }

    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.get(k));
        return m;
    }

    // ---- helpers ----

    static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) {
            return String.valueOf(((Double) o).longValue());
        }
        return o.toString();
    }

    static boolean eq(Object a, Object b) {
        return s(a).equals(s(b));
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(s(o).replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Hours between two "yyyy-MM-dd HH:mm:ss" times, to 2 decimals (to empty = now). */
    static double hours(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long ms = f.parse(to.isEmpty() ? now() : to).getTime() - f.parse(from).getTime();
            return Math.round(ms / 36000.0) / 100.0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether a time lies in the request's window: naturalMonth, or startTime..endTime (either may be empty). */
    static boolean inWindow(Req r, Object time) {
        String t = s(time);
        String month = r.p("naturalMonth").replaceAll("\\D", "");
        if (!month.isEmpty()) return t.replaceAll("\\D", "").startsWith(month);
        String start = r.p("startTime");
        String end = r.p("endTime");
        if (end.length() == 10) end += " 23:59:59";
        return (start.isEmpty() || t.compareTo(start) >= 0) && (end.isEmpty() || t.compareTo(end) <= 0);
    }

    /** A PageHelper-style page: list, total, pageNum, pageSize, pages, nextPage (0 on the last page), hasNextPage. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((pageNum - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        boolean more = to < all.size();
        return map("list", new ArrayList<>(all.subList(from, to)), "total", all.size(), "pageNum", pageNum, "pageSize", pageSize,
                "size", to - from, "pages", (all.size() + pageSize - 1) / pageSize, "nextPage", more ? pageNum + 1 : 0,
                "hasNextPage", more, "isFirstPage", pageNum == 1, "isLastPage", !more);
    }

    /** Saves bytes as a served file and returns its URL. */
    static String saveFile(String name, byte[] data) {
        String file = nextId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(file, data);
        return base + "files/" + file;
    }
}
