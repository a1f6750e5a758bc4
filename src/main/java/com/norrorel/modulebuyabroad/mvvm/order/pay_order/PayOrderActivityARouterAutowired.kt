/*
 * Fills PayOrderActivity's price, time and orderId from the String extras of its intent when
 * ARouter injects it; a missing extra leaves its field null.
 */
package com.norrorel.modulebuyabroad.mvvm.order.pay_order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayOrderActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type throws ClassCastException here.
        val substitute = `object` as PayOrderActivity

        substitute.price = substitute.intent.getStringExtra("price")
        substitute.time = substitute.intent.getStringExtra("time")
        substitute.orderId = substitute.intent.getStringExtra("orderId")
    }
}
