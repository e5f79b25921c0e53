/*
 * Holds the server host and the static URLs built from it. setHost must run before the getters are
 * used, because the derived URLs are only filled in there. Each later call rebuilds every one of
 * them from the new host.
 */
package dranonor.travel.driver.api;

public final class ApiConfig {

    private static final String httpsPrefix = "https://";
    private static String host = "";

    /**
     * Public and mutable. getApiUrl reads it on each call, so assigning it directly changes
     * getApiUrl but not the URLs that setHost has already stored.
     */
    public static String baseUrl = httpsPrefix + host;

    private static String driverApiUrl = "";
    private static String driverTokenUrl = "";
    private static String driverV1Url = "";
    private static String vehicleDriverUrl = "";
    private static String androidConfigUrl = "";
    private static String registerUrl = "";
    private static String rootUrl = "";

    public static void setHost(String host) {
        ApiConfig.host = host;
        baseUrl = httpsPrefix + ApiConfig.host;
        driverApiUrl = baseUrl + "/api/driver/";
        driverTokenUrl = baseUrl + "/api/driver/token/";
        androidConfigUrl = baseUrl + "/api/driver/config/android";
        driverV1Url = baseUrl + "/api/v1/driver/";
        vehicleDriverUrl = baseUrl + "/api/vc/driver/";
        registerUrl = baseUrl + "/admin/driver/register.yueyue";
        rootUrl = baseUrl + "";
    }

    public static String getDriverApiUrl() {
        return driverApiUrl;
    }

    public static String getDriverTokenUrl() {
        return driverTokenUrl;
    }

    public static String getDriverV1Url() {
        return driverV1Url;
    }

    public static String getVehicleDriverUrl() {
        return vehicleDriverUrl;
    }

    public static String getAndroidConfigUrl() {
        return androidConfigUrl;
    }

    public static String getRegisterUrl() {
        return registerUrl;
    }

    public static String getApiUrl() {
        return baseUrl + "/api/";
    }

    public static String getBaseApiUrl() {
        return getApiUrl();
    }

    public static String getRootUrl() {
        return rootUrl;
    }


    private ApiConfig() {
    }
}
