// Stand-in for AppUpdate's dialog settings (AppUpdate is not served by any registry): no update dialog is shown here, so the settings are not kept.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int color) {
        return this;
    }

    public UpdateConfiguration setDialogProgressBarColor(int color) {
        return this;
    }
}
