/*
 * Registers the device with the push SDK under the driver id as its alias and a single fixed tag,
 * and logs the result code, message and set that each callback reports.
 */
package dranonor.travel.driver.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.socks.library.KLog;

import java.util.HashSet;
import java.util.Set;

public class JpushUtil {

    public static void setJpushAlias(Context context, String driverId) {
        // TextUtils.isEmpty treats null and "" alike, and either one is replaced by "@", so an
        // empty alias is never sent.
        JPushInterface.setAlias(context, TextUtils.isEmpty(driverId) ? "@" : driverId, (i, s, set) -> {
            logAliasResult(i, s, set);
        });

        // Every call sends the same one-element set, so the tag is driver whatever driverId is.
        Set<String> tags = new HashSet<>();
        tags.add("driver");
        JPushInterface.setTags(context, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                KLog.e("i:" + i, "s:" + s, "set:" + set);
            }
        });
    }

    private static void logAliasResult(int i, String s, Set set) {
        KLog.e("i:" + i, "s:" + s, "set:" + set);
    }
}
