/*
 * A CommonDialog preset with a reassignment title, a message built from the two counts, 继续听单 as
 * the cancel button and 收车 as the confirm button; its ClickListener only forwards to an optional
 * ChangeOrderListener.
 */
package dranonor.travel.driver.widget;

import android.content.Context;

/**
 * 改派提示: after a refused order it tells the driver how many transfers were used today and how
 * many are left. Confirming goes off duty ("收车"), cancelling keeps listening.
 */
public class ChangeOrderDialog extends CommonDialog {

    public ChangeOrderDialog(Context context, int transfersNumber, int remainingOpportunities,
                             final ChangeOrderListener listener) {
        // The counts are formatted with %d in the default locale; CommonDialog closes itself
        // before either callback runs.
        super(context, "改派提示",
                String.format("今日已改派%d次，剩余%d次改派机会。是否收车？", transfersNumber, remainingOpportunities),
                "继续听单", "收车", new ClickListener() {
                    @Override
                    public void onConfirm() {
                        // A null listener is allowed: either button then just closes the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
    }

    public interface ChangeOrderListener {
        void onCancel();

        void onConfirm();
    }
}
