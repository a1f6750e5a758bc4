/*
 * Extension helpers for Android views. They block the text-selection copy/paste menu on an
 * EditText, close whichever refresh or load-more is running on a SmartRefreshLayout, and debounce
 * clicks, optionally after widening the touch area. They also set a right-hand drawable or a
 * strike-through on a TextView and open an XPopup image viewer from an ImageView. Each helper
 * works on its receiver alone, and none of them share state.
 */
package com.en.libcommon

import android.graphics.Paint
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.en.libcommon.mvvm.config.XPopupCustomizeImageLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.xx.baseuilibrary.R

/**
 * Long presses are consumed, and the selection action mode is refused. Any exception while setting
 * this up is printed and swallowed, so the field may stay partly configured.
 */
fun EditText.disableCopyAndPaste() {
    try {
        isLongClickable = false
        setOnLongClickListener { true }
        customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false stops the selection action mode from starting, so no copy, cut or
            // paste menu appears.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {

            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Finishes a pending load-more or refresh, depending on the current state.
 */
fun SmartRefreshLayout.finishRefreshLoad() {
    if (state == RefreshState.Loading) {
        finishLoadMore()
    }
    // The state is checked again rather than with else, so each matching finish call runs on its
    // own.
    if (state == RefreshState.Refreshing) {
        finishRefresh()
    }
}

/**
 * The same, in the form finishRefreshLoad(layout) that several screens use.
 */
@JvmName("finishRefreshLoadOf")
fun finishRefreshLoad(layout: SmartRefreshLayout) = layout.finishRefreshLoad()

/**
 * With a non-null loadState while Loading, this finishes load-more as loadState asks. With a null
 * loadState or in any other state, it finishes refresh and load-more and clears the no-more-data flag.
 */
fun SmartRefreshLayout.finishRefreshLoad(loadState: LoadMoreState? = null) {
    if (loadState != null && state == RefreshState.Loading) {
        when (loadState) {
            FinishLoadMore -> this.finishLoadMore()
            FinishLoadMoreNoData -> this.finishLoadMoreWithNoMoreData()
        }
    } else {
        this.finishRefresh()
        this.finishLoadMore()
        // Clearing the flag lets load-more trigger again after an earlier
        // finishLoadMoreWithNoMoreData.
        this.setNoMoreData(false)
    }
}

fun View.singleExpandClick(expandSize: Int = 40, duration: Long = 600L, click: () -> Unit) {
    // The touch area grows by expandSize on each side before the debounced click is attached.
    ClickUtils.expandClickArea(this, expandSize)
    singleClick(duration, click)
}

fun View.singleClick(duration: Long = 600L, click: () -> Unit) {
    // With the default 600 ms, a second tap 300 ms after the first is ignored.
    ClickUtils.applySingleDebouncing(this, duration) {
        click.invoke()
    }
}

fun TextView.drawRight(icon: Int) {
    val drawable = this.resources.getDrawable(icon)
    // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to its
    // minimum size first or nothing is drawn.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // Any left, top or bottom drawables are cleared.
    this.setCompoundDrawables(null, null, drawable, null)
}

fun TextView.isShowCenterLine() {
    val paint = this.paint
    //设置中划线并加清晰
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

fun ImageView.imageWatcher(images: List<String>, position: Int, place: Int = R.drawable.def_img, error: Int = R.drawable.def_img) {
    // The viewer opens at position, and the source-view listener points it back at this ImageView
    // so the close animation returns to it.
    XPopup.Builder(context).asImageViewer<String>(this, position, images,
        OnSrcViewUpdateListener { view, position -> view.updateSrcView(this) },
        XPopupCustomizeImageLoader(place, error)).show()
}

/**
 * Shows a single image path, using the same placeholder and error drawables as the list version.
 */
fun ImageView.imageWatcher(images: String, place: Int = R.drawable.def_img, error: Int = R.drawable.def_img) {
    XPopup.Builder(context).asImageViewer(this, images, XPopupCustomizeImageLoader(place, error)).show()
}
