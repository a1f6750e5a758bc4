/*
 * Base of the app's dialogs, setting up its window once in init.
 */
package com.en.libcommon.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Dialog without a title bar, on a transparent window, so that only the layout a subclass sets
 * shows; its size is the layout's unless the subclass sets the window's.
 */
open class BaseDialog(context: Context) : Dialog(context) {
    init {
        // Window features must be requested before content is set, so this runs in init, before
        // any subclass constructor can set a layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
