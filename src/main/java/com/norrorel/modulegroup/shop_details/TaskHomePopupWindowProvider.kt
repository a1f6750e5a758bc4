/*
 * Builds the shop page's more-menu popup, where item 0 opens the share panel through the activity,
 * item 1 navigates to the message list route and item 2 starts a chat with the shop's alias, title
 * and cover image.
 */
package com.norrorel.modulegroup.shop_details

import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.util.EMUtils
import com.norrorel.modulegroup.widget.GroupMenuPopupWindow

/**
 * @describe : 创建更多PopupWindow
 */
class TaskHomePopupWindowProvider(private val activity: GroupShopDetailsActivity) : () -> GroupMenuPopupWindow {
    override fun invoke(): GroupMenuPopupWindow {
        val groupMenuPopupWindow = GroupMenuPopupWindow(activity) {
            // Item 2 needs mData with non-null shop_alias, shop_title and shop_cover_image, or the
            // !! reads throw.
            when (it) {
                // 分享
                0 -> activity.shareDailog()

                // 消息
                1 -> ARouter.getInstance().build("/main/messageListActivity").navigation()

                // 聊天
                2 -> EMUtils.startChatActivity(
                        activity,
                        activity.mData!!.shop_alias!!,
                        activity.mData!!.shop_title!!,
                        activity.mData!!.shop_cover_image!!
                )
            }
        }

        //设置popWindow的dismiss监听
        groupMenuPopupWindow.setOnDismissListener {
            //恢复透明度
            val lp = activity.window.attributes
            lp.alpha = 1f
            // Writing the attributes back is what makes the window apply the new alpha.
            activity.window.attributes = lp
        }
        return groupMenuPopupWindow
    }
}
