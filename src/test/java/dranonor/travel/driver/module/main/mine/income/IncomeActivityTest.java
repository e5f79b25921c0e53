/*
 * Checks that after sign-in the income activity, run through its lifecycle by setup(), holds an
 * IncomeFragment in R.id.fragment_income that is resumed and has its view.
 */
package dranonor.travel.driver.module.main.mine.income;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;

/** The income screen opens with its fragment. */
public class IncomeActivityTest extends PhoneTest {

    @Test
    public void incomeScreenOpensWithItsFragment() {
        Phone.agreedAndSignedIn("13800000001");
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        // The cast throws ClassCastException if another fragment type sits in that container; a
        // missing fragment gives null and fails the next assertion.
        IncomeFragment fragment = (IncomeFragment) income.getSupportFragmentManager().findFragmentById(R.id.fragment_income);
        assertNotNull(fragment);
        assertTrue(fragment.isResumed());
        assertNotNull(fragment.getView());
    }
}
