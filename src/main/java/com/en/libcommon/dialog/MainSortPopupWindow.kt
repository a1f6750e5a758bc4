/*
 * Shows a full-screen popup listing five fixed sort options below an anchor view and reports the
 * chosen option to the caller. The adapter is built lazily from createList when init first uses
 * it. Its click handler moves the single checked mark to the tapped row, refreshes the list,
 * passes the position and that row's type string to action, and closes the popup. A tap on the
 * view with id view also closes it. show places the popup just under the anchor and trims its
 * height to the space left below.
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
 *  首页排序菜单
 */
class MainSortPopupWindow(private val context: Context, private val action: ((position:Int,type: String) -> Unit)) :
    PopupWindow(context) {

    private val rvList: RecyclerView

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
                // All flags are cleared first so that exactly one row is checked after the tap,
                // whatever was checked before.
                for (bean in list) {
                    bean.check = false
                }
                list[position].check = true //设置选中
                mAdapter.setNewData(list)

                // The type comes from the row itself, so the caller gets the code set in
                // createList for that label.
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
        val recyclerView = window.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setBackground(context.resources.getDrawable(R.drawable.shape_ffffff))

    }

    fun show(view: View) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val popWinHeight = height
            // MATCH_PARENT is -1. While it is still set, height becomes the space below the
            // anchor. Example: screen height 1920, anchor top 300 and anchor height 120 give a
            // height of 1500, shown at y 420.
            if (popWinHeight == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= popWinHeight) {
                height = ScreenUtils.getScreenHeight() - location[1] - view.height
            }
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.height)
            update()
        } else {
            // Below N the popup drops down from the anchor with no offset and keeps its set
            // height.
            showAsDropDown(view, 0, 0)
            update()
        }
    }

    private fun createList(): List<TagEntity> {
        val list = ArrayList<TagEntity>()
        // Only the first row starts checked; each type string here is what action receives for
        // that row.
        list.add(TagEntity("综合排序",true,"0"))
        list.add(TagEntity("价格降序",false,"2"))
        list.add(TagEntity("价格升序",false,"3"))
        list.add(TagEntity("现金券排序",false,"4"))
        list.add(TagEntity("分享赚排序",false,"5"))
        return list
    }
}
