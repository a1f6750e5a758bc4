/*
 * Copies the string extras shopId, goodsId, orderId, appointmentId and shopName from the
 * activity's launching intent onto its same-named fields. PreOrderActivity runs this through
 * ARouter.inject in initData, and an absent extra leaves its field null.
 */
package com.norrorel.modulegroup.pre_order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PreOrderActivity$$ARouter$$Autowired` : ISyringe {
   private var serializationService: SerializationService? = null

   override fun inject(o: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      // Any other object type makes this cast throw ClassCastException.
      val activity: PreOrderActivity = o as PreOrderActivity
      activity.shopId = activity.intent.getStringExtra("shopId")

      activity.goodsId = activity.intent.getStringExtra("goodsId")

      activity.orderId = activity.intent.getStringExtra("orderId")

      activity.appointmentId = activity.intent.getStringExtra("appointmentId")

      activity.shopName = activity.intent.getStringExtra("shopName")
   }
}
