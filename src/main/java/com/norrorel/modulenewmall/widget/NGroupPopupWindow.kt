/*
 * Shows a popup menu that lists NPopEntity rows in a RecyclerView. Tapping a row passes that row's
 * id, converted with toInt(), to the action lambda and then dismisses the popup. setData replaces
 * the rows, and show places the popup below the anchor. The content view is measured once in init,
 * and show uses that measuredWidth to line the popup's right edge up with the anchor's right edge,
 * less a 10dp margin.
 */
package com.norrorel.modulenewmall.widget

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
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NPopEntity

/**
 * 带图标列表的弹出菜单，点击条目时回调条目id
 */
class NGroupPopupWindow(private val context: Context, private val action: (id: Int) -> Unit) : PopupWindow(context) {
    private lateinit var window: View
    private lateinit var mAdapter: MallPopListAdapter

    init {
        window = View.inflate(context, R.layout.popup_window_n_group, null)
        val recyclerView = window.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        mAdapter = MallPopListAdapter(R.layout.item_n_pop_list, null)
        recyclerView.adapter = mAdapter
        // The position from the click indexes straight into the adapter's current data list.
        mAdapter.setOnItemClickListener { _, _, position ->
            action(mAdapter.data[position].id.toInt())
            dismiss()
        }

        contentView = window
        // Both specs are 0, which means UNSPECIFIED, so measuredWidth is the content's natural
        // width. This is measured only here, so it does not reflect later setData calls.
        window.measure(0, 0)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true//使PopupWindow里面的控件可以获取到焦点事件
        isOutsideTouchable = true//点击外部是否关闭
        isTouchable = true//PopupWindow可响应触摸事件
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))//防止背景蒙层
    }

    fun setData(data: List<NPopEntity>) {
        mAdapter.setNewData(data)
    }

    fun show(view: View) {
        // The value is 10dp in pixels, despite the variable's name.
        val dp20 = ConvertUtils.dp2px(10F)
        if (Build.VERSION.SDK_INT >= 24) {
            val locationOnScreen = intArrayOf(0, 0)
            view.getLocationOnScreen(locationOnScreen)
            val height = height
            // Height is WRAP_CONTENT from init, so this runs only if height was changed to
            // MATCH_PARENT or to a size of at least the screen. In that case the popup fills the
            // space below the anchor: for example, screen 1920, anchor top 200 and anchor height
            // 100 give 1620.
            if (height == -1 || ScreenUtils.getScreenHeight() <= height) {
                this.height = ScreenUtils.getScreenHeight() - (locationOnScreen)[1] - view.height
            }
            // For example, anchor x 900, anchor width 100, margin 30 and popup width 300 give 900
            // − 330 + 100 = 670.
            val x = ((locationOnScreen)[0] - (dp20 + window.measuredWidth) + view.width)
            showAtLocation(view, Gravity.NO_GRAVITY, x, (locationOnScreen)[1] + view.height)
            update()
        } else {
            // Applies the same horizontal offset relative to the anchor's left edge, directly
            // under the anchor.
            showAsDropDown(view, -(dp20 + window.measuredWidth) + view.width, 0)
            update()
        }
    }

    class MallPopListAdapter(resLayoutId: Int, data: MutableList<NPopEntity>?) : BaseQuickAdapter<NPopEntity, BaseViewHolder>(resLayoutId, data) {

        override fun convert(helper: BaseViewHolder, item: NPopEntity) {
            val textView = helper.getView<TextView>(R.id.tv_pop_title)
            textView.text = item.title

            // The `!!` on iconResId throws if that field is null.
            val drawableImg = mContext.resources.getDrawable(item.iconResId!!)
            drawableImg.setBounds(0, 0, drawableImg.minimumWidth, drawableImg.minimumHeight)

            val drawableMess = mContext.resources.getDrawable(R.drawable.xiaoxi)
            drawableMess.setBounds(0, 0, drawableMess.minimumWidth, drawableMess.minimumHeight)

            // Only the row titled "消息" gets a second drawable on its right side.
            if ("消息" == item.title) {
                textView.setCompoundDrawables(drawableImg, null, drawableMess, null)
            } else {
                textView.setCompoundDrawables(drawableImg, null, null, null)
            }

            val viewLine = helper.getView<View>(R.id.view_line)

            // indexOf matches by equals, so this finds the first item equal to this one. When that
            // item is the last element, its divider is hidden.
            val indexOf = data.indexOf(item)
            if (indexOf != -1 && indexOf == data.size - 1) {
                viewLine.visibility = View.GONE
            } else {
                viewLine.visibility = View.VISIBLE
            }

        }
    }
}
