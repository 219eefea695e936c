package stubserver;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's API server (test side): a JDK HttpServer on 127.0.0.1 that answers every path that
 * the app's net classes call under /api.php/ with the envelope {"status","msg","result"} (always HTTP 200, UTF-8),
 * computed from the request and the state in {@link Store}; /files/ serves the update file and report images.
 */
public class ApiServer {
    /** A 1x1 PNG, served for the vehicle and maintenance images. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final Store store;

    /** Port from the system property "stub.port" (default 8765); runs until killed. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.getInteger("stub.port", 8765));
        System.out.println("stand-in API at " + server.baseUrl());
    }

    /** Binds 127.0.0.1:port (0 = a free port), loads the seed data and starts. */
    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/api.php/", this::api);
        http.createContext("/files/", this::file);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api.php/"; }

    public Store store() { return store; }

    public void reset() { store.reset(); }

    public void stop() { http.stop(0); }

    private void api(HttpExchange ex) throws IOException {
        if (store.down) {
            ex.sendResponseHeaders(502, -1);
            ex.close();
            return;
        }
        Store.Reply r;
        try {
            Map<String, String> p = params(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath().substring("/api.php/".length());
            synchronized (store) {
                r = route(path, p, host == null ? "127.0.0.1:" + port() : host);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = Store.err(500, "服务器错误");
        }
        String body = com.alibaba.fastjson.JSON.toJSONString(Store.obj("status", r.status, "msg", r.msg, "result", r.result),
                SerializerFeature.DisableCircularReferenceDetect);
        send(ex, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private Store.Reply route(String path, Map<String, String> p, String host) {
        Store.User u = store.byToken(p.get("user_token"));
        if (p.containsKey("user_token") && u == null) return Store.err(303, "账号在其他设备登录");
        switch (path) {
            case "Public/sendCode": return store.sendCode(p);
            case "Public/login": return store.login(p, false);
            case "Public/register": return store.login(p, true);
            case "Public/getVersion": return store.version(host);
            case "Public/get_place": return store.places();
            case "Seek/computePlace": return store.vehicles.computePlace();
            case "Personal/messageDetails": return store.messageDetails(p);
            case "Personal/DelMessage": return store.delMessage(p);
        }
        if (u == null) return Store.err(303, "账号在其他设备登录");
        switch (path) {
            case "Public/getuserrank": return store.ranks();
            case "Personal/userInfo": return store.userInfo(u);
            case "Personal/YzPhone": return store.yzPhone(u, p);
            case "Personal/ModifyPhone": return store.modifyPhone(u, p);
            case "Personal/account": return store.account(u, p);
            case "Personal/message": return store.messages(u, p);
            case "Personal/suggest": return store.suggest(u, p);
            case "Wxpay/get_wxpay_prepay": return store.order(u, p, false);
            case "Alipay/get_alipay_order": return store.order(u, p, true);
            case "Receipt/receiptList": return store.receiptList(u, p);
            case "Receipt/addReceipt": return store.addReceipt(u, p);
            case "Receipt/receiptRecord": return store.receiptRecord(u, p);
            case "Receipt/receiptDetails": return store.receiptDetails(u, p);
            case "Fastseek/setting": return store.setting(u);
            case "Fastseek/modifySetting": return store.modifySetting(u, p);
            case "Fastseek/getcarformdata": return store.vehicles.carFormData(u, p);
            case "Seek/resCar": return store.vehicles.resCar(u, p);
            case "Report/reportList": return store.reportList(u, p);
            case "Report/DelReport": return store.delReport(u, p);
            case "Report/plateNumberReport": return store.plateNumberReport(u, p);
            case "Report/reportDetails": return store.reportDetails(u, p);
            case "Seek/resCarForm": return store.vehicles.query(u, "form", p);
            case "Seek/resCarInfo": return store.vehicles.query(u, "info", p);
            case "Seek/resCarPeccancy": return store.vehicles.query(u, "peccancy", p);
            case "Seek/resCarPledge": return store.vehicles.query(u, "pledge", p);
            case "Seek/resCarAccident": return store.vehicles.query(u, "accident", p);
            case "Seek/resCarCompute": return store.vehicles.query(u, "compute", p);
            case "Seek/resCarMaintain": return store.vehicles.query(u, "maintain", p);
            default: return Store.err(404, "没有这个接口：" + path);
        }
    }

    /** GET query and x-www-form-urlencoded body, UTF-8. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
        }
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            p.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return p;
    }

    private static String decode(String s) throws UnsupportedEncodingException { return URLDecoder.decode(s, "UTF-8"); }

    /** /files/<name>.apk: the update file (any bytes, not a signed APK); /files/<name>.png: an image. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        if (name.endsWith(".apk")) {
            byte[] apk = new byte[64 * 1024];
            byte[] text = "stand-in update file for the app, not a signed APK\n".getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = text[i % text.length];
            send(ex, "application/vnd.android.package-archive", apk);
        } else if (name.endsWith(".png")) {
            // Every name ending in .png gets the same 1x1 image, whatever report or vehicle it
            // names.
            send(ex, "image/png", PNG);
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
