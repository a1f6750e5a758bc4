package com.en.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.widget.EditText

import com.en.libcommon.R

/**
 * CustomKeyboardView is mainly for keyboard.xml to draw custom keyboard
 * buttons.<br></br>
 * If you did not specify mTargetEditText and listener, the keyboardView will not respond to any input.
 * Default the KEY_EMPTY value is -10.<br></br>
 */
class

/**
 * Constructor
 *
 * @param context
 * @param attributeSet
 */
CustomKeyboardView(context: Context, attributeSet: AttributeSet) : KeyboardView(context, attributeSet),
    KeyboardView.OnKeyboardActionListener {
    private val def_bg_color = R.color.color_e3e0e0
    /**
     * Empty key button constant.
     */
    private val KEY_EMPTY = -10
    private var keyIconRect: Rect? = null

    /**
     * Target edit text, for bind edit text use.
     *
     * @see .bindToEditTextView
     */
    private var mTargetEditText: EditText? = null
    /**
     * Edit text value listener.
     *
     * @see .setOnKeyListener
     */
    private var listener: OnKeyListener? = null

    init {
        setKeyboard(Keyboard(context, R.xml.keyboard_pwd))
        setEnabled(true)
        setFocusable(true)
        setPreviewEnabled(false)
        setOnKeyboardActionListener(this)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val keyboard = getKeyboard()
        keyboard.getKeys().forEach {
            if (it.codes[0] == KEY_EMPTY) {
                // Empty keys are painted over with a flat colour; getDrawable on a colour resource
                // yields a ColorDrawable.
                drawKeyBackground(it, canvas!!, def_bg_color)
            }

            // -5 is Keyboard.KEYCODE_DELETE; it gets the selector background and the system delete
            // icon over the default drawing.
            if (it.codes[0] == -5) {
                drawKeyBackground(it, canvas!!, R.drawable.selector_keyboard_delete)
                drawKeyIcon(
                    it,
                    canvas,
                    resources.getDrawable(android.R.drawable.ic_input_delete)
                )
            }
        }
    }

    /**
     * To draw image button with image drawable.
     *
     * @param key
     * @param canvas
     * @param resId
     */
    private fun drawKeyBackground(key: Keyboard.Key, canvas: Canvas, resId: Int) {
        val drawable = context.resources.getDrawable(resId)
        val currentDrawableState = key.getCurrentDrawableState()
        // Keys with code 0 keep the drawable's default state instead of the pressed state.
        if (key.codes[0] != 0) {
            drawable.setState(currentDrawableState)
        }
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height)
        drawable.draw(canvas)
    }

    /**
     * To draw image for the key.
     *
     * @param key
     * @param canvas
     * @param iconDrawable
     */
    private fun drawKeyIcon(key: Keyboard.Key, canvas: Canvas, iconDrawable: Drawable?) {
        if (iconDrawable == null) return
        // The icon rect is computed once and reused; only the delete key draws an icon, so it
        // holds while key geometry stays the same. A 96x48 icon in an 80-wide key scales to 80x40,
        // then is centred in the key.
        if (keyIconRect == null || keyIconRect!!.isEmpty) {
            var iconWidth = iconDrawable.intrinsicWidth
            var iconHeight = iconDrawable.intrinsicHeight
            if (iconWidth > key.width) {
                iconWidth = key.width
                iconHeight = (iconWidth * 1.0f / iconDrawable.intrinsicWidth * iconDrawable.intrinsicHeight).toInt()
            } else if (iconHeight > key.height) {
                iconHeight = key.height
                iconWidth = (iconHeight * 1.0f / iconDrawable.intrinsicHeight * iconDrawable.intrinsicWidth).toInt()
            }
            val x = key.x + key.width / 2 - iconWidth / 2
            val y = key.y + key.height / 2 - iconHeight / 2
            keyIconRect = Rect(x, y, x + iconWidth, y + iconHeight)
        }
        // Skipped when the rect is empty, as with a drawable whose intrinsic size is -1.
        if (keyIconRect != null && !keyIconRect!!.isEmpty) {
            iconDrawable.bounds = keyIconRect!!
            iconDrawable.draw(canvas)
        }
    }

    /**
     * Press button and input values to edit text
     *
     * @param primaryCode
     * @param keyCodes
     */

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // Empty keys reach neither the bound EditText nor the listener.
        if (primaryCode == KEY_EMPTY) return
        if (null != mTargetEditText) {
            if (primaryCode == -5) {
                var textNum = mTargetEditText!!.text.toString()
                if (textNum.length > 0) {
                    mTargetEditText!!.setText(textNum.substring(0, textNum.length - 1))
                }
            } else {
                // Each key code is taken as a single UTF-16 char, so a key for '1' must have code
                // 49.
                mTargetEditText!!.append(Character.toString(primaryCode.toChar()))
            }
        }

        // The listener is called as well as the EditText edit; either may be unset.
        listener?.let {
            if (primaryCode == -5) {
                it.onDelete()
            } else {
                it.onInput(Character.toString(primaryCode.toChar()))
            }
        }
    }

    override fun onRelease(primaryCode: Int) {}

    override fun swipeDown() {}

    override fun onText(text: CharSequence?) {}

    override fun onPress(primaryCode: Int) {}

    override fun swipeUp() {}

    override fun swipeLeft() {}

    override fun swipeRight() {}

    /**
     * Bind a target EditText view to the keyboard
     *
     * @param target
     */
    fun bindToEditTextView(target: EditText) {
        target.setFocusable(true)
        target.setFocusableInTouchMode(true)
        mTargetEditText = target
    }

    /**
     * Set the on key listener.
     *
     * @param listener
     */
    fun setOnKeyListener(listener: OnKeyListener) {
        this.listener = listener
    }

    /**
     * Custom on key listener.
     */
    interface OnKeyListener {
        fun onDelete()

        fun onInput(text: String)
    }
}
