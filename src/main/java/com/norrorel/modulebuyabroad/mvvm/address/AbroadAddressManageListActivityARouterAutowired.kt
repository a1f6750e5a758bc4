/*
 * Reads the "select" boolean from AbroadAddressManageListActivity's launch intent into its select
 * field, keeping the field's current value when the extra is missing.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AbroadAddressManageListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val targetContext = target as AbroadAddressManageListActivity
        targetContext.select = targetContext.intent.getBooleanExtra(
            "select", targetContext.select
        )
    }
}
