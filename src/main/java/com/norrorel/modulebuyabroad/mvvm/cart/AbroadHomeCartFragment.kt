/*
 * Shows a shopping cart list stacked above a paged "guess you like" product list, both in one
 * RecyclerView through a vlayout DelegateAdapter. Data requests go through AbroadCartViewModel and
 * come back as LiveData that the fragment observes, while the shared mStateLiveData switches
 * between loading, error, empty and content views and ends refresh or load-more. Check boxes,
 * quantity buttons and the edit toggle change the cart adapter's items in place, then
 * allCheckNumber recomputes the checkout count and total price. The confirm button either starts a
 * removal check, which opens a confirmation popup on success, or builds a comma-separated cart id
 * list and routes to order confirmation with the current address id. A sticky RefreshCartData
 * event reloads the cart.
 */
package com.norrorel.modulebuyabroad.mvvm.cart

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.AbroadCartAdapter
import com.norrorel.modulebuyabroad.adapter.PageChildGuessLikeAdapter
import com.norrorel.modulebuyabroad.adapter.PageChildGuessLikeTitleAdapter
import com.norrorel.modulebuyabroad.popup.ConfirmPopup
import com.norrorel.modulebuyabroad.util.BusinessUtil
import kotlinx.android.synthetic.main.fragment_abroad_cart.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AbroadHomeCartFragment : BaseFragment() {
    /**
     * When true, the confirm button deletes instead of checking out, and allCheckNumber leaves the
     * confirm button's text alone.
     */
    private var isEdit = false
    private val cartViewModel by lazy {
        ViewModelProvider(this).get(AbroadCartViewModel::class.java)
    }
    /**
     * Last recommendation page whose result was delivered; it changes only inside the guessLike
     * observer, so a request that never emits does not move it forward.
     */
    private var page = 1
    private val guessAdapter by lazy {
        PageChildGuessLikeAdapter()
    }
    private val cartAdapter by lazy {
        AbroadCartAdapter()
    }
    /**
     * Starts as "0" and is overwritten by the id from the address LiveData; it is always sent to
     * the order screen as a string.
     */
    private var addressId: String? = "0"
    /**
     * Built once on first use and reused; the confirm callback hands the whole adapter list, not a
     * filtered one, to removeCartGoods.
     */
    private val deleteGoodsPopup by lazy {
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .asCustom(
                ConfirmPopup(mContext, "确定要删除商品吗?") {
                    cartViewModel.removeCartGoods(cartAdapter.data)
                }
            )
    }

    override fun resourceId(): Int {
        return R.layout.fragment_abroad_cart
    }

    override fun initView() {
        iv_back.setOnClickListener {
            activity?.finish()
        }
        smartRefreshLayout.setEnableAutoLoadMore(true)
        setRecyclerViewAdapter()
    }

    /**
     * Requests the address list, the cart and page 1 of recommendations.
     */
    override fun initData(savedInstanceState: Bundle?) {
        cartViewModel.addressList()
        goodsCart()
        guessLike()
    }

    /**
     * Sticky, so a RefreshCartData posted before this subscriber was registered is still delivered
     * and reloads the cart.
     */
    @Subscribe(sticky = true)
    fun refreshCart(cartData: AbroadEvent.RefreshCartData) {
        goodsCart()
    }

    private fun goodsCart() {
        // Only the first group's goods_list is shown. The select-all box is cleared because the
        // new items arrive with their own check flags. An empty or missing list hides the bottom
        // bar and posts MainCartNumber(0).
        cartViewModel.goodsCart().observe(this, {
            if (it != null) {
                val goodsList = it.getOrNull(0)?.goods_list
                cartAdapter.setData(goodsList)
                abroadCbAll.isChecked = false
                if (goodsList.isNullOrEmpty()) {
                    llBottom.visibility = View.GONE
                } else {
                    llBottom.visibility = View.VISIBLE
                }
                EventBus.getDefault().post(AbroadEvent.MainCartNumber(goodsList?.size ?: 0))
            }
        })
    }

    /**
     * Page 1 replaces the recommendation data and any other page appends, so load-more with page 2
     * calls addData while refresh calls setData.
     */
    private fun guessLike(page: Int = 1) {
        cartViewModel.guessLike(page).observe(this, {
            this@AbroadHomeCartFragment.page = page
            if (this@AbroadHomeCartFragment.page == 1) {
                guessAdapter.setData(it)
            } else {
                guessAdapter.addData(it)
            }
        })
    }

    /**
     * The cart adapter goes first, then the title row, then recommendations. The shared pool keeps
     * at most 1, 10, 1 and 10 recycled views for view types 0 to 3.
     */
    private fun setRecyclerViewAdapter() {
        val virtualLayoutManager = VirtualLayoutManager(mContext)
        val viewPool = RecyclerView.RecycledViewPool()
        recyclerView.setRecycledViewPool(viewPool)
        viewPool.setMaxRecycledViews(0, 1)
        viewPool.setMaxRecycledViews(1, 10)
        viewPool.setMaxRecycledViews(2, 1)
        viewPool.setMaxRecycledViews(3, 10)
        recyclerView.layoutManager = virtualLayoutManager
        val delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        delegateAdapter.addAdapter(cartAdapter)
        delegateAdapter.addAdapter(PageChildGuessLikeTitleAdapter())
        delegateAdapter.addAdapter(guessAdapter)
        recyclerView.adapter = delegateAdapter
    }

    override fun viewModelListener() {
        // Full-screen loading, error and empty views appear only while both the cart and the
        // recommendation list are empty. Otherwise the current content stays, and errors show only
        // a toast.
        cartViewModel.mStateLiveData.observe(this, {
            when (it) {
                is LoadState -> {
                    if (cartAdapter.data.isNullOrEmpty()) {
                        if (guessAdapter.adapterData.isNullOrEmpty()) {
                            showLoadingView(smartRefreshLayout)
                        }
                    }
                }

                is SuccessState -> {
                    showContentView(smartRefreshLayout)
                }

                is ErrorState -> {
                    if (cartAdapter.data.isNullOrEmpty()) {
                        if (guessAdapter.adapterData.isNullOrEmpty()) {
                            // The retry action reloads the cart and page 1 of recommendations.
                            showLoadingErrorView(smartRefreshLayout) {
                                goodsCart()
                                guessLike()
                            }
                            // Returns early so no toast is shown on top of the error view.
                            return@observe
                        }
                    }
                    showToast(it.errorMsg)
                }

                is SuccessEmptyState -> {
                    if (cartAdapter.data.isNullOrEmpty()) {
                        if (guessAdapter.adapterData.isNullOrEmpty()) {
                            showLoadingEmptyView(smartRefreshLayout) {
                                goodsCart()
                                guessLike()
                            }
                        }
                    }
                }

                is FinishState -> {
                    // Ends whichever refresh or load-more animation is running.
                    smartRefreshLayout.finishRefreshLoad()
                }
            }
        })

        // After a removal succeeds, the cart and page 1 of recommendations are both reloaded.
        cartViewModel.removeCartGoods.observe(this, {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                SuccessState, SuccessEmptyState -> {
                    goodsCart()
                    guessLike()
                }
            }
        })

        // Success is not handled here; the quantity is written back by the observer in
        // updateCartNumber.
        cartViewModel.updateCartState.observe(this, {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
            }
        })

        cartViewModel.addFavoriteState.observe(this, {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                SuccessState, SuccessEmptyState -> {
                    showToast("收藏成功,请前往收藏列表查看")
                }
            }
        })

        // The delete confirmation popup opens only after this check reports success.
        cartViewModel.checkRemoveCartGoods.observe(this, {
            when (it) {
                is SuccessState -> {
                    deleteGoodsPopup.show()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
            }
        })
        cartViewModel.address.observe(this, {
            this.addressId = "${it.id}"
        })
    }

    override fun viewListener() {
        cartAdapter.onEmptyClick = {
            EventBus.getDefault().post(AbroadEvent.NavHomeFragment())
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                guessLike(page + 1)
            }

            // Pull to refresh reloads the cart and resets recommendations to page 1.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                goodsCart()
                guessLike()
            }
        })
        // Entering edit mode relabels the confirm button to delete. Leaving it calls
        // allCheckNumber, which restores the checkout label with the current count.
        abroadTvEdit.setOnClickListener {
            isEdit = !isEdit
            if (isEdit) {
                abroadTvEdit.text = "完成"
                abroadTvTotalPrice.visibility = View.GONE
                abroadTvCollect.visibility = View.VISIBLE
                abroadTvConfirm.text = "删除"
            } else {
                abroadTvEdit.text = "编辑"
                abroadTvTotalPrice.visibility = View.VISIBLE
                abroadTvCollect.visibility = View.GONE
                allCheckNumber()
            }
        }
        // The click fires after the box has toggled itself, so isChecked already holds the new
        // state, and every item copies it.
        abroadCbAll.setOnClickListener {
            cartAdapter.data.forEach {
                it.isCheck = abroadCbAll.isChecked
            }
            cartAdapter.notifyDataSetChanged()
            allCheckNumber()
        }
        cartAdapter.onItemClickListener = { goodsId, sceneId ->
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", goodsId)
                .withString("sceneId", sceneId)
                .navigation()
        }
        // The position indexes cartAdapter.data directly, so it must match the cart adapter's own
        // item order.
        cartAdapter.onClickListener = { view, position ->
            val bean = cartAdapter.data[position]
            when (view.id) {
                R.id.cbGood -> {
                    val checked = (view as CheckBox).isChecked
                    goodsAllCheck(position, checked)
                    allCheckNumber()
                }
                R.id.ivAdd -> {
                    // Increases the quantity by one, for example 2 becomes a request for 3.
                    val cartId = bean.cart_id!!.toInt()
                    val goodsAmount = bean.goods_amount!!.toInt()
                    updateCartNumber(cartId, goodsAmount + 1, position)
                }
                R.id.ivSub -> {
                    val goodsAmount = bean.goods_amount
                    // The quantity never goes below 1. A missing amount or an amount of 1 shows a
                    // toast, while 3 becomes a request for 2.
                    if (goodsAmount.isNullOrEmpty() || goodsAmount.toInt() == 1) {
                        showToast("购物车商品数量不能为0")
                    } else {
                        val cartId = bean.cart_id!!.toInt()
                        updateCartNumber(cartId, goodsAmount.toInt() - 1, position)
                    }
                }
            }
        }

        guessAdapter.onItemClickListener = {
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", it)
                .navigation()
        }

        abroadTvCollect.singleClick {
            cartViewModel.addFavorite(cartAdapter.data)
        }
        //删除or 下单
        abroadTvConfirm.setOnClickListener {
            if (isEdit) {
                // In edit mode the server check runs first, and its success opens
                // deleteGoodsPopup.
                cartViewModel.checkRemoveCartGoods(cartAdapter.data)
            } else {
                //跳转下单界面
                val data = cartAdapter.data
                val idBuilder = StringBuilder()
                // Any checked item that fails goodsListStatus stops the whole checkout with a
                // toast before any navigation.
                data.forEach {
                    if (it.isCheck) {
                        if (!BusinessUtil.goodsListStatus(it.status)) {
                            showToast("选中的商品中包含失效商品,请重新选择!")
                            return@setOnClickListener
                        }
                        idBuilder.append(it.cart_id).append(",")
                    }
                }
                if (idBuilder.isEmpty()) {
                    showToast("请选择要购买的商品")
                    return@setOnClickListener
                }
                // Drops the trailing comma, so cart ids 12 and 15 become "12,15," and then
                // "12,15".
                val cartIds = idBuilder.deleteCharAt(idBuilder.length - 1).toString()
                ARouter.getInstance()
                    .build("/buyAbroad/ConfirmOrderActivity")
                    .withString("cartIds", cartIds)
                    .withString("addressId", "$addressId")
                    .navigation()
            }
        }
    }

    /**
     * The local amount and the view change only when the updateCart LiveData emits, using the
     * position captured at click time.
     */
    private fun updateCartNumber(cartId: Int, goodsAmount: Int, position: Int) {
        cartViewModel.updateCart(cartId, goodsAmount).observe(this) {
            cartAdapter.data[position].goods_amount = goodsAmount.toString()
            cartAdapter.notifyItemChanged(position)
            allCheckNumber()
        }
    }

    /**
     * The total sums sale_price times goods_amount over checked items, treating missing values as
     * 0. For example, 19.9 × 2 plus 5 × 1 gives 44.8, which NumberUtil.forMatDouble then formats.
     */
    private fun allCheckNumber() {
        val list = cartAdapter.data.filter {
            it.isCheck
        }
        if (!isEdit) {
            abroadTvConfirm.text = "结算(${list.size})"
        }
        var totalPrice = 0.0
        list.forEach {
            if (it.isCheck) {
                totalPrice += (it.sale_price?.toDouble() ?: 0.0) * (it.goods_amount?.toInt() ?: 0)
            }
        }
        abroadTvTotalPrice.text = "合计:￥${NumberUtil.forMatDouble(totalPrice)}"
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Stores the item's new state, then sets select-all true only if every item is checked. It
     * returns at the first unchecked item with select-all cleared.
     */
    private fun goodsAllCheck(position: Int, isChecked: Boolean) {
        cartAdapter.data[position].isCheck = isChecked
        val data = cartAdapter.data
        data.forEach {
            if (!it.isCheck) {
                abroadCbAll.isChecked = false
                return
            }
        }
        abroadCbAll.isChecked = true
    }
}
