/*
 * Turns the JSON extra of a JPush notification into an Intent for the screen to open, or null when
 * none applies. The extra is parsed once. A first switch on module_type and then msg_id picks an
 * order, wallet or team screen. A second chain on msg_id alone runs afterwards and replaces that
 * choice whenever it matches; 0 is the only msg_id both parts test. Some cases open a web page or
 * post an event as a side effect, and any Intent produced gets launch flags before it is returned.
 */
package com.elvorio.xiaogeshangcheng.jpush

import android.content.Context
import android.content.Intent

import com.en.libcommon.CommonConstant
import com.en.libcommon.mvvm.entity.ClearBottomNumberEvent
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.CommonUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.mall.activity.comment.detail.MallOrderDetailActivity
import com.en.moduleorder.market.activity.MarketOrderDetailActivity
import com.en.moduleorder.takeout.activity.TakeoutOrderDetailsActivity
import com.norrorel.modulebuyabroad.mvvm.order.order_details.OrderDetailsActivity
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.amount_transaction.ExpendituresDetailsActivity
import com.norrorel.modulemain.amount_transaction.TransactionDetailsActivity
import com.norrorel.modulemain.mine.activity.huxibao.BillListActivity
import com.norrorel.modulemain.mine.activity.huxibao.HxbOrderDetailsActivity
import com.norrorel.modulemain.mine.activity.level.LevelActivity
import com.norrorel.modulemain.mine.activity.team.MyTeamActivity
import com.norrorel.modulemain.mine.activity.wallet.DetailActivity
import com.norrorel.modulemain.mine.activity.wallet.OutRecordActivity
import com.norrorel.modulemain.msg.ActivityMessageActivity
import com.norrorel.modulemain.msg.SystemMessageActivity

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object JPushExtraUtil {

    /**
     * The JSONObject constructor below throws JSONException when extra is not a JSON object, and
     * nothing here catches it; missing keys never throw, because the opt readers fall back to
     * defaults.
     */
    @Throws(JSONException::class)
    fun getStartIntent(context: Context, extra: String):Intent?{
        val jsonObject = JSONObject(extra)
        // optInt gives 0 for a missing or non-numeric key, so a payload without msg_id reaches the
        // system message case further down.
        val moduleType = jsonObject.optInt("module_type")
        val msgId = jsonObject.optInt("msg_id")

        // Both id and jumpId hold the same "id" value as a string, and optString never returns
        // null, so the later toIntOrNull calls always get a string.
        val id = jsonObject.optString("id")
        val jumpId = jsonObject.optString("id")
        jsonObject.optString("url")
        jsonObject.optString("denied_reason")
        val type = jsonObject.optString("type")

        var intent : Intent ?=null
        // Module types other than 0 to 3 fall into the empty else, which leaves intent null for
        // the msg_id chain below.
        when(moduleType){
            0 -> {
                intent = when (msgId) {
                    // Ids 11 and 13 open DetailActivity with detailType 1, while 12 opens it with
                    // detailType 2.
                    11 -> {
                        Intent(context, DetailActivity::class.java).apply {
                            putExtra("detailType", 1)
                        }
                    }
                    12 -> {
                        Intent(context, DetailActivity::class.java).apply {
                            putExtra("detailType", 2)
                        }
                    }
                    13 -> {
                        Intent(context, DetailActivity::class.java).apply {
                            putExtra("detailType", 1)
                        }
                    }
                    59 -> { //我的团队
                        Intent(context, MyTeamActivity::class.java).apply {
                            putExtra("defShowIndex", 3)
                        }
                    }
                    26 -> { //升级等级
                        Intent(context, LevelActivity::class.java)
                    }
                    // Opens the coupon web page at once with the stored token in the URL, then
                    // yields null so the caller gets no Intent.
                    71 -> {
                        //优惠券提醒
                        RefreshWebViewActivity.start(context, CommonConstant.webHostUrl() + "/#/coupon?token=${SpConstant.token}")
                        null
                    }
                    72 -> {
                        // The event is posted before the main screen Intent is built, so
                        // subscribers receive it even if the caller never starts that Intent.
                        EventBus.getDefault().post(ClearBottomNumberEvent())
                        Intent(context, MainActivity::class.java)
                    }
                    else -> {
                        null
                    }
                }
            }
            1 -> {// 外卖
                intent = when (msgId) {
                    // For example {"module_type":1,"msg_id":3,"id":"88"} gives
                    // TakeoutOrderDetailsActivity with orderId "88", while msg_id 2 in this module
                    // gives null.
                    1,3,4,5,9,10,28,29,30 -> {
                        Intent(context, TakeoutOrderDetailsActivity::class.java).apply {
                            putExtra("orderId", id)
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            2 -> {
                intent = when (msgId) {
                    9,10,14,15,16,17,32,33 -> {
                        Intent(context, MallOrderDetailActivity::class.java).apply {
                            putExtra("orderId", id)
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            3 -> {// 拼团
                intent = when (msgId) {
                    32,33,34 -> {
                        Intent(context, GroupBuyOrderDetailActivity::class.java).apply {
                            putExtra("orderId", id)
                        }
                    }
                    // The web page start is handed to CommonUtil.isLogin as a callback, and this
                    // case yields null in every outcome.
                    70 -> {
                        //幸运拼
                        CommonUtil.isLogin("/web/webViewActivity") {
                            RefreshWebViewActivity.start(context, CommonConstant.webHostUrl() + "#/lucky/draw?team_id=${id}&token=${SpConstant.token}")
                        }
                        null
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
            }
        }

        // This chain runs whatever module_type was, and a match overwrites intent; for example
        // msg_id 0, which the module 0 switch maps to null, ends at the system message list. Most
        // order screens get jumpId as a string, but the HxbOrderDetailsActivity case converts it
        // to an Int.
        if (msgId == 0 || msgId == 112 || msgId == 130){//系统消息
            intent = Intent(context, SystemMessageActivity::class.java)
        }else if (msgId == 101){
            intent = Intent(context, LevelActivity::class.java)
        }else if (msgId == 102 || msgId == 105 ||
            msgId == 113 || msgId == 131  || msgId == 132
        ){
            intent = Intent(context, MarketOrderDetailActivity::class.java).apply {
                putExtra("orderId", jumpId)
            }
        }else if (msgId == 103 || msgId == 106 ||
            msgId == 133 || msgId == 114 ){
            intent = Intent(context, MallOrderDetailActivity::class.java).apply {
                putExtra("orderId", jumpId)
            }
        }else if (msgId == 135 || msgId == 136 ||msgId == 104 ||
            msgId == 115 ){
            intent = Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra("orderId", jumpId)
            }
        }else if(msgId == 107 || msgId == 134 ||msgId == 116
            ||msgId == 122|| msgId == 123){
            intent = Intent(context, GroupBuyOrderDetailActivity::class.java).apply {
                putExtra("orderId", jumpId)
            }
        }else if (msgId == 108){
            intent = Intent(context, TransactionDetailsActivity::class.java).apply {
                // When id is absent or not an integer no screen matches and the result is null.
                // The same holds below.
                putExtra("incomeId", jumpId.toIntOrNull() ?: return null)
            }
        }else if (msgId == 110){
            intent = Intent(context, BillListActivity::class.java)
        }else if (msgId == 117 || msgId == 118 ||msgId == 119 ||
            msgId == 120 || msgId == 125 ||msgId ==
            127 || msgId == 128 || msgId == 126){

            // The "type" extra is an Int parsed from the payload's type field, and "id" is the
            // unparsed string; {"msg_id":117,"type":"2","id":"9"} yields type 2 and id "9".
            intent = Intent(context, ExpendituresDetailsActivity::class.java).apply {
                putExtra("type", type.toIntOrNull() ?: return null)
                putExtra("id", jumpId)
            }

        }else if (msgId == 121){
           // Unlike the expenditures case, type is fixed at 1 here and id is passed as an Int.
           intent = Intent(context, OutRecordActivity::class.java).apply {
               putExtra("type", 1)
               putExtra("id", jumpId.toIntOrNull() ?: return null)
           }
        }else if (msgId == 124){
            intent = Intent(context, DetailActivity::class.java).apply {
                putExtra("detailType", 2)
            }
        }else if (msgId == 137){
            intent = Intent(context, BillListActivity::class.java).apply {
                putExtra("isArea", 1)
            }
        }else if (msgId == 141){
            intent = Intent(context, HxbOrderDetailsActivity::class.java).apply {
                putExtra("orderId", jumpId.toIntOrNull() ?: return null)
            }
        }else if (msgId in (201..218)){
            intent = Intent(context, ActivityMessageActivity::class.java)
        }

        // FLAG_ACTIVITY_NEW_TASK is required to start an Activity from a non-Activity Context, and
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and finishes
        // the activities above it.
        intent?.let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        return intent
    }
}
