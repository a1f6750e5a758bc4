/*
 * Copies the string extras "categoryId", "categoryTwoId" and "title" from the intent into the
 * matching GoodsClassifyActivity fields when ARouter's inject is called on it.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsClassifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as GoodsClassifyActivity
        substitute.categoryId = substitute.getIntent().getStringExtra("categoryId")
        substitute.categoryTwoId = substitute.getIntent().getStringExtra("categoryTwoId")
        substitute.title = substitute.getIntent().getStringExtra("title")
    }
}
