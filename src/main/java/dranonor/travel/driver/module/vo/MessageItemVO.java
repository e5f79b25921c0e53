/*
 * Converts a stored message entity into a display item through a fastjson round trip, so each
 * field is filled from the entity's JSON key named in its annotation.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.MessageEntity;

public class MessageItemVO {
    @JSONField(name = "content")
    public String content;

    /**
     * Filled from the entity's pushTime key, not from a key named date.
     */
    @JSONField(name = "pushTime")
    public long date;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "uuid")
    public String uuid;

    public static MessageItemVO createFrom(MessageEntity entity) {
        if (entity == null) {
            return new MessageItemVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MessageItemVO.class);
    }
}
