/*
 * Holds a driver's balance, copied from the driver entity's JSON balance key, and exposes it
 * formatted by NumberUtil for display.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.utils.NumberUtil;

public class MyWalletVO {
    @JSONField(name = "balance")
    public String balance;



    public static MyWalletVO createFrom(DriverEntity entity) {
        if (entity == null) {
            // The empty object keeps balance null, and getStrBalance hands that null to
            // NumberUtil.format unchanged.
            return new MyWalletVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MyWalletVO.class);
    }


    public String getStrBalance() {
        return NumberUtil.format(balance, true);
    }

}
