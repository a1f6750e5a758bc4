/*
 * Centered service-center notice whose onCreate makes both the close icon and the confirm button
 * call dismiss, so either one only closes it.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context

import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulebuyabroad.R
import kotlinx.android.synthetic.main.popup_goods_service.view.*

/**
 * 服务中心
 */
class GoodsServiceCenterPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_goods_service
    }

    override fun onCreate() {
        super.onCreate()
        ivClose.singleClick {
            dismiss()
        }
        tvConfirm.singleClick {
            dismiss()
        }
    }
}
