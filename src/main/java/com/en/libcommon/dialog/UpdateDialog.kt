/*
 * Shows an update prompt built from a ConfigEntity: its description and "v" plus version_no. The
 * dialog is centred at two thirds of the screen width. A status of 2 marks a forced update: the
 * buttons are relabelled and tapping update reveals the progress bar.
 */
package com.en.libcommon.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R
import com.en.libcommon.bean.ConfigEntity

class UpdateDialog(activity: Activity, configEntity: ConfigEntity) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null)
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        val params = window?.attributes
        // Dividing before multiplying rounds down first: a 1000 px screen gives 333 * 2 = 666
        // rather than 666.67.
        params?.width = ScreenUtils.getScreenWidth() /3 * 2
        window?.attributes = params
        // Neither back nor an outside touch dismisses the dialog. Only tv_cancel does, and for a forced
        // update it also leaves the app.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //更新状态(2=强制更新)
        val update_state = configEntity.status
        val tv_update = view.findViewById<TextView>(R.id.tv_update)
        val tv_cancel =  view.findViewById<TextView>(R.id.tv_cancel)
        // Any other status keeps the layout's button texts, and the update button then has no
        // visible effect.
        if (update_state == 2){
            tv_update.text = "强制更新"
            tv_cancel.text ="取消"
        }
        tv_update.setOnClickListener {
            if(update_state == 2){
                // Dialog.findViewById searches the content view set above, so it finds the bar
                // inside the inflated layout.
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }
        }
        tv_cancel.setOnClickListener {
            dismiss()
            // Cancelling a forced update leaves the app.
            if (update_state == 2) ActivityUtils.finishAllActivities()
        }
        findViewById<TextView>(R.id.tv_content).text = configEntity.app_des
        findViewById<TextView>(R.id.tv_version_name).text = "v${configEntity.version_no}"
    }
}
