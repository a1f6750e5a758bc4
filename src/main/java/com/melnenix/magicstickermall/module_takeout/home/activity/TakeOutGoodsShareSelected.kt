/*
 * Turns a share-panel position into a share: 0 goes to WeChat Moments, 1 to WeChat friends, and 2
 * and 3 both go to QQ. Each case fetches the goods share URL for the activity's mGoods_id and
 * hands it to the matching callback, which posts the share.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.en.libcommon.provider.ShareUtils

class TakeOutGoodsShareSelected constructor(activity:TakeOutGoodsDetailsActivity):(Int) -> Unit {
    val activity:TakeOutGoodsDetailsActivity = activity

    override fun invoke(position: Int) {
        val shareUtils = ShareUtils.getInstance()
        when (position) {
            0 -> {
                shareUtils.getGoodsShareUrl(2, activity.mGoods_id, TakeOutGoodsShareToMoments(this,shareUtils))
            }
            1 -> {
                shareUtils.getGoodsShareUrl(2, activity.mGoods_id, TakeOutGoodsShareToWechat(this,shareUtils))
            }
            2, 3 -> shareUtils.getGoodsShareUrl(2, activity.mGoods_id, TakeOutGoodsShareToQq(this,shareUtils))
        }
        // Registered after the URL request starts, and for every position, including ones that
        // start no share.
        shareUtils.setOnShareStatusListener(TakeOutGoodsShareStatusListener(this))
    }
}
