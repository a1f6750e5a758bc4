/*
 * Binds each payment-code entry to an item_main_hxb row: it loads the avatar through glideLoad
 * with a default avatar as fallback, shows the name, and registers the delete and edit buttons.
 * Taps on those buttons reach the activity's child-click listener.
 */
package com.norrorel.modulemain.receive_payment

import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.receive_payment.entity.HxbCodeListManagerEntity

class HxbCodeListManagerAdapter : BaseQuickAdapter<HxbCodeListManagerEntity, BaseViewHolder>(R.layout.item_main_hxb) {
    override fun convert(helper: BaseViewHolder?, item: HxbCodeListManagerEntity?) {
        // If the holder or the item is null, the row is left unbound.
        if (helper != null && item != null) {
            with(helper.itemView) {
                findViewById<YLCircleImageView>(R.id.img_photo).glideLoad(item.avatar, 0, R.mipmap.ic_default_avatar, false, 5)
                findViewById<TextView>(R.id.txt_name).text = item.name
                helper.addOnClickListener(R.id.txt_delete, R.id.txt_edit)

            }
        }
    }
}
