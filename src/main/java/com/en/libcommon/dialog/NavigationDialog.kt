/*
 * A dialog pinned to the bottom and as wide as the screen, offering route guidance to a fixed
 * destination through one of two external map apps. Each option first checks with isInstallByread
 * that the app's package exists. If it does, it starts a VIEW intent limited to that package, with
 * the coordinates in the app's own URI scheme; if not, it shows a toast asking the user to install
 * the app. The dialog closes in either case.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.R


/**
 * 地图导航类弹框
 */
class NavigationDialog(
    context: Context,
    longitude: String,
    latitude: String
) : BaseDialog(context) {

    /**
     * A package counts as installed when the package manager knows it.
     */
    private fun isInstallByread(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which becomes
            // false; the returned info itself is not used.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_navigation, null)
        setContentView(view)
        window?.setGravity(Gravity.BOTTOM)//显示在底部
        var params = window?.attributes
        params?.width = ScreenUtils.getScreenWidth()
        window?.attributes = params

        view.findViewById<TextView>(R.id.tv_amap).setOnClickListener {
            if (isInstallByread("com.autonavi.minimap")) {
                // latitude and longitude are put into the URI exactly as given; this scheme takes
                // them as separate dlat and dlon parameters.
                val intent: Intent = Intent("android.intent.action.VIEW",
                    Uri.parse("amapuri://route/plan/?dlat=${latitude}&dlon=${longitude}&dev=0&t=0"));
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
            } else {
                ToastUtils.showShort("请先安装高德地图APP")
            }
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_baidu_map).setOnClickListener {
            if (isInstallByread("com.baidu.BaiduMap")) {
                // This scheme takes the destination as one latitude,longitude pair, in that order.
                val intent: Intent = Intent("android.intent.action.VIEW",
                    Uri.parse("baidumap://map/direction?destination=${latitude},${longitude}&mode=driving"));
                // setPackage stops the intent from going to any other app that handles the same
                // scheme.
                intent.setPackage("com.baidu.BaiduMap");
                context.startActivity(intent);
            } else {
                ToastUtils.showShort("请先安装百度地图APP")
            }
            dismiss()
        }
    }
}
