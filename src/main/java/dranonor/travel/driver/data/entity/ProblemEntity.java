/*
 * Problem record with every field as a String; getTitle returns title passed through
 * TypeUtil.getValue instead of the raw field.
 */
package dranonor.travel.driver.data.entity;

import dranonor.travel.utils.TypeUtil;

public class ProblemEntity {
    public String uuid;
    public String appid;
    public String title;
    public String linkUrl;
    public String identity;
    public String createTime;
    public String updateTime;
    public String updater;
    public String tag;

    public String getTitle() {
        return TypeUtil.getValue(title);
    }
}
