/*
 * Keeps the system configuration entity in a lazily created singleton, stored in SP under
 * SYS_CONFIG, and answers config queries with built-in fallbacks. init must run before anything
 * else, since it stores the Context and creates the SP that getConfig and setConfig use. getConfig
 * loads from storage on first use and caches the result. setConfig replaces the cache and writes
 * it back.
 */
package dranonor.travel.driver.util;

import android.content.Context;
import android.text.TextUtils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.SysConfigEntity;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.SP;

/**
 * 系统设置
 */

public class SysConfigUtils {
    private static SysConfigUtils instance;
    private static final String CONFIG_KEY = "SYS_CONFIG";
    private static Context appContext;
    private SysConfigEntity config;
    private static SP sp;

    private SysConfigUtils() {
    }

    public static SysConfigUtils getInstance() {
        if (instance == null) {
            instance = new SysConfigUtils ();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        appContext = context;
        sp = new SP (context);
    }

    /**
     * 获得系统设置实体类
     *
     * @return
     */
    public SysConfigEntity getConfig() {
        if (config == null) {
            config = sp.getObject (CONFIG_KEY, SysConfigEntity.class);
        }

        return config;
    }

    /**
     * 设置系统配置实体类
     *
     * @param config
     */
    public void setConfig(SysConfigEntity config) {
        this.config = config;
        sp.putObject (CONFIG_KEY, config);
    }

    /**
     * 获得客服电话
     *
     * @return
     */
    public String getServicePhone() {
        String phone;

        // The phone, report notice and cash fee getters read the cached field directly. Until
        // getConfig or setConfig has run, they return their fallbacks even if a config is stored.
        if (config != null && !TextUtils.isEmpty (config.getServerPhone ())) {
            phone = config.getServerPhone ();
        } else {
            // Uses the Context saved by init, unlike getOrderReportNotice, which takes one per
            // call.
            phone = appContext.getResources ().getString (R.string.contact_phone);
        }
        return phone;
    }

    /**
     * 直接拨打客服电话
     */
    public void dialServicePhone(Context context) {
        PhoneUtil.dial (context, getServicePhone ());
    }

    /**
     * 获得订单举报说明
     *
     * @param context
     * @return
     */
    public String getOrderReportNotice(Context context) {
        String text;
        if (config != null && !TextUtils.isEmpty (config.getOrderReportExplain ())) {
            text = config.getOrderReportExplain ();
        } else {
            text = context.getString (R.string.report_notice);
        }
        return text;
    }

    /**
     * 获得现金的费用
     *
     * @return
     */
    public double getCashFee() {
        double cash = 1;
        if (config != null && config.getCashFee () != null) {
            try {
                // A value of 3.5 gives 3.5; a non-numeric value throws, is caught, and the fee
                // stays 1.
                cash = Double.valueOf (config.getCashFee ());
            } catch (Exception e) {
                e.printStackTrace ();
            }

        }
        return cash;
    }

    /**
     * 获得导航的策略
     *
     * @return
     */
    public int getNaviStrategy() {
        SysConfigEntity cfg = getConfig ();
        try {
            // A missing config or missing strategy text throws inside the try, so, like a bad
            // number, it ends in 0.
            return Integer.parseInt (cfg.getNaviStrategy ());
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return 0;
    }

    /**
     * 获得导航重试的阈值
     *
     * @return
     */
    public int getNaviRetryThreshold() {
        SysConfigEntity cfg = getConfig ();
        try {
            // Same fallback pattern, with a default of 60.
            return Integer.valueOf (cfg.getNaviRetryThreshold ());
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return 60;
    }

    /**
     * 获得导航重试失败的阈值
     */
    public int getNaviRetryFailThreshold() {
        SysConfigEntity cfg = getConfig ();
        try {
            // Same fallback pattern, with a default of 2.
            return Integer.parseInt (cfg.getNaviRetryFailThreshod ());
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return 2;
    }
}
