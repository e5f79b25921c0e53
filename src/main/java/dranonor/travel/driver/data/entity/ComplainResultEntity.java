package dranonor.travel.driver.data.entity;

/**
 "uuid": "string",
 "status": 0,
 "contents": "string",
 "remark": "string",
 "result": "string"
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ComplainResultEntity {
    public String uuid;
    // Boxed, so status is null when absent, not 0.
    public Integer status;
    public String contents;
    public String remark;
    public String result;
}
