/*
 * Binds consumption (spending) records into item_expenditures rows through synthetic view ids on
 * itemView. Each row shows the icon from type_icon with 5dp corners, the time, day and weekday
 * from create_time, the payee, goods type and payment method, and cur_money twice: as the expense
 * title and as the amount.
 */
package com.norrorel.modulemain.amount_transaction.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.util.TimeUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.ConsumptionListBean
import kotlinx.android.synthetic.main.item_expenditures.view.*

class ExpendituresAdapter : BaseQuickAdapter<ConsumptionListBean, BaseViewHolder>(R.layout.item_expenditures) {
    override fun convert(helper: BaseViewHolder?, item: ConsumptionListBean?) {
        // Null holder or item leaves the row unbound.
        if (helper == null || item == null) return
        val shopIconRes = when (item.type) {
            1 -> R.mipmap.icon_h_takeout
            3 -> R.mipmap.icon_h_group
            2 -> R.mipmap.icon_h_mall
            4 -> R.mipmap.icon_h_jd
            6 -> R.mipmap.ic_buy_aborad
            21 -> R.mipmap.ic_da_shang
            31 -> R.mipmap.ic_norrorel_dou
            7 -> {
                R.mipmap.ic_new_mall_small
                mContext.resources.getString(R.string.new_mall)
            }
    //     头像
            else -> item.avatar
        }
        // 订单时间
        val time = item.create_time!!.toLong() * 1000

        // time is create_time in seconds times 1000. A null create_time throws before any view is
        // filled.
        helper.itemView.run {

            ivShopIcon.glideLoad(item.type_icon, radius = ConvertUtils.dp2px(5f))
//        消费时间
            tvTime.text = TimeUtils.toHHmmss(time)
            // The weekday comes from the blankj TimeUtils, written out in full because the
            // imported TimeUtils is the libcommon one. The day-of-month number is followed by 日.
            tvDate.text = "${TimeUtils.toDay(time)}日—${com.blankj.utilcode.util.TimeUtils.getChineseWeek(time)}"
//        收款方
            tvPayee.text = item.shop_title
//        商品类型
            tvGoodsType.text = item.type_name
//        支付方式
            tvPayMethod.text = item.pay_app_id
            // Both texts show the same cur_money, once after the 支出: label and once after a dash.
            tvTitleExpenditure.text = "支出:${item.cur_money}"
            tvExpenditure.text = "— ${item.cur_money}"
        }
    }

}
