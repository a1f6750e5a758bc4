/*
 * Helpers for amount and password fields. Two of them append an InputFilter to the field's
 * existing filters. mangeEditTextDigit instead corrects text after it has changed.
 */
package com.en.libcommon.util

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

object EditTextUtil {

    /**
     * Keeps an amount being typed well formed: at most [digit] decimals, "0" before a leading
     * point, and no leading zero before other digits. Call from onTextChanged with the new text.
     */
    @JvmStatic
    fun mangeEditTextDigit(s: CharSequence, editText: EditText, digit: Int) {
        var text = s.toString()
        val point = text.indexOf('.')
        // Example: 12.345 with digit 2: the point is at 2 and three digits follow, so the text is
        // cut to 12.34.
        if (point >= 0 && text.length - 1 - point > digit) {
            text = text.substring(0, point + digit + 1)
        }
        if (text.startsWith(".")) {
            text = "0$text"
        }
        // Only one leading zero goes per call: 05 becomes 5, and 00 becomes 0.
        if (text.length > 1 && text.startsWith("0") && text[1] != '.') {
            text = text.substring(1)
        }
        // setText fires onTextChanged again. The corrected text equals itself then, so the second
        // pass changes nothing and the recursion stops.
        if (text != s.toString()) {
            editText.setText(text)
            editText.setSelection(text.length)
        }
    }

    /**
     * Refuses Chinese characters, e.g. in a password field.
     */
    @JvmStatic
    fun filterChinese(editText: EditText) {
        // Returning "" drops the whole inserted chunk if any character is in the CJK range, e.g.
        // pasting ab中; null keeps the input as it is.
        editText.filters = editText.filters + InputFilter { source, _, _, _, _, _ ->
            if (source.any { it in '\u4e00'..'\u9fa5' }) "" else null
        }
    }

    /**
     * Limits an amount field to two decimals.
     */
    @JvmStatic
    fun lengthFilter(editText: EditText) {
        editText.filters = editText.filters + object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                // Rebuilds the text as it would be after the edit: the kept head, the new input
                // and the kept tail. Example: dest 1.23 with 4 typed at the end gives 1.234, three
                // decimals, so the input is refused. Deletions shorten the result and always pass.
                val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
                val point = result.indexOf('.')
                return if (point >= 0 && result.length - 1 - point > 2) "" else null
            }
        }
    }
}
