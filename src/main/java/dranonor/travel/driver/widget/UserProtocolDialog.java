/*
 * Builds a consent dialog over a custom layout and does all of its wiring in the constructor. The
 * body text has two coloured, clickable titles that open the privacy policy URL and the user
 * agreement URL in WebActivity. The cancel and confirm buttons forward to a ProtocolClickListener.
 * Each of these clicks is also passed to the analytics click tracker.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.utils.SpannableWrap;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

/**
 * <p>用户协议对话框</p>
 */
public class UserProtocolDialog extends ExSweetAlertDialog {

    public UserProtocolDialog(final Context context, final String userProtocolUrl, final String privacyUrl, final ProtocolClickListener listener) {
        super(context, R.layout.dialog_protocol);

        // The dialog width is 80% of the screen width, truncated to int.
        double sw = DisplayUtil.getScreenWidth(context);
        int w = (int) (sw * 0.8);
        // Example: a screen 1080 pixels wide gives a dialog 864 pixels wide.
        setDialogWidth(w);

        TextView contentTextView = (TextView) findViewById(R.id.dialog_content);
        // The text is built from segments appended in order, with a colour and a click handler set
        // after each of the two bracketed titles, and the result is written into contentTextView.
        SpannableWrap.setText("欢迎使用示例约车APP。我们非常重视您的个人信息和隐私保护，在您使用“示例约车”服务之前，请您务必审慎阅读")
                .append("《隐私政策》").textColor(ContextCompat.getColor(context, R.color.login_out)).setClickSpan(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the privacy URL and passes the private_protocol string along with it.
                WebActivity.actionStart(getContext(), privacyUrl, context.getResources().getString(R.string.private_protocol));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, false).append("和").append("《用户协议》").textColor(ContextCompat.getColor(context, R.color.login_out)).setClickSpan(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WebActivity.actionStart(getContext(), userProtocolUrl, context.getResources().getString(R.string.user_protocol));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, false).append("，并充分理解协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。")
                .into(contentTextView);

        // A transparent highlight stops the clickable spans from showing a coloured background
        // when tapped.
        contentTextView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));

        findViewById(R.id.dialog_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // listener is used without a null check, so callers must pass one. The dialog is
                // not dismissed here, so that is left to the listener.
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface ProtocolClickListener {
        void onConfirm();

        void onCancel();
    }
}
