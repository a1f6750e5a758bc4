/*
 * Serves one page of today-sale items as LiveData, built by BaseViewModel's emit around a lazily
 * created repository call.
 */
package com.norrorel.modulebuyabroad.mvvm.special.today_sale

import androidx.lifecycle.LiveData

import com.en.libcommon.mvvm.BaseViewModel
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesBean

class TodaySaleViewModel : BaseViewModel() {
    private val mTodaySaleViewModel by lazy { TodaySaleRepository() }

    /**
     * Page size defaults to 20 items.
     */
    fun todaySale(page: Int, size: Int = 20): LiveData<SellLikeHotCakesBean> {
        return emit {
            mTodaySaleViewModel.todaySale(page, size)
        }
    }
}
