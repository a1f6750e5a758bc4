/*
 * Displays a dropdown list of TagEntity options in a partial-shadow popup, with one entry marked
 * as checked. Tapping a row marks it through the adapter, passes that entity to onAction and
 * closes the popup. resetSelectedData lets the caller preselect an entry by index, and getData
 * returns the list passed to the constructor, which is also the list the adapter is built from.
 */
package com.en.libcommon.popup

import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.R
import com.en.libcommon.adapter.PopupWindowSortAdapter
import com.en.libcommon.bean.TagEntity
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class BaseSortAttachPopup(
    context: Context,
    private val tagEntity: MutableList<TagEntity>,
    val onAction: (TagEntity) -> Unit
) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_part_shadow_sort

    fun getData() = tagEntity

    /**
     * Created on first access, so calling resetSelectedData before onCreate builds the adapter
     * early.
     */
    private val mAdapter: PopupWindowSortAdapter by lazy { PopupWindowSortAdapter(tagEntity) }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero dp converts to zero pixels, which removes the container's elevation shadow.
            // Elevation exists only from API 21, hence the version check.
            attachPopupContainer.elevation = XPopupUtils.dp2px(context,0f).toFloat()
        }
        attachPopupContainer.setBackgroundColor(Color.TRANSPARENT)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(1f), context.resources.getColor(R.color.color_e6e6e6)))

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.refreshPositionCheck(position)
            onAction(mAdapter.getData()[position])
            dismiss()
        }

    }

    // Checks the entry at stateIndex, or clears all checks when the index is out of range
     fun resetSelectedData(stateIndex:Int = 0) {
        tagEntity.forEach { it.setCheck(false) }
        // The label lets return@breaking stop the whole loop once the target is checked. For
        // example, stateIndex 2 with five entries checks only entity 2, and an out-of-range index
        // such as -1 leaves every entry unchecked.
        run breaking@{
            tagEntity.forEachIndexed { index, entity ->
                if (stateIndex >= 0 && stateIndex < tagEntity.size) {
                    if (index ==  stateIndex){
                        entity.setCheck(true)
                        return@breaking
                    }
                }else{
                    entity.setCheck(false)
                }

            }
        }
        // Rebinds all rows so the updated check flags are redrawn.
        mAdapter.notifyDataSetChanged()
    }


}
