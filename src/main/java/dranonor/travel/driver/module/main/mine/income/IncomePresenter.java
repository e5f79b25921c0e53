/*
 * Declares an income presenter type with no fields or methods.
 */
package dranonor.travel.driver.module.main.mine.income;

public class IncomePresenter {
}
