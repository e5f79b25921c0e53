/*
 * Public-field record of one task's details; its boxed numbers stay null when absent, and both
 * status and awardAmount sit beside a display string.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

public class TaskDetailEntity {

    public String uuid;
    public String taskName;
    public String taskUuid;
    public String driverUuid;
    public Integer reqOrderCnt;
    public Integer reachOrderCnt;
    public String duration;
    public String content;
    public Integer status;
    public String statusStr;
    public List<String> requires;
    public String description;
    public Double awardAmount;
    public String awardStr;
    public String taskUrl;
    public String durations;
    public String taskImage;
}
