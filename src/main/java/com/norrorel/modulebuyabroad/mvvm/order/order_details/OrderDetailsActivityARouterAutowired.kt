/*
 * Copies the launching intent's "orderId" string extra into OrderDetailsActivity.orderId when
 * ARouter injects the activity.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as OrderDetailsActivity
    // If the extra is absent, orderId is set to null.
    target.orderId = target.getIntent().getStringExtra("orderId")
  }
}
