/*
 * Exposes paged loads of hot-selling items to the UI as LiveData, handing each request to a lazily
 * created repository with a default page size of 20.
 */
package com.norrorel.modulebuyabroad.mvvm.special.sell_like_hot_cakes

import androidx.lifecycle.LiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesBean

class SellLikeHotCakesViewModel:BaseViewModel() {

    private val mSellLikeHotCakesRepository:SellLikeHotCakesRepository by lazy {
        SellLikeHotCakesRepository()
    }

    fun sellLikeHotCakes(page:Int,size:Int = 20): LiveData<SellLikeHotCakesBean> = emit {
        mSellLikeHotCakesRepository.sellLikeHotCakes(page,size)
    }
}
