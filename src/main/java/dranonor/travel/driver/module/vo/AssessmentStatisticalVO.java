/*
 * Holds a driver's assessment statistics for display. Values are copied from an AssessmentEntity
 * by round-tripping it through fastjson, so the JSONField names decide which entity keys land in
 * which fields. Two getters turn the nullable rate and score into display strings.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.AssessmentEntity;
import dranonor.travel.utils.NumberUtil;

public class AssessmentStatisticalVO {

    /**
     * 预约单总数
     */
    @JSONField(name = "countConfirm")
    public int order_count;
    /**
     * 接单总数
     */
    @JSONField(name = "countComplete")
    public int complete_order_count;
    /**
     * 平均分
     */
    @JSONField(name = "averageScore")
    public double average_score;
    /**
     * 成功订单率
     */
    @JSONField(name = "successOrderRate")
    public Double order_probability;
    /**
     * 订单总收入
     */
    @JSONField(name = "totalIncome")
    public double order_recode;
    /**
     * 在线时长
     */
    @JSONField(name = "onlineTime")
    public long online_time;
    /**
     * 在线里程
     */
    @JSONField(name = "onlineMileage")
    public String online_mileage;
    /**
     * 服务时长
     */
    @JSONField(name = "onserviceTime")
    public long service_time;
    /**
     * 服务里程
     */
    @JSONField(name = "serviceMileage")
    public String service_mileage;
    /**
     * 投诉数
     */
    @JSONField(name = "complainCnt")
    public int complaints_count;
    /**
     * 收入记录
     */
    @JSONField(name = "income")
    public double income_recode;
    /**
     * 取消订单数
     */
    public int countCancelOrder;

    /**
     * These fields and countCancelOrder have no JSONField, so they are filled only from keys with
     * exactly their own names.
     */
    public Double dispatchMileage;
    public Double perfScore;

    /**
     * A missing rate yields the literal "0%". Otherwise NumberUtil's output gets "%" appended, so
     * a rate of 85 shows as the formatted 85 followed by a percent sign.
     */
    public String getStrOrderRate() {
        if (null == order_probability) {
            return "0%";
        }
        return NumberUtil.format(order_probability,false) + "%";
    }


    public String getStrPerfScore() {
        return NumberUtil.format(perfScore,false);
    }

    /**
     * A null entity gives all defaults: zeros for primitives and null for the boxed and String
     * fields.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity) {
        if (entity == null) {
            return new AssessmentStatisticalVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), AssessmentStatisticalVO.class);
    }
}
