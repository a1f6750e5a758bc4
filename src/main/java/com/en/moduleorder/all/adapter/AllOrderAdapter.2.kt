package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.AbroadOrderEntity
import com.en.moduleorder.abroad.entity.AbroadOrderGoodsEntity
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllHxbOrderEntity
import com.en.moduleorder.all.entity.AllOrderEntity
import com.veltarix.lib_comm_pay.view_pay.PayActivity
import com.xx.baseuilibrary.util.loadImage

class AllOrderAdapter constructor(val fragment: AllOrderListFragment) :
    BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(ArrayList<AllOrderEntity>()) {

    /**
     * These fields hold the views of one row at a time, and every handler writes through them, so
     * they must be assigned for the current row before a handler runs; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivImg: ImageView

    private lateinit var tvTitle: TextView

    private lateinit var tvPrice: TextView

    private lateinit var tvNum: TextView

    private lateinit var tvStatus: TextView

    private lateinit var tvBtn0: TextView

    private lateinit var tvBtn1: TextView

    private lateinit var tvBtn2: TextView

    private lateinit var tvBtn3: TextView


    private fun handleHxbOrderItem(helper: BaseViewHolder?, hxbOrderEntity: AllHxbOrderEntity) {
        tvTitle.text = hxbOrderEntity.shop_title
        val goods = hxbOrderEntity.goods
        // A null goods list gives a null cover image, but an empty list throws
        // IndexOutOfBoundsException.
        val coverImage = goods?.get(0)?.cover_image
        ivImg.loadImage(coverImage, radius = 4)
        tvNum.text = "数量：" + hxbOrderEntity.og_num
        tvPrice.text = "总价：¥" + hxbOrderEntity.pay_fee
        tvStatus.text = hxbOrderEntity.status_title
        tvBtn0.visibility = View.GONE
        tvBtn1.visibility = View.GONE
        // Statuses not listed here leave the visibility and text of tvBtn2 and tvBtn3 as they were
        // before this bind.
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
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "提醒发货"
            }
            3 -> {
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "确认收货"
            }
            5 -> {
                tvBtn2.visibility = View.VISIBLE
                // Button 3 is hidden while refund_status is 1. Its label asks for a review only
                // when is_comment is 0.
                tvBtn3.visibility = if (hxbOrderEntity.refund_status == 1)
                    View.GONE else View.VISIBLE
                tvBtn2.text = "删除订单"
                tvBtn3.text = if (hxbOrderEntity.is_comment == 0)
                    "评价" else "查看评价"
            }
            6 -> {
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn2.text = "删除订单"
            }
        }

        // These rows route button taps through the adapter's child click callback, unlike the
        // global-buy rows, which set listeners directly.
        helper?.addOnClickListener(R.id.tv_btn2)
        helper?.addOnClickListener(R.id.tv_btn3)
    }

    private fun handleAbroadOrderItem(
        helper: BaseViewHolder?,
        abroadOrderEntity: AbroadOrderEntity
    ) {

        tvTitle.text = "全球购"
        // This throws if goods is empty; there is no null-safe path here.
        val firstGoods: AbroadOrderGoodsEntity = abroadOrderEntity.goods[0]
        ivImg.loadImage(firstGoods.cover_image, radius = 4)
        tvNum.text = "数量：" + abroadOrderEntity.og_num
        tvPrice.text = "总价：¥" + abroadOrderEntity.total_fee
        typeString(
            abroadOrderEntity.order_type,
            abroadOrderEntity.order_status,
            abroadOrderEntity.pink_status,
            abroadOrderEntity.refund_status,
            abroadOrderEntity.is_comment,
            abroadOrderEntity
        )
    }


    /**
     * orderType 为 4 时是拼团订单，按 pinkState 显示状态和按钮；其余情况交给 resetPinkOrderStatus
     */
    private fun typeString(
        orderType: Int, orderStatus: Int, pinkState: Int, refundStatus: Int, isComment: Int,
        abroadOrderEntity: AbroadOrderEntity
    ) {
        // Cancelled is checked before the order type, so a cancelled group-buy order also shows
        // only the delete button. The early return keeps the later branches from overwriting it.
        if (orderStatus == -1) {
            tvStatus.text = "已取消"

            tvBtn1.visibility = View.GONE
            tvBtn2.visibility = View.GONE
            tvBtn3.visibility = View.VISIBLE
            tvBtn3.text = "删除订单"
            // setOnClickListener replaces any listener left from an earlier bind of a recycled
            // view, so each branch that shows a button sets its own listener.
            tvBtn3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    //调用删除订单
                    fragment.myPresenter.abroadType(abroadOrderEntity.id.toString(), 3)
                }
            })
            return
        }

        // Unpaid is checked before orderType 4, so an unpaid group-buy order shows pay and cancel
        // rather than its group state.
        if (orderStatus == 1) {
            tvStatus.text = "待付款"

            tvBtn1.visibility = View.GONE
            tvBtn2.visibility = View.VISIBLE
            tvBtn3.visibility = View.VISIBLE
            tvBtn2.text = "取消订单"
            tvBtn3.text = "去支付"

            tvBtn3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    //调用支付
                    PayActivity.start(
                        mContext,
                        abroadOrderEntity.total_fee!!,
                        (TimeUtils.string2Millis(abroadOrderEntity.create_time) / 1000).toString(),
                        abroadOrderEntity.id.toString()
                    )
                }
            })

            tvBtn2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    //调用取消订单接口
                    fragment.myPresenter.abroadType(abroadOrderEntity.id.toString(), 1)
                }
            })
        } else if (orderType == 4) {
            if (pinkState == 1) {
                tvStatus.text = "待分享,差一人"

                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.VISIBLE
                tvBtn2.text = "取消订单"
                tvBtn3.text = "邀请好友拼团"

                tvBtn2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        //调用取消订单接口
                        fragment.myPresenter.abroadType(abroadOrderEntity.id.toString(), 1)
                    }
                })

                tvBtn3.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        //调用邀请好友拼团
                        invFriend(
                            abroadOrderEntity.goods[0].goods_title,
                            abroadOrderEntity.goods[0].cover_image,
                            abroadOrderEntity.goods[0].goods_id.toString(),
                            18,
                            abroadOrderEntity.pay_time
                        )
                    }
                })
                //拼成功
            } else if (pinkState == 2) {
                // A successful group buy only shows the remind-shipping state when there is no
                // refund and the order status is 2; every other combination is passed to
                // resetPinkOrderStatus.
                if (refundStatus == 0 && orderStatus == 2) {
                    tvStatus.text = "拼团成功,待发货"

                    tvBtn1.visibility = View.GONE
                    tvBtn2.visibility = View.GONE
                    tvBtn3.visibility = View.VISIBLE
                    tvBtn3.text = "提醒发货"

                    tvBtn3.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            //调用提醒发货
                            fragment.myPresenter.abroadType(abroadOrderEntity.id.toString(), 5)
                        }

                    })
                } else {
                    resetPinkOrderStatus(abroadOrderEntity, orderStatus, refundStatus, isComment)
                }

                //拼不成功
            } else {
                tvStatus.text = "拼团未成功,已退款"

                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "删除订单"
                tvBtn3.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        //调用删除订单
                        fragment.myPresenter.abroadType(abroadOrderEntity.id.toString(), 3)
                    }

                })
            }
        }
        else {
            resetPinkOrderStatus(abroadOrderEntity, orderStatus, refundStatus, isComment)
        }
    }

}
