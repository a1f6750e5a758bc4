/*
 * Runs a keyword search over one shop's takeout goods and keeps a cart panel, a price summary and
 * a checkout button beside the results. initData asks the presenter for hot keywords and
 * onGetHotSearchSuccess shows them. Search history is a JSON string list kept in SPUtils under
 * "take_out_history" and reordered by moveItem. Each search trigger resets page to 1 before
 * calling loadSearch, and load-more increments it first. setShopCartList stores the cart, rebuilds
 * the required-goods list and calls mathDiscountAndPrice, whose mPayPrce gates checkout; a
 * successful order under request code 10002 closes this screen with RESULT_OK.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.widget.MaxHeightRecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSearchHistoryAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopCartAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopSearchFoodAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopSearchHotAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopSearchContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopSearchPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutSelectSpecDialog
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_take_out_shop_search.*
import java.io.Serializable
import java.math.BigDecimal

/**
 * 外卖 - 商家搜索
 */
@Route(path = "/take_out/TakeOutShopSearchActivity")
class TakeOutShopSearchActivity : BaseMvpActivity<TakeOutShopSearchContract.Model, TakeOutShopSearchContract.View, TakeOutShopSearchPresenter>(), TakeOutShopSearchContract.View {

    companion object {
        /**
         * The context is cast to Activity, so callers must pass an Activity. The screen opens for
         * a result so the caller can learn that an order was placed. The mShop_id getter applies
         * !! to shop_id, so it must not be null, and the mTakeOutShopDetailsEntity getter casts
         * the details extra to a non-null type, so it must be present.
         */
        fun start(
            context: Context,
            shop_id: String?,
            takeOutShopDetailsEntity: TakeOutShopDetailsEntity?,
            requestCode: Int
        ) {
            (context as Activity).startActivityForResult(
                Intent(context, TakeOutShopSearchActivity::class.java)
                    .putExtra("shop_id", shop_id)
                    .putExtra("TakeOutShopDetailsEntity", takeOutShopDetailsEntity as Serializable?),
                requestCode
            )
        }
    }

    /*历史记录*/
    private var mHistoryList: ArrayList<String>? = null
    /**
     * Hot keyword chips; each item's keyword field is the text a tap searches for.
     */
    private lateinit var mHotAdapter: TakeOutShopSearchHotAdapter
    /**
     * History chips backed by mHistoryList; every search trigger passes that same list to
     * setNewData after moveItem reorders it.
     */
    private lateinit var mHistoryAdapter: TakeOutSearchHistoryAdapter
    /**
     * Cart panel list; initView gives it a footer view and setShopCartList replaces its rows.
     */
    private lateinit var mCartAdapter: TakeOutShopCartAdapter
    /**
     * Cart rows from the last setShopCartList call; null until then. mathDiscountAndPrice and the
     * required-goods check at checkout both read it with !!.
     */
    private var mCartData: List<TakeOutShopCartEntity>? = null
    /**
     * Result list; its rows are added in step with mData, so a child-click position indexes both
     * the same way.
     */
    private lateinit var mGoodsAdapter: TakeOutShopSearchFoodAdapter
    /**
     * Whether the expanded cart panel is open; changeUI renders the views from this flag.
     */
    private var isShowCart = false
    /**
     * Set to true by each search trigger and set back to false by onTextChanged, or right after a
     * typed search is sent.
     */
    private var isClickSearch = false

    /**
     * Cart total with packing fees but before any coupon or new-user reduction, written by
     * mathDiscountAndPrice; checkout compares it with delivery_order_amount.
     */
    private var mPayPrce = 0.0

    /**
     * 所有必选品id集合
     */
    private var mRequiredGoodsIdList = java.util.ArrayList<String>()

    /*选择规格弹窗*/
    private var dialog: TakeOutSelectSpecDialog? = null
    /**
     * Current result page, starting at 1. New searches and cart callbacks reset it to 1, load-more
     * raises it before each request, and onDataFailure lowers it again after a failure.
     */
    private var page = 1
    /**
     * Keyword of the current search, reused when cart callbacks reload the first page.
     * onTextChanged also overwrites it with the trimmed input on every edit.
     */
    private var mSearchContent = ""

    /**
     * Copy of every loaded result row, cleared by setSearchData and extended by addSearchData;
     * showSelectSpecDialog reads SKU data from it by adapter position.
     */
    private var mData: ArrayList<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean> = ArrayList()

    /**
     * 获取到商家id
     */
    private val mShop_id: String
        get() = intent.getStringExtra("shop_id")!!

    /**
     * 获取到商家详情
     */
    private val mTakeOutShopDetailsEntity: TakeOutShopDetailsEntity
        get() = intent.getSerializableExtra("TakeOutShopDetailsEntity") as TakeOutShopDetailsEntity

    override fun createPresenter(): TakeOutShopSearchPresenter =
        TakeOutShopSearchPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_take_out_shop_search

    /**
     * Sets up the back button, the status bar, the four lists and load-more, then builds
     * mRequiredGoodsIdList from the shop details so the checkout button shows the right prompt
     * before the first cart callback arrives.
     */
    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { finish() }

        //设置布局为白色,字体黑色
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(window, true)
        // The spacer is sized inside post so the change runs after the view is attached, giving it
        // the full screen width and the system status bar height.
        findViewById<View>(R.id.view_status_bar)
            .post {
                setWidthHeight(
                    view_status_bar,
                    ScreenUtils.getScreenWidth(),
                    BarUtils.getStatusBarHeight()
                )
            }

        //热门
        findViewById<RecyclerView>(R.id.rec_hot).layoutManager =
            FlexboxLayoutManager(mContext)
        // Starts empty; onGetHotSearchSuccess fills it once the hot keywords arrive.
        mHotAdapter = TakeOutShopSearchHotAdapter(R.layout.item_take_out_search_hot, null)
        findViewById<RecyclerView>(R.id.rec_hot).adapter = mHotAdapter

        //历史
        findViewById<RecyclerView>(R.id.rec_history).layoutManager =
            FlexboxLayoutManager(mContext)
        // The stored value is a JSON array of strings. When nothing usable is stored, mHistoryList
        // can be null, and moveItem then starts a new list.
        mHistoryList = Gson().fromJson(
            SPUtils.getInstance().getString("take_out_history"),
            object : TypeToken<ArrayList<String>>() {}.type
        )
        mHistoryAdapter =
            TakeOutSearchHistoryAdapter(R.layout.item_take_out_search_history, mHistoryList)
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter

        //购物车
        findViewById<MaxHeightRecyclerView>(R.id.rec_cart).layoutManager =
            LinearLayoutManager(mContext)
        // Starts with no rows; setShopCartList fills it from the presenter's cart data.
        mCartAdapter = TakeOutShopCartAdapter(R.layout.item_take_out_shop_cart, null)
        mCartAdapter.addFooterView(View.inflate(mContext, R.layout.view_foot_empty_foot, null))
        findViewById<MaxHeightRecyclerView>(R.id.rec_cart).adapter = mCartAdapter

        //搜索列表
        findViewById<RecyclerView>(R.id.rec_goods).layoutManager = LinearLayoutManager(mContext)
        mGoodsAdapter =
            TakeOutShopSearchFoodAdapter(null)
        findViewById<RecyclerView>(R.id.rec_goods).adapter = mGoodsAdapter
        // Load-more raises page before asking for it and passes false as the first argument, while
        // new searches pass true. If the request fails, onDataFailure lowers page again, so the
        // next attempt asks for the same page.
        mGoodsAdapter.setOnLoadMoreListener {
            page++
            presenter.loadSearch(
                false, mSearchContent,
                mShop_id,
                page.toString()
            )
        }

        /*初始化必选品id集合*/
        mRequiredGoodsIdList.clear()

        // Required goods: when required_goodscate_id is not "0", the last food title with
        // is_required "1" names the required category. Every CategoryGoodsBean in
        // food_title_and_goods with that category id then adds its goods_id. Example: titles A
        // ("0") and B ("1") pick B, and goods g1 and g2 under B form the list.
        var requiredCateId = ""
        // While the shop names a required category, the buy button starts with the required-goods
        // prompt in a smaller font. setShopCartList switches it to the checkout label once the
        // cart holds a required item.
        if (mTakeOutShopDetailsEntity.details.shop_info.required_goodscate_id != "0") {
            //case 带有必选品品牌
            findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
            findViewById<TextView>(R.id.tv_buy).textSize = 10F
            mTakeOutShopDetailsEntity.food_titles.forEach {
                if (it.is_required == "1") {
                    requiredCateId = it.id
                }
            }
        }

        // If no title is flagged, requiredCateId stays empty and so does the list, and checkout
        // then skips the required-goods check.
        if (!TextUtils.isEmpty(requiredCateId)){
            // filterIsInstance keeps only the CategoryGoodsBean entries of food_title_and_goods
            // before matching category ids.
            mTakeOutShopDetailsEntity.food_title_and_goods.filterIsInstance(
                TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean::class.java
            ).forEach {
                if (it.goods_category_id == requiredCateId) {
                    mRequiredGoodsIdList.add(it.goods_id)
                }
            }
        }

    }

    override fun initData() {
        // Only the hot keywords load at start; result rows appear after the first search.
        presenter.getShopHotSearch(mShop_id)
    }

    override fun initEvent() {

        /*清空历史*/
        findViewById<ImageView>(R.id.iv_clear)
            .setOnClickListener {
                // Clearing stores an empty string and drops the in-memory list, so the next search
                // starts a new history through moveItem.
                SPUtils.getInstance().put("take_out_history", "")
                mHistoryList = null
                mHistoryAdapter.setNewData(null)
            }

        /*点击搜索*/
        findViewById<TextView>(R.id.tv_search)
            .setOnClickListener {
                isClickSearch = true
                mSearchContent = ed_search.text.toString().trim()
                // A blank or whitespace-only input shows a toast; nothing is saved, shown or
                // requested.
                if (!TextUtils.isEmpty(mSearchContent)) {
                    //排序
                    mHistoryList = moveItem(mSearchContent)
                    // moveItem has already changed mHistoryList in place and returned it. The
                    // adapter gets that list, and the same list is written back as JSON so history
                    // survives restarts.
                    mHistoryAdapter.setNewData(mHistoryList)
                    SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

                    // Hides the suggestion panels and the selection list and shows the results and
                    // the bottom cart bar; the hot and history tap handlers switch the same views.
                    ll_hot.visibility = View.GONE
                    ll_history.visibility = View.GONE
                    rec_select_list.visibility = View.GONE
                    rec_goods.visibility = View.VISIBLE
                    ll_bottom.visibility = View.VISIBLE

                    //请求数据
                    page = 1
                    // A first-page request for the trimmed keyword, paired with the page reset
                    // just above.
                    presenter.loadSearch(
                        true, mSearchContent,
                        mShop_id,
                        page.toString()
                    )
                    isClickSearch = false
                } else {
                    showToast("请输入您想搜索的内容")
                }

            }

        /*热门标签点击*/
        mHotAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            //所点击搜索的内容
            mSearchContent = mHotAdapter.data[position].keyword

            //输入框设置内容
            ed_search.setText(mHotAdapter.data[position].keyword)

            //排序
            mHistoryList = moveItem(mHotAdapter.data[position].keyword)
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            rec_goods.visibility = View.VISIBLE
            ll_bottom.visibility = View.VISIBLE

            //请求数据
            page = 1
            // The setText above fires onTextChanged at once, and that stores the trimmed input in
            // mSearchContent, so this request uses the trimmed keyword.
            presenter.loadSearch(
                true, mSearchContent,
                mShop_id,
                page.toString()
            )

        }

        /*历史标签点击*/
        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            //所点击搜索的内容
            mSearchContent = mHistoryAdapter.data[position]

            //输入框设置内容
            ed_search.setText(mHistoryAdapter.data[position])

            //排序
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            // A tapped history entry moves to the front, e.g. tapping "c" in ["a","b","c"] gives
            // ["c","a","b"], and the list is shown and saved again.
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            rec_goods.visibility = View.VISIBLE
            ll_bottom.visibility = View.VISIBLE

            //请求数据
            page = 1
            presenter.loadSearch(
                true, mSearchContent,
                mShop_id,
                page.toString()
            )

        }

        /*热门标签点击*/
        mHotAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            //所点击搜索的内容
            mSearchContent = mHotAdapter.data[position].keyword

            //输入框设置内容
            ed_search.setText(mHotAdapter.data[position].keyword)

            //排序
            mHistoryList = moveItem(mHotAdapter.data[position].keyword)
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            rec_goods.visibility = View.VISIBLE
            ll_bottom.visibility = View.VISIBLE

            //请求数据
            page = 1
            presenter.loadSearch(
                true, mSearchContent,
                mShop_id,
                page.toString()
            )

        }

        /*监听文本变化*/
        ed_search.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, including the setText calls made by the chip handlers. When the
            // input becomes blank after trimming, the hot and history panels come back and the
            // results, bottom bar and selection list are hidden. Non-blank input leaves the panels
            // unchanged until a search is sent.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mSearchContent = ed_search.text.toString().trim()
                if (ed_search.text.toString().trim().isNotEmpty()) {
                    if (isClickSearch) {
                        isClickSearch = false
                    }
                } else {
                    ll_history.visibility = View.VISIBLE
                    ll_hot.visibility = View.VISIBLE
                    rec_select_list.visibility = View.GONE
                    rec_goods.visibility = View.GONE
                    ll_bottom.visibility = View.GONE
                    isClickSearch = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        /*点击购物车按钮*/
        findViewById<RelativeLayout>(R.id.rl_icon_cart).setOnClickListener {
            // The cart panel opens only for a logged-in user with at least one cart row. A
            // logged-out user is sent to the login route, with this screen's route as returnUrl.
            if (SPUtils.getInstance().getBoolean("is_login")) {
                if (!mCartAdapter.data.isEmpty()) {
                    isShowCart = true
                    changeUI()
                } else {
                    ToastUtils.showShort("购物车是空的,快去添加商品吧")
                }
            } else {
                ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/take_out/TakeOutShopSearchActivity")
                    .navigation()
            }
        }

        /*点击购物车背景*/
        findViewById<View>(R.id.ll_cart_bg)
            .setOnClickListener {
                // Tapping the panel background closes the cart panel.
                isShowCart = false
                changeUI()
            }

        /*点击规格按钮*/
        mGoodsAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                /*点击添加购物车*/
                R.id.tv_select_spec -> {
                    // Choosing a spec also needs login; the dialog is built per tap by
                    // showSelectSpecDialog.
                    if (SPUtils.getInstance().getBoolean("is_login")) {
                        showSelectSpecDialog(position)
                    } else {
                        ARouter.getInstance().build("/login/loginActivity")
                            .withString("returnUrl", "/take_out/TakeOutShopSearchActivity")
                            .navigation()
                    }
                }
            }
        }


        /*非复合商品点击添加*/
        mGoodsAdapter.setOnNumberChangeListener(object : TakeOutShopSearchFoodAdapter.OnNumberChangeListener {
            // Rows without a spec dialog add their first SKU (goods_skus[0]) directly, with the
            // number the adapter reports.
            override fun onNumberChange(number: String, index: Int) {
                presenter.addCart(
                    mGoodsAdapter.data[index].goods_skus[0].goods_id,
                    mGoodsAdapter.data[index].goods_skus[0].goods_sku_id,
                    number
                )
            }
        })

        /*购物车数量改变监听*/
        mCartAdapter.setOnNumberChangeListener(object : TakeOutShopCartAdapter.OnNumberChangeListener {
            // Quantity changes in the cart panel go to the presenter by cart_id;
            // onChangeShopCartSuccess then reloads the first result page.
            override fun onNumberChange(number: String, index: Int) {
                presenter.changeShopCart(
                    mCartAdapter.data[index].cart_id,
                    number
                )
            }
        })

        /*清空购物车*/
        findViewById<TextView>(R.id.tv_clear_cart).setOnClickListener {
            // Clears this shop's cart; onClearShopCartSuccess closes the panel and reloads the
            // results.
            presenter.clearShopCart(mShop_id)
        }

        /*去结算点击*/
        findViewById<TextView>(R.id.tv_buy)
            .setOnClickListener {
                // Checks run in this order: shop closed, login, empty cart, delivery minimum,
                // required goods. The first check that fails shows its message or opens login, and
                // no order screen opens.
                if (mTakeOutShopDetailsEntity.details.shop_info.shop_isclose == 1) {
                    showToast("店铺休息中")
                } else {
                    if (SPUtils.getInstance().getBoolean("is_login")) {
                        if (!mCartAdapter.data.isEmpty()) {

                            //最后拼装数据
                            val buffer = StringBuffer()
                            // Joins every cart_id with commas and no trailing comma, e.g. rows 11,
                            // 12 and 13 give "11,12,13".
                            mCartAdapter.data.indices.forEach {
                                if (it != mCartAdapter.data.size - 1) {
                                    buffer.append(mCartAdapter.data[it].cart_id).append(",")
                                } else {
                                    buffer.append(mCartAdapter.data[it].cart_id)
                                }
                            }

                            //未到起送价
                            if (mPayPrce < mTakeOutShopDetailsEntity.details.shop_info.delivery_order_amount.toDouble()) {
                                // mPayPrce includes packing fees and excludes coupons, the same
                                // value that greys out the button in mathDiscountAndPrice.
                                showToast("还没满起送价")
                            } else {
                                /**
                                 * 购物车必须包含必选品才能结算
                                 * */

                                if (mRequiredGoodsIdList.isEmpty()){
                                    // case 店铺没有选过必选品
                                    TakeOutSubmitOrderActivity.start(
                                        mContext,
                                        mShop_id,
                                        buffer.toString(),
                                        10002
                                    )
                                }else{
                                    // case 店铺已经设置必选品
                                    // case 返回结果是包含必选品
                                    var isHasRequired = false
                                    // Passes when any required goods id matches any cart row's
                                    // goods_id, so one required item in the cart is enough.
                                    mRequiredGoodsIdList.forEach { goodsId ->
                                        mCartData!!.forEach {
                                            if (goodsId == it.goods_id) {
                                                isHasRequired = true
                                            }
                                        }
                                    }
                                    // Opens the order screen under request code 10002, which
                                    // onActivityResult checks for.
                                    if (isHasRequired){
                                        // case 购物车中有必选品
                                        TakeOutSubmitOrderActivity.start(
                                            mContext,
                                            mShop_id,
                                            buffer.toString(),
                                            10002
                                        )
                                    }else{
                                        // case 购物车中没有必选品
                                        showToast("下单请选必选品")
                                    }
                                }
                            }
                        } else {
                            showToast("购物车是空的,快去添加商品吧")
                        }
                    } else {
                        ARouter.getInstance().build("/login/loginActivity")
                            .withString("returnUrl", "/take_out/TakeOutShopSearchActivity")
                            .navigation()
                    }
                }
            }
    }


    /**
     * When the order screen returns RESULT_OK for request 10002, this screen passes RESULT_OK to
     * its own caller and closes. Any other request or result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002){
            if (resultCode == Activity.RESULT_OK){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


    /**
     * Builds a new spec dialog per tap from the mData row at that position, giving it the SKU keys
     * and the composite SKU list. Its add-to-cart callback passes its three strings straight to
     * presenter.addCart, whose success reloads the first result page.
     */
    private fun showSelectSpecDialog(position: Int) {
        val dialog = TakeOutSelectSpecDialog(mContext)
        dialog.setData(mData[position].goods_skus_key)
        dialog.setCompositeSku(mData[position].goods_skus)
        dialog.setOnSelectSpecListener(object : TakeOutSelectSpecDialog.OnSelectSpecListener {
            override fun onAddCartClick(skuId: String, goodNum: String, skuNum: String) {
                presenter.addCart(skuId, goodNum, skuNum)
            }
        })
        dialog.show()
    }

    /**
     * With isShowCart true, the cart list opens and the discount hint and cart icon hide; false
     * reverses this. The bottom bar background switches between two colors at the same time.
     */
    private fun changeUI() {
        if (isShowCart) {
            ll_cart.visibility = View.VISIBLE
            tv_discount_title.visibility = View.GONE
            rl_icon_cart.visibility = View.GONE

            ll_bottom.setBackgroundColor(-0x1)
        } else {
            ll_cart.visibility = View.GONE
            tv_discount_title.visibility = View.VISIBLE
            rl_icon_cart.visibility = View.VISIBLE

            ll_bottom.setBackgroundColor(-0)
        }
    }

    /**
     * Puts content at index 0, moving it if already present, and caps the list at 8 entries.
     * Example: ["a","b","c"] with "b" gives ["b","a","c"]; with "d" it gives ["d","a","b","c"].
     * The method changes mHistoryList itself and returns that same list.
     */
    private fun moveItem(content: String): java.util.ArrayList<String> {
        if (mHistoryList == null) {
            mHistoryList = arrayListOf<String>()
            mHistoryList!!.add(0, content)
        } else {
            // indexOf matches by equals, so repeating a keyword moves it instead of adding a
            // second copy.
            val index = mHistoryList!!.indexOf(content)
            if (index != -1) {
                mHistoryList!!.removeAt(index)
                mHistoryList!!.add(0, content)
            } else {
                mHistoryList!!.add(0, content)
            }
        }
        // One removal brings the size back to 8 after a single insert into a full list, dropping
        // the oldest entry.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }


    /**
     * 计算折扣与价格
     */
    private fun mathDiscountAndPrice() {
        // Sums the packing fees of rows with need_packing == 1. The sum is added to the goods
        // total and shown in tv_pack_price.
        var inMailTotalPrice = 0.0
        // goods_type 2 marks special-price goods. If any is in the cart, a struck-through original
        // price is shown, and coupons apply only through the new-user branch.
        val cartGoodsSpecialList = mCartData!!.filter {
            it.goods_info.goods_type == 2
        }
        val hasSpecial = cartGoodsSpecialList.isNotEmpty()
        var totalOriginalPrice = 0.0
        // Original price: market price per unit for special goods and sale price for the rest,
        // plus the packing fee on every row regardless of need_packing. Each step rounds half-up
        // to 2 places, e.g. a special row at market 8, packing 1 and amount 3 gives 24 + 3 = 27.
        if (hasSpecial) {
            mCartData!!.forEach {
                val originalPrice = if (it.goods_info.goods_type == 2) {
                    BigDecimal(it.goods_sku.sku_market_price.toDouble() * it.goods_amount)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()
                } else {
                    BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()
                }

                val packPrice =
                    BigDecimal(
                        it.goods_info.packing_price.toDouble() * it.goods_amount
                    )
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()

                val totalPrice =
                    BigDecimal(originalPrice + packPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()

                totalOriginalPrice =
                    BigDecimal(totalOriginalPrice + totalPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()
            }
            findViewById<TextView>(R.id.tv_original_price).text = "¥$totalOriginalPrice"
            findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
            tv_original_price.centerLine()
        } else {
            findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
        }

        // packPrice is overwritten for each row; only inMailTotalPrice keeps the running sum of
        // fees.
        var totalGoodsPrice = 0.0
        var packPrice = 0.0
        mCartData!!.forEach {
            if (it.goods_info.goods_type == 2) {
                // A special row gets its deal only when goods_amount exceeds sku_discount_num and
                // sku_discount_num is positive. The first sku_discount_num units cost
                // sku_sale_price and the rest cost sku_market_price, e.g. sale 5, market 8,
                // discount_num 2 and amount 3 give 10 + 8 = 18. With amount 2, or discount_num 0,
                // the row costs sale price times amount.
                if (it.goods_amount > it.goods_sku.sku_discount_num.toInt() && it.goods_sku.sku_discount_num.toInt() > 0) {
                    /**
                     * 达到特价条件
                     */
                    val discountNum = it.goods_amount - it.goods_sku.sku_discount_num.toInt()

                    val goodsDiscountPrice =
                        BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_sku.sku_discount_num.toInt())
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()


                    val goodsPrice =
                        BigDecimal(it.goods_sku.sku_market_price.toDouble() * discountNum)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()

                    val price =
                        BigDecimal(goodsDiscountPrice + goodsPrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()

                    totalGoodsPrice =
                        BigDecimal(totalGoodsPrice + price)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()


                    packPrice =
                        BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()

                    if (it.goods_info.need_packing == 1) {
                        inMailTotalPrice =
                            BigDecimal(inMailTotalPrice + packPrice)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toDouble()
                    }

                } else {
                    //普通计算
                    val goodsPrice =
                        BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()


                    packPrice =
                        BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()

                    totalGoodsPrice =
                        BigDecimal(totalGoodsPrice + goodsPrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()


                    if (it.goods_info.need_packing == 1) {
                        inMailTotalPrice =
                            BigDecimal(inMailTotalPrice + packPrice)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toDouble()
                    }
                }
            } else {
                // Rows that are not special always cost sku_sale_price times goods_amount.
                val goodsPrice =
                    BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()


                packPrice =
                    BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()

                totalGoodsPrice =
                    BigDecimal(totalGoodsPrice + goodsPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toDouble()


                if (it.goods_info.need_packing == 1) {
                    inMailTotalPrice =
                        BigDecimal(inMailTotalPrice + packPrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toDouble()
                }

            }
        }

        //加上包装费
        totalGoodsPrice =
            BigDecimal(inMailTotalPrice + totalGoodsPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toDouble()
        //赋值
        mPayPrce = totalGoodsPrice


        //判断
        if (totalGoodsPrice < mTakeOutShopDetailsEntity.details.shop_info.delivery_order_amount.toDouble()) {
            // Below the delivery minimum, both hint labels show the shortfall, e.g. minimum 20 and
            // total 15.5 show 4.5, and no coupon is applied. mPayPrce was set just above, before
            // any reduction.
            findViewById<TextView>(R.id.tv_discount_title).text =
                "还差" + BigDecimal(mTakeOutShopDetailsEntity.details.shop_info.delivery_order_amount.toDouble() - totalGoodsPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toDouble() + "元就能起送"

            findViewById<TextView>(R.id.tv_discount_list_title).text =
                "还差" + BigDecimal(mTakeOutShopDetailsEntity.details.shop_info.delivery_order_amount.toDouble() - totalGoodsPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toDouble() + "元就能起送"
        } else {
            findViewById<TextView>(R.id.tv_discount_title).text = ""
            findViewById<TextView>(R.id.tv_discount_list_title).text = ""
            // When the minimum is reached and the user is new with first_single_reduct == 1, each
            // type "2" coupon is taken off the unreduced total, and the last one in list order
            // wins. consume_reach is not checked here, and this branch runs even with special
            // goods.
            if ("1" == mTakeOutShopDetailsEntity.details.shop_info.is_new_user && 1 == mTakeOutShopDetailsEntity.details.shop_info.first_single_reduct) {
                /**
                 * 新人优惠
                 */
                var reducedPrice = totalGoodsPrice
                mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.indices
                    .forEach {
                        if (mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].coupon_type == "2") {
                            findViewById<TextView>(R.id.tv_discount_title).text =
                                mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].coupon_title
                            findViewById<TextView>(R.id.tv_discount_list_title).text =
                                mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].coupon_title
                            reducedPrice =
                                BigDecimal(totalGoodsPrice - mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reduce.toDouble())
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toDouble()

                        }
                    }
                totalGoodsPrice = reducedPrice
            } else {
                // Without the new-user branch, coupons apply only when the cart has no special
                // goods.
                if (!hasSpecial) {
                    /**
                     * 无特价商品才能使用优惠券
                     */
                    //移除新人优惠券
                    for (i in mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.size - 1 downTo 0) {
                        // Walking from the end keeps the remaining indices valid while type "2"
                        // coupons are removed from the shop's coupon list itself.
                        if (mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[i].coupon_type == "2") {
                            mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.removeAt(
                                i
                            )
                        }
                    }

                    //提示还差多少元最早可以满足
                    if (mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.isNotEmpty()) {
                        // The hint uses the first coupon in list order as the next threshold. If
                        // the total already reaches it, the loop below rewrites the labels.
                        if (totalGoodsPrice < mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble()) {
                            findViewById<TextView>(R.id.tv_discount_title).text =
                                "再买" + BigDecimal(mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble() - totalGoodsPrice).setScale(
                                    2,
                                    BigDecimal.ROUND_HALF_UP
                                ).toDouble() + "元," + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].coupon_title
                            findViewById<TextView>(R.id.tv_discount_list_title).text =
                                "再买" + BigDecimal(mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble() - totalGoodsPrice).setScale(
                                    2,
                                    BigDecimal.ROUND_HALF_UP
                                ).toDouble() + "元," + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].coupon_title
                        }
                    }

                    /*计算要用的优惠券*/
                    var reducedPrice = totalGoodsPrice
                    mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.indices
                        .forEach {

                            // Only type "1" coupons whose consume_reach is at or below the total
                            // qualify.
                            // Every qualifying coupon overwrites reducedPrice, so the last
                            // qualifying one in list order wins. With thresholds 20/3 and 40/8 and
                            // a total of 30, the result is 27 and the hint asks for 10.0 more
                            // toward the 40 coupon.
                            if (mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].coupon_type == "1") {
                                if (totalGoodsPrice >= mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reach.toDouble()) {

                                    // For the last coupon in the list, only the amount taken off
                                    // is shown. Otherwise the label also says how much more
                                    // reaches the next coupon, e.g. a total of 45 and a next
                                    // threshold of 50 ask for 5.0 more.
                                    if (it == mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.size - 1) {
                                        /*达到末尾条*/
                                        findViewById<TextView>(R.id.tv_discount_title).text =
                                            "已减" + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reduce
                                        findViewById<TextView>(R.id.tv_discount_list_title).text =
                                            "已减" + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reduce
                                    } else {
                                        /*取下一优惠*/
                                        findViewById<TextView>(R.id.tv_discount_title).text =
                                            "已减" + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reduce + "元," +
                                                    "再买" + BigDecimal(mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it + 1].consume_reach.toDouble() - totalGoodsPrice).setScale(
                                                2,
                                                BigDecimal.ROUND_HALF_UP
                                            ).toDouble() + "元," +
                                                    mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it + 1].coupon_title

                                        findViewById<TextView>(R.id.tv_discount_list_title).text =
                                            "已减" + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reduce + "元," +
                                                    "再买" + BigDecimal(mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it + 1].consume_reach.toDouble() - totalGoodsPrice).setScale(
                                                2,
                                                BigDecimal.ROUND_HALF_UP
                                            ).toDouble() + "元," +
                                                    mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it + 1].coupon_title
                                    }


                                    reducedPrice =
                                        BigDecimal(totalGoodsPrice - mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].consume_reduce.toDouble())
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .toDouble()

                                }
                            }
                        }
                    totalGoodsPrice = reducedPrice
                }
            }
        }

        // A reduction larger than the total is displayed as "0.0".
        if (totalGoodsPrice < 0) {
            findViewById<TextView>(R.id.tv_pay_price).text = "0.0"
        } else {
            findViewById<TextView>(R.id.tv_pay_price).text = totalGoodsPrice.toString()
        }

        // With special goods, both labels are replaced by the saving against the struck-through
        // price. Example: an original of 27 and a total of 21 show 6.0.
        if (hasSpecial) {
            findViewById<TextView>(R.id.tv_discount_title).text =
                "折扣已减${BigDecimal(totalOriginalPrice - totalGoodsPrice).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toDouble()}元"

            findViewById<TextView>(R.id.tv_discount_list_title).text =
                "折扣已减${BigDecimal(totalOriginalPrice - totalGoodsPrice).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toDouble()}元"
        }

        // Shows only the fees of rows with need_packing == 1.
        findViewById<TextView>(R.id.tv_pack_price)
            .text = "购物车(包装费: ¥$inMailTotalPrice)"

        // Below the delivery minimum, before reductions, the checkout button turns gray and stops
        // taking clicks. The checkout handler also repeats the check against mPayPrce.
        if (mPayPrce < mTakeOutShopDetailsEntity.details.shop_info.delivery_order_amount.toDouble()) {
            findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_gray_bg_right_r1000)
            findViewById<TextView>(R.id.tv_buy).isClickable = false
        } else {
            findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_theme_bg_right_r1000)
            findViewById<TextView>(R.id.tv_buy).isClickable = true
        }
    }

    override fun onGetHotSearchSuccess(data: List<TakeOutShopSearchEntity>?) {
        mHotAdapter.setNewData(data)
    }

    /**
     * Stores the cart, sets the red badge from the total count string, refreshes the cart list,
     * rebuilds the required goods as in initView and sets the buy button label. It then recomputes
     * prices.
     */
    override fun setShopCartList(
        cartAllNumber: String?,
        data: List<TakeOutShopCartEntity>?
    ) {
        mCartData = data
        // A count of "0" hides the badge and redraws the panel through changeUI; isShowCart itself
        // is not changed here.
        if ("0" == cartAllNumber) {
            tv_cart_red_dot.visibility = View.GONE
            //清空购物车后回返购物车示页面
            changeUI()
        } else {
            tv_cart_red_dot.visibility = View.VISIBLE
            tv_cart_red_dot.text = cartAllNumber
        }
        mCartAdapter.setNewData(data)

        /*初始化必选品id集合*/
        mRequiredGoodsIdList.clear()

        var requiredCateId = ""
        if (mTakeOutShopDetailsEntity.details.shop_info.required_goodscate_id != "0") {
            //case 带有必选品品牌
            findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
            findViewById<TextView>(R.id.tv_buy).textSize = 10F
            mTakeOutShopDetailsEntity.food_titles.forEach {
                if (it.is_required == "1") {
                    requiredCateId = it.id
                }
            }
        }

        if (!TextUtils.isEmpty(requiredCateId)){
            mTakeOutShopDetailsEntity.food_title_and_goods.filterIsInstance(
                TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean::class.java
            ).forEach {
                if (it.goods_category_id == requiredCateId) {
                    mRequiredGoodsIdList.add(it.goods_id)
                }
            }
        }

        if (mRequiredGoodsIdList.isEmpty()){
            // case 店铺没有选择必选品
            findViewById<TextView>(R.id.tv_buy).text = "去结算"
            findViewById<TextView>(R.id.tv_buy).textSize = 12F
        }else{
            // 店铺设置了必选品
            var isHasRequired = false
            // Same any-match rule as at checkout: one cart row whose goods_id is in the required
            // list switches the button to the checkout label.
            mRequiredGoodsIdList.forEach { goodsId ->
                mCartData!!.forEach {
                    if (goodsId == it.goods_id) {
                        isHasRequired = true
                    }
                }
            }
            if (isHasRequired){
                // case 购物车包含必选品
                findViewById<TextView>(R.id.tv_buy).text = "去结算"
                findViewById<TextView>(R.id.tv_buy).textSize = 12F
            }else{
                findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TextView>(R.id.tv_buy).textSize = 10F
            }
        }

        // Must come after mCartData is set above, because it reads that list and writes mPayPrce,
        // which checkout uses.
        mathDiscountAndPrice()
    }

    /**
     * After an add, the first page of the current search is requested again and pagination
     * restarts.
     */
    override fun onAddCartSuccess() {
        page = 1
        presenter.loadSearch(true, mSearchContent, mShop_id, page.toString())
    }

    override fun onChangeShopCartSuccess() {
        page = 1
        presenter.loadSearch(true, mSearchContent, mShop_id, page.toString())
    }

    /**
     * Closes the cart panel before reloading the first result page.
     */
    override fun onClearShopCartSuccess() {
        //清空购物车后回返购物车示页面
        isShowCart = false
        changeUI()

        page = 1
        presenter.loadSearch(true, mSearchContent, mShop_id, page.toString())
    }

    /**
     * Replaces mData and the adapter rows with the new list; data must not be null because of !!.
     * The delivery note uses delivery_discount when is_delivery_discount is "1" and delivery_price
     * otherwise, and adds a self-pickup suffix when is_invite is "1".
     */
    override fun setSearchData(data: List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>?) {
        mData.clear()
        mData.addAll(data!!)
        mGoodsAdapter.setNewData(data)

        if (mTakeOutShopDetailsEntity.details.shop_info.is_invite == "1") {
            if (mTakeOutShopDetailsEntity.details.shop_info.is_delivery_discount == "1") {
                findViewById<TextView>(R.id.tv_cart_explain).text =
                    "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_discount + "元｜支持到店自取"
            } else {
                findViewById<TextView>(R.id.tv_cart_explain).text =
                    "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_price + "元｜支持到店自取"
            }

        } else {
            if (mTakeOutShopDetailsEntity.details.shop_info.is_delivery_discount == "1") {
                findViewById<TextView>(R.id.tv_cart_explain).text =
                    "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_discount + "元"
            } else {
                findViewById<TextView>(R.id.tv_cart_explain).text =
                    "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_price + "元"
            }
        }
    }

    /**
     * A non-empty page is added to both mData and the adapter and ends the load-more spinner. A
     * null or empty page tells the adapter that no more pages follow.
     */
    override fun addSearchData(data: MutableList<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>?) {
        if (null != data && data.isNotEmpty()) {
            mGoodsAdapter.loadMoreComplete()
            mData.addAll(data)
            mGoodsAdapter.addData(data)
        } else {
            mGoodsAdapter.loadMoreEnd()
        }
    }

    /**
     * After a failure, page goes back one step, e.g. 3 becomes 2 and the next load-more asks for 3
     * again; page 1 stays at 1. loadMoreFail marks the load as failed in the adapter.
     */
    override fun onDataFailure(err: String?) {
        if (page > 1) page--
        mGoodsAdapter.loadMoreFail()
    }
}
