/*
 * Copies the "goods" and "refundId" intent extras into a ToBeReceivedRefundActivity's fields when
 * ARouter injects that activity.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulebuyabroad.bean.GoodX

// ARouter looks this class up by name when injecting ToBeReceivedRefundActivity
class `ToBeReceivedRefundActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if ARouter passes any other object, so this class only works for that
        // one activity.
        val substitute = target as ToBeReceivedRefundActivity
        // The keys must match the ones senders use, as pushApplyRefund does; a missing extra
        // leaves the field null.
        substitute.goods = substitute.intent.getParcelableExtra<GoodX>("goods")
        substitute.refundId = substitute.intent.getStringExtra("refundId")
    }
}
