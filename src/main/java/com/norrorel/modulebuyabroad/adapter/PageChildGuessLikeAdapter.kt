/*
 * Renders GuessLikeBean items from adapterData as a two-column vlayout grid section, binding each
 * cell's image, title, price, payer count and coupon amounts. Clicking a cell passes its goods_id
 * to onItemClickListener once that callback has been assigned.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.adapter.BaseVLayoutAdapter
import com.en.libcommon.singleClick
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GuessLikeBean
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.item_guess_like_goods.view.*

class PageChildGuessLikeAdapter : BaseVLayoutAdapter<GuessLikeBean>() {

    // This stays unset until a caller assigns it. Binding checks isInitialized, so clicks before
    // that do nothing.
    lateinit var onItemClickListener: (String) -> Unit

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Two columns with 5dp vertical and horizontal gaps; itemCount is read when the helper is
        // created.
        val gridLayoutHelper = GridLayoutHelper(2, itemCount, ConvertUtils.dp2px(5f),ConvertUtils.dp2px(5f))
        // 15dp margins on the left and right, none on top or bottom.
        gridLayoutHelper.setMargin(ConvertUtils.dp2px(15f), 0, ConvertUtils.dp2px(15f), 0)
        return gridLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent leaves the view without layout params, which
        // onBindViewHolder fills in.
        val itemView = View.inflate(parent.context, R.layout.item_guess_like_goods, null)
        return ContentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Full row width and content height replace the params that the null-parent inflate did
        // not supply.
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = lp
        // Only ContentViewHolder rows get bound; any other holder is left untouched.
        when (holder) {
            is ContentViewHolder -> {
                val bean = adapterData[position]
                itemView.apply {
                    val imageView = findViewById<ImageView>(R.id.iv_goods)
                    imageView.loadImage(bean.goods_cover_image)
                    tv_goods_name.text = bean.goods_title
                    tv_goods_price.text = bean.goods_sale_price
                    tv_goods_pay_total.text = "${bean.goods_sale_amount}人付款"
                    // The listener is set again on each bind, so a recycled view always reports
                    // the goods_id of the bean it currently shows.
                    holder.itemView.singleClick {
                        if (this@PageChildGuessLikeAdapter::onItemClickListener.isInitialized) {
                            // goods_id must be non-null, because the !! throws when the click
                            // fires with a null id.
                            onItemClickListener.invoke(bean.goods_id!!)
                        }
                    }
                    tv_cash_coupon.setMoney(bean.sku_coupon, bean.sku_brokerage)
                }
            }
        }
    }

    // The size follows adapterData, so the grid has one cell per bean and none when the list is
    // empty.
    override fun getItemCount(): Int {
        return adapterData.size
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
