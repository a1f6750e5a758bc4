/*
 * Bottom sheet showing a goods item's origin country and brand, at most 500dp tall, with a sure
 * button that closes it.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulebuyabroad.R

/**
 * 商品参数
 */
class GoodsDetailParameterBottomPopup(context: Context, private val country: String?, private val brand: String?) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_goods_detail_parameter
    }

    /**
     * The 500dp height cap is converted to pixels for the device's screen density.
     */
    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(500f)
    }

    override fun onCreate() {
        super.onCreate()
        val tvSure = findViewById<TextView>(R.id.tvSure)
        tvSure.singleClick {
            dismiss()
        }
        val tvCountryEdit = findViewById<TextView>(R.id.tvCountryEdit)
        // A null country or brand leaves the field empty, and the ?. call skips the assignment if
        // the layout has no such view.
        tvCountryEdit?.text = country
        val tvPinpaiEdit = findViewById<TextView>(R.id.tvPinpaiEdit)
        tvPinpaiEdit?.text = brand
    }
}
