/*
 * Shows the goods of an order passed in the "bean" extra as a checkable list. Once at least one
 * item is checked, it forwards to the exchange or refund request screen. The starter overload used
 * to open it sets the intent flags, and those flags decide which screen comes next and what the
 * refund screen receives. This screen finishes itself after starting the next one, so Back does
 * not return to it.
 */
package com.en.moduleorder.mall.activity.comment.refund

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.MallOrderChooseGoodsAdapter
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderChooseGoodsContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderChooseGoodsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

class MallOrderChooseGoodsActivity : BaseMvpLoadListActivity<OrderGoodsEntity, MallOrderChooseGoodsContract.Model, MallOrderChooseGoodsContract.View, MallOrderChooseGoodsPresenter>(),
	MallOrderChooseGoodsContract.View {

	/**
	 * Read from the intent on every access; a launch without a "bean" extra fails at the non-null
	 * cast.
	 */
	private val mOrderDetailBean: MallOrderDetailEntity
		get() = intent.getSerializableExtra("bean") as MallOrderDetailEntity

	/**
	 * All three flags default to false when absent, so the exchange starter leaves isSend and
	 * returnMoney false and the refund starter leaves exchange false.
	 */
	private val isSend: Boolean
		get() = intent.getBooleanExtra("isSend", false)

	private val returnMoney: Boolean
		get() = intent.getBooleanExtra("returnMoney", false)

	private val exchange: Boolean
		get() = intent.getBooleanExtra("exchange", false)

	override fun initView() {
		super.initView()
		setTitle("选择商品")
		BarUtils.setStatusBarLightMode(this, true)
		mContentView?.isEnabled = false
	}

	override fun initData() {
		super.initData()
		// The list is filled only from the order in the intent; loadListData does nothing and
		// load-more is turned off.
		setData(mOrderDetailBean.goods)
	}

	override fun initEvent() {
		super.initEvent()
		// Select all: sets isCheck on every row and then redraws the whole list.
		findViewById<SuperTextView>(R.id.stv_all).setOnClickListener {
			val data = mAdapter.data
			for (datum in data) {
				datum.isCheck = true
			}
			mAdapter.notifyDataSetChanged()
		}

		findViewById<SuperTextView>(R.id.stv_sure).setOnClickListener {
			val data = mAdapter.data
			// Stays true while no checked row has been found; with three unchecked rows it remains
			// true and the toast is shown, while the first checked row sets it false and ends the
			// scan.
			var checkSize = true
			for (datum in data) {
				if (datum.isCheck) {
					checkSize = false
					break
				}
			}
			if (checkSize) {
				ToastUtils.showShort("请选择商品")
				return@setOnClickListener
			}
			//顺便弹到售后页面
			if (exchange) {
				// Exchange takes priority, and only the order is passed on, not the refund flags.
				MallOrderExchangeActivity.starter(mContext, mOrderDetailBean)
				finish()
			} else {
				// Passes on the isSend and returnMoney values received from the previous screen
				// unchanged.
				MallOrderRefundActivity.starter(mContext, mOrderDetailBean, isSend, returnMoney)
				finish()
			}
		}
	}

	/**
	 * Does nothing, because initData supplies the rows directly.
	 */
	override fun loadListData(isRefresh: Boolean) {
	}

	override fun countSuccess(price: Double) {
	}

	override fun getActivityLayoutId(): Int {
		return R.layout.activity_mall_choose_goods
	}

	override fun createAdapter(): BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder> {
		// The adapter's only argument is the exchange flag read from the intent.
		return MallOrderChooseGoodsAdapter(exchange)
	}

	override fun openLoadMore(): Boolean {
		return false
	}

	override fun createPresenter(): MallOrderChooseGoodsPresenter {
		return MallOrderChooseGoodsPresenter()
	}

	override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
		return LinearLayoutManager(mContext)
	}

	companion object {
		/**
		 * Refund entry point: carries the send and return-money flags and leaves exchange unset.
		 */
		fun starter(context: Context, bean: MallOrderDetailEntity, isSend: Boolean, returnMoney: Boolean) {
			context.startActivity(Intent(context, MallOrderChooseGoodsActivity::class.java)
					.putExtra("bean", bean)
					.putExtra("isSend", isSend)
					.putExtra("returnMoney", returnMoney)
			)

		}

		/**
		 * Exchange entry point: carries only the order and exchange=true.
		 */
		fun starter(context: Context, bean: MallOrderDetailEntity) {
			context.startActivity(Intent(context, MallOrderChooseGoodsActivity::class.java)
					.putExtra("bean", bean)
					.putExtra("exchange", true)
			)
		}
	}
}
