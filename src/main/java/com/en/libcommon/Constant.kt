/*
 * Compile-time string constants for the order and contact screens.
 */
package com.en.libcommon

/**
 * Settings of the mall order screen's group invitation and contact line. The values are
 * placeholders, as the other app ids are (commonkey.Constant).
 */
object Constant {
    const val WXAPP_ID = "YOUR_WX_APP_ID" //微信APPID
    /**
     * The order id is appended directly after order_id=.
     */
    const val GO_ORDER_PINK_URL = "YOUR_GO_ORDER_PINK_URL?order_id=" //拼团订单邀请链接，后接订单id
    const val CONTACT_US_PHONE = "YOUR_CONTACT_US_PHONE" //联系我们
}
