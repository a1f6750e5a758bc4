/*
 * Binds cart goods rows with image, title, spec, quantity and prices. It chooses the check icon
 * from each item's isCheck flag and the adapter-wide isCompile mode. Taps on iv_check are
 * registered as child clicks for the adapter's listener.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

/**
 *外卖购物车适配器
 */
class TakeOutCartGoodsAdapter(resLayoutId: Int, data: List<TakeOutCartEntity.GoodsListBean>) :
    BaseQuickAdapter<TakeOutCartEntity.GoodsListBean, BaseViewHolder>(resLayoutId, data) {
    /**
     * Edit-mode flag shared by all rows. setCompile only stores it, so rows already on screen
     * change their icon only when they are bound again.
     */
    private var isCompile = false

    fun setCompile(isCompile: Boolean){
        this.isCompile = isCompile
    }
    override fun convert(helper: BaseViewHolder, item: TakeOutCartEntity.GoodsListBean?) {
        helper.getView<ImageView>(R.id.iv_goods).loadImage(item!!.cover_image, radius = 5)
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_goods_spec,item.sku_title)
        helper.setText(R.id.tv_goods_num,"x"+item.goods_amount.toString())
        helper.getView<TextView>(R.id.tv_original_price).centerLine()
        // Only goods_type 2 shows the struck-through market price.
        if (item.goods_type==2){
            helper.getView<TextView>(R.id.tv_original_price).text="¥"+item.market_price
            helper.getView<TextView>(R.id.tv_original_price).visibility=View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.tv_original_price).visibility=View.GONE
        }
        helper.setText(R.id.tv_goods_price,"¥" + item.sale_price)
        // isCheck "1" picks icon_selection in edit mode and icon_xuanzhong2 otherwise. Any other
        // value, including null, shows icon_uncheck.
        if (item.isCheck=="1"){
            if(isCompile)helper.getView<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_selection)
            else helper.getView<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_xuanzhong2)
        }
        else helper.getView<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_uncheck)

        helper.addOnClickListener(R.id.iv_check)
    }


}
