/*
 * Shows a centered dialog for choosing SEX_MAN or SEX_WOMEN. On open, currentSex decides which
 * check image, iv_man or iv_women, is visible. Tapping ll_man or ll_women moves the mark to that
 * row, passes the matching code to the callback and closes the dialog.
 */
package com.en.libcommon.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.R

class ChooseSexDialog(context: Context, currentSex: Int, action: (Int) -> Unit) :
    BaseDialog(context) {
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null)
        setContentView(inflate)
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        window?.attributes?.apply {
            width = ScreenUtils.getScreenWidth() * 245 / 375
        }.also { attributes ->
            window?.attributes = attributes
        }

        val ivMan = inflate.findViewById<ImageView>(R.id.iv_man)
        val ivWomen = inflate.findViewById<ImageView>(R.id.iv_women)

        // A currentSex other than 0, 1 or 2 matches no branch, so both images keep the visibility
        // the inflated layout gives them.
        when (currentSex) {
            SEX_NOTHING -> {
                ivMan.visibility = View.GONE
                ivWomen.visibility = View.GONE
            }
            SEX_MAN -> {
                ivMan.visibility = View.VISIBLE
                ivWomen.visibility = View.GONE
            }
            SEX_WOMEN -> {
                ivMan.visibility = View.GONE
                ivWomen.visibility = View.VISIBLE
            }
        }

        inflate.findViewById<LinearLayout>(R.id.ll_man).setOnClickListener {
            // These lines repeat the visibility of the SEX_MAN branch above, so the mark matches
            // the chosen row before the dialog closes.
            ivMan.visibility = View.VISIBLE
            ivWomen.visibility = View.GONE
            action.invoke(SEX_MAN)
            dismiss()
        }

        inflate.findViewById<LinearLayout>(R.id.ll_women).setOnClickListener {
            ivMan.visibility = View.GONE
            ivWomen.visibility = View.VISIBLE
            action.invoke(SEX_WOMEN)
            dismiss()
        }
    }

    /**
     * These codes are shared by the currentSex argument and the callback. SEX_NOTHING can only
     * come in as input and is never passed to the callback.
     */
    companion object {
        const val SEX_NOTHING = 0
        const val SEX_MAN = 1
        const val SEX_WOMEN = 2
    }
}
