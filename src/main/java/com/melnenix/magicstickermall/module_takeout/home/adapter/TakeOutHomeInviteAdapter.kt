/*
 * Binds invited-shop cards on the takeout home page from SelfserviceBean entries. Each card gets a
 * fixed-ratio cover, the shop name, the distance in metres, a delivery-fee saving line and a
 * wrapping row of colored tags. The card width is derived once from the screen width and cached
 * for later binds. Each row builds its own ShopTagsAdapter, which tints every tag's background
 * from that tag's rgbv string.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * description: 外卖首页商铺邀请
 */
class TakeOutHomeInviteAdapter(resLayoutId: Int, data: List<TakeOutHomeEntity.SelfserviceBean>?)
    : BaseQuickAdapter<TakeOutHomeEntity.SelfserviceBean, BaseViewHolder>(resLayoutId, data) {
    /**
     * Zero means not yet computed. It is set on the first bind and reused by this adapter instance
     * from then on.
     */
    private var ivWidth = 0

    override fun convert(helper: BaseViewHolder, item: TakeOutHomeEntity.SelfserviceBean?) {
        helper.apply {
            val iv = getView<ImageView>(R.id.iv_shop)
            // The width is half of the screen width minus 42dp, and the height keeps a 167:110
            // ratio. On a 1080px screen at density 3, 42dp is 126px, so the width is (1080-126)/2
            // = 477 and the height is 477/167*110 = 314.
            if (ivWidth==0) ivWidth = (ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(42f))/2
            iv.setWidthHeight(ivWidth,(ivWidth/167f * 110 ).toInt())
            iv.loadImage(item!!.shop_cover_image)
            setText(R.id.tv_shop_name,item.shop_title)
            // Converts kilometres to metres with truncation, so 1.2345 gives "1234m".
            setText(R.id.tv_distance,(item.distance*1000).toInt().toString()+"m")
            getView<TextView>(R.id.tv_delivery).text ="省¥${item.delivery_price}配送费"

            getView<RecyclerView>(R.id.rec_shop_tags).apply {
                layoutManager= FlexboxLayoutManager(mContext)
                adapter=ShopTagsAdapter(R.layout.item_take_out_home_invite_tags,item.shop_info_tags)
            }
        }
    }


    class ShopTagsAdapter(resLayoutId: Int, data: List<TakeOutHomeEntity.SelfserviceBean.ShopInfoTags>) : BaseQuickAdapter<TakeOutHomeEntity.SelfserviceBean.ShopInfoTags, BaseViewHolder>(resLayoutId, data){
        override fun convert(helper: BaseViewHolder, item: TakeOutHomeEntity.SelfserviceBean.ShopInfoTags?) {
            helper.run {
                getView<TextView>(R.id.tv_tag).apply {
                    text=item!!.tag_title
                    // The tag view's background must be a GradientDrawable or the cast throws.
                    // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
                    // for an unrecognized string.
                    val drawable = background as GradientDrawable
                    drawable.setColor(Color.parseColor(item.rgbv))//改颜色
                }
            }
        }
    }
}
