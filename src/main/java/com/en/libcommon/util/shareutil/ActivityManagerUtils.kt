/*
 * Stateless helper with a single check, exposed as a static method so Java callers can guard work
 * on an activity before using it.
 */
package com.en.libcommon.util.shareutil

import android.app.Activity

object ActivityManagerUtils {

    /**
     * True when there is no activity, or it is finishing or destroyed.
     */
    @JvmStatic
    fun isDestroy(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
