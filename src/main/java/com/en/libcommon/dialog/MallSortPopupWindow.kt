/*
 * Shows a full-screen popup with three fixed sort options under an anchor view and hands the
 * chosen one back through action. init inflates the shared list layout and lets the lazy adapter
 * build its rows from createList. The click handler marks only the tapped row as checked,
 * refreshes the list, calls action with the row's position and type, then dismisses. The
 * background is transparent, and outside touches or a tap on the view with id view close the
 * popup.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.R
import com.en.libcommon.adapter.MallPopupWindowSortAdapter
import com.en.libcommon.bean.TagEntity

/**
 *  商城排序菜单
 */
class MallSortPopupWindow(private val context: Context, private val action: ((position:Int,type: String) -> Unit)) :
    PopupWindow(context) {

    private val rvList: RecyclerView

    /**
     * The adapter is created on first access, which is bindToRecyclerView in init, so createList
     * runs once per popup.
     */
    private val mAdapter:MallPopupWindowSortAdapter by lazy {
        MallPopupWindowSortAdapter(createList())
    }

    init {

        val window = View.inflate(context, R.layout.popup_window_list, null)
        rvList = window.findViewById(R.id.recyclerView)
        rvList.layoutManager = LinearLayoutManager(context)
        mAdapter.bindToRecyclerView(rvList)

        mAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 取消全部选中
                val list = mAdapter.data
                for (bean in list) {
                    bean.check = false
                }
                list[position].check = true //设置选中
                // The edited list goes back through setNewData so the rows redraw with the new
                // check state.
                mAdapter.setNewData(list)

                action(position,mAdapter.data[position].type)
                dismiss()
            }
        })

        window.findViewById<View>(R.id.view).setOnClickListener { dismiss() }

        contentView = window
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        isOutsideTouchable = true
        isTouchable = true

        animationStyle = R.style.BottomDialogAnimation
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.measure(0, 0)

    }

    fun show(view: View) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val popWinHeight = height
            // On N and above the popup is placed by absolute screen position. Example: screen
            // 2000, anchor top 500 and anchor height 100 give a height of 1400, shown at y 600.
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

    private fun createList(): List<TagEntity> {
        val list = ArrayList<TagEntity>()
        // These type strings reach action unchanged; for the same labels they differ from the
        // codes in MainSortPopupWindow.
        list.add(TagEntity("综合排序",true,"1"))
        list.add(TagEntity("价格降序",false,"3"))
        list.add(TagEntity("价格升序",false,"4"))
        return list
    }
}
