package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.AbroadOrderEntity
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllHxbOrderEntity
import com.en.moduleorder.all.entity.AllMealOrderEntity
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * Binds one row of the combined order list; each row's type selects which order entity its data
 * holds and which handler fills it.
 */
class AllOrderAdapter(val fragment: AllOrderListFragment) : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(R.layout.item_all_order) {

    private lateinit var tvTitle: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvNum: TextView
    private lateinit var tvPrice: TextView
    private lateinit var ivImg: ImageView

    private lateinit var tvBtn0: TextView
    private lateinit var tvBtn1: TextView
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView
    /**
     * The view fields are shared by all rows and are re-fetched on every bind, so the handlers
     * must only run after this assignment block.
     */
    override fun convert(helper: BaseViewHolder?, item: AllOrderEntity?) {
        item?.run {
            helper?.run {
                tvTitle = this.getView<TextView>(R.id.tv_shop_name)
                tvStatus = this.getView<TextView>(R.id.tv_status)
                tvNum = this.getView<TextView>(R.id.tv_num)
                tvPrice = getView<TextView>(R.id.tv_order_price)
                tvBtn1 = getView(R.id.tv_btn1)
                tvBtn2 = getView(R.id.tv_btn2)
                tvBtn3 = getView(R.id.tv_btn3)
                tvBtn0 = getView(R.id.tv_btn0)
                ivImg = getView(R.id.iv_img)
                // Buttons are reset before the type dispatch, so a recycled row does not keep the
                // buttons of the order it showed before.
                hideBottons()
                when (type) {
                    1 -> {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_takedsmall, 0, 0, 0)
                        // The cast relies on type matching the class of data; a mismatch throws
                        // ClassCastException while binding.
                        handleTakeoutOrderItem(this, item.data as TakeoutOrderEntity)
                    }
                    2 -> {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_marketsmall, 0, 0, 0)
                        handleMallOrderItem(this, item.data as MallOrderEntity)
                    }
                    3 -> {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_groupbuyingsmall, 0, 0, 0)
                        handleGroupBuyOrderItem(this, item.data as GroupBuyOrderEntity)
                    }
                    6 -> {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_abroad_order_list, 0, 0, 0)
                        handleAbroadOrderItem(this, item.data as AbroadOrderEntity)
                    }
                    7 -> { //新版商城
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_new_mall_small, 0, 0, 0)
                        handleJDOrderItem(this, item.data as MarketOrderEntity)
                    }
                    10 -> {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_hxb_order, 0, 0, 0)
                        handleHxbOrderItem(this, item.data as AllHxbOrderEntity)
                    }
                    11 -> {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_meal_order, 0, 0, 0)
                        handleMealOrderItem(this, item.data as AllMealOrderEntity)
                    }
                }
            }
        }
    }

    private fun handleMealOrderItem(helper: BaseViewHolder?, hxbOrderEntity: AllMealOrderEntity) {
        tvTitle.text = hxbOrderEntity.shop_title
        // Uses the first goods cover; a null or empty goods list passes null to loadImage.
        ivImg.loadImage(hxbOrderEntity.goods?.getOrNull(0)?.cover_image, radius = 4)
        tvNum.text = "数量：${hxbOrderEntity.og_num}"
        tvPrice.text = "总价：¥${hxbOrderEntity.pay_fee}"
        tvStatus.text = hxbOrderEntity.status_title
        tvBtn0.visibility = View.GONE
        tvBtn1.visibility = View.GONE
        // Buttons 0 and 1 are always hidden for meal orders; only buttons 2 and 3 change with
        // order_status.
        when (hxbOrderEntity.order_status) {
            -1 -> {
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn2.text = "删除订单"
            }
            1 -> {
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.VISIBLE
                tvBtn2.text = "取消订单"
                tvBtn3.text = "去支付"
            }
            2 -> {
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn3.text = "提醒发货"
            }
            3 -> {
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
            }
            5 -> {
                tvBtn2.visibility = View.VISIBLE
                // A finished order with refund_status 1 shows only the delete button; otherwise it
                // offers a review, or viewing it once is_comment is non-zero.
                tvBtn3.visibility = if (hxbOrderEntity.refund_status == 1) View.GONE else View.VISIBLE
                tvBtn2.text = "删除订单"
                tvBtn3.text = if (hxbOrderEntity.is_comment == 0) "去评价" else "查看评价"
            }
            6 ->{
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn2.text = "删除订单"
            }
        }


        // Only buttons 2 and 3 get click listeners, the only ones this handler can show.
        helper?.addOnClickListener(R.id.tv_btn2)
        helper?.addOnClickListener(R.id.tv_btn3)
    }

}
