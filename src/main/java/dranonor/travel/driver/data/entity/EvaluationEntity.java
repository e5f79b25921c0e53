/*
 * Empty type with no fields or methods; instances carry no data.
 */
package dranonor.travel.driver.data.entity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class EvaluationEntity {
}
