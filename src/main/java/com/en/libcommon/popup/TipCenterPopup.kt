/*
 * Shows a centred tip with an icon and a message that closes itself one second after it is
 * created. By default it shows a copy-success image and text. showPopup builds and shows it
 * through XPopup.
 */
package com.en.libcommon.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.en.libcommon.R
import com.en.libcommon.glideLoad
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class TipCenterPopup(
    context: Context,
   private val img: Int = R.mipmap.ic_copy_success,
   private val txt:String ="复制成功"
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip
    }

    override fun onCreate() {
        super.onCreate()
        this.findViewById<ImageView>(R.id.img_icon).apply {
            glideLoad(img)
        }

        this.findViewById<TextView>(R.id.txt_content).apply {
            text = txt
        }


        //用一个定时器实现定时效果
        this.postDelayed({
            // Runs 1000 ms after onCreate, so the tip closes without any user action.
            dismiss()
        },1000)

    }


    fun showPopup() {
        XPopup.Builder(context).asCustom(
            this@TipCenterPopup
        )
            .show()
    }


}
