/*
 * A row of the order list, copied from OrderSummaryEntity by writing it to JSON and reading it
 * back, so only keys whose names match these fields carry over.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.OrderSummaryEntity;

/**
 * 订单列表项
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderSummaryVO {
    public String uuid;
    public String originAddress;
    public String destAddress;
    public String label;
    public Integer mainStatus;
    public Integer subStatus;
    public Double drvTotalFare;
    public Float totalFare;
    public String actualPassMob;
    public Integer typeTime;
    // The JSON key is deparTime, so the entity must serialize under that name for the value to be
    // copied.
    @JSONField(name = "deparTime")
    public Long departTime;
    public Integer payStatus;

    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        if (entity == null) {
            // Unlike OrderVO.createFrom, a null entity gives an empty object, not null.
            return new OrderSummaryVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), OrderSummaryVO.class);
    }

    public long getDepartTime() {
        return departTime == null ? 0 : departTime;
    }

    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }
}
