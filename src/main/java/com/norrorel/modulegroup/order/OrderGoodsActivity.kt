/*
 * Shows one shop's goods as a grouped list with a synced category column and a flat search list,
 * and lets the user change cart quantities from either list, a specification popup or a bottom
 * cart popup. Loading runs in a fixed order: initData calls loadListData, whose result fills both
 * adapters and then calls cartListData. Quantity changes go through addCart, whose result feeds
 * initBottomData. That method refreshes the price bar, fills the cart popup and passes the cart
 * goods to the view model to merge into the grouped data, which is redrawn when
 * refreshOrderListDataStateAction fires.
 */
package com.norrorel.modulegroup.order

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.coorchice.library.SuperTextView
import com.donkingliang.groupedadapter.decoration.GroupedLinearItemDecoration
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.NavAdapter
import com.norrorel.modulegroup.adapter.OrderGoodsAdapter
import com.norrorel.modulegroup.adapter.OrderGoodsSearchAdapter
import com.norrorel.modulegroup.bean.CategoryGood
import com.norrorel.modulegroup.bean.GroupCartBean
import com.norrorel.modulegroup.bean.GroupCartGood
import com.norrorel.modulegroup.bean.OrderGoodsBean
import com.norrorel.modulegroup.popup.GroupCartPopup
import com.norrorel.modulegroup.popup.SpecificationGoodsPopup
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * Anything opening this screen by this route path must supply a "shopId" string extra as start
 * does, because the list, cart-list and add-to-cart requests read it.
 */
@Route(path = "/group/OrderGoodsActivity")
class OrderGoodsActivity : BaseActivity() {

    //分类列表
    private val navAdapter: NavAdapter by lazy {
        NavAdapter()
    }

    //商品列表
    private val goodsAdapter: OrderGoodsAdapter by lazy {
        OrderGoodsAdapter(this)
    }

    //底部购物车弹出框
    private val cartPopupView: GroupCartPopup by lazy {
        GroupCartPopup(this)
    }

    //规格弹出框
    private val spescPopupView: SpecificationGoodsPopup by lazy {
        SpecificationGoodsPopup(this)
    }

    /**
     * Click handlers cast each row of this adapter to CategoryGood, so it should be given only
     * those.
     */
    private val goodsSearchAdapter: OrderGoodsSearchAdapter by lazy {
        OrderGoodsSearchAdapter()
    }

    //商家id
    private val shopId by lazy { intent.getStringExtra("shopId") }

    companion object {
        /**
         * Puts the shop id under the same "shopId" key that the shopId property reads.
         */
        fun start(context: Context, shopId: String) {
            val intent = Intent(context, OrderGoodsActivity::class.java)
            intent.putExtra("shopId", shopId)
            context.startActivity(intent)
        }
    }

    /**
     * ViewModelProvider keeps the same view model across configuration changes, so its LiveData
     * observers are re-registered in viewModelListener.
     */
    val mViewModel: OrderGoodsViewModel by lazy {
        ViewModelProvider(this).get(OrderGoodsViewModel::class.java)
    }

    override fun layoutResID(): Int {
        return R.layout.activity_order_goods
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvOldPrice).centerLine()

        // Keeps the current group header pinned at the top while the grouped goods list scrolls.
        val stickyHeaderLayout = findViewById<StickyHeaderLayout>(R.id.stickHeader)
        stickyHeaderLayout.setSticky(true)
        findViewById<RecyclerView>(R.id.recyclerViewTitle).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = navAdapter
        }
        findViewById<RecyclerView>(R.id.recyclerViewContent).apply {
            this.let {
                it.layoutManager = LinearLayoutManager(this@OrderGoodsActivity)
                it.adapter = goodsAdapter
                // Spacing comes only from the 10 dp value converted to pixels; the other size
                // arguments are 0 and the drawables null.
                it.addItemDecoration(
                    GroupedLinearItemDecoration(
                        goodsAdapter,
                        0,
                        null,
                        0,
                        null,
                        ConvertUtils.dp2px(10f),
                        null
                    )
                )
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewSearch).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = goodsSearchAdapter
            it.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    ConvertUtils.dp2px(6f)
                )
            )
        }
        // Starts in grouped mode; the search results observer toggles these two views.
        findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.llContent).visibility = View.VISIBLE
    }

    override fun viewListener() {

        // Each keystroke runs the search again over the grouped data currently held by
        // goodsAdapter.
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Stays null if the watcher gets a null sequence, and it is passed on as is.
                val sText = s?.toString()
                mViewModel.goodsListSearch(sText, goodsAdapter.data)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //底部购物车的数量变化

        cartPopupView.cartChangeNumber = { goodsId, goodsNumber, selectPack, spIds ->
            addCart(goodsId, goodsNumber, selectPack, spIds)
        }
        //修改包装数量
        cartPopupView.updateSelectPack = { cartId, selectPack ->
            mViewModel.updateSelectPack(cartId, selectPack)
                .observe(this@OrderGoodsActivity, Observer {
                    // A pack change reloads only the cart, not the goods list.
                    cartListData()
                })
        }
        //清空购物车
        cartPopupView.clearCart = {

            mViewModel.clearCart(it).observe(this@OrderGoodsActivity, Observer {
                // After clearing, the full list is reloaded, and that reload also reloads the cart
                // through cartListData.
                cartPopupView.dismiss()
                loadListData()
                showToast("清空商品成功")
            })
        }

        //规格弹出数量变化
        spescPopupView.specificationChangeNumber = { goodsId, selectPack, goodsNumber, spIds ->
            addCart(goodsId, goodsNumber!!, selectPack, spIds)
        }

        //底部购物车打开
        findViewById<RelativeLayout>(R.id.rlBottom).singleClick {
            // The cart popup is anchored to the bottom bar and lets touches pass through outside
            // it.
            XPopup.Builder(this@OrderGoodsActivity)
                .atView(findViewById<RelativeLayout>(R.id.rlBottom))
                .isClickThrough(true)
                .autoOpenSoftInput(true)
                .asCustom(cartPopupView)
                .show()
        }
        //返回
        findViewById<ImageView>(R.id.iv_back).singleClick {
            // Finishes the activity, so pending observers stop with its lifecycle.
            finish()
        }

        //规格打开
        goodsAdapter.specificationClick = { helper, groupPosition, childPosition ->
            mViewModel.specsDetails(goodsAdapter.data[groupPosition].category_goods[childPosition].id)
                .observe(this@OrderGoodsActivity, Observer {
                    // A null specs result opens no popup.
                    if (it != null) {
                        val goodsBean: CategoryGood =
                            goodsAdapter.data[groupPosition].category_goods[childPosition]
                        // initData runs in beforeShow, while the goods, specs and cart setters
                        // below run right after show() returns.
                        XPopup.Builder(this@OrderGoodsActivity)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun beforeShow(popupView: BasePopupView) {
                                    super.beforeShow(popupView)
                                    spescPopupView.initData(
                                        goodsAdapter.data[groupPosition].category_goods[childPosition].id
                                    )

                                }
                            })
                            .asCustom(spescPopupView)
                            .show()

                        // The goods bean is taken from the grouped data at the tapped positions,
                        // the same item whose id was sent to specsDetails.
                        spescPopupView.setGoodsData(goodsBean)
                        // Passes the specs result that was just loaded for this item.
                        spescPopupView.setNewData(it)
                        //调用添加商品
                        spescPopupView.setCartGoodsData(cartPopupView.data)

                    }
                })

        }

//减
        goodsAdapter.subNumberClick = { groupPosition, childPosition ->
            val model = goodsAdapter.data[groupPosition].category_goods[childPosition]
            var numbers = if (model.cartNumber == model.min_buy_number) 0 else model.cartNumber - model.step_number
            addCart(model.id, numbers, model.selectPack.toString())
        }
//至少x件
        goodsAdapter.leastXClick = { helper, groupPosition, childPosition ->
            val model = goodsAdapter.data[groupPosition].category_goods[childPosition]
            addCart(model.id, model.min_buy_number, model.selectPack.toString())
        }
//加
        goodsAdapter.addNumberClick = { helper, groupPosition, childPosition ->
            val model = goodsAdapter.data[groupPosition].category_goods[childPosition]
            val numbers = if (model.cartNumber == 0) model.min_buy_number else model.cartNumber + model.step_number
            addCart(model.id, numbers, model.selectPack.toString())
        }

        //搜索的规格打开
        goodsSearchAdapter.specificationClick = { helper, i ->
            mViewModel.specsDetails((goodsSearchAdapter.data[i] as CategoryGood).id)
                .observe(this@OrderGoodsActivity, Observer {
                    // Mirrors the grouped specification flow, using the flat index of the search
                    // row instead of group and child positions.
                    if (it != null) {
                        XPopup.Builder(this@OrderGoodsActivity)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun beforeShow(popupView: BasePopupView) {
                                    super.beforeShow(popupView)
                                    // Reads the row again at show time, so a data change in
                                    // between would use the new row at that index.
                                    spescPopupView.initData((goodsSearchAdapter.data[i] as CategoryGood).id)
                                }
                            })
                            .asCustom(spescPopupView)
                            .show()

                        // The same CategoryGood cast as above, which holds only while the search
                        // rows are CategoryGood.
                        spescPopupView.setGoodsData(goodsSearchAdapter.data[i] as CategoryGood)
                        // Passes the specs result that was just loaded for this row.
                        spescPopupView.setNewData(it)
                        //调用添加商品
                        spescPopupView.setCartGoodsData(cartPopupView.data)
                    }
                })

        }
        //搜索的减
        goodsSearchAdapter.subNumberClick = { i ->
            val model = goodsSearchAdapter.data[i] as CategoryGood
            val numbers = if (model.cartNumber == model.min_buy_number) 0 else model.cartNumber - model.step_number
            addCart(model.id, numbers, model.selectPack.toString())
        }
        //搜索的至少x件
        goodsSearchAdapter.leastXClick = { helper, i ->
            val model = goodsSearchAdapter.data[i] as CategoryGood
            addCart(model.id, model.min_buy_number, model.selectPack.toString())
        }
//搜索的加
        goodsSearchAdapter.addNumberClick = { helper, i ->
            val model = goodsSearchAdapter.data[i] as CategoryGood
            val numbers = if (model.cartNumber == 0) model.min_buy_number else model.cartNumber + model.step_number
            addCart(model.id, numbers, model.selectPack.toString())
        }
        //去支付
        findViewById<SuperTextView>(R.id.tvConfirm).singleClick {
            // The cart popup's data is the only check; an empty or null cart stops here with a
            // toast.
            val customCartSuccessGoodsList = cartPopupView.data
            if (customCartSuccessGoodsList.isNullOrEmpty()) {
                showToast("您还未选择商品")
                return@singleClick
            }
            // Only the shop id is passed; the next screen gets no cart data from here.
            PayOrderListActivity.start(this, shopId)
        }

        navAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rbNav) {
                // Checks the tapped category first, then scrolls the goods so that group's header
                // sits at the top.
                navAdapter.changeCheck(position)
                val layoutManager = findViewById<RecyclerView>(R.id.recyclerViewContent).layoutManager as LinearLayoutManager
                // Turns a group index into an adapter position counting headers and children;
                // group 2 becomes the position of its header, past all rows of groups 0 and 1.
                val menuPosition = goodsAdapter.getPositionForGroup(position)
                layoutManager.scrollToPositionWithOffset(menuPosition, 0)
            }
        }

        // onScrolled also fires for the programmatic scroll above, so the checked category is set
        // again from the first visible row.
        findViewById<RecyclerView>(R.id.recyclerViewContent).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = findViewById<RecyclerView>(R.id.recyclerViewContent).layoutManager as LinearLayoutManager
                //第一个可见位置
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                //获取组位置
                val groupPosition = goodsAdapter.getGroupPositionForPosition(firstVisiblePos)
                navAdapter.changeCheck(groupPosition)
                // Keeps the checked category inside the category column's visible area.
                findViewById<RecyclerView>(R.id.recyclerViewTitle).scrollToPosition(groupPosition)
            }
        })
    }

    override fun viewModelListener() {
        mViewModel.goodsListSearchData.observe(this, Observer {
            // An empty or null result means no match or no query, so the grouped view comes back
            // while the search list keeps its old rows, hidden.
            if (it.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.llContent).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility = View.GONE
            } else {
                goodsSearchAdapter.setNewData(it)
                findViewById<RelativeLayout>(R.id.llContent).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility = View.VISIBLE
            }
        })
        // Fires after cart data has been merged into the goods; the grouped list is redrawn and,
        // if search is showing, the search is run again so its rows show the new counts.
        mViewModel.refreshOrderListDataStateAction.observe(this, Observer {
            goodsAdapter.notifyDataChanged()
            if (findViewById<RelativeLayout>(R.id.llContent).visibility == View.GONE && findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility == View.VISIBLE) {
                mViewModel.goodsListSearch(
                    findViewById<EditText>(R.id.etSearch).text.toString(),
                    goodsAdapter.data
                )
            }
        })
        // Clearing the cart shows a blocking loading dialog, unlike cart adds, which only report
        // errors.
        mViewModel.clearCartStateAction.observe(this, Observer<StateActionEvent> {
            when (it) {
                LoadState -> showLoadingDialog()
                FinishState -> dismissLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
            }
        })
        // Errors from adding to the cart only raise a toast; the bottom bar keeps its last values.
        mViewModel.addGroupCartState.observe(this, Observer<StateActionEvent> {
            if (it is ErrorState) {
                showToast(it.errorMsg)
            }
        })

        // Loading the specs shows a blocking dialog until FinishState arrives.
        mViewModel.specsDetailsState.observe(this, Observer<StateActionEvent> {
            when (it) {
                LoadState -> showLoadingDialog()
                FinishState -> dismissLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
            }
        })
        // Errors from loading the cart list only raise a toast; the bottom bar keeps its last
        // values.
        mViewModel.groupCartListState.observe(this, Observer<StateActionEvent> {
            if (it is ErrorState) {
                showToast(it.errorMsg)
            }
        })

        // Drives the whole data area's loading, content, empty and error views for the goods list
        // request.
        mViewModel.mStateLiveData.observe(this, Observer<StateActionEvent> {
            when (it) {
                LoadState -> showLoadingView(findViewById<LinearLayout>(R.id.llDataView))
                SuccessState -> showContentView(findViewById<LinearLayout>(R.id.llDataView))
                SuccessEmptyState -> showLoadingEmptyView(
                    findViewById<LinearLayout>(R.id.llDataView),
                    text = "菜品更新中,敬请期待!"
                )
                is ErrorState -> showLoadingErrorView(findViewById<LinearLayout>(R.id.llDataView)) {
                    // The error view's retry runs the full list load again, and the cart after it.
                    loadListData()
                }
            }
        })


    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first load of goods, then cart, starts here.
        loadListData()
    }

    //初始化列表数据
    private fun loadListData() {
        mViewModel.orderGoodsList(shopId).observe(this@OrderGoodsActivity, Observer {

            // Both adapters get the same result, which keeps the category and group indices in
            // step.
            navAdapter.setNewData(it)
            // The cast assumes the view model delivers an ArrayList of OrderGoodsBean.
            goodsAdapter.setData(it as ArrayList<OrderGoodsBean>)
            // Checks the first category after each load, whatever was checked before.
            navAdapter.changeCheck(0)
            // The cart loads only once the goods exist, so its counts can be merged into them.
            cartListData()
        })
    }


    //购物车列表数据
    private fun cartListData() {
        mViewModel.groupCartList(shopId).observe(this@OrderGoodsActivity, Observer {
            // The non-null assertion throws if the cart result arrives as null.
            initBottomData(it!!)
        })
    }

    //添加购物车
    private fun addCart(goodIds: String, quantity: Int, selectPack: String = "0", skuSpecsIds: String = "") {

        // Quantities come in already worked out by the click handlers. Adding from 0 jumps to
        // min_buy_number, otherwise adds step_number; with min 3 and step 2 that gives 3, 5, 7.
        // Subtracting at exactly min_buy_number sends 0, otherwise removes step_number, so 7 goes
        // to 5, then 3, then 0.
        mViewModel.addGroupCart(goodIds, shopId, quantity.toString(), "43", selectPack, skuSpecsIds)
            .observe(
                this@OrderGoodsActivity,
                Observer {
                    // The cart returned by the add request drives the bottom bar, the popups and
                    // the merge into the goods.
                    initBottomData(it!!)
                    // A quantity of 0 also calls subCartNull for that goods id over the grouped
                    // data, after the bottom bar update.
                    if (quantity == 0) {
                        mViewModel.subCartNull(goodIds, goodsAdapter.data)
                    }
                }
            )
    }

    //添加购物车返回的列表数据
    private fun addCartSuccessGoodsList(customCartSuccessGoodsList: List<GroupCartGood>?) {
        // A null goods list skips both the popup refresh and the merge.
        customCartSuccessGoodsList?.let {

            // The specification popup's numbers are refreshed only while it is on screen.
            if (spescPopupView.isShown) {
                spescPopupView.refreshNumber(it)
            }
            // Hands the cart goods to the view model to update the grouped data.
            mViewModel.addCartSuccessGoodsList(it, goodsAdapter.data)
        }
    }

    //底部的价格 总数量总价
    private fun initBottomData(groupCartBean: GroupCartBean?) {
        addCartSuccessGoodsList(groupCartBean?.goods)
        // A null cart or fee shows the fallback 0.0 after the currency sign.
        findViewById<TextView>(R.id.tvNewPrice).text = "￥${groupCartBean?.total_pay_fee ?: 0.0}"
        // The old price shows only when the pay fee is below the total fee; total 50 and pay 42
        // shows "￥50", while both null compare 0 with 0 and hide it.
        if ((groupCartBean?.total_pay_fee?.toFloat() ?: 0f) >= (groupCartBean?.total_fee?.toFloat() ?: 0f)) {
            findViewById<TextView>(R.id.tvOldPrice).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvOldPrice).text = "￥${groupCartBean?.total_fee ?: 0.0}"
            findViewById<TextView>(R.id.tvOldPrice).visibility = View.VISIBLE
        }

        // The count comes back as a string and is parsed here; "3" shows a badge of 3, and a null
        // count becomes 0, which hides the badge.
        val totalGoodsNumber = groupCartBean?.total_goods_amount?.toInt() ?: 0
        when {
            totalGoodsNumber == 0 -> findViewById<SuperTextView>(R.id.tvCartNumber).visibility = View.GONE
            else -> {
                findViewById<SuperTextView>(R.id.tvCartNumber).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.tvCartNumber).text = groupCartBean?.total_goods_amount ?: "0"
            }
        }
        // The cart popup gets the raw goods list, null included, on every update.
        cartPopupView.setNewData(groupCartBean?.goods)

    }

    override fun initImmersionBar() {
        // Fits the content to the system windows under a white status bar whose icon colour
        // adjusts for dark mode.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

}
