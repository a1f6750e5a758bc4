/*
 * Wraps GroupGameRepository calls as LiveData through the base class's httpEmit. Each call passes
 * a state LiveData and whether the requested page is page 1.
 */
package com.norrorel.modulemain.group_activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulemain.bean.ActivePinkGoodsBean
import com.norrorel.modulemain.bean.SuccessPinkBean

class GroupGameViewModel : BaseViewModel() {
    private val mRepository: GroupGameRepository by lazy {
        GroupGameRepository()
    }
    fun activePinkGoods(
        page: Int,
        type: Int = 1,/*1 全部, 2 我参加的*/
        searchSort: Int
    ): LiveData<ActivePinkGoodsBean> = httpEmit(mStateLiveData, page == 1) {
        // Type 1 loads all active goods, and any other value loads the joined list.
        if (type == 1) {
            mRepository.activePinkGoods(page, searchSort)
        } else mRepository.myAttendPink(page, searchSort)
    }

    /**
     * This is kept apart from mStateLiveData, so successPink states do not mix with those of
     * activePinkGoods.
     */
    val successPinkState by lazy {
        MutableLiveData<StateActionEvent>()
    }

    fun successPink(goodsId: String, page: Int): LiveData<List<SuccessPinkBean>> =
        httpEmit(successPinkState, page == 1) { mRepository.successPink(goodsId, page) }
}
