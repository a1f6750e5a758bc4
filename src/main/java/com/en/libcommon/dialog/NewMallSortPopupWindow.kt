/*
 * Shows a full-screen popup listing sort options. Picking a row makes it the only checked one,
 * reports its position and type string to the constructor callback, and closes the popup. The list
 * comes from createList, built when init first touches mAdapter, so the boolean fixed at
 * construction decides whether two extra options appear. show places the popup below an anchor
 * view, and on API 24 and up it sizes the popup to the screen space left under that anchor.
 */
package com.en.libcommon.dialog

import android.annotation.SuppressLint
import android.content.Context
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
import com.en.libcommon.adapter.MallPopupWindowSortAdapter
import com.en.libcommon.bean.TagEntity

@SuppressLint("CheckResult")
class NewMallSortPopupWindow(private val type: Boolean, private val context: Context, private val action: (position: Int, type: String) -> Unit) :
    PopupWindow(context) {
    private var rvList: RecyclerView

    /**
     * Although lazy, this is first used in init when binding, so the list is built during
     * construction from the type flag passed in.
     */
    private val mAdapter: MallPopupWindowSortAdapter by lazy { MallPopupWindowSortAdapter(createList(type)) }

    init {
        val popupView = View.inflate(context, R.layout.popup_window_list, null)
        rvList = popupView.findViewById(R.id.recyclerView) as RecyclerView
        rvList.layoutManager = LinearLayoutManager(context)
        mAdapter.bindToRecyclerView(rvList)
        // Clearing every check before setting the tapped one keeps exactly one row checked.
        // setNewData redraws the rows with the new flags before the callback gets the row's
        // position and its type string, e.g. tapping row 2 sends (2, "4").
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                it.check = false
            }
            mAdapter.data[position].check = true
            mAdapter.setNewData(mAdapter.data)
            action.invoke(position, mAdapter.data[position].type)
            dismiss()
        }
        // Tapping the layout's view element also closes the popup without choosing an option.
        popupView.findViewById<View>(R.id.view).setOnClickListener { dismiss() }
        this.contentView = popupView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // show looks for this match-parent height and replaces it with the room below the anchor.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isTouchable = true
        animationStyle = R.style.BottomDialogAnimation
        setBackgroundDrawable(ColorDrawable(0))
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popupView.findViewById<RecyclerView>(R.id.recyclerView).background =
            context.resources.getDrawable(R.drawable.shape_ffffff)
    }

    fun show(anchor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上：按anchor在屏幕上的位置显示在其下方
            val loc = IntArray(2)
            anchor.getLocationOnScreen(loc)
            // The height is recomputed while it is still match-parent or at least the screen
            // height, so the popup ends at the screen bottom. For example, a 1920 px screen and a
            // 100 px anchor at y 300 give 1920 - 300 - 100 = 1520, shown at y 400. Once a smaller
            // height is stored, later calls keep it.
            if (height == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= height) {
                height = ScreenUtils.getScreenHeight() - loc[1] - anchor.height
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], loc[1] + anchor.height)
            update()
        } else {
            // Below API 24 the popup drops down directly under the anchor with no offset, and its
            // height is left as set in init.
            showAsDropDown(anchor, 0, 0)
            update()
        }
    }

    /**
     * 创建list数据
     */
    private fun createList(type: Boolean): List<TagEntity> {
        // The first entry starts checked, so the first row is the default selection. The third
        // argument of each TagEntity is the type string sent back through action.
        val list = ArrayList<TagEntity>()
        list.add(TagEntity("综合排序",true,"1"))
        list.add(TagEntity("价格降序",false,"3"))
        list.add(TagEntity("价格升序",false,"4"))
        // True adds two more options, giving five rows instead of three.
        if (type) {
            list.add(TagEntity("现金券排序",false,"6"))
            list.add(TagEntity("分享赚排序",false,"7"))
        }
        return list
    }

}
