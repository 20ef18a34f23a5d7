// Stand-in for the app's own backend (served by no package): every ApiUrls path on a loopback port, seed data
// from seed.json, state kept in memory. Run alone: main(port); tests: StubServer.start(port).
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** HTTP plumbing: dispatches /api/NAME to the area handlers, serves /static files and the WeChat token call. */
public final class StubServer {
    /** One endpoint: returns the envelope's data, a {@link Raw} body, or throws {@link ApiError}. */
    interface Api {
        Object call(Req r);
    }

    /** A body sent as it is, without the envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    /** An error envelope {code, msg}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPwmvAIK2IYWhIAOU1vAbrq2bEAAAAASUVORK5CYII=");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Store store;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountApi.register(apis, store);
        ContentApi.register(apis, store);
        MessageApi.register(apis, store);
        MineApi.register(apis, store);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] http://127.0.0.1:" + server.port() + "/  (app setting: -Dbenben.baseUrl=http://127.0.0.1:"
                + server.port() + "/)");
    }

    /** Starts on 127.0.0.1:port (0 = any free port); a single thread handles the calls in turn. */
    public static StubServer start(int port) throws IOException {
        Path files = Files.createTempDirectory("benben-stub");
        try (ZipOutputStream apk = new ZipOutputStream(Files.newOutputStream(files.resolve("app.apk")))) {
            apk.putNextEntry(new ZipEntry("assets/stub-update.txt"));
            apk.write("stand-in update package".getBytes(StandardCharsets.UTF_8));
            byte[] payload = new byte[256 * 1024];
            new java.util.Random(1).nextBytes(payload);
            apk.putNextEntry(new ZipEntry("assets/stub-payload.bin"));
            apk.write(payload);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, new Store(files));
        http.start();
        return server;
    }

    private static StubServer running;

    /**
     * The server on the port of baseUrl, started once per class loader; null where the port is taken by a server
     * started elsewhere in this JVM.
     */
    public static synchronized StubServer ensureRunning(String baseUrl) throws IOException {
        if (running == null) {
            try {
                running = start(java.net.URI.create(baseUrl).getPort());
            } catch (BindException alreadyRunning) {
                return null;
            }
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code issued for a phone number, as printed on the console. */
    public String smsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** The platform's review of a teacher (status 1 approved, 2 rejected with the reason), as its staff would do it. */
    public void reviewTeacher(String mobile, int status, String reason) {
        JSONObject user = store.userByMobile(mobile);
        for (JSONObject apply : store.owned("teacherApplies", new Req(user))) {
            apply.put("status", status);
            apply.put("reason", reason);
        }
        user.put("status", status);
    }

    /** The platform staff's assignment of a student to an adviser (as after a change-adviser application). */
    public void assignAdviser(String studentMobile, String adviserMobile) {
        JSONObject adviser = store.userByMobile(adviserMobile);
        JSONObject student = store.userByMobile(studentMobile);
        student.put("customer_user_id", adviser.getString("id"));
        student.put("is_adviser", 1);
    }

    /** The platform's agreement to a teacher's taken tasks: pending ones start, their countdown set from the days. */
    public void startTasks(String mobile) {
        JSONObject user = store.userByMobile(mobile);
        for (JSONObject task : store.owned("tasks", new Req(user))) {
            if (task.getIntValue("status") == 1) {
                task.put("status", 2);
                task.put("time", task.getIntValue("day") * 86400 * 1000);
            }
        }
    }

    /** How many calls /api/NAME has had. */
    public int calls(String name) {
        return calls.getOrDefault(name, 0);
    }

    /** The next call to /api/NAME fails as a server fault would (HTTP 500). */
    public void failNext(String name) {
        failing.add(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveFile(ex, path.substring("/static/".length()));
                return;
            }
            if (path.equals("/sns/oauth2/access_token")) {
                Req r = new Req(null);
                parseForm(ex.getRequestURI().getRawQuery(), r);
                // The WeChat token call is answered by this loopback server over plain HTTP,
                // through the same handler as the app's own API, whereas WeChat answers it on its
                // own HTTPS host.
                send(ex, 200, AccountApi.weChatToken(r), base);
                return;
            }
            Api api = path.startsWith("/api/") ? apis.get(path.substring("/api/".length())) : null;
            if (api == null) {
                send(ex, 404, envelope(0, "接口不存在", null), base);
                return;
            }
            String name = path.substring("/api/".length());
            calls.merge(name, 1, Integer::sum);
            if (failing.remove(name)) {
                send(ex, 500, envelope(0, "服务器异常", null), base);
                return;
            }
            String token = ex.getRequestHeaders().getFirst("user-token");
            JSONObject user = token == null || token.isEmpty() ? null : store.userByToken(token);
            if (user == null && token != null && !token.isEmpty()) {
                send(ex, 200, envelope(-201, "登录已失效，请重新登录", null), base);
                return;
            }
            Req r = new Req(user);
            parseForm(ex.getRequestURI().getRawQuery(), r);
            parseBody(ex, r);
            Object out;
            try {
                Object data = api.call(r);
                out = data instanceof Raw ? ((Raw) data).body : envelope(1, r.msg, data);
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = envelope(0, "请求参数有误", null);
            }
            send(ex, 200, out, base);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(0, "服务器异常", null), "");
        } finally {
            ex.close();
        }
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("time", System.currentTimeMillis() / 1000);
        o.put("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, Object body, String base) throws IOException {
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).replace("{base}", base)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        Path file = store.files.resolve(URLDecoder.decode(rel, "UTF-8")).normalize();
        byte[] bytes = null;
        if (file.startsWith(store.files) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        } else if (rel.matches("(?i).*\\.(png|jpe?g)")) {
            bytes = PLACEHOLDER_PNG;
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", rel.endsWith(".apk") ? "application/vnd.android.package-archive"
                : rel.matches("(?i).*\\.(png|jpe?g)") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Req r) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            r.form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        byte[] body = buf.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher file = PART_FILE.matcher(head);
            Matcher name = PART_NAME.matcher(head);
            if (file.find()) {
                r.files.add(new java.util.AbstractMap.SimpleEntry<>(file.group(1), content));
            } else if (name.find()) {
                r.form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
