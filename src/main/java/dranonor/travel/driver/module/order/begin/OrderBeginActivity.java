/*
 * Hosts the order-begin screen: an order panel fragment in one container and a map fragment in
 * another, both added in onCreate from the intent's order UUID and order object. onAttachFragment
 * records each attached fragment, so fragments restored on recreation are not added twice.
 * TimUtils' chat flag is set on every resume and cleared only in onDestroy.
 */
package dranonor.travel.driver.module.order.begin;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.qcloud.timchat.TimUtils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.amap.AMapFragment;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.BarUtils;

public class OrderBeginActivity extends BaseActivity {
  OrderBeginFragment beginFragment;
  AMapFragment mapFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BarUtils.setTransparentStatusBar(this);
    setContentView(R.layout.activity_order_begin);

    // the fields are assigned in onAttachFragment
    if (beginFragment == null) {
      // On recreation, super.onCreate has already reattached saved fragments, so these checks skip
      // duplicates; the extras are forwarded under the same keys.
      addFragment(R.id.order_container, OrderBeginFragment.newInstance(getIntent().getStringExtra("ORDER_UUID"),
              (OrderVO) getIntent().getSerializableExtra("ORDER_VO")));
    }

    if (mapFragment == null) {
      addFragment(R.id.map_container, AMapFragment.newInstance());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Stays true while paused or stopped, since only onDestroy clears it.
    TimUtils.setIsOnChat(true);
  }

  @Override
  protected void onDestroy() {
    TimUtils.setIsOnChat(false);
    super.onDestroy();
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);

    // Any other fragment type is ignored.
    if (fragment instanceof AMapFragment) {
      mapFragment = (AMapFragment) fragment;
    } else if (fragment instanceof OrderBeginFragment) {
      beginFragment = (OrderBeginFragment) fragment;
    }
  }
}
