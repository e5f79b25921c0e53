/*
 * Keeps the running Application in a static field, set in the constructor before any onCreate
 * runs.
 */
package dranonor.travel.base;

import android.app.Application;

/**
 * 基础库的 Application：保存全局实例，供没有 Context 参数的工具类（ToastUtil、BitmapUtil 等）使用。
 */
public class BaseApplication extends Application {

    public static BaseApplication baseApplication;

    public BaseApplication() {
        // 在构造时保存，子类 onCreate 里的初始化代码也能用到
        baseApplication = this;
    }
}
