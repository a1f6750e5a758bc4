/*
 * Binds one row of a mixed order list to the shared item_all_order layout. Each entry carries a
 * type code and a data object of the matching order class, and the row shows a title, cover image,
 * count, price, status text and up to four action buttons. convert looks up the row's views,
 * stores them in adapter fields, hides every button, then hands off to one handler per order kind.
 * Those handlers and their helpers all write into the same fields, so they may only run inside
 * convert after the fields are set. Clicks call the fragment's presenter, start screens, open the
 * invite dialog, or build a CreateOrderEntity and route to a payment screen.
 */
package com.en.moduleorder.all.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CouponCodeEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.AbroadOrderEntity
import com.en.moduleorder.abroad.entity.AbroadOrderGoodsEntity
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllHxbOrderEntity
import com.en.moduleorder.all.entity.AllMealOrderEntity
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.groupbuy.activity.ViewCouponCodeActivity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderCommentActivity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderViewCommentActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.mall.activity.comment.MallOrderGoodsCommentListActivity
import com.en.moduleorder.mall.activity.comment.refund.detail.MallOrderRefundDetailActivity
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.takeout.activity.LookEvaluateActivity
import com.en.moduleorder.takeout.activity.RefundDetailsActivity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.veltarix.lib_comm_pay.view_pay.PayActivity
import com.xx.baseuilibrary.util.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment is kept so click actions can reach its presenter (myPresenter) and its loading
 * dialog; every row uses the same item_all_order layout.
 */
class AllOrderAdapter(val fragment: AllOrderListFragment) : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(R.layout.item_all_order) {

    /**
     * These view references are reassigned at the start of every convert call and point at the row
     * being bound right now. Handlers read them instead of taking views as arguments, so a handler
     * run before the first convert throws UninitializedPropertyAccessException, and one run later
     * would change the last bound row.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvNum: TextView
    private lateinit var tvPrice: TextView
    private lateinit var ivImg: ImageView

    /**
     * Views are recycled between rows, so a handler that shows one of these buttons must also set
     * its text and click listener. Otherwise the button keeps the label and action of the order
     * that last used the view.
     */
    private lateinit var tvBtn0: TextView
    private lateinit var tvBtn1: TextView
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView
    /**
     * Does nothing when either the item or the holder is null. A type code not listed below only
     * gets its buttons hidden. Each listed code casts item.data to one order class, so data of the
     * wrong class for its code throws ClassCastException; for example type 7 expects a
     * MarketOrderEntity and is bound by handleJDOrderItem.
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
                // This must run before the type dispatch, because handlers only switch on the
                // buttons they need and rely on the rest starting hidden. Only visibility is reset
                // here, not texts, listeners or the status text.
                hideBottons()
                when (type) {
                    1 -> {
                        // Each listed branch sets the small icon left of the title, so a recycled
                        // title view does not keep the previous row's icon.
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_takedsmall, 0, 0, 0)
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

    /**
     * Binds an AllMealOrderEntity. getOrNull(0) passes a null image when goods is null or empty
     * instead of throwing. No per-view listeners are set: tv_btn2 and tv_btn3 are registered with
     * the holder at the end, so their clicks go to the adapter's item-child click listener by view
     * id.
     */
    private fun handleMealOrderItem(helper: BaseViewHolder?, hxbOrderEntity: AllMealOrderEntity) {
        tvTitle.text = hxbOrderEntity.shop_title
        ivImg.loadImage(hxbOrderEntity.goods?.getOrNull(0)?.cover_image, radius = 4)
        tvNum.text = "数量：${hxbOrderEntity.og_num}"
        tvPrice.text = "总价：¥${hxbOrderEntity.pay_fee}"
        tvStatus.text = hxbOrderEntity.status_title
        tvBtn0.visibility = View.GONE
        tvBtn1.visibility = View.GONE
        // Codes -1 and 6 offer delete only, 1 offers cancel and pay, 2 and 3 show no buttons, and
        // 5 offers delete plus a review button. Any other code leaves both buttons hidden from
        // hideBottons.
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
                // With refund_status 1 the review button is hidden and only delete shows. Its
                // label is still set from is_comment: 0 gives the write-review text, any other
                // value the view-review text.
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


        // Both ids are registered for every status, including those where the buttons are GONE; a
        // GONE view receives no touches, so only visible buttons deliver clicks.
        helper?.addOnClickListener(R.id.tv_btn2)
        helper?.addOnClickListener(R.id.tv_btn3)
    }


    /**
     * Binds an AllHxbOrderEntity like the meal handler, with child-click registration at the end.
     * The differences: status 2 shows a shipping reminder and status 3 a receipt confirmation,
     * both on tvBtn3. The cover comes from goods?.get(0), where ?. only guards a null list, so an
     * empty list throws IndexOutOfBoundsException.
     */
    private fun handleHxbOrderItem(helper: BaseViewHolder?, hxbOrderEntity: AllHxbOrderEntity) {
        tvTitle.text = hxbOrderEntity.shop_title
        val goods = hxbOrderEntity.goods
        val coverImage = goods?.get(0)?.cover_image
        ivImg.loadImage(coverImage, radius = 4)
        tvNum.text = "数量：" + hxbOrderEntity.og_num
        tvPrice.text = "总价：¥" + hxbOrderEntity.pay_fee
        tvStatus.text = hxbOrderEntity.status_title
        tvBtn0.visibility = View.GONE
        tvBtn1.visibility = View.GONE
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
                tvBtn3.visibility = if (hxbOrderEntity.refund_status == 1)
                    View.GONE else View.VISIBLE
                tvBtn2.text = "删除订单"
                // is_comment 0 gives the short review label; any other value gives the view-review
                // label.
                tvBtn3.text = if (hxbOrderEntity.is_comment == 0)
                    "评价" else "查看评价"
            }
            6 -> {
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn2.text = "删除订单"
            }
        }

        helper?.addOnClickListener(R.id.tv_btn2)
        helper?.addOnClickListener(R.id.tv_btn3)
    }

    /**
     * Abroad rows always show a fixed title and the first goods entry's cover, so goods needs at
     * least one entry. Status text and buttons are left entirely to typeString, which sets direct
     * click listeners instead of registering child clicks.
     */
    private fun handleAbroadOrderItem(
        helper: BaseViewHolder?,
        abroadOrderEntity: AbroadOrderEntity
    ) {

        tvTitle.text = "全球购"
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
        // Checks run in a fixed order. Cancelled (-1) and unpaid (1) are handled before the group
        // check, so a group order in either state gets the plain cancelled or unpaid layout. Each
        // abroadType call sends the order id with an action code: cancel uses 1, delete 3 and the
        // shipping reminder 5, while receipt confirmation in resetPinkOrderStatus uses 7.
        if (orderStatus == -1) {
            tvStatus.text = "已取消"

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
            // Returning here stops the group and status mapping below from overwriting the
            // cancelled layout.
            return
        }

        // Because of the else-if chain, the orderType 4 block only ever sees statuses other than
        // -1 and 1.
        if (orderStatus == 1) {
            tvStatus.text = "待付款"

            tvBtn1.visibility = View.GONE
            tvBtn2.visibility = View.VISIBLE
            tvBtn3.visibility = View.VISIBLE
            tvBtn2.text = "取消订单"
            tvBtn3.text = "去支付"

            // The pay click reads the captured entity when tapped. total_fee is asserted non-null,
            // so a null fee throws at click time, and create_time is converted to whole seconds by
            // dividing its milliseconds by 1000.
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
            // pinkState 1 is shown as one person short, 2 as a finished group, and any other value
            // as a failed group that was refunded.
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

                // The invite uses the first goods entry's title, image and id with link type 18
                // and the order's pay_time, which invFriend treats as seconds.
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
                // Only a finished group with no refund and status 2 gets this dedicated text and
                // reminder. Every other combination falls through to resetPinkOrderStatus; for
                // example pinkState 2, refundStatus 1, orderStatus 2 lands in that method's
                // pending-shipment branch for refund 1.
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
            // Non-group orders with a status other than -1 or 1 reach the shared mapping below.
            resetPinkOrderStatus(abroadOrderEntity, orderStatus, refundStatus, isComment)
        }
    }

    /**
     * Despite its name, the orderType parameter receives the order status from typeString. Value 2
     * is pending shipment, 3 shipped, 5 completed, and 6 or 7 closed; refundStatus 0 to 3 then
     * picks the status text and buttons. Any other status, or a refund status outside 0 to 3
     * within the first three groups, sets neither text nor buttons.
     */
    private fun resetPinkOrderStatus(item: AbroadOrderEntity, orderType: Int, refundStatus: Int, isComment: Int){
    if (orderType == 2) {
        //待发货
        when (refundStatus) {
            0 -> {
                //无退款
                tvStatus.setText("待发货")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("提醒发货")

                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 5)
                })
            }
            1 -> {
                //实物退款待商家审核
                tvStatus.setText("待发货,退款待商家处理")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("售后详情")

                tvBtn3.setOnClickListener(ResetPinkRefundDetailsFifthClickListener(item))
            }
            2 -> {
                //商家拒绝实物退款
                tvStatus.setText("待发货,商家拒绝退款")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("售后详情")

                tvBtn3.setOnClickListener(ResetPinkRefundDetailsFirstClickListener(item))
            }
            3 -> {
                //同意实物退款
                tvStatus.setText("待发货,商家同意退款")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.GONE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn3.setText("售后详情")

                tvBtn3.setOnClickListener(ResetPinkRefundDetailsSecondClickListener(item))
            }
        }
    } else if (orderType == 3) {
        //已发货
        when (refundStatus) {
            // Once shipped, every refund sub-case offers receipt confirmation on tvBtn3 with code
            // 7 and logistics on tvBtn2. Sub-cases 1 to 3 add the after-sale button on tvBtn1.
            0 -> {
                //无退款申请
                tvStatus.setText("已发货")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn2.setOnClickListener(ResetPinkDeliveryInfoFirstClickListener(item))
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
            1 -> {
                //实物退款待商家审核
                tvStatus.setText("已发货,退款待商家处理")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn1.setOnClickListener(ResetPinkRefundDetailsThirdClickListener(item))
                tvBtn2.setOnClickListener(ResetPinkDeliveryInfoSecondClickListener(item))
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
            2 -> {
                //商家拒绝实物退款
                tvStatus.setText("已发货,商家拒绝退款")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn1.setOnClickListener(ResetPinkRefundDetailsSixthClickListener(item))
                tvBtn2.setOnClickListener(ResetPinkDeliveryInfoThirdClickListener(item))
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
            3 -> {
                //同意实物退款
                tvStatus.setText("已发货,商家同意退款")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("查看物流")
                tvBtn3.setText("确认收货")

                tvBtn1.setOnClickListener(ResetPinkRefundDetailsSeventhClickListener(item))
                tvBtn2.setOnClickListener(ResetPinkDeliveryInfoFourthClickListener(item))
                tvBtn3.setOnClickListener(View.OnClickListener {
                    fragment.myPresenter.abroadType(item.id.toString(), 7)
                })
            }
        }
    } else if (orderType == 5) {
        //交易成功
        when (refundStatus) {
            // In the completed state all four refund sub-cases show tvBtn3 with a review label and
            // use tvBtn2 for delete. The after-sale button on tvBtn1 appears only for refund
            // sub-cases 2 and 3.
            0 -> {
                //无退款
                tvStatus.setText("交易成功")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn2.setText("删除订单")
                // Delete asks for confirmation first, then sends the id with code 3.
                tvBtn2.setOnClickListener(ResetPinkOrderDeleteFourthClickListener(this, item))
                tvBtn3.setOnClickListener(ResetPinkPostReviewGoodsThirdClickListener(item))
                // The label depends on isComment, but the click opens the review goods either way.
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }

            1 -> {
                //实物退款待商家处理
                tvStatus.setText("交易成功,退款待商家处理")
                tvBtn1.setVisibility(View.GONE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn2.setText("删除订单")
                tvBtn2.setOnClickListener(ResetPinkOrderDeleteFifthClickListener(this, item))
                tvBtn3.setOnClickListener(ResetPinkPostReviewGoodsFourthClickListener(item))
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }

            2 -> {
                //商家拒绝实物退款
                tvStatus.setText("交易成功,商家拒绝退款")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("删除订单")

                tvBtn1.setOnClickListener(ResetPinkRefundDetailsEighthClickListener(item))

                tvBtn2.setOnClickListener(ResetPinkOrderDeleteSixthClickListener(this, item))

                tvBtn3.setOnClickListener(ResetPinkPostReviewGoodsFirstClickListener(item))
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }

            3 -> {
                //退款成功
                tvStatus.setText("交易成功,退款成功")
                tvBtn1.setVisibility(View.VISIBLE)
                tvBtn2.setVisibility(View.VISIBLE)
                tvBtn3.setVisibility(View.VISIBLE)

                tvBtn1.setText("售后详情")
                tvBtn2.setText("删除订单")

                tvBtn1.setOnClickListener(ResetPinkRefundDetailsFourthClickListener(item))
                tvBtn2.setOnClickListener(ResetPinkOrderDeleteFirstClickListener(this, item))
                tvBtn3.setOnClickListener(ResetPinkPostReviewGoodsSecondClickListener(item))
                if (isComment == 1) {
                    tvBtn3.setText("查看评价")
                } else {
                    tvBtn3.setText("去评价")
                }
            }
        }
    } else if (orderType == 7 || orderType == 6) {
        //已关闭
        tvStatus.setText("交易关闭")
        tvBtn1.setVisibility(View.GONE)
        tvBtn2.setVisibility(View.GONE)
        tvBtn3.setVisibility(View.VISIBLE)

        tvBtn3.setText("删除订单")

        // Delete asks for confirmation first, then sends the id with code 3.
        tvBtn3.setOnClickListener(ResetPinkOrderDeleteSecondClickListener(this, item))
    }
}


    /**
     * Sets all four buttons to GONE. The status text and the title drawable are left for the
     * handlers to overwrite.
     */
    private fun hideBottons() {
        tvBtn1.setVisibility(View.GONE)
        tvBtn2.setVisibility(View.GONE)
        tvBtn3.setVisibility(View.GONE)
        tvBtn0.setVisibility(View.GONE)
    }

    // 绑定外卖订单
    private fun handleTakeoutOrderItem(helper: BaseViewHolder, item: TakeoutOrderEntity?) {
        // Takeout rows use tvBtn1 to tvBtn3 with listeners set directly and never show tvBtn0.
        // Status codes -1, 1, 2, 3, 5, 6, 7, 8 and 9 each get their own text; any other code
        // leaves the status text untouched and all buttons hidden. Most states offer a reorder
        // action, which passes the order id and the shop id to the presenter.
        if (item == null) return
        tvTitle.text = item.shop_title
        ivImg.loadImage(item.shop_cover_image, 0, 0, false, 4)
        tvNum.text = "数量：" + item.goods_num.toString()
        tvPrice.text = "总价：¥" + item.total_fee.toString()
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
            6 -> {
                // order_refund_status 1 shows the merchant-handling text. Any other value,
                // including 0, shows the customer-service text; the buttons are the same either
                // way.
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
                    // The pay click builds the payment entity from the id, shop title, fee and
                    // creation time; takeoutOrderPay derives the deadline from the creation time.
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
            9 -> {
                // Delivery orders (self_pick 0) show receipt confirmation only when
                // delivery_service is 1. Any other self_pick value is treated as pickup and offers
                // pickup confirmation through the same presenter call as receipt.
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
                // Any nonzero refund_status replaces the review button with refund details, so a
                // refunded order offers no review here. With no refund, is_comment 0 asks the
                // presenter for the order detail, and any other value opens the evaluation screen.
                if (item.refund_status != 0) {
                    tvBtn3.visibility = View.VISIBLE
                    tvBtn3.text = "退款详情"
                    tvBtn3.setOnClickListener {
                        RefundDetailsActivity.starter(mContext, item.id)
                    }
                } else {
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


	/**
	 * 处理新商城订单项
	 * @param helper BaseViewHolder 视图持有者
	 * @param item MarketOrderEntity 新商城订单实体
	 */
	private fun handleJDOrderItem(helper: BaseViewHolder, item: MarketOrderEntity) {
		// 设置店铺名称
		tvTitle.text = mContext.resources.getString(R.string.new_mall)

		// 设置商品图片
		ivImg.loadImage(
			item.goods[0].cover_image,
			radius = 4
		)

		// 设置商品数量和价格
		tvNum.text = "数量：${item.og_num}"
		tvPrice.text = "总价：¥${item.total_fee}"

		// 根据订单状态设置不同的显示
		when (item.order_status.toInt()) {
			// Status 6 is checked before the order type, so a closed order offers only delete
			// whatever its type.
			6 -> { // 交易关闭
				tvStatus.text = "交易关闭"
				tvBtn1.visibility = View.VISIBLE
				tvBtn2.visibility = View.GONE
				tvBtn3.visibility = View.GONE
				tvBtn1.text = "删除订单"
				// 删除订单点击事件
				tvBtn1.setOnClickListener {
					fragment.myPresenter.jdDelOrder(item.id)
				}
			}
			// 其他订单状态，按订单类型处理
			else -> when (item.order_type.toInt()) {
				// Types 4 and 6 take the group path, where statuses 1 and -1 are handled before
				// pink_status. A pink_status other than 1, 2 or 3 sets nothing beyond title,
				// image, count and price.
				4, 6 -> {
					// 拼团订单
					when (item.order_status.toInt()) {
						1 -> { // 待支付
							// 设置待支付UI
							setJDWaitPayUI(item)
							// 处理退款状态
							handleJDOrderRefundStatus("待支付", item)
						}
						-1 -> {
							// 设置已取消UI
							setJDCancelUI(item)
							// 处理退款状态
							handleJDOrderRefundStatus("拼团未成功", item)
						}
						else -> when (item.pink_status.toInt()) {
							1 -> { // 待分享
								// 确定差几人（订单类型为6时取拼团人数，否则为1）
								val num = 	if(item.order_type.toInt() == 6) item.pink_num else "1"
								// 显示待分享状态和差距人数
								tvStatus.text = "待分享，差${num}人"
								// 显示取消和邀请按钮
								tvBtn1.visibility = View.VISIBLE
								tvBtn2.visibility = View.VISIBLE
								tvBtn3.visibility = View.GONE
								// 设置按钮文字
								tvBtn1.text = "取消订单"
								tvBtn2.text = "邀请好友拼单"
								// 取消订单点击事件
								tvBtn1.setOnClickListener {
									fragment.myPresenter.jdCancelOrder(item.id)
								}
								// 邀请好友点击事件
								tvBtn2.setOnClickListener {
									// The shortfall num goes to the dialog as well as the status
									// text. For example, order_type 6 with pink_num "3" shows and
									// passes "3", while order_type 4 always uses "1"; link type 18
									// is used for both.
									invFriend(
										item.goods[0].goods_title,
										item.goods[0].cover_image,
										item.goods[0].goods_id.toString(),
										18,
										item.pay_time,
										num
									)
								}
							}
							// A finished group continues through the non-group status mapping,
							// which also appends any refund suffix.
							2 -> {
								// 设置普通订单UI
								setJDNormalOrderUI(item)
							}
							3 -> { // 拼团失败
								// 显示失败状态
								tvStatus.text = "拼团未成功，已退款"
								// 显示删除按钮
								tvBtn1.visibility = View.VISIBLE
								tvBtn2.visibility = View.GONE
								tvBtn3.visibility = View.GONE
								tvBtn1.text = "删除订单"
								// 删除订单点击事件
								tvBtn1.setOnClickListener {
									fragment.myPresenter.jdDelOrder(item.id)
								}
							}
						}
					}
				}
				else -> {
					// 设置普通订单UI（非拼团订单）
					setJDNormalOrderUI(item)
				}
			}
		}
	}

	/**
	 * 处理拼团订单项
	 * @param helper BaseViewHolder 视图持有者
	 * @param item GroupBuyOrderEntity 拼团订单实体
	 */
	private fun handleGroupBuyOrderItem(helper: BaseViewHolder, item: GroupBuyOrderEntity) {
		// 设置订单状态
		tvStatus.text = item.status_title

		// 设置店铺名称
		tvTitle.text = item.shop_title

		// 设置商品图片
		ivImg.loadImage(
			item.shop_cover_image,
			radius = 4
		)

		// 设置商品数量和价格
		tvNum.text = "数量：${item.og_num}"
		tvPrice.text = "总价：¥${item.total_fee}"

		// 按钮0：预约 - 根据订单状态控制可见性
		tvBtn0.visibility = when (item.status_title) {
			// 待消费状态显示预约按钮
			"待消费" -> {
				// tvBtn0 appears only when status_title equals the pending-consumption text
				// exactly. Then is_appointment 1 shows the booked label, and 0 shows the booking
				// label only if appointment_ordering_food is 0. Every other case hides it.
				when (item.is_appointment) {
					-2, -1 -> {
						tvBtn0.text = "已取消"
						View.GONE
					}
					0 -> {
						// 根据是否预约点餐决定是否显示
						if (item.appointment_ordering_food == 0) {
							tvBtn0.text = "预约"
							View.VISIBLE
						} else {
							View.GONE
						}
					}
					1 -> {
						tvBtn0.text = "已预约"
						View.VISIBLE
					}
					else -> {
						View.GONE
					}
				}
			}

			// 其他状态隐藏预约按钮
			else -> {
				View.GONE
			}
		}
		// 设置预约按钮点击事件
		tvBtn0.singleClick(click = GroupAppointmentAction(item))

		// 检查是否为拼团订单
		if (item.is_pink == 1) {
			// Group orders (is_pink 1) with status 1 get the pay layout first; otherwise
			// pink_status decides. A pink_status other than 1, 2 or 3 leaves only the booking
			// button and the entity's own status_title. Non-group orders go straight to
			// setGroupNormalOrderUI.
			when(item.order_status){
				// 待支付
				1->{
					//设置待支付UI
					setGroupWaitPayUI(item)
				}
				else -> {
					// 拼团状态处理
					when (item.pink_status.toInt()) {
						1 -> { // 待分享
							// 隐藏退款按钮，显示邀请按钮
							tvBtn1.visibility = View.GONE
							tvBtn2.visibility = View.VISIBLE
							// 设置按钮文字
							tvBtn1.text = "申请退款"
							tvBtn2.text = "邀请好友"
							// 申请退款点击事件
							tvBtn1.setOnClickListener {
								groupApplyRefund(item)
							}
							// 邀请好友点击事件
							tvBtn2.setOnClickListener {
								// order_type 1 uses link type 12 and every other type 11. The
								// group start comes from create_time, parsed as yyyy-MM-dd
								// HH:mm:ss with a Chinese locale and divided by 1000 into the
								// seconds invFriend expects.
								val type = if (item.order_type == 1) 12 else 11
								invFriend(
									item.order_title,
									item.cover_image,
									item.goods[0].goods_id,
									type,
									TimeUtils.string2Millis(item.create_time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)) / 1000
								)
							}
						}
						2 -> {
							// 设置普通拼团订单UI
							setGroupNormalOrderUI(item)
						}
						3 -> { // 拼团失败
							// 显示删除按钮
							tvBtn1.visibility = View.VISIBLE
							tvBtn2.visibility = View.GONE
							tvBtn1.text = "删除订单"
							// 删除订单点击事件
							tvBtn1.setOnClickListener {
								fragment.myPresenter.groupDelOrder(item.id)
							}
						}
					}
				}
			}


		} else {
			// 设置普通拼团订单UI（非拼团订单）
			setGroupNormalOrderUI(item)
		}
	}

    /**
     * order_type 0 and 3 go straight to the status mapping, and type 1 is a group order. Any other
     * type gets no status text or buttons here. For group orders, status 1 gets the pay layout
     * first; otherwise pink_status 1 shows a fixed one-person shortfall, 2 uses the status
     * mapping, and 3 only lays out a cancelled status (-1).
     */
    @SuppressLint("SetTextI18n")
    private fun handleMallOrderItem(helper: BaseViewHolder, item: MallOrderEntity) {
        tvTitle.text = item.shop_title
        ivImg.loadImage(item.goods[0].cover_image, radius = 4)
        tvNum.text = "数量：${item.og_num}"
        tvPrice.text = "总价：¥${item.total_fee}"
        when (item.order_type.toInt()) {
            0, 3 -> setMallNormalOrderUI(item)
            1 -> {
                when {
                    item.order_status.toInt() == 1 -> {
                        setMallWaitPayUI(item)
                        handleMallOrderRefundStatus("待支付", item)
                    }
                    else -> when (item.pink_status.toInt()) {
                        1 -> {
                            tvStatus.text = "待分享，差1人"
                            tvBtn2.visibility = View.VISIBLE
                            tvBtn3.visibility = View.GONE
                            tvBtn2.text = "邀请好友拼单"
                            tvBtn2.setOnClickListener {
                                // Mall group invites use link type 8 and invFriend's default
                                // shortfall of "1".
                                invFriend(item.goods[0].goods_title, item.goods[0].cover_image, item.goods[0].goods_id.toString(), 8, item.pay_time)
                            }
                        }
                        2 -> setMallNormalOrderUI(item)
                        3 -> if (item.order_status.toInt() == -1) {
                            tvStatus.text = "已取消"
                            tvBtn1.visibility = View.VISIBLE
                            tvBtn2.visibility = View.GONE
                            tvBtn3.visibility = View.GONE
                            tvBtn1.text = "删除订单"
                            tvBtn1.setOnClickListener {
                                fragment.myPresenter.mallDelOrder(item.id)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Group-buy rows keep status_title as their status text; this method only picks buttons, all
     * on tvBtn1 and tvBtn2. order_type 42 is checked before the status and only ever offers
     * delete. Statuses -1, 1, 2, 3 and 4 are mapped, and any other status leaves both buttons
     * hidden.
     */
    private fun setGroupNormalOrderUI(item: GroupBuyOrderEntity) {
        if (item.order_type == 42) {
            tvBtn1.visibility = View.GONE
            tvBtn2.visibility = View.VISIBLE
            tvBtn2.text = "删除订单"
            tvBtn2.setOnClickListener (GroupNormalDeleteFirstClickListener(this, item))
            return
        }
        when (item.order_status) {
            -1 -> {
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener (GroupNormalDeleteSecondClickListener(this, item))
            }
            // Only non-group orders reach this with status 1, because handleGroupBuyOrderItem
            // sends group orders with status 1 to setGroupWaitPayUI before checking pink_status.
            1 -> setGroupWaitPayUI(item)
            2 -> {
                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "查看券码"
                tvBtn2.setOnClickListener {
                    // The coupon screen gets the shop and order titles joined with " • ", plus the
                    // verify code, end time and goods list. The cast needs goods to be an
                    // ArrayList at runtime, or the click throws ClassCastException.
                    ViewCouponCodeActivity.starter(
                        mContext,
                        item.shop_title + " • " + item.order_title,
                        item.verify_code,
                        item.end_time,
                        item.goods as ArrayList<CouponCodeEntity>
                    )
                }
            }
            // is_comment 0 offers only the review button; any other value offers delete plus
            // view-review.
            3 -> when (item.is_comment) {
                0 -> {
                    tvBtn1.visibility = View.GONE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn2.text = "去评价"
                    tvBtn2.setOnClickListener {
                        // Only order_type 43 opens the comment screen with the order, goods and
                        // shop data; every other type opens the order detail screen instead.
                        if (item.order_type == 43) {
                            GroupBuyOrderCommentActivity.starter(
                                mContext,
                                item.id,
                                item.goods_id,
                                item.shop_title,
                                item.shop_cover_image
                            )
                        } else {
                            GroupBuyOrderDetailActivity.starter(
                                mContext,
                                item.id
                            )
                        }
                    }
                }
                else -> {
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn1.text = "删除订单"
                    tvBtn2.text = "查看评价"
                    tvBtn1.setOnClickListener (GroupNormalDeleteThirdClickListener(this, item))
                    tvBtn2.setOnClickListener {
                        if (item.order_type == 43) {
                            // For order_type 43 the view-comment screen receives is_comment as a
                            // string, not the order id.
                            GroupBuyOrderViewCommentActivity.starter(
                                mContext,
                                item.is_comment.toString()
                            )
                        } else {
                            GroupBuyOrderDetailActivity.starter(
                                mContext,
                                item.id
                            )
                        }
                    }
                }
            }
            // Refund details for status 4 open the general order detail screen by id.
            4 -> {
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn1.text = "删除订单"
                tvBtn2.text = "退款详情"
                tvBtn1.setOnClickListener (GroupNormalDeleteFourthClickListener(this, item))
                tvBtn2.setOnClickListener {
                    GroupBuyOrderDetailActivity.starter(mContext, item.id)
                }
            }
        }
    }

    /**
     * Used for status 1 of group and non-group orders. Cancel goes through a listener object built
     * from the adapter and the order; pay goes through groupPayOrder.
     */
    private fun setGroupWaitPayUI(item: GroupBuyOrderEntity) {
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener (GroupWaitPayCancelClickListener(this, item))
        tvBtn2.setOnClickListener {
            groupPayOrder(item)
        }
    }

    /**
     * 设置商城普通订单UI
     */
    private fun setMallNormalOrderUI(item: MallOrderEntity) {
        // orderStatusStr holds the plain status name that handleMallOrderRefundStatus puts before
        // the refund text. For a status other than 1, 2, 3, -1 or 5 it stays empty, so a refund
        // suffix would start with its comma.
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
                    tvStatus.text = "待发货"
                }
                // Whichever wording applies, the reminder on tvBtn2 is the only visible button.
                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE

                tvBtn2.text = "提醒发货"

                orderStatusStr = "待发货"

                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallReminderShipment(item.id)
                }
            }

            //待收货
            3 -> {
                // Pending receipt offers logistics through viewLogistics and confirmation through
                // the presenter.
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
                // is_comment is a string here and compared with "1". Any other value, including
                // null, takes the pending-review branch. Both branches open the same comment-list
                // screen, with goods cast to ArrayList.
                if (item.is_comment == "1") {
                    //已评价
                    tvStatus.text = "交易成功"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE

                    tvBtn1.text = "查看评价"
                    tvBtn2.text = "删除订单"

                    tvBtn1.setOnClickListener {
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

    /**
     * Runs after the status layout and can override it: it rewrites tvStatus as the status plus a
     * refund suffix and, unless the order is cancelled (-1), adds an after-sale button on tvBtn3.
     * Example: "待发货" with refund_status "2" becomes "待发货，商家拒绝退款", and the reminder on tvBtn2
     * stays. Refund "3" also replaces tvBtn2 with delete, "4" adds the button without new text,
     * and any other value changes nothing.
     */
    private fun handleMallOrderRefundStatus(status: String, item: MallOrderEntity) {
        //退款状态 1:退货处理中 2:退货被拒绝 3:退货完成
        when (item.refund_status) {
            "1" -> {
                tvStatus.text = "$status，退款待商家处理"
                // In the mall flow "交易成功" only arrives from status 5 with is_comment "1", where
                // tvBtn2 holds delete; that button is hidden while a refund is pending.
                if (status == "交易成功") tvBtn2.visibility = View.GONE
                // A cancelled order still gets the suffix but no after-sale button.
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
            }
            "2" -> {
                tvStatus.text = "$status，商家拒绝退款"
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
            }
            "3" -> {
                // Order type 4 gets the already-refunded wording; other types get the
                // refund-succeeded wording.
                if (item.order_type.toInt() == 4) tvStatus.text = "$status，已退款"
                else tvStatus.text = "$status，退款成功"
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "删除订单"
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallDelOrder(item.id)
                }
            }
            "4" -> {
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
            }
        }
    }

    /**
     * Shows the fragment's loading dialog before asking the presenter for the mall order detail;
     * this class does not dismiss the dialog.
     */
    private fun viewLogistics(orderId: String) {
        fragment.showLoadingDialog()
        fragment.myPresenter.getMallOrderDetail(orderId)
    }

    private fun mallViewRefund(orderId: String) {
        MallOrderRefundDetailActivity.starter(mContext, orderId)
    }

    /**
     * The deadline is the creation time plus 900000 ms, expressed in epoch seconds. Example: a
     * creation time that parses to 1,000,000,000,000 ms gives (1,000,000,000,000 + 900,000) / 1000
     * = 1,000,000,900. The formatter uses the device's default time zone, and parse throws
     * ParseException if createTime does not match the pattern. The entity reaches the takeout pay
     * route under the key "CreateOrderEntity".
     */
    private fun takeoutOrderPay(orderId: String, shopTitle: String, totalPrice: String, createTime: String) {
        val entity = CreateOrderEntity().apply {
            id = orderId
            shop_title = shopTitle
            total_fee = totalPrice
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime).time + 900000) / 1000    //15分钟时间
        }

        ARouter.getInstance().build("/take_out/takeoutPayOrderActivity")
            .withSerializable("CreateOrderEntity", entity)
            .navigation()
    }

    /**
     * Same deadline arithmetic, with 1800000 ms added, and pay_fee is taken from total_fee. The
     * order_type extra is "3" only for order_type 4 with is_leader 1; for example, order_type 4
     * with is_leader 0 sends "2", the same as a non-group order.
     */
    private fun mallPayOrder(item: MallOrderEntity) {
        val entity = CreateOrderEntity().apply {
            id = item.id
            pay_fee = item.total_fee
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time + 1800000) / 1000    //30分钟时间
        }
        val order_type = if (item.order_type.toInt() == 4) {
            if (item.is_leader == 1) "3" else "2"
        } else "2"
        ARouter.getInstance().build("/mall/MallPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", order_type)
                .navigation()
    }

    /**
     * Sends order_type "2" only when is_pink and is_leader are both 1, and "3" otherwise, so the
     * codes run opposite to mallPayOrder; shop_id travels as an Int extra.
     */
    private fun groupPayOrder(item: GroupBuyOrderEntity) {
        val entity = CreateOrderEntity().apply {
            id = item.id
            pay_fee = item.total_fee
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time + 1800000) / 1000    //30分钟时间
        }

        val order_type = if (item.is_pink == 1 && item.is_leader == 1) "2" else "3"
        ARouter.getInstance().build("/group/GroupPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", order_type)
                .withInt("shop_id", item.shop_id)
                .navigation()
    }

    /**
     * Unlike the mall and group payments, the entity's own order_type string is forwarded
     * unchanged.
     */
    private fun jdPayOrder(item: MarketOrderEntity) {
        val entity = CreateOrderEntity().apply {
            id = item.id
            pay_fee = item.total_fee
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time + 1800000) / 1000    //30分钟时间
        }

        ARouter.getInstance().build("/market/NPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", item.order_type)
                .navigation()
    }

    /**
     * Joins every goods entry's order_goods_id with commas and drops the trailing comma. Example:
     * ids 11 and 12 build "11,12," and then "11,12". An empty goods list gives "". The reason text
     * sent to the presenter is fixed.
     */
    private fun groupApplyRefund(item: GroupBuyOrderEntity) {
        val sb = StringBuilder()
        for (goodsItem in item.goods) {
            sb.append(goodsItem.order_goods_id.toString())
            sb.append(",")
        }
        val cids = if (sb.isNotEmpty()) {
            sb.substring(0, sb.toString().length - 1)
        } else {
            ""
        }
        fragment.myPresenter.groupApplyRefund(item.id.toString(), cids, "拼团中，订单取消")
    }

    /**
     * Follows setMallNormalOrderUI. result becomes the status prefix for
     * handleJDOrderRefundStatus, and statuses outside -1, 1, 2, 3 and 5 leave it empty.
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
                // Order type 4 gets the group-success wording; the reminder goes through
                // jdRemindOrder.
                result = "待发货"
                when (item.order_type.toInt()) {
                    4 -> {
                        tvStatus.text = "拼团成功，待发货"
                    }
                    else -> {
                        tvStatus.text = "待发货"
                    }
                }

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
                // While refund_status is 1, the receipt confirmation stays hidden.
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
                // result starts as the completed text and changes to the pending-review text in
                // the else branch, so the refund suffix follows the label the row shows.
                result = "交易成功"
                if (item.is_comment == "1") {
                    tvStatus.text = "交易成功"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE
                    tvBtn1.text = "查看评价"
                    tvBtn2.text = "删除订单"
                    tvBtn1.setOnClickListener {
                        // Unlike the mall version, this passes the new-mall title from resources
                        // and a fourth argument of true.
                        MallOrderGoodsCommentListActivity.starter(
                            mContext,
                            item.goods as ArrayList<OrderGoodsEntity>,
                            mContext.getString(R.string.new_mall),
                            true
                        )
                    }
                    // 删除订单
                    tvBtn2.setOnClickListener {
                        fragment.myPresenter.jdDelOrder(item.id)
                    }
                } else {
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
                        MallOrderGoodsCommentListActivity.starter(
                            mContext,
                            item.goods as ArrayList<OrderGoodsEntity>,
                            mContext.getString(R.string.new_mall),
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
        tvBtn1.setOnClickListener(JdCancelClickListener(this, item))
    }

    /**
     * Cancel goes through JdWaitPayClickListener built from the adapter and the order; pay calls
     * jdPayOrder directly.
     */
    private fun setJDWaitPayUI(item: MarketOrderEntity) {
        tvStatus.text = "待支付"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener(JdWaitPayClickListener(this, item))
        tvBtn2.setOnClickListener {
            jdPayOrder(item)
        }
    }


    /**
     * 处理京东订单退款状态
     * @param statusTitle 订单状态标题
     * @param item 订单
     */
    private fun handleJDOrderRefundStatus(statusTitle: String, item: MarketOrderEntity) {
        // Uses the same suffix rules as the mall version, keyed on refund_status strings "1" to
        // "4"; value "4" and any unlisted value leave the caller's text alone. Example: in
        // handleJDOrderItem's -1 branch, order_type 4 with refund "3" gives "拼团未成功，已退款". Because
        // the status is -1 there, no button changes follow. Value "3" on a non-cancelled order
        // makes tvBtn2 a visible delete button.
        when {
            item.refund_status == "1" -> {//退款中
                tvStatus.text = statusTitle + "，退款待商家处理"
                if (statusTitle == "交易成功") {
                    tvBtn2.visibility = View.GONE
                }
                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                }
            }
            item.refund_status == "2" -> {//拒绝退款
                tvStatus.text = statusTitle + "，商家拒绝退款"
                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                }
            }
            item.refund_status == "3" -> {//退款成功
                if (item.order_type.toInt() == 4) {
                    tvStatus.text = statusTitle + "，已退款"
                } else {
                    tvStatus.text = statusTitle + "，退款成功"
                }

                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                    tvBtn2.visibility = View.VISIBLE//删除订单
                    tvBtn2.setText("删除订单")
                    tvBtn2.setOnClickListener { fragment.myPresenter.jdDelOrder(item.id) }
                }
            }
            item.refund_status == "4" -> {
                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                }
            }
        }
    }


    /**
     * 查看物流
     */
    private fun viewJDLogistics(orderId: String) {
        // Shows the loading dialog first, like viewLogistics, then requests the JD order detail.
        fragment.showLoadingDialog()
        fragment.myPresenter.getJDOrderDetail(orderId)
    }


    /***
     * 邀请好友
     * @payTime 开团开始时间
     */
    private fun invFriend(goodsTitle: String, goodsImage: String, goodsId: String, urlType: Int, payTime: Long, pinkNumber: String = "1") {

        // One ShareUtils instance is shared by both share actions.
        var shareUtils = ShareUtils.getInstance()

        // The dialog gets the milliseconds left until 24 hours after payTime. payTime is in
        // seconds, so it is multiplied by 1000 before 86,400,000 is added. Example: a payTime 2
        // hours ago gives 86,400,000 − 7,200,000 = 79,200,000; a payTime more than a day old gives
        // a negative value. Both share actions get the same urlType, goods id, title and image.
        InviteFriendsDialog(mContext, (payTime * 1000 + 24 * 60 * 60 * 1000 - System.currentTimeMillis()), pinkNumber,
                InvFriendWechatAction(shareUtils, urlType, goodsId, goodsTitle, goodsImage),
                InvFriendQqAction(shareUtils, urlType, goodsId, goodsTitle, goodsImage)).show()
    }


    /**
     * 查看京东订单售后
     * @param orderId 订单id
     */
    private fun jdViewRefund(orderId: String) {
    }


}
