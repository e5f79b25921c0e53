/*
 * Holds an address whose four strings are set only through the four-argument constructor, since
 * the class has no setters. The no-argument constructor leaves every field null, so the getters
 * then return null.
 */
package dranonor.travel.driver.data.entity;

/**
 * 实际到达地址（到达目的地时上报）：城市、地址标题、详细地址、商圈编号。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AddressEntity {
    private String city;
    private String address;
    private String addressDetail;
    private String buscircleUuid;

    public AddressEntity() {
    }

    public AddressEntity(String city, String address, String addressDetail, String buscircleUuid) {
        this.city = city;
        this.address = address;
        this.addressDetail = addressDetail;
        this.buscircleUuid = buscircleUuid;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getBuscircleUuid() {
        return buscircleUuid;
    }

    @Override
    public String toString() {
        // Values are concatenated without quotes, so a null field prints as the text null.
        return "AddressEntity{city=" + city + ", address=" + address + ", addressDetail=" + addressDetail
                + ", buscircleUuid=" + buscircleUuid + "}";
    }
}
