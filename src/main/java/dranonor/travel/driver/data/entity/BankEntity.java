/*
 * Bean for one selectable bank that pairs its name with a logo URL; both stay null until set.
 */
package dranonor.travel.driver.data.entity;

/**
 * 可选银行
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BankEntity {
    private String bankName;
    private String logoUrl;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
