/*
 * Shows the user agreement and privacy policy in one WebView, with two tabs to switch between
 * them, and records the user's consent. Selecting a tab loads a remote page when the network is up
 * and the parsed config holds a non-empty URL for it. Otherwise it loads a local page named by a
 * string resource. Every load is also reported to the analytics helper. Agreeing initializes crash
 * reporting and speech, stores first-run flags and the agreed URLs, then opens the permission
 * screen and closes this one.
 */
package dranonor.travel.driver.module.login.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.permissionpage.PermissionPageActivity;
import dranonor.travel.driver.util.BuglyUtils;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.utils.NetworkUtil;
import dranonor.travel.utils.SP;

import org.greenrobot.eventbus.EventBus;

public class ProtocolActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.web_view)
  WebView webView;

  public static void start(Context context) {
    Intent starter = new Intent(context, ProtocolActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_procotol);
    ButterKnife.bind(this);
    // The listener is registered before the tabs are added because TabLayout selects the first tab
    // added to an empty layout and notifies its listeners. That selection is what loads the user
    // agreement when the screen opens; adding the tabs first would leave the WebView blank until a
    // tab is tapped.
    tabLayout.addOnTabSelectedListener(this);
    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.user_protocol)));
    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.private_protocol)));
  }

  @Override
  @SensorsDataInstrumented
  public void onTabSelected(TabLayout.Tab tab) {
    // Position 0 is the user agreement tab and any other position is the privacy policy, matching
    // the order in which onCreate adds the tabs.
    if (tab.getPosition() == 0) {
      if (NetworkUtil.isNetworkAvailable(this)) {
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        // A null config or an empty agreement URL falls back to the bundled page, even when the
        // network is available.
        if (myConfig == null || TextUtils.isEmpty(myConfig.getUserAgreement())) {
          String localPath = getString(R.string.user_protocol_local_path);
          webView.loadUrl(localPath);
          SensorsDataAutoTrackHelper.loadUrl2(webView, localPath);
          // The early return skips the tracking call at the end of the method, so it is made here
          // as well.
          SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
          return;
        }
        String userAgreement = myConfig.getUserAgreement();
        webView.loadUrl(userAgreement);
        SensorsDataAutoTrackHelper.loadUrl2(webView, userAgreement);
      } else {
        String localPath = getString(R.string.user_protocol_local_path);
        webView.loadUrl(localPath);
        SensorsDataAutoTrackHelper.loadUrl2(webView, localPath);
      }
    } else {
      String policyUrl;
      if (NetworkUtil.isNetworkAvailable(this)) {
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        if (myConfig == null || TextUtils.isEmpty(myConfig.getUserPrivacyPolicy())) {
          // No policy URL in the cached config: request the config again and show the local copy
          ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
          // The config request does not block this load: the local copy is shown whatever the
          // request returns.
          policyUrl = getString(R.string.private_protocol_local_path);
        } else {
          policyUrl = myConfig.getUserPrivacyPolicy();
        }
      } else {
        policyUrl = getString(R.string.private_protocol_local_path);
      }
      // All three policy branches only choose the URL, so the privacy tab has a single load and
      // tracking call.
      webView.loadUrl(policyUrl);
      SensorsDataAutoTrackHelper.loadUrl2(webView, policyUrl);
    }
    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
  }

  /**
   * Unselect and reselect need no action; reselecting keeps the page that is already loaded.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @OnClick({R.id.tv_disagree, R.id.tv_agree})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_disagree:
        // Disagreeing only shows a toast and stays on this screen; nothing is stored, so consent
        // is still pending.
        toast("请同意条款后使用" + getString(R.string.app_name_display) + "服务");
        break;
      case R.id.tv_agree:
        // 统计 bugly
        BuglyUtils.init(this, AppConfig.buglyId, R.mipmap.ic_launcher, MainActivity.class);
        // 初始化语音
        SpeechUtil.initSdk(this);
        // The preferences are written before the next screen is started.
        SP.getInstance(getApplicationContext()).put("VERSION_CODE", 1030100);
        SP.getInstance(getApplicationContext()).put("FIRST_INSTALL", true);
        // The agreed pages are kept as the consent dialog keeps them, so the next start does not
        // ask again (LaunchActivity compares them with the config's).
        MyConfig agreed = ParseUtils.getInstance().getConfig();
        // Without a parsed config no URLs are stored, but the two flags above are still written.
        if (agreed != null) {
          SP.getInstance(getApplicationContext()).putString("USERAGREEMENTURL", agreed.getUserAgreement());
          SP.getInstance(getApplicationContext()).putString("USERPRIVACYPOLICYURL", agreed.getUserPrivacyPolicy());
        }

        // The permission screen is started before this activity finishes. The event is posted
        // afterwards so that any registered subscribers receive a UserEvent with code 5.
        Intent intent = new Intent(this, PermissionPageActivity.class);
        startActivity(intent);
        finish();
        EventBus.getDefault().post(new UserEvent(5));
        break;
    }
  }

}
