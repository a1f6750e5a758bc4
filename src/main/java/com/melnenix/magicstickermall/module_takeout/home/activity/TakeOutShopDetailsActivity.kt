package com.melnenix.magicstickermall.module_takeout.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopCartAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutShopDetailsPresenter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutSelectSpecDialog
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopBottomLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopCloseDialog
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopCoverLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTitleLayout
import com.socks.library.KLog
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import org.jetbrains.anko.toast

@Route(path = "/take_out/takeoutShopDetailActivity")
class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(),
    TakeOutShopDetailsContract.View, View.OnClickListener {
    internal var mData: TakeOutShopDetailsEntity? = null
    private var takeOutShopCloseDialog: TakeOutShopCloseDialog? = null
    private var page = 1
    private var mComment_type = "0"
    private var isFirstLoad = true
    private val mTaskHomePopupWindow by lazy {
        OrderSearchPopupWindow(View.inflate(this, R.layout.popup_window_task_home_menu, null), mutableListOf(), object : OrderSearchPopupWindow.OnItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })
    }
    private var mRequiredGoodsIdList: ArrayList<String> = ArrayList()  // 必选类别列表
    private var is_required_category_id = ""//-1 否,其他是商品分类分类id

    override fun createPresenter() = TakeOutShopDetailsPresenter()

    override fun getActivityLayoutId() = R.layout.activity_take_out_shop_details

    /**
     * Read from the launch Intent on every access; null when the activity was started without
     * "shop_id", and the collect calls below then throw on `mShop_id!!`.
     */
    internal val mShop_id: String?
        get() = intent.getStringExtra("shop_id")
    private var mCollect_id: String? = null
    private var mPayPrice = 0.0

    override fun initView() {
        super.initView()
        findViewById<TakeOutShopCoverLayout>(R.id.layContent).apply {
            BarUtils.setStatusBarLightMode(window, false)
            BarUtils.setStatusBarColor(this@TakeOutShopDetailsActivity, Color.TRANSPARENT)
            findViewById<ImageView>(R.id.iv_collect).setOnClickListener(this@TakeOutShopDetailsActivity)
        }
        findViewById<TakeOutShopTitleLayout>(R.id.layTitle).apply {
            findViewById<ImageView>(R.id.vSearch).setOnClickListener(this@TakeOutShopDetailsActivity)
            findViewById<ImageView>(R.id.vSearchBorder).setOnClickListener(this@TakeOutShopDetailsActivity)
            findViewById<ImageView>(R.id.vBack).setOnClickListener(this@TakeOutShopDetailsActivity)
            findViewById<ImageView>(R.id.vMenu).setOnClickListener(this@TakeOutShopDetailsActivity)
        }
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).apply {
            findViewById<TextView>(R.id.tv_clear_cart).setOnClickListener(this@TakeOutShopDetailsActivity)
            findViewById<TextView>(R.id.tv_buy).setOnClickListener(this@TakeOutShopDetailsActivity)
        }
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    /**
     * Reloads the details every time the screen returns to the front, so cart changes made in
     * other screens show here. On first launch this runs right after initData, so the details are
     * requested twice.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    override fun initEvent() {
        // The bottom layout's adapter must already exist when initEvent runs, or `!!` throws. The
        // `index` passed back is the position in that adapter's data, which is used to pick the
        // cart_id to update.
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).adapter!!.setOnNumberChangeListener(object : TakeOutShopCartAdapter.OnNumberChangeListener {
            override fun onNumberChange(number: String, index: Int) {
                presenter.changeShopCart(findViewById<TakeOutShopBottomLayout>(R.id.laySettle).adapter!!.data[index].cart_id, number)
            }
        })
    }

    override fun changeShopCartSuccess() {
        loadData(true)
    }

    private var dialog: TakeOutSelectSpecDialog? = null

    /**
     * Reloads this shop first, then pushes the new count into the goods-details screen that
     * triggered the add.
     */
    override fun addShopCartSuccess(activity: TakeOutShopGoodsDetailsActivity, number: String) {
        loadData(true)
        activity.changeNumber(number)
    }

    override fun addShopCartNoSpecSuccess() {
        loadData(true)
    }

    private var mCartData: List<TakeOutShopCartEntity>? = null

    private var isCloseShop = false

    private var isCollect = false

    override fun loadShopDetailsDataWithSuccess(entity: TakeOutShopDetailsEntity?) {
        // A null entity leaves every view and field as it was from the last successful load.
        if (null != entity) {
            mData = entity
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).OnRefreshSuccess()
            findViewById<TakeOutShopTitleLayout>(R.id.layTitle).initData(entity)

            isCollect = entity.is_collect == 1
            // The cover (video or shop image) is filled only while isFirstLoad is true, so
            // refreshes don't reset it.
            if (isFirstLoad) {
                // 显示视频或商家图片
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).initData(entity)
            }
            // 收藏显示
            setCollectView(isCollect)
            // 评论显示
            if(mComment_type == "0"){
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).tabLayout.getTabAt(0)?.select()
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).setCommentContent(entity)
            } else {
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).tabLayout.getTabAt(1)?.select()
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).setShopStyleComment(entity)
            }

           findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<TextView>(R.id.tv_addr_name).text = entity.shop_info?.shop_name

            // The video URL is kept as the player's tag, and the cover image is set only when
            // bg_img is non-null.
            tcVideo.setTag(entity.shop_info?.bg_video) //拿到视频url
            tcVideo.setTitle("")
            entity.shop_info?.bg_img?.let { tcVideo.setCover(it) } //拿到封面图片

            // The top video area is hidden when there is no video URL, whether it is null or
            // empty.
            if (entity.shop_info?.bg_video.isNullOrEmpty()) {
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<RelativeLayout>(R.id.real_top).visibility = View.GONE
            } else {
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<RelativeLayout>(R.id.real_top).visibility = View.VISIBLE
            }

//-1 关店 1营业中
            if (entity.open_status == -1) {
                isCloseShop = true
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).setCloseShopLayout(true)
            } else {
                isCloseShop = false
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).setCloseShopLayout(false)
            }

            KLog.d(entity.cart)
            if (null != entity.cart) {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).setData(entity.cart, isCloseShop)
            }
            initTabLayout(entity)

            entity.cart?.let {
                findViewById<TakeOutShopCoverLayout>(R.id.layContent).setBottomNumber(it)
                mData?.let { it1 ->
                    findViewById<TakeOutShopCoverLayout>(R.id.layContent).initData3(
                        it1
                    )
                }
            }

            // A missing cart amount is treated as 0.0.
            mPayPrice = entity.cart_amount ?: 0.0
            findViewById<TakeOutShopTitleLayout>(R.id.layTitle).setLabel(entity.shop_info?.business_time ?: "")

            // 收藏的id
            mCollect_id = entity.mCollect_id.toString()
        }
    }

    override fun loadShopDetailsDataWithFailed(error: String?) {
    }

    override fun loadShopDetailsNumberByGoodsId(goodsId: String, number: String) {
        // Shows "goodsId_number", e.g. goods "12" with number "3" gives "12_3". A number of "0"
        // clears the text.
        findViewById<TextView>(R.id.tvNumber).text = if (number != "0") goodsId + "_" + number else ""
    }

    private var mSelectStoreIndex = 0

    private fun initTabLayout(entity: TakeOutShopDetailsEntity) {
        findViewById<RecyclerView>(R.id.rv_select_store).adapter?.notifyDataSetChanged()
    }

    private var mCartData2: MutableList<TakeOutShopCartEntity> = mutableListOf()

    /**
     * Rebuilds mCartData2 from the list and sums cart_number. For example, entries of 2 and 3 show
     * "5". A total of 0 shows an empty badge.
     */
    private fun loadBottomView(cartList: MutableList<TakeOutShopCartEntity>) {
        var number = 0
        mCartData2.clear()
        cartList.forEach {
            if (it != null) {
                mCartData2.add(it)
                number += it.cart_number
            }

        }

        findViewById<TextView>(R.id.tvNumber).text = if (number != 0) number?.toString() else ""
    }

    override fun cleanAllSuccess() {
        loadData(true)

    }
    /**
     * Searches a copy of mCartData2 and returns the cart_number of the first entry with that
     * goods_id, or 0 when none matches.
     */
    fun getNumberByGoodsId(goodsId: String): Int {
        val adapterList = mutableListOf<TakeOutShopCartEntity>()
        adapterList.addAll(mCartData2)
        KLog.d("getNumberByGoodsId", goodsId, mCartData2)
        adapterList.let {
            val find = it.find { it.goods_id == goodsId }
            if (null != find)
                return find!!.cart_number
            else return 0
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vMenu -> {
                showSelectStorePopWindow(v)
            }
            R.id.vBack -> {
                onBackPressed()
            }
            R.id.vSearch, R.id.vSearchBorder -> {
                ARouter.getInstance().build(Constants.ARouterPath.MODULE_TAKE_OUT_SEARCH)
                        .withString(Constants.KEY_TAKE_OUT_SEARCH_KEY_WORD, "")
                        .navigation(this)
            }
            R.id.tv_clear_cart -> {
                // When the shop is closed, both clearing and buying stop here with a toast.
                if (isCloseShop) {
                    toast("商家已经关店,不可以购买商品哦!")
                    return
                }

                showClearCartDialog()
            }
            R.id.tv_buy -> {
                if (isCloseShop) {
                    toast("商家已经关店,不可以购买商品哦!")
                    return
                }
                val goodsId = StringBuilder()
                val number = mCartData?.forEach {
                    goodsId.append(it.goods_id)
                    goodsId.append(',')
                }
                //商品详情 结算
                ARouter.getInstance()
                        .build(Constants.ARouterPath.MODULE_TAKE_OUT_SHOP_CART)
                        .withString(Constants.KEY_TAKE_OUT_SHOP_CART_SHOP_ID, getEntity()?.shop_info?.shop_id ?: "")
                        .withString(Constants.KEY_TAKE_OUT_SHOP_CART_IS_TAKE_OUT, "1")
                        .navigation(this, Constants.TAKE_OUT_SHOP_CART_CODE)
            }

            R.id.iv_collect -> {
                if (isCollect) { //取消收藏
                    // Removing a collect needs the collect id from the last load or from
                    // changeCollect. Without it, the tap does nothing.
                    if (null != mCollect_id) {
                        presenter?.shopCollect("collect", "del", mShop_id!!, mCollect_id!!)
                    }
                } else {
                    presenter?.shopCollect("collect", "add", mShop_id!!)
                }

            }
        }
    }

    /**
     * Only the confirm button clears the cart. cleanAllSuccess then reloads the details.
     */
    private fun showClearCartDialog() {
        //清空购物车
        AlertDialog.Builder(this)
                .setMessage("确认清空购物车？")
                .setNegativeButton("取消") { _, _ ->

                }
                .setPositiveButton("确定") { _, _ ->
                    presenter.cleanAll()
                }
                .show()
    }

    /**
     * Keeps the flag and the icon in step after the collect request returns.
     */
    override fun changeStatus(isCollect: Boolean) {
        this.isCollect = isCollect
        setCollectView(isCollect)
    }

    private fun setCollectView(isCollect: Boolean) {
        findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<ImageView>(R.id.iv_collect).setImageResource(if (isCollect) R.drawable.ic_take_out_shop_collect else R.drawable.ic_take_out_shop_un_collect)
    }

    private fun getEntity() = mData

    private var mImage_type = "1"//0视频 1图片

    companion object {
        fun start(context: Context, shop_id: String?) {
            context.startActivity(Intent(context, TakeOutShopDetailsActivity::class.java)
                    .putExtra("shop_id", shop_id))
        }
    }

    private fun showSelectStorePopWindow(v: View) {
        val contentView = View.inflate(this, R.layout.popup_window_task_home_menu, null)
        // Declared before construction so the click listener can dismiss this same window.
        var taskHomePopupWindow: OrderSearchPopupWindow? = null
        taskHomePopupWindow = OrderSearchPopupWindow(contentView, mutableListOf(), object : OrderSearchPopupWindow.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Item 0 toggles the collect state, the same as tapping iv_collect.
                if (position == 0) {
                    // 收藏
                    if (isCollect) { //取消收藏
                        if (null != mCollect_id) {
                            presenter?.shopCollect("collect", "del", mShop_id!!, mCollect_id!!)
                        }
                    } else {
                        presenter?.shopCollect("collect", "add", mShop_id!!)
                    }
                    taskHomePopupWindow?.dismiss()
                }
            }
        })
        taskHomePopupWindow.width = ScreenUtils.dip2px(this, 120f)
        taskHomePopupWindow.isOutsideTouchable = true
        // Gives the popup a background so that, with isOutsideTouchable, a touch outside dismisses
        // it.
        taskHomePopupWindow.setBackgroundDrawable(BitmapDrawable())


        // Drops down 10dp below the menu button and is 120dp wide.
        taskHomePopupWindow.showAsDropDown(v, 0, ScreenUtils.dip2px(this, 10f))
    }

    // 收藏
    override fun changeCollect(collect_id: String) {
        // Stores the new collect id so a later "del" request targets this record.
        mCollect_id = collect_id
    }

}
