/*
 * Shows a notice dialog naming a city, with three buttons that all report to one listener, and
 * widens itself when shown. The listener tells the buttons apart by the view it receives.
 */
package dranonor.travel.driver.module.offline;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;

public class OfflineHomeDialog extends Dialog {

    public OfflineHomeDialog(Context context, String city, View.OnClickListener listener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_offline_home);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // A null city is replaced by a fixed fallback label before the notice string is formatted.
        if (city == null) {
            city = "当前城市";
        }
        tvContent.setText(context.getString(R.string.offline_home_notice_content, city));
        // None of the buttons dismisses the dialog, so closing it is up to the listener. With a
        // null listener the buttons do nothing.
        findViewById(R.id.tv1).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        findViewById(R.id.tv2).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        findViewById(R.id.tv3).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The width is set after super.show, once the window is showing. Example: a 1000 px wide
        // screen gives 700 px, and the int cast truncates any fraction.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.7);
        getWindow().setAttributes(lp);
    }

}
