/*
 * Public-field log entry; orderStatus is boxed and may be null, unlike type and time.
 */
package dranonor.travel.driver.data.entity;

/**
 * 一条业务日志：type 为分类，content 为文本，time 为毫秒。
 */
public class LogCommon {
    public int type;
    public String content;
    public long time;
    public String orderUuid;
    public Integer orderStatus;
}
