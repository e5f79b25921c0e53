/*
 * Copies a driver entity's messages list into a view object through a fastjson round trip; a null
 * entity yields an object whose list is null.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

import dranonor.travel.driver.data.entity.DriverEntity;

public class MessageVO {
    public List<MessageItemVO> messages;


    public static MessageVO createFrom(DriverEntity entity) {
        if (entity == null) {
            return new MessageVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MessageVO.class);
    }


}
