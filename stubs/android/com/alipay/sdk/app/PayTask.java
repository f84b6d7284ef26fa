/*
 * Stand-in for the Alipay SDK's PayTask, which is not served. There is no Alipay here, so a
 * payment never goes through: payV2 answers resultStatus "4000" (not paid), unless a test's own
 * call to setNextResultStatus says otherwise for the next payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    public static synchronized void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    /**
     * The activity and showLoading are ignored and nothing is paid or shown, unlike the Alipay
     * SDK, which runs a real payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus == null ? "4000" : nextResultStatus;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "4000".equals(status) ? "支付未完成" : "");
        result.put("result", orderInfo);
        return result;
    }
}
