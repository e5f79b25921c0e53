/*
 * Turns a withdrawal record entity into a view object by round-tripping it through fastjson, so
 * the annotated JSON names (uuid, createTime, cash, status) decide which fields get filled.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.WithdrawaleRecordEntity;

public class WithdrawaleRecordVO {

    @JSONField(name = "uuid")
    public String cashUuid;

    @JSONField(name = "createTime")
    public long date;

    @JSONField(name = "cash")
    public double money;

    @JSONField(name = "status")
    public int statue;

    public static WithdrawaleRecordVO createFrom(WithdrawaleRecordEntity entity) {
        // A null entity gives a VO with default values (null uuid, zeros elsewhere); otherwise
        // only entity keys that match those JSON names are copied.
        return entity == null ? new WithdrawaleRecordVO() : JSON.parseObject(JSON.toJSONString(entity), WithdrawaleRecordVO.class);
    }

}
