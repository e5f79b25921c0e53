/*
 * Screen that lists the driver's car insurance records and has an add action in its header.
 * onCreate injects the presenter through DaggerCarSecureComponent, passing this activity as the
 * view, then binds the views and sets up the list adapter. onStart asks the presenter to load
 * insurances, and the presenter calls back showInsurances with the result. Because loading happens
 * in onStart, the list is requested again every time the screen returns to the foreground, for
 * example after coming back from the new insurance screen.
 */
package dranonor.travel.driver.module.information.carsecure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.CarInsuranceEntity;
import dranonor.travel.driver.module.information.carsecure.adapter.CarSecureAdapter;
import dranonor.travel.driver.module.information.carsecure.dagger.CarSecureModule;
import dranonor.travel.driver.module.information.carsecure.dagger.DaggerCarSecureComponent;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureActivity;
import dranonor.travel.view.HeadView;

public class CarSecureActivity extends BaseActivity implements CarSecureContract.View{

    @Inject
    CarSecurePresenter presenter;

    @BindView(dranonor.travel.driver.R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ex_refresh_view)
    RecyclerView mRefreshView;

    /**
     * 启动当前页面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CarSecureActivity.class));
    }

    CarSecureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_secure);

        // Injection runs before ButterKnife binding. This works because the presenter constructor
        // only stores the view reference and touches no widgets.
        DaggerCarSecureComponent.builder()
                .appComponent(getAppComponent())
                .module(new CarSecureModule(this))
                .build()
                .inject(this);

        // Binding must happen before mRefreshView and mHeadView are used on the following lines,
        // or they would still be null.
        ButterKnife.bind(this);
        adapter = new CarSecureAdapter(this);
        mRefreshView.setAdapter(adapter);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));

        mHeadView.setRightTxt("添加");
        // The header's right-hand text serves as the add button.
        mHeadView.getRightTextView().setOnClickListener(this::onAddClick);

    }

    /**
     * 添加保险
     */
    @SensorsDataInstrumented
    private void onAddClick(View view){
        NewSecureActivity.start(this);
        // Reports the click to the analytics helper after the new insurance screen has been
        // launched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.loadInsurances();
    }

    @Override
    public void showInsurances(List<CarInsuranceEntity> insurances) {
        adapter.replaceAll(insurances);
    }

    @Override
    public boolean isLoadingShown() {
        // Always reports false.
        return false;
    }
}
