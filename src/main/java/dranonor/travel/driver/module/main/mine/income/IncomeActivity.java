/*
 * Shows the income layout on creation; the activity holds no other state or behavior.
 */
package dranonor.travel.driver.module.main.mine.income;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dranonor.travel.driver.R;

public class IncomeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
    }
}
