/*
 * Exposes the repository's category and group-goods requests through the base class's emit, whose
 * result the fragment observes.
 */
package com.norrorel.modulebuyabroad.mvvm.special.group

import com.en.libcommon.mvvm.BaseViewModel

class GroupViewModel : BaseViewModel() {
    private val mRepository: GroupViewRepository by lazy { GroupViewRepository() }

    fun firstCategory() = emit {
        mRepository.firstCategory()
    }

    fun groupGoods(cateGoryId: String, page: Int) = emit {
        mRepository.pinkGoods(cateGoryId, page)
    }
}
