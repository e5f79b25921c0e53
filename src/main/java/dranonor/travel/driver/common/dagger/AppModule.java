/*
 * Binds the Context handed to the constructor and derives SP from it. Every API provider takes
 * that SP and asks RetrofitUtil for a service at one of ApiConfig's base URLs. All bindings are
 * @Singleton, so each API is built once per component, and its base URL is read from ApiConfig at
 * that moment.
 */
package dranonor.travel.driver.common.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.api.CarpoolOrderApi;
import dranonor.travel.driver.api.CarpoolOrderApiNew;
import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.api.OfflineApi;
import dranonor.travel.driver.api.OrderApi;
import dranonor.travel.driver.api.RootApi;
import dranonor.travel.network.RetrofitUtil;
import dranonor.travel.utils.SP;

/**
 * Provides the application context, the shared preferences and every Retrofit API. The APIs are
 * built when first requested, so ApiConfig.setHost must have run before (Application.onCreate
 * does it before building the component).
 */
@Module
public class AppModule {

    /**
     * Held for as long as the component that owns this module lives.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    SP provideSP(Context context) {
        // Receives the Context from provideContext, so SP is tied to the same context the module
        // was built with.
        return SP.getInstance(context);
    }

    /**
     * 司机接口，路径相对于 /api/driver/
     */
    @Provides
    @Singleton
    DriverApi provideDriverApi(SP sp) {
        return RetrofitUtil.getService(DriverApi.class, ApiConfig.getDriverApiUrl(), sp);
    }

    /**
     * 站点根路径下的接口（路径自带 api/ 前缀）
     */
    @Provides
    @Singleton
    RootApi provideRootApi(SP sp) {
        // Retrofit requires a base URL that ends in "/", and relative paths resolve against it;
        // the slash appended here satisfies that for the root URL.
        return RetrofitUtil.getService(RootApi.class, ApiConfig.getRootUrl() + "/", sp);
    }

    /**
     * 订单接口，与 DriverApi 同一前缀
     */
    @Provides
    @Singleton
    OrderApi provideOrderApi(SP sp) {
        // Same base URL as DriverApi, but a separate service object with its own singleton
        // binding.
        return RetrofitUtil.getService(OrderApi.class, ApiConfig.getDriverApiUrl(), sp);
    }

    /**
     * 拼车接口，路径相对于 /api/v1/driver/
     */
    @Provides
    @Singleton
    CarpoolOrderApi provideCarpoolOrderApi(SP sp) {
        return RetrofitUtil.getService(CarpoolOrderApi.class, ApiConfig.getDriverV1Url(), sp);
    }

    /**
     * 新拼车接口，路径相对于 /api/vc/driver/
     */
    @Provides
    @Singleton
    CarpoolOrderApiNew provideCarpoolOrderApiNew(SP sp) {
        return RetrofitUtil.getService(CarpoolOrderApiNew.class, ApiConfig.getVehicleDriverUrl(), sp);
    }

    /**
     * 离线（开通城市、线下收款记录）接口，路径相对于 /api/
     */
    @Provides
    @Singleton
    OfflineApi provideOfflineApi(SP sp) {
        return RetrofitUtil.getService(OfflineApi.class, ApiConfig.getApiUrl(), sp);
    }
}
