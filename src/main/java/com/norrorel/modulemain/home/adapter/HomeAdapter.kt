/*
 * Binds a mixed home feed into one RecyclerView: takeout shops, mall goods, group-buy goods and
 * coupons, plus three kinds of shop advert, each with its own layout. The init block pairs each
 * view type with a layout. convert switches on the row's view type, casts the entity to the
 * matching class and fills that layout's views. Rows with image strips get a nested, non-scrolling
 * three-column grid driven by a separate small adapter, and the private helpers turn entity lists
 * into strings or tag label views. Taps on iv_del are registered as child clicks, so they reach
 * the base adapter's item-child click listener rather than being handled here.
 */
package com.norrorel.modulemain.home.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.widget.StarBar
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.BaseHomeEntity
import com.norrorel.modulemain.home.entity.HomeAdGroupEntity
import com.norrorel.modulemain.home.entity.HomeAdMallEntity
import com.norrorel.modulemain.home.entity.HomeAdTakeoutEntity
import com.norrorel.modulemain.home.entity.HomeGroupGoodsEntity
import com.norrorel.modulemain.home.entity.HomeMallGoodsEntity
import com.norrorel.modulemain.home.entity.HomeTakeoutShopEntity
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage

/**
 * 首页 外卖-商超-团购集合
 */
class HomeAdapter(data: List<BaseHomeEntity>) : BaseMultiItemQuickAdapter<BaseHomeEntity, BaseViewHolder>(data) {

    // 团购的优惠券
    private val TYPE_GROUP_COUPON = 0

    // 外卖   外卖店铺
    private val TYPE_TAKEOUT = 1

    // 商超
    private val TYPE_MALL_GOODS = 2

    // 团购   团购产品
    private val TYPE_GROUP_GOODS = 3

    /**
     * Each view type must be registered before binding, because the base adapter inflates the
     * paired layout for it. Types 5, 6 and 7 take the takeout, mall and group advert layouts, and
     * convert casts them to HomeAdTakeoutEntity, HomeAdMallEntity and HomeAdGroupEntity.
     */
    init {
        addItemType(TYPE_MALL_GOODS, R.layout.item_home_mall)
        addItemType(TYPE_TAKEOUT, R.layout.item_home_takeout)
        addItemType(TYPE_GROUP_GOODS, R.layout.item_home_group)
        addItemType(TYPE_GROUP_COUPON, R.layout.item_home_group_coupon)
        addItemType(5, R.layout.item_home_takeout_ad)
        addItemType(6, R.layout.item_home_mall_ad)
        addItemType(7, R.layout.item_home_group_ad)
    }

    /**
     * Called by the base adapter for every bound row, and both arguments are forced non-null. Each
     * branch's cast relies on the row's view type matching its entity class: a type-2 row must
     * hold a HomeMallGoodsEntity, or the bind throws ClassCastException. TYPE_GROUP_GOODS and
     * TYPE_GROUP_COUPON both read HomeGroupGoodsEntity; only the layout differs.
     */
    override fun convert(viewHolder: BaseViewHolder?, baseHomeEntity: BaseHomeEntity?) {

        when (viewHolder!!.getItemViewType()) {
            TYPE_MALL_GOODS -> {
                (baseHomeEntity!! as HomeMallGoodsEntity).let {
                    viewHolder.addOnClickListener(R.id.iv_del)
                    viewHolder.setText(R.id.tv_shop_name, it.goods_title)
                    var mTvTip = viewHolder.getView<TextView>(R.id.tv_tip)
                    // TextUtils.isEmpty is true for null as well as an empty string, so a missing
                    // subtitle hides the tip. The else branch resets VISIBLE because a recycled
                    // holder may still carry GONE from an earlier row.
                    if (TextUtils.isEmpty(it.goods_subtitle)) {
                        mTvTip.visibility = View.GONE
                    } else {
                        mTvTip.visibility = View.VISIBLE
                        mTvTip.text = it.goods_subtitle
                    }
                    viewHolder.setText(R.id.tv_sale_price, it.goods_sale_price)
                    viewHolder.setText(R.id.tv_pay_num, "销量${it.goods_sale_amount}")
                    var tvOldPrice = viewHolder.getView<TextView>(R.id.tv_old_price)
                    // Assigning paintFlags replaces every existing flag, leaving only
                    // strike-through and anti-aliasing on the old price.
                    tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线 + 抗锯齿
                    tvOldPrice.setText("¥${it.goods_market_price}")

                    var rvImgs = viewHolder.getView<RecyclerView>(R.id.rv_imgs)
                    // A fresh three-column grid is built on each bind. Vertical scrolling is
                    // turned off so the nested list lays out all its rows and does not take scroll
                    // gestures from the outer feed.
                    rvImgs.layoutManager = object : GridLayoutManager(mContext, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    // The list is capped at three images, so a product with five covers shows a
                    // single row holding entries 0 to 2.
                    var imgMeteList = getImageSubList(it.goods_cover_image)

                    rvImgs.adapter = HomeImgAdapter(imgMeteList)
                }
            }

            TYPE_GROUP_GOODS -> {
                (baseHomeEntity!! as HomeGroupGoodsEntity).let {
                    viewHolder.addOnClickListener(R.id.iv_del)
                    // Shop title and goods title are joined by a bullet into one line.
                    viewHolder.setText(R.id.tv_shop_name, "${it.shop_title} • ${it.goods_title}")
                    var mTvTip = viewHolder.getView<TextView>(R.id.tv_tip)
                    mTvTip.setText(it.goods_subtitle)

                    viewHolder.setText(R.id.tv_sale_price, it.goods_sale_price)
                    viewHolder.setText(R.id.tv_mark_price, "门市价${it.goods_market_price}元")
                    viewHolder.setText(R.id.tv_distance, it.shop_distance.toDouble().format(2) + "km")
                    var rvImgs = viewHolder.getView<RecyclerView>(R.id.rv_imgs)
                    rvImgs.layoutManager = object : GridLayoutManager(mContext, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    var imgMeteList = getImageSubList(it.goods_cover_image)

                    rvImgs.adapter = HomeImgAdapter(imgMeteList)

                }
            }

            TYPE_TAKEOUT -> {
                (baseHomeEntity!! as HomeTakeoutShopEntity).let {
                    viewHolder.addOnClickListener(R.id.iv_del)
                    viewHolder.setText(R.id.tv_shop_name, it.shop_title)
                    viewHolder.setText(R.id.tv_score, "${it.composite_evaluate_score}分")
                    viewHolder.setText(R.id.tv_tip, "｜起送价¥${it.delivery_order_amount}｜配送费¥${it.delivery_price}")
                    viewHolder.setText(R.id.tv_distance, "${it.distance.toDouble().format(2)}km")

                    var mTvPreferential = viewHolder.getView<TextView>(R.id.tv_preferential)
                    var mTvPreferentialTip = viewHolder.getView<TextView>(R.id.tv_preferential_tip)
                    var mTvClose = viewHolder.getView<TextView>(R.id.tv_close)
                    var mRlBgRoot = viewHolder.getView<RelativeLayout>(R.id.rl_bg_root)
                    // A shop flagged "1" is shown closed whatever its hours; otherwise the
                    // business-time check decides. Every branch sets both the background and the
                    // close label, so a recycled row never keeps the previous shop's state.
                    if (it.shop_isclose == "1") {
                        mRlBgRoot.setBackgroundResource(R.drawable.shape_black_a9_r4)
                        mTvClose.visibility = View.VISIBLE
                    } else {
                        //判断店铺营业时间
                        if (MyAppUtils.checkTakeoutShopIsBusiness(it.takeout_shop_business_time)) {
                            mRlBgRoot.setBackgroundResource(R.drawable.shape_white_r4)
                            mTvClose.visibility = View.GONE
                        } else {
                            mRlBgRoot.setBackgroundResource(R.drawable.shape_black_a9_r4)
                            mTvClose.visibility = View.VISIBLE
                        }
                    }

                    var mTvSelfTakeout = viewHolder.getView<TextView>(R.id.tv_takeout_self)
                    // tv_takeout_self is shown only when shop_service is non-empty; its text is
                    // not changed here.
                    if (TextUtils.isEmpty(it.shop_service)) {
                        mTvSelfTakeout.visibility = View.GONE
                    } else {
                        mTvSelfTakeout.visibility = View.VISIBLE
                    }

                    // getInfoTag joins the tag descriptions with commas, so tags "A" and "B" give
                    // "A,B". An empty tag list yields an empty string, which hides both the label
                    // and its text.
                    var infoTagSb = getInfoTag(it.shop_info_tags)
                    if (TextUtils.isEmpty(infoTagSb)) {
                        mTvPreferentialTip.visibility = View.GONE
                        mTvPreferential.visibility = View.GONE
                    } else {
                        mTvPreferentialTip.visibility = View.VISIBLE
                        mTvPreferential.visibility = View.VISIBLE
                        mTvPreferential.setText("${infoTagSb}")
                    }

                    var rvImgs = viewHolder.getView<RecyclerView>(R.id.rv_imgs)
                    // A null or empty shop_goods hides the grid and leaves its layout manager and
                    // adapter as they were. A non-empty list gets a new grid and a
                    // HomeTakeoutImgAdapter over the full list, which is not capped at three.
                    if (it.shop_goods == null || it.shop_goods.isEmpty()) {
                        rvImgs.visibility = View.GONE
                    } else {
                        rvImgs.visibility = View.VISIBLE
                        rvImgs.layoutManager = object : GridLayoutManager(mContext, 3) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                        rvImgs.adapter = HomeTakeoutImgAdapter(it.shop_goods)
                    }
                }
            }
            TYPE_GROUP_COUPON -> {
                (baseHomeEntity!! as HomeGroupGoodsEntity).let {
                    viewHolder.addOnClickListener(R.id.iv_del)
                    viewHolder.setText(R.id.tv_shop_name, it.shop_title)
                    viewHolder.setText(R.id.tv_goods_name, it.goods_title)
                    var mTvTip = viewHolder.getView<TextView>(R.id.tv_tip)
                    var mIvImg = viewHolder.getView<ImageView>(R.id.iv_img)
                    mTvTip.setText(it.goods_subtitle)
                    // Only the first cover image is shown. With no images loadImage is still
                    // called, so the ImageView is rebound on every pass.
                    if (it.goods_cover_image.size > 0) {
                        mIvImg.loadImage(it.goods_cover_image[0], radius = 4)
                    } else {
                        mIvImg.loadImage("", radius = 4)
                    }

                    viewHolder.setText(R.id.tv_sale_price, it.goods_sale_price)
                    viewHolder.setText(R.id.tv_mark_price, "门市价${it.goods_market_price}元")
                    viewHolder.setText(R.id.tv_distance, it.shop_distance.toDouble().format(2) + "km")
                }
            }
            5 -> {

                (baseHomeEntity!! as HomeAdTakeoutEntity).let {
                    // The advert background loads without rounding, while the shop cover below
                    // uses radius 4.
                    var iv_shop_bg = viewHolder.getView<ImageView>(R.id.iv_shop_bg)
                    iv_shop_bg.loadImage(it.advert_image)
                    var iv_shop = viewHolder.getView<ImageView>(R.id.iv_shop)
                    iv_shop.loadImage(it.shop_cover_image, radius = 4)

                    viewHolder.setText(R.id.stv_shop_name, it.shop_title)
                    // Tag titles are copied in order, then rebuilt as label views inside
                    // ll_label_list by addTagsView.
                    var infoTagList = getInfoTagList(it.shop_tags)
                    addTagsView(infoTagList, viewHolder.getView<LinearLayout>(R.id.ll_label_list))

                    // Same empty-list rule as the takeout row, but this grid uses
                    // HomeTakeoutAdImgAdapter.
                    viewHolder.getView<RecyclerView>(R.id.rv_imgs).let { recyclerView ->
                        if (it.shop_goods == null || it.shop_goods.isEmpty()) {
                            recyclerView.visibility = View.GONE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            recyclerView.adapter = HomeTakeoutAdImgAdapter(it.shop_goods)
                        }
                    }

                }
            }
            6 -> {
                (baseHomeEntity!! as HomeAdMallEntity).let {
                    var iv_bg = viewHolder.getView<ImageView>(R.id.iv_bg)
                    iv_bg.loadImage(it.advert_image)
                    viewHolder.setText(R.id.tv_shop_name, it.shop_title)
                    // The summary line is built from the shop's goods count and total sales.
                    viewHolder.setText(R.id.tv_tip, "共${it.shop_goods_amount}件商品，总销量${it.shop_sale_amount}")
                    viewHolder.setText(R.id.tv_fans_num, "粉丝数${it.shop_follow_amount}")
                    var ratingBar = viewHolder.getView<StarBar>(R.id.ratingBar)
                    // The composite score is converted with toFloat because StarBar's starMark
                    // takes a float.
                    ratingBar.starMark = it.shop_composite_evaluate_score.toFloat()
                }
            }
            7 -> {
                (baseHomeEntity!! as HomeAdGroupEntity).let {
                    var iv_shop_bg = viewHolder.getView<ImageView>(R.id.iv_shop_bg)
                    iv_shop_bg.loadImage(it.advert_image)
                    var iv_shop = viewHolder.getView<ImageView>(R.id.iv_shop)
                    iv_shop.loadImage(it.shop_cover_image, radius = 4)
                    viewHolder.setText(R.id.stv_shop_name, it.shop_title)
                    val shopTags = it.shop_goods_coupon
                    // The cast needs shop_goods_coupon to be an ArrayList at runtime, because
                    // addTagsView takes ArrayList. Any other List implementation throws
                    // ClassCastException here.
                    var infoTagList = shopTags as ArrayList<String>
                    var viewRoot = viewHolder.getView<LinearLayout>(R.id.ll_label_list)
                    addTagsView(infoTagList, viewRoot)

                    var ivGoodsFBig = viewHolder.getView<ImageView>(R.id.iv_goods_f_big)
                    // Each of indexes 0, 1 and 2 of shop_goods_meal is read only when the list
                    // holds it. A missing meal's views are cleared or hidden.
                    if (it.shop_goods_meal.size > 0) {
                    ivGoodsFBig.loadImage(it.shop_goods_meal[0].goods_cover_image, radius = 6)
                    viewHolder.setText(R.id.tv_goods_title_f, it.shop_goods_meal[0].goods_title)
                    viewHolder.setText(R.id.tv_goods_sale_price_f, "¥${it.shop_goods_meal[0].goods_sale_price}")
                    var tvGoodMarketPriceF = viewHolder.getView<TextView>(R.id.tv_goods_market_price_f)
                    tvGoodMarketPriceF.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线 + 抗锯齿
                    tvGoodMarketPriceF.setText("¥${it.shop_goods_meal[0].goods_market_price}")
                    // The lambda captures the advert entity and reads meal 0 at tap time. It opens
                    // the group goods detail route with that meal's goods_id as an extra.
                    ivGoodsFBig.setOnClickListener { _ ->
                        ARouter.getInstance().build("/group/GroupGoodsDetailsActivity")
                                .withString("goods_id", it.shop_goods_meal[0].goods_id)
                                .navigation()
                    }
                    } else {
                        // With no meals, the first block stays visible but is emptied and its
                        // click listener removed. The second and third blocks are hidden instead.
                        ivGoodsFBig.loadImage("", radius = 6)
                        ivGoodsFBig.setOnClickListener(null)
                        viewHolder.setText(R.id.tv_goods_title_f, "")
                        viewHolder.setText(R.id.tv_goods_sale_price_f, "")
                        viewHolder.setText(R.id.tv_goods_market_price_f, "")
                    }
                    // The second block is visible only with at least two meals. For example, a
                    // size of 2 shows the first two blocks and hides rl_goods_t.
                    viewHolder.getView<RelativeLayout>(R.id.rl_goods_s).visibility = if (it.shop_goods_meal.size > 1) View.VISIBLE else View.GONE
                    var ivGoodsS = viewHolder.getView<ImageView>(R.id.iv_goods_s)
                    if (it.shop_goods_meal.size > 1) {
                    ivGoodsS.loadImage(it.shop_goods_meal[1].goods_cover_image, radius = 6)
                    viewHolder.setText(R.id.tv_goods_title_s, it.shop_goods_meal[1].goods_title)
                    viewHolder.setText(R.id.tv_goods_sale_price_s, "¥${it.shop_goods_meal[1].goods_sale_price}")
                    var tvGoodMarketPriceS = viewHolder.getView<TextView>(R.id.tv_goods_market_price_s)
                    tvGoodMarketPriceS.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线 + 抗锯齿
                    tvGoodMarketPriceS.setText("¥${it.shop_goods_meal[1].goods_market_price}")

                    // For the second and third meals the listener sits on the whole container, not
                    // on the image as for the first. A hidden container is GONE, so any listener
                    // left from an earlier bind cannot be tapped.
                    viewHolder.getView<RelativeLayout>(R.id.rl_goods_s)
                            .setOnClickListener { _ ->
                                ARouter.getInstance().build("/group/GroupGoodsDetailsActivity")
                                        .withString("goods_id", it.shop_goods_meal[1].goods_id)
                                        .navigation()
                            }
                    }

                    // Same rule for the third block, which shows only when there are more than two
                    // meals.
                    viewHolder.getView<RelativeLayout>(R.id.rl_goods_t).visibility = if (it.shop_goods_meal.size > 2) View.VISIBLE else View.GONE
                    var ivGoodsT = viewHolder.getView<ImageView>(R.id.iv_goods_t)
                    if (it.shop_goods_meal.size > 2) {
                    ivGoodsT.loadImage(it.shop_goods_meal[2].goods_cover_image, radius = 6)
                    viewHolder.setText(R.id.tv_goods_title_t, it.shop_goods_meal[2].goods_title)
                    viewHolder.setText(R.id.tv_goods_sale_price_t, "¥${it.shop_goods_meal[2].goods_sale_price}")
                    var tvGoodMarketPriceT = viewHolder.getView<TextView>(R.id.tv_goods_market_price_t)
                    tvGoodMarketPriceT.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线 + 抗锯齿
                    tvGoodMarketPriceT.setText("¥${it.shop_goods_meal[2].goods_market_price}")
                    viewHolder.getView<RelativeLayout>(R.id.rl_goods_t)
                            .setOnClickListener { _ ->
                                ARouter.getInstance().build("/group/GroupGoodsDetailsActivity")
                                        .withString("goods_id", it.shop_goods_meal[2].goods_id)
                                        .navigation()
                            }
                    }
                }
            }
        }

    }


    /**
     * Each tag_desc is appended with a trailing comma, and the last character is cut once anything
     * was added. Tags "A" and "B" build "A,B," and return "A,B"; an empty list returns an empty
     * string.
     */
    private fun getInfoTag(infoTagList: MutableList<HomeTakeoutShopEntity.ShopInfoTagsBean>): String {
        var sb = StringBuilder()
        infoTagList.forEach {
            sb.append(it.tag_desc)
            sb.append(",")
        }
        if (sb.length > 0) {
            return sb.toString().substring(0, sb.toString().length - 1)
        }

        return sb.toString()
    }

    /**
     * Maps each tag to its tag_title in order; an empty input gives an empty ArrayList.
     */
    private fun getInfoTagList(infoTagList: MutableList<HomeTakeoutShopEntity.ShopTagsBean>): ArrayList<String> {
        var list = arrayListOf<String>()
        infoTagList.forEach {
            list.add(it.tag_title)
        }

        return list
    }

    /**
     * Collects each goods entry's cover_image, in order, into a new list.
     */
    private fun getTakeoutShopImage(imgList: MutableList<HomeTakeoutShopEntity.ShopGoodsBean>): ArrayList<String> {
        var list = arrayListOf<String>()
        imgList.forEach {
            list.add(it.cover_image)
        }

        return list
    }

    /**
     * For more than three entries it returns subList(0, 3), a view backed by the caller's list
     * rather than a copy, so later changes to the entity's list show through. Three or fewer
     * entries return the same list object.
     */
    private fun getImageSubList(imgList: MutableList<String>): MutableList<String> {
        return if (imgList.size > 3) {
            imgList.subList(0, 3)
        } else {
            imgList
        }
    }


    /**
     * 添加标签
     */
    private fun addTagsView(tagList: ArrayList<String>, viewRoot: LinearLayout) {

        // Clearing first keeps a recycled row from stacking the new tags on top of the previous
        // row's labels.
        viewRoot.removeAllViews()

        // WRAP_CONTENT in both directions. The RelativeLayout constants are inherited from
        // ViewGroup.LayoutParams, so they equal LinearLayout's. One params object is shared by
        // every tag view.
        val layoutParams = LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        tagList.forEach {
            val textView = TextView(viewRoot.context)
            // Every tag gets the same look: the red drawable background with white 10sp text.
            textView.setBackgroundResource(R.drawable.shape_red_ad_r2)
            textView.setTextColor(Color.WHITE)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
            textView.text = it
            textView.layoutParams = layoutParams

            // Tags are added in list order, so they appear in the order the entity supplies.
            viewRoot.addView(textView)
        }
    }
}
