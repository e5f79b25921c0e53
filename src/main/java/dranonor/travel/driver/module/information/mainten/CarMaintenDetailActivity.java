/*
 * Shows one maintenance entry in either its reservation form or its record form. Callers open it
 * through a start overload, which puts an id, a status and optionally a CarMaintenItem into the
 * Intent. onCreate uses the status to pick the header title and the fragment. Status 0 selects
 * ReservationMaintenDetailFragment, and any other value selects MaintenDetailFragment.
 */
package dranonor.travel.driver.module.information.mainten;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dranonor.travel.driver.R;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;
import dranonor.travel.view.HeadView;

public class CarMaintenDetailActivity extends AppCompatActivity {

    public static final String ID_KEY = "id";
    public static final String STATUS_KEY = "status";
    /**
     * Put only by the item overload of start. Intent.putExtra accepts the item only because
     * CarMaintenItem is Parcelable or Serializable.
     */
    public static final String ITEM_KEY = "item";

    public static void start(Context context, String id, int status) {
        Intent intent = new Intent(context, CarMaintenDetailActivity.class);
        intent.putExtra(ID_KEY, id);
        intent.putExtra(STATUS_KEY, status);
        context.startActivity(intent);
    }

    /**
     * Always sends status 1, so this path opens the record view, never the reservation view.
     */
    public static void start(Context context, String id, CarMaintenItem item) {
        Intent intent = new Intent(context, CarMaintenDetailActivity.class);
        intent.putExtra(ID_KEY, id);
        intent.putExtra(STATUS_KEY, 1);
        intent.putExtra(ITEM_KEY, item);
        context.startActivity(intent);
    }

    @BindView(R.id.head_view)
    HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_mainten_detail);
        ButterKnife.bind(this);

        // A missing status extra defaults to 0, which opens the reservation view.
        int status = getIntent().getIntExtra(STATUS_KEY, 0);
        if (status == 0) {
            headView.setTitle("保养预约详情");
        } else {
            headView.setTitle("保养详情页");
        }
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy in fragment_container.
        if (savedInstanceState == null) {
            if (status == 0) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ReservationMaintenDetailFragment()).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MaintenDetailFragment()).commit();
            }
        }
    }
}
