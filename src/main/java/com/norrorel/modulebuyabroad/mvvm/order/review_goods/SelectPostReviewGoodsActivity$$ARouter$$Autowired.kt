/*
 * Copies the "orderId" string extra of the launching intent into the target activity's orderId
 * field when ARouter injection runs, after looking up the SerializationService through ARouter
 * navigation.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name
class `SelectPostReviewGoodsActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as SelectPostReviewGoodsActivity
		// getStringExtra gives null when the extra is absent, so orderId can stay null.
		substitute.orderId = substitute.intent.getStringExtra("orderId")
	}
}
