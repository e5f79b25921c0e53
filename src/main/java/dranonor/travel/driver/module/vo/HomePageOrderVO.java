/*
 * Holds a home page order summary with boxed fields, so absent values stay null. Values are copied
 * from a HomePageOrderEntity by matching exact key names, since no field has a JSONField.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;

import dranonor.travel.driver.data.entity.HomePageOrderEntity;
import dranonor.travel.utils.TypeUtil;

public class HomePageOrderVO {

    public Long deparTime;
    public Double totalFare;
    public Integer typeTime;
    public String actualPasNum;
    public String uuid;
    public Integer subStatus;
    public String originAddress;
    public String destAddress;
    public Integer typeTrip;

    /**
     * These getters pass the nullable fields through TypeUtil.getValue, which gives a primitive
     * long for the departure time.
     */
    public long getDepartTime() {
        return TypeUtil.getValue(deparTime);
    }

    public String getOriginAddress() {
        return TypeUtil.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtil.getValue(destAddress);
    }

    public static HomePageOrderVO createFrom(HomePageOrderEntity entity) {
        if (entity == null) {
            return new HomePageOrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), HomePageOrderVO.class);
    }
}
