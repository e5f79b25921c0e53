/*
 * Account data for the withdrawal page: createFrom copies the driver's name, cashable amount and
 * bank card from a DriverEntity, and a null entity gives an object with all three null.
 */
package dranonor.travel.driver.module.vo;

import dranonor.travel.driver.data.entity.DriverEntity;

/**
 * 提现页的账户信息
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WithdrawalVO {
    public String driverName;
    public Double canCashAmount;
    public String bankcard;

    public static WithdrawalVO createFrom(DriverEntity entity) {
        WithdrawalVO vo = new WithdrawalVO();
        if (entity == null) {
            return vo;
        }
        vo.driverName = entity.name;
        vo.canCashAmount = entity.canCashAmount;
        vo.bankcard = entity.bankcard;
        return vo;
    }
}
