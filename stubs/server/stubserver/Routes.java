/*
 * Part of the dispatch backend stand-in (see StubServer): its endpoints, keyed by the path after
 * the API prefix (/api/driver/, /api/v1/driver/, /api/vc/driver/, /api/ or /). Each answer is
 * computed from the request and the store. Routes run one at a time under the store's lock.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Routes {

    /** Grab/accept of an order that is not (or no longer) this driver's offer: OrderPopupPresenter shows the message. */
    static final int ORDER_TAKEN = 1001;
    static final int ORDER_EXPIRED = 1002;

    static void register(StubServer s) {
        account(s);
        duty(s);
        lists(s);
        wallet(s);
        vehicle(s);
        orders(s);
        carpool(s);
        root(s);
    }

    // ---------------------------------------------------------------- shared helpers

    /** The records of a store list the caller may see: shared ones (no driverUuid) and the signed-in driver's. */
    static List<JSONObject> mine(Call c, String list) {
        JSONObject driver = c.driverOrNull();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.store.list(list)) {
            String owner = ((JSONObject) o).getString("driverUuid");
            if (owner == null || driver != null && owner.equals(driver.getString("uuid"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** A list endpoint: the caller's records of the store list, paged by nowPage when paged. */
    static void list(StubServer s, String path, String list, boolean paged) {
        s.route(path, c -> paged ? Store.page(mine(c, list), c.num("nowPage", 1)) : mine(c, list));
    }

    /**
     * An add endpoint: the request's fields become a new record (id under idKey, the driver,
     * createTime) at the head of the list. Returns the record, or "" when the app expects a String.
     */
    static void add(StubServer s, String path, String list, String idKey, boolean replyRecord) {
        s.route(path, c -> {
            JSONObject record = newRecord(c, idKey);
            c.store.list(list).add(0, record);
            return replyRecord ? record : "";
        });
    }

    static JSONObject newRecord(Call c, String idKey) {
        JSONObject record = c.fields();
        record.put(idKey, Store.newUuid());
        record.put("driverUuid", c.driver().getString("uuid"));
        record.put("createTime", System.currentTimeMillis());
        return record;
    }

    /** A read-one endpoint: the caller's record of the list whose idKey equals the request's param. */
    static void one(StubServer s, String path, String list, String param, String idKey) {
        s.route(path, c -> find(c, list, idKey, c.str(param)));
    }

    static JSONObject find(Call c, String list, String idKey, String id) {
        for (JSONObject o : mine(c, list)) {
            if (id != null && id.equals(o.getString(idKey))) {
                return o;
            }
        }
        throw new StubServer.Fail(20000, "记录不存在");
    }

    /** A fixed answer from the data file (or a constant). */
    static void fixed(StubServer s, String path, Object answer) {
        s.route(path, c -> answer instanceof String && ((String) answer).startsWith("@") ? c.store.object(((String) answer).substring(1)) : answer);
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Stores an uploaded file under the OSS-style store and returns its URL. */
    static String keep(Call c, String name, byte[] bytes) {
        String key = "upload/" + Store.newUuid() + "/" + name;
        c.server.storeFile(key, bytes);
        return c.base + "/oss/" + key;
    }

    /** The multipart files of the request, each stored, as field -> URL. */
    static JSONObject keepFiles(Call c) {
        JSONObject urls = new JSONObject(true);
        for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
            urls.put(f.getKey(), keep(c, f.getKey() + ".jpg", f.getValue()));
        }
        return urls;
    }

    /** A link of the data file: paths starting with / are pages of this stand-in. */
    static String link(Call c, String url) {
        return url != null && url.startsWith("/") ? c.base + url : url;
    }

    /** Epoch millis from digits or a "yyyy-MM-dd[ HH:mm[:ss]]" text (local time); null otherwise. */
    static Long millis(String text) {
        if (isEmpty(text)) {
            return null;
        }
        if (text.matches("\\d+")) {
            return Long.valueOf(text);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- account

    /** Sign-in, SMS codes, passwords and the driver's own record. */
    private static void account(StubServer s) {
        StubServer.Route sendCode = c -> {
            if (c.store.driverByPhone(c.str("mobile")) == null) {
                throw new StubServer.Fail(20000, "该手机号未注册");
            }
            c.store.sendCode(c.str("mobile"));
            return "";
        };
        s.route("common/idCode/send", sendCode);
        s.route("common/newIdentify", sendCode);
        s.route("common/idCode/check", c -> {
            checkCode(c);
            return "";
        });
        s.route("user/idcard/check", c -> {
            checkIdCard(c, known(c));
            return "";
        });
        // Both the SMS-code and the password sign-in come here. The password arrives RSA-encrypted
        // and the stand-in holds no private key, so any non-empty password of a known phone passes.
        s.route("common/idCode/check/login", c -> {
            JSONObject driver = known(c);
            String code = c.str("identifyCode");
            if (code != null) {
                checkCode(c);
            } else if (isEmpty(c.str("password"))) {
                throw new StubServer.Fail(20000, "密码错误");
            }
            if (driver.containsKey("banned")) {
                throw new StubServer.Fail(20001, driver.getString("banned"));
            }
            c.store.signIn(driver);
            return publicDriver(driver);
        });
        // Activation / forgotten password: code and ID card must match; the first login is then done.
        s.route("user/pwd/reset", c -> {
            JSONObject driver = known(c);
            checkCode(c);
            checkIdCard(c, driver);
            driver.put("isFirst", 0);
            return "";
        });
        s.route("token/user/pwd/check", c -> {
            c.driver();
            if (isEmpty(c.str("password"))) {
                throw new StubServer.Fail(20000, "密码错误");
            }
            return "";
        });
        s.route("token/user/pwd/upd", c -> {
            c.driver();
            if (isEmpty(c.str("oldPsw")) || isEmpty(c.str("newPsw"))) {
                throw new StubServer.Fail(20000, "密码不能为空");
            }
            return "";
        });
        s.route("token/user/info/detail", c -> publicDriver(c.driver()));
        s.route("token/logout", c -> {
            JSONObject driver = c.driver();
            driver.put("onDuty", false);
            c.store.signOut(driver);
            return "";
        });
        // The avatar, and the face photo of the face check (FaceCheckActivity's upload mode).
        s.route("token/user/info/setAvatar", c -> {
            JSONObject driver = c.driver();
            for (byte[] photo : c.files.values()) {
                driver.put("face", keep(c, "face.jpg", photo));
                driver.put("avatar", driver.getString("face"));
                driver.put("faceUploaded", true);
            }
            return driver.getString("face") == null ? "" : driver.getString("face");
        });
        s.route("token/user/info/setting", c -> {
            c.driver().put("setting", c.fields());
            return "";
        });
        s.route("token/user/selectCar", c -> {
            JSONObject driver = c.driver();
            JSONObject car = c.store.find("vehicles", "vehicleNo", c.str("vehicleNo"));
            if (car == null) {
                throw new StubServer.Fail(20000, "车辆不存在");
            }
            driver.put("vehicleUuid", car.getString("uuid"));
            driver.put("vehicleNo", car.getString("vehicleNo"));
            driver.put("plateNum", car.getString("vehicleNo"));
            driver.put("brandName", car.getString("vehicleBrand"));
            driver.put("vehicleModel", car.getString("vehicleModel"));
            driver.put("carColor", car.getString("vehicleColor"));
            return "";
        });
    }

    static JSONObject known(Call c) {
        JSONObject driver = c.store.driverByPhone(c.str("mobile"));
        if (driver == null) {
            throw new StubServer.Fail(20000, "该手机号未注册");
        }
        return driver;
    }

    static void checkCode(Call c) {
        if (!c.store.checkCode(c.str("mobile"), c.str("identifyCode"))) {
            throw new StubServer.Fail(20000, "验证码错误");
        }
    }

    static void checkIdCard(Call c, JSONObject driver) {
        String idCard = driver.getString("idCard");
        if (idCard != null && !idCard.equalsIgnoreCase(c.str("idcard"))) {
            throw new StubServer.Fail(20000, "身份证号与手机号不匹配");
        }
    }

    /** The driver as the app sees it (DriverEntity): the record without its password and flags. */
    static JSONObject publicDriver(JSONObject driver) {
        JSONObject out = (JSONObject) driver.clone();
        for (String key : new String[]{"password", "banned", "needFace", "faceUploaded", "carInUse", "dutyError", "idCard", "setting", "remind", "info"}) {
            out.remove(key);
        }
        return out;
    }

    // ---------------------------------------------------------------- duty

    /** Going on and off duty, listening settings, the home page, the service fence. */
    private static void duty(StubServer s) {
        // On duty. Driver flags of the data file make it refuse the way the app handles
        // (DutyPresenter): carInUse -> 20002 unless force=1; needFace -> 20005 until a face photo
        // was uploaded, then 20004 until the request carries faceImage; dutyError {code, msg} ->
        // that code (20003, 20006, 30001, 60001).
        s.route("token/user/work/on", c -> {
            JSONObject driver = c.driver();
            boolean force = "1".equals(c.str("force"));
            if (driver.getString("carInUse") != null && !force) {
                throw new StubServer.Fail(20002, driver.getString("carInUse"));
            }
            if (driver.getBooleanValue("needFace") && isEmpty(c.str("faceImage"))) {
                if (!driver.getBooleanValue("faceUploaded")) {
                    throw new StubServer.Fail(20005, "请先上传人脸照片");
                }
                throw new StubServer.Fail(20004, "请进行人脸识别");
            }
            JSONObject error = driver.getJSONObject("dutyError");
            if (error != null) {
                throw new StubServer.Fail(error.getIntValue("code"), error.getString("msg"));
            }
            if (force) {
                driver.remove("carInUse");
            }
            if (!driver.getBooleanValue("onDuty")) {
                driver.put("onDuty", true);
                driver.put("onDutySince", System.currentTimeMillis());
            }
            return "1";
        });
        s.route("token/user/work/off", c -> {
            JSONObject driver = c.driver();
            if (driver.getBooleanValue("onDuty")) {
                driver.put("dutyMillis", driver.getLongValue("dutyMillis") + System.currentTimeMillis() - driver.getLongValue("onDutySince"));
            }
            driver.put("onDuty", false);
            return "0";
        });
        s.route("token/user/work/status", c -> c.driver().getBooleanValue("onDuty") ? "1" : "0");
        s.route("token/user/remind/setting", c -> {
            c.driver().put("remind", c.fields());
            return "";
        });
        s.route("token/user/listen/info", c -> {
            JSONObject driver = c.driver();
            JSONObject remind = driver.getJSONObject("remind");
            return obj("listenStatus", driver.getBooleanValue("onDuty") ? 1 : 0, "isOperation", 1, "msg", "",
                    "remindType", remind == null ? null : remind.get("remindType"), "results", new JSONArray());
        });
        s.route("token/user/support/Fence", c -> {
            JSONObject fence = (JSONObject) c.store.object("fence").clone();
            fence.put("adcode", c.str("adcode"));
            return fence;
        });
        s.route("token/order/homepage/detail", c -> {
            JSONObject driver = c.driver();
            List<JSONObject> today = todays(c, driver);
            double income = 0;
            int done = 0;
            for (JSONObject o : today) {
                if (o.getIntValue("mainStatus") == 40) {
                    done++;
                    income += o.getDoubleValue("drvTotalFare");
                }
            }
            return obj("countComplete", done, "countConfirm", today.size(), "income", round2(income),
                    "onWorkTime", dutyMillis(driver), "systemTime", System.currentTimeMillis(),
                    "orderDetailBean", current(c, driver), "driverDispatchLog", null);
        });
        // Ongoing-order reminder of the home page: 2 an order under way (or a realtime one taken),
        // 1 a booked order past its departure, 3 one departing within 30 minutes.
        s.route("token/order/home/status", c -> {
            JSONObject order = current(c, c.driver());
            if (order == null) {
                return obj("orderUuid", null, "status", 0, "typeTrip", null);
            }
            long left = order.getLongValue("departTime") - System.currentTimeMillis();
            int status = order.getIntValue("subStatus") > 20100 || order.getIntValue("typeTime") != 2 ? 2
                    : left < 0 ? 1 : left < 1800000L ? 3 : 0;
            return obj("orderUuid", order.getString("uuid"), "status", status, "typeTrip", order.get("typeTrip"));
        });
        s.route("token/user/work/workstats", c -> {
            JSONObject driver = c.driver();
            Long from = millis(c.str("startTime"));
            Long end = millis(c.str("endTime"));
            long to = end == null ? Long.MAX_VALUE : c.str("endTime").length() == 10 ? end + 86400000L : end;
            int confirm = 0, complete = 0, cancelled = 0;
            double income = 0, mileage = 0;
            for (JSONObject o : c.store.ordersOf(driver.getString("uuid"))) {
                long t = o.getLongValue("createTime");
                if (from != null && t < from || t >= to) {
                    continue;
                }
                confirm++;
                if (o.getIntValue("mainStatus") == 40) {
                    complete++;
                    income += o.getDoubleValue("drvTotalFare");
                    mileage += o.getDoubleValue("mileage");
                } else if (o.getIntValue("mainStatus") == 90) {
                    cancelled++;
                }
            }
            return obj("countConfirm", confirm, "countComplete", complete, "countCancelOrder", cancelled,
                    "averageScore", driver.getDoubleValue("score"), "successOrderRate", confirm == 0 ? 0.0 : round2(complete * 100.0 / confirm),
                    "totalIncome", round2(income), "income", round2(income), "onlineTime", dutyMillis(driver),
                    "serviceMileage", String.valueOf(round2(mileage)), "onlineMileage", String.valueOf(round2(mileage)), "complainCnt", 0);
        });
        s.route("token/recording", c -> "");
        s.route("token/alarm/deal", c -> {
            System.out.println("[stand-in] alarm from " + c.driver().getString("name") + " at " + c.str("alarmAddress"));
            return "";
        });
        // Test push: a system message (30401) over the push channel.
        s.route("token/push/test", c -> {
            String token = c.driver().getString("token");
            c.after.add(() -> c.server.push.push(token, 30401, obj("title", "测试推送", "alert", "这是一条测试推送",
                    "data", obj("msg", "这是一条测试推送")).toJSONString()));
            return "";
        });
    }

    /** Milliseconds on duty so far (earlier stretches plus the current one). */
    static long dutyMillis(JSONObject driver) {
        long ms = driver.getLongValue("dutyMillis");
        return driver.getBooleanValue("onDuty") ? ms + System.currentTimeMillis() - driver.getLongValue("onDutySince") : ms;
    }

    /** The driver's orders created since midnight. */
    static List<JSONObject> todays(Call c, JSONObject driver) {
        long midnight = System.currentTimeMillis() / 86400000L * 86400000L;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : c.store.ordersOf(driver.getString("uuid"))) {
            if (o.getLongValue("createTime") >= midnight) {
                out.add(o);
            }
        }
        return out;
    }

    /** The driver's order under way (mainStatus 20, or 30 unpaid), newest first, or null. */
    static JSONObject current(Call c, JSONObject driver) {
        List<JSONObject> orders = c.store.ordersOf(driver.getString("uuid"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            int status = orders.get(i).getIntValue("mainStatus");
            if (status == 20 || status == 30) {
                return orders.get(i);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- lists and records

    /** Fixed lists of the data file, the driver's messages, comments, feedback, tasks and records. */
    private static void lists(StubServer s) {
        list(s, "common/tag/complain/list", "complainTags", true);
        list(s, "common/tag/cancel/list", "cancelReasons", true);
        list(s, "common/bank/list", "banks", false);
        list(s, "token/pay/payType/list", "payTypes", false);
        list(s, "token/common/annc/noticeList", "notices", false);
        list(s, "token/user/msg/list", "messages", true);
        list(s, "token/user/rate/list", "comments", true);
        list(s, "token/user/feedback/list", "feedbacks", true);
        list(s, "token/task/list", "tasks", false);
        list(s, "token/user/educate/list", "trainings", false);
        list(s, "token/user/insurance/list", "insurances", false);
        list(s, "pass/common/auth/city/list", "openCities", false);
        one(s, "token/task/detail", "tasks", "taskUuid", "uuid");
        add(s, "token/user/educate/add", "trainings", "uuid", true);
        add(s, "token/user/insurance/add", "insurances", "uuid", true);
        s.route("token/user/feedback/add", c -> {
            JSONObject record = newRecord(c, "uuid");
            record.put("userUuid", record.get("driverUuid"));
            record.put("status", 0);
            c.store.list("feedbacks").add(0, record);
            return "";
        });
        s.route("common/tag/problem/list", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : mine(c, "problems")) {
                JSONObject copy = (JSONObject) p.clone();
                copy.put("linkUrl", link(c, p.getString("linkUrl")));
                out.add(copy);
            }
            return out;
        });
        s.route("token/user/msg/all/del", c -> {
            c.store.list("messages").removeAll(mine(c, "messages"));
            return "";
        });
        // Unread system messages: the uuids of the driver's unread ones, comma separated.
        s.route("token/user/msg/unread/message", c -> {
            StringBuilder ids = new StringBuilder();
            for (JSONObject m : mine(c, "messages")) {
                if (!m.getBooleanValue("read")) {
                    ids.append(ids.length() == 0 ? "" : ",").append(m.getString("uuid"));
                }
            }
            return ids.toString();
        });
        s.route("token/user/rate/count", c -> {
            JSONObject driver = c.driver();
            double score = driver.getDoubleValue("score");
            JSONArray comments = new JSONArray();
            for (JSONObject m : mine(c, "comments")) {
                comments.add(obj("content", m.getString("content")));
            }
            int[] stars = {0, 0, 0, 0, mine(c, "comments").size()};
            JSONArray scoreList = new JSONArray();
            for (int star : stars) {
                scoreList.add(star);
            }
            return obj("allAvgScore", score, "recentAvgScore", score, "evaluateOrders", comments.size(),
                    "successOrderCnt", driver.getIntValue("orderCount"), "orderRateContentBeans", comments,
                    "tagBeans", c.store.list("rateTags"),
                    "driverScoreCntBean", obj("driverUuid", driver.getString("uuid"), "score1", stars[0], "score2", stars[1],
                            "score3", stars[2], "score4", stars[3], "score5", stars[4], "scoreList", scoreList, "max", stars[4]));
        });
        s.route("token/order/statistics/info", c -> {
            JSONObject driver = c.driver();
            int done = 0;
            for (JSONObject o : c.store.ordersOf(driver.getString("uuid"))) {
                done += o.getIntValue("mainStatus") == 40 ? 1 : 0;
            }
            return obj("workDays", String.valueOf(driver.getIntValue("entryDays")),
                    "finishOrders", String.valueOf(driver.getIntValue("orderCount") + done),
                    "orderScore", String.valueOf(driver.getDoubleValue("score")));
        });
        s.route("token/urgentContact/list", c -> obj("passUrgentList", c.store.list("urgentContacts")));
        fixed(s, "common/sysConfig", "@sysConfig");
        // The app's versionCode (versionNo) against the data file's "version": below its versionCode
        // an update is offered, forced (used false) below oldestCode; url is a path of this stand-in
        // (an APK PUT there is served back), size in KB.
        s.route("common/version/check", c -> {
            JSONObject v = c.store.object("version");
            int mine = c.num("versionNo", 0);
            return obj("update", mine < v.getIntValue("versionCode"), "used", mine >= v.getIntValue("oldestCode"),
                    "updTitle", v.getString("title"), "updContent", v.getString("content"),
                    "updUrl", link(c, v.getString("url")), "fileSize", v.getIntValue("size"));
        });
        fixed(s, "config/driver/logBtn", obj("uploadLogStatus", 0));
        // The app's Android settings (configurl.MyConfig): pages this stand-in serves under /h5/.
        s.route("config/android", c -> obj("userAgreement", c.base + "/h5/user_agreement.html",
                "userPrivacyPolicy", c.base + "/h5/privacy_policy.html", "priceRules", c.base + "/h5/price_rules.html",
                "solution", c.base + "/h5/solution.html", "interval", 10000));
        // Log uploads are kept in the OSS-style store and named on the console.
        StubServer.Route log = c -> {
            c.driver();
            System.out.println("[stand-in] log uploaded: " + keepFiles(c));
            return "";
        };
        s.route("token/log/path/upload", log);
        s.route("token/log/local/upload", log);
    }

    // ---------------------------------------------------------------- wallet

    /** Balance, bills and withdrawals; offline payments. */
    private static void wallet(StubServer s) {
        // The list's type is 0 all, 1 income (money > 0), 2 spending (money < 0).
        StubServer.Route bills = c -> {
            String type = c.str("type");
            List<JSONObject> items = new ArrayList<>();
            double total = 0;
            for (JSONObject b : mine(c, "bills")) {
                double money = b.getDoubleValue("money");
                if (isEmpty(type) || "0".equals(type) || "1".equals(type) && money > 0 || "2".equals(type) && money < 0) {
                    items.add(b);
                    total += b.getDoubleValue("money");
                }
            }
            return obj("totalMoney", String.format("%.2f", total), "totalCount", items.size(),
                    "driverAccountBeanList", Store.page(items, c.num("nowPage", 1)));
        };
        s.route("token/user/bill/list", bills);
        s.route("token/user/allBill/list", bills);
        s.route("token/user/cash/setting", c -> {
            double cash = c.driver().getDoubleValue("canCashAmount");
            return obj("strBalance", String.format("%.2f", cash), "withdrawClickable", cash > 0,
                    "remark", "每笔提现收取" + c.store.object("sysConfig").getString("cashFee") + "元手续费");
        });
        // Withdrawal: the amount leaves the withdrawable balance and becomes a pending record.
        s.route("token/user/cash/add", c -> {
            JSONObject driver = c.driver();
            double cash = c.dbl("cash", 0);
            if (cash <= 0 || cash > driver.getDoubleValue("canCashAmount")) {
                throw new StubServer.Fail(20000, "可提现余额不足");
            }
            JSONObject record = newRecord(c, "uuid");
            record.remove("password");
            record.put("cash", cash);
            record.put("status", 1);
            record.put("cashFee", c.store.object("sysConfig").getDoubleValue("cashFee"));
            record.put("serialNum", "TX" + record.getLongValue("createTime"));
            record.put("userUuid", driver.getString("uuid"));
            record.put("collectName", driver.getString("name"));
            c.store.list("withdrawals").add(0, record);
            driver.put("canCashAmount", round2(driver.getDoubleValue("canCashAmount") - cash));
            driver.put("balance", round2(driver.getDoubleValue("balance") - cash));
            bill(c, driver, -cash, "提现", 4);
            return "";
        });
        list(s, "token/user/cash/list", "withdrawals", true);
        one(s, "token/user/cash/detail", "withdrawals", "cashUuid", "uuid");
        s.route("common/withdrawRule/list", c -> c.store.list("withdrawRules"));
        // Offline (passenger paid in person) records: the driver's paid orders, paged by pageNum/pageSize.
        s.route("h5/order/offline/payRecord", c -> {
            JSONObject driver = c.store.driverByUuid(c.str("driverId"));
            if (driver == null) {
                driver = c.driver();
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : c.store.ordersOf(driver.getString("uuid"))) {
                if (o.getIntValue("mainStatus") == 40) {
                    out.add(obj("orderAmount", String.format("%.2f", o.getDoubleValue("totalFare")), "finishTime", o.get("payTime"),
                            "payChannel", o.getIntValue("payChannel"), "payStatus", 1));
                }
            }
            int size = Math.max(1, c.num("pageSize", 10));
            int from = Math.min(out.size(), (Math.max(1, c.num("pageNum", 1)) - 1) * size);
            return obj("aaData", out.subList(from, Math.min(out.size(), from + size)));
        });
    }

    /** A bill item of the driver (BillItemEntity; type 1 income, 2 payment, 3 top-up, 4 withdrawal, 5 commission). */
    static void bill(Call c, JSONObject driver, double money, String label, int type) {
        c.store.list("bills").add(0, obj("driverUuid", driver.getString("uuid"), "money", round2(money), "label", label,
                "remark", label, "type", type, "typeTime", 0, "createTime", System.currentTimeMillis()));
    }

    // ---------------------------------------------------------------- vehicle and driver files

    /** Vehicle and driver files, accident reports, cleaning records and maintenance. */
    private static void vehicle(StubServer s) {
        s.route("token/user/vehicle/getInfo", c -> {
            String uuid = isEmpty(c.str("vehUuid")) ? c.driver().getString("vehicleUuid") : c.str("vehUuid");
            JSONObject car = c.store.find("vehicles", "uuid", uuid);
            if (car == null) {
                throw new StubServer.Fail(20000, "车辆不存在");
            }
            return car;
        });
        // Vehicle file: form fields and photos (stored, their URLs under the part names) merge into the record.
        s.route("token/user/vehicle/infoAdd", c -> {
            JSONObject car = c.store.find("vehicles", "uuid", c.driver().getString("vehicleUuid"));
            if (car == null) {
                car = obj("uuid", c.driver().getString("vehicleUuid"));
                c.store.list("vehicles").add(car);
            }
            car.putAll(c.fields());
            car.putAll(keepFiles(c));
            return car;
        });
        s.route("token/user/driver/getInfo", c -> driverInfo(c.driver()));
        s.route("token/user/driver/infoAdd", c -> {
            JSONObject driver = c.driver();
            JSONObject info = driver.getJSONObject("info");
            if (info == null) {
                info = new JSONObject(true);
                driver.put("info", info);
            }
            info.putAll(c.fields());
            info.putAll(keepFiles(c));
            return driverInfo(driver);
        });
        // Accident reports (PostAccident body) -> ReportItem / ReportDetail.
        s.route("token/user/vehicle/accidentUpload", c -> {
            JSONObject r = newRecord(c, "id");
            r.put("vehicleNo", c.driver().getString("vehicleNo"));
            r.put("model", c.driver().getString("vehicleModel"));
            r.put("reporterTime", r.get("createTime"));
            r.put("sysPhotos", r.remove("sysPhotoBeanList"));
            photoUrls(c, r.getJSONArray("sysPhotos"));
            c.store.list("accidents").add(0, r);
            return "";
        });
        list(s, "token/user/vehicle/accidentList", "accidents", true);
        one(s, "token/user/vehicle/accidentDetail", "accidents", "vehicleAccidentId", "id");
        // Cleaning records (CleanUpload body) -> CleanRecord / CleanDetail.
        s.route("token/user/vehicle/cleanUpload", c -> {
            JSONObject r = newRecord(c, "id");
            r.put("vehicleNo", c.driver().getString("vehicleNo"));
            // Moved, not shared: a JSONArray under two keys is written once and then as a "$ref".
            JSONArray photos = (JSONArray) r.remove("sysPhotoBeanList");
            r.put("sysPhotoList", photos);
            photoUrls(c, photos);
            if (photos != null && !photos.isEmpty()) {
                r.put("imageUrl", photos.getJSONObject(0).getString("imageUrl"));
                r.put("smallImageUrl", photos.getJSONObject(0).getString("smallImageUrl"));
            }
            c.store.list("cleans").add(0, r);
            return "";
        });
        list(s, "token/user/vehicle/cleanList", "cleans", true);
        one(s, "token/user/vehicle/cleanDetail", "cleans", "vehicleCleanId", "id");
        // Maintenance (UploadCarMainten body) -> CarMaintenItem / CarMaintenDetail; status 0 pending, 1 processed, 2 closed.
        s.route("token/vehicle/upkeep/add", c -> {
            JSONObject r = newRecord(c, "id");
            if (isEmpty(r.getString("vehicleNo"))) {
                r.put("vehicleNo", c.driver().getString("vehicleNo"));
            }
            r.put("status", 0);
            r.put("readStatus", 0);
            r.put("upkeepDate", r.get("createTime"));
            r.put("sysPhotos", r.remove("sysPhotoBeanList"));
            photoUrls(c, r.getJSONArray("sysPhotos"));
            r.put("appointmentTime", millis(r.getString("appointmentTime")));
            c.store.list("upkeeps").add(0, r);
            return "";
        });
        s.route("token/vehicle/upkeep/list", c -> Store.page(upkeeps(c), c.num("nowPage", 1)));
        one(s, "token/vehicle/upkeep/detail", "upkeeps", "id", "id");
        s.route("token/vehicle/upkeep/period", c -> {
            List<JSONObject> all = upkeeps(c);
            return all.isEmpty() ? null : obj("appointmentTimePeriod", all.get(0).get("appointmentTime"),
                    "kilometresPeriod", all.get(0).get("kilometres"), "upkeepRemarkPeriod", all.get(0).get("upkeepRemark"));
        });
        s.route("token/vehicle/upkeep/unread", c -> {
            int unread = 0;
            for (JSONObject r : upkeeps(c)) {
                unread += r.getIntValue("readStatus") == 0 ? 1 : 0;
            }
            return unread;
        });
        s.route("token/vehicle/upkeep/read", c -> {
            find(c, "upkeeps", "id", c.str("id")).put("readStatus", 1);
            return "";
        });
        s.route("token/vehicle/upkeep/cancel", c -> {
            find(c, "upkeeps", "id", c.str("id")).put("status", 2);
            return "";
        });
    }

    /**
     * Addresses of uploaded photos (OssImageInfo): the OSS object key is the photo's filePath, and
     * the small copy is the same object (its processing query is ignored).
     */
    static void photoUrls(Call c, JSONArray photos) {
        if (photos == null) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            JSONObject photo = photos.getJSONObject(i);
            photo.put("domain", c.base + "/oss");
            photo.put("imageUrl", c.base + "/oss/" + photo.getString("filePath"));
            photo.put("smallImageUrl", c.base + "/oss/" + photo.getString("smallPath"));
        }
    }

    static List<JSONObject> upkeeps(Call c) {
        String vehicleNo = c.str("vehicleNo");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : mine(c, "upkeeps")) {
            if (isEmpty(vehicleNo) || vehicleNo.equals(r.getString("vehicleNo"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** DriverInformationEntity: the driver's record and what the driver filed. */
    static JSONObject driverInfo(JSONObject driver) {
        JSONObject info = obj("uuid", driver.getString("uuid"), "mobile", driver.getString("mobile"),
                "actualName", driver.getString("name"), "idcard", driver.getString("idCard"),
                "depend", driver.getIntValue("depend"), "substitute", driver.getIntValue("substitute"));
        if (driver.getJSONObject("info") != null) {
            info.putAll(driver.getJSONObject("info"));
        }
        return info;
    }

    // ---------------------------------------------------------------- orders

    /** The order life cycle (see Store.createOrder): offer, grab/accept, the trip, fare and payment. */
    private static void orders(StubServer s) {
        // A passenger's order for a driver, offered over the push channel (20201; dispatch=1 sends
        // 20202, an assigned order the app accepts). Params: mobile or driverUuid; optional
        // originAddress/origin, originLat, originLng, destAddress/destination, destLat, destLng,
        // type realtime|appointment, departTime (epoch ms), passMob, remark, and the fields the
        // app branches on: isPumping (1 pay sheet), fareType (2 by hand), typeSelf, isVrPhoneNum
        // with actualPassMob (passMob then the virtual number), freeWaitTime (ms).
        s.route("stub/order/create", c -> {
            JSONObject driver = !isEmpty(c.str("driverUuid")) ? c.store.driverByUuid(c.str("driverUuid")) : c.store.driverByPhone(c.str("mobile"));
            if (driver == null) {
                throw new StubServer.Fail(20000, "no such driver: give mobile or driverUuid");
            }
            Map<String, String> p = new LinkedHashMap<>(c.params);
            JSONObject order = c.store.createOrder(driver, p);
            int type = "1".equals(c.str("dispatch")) ? 20202 : 20201;
            String report = (order.getIntValue("typeTime") == 2 ? "预约单，" : "") + "从" + order.getString("originAddress")
                    + "到" + order.getString("destAddress");
            JSONObject push = obj("orderUuid", order.getString("uuid"), "title", "新订单", "report", report,
                    "data", obj("orderUuid", order.getString("uuid"), "loops", 1, "loopCnt", 1, "messageId", Store.newUuid()));
            String token = driver.getString("token");
            JSONObject reply = obj("orderUuid", order.getString("uuid"), "pushType", type, "pushed", false);
            c.after.add(() -> {
                boolean sent = c.server.push.push(token != null ? token : driver.getString("uuid"), type, push.toJSONString());
                reply.put("pushed", sent);
            });
            System.out.println("[stand-in] order " + order.getString("uuid") + " for " + driver.getString("mobile") + ": " + report);
            return reply;
        });
        s.route("token/order/detail", c -> visibleOrder(c));
        s.route("token/order/list", c -> {
            String type = c.str("type");
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> orders = c.store.ordersOf(c.driver().getString("uuid"));
            for (int i = orders.size() - 1; i >= 0; i--) {
                JSONObject o = orders.get(i);
                if (isEmpty(type) || "200".equals(type) && o.getIntValue("payStatus") == 200
                        || "90".equals(type) && o.getIntValue("mainStatus") == 90) {
                    out.add(summary(o));
                }
            }
            return Store.page(out, c.num("nowPage", 1));
        });
        // The newest offer still open to the driver.
        s.route("token/order/new", c -> {
            JSONObject offer = null;
            for (JSONObject o : c.store.orders) {
                if (isOpenOffer(o, c.driver())) {
                    offer = o;
                }
            }
            return obj("orderDetailBean", offer, "type", offer == null ? null : 1);
        });
        // Offers not taken yet (WatiOrderEntity shares the order's field names).
        s.route("token/order/await", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : c.store.orders) {
                if (isOpenOffer(o, c.driver())) {
                    out.add(o);
                }
            }
            return out;
        });
        s.route("token/order/grab", c -> take(c, true));
        s.route("token/order/accept", c -> take(c, false));
        s.route("token/order/redistribute/accept", c -> take(c, false));
        s.route("token/order/grab/check", c -> {
            JSONObject driver = c.driver();
            JSONObject o = c.store.order(c.str("orderUuid"));
            if (o != null && driver.getString("uuid").equals(o.getString("driverUuid"))) {
                return obj("result", 1, "orderDetail", o);
            }
            return obj("result", 2, "failMsg", o == null ? "订单不存在" : "订单已被其他司机抢走");
        });
        // Refuse: an open offer is no longer offered to the driver; an assigned order not yet
        // started goes back to dispatch (a transfer, counted against remainingRejections).
        s.route("token/order/refuse", c -> {
            JSONObject driver = c.driver();
            JSONObject o = visibleOrder(c);
            String uuid = driver.getString("uuid");
            if (uuid.equals(o.getString("driverUuid"))) {
                if (o.getIntValue("subStatus") != 20100) {
                    throw new StubServer.Fail(20000, "订单已开始，无法改派");
                }
                o.remove("driverUuid");
                o.put("mainStatus", 10);
                o.put("subStatus", 10100);
                driver.put("remainingRejections", Math.max(0, driver.getIntValue("remainingRejections") - 1));
                driver.put("transfers", driver.getIntValue("transfers") + 1);
            }
            refuse(o, uuid);
            return obj("transfersNumber", driver.getIntValue("transfers"),
                    "transferRemainingOpportunities", driver.getIntValue("remainingRejections"));
        });
        s.route("token/order/pickUp", c -> step(c, 20100, 20200));
        s.route("token/order/depart", c -> {
            JSONObject o = step(c, 20200, 20300);
            o.put("driverArrTime", System.currentTimeMillis());
            o.put("drvArrLat", Store.num(c.str("lat")));
            o.put("drvArrLng", Store.num(c.str("lng")));
            o.put("isLateBilling", 2);
            return o;
        });
        s.route("token/order/lateBilling", c -> {
            JSONObject o = step(c, 20300, 20300);
            o.put("isLateBilling", 3);
            o.put("lateTime", System.currentTimeMillis());
            return o;
        });
        s.route("token/order/geton", c -> {
            JSONObject o = step(c, 20300, 20400);
            o.put("pasArrTime", System.currentTimeMillis());
            return o;
        });
        // Arrival: the trip's km price the order (fareRule); the driver confirms the fare next.
        s.route("token/order/arrive", c -> {
            JSONObject o = step(c, 20400, 20500);
            c.store.price(o, round2(c.dbl("tripDistance", o.getDoubleValue("mileage"))));
            if (!isEmpty(c.str("actualDestAddress"))) {
                o.put("destAddress", c.str("actualDestAddress"));
                o.put("destAddressDetail", c.str("actualDestAddressDetail"));
            }
            return o;
        });
        s.route("token/order/fare/update", c -> extras(c, step(c, 20500, 20500)));
        // Fare confirmed: unpaid (mainStatus 30, payStatus 200).
        s.route("token/order/fare/confirm", c -> {
            JSONObject o = extras(c, step(c, 20500, 30100));
            o.put("payStatus", 200);
            return o;
        });
        s.route("token/order/contToServer", c -> step(c, 20500, 20400));
        s.route("token/order/fare/items", c -> cost(order(c)));
        s.route("token/order/fare", c -> cost(order(c)));
        s.route("token/order/fare/realtime", c -> {
            JSONObject o = order(c);
            if (o.getIntValue("subStatus") == 20400) {
                c.store.price(o, o.getDoubleValue("mileage"));
            }
            return cost(o);
        });
        s.route("token/order/rushFare", c -> {
            order(c).put("canHurryPay", 2);
            return "";
        });
        // Payment: balance pays at once from the driver's balance; cash received (complete) pays at
        // once; WeChat and Alipay only get the stand-in's payment info (nothing is charged).
        s.route("token/pay/balance", c -> {
            JSONObject o = unpaid(c);
            JSONObject driver = c.driver();
            double fare = o.getDoubleValue("totalFare");
            if (driver.getDoubleValue("balance") < fare) {
                throw new StubServer.Fail(20000, "余额不足");
            }
            driver.put("balance", round2(driver.getDoubleValue("balance") - fare));
            bill(c, driver, -fare, "余额代付", 2);
            paid(c, o, 1);
            return "";
        });
        s.route("token/order/complete", c -> {
            paid(c, unpaid(c), 4);
            return "";
        });
        s.route("token/pay/alipay", c -> "app_id=stand-in&biz_content={\"out_trade_no\":\"" + unpaid(c).getString("uuid") + "\"}&sign=stand-in");
        s.route("token/pay/wxpay", c -> obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", unpaid(c).getString("uuid"),
                "pkg", "Sign=WXPay", "noncestr", Store.newUuid(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in"));
        s.route("token/order/cancel", c -> {
            JSONObject o = order(c);
            if (o.getIntValue("mainStatus") >= 30) {
                throw new StubServer.Fail(20000, "订单已结束，无法取消");
            }
            o.put("mainStatus", 90);
            o.put("subStatus", 90100);
            o.put("cancelType", 2);
            o.put("cancelReason", c.str("cancelMsg"));
            return "";
        });
        // The cancel screen's heading: for a live order the rule of its free waiting time (no
        // liability once the driver has waited that long at the pickup), else who ended the order.
        s.route("token/order/cancel/description", c -> {
            JSONObject o = order(c);
            String[] who = {"", "乘客", "司机", "客服", "系统"};
            int type = o.getIntValue("cancelType");
            long freeWait = o.getLongValue("freeWaitTime");
            boolean waited = o.getLong("driverArrTime") != null && System.currentTimeMillis() - o.getLongValue("driverArrTime") >= freeWait;
            String live = (waited ? "已等待乘客超过" : "在上车点等待乘客满") + (freeWait + 59999) / 60000
                    + (waited ? "分钟，本次取消不计司机责任" : "分钟后取消不计责任，现在取消将计为司机有责取消");
            return obj("description", o.getIntValue("mainStatus") < 30 ? live : type > 0 && type < who.length ? who[type] + "取消了订单" : "订单已关闭",
                    "details", o.getString("cancelReason"));
        });
        s.route("token/order/complain", c -> {
            JSONObject o = order(c);
            o.put("complain", obj("uuid", Store.newUuid(), "status", 1, "contents", c.str("type")
                    + (isEmpty(c.str("content")) ? "" : "：" + c.str("content")), "remark", "", "result", ""));
            return "";
        });
        s.route("token/order/complain/check", c -> order(c).getJSONObject("complain"));
        s.route("token/order/position/list", c -> {
            JSONArray track = order(c).getJSONArray("track");
            return track == null ? new JSONArray() : track;
        });
        s.route("token/order/dispatch/complete", c -> "");
        // Special-car arrival / finish (path "specialOrder"): the same as arrive / a closed order.
        s.route("token/specialOrder/arrive", c -> {
            JSONObject o = step(c, 20400, 20500);
            c.store.price(o, round2(c.dbl("tripDistance", 0)));
            return "";
        });
        s.route("token/specialOrder/finish", c -> {
            order(c);
            return "";
        });
    }

    /** The order of the request's orderUuid that the driver may see: offered to or assigned to the driver. */
    static JSONObject visibleOrder(Call c) {
        JSONObject o = c.store.order(c.str("orderUuid"));
        String uuid = c.driver().getString("uuid");
        if (o == null || !uuid.equals(o.getString("driverUuid")) && !uuid.equals(o.getString("offeredTo"))
                && !o.getJSONArray("refusedBy").contains(uuid)) {
            throw new StubServer.Fail(20000, "订单不存在");
        }
        return o;
    }

    /** The request's order, assigned to the signed-in driver. */
    static JSONObject order(Call c) {
        JSONObject o = c.store.order(c.str("orderUuid"));
        if (o == null || !c.driver().getString("uuid").equals(o.getString("driverUuid"))) {
            throw new StubServer.Fail(20000, "订单不存在");
        }
        return o;
    }

    /** Moves the driver's order from one subStatus to the next; a repeat of a done step answers the order as it is. */
    static JSONObject step(Call c, int from, int to) {
        JSONObject o = order(c);
        int now = o.getIntValue("subStatus");
        if (now == to) {
            return o;
        }
        if (now != from) {
            throw new StubServer.Fail(20000, "订单状态已变更，请刷新");
        }
        o.put("subStatus", to);
        o.put("mainStatus", to / 1000);
        return o;
    }

    static boolean isOpenOffer(JSONObject o, JSONObject driver) {
        return o.getIntValue("subStatus") == 10100 && driver.getString("uuid").equals(o.getString("offeredTo"));
    }

    static void refuse(JSONObject o, String driverUuid) {
        if (driverUuid.equals(o.getString("offeredTo"))) {
            o.remove("offeredTo");
        }
        JSONArray refused = o.getJSONArray("refusedBy");
        if (!refused.contains(driverUuid)) {
            refused.add(driverUuid);
        }
    }

    /**
     * Grab (an offer) or accept (a dispatched order): the order becomes the driver's (20100). An
     * order that is not an open offer to this driver answers ORDER_TAKEN, one the driver refused
     * ORDER_EXPIRED. A grab's result is also pushed (30202) a moment later, as a dispatch server does.
     */
    static JSONObject take(Call c, boolean grab) {
        JSONObject driver = c.driver();
        JSONObject o = c.store.order(c.str("orderUuid"));
        if (o == null) {
            throw new StubServer.Fail(ORDER_EXPIRED, "订单已失效");
        }
        if (driver.getString("uuid").equals(o.getString("driverUuid"))) {
            return o;
        }
        if (!isOpenOffer(o, driver)) {
            boolean refused = o.getJSONArray("refusedBy").contains(driver.getString("uuid"));
            throw new StubServer.Fail(refused ? ORDER_EXPIRED : ORDER_TAKEN, refused ? "订单已失效" : "订单已被其他司机抢走");
        }
        o.put("driverUuid", driver.getString("uuid"));
        o.put("mainStatus", 20);
        o.put("subStatus", 20100);
        o.put("driver", obj("lng", Store.num(c.str("lng")), "lat", Store.num(c.str("lat")), "mileage", 0.0));
        if (grab) {
            String token = driver.getString("token");
            String body = obj("orderUuid", o.getString("uuid"), "title", "抢单成功", "data", obj("orderUuid", o.getString("uuid"))).toJSONString();
            c.after.add(() -> StubServer.later(1000, () -> c.server.push.push(token, 30202, body)));
        }
        return o;
    }

    /**
     * The extra fares a fare screen sends (highway, bridge, parking, other) reprice the order; a
     * fare entered by hand (fareType 2) is kept and stands for the metered one from then on.
     */
    static JSONObject extras(Call c, JSONObject o) {
        for (String key : new String[]{"highwayFare", "bridgeFare", "parkingFare", "otherFare"}) {
            if (c.str(key) != null) {
                o.put(key, c.dbl(key, 0));
            }
        }
        if (c.dbl("fare", 0) > 0 && o.getIntValue("fareType") == 2) {
            o.put("handFare", c.dbl("fare", 0));
        }
        c.store.price(o, o.getDoubleValue("mileage"));
        return o;
    }

    static JSONObject cost(JSONObject o) {
        return obj("costItemBean", o.get("orderCostItemBean") == null ? new JSONArray() : o.get("orderCostItemBean"),
                "totalFare", o.getDoubleValue("totalFare"));
    }

    static JSONObject unpaid(Call c) {
        JSONObject o = order(c);
        if (o.getIntValue("mainStatus") != 30) {
            throw new StubServer.Fail(20000, o.getIntValue("mainStatus") == 40 ? "订单已支付" : "订单尚未确认费用");
        }
        return o;
    }

    /** Paid (mainStatus 40): the driver's part is income on the balance. */
    static void paid(Call c, JSONObject o, int payChannel) {
        JSONObject driver = c.driver();
        o.put("mainStatus", 40);
        o.put("subStatus", 40100);
        o.put("payStatus", 100);
        o.put("payChannel", payChannel);
        o.put("payTime", System.currentTimeMillis());
        double income = o.getDoubleValue("drvTotalFare");
        driver.put("balance", round2(driver.getDoubleValue("balance") + income));
        driver.put("canCashAmount", round2(driver.getDoubleValue("canCashAmount") + income));
        bill(c, driver, income, "订单收入", 1);
    }

    /** OrderSummaryEntity of an order (note "deparTime"). */
    static JSONObject summary(JSONObject o) {
        return obj("uuid", o.getString("uuid"), "originAddress", o.getString("originAddress"), "destAddress", o.getString("destAddress"),
                "label", o.getString("label"), "mainStatus", o.get("mainStatus"), "subStatus", o.get("subStatus"),
                "payStatus", o.get("payStatus"), "totalFare", o.get("totalFare"), "drvTotalFare", o.get("drvTotalFare"),
                "actualPasNum", 1, "actualPassMob", o.getString("actualPassMob"), "typeTrip", o.get("typeTrip"),
                "typeTime", o.get("typeTime"), "deparTime", o.get("departTime"));
    }

    // ---------------------------------------------------------------- carpool

    /** Intercity carpool: routes of the data file, the driver's pool trips (status 1 open, 2 under way, 9 cancelled). */
    private static void carpool(StubServer s) {
        s.route("token/route/findOriginCitys.yueyue", c -> distinct(c, null, "city", "originCity"));
        s.route("token/route/findOriginInfo.yueyue", c -> distinct(c, null, "originCity", "originCity", "originBuscircle", "originBuscircle"));
        s.route("token/route/findDestInfo.yueyue", c -> distinct(c, c.str("originCity"), "routeUuid", "uuid", "destCity", "destCity",
                "destBuscircle", "destBuscircle"));
        s.route("token/route/route.yueyue", c -> routes(c, c.str("originCity")));
        s.route("token/route/findRoute.yueyue", c -> find(c, "carpoolRoutes", "uuid", c.str("uuid")));
        list(s, "token/order/pool/list.yueyue", "carpoolOrders", true);
        // Passenger seats the driver may grab: the routes leaving the city, one offer each.
        s.route("token/order/pool/grabOrderList.yueyue", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : routes(c, c.str("originCity"))) {
                out.add(obj("uuid", "g" + r.getString("uuid"), "routeUuid", r.getString("uuid"), "originCity", r.getString("originCity"),
                        "destCity", r.getString("destCity"), "originBuscircle", r.getString("originBuscircle"),
                        "destBuscircle", r.getString("destBuscircle"), "deparTime", System.currentTimeMillis() + 3600000L,
                        "typeTrip", 2, "typeTime", 2, "pasNum", 1, "seat", 1, "resSeat", "3", "routeFare", r.getDoubleValue("dayPrice"),
                        "totalFare", String.valueOf(r.getDoubleValue("dayPrice")), "subStatus", 10100));
            }
            return Store.page(out, c.num("nowPage", 1));
        });
        StubServer.Route addTrip = c -> {
            JSONObject route = find(c, "carpoolRoutes", "uuid", c.str("routeUuid"));
            JSONObject trip = newRecord(c, "uuid");
            trip.put("seat", c.num("seat", 4));
            trip.put("resSeat", c.num("seat", 4));
            trip.put("fare", c.dbl("fare", route.getDoubleValue("dayPrice")));
            trip.put("deparTime", c.str("deparTime") == null ? System.currentTimeMillis() : Long.parseLong(c.str("deparTime")));
            trip.put("originCity", route.getString("originCity"));
            trip.put("destCity", route.getString("destCity"));
            trip.put("status", 1);
            c.store.list("carpoolOrders").add(0, trip);
            return trip;
        };
        s.route("token/order/pool/addRealtime.yueyue", addTrip);
        s.route("token/order/pool/addAppotime.yueyue", addTrip);
        s.route("token/order/pool/info.yueyue", c -> find(c, "carpoolOrders", "uuid", c.str("orderUuid")));
        s.route("token/order/pool/resSeat.yueyue", c -> {
            find(c, "carpoolOrders", "uuid", c.str("orderUuid")).put("resSeat", c.num("resSeat", 0));
            return "";
        });
        s.route("token/order/pool/home.yueyue", c -> {
            for (JSONObject trip : mine(c, "carpoolOrders")) {
                if (trip.getIntValue("status") < 9) {
                    return obj("currentOrder", trip);
                }
            }
            return obj("currentOrder", null);
        });
        s.route("token/route/upTripStart.yueyue", c -> {
            find(c, "carpoolOrders", "uuid", c.str("dirOrderUuid")).put("status", 2);
            return "";
        });
        s.route("token/route/upPoolDriCancel.yueyue", c -> {
            JSONObject trip = find(c, "carpoolOrders", "uuid", c.str("dirOrderUuid"));
            trip.put("status", 9);
            trip.put("cancelReason", c.str("reason"));
            return "";
        });
        s.route("token/route/upReceivedPas.yueyue", c -> "");
        s.route("token/route/upArrivePas.yueyue", c -> "");
    }

    static List<JSONObject> routes(Call c, String originCity) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : mine(c, "carpoolRoutes")) {
            if (isEmpty(originCity) || originCity.equals(r.getString("originCity"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The distinct projections of the routes (leaving originCity when given): pairs of answer key, route key. */
    static List<JSONObject> distinct(Call c, String originCity, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : routes(c, originCity)) {
            JSONObject p = new JSONObject(true);
            for (int i = 0; i + 1 < keys.length; i += 2) {
                p.put(keys[i], r.get(keys[i + 1]));
            }
            if (!out.contains(p)) {
                out.add(p);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- root

    /** Paths outside /api/driver/: the launch ad, OSS credentials, the stand-in's pages. */
    private static void root(StubServer s) {
        s.route("driver/safeWarn/query", c -> {
            JSONObject ad = (JSONObject) c.store.object("safeAd").clone();
            ad.put("warnLink", link(c, ad.getString("warnLink")));
            return ad;
        });
        // STS-style credentials for the OSS client (MyOSSAuthCredentialsProvider parses data again).
        s.route("oss/sts/credentials", c -> {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return JSON.toJSONString(obj("credentials", obj("accessKeyId", "STS.standin", "accessKeySecret", "standin-secret",
                    "securityToken", Store.newUuid(), "expiration", iso.format(new Date(System.currentTimeMillis() + 3600000L)))));
        });
    }
}
