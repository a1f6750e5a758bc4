/*
 * Binds one market order per RecyclerView row: it fills the shop header, item count and price, and
 * a nested goods list, then picks the status text and up to three action buttons from
 * order_status, order_type and pink_status. Status UI is built in two passes. A base pass
 * (setNormalOrderUI, setCancelUI, setMallWaitPayUI, disMissOrder or the inline group-buy branch)
 * sets text, visibility and listeners. handleMallOrderRefundStatus then rewrites the text and some
 * buttons from refund_status, so it must run afterwards. Button clicks either open a confirmation
 * dialog that forwards to the owning fragment's presenter, open another screen, or show the
 * invite-friends share dialog.
 */
package com.en.moduleorder.market.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.provider.ShareUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.mall.activity.comment.MallOrderGoodsCommentListActivity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.market.fragment.MarketOrderListFragment
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.util.setDrawables

import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity

import cn.sharesdk.tencent.qq.QQ

import java.text.SimpleDateFormat

/**
 * The fragment reference is how every click handler reaches fragmentPresenter and the loading
 * dialog; rows inflate item_mall_order.
 */
class MarketOrderAdapter(private val fragment: MarketOrderListFragment) : BaseQuickAdapter<MarketOrderEntity, BaseViewHolder>(R.layout.item_mall_order) {

    /**
     * Both parameters are forced non-null, and the status and type fields are strings parsed with
     * toInt, so a non-numeric order_status or order_type throws NumberFormatException. Holders are
     * reused, so the branches below set the visibility of all three buttons rather than relying on
     * defaults.
     */
    override fun convert(helper: BaseViewHolder?, item: MarketOrderEntity?) {
        val recyclerView = helper!!.getView<RecyclerView>(R.id.recyclerView)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val tvShopName = helper.getView<TextView>(R.id.tv_shop_name)
        val tvBtn1 = helper.getView<TextView>(R.id.tv_btn1)
        val tvBtn2 = helper.getView<TextView>(R.id.tv_btn2)
        val tvBtn3 = helper.getView<TextView>(R.id.tv_btn3)
        tvShopName.text = "乐淘自营"
        tvShopName.setDrawables(
                mContext.resources.getDrawable(R.mipmap.ic_new_mall_small),
                null,
                mContext.resources.getDrawable(R.drawable.icon_back_r),
                null
        )
        helper.setText(R.id.tv_goods_total_count, "共" + item!!.og_num + "件商品")
                .setText(R.id.tv_total_price, "¥" + item.total_fee)

        // Turning off vertical scrolling in the nested list leaves scrolling to the outer order
        // list.
        recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.hasFixedSize()
        // A new goods adapter is created on every bind and is given this order's
        // explicit_refund_status and refund_type.
        val adapter = MarketOrderListGoodsAdapter(item.explicit_refund_status, item.refund_type)
        adapter.setNewData(item.goods)
        recyclerView.adapter = adapter

        // order_status 6 is checked before the order type, so it shows the closed UI for every
        // type.
        when (item.order_status.toInt()) {
            6 -> disMissOrder(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            else -> when (item.order_type.toInt()) {
                // Order types 4 and 6 take the group-buy path; any other type goes straight to
                // setNormalOrderUI.
                4, 6 -> when (item.order_status.toInt()) {
                    1 -> {
                        setMallWaitPayUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                        // The title is passed as a literal because these branches skip
                        // setNormalOrderUI, which is where statusTitle is normally chosen.
                        handleMallOrderRefundStatus("待支付", tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                    }
                    -1 -> {
                        setCancelUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                        handleMallOrderRefundStatus("拼团未成功", tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                    }
                    else -> when(item.pink_status.toInt()){
                        1 -> {
                            // Only type 6 reads pink_num. For type 4 the count is fixed, so the
                            // text reads "待分享,差1人".
                            val pinkNum = if(item.order_type.toInt() == 6) item.pink_num else "1"
                            tvStatus.text = "待分享,差${pinkNum}人"
                            tvBtn1.visibility = View.VISIBLE
                            tvBtn2.visibility = View.VISIBLE
                            tvBtn3.visibility = View.GONE
                            tvBtn1.text = "取消订单"
                            tvBtn2.text = "邀请好友拼单"
                            tvBtn1.setOnClickListener {
                                cancelOrder(item.id)
                            }
                            tvBtn2.setOnClickListener {
                                invFriend(item, pinkNum)
                            }
                        }
                        2 -> {
                            // Here the row falls back to the normal status flow. For order_status
                            // 2 with type 4, that flow shows "拼团成功，待发货".
                            setNormalOrderUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
                        }
                        3 ->{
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
                else -> setNormalOrderUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            }
        }
    }

    /**
     * The DeleteDialog lambda forwards the delete to the presenter; nothing is sent until the
     * dialog calls it.
     */
    private fun delOrder(orderId: String) {
        val deleteDialog = DeleteDialog(mContext, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？") {
            fragment.fragmentPresenter.delOrder(orderId)
        }
        deleteDialog.show()
    }

    /**
     * This works like delOrder, but the dialog's lambda asks the presenter to cancel the order.
     */
    private fun cancelOrder(orderId: String) {
        val deleteDialog = DeleteDialog(mContext, "确认取消订单？", "订单取消后将不可恢复，是否取消订单？") {
            fragment.fragmentPresenter.cancelOrder(orderId)
        }
        deleteDialog.show()
    }

    /**
     * Builds the payment entity from this order and opens the pay screen through ARouter, passing
     * the entity and order_type as extras.
     */
    private fun payOrder(item: MarketOrderEntity) {
        val bean = CreateOrderEntity()
        bean.id = item.id
        bean.pay_fee = item.total_fee
        // The pattern is parsed with the default locale and time zone, and parse throws
        // ParseException if create_time does not match yyyy-MM-dd HH:mm:ss.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time)
        // payment window: 30 minutes after creation
        val dateSec = format.time + 1800000
        // time_limit is in seconds. For example, if create_time parses to 1,000,000,000 ms, adding
        // 1,800,000 gives 1,001,800,000 ms, so time_limit is 1,001,800.
        bean.time_limit = dateSec / 1000
        ARouter.getInstance()
                .build("/market/NPayOrderActivity")
                .withSerializable("CreateOrderEntity", bean).withString("order_type", item.order_type)
                .navigation()
    }

    /**
     * This sends the reminder straight to the presenter without a confirmation dialog.
     */
    private fun remindShipment(orderId: String) {
        fragment.fragmentPresenter.reminderShipment(orderId)
    }

    /**
     * The fragment's loading dialog is shown before the order detail is requested from the
     * presenter.
     */
    private fun viewLogistics(orderId: String) {
        fragment.apply {
            showLoadingDialog()
            fragmentPresenter.getDetail(orderId)
        }
    }

    /**
     * An empty title and a confirm-receipt prompt are shown in a centered XPopup; the popup's
     * lambda calls confirmOrder.
     */
    private fun confirm(orderId: String) {
        XPopup.Builder(mContext)
                .asCustom(BaseCenterPopup(mContext, "", "是否确认收货？") {
                    fragment.fragmentPresenter.confirmOrder(orderId)
                })
                .show()
    }

    /**
     * The cast requires goods to be a java.util.ArrayList at runtime, or it throws
     * ClassCastException.
     */
    private fun viewComment(shopTitle: String, goods: List<OrderGoodsEntity>) {
        MallOrderGoodsCommentListActivity.starter(mContext, goods as ArrayList, shopTitle, true)
    }

    private fun goComment(shopTitle: String, goods: List<OrderGoodsEntity>) {
        MallOrderGoodsCommentListActivity.starter(mContext, goods as ArrayList, shopTitle, true)
    }

    private fun viewRefund(orderId: String) {
    }

    /**
     * The two lambdas are built here but only passed to InviteFriendsDialog, which decides when to
     * run them.
     */
    private fun invFriend(data: MarketOrderEntity, pinkNum: String) {

        val share = ShareUtils.getInstance()
        // The lambda reads only goods[0], so an order with an empty goods list throws
        // IndexOutOfBoundsException when it runs. The mini-program path carries the goods id,
        // pink_id and the stored invite code.
        val wechat: () -> Unit = {
            val goodsTitle = data.goods[0].goods_title
            val webpageUrl = "pages/home/goods/detail/index?goodsId=${data.goods[0].goods_id}&pink_id=${data.pink_id}&code=${SpConstant.UserInfo.inviteCode}"
            val desc = "刚刚在乐淘达人发现了一个不错的商品, 赶快来看看吧!"
            val appletsEntity = ShareWeChatAppletsEntity(goodsTitle, webpageUrl, desc, "YOUR_MINI_PROGRAM_ID", data.goods[0]!!.cover_image)
            ShareUtil.shareWeChatApplets(appletsEntity)
        }
        // The share URL comes back through a callback from getGoodsShareUrl, and the QQ share is
        // issued inside that callback using the returned URL.
        val qq: () -> Unit = {
            share.getGoodsShareUrl(18, data.goods[0].goods_id.toString()) {
                share.share(QQ.NAME!!, title = data.goods[0].goods_title, text = "刚刚在乐淘达人发现了一个不错的商品, 赶快来看看吧!", url = it, imageUrl = data.goods[0].cover_image)
            }
        }
        // remaining time of the 24-hour group-buy window
        val countdownMillis = 86400000 - (System.currentTimeMillis() - (data.pay_time * 1000))
        val friendsDialog = InviteFriendsDialog(mContext, countdownMillis, pinkNum, wechat, qq)
        friendsDialog.show()
    }

    /**
     * statusTitle is only set for order_status -1, 1, 2, 3 and 5. For any other value it stays
     * empty, so a refund suffix would then start with the comma.
     */
    private fun setNormalOrderUI(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MarketOrderEntity) {
        var statusTitle = ""
        when (item.order_status.toInt()) {
            -1 -> {
                //已取消
                statusTitle = "已取消"
                setCancelUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            }
            1 -> {
                //待支付
                statusTitle = "待支付"
                setMallWaitPayUI(tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
            }
            2 -> {
                statusTitle = "待发货"
                //待发货：提醒发货
                if (item.order_type.toInt() == 4) {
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
                statusTitle = "已发货"
                //已发货：确认收货
                tvStatus.text = "已发货"
                tvBtn1.visibility = View.GONE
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
            // is_comment is compared as the string "1"; any other value, including empty, takes
            // the awaiting-review branch.
            5 -> if (item.is_comment == "1") {
                //查看评价功能
                statusTitle = "交易成功"
                tvStatus.text = "交易成功"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "查看评价"
                tvBtn2.text = "删除订单"
                tvBtn1.setOnClickListener {
                    viewComment(mContext.resources.getString(R.string.jd_name), item.goods)
                }
                tvBtn2.setOnClickListener {
                    delOrder(item.id)
                }
            } else {
                //待评价：删除订单，评价晒单
                statusTitle = "待评价"
                tvStatus.text = "待评价"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn2.text = "评价晒单"
                tvBtn1.setOnClickListener {
                    delOrder(item.id)
                }
                tvBtn2.setOnClickListener {
                    goComment(mContext.resources.getString(R.string.jd_name), item.goods)
                }
            }
        }
        // This pass must come after the status branch because it overwrites tvStatus and may hide
        // or replace tvBtn2 and tvBtn3.
        handleMallOrderRefundStatus(statusTitle, tvStatus, tvBtn1, tvBtn2, tvBtn3, item)
    }

    /**
     * Used only when order_status is 6: it shows the closed label and a single delete button.
     */
    private fun disMissOrder(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MarketOrderEntity) {
        //交易关闭
        tvStatus.text = "交易关闭"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.GONE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "删除订单"
        tvBtn1.setOnClickListener {
            delOrder(item.id)
        }
    }

    /**
     * This is shared by cancelled normal orders and failed group-buy orders, and it leaves delete
     * as the only action.
     */
    private fun setCancelUI(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MarketOrderEntity) {
        //已取消
        tvStatus.text = "已取消"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.GONE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "删除订单"
        tvBtn1.setOnClickListener {
            delOrder(item.id)
        }
    }

    /**
     * This sets up the unpaid state: tvBtn1 cancels through a dialog and tvBtn2 starts payment.
     */
    private fun setMallWaitPayUI(tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MarketOrderEntity) {
        //待支付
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
     * refund_status is matched as a string. Values outside "1" to "4" change nothing, so the base
     * pass's text and buttons stay. When it matches, tvStatus becomes statusTitle plus a refund
     * suffix; for example, statusTitle "待发货" with "2" gives "待发货，商家拒绝退款".
     */
    private fun handleMallOrderRefundStatus(statusTitle: String, tvStatus: TextView, tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, item: MarketOrderEntity) {
        when (item.refund_status) {
            "1" -> {
                tvStatus.text = "${statusTitle}，退款待商家处理"
                // In the successful state tvBtn2 holds the delete button, so a pending refund
                // hides it.
                if (statusTitle == "交易成功") {
                    tvBtn2.visibility = View.GONE
                }
                // A cancelled order returns here with its base buttons unchanged.
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.GONE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
            }
            "2" -> {
                tvStatus.text = "${statusTitle}，商家拒绝退款"
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.GONE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
            }
            "3" -> {
                // The suffix depends on the type: type 4 reads "已退款" and every other type reads
                // "退款成功".
                if (item.order_type.toInt() == 4) {
                    tvStatus.text = "${statusTitle}，已退款"
                } else {
                    tvStatus.text = "${statusTitle}，退款成功"
                }
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.GONE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
                // After a completed refund, tvBtn2 is shown again and rebound to delete, replacing
                // whatever the base pass had put there.
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "删除订单"
                tvBtn2.setOnClickListener {
                    delOrder(item.id)
                }
            }
            "4" -> {
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.GONE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    viewRefund(item.id)
                }
            }
        }
    }
}
