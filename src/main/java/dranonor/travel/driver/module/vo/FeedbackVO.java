/*
 * Holds a feedback item's title, content and reply, copied from a FeedBackEntity through fastjson
 * key names.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.FeedBackEntity;

public class FeedbackVO {

    /**
     * Starts false and stays false unless the entity's JSON carries a matching key.
     */
    public boolean isOpen;

    @JSONField(name = "replyContent")
    public String reply;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "content")
    public String content;

    public static FeedbackVO createFrom(FeedBackEntity feedBackEntity) {
        if (feedBackEntity == null) {
            return new FeedbackVO();
        }
        return JSON.parseObject(JSON.toJSONString(feedBackEntity), FeedbackVO.class);
    }
}
