// Stand-in for AppUpdate (not served by any registry): there is no network to fetch the new APK from and no installer here, so download() only says that the update can't be downloaded.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {
    private final Context context;
    private String apkVersionName;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        // Each call builds a new manager, where AppUpdate keeps one shared instance, so settings
        // made through one call are not seen by the next.
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        return this;
    }

    public DownloadManager setApkMD5(String apkMD5) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        return this;
    }

    public void download() {
        Toast.makeText(context, "发现新版本 " + (apkVersionName == null ? "" : apkVersionName) + "，无法在此下载更新", Toast.LENGTH_LONG).show();
    }
}
