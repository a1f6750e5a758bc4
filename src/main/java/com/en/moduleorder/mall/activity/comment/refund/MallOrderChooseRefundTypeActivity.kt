/*
 * Lets the user pick an after-sales type for the order in the "bean" extra: refund only, return
 * and refund, or exchange. Both refund cards record the choice in countReturnMoney. With exactly
 * one item they open the refund request directly; otherwise they open MallOrderChooseGoodsActivity
 * with the same flags. Exchange always goes through the goods picker. setGoodsInfo switches the
 * header between one item's details and a horizontal strip of cover images, depending on the item
 * count. Every path finishes this screen after starting the next.
 */
package com.en.moduleorder.mall.activity.comment.refund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.coorchice.library.SuperTextView
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.IvAdapter
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class MallOrderChooseRefundTypeActivity : BaseMvpViewActivity() {

	/**
	 * True for refund only and false for return and refund; each card sets it right before passing
	 * it on as returnMoney.
	 */
	private var countReturnMoney = false

	private val mIvAdapter: IvAdapter by lazy { IvAdapter() }

	override fun getActivityLayoutId(): Int {
		return R.layout.activity_mall_order_choose_refund_type
	}

	/**
	 * Read from the intent on every access.
	 */
	private val mOrderDetailBean: MallOrderDetailEntity
		get() = intent.getSerializableExtra("bean") as MallOrderDetailEntity

	override fun initView() {
		super.initView()
		val tvTabTitle = findViewById<TextView>(R.id.tv_tab_title)
		tvTabTitle.text = "选择服务类型"
		//标题栏背景色设置为白色
		val llTitleBar = findViewById<LinearLayout>(R.id.ll_title_bar)
		llTitleBar.setBackgroundColor(Color.WHITE)
		//黑色状态栏文字
		BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
		BarUtils.setStatusBarLightMode(this, true)
		//设置status高度为状态栏高度
		val viewStatusBar = findViewById<View>(R.id.view_status_bar)
		// Sizes the placeholder view to the status bar height so the content starts below the
		// transparent status bar.
		viewStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
	}

	override fun initData() {
		setGoodsInfo()
	}

	override fun initEvent() {
		val ivBack = findViewById<ImageView>(R.id.iv_back)
		ivBack.setOnClickListener { finish() }
		//仅退款
		val cvRefundMoney = findViewById<CardView>(R.id.cv_refund_money)
		cvRefundMoney.setOnClickListener {
			countReturnMoney = true
			// Both refund cards pass isSend as true, whichever type is chosen.
			if (mOrderDetailBean.goods.size == 1) {
				MallOrderRefundActivity.starter(mContext, mOrderDetailBean, true, countReturnMoney)
				finish()
				//如果只有一个商品 直接跳转到申请界面 不需要选择商品
			} else {
				MallOrderChooseGoodsActivity.starter(mContext, mOrderDetailBean, true, countReturnMoney)
				finish()
			}
		}
		//退货退款
		val cvRefundAll = findViewById<CardView>(R.id.cv_refund_all)
		// Same routing as refund only, but with returnMoney false.
		cvRefundAll.setOnClickListener {
			countReturnMoney = false
			if (mOrderDetailBean.goods.size == 1) {
				MallOrderRefundActivity.starter(mContext, mOrderDetailBean, true, countReturnMoney)
				finish()
			} else {
				MallOrderChooseGoodsActivity.starter(mContext, mOrderDetailBean, true, countReturnMoney)
				finish()
			}
		}
		//我要换货
		val cvExchangeGoods = findViewById<CardView>(R.id.cv_exchange_goods)
		// There is no single-item shortcut here, so even a one-item order opens the goods picker
		// in exchange mode.
		cvExchangeGoods.setOnClickListener {
			MallOrderChooseGoodsActivity.starter(mContext, mOrderDetailBean)
			finish()
		}
	}

	private fun setGoodsInfo() {
		// With two or more goods, the single-item row is hidden and only cover images are shown;
		// title and size are not filled in this branch.
		if (mOrderDetailBean.goods.size > 1) {
			val rlMallOrderGoodsRoot = findViewById<RelativeLayout>(R.id.rl_mall_order_goods_root)
			rlMallOrderGoodsRoot.visibility = View.GONE
			val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
			recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
			recyclerView.adapter = mIvAdapter
			// A null cover_image is kept in the list, so image positions follow the order of
			// goods.
			val goodsEntities: MutableList<String?> = ArrayList()
			for (entity in mOrderDetailBean.goods) {
				goodsEntities.add(entity.cover_image)
			}
			mIvAdapter.setNewData(goodsEntities)
		} else {
			// Assumes at least one item: an empty goods list has size 0, lands in this branch and
			// throws here.
			val goodsEntity = mOrderDetailBean.goods[0]
			val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
			// For one item, the image strip and the summary views (sum, price, divider, refund
			// button) are hidden, leaving the image, title and sku text.
			recyclerView.visibility = View.GONE
			val tvSum = findViewById<TextView>(R.id.tv_sum)
			tvSum.visibility = View.GONE
			val tvPrice = findViewById<TextView>(R.id.tv_price)
			tvPrice.visibility = View.GONE
			val viewLine = findViewById<View>(R.id.view_line)
			viewLine.visibility = View.GONE
			val stvRefund = findViewById<SuperTextView>(R.id.stv_refund)
			stvRefund.visibility = View.GONE
			val ivImg = findViewById<ImageView>(R.id.iv_img)
			ivImg.loadImage(goodsEntity.cover_image)
			val tvTitle = findViewById<TextView>(R.id.tv_title)
			tvTitle.text = goodsEntity.goods_title
			val tvSize = findViewById<TextView>(R.id.tv_size)
			tvSize.text = goodsEntity.sku_title
		}
	}

	companion object {
		/**
		 * Only the order is passed; the service type is chosen on this screen.
		 */
		fun starter(context: Context, bean: MallOrderDetailEntity) {
			context.startActivity(Intent(context, MallOrderChooseRefundTypeActivity::class.java)
					.putExtra("bean", bean))
		}
	}
}
