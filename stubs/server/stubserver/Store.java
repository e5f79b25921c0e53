/*
 * Part of the dispatch backend stand-in (see StubServer): the in-memory store, seeded from a small
 * data file (drivers with phone, password, name and car; fixed lists such as banks and notices).
 * Orders, SMS codes, tokens and records added by the app live here while the stand-in runs.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final JSONObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    public final List<JSONObject> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public Store(String dataFile) throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    /** A list from the data file (or one the app added to), never null. */
    public synchronized JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    public synchronized JSONObject object(String name) {
        JSONObject o = data.getJSONObject(name);
        return o != null ? o : new JSONObject();
    }

    public synchronized JSONObject driverByPhone(String phone) {
        for (Object o : list("drivers")) {
            if (((JSONObject) o).getString("mobile").equals(phone)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    public synchronized JSONObject driverByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized JSONObject driverByUuid(String uuid) {
        for (Object o : list("drivers")) {
            if (((JSONObject) o).getString("uuid").equals(uuid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Makes a 4-digit code (the app's code field takes four) for the phone and prints it, as the stand-in sends no SMS. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return code;
    }

    public synchronized boolean checkCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** A new session token for the driver. */
    public synchronized String signIn(JSONObject driver) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().remove(driver);
        tokens.put(token, driver);
        driver.put("token", token);
        return token;
    }

    public synchronized void signOut(JSONObject driver) {
        tokens.values().remove(driver);
        driver.remove("token");
    }

    public synchronized JSONObject order(String uuid) {
        for (JSONObject o : orders) {
            if (o.getString("uuid").equals(uuid)) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> ordersOf(String driverUuid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            if (driverUuid.equals(o.getString("driverUuid"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A record of a list by its id field, or null. */
    public synchronized JSONObject find(String list, String idKey, String id) {
        for (Object o : list(list)) {
            if (id != null && id.equals(((JSONObject) o).getString(idKey))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The fare of a trip of this many km by the data file's rule: start price covers startKm, then perKm. */
    public synchronized double fare(double km) {
        JSONObject rule = object("fareRule");
        double fare = rule.getDoubleValue("startPrice") + Math.max(0, km - rule.getDoubleValue("startKm")) * rule.getDoubleValue("perKm");
        return Math.round(fare * 100) / 100.0;
    }

    /** The driver's part of a fare (fareRule.driverShare, 1 when absent). */
    public synchronized double driverShare(double fare) {
        Double share = object("fareRule").getDouble("driverShare");
        return Math.round(fare * (share == null ? 1 : share) * 100) / 100.0;
    }

    /**
     * A passenger's new order offered to the driver (mainStatus 10, subStatus 10100). p holds the
     * optional origin/destination names and coordinates, type (realtime/appointment), departTime,
     * passMob and remark; missing places come from the data file's "places". Optional fields the
     * app branches on: isPumping (1 online pay sheet, 2/3 cash), fareType (2 fare entered by hand),
     * typeSelf, isVrPhoneNum (1: passMob is a virtual number, actualPassMob the passenger's own)
     * and freeWaitTime (ms of free waiting before late billing).
     */
    public synchronized JSONObject createOrder(JSONObject driver, Map<String, String> p) {
        JSONObject places = object("places");
        JSONObject from = places.getJSONObject("origin") != null ? places.getJSONObject("origin") : new JSONObject();
        JSONObject to = places.getJSONObject("dest") != null ? places.getJSONObject("dest") : new JSONObject();
        boolean appointment = "appointment".equals(p.get("type")) || "2".equals(p.get("type")) || "2".equals(p.get("typeTime"));
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject(true);
        o.put("uuid", newUuid());
        o.put("busiUuid", "b0001");
        o.put("label", "专车");
        o.put("typeTrip", 1);
        o.put("typeTime", appointment ? 2 : 1);
        o.put("typeSelf", Integer.valueOf(or(p.get("typeSelf"), "1")));
        o.put("platformType", 0);
        o.put("mainStatus", 10);
        o.put("subStatus", 10100);
        o.put("departTime", p.get("departTime") != null ? Long.parseLong(p.get("departTime")) : appointment ? now + 3600000L : now);
        o.put("originAddress", or(p.get("originAddress"), p.get("origin"), from.getString("address")));
        o.put("originAddressDetail", or(p.get("originAddressDetail"), p.get("originAddress"), p.get("origin"), from.getString("detail")));
        o.put("originLat", num(or(p.get("originLat"), from.getString("lat"))));
        o.put("originLng", num(or(p.get("originLng"), from.getString("lng"))));
        o.put("destAddress", or(p.get("destAddress"), p.get("destination"), to.getString("address")));
        o.put("destAddressDetail", or(p.get("destAddressDetail"), p.get("destAddress"), p.get("destination"), to.getString("detail")));
        o.put("destLat", num(or(p.get("destLat"), to.getString("lat"))));
        o.put("destLng", num(or(p.get("destLng"), to.getString("lng"))));
        String passMob = or(p.get("passMob"), "13900000000");
        o.put("passMob", passMob);
        String actualPassMob = or(p.get("actualPassMob"), passMob);
        o.put("actualPassMob", actualPassMob);
        o.put("isVrPhoneNum", Integer.valueOf(or(p.get("isVrPhoneNum"), "0")));
        JSONObject passenger = new JSONObject(true);
        passenger.put("uuid", "p" + actualPassMob);
        passenger.put("nickname", "乘客" + actualPassMob.substring(actualPassMob.length() - 4));
        passenger.put("mobile", actualPassMob);
        passenger.put("sex", 1);
        o.put("passenger", passenger);
        o.put("remark", p.get("remark"));
        o.put("tip", 0.0);
        o.put("fareType", Integer.valueOf(or(p.get("fareType"), "1")));
        o.put("isPumping", Integer.valueOf(or(p.get("isPumping"), "0")));
        o.put("freeWaitTime", Long.valueOf(or(p.get("freeWaitTime"), "300000")));
        o.put("isLateBilling", 0);
        o.put("canPickUp", 1);
        o.put("canHurryPay", 0);
        o.put("createTime", now);
        o.put("offeredTo", driver.getString("uuid"));
        o.put("refusedBy", new JSONArray());
        orders.add(o);
        return o;
    }

    /**
     * Prices the order for this many km: totalFare, drvTotalFare and the cost items, extras
     * included. A fare the driver entered by hand (handFare) stands for the metered one.
     */
    public synchronized void price(JSONObject order, double km) {
        JSONObject rule = object("fareRule");
        Double handFare = order.getDouble("handFare");
        double base = handFare != null ? handFare : fare(km);
        double extras = 0;
        JSONArray items = new JSONArray();
        if (handFare != null) {
            items.add(costItem("车费", handFare, 1));
        } else {
            items.add(costItem("起步价", rule.getDoubleValue("startPrice"), 1));
            items.add(costItem("里程费（" + km + "公里）", base - rule.getDoubleValue("startPrice"), 2));
        }
        String[][] extraKeys = {{"highwayFare", "高速费"}, {"bridgeFare", "路桥费"}, {"parkingFare", "停车费"}, {"otherFare", "其他费用"}};
        for (String[] extra : extraKeys) {
            double v = order.getDoubleValue(extra[0]);
            if (v > 0) {
                extras += v;
                items.add(costItem(extra[1], v, items.size() + 1));
            }
        }
        order.put("mileage", km);
        order.put("totalFare", Math.round((base + extras) * 100) / 100.0);
        order.put("drvTotalFare", Math.round((driverShare(base) + extras) * 100) / 100.0);
        order.put("orderCostItemBean", items);
    }

    private static JSONObject costItem(String item, double cost, int sort) {
        JSONObject o = new JSONObject(true);
        o.put("item", item);
        o.put("cost", String.format("%.2f", cost));
        o.put("sort", sort);
        return o;
    }

    static String or(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static Double num(String v) {
        return v == null ? null : Double.valueOf(v);
    }

    public static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Page nowPage (1-based; 0 counts as 1) of a list, ten a page. */
    public static <T> List<T> page(List<T> all, int nowPage) {
        int from = Math.max(0, (Math.max(nowPage, 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }
}
