// Stand-in for the AMap map SDK's OfflineMapCity: one city's offline map package as the
// OfflineMapManager stand-in tracks it (state and percentage). There is no server catalogue: a
// few large cities carry their administrative code and spellings from a small table here; any
// other name has empty codes and spellings. Sizes are unknown (0).
package com.amap.api.maps.offlinemap;

import java.util.HashMap;
import java.util.Map;

public class OfflineMapCity {
    /** name -> {adcode, jianpin, pinyin} */
    private static final Map<String, String[]> CATALOGUE = new HashMap<>();

    static {
        put("北京市", "110000", "bj", "beijing");
        put("天津市", "120000", "tj", "tianjin");
        put("上海市", "310000", "sh", "shanghai");
        put("重庆市", "500000", "cq", "chongqing");
        put("南京市", "320100", "nj", "nanjing");
        put("杭州市", "330100", "hz", "hangzhou");
        put("武汉市", "420100", "wh", "wuhan");
        put("广州市", "440100", "gz", "guangzhou");
        put("深圳市", "440300", "sz", "shenzhen");
        put("成都市", "510100", "cd", "chengdu");
        put("西安市", "610100", "xa", "xian");
    }

    private static void put(String name, String adcode, String jianpin, String pinyin) {
        CATALOGUE.put(name, new String[]{adcode, jianpin, pinyin});
    }

    final String city;
    private final String[] info;
    int state = OfflineMapManager.NOT_DOWNLOADED;
    int completeCode;

    OfflineMapCity(String city) {
        this.city = city;
        String[] known = CATALOGUE.get(city);
        this.info = known != null ? known : new String[]{"", "", ""};
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return info[0];
    }

    /**
     * These always give empty strings here, whereas AMap fills them from its city catalogue.
     */
    public String getCode() {
        return "";
    }

    public String getJianpin() {
        return info[1];
    }

    public String getPinyin() {
        return info[2];
    }

    public String getUrl() {
        return "";
    }

    public String getVersion() {
        return "";
    }

    public long getSize() {
        return 0L;
    }

    /** 0 downloading, 3 paused, 4 downloaded, 5 stopped, 6 not downloaded. */
    public int getState() {
        return state;
    }

    /** Percentage downloaded, 0..100. */
    public int getcompleteCode() {
        return completeCode;
    }
}
