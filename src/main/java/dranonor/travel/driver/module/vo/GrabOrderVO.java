/*
 * Describes an order offer: seat counts, origin and destination city and area, fare and departure
 * time. Values are copied from a GrabOrderEntity through fastjson.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import dranonor.travel.driver.data.entity.GrabOrderEntity;

public class GrabOrderVO implements Serializable {

    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "routeUuid")
    public String routeUuid;
    /**
     * 车型座位数
     */
    @JSONField(name = "seat")
    public int seat;
    /**
     * 行程乘车人数
     */
    @JSONField(name = "pasNum")
    public int pasNum;
    /**
     * 剩余座位
     */
    @JSONField(name = "resSeat")
    public int resSeat;
    /**
     * 起点城市名称
     */
    @JSONField(name = "originCity")
    public String startCity;
    /**
     * 起点商圈名称
     */
    @JSONField(name = "originBuscircle")
    public String startArea;
    /**
     * 目的地城市名称
     */
    @JSONField(name = "destCity")
    public String endCity;
    /**
     * 目的地商圈名称
     */
    @JSONField(name = "destBuscircle")
    public String endArea;
    /**
     * price and time are read from the routeFare and deparTime keys; a missing key leaves 0.
     */
    @JSONField(name = "routeFare")
    public double price;
    @JSONField(name = "deparTime")
    public long time;
    /**
     * 用车类型 ，1.拼车，2.包车
     */
    public int typeTime;

    public static GrabOrderVO createFrom(GrabOrderEntity entity) {
        // A null entity gives 0 for every count, the price and the time, and null for every
        // string.
        if (entity == null) {
            return new GrabOrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), GrabOrderVO.class);
    }
}
