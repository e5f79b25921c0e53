/*
 * Public-field holder for performance numbers. The boxed Doubles (successOrderRate,
 * dispatchMileage, perfScore) can be null when absent, while the primitive fields read zero.
 */
package dranonor.travel.driver.data.entity;

/**
 * 业绩统计（token/user/work/workstats）。时长为毫秒，里程为文本。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AssessmentEntity {
    public int countConfirm;
    public int countComplete;
    public double averageScore;
    public Double successOrderRate;
    public double totalIncome;
    public long onlineTime;
    public String onlineMileage;
    public long onserviceTime;
    public String serviceMileage;
    public int complainCnt;
    public double income;
    public int countCancelOrder;
    public Double dispatchMileage;
    public Double perfScore;
}
