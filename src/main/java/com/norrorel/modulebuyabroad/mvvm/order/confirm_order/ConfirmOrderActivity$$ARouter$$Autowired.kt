/*
 * Fills a ConfirmOrderActivity's routing fields from the intent that launched it. inject casts the
 * target, looks up a SerializationService, and then copies the cartIds, sceneId, addressId and
 * goodsId string extras.
 */
package com.norrorel.modulebuyabroad.mvvm.order.confirm_order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfirmOrderActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(`object`: Any?) {
        var substitute:ConfirmOrderActivity = `object` as ConfirmOrderActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // If an extra is not in the intent, its field is set to null.
        substitute.cartIds  = substitute.intent.getStringExtra("cartIds");
        substitute.sceneId  = substitute.intent.getStringExtra("sceneId");
        substitute.addressId  = substitute.intent.getStringExtra("addressId");
        substitute.goodsId  = substitute.intent.getStringExtra("goodsId");

    }

}
