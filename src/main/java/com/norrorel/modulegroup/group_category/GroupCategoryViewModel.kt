/*
 * Exposes the category screen's network calls as LiveData. Each method wraps a
 * GroupCategoryRepository request in httpEmit along with the LiveData that receives its load
 * status.
 */
package com.norrorel.modulegroup.group_category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity

class GroupCategoryViewModel : BaseViewModel() {

    private val mRepository: GroupCategoryRepository by lazy { GroupCategoryRepository() }

    //二级分类加载状态
    val secondCategoryStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }

    fun loadSecondCategory(categoryId: String?): LiveData<List<GroupTagEntity>> =
        httpEmit(secondCategoryStateAction) {
            mRepository.loadSecondCategory(categoryId)
        }

    fun loadCategoryGoods(
        categoryId: String?,
        sortType: Int?,
        page: Int?
    ): LiveData<List<GroupCategoryEntity>> =
        httpEmit(mStateLiveData, page == 1) {
            // toString on a null Int gives the text "null", so a missing sortType or page reaches
            // the repository as that string; sortType 2 and page 3 become "2" and "3".
            mRepository.loadCategoryGoods(categoryId, sortType.toString(), page.toString())
        }
}
