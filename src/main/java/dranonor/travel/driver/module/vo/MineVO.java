/*
 * Flattens a DriverEntity into the driver fields shown at the top of the mine and workbench pages.
 */
package dranonor.travel.driver.module.vo;

import android.text.TextUtils;

import dranonor.travel.driver.data.entity.DriverEntity;

/**
 * “我的”与工作台顶部的司机信息
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MineVO {
    public String name;
    public String driverAvatar;
    public String licencePlate;
    public int entryDays;
    public int vehicleStatus;

    public static MineVO createFrom(DriverEntity entity) {
        MineVO vo = new MineVO();
        // A null entity gives an empty object, so callers never get null.
        if (entity == null) {
            return vo;
        }
        vo.name = entity.name;
        // Falls back to face when avatar is empty, and below to plateNum when vehicleNo is empty.
        vo.driverAvatar = TextUtils.isEmpty(entity.avatar) ? entity.face : entity.avatar;
        vo.licencePlate = TextUtils.isEmpty(entity.vehicleNo) ? entity.plateNum : entity.vehicleNo;
        vo.entryDays = entity.entryDays == null ? 0 : entity.entryDays;
        vo.vehicleStatus = entity.vehicleStatus;
        return vo;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
