/*
 * Reports whether the system's currently active network is connected, using ConnectivityManager
 * and NetworkInfo.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态。
 */
public class NetworkUtil {

    /**
     * 当前有已连接的网络时返回 true。
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false; a connected network does not prove that a server is
        // reachable.
        return info != null && info.isConnected();
    }
}
