/*
 * Binds coupon records to two card layouts in a RecyclerView, chosen by view type: types 1, 2 and
 * 4 use a discount-ticket card, and types 3 and 5 use a group-voucher card. For each card, convert
 * writes the amount, condition and title text, turns the start and end times from seconds into a
 * slash-separated date range, and styles the card by status. Status 1 keeps the action area
 * visible, while 2 and 3 hide it and show a used or expired stamp on a grey background. Tapping
 * the action area navigates through ARouter to a shop page, the takeout page or the coupon-code
 * screen.
 */
package com.norrorel.modulemain.coupon

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.bean.CouponCodeEntity
import com.en.libcommon.util.TimeUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.AllCouponEntity

class GroupCouponAdapter:BaseMultiItemQuickAdapter<AllCouponEntity, BaseViewHolder>(emptyList()) {

    override fun convert(helper: BaseViewHolder?, item: AllCouponEntity?) {
        // Both parameters are nullable in the base adapter's signature, and nothing is bound when
        // either is null.
        if (helper == null || item == null) return
        when (helper.itemViewType) {
            1,2,4 -> {
                val view = helper.getView<LinearLayout>(R.id.ll_use)
                val imgState = helper.getView<ImageView>(R.id.img_state)
                helper.setText(R.id.tv_discount,item.consume_reduce)
                // A missing consume_reach shows as 0.0, for example 满0.0可用.
                helper.setText(R.id.tv_condition,"满${item.consume_reach?:0.0}可用")
                // A positive shop_id marks a shop coupon titled after the shop, and a null or 0
                // shop_id falls back to coupon_title.
                if ((item.shop_id?:0) >0) {
                    helper.setText(R.id.tv_condition_rang,"${item.shop_title}店铺优惠券")
                }else{
                    helper.setText(R.id.tv_condition_rang,item.coupon_title)
                }

                // Times are Unix seconds, multiplied by 1000 to get milliseconds, and a null time
                // becomes 0. Dashes are swapped for slashes, so the text reads
                // yyyy/MM/dd-yyyy/MM/dd.
                helper.setText(R.id.tv_date,"${TimeUtils.formatDate((item.effective_start_time?.toLong()?:0L)* 1000,"yyyy-MM-dd").replace("-","/")}-${TimeUtils.formatDate((item.effective_end_time?.toLong()?:0L)* 1000,"yyyy-MM-dd").replace("-","/")}")
                // A new listener is set on each bind, so it acts on the item currently shown. The
                // shop_id test matches the title choice above: shop coupons open the shop detail
                // page and others open the takeout page.
                view.setOnClickListener {
                    if ((item.shop_id?:0) > 0) {//商户券
                        ARouter.getInstance().build("/mall/MallShopDetailsActivity")
                            .withString("shop_id","${item.shop_id}")
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/take_out/TakeOutActivity").navigation()
                    }
                }

                // Only statuses 1 to 3 change visibility and background here, and any other value
                // leaves these views as the holder last had them.
                when (item.status) {
                    1 -> {
                        view.visibility = View.VISIBLE
                        imgState.visibility = View.GONE
                        helper.getView<LinearLayout>(R.id.ll_discount).setBackgroundResource(R.drawable.shape_r10_ff8486_jb_fc3839)
                    }
                    2 -> {
                        view.visibility = View.GONE
                        imgState.glideLoad(R.mipmap.img_coupon_use)
                        imgState.visibility = View.VISIBLE
                        helper.getView<LinearLayout>(R.id.ll_discount).setBackgroundResource(R.drawable.shape_r10_d2d2d2)
                    }
                    3 -> {
                        view.visibility = View.GONE
                        imgState.glideLoad(R.mipmap.img_coupon_out)
                        imgState.visibility = View.VISIBLE
                        helper.getView<LinearLayout>(R.id.ll_discount).setBackgroundResource(R.drawable.shape_r10_d2d2d2)
                    }
                }
            }
            3,5 -> {
                val itemView = helper.itemView
                // Only goods_type 1 (voucher) and 2 (package) set the label, button colours and
                // shop title, and each picks its own gradient for status 1.
                when(item.goods_type){
                    1 -> {
                        when(item.status){
                            1 -> itemView.findViewById<LinearLayout>(R.id.ll_group_discount).setBackgroundResource(R.drawable.shape_r10_f86d42_jb_fda587)
                        }
                        helper.setText(R.id.tv_group_discount,"代金券")
                        itemView.findViewById<TextView>(R.id.txt_goods_use).setBackgroundResource(R.drawable.shape_r13_fd5750_soild)
                        itemView.findViewById<TextView>(R.id.txt_goods_use).setTextColor(mContext.resources.getColor(R.color.color_f87045))
                        itemView.findViewById<TextView>(R.id.tv_coupon_title).setText("${item.shop_title}店代金券")
                    }
                    2 ->{
                        when(item.status){
                            1 -> itemView.findViewById<LinearLayout>(R.id.ll_group_discount).setBackgroundResource(R.drawable.shape_r10_ff7930_jb_ffd543)
                        }
                        helper.setText(R.id.tv_group_discount,"套餐劵")
                        itemView.findViewById<TextView>(R.id.txt_goods_use).setBackgroundResource(R.drawable.shape_r13_ffa800_soild)
                        itemView.findViewById<TextView>(R.id.txt_goods_use).setTextColor(mContext.resources.getColor(R.color.color_ffa800))
                        itemView.findViewById<TextView>(R.id.tv_coupon_title).setText("${item.shop_title}店套餐券")
                    }
                }
                // For example, og_num 2 produces coupon_title, three spaces, then 2张.
                itemView.findViewById<TextView>(R.id.tv_group_describe).setText("${item.coupon_title}   ${item.og_num}张")

                // Uses the same seconds-to-date-range formatting as the ticket card.
                itemView.findViewById<TextView>(R.id.tv_group_time).setText("${TimeUtils.formatDate((item.effective_start_time?.toLong()?:0L)* 1000,"yyyy-MM-dd").replace("-","/")}-${TimeUtils.formatDate((item.effective_end_time?.toLong()?:0L)* 1000,"yyyy-MM-dd").replace("-","/")}")


                // Runs after the goods-type styling, so the grey background for used (2) and
                // expired (3) coupons replaces any gradient set above. The stamp is applied as the
                // background of img_group_state.
                when (item.status) {
                    2 -> {
                        itemView.findViewById<ImageView>(R.id.img_group_state).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_goods_use).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.img_group_state).setBackgroundResource(R.mipmap.img_coupon_use)
                        itemView.findViewById<LinearLayout>(R.id.ll_group_discount).setBackgroundResource(R.drawable.shape_r10_d2d2d2)
                    }
                    3 -> {
                        itemView.findViewById<ImageView>(R.id.img_group_state).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_goods_use).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.img_group_state).setBackgroundResource(R.mipmap.img_coupon_out)
                        itemView.findViewById<LinearLayout>(R.id.ll_group_discount).setBackgroundResource(R.drawable.shape_r10_d2d2d2)
                    }
                    else -> {
                        itemView.findViewById<ImageView>(R.id.img_group_state).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_goods_use).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_goods_use).setOnClickListener {
                            // Passes the shop title, the verification code, the goods list cast to
                            // ArrayList so it can travel as a Serializable extra, and the end date
                            // converted from seconds to milliseconds before formatting.
                            ARouter.getInstance().build("/order/ViewCouponCodeActivity")
                                .withString("title","${item.shop_title}")
                                .withString("verifyCode",item.verify_code)
                                .withSerializable("couponList",item.goods as ArrayList<CouponCodeEntity>)
                                .withString("data",TimeUtils.toYearMonthDay(item.effective_end_time!!.toLong()*1000))
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each view type to its layout, and the view ids used in convert must exist in the layout
     * registered for that type.
     */
    init {
        addItemType(1, R.layout.item_card_ticket)
        addItemType(2, R.layout.item_card_ticket)
        addItemType(4, R.layout.item_card_ticket)
        addItemType(3, R.layout.item_group_coupon_list)
        addItemType(5, R.layout.item_group_coupon_list)
    }
}
