/*
 * Plain public-field record for one common-problem entry; boxed fields such as createTime,
 * updateTime and identity stay null when not supplied.
 */
package dranonor.travel.driver.data.entity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CommonProblemEntity {
    public String uuid;
    public String title;
    public String linkUrl;
    public Long createTime;
    public Long updateTime;
    public String updater;
    public String appid;
    public Integer identity;
    public String tag;
}
