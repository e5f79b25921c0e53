/*
 * Starts an Alipay payment on a background thread and reports the outcome. pay spawns a thread
 * that runs the blocking PayTask.payV2 call, then sends the result map to a Handler. The Handler
 * turns the map into a PayResult and either posts a PayEvent to the default EventBus or shows a
 * toast.
 */
package dranonor.travel.driver.module.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import dranonor.travel.driver.data.entity.PayResult;
import dranonor.travel.driver.event.PayEvent;
import dranonor.travel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付工具类
 */
public class AlipayUtils {

    private static AlipayUtils instance;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;


    /**
     * Lazily creates the shared instance with double-checked locking. The first call must run on a
     * thread with a Looper, usually the main thread, because the handler field binds to the Looper
     * of the thread that creates it.
     */
    public static AlipayUtils getInstance() {
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    public void pay(Context context, String orderInfo) {
        payInBackground(context, orderInfo);
    }

    /**
     * 后台开启线程进行支付
     */
    private void payInBackground(Context context, String orderInfo) {
        Runnable payRunnable = () -> doPay(context, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付
     */
    private void doPay(Context context, String orderInfo) {
        // The context is cast to Activity, so passing any other Context throws a
        // ClassCastException on the worker thread.
        PayTask alipay = new PayTask((Activity) context);
        Map<String, String> result = alipay.payV2(orderInfo, true);

        // payV2 blocks until the payment finishes, so its result goes through the handler to be
        // processed on the Looper thread rather than here.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * 支付状态处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEvent(1));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        ToastUtil.getInstance().show("支付结果确认中");
                    } else {
                        // Any status other than the two checked above, null included, posts
                        // PayEvent(2).
                        EventBus.getDefault().post(new PayEvent(2));
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.getInstance().show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
