/*
 * A superscript span that switches text to a fixed pixel size and shifts its baseline so the
 * smaller glyphs' tops meet the surrounding text's ascent, optionally lowered by a fraction.
 */
package com.en.libcommon.util

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSpan @JvmOverloads constructor(
    private val fontSizePx:Float,
    shiftPercentage: Float = 0f
):SuperscriptSpan(){
    private var shiftPercentage = 0f

    init {
        // Values outside the open range 0 to 1 are ignored and the default of 0 is kept, which
        // aligns the tops exactly.
        if (shiftPercentage > 0 && shiftPercentage < 1)
            this.shiftPercentage = shiftPercentage
    }

    override fun updateDrawState(tp: TextPaint) {
        // 记录之前的上边缘
        val top = tp.ascent()
        // 将字体大小重新设置
        tp.textSize = fontSizePx
        // 重新设置字体大小之后，当前的上边缘
        val fontTop = tp.fontMetrics.ascent
        // 之前的上边缘 - 当前的上边缘（fontTop为负值） = 上边缘的差值
        val mainAscent = top - fontTop
        // 基准线偏移的距离 = 上边缘差值 * (1 - 偏移比例)
        tp.baselineShift += (mainAscent * (1 - shiftPercentage)).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
