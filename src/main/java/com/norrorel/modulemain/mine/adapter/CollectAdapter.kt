/*
 * Binds a user's collected shops and goods into one list, with a separate row layout for each item
 * type: shops, mall goods, market goods, group goods and view type 7. convert fills each row from
 * its CollectEntity and installs a click handler. The handler's action depends on the shared
 * isEdit flag. In edit mode it flips the entity's isCheck flag and reports the new checked count
 * through the listener. Otherwise it opens a detail page through an ARouter path. setEdit,
 * selectAll, getSelectedIds and keepUnselectedData all work on those isCheck flags.
 * setOnSelectedCountChangeListener must run before any toggle or selectAll, because the listener
 * is lateinit.
 */
package com.norrorel.modulemain.mine.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.StarBar
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.CollectEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * Rows come from the base adapter's data list, and each entity's item type picks one of the
 * layouts registered in init.
 */
class CollectAdapter(list: List<CollectEntity>) :
    BaseMultiItemQuickAdapter<CollectEntity, BaseViewHolder>(list) {

    /**
     * When true, every row shows its choose icon and row clicks toggle isCheck instead of
     * navigating; it changes only through setEdit, which redraws all rows.
     */
    private var isEdit: Boolean = false
    /**
     * Receives the number of checked items after each row toggle and after selectAll; reading it
     * before setOnSelectedCountChangeListener has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelectedCountChangeListener: (selectedCount: Int) -> Unit

    init {
        addItemType(COLLECT_TYPE_SHOP, R.layout.item_collect_shop)
        addItemType(COLLECT_TYPE_MALL_GOODS, R.layout.item_collect_mall_goods)
        // Market goods reuse the mall goods layout, so that branch in convert finds the same ids,
        // such as ncv_item_collect_mall_goods.
        addItemType(
            COLLECT_TYPE_MARKET_GOODS, R.layout.item_collect_mall_goods
        )
        addItemType(COLLECT_TYPE_GROUP_GOODS, R.layout.item_collect_group_goods)
        // View type 7 has no named constant; the 7 branch in convert binds this layout by its own
        // view ids.
        addItemType(7, R.layout.item_collect_new_mall_goods)
    }

    override fun convert(helper: BaseViewHolder, item: CollectEntity?) {
        // The row index is looked up by equality at bind time and captured by the click listeners
        // below, which use it to flip isCheck and refresh only this row.
        val pos = data.indexOf(item)
        when (helper.itemViewType) {
            COLLECT_TYPE_SHOP -> {

                val ncv = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_item_collect_shop)
                // Shop rows pass a fixed coupon value of "0" with the brokerage, while the goods
                // branches pass sku_coupon; item!! throws if the entity is null.
                ncv.setMoney("0", item!!.sku_brokerage)

                val ivChoose = helper.getView<ImageView>(R.id.iv_choose)
                // 选择
                if (isEdit) {
                    ivChoose.visibility = View.VISIBLE
                    // The choose icon's selected state mirrors isCheck, so redrawing a row after a
                    // toggle updates the icon.
                    ivChoose.isSelected = item.isCheck
                } else ivChoose.visibility = View.GONE
                // 名称
                val tvName = helper.getView<TextView>(R.id.tv_name)
                tvName.text = item.shop_title

                // 店铺图
                helper.getView<ImageView>(R.id.iv_img).loadImage(
                    item.shop_cover_image,
                    radius = 4
                )
                //评分
                val starBar = helper.getView<StarBar>(R.id.start_bar_score)
                starBar.setOnClick(false)
                // The score arrives as text, so "4.5" becomes 4.5f here; a non-numeric value makes
                // toFloat throw NumberFormatException.
                starBar.setStarMark(item.shop_composite_evaluate_score.toFloat())
                val tvScore = helper.getView<TextView>(R.id.tv_shop_score)
                //人均
                val tvPrice = helper.getView<TextView>(R.id.tv_price_takeout)
                //起送
                val tvSongTip = helper.getView<TextView>(R.id.tv_tip_66)
                //配送
                val tvTip2 = helper.getView<TextView>(R.id.tv_tip_blue)
                val tvPriceGroup = helper.getView<TextView>(R.id.tv_price_group)
                // The listener is replaced on every bind, so a recycled view always acts on the
                // entity it currently shows.
                helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener {
                    if (isEdit) {
                        // The entity itself is flipped, then only this row is redrawn so the icon
                        // re-reads isCheck, and the new total goes to the listener.
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(getSelectedCount())
                    } else {
                        // module_type is text parsed to Int; outside edit mode, values other than
                        // 1, 2 or 3 make the click do nothing.
                        when (item.module_type.toInt()) {

                            1 -> {
                                //外卖跳转外卖详情
                                ARouter.getInstance()
                                    .build("/take_out/takeoutShopDetailActivity")
                                    .withString("shop_id", item.shop_id).navigation()
                            }
                            //商城跳转商城详情
                            2 -> {
                                ARouter.getInstance()
                                    .build("/mall/MallShopDetailsActivity")
                                    .withString("shop_id", item.shop_id).navigation()
                            }
                            // The group shop page takes the id under the key shopId, unlike the
                            // shop_id key of the other two routes.
                            3 -> {
                                //团购跳转团购店铺详情
                                ARouter.getInstance()
                                    .build("/group/GroupShopDetailsActivity")
                                    .withString("shopId", item.shop_id).navigation()
                            }
                        }
                    }
                }
                // This second switch on module_type sets the name icon and which of the score,
                // price, tip and group-price views show. Each of the three branches sets all five
                // visibilities because views are recycled. For any other value, they keep whatever
                // the reused row last had.
                when (item.module_type.toInt()) {

                    1 -> {
                        tvName.text = item.shop_title
                        tvName.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_takedsmall, 0, 0, 0
                        )
                        tvScore.visibility = View.GONE
                        tvPriceGroup.visibility = View.GONE
                        tvPrice.visibility = View.VISIBLE
                        tvSongTip.visibility = View.VISIBLE
                        tvTip2.visibility = View.VISIBLE
                        // For example, shop_avg_cost "25" shows as ¥25/人.
                        tvPrice.text = "¥" + item.shop_avg_cost + "/人"
                        tvSongTip.text =
                            "起送¥" + item.shop_delivery_order_amount + "  配送费¥" + item.shop_delivery_price
                        // Only shop_delivery_service "1" shows the first label; every other value,
                        // null included, shows the second.
                        tvTip2.text =
                            if (item.shop_delivery_service == "1") "商家配送" else "小哥专送"
                    }
                    2 -> {
                        tvName.text = item.shop_title
                        tvName.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_marketsmall, 0, 0, 0
                        )
                        tvScore.visibility = View.VISIBLE
                        tvPriceGroup.visibility = View.GONE
                        tvPrice.visibility = View.GONE
                        tvSongTip.visibility = View.VISIBLE
                        tvTip2.visibility = View.GONE
                        tvScore.text = item.shop_composite_evaluate_score + "分"
                        tvSongTip.text = "共" + item.shop_goods_amount + "件商品"
                        tvTip2.text = item.shop_follow_amount + "人关注"

                    }
                    3 -> {
                        tvName.text = item.shop_title
                        tvName.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_groupbuyingsmall, 0, 0, 0
                        )
                        tvScore.visibility = View.VISIBLE
                        tvPriceGroup.visibility = View.VISIBLE
                        tvPrice.visibility = View.GONE
                        tvSongTip.visibility = View.VISIBLE
                        tvTip2.visibility = View.GONE
                        tvScore.text = item.shop_composite_evaluate_score + "分"
                        tvPriceGroup.text = "¥" + item.shop_avg_cost + "/人"
                        tvSongTip.text = item.shop_area
                    }

                }

            }
            // Mall goods rows mark the choose icon, route to the mall goods page when not editing,
            // and show the first cover image, price, coupon and price tip.
            COLLECT_TYPE_MALL_GOODS -> {
                if (isEdit) {
                    helper.getView<ImageView>(R.id.iv_choose).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.iv_choose).isSelected = item!!.isCheck
                } else {
                    helper.getView<ImageView>(R.id.iv_choose).visibility = View.GONE
                }
                helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener {
                    if (isEdit) {
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(getSelectedCount())
                    } else {
                        ARouter.getInstance()
                            .build("/mall/MallGoodsDetailsActivity")
                            .withString("goods_id", item!!.goods_id)
                            .navigation()
                    }
                }
                helper.getView<TextView>(R.id.tv_name).text = item!!.goods_title
                // 商品图
                helper.getView<ImageView>(R.id.iv_img).loadImage(
                    getGoodsImg(item.goods_cover_image),
                    radius = 4
                )
                // 价格
                helper.setText(R.id.tv_goods_price, item.goods_sale_price)

                val ncv = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_item_collect_mall_goods)
                ncv.setMoney(item.sku_coupon, item.sku_brokerage)

                val txtPriceTip = helper.itemView.findViewById<TextView>(R.id.txt_price_tip)
                // price_tips is set only in this branch and the type 7 branch; the market goods
                // branch shares this layout but does not set it.
                txtPriceTip.text = item.price_tips
            }
            // Market goods split on module_type 6 for both navigation and the title row; other
            // values use the market goods page.
            COLLECT_TYPE_MARKET_GOODS -> {
                if (isEdit) {
                    helper.getView<ImageView>(R.id.iv_choose).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.iv_choose).isSelected = item!!.isCheck
                } else {
                    helper.getView<ImageView>(R.id.iv_choose).visibility = View.GONE
                }
                helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener {
                    if (isEdit) {
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(getSelectedCount())
                    } else {
                        // The abroad page takes goodsId, while the market page takes goods_id.
                        if (item?.module_type?.toInt() == 6) {
                            ARouter.getInstance()
                                .build("/buyAbroad/AbroadGoodsDetailActivity")
                                .withString("goodsId", item.goods_id)
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/market/NGoodsDetailsActivity")
                                .withString("goods_id", item!!.goods_id)
                                .navigation()
                        }

                    }
                }

                val tvName = helper.getView<TextView>(R.id.tv_name)
                // Type 6 rows show a fixed title and load an icon into img_icon. Other rows show
                // shop_title with the icon_chaoshi drawable, or a fixed fallback title when
                // shop_title is null or empty.
                if (item?.module_type?.toInt() == 6) {
                    tvName.text = "全球购"
                    val img = helper.itemView.findViewById<ImageView>(com.norrorel.modulemain.R.id.img_icon)
                    img.glideLoad(R.mipmap.ic_abroad_order_list)
                } else {
                    tvName.text = if (item!!.shop_title.isNullOrEmpty()) "京东" else item.shop_title
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chaoshi, 0, 0, 0)
                }
                // 商品图
                helper.getView<ImageView>(R.id.iv_img).loadImage(
                    getGoodsImg(item.goods_cover_image),
                    radius = 4
                )
                // 价格
                helper.setText(R.id.tv_goods_price, item.goods_sale_price)

                val ncv = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_item_collect_mall_goods)
                ncv.setMoney(item.sku_coupon, item.sku_brokerage)
            }
            // Group goods rows show shop data: title, cover and id. The goods title appears only
            // when goods_type is not "1".
            COLLECT_TYPE_GROUP_GOODS -> {
                val ncv = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_item_collect_mall_goods)
                ncv.setMoney(item!!.sku_coupon, item.sku_brokerage)

                // goods_type "2" shows the combo label and hides the coupon label; any other value
                // does the reverse.
                if (item.goods_type == "2") {
                    val txtCollectGroupCombo = helper.itemView.findViewById<TextView>(R.id.txt_collect_group_combo)
                    txtCollectGroupCombo.visibility = View.VISIBLE
                    val txtCollectGroupCoupon = helper.itemView.findViewById<TextView>(R.id.txt_collect_group_coupon)
                    txtCollectGroupCoupon.visibility = View.GONE
                } else {
                    val txtCollectGroupCombo = helper.itemView.findViewById<TextView>(R.id.txt_collect_group_combo)
                    txtCollectGroupCombo.visibility = View.GONE
                    val txtCollectGroupCoupon = helper.itemView.findViewById<TextView>(R.id.txt_collect_group_coupon)
                    txtCollectGroupCoupon.visibility = View.VISIBLE
                }

                if (isEdit) {
                    helper.getView<ImageView>(R.id.iv_choose).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.iv_choose).isSelected = item.isCheck
                } else {
                    helper.getView<ImageView>(R.id.iv_choose).visibility = View.GONE
                }
                helper.getView<TextView>(R.id.tv_name).text = item.shop_title
                // 店铺图
                helper.getView<ImageView>(R.id.iv_img).loadImage(
                    item.shop_cover_image,
                    radius = 4
                )
                // 价格
                helper.setText(R.id.tv_goods_price, item.goods_sale_price)
                //原价
                helper.getView<TextView>(R.id.tv_price_old).text = item.goods_market_price
                // setPaintFlags replaces all paint flags with strike-through plus anti-alias, so
                // the market price is drawn crossed out.
                helper.getView<TextView>(R.id.tv_price_old).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

                if (item.goods_type == "1") {
                    helper.getView<TextView>(R.id.tv_goods_name).visibility = View.GONE
                } else {
                    helper.getView<TextView>(R.id.tv_goods_name).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_goods_name).text = item.goods_title
                }
                helper.getView<LinearLayout>(R.id.ll_root).setOnClickListener {
                    if (isEdit) {
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(getSelectedCount())
                    } else {
                        // The group goods page needs both the goods id and its shop id.
                        ARouter.getInstance()
                            .build("/group/GroupGoodsDetailsActivity")
                            .withString("goodsId", item.goods_id)
                            .withString("shopId", item.shop_id)
                            .navigation()
                    }
                }
            }
            // Type 7 rows find their views with findViewById instead of helper.getView, and their
            // price gets a ¥ prefix, which the other goods branches do not add.
            7 -> {
                // 新商城商品
                val ivNewMallImg = helper.itemView.findViewById<ImageView>(R.id.iv_new_mall_img)
                // The corner radius is 5dp converted to pixels, e.g. 10 px at density 2.0.
                ivNewMallImg.glideLoad(item!!.goods_cover_image, radius = ConvertUtils.dp2px(5f))
                val tvNewMallName = helper.itemView.findViewById<TextView>(R.id.tv_new_mall_name)
                tvNewMallName.text = item.goods_title
                val tvGoodsPrice = helper.itemView.findViewById<TextView>(R.id.tv_goods_price)
                tvGoodsPrice.text = "¥" + item.goods_sale_price
                val ivChoose = helper.itemView.findViewById<ImageView>(R.id.iv_choose)
                if (isEdit) {
                    ivChoose.visibility = View.VISIBLE
                    ivChoose.isSelected = item.isCheck
                } else {
                    ivChoose.visibility = View.GONE
                }
                val ncvCollectNewMall = helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_collect_new_mall)
                ncvCollectNewMall.setMoney(item.sku_coupon, item.sku_brokerage)
                val txtNewMallPriceTip = helper.itemView.findViewById<TextView>(R.id.txt_new_mall_price_tip)
                txtNewMallPriceTip.text = item.price_tips
                helper.itemView.findViewById<LinearLayout>(R.id.ll_root).setOnClickListener {
                    if (isEdit) {
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(getSelectedCount())
                    } else {
                        // Outside edit mode, these rows open the same market goods page as
                        // non-abroad market goods.
                        ARouter.getInstance()
                            .build("/market/NGoodsDetailsActivity")
                            .withString("goods_id", item.goods_id)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Redrawing every row shows or hides the choose icons. isCheck flags are not cleared, so
     * selections made before leaving edit mode reappear on return.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }

    /**
     * Every entity gets the same flag, so the listener receives either the full list size or 0.
     */
    fun selectAll(select: Boolean) {
        data.forEach {
            it.isCheck = select
        }
        notifyDataSetChanged()
        mSelectedCountChangeListener.invoke(getSelectedCount())
    }

    /**
     * The count is recomputed by filtering the whole list on each call, which happens on every
     * toggle.
     */
    private fun getSelectedCount(): Int {
        return data.filter { it.isCheck }.size
    }

    /**
     * Checked rows are joined by collect_id in list order, so checked ids 12 and 34 give "12,34".
     * The early return yields an empty string when nothing is checked and keeps substring from
     * getting an end index of -1.
     */
    fun getSelectedIds(): String {
        if (getSelectedCount() == 0) {
            return ""
        }
        val stringBuilder = StringBuilder()
        data.filter { it.isCheck }.forEach {
            stringBuilder.append(it.collect_id).append(",")
        }
        // substring drops the trailing comma left by the loop.
        return stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
    }

    /**
     * Only unchecked entities are kept, in their original order, and setNewData replaces the list
     * so checked rows disappear. The count listener is not called here.
     */
    fun keepUnselectedData() {
        val newData = mutableListOf<CollectEntity>()
        data.filter { !it.isCheck }.forEach {
            newData.add(it)
        }
        setNewData(newData)
    }

    /**
     * This must run before edit mode is used, since toggles and selectAll invoke the listener
     * without a check.
     */
    fun setOnSelectedCountChangeListener(action: (selectedCount: Int) -> Unit) {
        mSelectedCountChangeListener = action
    }

    /**
     * Null or empty input gives an empty string; "a.jpg,b.jpg" gives "a.jpg", and text without a
     * comma is returned whole.
     */
    private fun getGoodsImg(imgs: String?): String {
        if (TextUtils.isEmpty(imgs)) return ""
        return imgs!!.split(",")[0]
    }

    /**
     * These values are the item types matched in convert and registered in init: shop 0, group
     * goods 1, mall goods 2, market goods 3; type 7 has no constant.
     */
    companion object {
        const val COLLECT_TYPE_SHOP = 0
        const val COLLECT_TYPE_MALL_GOODS = 2
        const val COLLECT_TYPE_MARKET_GOODS = 3
        const val COLLECT_TYPE_GROUP_GOODS = 1
    }

}
