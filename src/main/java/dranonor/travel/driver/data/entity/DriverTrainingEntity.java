/*
 * Bean for one training record, with a getter and setter for each field. courseDate is a boxed
 * Long that may be null. startTime, stopTime and duration are kept as text exactly as received, so
 * no time arithmetic happens here.
 */
package dranonor.travel.driver.data.entity;

/**
 * 司机培训记录
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DriverTrainingEntity {
    private String courseName;
    private Long courseDate;
    private String startTime;
    private String stopTime;
    // duration is a string, not a number, so anything that totals durations must parse it first.
    private String duration;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(Long courseDate) {
        this.courseDate = courseDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
