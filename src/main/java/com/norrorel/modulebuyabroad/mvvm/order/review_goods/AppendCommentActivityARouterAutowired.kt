/*
 * When ARouter.inject is called on an AppendCommentActivity, this sets its goods field from the
 * "goods" Parcelable extra of the activity's intent.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppendCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AppendCommentActivity
        substitute.goods = substitute.intent.getParcelableExtra("goods")
    }
}
