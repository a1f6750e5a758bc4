/*
 * Copies the routed extras from ApplyRefundActivity's intent into its @Autowired fields when
 * ARouter inject is called on it.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulebuyabroad.bean.GoodX

class `ApplyRefundActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    // Init service
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val target = `object` as ApplyRefundActivity
    // refundType keeps its current value if the extra is absent, while goods and refundId are read
    // without a default.
    target.refundType = target.intent.getIntExtra("refundType", target.refundType)
    target.goods = target.intent.getParcelableExtra<GoodX>("goods")
    target.refundId = target.intent.getStringExtra("refundId")
  }
}
