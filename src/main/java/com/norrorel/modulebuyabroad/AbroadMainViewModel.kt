/*
 * Exposes the cart list as LiveData, built by emit from a repository created lazily on first use.
 */
package com.norrorel.modulebuyabroad

import androidx.lifecycle.LiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.norrorel.modulebuyabroad.bean.AbroadCartBean

/** The global-buy shell's view model: the cart that its bottom bar counts. */
class AbroadMainViewModel : BaseViewModel() {
    private val mRepository by lazy { AbroadMainRepository() }

    fun goodsCart(): LiveData<List<AbroadCartBean>> = emit(stateCarried = false) { mRepository.cartData() }
}
