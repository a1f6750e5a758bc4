/*
 * Shopping cart screen: the cart, grouped by shop, sits in a header above a two-column list of
 * recommended goods, and a bottom bar shows the selection count with either a total and checkout
 * or collect and delete. Cart data comes from the presenter into setData, which clears every
 * selection through changeCartUI; changeCartUI, setDefUI and the quantity listener all end in
 * mathCart, which recomputes the count, the total and the select-all icon from the items.
 * isCompile switches between checkout mode and edit mode, isNoAllCheck mirrors the select-all
 * icon, and page tracks the recommendation paging. initView must run before initEvent and
 * onResume, because getHeaderView is what creates mHeaderView and mCartAdapter.
 */
package com.norrorel.modulemall.cart

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.TipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.cart.adapter.MallCartLovelyAdapter
import com.norrorel.modulemall.cart.adapter.MallCartShopAdapter
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.cart.mvp.contract.MallCartContract
import com.norrorel.modulemall.cart.mvp.presenter.MallCartPresenter
import com.norrorel.modulemall.home.activity.MallConfirmOrderActivity
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.entity.MallLovelyEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.framgent_mall_cart.*
import kotlinx.android.synthetic.main.item_mall_cart_head.view.*
import java.math.BigDecimal

/**
 * Description：购物车
 */
class MallCartFragment :
    BaseMvpLoadFragment<SmartRefreshLayout, List<MallCartEntity>, MallCartContract.Model, MallCartContract.View, MallCartPresenter>(),
    MallCartContract.View {
    /**
     * Cart adapter shown inside the recommendation list's header; assigned only in getHeaderView.
     */
    private lateinit var mCartAdapter: MallCartShopAdapter
    private lateinit var mLovelyAdapter: MallCartLovelyAdapter
    private lateinit var mHeaderView: View
    /**
     * Recommendation page number: set to 1 on refresh, raised by load-more, lowered again in
     * onDataFailure.
     */
    private var page = 1
    /**
     * True in edit mode, where the bottom bar offers collect and delete instead of the total and
     * checkout.
     */
    private var isCompile: Boolean = false
    /**
     * True when the select-all icon shows unchecked; mathCart rewrites it from the actual item
     * states.
     */
    private var isNoAllCheck: Boolean = true
    override fun createPresenter(): MallCartPresenter {
        return MallCartPresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.framgent_mall_cart
    }

    override fun initView(view: View) {
        super.initView(view)
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        rec_Lovely.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mLovelyAdapter = MallCartLovelyAdapter(R.layout.item_mall_cart_lovely, null)
        // Putting the cart list in the header makes the cart and the recommendations scroll as one
        // list.
        mLovelyAdapter.addHeaderView(getHeaderView())
        rec_Lovely.adapter = mLovelyAdapter
        mLovelyAdapter.setOnLoadMoreListener {
            loadLovelyData(false)
        }
    }

    private fun getHeaderView(): View {
        // Assigns the lateinit fields mHeaderView and mCartAdapter as a side effect, so initEvent
        // and onResume depend on this having run.
        mHeaderView = View.inflate(mContext, R.layout.item_mall_cart_head, null)
        mHeaderView.rec_cart.layoutManager = LinearLayoutManager(mContext)
        mCartAdapter = MallCartShopAdapter(R.layout.item_mall_cart_shop, null)
        mCartAdapter.setEmptyView(View.inflate(mContext, R.layout.view_mall_cart_empty, null))
        mHeaderView.rec_cart.adapter = mCartAdapter
        // The login prompt and cart list visibility are set here and again in onResume.
        // They follow the "is_login" flag at that moment.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            mHeaderView.ll_login.visibility = View.GONE
            mHeaderView.rec_cart.visibility = View.VISIBLE
        } else {
            mHeaderView.ll_login.visibility = View.VISIBLE
            mHeaderView.rec_cart.visibility = View.GONE
        }
        return mHeaderView
    }

    override fun initData() {
        // Recommendations load whether or not the user is logged in; the cart loads only when
        // logged in.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            loadData(true)
            loadLovelyData(true)
        } else {
            loadLovelyData(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Coming back into view always leaves edit mode; setDefUI(false) below restores the
            // checkout bar to match.
            isCompile = false
            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
            BarUtils.setStatusBarLightMode(requireActivity().window, false)
            if (SPUtils.getInstance().getBoolean("is_login")) {
                loadData(true)
                loadLovelyData(true)
            } else {
                loadLovelyData(true)
            }
            setDefUI(false)
        }
    }

    override fun onResume() {
        super.onResume()
        isCompile = false
        // Visibility is applied again here so the header follows the login flag on each resume,
        // for example after returning from the login screen that ll_login opens.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            mHeaderView.ll_login.visibility = View.GONE
            mHeaderView.rec_cart.visibility = View.VISIBLE
            loadData(true)
            loadLovelyData(true)
        } else {
            mHeaderView.ll_login.visibility = View.VISIBLE
            mHeaderView.rec_cart.visibility = View.GONE
            loadLovelyData(true)
        }
        setDefUI(false)
    }

    override fun initEvent(view: View?) {
        (mContentView as SmartRefreshLayout).setOnRefreshListener {
            loadData(true)
            loadLovelyData(true)
            setDefUI(isCompile)
        }
        tv_right.setOnClickListener {
            isCompile = !isCompile
            setDefUI(isCompile)
        }
        iv_all_check.setOnClickListener {
            // The toggled flag is applied to every shop and item, and then mathCart derives the
            // flag again from the items; with an empty cart it ends as all checked.
            isNoAllCheck = !isNoAllCheck
            if (isNoAllCheck) {
                iv_all_check.setImageResource(R.drawable.icon_uncheck)
            } else {
                iv_all_check.setImageResource(R.drawable.icon_selection)
            }
            changeCartUI(isNoAllCheck)
        }
        mCartAdapter.setOnCartCheckChangeListener(object : MallCartShopAdapter.OnCartCheckChangeListener {
            override fun onCartCheckChange() {
                mathCart()
            }

            // The new quantity is written into the local item with the same cart_id before the
            // server update, so mathCart prices the new amount straight away.
            override fun onBuyNumberChange(cart_id: String, number: String) {
                mCartAdapter.data.forEachIndexed { index, _ ->
                    mCartAdapter.data[index].goods_list.forEachIndexed { tIndex, _ ->
                        if (mCartAdapter.data[index].goods_list[tIndex].cart_id == cart_id) {
                            mCartAdapter.data[index].goods_list[tIndex].goods_amount = number
                            mCartAdapter.notifyDataSetChanged()
                        }
                    }
                }
                presenter.updateCartNum(cart_id, number)
                mathCart()
            }
        })
        mHeaderView.ll_login.setOnClickListener {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/mall/MallActivity").navigation()
        }
        tv_collect.setOnClickListener {
            // Builds a comma-joined list of goods_id for checked items, e.g. "12,34,"; the
            // trailing comma is cut before sending, giving "12,34".
            val buffer = StringBuffer()
            mCartAdapter.data.forEachIndexed { index, _ ->
                mCartAdapter.data[index].goods_list.forEachIndexed { tIndex, _ ->
                    if (mCartAdapter.data[index].goods_list[tIndex].isCheck == "1") {
                        buffer.append(mCartAdapter.data[index].goods_list[tIndex].goods_id)
                        buffer.append(",")
                    }
                }
            }
            // An empty buffer means no item is checked, so a toast asks the user to pick goods and
            // nothing is sent.
            if (TextUtils.isEmpty(buffer.toString())) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            presenter.batchCollect(buffer.toString().substring(0, buffer.toString().length - 1))
        }
        tv_confirm.setOnClickListener {
            // Same joining as for collect, but with cart_id; the same id list goes either to
            // checkout or to deletion.
            val buffer = StringBuffer()
            mCartAdapter.data.forEachIndexed { index, _ ->
                mCartAdapter.data[index].goods_list.forEachIndexed { tIndex, _ ->
                    if (mCartAdapter.data[index].goods_list[tIndex].isCheck == "1") {
                        buffer.append(mCartAdapter.data[index].goods_list[tIndex].cart_id)
                        buffer.append(",")
                    }
                }
            }
            if (TextUtils.isEmpty(buffer.toString())) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            // Outside edit mode the ids go to order confirmation; in edit mode a dialog asks
            // first, and only a result of 1 deletes.
            if (!isCompile) {
                MallConfirmOrderActivity.start(mContext, buffer.toString().substring(0, buffer.toString().length - 1), "1")
            } else {
                val tipDialog = TipDialog(mContext, "确认删除?", "取消", "确认") { buttonResult: Int ->
                    if (buttonResult == 1) {
                        presenter.deleteCart(buffer.toString().substring(0, buffer.toString().length - 1))
                    }
                }
                tipDialog.show()
            }
        }
        // Recommended items open their goods detail page; the header is not counted in position.
        mLovelyAdapter.setOnItemClickListener { _, _, position ->
            MallGoodsDetailsActivity.start(mContext, mLovelyAdapter.data[position].goods_id)
        }
    }

    /**
     * 按编辑状态切换底部样式
     */
    private fun setDefUI(isCompile: Boolean) {
        // The parameter shadows the field and is not stored; the mode still comes from isCompile,
        // which callers set first.
        if (isCompile) {
            tv_right.text = "取消"
            tv_collect.visibility = View.VISIBLE
            tv_total_price.visibility = View.GONE
        } else {
            tv_right.text = "编辑"
            tv_collect.visibility = View.GONE
            tv_total_price.visibility = View.VISIBLE
        }
        // Recomputes the labels so the counts match the mode just shown.
        mathCart()
    }

    /**
     * 改变选中状态
     */
    private fun changeCartUI(isNoAllCheck: Boolean) {
        // Sets the same "0" or "1" flag on every shop and on every item in it, then redraws and
        // recomputes the totals.
        mCartAdapter.data.forEachIndexed { index, _ ->
            if (isNoAllCheck) {
                mCartAdapter.data[index].isCheck = "0"
            } else {
                mCartAdapter.data[index].isCheck = "1"
            }
            mCartAdapter.data[index].goods_list.forEachIndexed { _index, _ ->
                if (isNoAllCheck) {
                    mCartAdapter.data[index].goods_list[_index].isCheck = "0"
                } else {
                    mCartAdapter.data[index].goods_list[_index].isCheck = "1"
                }
            }
        }
        mCartAdapter.notifyDataSetChanged()
        mathCart()
    }

    /**
     * 计算购物车
     */
    private fun mathCart() {
        // isAllCheck starts true and is cleared by any unchecked item, so an empty cart counts as
        // all checked.
        var isAllCheck = true
        var checkNum = 0
        var price: Double = 0.0
        mCartAdapter.data.forEachIndexed { index, _ ->
            mCartAdapter.data[index].goods_list.forEachIndexed { _index, _ ->
                if (mCartAdapter.data[index].goods_list[_index].isCheck == "1") {
                    // Adds sale_price times goods_amount for each checked item using BigDecimal,
                    // converting back to a double after each step; e.g. "9.90" × "2" gives a total
                    // shown as "19.80".
                    checkNum++
                    price = BigDecimal(price).add(
                        BigDecimal(mCartAdapter.data[index].goods_list[_index].sale_price.toDouble())
                            .multiply(BigDecimal(mCartAdapter.data[index].goods_list[_index].goods_amount.toDouble()))
                    ).toDouble()
                } else {
                    isAllCheck = false
                }
            }
        }
        tv_total_price.text = "合计:  " + NumberUtils.format(price, 2)
        // In edit mode the count goes on the collect and delete labels; otherwise it goes on
        // checkout.
        if (!isCompile) {
            tv_confirm.text = "结算($checkNum)"
        } else {
            tv_collect.text = "移入收藏夹($checkNum)"
            tv_confirm.text = "删除($checkNum)"
        }
        // Keeps the select-all toggle in step, so the next tap flips from the state that is
        // actually shown.
        isNoAllCheck = !isAllCheck
        if (isAllCheck) {
            iv_all_check.setImageResource(R.drawable.icon_selection)
        } else {
            iv_all_check.setImageResource(R.drawable.icon_uncheck)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        presenter.loadData(isRefresh)
    }

    private fun loadLovelyData(isRefresh: Boolean) {
        // A refresh starts again at page 1; a load-more asks for the next page.
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        presenter.getLovelyData(isRefresh, page.toString())
    }

    override fun setData(data: List<MallCartEntity>) {
        // Stops the pull-to-refresh spinner, shows the new cart, and resets all selections to
        // unchecked.
        showContent()
        (mContentView as SmartRefreshLayout).finishRefresh()
        mCartAdapter.setNewData(data)
        changeCartUI(true)
        // Asks the host to refresh its cart count badge after each cart load.
        refreshBottomNum()
    }

    override fun refreshBottomNum() {
        (activity as MallActivity).getCartNum()
    }

    override fun onDeleteCartSuccess() {
        // Reloads the cart after a delete; setData then clears the selections and the bottom bar
        // is redrawn for the current mode.
        loadData(true)
        setDefUI(isCompile)
    }

    override fun setLovelyData(data: List<MallLovelyEntity>) {
        mLovelyAdapter.setNewData(data)
    }

    override fun addLovelyData(data: List<MallLovelyEntity>?) {
        // A null or empty page tells the adapter there is nothing more to load.
        if (data == null || data.isEmpty()) {
            mLovelyAdapter.loadMoreEnd()
        } else {
            mLovelyAdapter.loadMoreComplete()
            mLovelyAdapter.addData(data)
        }
    }

    override fun onBatchCollectSuccess() {

    }

    override fun onDataFailure() {
        // Rolls back the page raised by load-more so a retry asks for the same page, e.g. a failed
        // page 3 sets page to 2 and the next load-more asks for 3 again; page 1 stays 1.
        if (page > 1) page--
        mLovelyAdapter.loadMoreFail()
    }
}
