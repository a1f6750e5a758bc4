/*
 * Binds promotion goods rows, with the layout id and initial list supplied by the caller. convert
 * loads the goods cover with radius 5 and shows the title, the group price with a ￥ prefix and the
 * discount with a 折 suffix. It then picks a flag icon from goods_type.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupHomeEntity
import com.xx.baseuilibrary.util.loadImage

class GroupHomePingGroupAdapter(resLayoutId: Int, data: List<GroupHomeEntity.PromotionBean>?) : BaseQuickAdapter<GroupHomeEntity.PromotionBean, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: GroupHomeEntity.PromotionBean?) {
        if (item == null) return

        helper.itemView.run {
            findViewById<ImageView>(R.id.iv_goods_cover).loadImage(item.goods_cover_image, radius = 5)//商品封面图

            findViewById<TextView>(R.id.tv_goods_name).text = item.goods_title//商品名称

            findViewById<TextView>(R.id.tv_ping_group_price).text = "￥" + item.goods_pink_price//拼团价格

            findViewById<TextView>(R.id.tvPinkDiscount).text =  item.pink_discount +"折" //折扣
            // Only type 1 gets ic_group_quan; any other value, including null, shows ic_group_hui.
            // GroupHomeAdapter instead skips types other than 1 and 2.
            if (item.goods_type == 1) {
                findViewById<ImageView>(R.id.ivFlag).setImageResource(R.mipmap.ic_group_quan)
            } else {
                findViewById<ImageView>(R.id.ivFlag).setImageResource(R.mipmap.ic_group_hui)
            }


        }

    }
}
