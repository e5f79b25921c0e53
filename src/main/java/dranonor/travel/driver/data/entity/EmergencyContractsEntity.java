/*
 * Bean for one emergency contact that pairs a name with a mobile number through plain getters and
 * setters.
 */
package dranonor.travel.driver.data.entity;

/**
 * 乘客紧急联系人
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EmergencyContractsEntity {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
