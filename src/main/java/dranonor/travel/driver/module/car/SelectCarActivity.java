/*
 * Binds a car plate to the driver. The plate is the region prefix chosen in a dialog joined to the
 * typed remainder, and submit is enabled only while both parts are non-empty. onCreate injects the
 * presenter, which supplies the driver shown in the header and performs the bind. The presenter
 * calls back onBindSuccess, where the stored entry point decides whether the main screen opens
 * before this page closes. onDestroy detaches the presenter.
 */
package dranonor.travel.driver.module.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.module.car.dagger.DaggerSelectCarComponent;
import dranonor.travel.driver.module.car.dagger.SelectCarModule;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.TextViewPlus;

/**
 * 绑定车辆：选择车牌归属地（SelectBelongDialog）并输入其余车牌号，提交后绑定。
 * <p>
 * from 说明从哪里进入：{@link #FROM_LOGIN} 登录后（绑定成功进入首页），{@link #FROM_DUTY} 出车前，
 * 其它（设置页）绑定成功后回到原页面。
 */
public class SelectCarActivity extends BaseActivity implements SelectCarContract.View {

    public static final int FROM_SETTING = 0;
    public static final int FROM_LOGIN = 1;
    public static final int FROM_DUTY = 2;

    private static final String EXTRA_FROM = "FROM";

    @Inject
    SelectCarPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_belong)
    TextViewPlus mTvBelong;
    @BindView(R.id.ed_input)
    EditText mEdInput;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    /**
     * Read once in onCreate. Only FROM_LOGIN changes behaviour on success, so FROM_DUTY and
     * FROM_SETTING both simply close the page.
     */
    int from;

    public static void start(Context context) {
        start(context, FROM_SETTING);
    }

    public static void start(Context context, int from) {
        Intent starter = new Intent(context, SelectCarActivity.class);
        starter.putExtra(EXTRA_FROM, from);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        // Injection must run before the presenter is used a few lines below; the field stays null
        // until then.
        DaggerSelectCarComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new SelectCarModule(this))
                .build()
                .inject(this);
        // A missing extra falls back to FROM_SETTING, which is also what the one-argument start
        // sends.
        from = getIntent().getIntExtra(EXTRA_FROM, FROM_SETTING);

        mHeadView.getLeftView().setOnClickListener(v -> finish());
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so clearing the input disables submit again.
                updateSubmitEnabled();
            }
        });
        showDriverInfo(presenter.getDriverInfo());
        // Sets the enabled state once before any edit or dialog choice has happened.
        updateSubmitEnabled();
    }

    private void showDriverInfo(DriverEntity driver) {
        // Without driver info, the name and avatar keep whatever the layout shows.
        if (driver == null) {
            return;
        }
        mTvName.setText(TypeUtil.getValue(driver.name));
        Glide.with(this)
                .load(TypeUtil.getValue(driver.face))
                .placeholder(R.drawable.my_siji_morentouxian)
                .into(mIvAvatar);
    }

    private void updateSubmitEnabled() {
        // Because of trim, whitespace-only input counts as empty: "  " keeps the button disabled
        // even though the field is not blank.
        mBtnSubmit.setEnabled(!TextUtils.isEmpty(mTvBelong.getText())
                && !TextUtils.isEmpty(mEdInput.getText().toString().trim()));
    }

    @OnClick({R.id.tv_belong, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_belong:
                // The callback re-checks the button itself, because the text watcher is attached
                // only to the input field and not to the region view.
                new SelectBelongDialog(this, text -> {
                    mTvBelong.setText(text);
                    updateSubmitEnabled();
                }).show();
                break;
            case R.id.btn_submit:
                String belong = mTvBelong.getText().toString();
                // The number is trimmed and upper-cased before joining. For example, region "粤"
                // and input " a12345 " submit "粤A12345".
                String number = mEdInput.getText().toString().trim().toUpperCase();
                // Repeats the enable rule as messages, covering a tap that arrives while the
                // button is still enabled.
                if (TextUtils.isEmpty(belong)) {
                    toast("请选择车牌归属地");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    toast("请输入车牌号");
                    return;
                }
                presenter.selectCar(belong + number);
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingViewWithDelay(true);
    }

    @Override
    public void onBindSuccess() {
        // Only a login entry opens the main screen first. Every other entry just returns to the
        // page that started this one.
        if (from == FROM_LOGIN) {
            Navigate.openMain(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter from this view before the activity is torn down.
        presenter.detach();
        super.onDestroy();
    }
}
