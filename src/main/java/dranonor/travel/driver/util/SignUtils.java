/*
 * Builds a request signature from the app id plus the given entries, joined in key order with a
 * fixed key entry, then hashed.
 */
package dranonor.travel.driver.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import dranonor.travel.driver.common.AppConfig;

public class SignUtils {
    /**
     * 生成sign 签名
     */
    public static String buildSign(HashMap<String, String> params) {
        // 添加 appid
        params.put ("appid", AppConfig.appKey);

        ArrayList<String> keys = new ArrayList<String> (params.keySet ());
        //按照字典顺序排列
        Collections.sort (keys, (o1, o2) -> o1.toString ().compareTo (o2));
        StringBuilder stringSignTemp = new StringBuilder ();
        for (String key : keys) {
            stringSignTemp.append (key).append ("=").append (params.get (key)).append ("&");
        }

        stringSignTemp.append ("key=").append ("YOUR_SIGN_KEY");
        // 最后使用MD5加密这个字符串
        return MD5Utils.md5 (stringSignTemp.toString ());
    }

}
