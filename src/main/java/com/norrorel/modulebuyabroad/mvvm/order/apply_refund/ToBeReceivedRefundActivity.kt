/*
 * Shows the single goods item of a refund and lets the user pick one of three service types before
 * going on to the apply-refund screen. initData has ARouter fill goods and refundId from the
 * intent, initView shows goods in the list, and each of the three rows calls pushApplyRefund with
 * type 1, 2 or 3. pushApplyRefund passes the type, refundId and goods on and then closes this
 * screen. Because initView reads goods, the injection in initData has to have run before it.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.ReceivedRefundAdapter
import com.norrorel.modulebuyabroad.bean.GoodX

/**
 * Other code opens this screen through this exact path, so changing it breaks those navigations.
 */
@Route(path = "/buyAbroad/ToBeReceivedRefundActivity")
class ToBeReceivedRefundActivity : BaseActivity() {

	// Filled in by ToBeReceivedRefundActivity$$ARouter$$Autowired
	@JvmField
	var goods: GoodX? = null

	@JvmField
	var refundId: String? = null

	/**
	 * Created on first use, which is in initView.
	 */
	private val adapter by lazy { ReceivedRefundAdapter() }

	override fun layoutResID(): Int {
		return R.layout.activity_to_be_refund
	}

	/**
	 * Fills goods and refundId; every later step reads those fields.
	 */
	override fun initData(savedInstanceState: Bundle?) {
		ARouter.getInstance().inject(this)
	}

	override fun initView() {
		// Title reads "select service type".
		findViewById<TextView>(R.id.tvTabTitle).text = "选择服务类型"

		findViewById<RecyclerView>(R.id.recyclerView).apply {
			layoutManager = LinearLayoutManager(this@ToBeReceivedRefundActivity)
			adapter = this@ToBeReceivedRefundActivity.adapter
		}
		// The list always has exactly one entry; if goods is null, that entry is null.
		adapter.setNewData(arrayListOf(goods))
	}

	override fun viewListener() {
		findViewById<ImageView>(R.id.ivBack).apply {
			singleClick { finish() }
		}

		// Rows map to refund types: clTk to 1, clTkTh to 2, clHh to 3.
		findViewById<ConstraintLayout>(R.id.clTk).apply {
			singleClick { pushApplyRefund(1) }
		}

		findViewById<ConstraintLayout>(R.id.clTkTh).apply {
			singleClick { pushApplyRefund(2) }
		}
		findViewById<ConstraintLayout>(R.id.clHh).apply {
			singleClick { pushApplyRefund(3) }
		}

	}

	/**
	 * Keys refundType, refundId and goods are what the apply-refund screen receives.
	 */
	private fun pushApplyRefund(refundType: Int) {
		ARouter.getInstance().build("/buyAbroad/ApplyRefundActivity")
			.withInt("refundType", refundType)
			.withString("refundId", refundId)
			.withParcelable("goods", goods)
			.navigation()
		// Finishing after navigation means pressing back from the apply screen does not return
		// here.
		finish()
	}

	/**
	 * White status bar; autoDarkModeEnable lets the bar icons switch to dark on the light
	 * background.
	 */
	override fun initImmersionBar() {
		ImmersionBar.with(this)
			.fitsSystemWindows(true)
			.keyboardEnable(false)
			.statusBarColor(R.color.color_ffffff)
			.autoDarkModeEnable(true)
			.init()
	}

}
