/*
 * Holds a complaint tag, built from a ComplainEntity or from a bare tag name.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;

import dranonor.travel.driver.data.entity.ComplainEntity;

public class ComplainVO {

    public String uuid;
    public String tagName;

    public static ComplainVO createFrom(ComplainEntity entity) {
        if (entity == null) {
            return new ComplainVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), ComplainVO.class);
    }

    /**
     * Declaring the String constructor removes Java's implicit default constructor, so this one
     * keeps new ComplainVO() in createFrom working.
     */
    public ComplainVO() {
    }

    public ComplainVO(String tagName) {
        this.tagName = tagName;
    }
}
