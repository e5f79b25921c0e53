/*
 * A Serializable cancellation reason holding a uuid and tag name, copied by matching key names
 * from a CancelReasonEntity; a null entity leaves both null.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import dranonor.travel.driver.data.entity.CancelReasonEntity;

public class CancelReasonVO implements Serializable {

    public String uuid;
    public String tagName;

    public static CancelReasonVO createFrom(CancelReasonEntity entity){
        if(entity==null){
            return new CancelReasonVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity),CancelReasonVO.class);
    }
}
