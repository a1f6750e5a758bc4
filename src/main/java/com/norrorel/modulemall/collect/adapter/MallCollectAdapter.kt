/*
 * Binds collected goods or collected shops into a list with an optional edit mode. In edit mode,
 * tapping a row toggles its check mark instead of opening the detail page. The layout branch is
 * picked by the collectType given at construction, and selection lives on each entity's isCheck
 * flag, which the counting, id and pruning methods read from the adapter's data. Every tap in edit
 * mode and every selectAll call reports the new count through the listener, which is lateinit and
 * must be set first.
 */
package com.norrorel.modulemall.collect.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.collect.entity.MallCollectEntity
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.activity.MallShopDetailsActivity
import com.xx.baseuilibrary.util.loadImage

/**
 * A collectType of 1 renders goods rows and 2 renders shop rows. Any other value binds nothing.
 */
class MallCollectAdapter(list: List<MallCollectEntity>, val collectType: Int) : BaseMultiItemQuickAdapter<MallCollectEntity, BaseViewHolder>(list) {
    private var isEdit = false

    init {
        // Item types 1 and 2 are matched to layouts here, but convert branches on collectType
        // rather than on the item's type.
        addItemType(1, R.layout.item_mall_collect_goods)
        addItemType(2, R.layout.item_mall_collect_shop)
    }

    override fun convert(helper: BaseViewHolder?, item: MallCollectEntity?) {
        // The position is looked up once at bind time and captured by the click listener below.
        // indexOf returns the first equal entity.
        val pos = data.indexOf(item)
        when (collectType) {
            1 -> {
                // The check icon shows only in edit mode. Outside it the view is GONE and its
                // selected state is left unchanged.
                val iv = helper!!.getView<ImageView>(R.id.iv_check)
                if (isEdit) {
                    iv.visibility = View.VISIBLE
                    iv.isSelected = item!!.isCheck
                } else {
                    iv.visibility = View.GONE
                }
                val ivGoodsImg = helper.getView<ImageView>(R.id.iv_goods_img)
                ivGoodsImg.loadImage(item!!.goods_cover_image, radius = 4)
                helper.setText(R.id.tv_goods_title, item.goods_title)
                helper.setText(R.id.tv_money, item.goods_sale_price)
                helper.setText(R.id.goods_price_tips, item.price_tips)
                helper.getView<RelativeLayout>(R.id.rl_root).setOnClickListener {
                    if (isEdit) {
                        // This toggles the entity, rebinds only that row, then reports the new
                        // total. For example, checking a third row while two are checked reports
                        // 3.
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(selectedCount)
                    } else {
                        MallGoodsDetailsActivity.start(mContext, item.goods_id)

                    }
                }

                val ncvGoods =helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods)
                //设置券额度为item.sku_coupon，返利为item.sku_brokerage
                ncvGoods.setMoney(item.sku_coupon,item.sku_brokerage)

            }
            2 -> {
                val iv = helper!!.getView<ImageView>(R.id.iv_check)
                if (isEdit) {
                    iv.visibility = View.VISIBLE
                    iv.isSelected = item!!.isCheck
                } else {
                    iv.visibility = View.GONE
                }
                val ivShopImg = helper.getView<ImageView>(R.id.iv_shop_img)
                ivShopImg.loadImage(item!!.shop_cover_image, radius = 4)
                helper.setText(R.id.tv_shop_title, item.shop_title)
                helper.setText(R.id.tv_goods_sum, "共${item.shop_goods_amount}件商品")
                helper.getView<RelativeLayout>(R.id.rl_root).setOnClickListener {
                    if (isEdit) {
                        data[pos].isCheck = !data[pos].isCheck
                        notifyItemChanged(pos)
                        mSelectedCountChangeListener.invoke(selectedCount)
                    } else {
                        MallShopDetailsActivity.start(mContext, item.shop_id)
                    }
                }
            }
        }
    }

    /**
     * Every row is rebound so all check icons appear or hide together. Existing checks are kept.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }

    private lateinit var mSelectedCountChangeListener: (Int) -> Unit


    /**
     * 选择全部
     */
    fun selectAll(select: Boolean) {
        // Every entity gets the same value, so selectAll(false) reports 0 and selectAll(true)
        // reports the full data size.
        data.forEach {
            it.isCheck = select
        }
        notifyDataSetChanged()
        mSelectedCountChangeListener.invoke(selectedCount)
    }

    /**
     * 选中的数量
     */
    val selectedCount: Int
        get() = data.filter {
            it.isCheck
        }.size

    /**
     * 未选中的数量
     */
    fun getUnselectedCount(): Int {
        return data.filter {
            !it.isCheck
        }.size
    }

    /**
     * 选中的id，逗号分隔
     */
    fun getSelectedIds(): String {
        // Returning early stops the trim below from running on an empty builder, where substring
        // would get an end index of -1.
        if (selectedCount == 0) {
            return ""
        }
        val ids = StringBuilder()
        data.filter {
            it.isCheck
        }.forEach {
            ids.append(it.collect_id)
            ids.append(",")
        }
        // Each id is followed by a comma, so the last character is cut off. For example, ids 5 and
        // 9 build "5,9," and return "5,9".
        return ids.toString().substring(0, ids.toString().length - 1)
    }


    /**
     * 保留没选中的数据
     */
    fun keepUnselectedData() {
        // This collects the unchecked entities into a new list and replaces the data with it, so
        // checked rows disappear and the rows that remain are all unchecked.
        val list = ArrayList<MallCollectEntity>()
        data.filter {
            !it.isCheck
        }.forEach {
            list.add(it)
        }
        setNewData(list)
    }


    /**
     * Each call replaces the earlier listener, so only one is kept.
     */
    fun setOnSelectedCountChangeListener(action: (Int) -> Unit) {
        mSelectedCountChangeListener = action
    }
}
