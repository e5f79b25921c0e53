/*
 * Serializable bean that holds a driver's personal, identity card, licence, certificate and
 * contract details as private fields behind plain get and set pairs. Setters store the given value
 * without checks, and getters return it unchanged. String fields read as null until set, while
 * every int and long field reads as 0, so an unset number looks the same as a stored zero. All
 * fields take part in default Java serialization because none is marked transient.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

public class DriverInformationEntity implements Serializable {

    /**
     * Identifier of this record; null until setUuid is called.
     */
    private String uuid;
    private String mobile;
    private String actualName;
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int depend;
    private int substitute;
    private String idcard;
    private int sex;
    private String driverNation;
    /**
     * Primitive long; reads as 0 when never set.
     */
    private long birthday;
    private String driverContactAddress;
    private String address;
    private String driverCensus;
    private String idcardFrontPic;
    private String idcardReversePic;
    private String licence;
    private String driverType;
    private long firstGettime;
    /**
     * Kept independently of driverLicenseOff; the class places no ordering rule between the two
     * values.
     */
    private long driverLicenseOn;
    private long driverLicenseOff;
    private String licencePic;
    private String certificateA;
    private String networkCarIssueOrganization;
    private long networkCarIssueDate;
    /**
     * The field name itself starts with get, so its bean accessors become
     * getGetNetworkCarProofDate and setGetNetworkCarProofDate, and bean introspection derives the
     * property name getNetworkCarProofDate from them.
     */
    private long getNetworkCarProofDate;
    private long networkCarProofOn;
    private long networkCarProofOff;
    /**
     * Primitive int like depend, substitute and sex, so it has no absent state, only 0.
     */
    private int commercialType;
    private String driverMaritalStatus;
    private String driverEducation;
    private String contractCompany;
    /**
     * Stored independently of contractOff, with no ordering enforced between them.
     */
    private long contractOn;
    private long contractOff;

    /**
     * Replaces the stored identifier; passing null clears it.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualName() {
        return actualName;
    }

    /**
     * Stores the value as given; no range is enforced.
     */
    public void setDepend(int depend) {
        this.depend = depend;
    }

    public int getDepend() {
        return depend;
    }

    public void setSubstitute(int substitute) {
        this.substitute = substitute;
    }

    public int getSubstitute() {
        return substitute;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * Accepts any int; the class defines no set of allowed codes.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setDriverNation(String driverNation) {
        this.driverNation = driverNation;
    }

    public String getDriverNation() {
        return driverNation;
    }

    /**
     * Accepts any long, including negative values, because nothing is validated.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setDriverContactAddress(String driverContactAddress) {
        this.driverContactAddress = driverContactAddress;
    }

    public String getDriverContactAddress() {
        return driverContactAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setDriverCensus(String driverCensus) {
        this.driverCensus = driverCensus;
    }

    public String getDriverCensus() {
        return driverCensus;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public void setIdcardReversePic(String idcardReversePic) {
        this.idcardReversePic = idcardReversePic;
    }

    public String getIdcardReversePic() {
        return idcardReversePic;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getLicence() {
        return licence;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getDriverType() {
        return driverType;
    }

    /**
     * The bean property derived from this pair is firstGettime, which matches the field name
     * exactly.
     */
    public void setFirstGettime(long firstGettime) {
        this.firstGettime = firstGettime;
    }

    public long getFirstGettime() {
        return firstGettime;
    }

    public void setDriverLicenseOn(long driverLicenseOn) {
        this.driverLicenseOn = driverLicenseOn;
    }

    public long getDriverLicenseOn() {
        return driverLicenseOn;
    }

    public void setDriverLicenseOff(long driverLicenseOff) {
        this.driverLicenseOff = driverLicenseOff;
    }

    public long getDriverLicenseOff() {
        return driverLicenseOff;
    }

    public void setLicencePic(String licencePic) {
        this.licencePic = licencePic;
    }

    public String getLicencePic() {
        return licencePic;
    }

    public void setCertificateA(String certificateA) {
        this.certificateA = certificateA;
    }

    public String getCertificateA() {
        return certificateA;
    }

    public void setNetworkCarIssueOrganization(String networkCarIssueOrganization) {
        this.networkCarIssueOrganization = networkCarIssueOrganization;
    }

    public String getNetworkCarIssueOrganization() {
        return networkCarIssueOrganization;
    }

    public void setNetworkCarIssueDate(long networkCarIssueDate) {
        this.networkCarIssueDate = networkCarIssueDate;
    }

    public long getNetworkCarIssueDate() {
        return networkCarIssueDate;
    }

    /**
     * Setter name is set plus the capitalised field name, which yields the doubled get in the
     * middle.
     */
    public void setGetNetworkCarProofDate(long getNetworkCarProofDate) {
        this.getNetworkCarProofDate = getNetworkCarProofDate;
    }

    /**
     * Returns 0 if setGetNetworkCarProofDate was never called.
     */
    public long getGetNetworkCarProofDate() {
        return getNetworkCarProofDate;
    }

    public void setNetworkCarProofOn(long networkCarProofOn) {
        this.networkCarProofOn = networkCarProofOn;
    }

    public long getNetworkCarProofOn() {
        return networkCarProofOn;
    }

    public void setNetworkCarProofOff(long networkCarProofOff) {
        this.networkCarProofOff = networkCarProofOff;
    }

    public long getNetworkCarProofOff() {
        return networkCarProofOff;
    }

    /**
     * Primitive int setter, so a caller cannot store an absent value, only 0.
     */
    public void setCommercialType(int commercialType) {
        this.commercialType = commercialType;
    }

    public int getCommercialType() {
        return commercialType;
    }

    public void setDriverMaritalStatus(String driverMaritalStatus) {
        this.driverMaritalStatus = driverMaritalStatus;
    }

    public String getDriverMaritalStatus() {
        return driverMaritalStatus;
    }

    public void setDriverEducation(String driverEducation) {
        this.driverEducation = driverEducation;
    }

    public String getDriverEducation() {
        return driverEducation;
    }

    public void setContractCompany(String contractCompany) {
        this.contractCompany = contractCompany;
    }

    public String getContractCompany() {
        return contractCompany;
    }

    /**
     * Stored as given, without comparison against contractOff.
     */
    public void setContractOn(long contractOn) {
        this.contractOn = contractOn;
    }

    public long getContractOn() {
        return contractOn;
    }

    public void setContractOff(long contractOff) {
        this.contractOff = contractOff;
    }

    /**
     * Returns 0 when unset, which is the same result as a stored zero.
     */
    public long getContractOff() {
        return contractOff;
    }
}
