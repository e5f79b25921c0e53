/*
 * Declares no fields or methods, so its instances carry no data.
 */
package dranonor.travel.driver.module.vo;

public class IncomeItemVO {

}
