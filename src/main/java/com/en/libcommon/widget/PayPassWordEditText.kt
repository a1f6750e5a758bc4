/*
 * Builds on CodeEditView through its two hooks. masked switches between dots and digits according
 * to inputMode, and onCodeChanged relays each edit to a Kotlin lambda instead of the base
 * listener.
 */
package com.en.libcommon.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Six-digit entry of the pay popup: the payment password, shown as dots (inputMode
 * INPUT_PASSWORD), or an SMS code, shown as digits (any other mode). The listener hears the text
 * at every change, with finish true once six digits are in.
 */
class PayPassWordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : CodeEditView(context, attrs, defStyleAttr) {

    var inputMode: Int = INPUT_PASSWORD
        @JvmName("inputModeTo") set(value) {
            field = value
            invalidate()
        }

    /** The setter in the form setInputMode(mode) that the pay popups use. */
    fun setInputMode(mode: Int) { inputMode = mode }

    private var mOnTextChangeListener: ((text: String, finish: Boolean) -> Unit)? = null

    override val masked: Boolean get() = inputMode == INPUT_PASSWORD

    override fun onCodeChanged(code: String) {
        mOnTextChangeListener?.invoke(code, code.length == LENGTH)
    }

    fun setOnTextChangeListener(listener: (text: String, finish: Boolean) -> Unit) {
        mOnTextChangeListener = listener
    }

    fun clearText() {
        // Goes through the base TextWatcher, so the listener hears an empty text with finish
        // false.
        setText("")
    }

    companion object {
        const val INPUT_PASSWORD = 1
    }
}
