// Stand-in for Alibaba biometrics' default positive-button callback: closes the dialog.
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

public class DefaultPositiveCallback implements CustomDialog.PositiveCallback {
    public final CustomDialog.DialogBuilder builder;

    public DefaultPositiveCallback(CustomDialog.DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onPositiveClick(Dialog dialog) {
        dialog.dismiss();
    }
}
