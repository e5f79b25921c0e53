/*
 * Holds one warning or advert record as a mutable bean: each of its ten private fields has a plain
 * getter and setter with no checks, so whatever a caller or deserializer sets is returned
 * unchanged.
 */
package dranonor.travel.driver.data.entity;

public class SafeAdEntity {

    private String uuid;
    private String warnName;
    private String warnLink;
    private String warnPic;
    /**
     * Primitive, so an unset status reads as 0 rather than null, and callers cannot tell a missing
     * value from an explicit 0.
     */
    private int warnStatus;
    private String warnType;
    /**
     * The two timestamps and the updater are typed Object, so they keep whatever was set (a
     * number, a string or null), and readers must check the runtime type before using them.
     */
    private Object createTime;
    private Object updateTime;
    private Object updater;
    /**
     * Also primitive, so it defaults to 0 when never set, the same as warnStatus.
     */
    private int sort;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWarnName() {
        return warnName;
    }

    public void setWarnName(String warnName) {
        this.warnName = warnName;
    }

    public String getWarnLink() {
        return warnLink;
    }

    public void setWarnLink(String warnLink) {
        this.warnLink = warnLink;
    }

    public String getWarnPic() {
        return warnPic;
    }

    public void setWarnPic(String warnPic) {
        this.warnPic = warnPic;
    }

    public int getWarnStatus() {
        return warnStatus;
    }

    public void setWarnStatus(int warnStatus) {
        this.warnStatus = warnStatus;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdater() {
        return updater;
    }

    public void setUpdater(Object updater) {
        this.updater = updater;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
