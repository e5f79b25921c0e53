package dranonor.travel.driver.data.entity;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FeedBackEntity {
    /**
     *  "appid": "string",
     "content": "string",
     "createTime": 0,
     "identity": 0,
     "replyContent": "string",
     "status": 0,
     "title": "string",
     "updateTime": 0,
     "updater": "string",
     "userUuid": "string",
     "uuid": "string"
     */

    public String appid;
    public String content;
    // The primitive long and int fields read 0 when absent, so a zero status, identity or time may
    // mean missing.
    public long createTime;
    public int identity;
    public String replyContent;
    public int status;
    public String title;
    public long updateTime;
    public String updater;
    public String userUuid;
    public String uuid;
}
