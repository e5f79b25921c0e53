/*
 * Shows a delete confirmation sized to the full screen width, with the height minus the status
 * bar, and with its own enter and exit animations. The delete and cancel buttons both dismiss the
 * dialog and then pass the clicked view to the same listener. The listener must therefore check
 * the view id to tell the two apart. A null listener is allowed.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dranonor.travel.driver.R;
import dranonor.travel.utils.DisplayUtil;
import dranonor.travel.view.dialog.ExSweetAlertDialog;

public class OfflineDeleteDialog extends ExSweetAlertDialog {
  public OfflineDeleteDialog(Context context, View.OnClickListener l) {
    super(context, R.layout.dialog_offline_delete);

    setDialogWidth(DisplayUtil.getScreenWidth(context));
    setDialogHeight(DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context));
    setEnterAnimation(R.anim.dialog_selecter_in);
    setExitAnimation(R.anim.dialog_selecter_out);

    // Both buttons share one listener, so OfflineDownloadFragment.onDeleteClick filters on
    // tv_delete.
    findViewById(R.id.tv_delete).setOnClickListener(v -> onConfirm(l, v));
    findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel(l, v));
  }

  @SensorsDataInstrumented
  private void onCancel(View.OnClickListener l, View v) {
    dismissDialog();
    if (null != l) {
      l.onClick(v);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onConfirm(View.OnClickListener l, View v) {
    dismissDialog();
    if (null != l) {
      l.onClick(v);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
