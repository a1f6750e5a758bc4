/*
 * Runs a shopping-cart screen in which the cart list is a header view on top of a two-column grid
 * of recommended goods that loads more pages as the user scrolls. MallCartPresenter fetches the
 * data and calls back into setData, setLovelyData, addLovelyData and onDataFailure. Selection
 * state is kept in the "0"/"1" isCheck strings on each cart entity and its goods, and mathCart
 * rebuilds the total, the count and the select-all icon from them after every change. isCompile
 * switches between checkout mode and edit mode, where the bottom buttons collect or delete the
 * selected goods. mHeaderView and mCartAdapter are lateinit and only set through getHeaderView in
 * initView, so initEvent needs initView to have run first.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.dialog.TipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemall.R
import com.norrorel.modulemall.cart.adapter.MallCartLovelyAdapter
import com.norrorel.modulemall.cart.adapter.MallCartShopAdapter
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.cart.mvp.contract.MallCartContract
import com.norrorel.modulemall.cart.mvp.presenter.MallCartPresenter
import com.norrorel.modulemall.home.entity.MallLovelyEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_mall_cart.*
import kotlinx.android.synthetic.main.item_mall_cart_head.view.*

import java.math.BigDecimal

/**
 * This path is also the returnUrl that the login click in initEvent passes, so the login screen
 * can route back here.
 */
@Route(path = "/mall/MallCartActivity", extras = 1)
class MallCartActivity : BaseMvpLoadActivity<SmartRefreshLayout, List<MallCartEntity>, MallCartContract.Model, MallCartContract.View, MallCartPresenter>(), MallCartContract.View {

    override fun createPresenter(): MallCartPresenter {
        return MallCartPresenter()
    }


    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_cart
    }

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the placeholder view to the full screen width and the status bar height, so the
        // content starts below the white status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        rec_Lovely.setLayoutManager(GridLayoutManager(mContext, 2))
        mLovelyAdapter = MallCartLovelyAdapter(R.layout.item_mall_cart_lovely, null)
        // The header holds the whole cart list, so the cart and the recommendations scroll
        // together in one RecyclerView.
        mLovelyAdapter.addHeaderView(getHeaderView())
        rec_Lovely.setAdapter(mLovelyAdapter)
        mLovelyAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Passing false makes loadLovelyData increment page before it requests.
                loadLovelyData(false)
            }
        })
    }

    private lateinit var mLovelyAdapter: MallCartLovelyAdapter
    private lateinit var mHeaderView: View

    private fun getHeaderView(): View {
        // Stores the header in a field as a side effect, because initEvent later attaches the
        // login click to it.
        mHeaderView = View.inflate(mContext, R.layout.item_mall_cart_head, null)
        mHeaderView.rec_cart.setLayoutManager(LinearLayoutManager(mContext))

        mCartAdapter = MallCartShopAdapter(R.layout.item_mall_cart_shop, null)
        // The adapter shows this view when it holds no cart data.
        mCartAdapter.emptyView = View.inflate(mContext, R.layout.view_mall_cart_empty, null)
        mHeaderView.rec_cart.setAdapter(mCartAdapter)

        // Reads the login flag once at inflation: logged-out users see the login prompt instead of
        // the cart list.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            mHeaderView.ll_login.visibility = View.GONE
            mHeaderView.rec_cart.visibility = View.VISIBLE
        } else {
            mHeaderView.ll_login.visibility = View.VISIBLE
            mHeaderView.rec_cart.visibility = View.GONE
        }

        return mHeaderView
    }

    lateinit var mCartAdapter: MallCartShopAdapter


    override fun initData() {
        super.initData()
        // Logged-out users only get recommendations, and no cart request is made.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            loadData(true)
            loadLovelyData(true)
        } else {
            loadLovelyData(true)
        }
    }

    var isCompile: Boolean = false

    private var isNoAllCheck = true

    override fun initEvent() {
        // Unlike initData, this handler does not check the login flag. It reloads both lists from
        // page 1 and reapplies the current mode's labels.
        mContentView!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
                loadLovelyData(true)
                setDefUI(isCompile)
            }
        })

        tv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isCompile = !isCompile
                setDefUI(isCompile)
            }
        })

        iv_all_check.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // isNoAllCheck true means everything is unchecked. The tap flips it and
                // changeCartUI writes the new state into every item, after which mathCart derives
                // the flag again from the items.
                isNoAllCheck = !isNoAllCheck
                if (isNoAllCheck){
                    iv_all_check.setImageResource(R.drawable.icon_uncheck)
                }else{
                    iv_all_check.setImageResource(R.drawable.icon_selection)
                }
                changeCartUI(isNoAllCheck)
            }
        })

        // Ticking a single item only recomputes totals, while a quantity change is sent to the
        // presenter.
        mCartAdapter.setOnCartCheckChangeListener(object : MallCartShopAdapter.OnCartCheckChangeListener {
            override fun onCartCheckChange() {
                mathCart()
            }

            override fun onBuyNumberChange(cart_id: String, number: String) {
                getPresenter().updateCartNum(cart_id, number)
            }

        })

        mHeaderView.ll_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallCartActivity").navigation();
            }
        })

        tv_collect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val join = StringBuffer()

                // Joins the cart_id of every checked goods with commas. For example, checked ids 5
                // and 9 give "5,9,", which the substring below trims to "5,9".
                for (i in 0 until mCartAdapter.data.size) {
                    for (j in 0 until mCartAdapter.data[i].goods_list.size) {
                        val goods = mCartAdapter.data[i].goods_list.get(j)

                        if (goods.isCheck == "1") {
                            join.append(goods.cart_id).append(",")
                        }
                    }
                }
                // An empty buffer means nothing is checked, so a toast is shown and no request is
                // made.
                if (TextUtils.isEmpty(join.toString())) {
                    showToast("请选择商品")
                    return
                }
                // drop the trailing comma
                getPresenter().batchCollect(join.toString().substring(0, join.toString().length - 1))

            }

        })

        tv_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val cartIds = StringBuffer()
                for (i in 0 until mCartAdapter.data.size) {
                    for (j in 0 until mCartAdapter.data[i].goods_list.size) {
                        val goods = mCartAdapter.data[i].goods_list.get(j)

                        if (goods.isCheck == "1") {
                            cartIds.append(goods.cart_id).append(",")
                        }
                    }
                }
                if (TextUtils.isEmpty(cartIds.toString())) {
                    showToast("请选择商品")
                    return
                }

                // In checkout mode the ids go to the order screen with "1". In edit mode a dialog
                // asks first, and deleteCart runs only when the callback type is 1.
                if (!isCompile) {
                    MallConfirmOrderActivity.start(mContext,cartIds.toString().substring(0, cartIds.toString().length - 1),"1")
                }else{
                    TipDialog(mContext, "确认删除?", "取消", "确认") { type: Int ->
                        if (type == 1) {
                            getPresenter().deleteCart(cartIds.toString().substring(0, cartIds.toString().length - 1))
                        }
                    }.show()
                }

            }

        })

        mLovelyAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                MallGoodsDetailsActivity.start(mContext,mLovelyAdapter.data[position].goods_id)
            }
        })
    }

    /**
     * The parameter shadows the field of the same name. Every caller passes the field, and
     * mathCart also reads the field for its button labels.
     */
    private fun setDefUI(isCompile : Boolean){
        if (isCompile) {
            tv_right.text = "取消"
            tv_collect.visibility = View.VISIBLE
            tv_total_price.visibility = View.GONE
        } else {
            tv_right.text = "编辑"
            tv_collect.visibility = View.GONE
            tv_total_price.visibility = View.VISIBLE
        }
        mathCart()
    }


    /**
     * Sets isCheck on both the shop entity and each of its goods, then redraws the list and
     * recomputes the totals.
     */
    private fun changeCartUI(isNoAllCheck : Boolean) {

        for (i in 0 until mCartAdapter.data.size) {
            if (isNoAllCheck) {
                mCartAdapter.data[i].isCheck = "0"
            } else {
                mCartAdapter.data[i].isCheck = "1"
            }

            for (j in 0 until mCartAdapter.data[i].goods_list.size) {
                if (isNoAllCheck) {
                    mCartAdapter.data[i].goods_list.get(j).isCheck = "0"
                } else {
                    mCartAdapter.data[i].goods_list.get(j).isCheck = "1"
                }
            }
        }
        mCartAdapter.notifyDataSetChanged()
        mathCart()
    }


    /**
     * Each checked goods adds sale_price × goods_amount through BigDecimal built from doubles. For
     * example, price 12.5 and amount 2 add 25.00, because the scales 1 and 1 sum to 2, and
     * toPlainString prints it without an exponent.
     */
    private fun mathCart() {
        var totalPrice: BigDecimal = BigDecimal.ZERO
        var selectCount: Int = 0
        // stays true only while every goods item is checked
        var defCartState = true
        for (i in 0 until mCartAdapter.data.size) {
            for (j in 0 until mCartAdapter.data[i].goods_list.size) {
                if (mCartAdapter.data[i].goods_list.get(j).isCheck == "1") {
                    selectCount++
                    totalPrice = totalPrice.add(BigDecimal.valueOf(mCartAdapter.data[i].goods_list.get(j)
                        .sale_price.toDouble()).multiply(BigDecimal.valueOf(mCartAdapter.data[i].goods_list.get(j)
                        .goods_amount.toDouble())))
                } else{
                    // A single unchecked goods is enough to show the select-all icon as unchecked.
                    defCartState = false
                }
            }
        }
        tv_total_price.text = "合计:  ${totalPrice.toPlainString()}"
        // The counts appear on whichever buttons the current mode shows: checkout in normal mode,
        // and collect plus delete in edit mode.
        if (!isCompile) {
            tv_confirm.text = "去结算(${selectCount})"
        } else {
            tv_collect.text = "移入收藏夹(${selectCount})"
            tv_confirm.text = "删除(${selectCount})"
        }

        // With an empty cart the loop never runs, so defCartState stays true: the select-all icon
        // shows as selected and isNoAllCheck becomes false.
        isNoAllCheck = !defCartState
        if (defCartState) {
            iv_all_check.setImageResource(R.drawable.icon_selection)
        } else {
            iv_all_check.setImageResource(R.drawable.icon_uncheck)
        }
    }

    /**
     * Page number for the recommendation list only. The cart list has no paging here.
     */
    private var page = 1

    override fun loadData(refresh: Boolean) {
        getPresenter().loadData(refresh)
    }


    /**
     * A refresh resets to page 1, and a load-more increments page before the request.
     * onDataFailure undoes that increment.
     */
    private fun loadLovelyData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        getPresenter().getLovelyData(refresh, page.toString())
    }

    /**
     * Ends the pull-to-refresh, replaces the cart data, then clears every selection, so each
     * reload starts with nothing checked.
     */
    override fun setData(data: List<MallCartEntity>?) {
        showContent()
        mContentView!!.finishRefresh()
        mCartAdapter.setNewData(data)
        changeCartUI(true)
    }

    /**
     * Reloads the cart after a delete and refreshes the mode labels and counts.
     */
    override fun onDeleteCartSuccess() {
        loadData(true)
        setDefUI(isCompile)
    }

    override fun onBatchCollectSuccess() {
    }


    override fun refreshBottomNum() {

    }

    override fun setLovelyData(data: List<MallLovelyEntity>?) {
        mLovelyAdapter.setNewData(data)
    }

    /**
     * A null or empty page marks the end of paging. Otherwise the load-more state is completed and
     * the items are appended.
     */
    override fun addLovelyData(data: List<MallLovelyEntity>?) {
        if (data == null || data.isEmpty()) {
            mLovelyAdapter.loadMoreEnd()
        } else {
            mLovelyAdapter.loadMoreComplete()
            mLovelyAdapter.addData(data)
        }
    }

    /**
     * Steps page back so the next load-more asks for the same page again, and the guard keeps it
     * at 1 or above. The load-more failure state is set whichever request failed.
     */
    override fun onDataFailure() {
        if (page > 1) page--
        mLovelyAdapter.loadMoreFail()
    }
}
