/*
 * Bean for one vehicle insurance policy, with a getter and setter for each field. The amount and
 * both time fields are boxed, so any of them may be null when the value was not provided.
 */
package dranonor.travel.driver.data.entity;

/**
 * 车辆保险
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarInsuranceEntity {
    private String uuid;
    private String insurType;
    private String insurCom;
    private String insurNum;
    // insurCount is a boxed Double, so null means no value and differs from 0.0.
    private Double insurCount;
    // insurEff and insurExp are boxed Longs. A missing value reaches callers as null, and unboxing
    // it throws NullPointerException.
    private Long insurEff;
    private Long insurExp;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getInsurType() {
        return insurType;
    }

    public void setInsurType(String insurType) {
        this.insurType = insurType;
    }

    public String getInsurCom() {
        return insurCom;
    }

    public void setInsurCom(String insurCom) {
        this.insurCom = insurCom;
    }

    public String getInsurNum() {
        return insurNum;
    }

    public void setInsurNum(String insurNum) {
        this.insurNum = insurNum;
    }

    public Double getInsurCount() {
        return insurCount;
    }

    public void setInsurCount(Double insurCount) {
        this.insurCount = insurCount;
    }

    public Long getInsurEff() {
        return insurEff;
    }

    public void setInsurEff(Long insurEff) {
        this.insurEff = insurEff;
    }

    public Long getInsurExp() {
        return insurExp;
    }

    public void setInsurExp(Long insurExp) {
        this.insurExp = insurExp;
    }
}
