/*
 * Carries the wallet balance and bill list, built from a BillEntity via fastjson so that each
 * nested entry is parsed into a BillIitemVO.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import dranonor.travel.driver.data.entity.BillEntity;

/**
 * 钱包账单页面
 */
public class BillVO {

    /**
     * 钱包余额
     */
    @JSONField(name = "totalMoney")
    public String total;
    /**
     * 钱包帐单
     */
    @JSONField(name = "driverAccountBeanList")
    public List<BillIitemVO> bills;

    public static BillVO createFrom(BillEntity entity) {
        // A null entity yields a null total and null bills, not an empty list.
        if (entity == null) {
            return new BillVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillVO.class);
    }
}
