/*
 * Lists an order's goods with one button per row that either opens the review form or shows the
 * existing review, depending on item.is_comment. isMarketOrder picks between the market and mall
 * version of each screen, so there are four possible destinations. Both branches set the button's
 * fill, stroke and text, so a recycled row never keeps the other state's look.
 */
package com.en.moduleorder.mall.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.MallOrderCommentActivity
import com.en.moduleorder.mall.activity.comment.MallOrderLookCommentActivity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.market.activity.comment.MarketOrderCommentActivity
import com.en.moduleorder.market.activity.comment.MarketOrderLookCommentActivity
import com.xx.baseuilibrary.util.loadImage

/**
 *
 * @Description: 商品评价Adapter
 */
class MallOrderGoodsCommentAdapter(
    private val isMarketOrder: Boolean // 是否是集市订单，集市订单跳转的评价页面不一样
) : BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_mall_order_goods_comment) {
    override fun convert(helper: BaseViewHolder?, item: OrderGoodsEntity?) {
        val goodsIv = helper!!.getView<ImageView>(R.id.iv_img)

        goodsIv.loadImage(item!!.cover_image, radius = 4)
        helper.setText(R.id.tv_title,item.goods_title)
            .setText(R.id.tv_size,item.sku_title)
            .setText(R.id.tv_sum,"x${item.goods_num}")
            .setText(R.id.tv_price,"¥${item.sale_price}")

        // The refund badge from the row layout is always hidden in this list.
        helper.setGone(R.id.stv_refund,false)
        val btn = helper.getView<SuperTextView>(R.id.btn)

        // Any nonzero is_comment counts as reviewed. That same value, as a string, is passed to
        // the view-review screen as its first argument.
        if (item.is_comment!=0){ // 已经评论过
            // A zero solid with a thin grey stroke gives an outlined button; the unreviewed branch
            // reverses this.
            btn.solid = 0
            btn.strokeColor = Color.parseColor("#CCCCCC")
            btn.strokeWidth = 0.5f
            btn.text="查看评价"
            btn.setOnClickListener {
                if (isMarketOrder){ // 如果是集市的订单
                    MarketOrderLookCommentActivity.starter(
                        mContext,
                        item.is_comment.toString(),
                        item.goods_title,
                        item.cover_image,
                        false
                    )
                }else{ // 普通商城订单
                    MallOrderLookCommentActivity.starter(
                        mContext,
                        item.is_comment.toString(),
                        item.goods_title,
                        item.cover_image,
                        false
                    )
                }
            }
        }else{ // 未评论过
            // The button is filled with color_fcce06 and has no stroke. The stroke width must be
            // reset to 0 because a reused view may still carry the 0.5 outline.
            btn.solid=mContext.resources.getColor(R.color.color_fcce06)
            btn.strokeWidth=0f
            btn.text="去评价"
            btn.setOnClickListener {
                if (isMarketOrder){ // 如果是集市的订单
                    MarketOrderCommentActivity.starter(
                        mContext,
                        item.order_id.toString(),
                        item.id,
                        item.cover_image
                    )
                }else{ // 普通商城订单
                    // The review form receives the order id as a string, plus the item's id and
                    // cover image.
                    MallOrderCommentActivity.starter(
                        mContext,
                        item.order_id.toString(),
                        item.id,
                        item.cover_image
                    )
                }
            }
        }
    }
}
