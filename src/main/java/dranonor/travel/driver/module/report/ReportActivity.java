/*
 * Lets the driver choose between announcing every order and announcing only those that match their
 * listening settings. The stored choice is read on create and written on every tap, and the two
 * labels always mirror it with exactly one selected.
 */
package dranonor.travel.driver.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.view.HeadView;

/**
 * 订单播报设置：播报全部订单，或只播报符合听单设置的订单。选择保存在本地（UserRepository.setReportAll），
 * 选中的一项处于 selected 状态。
 */
public class ReportActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_report_all)
    TextView mTvReportAll;
    @BindView(R.id.tv_report_special)
    TextView mTvReportSpecial;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    public static void start(Context context) {
        // No extras are needed, since the page reads everything from UserRepository and the system
        // config.
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Injection must finish before showReportAll below reads userRepository.
        Application.getAppComponent().inject(this);

        mHeadView.getLeftView().setOnClickListener(v -> finish());
        // The notice text comes from the system config, not from the layout.
        mTvNotice.setText(SysConfigUtils.getInstance().getOrderReportNotice(this));
        showReportAll(userRepository.isReportAll());
    }

    @OnClick({R.id.tv_report_all, R.id.tv_report_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report_all:
                // The choice is saved before the labels change, so the screen never shows a choice
                // that has not been stored.
                userRepository.setReportAll(true);
                showReportAll(true);
                break;
            case R.id.tv_report_special:
                userRepository.setReportAll(false);
                showReportAll(false);
                break;
        }
    }

    private void showReportAll(boolean reportAll) {
        mTvReportAll.setSelected(reportAll);
        mTvReportSpecial.setSelected(!reportAll);
    }
}
