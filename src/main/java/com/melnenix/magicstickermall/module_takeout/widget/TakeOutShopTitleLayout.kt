/*
 * Fades the shop title bar in as the content scrolls. Each scroll delta is added to offset, which
 * is clamped to the range 0 to offsetMax. The resulting ratio is eased by an accelerate-decelerate
 * curve and used to blend the background from fully transparent to an opaque color. The status bar
 * icon mode is switched only at the two ends. The host must pass every scroll delta in order, and
 * the view's context must be an Activity.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.blankj.utilcode.util.BarUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.argbEvaluator
import com.melnenix.magicstickermall.module_takeout.comm.resDimension
import com.melnenix.magicstickermall.module_takeout.comm.resDrawable
import kotlinx.android.synthetic.main.take_out_shop_title_layout.view.*

class TakeOutShopTitleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // Running scroll total; effectByOffset keeps it between 0 and offsetMax.
    var offset = 0f

    private val adInterpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

    private val offsetMax: Float = resDimension(R.dimen.dp_220)

    private val drawableBack = resDrawable(R.mipmap.ic_back_transparent)
    private val drawableSearch = resDrawable(R.mipmap.ic_search_transparent)
    private val drawableCollection = resDrawable(R.drawable.icon_collection)
    private val drawableTogether = resDrawable(R.drawable.icon_asxc)
    private val drawableMenu = resDrawable(R.mipmap.ic_more_transparent)

    init {
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_title_layout, this)
        // Pads the title row by the status bar height so its content is not drawn under the status
        // bar.
        cl_title.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        initEvent()
    }



    /**
     * 更新滑动后样式
     * @param dy 滑动的距离
     * @return 滑动偏移量的百分比 (0 ~ 1f)
     */
    fun effectByOffset(dy: Int): Float {
        // Returns early when the bar is already at the limit in the scroll direction, which skips
        // recomputing and repainting.
        if (dy > 0 && offset == offsetMax.toFloat()) {
            return 1f
        } else if (dy < 0 && offset == 0f) {
            return 0f
        }
        // With offsetMax 600, offset 550 and dy 100, the sum 650 is clamped to 600 and the
        // fraction becomes 1. An offset of 300 gives a ratio of 0.5, and the eased curve returns
        // 0.5 at that midpoint.
        offset += dy.toFloat()
        if (offset > offsetMax) {
            offset = offsetMax.toFloat()
        } else if (offset < 0) {
            offset = 0f
        }
        val fraction: Float = adInterpolator.getInterpolation(offset / offsetMax.toFloat())
        val origin = 0x00000000
        // This literal is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt below keeps
        // its 32 ARGB bits.
        val end = 0xFFFAFAFA

        // argbEvaluator comes from the comm package; its result is cast to Int here.
        val argb: Int = argbEvaluator.evaluate( fraction, origin.toInt(), end.toInt()) as Int

        setBackgroundColor(argb)
        // The light mode changes only when the fraction is exactly 0 or 1, so values in between
        // keep the last mode. The cast throws if the context is not an Activity.
        if (fraction == 0f) {
            BarUtils.setStatusBarLightMode((context as Activity).window, false)
        } else if (fraction == 1f) {
            BarUtils.setStatusBarLightMode((context as Activity).window, true)
        }
        return fraction
    }

    private fun tintDrawable(drawable: Drawable, colors: ColorStateList): Drawable {
        var drawable = drawable
        // Wrapping first lets the tint list apply through DrawableCompat on every API level.
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(drawable, colors)
        return drawable
    }

    private fun initEvent() {
        vBack.setOnClickListener {
        }
        vMenu.setOnClickListener {
        }
    }
}
