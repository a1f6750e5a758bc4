/*
 * Runs a combined search screen that looks up both shops and goods for one query and shows one of
 * the two result lists at a time. Before a search it shows hot terms and a locally stored history;
 * searching hides those panels and shows the result area. A search starts from the search button,
 * a hot-term tap or a history tap, and each of these moves the term to the front of the stored
 * history. The tabs call changeUI, which picks the visible list and asks the presenter for page 1
 * of goods or shops. The presenter answers through setXxxData to replace a list or addXxxData to
 * append one, and paging is driven by the two adapters' load-more callbacks.
 */
package com.norrorel.modulemain.home.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.CommonConstant
import com.en.libcommon.dialog.MainSortPopupWindow
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.RefreshWebViewActivity
import com.en.libcommon.widget.UrlDecodeEditText
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.adapter.MainSearchGoodsAdapter
import com.norrorel.modulemain.home.adapter.MainSearchHistoryAdapter
import com.norrorel.modulemain.home.adapter.MainSearchHotAdapter
import com.norrorel.modulemain.home.adapter.MainSearchSelectListAdapter
import com.norrorel.modulemain.home.adapter.MainSearchShopAdapter
import com.norrorel.modulemain.home.entity.MainSearchEntity
import com.norrorel.modulemain.home.entity.MainSearchHotEntity
import com.norrorel.modulemain.home.entity.MainSearchSelectListEntity
import com.norrorel.modulemain.home.mvp.contract.MainSearchContract
import com.norrorel.modulemain.home.mvp.presenter.MainSearchPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * Description 综合搜索
 */
class MainSearchActivity : BaseMvpActivity<MainSearchContract.Model, MainSearchContract.View, MainSearchPresenter>(), MainSearchContract.View {

    /**
     * The query sent with every goods and shop request. The text watcher rewrites it on each edit,
     * so load-more and tab changes use whatever text is in the box at that moment.
     */
    private var mSearchContent = ""
    /**
     * The sort value passed to both requests. The sales-volume tab sets it to "1", while the
     * sorting and shop tabs set it back to "0".
     */
    private var mSort = "0"
    private var mSearch_type = "1"
    private var ppw: MainSortPopupWindow? = null
    /**
     * Lets the sorting tab reload goods only once after another tab or a search has run, so
     * tapping the sorting tab twice in a row sends one request, not two.
     */
    private var isClickOther = false
    private var isClickSearch = false

    private lateinit var mHotAdapter: MainSearchHotAdapter
    /**
     * Null when no history is stored yet or after clearing. At most 8 entries, newest first,
     * mirrored as JSON under "take_out_history".
     */
    private var mHistoryList: ArrayList<String>? = null
    private lateinit var mHistoryAdapter: MainSearchHistoryAdapter
    private lateinit var mSelectListAdapter: MainSearchSelectListAdapter
    private var mSelectListData: ArrayList<MainSearchSelectListEntity> = ArrayList()
    /**
     * Read by changeUI: true shows the shop list and false shows the goods list.
     */
    private var isShowShop = true

    override fun createPresenter(): MainSearchPresenter {
        return MainSearchPresenter()
    }

    /**
     * The last goods page received, not the next one to request. It stays at 1 after a refresh and
     * rises only in addGoodsData.
     */
    private var goodsPage = 1
    private lateinit var mGoodsAdapter: MainSearchGoodsAdapter
    private lateinit var mShopAdapter: MainSearchShopAdapter
    private var shopPage = 1

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // A white status bar with light mode, so the system icons are drawn dark. The placeholder
        // view below is sized to the status bar height so the content starts under it.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        BarUtils.setStatusBarLightMode(window, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        // Flexbox wraps the hot, history and suggestion items onto new rows like tags, while the
        // two result lists below use plain vertical layouts.
        findViewById<RecyclerView>(R.id.rec_hot).layoutManager = FlexboxLayoutManager(mContext)
        mHotAdapter = MainSearchHotAdapter(R.layout.item_main_search_hot, null)
        findViewById<RecyclerView>(R.id.rec_hot).adapter = mHotAdapter

        findViewById<RecyclerView>(R.id.rec_history).layoutManager = FlexboxLayoutManager(mContext)
        // SPUtils returns an empty string when nothing is stored or after clearing, and Gson
        // parses that to null. That is why mHistoryList may be null and moveItem handles that
        // case.
        val jsonToHistoryList = SPUtils.getInstance().getString("take_out_history")
        mHistoryList = Gson().fromJson(jsonToHistoryList, object : TypeToken<ArrayList<String>>() {}.type)
        mHistoryAdapter = MainSearchHistoryAdapter(R.layout.item_main_search_history, mHistoryList)
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter

        findViewById<RecyclerView>(R.id.rec_select_list).layoutManager = FlexboxLayoutManager(mContext)
        mSelectListAdapter = MainSearchSelectListAdapter(R.layout.item_main_search_select_list, null)
        findViewById<RecyclerView>(R.id.rec_select_list).adapter = mSelectListAdapter

        findViewById<RecyclerView>(R.id.rec_shop).layoutManager = LinearLayoutManager(mContext)
        mShopAdapter = MainSearchShopAdapter(null)
        findViewById<RecyclerView>(R.id.rec_shop).adapter = mShopAdapter
        // Puts a 10dp #F8F8F8 gap between shop cards. The goods list below uses the same gap.
        findViewById<RecyclerView>(R.id.rec_shop).addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(10f), Color.parseColor("#F8F8F8")))
        //加载更多
        mShopAdapter.setOnLoadMoreListener({
            // False asks for shopPage + 1, and the result is appended through addShopData.
            loadSearchShop(false)
        })

        findViewById<RecyclerView>(R.id.rec_goods).layoutManager = LinearLayoutManager(mContext)
        mGoodsAdapter = MainSearchGoodsAdapter(null)
        findViewById<RecyclerView>(R.id.rec_goods).adapter = mGoodsAdapter
        findViewById<RecyclerView>(R.id.rec_goods).addItemDecoration(
            SpacesItemDecoration(
                0,
                ConvertUtils.dp2px(10f),
                Color.parseColor("#F8F8F8")
            )
        )
        //加载更多
        mGoodsAdapter.setOnLoadMoreListener({
            loadSearchGoods(false)
        })
    }

    override fun initEvent() {

        // Writes an empty string rather than removing the key, which the next launch reads back as
        // a null list.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            SPUtils.getInstance().put("take_out_history", "")
            // This clears the stored JSON, the visible list and mHistoryList itself.
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }

        // The sorting and sales-volume tabs switch to the goods list, and the shop tab switches to
        // the shop list. The string passed to changeUI selects the branch.
        findViewById<TextView>(R.id.tv_sorting).setOnClickListener {
            isShowShop = false
            changeUI("0")
        }

        findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener {
            isShowShop = false
            changeUI("1")
        }
        findViewById<TextView>(R.id.tv_shop_title).setOnClickListener {
            isShowShop = true
            changeUI("-1")
        }

        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            isClickSearch = true
            // Removes all spaces, not just the outer ones. For example, " red shoe " becomes
            // "redshoe", and that form is saved to history and sent to the server.
            mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim().replace(" ", "")

            if (!TextUtils.isEmpty(mSearchContent)) {
                mHistoryList = moveItem(mSearchContent)
                mHistoryAdapter.setNewData(mHistoryList)
                SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

                findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE

                // The search button refreshes goods here and then shops through changeUI("-1"), so
                // both lists start at page 1 for the new query.
                loadSearchGoods(true)

                isClickOther = true
                isShowShop = true
                changeUI("-1")
                isClickSearch = false
            } else showToast("请输入您想搜索的内容")
        }


        // Unlike the search button, this does not refresh goods, so the goods list keeps its
        // previous results until a goods tab is tapped.
        mHotAdapter.setOnItemClickListener { adapter, view, position ->
            isClickSearch = true
            mSearchContent = mHotAdapter.data[position].search_title
            // setText fires the text watcher, which sets mSearchContent again to the same trimmed
            // text.
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHotAdapter.data[position].search_title)
            mHistoryList = moveItem(mHotAdapter.data[position].search_title)
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            isShowShop = true
            changeUI("-1")

        }

        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            isClickSearch = true
            mSearchContent = mHistoryAdapter.data[position]
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHistoryAdapter.data[position])
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))

            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            isShowShop = true
            changeUI("-1")
        }

        findViewById<UrlDecodeEditText>(R.id.ed_search).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A non-empty box only resets the suggestion list to mSelectListData and leaves the
            // panels as they are. An empty box brings back the start state.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
                if (findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim().isNotEmpty()) {
                    mSelectListAdapter.setNewData(mSelectListData)
                    if (isClickSearch) {
                        isClickSearch = false
                    }
                    mSelectListAdapter.setNewData(mSelectListData)
                } else {
                    // Clearing the box restores hot terms and history and hides the results. The
                    // lists and page counters are kept until the next search.
                    findViewById<LinearLayout>(R.id.ll_history).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_hot).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_shop).visibility = View.GONE
                    isClickSearch = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The shop adapter's view type chooses the detail screen. Types other than 1, 2 and 3 do
        // nothing when tapped.
        mShopAdapter.setOnItemClickListener { adapter, view, position ->
            when (mShopAdapter.getItemViewType(position)) {
                1 -> {
                    ARouter.getInstance().build("/take_out/takeoutShopDetailActivity").withString("shop_id", mShopAdapter.data[position].shop_id).navigation()
                }
                2 -> {
                    ARouter.getInstance().build("/mall/MallShopDetailsActivity").withString("shop_id", mShopAdapter.data[position].shop_id).navigation()
                }
                3 -> {
                    // This route takes the key "shopId", while the other two take "shop_id".
                    ARouter.getInstance().build("/group/GroupShopDetailsActivity").withString("shopId", mShopAdapter.data[position].shop_id).navigation()
                }
            }
        }

        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            when (mGoodsAdapter.getItemViewType(position)) {
                2 -> {
                    // Every goods route opens the first entry of goods_data, so a result groups
                    // goods under one shop and the tap targets its first item.
                    ARouter.getInstance().build("/mall/MallGoodsDetailsActivity").withString("goods_id", mGoodsAdapter.data[position].goods_data[0].goods_id).navigation()
                }
                4, 5 -> {
                    ARouter.getInstance().build("/group/GroupGoodsDetailsActivity").withString("goodsId", mGoodsAdapter.data[position].goods_data[0].goods_id).withString("shopId", mGoodsAdapter.data[position].shop_id).navigation()
                }

                6 -> {
                    ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity").withString("goodsId", mGoodsAdapter.data[position].goods_data[0].goods_id).navigation()
                }
                7 -> {
                    ARouter.getInstance().build("/group/OrderGoodsActivity")
                        .withString("shopId", mGoodsAdapter.data[position].shop_id)
                        .navigation()
                }
                // For view type 8, goods_type decides the target: "6" opens a web page and any
                // other value opens the native detail screen.
                8 -> {
                    when (mGoodsAdapter.data[position].goods_data[0].goods_type.toInt()) {
                        6 -> {
                            // Builds the web address from the web host, the saved login token, the
                            // goods id and goods_pink_id as query parameters.
                            RefreshWebViewActivity.start(
                                this,
                                CommonConstant.webHostUrl() + "/#/dbxg/group?token=${SpConstant.token}&goods_id=${mGoodsAdapter.data[position].goods_data[0].goods_id}&pink_id=${mGoodsAdapter.data[position].goods_data[0].goods_pink_id}"
                            )
                        }
                        else ->{
                            ARouter.getInstance().build("/market/NGoodsDetailsActivity").withString("goods_id", mGoodsAdapter.data[position].goods_data[0].goods_id).navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one result list, highlights the chosen tab in color_333333 while the other two use
     * color_999999, and reloads the matching data. Only branch "0" may skip the reload.
     */
    private fun changeUI(type: String) {
        if (!isShowShop) {
            findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rec_shop).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rec_goods).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_shop).visibility = View.VISIBLE
        }
        when (type) {

            "0" -> {
                // Branch "0" reloads only when isClickOther is set, then clears it. Sales volume,
                // the shop tab and a search all set it, so a later tap on sorting reloads once.
                if (isClickOther) {
                    ppw = null
                    isClickOther = false
                    mSort = type
                    mSearch_type = "0"
                    loadSearchGoods(true)
                }
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                findViewById<TextView>(R.id.tv_shop_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            "1" -> {
                isClickOther = true
                mSort = type
                mSearch_type = "0"
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                findViewById<TextView>(R.id.tv_shop_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadSearchGoods(true)
            }
            "-1" -> {
                isClickOther = true
                // The shop tab drops any sales-volume sort, so shops are always fetched with sort
                // "0".
                mSort = "0"
                mSearch_type = "1"
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                findViewById<TextView>(R.id.tv_shop_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                loadSearchShop(true)
            }
        }
    }

    /**
     * Keeps the history newest-first with no duplicates. A term already present moves to the
     * front, and a new term is added at the front. For example, with (a..h) (8 items), searching
     * "x" gives [x,a..h], and index 8 ("h") is then dropped. Searching "c" only reorders the list.
     */
    private fun moveItem(content: String): ArrayList<String> {
        // The first search after a clear or a fresh install starts a new list holding just this
        // term.
        if (mHistoryList == null) {
            mHistoryList = ArrayList()
            mHistoryList!!.add(0, content)
        } else {
            val index = mHistoryList!!.indexOf(content)
            if (index != -1) {
                mHistoryList!!.removeAt(index)
                mHistoryList!!.add(0, content)
            } else {
                mHistoryList!!.add(0, content)
            }
        }
        // Each call adds at most one entry, so removing index 8 is enough to keep the list at 8.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }


    /**
     * The presenter delivers hot terms here, and the whole list is replaced on each call.
     */
    override fun setHotData(data: List<MainSearchHotEntity>) {
        mHotAdapter.setNewData(data)
    }

    /**
     * A refresh restarts at page 1, and load-more requests the next page, advancing the counter
     * only when that page arrives. For example, a
     * refresh followed by two load-mores requests pages 1, 2 and 3. The presenter is told whether
     * to replace or append through isRefresh.
     */
    private fun loadSearchGoods(isRefresh: Boolean) {
        if (isRefresh) {
            goodsPage = 1
        }
        val page = if (isRefresh) goodsPage else goodsPage + 1

        // The search type passed is always "0" for goods and "1" for shops, whatever the tab
        // state.
        presenter.loadSearchGoods(isRefresh, mSearchContent, mSort, "0", page.toString())
    }

    private fun loadSearchShop(isRefresh: Boolean) {
        if (isRefresh) {
            shopPage = 1
        }
        val page = if (isRefresh) shopPage else shopPage + 1

        presenter.loadSearchShop(isRefresh, mSearchContent, mSort, "1", page.toString())
    }

    /**
     * Refresh results replace the goods list. goodsPage was already reset to 1 before the request.
     */
    override fun setGoodsData(data: List<MainSearchEntity>) {
        mGoodsAdapter.setNewData(data)
    }

    override fun addGoodsData(data: List<MainSearchEntity>?) {
        // A null or empty page marks the end of the list and leaves goodsPage unchanged. For
        // example, after pages 1 and 2 arrive, goodsPage is 2, and an empty page 3 keeps it at 2.
        if (data.isNullOrEmpty()) {
            mGoodsAdapter.loadMoreEnd()
        } else {
            goodsPage += 1
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        }
    }

    override fun setShopData(data: List<MainSearchEntity>) {
        mShopAdapter.setNewData(data)
    }

    override fun addShopData(data: List<MainSearchEntity>?) {
        if (data.isNullOrEmpty()) {
            mShopAdapter.loadMoreEnd()
        } else {
            // Counting only pages that arrive means a failed load-more asks for the same page
            // again.
            shopPage += 1
            mShopAdapter.loadMoreComplete()
            mShopAdapter.addData(data)
        }
    }

    /**
     * One callback serves both requests, so a failure from either one puts both adapters'
     * load-more footers into the failed state.
     */
    override fun onDataFailure() {
        mGoodsAdapter.loadMoreFail()
        mShopAdapter.loadMoreFail()
    }

    /**
     * The base activity inflates this layout, and every findViewById above looks up views in it.
     */
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_main_search
    }


}
