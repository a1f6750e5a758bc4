/*
 * Centre popup asking the user to invite friends to a lottery, then sharing it to WeChat (type 1)
 * or QQ (type 2). Each tap calls lotteryShare, which requests share parameters for h5DataBean.id
 * on an IO thread and handles the reply on the main thread through RxHelper.io_main. On success it
 * builds a mini-program page path, shares through ShareUtil, and posts RefreshWebPage on EventBus.
 * On failure it only shows a toast, and no share happens.
 */
package com.en.libcommon.popup

import android.content.Context
import android.widget.TextView
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.R
import com.en.libcommon.bean.H5DataBean
import com.en.libcommon.bean.RefreshWebPage
import com.en.libcommon.provider.ShareApiService
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.shareutil.ShareQQEntity
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * 抽奖分享弹窗
 */
class ShareLotteryPopup @JvmOverloads constructor(
    context: Context,
    private val h5DataBean: H5DataBean,
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // people_limit is shown as the number of people still needed before the lottery can run.
        findViewById<TextView>(R.id.tvPerson).text = "还差${h5DataBean.people_limit}人即可抽奖，赶快邀请好友来参加抽奖吧！"
        findViewById<TextView>(R.id.tvWeChat).singleClick {
            lotteryShare(1)
        }
        findViewById<TextView>(R.id.tvQQ).singleClick {
            lotteryShare(2)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share_lottery
    }

    /**
     * The WeChat share sends the built page path together with the lottery title, text and image,
     * then closes the popup.
     */
    private fun shareWeChat(url: String) {
        val shareWeChatAppletsEntity = ShareWeChatAppletsEntity(
            h5DataBean.title,
            url,
            h5DataBean.context,
            "YOUR_MINI_PROGRAM_ID",
            h5DataBean.imageUrl
        )
        ShareUtil.shareWeChatApplets(shareWeChatAppletsEntity)
        dismiss()
    }

    /**
     * The QQ entity takes the title, text and image from h5DataBean and uses a fixed login page
     * address as its target.
     */
    private fun shareQQ(url: String?) {
        val entity = ShareQQEntity(
            h5DataBean.title,
            h5DataBean.context,
            h5DataBean.imageUrl,
            "http://m.app.example/#/login"
        )
        ShareUtil.shareQQ(entity)
        dismiss()
    }

    private fun lotteryShare(type: Int) {
        HttpManager.getInstance().createApi(ShareApiService::class.java)
            .lotteryShareParam(h5DataBean.id)
            .compose(RxHelper.io_main()).subscribe(object : RxHttpObserver<H5DataBean>() {
                // The loading callbacks are empty, so no progress indicator appears while the
                // request runs.
                override fun onLoadingStart() {
                }

                override fun onLoadingFinish() {
                }

                override fun onError(error: String?, code: String?) {
                    error?.let { showToast(context, it) }
                }

                override fun onCompleted(msg: String?, entity: H5DataBean?) {
                    // For example, with url "a/b?t=", term_id 7 and invite_code "ab", the result
                    // is "pages/webView/index?url=a/b?t=7&code=ab". If entity is null, the text
                    // "null" is put in both places.
                    val url = "pages/webView/index?url=${h5DataBean.url}${entity?.term_id}&code=${entity?.invite_code}"
                    // Any type other than 1 goes to QQ.
                    if (type == 1) {
                        shareWeChat(url)
                    } else {
                        shareQQ(entity?.term_id)
                    }
                    // The refresh event is posted only on success, after the share call has
                    // returned.
                    EventBus.getDefault().post(RefreshWebPage())
                }
            })
    }
}
