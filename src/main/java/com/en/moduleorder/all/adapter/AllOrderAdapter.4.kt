package com.en.moduleorder.all.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.takeout.activity.LookEvaluateActivity
import com.en.moduleorder.takeout.activity.RefundDetailsActivity
import com.en.moduleorder.takeout.activity.TakeoutPayOrderActivity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * Binds order rows from item_all_order. Button taps go through the owning fragment's presenter or
 * open screens via mContext.
 */
class AllOrderAdapter : BaseQuickAdapter<AllOrderEntity, BaseViewHolder> {

    constructor(fragment: AllOrderListFragment) : super(R.layout.item_all_order){
        this.fragment = fragment
    }


    /**
     * Held so click handlers can reach fragment.myPresenter at tap time, so the adapter must not
     * outlive this fragment.
     */
    private val fragment: AllOrderListFragment

    /**
     * These lateinit views must be assigned before handleTakeoutOrderItem runs, or the first
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var ivImg: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvNum: TextView
    private lateinit var tvPrice: TextView

    /**
     * Each status branch decides which action buttons show and what they do. Calling
     * setOnClickListener replaces any earlier listener, so a reused row never keeps a stale
     * handler.
     */
    private lateinit var tvBtn1: TextView
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView

    // 绑定外卖订单
    private fun handleTakeoutOrderItem(helper: BaseViewHolder, item: TakeoutOrderEntity?) {
        // A null order leaves every view in the row exactly as it was.
        if (item == null) return
        tvTitle.text = item.shop_title
        ivImg.loadImage(item.shop_cover_image, 0, 0, false, 4)
        tvNum.text = "数量：" + item.goods_num.toString()
        tvPrice.text = "总价：¥" + item.total_fee.toString()
        // This branch only ever sets buttons to VISIBLE and never hides them. Any status missing
        // from this when, such as 0 or 4, leaves the status text and buttons unchanged.
        when (item.order_status) {
            -1 -> {
                tvStatus.text = "已取消"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutDeleteOrder(item.id)
                }
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "再来一单"
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)

                }
            }
            // For status 6 the text depends on order_refund_status: 1 gives one message and every
            // other value gives the other.
            6 -> {
                if (item.order_refund_status == 1) {
                    tvStatus.text = "等待商家处理"
                } else {
                    tvStatus.text = "等待客服处理"
                }
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "再来一单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)

                }
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "退款详情"
                tvBtn2.setOnClickListener {
                    RefundDetailsActivity.starter(mContext, item.id)

                }
            }
            1 -> {
                tvStatus.text = "待支付"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "去支付"
                tvBtn1.setOnClickListener {
                    // The order's values are read when the row is bound, not when the button is
                    // tapped.
                    takeoutOrderPay(
                            item.id, item.shop_title, item.total_fee, item.create_time
                    )
                }
            }
            2 -> {
                tvStatus.text = "待商家接单"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "再来一单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                }
            }
            // For status 9, self_pick 0 with delivery_service 1 adds a receive button. Any other
            // delivery_service gets only "order again". A nonzero self_pick shows the pickup text
            // and a pickup-confirm button.
            9 -> {
                if (item.self_pick == 0) {
                    if (item.delivery_service == 1) {
                        tvStatus.text = "商家已接单"
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn1.text = "再来一单"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                        }
                        tvBtn2.visibility = View.VISIBLE
                        tvBtn2.text = "确认收货"
                        tvBtn2.setOnClickListener {
                            fragment.myPresenter.takeoutConfirmReceive(item.id)
                        }
                    } else {
                        tvStatus.text = "商家已接单"
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn1.text = "再来一单"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                        }
                    }
                } else {
                    tvStatus.text = "等待到店"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn1.text = "再来一单"
                    tvBtn1.setOnClickListener {
                        fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                    }
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn2.text = "确认取货"
                    tvBtn2.setOnClickListener {
                        fragment.myPresenter.takeoutConfirmReceive(item.id)
                    }
                }
            }
            3 -> {
                tvStatus.text = "骑手正在送餐"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "再来一单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                }
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "确认收货"
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.takeoutConfirmReceive(item.id)
                }
            }
            8 -> {
                tvStatus.text = "骑手正在赶往商家"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "再来一单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                }
            }
            5 -> {
                tvStatus.text = "已完成"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutDeleteOrder(item.id)
                }
                // Any nonzero refund_status makes the third button open refund details instead of
                // the review actions.
                if (item.refund_status != 0) {
                    tvBtn3.visibility = View.VISIBLE
                    tvBtn3.text = "退款详情"
                    tvBtn3.setOnClickListener {
                        RefundDetailsActivity.starter(mContext, item.id)
                    }
                } else {
                    // is_comment 0 loads the order detail through the presenter. Any other value
                    // opens the existing review.
                    tvBtn3.visibility = View.VISIBLE
                    if (item.is_comment == 0) {
                        tvBtn3.text = "去评价"
                        tvBtn3.setOnClickListener {
                            fragment.myPresenter.getTakeoutOrderDetail(item.id)
                        }
                    } else {
                        tvBtn3.text = "查看评价"
                        tvBtn3.setOnClickListener {
                            LookEvaluateActivity.starter(mContext, item.id)
                        }
                    }
                }
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "再来一单"
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                }
            }

            7 -> {
                tvStatus.text = "退款成功"
                tvBtn1.visibility = View.VISIBLE
                tvBtn1.text = "再来一单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.takeoutOrderAgain(item.id, item.shop_id)
                }
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "退款详情"
                tvBtn2.setOnClickListener {
                    RefundDetailsActivity.starter(mContext, item.id)
                }
            }


        }


    }

    // 外卖支付订单
    private fun takeoutOrderPay(
        orderId: String,
        shopTitle: String,
        totalFee: String,
        createTime: String
    ) {
        // All four extras are Strings, so the receiving screen must read them with getStringExtra
        // under these same keys.
        val intent = Intent(mContext, TakeoutPayOrderActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("shopTitle", shopTitle)
        intent.putExtra("totalFee", totalFee)
        intent.putExtra("createTime", createTime)
        mContext.startActivity(intent)
    }

}
