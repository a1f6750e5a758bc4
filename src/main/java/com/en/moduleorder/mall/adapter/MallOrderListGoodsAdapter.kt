/*
 * Shows the goods inside one order in the order list, with image, title, SKU and count, and a
 * refund status label. As in the detail adapter, the label text comes from the adapter-wide
 * explicitRefundState and refundType. Each item's is_refund only decides whether the label shows.
 * No price is bound, and the label has no click action.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 *
 * @Description: 订单列表内的商品
 */
class MallOrderListGoodsAdapter(
    private val explicitRefundState: Int,// 售后状态
    private val refundType: Int// 售后类型
) : BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_mall_order_list_goods) {
    override fun convert(helper: BaseViewHolder?, item: OrderGoodsEntity?) {
        val goodsIv = helper!!.getView<ImageView>(R.id.iv_img)
        val tvRefundState = helper.getView<TextView>(R.id.tv_refund_status)

        goodsIv.loadImage(item!!.cover_image, radius = 4)
        helper.setText(R.id.tv_title,item.goods_title)
            .setText(R.id.tv_size,item.sku_title)
            .setText(R.id.tv_sum,"x${item.goods_num}")

        // A zero state hides the label on every row, whatever is_refund holds.
        if (explicitRefundState==0){ // 00 无明确退款状态
            tvRefundState.visibility=View.GONE
        }else{
            if (item.is_refund==0){//未申请售后
                tvRefundState.visibility=View.GONE
            }else{//已申请售后
                // The label is shown first and hidden again only by state 4. A state outside the
                // listed values keeps the label visible with whatever text it already had.
                tvRefundState.visibility=View.VISIBLE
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
                        // Example: state 9 with refundType 3 shows 换货中, while refundType 1 or 2
                        // gives 退款中.
                        when(refundType){
                            1->{ // 退款
                                tvRefundState.text="退款中"
                            }
                            2->{ // 退货退款
                                tvRefundState.text="退款中"
                            }
                            3->{ // 换货
                                tvRefundState.text="换货中"
                            }
                        }
                    }
                    //02拒绝审核(拒绝申请退款)
                    //07拒绝退货退款(回寄审核未通过)
                    //08回寄超时(退货退款逾期未回寄)
                    2,
                    7,
                    8->{
                        // In the failure wording, refundType 1 and 2 get different texts, unlike
                        // the in-progress set.
                        when(refundType){
                            1->{ // 退款
                                tvRefundState.text="退款失败"
                            }
                            2->{ // 退货退款
                                tvRefundState.text="退货退款失败"
                            }
                            3->{ // 换货
                                tvRefundState.text="换货失败"
                            }
                        }
                    }
                    //03退款完成
                    //06退货退款完成
                    //10换货完成
                    3,
                    6,
                    10->{
                        // In this and the other state groups, a refundType outside 1..3 leaves the
                        // text as it was.
                        when(refundType){
                            1->{ // 退款
                                tvRefundState.text="退款成功"
                            }
                            2->{ // 退货退款
                                tvRefundState.text="退货退款成功"
                            }
                            3->{ // 换货
                                tvRefundState.text="换货成功"
                            }
                        }
                    }
                    // State 4 overrides the visibility set above.
                    4->{ // 04无售后
                        tvRefundState.visibility=View.GONE
                    }
                }
            }
        }
    }
}
