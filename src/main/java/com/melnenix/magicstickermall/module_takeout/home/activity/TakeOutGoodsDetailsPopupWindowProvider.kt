/*
 * Builds a new shop popup each time it is invoked and passes itself to both the row-tap handler
 * and the dismiss handler, which reach the goods-details activity through its activity property.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.melnenix.magicstickermall.module_takeout.widget.TakeShopPopupWindow

class TakeOutGoodsDetailsPopupWindowProvider constructor(val activity: TakeOutGoodsDetailsActivity) : () -> TakeShopPopupWindow  {
    override fun invoke(): TakeShopPopupWindow {
        val mTakeshopPopupWindow = TakeShopPopupWindow(activity.mContext, TakeOutGoodsDetailsPopupItemSelected(this))
        mTakeshopPopupWindow.setOnDismissListener(TakeOutGoodsDetailsPopupDismissListener(this))
        return mTakeshopPopupWindow
    }

}
