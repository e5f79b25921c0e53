/*
 * Plain public-field record linking a driver to a tag and its count.
 */
package dranonor.travel.driver.data.entity;

public class TagEntity {

    public String uuid;
    public String driverUuid;
    public String tagUuid;
    public String tagName;
    public int tagCount;
    public long createTime;
    public String updateTime;
    public String updater;
}
