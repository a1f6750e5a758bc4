/*
 * Shows one takeout shop: a header, a tab area with the goods list, reviews and shop info, and a
 * bottom cart bar with a live price summary. Control starts in loadData, which asks the presenter
 * for shop details. setData stores them in mData and, for a logged-in user, asks for the cart, so
 * that onRefreshGoodsCartNum and setShopCartList fill the goods list and cart and then call
 * mathDiscountAndPrice. The isFirstLoad flag makes tab creation, listener wiring, the first review
 * page and the closed-shop check run once. That setup happens in setData for a logged-out user and
 * in onRefreshGoodsCartNum for a logged-in one. Cart edits, clears and additions all end in
 * RefreshGoodsCartNum, so the price bar is rebuilt from mCartData, mRequiredGoodsIdList and mData
 * after each change.
 */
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
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopFoodAdapter
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutShopTabLayout
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import android.app.Activity
import androidx.core.content.ContextCompat
import com.en.libcommon.dialog.DefShareDialog
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.activity_take_out_shop_details.*
import android.annotation.SuppressLint
import com.xx.baseuilibrary.util.centerLine
import java.math.BigDecimal
import android.text.TextUtils
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity
import android.widget.LinearLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity
import com.melnenix.magicstickermall.module_takeout.widget.TakeShopPopupWindow

/**
 * The route path is the same string that every login redirect below passes as returnUrl. The
 * activity is its own OnClickListener, so every view registered in initView and setLayPageListener
 * is dispatched through onClick by view id.
 */
@SuppressLint("SetTextI18n")
@Route(path = "/take_out/takeoutShopDetailActivity")
class TakeOutShopDetailsActivity : BaseMvpLoadActivity<ConstraintLayout, TakeOutShopDetailsEntity, TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View, TakeOutShopDetailsPresenter>(),
    TakeOutShopDetailsContract.View, View.OnClickListener {
    /**
     * Holds the shop details from the last setData call. Most methods dereference it with !!, so
     * setData must have run first. mathDiscountAndPrice also removes coupons from its coupon list
     * in place.
     */
    internal var mData: TakeOutShopDetailsEntity? = null
    /**
     * Created on the first closed-shop callback and reused on any later one.
     */
    private var takeOutShopCloseDialog: TakeOutShopCloseDialog? = null
    /**
     * Review page number. It is reset to 1 when a filter changes, raised by load-more, and lowered
     * again by onDataFailure when a later page fails.
     */
    private var page = 1
    /**
     * Second-level review filter, sent with every review request. changeEvaluateSecondUI sets it
     * to a value from "0" to "3"; it starts at "0", the value tv_all selects.
     */
    private var mComment_type = "0"
    /**
     * Stays true until the one-time tab and listener setup has run. setLayPageListener is only
     * called under this flag, so the list listeners are attached once.
     */
    private var isFirstLoad = true
    /**
     * Created through TakeShopPopupWindowProvider on first access and reused by every
     * showPopWindow call.
     */
    private val mTaskHomePopupWindow: TakeShopPopupWindow by lazy(TakeShopPopupWindowProvider(this))
    /**
     * Holds the goods ids of the required category, not category ids. It is rebuilt from scratch
     * in setData, setShopCartList and onRefreshGoodsCartNum. While it is empty, checkout asks for
     * no required item.
     */
    private var mRequiredGoodsIdList: ArrayList<String> = ArrayList()  // 必选类别列表
    /**
     * Passed to selectedRequired when checkout lacks a required item. For a logged-in user it
     * keeps required_goodscate_id from the details. For a logged-out user setData replaces it with
     * the id of the last food title marked required, or with "".
     */
    private var is_required_category_id = ""//-1 否,其他是商品分类分类id

    override fun createPresenter() = TakeOutShopDetailsPresenter()

    override fun getActivityLayoutId() = R.layout.activity_take_out_shop_details

    /**
     * Read from the launching intent on every access. A missing or null "shop_id" extra throws
     * here.
     */
    internal val mShop_id: String
        get() = intent.getStringExtra("shop_id")!!
    /**
     * Id used to cancel the collection. It comes from the shop details and is replaced by the id
     * returned from a successful collect.
     */
    private var mCollect_id: String? = null
    /**
     * Set at the end of mathDiscountAndPrice to the amount behind tv_pay_price, including a
     * negative value that the bar shows as "0.0".
     */
    private var mPayPrice = 0.0
    /**
     * Cart total after item discounts and packing but before coupon reductions. The tv_buy handler
     * compares it with the shop's minimum order amount.
     */
    private var mFullReducePrice = 0.0

    /**
     * Registers this activity as the click listener for the collect, search, back, menu,
     * clear-cart and buy views. The review filter and list listeners are wired later, in
     * setLayPageListener, after initTab.
     */
    override fun initView() {
        super.initView()
        // Makes the status bar transparent with light mode off. These calls act on the window, not
        // on the cover layout that the apply block targets.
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

    /**
     * First load of shop details. onResume also reloads them, so the first open can request the
     * details twice.
     */
    override fun initData() {
        super.initData()
        loadData(true)
    }

    /**
     * Refetches details on every resume, so the header, collect state and, through setData, the
     * cart are reloaded whenever the user comes back from another screen.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    /**
     * Each quantity change in the cart popup list is sent to the presenter with that row's
     * cart_id. onChangeShopCartSuccess then reloads the cart.
     */
    override fun initEvent() {
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter().setOnNumberChangeListener(object : TakeOutShopCartAdapter.OnNumberChangeListener {
            override fun onNumberChange(number: String, index: Int) {
                presenter.changeShopCart(findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter().data[index].cart_id, number)
            }
        })
    }

    /**
     * Cart rows from the last setShopCartList call. While this is null, mathDiscountAndPrice
     * returns without touching the price bar.
     */
    private var mCartData: List<TakeOutShopCartEntity>? = null

    /**
     * Set when the closed-shop recommendation arrives. After that, tv_buy only shows the resting
     * toast.
     */
    private var isCloseShop = false

    /**
     * Local collect state. setShopContent sets it from shop_collected, and each tap on iv_collect
     * flips it.
     */
    private var isCollect = false
    /**
     * First-level review filter: "1" for all reviews, "2" for reviews with pictures, as set by
     * changeEvaluateSuperUI.
     */
    private var mImage_type = "1"


    /**
     * Attaches the filter clicks, review load-more and the goods and review list listeners to
     * views inside the tab layout. It is only called from the isFirstLoad blocks after initTab, so
     * each listener is set once.
     */
    private fun setLayPageListener() {
        val mTakeOutShopEvaluateLayout = findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!

        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_super_all).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_super_image).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_all).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_good).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_centre).setOnClickListener(this)
        mTakeOutShopEvaluateLayout.mHeaderView.findViewById<TextView>(R.id.tv_bad).setOnClickListener(this)

        //加载更多
        mTakeOutShopEvaluateLayout.adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page is raised before the request. If the request fails, onDataFailure lowers it
            // again, so the next load-more asks for the same page.
            page++
            presenter.getShopEvaluate(
                false, mShop_id, mImage_type, mComment_type,
                "$page"
            )

        })
        // The food adapter mixes row types. Only CategoryGoodsBean rows open goods details; taps
        // on other rows do nothing.
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data[position] is TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean) {
                var categoryGoodsBean =
                    findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data[position] as TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean
                // Opens goods details for result with request code 10002, so a RESULT_OK return
                // also finishes this screen in onActivityResult.
                TakeOutGoodsDetailsActivity.start(
                    mContext, mShop_id,
                    categoryGoodsBean.goods_id, mData, 10002
                )
            }
        }
        // Only the spec button is handled; any other child click falls into the empty else branch.
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_select_spec -> {
                    // Login state is read from the "is_login" flag in SPUtils. A logged-out user
                    // goes to the login screen with this screen's route as returnUrl instead of
                    // seeing the dialog.
                    if (SPUtils.getInstance().getBoolean("is_login")) {
                        showSelectSpecDialog(position)
                    } else {
                        ARouter.getInstance()
                            .build("/login/loginActivity")
                            .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                            .navigation()
                    }

                }
                else -> {

                }
            }
        }

        // The quantity stepper on a goods row adds that goods to the cart through its first SKU.
        // The row is cast to CategoryGoodsBean without a check, and goods_skus must not be empty.
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setOnNumberChangeListener(object :
            TakeOutShopFoodAdapter.OnNumberChangeListener {
            override fun onNumberChange(number: String, index: Int) {
                var categoryGoodsBean = findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data[index] as
                        TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean
                presenter.addCart(
                    categoryGoodsBean.goods_skus[0].goods_id,
                    categoryGoodsBean.goods_skus[0].goods_sku_id, number
                )
            }
        })

        // Tapping a review collects the image_path of each of its pictures and opens the viewer at
        // the first one. A review with no pictures does nothing.
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.setOnItemClickListener { adapter, view, position ->
            val mImageList: ArrayList<String> = ArrayList()
            for (i in 0 until findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.data[position].comment_images.size) {
                mImageList.add(
                    findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.data[position].comment_images[
                        i
                    ].image_path
                )
            }
            if (mImageList.isNotEmpty()) {
                ImageWatcherActivity.startWatcher(mContext, mImageList, 0)
            }
        }
    }


    /**
     * Dispatches every click registered in initView and setLayPageListener by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.vBack -> finishActivity()
            R.id.vSearch, R.id.vSearchBorder -> {
                TakeOutShopSearchActivity.start(mContext, mShop_id, mData, 10002)
            }
            R.id.vMenu -> {
                showPopWindow()
            }
            R.id.iv_collect -> {
                // The flag flips before the login check. When logged in, the new value chooses
                // between collect and cancel. The icon changes in the success callbacks, not here.
                isCollect = !isCollect
                if (SPUtils.getInstance().getBoolean("is_login")) {
                    if (isCollect) {
                        presenter.collect("2", "1", mShop_id)
                    } else {
                        // Cancelling uses mCollect_id, taken from the details or from the last
                        // onCollectSuccess.
                        presenter.cancelColloect(mCollect_id)
                    }
                } else {
                    ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                        .navigation()
                }
            }
            R.id.tv_super_all -> {
                changeEvaluateSuperUI("1")
            }
            R.id.tv_super_image -> {
                changeEvaluateSuperUI("2")

            }
            R.id.tv_all -> {
                //二级评价
                changeEvaluateSecondUI("0")
            }
            R.id.tv_good -> {
                //二级评价
                changeEvaluateSecondUI("1")
            }
            R.id.tv_centre -> {
                //二级评价
                changeEvaluateSecondUI("2")
            }
            R.id.tv_bad -> {
                //二级评价
                changeEvaluateSecondUI("3")
            }
            // On success, onClearShopCartSuccess collapses the cart panel and reloads the cart.
            R.id.tv_clear_cart -> {
                presenter.clearShopCart(mShop_id)
            }
            R.id.tv_buy -> {
                // isCloseShop is set by onGetCloseRecommendShop, and ordering from a closed shop
                // stops here, before any login or cart check.
                if (isCloseShop){
                    showToast("店铺休息中")
                    return
                }
                if (SPUtils.getInstance().getBoolean("is_login")) {
                    if (findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData().isNotEmpty()) {
                        // Joins the cart_id of each cart adapter row with commas and no trailing
                        // comma. For example, rows with ids 5, 8 and 9 give "5,8,9".
                        var buffer = StringBuffer()
                        for (index in findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData().indices)
                            if (index != findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData().size - 1)
                                buffer.append(findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData()[index].cart_id).append(",")
                            else
                                buffer.append(findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter()!!.getData()[index].cart_id)
                        // The minimum order check runs only after the id string is built, and it
                        // throws if shop details are not loaded or delivery_order_amount is not
                        // numeric. For example, an order total before reductions of 18.5 against
                        // a minimum of "20" shows the toast and stops.
                        if (mFullReducePrice < mData!!.details.shop_info.delivery_order_amount.toDouble()){
                            showToast("还没满起送价")
                            return
                        }
                        // Without required goods, the order screen opens straight away with the
                        // joined ids and request code 10002.
                        if (mRequiredGoodsIdList.isEmpty()){
                            TakeOutSubmitOrderActivity.start(mContext, mShop_id, buffer.toString(), 10002)
                        }else{
                            // The check passes when at least one cart row's goods_id is in
                            // mRequiredGoodsIdList. One required item is enough, not one of each.
                            var isHaveRequired = false
                            for (item in mRequiredGoodsIdList){
                                for (entity in mCartData!!){
                                    if (item == entity.goods_id){
                                        isHaveRequired = true
                                    }
                                }
                            }
                            if (isHaveRequired){
                                TakeOutSubmitOrderActivity.start(mContext, mShop_id, buffer.toString(), 10002)
                            }else{
                                showToast("下单请选必选品")
                                // Moves the goods tab to the required category so the user can
                                // pick from it.
                                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.selectedRequired(is_required_category_id)
                            }
                        }
                    } else
                        showToast("购物车是空的,快去添加商品吧")
                } else {
                    ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                        .navigation()
                }
            }
        }
    }

    /**
     * Goods details, search and order submission all start with request code 10002. Any of them
     * returning RESULT_OK closes this shop screen as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Opens the share dialog only for a logged-in user; otherwise it redirects to login and
     * returns. ShareDialogSelectionHandler, bound to this activity, handles the chosen option.
     */
    fun showShareDialog() {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance()
                .build("/login/loginActivity")
                .withString("returnUrl", "/take_out/takeoutShopDetailActivity")
                .navigation()
            return
        }
        DefShareDialog(mContext, ShareDialogSelectionHandler(this)).show()
    }

    /**
     * Anchors the popup on the menu icon and dims the whole window to half alpha. This method does
     * not restore the alpha.
     */
    private fun showPopWindow() {
        mTaskHomePopupWindow.show(findViewById<TakeOutShopTitleLayout>(R.id.layTitle).findViewById<ImageView>(R.id.vMenu))
        val lp = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp
    }

    /**
     * Builds the spec dialog from the tapped row's spec keys and SKU combinations. The chosen
     * values go straight to presenter.addCart, and onAddCartSuccess then reloads the cart.
     */
    private fun showSelectSpecDialog(position: Int) {
        val dialog = TakeOutSelectSpecDialog(mContext)
        val bean = findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.getData()[position] as TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean
        dialog.setData(bean.goods_skus_key)
        dialog.setCompositeSku(bean.goods_skus)

        dialog.setOnSelectSpecListener(object : TakeOutSelectSpecDialog.OnSelectSpecListener {
            override fun onAddCartClick(skuId: String, cartNum: String, goodsId: String) {
                presenter.addCart(skuId, cartNum, goodsId)
            }
        })
        dialog.show()
    }

    /**
     * 切换评价Page的焦点
     */
    private fun changeEvaluateSuperUI(type: String) {
        // Saved before the request so that later load-more pages keep the same picture filter.
        mImage_type = type
        when (type) {
            //全部
            "1" -> {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_all).setBackgroundResource(R.drawable.shape_black_bg2_left_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_all).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_image).setBackgroundResource(R.drawable.shape_white_side_gray_bg_right_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_image).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            }
            //有图片
            "2" -> {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_all).setBackgroundResource(R.drawable.shape_white_side_gray_bg_left_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_all).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_image).setBackgroundResource(R.drawable.shape_black_bg2_right_r5)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_super_image).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
            }
        }
        // Any filter change restarts from page 1 with refresh true. Both the picture filter and
        // the comment filter are sent together.
        page = 1
        presenter.getShopEvaluate(true, mShop_id, mImage_type, mComment_type, page.toString())
    }

    /**************************************界面 Start*****************************************************/
    /***********************************店铺详情 Start******************************************************/
    /**
     * 设置数据
     */
    private fun setShopContent(data: TakeOutShopDetailsEntity?){
        // data must be non-null. The description line joins delivery time in minutes, composite
        // score and sales into one string; for example 30, 4.8 and 120 give "配送约30分钟   评分:4.8
        // 销量120".
        layContent.findViewById<TextView>(R.id.vMerchantName).text=data!!.details.shop_info.shop_title
        layContent.findViewById<TextView>(R.id.tv_describe).text="配送约"+data.details.shop_info.delivery_estimated_time+"分钟   评分:"+data.details.shop_info.composite_evaluate_score+"  销量"+data.details.shop_info.sale_amount
        layContent.findViewById<TextView>(R.id.tv_announcement).text=data.details.shop_info.shop_notice
        // Any shop_collected value other than "0" counts as collected, both for the icon and for
        // isCollect.
        if(data.details.shop_info.shop_collected == "0"){
            layContent.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collection)
            isCollect = false
        }else{
            layContent.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collectionone)
            isCollect = true
        }
        // Both tag lists replace their adapters' data each time details arrive.
        layContent.shopTagsAdapter!!.setNewData(data.details.shop_info.shop_tags)
        layContent.shopInfoTagsAdapter!!.setNewData(data.details.shop_info.shop_info_tags)
        layContent.findViewById<TextView>(R.id.tv_announcement_content).text=data.details.shop_info.shop_notice
        loadImage(layContent.findViewById<ImageView>(R.id.vAvatar),data.details.shop_info.shop_cover_image)
        loadImage(layContent.findViewById<ImageView>(R.id.vCover),data.details.shop_info.shop_bg_image)
    }

    /***********************************店铺详情 End******************************************************/
    /***********************************评论 Start*********************************************************/

    /**
     * 切换评论二级的其他tab
     */
    private fun changeEvaluateSecondUI(mComment_type: String){
        // The parameter shadows the field, so this. is needed to keep the filter for later
        // load-more requests.
        this.mComment_type=mComment_type
        // All four tabs are first reset to the gray style, and then the one matching the type is
        // highlighted. An unknown type leaves all four gray but is still sent in the request.
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setBackgroundResource(R.drawable.shape_gray_bg_r5)
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
        layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))

        when(mComment_type){
            "0"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_all).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
            "1"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_good).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
            "2"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_centre).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
            "3"->{layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setBackgroundResource(R.drawable.shape_gray_99_bg_r2)
                layPage.mTakeOutShopEvaluateLayout!!.mHeaderView.findViewById<TextView>(R.id.tv_bad).setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
            }
        }
        page=1
        presenter.getShopEvaluate(true,mShop_id,mImage_type,mComment_type,page.toString())
    }


    /**
     * Rebuilds the cart price bar from mCartData and mData: an optional struck-through original
     * price, the amount to pay, the discount or coupon hint, the packing fee, and the buy button's
     * style and label. It needs mData to be set and every price string to parse as a number. Each
     * amount is rounded half-up to two decimals at every step.
     */
    private fun mathDiscountAndPrice() {
        mCartData ?: return
        //根据是否有折扣 显示原价和折扣立减
        val isHasDiscount = mCartData!!.any { it.goods_info.goods_type == 2 }
        var mOriginalPrice: Double
        if (isHasDiscount) {
            //显示 原价，折扣立减
            mOriginalPrice = 0.0
            mCartData!!.forEach {
                // This return sits inside an inline forEach, so it leaves mathDiscountAndPrice
                // entirely, and nothing below is updated for that cart.
                if (it.goods_sku == null) {
                    return
                }
                val mGoodsPrice = if (it.goods_info.goods_type == 2) {
                    // For the struck-through price, discounted goods count at market price and
                    // other goods at sale price. Packing is added for every row, whatever
                    // need_packing says. For example, market 10 × 3 plus packing 1 × 3 gives 33.0.
                    BigDecimal(it.goods_sku.sku_market_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                } else {
                    BigDecimal(it.goods_sku.sku_sale_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                val mGoodsPackingPrice = BigDecimal(it.goods_info.packing_price.toDouble() * it.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                val mItemPrice = BigDecimal(mGoodsPrice + mGoodsPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                mOriginalPrice = BigDecimal(mOriginalPrice + mItemPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            }

            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).text = "¥$mOriginalPrice"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
            // centerLine is applied every time the bar is rebuilt while discounted goods are in
            // the cart.
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).centerLine()
        } else {
            //不显示 原价，折扣立减
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
            mOriginalPrice = 0.0
        }

        //折扣商品实付款
        var mDiscountPrice = 0.0//折扣商品实付款

        var mPackingPrice = 0.0//包装费
        var mItemPackingPrice = 0.0//单个商品包装费

        // The second pass computes what each row is actually charged, adds it up in
        // mDiscountPrice, and adds packing only for rows with need_packing 1.
        for (item in mCartData!!) {
            // A row without a SKU stops this loop, and the rows after it are left out of the
            // total.
            if (item.goods_sku == null) {
                break
            }
            // Split pricing applies only to discounted goods whose quantity exceeds a positive
            // sku_discount_num: that many units at sale price, the rest at market price. For
            // example, sale 8, market 10, discount number 2 and quantity 3 give 16 + 10 = 26.
            if (item.goods_info.goods_type == 2 && (item.goods_amount > item.goods_sku.sku_discount_num.toInt() && item.goods_sku.sku_discount_num.toInt() > 0)) {//折扣
                //折扣价格计算
                val mOriginalProductsNum = item.goods_amount - item.goods_sku.sku_discount_num.toInt()//原价商品数量
                val mDiscountProductsPrice = BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_sku.sku_discount_num.toInt()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                val mOriginalProductsPrice = BigDecimal(mOriginalProductsNum * item.goods_sku.sku_market_price.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                val mItemPayPrice = BigDecimal(mDiscountProductsPrice + mOriginalProductsPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                mDiscountPrice = BigDecimal(mDiscountPrice + mItemPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//实付款
                mItemPackingPrice = BigDecimal(item.goods_info.packing_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                if (item.goods_info.need_packing == 1) {
                    mPackingPrice = BigDecimal(mPackingPrice + mItemPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//包装费
                }
            } else {//原价
                // Every other row, including discounted goods whose quantity is at or under
                // sku_discount_num, pays sale price for each unit; for example, 3 × 8 gives 24.
                val mNeedPayPrice = BigDecimal(item.goods_sku.sku_sale_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//原价
                mItemPackingPrice = BigDecimal(item.goods_info.packing_price.toDouble() * item.goods_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                mDiscountPrice = BigDecimal(mDiscountPrice + mNeedPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//实付款

                //包装费
                if (item.goods_info.need_packing == 1) {
                    mPackingPrice = BigDecimal(mPackingPrice + mItemPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//包装费
                }
            }
        }

        //满减商品实付款
        val mFlFullReducePrice = BigDecimal(mDiscountPrice + mPackingPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//满减商品实付款
        // mFlFullReducePrice is the charged goods total plus packing, before coupons. With the
        // split example above and packing 1 × 3, it is 26 + 3 = 29.
        var mTempPayPrice: Double

        // Below the shop's minimum order amount, no coupon applies and both titles show the gap.
        // For example, a minimum of "30" and a total of 29 give "还差1.0元就能起送".
        if (mFlFullReducePrice < mData!!.details.shop_info.delivery_order_amount.toDouble()) {
            //未达到最小起送
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "还差${BigDecimal(mData!!.details.shop_info.delivery_order_amount.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元就能起送"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "还差${BigDecimal(mData!!.details.shop_info.delivery_order_amount.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元就能起送"
            mTempPayPrice = mFlFullReducePrice
        } else {//达到最小起送
            var mNewUserReducePrice = 0.0//新人首单立减
            var mFlReducePrice = 0.0//满减
            // Scans the coupons once. The new-user reduction is the consume_reduce of the last
            // type "2" coupon, taken only when is_new_user is "1" and first_single_reduct is 1;
            // otherwise it stays 0.
            mData!!.details.shop_info.takeout_shop_coupons.forEach {
                //新人首单立减
                if ("1" == mData!!.details.shop_info.is_new_user && 1 == mData!!.details.shop_info.first_single_reduct && "2" == it.coupon_type) {
                    mNewUserReducePrice = it.consume_reduce.toDouble()
                }
                //满减
                if ("1" == it.coupon_type) {
                    // A total equal to consume_reach qualifies. Among the qualifying type-1 coupons,
                    // the largest consume_reduce is kept.
                    if (mFlFullReducePrice >= it.consume_reach.toDouble()) {
                        if (it.consume_reduce.toDouble() > mFlReducePrice) {
                            mFlReducePrice = it.consume_reduce.toDouble()
                        }
                    }
                }
            }

            //重置
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = ""
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = ""

            // Four cases follow. A new-user first order with discounted goods subtracts only the
            // new-user amount. Without discounted goods, it subtracts both the new-user and the
            // full-reduction amounts. Other users without discounted goods get tiered
            // full-reduction hints. Other users with discounted goods pay the total.
            if ("1" == mData!!.details.shop_info.is_new_user && 1 == mData!!.details.shop_info.first_single_reduct && isHasDiscount) {
                //新人首单立减 有折扣商品
                mTempPayPrice = mFlFullReducePrice
                // The pay amount is reassigned on each coupon, always to the same value, so it
                // only drops below the total when the coupon list is non-empty. The titles show
                // the title of the last type "2" coupon.
                mData!!.details.shop_info.takeout_shop_coupons.forEach {
                    if ("2" == it.coupon_type) {
                        //回显
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = it.coupon_title
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = it.coupon_title
                    }

                    mTempPayPrice = BigDecimal(mFlFullReducePrice - mNewUserReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            } else if ("1" == mData!!.details.shop_info.is_new_user && 1 == mData!!.details.shop_info.first_single_reduct && !isHasDiscount) {
                //新人首单立减 无折扣商品 同时计算满减
                mTempPayPrice = mFlFullReducePrice
                mData!!.details.shop_info.takeout_shop_coupons.forEach {
                    if ("2" == it.coupon_type) {
                        //回显
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = it.coupon_title
                        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = it.coupon_title
                    }

                    // For example, a total of 40 with a new-user reduction of 5 and a best reached
                    // full reduction of 8 gives 27.0.
                    mTempPayPrice = BigDecimal(mFlFullReducePrice - mNewUserReducePrice - mFlReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                }
            } else if (!isHasDiscount) {
                //不是新人 无折扣商品 去掉新人优惠券 默认取第一张优惠券
                for (i in mData!!.details.shop_info.takeout_shop_coupons.size - 1 downTo 0) {
                    if ("2" == mData!!.details.shop_info.takeout_shop_coupons[i].coupon_type) {
                        mData!!.details.shop_info.takeout_shop_coupons.removeAt(i)
                    }
                }
                // While the first remaining coupon is still out of reach, both titles say how much
                // more to buy. For example, a reach of "50" and a total of 42 give "再买8.0元,"
                // followed by that coupon's title.
                if (mData!!.details.shop_info.takeout_shop_coupons.isNotEmpty() && mFlFullReducePrice < mData!!.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble()) {
                    findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[0].coupon_title}"//剩余多少减多少
                    findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[0].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[0].coupon_title}"//剩余多少减多少
                }
                mTempPayPrice = mFlFullReducePrice
                // Each reached type "1" coupon overwrites the titles, so the last reached one in
                // list order wins. When that coupon is not the last in the list, the hint also
                // gives the gap to the next coupon in the list.
                mData!!.details.shop_info.takeout_shop_coupons.forEachIndexed { index, item ->
                    if ("1" == item.coupon_type && mFlFullReducePrice >= item.consume_reach.toDouble()) {
                        if (index == mData!!.details.shop_info.takeout_shop_coupons.size - 1) {
                            //最大立减
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元"//最大优惠
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元"//最大优惠
                        } else {
                            //正常情况下  显示下一级
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元,再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[index + 1].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[index + 1].coupon_title}"//剩余多少减多少
                            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "已减${mData!!.details.shop_info.takeout_shop_coupons[index].consume_reduce}元,再买${BigDecimal(mData!!.details.shop_info.takeout_shop_coupons[index + 1].consume_reach.toDouble() - mFlFullReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元,${mData!!.details.shop_info.takeout_shop_coupons[index + 1].coupon_title}"//剩余多少减多少
                        }
                        // mNewUserReducePrice is always 0 on this path, so only the best reached
                        // full reduction is subtracted. If no coupon is reached, the pay amount
                        // stays the total.
                        mTempPayPrice = BigDecimal(mFlFullReducePrice - mNewUserReducePrice - mFlReducePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    }
                }
            } else {
                //不是新人 有折扣商品 不计算满减
                mTempPayPrice = mFlFullReducePrice
            }
        }

        // A reduction larger than the total shows "0.0", while mPayPrice below still receives the
        // negative value.
        if (mTempPayPrice < 0) {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_pay_price).text = "0.0"
        } else {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_pay_price).text = "${mTempPayPrice}"
        }

        //有折扣商品时 优惠回显为折扣已减金额
        //优惠列表也回显
        if (isHasDiscount) {
            // With discounted goods, both titles are replaced by the gap between the original
            // price and the amount to pay, which drops any coupon text set above. For example, an
            // original price of 33 and a pay amount of 29 give "折扣已减4.0元".
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).text = "折扣已减${BigDecimal(mOriginalPrice - mTempPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_list_title).text = "折扣已减${BigDecimal(mOriginalPrice - mTempPayPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()}元"
        }
        //包装费回显
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_pack_price).text = "购物车(包装费: ¥$mPackingPrice)"

        // These two fields carry the result to onClick, where mFullReducePrice is checked against
        // the minimum before ordering.
        mPayPrice = mTempPayPrice
        mFullReducePrice = mFlFullReducePrice

        //达到最小起送金额且购物车不为空才可以购买
        if (!(mFlFullReducePrice < mData!!.details.shop_info.delivery_order_amount.toDouble())) {
            // The buy button only takes the active style when the minimum is reached and the cart
            // has rows. onClick still checks taps separately, whatever the style.
            if (!mCartData.isNullOrEmpty()) {
                //可以购买
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_theme_bg_right_r1000)
            } else {
                //不可以购买
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_gray_bg_right_r1000)
            }
        } else {
            //不可以购买
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_gray_bg_right_r1000)
        }

        //判断必选按钮状态
        if (mRequiredGoodsIdList.isEmpty()) {
            // The label follows the same rule as the buy check: any cart row whose goods_id is in
            // mRequiredGoodsIdList allows checkout.
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "去结算"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 12f
        } else {
            //购物车中是否有必选商品
            var isHas = false
            mRequiredGoodsIdList.forEach { mRequiredGoodsId ->
                mCartData!!.forEach {
                    if (mRequiredGoodsId == it.goods_id) {
                        isHas = true
                    }
                }
            }
            if (isHas) {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "去结算"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 12f
            } else {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
            }
        }

    }


    /**
     * Delegates to the presenter for this shop and passes refresh through unchanged.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, mShop_id)
    }

    /**
     * Receives shop details, which are assumed non-null. The header, fee text and collect id
     * refresh on every call, while the tabs and listeners are built only once.
     */
    override fun setData(data: TakeOutShopDetailsEntity?) {
        // The required list is cleared first. For a logged-in user it is rebuilt later, in
        // onRefreshGoodsCartNum.
        mRequiredGoodsIdList.clear()
        mData = data
        showContent()
        setShopContent(data)

        mCollect_id = data!!.details.shop_info.collect_id

        is_required_category_id = data.details.shop_info.required_goodscate_id
        // is_invite "1" adds the self-pickup note, and is_delivery_discount "1" shows
        // delivery_discount instead of delivery_price, which gives four possible texts.
        if (data.details.shop_info.is_invite == "1"&&data.details.shop_info.is_delivery_discount=="1") {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_discount}元｜支持到店自取"
        }else if (data.details.shop_info.is_invite == "1"&&data.details.shop_info.is_delivery_discount !="1") {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_price}元｜支持到店自取"
        } else if (data.details.shop_info.is_delivery_discount == "1") {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_discount}元"
        } else {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_explain).text = "另需配送费¥${data.details.shop_info.delivery_price}元"
        }

        // For a logged-in user, the goods list comes through RefreshGoodsCartNum and
        // onRefreshGoodsCartNum. The branch below fills it from the details instead.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            presenter.RefreshGoodsCartNum(mShop_id)
        } else {

            // The review tab label is built from the favourable, medium and negative comment
            // counts. The first review page and, for a closed shop, the recommendation request
            // follow in the same one-time block.
            if (isFirstLoad) {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).initTab(
                    (mData!!.details.shop_info.comment_favourable +
                            mData!!.details.shop_info.comment_medium +
                            mData!!.details.shop_info.comment_negative).toString()
                )
                setLayPageListener()
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.setHeadData(mData!!.details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopInfoLayout!!.setData(mData!!.details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodTitleAdapter!!.setNewData(data.food_titles)
                presenter.getShopEvaluate(true, mShop_id, mImage_type, mComment_type, page.toString())
                if (data.details.shop_info.shop_isclose == 1) {
                    presenter.getCloseRecommendShop()
                }
                isFirstLoad = false
            }
            // The goods list is replaced from the details on every call, not only on the first
            // load.
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setNewData(data.food_title_and_goods)

            // is_required_category_id is rebuilt here from the food titles. If several titles are
            // marked required, the last one wins.
            is_required_category_id = ""
            if (data.details.shop_info.required_goodscate_id != "0") {
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
                data.food_titles.forEach {
                    if (it.is_required == "1") {
                        is_required_category_id = it.id
                    }
                }
            }
            //有必选分类的时候将当前分类下面的商品id装进去
            if (!TextUtils.isEmpty(is_required_category_id)) {
                // Only goods rows in that category feed mRequiredGoodsIdList; filterIsInstance
                // skips title rows.
                data.food_title_and_goods.filterIsInstance(TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean::class.java).forEach {
                    if (it.goods_category_id == is_required_category_id) {
                        mRequiredGoodsIdList.add(it.goods_id)
                    }
                }
            }
        }
    }



    /**
     * Marks the shop closed, which blocks tv_buy, and shows the close dialog with the shop cover
     * and at most the first two recommended shops. Dismissing the dialog finishes this screen.
     * data must be non-null.
     */
    override fun onGetCloseRecommendShop(data: List<CloseRecommendShopEntity>?) {
        isCloseShop = true
        if (takeOutShopCloseDialog == null) {
            takeOutShopCloseDialog = TakeOutShopCloseDialog(mContext)
        }
        takeOutShopCloseDialog!!.setShopCover(mData!!.details.shop_info.shop_cover_image)
        if (data!!.size > 2) {
            takeOutShopCloseDialog!!.setData(data.subList(0, 2))
        } else {
            takeOutShopCloseDialog!!.setData(data)
        }
        takeOutShopCloseDialog!!.setOnShopCloseClickListener(object : TakeOutShopCloseDialog.OnShopCloseClickListener {
            override fun clickDismiss() {
                finish()
            }
        })
        takeOutShopCloseDialog!!.show()
    }

    /**
     * 设置评论信息
     */
    override fun setShopEvaluateData(data: MutableList<TakeOutShopDetailsEntity.ShopEvaluateBean>) {
        // Replaces the whole review list, unlike addShopEvaluateData, which appends to it.
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.setNewData(data)
    }

    /**
     * 添加评论信息
     */
    override fun addShopEvaluateData(data: MutableList<TakeOutShopDetailsEntity.ShopEvaluateBean>?) {
        // A non-empty page is appended and load-more is re-armed. An empty or null page ends
        // load-more for the current filters.
        if (null != data && data.isNotEmpty()) {
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.loadMoreComplete()
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.addData(data)
        } else {
            findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.loadMoreEnd()
        }
    }

    /**
     * 获取评论数据失败
     */
    override fun onDataFailure(err: String) {
        // Undoes the page++ from load-more so that a retry asks for the same page; page never
        // drops below 1 here.
        if (page > 1) page--
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.adapter!!.loadMoreFail()
    }

    /**
     * 添加到购物车成功
     */
    override fun onAddCartSuccess(data: TakeOutShopDetailsEntity?) {
        // Adding to the cart only triggers a cart reload; the price bar updates in the later
        // callbacks.
        presenter.RefreshGoodsCartNum(mShop_id)
    }

    /**
     * 设置购物车数据
     */
    override fun setShopCartList(cartAllNumber: String?, data: List<TakeOutShopCartEntity>) {
        // Stores the cart rows, updates the badge and cart icon, fills the cart popup list, then
        // rebuilds the required list and the price bar. The price step reads mData, so details
        // must already be loaded.
        mCartData = data
        // 设置商品数量
        if ("0" == cartAllNumber) {
            // A total count of "0" shows the empty cart icon and collapses the cart panel. Any
            // other value goes into the red dot unchanged.
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_red_dot).visibility = View.GONE
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<ImageView>(R.id.iv_cart).setImageResource(R.mipmap.ic_take_out_cart_empty)
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).isShowCart = false
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).changeUI()
        } else {
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_red_dot).text = cartAllNumber
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_cart_red_dot).visibility = View.VISIBLE
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<ImageView>(R.id.iv_cart).setImageResource(R.mipmap.ic_take_out_cart)
        }
        // 设置购物车数据
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).getAdapter().setNewData(data)
        // 必点选需求 下单点击区域显示
        if (findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout != null) {
            // The required list is rebuilt from whatever the title and goods adapters hold at this
            // moment, and only once the food layout exists. The last required title wins.
            var requireGoodsCategoryId = ""
            mRequiredGoodsIdList.clear()
            if (mData!!.details.shop_info.required_goodscate_id != "0") {//有必选商品分类
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
                findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodTitleAdapter!!.data.forEach {
                    if (it.is_required == "1") {
                        requireGoodsCategoryId = it.id
                    }
                }
            }
            if (requireGoodsCategoryId.isNotEmpty()) {
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.data.filterIsInstance<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>().forEach {
                    if (it.goods_category_id == requireGoodsCategoryId) {//匹配
                        mRequiredGoodsIdList.add(it.goods_id)
                    }
                }
            }
        }
        // Prices are recomputed after both mCartData and the required list are current.
        mathDiscountAndPrice()
    }


    /**
     * Receives the goods list and food titles for a logged-in user. On the first load, it writes
     * them into mData and does the one-time tab setup. Each call then replaces the goods list,
     * rebuilds mRequiredGoodsIdList and recomputes prices from the current mCartData.
     */
    override fun onRefreshGoodsCartNum(data: MutableList<MultiItemEntity>?, titleData: List<FoodTitleEntity>?) {
        if (isFirstLoad) {
            mData!!.food_titles = titleData
            mData!!.food_title_and_goods = data
            mData!!.apply {
                val score = details.shop_info.comment_favourable + details.shop_info.comment_medium + details.shop_info.comment_negative
                findViewById<TakeOutShopTabLayout>(R.id.layPage).initTab(score.toString())
                setLayPageListener()
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopEvaluateLayout!!.setHeadData(details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutShopInfoLayout!!.setData(details.shop_info)
                findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodTitleAdapter!!.setNewData(titleData)
                // The first review page uses the current filters. For a closed shop, the
                // recommendation request is also sent, once.
                presenter.getShopEvaluate(true, mShop_id, mImage_type, mComment_type, page.toString())
                if (details.shop_info.shop_isclose == 1) {
                    presenter.getCloseRecommendShop()
                }
            }
            isFirstLoad = false
        }
        findViewById<TakeOutShopTabLayout>(R.id.layPage).mTakeOutFoodLayout!!.foodAdapter!!.setNewData(data)
        mRequiredGoodsIdList.clear()
        var goods_category_id = ""
        if(mData?.details!!.shop_info.required_goodscate_id !="0"){
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).text = "下单请选必选品"
            findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_buy).textSize = 10f
            // titleData is only dereferenced when the shop has a required category. The last title
            // marked "1" wins.
            for (bean in titleData!!){
                if(bean.is_required =="1"){
                    goods_category_id = bean.id
                }
            }
        }
        if(!TextUtils.isEmpty(goods_category_id)){
            // data is only dereferenced when a required category was found.
            for (item in data!!.filterIsInstance<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>()){
                if(item.goods_category_id == goods_category_id){
                    mRequiredGoodsIdList.add(item.goods_id)
                }
            }
        }
        mathDiscountAndPrice()
    }

    /**
     * After a quantity change succeeds, the cart is reloaded.
     */
    override fun onChangeShopCartSuccess() {
        presenter.RefreshGoodsCartNum(mShop_id)
    }

    override fun onClearShopCartSuccess() {
        // Collapses the cart panel to its closed layout before the cart reload repaints the list
        // and prices.
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<View>(R.id.view_status_bar).visibility = View.GONE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<LinearLayout>(R.id.ll_cart).visibility = View.GONE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<TextView>(R.id.tv_discount_title).visibility = View.VISIBLE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<LinearLayout>(R.id.rl_icon_cart).visibility = View.VISIBLE
        findViewById<TakeOutShopBottomLayout>(R.id.laySettle).findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.TRANSPARENT)
        presenter.RefreshGoodsCartNum(mShop_id)
    }

    override fun onCollectSuccess(data: TakeOutShopDetailsEntity?) {
        // Keeps the returned id so that a following cancel can use it, and shows the collected
        // icon.
        mCollect_id = data!!.collect_id
        findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collectionone)
    }

    override fun onCancelColloectSuccess() {
        // Only the icon changes here; mCollect_id keeps its old value.
        findViewById<TakeOutShopCoverLayout>(R.id.layContent).findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_collection)
    }

    companion object {
        /**
         * Call Activity
         */
        fun start(context: Context, shop_id: String?) {
            // Puts shop_id as an extra. If it is null, every read of mShop_id throws.
            val starter = Intent(context, TakeOutShopDetailsActivity::class.java)
                    .putExtra("shop_id", shop_id)
            context.startActivity(starter)
        }
    }
}
