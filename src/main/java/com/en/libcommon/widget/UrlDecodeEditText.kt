/*
 * Makes an EditText replace each ASCII plus sign in typed or pasted text with the full-width plus.
 * It does this by adding one more InputFilter after those already set once inflation finishes.
 * Filters run in array order, so this one runs after the existing ones.
 */
package com.en.libcommon.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.widget.EditText

@Deprecated("")
class UrlDecodeEditText(context: Context, attributeSet: AttributeSet) : EditText(context, attributeSet) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inputFilterArr = filters!!
        // Copies the existing filters into an array one slot longer, so filters set in XML, such
        // as maxLength, keep working.
        val newInputFilterArr = arrayOfNulls<InputFilter>(inputFilterArr.size + 1)
        for (i in inputFilterArr.indices) {
            newInputFilterArr[i] = inputFilterArr[i]
        }
        newInputFilterArr[inputFilterArr.size] = mInputFilter
        filters = newInputFilterArr
    }


    private val mInputFilter by lazy {
        object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence {
                // Pasting "a+b" inserts "a＋b"; text without a plus sign is returned unchanged.
                return if (source != null && source.contains("+")) {
                    source.toString().replace("+", "＋")
                } else {
                    source!!
                }
            }
        }
    }
}
