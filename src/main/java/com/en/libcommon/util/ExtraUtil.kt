/*
 * Copies plain text to the system clipboard and reports the outcome through the caller's callback
 * or, when none is given, through a toast.
 */
package com.en.libcommon.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.en.libcommon.showToast

object ExtraUtil {
    /**
     * Returns silently when context or text is null; the success or failure message goes to
     * copyResult if it is set, and otherwise is shown as a toast.
     */
    fun copy2Clipboard(context: Context?, text: String?, copyResult: ((String) -> Unit)? = null) {
        if (context == null || text == null) return
        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, text)
            clipboardManager.setPrimaryClip(clipData)
            if (copyResult != null) {
                copyResult("复制成功")
            } else {
                context?.showToast("复制成功")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (copyResult != null) {
                copyResult("复制失败")
            } else {
                context?.showToast("复制失败")
            }
        }

    }
}
