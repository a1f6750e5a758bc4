/*
 * Binds an order's goods with title, SKU, count and price, plus a refund or exchange badge. The
 * badge text depends on two adapter-wide values, explicitRefundState and refundType, not on the
 * item itself. The item's is_refund only decides whether the badge applies to that row: a zero
 * state or a zero is_refund hides it. States fall into in-progress, failed and completed sets, and
 * refundType picks the wording within each set. Tapping a shown badge opens the refund detail
 * screen for the item's order.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.refund.detail.MallOrderRefundDetailActivity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 *
 * @Description: 订单内商品列表
 */
class MallOrderDetailGoodsAdapter(
    private val explicitRefundState: Int,// 售后状态
    private val refundType: Int,// 售后类型
    private val orderStatus: Int// 订单状态
) : BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_mall_order_detail_goods) {
    override fun convert(helper: BaseViewHolder?, item: OrderGoodsEntity?) {
        val goodsIv = helper!!.getView<ImageView>(R.id.iv_img)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val stvRefundState = helper.getView<SuperTextView>(R.id.stv_refund)

        goodsIv.loadImage(item!!.cover_image, radius = 4)
        helper.setText(R.id.tv_title,item.goods_title)
            .setText(R.id.tv_size,item.sku_title)
            .setText(R.id.tv_sum,"x${item.goods_num}")
        tvPrice.text="¥${item.sale_price}"

        // This check is adapter-wide, so a zero state hides the badge on every row whatever
        // is_refund holds.
        if (explicitRefundState==0){ // 00 无明确退款状态
            stvRefundState.visibility=View.GONE
        }else{
            if (item.is_refund==0){//未申请售后
                stvRefundState.visibility=View.GONE
            }else{//已申请售后
                // The badge is made visible before the state is checked. State 4 hides it again
                // below, and a state outside all listed values leaves it visible with its text
                // unchanged.
                stvRefundState.visibility=View.VISIBLE
                // 再判断售后的状态
                when(explicitRefundState){
                    //01审核中(申请退款)
                    //05待退款(申请退货退款)
                    //09待换货
                    //11换货中
                    1,
                    5,
                    9,
                    11->{
                        // Types 1 and 2 share the same in-progress wording. A refundType outside
                        // 1..3 sets no text, so a recycled row keeps its earlier label.
                        when(refundType){
                            1->{ // 退款
                                stvRefundState.text="退款中"
                            }
                            2->{ // 退货退款
                                stvRefundState.text="退款中"
                            }
                            3->{ // 换货
                                stvRefundState.text="换货中"
                            }
                        }
                    }
                    //02拒绝审核(拒绝申请退款)
                    //07拒绝退货退款(回寄审核未通过)
                    //08回寄超时(退货退款逾期未回寄)
                    2,
                    7,
                    8->{
                        // Example: state 7 with refundType 2, on a row whose is_refund is nonzero,
                        // shows 退货退款失败.
                        when(refundType){
                            1->{ // 退款
                                stvRefundState.text="退款失败"
                            }
                            2->{ // 退货退款
                                stvRefundState.text="退货退款失败"
                            }
                            3->{ // 换货
                                stvRefundState.text="换货失败"
                            }
                        }
                    }
                    //03退款完成
                    //06退货退款完成
                    //10换货完成
                    3,
                    6,
                    10->{
                        // For completed states the wording follows refundType, not which of 3, 6
                        // or 10 was reported.
                        when(refundType){
                            1->{ // 退款
                                stvRefundState.text="退款成功"
                            }
                            2->{ // 退货退款
                                stvRefundState.text="退货退款成功"
                            }
                            3->{ // 换货
                                stvRefundState.text="换货成功"
                            }
                        }
                    }
                    4->{ // 04无售后
                        stvRefundState.visibility=View.GONE
                    }
                }

                // The listener is set whenever is_refund is nonzero. That includes state 4, where
                // the badge is hidden and cannot be tapped. The order_id is passed as a string.
                stvRefundState.setOnClickListener {
                    // 进入售后页面
                    MallOrderRefundDetailActivity.starter(
                        mContext,
                        item.order_id.toString()
                    )
                }
            }
        }
    }
}
