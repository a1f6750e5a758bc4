/*
 * Turns each GoodsClassifyRepository request into LiveData through BaseViewModel's emit. The
 * LiveData carries the payload type rather than the BaseBean. The repository is created lazily on
 * the first request.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.httputil.entity.BaseRefreshData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.AbroadHomeCateGorySecondBean
import com.norrorel.modulebuyabroad.bean.ClassifyGoodsBean

class GoodsClassifyViewModel : BaseViewModel() {

    private val mRepository by lazy { GoodsClassifyRepository() }

    /**
     * Only firstCategorySecond hands this event to emit, so state actions reach observers for that
     * request alone; classifyGoods emits without one.
     */
    val firstCategoryTabStateActionEvent by lazy { MutableLiveData<StateActionEvent>() }

    fun classifyGoods(
        categoryId: String?,
        searchSort: Int, page: Int, size: Int = 10
    ): LiveData<BaseRefreshData<ClassifyGoodsBean>> {
        return emit {
            mRepository.classifyGoods(categoryId, searchSort, page, size)
        }
    }

    fun firstCategorySecond(cateGroyId: Int): LiveData<List<AbroadHomeCateGorySecondBean>> {
        return emit(firstCategoryTabStateActionEvent) {
            mRepository.firstCategorySecond(cateGroyId)
        }
    }
}
