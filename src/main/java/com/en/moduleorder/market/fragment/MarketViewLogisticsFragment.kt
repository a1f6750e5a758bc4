/*
 * Shows the logistics details of one market order: a horizontal strip of its goods, a header with
 * the carrier and the waybill number, and a vertical list of delivery entries. All data comes from
 * the serializable entity that `newInstance` puts in the arguments, and `initView` reads it from
 * there. `initData` and `initEvent` do nothing.
 */
package com.en.moduleorder.market.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.en.moduleorder.R
import com.en.moduleorder.market.adapter.MarketLogisticsAdapter
import com.en.moduleorder.market.adapter.MarketViewLogisticsGoodsAdapter
import com.en.moduleorder.market.entity.MarketOrderLogisticsInfoEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment

import kotlinx.android.synthetic.main.fragment_market_view_logistics.*

class MarketViewLogisticsFragment : BaseMvpViewFragment() {

    companion object {
        fun newInstance(marketOrderLogisticsInfoEntity: MarketOrderLogisticsInfoEntity): MarketViewLogisticsFragment{
            val fragment = MarketViewLogisticsFragment()
            val bundle = Bundle()
            bundle.putSerializable("MarketOrderLogisticsInfoEntity",marketOrderLogisticsInfoEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Read and cast on every access. The cast throws if the fragment was not created through
    // `newInstance`, because a missing value cannot be cast to the non-null type.
    private val mData
        get() = arguments?.getSerializable("MarketOrderLogisticsInfoEntity") as MarketOrderLogisticsInfoEntity

    override fun getFragmentLayoutId(): Int = R.layout.fragment_market_view_logistics

    override fun initView(view: View) {

        val linearLayoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        rec_goods.layoutManager = linearLayoutManager
        rec_goods.adapter = MarketViewLogisticsGoodsAdapter(R.layout.item_market_view_logistics_goods,mData.goods)
        // The carrier name is a fixed string and the state label is hidden; only the waybill
        // number comes from the entity's `jdOrderId`.
        tv_express_name.text = "承运公司：京东物流"
        tv_express_state.visibility = View.GONE
        tv_express_no.text = "运单编号：${mData.jdOrderId}"

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Binds the adapter to `recyclerView` before handing it the delivery list, so the entries
        // are shown in that view.
        MarketLogisticsAdapter().apply {
            bindToRecyclerView(recyclerView)
            setNewData(mData.deliveryList)
        }

    }

    override fun initData() {
    }

    override fun initEvent(view: View) {
    }

}
