/*
 * Fills CreateEditAddressActivity's addressBean from the Parcelable intent extra "addressBean",
 * casting the target, so it only serves that activity, and it looks up the serialization service
 * on every inject.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean

// ARouter looks this class up by name when injecting into CreateEditAddressActivity
class `CreateEditAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CreateEditAddressActivity
        // A missing extra leaves addressBean null, which puts the screen in create mode.
        substitute.addressBean = substitute.intent.getParcelableExtra<AbroadAddressListBean>("addressBean")
    }
}
