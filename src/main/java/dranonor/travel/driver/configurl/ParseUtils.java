/*
 * Keeps one MyConfig in memory, backed by the raw json saved under CONFIG_KEY in SP. init injects
 * SP through the app component and reloads the saved copy. parse replaces both the cached object
 * and the saved json only when the new json parses to a non-null object. getConfig reloads from SP
 * on demand if nothing is cached yet. The config field is volatile, so a replacement made on
 * ConfigManager's IO thread is seen by other threads.
 */
package dranonor.travel.driver.configurl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import dranonor.travel.driver.common.Application;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.SP;

/**
 * 解析并缓存服务器下发的 Android 配置。解析结果同时保存在 SP 中，下次启动时在网络返回之前就能读到上次的配置。
 */
public class ParseUtils {

    private static final String CONFIG_KEY = "ANDROID_CONFIG";

    private static volatile ParseUtils instance;

    @Inject
    SP sp;

    private volatile MyConfig config;

    private ParseUtils() {
    }

    public static ParseUtils getInstance() {
        if (instance == null) {
            synchronized (ParseUtils.class) {
                if (instance == null) {
                    instance = new ParseUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 注入 SP 并读出上次保存的配置。可以重复调用。
     */
    public void init(Context context) {
        // The null check makes repeated init calls inject only once.
        if (sp == null) {
            Application.getAppComponent().inject(this);
        }
        if (config == null) {
            config = loadSaved();
        }
    }

    /**
     * 当前配置；还没有请求成功过且没有保存过时为 null。
     */
    public MyConfig getConfig() {
        if (config == null && sp != null) {
            config = loadSaved();
        }
        return config;
    }

    /**
     * 解析服务器返回的配置 json（外层实体的 data），成功后替换当前配置并保存。
     * 无法解析时保留原来的配置。
     */
    public MyConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            // Empty input keeps the current config, which may be null.
            return config;
        }
        try {
            MyConfig parsed = JSON.parseObject(json, MyConfig.class);
            if (parsed != null) {
                config = parsed;
                if (sp != null) {
                    // Saves the server's own string, not a re-serialization, so loadSaved reads
                    // back exactly what was received.
                    sp.putString(CONFIG_KEY, json);
                }
            }
        } catch (Exception e) {
            // Bad json is only logged; the previous config stays in place.
            Logger.e("配置解析失败：" + e.getMessage());
        }
        return config;
    }

    private MyConfig loadSaved() {
        if (sp == null) {
            return null;
        }
        String saved = sp.getString(CONFIG_KEY);
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        try {
            return JSON.parseObject(saved, MyConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
