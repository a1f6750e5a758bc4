/*
 * Copies the `luckType` int extra from the launching intent into `WinningRecordActivity`. When the
 * extra is missing, the field keeps its current value, because that value is passed as the
 * default.
 */
package com.norrorel.modulegroup.lottery

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WinningRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than `WinningRecordActivity` makes this cast throw
        // `ClassCastException`.
        val substitute = target as WinningRecordActivity
        substitute.luckType = substitute.getIntent().getIntExtra("luckType", substitute.luckType)
    }
}
