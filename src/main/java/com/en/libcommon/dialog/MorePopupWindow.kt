/*
 * Shows a popup sized to its content that lists caller-supplied strings and reports the index of
 * the tapped one. The constructor builds a MorePopupWindowAdapter over data; an item click calls
 * action with the position and then dismisses the popup. Unlike the sort popups it is focusable,
 * so it takes input focus while open. show places it under the anchor view.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R
import com.en.libcommon.adapter.MorePopupWindowAdapter

class MorePopupWindow(
    private val context: Context,
    private var data: List<String>,
    private val action: ((position: Int) -> Unit)
) : PopupWindow(context) {

    lateinit var window: View

    lateinit var mAdapter: MorePopupWindowAdapter

    init {
        window = View.inflate(context, R.layout.popup_window_more, null)

        val recyclerView = window.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = MorePopupWindowAdapter(R.layout.item_more_popup_window, data)
        recyclerView.adapter = mAdapter
        // action runs before dismiss, so the caller handles the position while the popup is still
        // showing.
        mAdapter.setOnItemClickListener { _, _, position ->
            action.invoke(position)
            dismiss()
        }

        contentView = window
        window.measure(0, 0)

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true

        animationStyle = R.style.BottomDialogAnimation
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val popWinHeight = height
            // The height is WRAP_CONTENT (-2), so neither test holds unless height was changed
            // after construction, and the popup keeps its wrapped height.
            if (popWinHeight == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= popWinHeight) {
                height = ScreenUtils.getScreenHeight() - location[1] - view.height
            }
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.height)
            update()
        } else {
            showAsDropDown(view, 0, 0)
            update()
        }
    }

}
