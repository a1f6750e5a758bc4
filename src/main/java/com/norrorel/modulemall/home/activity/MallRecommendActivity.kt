/*
 * Lists recommended goods in a paged RecyclerView with pull-to-refresh, load-more and four sort
 * orders. Every fetch goes through loadData, which sets the page counter and passes the refresh
 * flag, the current sort code mStatus and the page to the presenter. The presenter answers through
 * setData for a first page, addData for later pages, or onDataFailure. The sort tabs call
 * changeUI, which stores the new code, restarts from page 1 and recolors the tabs so the chosen
 * one is dark. Tapping an item opens its goods detail, and tapping a child view in it opens the
 * shop.
 */
package com.norrorel.modulemall.home.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallRecommendAdapter
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.mvp.contact.MallRecommendContract
import com.norrorel.modulemall.home.mvp.presenter.MallRecommendPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

class MallRecommendActivity : BaseMvpLoadActivity<LinearLayout, List<MallRecommendEntity>, MallRecommendContract.Model,
        MallRecommendContract.View, MallRecommendPresenter>(), MallRecommendContract.View, View.OnClickListener {

    override fun createPresenter(): MallRecommendPresenter = MallRecommendPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_recommend

    /**
     * Assigned in initView. initEvent and the load-more callback read it, so neither may run
     * before initView.
     */
    private lateinit var mAdapter: MallRecommendAdapter

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        val statusBarView = findViewById<View>(R.id.view_status_bar)
        statusBarView.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //标题
        findViewById<TextView>(R.id.tv_tab_title).text = "推荐专区"

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        // Starts with no data; setData fills it after the first response.
        mAdapter = MallRecommendAdapter(R.layout.item_mall_recommend, null)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Load-more fetches the next page using the current sort code.
        mAdapter.setOnLoadMoreListener {
            loadData(false)
        }
        findViewById<TextView>(R.id.tv_sorting).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_price).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadData(true)
        }
        // Child clicks open the shop of the item at that position, while a click on the item
        // itself opens its goods.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            MallShopDetailsActivity.start(mContext,mAdapter.data[position].shop_id)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            MallGoodsDetailsActivity.start(mContext,mAdapter.data[position].goods_id)
        }
    }

    /**
     * The page moves before the request so the presenter gets the page being asked for. For
     * example, a load-more from page 2 sends "3".
     */
    override fun loadData(refresh: Boolean) {
        if (refresh){
            page = 1
        }else{
            page += 1
        }
        presenter.loadData(refresh,mStatus,page.toString())
    }

    /**
     * Ends the pull-to-refresh spinner and replaces the whole list, so a refresh or a new sort
     * drops any pages loaded earlier.
     */
    override fun setData(data: List<MallRecommendEntity>?) {
        showContent()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<MallRecommendEntity>?) {
        // A null or empty page means no more results, so load-more is marked as ended. Otherwise
        // the adapter appends the page and reopens load-more.
        if (data != null && data.isNotEmpty()){
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }else{
            mAdapter.loadMoreEnd()
        }
    }

    override fun onDataFailure() {
        // Undoes the increment from loadData, so after page 3 fails, the next load-more asks for
        // page 3 again. Page 1 stays at 1.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }
    private var page = 1
    /**
     * Sort code sent to the presenter: "1" for the sorting tab, "2" for sales volume, and "3" and
     * "4" for the two price directions.
     */
    private var mStatus = "1"
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv_sorting -> changeUI("1")
            R.id.tv_sales_volume -> changeUI("2")
            R.id.ll_price -> {
                // Price taps alternate. Starting from false, the first tap sets true and sends
                // "4", the next sends "3", and so on.
                isPriceUp = !isPriceUp
                if (isPriceUp){
                    changeUI("4")
                }else{
                    changeUI("3")
                }
            }
        }
    }
    /**
     * Only the price tab changes it. Tapping another tab leaves it as is, so the next price tap
     * continues the alternation.
     */
    private var isPriceUp = false
    private fun changeUI(type: String) {
        // Set before loadData(true) so the reload already uses the new order, starting from page
        // 1.
        mStatus = type
        loadData(true)
        // Each branch darkens the selected tab with color_333333 and greys the others with
        // color_999999. "3" and "4" also set different price icons, while "1" and "2" restore the
        // neutral one.
        when(type){
            "1" -> {
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_shaixuan)
            }
            "2" -> {
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_shaixuan)
            }
            "3" -> {
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_xuanzhongb)
            }
            "4" -> {
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                findViewById<TextView>(R.id.tv_price_title).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                findViewById<ImageView>(R.id.iv_price_tag).setImageResource(R.drawable.icon_xuanzhonga)
            }
        }
    }

}
