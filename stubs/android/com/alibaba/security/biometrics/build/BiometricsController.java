// Stand-in for Alibaba biometrics' flow controller: there is no face capture; it only handles
// leaving the screen, asking first (a CustomDialog) when the config says so.
package com.alibaba.security.biometrics.build;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public class BiometricsController {
    public final Activity activity;
    public ALBiometricsConfig config;

    public BiometricsController(Activity activity, ALBiometricsConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void requestExit(boolean alertFirst) {
        if (!alertFirst) {
            activity.finish();
            return;
        }
        new CustomDialog.DialogBuilder(activity)
                .setMessage("确定要退出认证吗？")
                .setPositiveButton("退出", new CustomDialog.PositiveCallback() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.NegativeCallback() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
    }
}
