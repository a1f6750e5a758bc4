/*
 * Copies the "goods" parcelable extra from ReviewCommentActivity's intent into its goods field
 * when ARouter's inject is called on that activity.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulebuyabroad.bean.GoodX

// ARouter looks this class up by name
class `ReviewCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is passed anything other than a ReviewCommentActivity.
        val substitute = target as ReviewCommentActivity
        // Stays null when the intent carries no "goods" extra.
        substitute.goods =
            substitute.intent.getParcelableExtra<GoodX>("goods")
    }
}
