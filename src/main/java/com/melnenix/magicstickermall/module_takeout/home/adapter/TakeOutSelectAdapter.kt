/*
 * Binds one shop row of a takeout list: cover image, name, a one-line delivery summary, type-1
 * tags and up to three goods previews with title and price. Rows are recycled, so every branch
 * resets visibility and text for all three preview slots, not only the ones it fills. Goods images
 * load inside post callbacks, and the first cover is sized to a square there before loading. Taps
 * on iv_x go to the adapter's child click listener.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSelectEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class TakeOutSelectAdapter(resLayoutId: Int, data: List<TakeOutSelectEntity>?) : BaseQuickAdapter<TakeOutSelectEntity, BaseViewHolder>(resLayoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TakeOutSelectEntity) {
        //店铺图片
        helper.getView<ImageView>(R.id.iv_shop_cover).apply {
            loadImage(item!!.shop_cover_image)
        }
        //店铺名称
        helper.setText(R.id.tv_shop_name, item.shop_title)
        //起送价格
        if (item.delivery_price.toDouble() == 0.0) {
            helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount} 免配送费 人均¥${item.perperson_consumption}")
        } else {
            helper.setText(R.id.tv_describe, "起送¥${item.delivery_order_amount} 配送¥${item.delivery_price} 人均¥${item.perperson_consumption}")
        }
        //商店标签
        helper.getView<LinearLayout>(R.id.ll_shop_tags).apply {
            // Cleared first because this holder may have shown another shop; without it tags would
            // pile up on each rebind.
            removeAllViews()
            for (bean in item.shop_tags) {
                // Only tags with tag_type 1 are inflated; every other type is skipped.
                if (1 == bean.tag_type) {
                    val inflate = View.inflate(mContext, R.layout.item_take_out_shop_tag, null)
                    inflate.findViewById<TextView>(R.id.tv_shop_long_tag).apply {
                        text = bean.tag_title
                    }
                    this.addView(inflate)
                }
            }
        }

        val iv_cover1 = helper.getView<ImageView>(R.id.iv_cover1)
        val iv_cover2 = helper.getView<ImageView>(R.id.iv_cover2)
        val iv_cover3 = helper.getView<ImageView>(R.id.iv_cover3)
        // Slots beyond the number of goods get an INVISIBLE image, which keeps its space, and the
        // placeholder text "¥0".
        if (item.shop_goods == null || item.shop_goods.isEmpty()) {
            iv_cover1.visibility = View.INVISIBLE
            iv_cover2.visibility = View.INVISIBLE
            iv_cover3.visibility = View.INVISIBLE
            helper.setText(R.id.tv_goods1, "¥0")
            helper.setText(R.id.tv_goods2, "¥0")
            helper.setText(R.id.tv_goods3, "¥0")
        } else if (item.shop_goods.size == 1) {
            iv_cover1.visibility = View.VISIBLE
            iv_cover2.visibility = View.INVISIBLE
            iv_cover3.visibility = View.INVISIBLE
            helper.setText(R.id.tv_goods1, item.shop_goods[0].goods_title + "  ¥" + item.shop_goods[0].sale_price)
            helper.setText(R.id.tv_goods2, "¥0")
            helper.setText(R.id.tv_goods3, "¥0")
        } else if (item.shop_goods.size == 2) {
            iv_cover1.visibility = View.VISIBLE
            iv_cover2.visibility = View.VISIBLE
            iv_cover3.visibility = View.INVISIBLE
            // Only the second cover is loaded here; the first cover is handled by the shared
            // callback after these branches.
            iv_cover3.post {
                iv_cover2.loadImage(item.shop_goods[1].cover_image)

            }
            helper.setText(R.id.tv_goods1, item.shop_goods[0].goods_title + "  ¥" + item.shop_goods[0].sale_price)
            helper.setText(R.id.tv_goods2, item.shop_goods[1].goods_title + "  ¥" + item.shop_goods[1].sale_price)
            helper.setText(R.id.tv_goods3, "¥0")

        } else if (item.shop_goods.size > 2) {
            iv_cover1.visibility = View.VISIBLE
            iv_cover2.visibility = View.VISIBLE
            iv_cover3.visibility = View.VISIBLE
            iv_cover3.post {
                iv_cover2.loadImage(item.shop_goods[1].cover_image)
                iv_cover3.loadImage(item.shop_goods[2].cover_image)
            }

            helper.setText(R.id.tv_goods1, item.shop_goods[0].goods_title + "  ¥" + item.shop_goods[0].sale_price)
            helper.setText(R.id.tv_goods2, item.shop_goods[1].goods_title + "  ¥" + item.shop_goods[1].sale_price)
            helper.setText(R.id.tv_goods3, item.shop_goods[2].goods_title + "  ¥" + item.shop_goods[2].sale_price)

        }
        // Runs after every branch: sizes the first cover to a square 40% of the screen width, so a
        // 1080 px screen gives 432×432, and loads goods[0]'s image only when goods exist.
        iv_cover1.post {
            val imgWH = (ScreenUtils.getScreenWidth() * 0.4f).toInt()
            setWidthHeight(iv_cover1, imgWH, imgWH)
            if (item.shop_goods != null && !item.shop_goods.isEmpty()) {
                iv_cover1.loadImage(item.shop_goods[0].cover_image)
            }
        }
        // Registers iv_x so its taps reach the adapter's item-child click listener with this row's
        // position.
        helper.addOnClickListener(R.id.iv_x)
    }


}
