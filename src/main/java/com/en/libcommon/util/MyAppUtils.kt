/*
 * Groups app-wide helpers that talk to the backend, the permission system and the clock.
 * checkUpdate and getPlatformContact each build AgreementApiService from HttpManager and subscribe
 * an RxHttpObserver, whose loading, completion and error hooks pass results to the caller's
 * lambdas or ICallBack. getPlatformContact stores its result in the shared platformPhone field, so
 * readers should wait for onSuccess before using it. checkCameraStoragePermission wraps
 * PermissionUtils, and checkTakeoutShopIsBusiness compares the local clock against a shop's
 * business-time entries.
 */
package com.en.libcommon.util

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.R
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.bean.TakeoutShopBusinessTimeEntity
import com.en.libcommon.provider.AgreementApiService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MyAppUtils {
    /**
     * Holds the platform telephone number once getPlatformContact succeeds; it stays empty until
     * then.
     */
    var platformPhone = ""

    /**
     * Asks the server for the latest version with the argument "1" and opens DownloadManager on
     * the top activity when the server's inner_version is higher than the installed version code;
     * showLoading and disMissLoading are tied to the request's loading start and finish.
     */
    fun checkUpdate(
        showLoading: (() -> Unit)? = null,
        disMissLoading: (() -> Unit)? = null,
        noNeedUpdate: (() -> Unit)? = null
    ) {
        HttpManager.getInstance().createApi(AgreementApiService::class.java)
            .updateCheck("1")
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<ConfigEntity>() {
                override fun onLoadingStart() {
                    showLoading?.invoke()
                }

                override fun onLoadingFinish() {
                    disMissLoading?.invoke()
                }

                override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                    if (entity == null) return
                    // Example: inner_version 12 against installed code 11 takes the update path,
                    // while 11 or less goes to the else branch.
                    if (entity.inner_version!! > AppUtils.getAppVersionCode()) {
                        // Without a visible activity there is nothing to host the update dialog,
                        // so the check ends silently.
                        if (ActivityUtils.getTopActivity() == null) return
                        val topActivity = ActivityUtils.getTopActivity()
                        // When noNeedUpdate is given, the download dialog opens for any status;
                        // without it, status 4 is skipped.
                        if (noNeedUpdate != null) {
                            // The APK name carries the current time in milliseconds, so each
                            // download gets a distinct file name; status 2 turns the dialog into a
                            // forced upgrade.
                            DownloadManager.getInstance(topActivity)
                                .setApkName("example_app_${Date().time}.apk")
                                .setApkUrl(entity.app_url)
                                .setSmallIcon(R.mipmap.yonghu)
                                .setApkVersionCode(entity.inner_version!!.toInt())
                                .setApkVersionName(entity.version_no)
                                .setApkDescription(entity.app_des)
                                .setApkSize(entity.filesize)
                                .setApkMD5(entity.filemd5)
                                .setConfiguration(
                                    UpdateConfiguration().setForcedUpgrade(entity.status == 2)
                                        .setDialogButtonColor(topActivity.resources.getColor(R.color.color_fcce06))
                                        .setDialogProgressBarColor(topActivity.resources.getColor(R.color.color_fcce06))
                                )
                                .download()
                        } else {
                            if (entity.status != 4) {
                                DownloadManager.getInstance(topActivity)
                                    .setApkName("example_app_${Date().time}.apk")
                                    .setApkUrl(entity.app_url)
                                    .setSmallIcon(R.mipmap.yonghu)
                                    .setApkVersionCode(entity.inner_version!!.toInt())
                                    .setApkVersionName(entity.version_no)
                                    .setApkDescription(entity.app_des)
                                    .setApkSize(entity.filesize)
                                    .setApkMD5(entity.filemd5)
                                    .setConfiguration(
                                        UpdateConfiguration().setForcedUpgrade(entity.status == 2)
                                            .setDialogButtonColor(topActivity.resources.getColor(R.color.color_fcce06))
                                            .setDialogProgressBarColor(topActivity.resources.getColor(R.color.color_fcce06))
                                    )
                                    .download()
                            }
                        }

                    } else {
                        // Runs only when the server version is not newer; with a null callback
                        // nothing happens.
                        if (noNeedUpdate != null) {
                            noNeedUpdate.invoke()
                        }
                    }

                }

                // Request errors are not passed on to the caller.
                override fun onError(error: String?, code: String?) {

                }

            })
    }

    /**
     * Copies platform_tel.value into platformPhone before calling onSuccess; on error the string
     * code is parsed as an Int for onFail.
     */
    fun getPlatformContact(callBack: ICallBack?) {
        HttpManager.getInstance().createApi(AgreementApiService::class.java)
            .platformContact()
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<ConfigEntity>() {
                override fun onLoadingStart() {

                }

                override fun onLoadingFinish() {

                }

                override fun onCompleted(msg: String?, entity: ConfigEntity?) {
                    platformPhone = entity!!.platform_tel!!.value!!
                    callBack?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    callBack?.onFail(code?.toInt()!!,error)
                }
            })
    }

    /**
     * Requests read storage, camera and write storage together; onGranted leads to onSuccess and
     * onDenied to onFail(0, "").
     */
    fun checkCameraStoragePermission(callBack: ICallBack) {
        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
            .rationale(object : PermissionUtils.OnRationaleListener {

                override fun rationale(
                    activity: UtilsTransActivity,
                    shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
                ) {
                    // Always asks the system again after a rationale, so the request goes on
                    // without any explanation being shown.
                    shouldRequest!!.again(true)
                }

            })
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    callBack.onSuccess()
                }

                override fun onDenied() {
                    callBack.onFail(0,"")
                }

            })
            .request()
    }

    /**
     * Returns true when the current time of day falls inside an entry's start_time..end_time,
     * inclusive at both ends; entries with every_day == 1 ignore the weekday, and other entries
     * also need today to lie within start_day..end_day.
     */
    fun checkTakeoutShopIsBusiness(timeDataList: List<TakeoutShopBusinessTimeEntity>): Boolean {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The current time and each entry's times are parsed with this same GMT formatter, so each
        // one becomes milliseconds past midnight of the epoch day and they compare directly; for
        // example, 09:05 parses to 9 × 3600000 + 5 × 60000 = 32700000.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val min = calendar[Calendar.MINUTE]
        // Builds the current time as HH:mm, so hour 9 and minute 5 give "09:05", then parses it
        // back so that seconds are dropped.
        val currentStr = getFormatString(hour) + ":" + getFormatString(min)
        val currentDate = simpleDateFormat.parse(currentStr)
        val current = currentDate.time
        var dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        // Calendar counts Sunday as 1; map to Monday = 1 ... Sunday = 7
        dayOfWeek -= 1
        // Example: Sunday is DAY_OF_WEEK 1, becomes 0 and is mapped to 7, while Monday's 2 becomes
        // 1.
        if (dayOfWeek == 0) {
            dayOfWeek = 7
        }
        for (item in timeDataList) {
            val startTimeDate = simpleDateFormat.parse(item.start_time)
            val startTime = startTimeDate.time
            val endTimeDate = simpleDateFormat.parse(item.end_time)
            val endTime = endTimeDate.time
            // An every_day entry that misses the time moves on to the next entry without any day
            // check.
            if (item.every_day == 1) {
                if (startTime > current || endTime < current) {
                    continue
                } else {
                    return true
                }
            }
            val startDay = item.start_day
            val endDay = item.end_day
            // Example: start_day 1 and end_day 5 match Monday to Friday, so on Saturday (6) the
            // entry is skipped.
            if (startDay > dayOfWeek || endDay < dayOfWeek) {
                continue
            } else {
                if (startTime > current || endTime < current) {
                    continue
                } else {
                    return true
                }
            }

        }
        return false
    }

    /**
     * Pads a single digit with a leading zero: 5 gives "05" and 12 stays "12".
     */
    private fun getFormatString(d: Int): String {
        return if (d < 10 && d.toString().length == 1) {
            "0" + d.toString()
        } else {
            d.toString()
        }
    }

}
