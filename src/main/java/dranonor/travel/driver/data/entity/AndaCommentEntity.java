/*
 * Serializable holder for one comment's text; content stays null until it is assigned.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

/**
 * 评价内容（评价统计页的评价列表项）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AndaCommentEntity implements Serializable {
    public String content;
}
