/*
 * Fills GroupShopDetailsActivity's views from a shop details entity each time the observed
 * LiveData emits, acting as an androidx Observer. It first picks which bottom action area to show
 * from is_delicious_food and is_vip_admin and wires its click targets to activity methods or
 * listener wrappers. It then fills the header, rating, address and the voucher, package, comment
 * and recommended-goods adapters. It also writes state back onto the activity (mData, mCollectId,
 * mVoucherListData, mArrivalPackagerListData) and calls isFavorite(). The activity's views,
 * adapters and package footer view must exist before the first emission.
 */
package com.norrorel.modulegroup.shop_details

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setSpannableString

class ShopDetailsObserver(private val activity: GroupShopDetailsActivity) :
    Observer<GroupShopDetailsEntity> {

    override fun onChanged(entity: GroupShopDetailsEntity?) {
        // A null emission makes !! throw here, so nothing below runs for it.
        entity!!.let {
            activity.mData = it
            try {
                when {
                    // The four exact flag pairs are tested first, so each combination of 0 and 1
                    // lands in one of these branches before the looser is_vip_admin-only checks
                    // below.
                    it.is_delicious_food == 1 && it.is_vip_admin == 0 -> { //既有美食又有商家
                        activity.findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility =
                            View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility =
                            View.VISIBLE
                        Glide.with(activity)
                            .load(R.mipmap.ic_pay_the_bill)
                            .into(activity.findViewById(R.id.shop_details_2_1))
                        Glide.with(activity)
                            .load(R.mipmap.ic_order)
                            .into(activity.findViewById(R.id.shop_details_2_2))
                        // Each listener wraps its own new ShopDetailsListener built on the same
                        // activity.
                        activity.findViewById<ImageView>(R.id.shop_details_2_1)
                            .setOnClickListener(MaidanClickListener(ShopDetailsListener(activity)))
                        activity.findViewById<ImageView>(R.id.shop_details_2_2)
                            .setOnClickListener(DiancanClickListener(ShopDetailsListener(activity)))
                        throw Exception()
                    }

                    // Uses the separate three-button layout_2, whose third image opens the VIP
                    // top-up through viptop().
                    it.is_delicious_food == 1 && it.is_vip_admin == 1 -> { //既有美食也有vip商家
                        activity.findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility =
                            View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility =
                            View.VISIBLE
                        activity.findViewById<ImageView>(R.id.shop_details_3_1)
                            .setOnClickListener(MaidanClickListener2(ShopDetailsListener(activity)))
                        activity.findViewById<ImageView>(R.id.shop_details_3_2)
                            .setOnClickListener(DiancanClickListener2(ShopDetailsListener(activity)))
                        activity.findViewById<ImageView>(R.id.shop_details_3_3).setOnClickListener {
                            activity.viptop()
                        }
                        throw Exception()
                    }

                    // Only the single full-width shop_details_1 image is shown here, and tapping
                    // it calls maidan().
                    it.is_delicious_food == 0 && it.is_vip_admin == 0 -> { //都没有 要显示单点页面
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility =
                            View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility =
                            View.GONE
                        activity.findViewById<ImageView>(R.id.shop_details_1).visibility =
                            View.VISIBLE
                        Glide.with(activity)
                            .load(R.mipmap.ic_pay_the_bill_width)
                            .into(activity.findViewById(R.id.shop_details_1))
                        activity.findViewById<ImageView>(R.id.shop_details_1).setOnClickListener {
                            activity.maidan()
                        }
                        throw Exception()
                    }

                    // Reuses layout_1 but loads the VIP image into the second slot and binds both
                    // taps straight to activity methods instead of the listener wrappers.
                    it.is_delicious_food == 0 && it.is_vip_admin == 1 -> {//vip
                        activity.findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility =
                            View.VISIBLE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility =
                            View.GONE
                        Glide.with(activity).load(R.mipmap.ic_pay_the_bill)
                            .into(activity.findViewById(R.id.shop_details_2_1))
                        Glide.with(activity).load(R.mipmap.img_vip_top_2)
                            .into(activity.findViewById(R.id.shop_details_2_2))
                        activity.findViewById<ImageView>(R.id.shop_details_2_1).setOnClickListener {
                            activity.maidan()
                        }

                        activity.findViewById<ImageView>(R.id.shop_details_2_2)
                            .setOnClickListener {
                                activity.viptop()
                            }
                        throw Exception()
                    }

                    // Reached only when is_delicious_food is neither 0 nor 1; for example
                    // is_delicious_food = 2 with is_vip_admin = 0 hides all three action areas.
                    it.is_vip_admin == 0 -> {
                        activity.findViewById<ImageView>(R.id.shop_details_1).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility =
                            View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility =
                            View.GONE
                        throw Exception()
                    } //普通商家
                    // Also needs is_delicious_food outside 0 and 1. This is the only branch that
                    // does not throw, and if is_vip_admin is neither 0 nor 1 no branch matches and
                    // the earlier visibility is kept.
                    it.is_vip_admin == 1 -> { //vip商家
                        activity.findViewById<ImageView>(R.id.shop_details_1).visibility =
                            View.VISIBLE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_1).visibility =
                            View.GONE
                        activity.findViewById<LinearLayout>(R.id.shop_details_layout_2).visibility =
                            View.GONE
                        Glide.with(activity).load(R.mipmap.img_vip_top_3)
                            .into(activity.findViewById(R.id.shop_details_1))
                        activity.findViewById<ImageView>(R.id.shop_details_1).setOnClickListener {
                            activity.viptop()
                        }
                    }
                }
            } catch (e: Exception) {
                // the branches above throw to end the layout setup early
            }

            activity.findViewById<TextView>(R.id.tvComment).text =
                "查看${it.comment_amount}条评价"

            // A null recommend_goods list shows as 0, e.g. "商家招牌(0)".
            activity.findViewById<TextView>(R.id.tvRecommendedDishesTitle).text =
                "商家招牌(${it.recommend_goods?.size ?: "0"})"

            activity.findViewById<TextView>(R.id.tvCommentCount).text =
                "更多评价(${it.comment_amount})"

            activity.findViewById<ImageView>(R.id.iv_cover)
                .loadImage(it.shop_bg_image)

            activity.findViewById<ImageView>(R.id.iv_shop_cover)
                .glideLoad(it.shop_cover_image, radius = ConvertUtils.dp2px(2.5f))

            activity.findViewById<TextView>(R.id.tv_shop_name)
                .text = it.shop_title

            // Throws if collect_id is null. The value is stored before isFavorite() is called on
            // the next step.
            activity.mCollectId = it.collect_id!!

            activity.isFavorite()

            activity.findViewById<TextView>(R.id.tv_per_price).text =
                "¥${it.avg_cost}/人-${it.comment_amount}人评论"

            // The suffix passed here is built from the same comment_amount as the tail of the text
            // set just above, so the two strings must be changed together.
            activity.findViewById<TextView>(R.id.tv_per_price)
                .setSpannableString(
                    "-${it.comment_amount}人评论",
                    activity.resources.getColor(R.color.color_333333)
                )

            // Throws if composite_evaluate_score is null, before the grade text below is set.
            activity.findViewById<StarBar>(R.id.starBar)
                .setStarMark(it.composite_evaluate_score!!.toFloat())

            activity.findViewById<TextView>(R.id.tv_grade)
                .text = "${it.composite_evaluate_score}分"

            // Kotlin templates print a null field as the literal text null, so a missing province
            // or city part shows up in the address.
            activity.findViewById<TextView>(R.id.tv_shop_address).text =
                "${it.shop_province}${it.shop_city}${it.shop_area}${it.shop_address}"

            // A null or empty voucher list leaves both the adapter and mVoucherListData as they
            // were.
            it.goods_voucher_list?.let { voucherListData ->
                if (voucherListData.isNotEmpty()) {
                    // The adapter shows at most two vouchers while mVoucherListData keeps the full
                    // list; with 5 vouchers the adapter gets items 0 and 1.
                    if (voucherListData.size > 2) {
                        activity.mVoucherAdapter.setNewData(
                            voucherListData.subList(0, 2)
                        )
                    } else {
                        activity.mVoucherAdapter.setNewData(
                            it.goods_voucher_list
                        )
                    }

                    activity.mVoucherListData = voucherListData
                }
            }

            it.goods_package_list?.let { packageListData ->
                if (packageListData.isNotEmpty()) {
                    // The adapter shows at most four packages, and the footer reports the
                    // remainder: 7 packages gives items 0 to 3 and the footer text "更多3个套餐".
                    if (packageListData.size > 4) {

                        activity.mArrivalPackagerAdapter.setNewData(
                            packageListData.subList(0, 4)
                        )

                        activity.mArrivalPackagerAdapter.setFooterView(
                            activity.mArrivalPackagerFooterView
                        )

                        activity.mArrivalPackagerFooterView.findViewById<TextView>(R.id.tvMore)
                            .text = "更多${packageListData.size - 4}个套餐"
                    } else {
                        // The footer is only attached in the branch above; this path does not add
                        // or remove it.
                        activity.mArrivalPackagerAdapter.setNewData(
                            it.goods_package_list
                        )
                    }
                    activity.mArrivalPackagerListData = packageListData
                }
            }

            activity.mCommentAdapter.setNewData(
                it.goods_comment
            )

            activity.mRecommendGoodsAdapter.setNewData(
                it.recommend_goods
            )

            // These checks only ever hide the comment and recommended-goods sections; nothing in
            // this method sets them back to VISIBLE.
            if (it.goods_comment.isNullOrEmpty()) {
                activity.findViewById<LinearLayout>(R.id.llCommentContent).visibility = View.GONE
            }

            if (it.recommend_goods.isNullOrEmpty()) {
                activity.findViewById<LinearLayout>(R.id.llRecommendGoods).visibility = View.GONE
            }
        }
    }

}
