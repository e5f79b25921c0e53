/*
 * Inflates the income layout and returns it as the fragment's view.
 */
package dranonor.travel.driver.module.main.mine.income;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;

public class IncomeFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the container to the fragment system; the result is
        // also kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_income, container, false);
        return rootView;
    }


}
