/*
 * Shows a list of AttachViewBean items in a popup attached to an anchor view. onCreate fills a
 * RecyclerView through AttachViewAdapter and moves the arrow again after every layout pass. A
 * tapped row's position goes to the optional action, and the popup then closes.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.AttachViewAdapter
import com.norrorel.modulebuyabroad.bean.AttachViewBean
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.popup_attach_view.view.*

class AttachViewPopup(
    context: Context,
    val data: MutableList<AttachViewBean>, private val action: ((position: Int) -> Unit)? = null
) : AttachPopupView(context) {
    private val attachViewAdapter by lazy { AttachViewAdapter() }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_attach_view
    }

    override fun onCreate() {
        super.onCreate()
        val atView = popupInfo.atView//这个就是跟随的view
        val locations = IntArray(2)
        // Shift the arrow so it points at the middle of the anchor view
        llParent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The arrow offset is the container width, minus the stored x value, minus half
                // the anchor width; e.g. a 300px list, a 0 stored value and a 100px anchor give
                // 300 - 0 - 50 = 250px.
                val i = llParent.width - locations[0]
                sharpView.translationX = (i - (atView.width / 2)).toFloat()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = attachViewAdapter
        recyclerView.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(0f), 1, resources.getColor(R.color.color_ffffff)))
        attachViewAdapter.setNewData(data)
        // If action is null, a tap does nothing and the popup stays open.
        attachViewAdapter.setOnItemClickListener { _, _, position ->
            action?.let {
                it.invoke(position)
                dismiss()
            }
        }
    }
}
