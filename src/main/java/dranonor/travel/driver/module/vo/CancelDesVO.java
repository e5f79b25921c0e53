/*
 * Holds a cancellation description and details, copied from a CancelDesEntity by matching JSON
 * keys; a null entity leaves both fields null.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;

import dranonor.travel.driver.data.entity.CancelDesEntity;

public class CancelDesVO {

    public String description;
    public String details;

    public static CancelDesVO createFrom(CancelDesEntity entity) {
        if (entity == null) {
            return new CancelDesVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CancelDesVO.class);
    }

}
