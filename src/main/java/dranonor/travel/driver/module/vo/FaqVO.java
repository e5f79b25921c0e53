/*
 * Holds an FAQ entry's title and link, copied from a ProblemEntity's title and linkUrl keys; a
 * null entity leaves both null.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import dranonor.travel.driver.data.entity.ProblemEntity;

public class FaqVO implements Serializable {

    @JSONField(name = "linkUrl")
    public String link_url;
    @JSONField(name = "title")
    public String title;

    public static FaqVO createFrom(ProblemEntity entity) {
        if (entity == null) {
            return new FaqVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), FaqVO.class);
    }
}
