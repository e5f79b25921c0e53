/*
 * Holds shared request data: appid and signing key live in static fields set at startup, while the
 * login token and extra request headers are persisted in SP. All headers are stored together as
 * one JSON object string under a single key, so addHeader reads the whole map, changes it and
 * writes the full set back. getHeaders always returns a fresh LinkedHashMap that keeps the saved
 * insertion order.
 */
package dranonor.travel.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;
import java.util.Map;

import dranonor.travel.utils.SP;

/**
 * 请求的公共信息：登录 token 与附加请求头保存在 SP 中；appid 与签名 key 由应用启动时设置。
 */
public class RetrofitRequestTool {

    private static final String KEY_TOKEN = "REQUEST_TOKEN";
    private static final String KEY_HEADERS = "REQUEST_HEADERS";

    /**
     * Process-wide static values; they stay null until the matching setter runs.
     */
    private static String appid;
    private static String key;

    public static void setAppid(String appid) {
        RetrofitRequestTool.appid = appid;
    }

    /**
     * 应用授权标记，未设置时为 null（签名时不带 appid）。
     */
    public static String getAppid() {
        return appid;
    }

    public static void setKey(String key) {
        RetrofitRequestTool.key = key;
    }

    /**
     * 签名用的 key。
     */
    public static String getKey() {
        return key;
    }

    public static void saveToken(SP sp, String token) {
        sp.putString(KEY_TOKEN, token);
    }

    /**
     * 没有登录时为 ""。
     */
    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN, "");
    }

    /**
     * 保存一个请求头，同名的旧值被替换；之后的每个请求都带上它。
     */
    public static void addHeader(SP sp, String name, String value) {
        // Loading the saved map first keeps the other headers; put replaces any existing value
        // under the same name.
        Map<String, String> headers = getHeaders(sp);
        headers.put(name, value);
        sp.putString(KEY_HEADERS, JSON.toJSONString(headers));
    }

    /**
     * 已保存的请求头（可修改的副本）。
     */
    public static Map<String, String> getHeaders(SP sp) {
        String json = sp.getString(KEY_HEADERS, null);
        Map<String, String> headers = new LinkedHashMap<>();
        // A missing or empty saved string yields an empty map, never null.
        if (json != null && json.length() > 0) {
            Map<String, String> saved = JSON.parseObject(json, new TypeReference<LinkedHashMap<String, String>>() {
            });
            // Keeps the returned map non-null even when parsing produces null.
            if (saved != null) {
                headers.putAll(saved);
            }
        }
        return headers;
    }
}
