/*
 * Receives the dialog button index and, only when it is 1, dials the shop phone number taken from
 * the activity's refund detail entity.
 */
package com.en.moduleorder.mall.activity.comment.refund.detail

import com.blankj.utilcode.util.PhoneUtils

/**
 * 拨打电话对话框监听器
 */
class CallShopDialogListener(private val callShop: CallShopCallback) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Any other index does nothing; the entity must already be loaded when the call is chosen.
        if (position == 1) {
            //拨打电话
            val phoneNum = callShop.activity.mMallOrderRefundDetailEntity!!.shop_tel
            PhoneUtils.call(phoneNum)
        }
    }
}
