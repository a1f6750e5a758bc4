/*
 * Shows a shopping cart screen: the cart, grouped by shop, sits in the header of a two-column grid
 * of recommended goods that pages as the user scrolls. The activity hands every request to the
 * presenter, which answers through setData, setLovelyData, addLovelyData and the success and
 * failure callbacks. Check state lives on the cart entities as "0"/"1" strings, and mathCart
 * rebuilds the total, the count and the select-all icon from them after each change. An edit flag
 * switches the bottom bar between checkout and delete/collect, and both actions send the checked
 * cart_id values as one comma-joined string.
 */
package com.norrorel.modulenewmall.home.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.TipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.cart.adapter.NCartShopAdapter
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.cart.adapter.NCartLovelyAdapter
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity
import com.norrorel.modulenewmall.cart.mvp.contract.NCartContract
import com.norrorel.modulenewmall.cart.mvp.presenter.NCartPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import java.math.BigDecimal

/**
 * 购物车界面
 */
class NCartActivity :
    BaseMvpLoadActivity<SmartRefreshLayout, List<NCartEntity>, NCartContract.Model, NCartContract.View, NCartPresenter>(),
    NCartContract.View {

    /**
     * Header and cart adapter are assigned in getHeaderView, called from initView, so initEvent
     * must run after initView or these lateinit reads throw.
     */
    private lateinit var mHeaderView: View
    private lateinit var mCartAdapter: NCartShopAdapter
    private lateinit var mLovelyAdapter: NCartLovelyAdapter

    /**
     * 是否编辑
     */
    var isCompile = false

    /**
     * 标记勾选
     */
    private var isNoAllCheck = true

    /**
     * Page number for the recommendation list only; the cart itself is loaded without paging.
     */
    private var page = 1

    override fun createPresenter(): NCartPresenter = NCartPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_n_cart

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes a spacer view to the status bar height so content starts below the white,
        // light-mode bar.
        setWidthHeight(findViewById(R.id.view_status_bar), ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }


        //为您推荐
        findViewById<RecyclerView>(R.id.rec_Lovely).layoutManager = GridLayoutManager(mContext, 2)
        mLovelyAdapter = NCartLovelyAdapter(R.layout.item_n_cart_lovely, null)
        // Putting the cart list in the grid's header makes both scroll as one list; getHeaderView
        // also creates mCartAdapter here.
        mLovelyAdapter.addHeaderView(getHeaderView())
        findViewById<RecyclerView>(R.id.rec_Lovely).adapter = mLovelyAdapter
        // Each load-more request moves on to the next recommendation page.
        mLovelyAdapter.setOnLoadMoreListener { loadLovelyData(false) }

    }

    private fun getHeaderView(): View {
        mHeaderView = View.inflate(mContext, R.layout.item_n_cart_head, null)
        mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).layoutManager = LinearLayoutManager(mContext)
        mCartAdapter = NCartShopAdapter(R.layout.item_n_cart_shop, null)
        mCartAdapter.emptyView = View.inflate(mContext, R.layout.view_n_cart_empty, null)
        mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).adapter = mCartAdapter

        // Login is read from SPUtils once, when the header is inflated; the login prompt and cart
        // list are not switched again while this screen lives.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.GONE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.VISIBLE
        } else {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
            mHeaderView.findViewById<RecyclerView>(R.id.rec_cart).visibility = View.GONE
        }
        return mHeaderView
    }

    override fun initData() {
        super.initData()
        // Recommendations load in both cases; the cart is requested only for a logged-in user.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            loadData(true)
            loadLovelyData(true)
        } else {
            loadLovelyData(true)
        }

    }

    override fun initEvent() {
        // Pull-to-refresh reloads the cart and page 1 of recommendations, then reapplies the
        // bottom bar for the current mode.
        mContentView!!.setOnRefreshListener {
            loadData(true)
            loadLovelyData(true)
            setDefUI(isCompile)
        }
        //编辑
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            isCompile = !isCompile
            setDefUI(isCompile)
        }
        //全选
        findViewById<ImageView>(R.id.iv_all_check).setOnClickListener {
            // isNoAllCheck true means not everything is checked; a tap flips it and pushes the new
            // state onto every shop and item.
            isNoAllCheck = !isNoAllCheck
            if (isNoAllCheck) {
                findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_uncheck)
            } else {
                findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_selection)
            }
            changeCartUI(isNoAllCheck)
        }
        // A quantity change goes straight to the server, while a check change only recomputes
        // totals locally.
        mCartAdapter.setOnCartCheckChangeListener(object : NCartShopAdapter.OnCartCheckChangeListener {
            override fun onBuyNumberChange(cart_id: String, number: String) {
                presenter.updateCartNum(cart_id, number)
            }

            override fun onCartCheckChange() {
                mathCart()
            }
        })

        mHeaderView.findViewById<LinearLayout>(R.id.ll_login).setOnClickListener {
            ARouter.getInstance()
                .build("/login/loginActivity")
                .withString("returnUrl", "/mall/MallCartActivity")
                .navigation()
        }
        //移入收藏夹
        findViewById<TextView>(R.id.tv_collect).setOnClickListener {
            // Builds a list with a trailing comma, e.g. ids 12 and 15 give "12,15,", which the
            // substring below trims to "12,15"; with nothing checked the user gets a toast
            // instead.
            val cartId = StringBuffer()
            for (i in mCartAdapter.data.indices) {
                for (j in mCartAdapter.data[i].goods_list.indices) {
                    if (mCartAdapter.data[i].goods_list[j].isCheck == "1") {
                        cartId.append(mCartAdapter.data[i].goods_list[j].cart_id).append(",")
                    }
                }
            }
            if (TextUtils.isEmpty(cartId.toString())) {
                showToast("请选择商品")
                return@setOnClickListener
            }

            //商品收藏
            presenter.batchCollect(cartId.toString().substring(0, cartId.toString().length - 1))
        }
        //去结算或删除
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val cartId = StringBuffer()
            for (i in mCartAdapter.data.indices) {
                for (j in mCartAdapter.data[i].goods_list.indices) {
                    if (mCartAdapter.data[i].goods_list[j].isCheck == "1") {
                        cartId.append(mCartAdapter.data[i].goods_list[j].cart_id).append(",")
                    }
                }
            }
            if (TextUtils.isEmpty(cartId.toString())) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            // Outside edit mode the checked ids go to order confirmation; in edit mode they are
            // deleted after the dialog.
            if (!isCompile) {
                NConfirmOrderActivity.start(
                    mContext,
                    cartId.toString().substring(0, cartId.toString().length - 1),
                    "1",
                    "0"
                )
            } else {
                TipDialog(mContext, "确认删除?", "取消", "确认") { index ->
                    if (index == 1) {
                        presenter.deleteCart(cartId.toString().substring(0, cartId.toString().length - 1))
                    }
                }.show()
            }

        }
        mLovelyAdapter.setOnItemClickListener { _, _, i ->
            NGoodsDetailsActivity.starter( mContext, mLovelyAdapter.data[i].id.toString())
        }

    }

    /**
     * 设置默认UI
     */
    private fun setDefUI(isCompile: Boolean) {
        // Edit mode shows the collect button and hides the total; mathCart then rewrites the
        // button labels for the chosen mode.
        if (isCompile) {
            findViewById<TextView>(R.id.tv_right).text = "取消"
            findViewById<TextView>(R.id.tv_collect).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_total_price).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_right).text = "编辑"
            findViewById<TextView>(R.id.tv_collect).visibility = View.GONE
            findViewById<TextView>(R.id.tv_total_price).visibility = View.VISIBLE
        }
        mathCart()
    }

    /**
     * Sets every shop flag and every item flag to the same value, then redraws the list and the
     * totals.
     */
    private fun changeCartUI(isNoAllCheck: Boolean) {
        for (i in mCartAdapter.data.indices) {
            if (isNoAllCheck) {
                mCartAdapter.data[i].isCheck = "0"
            } else {
                mCartAdapter.data[i].isCheck = "1"
            }
            for (j in mCartAdapter.data[i].goods_list.indices) {
                if (isNoAllCheck) {
                    mCartAdapter.data[i].goods_list[j].isCheck = "0"
                } else {
                    mCartAdapter.data[i].goods_list[j].isCheck = "1"
                }
            }
        }
        mCartAdapter.notifyDataSetChanged()
        mathCart()
    }

    /**
     * Only checked items count: amount adds to the count, and price times amount, rounded half-up
     * to two decimals, adds to the total. For 12.5 × 3 and 0.1 × 2 the total is 37.5 + 0.2 = 37.7,
     * shown as 37.70 with a count of 5.
     */
    private fun mathCart() {
        var totalPrice = 0.0
        var totalCount = 0
        var isAllCheck = true
        for (i in mCartAdapter.data.indices) {
            for (j in mCartAdapter.data[i].goods_list.indices) {
                if (mCartAdapter.data[i].goods_list[j].isCheck == "1") {
                    totalCount += mCartAdapter.data[i].goods_list[j].goods_amount.toInt()
                    totalPrice += BigDecimal(
                        mCartAdapter.data[i].goods_list[j].sale_price.toDouble() * mCartAdapter.data[i].goods_list[j].goods_amount.toDouble()
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                } else {
                    // Any unchecked item clears isAllCheck; an empty cart leaves it true, so the
                    // select-all icon then shows as selected.
                    isAllCheck = false
                }
            }
        }

        // Converting through toString keeps the summed double's short form, so the final rounding
        // yields two decimals such as 37.70.
        val bigDecimal = BigDecimal(totalPrice.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
        findViewById<TextView>(R.id.tv_total_price).text = "合计:  $bigDecimal"

        if (!isCompile) {
            findViewById<TextView>(R.id.tv_confirm).text = "去结算($totalCount)"
        } else {
            findViewById<TextView>(R.id.tv_collect).text = "移入收藏夹($totalCount)"
            findViewById<TextView>(R.id.tv_confirm).text = "删除($totalCount)"
        }

        //全选
        isNoAllCheck = !isAllCheck
        if (isAllCheck) {
            findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_selection)
        } else {
            findViewById<ImageView>(R.id.iv_all_check).setImageResource(R.drawable.icon_uncheck)
        }
    }

    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh)
    }

    /**
     * A refresh restarts at page 1; otherwise the page advances before the request.
     */
    private fun loadLovelyData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }

        presenter.getLovelyData(refresh, page.toString())
    }

    /**
     * New cart data is shown with every check cleared, so selections never survive a reload.
     */
    override fun setData(data: List<NCartEntity>?) {
        showContent()
        mContentView!!.finishRefresh()
        mCartAdapter.setNewData(data)
        changeCartUI(true)
    }

    override fun refreshTabNum() {

    }

    /**
     * Rolls the page back so the next load-more asks for the same page again; page 1 is never
     * lowered.
     */
    override fun onDataFailure() {
        if (page > 1) page--
        mLovelyAdapter.loadMoreFail()

    }

    /**
     * Reloads the cart after deletion and redraws the bar, which also resets the totals.
     */
    override fun onDeleteCartSuccess() {
        loadData(true)
        setDefUI(isCompile)
    }

    override fun onBatchCollectSuccess() {

    }

    override fun setLovelyData(data: List<NLovelyEntity>?) {
        mLovelyAdapter.setNewData(data)
    }

    /**
     * A null or empty page ends load-more; otherwise the items are appended and loading can
     * continue.
     */
    override fun addLovelyData(data: List<NLovelyEntity>?) {
        if (data != null && data.isNotEmpty()) {
            mLovelyAdapter.loadMoreComplete()
            mLovelyAdapter.addData(data)
        } else {
            mLovelyAdapter.loadMoreEnd()
        }
    }
}
