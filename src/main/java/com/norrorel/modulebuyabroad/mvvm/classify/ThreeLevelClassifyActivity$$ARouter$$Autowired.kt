/*
 * Copies the launching intent's "title" and "categoryId" string extras into the matching fields of
 * ThreeLevelClassifyActivity when ARouter injects it.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThreeLevelClassifyActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed, and a missing extra
        // leaves its field null.
        val substitute = `object` as ThreeLevelClassifyActivity
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.categoryId = substitute.intent.getStringExtra("categoryId")
    }
}
