/*
 * Shows the driver's training records in a RecyclerView list and lets the user open
 * NewTrainingActivity from the header's right-hand text. onAttach builds the component, which sets
 * presenter before any view exists. onCreateView binds the views and creates the adapter. onStart
 * asks the presenter to load, and the presenter calls back into showTrainings, which replaces the
 * adapter's contents. Loading runs on every onStart, so coming back from NewTrainingActivity
 * reloads the list.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.DriverTrainingEntity;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.adapter.DriverTrainingAdapter;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.dagger.DaggerDriverTrainingComponent;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.dagger.DriverTrainingModule;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingActivity;
import dranonor.travel.view.HeadView;

public class DriverTrainingFragment extends BaseFragment implements DriverTrainingContract.View {

    @BindView(R.id.ex_refresh_view)
    RecyclerView mRefresh;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    /**
     * showTrainings writes through this adapter, which works because loading starts in onStart,
     * after onCreateView has created it.
     */
    private DriverTrainingAdapter adapter;
    @Inject
    DriverTrainingPresenter presenter;

    public DriverTrainingFragment() {
    }

    public static DriverTrainingFragment newInstance() {
        return new DriverTrainingFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_driver_training, container, false);
        // Binding must come before any use of mHeadView or mRefresh, which stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        mHeadView.setRightTxt("添加");
        mHeadView.getRightTextView().setOnClickListener(this::onAddClicked);
        adapter = new DriverTrainingAdapter(getContext());
        mRefresh.setAdapter(adapter);
        mRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        return rootView;
    }

    @SensorsDataInstrumented
    private void onAddClicked(android.view.View v) {
        // Opens the add screen first, then reports the click to the analytics helper.
        NewTrainingActivity.start(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets presenter before onStart calls loadTrainingData. The module
        // passes this fragment to the presenter as its view.
        DaggerDriverTrainingComponent.builder()
                .appComponent(getAppComponent())
                .driverTrainingModule(new DriverTrainingModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        presenter.loadTrainingData();
    }

    @Override
    public void showTrainings(List<DriverTrainingEntity> list) {
        adapter.replaceAll(list);
    }
}
