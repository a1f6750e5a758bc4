/*
 * A single shared observer for AddCartBean changes. It takes no action on the values it receives.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import androidx.lifecycle.Observer
import com.norrorel.modulebuyabroad.bean.AddCartBean

object GoodsDetailSpecificationObserver :
    Observer<AddCartBean> {
    override fun onChanged(bean: AddCartBean) {
    }
}
