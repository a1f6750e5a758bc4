/*
 * Builds the two-item attach popup for the goods detail screen. It maps a tapped item position to
 * an action: route navigation to the home screen, or the owning activity's share.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AttachViewBean
import com.norrorel.modulebuyabroad.popup.AttachViewPopup

class AttachViewPopupFactory(private val activity: AbroadGoodsDetailActivity) :
    Function0<AttachViewPopup> {

    override fun invoke(): AttachViewPopup {
        return AttachViewPopup(activity, arrayListOf(
            AttachViewBean("首页", R.mipmap.ic_popup_home_white),
            AttachViewBean("分享", R.mipmap.ic_share_white)
        )) { position ->
            when (position) {
                // Position 0 is the first bean in the list, the home entry, so it opens the abroad
                // home screen by its route.
                0 -> {
                    ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity")
                        .navigation()
                }
                1 -> {
                    // Position 1 is the share entry, and this hands sharing back to the activity
                    // that owns the popup.
                    activity.share()
                }
                2 -> {
                    ARouter.getInstance().build("/main/messageListActivity")
                        .navigation()
                }
            }
        }
    }
}
