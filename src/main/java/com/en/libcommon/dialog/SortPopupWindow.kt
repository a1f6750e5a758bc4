/*
 * Shows a full-screen popup holding a single-choice list of sort or category options. One of the
 * create* methods must fill the adapter before show(anchor) places the popup below the anchor.
 * Tapping a row moves the check mark to that row, passes its position, type code and label to the
 * action callback, and dismisses the popup. The option lists are kept in fields and reused, so a
 * checked row stays checked between shows unless a group builder is asked to rebuild.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.graphics.Rect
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
import com.en.libcommon.adapter.PopupWindowSortAdapter
import com.en.libcommon.bean.GroupTagEntity
import com.en.libcommon.bean.TagEntity

/**
 *     @desc   :  废弃不用
 */
@Deprecated("请使用SortAttachPopup")
class SortPopupWindow(private val context: Context, private val action: (position: Int,type: String,title:String) -> Unit) : PopupWindow(context) {

    private lateinit var rvList: RecyclerView
    /**
     * The adapter starts with no data, so the list stays empty until a create* method supplies
     * one.
     */
    private val mAdapter by lazy {
        PopupWindowSortAdapter(null)
    }

    private var mTakeOutList: ArrayList<TagEntity>? = null
    /**
     * createGroupList and newCreateGroupList share this field, so a call with isInit = false
     * reuses whichever of the two built it last.
     */
    private var mGroupList: ArrayList<TagEntity>? = null
    private var mAllList: ArrayList<TagEntity>? = null
    init {
        val view = View.inflate(context, R.layout.popup_window_list, null)
        rvList = view.findViewById(R.id.recyclerView)
        rvList.layoutManager = LinearLayoutManager(context)

        mAdapter.bindToRecyclerView(rvList)
        // Every flag is cleared first and then only the tapped row is set, so exactly one row is
        // checked after a tap.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                it.isCheck = false
            }
            val data = mAdapter.data
            data[position].isCheck = true
            mAdapter.setNewData(data)
            // The callback runs before the dismiss. The position it receives is an index into the
            // list currently shown.
            action.invoke(position,mAdapter.data[position].type,mAdapter.data[position].tagName)
            dismiss()
        }
        // Tapping R.id.view, not a list row, closes the popup without invoking the callback.
        view.findViewById<View>(R.id.view).setOnClickListener {
            dismiss()
        }
        view.let {
            contentView = it
            // The size starts at full screen; show() later trims the height on newer platforms.
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // An outside touch dismisses the popup; the background drawable set below is what lets
            // older platform versions deliver that touch.
            isOutsideTouchable = true
            isTouchable = true
            // 设置背景
            setBackgroundDrawable(ColorDrawable(0x00000000))
            //获得PopupWindow窗口的大小
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }

    /**
     * On API 24 and above, a MATCH_PARENT height becomes screen height minus the anchor's bottom
     * edge, and the popup is placed at the anchor's bottom-left. For example, a 2000 px screen
     * with an anchor bottom at 300 gives a height of 1700. Once set, that pixel height is
     * recomputed only if it is at least the screen height.
     */
    fun show(anchor: View) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取popupwindow指定view的左下角顶点坐标
            val positions = IntArray(2)
            anchor.getLocationOnScreen(positions)
            val anchorLoc = Rect(
                positions[0],
                positions[1],
                positions[0] + anchor.width,
                positions[1] + anchor.height
            )

            // 获取需要在其中显示的窗口大小
            val popWindowHeight = height

            if (popWindowHeight == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= popWindowHeight) {
                val dropdownHeight = ScreenUtils.getScreenHeight() - anchorLoc.bottom
                height = dropdownHeight
            }

            // 相对于View位置，左侧bottom边缘位置
            showAtLocation(anchor, Gravity.NO_GRAVITY,anchorLoc.left,anchorLoc.bottom)
            update()
        } else {
            // Older platforms use a plain drop-down with no offset.
            showAsDropDown(anchor, 0, 0)
            update()
        }
    }

    /**
     * Builds seven options with the first one checked, but only on the first call. Later calls
     * reuse the list together with its check state.
     */
    fun createTakeOutList(){
        if (mTakeOutList == null){
            mTakeOutList = ArrayList()
            mTakeOutList!!
                .add(TagEntity("综合排序",true,"3"))
            mTakeOutList!!
                .add(TagEntity("评分最高",false,"5"))
            mTakeOutList!!
                .add(TagEntity("速度最快",false,"4"))
            mTakeOutList!!.add(TagEntity("免配送费",false,"7"))
            mTakeOutList!!.add(TagEntity("起送价最低",false,"6"))
            mTakeOutList!!.add(TagEntity("人均高到低",false,"8"))
            mTakeOutList!!.add(TagEntity("人均低到高",false,"9"))
        }
        mAdapter.setNewData(mTakeOutList)
    }

    /**
     * With isInit = true (the default), the list is rebuilt so the check goes back to the first
     * option; with false, the existing list is kept.
     */
    fun createGroupList(isInit:Boolean = true){
        if (isInit){
            mGroupList = null
        }
        if (mGroupList == null) {
            mGroupList = ArrayList()
            mGroupList!!.add(TagEntity("综合排序",true,"3"))
            mGroupList!!.add(TagEntity("评分最高",false,"4"))
            mGroupList!!.add(TagEntity("人均高到低",false,"5"))
            mGroupList!!.add(TagEntity("人均低到高",false,"6"))
        }

        mAdapter.setNewData(mGroupList)
    }

    /**
     * Same as createGroupList, except the first option's type code is "1" instead of "3".
     */
    fun newCreateGroupList(isInit:Boolean = true){
        if (isInit){
            mGroupList = null
        }
        if (mGroupList == null) {
            mGroupList = ArrayList()
            mGroupList!!.add(TagEntity("综合排序",true,"1"))
            mGroupList!!.add(TagEntity("评分最高",false,"4"))
            mGroupList!!.add(TagEntity("人均高到低",false,"5"))
            mGroupList!!.add(TagEntity("人均低到高",false,"6"))
        }
        mAdapter.setNewData(mGroupList)
    }

    /**
     * Puts a "全部" row with type "0" first, then one row per category, using category_title as the
     * label and category_id as the type. For example, two categories give three rows at positions
     * 0 to 2. data must be non-null on the first call, and later calls ignore data and reuse the
     * list.
     */
    fun createAllList(data: List<GroupTagEntity>?){
        if (mAllList == null) {
            mAllList = ArrayList()
            mAllList!!.add(TagEntity("全部",true,"0"))

            for (i in data!!.indices) {
                val name: String = data[i].category_title
                val id: String = data[i].category_id
                mAllList!!.add(TagEntity(name,false,id))
            }
        }
        mAdapter.setNewData(mAllList)
    }
}
