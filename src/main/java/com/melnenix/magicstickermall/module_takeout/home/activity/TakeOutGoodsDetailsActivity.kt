/*
 * Shows one takeout goods item with its reviews and a cart bar, and handles add-to-cart, spec
 * choice and checkout for it. The intent carries shop_id, goods_id and a TakeOutShopDetailsEntity,
 * and loadData hands the two ids to the presenter, whose results arrive through setData for the
 * goods and setShopCartList for the cart. Each success callback for adding, changing or clearing
 * the cart calls loadData again, so counts and prices are reloaded rather than edited locally.
 * setShopCartList stores mCartData and then runs mathDiscountAndPrice, which sets the mPayPrce
 * that the checkout click compares with the delivery minimum. Screens started with request code
 * 10002 that return RESULT_OK close this one with RESULT_OK as well.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.widget.MaxHeightRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutGoodsEvaluateAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopCartAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutGoodsDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutGoodsDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutGoodsDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.BuyNumberBtn
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutSelectSpecDialog
import com.melnenix.magicstickermall.module_takeout.widget.TakeShopPopupWindow
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import java.math.BigDecimal

/**
 * 外卖商品详情
 */
@Route(path = "/take_out/TakeOutGoodsDetailsActivity")
class TakeOutGoodsDetailsActivity : BaseMvpLoadActivity<RelativeLayout, TakeOutGoodsDetailsEntity, TakeOutGoodsDetailsContract.Model, TakeOutGoodsDetailsContract.View, TakeOutGoodsDetailsPresenter>(), TakeOutGoodsDetailsContract.View {
    /**
     * Lists the goods_likes reviews under a header view that holds the goods details, so the
     * details scroll together with the reviews.
     */
    private lateinit var mEvaluateAdapter: TakeOutGoodsEvaluateAdapter
    /**
     * Backs the expandable cart list in rec_cart; its data is replaced on every setShopCartList
     * and read by the cart icon and checkout clicks.
     */
    private lateinit var mCartAdapter: TakeOutShopCartAdapter
    /**
     * The scroll distance over which view_bar fades in. It is 0 until the post callback in
     * initView has measured the goods image.
     */
    private var imageHeight: Float = 0.0f
    private var dialog: TakeOutSelectSpecDialog? = null
    /**
     * True while the cart panel is expanded; changeUI reads it to choose which bottom views to
     * show.
     */
    private var isShowCart: Boolean = false
    /**
     * The last goods details passed to setData. The add, number and spec handlers dereference it
     * with !!, so they expect setData to have run first.
     */
    var mData: TakeOutGoodsDetailsEntity? = null
    /**
     * Kept so setData can fill the header's text views after the adapter owns the inflated layout.
     */
    private var mHeaderView: View? = null
    /**
     * The latest cart rows from setShopCartList; mathDiscountAndPrice and the required-goods
     * checks read it with !!.
     */
    private var mCartData: List<TakeOutShopCartEntity>? = null
    /**
     * Goods ids in the shop's required category. Checkout needs at least one of them in the cart
     * whenever the list is not empty.
     */
    private var mRequiredGoodsIdList: ArrayList<String> = ArrayList()
    /**
     * Cart total with packing, before reductions, that the delivery minimum is checked against.
     * It stays 0.0 until the first cart list arrives.
     */
    private var mPayPrce: Double = 0.0
    /**
     * Built on first use, the first time showPopWindow runs.
     */
    private val mTaskHomePopupWindow: TakeShopPopupWindow by lazy {
        TakeOutGoodsDetailsPopupWindowProvider(this).invoke()
    }

    /**
     * Read from the intent on every access; the !! throws if the extra is absent.
     */
    private val mShop_id: String
        get() = intent.getStringExtra("shop_id")!!

    /**
     * Same intent lookup as mShop_id, but for the goods id that loadData sends to the presenter.
     */
    internal val mGoods_id: String
        get() = intent.getStringExtra("goods_id")!!

    /**
     * Cast from the intent extra on every access; a missing extra makes the cast throw.
     */
    private val mTakeOutShopDetailsEntity: TakeOutShopDetailsEntity
        get() = intent.getSerializableExtra("TakeOutShopDetailsEntity") as TakeOutShopDetailsEntity

    override fun createPresenter(): TakeOutGoodsDetailsPresenter {
        return TakeOutGoodsDetailsPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_take_out_goods_details
    }

    /**
     * Builds the toolbar, the review list with its header, and the cart list, then collects the
     * required goods ids. This must run before setData because setData writes into mHeaderView.
     */
    override fun initView() {
        super.initView()
        // A transparent status bar lets the goods image show behind it, which is why the toolbar
        // height below adds the status bar height.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // For example, a 24 dp status bar plus 48 dp gives a toolbar 72 dp high, in pixels.
        toolbar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(48f))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            // Uses request code 10002, the same code that onActivityResult checks.
            TakeOutShopSearchActivity.start(this, mShop_id, mTakeOutShopDetailsEntity, 10002)
        }
        // Runs after layout. The image is sized to the screen width by 0.352 of it: a 1080 px
        // screen gives 380 px. imageHeight is then 380.16 minus the status bar, so a 72 px bar
        // leaves 308.16.
        findViewById<ImageView>(R.id.iv_goods).post {
            findViewById<ImageView>(R.id.iv_goods).setWidthHeight(ScreenUtils.getScreenWidth(), (ScreenUtils.getScreenWidth() * 0.352f).toInt())
            imageHeight = (ScreenUtils.getScreenWidth() * 0.352f * 1.0f - BarUtils.getStatusBarHeight())
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        mEvaluateAdapter = TakeOutGoodsEvaluateAdapter(R.layout.item_take_out_goods_evaluate, null)
        // Header first, then two empty footers, which add blank space below the last review.
        mEvaluateAdapter.addHeaderView(getHeaderView())
        mEvaluateAdapter.addFooterView(View.inflate(mContext, R.layout.view_foot_empty_foot, null))
        mEvaluateAdapter.addFooterView(View.inflate(mContext, R.layout.view_foot_empty_foot, null))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mEvaluateAdapter

        //购物车
        findViewById<MaxHeightRecyclerView>(R.id.rec_cart).layoutManager = LinearLayoutManager(mContext)
        // Its one empty footer adds the same blank space below the cart rows.
        mCartAdapter = TakeOutShopCartAdapter(R.layout.item_take_out_shop_cart, null)
        mCartAdapter.addFooterView(View.inflate(mContext, R.layout.view_foot_empty_foot, null))
        findViewById<MaxHeightRecyclerView>(R.id.rec_cart).adapter = mCartAdapter

        //收集必选分类下的商品id
        mRequiredGoodsIdList.clear()
        // Ends up as the id of the last food title with is_required "1", because each match
        // overwrites the one before.
        var category_id_title = ""
        // A required_goodscate_id other than "0" switches the buy button to the must-pick prompt
        // at 10 sp before any cart data has arrived.
        if (mTakeOutShopDetailsEntity.details.shop_info.required_goodscate_id != "0") {
            findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
            findViewById<TextView>(R.id.tv_buy).setTextSize(10f)
            mTakeOutShopDetailsEntity.food_titles.forEach {
                if (it.is_required == "1") {
                    category_id_title = it.id
                }
            }
        }
        // An empty id means no required category was found, so the list stays empty and checkout
        // asks for no required goods.
        if (TextUtils.isEmpty(category_id_title).not()) {
            // Only CategoryGoodsBean entries carry goods ids; the other entry types in
            // food_title_and_goods are skipped.
            mTakeOutShopDetailsEntity.food_title_and_goods.filterIsInstance<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>().forEach {
                if (it.goods_category_id == category_id_title) {
                    mRequiredGoodsIdList.add(it.goods_id)
                }
            }
        }
    }

    /**
     * Inflates the header layout, keeps it in mHeaderView and returns it for the adapter.
     */
    private fun getHeaderView(): View? {
        mHeaderView = View.inflate(mContext, R.layout.item_take_out_goods_details_head, null)
        return mHeaderView
    }

    /**
     * Starts the first load, which in time fills both the goods details and the cart.
     */
    override fun initData() {
        super.initData()
        loadData(true)
    }

    /**
     * Wires every click and listener. Most of the handlers read mData or the cart adapter, so they
     * assume a load has finished.
     */
    override fun initEvent() {
        // Alpha grows with the collapse offset. For example, an offset of -154 with an imageHeight
        // of 308 gives 0.5.
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            findViewById<View>(R.id.view_bar).alpha = Math.abs(verticalOffset * 1.0f) / imageHeight
        })
        // Opens the image viewer on the first picture of the tapped review; a review without
        // images opens nothing.
        mEvaluateAdapter.setOnItemClickListener { adapter, _, position ->
            val list = ArrayList<String>()
            val item: TakeOutGoodsDetailsEntity.GoodsLikesBean = adapter.data[position] as TakeOutGoodsDetailsEntity.GoodsLikesBean
            val comment = item.like_comment
            comment.comment_images.forEach { url ->
                list.add(url.image_path)
            }
            if (list.isNotEmpty()) ImageWatcherActivity.startWatcher(mContext, list, 0)
        }
        // Adds the first sku at the larger of 1 and goods_least_num. A minimum of 3 sets the
        // number button to 3 and sends "3". The button is hidden afterwards because the reload in
        // onAddCartSuccess shows the number button.
        findViewById<TextView>(R.id.tv_add_cart).setOnClickListener {
            val goods_id = mData!!.goods_skus[0].goods_id
            val goods_sku_id = mData!!.goods_skus[0].goods_sku_id
            //设置起购数量
            if (mData!!.goods_least_num.toLong() > 1) {
                findViewById<BuyNumberBtn>(R.id.buyNumberBtn).setBuyNumber(mData!!.goods_least_num)
                presenter!!.addCart(goods_id, goods_sku_id, mData!!.goods_least_num)
            } else {
                findViewById<BuyNumberBtn>(R.id.buyNumberBtn).setBuyNumber("1")
                presenter!!.addCart(goods_id, goods_sku_id, "1")
            }
            findViewById<TextView>(R.id.tv_add_cart).visibility = View.GONE
        }
        // A count below goods_least_num is sent as "0". With a minimum of 3, stepping down to 2
        // sends "0" rather than 2.
        findViewById<BuyNumberBtn>(R.id.buyNumberBtn).setOnNumberChangeListener { num: String ->
            val goods_id = mData!!.goods_skus[0].goods_id
            val goods_sku_id = mData!!.goods_skus[0].goods_sku_id
            if (num.toInt() < mData!!.goods_least_num.toInt()) {
                presenter!!.addCart(goods_id, goods_sku_id, "0")
            } else {
                presenter!!.addCart(goods_id, goods_sku_id, num)
            }
        }
        // Opens the spec dialog only when the stored is_login flag is true. Otherwise it routes to
        // login with this screen's route as returnUrl, the same way as the other login gates here.
        findViewById<TextView>(R.id.tv_select_spec).setOnClickListener {

            if (SPUtils.getInstance().getBoolean("is_login")) {
                showSelectSpecDialog()
            } else {
                ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/take_out/TakeOutGoodsDetailsActivity")
                        .navigation()
            }

        }
        // Expands the cart only when the user is logged in and the cart has rows; an empty cart
        // shows a toast instead.
        findViewById<LinearLayout>(R.id.rl_icon_cart).setOnClickListener {
            if (SPUtils.getInstance().getBoolean("is_login")) {
                if (mCartAdapter.data.isNotEmpty()) {
                    isShowCart = true
                    changeUI()
                } else {
                    ToastUtils.showShort("购物车是空的,快去添加商品吧")
                }
            } else {
                ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/take_out/TakeOutGoodsDetailsActivity")
                        .navigation()
            }

        }
        // Tapping the dimmed background collapses the panel.
        findViewById<View>(R.id.ll_cart_bg).setOnClickListener {
            isShowCart = false
            changeUI()
        }
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            showShareDialog()
        }
        //改变购物车数量
        mCartAdapter.setOnNumberChangeListener(object : TakeOutShopCartAdapter.OnNumberChangeListener {
            override fun onNumberChange(number: String, index: Int) {
                val item: TakeOutShopCartEntity = mCartAdapter.data[index]
                presenter!!.changeShopCart(item.cart_id, number)
            }
        })
        //清空购物车
        findViewById<TextView>(R.id.tv_clear_cart).setOnClickListener {
            // Clears the whole cart for this shop; onClearShopCartSuccess then collapses the panel
            // and reloads.
            presenter!!.clearShopCart(mShop_id)
        }
        //菜单
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener { showPopWindow() }

        //去结算
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            if (mTakeOutShopDetailsEntity.details.shop_info.shop_isclose != 1) {
                if (SPUtils.getInstance().getBoolean("is_login")) {
                    if (mCartAdapter.data.isNotEmpty()) {
                        //拼凑购物车id
                        var cart_ids: StringBuffer = StringBuffer()
                        for (i in mCartAdapter.data.indices) {
                            if (i != mCartAdapter.data.size - 1) {
                                var item: TakeOutShopCartEntity = mCartAdapter.data[i]
                                cart_ids.append(item.cart_id)
                                cart_ids.append(",")
                            } else {
                                var item: TakeOutShopCartEntity = mCartAdapter.data[i]
                                cart_ids.append(item.cart_id)
                            }
                        }

                        // mPayPrce is the total before reductions, as set by mathDiscountAndPrice.
                        if (mPayPrce < mTakeOutShopDetailsEntity.details.shop_info.delivery_order_amount.toDouble()) {
                            showToast("还没满起送价")
                        } else {
                            //至少必须购买的商品
                            if (mRequiredGoodsIdList.isEmpty()) {
                                TakeOutSubmitOrderActivity.start(mContext, mShop_id, cart_ids.toString(), 10002)
                            } else {
                                // Becomes true if any required id matches any cart row's goods_id,
                                // so one required item is enough.
                                var state: Boolean = false
                                mRequiredGoodsIdList.forEach { id ->
                                    mCartData!!.forEach { cart ->
                                        if (id == cart.goods_id) {
                                            state = true
                                        }
                                    }
                                }
                                if (state) {
                                    TakeOutSubmitOrderActivity.start(mContext, mShop_id, cart_ids.toString(), 10002)
                                } else {
                                    showToast("下单请选必选品")
                                }
                            }
                        }
                    } else {
                        showToast("购物车是空的,快去添加商品吧")
                    }


                } else {
                    ARouter.getInstance()
                            .build("/login/loginActivity")
                            .withString("returnUrl", "/take_out/TakeOutGoodsDetailsActivity")
                            .navigation()
                }
            } else {
                showToast("店铺休息中")
            }

        }

    }

    /**
     * Both the search screen and the order screen are started with 10002. When either returns
     * RESULT_OK, this screen passes RESULT_OK to its caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Requires login before the share dialog is shown.
     */
    fun showShareDialog() {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance()
                    .build("/login/loginActivity")
                    .withString("returnUrl", "/take_out/TakeOutGoodsDetailsActivity")
                    .navigation()
            return
        }
        val defShareDialog = DefShareDialog(mContext) {
        }
        defShareDialog.show()
    }


    /**
     * Dims the whole window to half alpha while the menu popup is shown.
     */
    private fun showPopWindow() {
        mTaskHomePopupWindow!!.show(findViewById<ImageView>(R.id.iv_menu))
        val attributes = window.attributes
        attributes.alpha = 0.5f
        window.attributes = attributes
    }


    /**
     * Builds a new dialog on each call from the spec keys and the sku combinations. The chosen sku
     * goes to addCart, and the success callback reloads the screen.
     */
    private fun showSelectSpecDialog() {

        val dialog = TakeOutSelectSpecDialog(mContext)
        dialog.setData(mData!!.goods_skus_key)
        dialog.setCompositeSku(mData!!.goods_skus)
        dialog.setOnSelectSpecListener { goods_id, goods_sku_id, buy_cart_num ->
            presenter!!.addCart(goods_id, goods_sku_id, buy_cart_num)
        }
        dialog.show()
    }

    /**
     * Swaps the bottom bar between two states: the expanded cart panel on white, or the collapsed
     * cart icon and promotion text on a transparent background.
     */
    private fun changeUI() {
        if (isShowCart) {
            findViewById<LinearLayout>(R.id.ll_cart).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount_title).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_icon_cart).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.WHITE)
        } else {
            findViewById<LinearLayout>(R.id.ll_cart).visibility = View.GONE
            findViewById<TextView>(R.id.tv_discount_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rl_icon_cart).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Recomputes the cart total, strike-through original price, packing fee and promotion text
     * from mCartData, then stores the total before reductions in mPayPrce. Only setShopCartList
     * calls it, after assigning mCartData, so the list is non-null here. Every product and sum is rounded
     * half-up to 2 decimals. BigDecimal(double) keeps the exact binary value, so a product such as
     * 2.675 can round down.
     */
    private fun mathDiscountAndPrice() {
        // goods_price becomes the shown pay price, discountPrice is the goods total after per-sku
        // limits, packPrice sums packing only for need_packing rows, and originalPrice is the
        // strike-through total.
        var goods_price = 0.0
        var pack_price = 0.0
        var discountPrice = 0.0
        var originalPrice = 0.0
        var packPrice = 0.0
        //是否显示原价
        val isDiscount = mCartData!!.any { it.goods_info.goods_type == 2 }
        if (isDiscount) {
            mCartData!!.forEach {
                val discountPriceMoney: Double
                if (it.goods_info.goods_type == 2) {
                    // Type 2 rows count at the market price, the others at the sale price, and
                    // packing is added for every row whatever need_packing says. Market 10, amount
                    // 2 and packing 1 give 20 + 2 = 22.
                    discountPriceMoney = BigDecimal(it.goods_sku.sku_market_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                } else {
                    discountPriceMoney = BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                val price = BigDecimal(discountPriceMoney + BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

                originalPrice = BigDecimal(originalPrice + price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }

            findViewById<TextView>(R.id.tv_original_price).text = "¥" + originalPrice
            findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_original_price).centerLine()
        } else {

            findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
        }

        mCartData!!.forEach {
            // A type 2 row over its positive sku_discount_num pays the sale price for the limited
            // units and the market price for the rest. Sale 6, market 10, limit 2 and amount 3
            // give 12 + 10 = 22. Any other row pays the sale price for every unit.
            if (it.goods_info.goods_type == 2 && it.goods_amount > it.goods_sku.sku_discount_num.toInt() && it.goods_sku.sku_discount_num.toInt() > 0) {
                val num: Int = it.goods_amount - it.goods_sku.sku_discount_num.toInt()
                val discountPriceMoney = BigDecimal(BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it!!.goods_sku.sku_discount_num.toInt()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + BigDecimal(it.goods_sku.sku_market_price.toDouble() * num).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                discountPrice = BigDecimal(discountPrice + discountPriceMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                // The packing fee for the row, packing_price times the amount; it joins packPrice
                // only for need_packing rows.
                pack_price = BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                //需要打包
                if (it.goods_info.need_packing == 1) {
                    packPrice = BigDecimal(packPrice + pack_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            } else {
                discountPrice = BigDecimal(discountPrice + BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                pack_price = BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                //需要打包
                if (it.goods_info.need_packing == 1) {
                    packPrice = BigDecimal(packPrice + pack_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            }

        }

        // Goods plus packing, for example 22 + 3 = 25. This value, not the reduced price, is what
        // the delivery minimum is checked against.
        val resultPrice: Double = BigDecimal(discountPrice + packPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        goods_price = resultPrice

        // Below the minimum, both promotion labels show the shortfall. A minimum of 30 against 25
        // shows 5.0, because the rounded double prints with one decimal.
        if (goods_price < mTakeOutShopDetailsEntity!!.details.shop_info.delivery_order_amount.toDouble()) {
            findViewById<TextView>(R.id.tv_discount_title).text = "还差" + BigDecimal(mTakeOutShopDetailsEntity!!.details.shop_info.delivery_order_amount.toDouble() - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元就能起送"
            findViewById<TextView>(R.id.tv_discount_list_title).text = "还差" + BigDecimal(mTakeOutShopDetailsEntity!!.details.shop_info.delivery_order_amount.toDouble() - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元就能起送"
        } else {
            findViewById<TextView>(R.id.tv_discount_title).text = ""
            findViewById<TextView>(R.id.tv_discount_list_title).text = ""
            //首单立减
            if ("1" == mTakeOutShopDetailsEntity.details.shop_info.is_new_user && 1 == mTakeOutShopDetailsEntity.details.shop_info.first_single_reduct) {
                for (i in mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons.indices) {
                    if ("2" == mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[i].coupon_type) {
                        findViewById<TextView>(R.id.tv_discount_title).text = mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[i].coupon_title

                        findViewById<TextView>(R.id.tv_discount_list_title).text = mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[i].coupon_title

                        goods_price = BigDecimal(resultPrice - mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[i].consume_reduce.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    }
                }
            } else if (!isDiscount) {

                //配置优惠券
                //移除首单立减
                run inner@{
                    // Removes the type "2" coupons from the shop entity's own list. Walking the
                    // indices backwards keeps the indices not yet visited valid after each
                    // removeAt.
                    mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.indices.reversed().forEach {
                        if ("2" == mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[it].coupon_type) {
                            mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.removeAt(it)
                        }
                    }
                }

                // Hints the next tier from the first remaining coupon. With a threshold of 20 and
                // a total of 15, the text reads 5.0 more followed by that coupon's title.
                if (mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons.isNotEmpty()) {
                    var amount = mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble()
                    if (goods_price < amount) {
                        findViewById<TextView>(R.id.tv_discount_title).text = "再买" + BigDecimal(amount - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元," + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].coupon_title

                        findViewById<TextView>(R.id.tv_discount_list_title).text = "再买" + BigDecimal(amount - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元," + mTakeOutShopDetailsEntity.details.shop_info.takeout_shop_coupons[0].coupon_title

                    }
                }

                var reducedPrice = goods_price
                // Each type "1" coupon whose threshold is at or below the total overwrites the
                // text and reducedPrice, and each is computed from the unreduced goods_price. The
                // last match in list order therefore decides. Example: tiers (20, −3) and (40, −8)
                // with a total of 30 give 27 and "已减3元,再买10.0元,…".
                mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons.forEachIndexed { index, item ->
                    if ("1" == item.coupon_type && goods_price >= item.consume_reach.toDouble()) {
                        // A match on the last coupon shows only the amount reduced, since there is
                        // no further tier to hint at. A match elsewhere points at the coupon at
                        // index + 1.
                        if (index == mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons.size - 1) {
                            findViewById<TextView>(R.id.tv_discount_title).text = "已减" + item.consume_reduce
                            findViewById<TextView>(R.id.tv_discount_list_title).text = "已减" + item.consume_reduce
                        } else {
                            findViewById<TextView>(R.id.tv_discount_title).text = "已减" + item.consume_reduce.toString() + "元," + "再买" + BigDecimal(mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[index + 1].consume_reach.toDouble() - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元," + mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[index + 1].coupon_title

                            findViewById<TextView>(R.id.tv_discount_list_title).text = "已减" + item.consume_reduce.toString() + "元," + "再买" + BigDecimal(mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[index + 1].consume_reach.toDouble() - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元," + mTakeOutShopDetailsEntity!!.details.shop_info.takeout_shop_coupons[index + 1].coupon_title
                        }
                        reducedPrice = BigDecimal(goods_price - item.consume_reduce.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    }
                }
                // Adopted only in this no-discount branch; the first-order branch set goods_price
                // directly.
                goods_price = reducedPrice
            }

        }
        // A negative result is displayed as "0.0".
        if (goods_price < 0) {
            findViewById<TextView>(R.id.tv_pay_price).text = "0.0"
        } else {
            findViewById<TextView>(R.id.tv_pay_price).text = goods_price.toString()
        }
        // With discounted goods, the promotion text is replaced by originalPrice minus
        // goods_price. An original of 22 and a pay price of 18 show 4.0 saved.
        if (isDiscount) {
            findViewById<TextView>(R.id.tv_discount_title).text = "折扣已减" + BigDecimal(originalPrice - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元"

            findViewById<TextView>(R.id.tv_discount_list_title).text = "折扣已减" + BigDecimal(originalPrice - goods_price).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() + "元"

        }
        // Shows only the packing of need_packing rows, not the packing inside originalPrice.
        findViewById<TextView>(R.id.tv_pack_price).text = "购物车(包装费: ¥" + packPrice + ")"
        mPayPrce = resultPrice
        // The checkout button, like the shortfall message above, uses the price before reductions.
        if (resultPrice < mTakeOutShopDetailsEntity!!.details.shop_info.delivery_order_amount.toDouble()) {
            // Below the minimum the button turns gray and is marked non-clickable; at or above it,
            // it takes the theme color and becomes clickable again.
            findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_gray_bg_right_r1000)
            findViewById<TextView>(R.id.tv_buy).isClickable = false
        } else {
            findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_theme_bg_right_r1000)
            findViewById<TextView>(R.id.tv_buy).isClickable = true

        }
    }

    /**
     * Sends the goods and shop ids from the intent to the presenter.
     */
    override fun loadData(isPullRefresh: Boolean) {
        presenter!!.loadData(isPullRefresh, mGoods_id, mShop_id)
    }

    /**
     * Fills the top area and the header from the goods details and sets the review list. Buttons
     * are switched between add, number and spec modes by sku count and cart count.
     */
    override fun setData(data: TakeOutGoodsDetailsEntity?) {
        mData = data
        showContent()
        // The !! throws on a null result.
        findViewById<ImageView>(R.id.iv_goods).loadImage(data!!.cover_image)
        if (data.goods_tags.isNotEmpty()) {
            // Only the first tag is shown.
            findViewById<TextView>(R.id.tv_goods_tag).text = data.goods_tags[0].tag_title
        } else {
            findViewById<TextView>(R.id.tv_goods_tag).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_goods_name).text = data.goods_title
        findViewById<TextView>(R.id.tv_goods_info).text = "评分: ${data.composite_evaluate_score}   销量${data.sale_amount}         配送约${data.goods_shop.delivery_estimated_time}分钟"
        findViewById<TextView>(R.id.tv_price).text = data.sale_price
        // The strike-through is set every time, but the label is visible only for goods_type 2.
        findViewById<TextView>(R.id.tv_old_price).centerLine()
        if (data.goods_type == 2) {
            findViewById<TextView>(R.id.tv_old_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_old_price).text = "¥" + data.market_price
            // Sale price over market price is passed through format with 2, multiplied by 10, then
            // passed through format with 1. Sale 6 and market 10 give 0.6, which becomes 6 before
            // the last format.
            var discountNum = format(format(data.sale_price.toDouble() / data.market_price.toDouble(), 2).toDouble() * 10, 1)
            // A goods_discount_num of "0" means the per-order limit text is left off.
            if (data.goods_discount_num != "0") {
                findViewById<TextView>(R.id.tv_discount).text = discountNum + "折  限" + data.goods_discount_num + "份"
            } else {
                findViewById<TextView>(R.id.tv_discount).text = discountNum + "折"
            }

        } else {
            findViewById<TextView>(R.id.tv_old_price).visibility = View.GONE
            findViewById<TextView>(R.id.tv_discount).visibility = View.GONE
        }
        //起购数量
        if (data.goods_least_num.toLong() > 1) {
            // A minimum of 3 labels the button as three servings to start.
            findViewById<TextView>(R.id.tv_add_cart).text = data.goods_least_num + "份起购"
        } else {
            findViewById<TextView>(R.id.tv_add_cart).text = "加入购物车"
        }
        if (TextUtils.isEmpty(data.goods_info.desc)) {
            mHeaderView!!.findViewById<TextView>(R.id.tv_describe).visibility = View.GONE
        } else {
            mHeaderView!!.findViewById<TextView>(R.id.tv_describe).visibility = View.VISIBLE
            mHeaderView!!.findViewById<TextView>(R.id.tv_describe).text = data.goods_info.desc
        }

        // An empty packing_price is shown as "0.0".
        mHeaderView!!.findViewById<TextView>(R.id.tv_pack_price).text = "包装费:   每份额外再收取 ¥" + if (TextUtils.isEmpty(data.goods_shop.packing_price)) "0.0" else data.goods_shop.packing_price
        mHeaderView!!.findViewById<TextView>(R.id.tv_song).text = data.goods_shop.delivery_service
        if (TextUtils.isEmpty(data.goods_shop.shop_service).not()) {
            mHeaderView!!.findViewById<TextView>(R.id.tv_shop_service).text = data.goods_shop.shop_service
        } else {
            mHeaderView!!.findViewById<TextView>(R.id.tv_shop_service).visibility = View.INVISIBLE
        }
        // More than one sku uses the spec button and hides the number button. The red dot shows
        // the total in the cart unless that total is "0".
        if (data.goods_skus.isNotEmpty() && data.goods_skus.size != 1) {
            findViewById<BuyNumberBtn>(R.id.buyNumberBtn).visibility = View.GONE
            findViewById<TextView>(R.id.tv_select_spec).visibility = View.VISIBLE
            if (data.goods_info.goods_total_buy_cart_num != "0") {
                findViewById<TextView>(R.id.tv_spec_cart_red_dot).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_spec_cart_red_dot).text = data.goods_info.goods_total_buy_cart_num
            } else {
                findViewById<TextView>(R.id.tv_spec_cart_red_dot).visibility = View.GONE
            }
        } else {

            findViewById<BuyNumberBtn>(R.id.buyNumberBtn).visibility = View.GONE
            findViewById<TextView>(R.id.tv_select_spec).visibility = View.GONE
            // A negative stock caps the number button at 10000; any other stock is itself the cap.
            if (data.goods_skus[0].sku_stock.toLong() < 0) {
                findViewById<BuyNumberBtn>(R.id.buyNumberBtn).setMaxNumber(10000L)
            } else {
                findViewById<BuyNumberBtn>(R.id.buyNumberBtn).setMaxNumber(data.goods_skus[0].sku_stock.toLong())
            }
            // The number button starts at the amount already in the cart. "0" shows the add button
            // instead, and any other count shows the number button.
            findViewById<BuyNumberBtn>(R.id.buyNumberBtn).setBuyNumber(data.goods_info.goods_total_buy_cart_num)
            if (data.goods_info.goods_total_buy_cart_num == "0") {
                findViewById<TextView>(R.id.tv_add_cart).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_add_cart).visibility = View.GONE
                findViewById<BuyNumberBtn>(R.id.buyNumberBtn).visibility = View.VISIBLE
            }
        }
        // The goods count as sold out only when every sku's stock string is exactly "0"; an empty
        // sku list also ends as sold out.
        var state = false
        data.goods_skus.forEach {
            if ("0" != it.sku_stock) {
                state = true
            }
        }
        if (!state) {
            findViewById<BuyNumberBtn>(R.id.buyNumberBtn).isClickable = false
            findViewById<TextView>(R.id.tv_select_spec).text = "已售罄"
            findViewById<TextView>(R.id.tv_select_spec).setBackgroundResource(R.drawable.shape_gray_dark_bg_r1000)
            findViewById<TextView>(R.id.tv_select_spec).isClickable = false

            findViewById<TextView>(R.id.tv_add_cart).text = "已售罄"
            findViewById<TextView>(R.id.tv_add_cart).setBackgroundResource(R.drawable.shape_gray_dark_bg_r1000)
            findViewById<TextView>(R.id.tv_add_cart).isClickable = false
        }

        // The empty-review hint lives in the header, so it shows above the empty list.
        if (data.goods_likes.isEmpty()) {
            mHeaderView!!.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            mHeaderView!!.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        }

        mEvaluateAdapter.setNewData(data.goods_likes)

        // is_invite "1" adds the in-store pickup note. is_delivery_discount "1" shows
        // delivery_discount instead of delivery_price as the fee.
        if ("1" == mTakeOutShopDetailsEntity.details.shop_info.is_invite) {
            if ("1" == mTakeOutShopDetailsEntity.details.shop_info.is_delivery_discount) {
                findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_discount + "元｜支持到店自取"
            } else {
                findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_price + "元｜支持到店自取"
            }
        } else {
            if ("1" == mTakeOutShopDetailsEntity.details.shop_info.is_delivery_discount) {
                findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_discount + "元"
            } else {
                findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥" + mTakeOutShopDetailsEntity.details.shop_info.delivery_price + "元"
            }
        }
    }

    /**
     * Reloads after an add; the same happens after a change.
     */
    override fun onAddCartSuccess() {
        loadData(true)
    }

    /**
     * Updates the cart badge, icon and list and rebuilds the required-goods ids. The buy label is
     * chosen from them, and the prices are recomputed last.
     */
    override fun setShopCartList(cartAllNumber: String?, data: MutableList<TakeOutShopCartEntity>?) {
        // Assigned first because the required check and mathDiscountAndPrice below both read
        // mCartData.
        mCartData = data
        // A total of "0" hides the badge, shows the empty icon and collapses an open panel.
        if ("0" == cartAllNumber) {
            findViewById<TextView>(R.id.tv_cart_red_dot).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_cart).setImageResource(R.mipmap.ic_take_out_cart_empty)
            isShowCart = false
            changeUI()
        } else {

            findViewById<TextView>(R.id.tv_cart_red_dot).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_cart).setImageResource(R.mipmap.ic_take_out_cart)
            findViewById<TextView>(R.id.tv_cart_red_dot).text = cartAllNumber
        }
        mCartAdapter.setNewData(data)

        //收集必选分类下的商品id
        mRequiredGoodsIdList.clear()
        var category_id_title = ""
        if (mTakeOutShopDetailsEntity.details.shop_info.required_goodscate_id != "0") {
            findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
            findViewById<TextView>(R.id.tv_buy).setTextSize(10f)
            mTakeOutShopDetailsEntity.food_titles.forEach {
                if (it.is_required == "1") {
                    category_id_title = it.id
                }
            }
        }
        if (TextUtils.isEmpty(category_id_title).not()) {
            mTakeOutShopDetailsEntity.food_title_and_goods.filterIsInstance<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>().forEach {
                if (it.goods_category_id == category_id_title) {
                    mRequiredGoodsIdList.add(it.goods_id)
                }
            }
        }

        // "去结算" at 12 sp when nothing is required or a required item is in the cart; otherwise the
        // must-pick prompt at 10 sp.
        if (mRequiredGoodsIdList.isEmpty()) {
            findViewById<TextView>(R.id.tv_buy).text = "去结算"
            findViewById<TextView>(R.id.tv_buy).setTextSize(12f)
        } else {
            var state: Boolean = false
            mRequiredGoodsIdList.forEach { id ->
                mCartData!!.forEach { cart ->
                    if (id == cart.goods_id) {
                        state = true
                    }
                }
            }
            if (state) {
                findViewById<TextView>(R.id.tv_buy).text = "去结算"
                findViewById<TextView>(R.id.tv_buy).setTextSize(12f)
            } else {
                findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TextView>(R.id.tv_buy).setTextSize(10f)
            }
        }
        // Must stay after the mCartData assignment, since it reads the list with !!.
        mathDiscountAndPrice()
    }

    override fun onChangeShopCartSuccess() {
        loadData(true)
    }

    /**
     * Collapses first so the panel does not stay open over an empty list, then reloads.
     */
    override fun onClearShopCartSuccess() {
        isShowCart = false
        changeUI()
        loadData(true)
    }

    companion object {

        /**
         * Casts context to Activity to get a result back, so a non-Activity context throws
         * ClassCastException. The three extra keys match the getters at the top of the class.
         */
        fun start(context: Context, shop_id: String?, goods_id: String?, takeOutShopDetailsEntity: TakeOutShopDetailsEntity?, requestCode: Int) {
            (context as Activity).startActivityForResult(Intent(context, TakeOutGoodsDetailsActivity::class.java)
                    .putExtra("shop_id", shop_id)
                    .putExtra("goods_id", goods_id)
                    .putExtra("TakeOutShopDetailsEntity", takeOutShopDetailsEntity), requestCode)
        }
    }

}
