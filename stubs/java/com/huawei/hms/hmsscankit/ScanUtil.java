// Stand-in for HMS ScanKit (not served by any registry; scanning needs the camera and Huawei's native decoder): starts the scan screen stand-in, whose result comes back through onActivityResult under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    /**
     * The options are dropped; ScanKit uses them to limit which code formats it decodes.
     */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
