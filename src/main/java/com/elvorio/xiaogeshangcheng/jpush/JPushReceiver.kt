/*
 * Reacts only to the notification-opened broadcast and leaves every other action alone.
 */
package com.elvorio.xiaogeshangcheng.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface

/**
 * Opens the screen that a tapped push notification is about, from the notification's extras.
 */
class JPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == JPushInterface.ACTION_NOTIFICATION_OPENED) {
            // Missing extras become an empty JSON object; a null intent from getStartIntent means
            // nothing is started.
            JPushExtraUtil.getStartIntent(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA) ?: "{}")
                ?.let { context.startActivity(it) }
        }
    }
}
