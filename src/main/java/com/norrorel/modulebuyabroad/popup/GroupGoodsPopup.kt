/*
 * Centre dialog inviting the user to join a group order started by name. It shows the title, a
 * highlighted subtitle, the initiator's avatar and a countdown derived from time. Its button runs
 * groupBuy and then closes the dialog.
 */
package com.norrorel.modulebuyabroad.popup

import android.content.Context
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.util.PayUtil
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulebuyabroad.R
import com.xx.baseuilibrary.util.setSpannableString
import de.hdodenhof.circleimageview.CircleImageView

class GroupGoodsPopup(context: Context, private val name: String, private val image: String?, private val time: String?, private val groupBuy: () -> Unit) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "参与" + name + "的拼单"
        val tvSubTitle = findViewById<TextView>(R.id.tvSubTitle)
        setSpannableString(tvSubTitle, "1", context.resources.getColor(R.color.color_f5c400))
        val tvEndTime = findViewById<CountdownView>(R.id.tvEndTime)
        // time must be non-null; PayUtil.groupTimeCountDown turns it into the duration that the
        // CountdownView starts from.
        tvEndTime.start(PayUtil.groupTimeCountDown(time!!))
        val ivBoss = findViewById<CircleImageView>(R.id.ivBoss)
        ivBoss.glideLoad(image)
        val tvGroupBuy = findViewById<TextView>(R.id.tvGroupBuy)
        tvGroupBuy.singleClick {
            // The caller's groupBuy runs before dismiss, while the popup is still showing.
            groupBuy()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_group_goods
    }
}
