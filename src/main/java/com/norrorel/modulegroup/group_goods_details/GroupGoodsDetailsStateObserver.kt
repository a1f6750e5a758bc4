/*
 * Turns page state events into the fragment's loading, content, empty or error view, each shown
 * inside the viewContent layout. Error views get a GoodsDetailsRetryAction, so their button calls
 * the fragment's goodsDetails again.
 */
package com.norrorel.modulegroup.group_goods_details

import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.norrorel.modulegroup.R

class GroupGoodsDetailsStateObserver(val fragment: GroupGoodsDetailsFragment) : Observer<StateActionEvent> {
    // Looked up on each access from the fragment's current view
    private val viewContent: LinearLayout
        get() = fragment.view!!.findViewById(R.id.viewContent)

    /**
     * Load, success and empty events are matched by equality and errors by type, so any other
     * event changes nothing. This must run only while the fragment has a view, because viewContent
     * force-unwraps it.
     */
    override fun onChanged(t: StateActionEvent) {
        if (t == LoadState) {
            fragment.showLoadingView(viewContent)
        } else if (t == SuccessState) {
            fragment.showContentView(viewContent)
        }  else if (t == SuccessEmptyState) {
            fragment.showLoadingEmptyView(viewContent)
        } else if(t is ErrorState) {
            fragment.showLoadingErrorView(viewContent,buttonOnClick = GoodsDetailsRetryAction(this))
        }
    }
}
