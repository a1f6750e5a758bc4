/*
 * Binds each mall order row in the order list. It fills in the shop name, item count and total
 * price, then nests a goods list that does not scroll. It sets the status text and up to three
 * action buttons from order_type, order_status, pink_status, is_comment and refund_status. convert
 * picks a branch by order type. The base button state comes from setNormalOrderUI,
 * setMallWaitPayUI or setCancelUI, and handleMallOrderRefundStatus then adds refund wording and an
 * after-sale button on top. Clicks open dialogs or activities, or call the owning fragment's
 * presenter, which is the only outside state the adapter uses.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.provider.ShareUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.MallOrderGoodsCommentListActivity
import com.en.moduleorder.mall.activity.comment.refund.detail.MallOrderRefundDetailActivity
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.mall.fragment.MallOrderListFragment

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.tencent.qq.QQ

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * The fragment is kept so that button clicks can reach its presenter and its loading dialog.
 */
class MallOrderAdapter(private val fragment: MallOrderListFragment) : BaseQuickAdapter<MallOrderEntity, BaseViewHolder>(R.layout.item_mall_order) {

    override fun convert(helper: BaseViewHolder, item: MallOrderEntity) {
        val rvGoods = helper.getView<RecyclerView>(R.id.recyclerView)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val tvShopName = helper.getView<TextView>(R.id.tv_shop_name)
        val tvBtn1 = helper.getView<TextView>(R.id.tv_btn1)
        val tvBtn2 = helper.getView<TextView>(R.id.tv_btn2)
        val tvBtn3 = helper.getView<TextView>(R.id.tv_btn3)
        // Rows are recycled, so each bind sets a new listener, and it replaces the one left by the
        // previous order shown in this row.
        tvShopName.setOnClickListener {
            ARouter.getInstance().build("/mall/MallShopDetailsActivity").withString("shop_id", item.shop_id).navigation()
        }
        helper
                .setText(R.id.tv_shop_name, item.shop_title)
                .setText(R.id.tv_goods_total_count, "共${item.og_num}件商品")
                .setText(R.id.tv_total_price, "¥${item.total_fee}")
        // Vertical scrolling is turned off so the nested goods list lays out in full and the outer
        // order list handles scrolling.
        rvGoods.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        rvGoods.hasFixedSize()
        // A new goods adapter is built on every bind. It is given this order's refund status and
        // type so the goods rows can reflect the refund state.
        val adapter = MallOrderListGoodsAdapter(item.explicit_refund_status, item.refund_type)
        adapter.setNewData(item.goods)
        rvGoods.adapter = adapter

        // The type codes are strings parsed with toInt. Types 0 and 2 share the normal flow, and
        // type 1 is the group-buy flow.
        when (item.order_type.toInt()) {
            0,2 -> {
                setNormalOrderUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            }
            1 -> {
                when {
                    item.order_status.toInt() == 1 -> {
                        setMallWaitPayUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                        // The status passed here is only used as the prefix when a refund status
                        // is present, for example "待支付，商家拒绝退款".
                        handleMallOrderRefundStatus("待支付", tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                    }
                    item.order_status.toInt() == -1 -> {
                        setCancelUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                        // setCancelUI shows "已取消", but if refund_status is "1" to "3", the text is
                        // rewritten with this prefix, for example "拼团未成功，已退款". The cancel buttons
                        // stay because the refund handler returns early for order_status -1.
                        handleMallOrderRefundStatus("拼团未成功", tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                    }
                    else -> {
                        // A group-buy order that is neither waiting for payment nor cancelled is
                        // routed by pink_status: 1 means still waiting for a partner, 2 means
                        // formed, and 3 means failed and refunded.
                        when (item.pink_status.toInt()) {
                            1 -> {
                                tvStatus.text = "待分享，差1人"
                                tvBtn1.visibility = View.GONE
                                tvBtn2.visibility = View.VISIBLE
                                tvBtn3.visibility = View.GONE
                                tvBtn2.text = "邀请好友拼单"
                                tvBtn2.setOnClickListener {
                                    invFriend(item)
                                }
                            }
                            2 -> {
                                // A formed group follows the normal flow. For order_status 2, that
                                // flow shows "拼团成功，待发货" because order_type is 1.
                                setNormalOrderUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                            }
                            3 -> {
                                tvStatus.text = "拼团未成功，已退款"
                                tvBtn1.visibility = View.VISIBLE
                                tvBtn2.visibility = View.GONE
                                tvBtn3.visibility = View.GONE
                                tvBtn1.text = "删除订单"
                                tvBtn1.setOnClickListener {
                                    delOrder(item.id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every handled order_status branch sets all three buttons' visibility, directly or through a
     * helper, so a recycled row does not keep buttons from another order.
     */
    private fun setNormalOrderUI(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MallOrderEntity) {
        // status holds the plain state word that handleMallOrderRefundStatus uses as its text
        // prefix. It stays empty for statuses that no branch matches.
        var status = ""
        when (item.order_status.toInt()) {
            1 -> {
                status = "待支付"
                setMallWaitPayUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            }
            2 -> {
                status = "待发货"
                if (item.order_type.toInt() == 1) {
                    tvStatus.text = "拼团成功，待发货"
                } else {
                    tvStatus.text = "待发货"
                }
                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn2.text = "提醒发货"
                tvBtn2.setOnClickListener {
                    remindShipment(item.id)
                }
            }
            3 -> {
                status = "待收货"
                tvStatus.text = "待收货"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "查看物流"
                tvBtn2.text = "确认收货"
                tvBtn1.setOnClickListener {
                    viewLogistics(item.id)
                }
                tvBtn2.setOnClickListener {
                    confirm(item.id)
                }
            }
            5 -> {
                // A value of "1" for is_comment means the buyer has already reviewed. Such an
                // order offers view review and delete, while an unreviewed one offers logistics
                // and go review.
                if (item.is_comment == "1") {
                    status = "交易成功"
                    tvStatus.text = "交易成功"
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn3.visibility = View.GONE
                    tvBtn1.text = "查看评价"
                    tvBtn2.text = "删除订单"
                    tvBtn1.setOnClickListener {
                        viewComment(item.shop_title, item.goods)
                    }
                    tvBtn2.setOnClickListener {
                        delOrder(item.id)
                    }
                } else {
                    status = "待评价"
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
                        goComment(item.shop_title, item.goods)
                    }
                }
            }
            -1 -> {
                status = "已取消"
                setCancelUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            }
        }
        // This runs after the base UI so the refund overlay can overwrite the text and buttons.
        // For example, with status 5, is_comment "1" and refund_status "1", the row reads
        // "交易成功，退款待商家处理", the delete button is hidden, and the after-sale button is shown.
        handleMallOrderRefundStatus(status, tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
    }

    private fun setCancelUI(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MallOrderEntity) {
        tvStatus.text = "已取消"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.GONE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "删除订单"
        tvBtn1.setOnClickListener {
            delOrder(item.id)
        }
    }

    private fun setMallWaitPayUI(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MallOrderEntity) {
        tvStatus.text = "待支付"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener {
            cancelOrder(item.id)
        }
        tvBtn2.setOnClickListener {
            payOrder(item)
        }
    }

    /**
     * Each refund case rewrites the status text as "<status>，<refund wording>". Case "4" leaves
     * the text unchanged. The after-sale button is added only when order_status is not -1, so
     * cancelled orders keep just their delete button.
     */
    private fun handleMallOrderRefundStatus(status: String, tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MallOrderEntity) {
        when (item.refund_status) {
            "1" -> {
                tvStatus.text = "${status}，退款待商家处理"
                // A completed order with a refund pending loses its delete button, leaving view
                // review and the after-sale button.
                if (status == "交易成功") {
                    tvBtn2.visibility = View.GONE
                }
                if (item.order_status.toInt() == -1) {
                    return
                }
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
            }
            "2" -> {
                tvStatus.text = "$status，商家拒绝退款"
                if (item.order_status.toInt() == -1) {
                    return
                }
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
            }
            "3" -> {
                // The wording differs by order type: group-buy orders (type 1) say "已退款", and
                // other types say "退款成功".
                if (item.order_type.toInt() == 1) {
                    //1拼团
                    tvStatus.text = "$status，已退款"
                } else {
                    tvStatus.text = "$status，退款成功"
                }
                if (item.order_status.toInt() == -1) {
                    return
                }
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
                // After a successful refund, the row shows delete and after-sale, and the first
                // button is hidden. This replaces whatever the base UI set.
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "删除订单"
                tvBtn2.setOnClickListener {
                    delOrder(item.id)
                }
                tvBtn1.visibility = View.GONE
            }
            "4" -> {
                if (item.order_status.toInt() == -1) {
                    return
                }
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
            }
        }
    }

    /**
     * The presenter call runs only after the user confirms in the dialog.
     */
    private fun delOrder(orderId: String) {
        DeleteDialog(mContext, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？") {
            fragment.fragmentPresenter.delOrder(orderId)
        }.show()
    }

    private fun cancelOrder(orderId: String) {
        DeleteDialog(mContext, "确认取消订单？", "订单取消后将不可恢复，是否取消订单？") {
            fragment.fragmentPresenter.cancelOrder(orderId)
        }.show()
    }

    private fun payOrder(item: MallOrderEntity) {
        val entity = CreateOrderEntity()
        entity.id = item.id
        entity.pay_fee = item.pay_fee
        // The format must match create_time exactly, for example "2020-01-01 12:00:00", or parse
        // fails.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.parse(item.create_time)
        // 订单时限,将下单时间后延30分钟
        entity.time_limit = (date.time + 30 * 60 * 1000) / 1000
        // A group-buy leader pays with order type "3". Group-buy members and all other order types
        // use "2".
        val orderType = if (item.order_type.toInt() == 1) {
            // 拼团
            if (item.is_leader == 1) {
                "3"
            } else {
                "2"
            }
        } else {
            "2"
        }

        ARouter.getInstance()
                .build("/mall/MallPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", orderType)
                .navigation()
    }

    private fun remindShipment(orderId: String) {
        fragment.fragmentPresenter.reminderShipment(orderId)
    }

    private fun viewLogistics(orderId: String) {
        // The loading dialog is shown before the detail request, and the logistics view is opened
        // from the detail result.
        fragment.showLoadingDialog()
        fragment.fragmentPresenter.getDetail(orderId)
    }

    private fun confirm(orderId: String) {
        fragment.fragmentPresenter.confirmOrder(orderId)
    }

    private fun viewComment(shopTitle: String, goods: MutableList<OrderGoodsEntity>) {
        // Both the view-review and go-review actions open the same comment list activity with the
        // order's goods and shop title.
        MallOrderGoodsCommentListActivity.starter(mContext, goods as ArrayList<OrderGoodsEntity>, shopTitle)
    }

    private fun goComment(shopName: String, goods: MutableList<OrderGoodsEntity>) {
        MallOrderGoodsCommentListActivity.starter(mContext, goods as ArrayList<OrderGoodsEntity>, shopName)
    }

    private fun viewRefund(orderId: String) {
        MallOrderRefundDetailActivity.starter(mContext, orderId)
    }

    private fun invFriend(data: MallOrderEntity) {
        val share = ShareUtils.instance
        // pay_time is treated as seconds and converted to milliseconds.
        val endTime = data.pay_time * 1000
        // The countdown is 24 hours measured from payment. For example, if payment was 2 hours
        // ago, the value is 86,400,000 - 7,200,000 = 79,200,000 ms, which is 22 hours.
        val diff = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - endTime)
        InviteFriendsDialog(mContext, diff, wechat = {
            //微信好友
            share.getGoodsShareUrl(8, data.goods[0].goods_id.toString()) {
                share.share(Wechat.NAME, 4, data.goods[0].goods_title, "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", it, data.goods[0].cover_image)
            }
        }, qq = {
            //QQ好友
            share.getGoodsShareUrl(8, data.goods[0].goods_id.toString()) {
                // The QQ share passes the same title, text, link and image as the WeChat share,
                // using named arguments.
                share.share(QQ.NAME, title = data.goods[0].goods_title, text = "刚刚在兜宝小哥发现了一个不错的商品, 赶快来看看吧!", url = it, imageUrl = data.goods[0].cover_image)
            }
        }).show()

    }
}
