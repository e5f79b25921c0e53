/*
 * Shows the code-entry screen for a phone number taken from its arguments and starts the resend
 * countdown as soon as its view is created. The presenter is injected in onAttach, before
 * onCreateView uses it. Countdown ticks come back through updateCountdown, which also arms the
 * code box so that a completed entry triggers login. Back returns the phone to the caller as a
 * result, and the resend button asks the presenter for a new code.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.module.login.LoginFragment;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.driver.widget.codeinput.VerifyEditText;
import dranonor.travel.utils.NetworkUtil;
import dranonor.travel.utils.SpannableWrap;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入验证码Fragment
 */
public class VerifyCodeFragment extends BaseFragment implements VerifyCodeContract.View {

    @Inject
    VerifyCodePresenter presenter;
    @BindView(R.id.iv_top_left)//返回键
            ImageView mIvTopLeft;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.verify_new)
    VerifyEditText verifyEditText;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    /**
     * Read from the PARAMS argument in onCreateView and reused for login, resend and the back
     * result.
     */
    private String phone;

    public static VerifyCodeFragment newInstance(String params) {
        Bundle args = new Bundle();
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        args.putString("PARAMS", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first because the countdown ticks and the phone label both write to the
        // bound views.
        rootView = inflater.inflate(R.layout.fragment_verify_code, container, false);
        ButterKnife.bind(this, rootView);
        presenter.start2();
        phone = getArguments().getString("PARAMS");
        // Passing true only starts the 60-second countdown; no code request is sent from here.
        presenter.requestCode(phone, true);//开启定时器
        mTvPhone.setText(phone);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is non-null by the time the view is built; each
        // attach builds a new component and a new presenter.
        DaggerVerifyCodeComponent.builder()
                .appComponent(Application.getAppComponent())
                .verifyCodeModule(new VerifyCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void updateCountdown(int cooling) {
        // The listener is registered again on every tick. It logs in with the box's own content
        // only when a network is available, and otherwise shows a toast.
        verifyEditText.setInputCompleteListener(new VerifyEditText.inputCompleteListener() {
            @Override
            public void onInputComplete(VerifyEditText verifyEditText, String content) { //输入完成后监听回调 content最终输入的字符
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    presenter.login(phone, verifyEditText.getContent());
                } else {
                    toast("请检查您的网络");
                }
            }
        });

        // Zero or below swaps the timer text for an enabled resend button. For example, 45 shows a
        // coloured "45s" followed by the resend hint, with the button hidden and disabled.
        if (cooling <= 0) {
            tvSendAgain.setVisibility(View.VISIBLE);
            tvSendAgain.setEnabled(true);
            mTvTime.setVisibility(View.GONE);
        } else {
            mTvTime.setVisibility(View.VISIBLE);
            tvSendAgain.setVisibility(View.GONE);
            tvSendAgain.setEnabled(false);
            SpannableWrap.setText(cooling + "s")
                    .textColor(ContextCompat.getColor(getContext(), R.color.change_order_button))
                    .append(" 后重新获取验证码")
                    .into(mTvTime);
        }

    }

    @Override
    public void showAccountBanned(String errorMsg) {
        // A null or empty server message falls back to the default banned-account text.
        String content = TextUtils.isEmpty(errorMsg) ? "您的账号已被封" : errorMsg;
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(content)
                .setCancelText("联系客服")
                .setConfirmText("我知道了")
                .showCancelButton(true)
                .setCancelClickListener((sDialog) -> {
                    // The cancel button is labelled as contacting customer service; it dials the
                    // configured service number after closing the dialog.
                    sDialog.dismiss();//联系客服
                    SysConfigUtils.getInstance().dialServicePhone(getContext());
                })
                .setConfirmClickListener((sDialog) -> sDialog.dismiss()).show();
    }

    @Override
    public void navigateAfterLogin(boolean isSubstitute) {
        toast("登录成功");
        // Finishing the host removes this screen from the back stack once MainActivity has
        // started.
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @OnClick({R.id.iv_top_left, //返回键
            R.id.tv_time,
            R.id.tv_send_again//再次发送
    })
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Rapid repeat taps are dropped but still reported to the click tracker, as every path
        // through this method is.
        if (isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_top_left:
                // Result code 100 carries the phone number under phone_verify back to whatever
                // started this activity for a result.
                Intent intent = new Intent(getActivity(), LoginFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone_verify", phone);
                intent.putExtras(bundle);
                getActivity().setResult(100, intent);
                getActivity().finish();
                break;
            case R.id.tv_send_again:
                // Hiding the button first blocks a second tap while the request runs; only a later
                // countdown reaching zero makes it visible again.
                tvSendAgain.setVisibility(View.GONE);
                presenter.requestCode(phone, false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
