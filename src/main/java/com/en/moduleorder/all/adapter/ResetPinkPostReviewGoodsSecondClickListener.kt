/*
 * On click, navigates through ARouter to the SelectPostReviewGoodsActivity route, putting the
 * abroad order's id, converted to a string, under the orderId extra; no confirmation step comes
 * first.
 */
package com.en.moduleorder.all.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.en.moduleorder.abroad.entity.AbroadOrderEntity

/** 重置粉 晒单 */
class ResetPinkPostReviewGoodsSecondClickListener(
    private val abroadOrderEntity: AbroadOrderEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/buyAbroad/SelectPostReviewGoodsActivity")
            .withString("orderId", abroadOrderEntity.id.toString())
            .navigation()
    }
}
