/*
 * A single shared stack of activities, created lazily on first use. Activities added stay strongly
 * referenced until a remove or finish pops them.
 */
package com.en.libcommon.util

import android.app.Activity
import java.util.Stack

/**
 * Activities a flow registers so that a later step can close them: the last one added is the one
 * removed or finished.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    /**
     * Adds the activity once; adding it again keeps its place.
     */
    fun addActivity(activity: Activity) {
        // contains compares with equals, which for activities is identity.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity)
        }
    }

    /**
     * Forgets the activity added last.
     */
    fun removeActivity() {
        if (activityStack.isNotEmpty()) {
            activityStack.pop()
        }
    }

    /**
     * Finishes and forgets the activity added last.
     */
    fun finishActivity() {
        if (activityStack.isNotEmpty()) {
            activityStack.pop().finish()
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still get a single instance.
         */
        private val instance by lazy { AppManager() }

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }
}
