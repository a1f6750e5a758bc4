/*
 * Copies the goodsId and commentType route extras into a GoodsCommentListActivity when ARouter
 * injects it.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's fields from its launching intent extras.
 */
class `GoodsCommentListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other class.
    val substitute = target as GoodsCommentListActivity
    substitute.goodsId = substitute.intent.getStringExtra("goodsId")
    // A missing commentType extra keeps the field's current value, 0 by default.
    substitute.commentType = substitute.intent.getIntExtra("commentType", substitute.commentType)
  }
}
