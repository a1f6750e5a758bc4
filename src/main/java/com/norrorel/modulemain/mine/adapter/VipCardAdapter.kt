/*
 * Binds store membership cards, one per StoreVipEntity, showing the cover image loaded through
 * Glide, the shop title and the coin balance.
 */
package com.norrorel.modulemain.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.StoreVipEntity

class VipCardAdapter : BaseQuickAdapter<StoreVipEntity, BaseViewHolder>(R.layout.item_vip_card) {
    override fun convert(helper: BaseViewHolder?, item: StoreVipEntity?) {
        helper!!.itemView.run {
            // The item must not be null, or the !! throws before anything is bound.
            Glide.with(helper.itemView).load(item!!.shop_cover_image).into(findViewById<ImageView>(R.id.img_photo))
            findViewById<TextView>(R.id.txt_name).text = item.shop_title
            // Shows the balance after a fixed label; for example, coin_amount 30 becomes 余额：30.
            findViewById<TextView>(R.id.txt_wallet).text = "余额：${item.coin_amount}"
        }
    }
}
