package dranonor.travel.driver.data.entity;

/**
 * {
 "uuid": "string",
 "content": "string",
 "type": 0,
 "pic": "string",
 "pushObject": 0,
 "targetUuid": "string",
 "pushTime": 0,
 "createTime": 0,
 "creator": "string",
 "title": "string",
 "linkUrl": "string",
 "pushType": 0,
 "appid": "string"
 }
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class MessageEntity {
    public String uuid;
    public String content;
    // The primitive int and long fields read 0 when absent, so type, pushObject, pushType or a
    // time of 0 may mean missing.
    public int type;
    public String pic;
    public int pushObject;
    public String targetUuid;
    public long pushTime;
    public long createTime;
    public String creator;
    public String title;
    public String linkUrl;
    public int pushType;
    public String appid;

}
