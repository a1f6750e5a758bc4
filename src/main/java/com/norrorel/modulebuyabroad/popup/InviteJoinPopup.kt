/*
 * Centre dialog that counts down what is left of a 24-hour window starting at time, and offers to
 * share the goods to WeChat or QQ. Each share button first goes through Util.isLogin with the
 * group activity route, and shares only inside its callback.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import cn.sharesdk.tencent.qq.QQ
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.util.Util
import com.xx.baseuilibrary.util.setSpannableString

/**
 * @Description 邀请好友弹窗
 */
class InviteJoinPopup(context: Context, private val time: Long, private val goodsId: String, private val goodsName: String, private val goodsImg: String) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite_join
    }

    override fun onCreate() {
        super.onCreate()
        // time is in epoch milliseconds; e.g. for a start two hours ago, 86,400,000 − 7,200,000
        // leaves 79,200,000 ms.
        val remainingTime = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - time)
        val tvCdTime = findViewById<CountdownView>(R.id.tvCdTime)
        tvCdTime.start(remainingTime)
        val tvSubTitle = findViewById<TextView>(R.id.tvSubTitle)
        setSpannableString(tvSubTitle, "1", context.resources.getColor(R.color.color_f5c400))
        val shareUtils = ShareUtils.getInstance()
        val tvWeChat = findViewById<TextView>(R.id.tvWeChat)
        tvWeChat.singleClick {
            Util.isLogin("/buyAbroad/GroupActivity") {
                // WeChat gets an applet card whose page path is built from goodsId, carrying the
                // goods name, a fixed message and the image.
                val entity = ShareWeChatAppletsEntity(goodsName, ShareUtil.wxGoodsDetailsPath(goodsId, null),
                        "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!", goodsImg)
                ShareUtil.shareWeChatApplets(entity)
            }
        }
        val tvQQ = findViewById<TextView>(R.id.tvQQ)
        tvQQ.singleClick {
            Util.isLogin("/buyAbroad/GroupActivity") {
                // QQ needs a web link first: getGoodsShareUrl hands the URL to the lambda, which
                // then shares it with the goods name, the message and the image.
                shareUtils.getGoodsShareUrl(60, goodsId) { shareUtils.share(QQ.NAME, title = goodsName, text = "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!", url = it, imageUrl = goodsImg) }
            }
        }
    }
}
