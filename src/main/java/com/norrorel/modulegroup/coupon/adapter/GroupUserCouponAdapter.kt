/*
 * Binds coupon entities to list rows; the viewType given at construction styles every row of the
 * adapter alike. Type 1 draws a voucher row and type 2 a set-coupon row, each with its own
 * background, label, button colour and shop-based title. Any other type leaves those views
 * untouched. For every type, the row then gets its description, count, date range and visibility.
 */
package com.norrorel.modulegroup.coupon.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity

class GroupUserCouponAdapter( resLayoutId :Int,  data : List<GroupUseCouponEntity>? , var viewType: Int) :BaseQuickAdapter<GroupUseCouponEntity, BaseViewHolder>(resLayoutId, data){

    override fun convert(helper: BaseViewHolder, item: GroupUseCouponEntity?) {
        // A null item returns early, so a recycled row keeps whatever it showed before.
        if (item == null) return
        val itemView = helper.itemView

        when(viewType){
            1 ->{
                itemView.findViewById<LinearLayout>(R.id.ll_group_discount).setBackgroundResource(R.drawable.shape_r10_ff7930_jb_ffd543)
                helper.setText(R.id.tv_group_discount,"代金券")
                itemView.findViewById<TextView>(R.id.txt_goods_use).setBackgroundResource(R.drawable.shape_r13_ffa800_soild)
                itemView.findViewById<TextView>(R.id.txt_goods_use).setTextColor(mContext.resources.getColor(R.color.color_ffa800))
                itemView.findViewById<TextView>(R.id.tv_coupon_title).text = "${item.shop_title}店代金券"
            }
            2 ->{
                itemView.findViewById<LinearLayout>(R.id.ll_group_discount).setBackgroundResource(R.drawable.shape_r10_f86d42_jb_fda587)
                helper.setText(R.id.tv_group_discount,"套餐劵")
                itemView.findViewById<TextView>(R.id.txt_goods_use).setBackgroundResource(R.drawable.shape_r13_fd5750_soild)
                itemView.findViewById<TextView>(R.id.txt_goods_use).setTextColor(mContext.resources.getColor(R.color.color_f87045))
                itemView.findViewById<TextView>(R.id.tv_coupon_title).text = "${item.shop_title}店套餐券"
            }
        }
        itemView.findViewById<TextView>(R.id.tv_group_describe).text = "${item.order_title}   ${item.og_num.toString()}张"
        // Each timestamp keeps only the text before its first space, with each hyphen replaced by
        // a slash. If there is no space, the whole string is kept. Start and end are then joined
        // by a hyphen.
        itemView.findViewById<TextView>(R.id.tv_group_time).text = "${item.start_time.split(" ")[0].replace("-","/")}-${item.end_time.split(" ")[0].replace("-","/")}"
        // Visibility is set on every bind because rows are recycled: the state image is always
        // hidden and the use button always shown.
        itemView.findViewById<ImageView>(R.id.img_group_state).visibility =View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_goods_use).visibility = View.VISIBLE
    }

}
