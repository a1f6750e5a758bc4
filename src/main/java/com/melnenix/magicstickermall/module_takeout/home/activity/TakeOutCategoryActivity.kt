/*
 * Shows a takeout category screen with a recommended-shop card at the top, a horizontal row of
 * subcategories and a paged vertical list of shops under a chosen sort mode. initData asks the
 * presenter for the subcategories and calls loadData; the presenter answers through setData, which
 * fills the card and then requests page 1 of the shop list, delivered to setShopData. Load-more
 * raises page and receives addShopData, and onDataFailure rolls that raise back. mCategory_id,
 * mSort and page are shared by every request, and any change of sort tab, popup choice or
 * subcategory resets page to 1 before a fresh request. Both adapters are lateinit and assigned in
 * initView, so the listeners in initEvent need initView to have run first.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.SortPopupWindow
import com.google.android.material.appbar.AppBarLayout
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutCategoryAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeoutSecondCategoryAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeoutSecondCategoryEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutCategoryContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutCategoryPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

class TakeOutCategoryActivity : BaseMvpLoadActivity<SmartRefreshLayout, TakeOutCategoryEntity,
        TakeOutCategoryContract.Model, TakeOutCategoryContract.View,
        TakeOutCategoryPresenter>()
    ,TakeOutCategoryContract.View
{
    override fun createPresenter(): TakeOutCategoryPresenter = TakeOutCategoryPresenter()
    override fun getActivityLayoutId(): Int  =  R.layout.activity_take_out_category
    // Read from the launching intent on every access, so it is null when no "title" extra was
    // passed.
    private val mTitle:String? get() = intent.getStringExtra("title")


    companion object {

        // Packs the title and category id as intent extras; initView reads them back under the
        // same "title" and "category_id" keys.
        fun start(context: Context, title:String?,category_id: String?) {
            context.startActivity(Intent(context, TakeOutCategoryActivity::class.java).putExtra("title",title).putExtra("category_id",category_id))

        }
    }


    private lateinit var mAdapter: TakeOutCategoryAdapter
    private lateinit var mSecondCategoryAdapter: TakeoutSecondCategoryAdapter
    // Built on the first tap of the sorting tab and reused afterwards; changeUI("3") clears it
    // after another tab was active, so the next show builds a new one.
    var ppw: SortPopupWindow?  = null   //排序


    // Last entity passed to setData; the recommended-card click reads its recommend.shop_id, and
    // it stays null until the first setData.
    private var mData: TakeOutCategoryEntity? = null


    override fun initView() {
        super.initView()
        val vStatusBar = findViewById<View>(R.id.view_status_bar)
        // Sizes the placeholder view to full screen width and the status-bar height, so the
        // content starts below the white, light-mode status bar.
        vStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(window, true)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // 返回
            finish()
        }

        findViewById<TextView>(R.id.tv_tab_title).text = mTitle

        // Initial category for every request; a subcategory tap later overwrites it.
        mCategory_id = intent.getStringExtra("category_id")

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)

        mAdapter = TakeOutCategoryAdapter(R.layout.item_take_out_home, null)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        // page is raised before the request; onDataFailure lowers it again if that page fails.
        mAdapter.setOnLoadMoreListener {
            page++
            presenter.loadCategoryShop(false,mCategory_id,mSort,page.toString())
        }   // 加载更多回调


        // A second LinearLayoutManager is needed because one layout manager can be attached to
        // only one RecyclerView.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        findViewById<RecyclerView>(R.id.rec_second).layoutManager = layoutManager

        mSecondCategoryAdapter =  TakeoutSecondCategoryAdapter(R.layout.item_take_out_second_category,null)
        findViewById<RecyclerView>(R.id.rec_second).adapter = mSecondCategoryAdapter
    }

    override fun initData() {
        super.initData()
        // Asked for once per screen; the result arrives in setSecondCategory.
        presenter.loadSecondCategory(mCategory_id)


        // First load uses the initial state: page 1 and sort "3".
        loadData(true)
    }

    override fun initEvent() {
        // Pull-to-refresh reruns loadData, which leads to setData and then a fresh page-1 shop
        // request.
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }

        findViewById<LinearLayout>(R.id.ll_recommend_shop).setOnClickListener {
            TakeOutShopDetailsActivity.start(mContext,mData!!.recommend.shop_id)
        }


        // Collapses the app bar, then after 200 ms highlights the sorting tab and shows the sort
        // popup anchored to the app bar. Running changeUI("3") before the null check matters: if
        // another tab was active, it reloads with sort "3" and clears ppw, so a new popup is built
        // here.
        findViewById<TextView>(R.id.tv_sorting).setOnClickListener {
           findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false);
                findViewById<AppBarLayout>(R.id.app_bar_layout).postDelayed({  changeUI("3")
            if(null ==ppw){

                // Popup callback: the chosen sort_type becomes mSort and page 1 is reloaded; the
                // index and title arguments are ignored.
                ppw = SortPopupWindow(mContext,
                    { _: Int, sort_type: String, sort_title: String ->
                        mSort = sort_type
                        page =1
                        presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
                    })
                ppw!!.createTakeOutList()
                ppw!!.show(findViewById<AppBarLayout>(R.id.app_bar_layout))
            }else {
                ppw!!.show(findViewById<AppBarLayout>(R.id.app_bar_layout))
            }},200)

        }

        // Sort tab with code "1".
        findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener {
            changeUI("1")
        }

        // Sort tab with code "2".
        findViewById<TextView>(R.id.tv_distance_storing).setOnClickListener {
            changeUI("2")

        }

        // Sort tab with code "10".
        findViewById<TextView>(R.id.tv_sub_storing).setOnClickListener {
            changeUI("10")
        }


        // Opens the tapped shop; list items are taken to be CategoryShopBean.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            TakeOutShopDetailsActivity.start(mContext,(mAdapter.data[position] as TakeOutCategoryEntity.CategoryShopBean).shop_id)
        }

        findViewById<TextView>(R.id.tv_search).setOnClickListener {

            startActivity(Intent(mContext, TakeOutSearchActivity::class.java))

        }

        // Tapping the already checked subcategory does nothing. Otherwise the new item is checked,
        // the old one unchecked, and both rows are refreshed. Example: lastCheckPosition 2 and a
        // tap on 4 unchecks item 2, checks item 4, stores 4 and reloads page 1 for item 4's
        // category. The first tap finds -1, so it only checks one row.
        mSecondCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            if(lastCheckPosition == position) return@setOnItemClickListener
            val data = mSecondCategoryAdapter.data
            mCategory_id = (data[position] as TakeoutSecondCategoryEntity).category_id
            (data[position] as TakeoutSecondCategoryEntity).setCheck(true)
            if(lastCheckPosition!=-1){
                (data[lastCheckPosition] as TakeoutSecondCategoryEntity).setCheck(false)
                mSecondCategoryAdapter.setData(lastCheckPosition,data[lastCheckPosition])
            }
            mSecondCategoryAdapter.setData(position,data[position])
            lastCheckPosition = position
            page = 1
            presenter.loadCategoryShop(true,mCategory_id,mSort, page.toString())
        }


    }
    // True after tab "1", "2" or "10" was picked; tells the "3" branch of changeUI that switching
    // back needs a reload.
    private var isClickOther =false
    // -1 means no subcategory has been checked yet.
    private var lastCheckPosition =-1
    var mCategory_id =""
    var page = 1
    // Sort code sent with every shop request; "3" matches the sorting tab highlighted by default.
    var mSort="3"


    // Colours the active tab 333333 and the other three 999999. For "1", "2" and "10" it stores
    // the code as mSort and reloads page 1. "3" reloads only when isClickOther is set, because
    // otherwise the popup's own choice drives the sort. Any other code changes nothing.
    fun changeUI(type: String) {
            when(type){
                "1"->{
                    isClickOther = true

                    mSort = type


                    findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_sub_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))

                    page = 1
                    presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
                }
                "2"->{
                    isClickOther = true
                    mSort = type

                    findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    findViewById<TextView>(R.id.tv_sub_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    page = 1
                    presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
                }
                "3"->{
                    // Coming back from another tab: reset the sort to "3", drop the popup so it is
                    // rebuilt, and reload.
                    if(isClickOther){
                        ppw = null

                        isClickOther = false
                        mSort = type


                        page = 1
                        presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
                    }

                    findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_sub_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                }

                "10"->{
                    isClickOther = true

                    mSort = type


                    findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    findViewById<TextView>(R.id.tv_sub_storing).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    page = 1
                    presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
                }
            }
    }

    // Sends the current category, sort and page with the refresh flag; the presenter is accessed
    // with ?. here, unlike elsewhere.
    override fun loadData(refresh: Boolean) {
        presenter?.loadData(refresh,mCategory_id,mSort,page.toString())
    }

    // Null shop_tags is taken to mean there is no recommended shop, so the card is hidden. Both
    // branches end by requesting page 1 of the shop list. The early return only skips the
    // identical request at the end.
    override fun setData(data: TakeOutCategoryEntity?) {
        mData = data
        showContent()
        mContentView!!.finishRefresh()
        if(null == mData!!.recommend.shop_tags){
            findViewById<LinearLayout>(R.id.ll_recommend_shop).visibility = View.GONE
            page =1
            presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
            return
        }else {
             findViewById<LinearLayout>(R.id.ll_recommend_shop).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_shop_cover).loadImage( data!!.recommend.shop_cover_image, radius = 3)
            findViewById<TextView>(R.id.tv_shop_name).text = data.recommend.shop_title
            // Delivery price is parsed as a number; zero selects the text with the free-delivery
            // wording. Otherwise the fee is shown between the minimum order and the per-person
            // amount.
            if(data.recommend.delivery_price.toDouble() == 0.00){   //免配送费
                findViewById<TextView>(R.id.tv_describe).text = "起送¥${data.recommend.delivery_order_amount} 免配送费 人均¥${data.recommend.perperson_consumption}"
            }else {
                findViewById<TextView>(R.id.tv_describe).text = "起送¥${data.recommend.delivery_order_amount} 配送¥${data.recommend.delivery_price} 人均¥${data.recommend.perperson_consumption}"
            }

            // Cleared first so that repeated setData calls, for example on refresh, do not stack
            // old tag views.
            findViewById<LinearLayout>(R.id.ll_shop_tags).removeAllViews()
            // Only tags of type 1 get a view; other types are skipped.
            for (item in data.recommend.shop_tags){
                when(item.tag_type){
                    1 ->{
                        val view = View.inflate(mContext, R.layout.item_take_out_shop_tag, null)
                        view.findViewById<TextView>(R.id.tv_shop_long_tag).text = item.tag_title
                        findViewById<LinearLayout>(R.id.ll_shop_tags).addView(view)
                    }
                }
            }

            // Shortens goods titles in place to 6 characters plus "..."; an 8-character title
            // keeps its first 6. A title of 6 or fewer is unchanged.
            for ( i in 0 until data.recommend.shop_goods.size){
                if (data.recommend.shop_goods[i].goods_title.length>6){
                    data.recommend.shop_goods[i].goods_title = data.recommend.shop_goods[i].goods_title.substring(0,6) + "..."
                }
            }
            // The card has three goods slots. A slot without goods hides its image but still shows
            // the text "¥0".
            if(data.recommend.shop_goods.isEmpty()){
                findViewById<ImageView>(R.id.iv_cover1).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_cover2).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_cover3).visibility = View.INVISIBLE

                findViewById<TextView>(R.id.tv_goods1).text = "¥0"
                findViewById<TextView>(R.id.tv_goods2).text = "¥0"
                findViewById<TextView>(R.id.tv_goods3).text = "¥0"


            }else if(data.recommend.shop_goods.size == 1){

                findViewById<ImageView>(R.id.iv_cover1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cover2).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_cover3).visibility = View.INVISIBLE

                findViewById<TextView>(R.id.tv_goods1).text = data.recommend.shop_goods[0].goods_title + "  ¥"+data.recommend.shop_goods[0].sale_price
                findViewById<TextView>(R.id.tv_goods2).text = "¥0"
                findViewById<TextView>(R.id.tv_goods3).text = "¥0"

            }else if(data.recommend.shop_goods.size == 2){
                findViewById<ImageView>(R.id.iv_cover1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cover2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cover3).visibility = View.INVISIBLE

                // Cover 2 is loaded in a posted task on iv_cover3, so it runs after the visibility
                // changes above. Cover 1 is loaded later, after it is resized.
                findViewById<ImageView>(R.id.iv_cover3).post{
                    findViewById<ImageView>(R.id.iv_cover2).loadImage(data.recommend.shop_goods[1].cover_image, radius = 3)
                }

                findViewById<TextView>(R.id.tv_goods1).text = data.recommend.shop_goods[0].goods_title+ "  ¥"+data.recommend.shop_goods[0].sale_price
                findViewById<TextView>(R.id.tv_goods2).text = data.recommend.shop_goods[1].goods_title+ "  ¥"+data.recommend.shop_goods[1].sale_price
                findViewById<TextView>(R.id.tv_goods3).text = "¥0"
            }else if(data.recommend.shop_goods.size >2){

                findViewById<ImageView>(R.id.iv_cover1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cover2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cover3).visibility = View.VISIBLE

                // Only the first three goods are shown even when there are more.
                findViewById<ImageView>(R.id.iv_cover3).post{
                    findViewById<ImageView>(R.id.iv_cover2).loadImage(data.recommend.shop_goods[1].cover_image, radius = 3)
                    findViewById<ImageView>(R.id.iv_cover3).loadImage(data.recommend.shop_goods[2].cover_image, radius = 3)

                }
                findViewById<TextView>(R.id.tv_goods1).text = data.recommend.shop_goods[0].goods_title+ "  ¥"+data.recommend.shop_goods[0].sale_price
                findViewById<TextView>(R.id.tv_goods2).text = data.recommend.shop_goods[1].goods_title+ "  ¥"+data.recommend.shop_goods[1].sale_price
                findViewById<TextView>(R.id.tv_goods3).text = data.recommend.shop_goods[2].goods_title+ "  ¥"+data.recommend.shop_goods[2].sale_price
            }

            // Sizes cover 1 to a square of 40% of the screen width, so 1080 px gives 432×432, then
            // loads the first goods image if one exists.
            findViewById<ImageView>(R.id.iv_cover1).post{
                val width = ScreenUtils.getScreenWidth() * 0.4f
                findViewById<ImageView>(R.id.iv_cover1).setWidthHeight(width.toInt(),width.toInt())
                if(data.recommend.shop_goods.isNotEmpty())
                findViewById<ImageView>(R.id.iv_cover1).loadImage(data.recommend.shop_goods[0].cover_image, radius = 3)
            }
        }
        // Reached only when the card was shown; starts the first page of shops under the current
        // sort.
        page =1
        presenter.loadCategoryShop(true,mCategory_id,mSort,page.toString())
    }

    // Replaces the whole list and ends the pull-to-refresh spinner; used for every page-1 request.
    override fun setShopData(data: List<TakeOutCategoryEntity.CategoryShopBean>?) {
        showContent()
        mContentView!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    // A null or empty page marks the end of the list; otherwise the footer is released and the
    // items are appended.
    override fun addShopData(data: List<TakeOutCategoryEntity.CategoryShopBean>?) {
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }
    // Undoes the load-more raise so a retry asks for the same page. If page 3 fails, page returns
    // to 2 and the next load-more asks for 3 again. The page > 1 check keeps page at 1 or above.
    override fun onDataFailure() {
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    // Replaces the subcategory row; lastCheckPosition is kept as it was.
    override fun setSecondCategory(data: List<TakeoutSecondCategoryEntity>?) {

        mSecondCategoryAdapter.setNewData(data)
    }


}
