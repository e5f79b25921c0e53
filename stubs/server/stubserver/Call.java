/*
 * Part of the dispatch backend stand-in (see StubServer): one request, its parameters from the
 * query, a urlencoded form, multipart text parts or a JSON body, and the signed-in driver.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Call {

    public final StubServer server;
    public final Store store;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public JSONObject body = new JSONObject();
    /** https://host:port as the app addressed this server; links in answers are built on it. */
    public String base = "";
    /** Work to run after the answer is computed, outside the store's lock (pushes). */
    public final List<Runnable> after = new ArrayList<>();

    /** Fields every request carries that are no part of a record: RequestInterceptor's signing and the position. */
    private static final Set<String> NOT_RECORD = new HashSet<>(Arrays.asList(
            "appid", "noncestr", "token", "sign", "adcode", "lng", "lat"));

    Call(StubServer server, String path, String contentType, byte[] raw) throws Exception {
        this.server = server;
        this.store = server.store;
        this.path = path;
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            StubServer.parseQuery(text, params);
        } else if (type.startsWith("application/json") && !text.isEmpty()) {
            body = JSON.parseObject(text);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(raw, "--" + contentType.substring(contentType.indexOf("boundary=") + 9));
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    public String str(String name) {
        String v = params.get(name);
        return v != null ? v : body.getString(name);
    }

    public int num(String name, int dflt) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public double dbl(String name, double dflt) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? dflt : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The request's own fields (form, query, text parts, JSON body) without signing and position. */
    public JSONObject fields() {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!NOT_RECORD.contains(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        out.putAll(body);
        return out;
    }

    /** The signed-in driver, or null (for paths the app calls before sign-in too). */
    public JSONObject driverOrNull() {
        return store.driverByToken(str("token"));
    }

    /** The driver whose token the request carries; an error answer when there is none. */
    public JSONObject driver() {
        JSONObject driver = store.driverByToken(str("token"));
        if (driver == null) {
            throw new StubServer.Fail(10002, "登录已失效，请重新登录");
        }
        return driver;
    }
}
