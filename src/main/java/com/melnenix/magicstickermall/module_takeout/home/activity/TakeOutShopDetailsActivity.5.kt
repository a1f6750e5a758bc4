package com.melnenix.magicstickermall.module_takeout.home.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.centerLine
import java.math.BigDecimal

/**
 * The price labels are built by string concatenation, which is why this lint check is suppressed.
 */
@SuppressLint("SetTextI18n")
class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(), TakeOutShopDetailsContract.View, View.OnClickListener {
    /**购物车数据*/
    private var mCartData: List<TakeOutShopCartEntity>? = null
    /**数据*/
    private var mData: TakeOutShopDetailsEntity? = null
    /**必选商品Id列表*/
    private var mRequiredGoodsIdList: ArrayList<String> = arrayListOf()
    /**实付款*/
    private var mPayPrice: Double = 0.0

    /**
     * Recomputes the settle bar (original price, pay price, packing fee, discount text, buy
     * button) from mCartData and mData. It writes the result to mPayPrice. Each step rounds to 2
     * decimals with HALF_UP.
     */
    private fun mathDiscountAndPrice() {
        mCartData ?: return
        //根据是否有折扣 显示原价和折扣立减
        val isHasDiscount = mCartData!!.any { it.goods_info.goods_type == 2 }
        var mOriginalPrice: Double
        if (isHasDiscount) {
            //显示 原价，折扣立减
            mOriginalPrice = 0.0
            mCartData!!.forEach {
                if (it.goods_sku == null) {
                    return
                }
                val mGoodsPrice = if (it.goods_info.goods_type == 2) {
                    // The original price uses the market price for type-2 (discount) goods and the
                    // sale price for all others. The packing fee is added for every line here,
                    // whatever need_packing is.
                    BigDecimal(it.goods_sku.sku_market_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                } else {
                    BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                val mGoodsPackingPrice = BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                // BigDecimal(double) takes the exact binary value before rounding, so 0.1 * 3
                // (0.30000000000000004) becomes 0.3.
                val mItemPrice = BigDecimal(mGoodsPrice + mGoodsPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                mOriginalPrice = BigDecimal(mOriginalPrice + mItemPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }

            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).text = "¥$mOriginalPrice"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).centerLine()
        } else {
            //不显示 原价，折扣立减
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
            mOriginalPrice = 0.0
        }

        //折扣商品实付款
        var mDiscountPrice = 0.0//折扣商品实付款

        var mPackingPrice = 0.0//包装费
        var mItemPackingPrice = 0.0//单个商品包装费

        for (item in mCartData!!) {
            if (item.goods_sku == null) {
                break
            }
            // The split pricing only applies when the quantity exceeds sku_discount_num and
            // sku_discount_num is positive. Otherwise the line goes to the else branch and every
            // unit is charged the sale price.
            if (item.goods_info.goods_type == 2 && (item.goods_amount > item.goods_sku.sku_discount_num.toInt() && item.goods_sku.sku_discount_num.toInt() > 0)) {//折扣
                //折扣价格计算
                val mOriginalProductsNum = item.goods_amount - item.goods_sku.sku_discount_num.toInt()//原价商品数量
                // Example: amount 5, discount num 2, sale 8.00, market 10.00. That gives 2 * 8 =
                // 16 plus 3 * 10 = 30, so the line pays 46.00.
                val mDiscountProductsPrice = BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_sku.sku_discount_num.toInt()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                val mOriginalProductsPrice = BigDecimal(mOriginalProductsNum * item.goods_sku.sku_market_price.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                val mItemPayPrice = BigDecimal(mDiscountProductsPrice + mOriginalProductsPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                mDiscountPrice = BigDecimal(mDiscountPrice + mItemPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//实付款
                if (item.goods_info.need_packing == 1) {
                    mPackingPrice = BigDecimal(mPackingPrice + mItemPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//包装费
                }
            } else {//原价
                val mNeedPayPrice = BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//原价
                mItemPackingPrice = BigDecimal(item.goods_info.packing_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                mDiscountPrice = BigDecimal(mDiscountPrice + mNeedPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//实付款

                //包装费
                if (item.goods_info.need_packing == 1) {
                    mPackingPrice = BigDecimal(mPackingPrice + mItemPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//包装费
                }
            }
        }

        //满减商品实付款
        val mFlFullReducePrice = BigDecimal(mDiscountPrice + mPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//满减商品实付款
        var mTempPayPrice: Double

        // The minimum-order check uses the total including packing. With a threshold of 20 and a
        // total of 15.5, the text reads "还差4.5元就能起送", and no reduction is applied.
        if (mFlFullReducePrice < mData!!.details.shop_info.delivery_order_amount.toDouble()) {
            //未达到最小起送
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "还差${BigDecimal(mData!!.details.shop_info.delivery_order_amount.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元就能起送"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "还差${BigDecimal(mData!!.details.shop_info.delivery_order_amount.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元就能起送"
            mTempPayPrice = mFlFullReducePrice
        } else {//达到最小起送
            var mNewUserReducePrice = 0.0//新人首单立减
            var mFlReducePrice = 0.0//满减
            mData!!.details.shop_info.takeout_shop_coupons.forEach {
                //新人首单立减
                if ("1" == mData!!.details.shop_info.is_new_user && 1 == mData!!.details.shop_info.first_single_reduct) {
                    mNewUserReducePrice = it.consume_reduce.toDouble()
                }
                //满减
                if ("1" == it.coupon_type) {
                    // The comparison is strict, so a total exactly equal to consume_reach does not
                    // qualify. Among the qualifying type-1 coupons, the largest consume_reduce is
                    // kept.
                    if (mFlFullReducePrice > it.consume_reach.toDouble()) {
                        if (it.consume_reduce.toDouble() > mFlReducePrice) {
                            mFlReducePrice = it.consume_reduce.toDouble()
                        }
                    }
                }
            }

            //重置
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = ""
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = ""

            if ("1" == mData!!.details.shop_info.is_new_user && 1 == mData!!.details.shop_info.first_single_reduct && isHasDiscount) {
                //新人首单立减 有折扣商品
                mTempPayPrice = mFlFullReducePrice
                mData!!.details.shop_info.takeout_shop_coupons.forEach {
                    if ("2" == it.coupon_type) {
                        //回显
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = it.coupon_title
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = it.coupon_title
                    }

                    // Every coupon assigns the same value here, so an empty coupon list leaves the
                    // total unreduced.
                    mTempPayPrice = BigDecimal(mFlFullReducePrice - mNewUserReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            } else if ("1" == mData!!.details.shop_info.is_new_user && 1 == mData!!.details.shop_info.first_single_reduct && !isHasDiscount) {
                //新人首单立减 无折扣商品 同时计算满减
                mTempPayPrice = mFlFullReducePrice
                mData!!.details.shop_info.takeout_shop_coupons.forEach {
                    if ("2" == it.coupon_type) {
                        //回显
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = it.coupon_title
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = it.coupon_title
                    }

                    mTempPayPrice = BigDecimal(mFlFullReducePrice - mNewUserReducePrice - mFlReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            } else if (!isHasDiscount) {
                //不是新人 无折扣商品 去掉新人优惠券 默认取第一张优惠券
                for (i in mData!!.details.shop_info.takeout_shop_coupons.size - 1 downTo 0) {
                    if ("2" == mData!!.details.shop_info.takeout_shop_coupons[i].coupon_type) {
                        mData!!.details.shop_info.takeout_shop_coupons.removeAt(i)
                    }
                }
                // Entry 0 is treated as the first tier to reach.
                if (mData!!.details.shop_info.takeout_shop_coupons.isNotEmpty() && mFlFullReducePrice < mData!!.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble()) {
                    findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[0].coupon_title}"//剩余多少减多少
                    findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[0].coupon_title}"//剩余多少减多少
                }
                mTempPayPrice = mFlFullReducePrice
                mData!!.details.shop_info.takeout_shop_coupons.forEachIndexed { index, item ->
                    if ("1" == item.coupon_type && mFlFullReducePrice > item.consume_reach.toDouble()) {
                        // The next list entry is treated as the next tier. When the qualifying
                        // coupon is the last entry, only the amount already reduced is shown.
                        // Later qualifying entries overwrite the text, so the last one that
                        // qualifies is what is displayed.
                        if (index == mData!!.details.shop_info.takeout_shop_coupons.size - 1) {
                            //最大立减
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元"//最大优惠
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元"//最大优惠
                        } else {
                            //正常情况下  显示下一级
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元,再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[index + 1].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[index + 1].coupon_title}"//剩余多少减多少
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元,再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[index + 1].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[index + 1].coupon_title}"//剩余多少减多少
                        }
                        mTempPayPrice = BigDecimal(mFlFullReducePrice - mNewUserReducePrice - mFlReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    }
                }
            } else {
                //不是新人 有折扣商品 不计算满减
                mTempPayPrice = mFlFullReducePrice
            }
        }

        if (mTempPayPrice < 0) {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_pay_price).text = "0.0"
        } else {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_pay_price).text = "${mTempPayPrice}"
        }

        //有折扣商品时 优惠回显为折扣已减金额
        //优惠列表也回显
        if (isHasDiscount) {
            // With discount goods this overwrites any coupon text set above. The amount shown is
            // the original price minus the pay price. For example, 56.00 - 46.00 gives
            // "折扣已减10.0元".
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "折扣已减${BigDecimal(mOriginalPrice - mTempPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "折扣已减${BigDecimal(mOriginalPrice - mTempPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元"
        }
        //包装费回显
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_pack_price).text = "购物车(包装费: ¥$mPackingPrice)"

        mPayPrice = mTempPayPrice

        //达到最小起送金额且购物车不为空才可以购买
        if (!(mFlFullReducePrice < mData!!.details.shop_info.delivery_order_amount.toDouble())) {
            if (!mCartData.isNullOrEmpty()) {
                //可以购买
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_theme_bg_right_r1000)
            } else {
                //不可以购买
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_gray_bg_right_r1000)
            }
        } else {
            //不可以购买
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_gray_bg_right_r1000)
        }

        //判断必选按钮状态
        if (mRequiredGoodsIdList.isEmpty()) {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "去结算"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 12f
        } else {
            //购物车中是否有必选商品
            var isHas = false
            // One required item in the cart is enough. The check does not demand all of
            // mRequiredGoodsIdList.
            mRequiredGoodsIdList.forEach { mRequiredGoodsId ->
                mCartData!!.forEach {
                    if (mRequiredGoodsId == it.goods_id) {
                        isHas = true
                    }
                }
            }
            if (isHas) {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "去结算"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 12f
            } else {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
            }
        }

    }


}
