package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.empty;
import static stubserver.Store.err;
import static stubserver.Store.fmt;
import static stubserver.Store.now;
import static stubserver.Store.obj;
import static stubserver.Store.ok;

/**
 * Stands in for the server's vehicle data source and query logic: the Seek/* queries (charging, stored reports,
 * model choice, extra fee, not-ready and no-record answers), the valuation, Seek/resCar and Fastseek/getcarformdata.
 * Vehicle data comes from resources/stubserver/vehicles.json ("{host}" there becomes the server's own origin).
 * Called by Store / ApiServer with the Store lock held.
 */
class Vehicles {
    private static final String[][] CONDITIONS = {{"车况优秀", "excellent"}, {"车况良好", "good"}, {"车况一般", "normal"}};
    private static final double[] CONDITION_RATE = {1, 0.95, 0.9};
    /** From dealer buy up to dealer sell; each condition's ladder rises in this order. */
    private static final String[] LADDER = {"dealer_low_buy_price", "dealer_buy_price", "individual_low_sold_price",
            "individual_price", "dealer_low_sold_price", "dealer_price", "dealer_high_sold_price"};
    private static final double[] LADDER_RATE = {0.90, 0.93, 0.96, 0.98, 0.99, 1.01, 1.06};

    private final Store s;
    private final Map<String, JSONObject> byPlate = new LinkedHashMap<>();

    Vehicles(Store s) { this.s = s; }

    void load(JSONArray seed) {
        byPlate.clear();
        for (Object o : (JSONArray) JSON.parse(seed.toJSONString().replace("{host}", s.origin), Feature.OrderedField))
            byPlate.put(((JSONObject) o).getString("plate"), (JSONObject) o);
    }

    /** The vehicle of a plate as the app sends it (raw or upper-cased), or null. */
    JSONObject get(String plate) { return plate == null ? null : byPlate.get(plate.trim().toUpperCase()); }

    List<JSONObject> models(JSONObject v) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : v.getJSONArray("models")) l.add((JSONObject) o);
        return l;
    }

    private JSONObject model(JSONObject v, String id) {
        for (JSONObject m : models(v)) if (m.getString("id").equals(id)) return m;
        return models(v).get(0);
    }

    /** The model the request settles, or null while a vehicle with several models still needs the choice (202). */
    private JSONObject chosen(JSONObject v, String kind, Map<String, String> p) {
        List<JSONObject> ms = models(v);
        if (ms.size() == 1 || !(kind.equals("form") || kind.equals("compute") || kind.equals("maintain"))) return ms.get(0);
        for (JSONObject m : ms) {
            boolean hit = kind.equals("maintain")
                    ? m.getString("brand_id").equals(p.get("brand_id")) || m.getString("brand").equals(p.get("brand_name"))
                    : m.getString("id").equals(p.get("modelId"));
            if (hit) return m;
        }
        return null;
    }

    private static boolean none(JSONObject v, String kind) {
        if (kind.equals("maintain")) return v.get("maintain") == null;
        JSONArray a = kind.equals("peccancy") ? v.getJSONArray("peccancy") : kind.equals("accident") ? v.getJSONArray("accidents") : null;
        return a != null && a.isEmpty();
    }

    /** Seek/resCarForm|Info|Peccancy|Pledge|Accident|Compute|Maintain for the given kind. */
    Store.Reply query(Store.User u, String kind, Map<String, String> p) {
        String plate = String.valueOf(p.get("plateNumber")).trim().toUpperCase();
        JSONObject v = byPlate.get(plate);
        // a plain vehicle (no "info") holds the data of one query only
        if (v == null || !v.containsKey("info") && !v.containsKey(kind)) return err(304, "查询失败，未找到该车辆的信息");
        // data of that kind held as "": its source answered nothing (209, no result), charged nothing
        if ("".equals(v.get(kind))) return new Store.Reply(209, "查询结果可能不完整", "");
        if (none(v, kind)) {
            // no records: kept as the user's report of that plate and kind, charged nothing
            Store.Report r = s.putReport(u, plate, kind, models(v).get(0).getString("id"));
            r.none = "川" + plate + "暂无" + (kind.equals("peccancy") ? "违章" : kind.equals("accident") ? "重大事故" : "保养维修") + "记录";
            return err(306, r.none);
        }
        int k = Store.kindIndex(kind);
        JSONObject m = chosen(v, kind, p);
        Store.Report old = s.report(u, plate, kind);
        String reg = p.get("regTime"), mile = p.get("mile"), zone = p.get("zone");
        boolean renew = "1".equals(p.get("update")) || "1".equals(p.get("confirmTrue"))
                || (old != null && m != null && models(v).size() > 1 && !m.getString("id").equals(old.model));
        if (old != null && !renew) {
            if (old.pending) return new Store.Reply(204, "报告生成中，请稍后查看", "");
            if (kind.equals("compute") && !(empty(reg) && empty(mile) && empty(zone))) {
                // 已有估值报告时改了上牌时间、里程或城市：按新条件重估，不另收费
                old.time = now();
                old.result = build(kind, v, model(v, old.model), reg, mile, zone, old.time);
                return ok("估值已更新", old.result);
            }
            return new Store.Reply(201, "已存在旧报告", old.result);
        }
        if (m == null) {
            JSONArray other = new JSONArray();
            for (JSONObject x : models(v))
                other.add(obj("model_id", x.get("id"), "model_name", x.get("name"), "brand_id", x.get("brand_id"), "brand_name", x.get("brand")));
            return new Store.Reply(202, "请选择车型", obj("other_data", other));
        }
        float fee = kind.equals("maintain") ? v.getFloatValue("fee") : 0;
        if (fee > 0 && !"1".equals(p.get("confirmTrue")))
            return new Store.Reply(205, "该车型查询保养维修需额外收费", obj("title", m.getString("name"), "value", fmt(fee)));
        if (kind.equals("maintain") && !v.getBooleanValue("ready")) {
            Store.Report r = s.putReport(u, plate, kind, m.getString("id"));
            r.pending = true;
            r.result = "";
            return new Store.Reply(204, "报告生成中，请稍后查看", "");
        }
        float price = s.price(k, s.level(u)) + fee;
        if (u.money < price) return err(302, "余额不足，请充值");
        u.money -= price;
        s.record(u, -price, plate, Store.NAMES[k]);
        Store.Report r = s.putReport(u, plate, kind, m.getString("id"));
        r.result = build(kind, v, m, reg, mile, zone, r.time);
        return ok("查询成功", r.result);
    }

    /** The result object of a report of that kind, as the query answers it and Report/reportDetails repeats it. */
    Object build(String kind, JSONObject v, JSONObject m, String reg, String mile, String zone, long time) {
        String t = String.valueOf(time);
        JSONObject info = v.getJSONObject("info");
        switch (kind) {
            case "form":
                JSONArray groups = new JSONArray();
                groups.add(group("基本参数", obj("厂商", m.get("brand"), "车型名称", m.get("name"), "级别", m.get("level"),
                        "发动机", m.get("engine"), "变速箱", m.get("gearbox"), "厂商指导价(万元)", fmt(m.getFloatValue("price")))));
                groups.add(group("车身", obj("座位数(个)", info.get("seatNum"), "排量(mL)", info.get("displacement"), "整备质量(kg)", info.get("equipQuality"))));
                groups.add(group("安全装备", v.getJSONObject("equip")));
                return obj("report_from_record", obj("reportTime", t, "info", groups));
            case "info":
                JSONObject ci = obj("reportTime", t, "plateNumber", v.get("plate"), "updateTime", time);
                ci.putAll(info);
                return obj("report_carInfo", ci);
            case "peccancy":
                return obj("report_peccancy_record", v.getJSONArray("peccancy"));
            case "pledge":
                JSONObject pl = obj("reportTime", t);
                pl.putAll(v.getJSONObject("pledge"));
                return obj("report_pledge_record", pl);
            case "accident":
                return obj("report_peccancy_record", obj("sglist", v.getJSONArray("accidents")));
            case "compute":
                return valuation(v, m, reg, mile, zone);
            default:
                JSONObject mr = new JSONObject(true);
                mr.putAll(v.getJSONObject("maintain"));
                if (mr.get("image") instanceof JSONArray) {
                    JSONArray images = new JSONArray();
                    for (Object url : mr.getJSONArray("image")) images.add(obj("imagePath", url));
                    mr.put("image", images);
                }
                return obj("maintain_report", mr);
        }
    }

    private static JSONObject group(String name, JSONObject rows) {
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Object> e : rows.entrySet()) data.add(obj("title", e.getKey(), "value", String.valueOf(e.getValue())));
        return obj("name", name, "infodata", data);
    }

    /** Valuation from the model's price, registration month, mileage (万公里) and city, in three conditions. */
    private JSONObject valuation(JSONObject v, JSONObject m, String reg, String mile, String zone) {
        String regDate = reg != null && reg.trim().matches("\\d{4}-\\d{1,2}") ? reg.trim()
                : v.getJSONObject("info").getString("registerTime").substring(0, 7);
        float km;
        try { km = Float.parseFloat(mile.trim()); } catch (RuntimeException e) { km = v.getFloatValue("mile"); }
        if (km > 100) km /= 10000;   // 给的是公里数
        km = Math.round(km * 100) / 100f;
        JSONObject city = cities().get(0);
        for (JSONObject c : cities()) if (c.getString("name").equals(zone)) city = c;
        Calendar now = Calendar.getInstance();
        String[] ym = regDate.split("-");
        double years = Math.max(0, (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
                - Integer.parseInt(ym[0]) * 12 - Integer.parseInt(ym[1])) / 12.0);
        float price = m.getFloatValue("price");
        double base = price * Math.pow(0.85, years) * Math.min(1.1, Math.max(0.6, 1 - 0.02 * (km - 2 * years))) * city.getDoubleValue("factor");
        base = Math.max(base, price * 0.05);
        JSONArray eval = new JSONArray();
        for (int c = 0; c < CONDITIONS.length; c++) {
            JSONObject value = obj("condition", CONDITIONS[c][1]);
            for (int i = 0; i < LADDER.length; i++) value.put(LADDER[i], Math.round(base * CONDITION_RATE[c] * LADDER_RATE[i] * 100) / 100.0);
            eval.add(obj("name", CONDITIONS[c][0], "value", value));
        }
        if (v.containsKey("eval_price")) eval = v.getJSONArray("eval_price");   // a vehicle's own answer, as it stands
        return obj("report_compute_record", obj("price", price, "eval_price", eval), "mile", fmt(km), "regDate", regDate, "zone", city.get("name"));
    }

    /** The cities the valuation knows: those of the first province in places.json (the app's picker is 四川 only). */
    List<JSONObject> cities() {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : s.places.getJSONObject(0).getJSONArray("city")) l.add((JSONObject) o);
        return l;
    }

    Store.Reply computePlace() {
        JSONArray a = new JSONArray();
        for (JSONObject c : cities()) a.add(obj("city_name", c.get("name")));
        return ok("获取成功", a);
    }

    /** Seek/resCar: balance, the price of that query at the user's level, and at the top level (or "" when already there). */
    Store.Reply resCar(Store.User u, Map<String, String> p) {
        int t = Store.num(p.get("type"), 0);
        if (t < 1 || t > 7) return err(400, "查询类型错误");
        int lv = s.level(u), top = s.topLevel();
        Object orank = lv == top ? "" : obj("orank", s.levelName(top), "onum", fmt(s.price(t - 1, top)));
        return ok("获取成功", obj("account", u.money, "urank", obj("urank", s.levelName(lv), "unum", fmt(s.price(t - 1, lv))), "orank", orank));
    }

    /** Fastseek/getcarformdata: the vehicle's title/image and the nine items with the user's selection and prices. */
    Store.Reply carFormData(Store.User u, Map<String, String> p) {
        JSONObject v = get(p.get("plateNumber"));
        if (v == null) return err(304, "查询失败，请核对车牌号");
        int lv = s.level(u);
        float total = 0;
        JSONArray set = new JSONArray();
        for (int i = 0; i < Store.KINDS.length; i++) {
            set.add(obj("setvalue", u.sel[i], "setmoney", s.price(i, lv)));
            total += u.sel[i] * s.price(i, lv);
        }
        if (u.money < total) return err(302, "余额不足，请充值");
        return ok("获取成功", obj("cardata", obj("title", v.get("title"), "image", v.get("image"), "set", set)));
    }
}
