/*
 * Bean for one pushed message, persisted through LitePal's DataSupport, with a getter and setter
 * for each field. type and pushTime are boxed and can be null, while status is a primitive int.
 * Every new instance starts with status 1 until setStatus changes it. toString prints only some of
 * the fields.
 */
package dranonor.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 推送消息（消息中心），由推送 json 解析并用 LitePal 存入本地库；uuid 为推送 id，driverUuid 为收到它的司机，
 * status 1 为未读、2 为已读。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AndaMessageEntity extends DataSupport {
    private String uuid;
    private Integer type;
    private String typeStr;
    private String title;
    private String content;
    private String report;
    private String linkUrl;
    private String orderUuid;
    // Boxed Long, so a missing push time stays null rather than 0. Callers must check it before
    // unboxing or sorting by it.
    private Long pushTime;
    // As a primitive int this field is never null. The initializer makes 1 its value whenever
    // setStatus is never called.
    private int status = 1;
    private String driverUuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Long getPushTime() {
        return pushTime;
    }

    public void setPushTime(Long pushTime) {
        this.pushTime = pushTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    @Override
    public String toString() {
        // report, linkUrl, orderUuid and driverUuid are left out of this text, so two messages
        // that differ only in those fields print the same.
        return "AndaMessageEntity{uuid=" + uuid + ", type=" + type + ", typeStr=" + typeStr + ", title=" + title
                + ", content=" + content + ", pushTime=" + pushTime + ", status=" + status + "}";
    }
}
