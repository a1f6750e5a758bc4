/*
 * Turns an EditText into fixed-length digit entry: the real text stays invisible, and onDraw
 * paints LENGTH boxes from it. Keystrokes pass the length filter into one TextWatcher. That
 * watcher first calls the onCodeChanged hook, then the listener's afterTextChanged, then input
 * once the code is full. Subclasses change the look by overriding masked.
 */
package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of a six-digit code, drawn as six boxes with one digit each. The listener hears every
 * change, and the code once all six digits are in.
 */
open class CodeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface inputEndListener {
        fun input(text: String?)
        fun afterTextChanged(text: String?)
    }

    private var mInputEndListener: inputEndListener? = null
    private val density = resources.displayMetrics.density
    private val mBoxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.parseColor("#CCCCCC")
    }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 20 * density
    }
    private val mBox = RectF()

    /**
     * True to draw a dot instead of each digit.
     */
    protected open val masked: Boolean get() = false

    init {
        // Background, caret and text colour are cleared, so only the boxes drawn in onDraw are
        // seen.
        background = null
        isCursorVisible = false
        setTextColor(Color.TRANSPARENT)
        inputType = InputType.TYPE_CLASS_NUMBER
        // Caps the text at LENGTH characters, so a longer paste is cut and code.length never
        // exceeds 6.
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                onCodeChanged(code)
                mInputEndListener?.afterTextChanged(code)
                // This is an exact match, so input fires each time the text reaches six digits,
                // for example after the last digit is deleted and retyped.
                if (code.length == LENGTH) {
                    mInputEndListener?.input(code)
                }
            }
        })
    }

    /**
     * Hook called on every edit, before the listener. It is empty here; PayPassWordEditText uses
     * it to feed its own callback.
     */
    protected open fun onCodeChanged(code: String) {}

    fun setOnInputEndCallBack(listener: inputEndListener?) {
        mInputEndListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret stays at the end: digits are only added or deleted there.
        val end = text?.length ?: 0
        // setSelection re-enters this method with both ends at the end of the text, and that call
        // then takes the super branch.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        // The box side is the smaller of the per-box width and the content height. For example,
        // density 2, width 380, height 60 and no padding give a gap of 16 and (380 - 80) / 6 = 50.
        // So boxes are 50 px, with top at (60 - 50) / 2 = 5, and box 2 starts at 2 × (50 + 16) =
        // 132.
        val size = minOf((width - paddingLeft - paddingRight - gap * (LENGTH - 1)) / LENGTH, (height - paddingTop - paddingBottom).toFloat())
        val code = text?.toString() ?: ""
        val top = (height - size) / 2
        for (i in 0 until LENGTH) {
            val left = paddingLeft + i * (size + gap)
            mBox.set(left, top, left + size, top + size)
            canvas.drawRoundRect(mBox, 4 * density, 4 * density, mBoxPaint)
            if (i < code.length) {
                if (masked) {
                    canvas.drawCircle(mBox.centerX(), mBox.centerY(), size / 8, mTextPaint)
                } else {
                    // ascent is negative, so subtracting half of descent + ascent puts the glyph's
                    // vertical middle on the box centre.
                    val baseline = mBox.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2
                    canvas.drawText(code[i].toString(), mBox.centerX(), baseline, mTextPaint)
                }
            }
        }
    }

    companion object {
        const val LENGTH = 6
    }
}
