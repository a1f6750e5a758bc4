/*
 * Shows prize entries in a multi-type list, with one layout per prize kind. The init block maps
 * the VOUCHERS, SET_MEAL, GENERAL_MERCHANDISE and OTHER codes to layouts, and the base adapter
 * takes each row's view type from the item's type. convert then sends the row to the binder for
 * that view type. Every binder fills a title, a "provided by shop" line and an end date. Goods
 * rows and other rows also show a count with an optional remaining-count suffix.
 */
package com.norrorel.modulegroup.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.GroupConstant
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.AwardListBean
import kotlinx.android.synthetic.main.item_lottery_goods.view.*
import kotlinx.android.synthetic.main.item_lottery_meal.view.*
import kotlinx.android.synthetic.main.item_lottery_other.view.*
import kotlinx.android.synthetic.main.item_lottery_vouchers.view.*

class LotteryPrizeAdapter : BaseMultiItemQuickAdapter<AwardListBean, BaseViewHolder>(mutableListOf()) {

    // convert only handles these four codes. Any other view type matches no branch, and nothing is
    // bound for it.
    init {
        addItemType(GroupConstant.LotteryLuckType.VOUCHERS, R.layout.item_lottery_vouchers)//抵用券
        addItemType(GroupConstant.LotteryLuckType.SET_MEAL, R.layout.item_lottery_meal)//套餐券
        addItemType(GroupConstant.LotteryLuckType.GENERAL_MERCHANDISE, R.layout.item_lottery_goods)//实物商品
        addItemType(GroupConstant.LotteryLuckType.OTHER, R.layout.item_lottery_other)//其他
    }


    override fun convert(helper: BaseViewHolder, item: AwardListBean) {
        when (helper.itemViewType) {
            GroupConstant.LotteryLuckType.VOUCHERS -> {
                vouchers(helper.itemView, item)
            }
            GroupConstant.LotteryLuckType.SET_MEAL -> {
                meal(helper.itemView, item)
            }
            GroupConstant.LotteryLuckType.GENERAL_MERCHANDISE -> {
                merchandise(helper.itemView, item)
            }
            GroupConstant.LotteryLuckType.OTHER -> {
                other(helper.itemView, item)
            }
        }
    }

    //抵用券
    private fun vouchers(itemView: View, item: AwardListBean) {
        itemView.tvTitle.text = item.goods_title
        // Unlike the other three binders, the date here is shown without the validity prefix.
        itemView.tvContent.text = "由" + item.shop_title + "提供"
        itemView.tvDate.text = item.end_at_text.toString()
    }

    //套餐券
    private fun meal(itemView: View, item: AwardListBean) {
        itemView.tvMealTitle.text = item.goods_title
        itemView.tvMealContent.text = "由" + item.shop_title + "提供"
        itemView.tvMealDate.text = "有效期至:" + item.end_at_text.toString()
    }

    //实物商品
    private fun merchandise(itemView: View, item: AwardListBean) {
        // The 6dp corner radius is converted to pixels before it is passed to the image loader.
        itemView.ivGoodsImage.glideLoad(item.cover_image, radius = ConvertUtils.dp2px(6f))
        itemView.tvGoodsTitle.text = item.goods_title
        itemView.tvGoodsContent.text = "由" + item.shop_title + "提供"
        itemView.tvGoodsDate.text = "有效期至:" + item.end_at_text.toString()
        // A total_remain of 0 drops the suffix. For example, goods_num 3 with total_remain 2 gives
        // "3张(仅剩2张)", and with total_remain 0 it gives "3张".
        itemView.tvGoodsNum.text = if (item.total_remain != 0) {
            item.goods_num.toString() + "张" + "(仅剩" + item.total_remain.toString() + "张)"
        } else {
            item.goods_num.toString() + "张"
        }
    }

    //其他
    private fun other(itemView: View, item: AwardListBean) {
        itemView.ivOtherImage.glideLoad(item.cover_image)
        itemView.tvOtherTitle.text = item.goods_title
        itemView.tvOtherContent.text = "由" + item.shop_title + "提供"
        itemView.tvOtherDate.text = "有效期至:" + item.end_at_text.toString()
        // Same count rule as merchandise rows: the remaining-count suffix appears only when
        // total_remain is not 0.
        itemView.tvOtherNumber.text = if (item.total_remain != 0) {
            item.goods_num.toString() + "张" + "(仅剩" + item.total_remain.toString() + "张)"
        } else {
            item.goods_num.toString() + "张"
        }
    }
}
