/*
 * Carries a set of system settings as a mutable bean with one getter and setter per field and no
 * validation. Most values, including amounts, fees and thresholds, are kept as String, so a caller
 * needing a number parses it itself and must handle null or non-numeric text. Only
 * transferOrderIntervals is numeric.
 */
package dranonor.travel.driver.data.entity;

public class SysConfigEntity {

    /**
     * Three fields start with a capital letter (NaviRetryThreshold, NaviRetryFailThreshod,
     * NaviStrategy) while their accessors use the usual getNavi form, so mapping by field name
     * sees the capitalised names and JavaBeans introspection of the accessors sees names starting
     * with a lowercase n.
     */
    private String NaviRetryThreshold;
    private String NaviRetryFailThreshod;
    private String serverPhone;
    private String invoiceContent;
    private String freeShippingAmount;
    private String lowestAmount;
    private String copyright;
    private String introduction;
    private String orderReportExplain;
    private String cashFee;
    private String NaviStrategy;
    /**
     * A primitive long, so it reads as 0 until set, unlike the String fields, which read as null.
     */
    private long transferOrderIntervals;//转单时间间隔

    public String getNaviRetryThreshold() {
        return NaviRetryThreshold;
    }

    public void setNaviRetryThreshold(String NaviRetryThreshold) {
        this.NaviRetryThreshold = NaviRetryThreshold;
    }

    public String getNaviRetryFailThreshod() {
        return NaviRetryFailThreshod;
    }

    public void setNaviRetryFailThreshod(String NaviRetryFailThreshod) {
        this.NaviRetryFailThreshod = NaviRetryFailThreshod;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getFreeShippingAmount() {
        return freeShippingAmount;
    }

    public void setFreeShippingAmount(String freeShippingAmount) {
        this.freeShippingAmount = freeShippingAmount;
    }

    public String getLowestAmount() {
        return lowestAmount;
    }

    public void setLowestAmount(String lowestAmount) {
        this.lowestAmount = lowestAmount;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOrderReportExplain() {
        return orderReportExplain;
    }

    public void setOrderReportExplain(String orderReportExplain) {
        this.orderReportExplain = orderReportExplain;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
            this.cashFee = cashFee;
    }

    public String getNaviStrategy() {
        return NaviStrategy;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment still writes the field NaviStrategy.
     */
    public void setNaviStrategy(String naviStrategy) {
        NaviStrategy = naviStrategy;
    }

    public long getTransferOrderIntervals() {
        return transferOrderIntervals;
    }

    public void setTransferOrderIntervals(long transferOrderIntervals) {
        this.transferOrderIntervals = transferOrderIntervals;
    }
}
