/*
 * Fills the orderId of ExtraMealPreOrderDetailsActivity from the "orderId" string extra of its
 * intent when ARouter's inject is called on that activity.
 */
package com.norrorel.modulegroup.pre_order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExtraMealPreOrderDetailsActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // 初始化一个解析对象
        serializationService = ARouter.getInstance().navigation<SerializationService>(
            SerializationService::class.java
        )
        // The cast throws if inject is given any other type of object.
        val substitute = target as ExtraMealPreOrderDetailsActivity
        substitute.orderId = substitute.intent.getStringExtra("orderId")
    }
}
