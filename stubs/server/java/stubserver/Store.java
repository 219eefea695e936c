package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the state of the app's API server (test side): users, SMS codes, tokens, balances, account
 * records (recharges / charges), reports, messages, invoices, pay orders, feedback and one-key selections.
 * Seeded from resources/stubserver/*.json; all in memory; every public method is synchronized.
 * The endpoint methods here take the logged-in user (already checked by ApiServer) and the request params.
 */
public class Store {
    /** The nine one-key items; this order is that of getcarformdata's set, modifySetting's resId and plateNumberReport. */
    static final String[] KINDS = {"form", "info", "peccancy", "pledge", "accident", "compute", "maintain", "loan", "insurance"};
    static final String[] KEYS = {"carForm", "carInfo", "carPeccancy", "carPledge", "carAccident", "carCompute", "carMaintain", "carLoan", "carAssurance"};
    static final String[] NAMES = {"车型数据", "车辆信息", "违章查询", "抵押状态", "重大事故", "车辆估值", "保养维修", "车贷方案", "保险理赔"};
    static final int[] DEFAULT_SEL = {1, 1, 1, 1, 1, 1, 0, 0, 0};

    static final class User { int id; String phone, token; float money; int[] sel; }

    /** A stored report; none holds the message of a query that found no records (answered 306). */
    static final class Report { int uid; String plate, kind, model, none; long time; Object result; boolean pending; }

    static final class Reply {
        final int status; final String msg; final Object result;
        Reply(int status, String msg, Object result) { this.status = status; this.msg = msg; this.result = result == null ? "" : result; }
    }

    final String origin;
    /** While true every API call is answered with HTTP 502, as when the server is down; reset clears it. */
    public volatile boolean down;
    final Vehicles vehicles = new Vehicles(this);
    private final Random rnd = new SecureRandom();
    List<User> users; List<Report> reports;
    List<JSONObject> records, messages, invoices, orders, feedback;
    Map<String, String> codes;
    JSONObject prices, version;
    JSONArray places;
    private int nextId;

    Store(String origin) { this.origin = origin; reset(); }

    // ---------------------------------------------------------------- test API

    /** Back to the seed data. */
    public synchronized void reset() {
        down = false;
        users = new ArrayList<>(); reports = new ArrayList<>(); records = new ArrayList<>(); messages = new ArrayList<>();
        invoices = new ArrayList<>(); orders = new ArrayList<>(); feedback = new ArrayList<>(); codes = new HashMap<>();
        nextId = 100;
        prices = (JSONObject) seed("prices.json");
        version = (JSONObject) seed("version.json");
        places = (JSONArray) seed("places.json");
        vehicles.load((JSONArray) seed("vehicles.json"));
        for (Object o : (JSONArray) seed("users.json")) {
            JSONObject s = (JSONObject) o;
            User u = newUser(s.getString("phone"));
            u.money = s.getFloatValue("money");
            if (s.containsKey("sel")) u.sel = s.getJSONArray("sel").toJavaObject(int[].class);
            for (JSONObject r : list(s, "records")) {
                JSONObject rec = record(u, r.getFloatValue("number"), r.getString("plateNumber"), r.getString("title"));
                rec.put("time", r.getLongValue("time"));
                if (r.containsKey("invoice")) rec.put("invoice", r.getIntValue("invoice"));
            }
            for (JSONObject i : list(s, "invoices")) {
                i.put("uid", u.id);
                float sum = 0;
                for (JSONObject rec : records) if (i.get("id").equals(rec.get("invoice"))) sum += rec.getFloatValue("number");
                i.put("number", sum);
                invoices.add(i);
            }
            for (JSONObject r : list(s, "reports")) {
                JSONObject v = vehicles.get(r.getString("plate")), m = vehicles.models(v).get(0);
                Report rep = putReport(u, r.getString("plate"), r.getString("kind"), m.getString("id"));
                rep.time = r.getLongValue("time");
                rep.result = vehicles.build(rep.kind, v, m, null, null, null, rep.time);
            }
            for (JSONObject m : list(s, "messages")) addMessage(u, m.getString("title"), m.getString("content"), m.getLongValue("time"), m.getIntValue("status"));
        }
    }

    /** The SMS code last sent to that phone, or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Logs a known user in without a code (new token, older ones invalid); null for an unknown phone. */
    public synchronized String login(String phone) {
        User u = byPhone(phone);
        if (u == null) return null;
        u.token = "tk" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        return u.token;
    }

    public synchronized void setBalance(String phone, float money) { byPhone(phone).money = money; }

    public synchronized float balance(String phone) { return byPhone(phone).money; }

    /** A paid recharge as the payment provider reports it: balance and recharge total rise, an invoice-able record is stored. */
    public synchronized void addRecharge(String phone, float money) {
        User u = byPhone(phone);
        u.money += money;
        record(u, money, "", "充值");
    }

    /** Member level name of the user (by recharge total). */
    public synchronized String rank(String phone) { return levelName(byPhone(phone)); }

    /** Whether the user holds a stored report of that kind (form, info, peccancy, pledge, accident, compute, maintain). */
    public synchronized boolean hasReport(String phone, String plate, String kind) {
        return report(byPhone(phone), plate.toUpperCase(), kind) != null;
    }

    /** Adds an unread message for the user; returns its id. */
    public synchronized int addMessage(String phone, String title, String content) {
        return addMessage(byPhone(phone), title, content, now(), 0).getIntValue("id");
    }

    /** Feedback texts the user sent. */
    public synchronized List<String> feedback(String phone) {
        List<String> l = new ArrayList<>();
        for (JSONObject f : feedback) if (f.getIntValue("uid") == byPhone(phone).id) l.add(f.getString("content"));
        return l;
    }

    /** Pay orders the user made (out_trade_no, total_fee, payKey, channel, time). */
    public synchronized List<JSONObject> orders(String phone) { return mine(orders, byPhone(phone)); }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis() / 1000; }

    static Reply ok(String msg, Object result) { return new Reply(200, msg, result); }

    static Reply err(int status, String msg) { return new Reply(status, msg, ""); }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> l = new ArrayList<>();
        if (o.containsKey(key)) for (Object x : o.getJSONArray(key)) l.add((JSONObject) x);
        return l;
    }

    static Object seed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return JSON.parse(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed file missing: " + name, e);
        }
    }

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byToken(String token) {
        for (User u : users) if (u.token != null && u.token.equals(token)) return u;
        return null;
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = users.size() + 1; u.phone = phone; u.sel = DEFAULT_SEL.clone();
        users.add(u);
        return u;
    }

    JSONObject record(User u, float number, String plate, String title) {
        JSONObject r = obj("id", nextId++, "uid", u.id, "number", number, "plateNumber", plate == null ? "" : plate, "title", title, "time", now());
        records.add(r);
        return r;
    }

    private JSONObject addMessage(User u, String title, String content, long time, int status) {
        JSONObject m = obj("id", nextId++, "uid", u.id, "status", status, "name", title, "title", title, "content", content, "time", time);
        messages.add(m);
        return m;
    }

    /** The user's rows of a table, newest first. */
    static List<JSONObject> mine(List<JSONObject> table, User u) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0; i--) if (table.get(i).getIntValue("uid") == u.id) l.add(table.get(i));
        Collections.sort(l, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = Long.compare(b.getLongValue(b.containsKey("time") ? "time" : "applyTime"), a.getLongValue(a.containsKey("time") ? "time" : "applyTime"));
                return c != 0 ? c : Integer.compare(b.getIntValue("id"), a.getIntValue("id"));
            }
        });
        return l;
    }

    /** One page (pageNumber from 1, pageSize) of a list; page 1 of an empty list is refused with the given message. */
    static Reply page(List<JSONObject> all, Map<String, String> p, String key, String none, Object... extra) {
        int n = num(p.get("pageNumber"), 1), size = num(p.get("pageSize"), 10);
        if (all.isEmpty() && n <= 1) return err(400, none);
        int from = Math.min(all.size(), Math.max(0, (n - 1) * size));
        JSONObject r = obj(extra);
        r.put("countNum", all.size());
        r.put(key, new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        return ok("获取成功", r);
    }

    static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
    }

    float rechargeTotal(User u) {
        float t = 0;
        for (JSONObject r : records) if (r.getIntValue("uid") == u.id && r.getFloatValue("number") > 0) t += r.getFloatValue("number");
        return t;
    }

    int level(User u) {
        JSONArray lv = prices.getJSONArray("levels");
        int l = 0;
        for (int i = 0; i < lv.size(); i++) if (rechargeTotal(u) >= lv.getJSONArray(i).getFloatValue(1)) l = i;
        return l;
    }

    String levelName(int level) { return prices.getJSONArray("levels").getJSONArray(level).getString(0); }

    String levelName(User u) { return levelName(level(u)); }

    int topLevel() { return prices.getJSONArray("levels").size() - 1; }

    /** Price of item i (index into KINDS) at a member level; loan and insurance are free (not open). */
    float price(int i, int level) {
        JSONArray a = prices.getJSONObject("prices").getJSONArray(KINDS[i]);
        return a == null ? 0 : a.getFloatValue(level);
    }

    static int kindIndex(String kind) {
        for (int i = 0; i < KINDS.length; i++) if (KINDS[i].equals(kind)) return i;
        return -1;
    }

    JSONObject selection(User u) {
        JSONObject o = obj();
        for (int i = 0; i < KEYS.length; i++) o.put(KEYS[i], u.sel[i]);
        return o;
    }

    Report report(User u, String plate, String kind) {
        for (Report r : reports) if (r.uid == u.id && r.plate.equals(plate) && r.kind.equals(kind)) return r;
        return null;
    }

    Report putReport(User u, String plate, String kind, String model) {
        Report r = report(u, plate, kind);
        if (r == null) { r = new Report(); r.uid = u.id; r.plate = plate; r.kind = kind; reports.add(r); }
        r.model = model; r.time = now(); r.pending = false; r.none = null;
        return r;
    }

    static String fmt(float f) { return f == (long) f ? String.valueOf((long) f) : String.valueOf(f); }

    // ---------------------------------------------------------------- Public/*

    synchronized Reply sendCode(Map<String, String> p) {
        String phone = p.get("phone"), type = String.valueOf(p.get("type"));
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return err(400, "手机号格式不正确");
        boolean known = byPhone(phone) != null;
        if (!known && (type.equals("1") || type.equals("3"))) return err(400, "该手机号未注册");
        if (known && (type.equals("2") || type.equals("4"))) return err(400, "该手机号已注册");
        if (!type.matches("[1-4]")) return err(400, "验证码类型错误");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone, code);
        // The code is printed to standard output and is not sent by SMS. Tests read it back
        // through lastCode.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", "");
    }

    private Reply checkCode(String phone, String code) {
        if (empty(code)) return err(400, "验证码不能为空");
        if (!code.trim().equals(codes.get(phone))) return err(400, "验证码错误");
        return null;
    }

    /** Public/login (register false) and Public/register (register true). */
    synchronized Reply login(Map<String, String> p, boolean register) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return err(400, "手机号格式不正确");
        if (register && byPhone(phone) != null) return err(400, "该手机号已注册，请直接登录");
        if (!register && byPhone(phone) == null) return err(400, "该手机号未注册");
        Reply bad = checkCode(phone, p.get("code"));
        if (bad != null) return bad;
        if (register) newUser(phone);
        return ok(register ? "注册成功" : "登录成功", obj("User_Token", login(phone), "setvalue", selection(byPhone(phone))));
    }

    synchronized Reply version(String host) {
        JSONObject d = obj("mVersion_code", version.get("mVersion_code"), "mVersion_name", version.get("mVersion_name"),
                "mVersion_desc", version.get("mVersion_desc"), "mVersion_path", "http://" + host + "/files/" + version.getString("file"));
        return ok("获取成功", obj("data", d));
    }

    synchronized Reply places() { return ok("获取成功", obj("data", places)); }

    synchronized Reply ranks() {
        JSONArray a = new JSONArray();
        for (int i = 0; i <= topLevel(); i++) a.add(obj("rank", levelName(i), "money", prices.getJSONArray("levels").getJSONArray(i).get(1)));
        return ok("获取成功", a);
    }

    // ---------------------------------------------------------------- Personal/*

    synchronized Reply userInfo(User u) {
        int unread = 0;
        for (JSONObject m : mine(messages, u)) if (m.getIntValue("status") == 0) unread++;
        return ok("获取成功", obj("userinfo", obj("account", u.money, "message", unread, "phone", u.phone, "rank", levelName(u))));
    }

    synchronized Reply yzPhone(User u, Map<String, String> p) {
        if (!u.phone.equals(p.get("phone"))) return err(400, "请输入当前绑定的手机号");
        Reply bad = checkCode(u.phone, p.get("code"));
        return bad != null ? bad : ok("验证成功", "");
    }

    synchronized Reply modifyPhone(User u, Map<String, String> p) {
        String phone = p.get("NewPhone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return err(400, "手机号格式不正确");
        if (byPhone(phone) != null) return err(400, "绑定失败，此手机号已被使用");
        Reply bad = checkCode(phone, p.get("code"));
        if (bad != null) return bad;
        u.phone = phone;
        return ok("绑定成功", obj("User_Token", u.token, "setvalue", selection(u)));
    }

    synchronized Reply account(User u, Map<String, String> p) {
        String type = p.get("type") == null ? "" : p.get("type");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : mine(records, u)) {
            boolean in = r.getFloatValue("number") > 0;
            if (type.equals("") || (type.equals("2") == in))
                l.add(obj("id", r.get("id"), "number", r.get("number"), "plateNumber", r.get("plateNumber"), "title", r.get("title"), "time", r.get("time")));
        }
        return page(l, p, "records", "暂无记录");
    }

    synchronized Reply messages(User u, Map<String, String> p) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject m : mine(messages, u))
            l.add(obj("id", m.get("id"), "status", m.get("status"), "name", m.get("name"), "title", m.get("title"), "content", m.get("content"), "time", m.get("time")));
        // a page past the last one answers success with an empty result
        if (!l.isEmpty() && (num(p.get("pageNumber"), 1) - 1) * num(p.get("pageSize"), 10) >= l.size()) return ok("获取成功", "");
        return page(l, p, "messages", "暂无消息");
    }

    synchronized Reply messageDetails(Map<String, String> p) {
        JSONObject m = byId(messages, p.get("id"));
        if (m == null) return err(400, "消息不存在");
        m.put("status", 1);
        return ok("获取成功", obj("details", obj("name", m.get("name"), "content", m.get("content"), "time", m.get("time"))));
    }

    synchronized Reply delMessage(Map<String, String> p) {
        JSONObject m = byId(messages, p.get("id"));
        if (m == null) return err(400, "消息不存在");
        messages.remove(m);
        return ok("删除成功", "");
    }

    private static JSONObject byId(List<JSONObject> l, String id) {
        for (JSONObject o : l) if (String.valueOf(o.get("id")).equals(id)) return o;
        return null;
    }

    synchronized Reply suggest(User u, Map<String, String> p) {
        if (empty(p.get("content"))) return err(400, "反馈内容不能为空");
        feedback.add(obj("uid", u.id, "content", p.get("content"), "time", now()));
        return ok("感谢您的建议或意见！", "");
    }

    // ---------------------------------------------------------------- money

    /** Wxpay/get_wxpay_prepay (alipay false) and Alipay/get_alipay_order (alipay true): record an unpaid order. */
    synchronized Reply order(User u, Map<String, String> p, boolean alipay) {
        float fee;
        try { fee = Float.parseFloat(p.get("total_fee").trim()); } catch (RuntimeException e) { fee = 0; }
        if (fee <= 0) return err(400, "充值金额必须大于0");
        String no = "CD" + now() + (nextId++), total = p.get("total_fee").trim();
        String key = String.valueOf(p.get("payKey"));
        orders.add(obj("out_trade_no", no, "uid", u.id, "total_fee", total, "payKey", key, "channel", alipay ? "alipay" : "wxpay", "time", now(), "paid", false));
        String subject = key.matches("[1-3]") ? levelName(num(key, 0)) + "充值" : "余额充值";
        JSONObject prepay;
        if (alipay) {
            // The partner, seller and notify values are fixed, not the merchant values of a real
            // Alipay account.
            prepay = obj("partner", "2088000000000001", "seller_id", "pay@cardata.example", "out_trade_no", no, "subject", subject,
                    "body", subject + total + "元", "total_fee", total, "notify_url", origin + "/api.php/Alipay/notify");
        } else {
            // The partner id is fixed, and the prepay id is only the trade number with a "wx"
            // prefix, not an id issued by WeChat Pay.
            prepay = obj("noncestr", Long.toHexString(rnd.nextLong() & Long.MAX_VALUE), "partnerid", "1900000001",
                    "prepayid", "wx" + no, "timestamp", String.valueOf(now()));
        }
        // The sign joins the hex String.hashCode of the prepay JSON and of the trade number. It is
        // not a signature computed from the parameters with a merchant key, as WeChat Pay and
        // Alipay require.
        prepay.put("sign", Integer.toHexString(prepay.toJSONString().hashCode()) + Integer.toHexString(no.hashCode()));
        return ok("下单成功", obj("prepay", prepay));
    }

    synchronized Reply receiptList(User u, Map<String, String> p) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : mine(records, u))
            if (r.getFloatValue("number") > 0 && !r.containsKey("invoice"))
                l.add(obj("id", String.valueOf(r.get("id")), "number", r.get("number"), "time", r.get("time"), "title", r.get("title")));
        return page(l, p, "record", "暂无记录", "configValue", prices.getIntValue("invoiceMin"));
    }

    synchronized Reply addReceipt(User u, Map<String, String> p) {
        for (String k : new String[]{"CompanyHeader", "addressee", "phone", "location", "address"})
            if (empty(p.get(k))) return err(400, "请填写完整的开票信息");
        if (p.get("location").split(",").length < 3) return err(400, "请选择所在地");
        List<JSONObject> picked = new ArrayList<>();
        float sum = 0;
        for (String id : String.valueOf(p.get("accountId")).split(",")) {
            if (id.trim().isEmpty()) continue;
            JSONObject r = byId(records, id.trim());
            if (r == null || r.getIntValue("uid") != u.id || r.getFloatValue("number") <= 0 || r.containsKey("invoice"))
                return err(400, "所选充值记录无效或已开票");
            picked.add(r);
            sum += r.getFloatValue("number");
        }
        if (picked.isEmpty()) return err(400, "请您至少勾选一项");
        if (sum < prices.getIntValue("invoiceMin")) return err(400, "抱歉，满" + prices.getIntValue("invoiceMin") + "元才可申领发票");
        int id = nextId++;
        for (JSONObject r : picked) r.put("invoice", id);
        invoices.add(obj("id", id, "uid", u.id, "applyTime", now(), "content", empty(p.get("content")) ? "信息费" : p.get("content"),
                "companyHeader", p.get("CompanyHeader"), "addressee", p.get("addressee"), "phone", p.get("phone"),
                "location", p.get("location"), "address", p.get("address"), "send", 0, "number", sum));
        return ok("开票成功", "");
    }

    synchronized Reply receiptRecord(User u, Map<String, String> p) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject i : mine(invoices, u)) l.add(obj("id", i.get("id"), "number", i.get("number"), "send", i.get("send"), "applyTime", i.get("applyTime")));
        // a page with no invoice on it (none at all, or past the end) has an empty record string
        if (l.size() <= (num(p.get("pageNumber"), 1) - 1) * num(p.get("pageSize"), 10)) return ok("获取成功", obj("countNum", l.size(), "record", ""));
        return page(l, p, "record", "暂无开票记录");
    }

    synchronized Reply receiptDetails(User u, Map<String, String> p) {
        JSONObject i = byId(invoices, p.get("id"));
        if (i == null || i.getIntValue("uid") != u.id) return err(400, "发票不存在");
        JSONObject d = new JSONObject(true);
        d.putAll(i);
        d.remove("uid");
        return ok("获取成功", obj("record", d));
    }

    // ---------------------------------------------------------------- one-key settings

    synchronized Reply setting(User u) {
        int lv = level(u), top = topLevel();
        JSONObject money = obj(), rank = selection(u), zs = obj();
        float sum = 0, zsum = 0;
        for (int i = 0; i < KEYS.length; i++) {
            money.put(KEYS[i], price(i, lv));
            zs.put(KEYS[i], price(i, top));
            if (u.sel[i] == 1) { sum += price(i, lv); zsum += price(i, top); }
        }
        Object next = lv == top ? "" : obj("unum", zsum, "urank", levelName(top));
        return ok("获取成功", obj("money", money, "rank", rank, "zsmoney", zs, "userSum", obj("unum", sum, "urank", levelName(lv)), "nextSum", next));
    }

    synchronized Reply modifySetting(User u, Map<String, String> p) {
        String[] a = String.valueOf(p.get("resId")).split(",");
        if (a.length != KEYS.length) return err(400, "设置格式错误");
        int[] sel = new int[KEYS.length];
        int chosen = 0;
        for (int i = 0; i < a.length; i++) {
            if (!a[i].trim().matches("[01]")) return err(400, "设置格式错误");
            sel[i] = Integer.parseInt(a[i].trim());
            if (i < 7) chosen += sel[i];
        }
        if (chosen == 0) return err(400, "请至少选择一项查询");
        u.sel = sel;
        return ok("设置成功", obj("status", selection(u)));
    }

    // ---------------------------------------------------------------- Report/*

    synchronized Reply reportList(User u, Map<String, String> p) {
        String filter = empty(p.get("plateNumber")) ? null : p.get("plateNumber").trim().toUpperCase();
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (Report r : reports) {
            if (r.uid != u.id || (filter != null && !r.plate.contains(filter))) continue;
            JSONObject row = rows.get(r.plate);
            if (row == null) {
                JSONObject v = vehicles.get(r.plate);
                rows.put(r.plate, row = obj("plateNumber", r.plate, "carTitle", v.getString("title"), "image", v.getString("image"), "time", r.time, "status", 0, "uid", u.id));
            }
            row.put("status", row.getIntValue("status") + 1);
            row.put("time", Math.max(r.time, row.getLongValue("time")));
        }
        List<JSONObject> l = mine(new ArrayList<>(rows.values()), u);
        for (JSONObject row : l) row.remove("uid");
        return page(l, p, "report", filter == null ? "暂无报告" : "未找到该车牌的报告");
    }

    synchronized Reply delReport(User u, Map<String, String> p) {
        String plate = String.valueOf(p.get("plateNumber")).trim().toUpperCase();
        int before = reports.size();
        for (Report r : new ArrayList<>(reports)) if (r.uid == u.id && r.plate.equals(plate)) reports.remove(r);
        return before == reports.size() ? err(400, "报告不存在") : ok("删除成功", "");
    }

    synchronized Reply plateNumberReport(User u, Map<String, String> p) {
        String plate = String.valueOf(p.get("plateNumber")).trim().toUpperCase();
        JSONArray rows = new JSONArray();
        int lv = level(u);
        for (int i = 0; i < KINDS.length; i++)
            rows.add(obj("name", KINDS[i], "reportMoney", price(i, lv), "reportStatus", i < 7 && report(u, plate, KINDS[i]) != null ? 1 : 2));
        return ok("获取成功", obj("reportStatus", rows));
    }

    synchronized Reply reportDetails(User u, Map<String, String> p) {
        int t = num(p.get("type"), 0);
        if (t < 1 || t > 7) return err(400, "报告类型错误");
        Report r = report(u, String.valueOf(p.get("plateNumber")).trim().toUpperCase(), KINDS[t - 1]);
        if (r == null) return err(304, "暂无该报告");
        if (r.pending) return new Reply(204, "报告生成中，请稍后查看", "");
        if (r.none != null) return err(306, r.none);
        return ok("获取成功", r.result);
    }
}
