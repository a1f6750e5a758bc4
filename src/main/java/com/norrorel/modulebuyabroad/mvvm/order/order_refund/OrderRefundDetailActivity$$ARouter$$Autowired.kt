/*
 * Runs when ARouter injects into OrderRefundDetailActivity. It looks up the SerializationService,
 * then copies the "refundId" string extra into the activity's refundId field, overwriting it with
 * null when the extra is absent.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_refund

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by name from ARouter.inject to fill the activity's route parameters.
public class `OrderRefundDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is given any other target type.
    val substitute = target as OrderRefundDetailActivity
    substitute.refundId = substitute.getIntent().getStringExtra("refundId")
  }
}
