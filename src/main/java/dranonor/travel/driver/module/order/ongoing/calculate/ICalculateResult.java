package dranonor.travel.driver.module.order.ongoing.calculate;

/**
 * 距离计算回调
 */
public interface ICalculateResult {

    /**
     * 距离计算结果回调
     * @param requestId 请求 ID
     * @param distance 距离
     */
    void onResult(int requestId, int distance);

}
