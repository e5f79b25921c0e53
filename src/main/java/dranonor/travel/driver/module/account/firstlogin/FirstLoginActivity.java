/*
 * Shows the driver details held as a temporary entity in UserRepository, then ends the login flow.
 * onCreate binds the views, injects the repository through the app component, and fills the screen
 * from getTempDriverEntity(). Tapping the relogin text and pressing back both run completeLogin().
 * That method posts a UIEvent, clears the temporary entity and opens the main screen.
 */
package dranonor.travel.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.UIEvent;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.utils.TypeUtil;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    /**
     * Starts the screen with no extras, because everything it shows is read from the repository.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FirstLoginActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_cat_tag)
    TextView mTvCatTag;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_relogin)
    TextView mTvRelogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        // Views must be bound and the repository injected before this call, since showDriverInfo
        // reads both.
        showDriverInfo(userRepository.getTempDriverEntity());
    }

    @OnClick(R.id.tv_relogin)
    public void onClick() {
        completeLogin();
    }

    public void showDriverInfo(DriverEntity driverEntity) {
        // A missing entity leaves the layout's default text and image untouched.
        if (driverEntity == null) {
            return;
        }
        Glide.with(this)
                .load(TypeUtil.getValue(driverEntity.face))
                .placeholder(R.drawable.my_siji_morentouxian)
                .into(mIvAvatar);

        mTvName.setText(TypeUtil.getValue(driverEntity.name));
        mTvCarNumber.setText(TypeUtil.getValue(driverEntity.plateNum));
        // Taxi mode shows only the short name. Otherwise color and brand are joined: color "Red"
        // and brand "Camry" give "Red•Camry", while an empty color gives just "Camry".
        if (AppConfig.isTaxi()) {
            mTvCarInfo.setText(TypeUtil.getValue(driverEntity.shortName));
        } else {
            StringBuilder sb = new StringBuilder();
            String carColor = TypeUtil.getValue(driverEntity.carColor);
            String carName = TypeUtil.getValue(driverEntity.brandName);
            if (!TextUtils.isEmpty(carColor)) {
                sb.append(carColor).append("•");
            }
            sb.append(carName);
            mTvCarInfo.setText(sb.toString());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back runs the inherited back handling first and then the same completion as the relogin
        // tap, so the temporary entity is cleared on this path as well.
        completeLogin();
    }

    /**
     * Clearing the temporary entity means a later visit reads null, and showDriverInfo then
     * returns early.
     */
    private void completeLogin() {
        EventBus.getDefault().post(new UIEvent(1));
        userRepository.setTempDriverEntity(null);
        Navigate.openMain(this);
    }
}
