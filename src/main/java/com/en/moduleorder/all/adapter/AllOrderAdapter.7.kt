package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.mall.activity.comment.MallOrderGoodsCommentListActivity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity

class AllOrderAdapter(private val fragment: AllOrderListFragment) :
        BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(null) {

    /**
     * These shared view fields must be assigned before any set*UI method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvStatus: TextView
    private lateinit var tvBtn1: TextView
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView

    /**
     * 设置商城普通订单UI
     */
    private fun setMallNormalOrderUI(item: MallOrderEntity) {
        // Stays empty for any status code not matched below (e.g. 4), and then no view is touched
        // here; the empty string is still passed on for refund handling.
        var orderStatusStr = ""
        when (item.order_status.toInt()) {
            //待支付
            1 -> {
                setMallWaitPayUI(item)
                orderStatusStr = "待支付"
            }

            //待发货
            2 -> {
                //判断 拼团成功处理
                if (item.order_type.toInt() == 1) {
                    //拼团成功 待发货
                    tvStatus.text = "拼团成功，待发货"
                } else {
                    // Reached for every order_type other than 1.
                    tvStatus.text = "待发货"
                }
                // Every branch sets all three buttons' visibility, so no button stays shown from
                // an earlier status.
                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE

                tvBtn2.text = "提醒发货"

                orderStatusStr = "待发货"

                // setOnClickListener replaces the previous listener; a hidden button keeps its old
                // one, which cannot fire while GONE.
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallReminderShipment(item.id)
                }
            }

            //待收货
            3 -> {
                tvStatus.text = "待收货"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE

                tvBtn1.text = "查看物流"
                tvBtn2.text = "确认收货"

                //查看物流
                tvBtn1.setOnClickListener {
                    viewLogistics(item.id)
                }

                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallConfirmOrder(item.id)
                }

                orderStatusStr = "待收货"
            }

            //已取消
            -1 -> {
                setMallCancelUI(item)
                orderStatusStr = "已取消"
            }

            //待评价（商品）
            5 -> {
                // Only the exact string "1" counts as commented; any other value takes the
                // pending-comment path.
                if (item.is_comment == "1") {
                    //已评价
                    tvStatus.text = "交易成功"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE

                    tvBtn1.text = "查看评价"
                    tvBtn2.text = "删除订单"

                    tvBtn1.setOnClickListener {
                        // The cast runs at click time and throws ClassCastException if goods is
                        // not an ArrayList.
                        MallOrderGoodsCommentListActivity.starter(
                                mContext,
                                item.goods as ArrayList<OrderGoodsEntity>,
                                item.shop_title
                        )
                    }

                    tvBtn2.setOnClickListener {
                        fragment.myPresenter.mallDelOrder(item.id)
                    }

                    orderStatusStr = "交易成功"
                } else {
                    tvStatus.text = "待评价"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE

                    tvBtn1.text = "查看物流"
                    tvBtn2.text = "去评价"

                    tvBtn1.setOnClickListener {
                        viewLogistics(item.id)
                    }

                    tvBtn2.setOnClickListener {
                        MallOrderGoodsCommentListActivity.starter(
                                mContext,
                                item.goods as ArrayList<OrderGoodsEntity>,
                                item.shop_title
                        )
                    }

                    orderStatusStr = "待评价"
                }
            }
        }

        //订单状态切换
        handleMallOrderRefundStatus(orderStatusStr, item)
    }

    /**
     * 设置商城取消订单UI
     */
    private fun setMallCancelUI(item: MallOrderEntity) {
        tvStatus.text = "已取消"
        tvBtn1.visibility = View.VISIBLE
        // A cancelled order offers only deletion.
        tvBtn2.visibility = View.GONE
        tvBtn3.visibility = View.GONE

        tvBtn1.text = "删除订单"

        //删除订单
        tvBtn1.setOnClickListener {
            fragment.myPresenter.mallDelOrder(item.id)
        }
    }

    /**
     * 设置商城待付款UI
     */
    private fun setMallWaitPayUI(item: MallOrderEntity) {
        tvStatus.text = "待支付"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn3.visibility = View.GONE

        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"

        //取消订单
        tvBtn1.setOnClickListener {
            fragment.myPresenter.mallCancelOrder(item.id)
        }

        //支付
        tvBtn2.setOnClickListener {
            mallPayOrder(item)
        }
    }
}
