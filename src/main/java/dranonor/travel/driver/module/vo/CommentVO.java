/*
 * Holds a comment's text and timestamp, mapped from a CommentEntity's content and createTime keys
 * through fastjson.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.CommentEntity;

public class CommentVO {

    /**
     * 评语
     */
    @JSONField(name = "content")
    public String content;
    /**
     * 评价时间
     */
    @JSONField(name = "createTime")
    public long date;

    public static CommentVO createFrom(CommentEntity entity) {
        // With a null entity, content is null and date stays 0.
        if (entity == null) {
            return new CommentVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CommentVO.class);
    }
}
