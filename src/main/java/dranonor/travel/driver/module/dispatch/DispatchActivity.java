/*
 * Hosts the pickup screen. start() puts a DispatchVO into the intent under "PARAMS"; onCreate
 * keeps the screen on, then adds an order fragment built from that value and a navigation map
 * fragment into their own containers.
 */
package dranonor.travel.driver.module.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivityWithoutIconics;
import dranonor.travel.driver.module.amap.ANavigateFragment;
import dranonor.travel.driver.module.vo.DispatchVO;

/**
 * 接驾容器
 */
public class DispatchActivity extends BaseActivityWithoutIconics {

  DispatchFragment orderFragment;

  ANavigateFragment mapFragment;

  public static void start(Context context, DispatchVO params) {
    Intent intent = new Intent(context, DispatchActivity.class);
    // onCreate reads this back with getSerializableExtra under the same key, so the two key
    // strings must match.
    intent.putExtra("PARAMS", params);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    setContentView(R.layout.activity_dispatch);

    // Both fields are filled by onAttachFragment, which also runs for fragments the framework
    // restores during super.onCreate, so these null checks stop a second copy from being added
    // after recreation.
    if(orderFragment==null) {
      addFragment(R.id.order_container,
          DispatchFragment.newInstance((DispatchVO) getIntent().getSerializableExtra("PARAMS")));
    }
    if(mapFragment==null) {
      addFragment(R.id.map_container, ANavigateFragment.newInstance(true));
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if(fragment instanceof DispatchFragment){
      orderFragment = (DispatchFragment) fragment;
    }else if(fragment instanceof ANavigateFragment){
      mapFragment = (ANavigateFragment) fragment;
    }
  }
}
