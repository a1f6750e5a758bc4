/*
 * Copies the goodsId and sceneId string extras from the launching intent onto an
 * AbroadGoodsDetailActivity whenever ARouter calls inject with that activity.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AbroadGoodsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not an AbroadGoodsDetailActivity, null included, makes this cast throw.
        val substitute = target as AbroadGoodsDetailActivity
        substitute.goodsId = substitute.intent.getStringExtra("goodsId")
        substitute.sceneId = substitute.intent.getStringExtra("sceneId")
    }
}
