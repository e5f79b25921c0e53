/*
 * Shows a list of agreement and rule entries, and on a tap of the user agreement or privacy policy
 * entry opens WebActivity with an address taken from the remote config or from a bundled local
 * path. ButterKnife binds the click handler in onCreate, and the Unbinder kept from that bind is
 * released in onDestroy. The address depends on network availability and on whether ParseUtils
 * already holds a config with a non-empty link. When it does not, a config refresh is requested
 * and the local path is used for this tap instead of waiting for the request.
 */
package dranonor.travel.driver.module.main.mine.rule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import dranonor.travel.driver.R;
import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.utils.NetworkUtil;

/**
 * 协议与规则
 */
public class ProtocolRuleActivity extends BaseActivity {
    /**
     * Handle returned by ButterKnife.bind; it must be unbound in onDestroy so the click listeners
     * placed on the layout's rows are removed.
     */
    private Unbinder unbinder;

    /**
     * Builds a plain explicit Intent with no extras, so the activity needs nothing passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ProtocolRuleActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife finds the click targets by id
        // in the content view.
        setContentView(R.layout.activity_protocol_rule);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling unbind a second time throws, because the binding clears its target on the first
        // call.
        unbinder.unbind();
    }

    /**
     * One handler serves all four rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_user_protocol, R.id.ll_conceal_protocol, R.id.ll_price_rule, R.id.ll_cancel_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_protocol:     //用户协议
                String userAgreement;
                // Offline, the bundled local page is used at once and the config is not consulted.
                if (NetworkUtil.isNetworkAvailable(ProtocolRuleActivity.this)) {
                    MyConfig config = ParseUtils.getInstance().getConfig();
                    if (config != null && !TextUtils.isEmpty(config.getUserAgreement())) {
                        userAgreement = config.getUserAgreement();
                    } else {
                        // If the config is missing or has no user agreement link, ConfigManager is
                        // asked to fetch it again and this tap falls back to the local path; the
                        // request's result is not awaited here.
                        ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
                        userAgreement = getString(R.string.user_protocol_local_path);
                    }
                } else {
                    userAgreement = getString(R.string.user_protocol_local_path);
                }
                // The page title comes from the user_protocol string resource, and the address
                // comes from the branch above.
                WebActivity.actionStart(ProtocolRuleActivity.this,
                        userAgreement,
                        getResources().getString(R.string.user_protocol));
                break;
            case R.id.ll_conceal_protocol:  //隐私保护
                String userPrivacyPolicy;
                // This is the same three-way choice as the user agreement: the remote privacy link
                // when online and present, otherwise the local page, with a config refresh only
                // when online but the link is missing.
                if (NetworkUtil.isNetworkAvailable(ProtocolRuleActivity.this)) {
                    MyConfig config = ParseUtils.getInstance().getConfig();
                    if (config != null && !TextUtils.isEmpty(config.getUserPrivacyPolicy())) {
                        userPrivacyPolicy = config.getUserPrivacyPolicy();
                    } else {
                        ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
                        userPrivacyPolicy = getString(R.string.private_protocol_local_path);
                    }
                } else {
                    userPrivacyPolicy = getString(R.string.private_protocol_local_path);
                }
                WebActivity.actionStart(ProtocolRuleActivity.this,
                        userPrivacyPolicy,
                        getResources().getString(R.string.private_protocol));
                break;
            case R.id.ll_price_rule:        //计价规则
                break;
            case R.id.ll_cancel_rule:       //取消规则
                break;
            default:
                break;
        }
    }
}
