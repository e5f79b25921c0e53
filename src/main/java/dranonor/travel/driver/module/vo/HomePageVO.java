/*
 * Holds the home page summary, parsed from a HomeEntity through fastjson. It derives a display
 * list, an income string and an online time in hours.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.data.entity.HomeEntity;
import dranonor.travel.utils.NumberUtil;

public class HomePageVO {
    /**
     * Seconds in an hour; multiplied by 1000 below, this gives 3,600,000 milliseconds.
     */
    private final static int HOUR = 1 * 60 * 60;
    private final static int MINUTE = 1 * 60;
    /**
     * 订单数
     */
    @JSONField(name = "countComplete")
    public Integer orderCount;
    /**
     * 当前时间
     */
    public Long systemTime;
    /**
     * 在线时长
     */
    @JSONField(name = "onWorkTime")
    public Long onlineTime;
    /**
     * 订单收入
     */
    @JSONField(name = "income")
    public Double orderIncome;
    /**
     * 当前订单
     */
    public OrderVO orderDetailBean;
    public DispatchVO driverDispatchLog;
    public int countConfirm;

    /**
     * Builds a fresh list holding the current order as its only element, or an empty list when
     * there is none.
     */
    public List<OrderVO> getList() {
        List<OrderVO> list = new ArrayList<>();
        if (null != orderDetailBean) {
            list.add(orderDetailBean);
        }
        return list;
    }

    public String getStrOrderIncome() {
        return NumberUtil.format(orderIncome);
    }

    public String getStrOnlineTime() {

        if (null == onlineTime) {
            return "";
        }

        // A null time, or one under one second, gives an empty string rather than "0".
        if (onlineTime < 1000) {
            return "";
        }

        // 毫秒换算为小时，保留一位小数
        DecimalFormat format = new DecimalFormat("#.#");
        // The 1.0 factor forces floating division: 5,400,000 ms gives 1.5, while 1,000 ms prints
        // "0".
        double oVal = 1.0 * onlineTime / (HOUR * 1000);
        return format.format(oVal);


    }

    public static HomePageVO createFrom(HomeEntity entity) {
        if (entity == null) {
            return new HomePageVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), HomePageVO.class);
    }
}
