/*
 * A quantity view that adds an inflated layout and keeps the current quantity only as the text of
 * tvNumber. Setting the number rewrites that text and then swaps the add icon: the active image
 * for values above 1, the inactive one otherwise.
 */
package com.norrorel.modulebuyabroad.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norrorel.modulebuyabroad.R

/**
 * 商品详情加商品数量按钮
 */
@Deprecated("请使用CartBuyNumberBtnView")
class CartBuyNumberBtn : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_abroad_goods_cart_number, null)
        addView(view)
    }

    /**
     * 设置当前的数字
     */
    fun setCurrentNumber(number: String? = "1") {
        // Callers must pass non-null text that parses as an Int, because buttonStyle reads it
        // straight back through getCurrentNumber's toInt().
        findViewById<TextView>(R.id.tvNumber).text=number!!
        //在设置我们的加减号样式
        buttonStyle()
    }

    /**
     * 获取当前的数字
     */
    fun getCurrentNumber(): Int {
        return findViewById<TextView>(R.id.tvNumber).text.toString().toInt()
    }


    /**
     * 设置 ivAdd 按钮的样式
     */
    private fun buttonStyle() {
        if (getCurrentNumber() > 1) {
            findViewById<ImageView>(R.id.ivAdd).setImageResource(R.mipmap.ic_add_style_2)
        } else {
            findViewById<ImageView>(R.id.ivAdd).setImageResource(R.mipmap.ic_add_style_2_un)
        }
    }

}
