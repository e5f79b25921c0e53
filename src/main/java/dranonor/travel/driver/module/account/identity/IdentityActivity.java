/*
 * Collects a phone number and an ID card number, either for a first login or for a forgotten
 * password, and moves on to CodeActivity once the presenter verifies them. onCreate injects the
 * presenter with this activity as its view and reads the phone and first-login flag from the
 * intent. It also installs text watchers that enable the next button only when the phone has 11
 * characters and the ID has 18. The next button sends trimmed inputs to the presenter, and
 * onVerified then starts CodeActivity with the phone, the flag and the ID. A UserEvent of type 3
 * or 4 closes the screen.
 */
package dranonor.travel.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.module.account.code.CodeActivity;
import dranonor.travel.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import dranonor.travel.driver.module.account.identity.dagger.IdentifyModule;
import dranonor.travel.driver.util.AllCapTransformationMethod;
import dranonor.travel.driver.util.FilterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityActivity extends BaseActivity implements IdentifyContract.View {

    @Inject
    IdentifyPresenter presenter;
    String phone;
    /**
     * Read from the ISFIRSTLOGIN extra. It decides the title, the notice and whether the phone
     * field can be edited, and it is passed on to CodeActivity.
     */
    boolean firstLogin;

    /**
     * The extra keys written here must match the ones read back in onCreate.
     */
    public static void start(Context context, String phone, boolean isFirstLogin) {
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        context.startActivity(intent);
    }

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        // Injection happens after view binding and before any presenter call; the module receives
        // this activity as the IdentifyContract.View.
        DaggerIdentifyComponent.builder()
                .setComponent(getAppComponent())
                .setModule(new IdentifyModule(this))
                .build()
                .inject(this);
        phone = getIntent().getStringExtra("PHONE");
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mEtPhone.setText(phone);
        // Moves the cursor to the end of the prefilled phone text.
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        // An 11-character phone moves focus straight to the ID field. phone comes directly from
        // the extra, so start() must be given a non-null phone.
        if (phone.trim().length() == 11) {
            mEtId.requestFocus();
        }
        if (firstLogin) {
            mTvTitle.setText(R.string.first_login);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            // On first login the phone stays fixed to the value passed in.
            mEtPhone.setEnabled(false);
        } else {
            mTvTitle.setText(R.string.forget_pwd_title);
            mTvNotice.setVisibility(View.GONE);
        }
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than 11 disables next. At 11 characters, next is enabled only
                // if the ID already has 18; with a 17-character ID the button is left as it was.
                if (s.length() == 11) {
                    mEtId.requestFocus();
                    if (mEtId.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
            }

        });
        // A transformation method changes only how the text is displayed, so getText still returns
        // the characters as typed.
        mEtId.setTransformationMethod(new AllCapTransformationMethod());
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When filterIdCard changes the text, the field is rewritten and the cursor moved
                // to the end. setText fires this watcher again, so it repeats until filtering
                // leaves the text unchanged.
                String data = mEtId.getText().toString();
                String value = FilterUtils.filterIdCard(data.toString());
                if (!data.equals(value)) {
                    mEtId.setText(value);
                    mEtId.setSelection(value.length());
                }
                // Next needs both lengths at once: 18 ID characters with a 10-character phone
                // keeps the button disabled.
                if (value.length() == 18 && mEtPhone.getEditableText().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        mImgHeadLeft.setOnClickListener(v -> onBackClick(v));
        EventBus.getDefault().register(this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean isLoadingShown() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume calls start2() and each stop calls detach(), so the two run as a pair for
        // every period the screen is visible.
        presenter.start2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy() to balance the register call at the end of
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getBarColor() {
        return R.color.main_bg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Types 3 and 4 finish this screen; all other types are ignored.
        switch (event.type) {
            case 3:
            case 4:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // The inherited isBtnBuffering check can drop a repeated tap before any verification runs.
        if (isBtnBuffering()) {
            return;
        }
        // Uses the current field text, trimmed, rather than the phone extra, so edits made after
        // launch are picked up.
        String phone = mEtPhone.getEditableText().toString().trim();
        String id = mEtId.getEditableText().toString().trim();
        presenter.verify(phone, id);
    }

    @Override
    public void onVerified(String phone, String id) {
        // Forwards the firstLogin flag read from the intent, together with the verified phone and
        // ID.
        CodeActivity.start(this, phone, firstLogin, id);
    }
}
