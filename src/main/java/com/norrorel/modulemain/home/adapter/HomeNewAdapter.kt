/*
 * Binds the rows of a mixed home feed that lists shops and goods. The constructor's homeTabType
 * picks which item types get a layout in init and which branch each binder runs. convert reads the
 * holder's view type, casts item.data to the matching entity and hands it to one private binder.
 * Each binder fills views looked up by id, may wire the "more" button to moreClickListener with a
 * kind code, an id string and the bound position, and sets a row click that opens a detail page
 * through ARouter. moreClickListener is optional: every call checks isInitialized first, so taps
 * before it is assigned do nothing.
 */
package com.norrorel.modulemain.home.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.singleExpandClick
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.ShapeImageView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.AdGroupGoodsEntity
import com.norrorel.modulemain.home.entity.AdMallGoodsEntity
import com.norrorel.modulemain.home.entity.AdTakeawayShopEntity
import com.norrorel.modulemain.home.entity.GroupGoodsEntity
import com.norrorel.modulemain.home.entity.HomeEntity
import com.norrorel.modulemain.home.entity.MallAbroadGoodsEntity
import com.norrorel.modulemain.home.entity.MallGoodsEntity
import com.norrorel.modulemain.home.entity.MallJdGoodsEntity
import com.norrorel.modulemain.home.entity.NewTakeawyShopEntity
import com.norrorel.modulemain.home.entity.TakeawayShopEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage

/**
 * The adapter starts with an empty ArrayList, so rows arrive only through the base adapter's data
 * methods. homeTabType is compared only with 1: any other value takes the second layout set and
 * the second branch of the binders that branch.
 */
class HomeNewAdapter(private val homeTabType: Int) : BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder>(ArrayList()) {
    //更多回调
    lateinit var moreClickListener: (String, String, Int) -> Unit

    /**
     * Each call maps an item type to a layout; convert relies on this table. Types 1, 3, 4, 6 and
     * 9 get a layout only when homeTabType is 1. Type 10 gets layout_zj in both cases, but convert
     * has no branch for it, so such rows stay as inflated.
     */
    init {
        // In this set several types share one layout (5, 8 and 2 use item_home_like_other; 6 and 3
        // use item_home_like_group; 4 and 1 use item_home_like_takeaway), so each of those binders
        // must find the same view ids.
        if (homeTabType == 1) {
            addItemType(5, R.layout.item_home_like_other)//广告商城
            addItemType(6, R.layout.item_home_like_group)//广告拼团
            addItemType(8, R.layout.item_home_like_other)//进口
            addItemType(2, R.layout.item_home_like_other)//商城
            addItemType(7, R.layout.item_home_like_ziying)//京东
            addItemType(3, R.layout.item_home_like_group)//拼团
            addItemType(4, R.layout.item_home_like_takeaway)//广告外卖商家
            addItemType(1, R.layout.item_home_like_takeaway)//外卖商家
            addItemType(9, R.layout.item_home_like_merchant)//外卖商家
            addItemType(10, R.layout.layout_zj)
        } else {
            // Types 5, 8 and 2 share item_home_child_mall here, and their binders use its ids
            // (ivBg, ivAd, tvAdLabel, tvPrice, tvTitle, tvMonthlySale, ivMore).
            addItemType(5, R.layout.item_home_child_mall)//广告商城
            addItemType(8, R.layout.item_home_child_mall)//进口
            addItemType(2, R.layout.item_home_child_mall)//商城
            addItemType(7, R.layout.item_home_child_mall_ziying)//自营
            addItemType(10, R.layout.layout_zj)
        }
    }

    /**
     * Both arguments are nullable in the base signature, so a null holder or item skips the row.
     * The position passed on is layoutPosition read at bind time. It is captured by value in the
     * "more" click closures, so a callback reports the position the row had when it was last
     * bound.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeEntity?) {
        if (helper == null || item == null) return
        // Each cast of item.data must match the view type; data of another class throws
        // ClassCastException here. A view type with no branch, such as 10, binds nothing.
        when (helper.itemViewType) {
            1 ->
                takeawayShop(helper.itemView, item.data as TakeawayShopEntity, helper.layoutPosition)

            4 ->
                adTakeawayShop(helper.itemView, item.data as AdTakeawayShopEntity)

            9 ->
                newTakeawayShop(helper.itemView, item.data as NewTakeawyShopEntity)

            2 ->
                mallGoods(helper.itemView, item.data as MallGoodsEntity, helper.layoutPosition)

            5 ->
                adMallGoods(helper.itemView, item.data as AdMallGoodsEntity)

            3 ->
                groupGoods(helper.itemView, item.data as GroupGoodsEntity, helper.layoutPosition)

            6 ->
                adGroupGoods(helper.itemView, item.data as AdGroupGoodsEntity)

            7 ->
                mallJd(helper.itemView, item.data as MallJdGoodsEntity, helper.layoutPosition)

            8 ->
                mallAbroad(helper.itemView, item.data as MallAbroadGoodsEntity, helper.layoutPosition)
        }
    }

    /**
     * Binds a type 7 goods row. In tab 1 the title gets a label icon and a missing price shows as
     * "0.00". In the other tab it uses the ZiYing ids and shows an old price only when sale_price
     * has text. In both tabs a row tap opens the goods detail route with goods_id.
     */
    private fun mallJd(itemView: View, data: MallJdGoodsEntity, position: Int) {
        if (homeTabType == 1) {
            // The two leading spaces let the ImageSpan cover index 0 only. The first space is
            // drawn as the icon and the second stays as a gap before the title: "  Apple" shows as
            // [icon] + " Apple".
            val spannableString = SpannableString("  " + data.goods_title)
            val drawAble: Drawable = itemView.resources.getDrawable(R.mipmap.ic_jd_label)
            // An ImageSpan draws the drawable inside its bounds, and a fresh drawable has empty
            // bounds. Setting them to the intrinsic size is what makes the icon appear.
            drawAble.setBounds(0, 0, drawAble.intrinsicWidth, drawAble.intrinsicHeight)
            spannableString.setSpan(ImageSpan(drawAble), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvLikeGroupLab).text = spannableString
            itemView.findViewById<ShapeImageView>(R.id.ivLikeBg).glideLoad(data.goods_cover_image)
            itemView.findViewById<TextView>(R.id.tvLikeAdLabel).visibility = View.GONE
            // The elvis applies only to the price, so a null goods_sale_price shows "￥0.00".
            itemView.findViewById<TextView>(R.id.tvLikePrice).text = "￥" + (data.goods_sale_price ?: "0.00")
            itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(data.sku_coupon ?: "0", data.sku_brokerage ?: "0")
            itemView.findViewById<TextView>(R.id.tvLikeMonthlySale).visibility = View.GONE
            // The "more" callback gets kind "2", the goods id as a string, and the position
            // captured in convert.
            itemView.findViewById<ImageView>(R.id.ivLikeMore).singleExpandClick {
                if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
            }
        } else {//自营
            itemView.findViewById<ImageView>(R.id.ivBgZiYing).glideLoad(data.goods_cover_image, radius = ConvertUtils.dp2px(2.5F))
            // A missing coupon or brokerage shows as "0", as in the tab 1 branch.
            itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(data.sku_coupon ?: "0", data.sku_brokerage ?: "0")
            // Sets the corner badge as the view's background, not as its image source.
            itemView.findViewById<ImageView>(R.id.ivAdZiYing).background = itemView.context.resources.getDrawable(R.mipmap.ic_zy_subscript)
            itemView.findViewById<TextView>(R.id.tvAdLabelZiYing).visibility = View.GONE
            // The price and price_tips are joined with two spaces. With price "19.90" and tips "T"
            // this gives "￥19.90  T".
            itemView.findViewById<TextView>(R.id.tvPriceZiYing).text = "￥" + data.goods_sale_price + "  " + data.price_tips
            itemView.findViewById<TextView>(R.id.tvTitleZiYing).text = data.goods_title
            itemView.findViewById<TextView>(R.id.tvMonthlySaleZiYing).text = "月售" + data.goods_sale_amount
            // The old price row depends on sale_price, a field separate from goods_sale_price
            // shown above. An empty or null value hides the row; otherwise it reads "￥" followed
            // by the value.
            val salePriceStr = data.sale_price
            if (salePriceStr.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvOldPriceZiYing).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvOldPriceZiYing).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvOldPriceZiYing).text = "￥" + salePriceStr
            }
            // centerLine runs whether the old price is shown or hidden, so the styling is already
            // in place when a later bind makes it visible.
            itemView.findViewById<TextView>(R.id.tvOldPriceZiYing).centerLine()

            itemView.findViewById<ImageView>(R.id.ivMoreZiYing).singleExpandClick {
                if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
            }
        }
        // setOnClickListener replaces any listener a recycled row had, so the route always uses
        // the goods_id of the latest bind.
        itemView.setOnClickListener {
            ARouter.getInstance().build("/market/NGoodsDetailsActivity")//京东
                .withString("goods_id", data.goods_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 8 goods row. The price shown depends on goods_type: 0 uses goods_sale_price and
     * any other value uses activity_price. In tab 1 goods_sale_price also feeds the "原价" line,
     * which is shown only when it has text. The detail route gets the id under the key "goodsId",
     * not "goods_id" as in the mall and JD rows.
     */
    private fun mallAbroad(itemView: View, data: MallAbroadGoodsEntity, position: Int) {
        if (homeTabType == 1) {
            val spannableString = SpannableString("  " + data.goods_title)
            val drawAble: Drawable = itemView.resources.getDrawable(R.mipmap.ic_abroad_label)
            drawAble.setBounds(0, 0, drawAble.intrinsicWidth, drawAble.intrinsicHeight)
            spannableString.setSpan(ImageSpan(drawAble), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvLikeGroupLab).text = spannableString
            itemView.findViewById<ShapeImageView>(R.id.ivLikeBg).glideLoad(
                data.goods_cover_image,
                radius = ConvertUtils.dp2px(2.5F)
            )
            // The coupon and brokerage are passed with !!, so this branch needs both to be
            // non-null.
            itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(
                data.sku_coupon!!, data.sku_brokerage!!
            )
            itemView.findViewById<TextView>(R.id.tvLikeAdLabel).visibility = View.GONE
            // Example: goods_type 2 with activity_price "9.90" gives "￥9.90". goods_type 0 with
            // goods_sale_price "12.00" gives "￥12.00".
            itemView.findViewById<TextView>(R.id.tvLikePrice).text = "￥" +
                    when (data.goods_type) {
                        0 -> data.goods_sale_price
                        else -> data.activity_price
                    }

            itemView.findViewById<TextView>(R.id.tvLikeMonthlySale).text = "月售" + data.goods_sale_amount
            // goods_sale_price is read again here. When goods_type is 0, the main price and the
            // "原价" line show the same value.
            val salePriceStr = data.goods_sale_price
            if (salePriceStr.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvLikeOldPrice).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvLikeOldPrice).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLikeOldPrice).text = "原价" + salePriceStr
            }
            // The "more" callback gets kind "2" with the goods id and the bound position.
            itemView.findViewById<ImageView>(R.id.ivLikeMore).singleExpandClick {
                if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
            }

        } else {//进口
            // The corner radius is 2.5 dp converted to pixels, so the rounding looks the same at
            // every screen density.
            itemView.findViewById<ImageView>(R.id.ivBg).glideLoad(data.goods_cover_image, radius = ConvertUtils.dp2px(2.5F))
            itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(
                data.sku_coupon!!,
                data.sku_brokerage!!
            )
            itemView.findViewById<ImageView>(R.id.ivAd).background = itemView.context.resources.getDrawable(R.mipmap.ic_abroad_subscript)
            itemView.findViewById<TextView>(R.id.tvAdLabel).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.goods_title
            // The when expression closes before the concatenation goes on, so price_tips follows
            // whichever price was chosen. Example: goods_type 0, goods_sale_price "12.00" and
            // price_tips "T" give "￥12.00  T".
            itemView.findViewById<TextView>(R.id.tvPrice).text = "￥" +
                    when (data.goods_type) {
                        0 -> data.goods_sale_price
                        else -> data.activity_price
                    } + "  " + data.price_tips
            // The monthly sales text ends with one trailing space.
            itemView.findViewById<TextView>(R.id.tvMonthlySale).text = "月售" + data.goods_sale_amount + " "
            itemView.findViewById<ImageView>(R.id.ivMore).singleExpandClick {
                if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
            }
        }
        // The route extra is "goodsId". Renaming it changes what the detail page receives.
        itemView.setOnClickListener {
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")//国际商城
                .withString("goodsId", data.goods_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 6 promoted group row from the first entry of shop_goods_meal only. A null list
     * makes mealBean null, and each meal field then goes through a safe call. A non-null list must
     * hold at least one entry, since get(0) is called on it. The row has no "more" button, and a
     * tap opens the group detail route with the meal's goods id.
     */
    private fun adGroupGoods(itemView: View, data: AdGroupGoodsEntity) {
        val mealBean = data.shop_goods_meal?.get(0)
        itemView.findViewById<ShapeImageView>(R.id.ivGroupBg).loadImage(mealBean?.goods_cover_image)
        itemView.findViewById<TextView>(R.id.tvGroupMonthlySale).text = "月售" + data.month_sale_amount
        // Only goods_pink_status 1 shows the pink price with the group prefix. Any other status,
        // or a missing meal, falls back to goods_sale_price.
        if (mealBean != null && mealBean.goods_pink_status == 1) {//是否拼团（0=不是，1=是）
            itemView.findViewById<TextView>(R.id.tvGroupPrice).text = "2人团 ￥" + mealBean.goods_pink_price
        } else itemView.findViewById<TextView>(R.id.tvGroupPrice).text = "￥" + mealBean?.goods_sale_price
        itemView.findViewById<TextView>(R.id.tvGroupOldPrice).text = "门市价 ￥" + mealBean?.goods_market_price

        // The score row is hidden for a null or empty score. Otherwise it reads the score followed
        // by " 分", e.g. "4.8 分".
        if (data.composite_evaluate_score.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvGroupScore).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tvGroupScore).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvGroupScore).text = "${data.composite_evaluate_score} 分"
        }
        // NumberUtils.format keeps two fraction digits, so a distance of 1.5 shows "1.50km".
        itemView.findViewById<TextView>(R.id.tvTime).text = "${NumberUtils.format(data.distance, 2)}km"
        itemView.findViewById<TextView>(R.id.tvGroupLab).visibility = View.VISIBLE
        // The title is shop_title, a dash, then the meal title, with the same leading-space icon
        // pattern as the goods rows. A missing meal leaves "null" after the dash, since string
        // concatenation prints a null value that way.
        val spannableString = SpannableString("  " + data.shop_title + "-" + (mealBean?.goods_title))
        val drawAble: Drawable = itemView.resources.getDrawable(R.mipmap.ic_group_label)
        drawAble.setBounds(0, 0, drawAble.intrinsicWidth, drawAble.intrinsicHeight)
        spannableString.setSpan(ImageSpan(drawAble), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tvGroupLabText).text = spannableString

        // Hides the "more" button, and no click is wired to it for this type.
        itemView.findViewById<ImageView>(R.id.ivGroupMore).visibility = View.GONE
        // With a null mealBean, the safe call ends in Any?.toString(), so the extra becomes the
        // text "null".
        itemView.setOnClickListener {
            ARouter.getInstance().build("/group/GroupGoodsDetailsActivity")
                .withString("goodsId", mealBean?.goods_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 3 group goods row. The cover is the first entry of the goods_cover_image list.
     * tvGroupCount gets text in both branches, so a recycled row never keeps a label from an
     * earlier item. The "more" button is shown and reports kind "2", and a tap opens the group
     * detail route with goods_id.
     */
    private fun groupGoods(itemView: View, data: GroupGoodsEntity, position: Int) {
        itemView.findViewById<ShapeImageView>(R.id.ivGroupBg).loadImage(data.goods_cover_image?.get(0))
        itemView.findViewById<TextView>(R.id.tvGroupLab).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvGroupMonthlySale).text = "月售" + data.goods_sale_amount
        // Status 1 shows the pink price with a group-size label. Any other value shows
        // goods_sale_price with the after-coupon label.
        if (data.goods_pink_status == 1) {//是否拼团（0=不是，1=是）
            itemView.findViewById<TextView>(R.id.tvGroupCount).text = "2人团"
            itemView.findViewById<TextView>(R.id.tvGroupPrice).text = "￥" + data.goods_pink_price
        } else {
            itemView.findViewById<TextView>(R.id.tvGroupPrice).text = "￥" + data.goods_sale_price
            itemView.findViewById<TextView>(R.id.tvGroupCount).text = "券后价"
        }
        itemView.findViewById<TextView>(R.id.tvGroupOldPrice).text = "门市价 ￥" + data.goods_market_price

        if (data.composite_evaluate_score.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvGroupScore).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tvGroupScore).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvGroupScore).text = "${data.composite_evaluate_score} 分"
        }
        // The distance comes from shop_distance here, and from distance in the promoted group row.
        // The format keeps two fraction digits.
        itemView.findViewById<TextView>(R.id.tvTime).text = "${NumberUtils.format(data.shop_distance, 2)}km"

        val spannableString = SpannableString("  " + data.shop_title + "-" + data.goods_title)
        val drawAble: Drawable = itemView.resources.getDrawable(R.mipmap.ic_group_label)
        drawAble.setBounds(0, 0, drawAble.intrinsicWidth, drawAble.intrinsicHeight)
        spannableString.setSpan(ImageSpan(drawAble), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tvGroupLabText).text = spannableString

        // Visibility is set explicitly on every bind, not left to the layout default.
        itemView.findViewById<ImageView>(R.id.ivGroupMore).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.ivGroupMore).singleExpandClick {
            if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
        }
        itemView.setOnClickListener {
            ARouter.getInstance().build("/group/GroupGoodsDetailsActivity")
                .withString("goodsId", data.goods_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 2 mall goods row. Tab 1 uses the shared "like" ids with a mall label icon in
     * the title. The other tab uses the child-mall ids with a subtitle and a corner badge. Both
     * wire the "more" button with kind "2" and open the mall detail route with goods_id.
     */
    private fun mallGoods(itemView: View, data: MallGoodsEntity, position: Int) {
        if (homeTabType == 1) {
            val spannableString = SpannableString("  " + data.goods_title)
            val drawAble: Drawable = itemView.resources.getDrawable(R.mipmap.ic_mall_label)
            drawAble.setBounds(0, 0, drawAble.intrinsicWidth, drawAble.intrinsicHeight)
            spannableString.setSpan(ImageSpan(drawAble), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvLikeGroupLab).text = spannableString

            itemView.findViewById<ShapeImageView>(R.id.ivLikeBg).glideLoad(
                data.goods_cover_image?.get(0),
                radius = ConvertUtils.dp2px(2.5F)
            )
            // In tab 1 the coupon and brokerage are passed as they are, with no default.
            itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(
                data.sku_coupon,
                data.sku_brokerage
            )
            itemView.findViewById<TextView>(R.id.tvLikeAdLabel).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvLikePrice).text = "￥" + data.goods_sale_price
            itemView.findViewById<TextView>(R.id.tvLikeMonthlySale).text = "月售" + data.goods_sale_amount
            // In tab 1 the old price comes from goods_market_price and is always visible. The JD
            // and abroad rows hide it when it is empty.
            itemView.findViewById<TextView>(R.id.tvLikeOldPrice).text = "原价" + data.goods_market_price
            itemView.findViewById<ImageView>(R.id.ivLikeMore).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.ivLikeMore).singleExpandClick {
                if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
            }

        } else {
            itemView.findViewById<ImageView>(R.id.ivBg).glideLoad(
                data.goods_cover_image?.get(0),
                radius = ConvertUtils.dp2px(2.5F)
            )
            itemView.findViewById<ImageView>(R.id.ivAd).background = itemView.context.resources.getDrawable(R.mipmap.ic_mall_subscript)
            itemView.findViewById<TextView>(R.id.tvAdLabel).visibility = View.GONE
            // tvPrice ends up with the price plus price_tips, because the later assignment
            // replaces this text.
            itemView.findViewById<TextView>(R.id.tvPrice).text = "￥" + data.goods_sale_price
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.goods_title
            itemView.findViewById<TextView>(R.id.tvSubTitle).text = data.goods_subtitle
            itemView.findViewById<TextView>(R.id.tvPrice).text = "￥" + data.goods_sale_price + "  " + data.price_tips
            itemView.findViewById<TextView>(R.id.tvMonthlySale).text = "月售" + data.goods_sale_amount
            // In this tab a missing coupon shows "0" and a missing brokerage "0.00".
            itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon).setMoney(
                data.sku_coupon ?: "0",
                data.sku_brokerage ?: "0.00"
            )
            itemView.findViewById<ImageView>(R.id.ivMore).singleExpandClick {
                if (::moreClickListener.isInitialized) moreClickListener.invoke("2", data.goods_id.toString(), position)
            }
        }
        itemView.setOnClickListener {
            ARouter.getInstance().build("/mall/MallGoodsDetailsActivity")
                .withString("goods_id", data.goods_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 5 promoted mall row. The image is advert_image, the title is shop_title and the
     * ad label is shown. Tab 1 hides the "more" button, and neither tab wires a "more" click. The
     * row tap opens the mall detail route, with the goods_id extra taken from shop_id.
     */
    private fun adMallGoods(itemView: View, data: AdMallGoodsEntity) {
        if (homeTabType == 1) {
            // This copies the width field of the layout params into height. The image is square
            // only when the width is a fixed pixel size. A MATCH_PARENT (-1) or WRAP_CONTENT (-2)
            // width copies that same constant into height.
            val layoutParams = itemView.findViewById<ShapeImageView>(R.id.ivLikeBg).layoutParams
            layoutParams.height = layoutParams.width
            itemView.findViewById<ShapeImageView>(R.id.ivLikeBg).layoutParams = layoutParams
            val spannableString = SpannableString("  " + data.shop_title)
            val drawAble: Drawable = itemView.resources.getDrawable(R.mipmap.ic_mall_label)
            drawAble.setBounds(0, 0, drawAble.intrinsicWidth, drawAble.intrinsicHeight)
            spannableString.setSpan(ImageSpan(drawAble), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tvLikeGroupLab).text = spannableString
            itemView.findViewById<TextView>(R.id.tvLikeAdLabel).visibility = View.VISIBLE
            itemView.findViewById<ShapeImageView>(R.id.ivLikeBg).glideLoad(
                data.advert_image,
                radius = ConvertUtils.dp2px(2.5F)
            )
            itemView.findViewById<ImageView>(R.id.ivLikeMore).visibility = View.GONE
            // Monthly sales come from shop_sale_amount in tab 1 and from shop_goods_amount in the
            // other tab.
            itemView.findViewById<TextView>(R.id.tvLikeMonthlySale).text = "月售" + data.shop_sale_amount
            itemView.findViewById<TextView>(R.id.tvLikePrice).text = "￥" + data.goods_sale_price
            itemView.findViewById<TextView>(R.id.tvLikeOldPrice).text = "原价 ￥" + data.goods_market_price

        } else {
            itemView.findViewById<ImageView>(R.id.ivBg).glideLoad(
                data.advert_image,
                radius = ConvertUtils.dp2px(2.5F)
            )
            itemView.findViewById<TextView>(R.id.tvAdLabel).visibility = View.VISIBLE
            // The ad label and the mall badge are both shown here, while the plain mall row hides
            // the label.
            itemView.findViewById<ImageView>(R.id.ivAd).background = itemView.context.resources.getDrawable(R.mipmap.ic_mall_subscript)
            itemView.findViewById<TextView>(R.id.tvPrice).text = "￥" + data.goods_sale_price
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.shop_title
            itemView.findViewById<TextView>(R.id.tvSubTitle).text = data.goods_subtitle

            itemView.findViewById<TextView>(R.id.tvMonthlySale).text = "月售" + data.shop_goods_amount
        }
        itemView.setOnClickListener {
            // The extra key is "goods_id", but its value is shop_id.toString().
            ARouter.getInstance().build("/mall/MallGoodsDetailsActivity")
                .withString("goods_id", data.shop_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 4 promoted takeaway shop. It fills the title, cover, per-person cost, monthly
     * sales, score and distance, shows the promo label, and turns up to three shop tags into short
     * tag texts. The "more" button is hidden, and a tap opens the takeaway shop detail route with
     * shop_id.
     */
    private fun adTakeawayShop(itemView: View, data: AdTakeawayShopEntity) {
        itemView.findViewById<ShapeImageView>(R.id.ivTakeLabel).glideLoad(data.shop_cover_image)
        itemView.findViewById<TextView>(R.id.tvTakeTitle).text = data.shop_title
        itemView.findViewById<TextView>(R.id.tvTakeLabel).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvTakeSubTitle).visibility = View.GONE
        // A null per-person cost becomes "0.00", so the bottom line reads "人均0.00 | 月售" followed
        // by month_sale_amount.
        itemView.findViewById<TextView>(R.id.tvTakeBottom).text = "人均" + (data.shop_perperson_consumption ?: "0.00") + " | 月售" + data.month_sale_amount
        itemView.findViewById<TextView>(R.id.tvTakeScore).text = data.composite_evaluate_score + "分"

        itemView.findViewById<TextView>(R.id.tvTakeDistance).text = NumberUtils.format(data.distance, 2) + "km"
        // All three tag slots are hidden first, so a recycled row does not keep tags from the
        // previous shop. Only matching tags below turn them back on.
        itemView.findViewById<TextView>(R.id.tvTakeTag0).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvTakeTag1).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvTakeTag2).visibility = View.GONE
        // A tag fills a slot only when tag_type is 1 and its title starts with "满". A tag's slot
        // is its index in the list, and the slots are not compacted. With tags [type 2, type 1
        // "满20减3"], slot 0 stays hidden and slot 1 shows "20减3". Tags at index 3 or above are
        // never shown.
        data.shop_tags?.run {
            forEachIndexed { index, s ->
                val shopSaleTag = s.tag_title ?: ""
                if (s.tag_type != null && s.tag_type == 1 && shopSaleTag.startsWith("满")) {
                    // Every "元" is removed, then only the first "满", so "满30减5元" becomes "30减5".
                    val startIndex = shopSaleTag.replace("元", "").replaceFirst("满", "")
                    when (index) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tvTakeTag0).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvTakeTag0).visibility = View.VISIBLE
                        }

                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvTakeTag1).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvTakeTag1).visibility = View.VISIBLE
                        }

                        2 -> {
                            itemView.findViewById<TextView>(R.id.tvTakeTag2).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvTakeTag2).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        itemView.findViewById<ImageView>(R.id.ivTakeMore).visibility = View.GONE
        itemView.setOnClickListener {
            ARouter.getInstance().build("/take_out/takeoutShopDetailActivity")
                .withString("shop_id", data.shop_id.toString())
                .navigation()
        }
    }

    /**外卖*/
    private fun takeawayShop(itemView: View, data: TakeawayShopEntity, position: Int) {
        // Binds a type 1 takeaway shop with the same tag rules as the promoted shop row. Unlike
        // that row, it hides the promo label, shows the "more" button and wires it with kind "1"
        // and the shop id. The per-person cost comes from perperson_consumption, with "0.00" when
        // null.
        itemView.findViewById<ShapeImageView>(R.id.ivTakeLabel).glideLoad(data.shop_cover_image)
        itemView.findViewById<TextView>(R.id.tvTakeTitle).text = data.shop_title
        itemView.findViewById<TextView>(R.id.tvTakeSubTitle).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvTakeLabel).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvTakeBottom).text = "人均" + (data.perperson_consumption ?: "0.00") + " | 月售" + data.month_sale_amount
        itemView.findViewById<TextView>(R.id.tvTakeScore).text = data.composite_evaluate_score + "分"
        // The distance is formatted to two fraction digits, e.g. 0.3 shows "0.30km".
        itemView.findViewById<TextView>(R.id.tvTakeDistance).text = NumberUtils.format(data.distance, 2) + "km"
        itemView.findViewById<ImageView>(R.id.ivTakeMore).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvTakeTag0).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvTakeTag1).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvTakeTag2).visibility = View.GONE
        data.shop_tags?.run {
            forEachIndexed { index, s ->
                val shopSaleTag = s.tag_title ?: ""
                if (s.tag_type != null && s.tag_type == 1 && shopSaleTag.startsWith("满")) {
                    // The safe calls give a nullable String, though the guard above has already
                    // confirmed the title starts with "满". "满50减10元" becomes "50减10".
                    val startIndex = s.tag_title?.replace("元", "")?.replaceFirst("满", "")
                    when (index) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tvTakeTag0).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvTakeTag0).visibility = View.VISIBLE
                        }

                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvTakeTag1).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvTakeTag1).visibility = View.VISIBLE
                        }

                        2 -> {
                            itemView.findViewById<TextView>(R.id.tvTakeTag2).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvTakeTag2).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Kind "1" marks a shop in the callback; the goods rows send "2".
        itemView.findViewById<ImageView>(R.id.ivTakeMore).singleExpandClick {
            if (::moreClickListener.isInitialized) moreClickListener.invoke("1", data.shop_id.toString(), position)
        }
        itemView.setOnClickListener {
            ARouter.getInstance().build("/take_out/takeoutShopDetailActivity")
                .withString("shop_id", data.shop_id.toString())
                .navigation()
        }
    }

    /**
     * Binds a type 9 merchant row, shown only in tab 1. It fills the cover, title and distance,
     * then applies the same three-slot tag rules as the takeaway rows to the tvLikeTag ids. It has
     * no score, sales line or "more" button. A tap opens the takeaway shop detail route with
     * shop_id.
     */
    private fun newTakeawayShop(itemView: View, data: NewTakeawyShopEntity) {
        itemView.findViewById<ShapeImageView>(R.id.ivMerchantBg).glideLoad(data.shop_cover_image)
        itemView.findViewById<TextView>(R.id.tvShopTitle).text = data.shop_title
        itemView.findViewById<TextView>(R.id.tvNewTakeDistance).text = NumberUtils.format(data.distance, 2) + "km"

        // The three tag slots are hidden before the loop, so only tags of the current shop that
        // pass the filter appear.
        itemView.findViewById<TextView>(R.id.tvLikeTag2).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvLikeTag1).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tvLikeTag0).visibility = View.GONE
        data.shop_tags?.run {
            forEachIndexed { index, s ->
                val shopSaleTag = s.tag_title ?: ""
                if (s.tag_type != null && s.tag_type == 1 && shopSaleTag.startsWith("满")) {
                    val startIndex = s.tag_title?.replace("元", "")?.replaceFirst("满", "")
                    when (index) {
                        0 -> {
                            itemView.findViewById<TextView>(R.id.tvLikeTag0).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvLikeTag0).visibility = View.VISIBLE
                        }

                        1 -> {
                            itemView.findViewById<TextView>(R.id.tvLikeTag1).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvLikeTag1).visibility = View.VISIBLE
                        }

                        2 -> {
                            itemView.findViewById<TextView>(R.id.tvLikeTag2).text = startIndex
                            itemView.findViewById<TextView>(R.id.tvLikeTag2).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // The route and the "shop_id" key match both takeaway binders, so all three shop row types
        // open the same detail page.
        itemView.setOnClickListener {
            ARouter.getInstance().build("/take_out/takeoutShopDetailActivity")
                .withString("shop_id", data.shop_id.toString())
                .navigation()
        }
    }

}
