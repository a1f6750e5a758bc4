/*
 * A popup menu shows a list of GroupPopEntity rows, each with a title and an icon. Tapping a row
 * passes that entity's id, as an Int, to the action lambda given to the constructor, then closes
 * the popup. The init block inflates and measures the content once, and show uses that measured
 * width to place the popup near an anchor view. setData replaces the adapter's rows and can be
 * called before or after show.
 */
package com.norrorel.modulegroup.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R

class GroupMenuPopupWindow(private val context: Context, private val action: (id:Int) -> Unit) : PopupWindow(context) {
    lateinit var window: View
    private lateinit var mAdapter: MallPopListAdapter

    init {
        window = View.inflate(context, R.layout.popup_window_menu_group, null)
        val recyclerView = window.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = MallPopListAdapter(R.layout.item_group_pop_list, null)
        recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                action(mAdapter.data[position].id.toInt())
                dismiss()
            }
        }
        contentView = window
        // Measures the content with no constraints so show can read window.measuredWidth. This
        // width reflects the content at construction time, before setData is called.
        window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // Sets a half-transparent black background. Together with the outside-touchable flag, a
        // background lets taps outside the popup close it.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
    }

    fun setData(data: List<GroupPopEntity>?){
        mAdapter.setNewData(data)
    }
    /**
     * Places the popup so its right edge sits 16dp left of the anchor's right edge. On API 24 and
     * above it uses absolute screen coordinates just below the anchor. On lower versions it uses a
     * drop-down with the same horizontal offset.
     */
    fun show(view: View) {
        val toPx = ConvertUtils.dp2px(16f)
        if (Build.VERSION.SDK_INT >= 24) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val y = location[1]
            // Runs only when the height is MATCH_PARENT (-1) or at least the screen height. It
            // then limits the height to the space between the anchor's bottom and the screen's
            // bottom.
            if (this.height == -1 || ScreenUtils.getScreenHeight() <= this.height) {
                this.height = ScreenUtils.getScreenHeight() - (y + view.height)
            }
            showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - (toPx + window.measuredWidth) + view.width,
                    y + view.height)
            update()
        } else {
            showAsDropDown(view, -(toPx + window.measuredWidth) + view.width, 0)
            update()
        }
    }

    class MallPopListAdapter(resLayoutId: Int, data: List<GroupPopEntity>?) : BaseQuickAdapter<GroupPopEntity, BaseViewHolder>(resLayoutId, data) {
        /**
         * item is forced non-null, so a null row throws.
         */
        override fun convert(helper: BaseViewHolder, item: GroupPopEntity?) {
            val textView = helper.getView<TextView>(R.id.tv_pop_title)
            textView.text = item!!.title
            // setCompoundDrawables needs explicit bounds, so both drawables get their intrinsic
            // minimum size as bounds.
            val drawable = mContext.resources.getDrawable(item.iconResId)

            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            val drawableMsg = mContext.resources.getDrawable(R.drawable.xiaoxi)

            drawableMsg.setBounds(0, 0, drawableMsg.minimumWidth, drawableMsg.minimumHeight)

            // Only the row whose title is exactly "消息" also gets the message drawable on its right
            // side.
            if("消息" == item.title){
                textView.setCompoundDrawables(drawable, null, drawableMsg, null)
            }else {
                textView.setCompoundDrawables(drawable, null, null, null)
            }

            val view = helper.getView<View>(R.id.view_line)

            // indexOf finds the first equal entry, so when rows repeat, only the first copy counts
            // as that row's position. The divider is hidden only for the last row in the list.
            val index = data.indexOf(item)

            if (index != -1 && index == data.size - 1) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

}
