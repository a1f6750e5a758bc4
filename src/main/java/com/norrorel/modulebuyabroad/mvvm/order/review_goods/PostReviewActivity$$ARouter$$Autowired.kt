/*
 * Reads the "goodsId", "orderId" and "goods" extras from a PostReviewActivity's intent and assigns
 * them to that activity's public fields. It also fetches the router's SerializationService before
 * doing so.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed intent extras into the fields of PostReviewActivity.
 */
class `PostReviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(rawTarget: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is given anything other than a
    // PostReviewActivity.
    val substitute = rawTarget as PostReviewActivity
    substitute.goodsId = substitute.intent.getStringExtra("goodsId")
    substitute.orderId = substitute.intent.getStringExtra("orderId")
    substitute.goods = substitute.intent.getParcelableExtra("goods")
  }
}
