/*
 * Exposes home feed loading and recommendation dismissal to the UI, sending both calls to one
 * lazily created repository and wrapping each in the base class's emit helper.
 */
package com.norrorel.modulemain.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.home.entity.HomeEntity

class HomeViewModel : BaseViewModel() {

    private val mRepository: HomeRepository by lazy {
        HomeRepository()
    }

    /**
     * ignoreRecommend passes this to emit, so the UI observes dismissal state here.
     */
    val cancelRecommend: MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }


    fun homeIndex(page: Int, type: Int): LiveData<List<HomeEntity>> = emit {
        mRepository.homeIndex(page, type)
    }

    /**
     * 不喜欢
     */
    fun ignoreRecommend(ignoreId: String, ignoreType: String) = emit<Any>(stateLiveData = cancelRecommend) {
        mRepository.ignoreRecommend(ignoreId, ignoreType)
    }
}
