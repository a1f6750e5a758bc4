/*
 * Shows the goods of one category as a paged list that can be sorted by a default order, by sales
 * volume, or by price in either direction. The category id and the title come from the launch
 * intent built by start. Clicks, refresh and load-more all go through loadData, which sends the
 * current sort type and page number to the presenter. Results come back through setData, which
 * replaces the list, addData, which appends to it, or onDataFailure. The fields mStatus, page and
 * isPriceUp hold the state that these paths share.
 */
package com.norrorel.modulemall.category.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.adapter.MallCategoryGoodsAdapter
import com.norrorel.modulemall.category.entity.MallCategoryGoodsEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryGoodsContract
import com.norrorel.modulemall.category.mvp.presenter.MallCategoryGoodsPresenter
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_category_goods.*

/**
 * 商品列表
 */
class MallCategoryGoodsActivity :
        BaseMvpLoadActivity<LinearLayout, List<MallCategoryGoodsEntity>, MallCategoryGoodsContract.Model, MallCategoryGoodsContract.View, MallCategoryGoodsPresenter>(),
        MallCategoryGoodsContract.View, View.OnClickListener {
    companion object {
        /**
         * Both extras may be null and are stored as given. The mTitle and mCategory_id getters
         * read them back under the same keys.
         */
        fun start(context: Context, title: String?, category_id: String?) {
            context.startActivity(
                    Intent(
                            context,
                            MallCategoryGoodsActivity::class.java
                    ).putExtra("title", title).putExtra("category_id", category_id)
            )
        }

    }

    override fun createPresenter() = MallCategoryGoodsPresenter()

    // The getter reads the intent on each access, so nothing is cached on the activity.
    private val mTitle: String?
        get() = intent.getStringExtra("title")

    private val mCategory_id: String?
        get() = intent.getStringExtra("category_id")

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_category_goods
    }

    // This is assigned only in initView, so initEvent and the data callbacks would throw
    // UninitializedPropertyAccessException if they ran first.
    private lateinit var mAdapter: MallCategoryGoodsAdapter

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        rl_del_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        // The spacer view takes the full screen width and the status bar height, so the content
        // sits below the status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }
        tv_tab_title.text = mTitle
        tv_sorting.setOnClickListener(this)
        tv_sales_volume.setOnClickListener(this)
        ll_price.setOnClickListener(this)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no data until the first setData call fills it.
        mAdapter = MallCategoryGoodsAdapter(R.layout.item_mall_category_goods, null)
        recyclerView.adapter = mAdapter
        // Load-more passes false, so loadData moves on to the next page instead of going back to
        // page 1.
        mAdapter.setOnLoadMoreListener {
            loadData(false)
        }
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        smartRefreshLayout!!.setOnRefreshListener {
            loadData(true)
        }
        // The goods_id is taken from the adapter's current data at the tapped position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MallGoodsDetailsActivity.start(mContext, mAdapter.data[position].goods_id)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_sorting -> {
                changeUI("1")
            }
            R.id.tv_sales_volume -> {
                changeUI("2")
            }
            // Each tap flips the direction. Starting from false, the first tap sends "4" and the
            // second sends "3". Picking another sort does not reset the flag, so the next price
            // tap carries on from where it was.
            R.id.ll_price -> {
                isPriceUp = !isPriceUp
                if (isPriceUp) {
                    changeUI("4")
                } else {
                    changeUI("3")
                }
            }
        }
    }

    // mStatus is set before loadData, so the refresh, which goes back to page 1, asks for the new
    // sort type. The chosen option is drawn in color_333333 and the others in color_999999.
    private fun changeUI(type: String) {
        mStatus = type
        loadData(true)
        when (type) {
            "1" -> {
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))

                tv_price_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_price_tag.setImageResource(R.drawable.icon_shaixuan)
            }
            "2" -> {
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))

                tv_price_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_price_tag.setImageResource(R.drawable.icon_shaixuan)
            }
            "3" -> {
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))

                tv_price_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                iv_price_tag.setImageResource(R.drawable.icon_xuanzhongb)
            }
            "4" -> {
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))

                tv_price_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                iv_price_tag.setImageResource(R.drawable.icon_xuanzhonga)
            }
        }
    }

    // The first load in initData uses sort type "1" and page 1.
    private var mStatus = "1";
    private var page = 1;
    private var isPriceUp = false

    // For example, if page is 3, load-more asks for page 4 and a refresh asks for page 1. The page
    // number is sent as a string.
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadData(refresh, mCategory_id, mStatus, page.toString())
    }

    // This ends the pull-to-refresh animation and replaces the whole list with the new data.
    override fun setData(data: List<MallCategoryGoodsEntity>) {
        showContent()
        smartRefreshLayout!!.finishRefresh()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<MallCategoryGoodsEntity>?) {
        // A null or empty page means there are no more items, so load-more is closed off.
        // Otherwise the new items are appended.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // This steps the page back so a retry asks for the same page. For example, if page 4
        // fails, page drops to 3 and the next load-more asks for 4 again. Page 1 stays at 1.
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }
}
