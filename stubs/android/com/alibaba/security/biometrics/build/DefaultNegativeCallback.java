// Stand-in for Alibaba biometrics' default negative-button callback: closes the dialog.
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

public class DefaultNegativeCallback implements CustomDialog.NegativeCallback {
    public final CustomDialog.DialogBuilder builder;

    public DefaultNegativeCallback(CustomDialog.DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onNegativeClick(Dialog dialog) {
        dialog.dismiss();
    }
}
