// Stand-in for the Alipay SDK's PayTask: a billing stand-in with no Alipay behind it. payV2
// answers at once with resultStatus "6001" (the user cancelled), so nothing is ever paid. Only a
// test may make it answer "9000" (paid), through setPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_PAID = "9000";
    public static final String STATUS_CANCELLED = "6001";

    private static volatile boolean paidForTest;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes later payV2 calls answer paid instead of cancelled. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean paid = paidForTest;
        // isShowPayLoading is ignored and no payment screen opens, unlike Alipay's payV2, which
        // shows its own pay flow and waits for the user.
        result.put("resultStatus", paid ? STATUS_PAID : STATUS_CANCELLED);
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
