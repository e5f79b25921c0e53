/*
 * Public-field listen-status result. listenStatus and isOperation are boxed, so they can be null,
 * which matches no compared value such as 1.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

/**
 * 听单状态（token/user/listen/info）：是否可听单、是否在运营区，以及逐项检查结果。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CheckStatusEntity {
    // 1 可以听单
    public Integer listenStatus;
    // 1 在运营区域内
    public Integer isOperation;
    public String msg;
    public List<CheckResultEntity> results;
}
