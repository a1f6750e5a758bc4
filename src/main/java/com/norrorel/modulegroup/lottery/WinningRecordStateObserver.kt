/*
 * Turns view-model state events into screen changes on the activity's refresh layout. Loading,
 * success and empty events show the loading, content and empty views. Errors are handled
 * differently depending on whether the list already holds rows. A finish event ends the layout's
 * pending refresh or load-more.
 */
package com.norrorel.modulegroup.lottery

import androidx.lifecycle.Observer
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulegroup.R

class WinningRecordStateObserver(private val activity: WinningRecordActivity) : Observer<StateActionEvent> {
    /**
     * A null event or any unlisted event falls through to the empty else branch and changes
     * nothing.
     */
    override fun onChanged(stateAction: StateActionEvent?) {
        when (stateAction) {
            LoadState -> {
                activity.showLoadingView(activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
            }
            SuccessState -> {
                activity.showContentView(activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
            }
            SuccessEmptyState -> {
                activity.showLoadingEmptyView(activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
            }
            is ErrorState -> {
                // With no rows, the full error view is shown and its retry calls `loadData` with
                // the current page. With rows already listed, they stay visible and only the
                // message is toasted.
                if (activity.mAdapter.data.isNullOrEmpty()) {
                    activity.showLoadingErrorView(activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)) {
                        activity.loadData()
                    }
                } else {
                    activity.showToast(stateAction.errorMsg)
                }
            }
            FinishState -> {
                activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
            }
            else -> {}
        }

    }
}
