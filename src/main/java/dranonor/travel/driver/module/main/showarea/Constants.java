/*
 * Holds three named int constants, one, two and three, for this package.
 */
package dranonor.travel.driver.module.main.showarea;

public class Constants {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
}
