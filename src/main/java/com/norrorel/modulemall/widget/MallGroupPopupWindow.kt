/*
 * A dropdown list popup that the caller fills with setData and opens beside an anchor view with
 * show. The inflated layout holds a RecyclerView backed by MallPopListAdapter. A tap on a row
 * passes that row's id, converted to Int, to the constructor's action callback and then dismisses
 * the popup. The layout is measured once in init so that show can right-align the popup with the
 * anchor.
 */
package com.norrorel.modulemall.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R

/**
 * @description： 列表弹窗
 */
class MallGroupPopupWindow(
    private val context: Context,
    private val action: (index: Int) -> Unit
) :
    PopupWindow(context) {

    /**
     * Created in init and replaced only through setData, so the click listener and show always see
     * the current rows.
     */
    private lateinit var mAdapter: MallPopListAdapter
    /**
     * The inflated content view, also read in show for its measured width.
     */
    private lateinit var window: View

    init {
        window = View.inflate(context, R.layout.popup_window_mall_group, null)
        val recyclerView = window.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data; rows appear once setData is called.
        mAdapter = MallPopListAdapter(R.layout.item_mall_pop_list, null)
        recyclerView.adapter = mAdapter
        // The position maps straight into the adapter's data, so the id handed to action comes
        // from the tapped entity and not from its row index.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            action(item.id.toInt())
            dismiss()
        }
        // Measuring with an unspecified spec gives the layout its natural size, and show later
        // uses window.measuredWidth from this pass.
        contentView = window
        //更改一下界面的宽高
        window.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // close it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // A background drawable is set so outside-touch dismissal takes effect, and the colour is
        // fully transparent so only the inflated layout shows.
        val dw = ColorDrawable(Color.parseColor("#00000000"))
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw)
    }

    fun setData(data: List<MallPopEntity>) {
        mAdapter.setNewData(data)
    }

    /**
     * Both branches put the popup directly below the anchor with its right edge 10dp left of the
     * anchor's right edge: anchor x 900, width 100, measuredWidth 300 and xOffSet 30px give x =
     * 900 - 330 + 100 = 670, so the right edge sits at 970.
     */
    fun show(view: View){
        val xOffSet = ConvertUtils.dp2px(10f)
        if (Build.VERSION.SDK_INT >= 24) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Height is WRAP_CONTENT from init, so this stays negative and the clamp is skipped;
            // only a MATCH_PARENT height counts as the full screen height.
            val additionalHeight = if (height == ViewGroup
                    .LayoutParams.MATCH_PARENT
            ) ScreenUtils.getScreenHeight()
            else height
            // With MATCH_PARENT on a 1920px screen and an anchor at y 200 with height 100, height
            // becomes 1620, the space below the anchor.
            if (ScreenUtils.getScreenHeight() <= additionalHeight) {
                height = ScreenUtils.getScreenHeight() - location[1] - view.height
            }
            showAtLocation(
                view, Gravity.NO_GRAVITY, location[0] - (xOffSet + window.measuredWidth) + view.width, location[1] + view.height
            )
            update()
        } else {
            // The dropdown is already placed below the anchor, so only the horizontal offset is
            // given here.
            showAsDropDown(
                view, -(xOffSet + window.measuredWidth) + view.width,
                0
            )
            update()
        }
    }


    /**
     * Binds MallPopEntity rows: a title with its icon, an extra right-side icon for one title, and
     * a divider under every row except the last.
     */
    class MallPopListAdapter(
        resLayoutId: Int,
        data: List<MallPopEntity>?
    ) :
        BaseQuickAdapter<MallPopEntity, BaseViewHolder>(resLayoutId, data) {
        override fun convert(helper: BaseViewHolder, item: MallPopEntity?) {
            val title = helper.getView<TextView>(R.id.tv_pop_title)
            title.text = item!!.title

            // setCompoundDrawables draws nothing without bounds, so each drawable gets bounds at
            // its minimum size.
            val leftDrawable = mContext.resources.getDrawable(item.iconResId)
            leftDrawable.setBounds(
                0,
                0,
                leftDrawable.minimumWidth,
                leftDrawable.minimumHeight
            )

            val message = mContext.resources.getDrawable(R.drawable.xiaoxi)
            message.setBounds(
                0,
                0,
                message.minimumWidth,
                message.minimumHeight
            )
            // Only a title exactly equal to this literal gets the right-side drawable; every other
            // row shows the left icon alone.
            if ("消息" == item.title) {
                title.setCompoundDrawables(leftDrawable, null, message, null)
            } else {
                title.setCompoundDrawables(leftDrawable, null, null, null)

            }
            val viewLine = helper.getView<View>(R.id.view_line)
            // indexOf compares with equals, so equal entries resolve to the first one's position;
            // an item not found keeps its divider visible.
            val index = data.indexOf(item)
            if (index != -1) {
                if (index == (data.size - 1)) {
                    viewLine.visibility = View.GONE
                } else {
                    viewLine.visibility = View.VISIBLE
                }
            } else {
                viewLine.visibility = View.VISIBLE
            }
        }
    }
}
