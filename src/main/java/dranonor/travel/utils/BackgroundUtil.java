/*
 * Classifies the app's current visibility as an int state and turns that state into a label.
 * getAppState checks the screen first and then the app's process importance: 1 is foreground, 2 is
 * background and 3 is screen off. getStatusText maps those codes to text.
 */
package dranonor.travel.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.List;

/**
 * 判断App处于前台还是后台
 */
public class BackgroundUtil {
    /**
     * 判断App处于前台还是后台
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : procList) {
            if (processInfo.processName.equals(context.getPackageName())) {
                // The app counts as foreground only when its own process reports
                // IMPORTANCE_FOREGROUND.
                return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // If no running process matches the package name, the app is treated as in the background.
        return true;
    }

    /**
     * 判断手机屏幕是否打开
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive() is used from API level 20 on, and isScreenOn() below it.
        if(Build.VERSION.SDK_INT >= 20){
            return powerManager.isInteractive();
        }else{
            return powerManager.isScreenOn();
        }
    }

    /**
     *  获取App状态值
     */
    public static int getAppState(Context context){
        // The screen is checked first, so a screen-off device reports 3 even if the app is in the
        // foreground.
        if(!BackgroundUtil.isScreenOn(context)){
            return 3;
        }else{
            if(BackgroundUtil.isAppInBackground(context)){
                return 2;
            }else{
                return 1;
            }
        }
    }

    /**
     * 获取当前App状态文本
     */
    public static String getStatusText(int state){
        switch(state){
            case 2:
                return "后台";
            case 3:
                return "锁屏";
            case 1:
                return "前台";
            // Any code other than 1, 2 or 3 maps to the unknown label.
            default :
                return "未知";
        }
    }
}
