/*
 * Shows a list of TagEntity options in a popup attached to an anchor view. Choosing a different
 * item updates the adapter's check state and reports that item through onAction, and any tap
 * closes the popup. resetSelectedData edits the same list that the adapter was built from, then
 * redraws it.
 */
package com.en.libcommon.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.R
import com.en.libcommon.adapter.PopupWindowSortAdapter
import com.en.libcommon.bean.TagEntity
import com.lxj.xpopup.core.AttachPopupView
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class SortAttachPopup(
    context: Context,
    private val tagEntity: List<TagEntity>,
    val onAction:(TagEntity)->Unit
) : AttachPopupView(context) {
    /**
     * Lazy, so the adapter is built the first time onCreate or resetSelectedData reads it.
     */
    private val mAdapter: PopupWindowSortAdapter by lazy {
        PopupWindowSortAdapter(tagEntity)
    }

    val data: List<TagEntity>
        get() = tagEntity


    override fun getImplLayoutId(): Int {
        return R.layout.popup_sort
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(1f), context.resources.getColor(R.color.color_e6e6e6)));
        // If the tapped row is already checked (lastCheckPosition 2, position 2), the popup only
        // dismisses. Tapping row 0 instead checks it, calls onAction with item 0, and then
        // dismisses.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            if(position != mAdapter.lastCheckPosition)
            {

                mAdapter.refreshPositionCheck(position)

                //回调   分类选择完成
                onAction.invoke(mAdapter.data[position])

            }

            dismiss()
        }
    }


    /**
     * Marks only the first item as checked and clears the rest. On an empty list nothing is
     * marked, and only the redraw runs.
     */
    fun resetSelectedData() {
        tagEntity.forEachIndexed { index, tagEntity ->
            tagEntity.isCheck = index == 0
        }
        mAdapter.notifyDataSetChanged()
    }

}
