/*
 * Represents one wallet bill line, copied from a BillItemEntity through a fastjson round trip. Its
 * remark getter falls back to a label chosen by type.
 */
package dranonor.travel.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.BillItemEntity;

public class BillIitemVO {

    public double money;
    public String remark;
    public int type;
    @JSONField(name = "createTime")
    public long time;

    /**
     * A non-empty remark wins. Otherwise types 1 to 5 map to fixed labels, so type 4 with an empty
     * remark gets the withdrawal label, and any other type gives an empty string.
     */
    public String getRemark() {
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }

        String text;
        switch (type) {
            case 1:
                text = "收入";
                break;
            case 2:
                text = "支付";
                break;
            case 3:
                text = "充值";
                break;
            case 4:
                text = "提现";
                break;
            case 5:
                text = "抽成";
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    public static BillIitemVO createFrom(BillItemEntity entity) {
        if (entity == null) {
            return new BillIitemVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillIitemVO.class);
    }
}
