/*
 * Comment text with a createTime that reads 0 when absent.
 */
package dranonor.travel.driver.data.entity;

/**
 * 乘客评价
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CommentEntity {
    public String content;
    public long createTime;
}
