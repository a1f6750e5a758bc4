/*
 * Wraps an inflated coupon layout and shows two labels, a cash-coupon amount and a share-earnings
 * amount. Each label is hidden when its amount is zero.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.coorchice.library.SuperTextView
import com.en.libcommon.R

class NewCashCouponView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView(){
        addView(inflate(context,R.layout.view_new_cash_coupon,null))
    }

    fun setMoney(cashMoney:String,shareMoney:String){

        // Parses the text as a number, so "0" and "0.00" both hide the label. Non-numeric text
        // throws NumberFormatException.
        if (cashMoney.toFloat() == 0f){
            findViewById<SuperTextView>(R.id.tv_cash_coupon_money).visibility= GONE
        }else{
            findViewById<SuperTextView>(R.id.tv_cash_coupon_money).visibility= VISIBLE
        }
        findViewById<SuperTextView>(R.id.tv_cash_coupon_money).text="现金券$cashMoney"

        // This is a plain text comparison, so only the exact string "0.00" hides the share label.
        if (shareMoney == "0.00"){
            findViewById<SuperTextView>(R.id.tv_share_money).visibility= GONE
        }else{
            findViewById<SuperTextView>(R.id.tv_share_money).visibility= VISIBLE
        }
        findViewById<SuperTextView>(R.id.tv_share_money).text="分享赚$shareMoney"
    }
}
