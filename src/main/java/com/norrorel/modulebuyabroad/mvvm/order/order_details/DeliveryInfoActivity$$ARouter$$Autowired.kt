/*
 * Injects route arguments into a DeliveryInfoActivity: it fetches the router's
 * SerializationService, casts the target, and copies the "orderId" intent extra into its orderId
 * field.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *自动注入相关代码
 */
class `DeliveryInfoActivity$$ARouter$$Autowired`:ISyringe {
    private  var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DeliveryInfoActivity
        substitute.orderId = substitute.intent.getStringExtra("orderId")
    }
}
