/*
 * Settings live in mutable static fields with built-in defaults. Every reader sees the default
 * until load runs, so load must come before their first use. Only four keys are read, and load
 * never overwrites the other ids or the chat numbers.
 */
package dranonor.travel.driver.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * App-wide settings. The server address and the push channel come from one setting, read once at
 * start by {@link #load(Context)}: the asset file {@value #SETTINGS_ASSET} (Java properties), and
 * over it the JVM system property of the same key. Runs point both at 127.0.0.1.
 * <ul>
 * <li>{@code api.host}: host[:port] of the HTTPS backend, passed to ApiConfig.setHost</li>
 * <li>{@code push.url}: URI of the TCP push channel, e.g. tcp://127.0.0.1:8090</li>
 * <li>{@code app.key}: app id sent with signed requests and push messages</li>
 * <li>{@code app.taxi}: true for the taxi build</li>
 * </ul>
 */
public class AppConfig {

    public static final String SETTINGS_ASSET = "app.properties";

    public static final String KEY_API_HOST = "api.host";
    public static final String KEY_PUSH_URL = "push.url";
    public static final String KEY_APP_KEY = "app.key";
    public static final String KEY_TAXI = "app.taxi";

    /**
     * 服务器地址（host[:port]）
     */
    public static String apiHost = "127.0.0.1:8443";

    /**
     * 推送通道地址，SocketService 启动时读取
     */
    public static String PUSH_URL = "tcp://127.0.0.1:8090";

    /**
     * 应用标识，签名参数 appid 和推送消息头使用
     */
    public static String appKey = "driver";

    /**
     * 崩溃统计、地图、微信支付的应用 id（均由本地替身接收）
     */
    public static String buglyId = "stand-in";
    public static String amapId = "stand-in";
    public static String wechatId = "stand-in";

    /**
     * 腾讯云通信（客服聊天）的 SDKAppID 和账号类型
     */
    public static int tencentAppId = 0;
    public static int tencentIdentifier = 0;

    private static boolean taxi = false;

    /**
     * 出租车版本只显示车型简称
     */
    public static boolean isTaxi() {
        return taxi;
    }

    /**
     * Reads the setting; a key missing from both places keeps its default above.
     */
    public static void load(Context context) {
        Properties props = new Properties();
        // A missing or unreadable asset is swallowed so startup continues. props then stays empty,
        // and every key falls back to a system property or its default.
        try (InputStream in = context.getAssets().open(SETTINGS_ASSET)) {
            props.load(in);
        } catch (Exception e) {
            // No asset file: system properties and defaults only.
        }
        // Each current value is passed in as the default, so a second call to load keeps the first
        // call's value for any key that is now absent.
        apiHost = read(props, KEY_API_HOST, apiHost);
        PUSH_URL = read(props, KEY_PUSH_URL, PUSH_URL);
        appKey = read(props, KEY_APP_KEY, appKey);
        // Boolean.parseBoolean is true only for "true" in any letter case, so text such as "yes"
        // or "1" sets taxi to false.
        taxi = Boolean.parseBoolean(read(props, KEY_TAXI, String.valueOf(taxi)));
    }

    private static String read(Properties props, String key, String def) {
        String value = System.getProperty(key);
        // A system property that is null or empty counts as absent, and the file is consulted
        // instead.
        if (TextUtils.isEmpty(value)) {
            value = props.getProperty(key);
        }
        // The default is returned untrimmed; only values read from a source are trimmed.
        return TextUtils.isEmpty(value) ? def : value.trim();
    }

    private AppConfig() {
    }
}
