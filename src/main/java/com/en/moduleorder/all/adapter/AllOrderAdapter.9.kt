package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.market.activity.MarketOrderGoodsCommentListActivity
import com.en.moduleorder.market.entity.MarketOrderEntity
import java.util.ArrayList

/**
 * The tvBtn and tvStatus fields must point at the current row's views before any setJD method
 * runs. These methods touch only the fields, and reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class AllOrderAdapter(internal val fragment: AllOrderListFragment) : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(R.layout.item_all_order) {


    private lateinit var tvBtn1: TextView
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView
    private lateinit var tvStatus: TextView

    /**
     * Maps order_status to the status text and button layout. Statuses other than -1, 1, 2, 3 and
     * 5 change no views. handleJDOrderRefundStatus always runs last with the label chosen here.
     */
    private fun setJDNormalOrderUI(item: MarketOrderEntity){
        var result = ""
        when (item.order_status.toInt()) {
            -1 -> {
                setJDCancelUI(item)
                result = "已取消"
            }
            1 -> {
                setJDWaitPayUI(item)
                result = "待支付"
            }

            2 -> {
                result = "待发货"
                // Order type 4 changes only the status text. The buttons are the same as for other
                // types.
                when (item.order_type.toInt()) {
                    4 -> {
                        tvStatus.text = "拼团成功，待发货"
                    }
                    else -> {
                        tvStatus.text = "待发货"
                    }
                }

                // Each branch sets the visibility of all three buttons, so a recycled row keeps no
                // button from the order it showed before.
                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn2.text = "提醒发货"

                //提醒发货
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.jdRemindOrder(item.id)
                }
            }

            // 已发货
            3 -> {
                result = "已发货"
                tvStatus.text = "已发货"



                tvBtn1.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                // When refund_status is 1, the confirm-receipt button is hidden. Its click handler
                // is still set below.
                if (item.refund_status.toInt() == 1) {
                    tvBtn2.visibility = View.GONE
                } else {
                    tvBtn2.visibility = View.VISIBLE
                }

                tvBtn1.text = "查看物流"
                tvBtn2.text = "确认收货"

                //查看物流
                tvBtn1.setOnClickListener {
                    viewJDLogistics(item.id)
                }

                // 确认收货
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.jdConfirmOrder(item.id)
                }
            }

            // 交易成功
            5 -> {
                result = "交易成功"
                // is_comment is compared as a string, so any value other than "1", including null,
                // takes the to-be-reviewed path.
                if (item.is_comment == "1") {
                    tvStatus.text = "交易成功"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE
                    tvBtn1.text = "查看评价"
                    tvBtn2.text = "删除订单"
                    tvBtn1.setOnClickListener {
                        MarketOrderGoodsCommentListActivity.starter(
                            mContext,
                            item.goods as ArrayList<OrderGoodsEntity>,
                            true
                        )
                    }
                    // 删除订单
                    tvBtn2.setOnClickListener {
                        fragment.myPresenter.jdDelOrder(item.id)
                    }
                } else {
                    // This overwrites the earlier label, so the refund handling gets the
                    // to-be-reviewed label instead of trade-success.
                    result = "待评价"
                    tvStatus.text = "待评价"
                    tvBtn1.visibility = View.GONE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE
                    tvBtn1.text = "查看物流"
                    tvBtn2.text = "去评价"
                    tvBtn1.setOnClickListener {
                        viewJDLogistics(item.id)
                    }

                    tvBtn2.setOnClickListener {
                        MarketOrderGoodsCommentListActivity.starter(
                            mContext,
                            item.goods as ArrayList<OrderGoodsEntity>,
                            true
                        )
                    }
                }
            }
            else -> {}
        }
        handleJDOrderRefundStatus(result,item)
    }

    private fun setJDCancelUI(item: MarketOrderEntity) {
        tvStatus.text = "已取消"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.GONE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "删除订单"
        tvBtn1.setOnClickListener {
            // The order is deleted only after the user confirms. The cancel callback does nothing.
            fragment.showTwoConfirmDialog("删除该订单？","提示","是","否",{
                fragment.myPresenter.jdDelOrder(item.id)
            },{})
        }
    }

    private fun setJDWaitPayUI(item: MarketOrderEntity) {
        tvStatus.text = "待支付"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener {
            fragment.showTwoConfirmDialog("取消该订单？","提示","是","否",{
                fragment.myPresenter.jdCancelOrder(item.id)
            },{})
        }
        tvBtn2.setOnClickListener {
            jdPayOrder(item)
        }
    }

}
