/*
 * Shows the goods of the market order carried in the intent as a checkable list and, once at least
 * one row is checked, hands the same order on to either the exchange screen or the refund screen
 * and closes itself. The rows are set once from the intent in initData. loadListData does nothing
 * and load-more is off, so nothing is fetched. The mode is fixed by which starter overload
 * launched the screen: the "exchange" extra picks exchange, otherwise the isSend and returnMoney
 * extras are passed through to the refund screen.
 */
package com.en.moduleorder.market.activity.refund

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.MallOrderChooseGoodsAdapter
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderChooseGoodsContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderChooseGoodsPresenter
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity
import kotlinx.android.synthetic.main.activity_mall_choose_goods.*

/**
 * 选择商品列表
 */
class MarketOrderChooseGoodsActivity : BaseMvpLoadListActivity<OrderGoodsEntity, MallOrderChooseGoodsContract.Model, MallOrderChooseGoodsContract.View, MallOrderChooseGoodsPresenter>(), MallOrderChooseGoodsContract.View {

    companion object {
        /**
         * Refund entry: isSend and returnMoney are stored only so they can be forwarded unchanged
         * on confirm, and "exchange" is left unset, so getExchange reads false.
         */
        fun starter(context: Context, bean: MarketOrderDetailEntity, isSend: Boolean, returnMoney: Boolean) {
            context.startActivity(
                Intent(context, MarketOrderChooseGoodsActivity::class.java)
                    .putExtra("bean", bean)
                    .putExtra("isSend", isSend)
                    .putExtra("returnMoney", returnMoney)
            )
        }

        //换货
        fun starter(context: Context, bean: MarketOrderDetailEntity) {
            context.startActivity(
                Intent(context, MarketOrderChooseGoodsActivity::class.java)
                    .putExtra("bean", bean)
                    .putExtra("exchange", true)
            )
        }
    }


    // Both starters always put "bean", and every other step relies on this cast.
    private fun getMOrderDetailBean(): MarketOrderDetailEntity {
        return intent.getSerializableExtra("bean") as MarketOrderDetailEntity
    }

    //是否发货
    private fun isSend(): Boolean {
        return intent.getBooleanExtra("isSend", false)
    }

    //是否仅退款
    private fun getReturnMoney(): Boolean {
        return intent.getBooleanExtra("returnMoney", false)
    }

    // The same flag drives both the adapter and the confirm branch, so the list and the next
    // screen stay in step.
    private fun getExchange(): Boolean {
        return intent.getBooleanExtra("exchange", false)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_choose_goods
    }

    override fun openLoadMore(): Boolean {
        return false
    }

    // Empty on purpose of the shown flow: rows come only from setData in initData.
    override fun loadListData(isRefresh: Boolean) {

    }

    override fun createAdapter(): BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder> {
        // The adapter receives the exchange flag read from the intent.
        return MallOrderChooseGoodsAdapter(getExchange())
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {

        return LinearLayoutManager(mContext)
    }

    override fun initView() {
        super.initView()
        setTitle("选择商品")
        BarUtils.setStatusBarLightMode(this, true)
        mContentView?.isEnabled = false
    }

    override fun initData() {
        super.initData()
        // The order's goods list becomes the adapter data.
        setData(getMOrderDetailBean().goods)

    }

    override fun initEvent() {
        super.initEvent()

        stv_all.setOnClickListener {
            // Select-all only sets checks and never clears them, so repeated taps leave every row
            // checked.
            mAdapter.data.forEach {
                it.isCheck = true
            }
            mAdapter.notifyDataSetChanged()
        }

        stv_sure.setOnClickListener {
            // With an empty goods list any() is false, so only the toast appears.
            if (!mAdapter.data.any { it.isCheck }) {
                ToastUtils.showShort("请选择商品")
            } else {
                // Example: launched by the exchange starter, this goes to the exchange screen;
                // launched by the first starter with isSend true and returnMoney false, the refund
                // screen gets true and false.
                if (getExchange()) {
                    MarketOrderExchangeActivity.starter(mContext, getMOrderDetailBean())
                    // Finishing here means back from the next screen skips this list.
                    finish()
                } else {
                    MarketOrderRefundActivity.starter(mContext, getMOrderDetailBean(), isSend(), getReturnMoney())
                    finish()
                }
            }
        }
    }

    // Required by the contract; this screen shows no price total.
    override fun countSuccess(price: Double) {
    }

    override fun createPresenter(): MallOrderChooseGoodsPresenter {
        return MallOrderChooseGoodsPresenter()
    }

}
