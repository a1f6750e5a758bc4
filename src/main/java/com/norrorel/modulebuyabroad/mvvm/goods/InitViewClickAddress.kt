/*
 * Click action for the address row. It passes this screen's route to Util.isLogin, together with a
 * step that opens the address list with select set to true and request code SELECT_ADDRESS, so the
 * chosen address comes back as a result to this activity.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.alibaba.android.arouter.launcher.ARouter
import com.norrorel.modulebuyabroad.util.AbroadConstant
import com.norrorel.modulebuyabroad.util.Util

class InitViewClickAddress(private val activity: AbroadGoodsDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity") {
            ARouter.getInstance().build("/buyAbroad/AddressListActivity")
                .withBoolean("select", true).navigation(activity, AbroadConstant.SELECT_ADDRESS)
        }
    }
}
