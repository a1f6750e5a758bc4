/*
 * Routes a tapped message to its destination screen. handleClick reads string fields from the
 * caller's map and switches on the integer value of msgId. Each case does one of three things: it
 * starts an Activity with an explicit Intent, it navigates by an ARouter path with jumpId as the
 * order, goods or shop key, or it opens a web page. SystemMessageActivity builds the map, always
 * filling msgId, jumpId and url and adding content and type only when they are present. Several
 * msgId values share a route, and any value with no matching case does nothing.
 */
package com.norrorel.modulemain.msg

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.amount_transaction.ExpendituresDetailsActivity
import com.norrorel.modulemain.amount_transaction.TransactionDetailsActivity
import com.norrorel.modulemain.community.activity.CommunityDetailsActivity
import com.norrorel.modulemain.mine.activity.huxibao.BillListActivity
import com.norrorel.modulemain.mine.activity.huxibao.HxbFindDetailsActivity
import com.norrorel.modulemain.mine.activity.huxibao.HxbOrderDetailsActivity
import com.norrorel.modulemain.mine.activity.level.LevelActivity
import com.norrorel.modulemain.mine.activity.wallet.DetailActivity
import com.norrorel.modulemain.mine.activity.wallet.OutRecordActivity
import java.util.HashMap

/**
 * Holds no state, and handleClick lives in the companion object, so callers write
 * MsgHelperSkip.handleClick without creating an instance.
 */
class MsgHelperSkip {
    companion object {

        /**
         * Preconditions: the map must hold msgId, jumpId and url, because each is read with !! and
         * a missing key throws NullPointerException before any navigation. msgId must also parse
         * as an Int, or toInt throws NumberFormatException. content and type may be absent, and
         * only the cases that use them dereference them.
         */
        fun handleClick(context: Context, map: HashMap<String, String>) {
            val jumpId: String = map["jumpId"]!!
            val url: String = map["url"]!!
            val content: String? = map["content"]
            val type: String? = map["type"]
            // Example: msgId "131" parses to 131 and takes the same marketOrderDetailActivity
            // route as 102 and 105, passing jumpId through unchanged as orderId.
            when (map["msgId"]!!.toInt()) {
                101 -> {
                    context.startActivity(Intent(context, LevelActivity::class.java))
                }
                102, 105 -> ARouter.getInstance().build("/order/marketOrderDetailActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                103, 106 -> ARouter.getInstance().build("/order/MallOrderDetailActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                104 -> ARouter.getInstance().build("/buyAbroad/OrderDetailsActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                // This case and cases 121, 218 and 141 call jumpId.toInt(), so jumpId must be
                // numeric for those codes. The ARouter cases pass jumpId as a plain string.
                108 -> {
                    context.startActivity(
                        Intent(
                            context,
                            TransactionDetailsActivity::class.java
                        ).putExtra("type", -1)
                            .putExtra("incomeId", jumpId.toInt())
                    )

                }
                // These codes need type in the map: a missing type throws at type!!, and a
                // non-numeric one throws at toInt. The id itself is passed as a string, unlike
                // case 108.
                117, 118, 119, 120, 125, 126, 127, 128 -> {
                    context.startActivity(
                        Intent(
                            context,
                            ExpendituresDetailsActivity::class.java
                        ).putExtra("type", type!!.toInt())
                            .putExtra("id", jumpId)
                    )
                }
                121 -> {
                    context.startActivity(
                        Intent(
                            context,
                            OutRecordActivity::class.java
                        ).putExtra("id", jumpId.toInt())
                            .putExtra("type", 1)
                    )
                }
                // No jumpId is forwarded here; starter receives only the fixed value 2.
                124 -> {
                    DetailActivity.starter(context, 2)
                }
                115, 135, 136 -> ARouter.getInstance()
                    .build("/buyAbroad/OrderDetailsActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                131, 132, 113 -> ARouter.getInstance()
                    .build("/order/marketOrderDetailActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                133, 114 -> ARouter.getInstance()
                    .build("/order/MallOrderDetailActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                134, 107, 122, 123, 116 -> ARouter.getInstance()
                    .build("/order/GroupBuyOrderDetailActivity")
                    .withString("orderId", jumpId)
                    .navigation()
                // The extra key differs per destination (goods_id, shop_id, goodsId, orderId), so
                // a new code that reuses a route must copy that route's key as well as its path.
                201 -> ARouter.getInstance().build("/mall/MallGoodsDetailsActivity")
                    .withString("goods_id", jumpId)
                    .navigation()//商城商品详情页
                202, 203 -> ARouter.getInstance()
                    .build("/group/GroupCouponDetailsActivity")
                    .withString("goods_id", jumpId)
                    .navigation()//团购
                204, 205 -> ARouter.getInstance().build("/mall/MallShopDetailsActivity")
                    .withString("shop_id", jumpId)
                    .navigation()//商城店铺
                206 -> ARouter.getInstance().build("/group/GroupShopDetailsActivity")
                    .withString("shop_id", jumpId)
                    .navigation()//团购店铺
                207 -> RefreshWebViewActivity.start(context, url)//打开网页
                // 208 is matched explicitly but performs no action, so tapping it behaves like an
                // unmatched code.
                208 -> {
                }
                // 209 and 210 send the id under goodsId, while 211 reaches the same path with
                // goods_id; the two cases differ only in that key.
                209, 210 -> ARouter.getInstance()
                    .build("/buyAbroad/AbroadGoodsDetailActivity")
                    .withString("goodsId", jumpId)
                    .navigation()//跨国购商品
                211 -> ARouter.getInstance()
                    .build("/buyAbroad/AbroadGoodsDetailActivity")
                    .withString("goods_id", jumpId)
                    .navigation()//跨国购商品
                // 213, 214 and 215 forward no jumpId and open fixed screens.
                213 -> ARouter.getInstance().build("/group/GroupDisCountZoneActivity").navigation()//折扣专区
                214 -> {
                    context.startActivity(
                        Intent(
                            context,
                            CommunityDetailsActivity::class.java
                        )
                    )//社区活动
                }
                215 -> ARouter.getInstance().build("/main/GroupGameActivity").navigation()
                218 -> {
                    context.startActivity(
                        Intent(
                            context,
                            HxbFindDetailsActivity::class.java
                        ).putExtra("id", jumpId.toInt())
                    )
                }
                110 -> {
                    context.startActivity(
                        Intent(
                            context,
                            BillListActivity::class.java
                        )
                    )
                }
                // Opens the same BillListActivity as case 110, adding isArea = 1, which 110 leaves
                // unset.
                137 -> {
                    context.startActivity(
                        Intent(
                            context,
                            BillListActivity::class.java
                        ).putExtra("isArea", 1)
                    )
                }
                141 -> {
                    context.startActivity(
                        Intent(
                            context,
                            HxbOrderDetailsActivity::class.java
                        ).putExtra("orderId", jumpId.toInt())
                    )
                }
                // With an empty url, the web view opens with a fixed title and the content string,
                // so content must be non-null or content!! throws. A non-empty url opens directly,
                // as in case 207. In SystemMessageActivity, content comes only from
                // extras.denied_reason.
                0, 112, 130 ->if (url.isEmpty()){
                    RefreshWebViewActivity.start(context, "通知详情", content!!)
                }else{
                    RefreshWebViewActivity.start(context, url)//打开网页
                }
                else -> {
                }
            }
        }
    }
}
