/*
 * Shows a bottom sheet for one goods item with its cover, stock, a quantity picker capped at the
 * stock amount, a price picked from goods type and the popup's type, and an optional coupon price.
 * onCreate fills the views from the bean, calls goodsPrice() to write the price text, then derives
 * the coupon price by parsing that text back. The confirm button reports the popup's type and the
 * chosen quantity through confirmClick and then dismisses.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.widget.CartBuyNumberBtnView
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean

/**
 * @Description 商品规格底部弹窗
 */
class GoodsSpecificationBottomPopup(context: Context, private val goodsDetailsBean: AbroadGoodsDetailsBean, private val confirmText: String, private val type: Int) :
    BottomPopupView(context) {
    /**
     * Set by the caller after construction; if it is never assigned, confirm only dismisses,
     * because of the isInitialized check below.
     */
    lateinit var confirmClick: ((Int, Int) -> Unit)

    override fun getImplLayoutId(): Int {
        return R.layout.popup_goods_specification
    }

    override fun onCreate() {
        super.onCreate()
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.singleClick {
            if (::confirmClick.isInitialized) {
                // The quantity is read at click time, so any change the user made in the picker is
                // reported, together with the type given to the constructor.
                confirmClick(type, findViewById<CartBuyNumberBtnView>(R.id.buyNumberBtnView).getCurrentNumber())
            }
            dismiss()
        }
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.singleClick {
            dismiss()
        }
        val ivGoodsCover = findViewById<ImageView>(R.id.ivGoodsCover)
        ivGoodsCover.glideLoad(goodsDetailsBean.image_default, radius = ConvertUtils.dp2px(5f))
        val tvConfirmText = findViewById<TextView>(R.id.tvConfirm)
        tvConfirmText.text = confirmText
        val tvStock = findViewById<TextView>(R.id.tvStock)
        tvStock.text = "库存: ${goodsDetailsBean.stock_amount}"

        val buyNumberBtnView = findViewById<CartBuyNumberBtnView>(R.id.buyNumberBtnView)
        // Quantity starts at 1 with the stock amount as upper bound; stock_amount must be non-null
        // here or the !! throws while the popup is being created.
        buyNumberBtnView.initNumberValue(1, goodsDetailsBean.stock_amount!!)

        // Must run before the coupon block, which parses the price text this call writes into
        // tvGoodsPrice.
        goodsPrice()

        //是否有优惠券
        if (goodsDetailsBean.sku_coupon == "0") {
            val layoutCoupon = findViewById<LinearLayout>(R.id.layout_coupon)
            layoutCoupon.visibility = View.GONE
        } else {
            val txtCouponPrice = findViewById<TextView>(R.id.txt_coupon_price)
            val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)

            // The coupon price is the shown price minus sku_coupon: e.g. shown "100" with coupon
            // "15" gives 85.0, which is formatted by NumberUtil.forMatDouble and suffixed with 元.
            txtCouponPrice.text = NumberUtil.forMatDouble(
                (tvGoodsPrice.text.toString().toDouble() - goodsDetailsBean.sku_coupon?.toDouble()!!).toString()
            ) + "元"
        }
    }

    //根据商品类型设置价格
    private fun goodsPrice() {
        // goods_type is a numeric string; a null or unmatched value sets no price, so tvGoodsPrice
        // keeps the text from the layout.
        when (goodsDetailsBean.goods_type?.toInt()) {
            0 -> {
                val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
                tvGoodsPrice.text = goodsDetailsBean.sale_price
            }
            3 -> {//活动时间内显示活动价
                // Scene times are multiplied by 1000 so they can be compared with
                // System.currentTimeMillis(); e.g. a start of 1000 becomes 1000000 ms.
                val endTime = goodsDetailsBean.scene_end_time!! * 1000
                val startTime = goodsDetailsBean.scene_start_time!! * 1000
                // Both bounds are exclusive: at exactly the start or the end instant the sale
                // price is shown.
                if (System.currentTimeMillis() > startTime && System.currentTimeMillis() < endTime) {
                    val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
                    tvGoodsPrice.text = goodsDetailsBean.activity_price
                } else {
                    val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
                    tvGoodsPrice.text = goodsDetailsBean.sale_price
                }
            }
            4, 1, 2 -> {
                // For these goods types the popup's own type decides the price: 2 shows the sale
                // price, and any other value shows the activity price.
                if (type != 2) {
                    val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
                    tvGoodsPrice.text = goodsDetailsBean.activity_price
                } else {
                    val tvGoodsPrice = findViewById<TextView>(R.id.tvGoodsPrice)
                    tvGoodsPrice.text = goodsDetailsBean.sale_price
                }
            }
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet's height at 474dp, converted to pixels for the device density.
        return ConvertUtils.dp2px(474f)
    }

}
