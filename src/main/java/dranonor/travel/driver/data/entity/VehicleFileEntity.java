/*
 * Holds a vehicle's registration file as a mutable bean: each private field has a setter and a
 * getter that store and return the value unchanged, with no checks, and getBrandAndModel is the
 * only derived value. Implementing Serializable lets instances pass through Java serialization
 * whole, since every field is a String or a primitive. Dates are held as long values and read as 0
 * until set, so callers cannot tell an unset date from 0.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding,
 * removing or retyping a field changes it, and data serialized before such a change no longer
 * deserializes into the new class.
 */
public class VehicleFileEntity implements Serializable {

    private String uuid;
    private String vehicleNo;
    private String vehicleBrand;
    private String vehicleModel;
    private String vehicleTypeName;
    private String vehDepend;
    private String labelName;
    private String areaName;
    private String photo;
    private String vehicleColor;
    private String vehicleType;
    private String ownerName;
    private String engineId;
    private String vIN;
    /**
     * This field and the other long fields below (transDateStart, transDateStop, certifyDateB and
     * gPSInstallDate) default to 0, so a reading of 0 may mean the value was never set.
     */
    private long certifyDateA;
    /**
     * Seats is a String, not a number, so a caller counting seats has to parse it and guard
     * against null.
     */
    private String seats;
    private String certificate;
    private String transAgency;
    private String transArea;
    private long transDateStart;
    private long transDateStop;
    private long certifyDateB;
    private String fuelType;
    private String engineDisplace;
    /**
     * The only int field, so it reads as 0 until set.
     */
    private int totalMile;
    private String gPSBrand;
    private String gPSModel;
    private String gPSIMEI;
    private long gPSInstallDate;
    private String feePrintId;
    private String platePic;
    private String drivingLicensePic;
    private String transportLicense;

    /**
     * Accessors come in setter-then-getter pairs, and the three picture and licence fields
     * declared last have their pairs listed first.
     */
    public void setPlatePic(String platePic) {
        this.platePic = platePic;
    }

    public String getPlatePic() {
        return platePic;
    }

    public void setDrivingLicensePic(String drivingLicensePic) {
        this.drivingLicensePic = drivingLicensePic;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic;
    }

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehDepend(String vehDepend) {
        this.vehDepend = vehDepend;
    }

    public String getVehDepend() {
        return vehDepend;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public String getEngineId() {
        return engineId;
    }

    /**
     * These accessor names keep the field's lowercase first letter (setvIN, getvIN), so they match
     * the field name as written; renaming them changes the property name that any bean-based
     * mapper derives.
     */
    public void setvIN(String vIN) {
        this.vIN = vIN;
    }

    public String getvIN() {
        return vIN;
    }

    public void setCertifyDateA(long certifyDateA) {
        this.certifyDateA = certifyDateA;
    }

    public long getCertifyDateA() {
        return certifyDateA;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getSeats() {
        return seats;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setTransAgency(String transAgency) {
        this.transAgency = transAgency;
    }

    public String getTransAgency() {
        return transAgency;
    }

    public void setTransArea(String transArea) {
        this.transArea = transArea;
    }

    public String getTransArea() {
        return transArea;
    }

    public void setTransDateStart(long transDateStart) {
        this.transDateStart = transDateStart;
    }

    public long getTransDateStart() {
        return transDateStart;
    }

    public void setTransDateStop(long transDateStop) {
        this.transDateStop = transDateStop;
    }

    public long getTransDateStop() {
        return transDateStop;
    }

    public void setCertifyDateB(long certifyDateB) {
        this.certifyDateB = certifyDateB;
    }

    public long getCertifyDateB() {
        return certifyDateB;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setEngineDisplace(String engineDisplace) {
        this.engineDisplace = engineDisplace;
    }

    public String getEngineDisplace() {
        return engineDisplace;
    }

    public void setTotalMile(int totalMile) {
        this.totalMile = totalMile;
    }

    public int getTotalMile() {
        return totalMile;
    }

    /**
     * The same naming holds for the four gPS accessors, from setgPSBrand through
     * getgPSInstallDate.
     */
    public void setgPSBrand(String gPSBrand) {
        this.gPSBrand = gPSBrand;
    }

    public String getgPSBrand() {
        return gPSBrand;
    }

    public void setgPSModel(String gPSModel) {
        this.gPSModel = gPSModel;
    }

    public String getgPSModel() {
        return gPSModel;
    }

    public void setgPSIMEI(String gPSIMEI) {
        this.gPSIMEI = gPSIMEI;
    }

    public String getgPSIMEI() {
        return gPSIMEI;
    }

    public void setgPSInstallDate(long gPSInstallDate) {
        this.gPSInstallDate = gPSInstallDate;
    }

    public long getgPSInstallDate() {
        return gPSInstallDate;
    }

    public void setFeePrintId(String feePrintId) {
        this.feePrintId = feePrintId;
    }

    public String getFeePrintId() {
        return feePrintId;
    }

    /**
     * Joins brand and model with one space and does no null check. For example, brand "A" with
     * model "B" gives "A B", a null model gives "A null", and both unset gives "null null".
     */
    public String getBrandAndModel() {
        return vehicleBrand + " " + vehicleModel;
    }
}
