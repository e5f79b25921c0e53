/*
 * Hosts the home screen: a ViewPager with a home page and a workspace page, shown through
 * SmartTabLayout with custom tab views that carry a badge. It listens on EventBus from onCreate
 * until onDestroy. Workspace message counts become badge visibility, and each new intent is
 * rebroadcast as a NewIntent event. To leave, back must be pressed twice within one second, which
 * also stops the socket service and background location.
 */
package dranonor.travel.driver.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.module.main.main.MainFragment;
import dranonor.travel.driver.module.main.mine.message.MessageActivity;
import dranonor.travel.driver.module.main.workspace.WorkspaceFragment;
import dranonor.travel.driver.module.main.workspace.WorkspaceMsgInfo;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.driver.socket.utils.LocationUtils;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
  @BindView(R.id.stl_tabs)
  SmartTabLayout stlTabs;
  @BindView(R.id.vpg_content)
  ViewPager vpgContent;

  private PagerAdapter adapter;

  /**
   * Time in milliseconds of the last back press that showed the exit hint; zero until the first
   * press.
   */
  private long lastBackPressTime;

  public static void start(Context context) {
    Intent starter = new Intent(context, MainActivity.class);
    // NEW_TASK lets callers without an activity context start this screen. CLEAR_TOP removes
    // activities above an existing instance instead of stacking a new one.
    starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(starter);
  }

  public static void startWithNotice(Context context, String redistributeNotice) {
    Intent starter = new Intent(context, MainActivity.class);
    // The notice travels as an extra under this key; unlike start, no intent flags are set.
    starter.putExtra("REDISTRIBUTE_NOTICE", redistributeNotice);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BarUtils.setTransparentStatusBar(this);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    // Registered here and unregistered in onDestroy, so events arrive only while the activity
    // exists.
    EventBus.getDefault().register(this);
    FragmentPagerItems pages = FragmentPagerItems.with(this)
        .add(FragmentPagerItem.of("首页", MainFragment.class))
        .add(FragmentPagerItem.of("工作台", WorkspaceFragment.class))
        .create();

    adapter = new HomePageAdapter(getSupportFragmentManager(), pages);
    vpgContent.setAdapter(adapter);
    stlTabs.setCustomTabView(new SmartTabLayout.TabProvider() {
      @Override
      public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.lay_home_tab, container, false);

        HomeTabHolder holder = new HomeTabHolder(view);
        holder.titleView.setText(adapter.getPageTitle(position));

        // Position 1 is the workspace tab, the only one with a badge; it starts visible until the
        // first count arrives.
        if (position == 1) {
          holder.badgeView.setVisibility(View.VISIBLE);
        } else {
          holder.badgeView.setVisibility(View.GONE);
        }

        return view;
      }
    });
    stlTabs.setViewPager(vpgContent);
  }

  @Override
  protected boolean checkServiceOnCreate() {
    return false;
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Passes the new intent on as an event so subscribers can react without holding a reference to
    // this activity.
    EventBus.getDefault().post(new NewIntent(intent));
  }

  /**
   * Delivered on the main thread because setBadgeCount changes view visibility.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWorkspaceMsgUpdate(WorkspaceMsgInfo info){
    setBadgeCount(info.getCount());
  }

  static class HomePageAdapter extends FragmentStatePagerItemAdapter {

    public HomePageAdapter(FragmentManager fm, FragmentPagerItems pages) {
      super(fm, pages);
    }
  }

  static class HomeTabHolder {

    View itemView;

    TextView titleView;
    TextView badgeView;

    HomeTabHolder(View itemView) {
      this.itemView = itemView;
      titleView = itemView.findViewById(R.id.title);
      badgeView = itemView.findViewById(R.id.badge);
    }
  }

  public void setBadgeCount(int badgeCount) {
    // Wraps the existing tab view at position 1 in a fresh holder only to reach its badge. A count
    // of 0 or less hides the badge; any positive count shows it, without displaying the number.
    View view = stlTabs.getTabAt(1);
    HomeTabHolder holder = new HomeTabHolder(view);
    holder.badgeView.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.btn_title_left, R.id.btn_title_right})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_title_left:
         PerfectInformationActivity.start(this);
        break;
      case R.id.btn_title_right:
        MessageActivity.start(MainActivity.this);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // For example, a press at 5000 ms shows the hint and is recorded. A press at 5600 ms differs
    // by 600, which is not over 1000, so the app exits. A press at 6200 ms instead would show the
    // hint again. Math.abs also treats a clock moved backwards as a long gap.
    if (Math.abs(currentTime - lastBackPressTime) > 1000L) {
      lastBackPressTime = currentTime;
      ToastUtil.getInstance().show(R.string.back_press_notice);
      return;
    }

    // 结束service
    SocketService.getInstance().stopSelf();
    // The service is stopped and background location disabled before the activity finishes, so
    // neither outlives the user's exit.
    LocationUtils.getInstance().disableBackground();
    super.onBackPressed();
  }

  /**
   * Event carrying the intent received in onNewIntent.
   */
  public static class NewIntent {
    public Intent intent;

    public NewIntent(Intent intent) {
      this.intent = intent;
    }
  }

}
