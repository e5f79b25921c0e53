/*
 * Public-field task summary for lists; its boxed status may be null.
 */
package dranonor.travel.driver.data.entity;

public class TaskListEntity {

    public String uuid;
    public String statusStr;
    public Integer status;
    public String taskName;
    public String duration;
}
