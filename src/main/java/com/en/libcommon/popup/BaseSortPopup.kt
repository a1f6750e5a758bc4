/*
 * Shows a dropdown list of TagEntity options in which tapping a row marks it checked, reports it
 * through onAction and dismisses the popup. Unlike BaseSortAttachPopup, it keeps the default
 * container styling, and resetSelectedData only clears the selection.
 */
package com.en.libcommon.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.R
import com.en.libcommon.adapter.PopupWindowSortAdapter
import com.en.libcommon.bean.TagEntity
import com.lxj.xpopup.impl.PartShadowPopupView
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class BaseSortPopup(
    context: Context,
    private val tagEntity: MutableList<TagEntity>
) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_sort

    /**
     * Must be assigned before the first row tap, because the click listener calls it without a
     * check and an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var onAction: (TagEntity) -> Unit

    private val mAdapter: PopupWindowSortAdapter by lazy { PopupWindowSortAdapter(tagEntity) }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(1f), context.resources.getColor(R.color.color_e6e6e6)))

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.refreshPositionCheck(position)
            onAction(mAdapter.getData()[position])
            dismiss()
        }

    }

    /**
     * Unchecks every entry so nothing is selected, then rebinds all rows.
     */
    fun resetSelectedData() {
        tagEntity.forEach {
            it.setCheck(false)
        }
        mAdapter.notifyDataSetChanged()
    }


}
