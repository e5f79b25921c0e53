/*
 * Plain holder that fastjson fills from the config json through its public setters and that
 * ParseUtils parses again from SP. Any field missing from the json keeps the Java default.
 * toString prints every field.
 */
package dranonor.travel.driver.configurl;

/**
 * 服务器下发的 Android 端配置（/api/driver/config/android 返回的 data）。
 * 字段缺失时为 null 或 0，调用方自行判空。
 */
public class MyConfig {
    /**
     * 用户协议页面地址
     */
    private String userAgreement;
    /**
     * 隐私政策页面地址
     */
    private String userPrivacyPolicy;
    /**
     * 计价规则页面地址（调用方再拼上 appid、busiUuid 等参数）
     */
    private String priceRules;
    /**
     * 网络受限时的解决方案说明页面地址
     */
    private String solution;
    /**
     * 定位上传间隔，毫秒；小于 5000 时 SocketService 用自己的默认值
     */
    private int interval;

    /**
     * Returns null when the json had no userAgreement.
     */
    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getUserPrivacyPolicy() {
        return userPrivacyPolicy;
    }

    public void setUserPrivacyPolicy(String userPrivacyPolicy) {
        this.userPrivacyPolicy = userPrivacyPolicy;
    }

    public String getPriceRules() {
        return priceRules;
    }

    public void setPriceRules(String priceRules) {
        this.priceRules = priceRules;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * The raw value is returned without a floor; 0 means the server sent none.
     */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public String toString() {
        // The strings are printed as they are, so an absent field shows as 'null'.
        return "MyConfig{" +
                "userAgreement='" + userAgreement + '\'' +
                ", userPrivacyPolicy='" + userPrivacyPolicy + '\'' +
                ", priceRules='" + priceRules + '\'' +
                ", solution='" + solution + '\'' +
                ", interval=" + interval +
                '}';
    }
}
