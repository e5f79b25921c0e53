/*
 * Confirmation dialog at 80% of the screen width that shows the given text with cancel and confirm
 * buttons. The buttons use plain view click listeners, and their taps go to NoUseClickListener.
 * Only confirm dismisses the dialog; closing on cancel is left to the listener.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

public class NotUserlDialog extends ExSweetAlertDialog {


    /**
     * @param content  提示文字
     * @param listener 点击监听
     */
    public NotUserlDialog(Context context, String content, final NoUseClickListener listener) {
        super(context, R.layout.dialog_dont_use);
        // The width is truncated to an int: a 1080 px screen gives 864.
        setDialogWidth((int) (DisplayUtil.getScreenWidth(context) * 0.8));

        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // There is no dismiss here, so the dialog stays up unless onCancel closes it.
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.dialog_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while onConfirm
                // executes.
                listener.onConfirm();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public interface NoUseClickListener {

        void onConfirm();

        void onCancel();
    }

}
