/*
 * Single shared click handler: it navigates to the abroad home activity through ARouter, then
 * posts an AbroadEvent.NavCartFragment event on the default EventBus.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import org.greenrobot.eventbus.EventBus

internal object NavCartClickListener :  View.OnClickListener {

    override fun onClick(view: View?) {
        ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity").navigation()
        EventBus.getDefault().post(AbroadEvent.NavCartFragment())
    }

}
