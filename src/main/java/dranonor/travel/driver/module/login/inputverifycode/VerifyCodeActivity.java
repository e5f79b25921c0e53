/*
 * Hosts VerifyCodeFragment under a transparent, light-mode status bar and passes it the string
 * given to start() under the PARAMS extra.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.BarUtils;

public class VerifyCodeActivity extends BaseActivity {
    private VerifyCodeFragment verifyCodeFragment;

    /**
     * The param passed here is what the fragment later reads as its phone number.
     */
    public static void start(Context from, String param) {
        Intent intent = new Intent(from, VerifyCodeActivity.class);
        intent.putExtra("PARAMS", param);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_login);
        // When fragments are restored during super.onCreate, onAttachFragment has already set this
        // field, so the check stops a second fragment from being added when the activity is
        // recreated; a fresh launch finds the field null.
        if (verifyCodeFragment == null) {
            verifyCodeFragment = VerifyCodeFragment.newInstance(getIntent().getStringExtra("PARAMS"));
            addFragment(R.id.fragment_container, verifyCodeFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof VerifyCodeFragment) {
            verifyCodeFragment = (VerifyCodeFragment) fragment;
        }
    }
}
