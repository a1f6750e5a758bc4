/*
 * Provides showToast for Context, Fragment and Activity, plus a top-level form that takes a
 * nullable Context. Every form passes its arguments to one private helper, which inflates a custom
 * layout, sets the message and shows it near the screen centre.
 */
package com.en.libcommon

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * @Description : Toast 相关
 */

/**
 * 美化显示 Toast
 *
 * @param message String
 * @param duration Int
 */
fun Context.showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT
) = showViewToast(this, message, duration)


/**
 * The same, in the form showToast(context, message) that several callers use.
 */
@JvmName("showToastIn")
fun showToast(
    context: Context?,
    message: String,
    duration: Int = Toast.LENGTH_SHORT
) = showViewToast(context, message, duration)


/**
 * A Fragment's context is null while it is not attached, and in that case no toast appears.
 */
fun Fragment.showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT
) = showViewToast(context, message, duration)

fun Activity.showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT
) = showViewToast(this, message, duration)


/**
 * A null context is ignored silently, so callers need not check attachment first.
 */
private fun showViewToast(
    context: Context?,
    message: String,
    duration: Int = Toast.LENGTH_SHORT
) {
    if (context != null) {
        val toast = Toast(context)
        // 设置布局文件
        val toastView = View.inflate(context, R.layout.view_toast, null)
        // 设置文本
        val tvMessage = toastView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message
        // The inflated layout replaces the default toast view. The toast is then centred and
        // shifted 200 pixels on the y axis.
        toast.view = toastView
        // 居中显示
        toast.setGravity(Gravity.CENTER, 0, 200)
        toast.duration = duration
        toast.show()
    }
}
