/*
 * Public-field withdrawal summary; all fields are primitives or Strings, so unset numbers read as
 * 0.
 */
package dranonor.travel.driver.data.entity;

public class WithdrawaleRecordEntity {

    public String uuid;
    public double cash;
    public int status;
    public long createTime;
}
