/*
 * onCreate sets up process state in a fixed order. Settings are loaded and passed to the API and
 * request layers, then the object graph is built and injects sp into this instance, and then the
 * helpers that need sp or the graph are started. The static getters return null until onCreate has
 * run.
 */
package dranonor.travel.driver.common;

import android.content.Context;

import com.tencent.qcloud.timchat.TencentManager;

import javax.inject.Inject;

import dranonor.travel.base.BaseApplication;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.network.RetrofitRequestTool;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.common.dagger.AppModule;
import dranonor.travel.driver.common.dagger.DaggerAppComponent;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.socket.utils.LocForShowAreaUtils;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.SP;

/**
 * The app's Application: reads the server setting, builds the object graph and starts the parts
 * every screen needs. The SDKs that collect data (push, speech, crash reports) start only after
 * the user has agreed to the terms: here on later starts, in LaunchActivity right after agreeing.
 */
public class Application extends BaseApplication {

    private static AppComponent appComponent;

    private static Context context;

    @Inject
    SP sp;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so code without a Context can reach it through getContext.
        context = getApplicationContext();

        // The host must be set before the graph builds any API.
        AppConfig.load(this);
        ApiConfig.setHost(AppConfig.apiHost);
        RetrofitRequestTool.setAppid(AppConfig.appKey);

        appComponent = DaggerAppComponent.builder()
                .setModule(new AppModule(this))
                .build();
        // Injection must come before sp is used below; without it sp is still null.
        appComponent.inject(this);

        SysConfigUtils.init(this);
        ParseUtils.getInstance().init(this);
        LocForShowAreaUtils.getInstance().init(sp, appComponent.userRepository());
        // 客服聊天
        TencentManager.initChat(this, AppConfig.tencentAppId, AppConfig.tencentIdentifier);

        // FIRST_INSTALL is written true only when the user agrees to the terms.
        if (sp.getBoolean("FIRST_INSTALL")) {
            // When the flag does not read true, the SDK start is left to the agreement screen. If
            // both paths run, AppInit ignores the second call.
            AppInit.getInstance().init(this);
        }
    }
}
