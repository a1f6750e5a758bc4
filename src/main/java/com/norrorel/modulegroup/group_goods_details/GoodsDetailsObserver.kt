/*
 * Fills a group-buy goods detail screen from a GroupGoodsDetailsEntity each time the observed data
 * emits. onChanged first hands the entity to the hosting activity when that activity is a
 * GroupGoodsDetailsActivity and stores it on the fragment. It then writes text, images, visibility
 * and click listeners into the fragment's view by id. Two flags, is_delicious_food and
 * is_vip_admin, choose which button layout shows. The fragment's type chooses voucher or
 * goods-detail content, and goods_pink_status chooses the bottom purchase bar; every view is
 * reached through requireView, so emissions must arrive only while the fragment's view exists.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.ViewStub
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * Shares state with one fragment: it writes the fragment's mData and shopPhone fields, fills its
 * mGoodsImageAdapter, mEvaluateAdapter and groupPersonalAdapter, and reads its type and mContext.
 */
internal class GoodsDetailsObserver(private val fragment: GroupGoodsDetailsFragment) : Observer<GroupGoodsDetailsEntity> {

    /**
     * Rendering runs top to bottom in one pass, and each emission overwrites the views again.
     * Views touched by no branch keep whatever an earlier emission left in them.
     */
    override fun onChanged(entity: GroupGoodsDetailsEntity?) {
        // With any other host activity type the callback is skipped, but the rest of the rendering
        // still runs.
        if (fragment.activity is GroupGoodsDetailsActivity) {
            (fragment.activity as GroupGoodsDetailsActivity).setViewByGoodsDetails(entity)
        }
        // The entity parameter is nullable. A null emission has already been passed to the
        // activity by this point, and the !! here then throws NullPointerException before any view
        // is touched.
        fragment.mData = entity!!
        // The brokerage value is concatenated as it is here, while the txt_coupon text further
        // down leaves it out when it parses to zero.
        fragment.requireView().findViewById<TextView>(R.id.make_money).text = "分享赚" + entity.goods_brokerage + "元"
        // Only 0 and 1 are handled and there is no else, so any other value leaves the three meal
        // labels with the text they had before.
        when (entity.is_delicious_food) {
            0 -> {
                fragment.requireView().findViewById<TextView>(R.id.tv_other_meal).text = "套餐外加购"
                fragment.requireView().findViewById<TextView>(R.id.tv_group_total_meal).text = "套餐外加购"
                fragment.requireView().findViewById<TextView>(R.id.tv_single_meal).text = "套餐外加购"
            }
            1 -> {
                fragment.requireView().findViewById<TextView>(R.id.tv_other_meal).text = "套餐外加餐"
                fragment.requireView().findViewById<TextView>(R.id.tv_group_total_meal).text = "套餐外加餐"
                fragment.requireView().findViewById<TextView>(R.id.tv_single_meal).text = "套餐外加餐"
            }
        }
        // Each matching branch throws to skip the remaining checks
        try {
            // The checks are ordered: the four exact flag pairs come first, and the two
            // is_vip_admin-only checks are reached only when is_delicious_food is neither 0 nor 1.
            // Example: flags 2 and 1 skip the first four and take the wide VIP branch, while flags
            // 2 and 5 match nothing and leave all three containers unchanged. Each branch sets the
            // visibility of shop_details_1 and both layouts explicitly, so a later emission with
            // other flags fully replaces the earlier layout.
            if (entity.is_delicious_food == 1 && entity.is_vip_admin == 0) {
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility = View.GONE
                // Shows shop_details_layout_1 and fills shop_details_2_1 and shop_details_2_2 with
                // two images and their listeners.
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility = View.VISIBLE
                //先埋单
                Glide.with(fragment).load(R.mipmap.ic_pay_the_bill).into(fragment.requireView().findViewById(R.id.shop_details_2_1))
                //点餐
                Glide.with(fragment).load(R.mipmap.ic_order).into(fragment.requireView().findViewById(R.id.shop_details_2_2))
                //点击-先埋单
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_2_1).setOnClickListener(FoodShopMaidanClickListener())
                //点击-点餐
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_2_2).setOnClickListener(FoodShopDiancanClickListener())
                // Jumps to the empty catch, which skips the remaining checks. Execution then
                // continues at the type check. The same catch also swallows any other exception
                // raised inside a branch, which would leave that branch only partly applied.
                throw Exception()
            }
            // This branch loads no images into shop_details_3_1 to shop_details_3_3; it only binds
            // their three listeners and shows shop_details_layout_2.
            if (entity.is_delicious_food == 1 && entity.is_vip_admin == 1) {
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility = View.VISIBLE
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_3_1).setOnClickListener(FoodVipShopMaidanClickListener())
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_3_2).setOnClickListener(FoodVipShopDiancanClickListener())
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_3_3).setOnClickListener(FoodVipShopViptopClickListener())
                throw Exception()
            }
            // Uses the single wide image shop_details_1. The final VIP branch reuses this image
            // with a different picture and listener, so each branch reloads both.
            if (entity.is_delicious_food == 0 && entity.is_vip_admin == 0) {
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility = View.GONE
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).visibility = View.VISIBLE
                //先埋单
                Glide.with(fragment).load(R.mipmap.ic_pay_the_bill_width).into(fragment.requireView().findViewById(R.id.shop_details_1))
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).setOnClickListener(WideMaidanClickListener())
                throw Exception()
            }
            // Reuses shop_details_2_1 and shop_details_2_2 from the first branch but loads a
            // different second picture. setOnClickListener replaces whatever listener an earlier
            // emission attached.
            if (entity.is_delicious_food == 0 && entity.is_vip_admin == 1) {
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility = View.VISIBLE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility = View.GONE
                //先埋单
                Glide.with(fragment).load(R.mipmap.ic_pay_the_bill).into(fragment.requireView().findViewById(R.id.shop_details_2_1))
                Glide.with(fragment).load(R.mipmap.img_vip_top_2).into(fragment.requireView().findViewById(R.id.shop_details_2_2))
                //点击-先埋单
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_2_1).setOnClickListener(VipShopMaidanClickListener())
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_2_2).setOnClickListener(VipShopViptopClickListener())
                throw Exception()
            }
            // Reached only when is_delicious_food is outside 0 and 1, and hides all three button
            // containers.
            if (entity.is_vip_admin == 0) {
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility = View.GONE
                throw Exception()
            }
            // No throw is needed because the catch follows directly.
            if (entity.is_vip_admin == 1) {
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).visibility = View.VISIBLE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility = View.GONE
                Glide.with(fragment).load(R.mipmap.img_vip_top_3).into(fragment.requireView().findViewById(R.id.shop_details_1))
                fragment.requireView().findViewById<ImageView>(R.id.shop_details_1).setOnClickListener(WideViptopClickListener())
            }
        } catch (ignored: Exception) {
        }

        // Only a type of 1 selects voucher content; null or any other value takes the goods-detail
        // branch.
        if (fragment.type != null && fragment.type == 1) {
            // An inflated ViewStub is removed from the hierarchy, so on later emissions this
            // lookup returns null and the ?. call skips a second inflate. The inflate runs before
            // the lookups that follow.
            fragment.requireView().findViewById<ViewStub>(R.id.viewStubVoucher)?.inflate()
            // The shop title is followed by fixed spacing and a fixed suffix.
            fragment.requireView().findViewById<TextView>(R.id.tv_coupon_title).text = entity.shop_title + "   代金券"
            fragment.requireView().findViewById<TextView>(R.id.tv_coupon_describe).text = entity.goods_title
            fragment.requireView().findViewById<TextView>(R.id.tv_sale).text = "月销量" + entity.goods_sale_amount + "份"
            fragment.requireView().findViewById<TextView>(R.id.tv_time).text = entity.goods_end_time
            fragment.requireView().findViewById<TextView>(R.id.tv_user_scope).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_use_num).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_use_num).text = "单次可使用数:${entity.goods_once_limit}"
            fragment.requireView().findViewById<TextView>(R.id.tv_user_scope).text = "使用范围:${entity.goods_use_scope}"
            // Voucher mode hides the meal name and price rows.
            fragment.requireView().findViewById<TextView>(R.id.tv_other_meal).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_other_meal_price).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_single_meal).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_single_meal_price).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_group_total_meal).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_group_total_meal_price).visibility = View.GONE
        } else {
            // Goods-detail mode hides the use-scope and use-count rows that the voucher branch
            // shows, and sets the meal price rows visible.
            fragment.requireView().findViewById<TextView>(R.id.tv_user_scope).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_use_num).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_other_meal).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_other_meal_price).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_single_meal_price).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_group_total_meal_price).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_group_total_meal).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_single_meal_price).visibility = View.VISIBLE
            //商品详情
            fragment.requireView().findViewById<ViewStub>(R.id.viewStubMale)?.inflate()
            // Like the voucher stub, viewStubMale is inflated on the first emission only.
            fragment.requireView().findViewById<TextView>(R.id.tv_goods_name).text = entity.goods_subtitle
            // goods_refund_type is compared with the string "1". Any other value, including null,
            // gets the second text.
            fragment.requireView().findViewById<TextView>(R.id.tv_goods_describe).text = if (entity.goods_refund_type == "1") "随时退、过期自动退" else "不可退"
            // tv_sale is written in both branches, each with its own prefix.
            fragment.requireView().findViewById<TextView>(R.id.tv_sale).text = "销量" + entity.goods_sale_amount + "份"

            // A horizontal, non-reversed list of detail images.
            fragment.requireView().findViewById<RecyclerView>(R.id.rec_goods_image).layoutManager = LinearLayoutManager(fragment.mContext, RecyclerView.HORIZONTAL, false)
            fragment.requireView().findViewById<RecyclerView>(R.id.rec_goods_image).adapter = fragment.mGoodsImageAdapter
            // setNewData gives the adapter the entity's goods_detail_image list.
            fragment.mGoodsImageAdapter.setNewData(entity.goods_detail_image)
            // The spacing of 5dp is converted to pixels by ConvertUtils.dp2px, so the gap scales
            // with screen density; the two zeros go to SpacesItemDecoration's remaining
            // parameters.
            fragment.requireView().findViewById<RecyclerView>(R.id.rec_goods_image).addItemDecoration(
                    SpacesItemDecoration(ConvertUtils.dp2px(5f), 0, 0))
        }
        //其他规则
        fragment.requireView().findViewById<TextView>(R.id.tv_other_rule).text = entity.goods_desc
        // Stored on the fragment; nothing in this observer reads it back.
        fragment.shopPhone = entity.shop_contact_information
        // Loads the cover through the library's loadImage with a radius of 5.
        loadImage(fragment.requireView().findViewById(R.id.iv_shop_cover), entity.shop_cover_image, radius = 5)
        fragment.requireView().findViewById<TextView>(R.id.tv_shop_name).text = entity.shop_title
        fragment.requireView().findViewById<StarBar>(R.id.starBar).setOnClick(false)
        // The score is parsed with toFloat. This line is outside the try block, so a non-numeric
        // score throws out of onChanged and the remaining views stay as they were.
        fragment.requireView().findViewById<StarBar>(R.id.starBar).setStarMark(entity.shop_evaluate_score.toFloat())
        fragment.requireView().findViewById<TextView>(R.id.tv_grade).text = entity.shop_evaluate_score + "分"
        fragment.requireView().findViewById<TextView>(R.id.tv_per_price).text = "¥" + entity.shop_avg_cost + "/人"
        // The distance is parsed as a Double and passed through the library's format extension
        // with 2. Province, city, area and address are then joined with no separators.
        fragment.requireView().findViewById<TextView>(R.id.tv_shop_address).text = "距您" +
                entity.shop_distance.toDouble().format(2) + "km,  " +
                entity.shop_province + entity.shop_city + entity.shop_area + entity.shop_address
        // Hands 2 and goods_detail to the fragment's getSetMealData.
        fragment.getSetMealData(2, entity.goods_detail)
        fragment.requireView().findViewById<TextView>(R.id.tv_use_date).text = "使用期限：" + entity.goods_start_time + "~" + entity.goods_end_time
        fragment.requireView().findViewById<TextView>(R.id.tv_not_use_date).text = "不可用日期：" + entity.goods_unavailable_time
        fragment.requireView().findViewById<TextView>(R.id.tv_use_time).text = "使用时间：" + entity.goods_available_time
        fragment.requireView().findViewById<TextView>(R.id.tv_book_tip).text = "预约情况：" + entity.goods_booking
        // The count comes from goods_comment.goods_comment_type, and the list on the next line
        // comes from goods_comment.goods_comment_data.
        fragment.requireView().findViewById<TextView>(R.id.tv_more_evaluate).text = "更多评价(${entity.goods_comment.goods_comment_type.comment_amount})"
        fragment.mEvaluateAdapter.setNewData(entity.goods_comment.goods_comment_data)
        // Each part becomes empty when its value parses to 0. Example: a coupon of "0" and a
        // brokerage of "3" give only the share prefix followed by 3, while "5" and "0" give the
        // coupon prefix, 5 and a slash.
        fragment.requireView().findViewById<TextView>(R.id.txt_coupon).text = (if (entity.sku_coupon.toFloat() == 0f) "" else "现金券" + entity.sku_coupon + "/") +
                (if (entity.goods_brokerage.toFloat() == 0f) "" else "分享赚" + entity.goods_brokerage)
        // Hidden only when both parts were left out.
        if (fragment.requireView().findViewById<TextView>(R.id.txt_coupon).text.toString().isEmpty()) {
            fragment.requireView().findViewById<TextView>(R.id.txt_coupon).visibility = View.GONE
        }
        // The pink_list from goods_pink feeds the group member list.
        fragment.groupPersonalAdapter.setNewData(entity.goods_pink.pink_list)
        // goods_pink_status is parsed with toInt. With 0 the single-price bar rl_bottom shows;
        // with 1 the group bar and ll_group_view show; any other value leaves both bars as they
        // were.
        when (entity.goods_pink_status.toInt()) {
            0 -> {
                fragment.requireView().findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.VISIBLE
                fragment.requireView().findViewById<RelativeLayout>(R.id.ll_bottom).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_group_view).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.tv_total_price).text = entity.goods_sale_price
                fragment.requireView().findViewById<TextView>(R.id.tv_old_price2).text = "¥" + entity.goods_market_price
                fragment.requireView().findViewById<TextView>(R.id.tv_discount).text = "${((entity.goods_sale_price.toDouble() /
                        entity.goods_market_price.toDouble()).format(2).toDouble() * 10).format(1)}折"
            }
            1 -> {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_group_view).visibility = View.VISIBLE
                fragment.requireView().findViewById<RelativeLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                fragment.requireView().findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.GONE
                // The group size in this label is fixed text, not a value read from the entity.
                fragment.requireView().findViewById<TextView>(R.id.tv_group_total_price).text = "2人团 ¥" + entity.goods_pink.pink_price
                fragment.requireView().findViewById<TextView>(R.id.tv_single_price).text = "单独买 ¥" + entity.goods_sale_price
                fragment.requireView().findViewById<TextView>(R.id.tv_old_price1).text = "¥ " + entity.goods_market_price
                fragment.requireView().findViewById<TextView>(R.id.tv_old_price1).centerLine()
                // Both discounts come ready-made from single_discount and pink_discount, unlike
                // the single-price branch, which computes its discount.
                fragment.requireView().findViewById<TextView>(R.id.tv_sing_buy_discount).text = "单独买${entity.single_discount}折"
                fragment.requireView().findViewById<TextView>(R.id.tv_group_buy_discount).text = "2人团${entity.pink_discount}折"
            }
        }
    }

    /**
     * Declared inner, so each listener instance keeps a reference to the enclosing observer and,
     * through it, to the fragment.
     */
    internal inner class FoodShopMaidanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class FoodShopDiancanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class FoodVipShopMaidanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class FoodVipShopDiancanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class FoodVipShopViptopClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class WideMaidanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class VipShopMaidanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class VipShopViptopClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    internal inner class WideViptopClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
