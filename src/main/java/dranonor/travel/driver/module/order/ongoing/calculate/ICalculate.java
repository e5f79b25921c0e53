/*
 * Distance accumulator for a trip: CalculateImpl is fed through addLocation and calculate,
 * LineCalculateImpl through addPoint and getDistance.
 */
package dranonor.travel.driver.module.order.ongoing.calculate;

import com.amap.api.trace.TraceLocation;

import dranonor.travel.driver.data.entity.PointEntity;

/**
 * 距离计算接口
 */
public interface ICalculate {

    void addLocation(TraceLocation location);

    void addPoint(PointEntity point);

    int getCount();

    int getDistance();

    void calculate(int requestId, ICalculateResult result);

}
