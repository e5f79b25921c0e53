/*
 * Confirmation screen with no data of its own. start() opens it with a plain intent, and the done
 * button just finishes it, revealing whatever screen lies below.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

/**
 * 提现申请已提交：提现表单提交成功后显示，“完成”关闭本页。
 */
public class WithdrawalSuccessActivity extends BaseActivity {

    /**
     * No extras are passed, so the screen shows only its layout.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawalSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_success);
        findViewById(R.id.btn_done).setOnClickListener(v -> finish());
    }
}
