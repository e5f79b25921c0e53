/*
 * Body of the login message that identifies the connecting client by its client type and the token
 * it presents, plus descriptive phone fields (maker, model, system version, device id). Values are
 * stored exactly as given with no checks, so a null token or an unlisted client type is passed on
 * unchanged.
 */
package dranonor.travel.driver.client.message.body;

/**
 * 登录（200）
 */
public class Login {

    /**
     * 客户端类型：1 乘客，2 司机
     */
    private int clientType;

    /**
     * 登录凭证（司机token）
     */
    private String token;

    /**
     * 手机厂商
     */
    private String manufacturer;

    /**
     * 手机型号
     */
    private String model;

    /**
     * 系统版本
     */
    private String systemVersion;

    /**
     * 设备号
     */
    private String deviceId;

    public Login() {
    }

    /**
     * Arguments are positional and the last four are all Strings, so swapping model and
     * systemVersion, for example, still compiles but sends the wrong values.
     */
    public Login(int clientType, String token, String manufacturer, String model,
                 String systemVersion, String deviceId) {
        this.clientType = clientType;
        this.token = token;
        this.manufacturer = manufacturer;
        this.model = model;
        this.systemVersion = systemVersion;
        this.deviceId = deviceId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
