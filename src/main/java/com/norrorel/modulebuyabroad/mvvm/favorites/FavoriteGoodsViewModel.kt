/*
 * Exposes the favorites list as LiveData through the base class emit helper. It deletes the
 * checked favorites by joining their collect_id values into a comma-separated string. The outcome,
 * including an error when nothing is checked, is posted to deleteFavoriteState.
 */
package com.norrorel.modulebuyabroad.mvvm.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.FavoriteGoodsBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteGoodsViewModel : BaseViewModel() {

    private val mRepository by lazy { FavoriteGoodsRepository() }
    val deleteFavoriteState by lazy { MutableLiveData<StateActionEvent>() }

    fun favoriteList(page: Int): LiveData<List<FavoriteGoodsBean>> {
        return emit(block = { mRepository.favoriteList(page) })
    }

    /**
     * 删除收藏
     */
    fun deleteFavorite(datas: List<FavoriteGoodsBean>) {
        viewModelScope.launch {
            // Builds the id string on the IO dispatcher. Each checked item adds its id and a
            // trailing comma, so checked ids 3 and 7 give "3,7,".
            val cartIds = withContext(Dispatchers.IO) {
                val cartIds = StringBuffer()
                datas.forEach {
                    if (it.isCheck) {
                        cartIds.append(it.collect_id).append(",")
                    }
                }
                cartIds
            }
            // An empty buffer means no item was checked, so no request is sent and an error state
            // is posted instead.
            if (cartIds.isEmpty()) {
                deleteFavoriteState.value = ErrorState("请选择要删除的商品")
                return@launch
            }
            launch(deleteFavoriteState, true, null) {
                // Drops the trailing comma, so "3,7," is sent as "3,7". The empty check above
                // keeps length - 1 from going negative.
                mRepository.deleteFavorite(cartIds.substring(0, cartIds.length - 1))
            }
        }
    }
}
