/*
 * Serializable cost line with item and cost as text and an Integer sort value that is null if
 * absent.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

//"item": "string",
//        "cost": "string",
//        "sort": 0
@SuppressWarnings({"WeakerAccess", "unused"})
public class OrderCostItemEntity implements Serializable {
    public String item;
    public String cost;
    public Integer sort;
}
