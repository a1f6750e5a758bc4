/*
 * Binds one takeout cart shop group per row: the shop image and name, a check icon, the packing,
 * delivery, discount and total prices, and a checkout button. The button's text and clickability
 * depend on the shop's minimum order amount and whether the shop is closed. Every bind recomputes
 * the prices from the checked goods in item.goods_list; mathTotalPrice uses mathPackPrice and
 * mathTotalGoodsPrice, and mathDiscountPrice uses all three. The shop and each good store their
 * check state as the string "1" or "0". Tapping the shop icon or a goods row rewrites those flags
 * and calls notifyDataSetChanged, so every row is rebound and recalculated.
 */
package com.melnenix.magicstickermall.module_takeout.cart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.NumberUtil
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutCartGoodsAdapter
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import java.math.BigDecimal

class TakeOutCartAdapter(layoutRes: Int, data: List<TakeOutCartEntity>?) : BaseQuickAdapter<TakeOutCartEntity, BaseViewHolder>(layoutRes, data) {


    /**
     * false 没在编辑状态
     * true 在编辑状态
     */
    private var isCompile = false



    /**
     * Only changes which checked icon convert draws, so it takes effect on the next bind; the
     * caller must refresh the adapter itself.
     */
    fun setCompile(IsCompile: Boolean) {
        this.isCompile = IsCompile
    }

    override fun convert(helper: BaseViewHolder, item: TakeOutCartEntity?) {
        val iv_shop = helper.getView<ImageView>(R.id.iv_shop)
        // A null item throws here, and the rest of convert and every math helper also assume it is
        // non-null.
        iv_shop.loadImage(item!!.shop_cover_image, isCircle = true)

        helper.setText(R.id.tv_shop_name, item.shop_title)

        //店铺选中状态
        val iv_check = helper.getView<ImageView>(R.id.iv_check)
        // Only the exact string "1" counts as checked; any other value shows the unchecked icon.
        if (item.isCheck == "1") {
            if (isCompile) {
                //编辑状态
                iv_check.setImageResource(R.drawable.icon_selection)
            } else {
                //非编辑状态
                iv_check.setImageResource(R.drawable.icon_xuanzhong2)
            }

        } else {
            iv_check.setImageResource(R.drawable.icon_uncheck)
        }

        // 打包费
        helper.setText(R.id.tv_pack_price, "¥" + mathPackPrice(item))

        // 配送费
        val oldDeliveryPrice = helper.getView<TextView>(R.id.tv_old_delivery_price)
        // The strike-through is applied on every bind, but the struck price is visible only when a
        // delivery discount applies.
        oldDeliveryPrice.centerLine()
        // With "0" the full delivery_amount is the price. Any other value shows delivery_discount
        // as the price and the struck-through delivery_amount beside it, e.g. "¥5" crossed out
        // next to "¥2".
        if (item.is_delivery_discount == "0") {
            helper.setText(R.id.tv_delivery_price, "¥${item.delivery_amount}")
            oldDeliveryPrice.visibility = View.GONE
        }else{
            oldDeliveryPrice.text = "¥${item.delivery_amount}"
            helper.setText(R.id.tv_delivery_price, "¥${item.delivery_discount}")
            oldDeliveryPrice.visibility = View.VISIBLE
        }


        //优惠标签
        if (item.is_singkek == 1){
            // The label follows is_singkek alone, so the full-reduction label also appears when no
            // coupon actually applied.
            helper.setText(R.id.tv_discount_tag, "首")
            helper.setText(R.id.tv_discount_name, "首单优惠")
        }else {
            helper.setText(R.id.tv_discount_tag, "减")
            helper.setText(R.id.tv_discount_name, "满减优惠")
        }

        // The discount fills two views and is computed twice; each call re-sums the goods and
        // packing fees from scratch.
        helper.setText(R.id.tv_discount_price, "¥" + mathDiscountPrice(item))
        helper.setText(R.id.tv_discounted_price, "¥" + mathDiscountPrice(item))
        helper.setText(R.id.tv_total_price, "¥" +  NumberUtil.forMatDouble(mathTotalPrice(item)))

          //优惠详情信息
        val llCartInfo = helper.getView<LinearLayout>(R.id.ll_cart_info)
        if (item.isShowInfo){
            llCartInfo.visibility = View.VISIBLE
        }else{
            llCartInfo.visibility = View.GONE
        }


        // Registered before the branches below, since a click listener makes the view clickable again.
        helper.addOnClickListener(R.id.tv_buy)
        val tvBuy = helper.getView<TextView>(R.id.tv_buy)

        // Packing fees plus the price of checked goods, before coupons and delivery; this is the
        // amount compared with the shop's minimum.
        val leftAmount = mathPackPrice(item).toDouble() + mathTotalGoodsPrice(item).toDouble()

        // Covers both a subtotal below the minimum and nothing checked. For example, with a
        // minimum of 20 and a subtotal of 12.5, diff is 7.5 and the button reads "差¥7.5起送".
        if (leftAmount < item.shop_delivery_order_amount.toDouble() || leftAmount == 0.00){
            tvBuy.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            tvBuy.setBackgroundResource(R.drawable.shape_gray_bg_r5)
            tvBuy.isClickable = false
            // With nothing checked, the full minimum is shown instead of a difference.
            if (leftAmount == 0.00){
                tvBuy.text = "¥${item.shop_delivery_order_amount}起送"
            }else{
               val diff = item.shop_delivery_order_amount.toDouble() - leftAmount
               tvBuy.text = "差¥" + BigDecimal(diff).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "起送"
            }

        }else if (item.shop_close == 1){
            // This is reached only when the minimum is met, so a closed shop below its minimum
            // shows the shortfall text instead.
            tvBuy.text = "已打烊"
            tvBuy.isClickable = false
        } else{
            tvBuy.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
            tvBuy.setBackgroundResource(R.drawable.shape_black_bg_r5)
            tvBuy.isClickable = true
            tvBuy.text = "去结算"
        }



        // The listener is replaced on every bind and captures this row's item. Checking the shop
        // copies its new state onto every good in goods_list.
        iv_check.setOnClickListener {
            //切换店铺选中状态，并同步到店铺下所有商品
            if (item.isCheck == "0") {
                item.isCheck = "1"
                for (bean in item.goods_list) {
                    //商品的状态
                    bean.isCheck = "1"
                }
            } else {
                item.isCheck = "0"
                for (bean in item.goods_list) {
                    //商品的状态
                    bean.isCheck = "0"
                }
            }

            //刷新界面
            notifyDataSetChanged()
        }

        var rec_goods = helper.getView<RecyclerView>(R.id.rec_goods)
        val layoutManager = LinearLayoutManager(mContext)
        rec_goods.layoutManager = layoutManager
        // A new goods adapter is built on each bind over the same goods_list instance, so flag
        // changes it makes are seen by the math helpers.
        val adapter = TakeOutCartGoodsAdapter(R.layout.item_take_out_cart_goods, item.goods_list)
        rec_goods.adapter = adapter

        // Toggles the tapped good, then sets the shop to "1" only when no good remains "0", so
        // unchecking one good unchecks the shop.
        adapter.setOnItemChildClickListener { _, _, position ->
            //切换被点击商品的选中状态
            if (adapter.data[position].isCheck== "1") {
                //选中
                adapter.data[position].isCheck = "0"
            } else {
                //未被选中
                adapter.data[position].isCheck = "1"
            }

            //-----检查
            var isCheckAll: Boolean? = true
            for (i in adapter.data.indices) {

                if (adapter.data[i].isCheck == "0") {
                    isCheckAll = false
                }

            }


            //修改店铺的状态
            if (isCheckAll!!) {
                item.isCheck = "1"
            } else {
                item.isCheck = "0"
            }

            //刷新界面
            notifyDataSetChanged()
        }
    }

    /*打包费：需打包商品的打包费*商品份数*/
    private fun mathPackPrice(item: TakeOutCartEntity?): String {
        // Adds packing_price times goods_amount for each checked good that needs packing, rounding
        // each product and the running sum half-up to 2 places. For example, 1.5 × 3 gives 4.5.
        var price = 0.0

        for (bean in item!!.goods_list) {
            if (bean.isCheck == "1" && bean.need_packing == 1) {
                price += BigDecimal(bean.packing_price.toDouble() * bean.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                price = BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }
        }

        return price.toString()

    }

    /*商品总价格*/
    private fun mathTotalGoodsPrice(item: TakeOutCartEntity?): String {
        var allPrice = 0.0

        for (bean in item!!.goods_list) {

            if (bean.isCheck == "1") {
                // For goods_type 2 bought above goods_discount_num, only that many units get
                // sale_price and the rest get market_price. For example, sale 8, limit 2, market
                // 10 and amount 3 give 16 + 10 = 26.
                if (bean.goods_type == 2 && bean.goods_amount> bean.goods_discount_num.toInt()) {

                    val price =
                        BigDecimal(bean.sale_price.toDouble() *bean.goods_discount_num.toInt()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() +
                                BigDecimal((bean.goods_amount - bean.goods_discount_num.toInt())* (bean.market_price.toDouble())).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    allPrice += BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    allPrice = BigDecimal(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

                } else {
                    // Any other checked good, including a type 2 good within its limit, is charged
                    // sale_price for every unit.
                    allPrice += BigDecimal(bean.sale_price.toDouble() * bean.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    allPrice = BigDecimal(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            }
        }
        return allPrice.toString()

    }

    /*优惠价格（打包费 + 总商品价格减去实际支付价格）*/
    private fun mathDiscountPrice(item: TakeOutCartEntity?): String {
        // mathTotalPrice includes delivery, so the result is the coupon reduction minus the
        // delivery fee. For example, a subtotal of 30, a reduction of 5 and delivery of 3 give 30
        // − 28 = 2.
        val total = mathPackPrice(item).toDouble() + mathTotalGoodsPrice(item).toDouble()
        val pay = mathTotalPrice(item).toDouble()
        val discountPrice = total - pay
        return BigDecimal(discountPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()
    }


    /*实际支付价格（打包费 + 总商品价格 + 配送费减去商家优惠券）*/
    private fun mathTotalPrice(item: TakeOutCartEntity?): String {
        val goods_price = mathPackPrice(item).toDouble() + mathTotalGoodsPrice(item).toDouble()


        // Stays equal to the subtotal when no coupon applies.
        var tmp = goods_price

        //首单优惠
        if (item!!.is_singkek == 1){
            // On a first order, each coupon_type 2 replaces tmp with no threshold check, so the
            // last such coupon in the list wins.
            for (i in item.shop_coupon_list.indices){
                if (item.shop_coupon_list[i].coupon_type == 2 ){
                    tmp = goods_price - item.shop_coupon_list[i].consume_reduce.toDouble()

                }
            }
            //非首单优惠
        }else{

            //剔除首单优惠
            for (i in item.shop_coupon_list.size - 1 downTo 0) {
                if (item.shop_coupon_list[i].coupon_type == 2) {
                    item.shop_coupon_list.removeAt(i)
                }

            }


            // Scans all goods, checked or not, so any goods_type 2 in the shop disables
            // full-reduction coupons.
            val beanList = item.goods_list.filter {
                it.goods_type == 2
            }

            //含折扣商品时不使用满减
            if (beanList.isEmpty()){
                for (i in item.shop_coupon_list.indices){
                    if (item.shop_coupon_list[i].coupon_type == 1
                        && goods_price >= item.shop_coupon_list[i].consume_reach.toDouble()
                    ){
                        // When several full-reduction coupons qualify, the last one in the list
                        // wins; reductions are not added up. A total equal to consume_reach
                        // qualifies.
                        tmp = goods_price - item.shop_coupon_list[i].consume_reduce.toDouble()
                    }
                }
            }

        }




        // Uses the same delivery rule as the displayed delivery price.
        val delivery_price = if (item.is_delivery_discount == "0"){
            item.delivery_amount.toDouble()
        }else{
            item.delivery_discount.toDouble()
        }
        val payPrice =  tmp +  delivery_price

        // Returned unrounded; convert formats it through NumberUtil.forMatDouble, and
        // mathDiscountPrice rounds the difference.
        return payPrice.toString()
    }


}
