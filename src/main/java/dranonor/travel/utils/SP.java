/*
 * Wraps one private SharedPreferences file: every SP built from any Context opens the same named
 * file through the application context, and getInstance also keeps one shared instance. Writes use
 * apply, so values change in memory at once and reach disk asynchronously. put picks a
 * type-specific setter by value type and falls back to fastjson for everything else; getObject and
 * getList parse such JSON back, returning null or an empty list instead of throwing. Reading a key
 * with a getter of a different stored type throws ClassCastException.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 的封装。基本类型按原类型保存，其它对象（实体、列表）以 json 字符串保存，
 * 由 getObject / getList 解析回来。所有实例共用同一个文件。
 */
public class SP {

    private static final String FILE_NAME = "dranonor_travel_sp";

    private static volatile SP instance;

    private final SharedPreferences prefs;

    public SP(Context context) {
        // The application context is kept, so holding an SP does not retain an Activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked lazy singleton; only the context from the first call is used, later ones are
     * ignored.
     */
    public static SP getInstance(Context context) {
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SP(context);
                }
            }
        }
        return instance;
    }

    /**
     * 按值的类型保存；null 删除该键，字符串原样保存，其它对象转为 json。
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Removing on null makes later getters return their defaults.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types without a branch here, such as Double, end up as JSON strings: put("k", 2.5)
            // stores the string "2.5", readable only through getString or getObject.
            editor.putString(key, JSON.toJSONString(value));
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * 以 json 保存一个对象，用 getObject 读回。
     */
    public void putObject(String key, Object value) {
        // A null value removes the key, since SharedPreferences treats putString with null as a
        // remove.
        prefs.edit().putString(key, value == null ? null : JSON.toJSONString(value)).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * 没有保存过或内容不是 json 时返回 null。
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // Any parse failure is logged and turned into null.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * 没有保存过或内容不是 json 数组时返回空列表。
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (json == null || json.length() == 0) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(json, clazz);
            // Keeps the contract of never returning null, even if parsing yields null.
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            Logger.error(e);
            return new ArrayList<>();
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
