/*
 * Hosts the notice banner screen: onCreate sets the layout and adds a new NoticeFragment to the
 * container, and onAttachFragment stores any attached NoticeFragment in the fragment field, which
 * guards that add.
 */
package dranonor.travel.driver.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

public class NoticeActivity extends BaseActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    NoticeFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // The field is non-null only if onAttachFragment ran before this check, which is what
        // stops a second NoticeFragment from being added.
        if (fragment == null) {
            addFragment(R.id.fragment_container, NoticeFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NoticeFragment)
            this.fragment = (NoticeFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
