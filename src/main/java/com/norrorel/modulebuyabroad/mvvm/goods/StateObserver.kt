/*
 * Maps each StateActionEvent onto the activity's R.id.viewContent area, switching among the
 * loading, content, empty and error views, and is meant to observe the detail request state.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import androidx.lifecycle.Observer
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.norrorel.modulebuyabroad.R

/** 处理当前请求状态  */
internal class StateObserver<T>(private val activity: AbroadGoodsDetailActivity)  :  Observer<StateActionEvent> {
    override fun onChanged(state: StateActionEvent?) {
        // The empty and error views get a button that calls activity.goodsDetails() to retry the
        // request. A null state or any other event subtype matches no branch and leaves the view
        // as it is.
        when (state) {
            is LoadState -> {
                activity.showLoadingView(activity.findViewById(R.id.viewContent))
            }
            is SuccessState -> {
                activity.showContentView(activity.findViewById(R.id.viewContent))
            }
            is SuccessEmptyState -> {
                activity.showLoadingEmptyView(activity.findViewById(R.id.viewContent),
                    buttonOnClick = { activity.goodsDetails() })
            }
            is ErrorState -> {
                activity.showLoadingErrorView(activity.findViewById(R.id.viewContent),
                    buttonOnClick = { activity.goodsDetails() })
            }
        }
    }

}
