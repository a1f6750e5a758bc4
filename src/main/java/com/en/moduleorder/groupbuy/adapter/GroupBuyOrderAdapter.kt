/*
 * Binds each group-buy order row and decides which of the three action buttons (tv_btn1, tv_btn2,
 * tv_btn3) appear, with what label and click action, from the order's is_pink, order_status,
 * pink_status and order_type values. convert picks the branch, then hands off to setNormalOrderUI
 * or setWaitPayUI for shared layouts. Clicks lead to one of three things: another screen opens, a
 * confirmation dialog hands its callback to the owning fragment's presenter, or an invite dialog
 * offers WeChat applet and QQ sharing.
 */
package com.en.moduleorder.groupbuy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CouponCodeEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.activity.ViewCouponCodeActivity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderCommentActivity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderViewCommentActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.groupbuy.fragment.GroupBuyOrderListFragment
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.xx.baseuilibrary.util.loadImage

import cn.sharesdk.tencent.qq.QQ

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Keeps the list fragment so button actions can reach its groupPay method and its
 * fragmentPresenter for cancel, delete and refund requests.
 */
class GroupBuyOrderAdapter(private val fragment: GroupBuyOrderListFragment) :
        BaseQuickAdapter<GroupBuyOrderEntity, BaseViewHolder>(R.layout.item_groupbuy_order) {
    override fun convert(helper: BaseViewHolder, itemBean: GroupBuyOrderEntity) {
        with(helper) {
            val tvStatus = getView<TextView>(R.id.tv_status)
            val tvBtn1 = getView<TextView>(R.id.tv_btn1)
            val tvBtn2 = getView<TextView>(R.id.tv_btn2)
            val tvBtn3 = getView<TextView>(R.id.tv_btn3)

            getView<ImageView>(R.id.iv_goods_img).loadImage(itemBean.shop_cover_image, radius = 4)

            setText(R.id.tv_shop_name, itemBean.shop_title)
                    .setText(R.id.tv_goods_total_count, "数量：${itemBean.og_num}")
                    .setText(R.id.tv_total_price, "¥${itemBean.total_fee}")
                    .setText(R.id.tv_goods_title, itemBean.order_title)
                    .setText(R.id.tv_status, itemBean.status_title)

            // For group-buy orders, tv_btn3 is hidden first; only the pink_status 2 path through
            // setNormalOrderUI can show it again, and a pink_status outside 1 to 3 changes no
            // other button.
            if (itemBean.is_pink == 1) {
                tvBtn3.visibility = View.GONE
                // An unpaid order gets cancel and pay buttons whatever its pink_status is.
                if (itemBean.order_status == 1) {//待支付
                    setWaitPayUI(tvBtn1, tvBtn2, itemBean)
                } else {
                    when (itemBean.pink_status) {
                        // Only the invite button is made visible here; tv_btn1 is hidden even
                        // though it gets the refund label and listener.
                        1 -> { //拼团中
                            tvBtn1.visibility = View.GONE
                            tvBtn2.visibility = View.VISIBLE
                            tvBtn1.text = "申请退款"
                            tvBtn2.text = "邀请好友"
                            tvBtn1.setOnClickListener {
                                applyRefund(itemBean)
                            }
                            tvBtn2.setOnClickListener {
                                // Share type is 12 when order_type is 1, otherwise 11, and becomes
                                // the urlType for the QQ share link. create_time is parsed as
                                // "yyyy-MM-dd HH:mm:ss" and divided by 1000 to pass seconds.
                                // goods[0] requires at least one goods entry.
                                var shareType = if (itemBean.order_type == 1) 12 else 11
                                invFriend(itemBean.order_title, itemBean.cover_image, itemBean.goods[0].goods_id, shareType, TimeUtils.string2Millis(itemBean.create_time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)) / 1000)
                            }
                        }
                        2 -> {
                            // A finished group (pink_status 2) is laid out like an ordinary order,
                            // so its order_status decides the buttons.
                            setNormalOrderUI(tvBtn1, tvBtn2, tvBtn3, itemBean)
                        }
                        3 -> {
                            tvBtn1.visibility = View.VISIBLE
                            tvBtn2.visibility = View.GONE
                            tvBtn1.text = "删除订单"
                            tvBtn1.setOnClickListener {
                                delOrder(itemBean.id)
                            }
                        }
                    }
                }
            } else {
                setNormalOrderUI(tvBtn1, tvBtn2, tvBtn3, itemBean)
            }
        }
    }

    private fun setNormalOrderUI(tvBtn1: TextView, tvBtn2: TextView, tvBtn3: TextView, itemBean: GroupBuyOrderEntity) {
        // order_type 42 overrides every order_status: only a delete button, on tv_btn2, is shown,
        // and the method returns early.
        if (itemBean.order_type == 42) {
            tvBtn3.visibility = View.GONE
            tvBtn1.visibility = View.GONE
            tvBtn2.visibility = View.VISIBLE
            tvBtn2.text = "删除订单"

            tvBtn2.setOnClickListener {
                delOrder(itemBean.id)
            }
            return
        }
        // An order_status not listed below leaves all three buttons as they were.
        when (itemBean.order_status) {
            -1 -> {
                tvBtn3.visibility = View.GONE
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    delOrder(itemBean.id)
                }
            }
            1 -> {  //待付款
                tvBtn3.visibility = View.GONE
                setWaitPayUI(tvBtn1, tvBtn2, itemBean)
            }
            2 -> { //待使用   如果商品属于预约商品则展示预约
                tvBtn3.visibility = View.VISIBLE

                // The listener is attached before is_appointment decides visibility, so it only
                // takes effect when the button ends up visible. It sends shop, first goods, order
                // and appointment ids to the coupon screen.
                tvBtn3.singleClick {
                    ARouter.getInstance().build("/group/GroupCouponActivity")
                            .withString("shopId", itemBean.shop_id.toString())
                            .withString("goodsId", itemBean.goods[0].goods_id.toString())
                            .withString("orderId", itemBean.id.toString())
                            .withString("appointmentId", itemBean.appointment_id)
                            .navigation()
                }
                // Both -2 and -1 set the "已取消" label but hide the button, so that label is never
                // seen.
                when (itemBean.is_appointment) {
                    -2 -> {
                        tvBtn3.visibility = View.GONE
                        tvBtn3.text = "已取消"
                    }
                    -1 -> {
                        tvBtn3.visibility = View.GONE
                        tvBtn3.text = "已取消"
                    }
                    0 -> {  //未预约
                        // The booking button is offered only when appointment_ordering_food is 0.
                        if (itemBean.appointment_ordering_food == 0) {
                            tvBtn3.text = "预约"
                            tvBtn3.visibility = View.VISIBLE
                        } else {
                            tvBtn3.visibility = View.GONE
                        }
                    }
                    1 -> {
                        tvBtn3.text = "已预约"
                        tvBtn3.visibility = View.VISIBLE
                    }
                    else -> {
                        tvBtn3.visibility = View.GONE
                    }
                }

                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "查看券码"
                tvBtn2.setOnClickListener {
                    viewCouponCode(itemBean)
                }
            }
            3 -> { //已完成
                tvBtn3.visibility = View.GONE
                // is_comment 0 means the order has not been reviewed yet. Any other value shows
                // delete plus view-review.
                if (itemBean.is_comment == 0) {
                    tvBtn1.visibility = View.GONE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn2.text = "去评价"
                    tvBtn2.setOnClickListener {
                        // Type 43 orders open the comment screen directly. Other types go through
                        // goComment, which opens the order detail screen instead.
                        if (itemBean.order_type == 43) {
                            GroupBuyOrderCommentActivity.starter(mContext, itemBean.id, itemBean.goods_id, itemBean.shop_title, itemBean.shop_cover_image)
                        } else {
                            goComment(itemBean.id, itemBean.shop_title, itemBean.shop_cover_image)
                        }
                    }
                } else {
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn1.text = "删除订单"
                    tvBtn2.text = "查看评价"
                    tvBtn1.setOnClickListener {
                        delOrder(itemBean.id)
                    }
                    tvBtn2.setOnClickListener {
                        if (itemBean.order_type == 43) {
                            // For type 43 the is_comment value itself, as a string, is what the
                            // review screen receives.
                            GroupBuyOrderViewCommentActivity.starter(mContext, itemBean.is_comment.toString())
                        } else {
                            viewComment(itemBean.id)
                        }
                    }
                }

            }
            4 -> { //已退款
                tvBtn3.visibility = View.GONE
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn1.text = "删除订单"
                tvBtn2.text = "退款详情"
                tvBtn1.setOnClickListener {
                    delOrder(itemBean.id)
                }
                tvBtn2.setOnClickListener {
                    viewRefund(itemBean.id)
                }
            }
        }
    }

    /**
     * Shared by the group-buy unpaid path in convert and by order_status 1 in setNormalOrderUI.
     * Payment is delegated to the fragment's groupPay.
     */
    private fun setWaitPayUI(tvBtn1: TextView, tvBtn2: TextView, itemBean: GroupBuyOrderEntity) {
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener {
            cancelOrder(itemBean.id)
        }
        tvBtn2.setOnClickListener {
            fragment.groupPay(itemBean)
        }
    }

    //     退款详情
    private fun viewRefund(orderId: String) {
        // Refund details are shown on the order detail screen, the same screen viewComment and
        // goComment open.
        GroupBuyOrderDetailActivity.starter(mContext, orderId)
    }

    //     查看评论
    private fun viewComment(orderId: String) {
        GroupBuyOrderDetailActivity.starter(mContext, orderId)
    }

    private fun payOrder(item: GroupBuyOrderEntity) {
        val order = CreateOrderEntity()
        order.id = item.id
        order.pay_fee = item.total_fee
        // The format has no explicit locale, and parse throws if create_time does not match the
        // pattern.
        val l = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time
        // The payment deadline is creation time plus 30 minutes, in seconds. For example,
        // 1,000,000,000,000 ms becomes (1,000,000,000,000 + 1,800,000) / 1000 = 1,000,001,800.
        order.time_limit = (l + 30 * 60 * 1000) / 1000
        // "2" is sent only for a group-buy order whose is_leader is 1; every other order sends
        // "3".
        var orderType = if (item.is_pink == 1 && item.is_leader == 1) "2" else "3"
        ARouter.getInstance().build("/group/GroupPayOrderActivity")
                .withSerializable("CreateOrderEntity", order)
                .withString("order_type", orderType)
                .withInt("shop_id", item.shop_id)
                .navigation()
    }

    private fun applyRefund(item: GroupBuyOrderEntity) {
        // Joins every order_goods_id with commas and then drops the trailing comma. For example,
        // ids 5 and 7 give "5,7," and then "5,7". An empty goods list gives an empty string.
        var ogIDs = StringBuilder()
        item.goods.forEach {
            ogIDs.append(it.order_goods_id).append(",")
        }
        if (ogIDs.isNotEmpty()) {
            ogIDs = StringBuilder(ogIDs.substring(0, ogIDs.toString().length - 1))
        }
        fragment.fragmentPresenter.applyRefund(item.id, ogIDs.toString(), "拼团中，订单取消")
    }

    private fun cancelOrder(orderId: String) {
        // The presenter's cancelOrder is not called here directly; it is passed to DeleteDialog as
        // its callback.
        DeleteDialog(mContext, "确认取消订单？", "订单取消后将不可恢复，是否取消订单？", fun() {
            fragment.fragmentPresenter.cancelOrder(orderId)
        }).show()
    }

    // 删除订单
    private fun delOrder(orderId: String) {
        // As with cancelOrder, the presenter's delOrder is passed as the dialog callback.
        DeleteDialog(mContext, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？", fun() {
            fragment.fragmentPresenter.delOrder(orderId)
        }).show()
    }

    //     去立即拼团评价
    private fun goComment(orderId: String, shopTitle: String, shopImageUrl: String) {
        GroupBuyOrderDetailActivity.starter(mContext, orderId)
    }

    //     查看优惠券码
    private fun viewCouponCode(itemBean: GroupBuyOrderEntity) {
        // The title joins shop and order titles with a bullet. The cast requires goods to be an
        // ArrayList of CouponCodeEntity at runtime, or it throws.
        ViewCouponCodeActivity.starter(mContext, "${itemBean.shop_title} • ${itemBean.order_title}", itemBean.verify_code,
                itemBean.end_time, itemBean.goods as ArrayList<CouponCodeEntity>)
    }

    /**
     * 邀请好友助力拼团
     */
    private fun invFriend(goodsTitle: String, goodsImage: String, goodsId: String, urlType: Int, payTime: Long) {
        val shareSDK = ShareUtils.getInstance()
        // The countdown is 24 hours (86,400,000 ms) minus the time elapsed since payTime, which
        // arrives in seconds. For example, paying 2 hours ago gives 86,400,000 − 7,200,000 =
        // 79,200,000 ms; after 24 hours the value goes negative.
        InviteFriendsDialog(mContext, 86400000 - (System.currentTimeMillis() - payTime * 1000), "1", {
            // The first action shares a WeChat applet card whose path carries the goods id into
            // the detail page.
            val bean = ShareWeChatAppletsEntity(goodsTitle, ShareUtil.assemblyWxAppletsPath("pages/home/detail/detail?goods_id=$goodsId"),
                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!", "YOUR_WX_APPLET_ORIGINAL_ID", goodsImage)
            ShareUtil.shareWeChatApplets(bean)
        }, {
            // The second action fetches a share URL for urlType and goodsId, then shares it to QQ
            // from the callback once the URL is available.
            shareSDK.getGoodsShareUrl(urlType, goodsId) {
                shareSDK.share(QQ.NAME, 0, goodsTitle, "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!", it, goodsImage)
            }
        }).show()
    }

    private fun invFriend(orderId: String) {
    }
}
