/*
 * Fetches the server's Android config string through Retrofit on an IO thread and hands it to
 * ParseUtils, which parses and stores it. One lazily created instance keeps the subscription of
 * the request in flight. requestConfig is synchronized, so two callers cannot both start a
 * request. ParseUtils is initialised before each request, so its SP is injected before parse runs.
 */
package dranonor.travel.driver.configurl;

import android.text.TextUtils;

import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.Application;
import dranonor.travel.network.RetrofitUtil;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.SP;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 请求服务器下发的 Android 配置（ApiConfig.getAndroidConfigUrl()），交给 ParseUtils 解析保存。
 * 同一时间只有一个请求在进行，重复调用会被忽略。
 */
public class ConfigManager {

    /**
     * 配置接口，地址由调用方给出完整 url。返回外层实体的 data 原文。
     */
    public interface ConfigApi {
        @GET
        Observable<String> getConfig(@Url String url);
    }

    private static volatile ConfigManager instance;

    /**
     * Subscription of the request in flight. A new request starts only once this is unsubscribed,
     * which RxJava 1 does on completion or error.
     */
    private Subscription pending;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 异步请求配置。url 为空（ApiConfig.setHost 还没调用）时什么也不做。
     */
    public synchronized void requestConfig(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (pending != null && !pending.isUnsubscribed()) {
            return;
        }
        final ParseUtils parseUtils = ParseUtils.getInstance();
        parseUtils.init(Application.getContext());
        // The base url only builds the service; an absolute address passed through @Url replaces
        // it for this call.
        ConfigApi api = RetrofitUtil.getService(ConfigApi.class, ApiConfig.getDriverApiUrl(),
                SP.getInstance(Application.getContext()));
        // There is no observeOn, so parse and onConfigError both run on the IO thread.
        pending = api.getConfig(url)
                .subscribeOn(Schedulers.io())
                .subscribe(parseUtils::parse, this::onConfigError);
    }

    private void onConfigError(Throwable e) {
        Logger.e("获取配置失败：" + e.getMessage());
    }
}
