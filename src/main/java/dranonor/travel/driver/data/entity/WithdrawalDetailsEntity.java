/*
 * Public fields with no logic. The boxed numbers and handlingOn stay null when absent, and the
 * time fields mix types: handlingOn is a java.util.Date while createTime and processTime are Long.
 */
package dranonor.travel.driver.data.entity;

import java.util.Date;

//提现详情
public class WithdrawalDetailsEntity{
    public Integer  status;
    public String updater;
    public String  collectName;
    public Long createTime;
    public Double  cashFee;
    public String  payName;
    public String  payType;
    public String  payAccount;
    public int collectType;
    public String  uuid;
    public String  serialNum;
    public String  collectAccount;
    public String  userUuid;
    public Double  cash;
    public Date handlingOn;
    public String  reason;
    public Long processTime;
    public Integer handlingBy;
}
