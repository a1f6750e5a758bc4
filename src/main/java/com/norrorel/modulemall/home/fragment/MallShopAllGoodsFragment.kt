/*
 * Lists one shop's goods in a two-column staggered grid and loads them page by page through
 * MallShopAllGoodsPresenter. Pull-to-refresh reloads from page 1, and the adapter's load-more asks
 * for the next page. Three header controls set a sort code from "1" to "4", which is sent with
 * every request and decides which header is highlighted. setData replaces the list, addData
 * appends a page, and onDataFailure moves the page counter back so the same page is asked for
 * again. mAdapter is assigned only in initView, so initEvent and the data callbacks depend on
 * initView having run first.
 */
package com.norrorel.modulemall.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.adapter.MallShopAllGoodsAdapter
import com.norrorel.modulemall.home.entity.MallShopAllGoodsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopAllGoodsContact
import com.norrorel.modulemall.home.mvp.presenter.MallShopAllGoodsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment

class MallShopAllGoodsFragment :
    BaseMvpLoadFragment<LinearLayout, List<MallShopAllGoodsEntity>, MallShopAllGoodsContact.Model, MallShopAllGoodsContact.View, MallShopAllGoodsPresenter>(),
    MallShopAllGoodsContact.View,
    View.OnClickListener {

    companion object {
        /**
         * The shop id is put in the arguments bundle under "shop_id", so it stays with the
         * fragment when the system re-creates it. getMShop_id reads it back from there.
         */
        fun newInstance(shop_id: String): MallShopAllGoodsFragment {
            val fragment = MallShopAllGoodsFragment()
            val bundle = Bundle()
            bundle.putString("shop_id", shop_id)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun createPresenter(): MallShopAllGoodsPresenter {
        return MallShopAllGoodsPresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_mall_shop_all_goods
    }

    private fun getMShop_id(): String? {
        // arguments!! throws if the fragment was created without newInstance. If the key is
        // absent, getString returns null, and that null goes to the presenter unchanged.
        return arguments!!.getString("shop_id")
    }

    /**
     * page holds the number of the most recently requested page. It starts at 1 and every refresh
     * resets it to 1. mStatus is the sort code sent with each request and changes only through
     * changeUI.
     */
    private var page = 1
    private var mStatus = "1"

    override fun initView(view: View) {
        super.initView(view)
        // The grid has two columns and scrolls vertically, so items of different heights stack
        // unevenly in each column.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = MallShopAllGoodsAdapter(R.layout.item_mall_shop_all_goods, null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            mAdapter

        // The adapter calls this when the user scrolls near the end of the list. loadData(false)
        // then advances page before it makes the request.
        mAdapter.setOnLoadMoreListener(object :
            BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData(false)
            }

        })

        requireView().findViewById<TextView>(R.id.tv_sorting).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_price).setOnClickListener(this)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initEvent(view: View?) {

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadData(true)
            }
        })

        // i is the clicked position in mAdapter.data. That item's goods_id opens the details
        // screen.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            MallGoodsDetailsActivity.start(
                mContext,
                mAdapter.data[i].goods_id
            )
        }
    }

    override fun onClick(v: View?) {
        // Only the three header views are registered with this listener, so v is one of them. Any
        // other id would fall through the when and do nothing.
        when (v!!.id) {
            R.id.tv_sorting -> {
                changeUI("1")
            }
            R.id.tv_sales_volume -> {
                changeUI("2")
            }
            R.id.ll_price -> {
                // Each tap on the price header flips isPriceUp, so the code alternates "4", "3",
                // "4". Tapping another header does not reset the flag. For example, tapping price,
                // then sales, then price gives "4", "2", "3".
                isPriceUp = !isPriceUp
                if (isPriceUp) {
                    changeUI("4")
                } else {
                    changeUI("3")
                }
            }
        }
    }

    private fun changeUI(type: String?) {
        // mStatus must be set before loadData so the refresh it starts already carries the new
        // sort code. type!! throws on null, although every caller passes a literal.
        mStatus = type!!
        loadData(true)
        // Each branch colours the active header color_333333 and the other two color_999999. The
        // price icon is icon_shaixuan when price is not the active sort, and it switches between
        // two other drawables for "3" and "4".
        when (type) {
            "1" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_shaixuan)
            }
            "2" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_shaixuan)
            }
            "3" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_xuanzhongb)
            }
            "4" -> {
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_price_title).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                requireView().findViewById<ImageView>(R.id.iv_price_tag)
                    .setImageResource(R.drawable.icon_xuanzhonga)
            }
        }
    }

    private var isPriceUp = false
    override fun loadData(refresh: Boolean) {
        // A refresh goes back to page 1. A load-more increments page first, so page already names
        // the page being fetched. For example, after pages 1 and 2, a load-more requests 3, and if
        // it fails onDataFailure sets page back to 2.
        if (refresh) {
            page = 1
        } else {
            page++
        }
        // The page number is sent as a string, and the appended empty string does not change it.
        presenter.loadData(refresh, getMShop_id(), mStatus, page.toString() + "")
    }

    /**
     * Besides replacing the list, this shows the content view and stops the refresh spinner so
     * pull-to-refresh can start again.
     */
    override fun setData(data: List<MallShopAllGoodsEntity>?) {
        showContent()
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        mAdapter.setNewData(data)
    }

    private lateinit var mAdapter: MallShopAllGoodsAdapter


    override fun addData(data: List<MallShopAllGoodsEntity>?) {
        // A null or empty page is read as the end of the data. loadMoreEnd stops further load-more
        // requests, and otherwise the current load is marked complete and the items are appended.
        if (data != null && data.isNotEmpty()) {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    // A failed load-more reaches here through showError.
    override fun loadDataFailure() {
        onDataFailure()
    }

    override fun onDataFailure() {
        // The guard keeps page at 1 or higher, so a failed first-page request leaves it at 1.
        // loadMoreFail is called in either case, so the adapter's load-more footer shows the
        // failure even when the failed request was a refresh.
        if (page > 1) {
            page--
        }
        mAdapter.loadMoreFail()
    }
}
