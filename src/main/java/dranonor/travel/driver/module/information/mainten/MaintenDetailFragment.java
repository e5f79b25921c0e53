package dranonor.travel.driver.module.information.mainten;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Date;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.utils.DateUtil;

/**
 * Shows one maintenance record taken from the host activity's intent.
 */
public class MaintenDetailFragment extends BaseFragment implements MaintenDetailContract.View{

    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_mainten_result_time)
    TextView tvMaintenResultTime;
    @BindView(R.id.tv_mainten_miles)
    TextView tvMaintenMiles;
    @BindView(R.id.tv_mainten_result_type)
    TextView tvMaintenResultType;
    @BindView(R.id.tv_mainten_pre_time)
    TextView tvMaintenPreTime;
    @BindView(R.id.tv_mainten_pre_miles)
    TextView tvMaintenPreMiles;
    @BindView(R.id.ll_pre_info)
    LinearLayout llPreInfo;
    @Inject
    MaintenDetailPresenter presenter;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so presenter is already set before any view is created.
        DaggerMaintenDetailComponent
                .builder()
                .appComponent(getAppComponent())
                .module(new MaintenDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mainten_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The item comes from the activity's intent, not from fragment arguments. Every host
        // activity must put a CarMaintenItem under "item", because showItem does not accept null.
        // This runs after onCreateView, so the bound views exist.
        CarMaintenItem item = (CarMaintenItem) requireActivity().getIntent().getSerializableExtra("item");
        showItem(item);
    }

    public void showItem(CarMaintenItem item) {
        tvCarPlate.setText(item.getVehicleNo());
        // new Date reads getUpkeepDate as milliseconds since the epoch, and the same applies to
        // getExpirationTime below.
        String yyyyMMdd = DateUtil.format(new Date(item.getUpkeepDate()), "yyyy-MM-dd");
        tvMaintenResultTime.setText(yyyyMMdd);
        tvMaintenMiles.setText((int) item.getKilometres() + "公里");
        tvMaintenResultType.setText(item.getUpkeepRemark());
        String nextMileage = item.getNextMileage();
        // nextMileage alone decides whether the whole "next maintenance" block is shown. When it
        // is present, expirationTime is formatted as well, so the two are expected together.
        if (nextMileage == null){
            llPreInfo.setVisibility(View.GONE);
        }else{
            llPreInfo.setVisibility(View.VISIBLE);
            tvMaintenPreMiles.setText(nextMileage + "公里");
            String nextTime = DateUtil.format(new Date(item.getExpirationTime()), "yyyy-MM-dd");
            tvMaintenPreTime.setText(nextTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with the bind in onCreateView. A second unbind throws, and afterwards the view
        // fields are null.
        unbinder.unbind();
    }
}
