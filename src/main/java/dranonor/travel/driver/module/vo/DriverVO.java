/*
 * Serializable holder for a position and mileage kept as nullable Doubles.
 */
package dranonor.travel.driver.module.vo;

import java.io.Serializable;

public class DriverVO implements Serializable {

    public Double lng;
    public Double lat;
    public Double mileage;
}
