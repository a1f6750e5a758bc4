// Stand-in for HMS ScanKit's scan options (ScanKit is not served by any registry): the scan screen stand-in decodes nothing, so the options are not kept.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public Creator setHmsScanTypes(int type, int... moreTypes) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
