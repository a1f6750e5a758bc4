/*
 * Gives the UI panic-buying tabs and per-scene seckill goods as LiveData, sending each request
 * through the lazily built repository by way of BaseViewModel.emit.
 */
package com.norrorel.modulebuyabroad.mvvm.special.panic_buying

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.PanicBuyingBean
import com.norrorel.modulebuyabroad.bean.SeckillGoodsBean

class PanicBuyingViewModel : BaseViewModel() {

    private val panicBuyingRepository: PanicBuyingRepository by lazy { PanicBuyingRepository() }

    /**
     * Only the tab request reports its state through this holder. The goods request gives emit no
     * state holder.
     */
    val panicTabDataState: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }

    fun panicBuyingTabData(): LiveData<List<PanicBuyingBean>> = emit(panicTabDataState) {
        panicBuyingRepository.panicBuyingTab()
    }

    /**
     * The sceneId is non-null here, though the repository accepts null.
     */
    fun panicBuyingGoods(sceneId: String , page: Int): LiveData<List<SeckillGoodsBean>> = emit() {
        panicBuyingRepository.panicBuyingGoods( sceneId , page )
    }

}
