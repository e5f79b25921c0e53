/*
 * Turns a tag entity into a title and a count through a fastjson round trip keyed on tagName and
 * tagCount.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import dranonor.travel.driver.data.entity.TagEntity;

public class TagVO implements Serializable {
    private static final long serialVersionUID = -2956459979031719222L;

    /**
     * A null entity gives an empty tag with a null title and number 0.
     */
    public static TagVO createFrom(TagEntity entity) {
        if (entity == null) {
            return new TagVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), TagVO.class);
    }

    /**
     * 标签标题
     */
    @JSONField(name = "tagName")
    public String title;

    /**
     * 次数
     */
    @JSONField(name = "tagCount")
    public int number;
}
