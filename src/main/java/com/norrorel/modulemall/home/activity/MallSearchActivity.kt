/*
 * Runs the mall search screen: a keyword typed in the box or picked from the hot or history chips
 * is run as a goods search or a shop search, and results are shown in paged lists. The activity
 * asks the presenter for data and the presenter answers through the view callbacks at the bottom:
 * replace calls for page one, append calls for later pages, and onDataFailure for errors. Shared
 * fields hold the keyword, the sort code, the goods-or-shop choice and one page counter per list,
 * and every request reads them. The history is a JSON string list in SPUtils under
 * "take_out_history", capped by moveItem and rewritten after each search.
 */
package com.norrorel.modulemall.home.activity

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
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.dialog.MallSortPopupWindow
import com.en.libcommon.popup.BaseSortAttachPopup
import com.en.libcommon.widget.UrlDecodeEditText
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallSearchGoodsAdapter
import com.norrorel.modulemall.home.adapter.MallSearchHistoryAdapter
import com.norrorel.modulemall.home.adapter.MallSearchHotAdapter
import com.norrorel.modulemall.home.adapter.MallSearchSelectListAdapter
import com.norrorel.modulemall.home.adapter.MallSearchShopAdapter
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.norrorel.modulemall.home.entity.MallSearchHotEntity
import com.norrorel.modulemall.home.entity.MallSearchSelectListEntity
import com.norrorel.modulemall.home.entity.MallShopSearchEntity
import com.norrorel.modulemall.home.mvp.contact.MallSearchContract
import com.norrorel.modulemall.home.mvp.presenter.MallSearchPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * Presenter replies map to views: setHotData fills the hot chips, setGoodsData and setShopData
 * replace a list with page one, addGoodsData and addShopData append a later page or end paging,
 * and onDataFailure rolls back the page counters.
 */
class MallSearchActivity : BaseMvpActivity<MallSearchContract.Model, MallSearchContract.View, MallSearchPresenter>(), MallSearchContract.View {

    override fun createPresenter(): MallSearchPresenter {
        return MallSearchPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_search
    }

    private lateinit var mHotAdapter: MallSearchHotAdapter
    private lateinit var mHistoryAdapter: MallSearchHistoryAdapter
    private lateinit var mSelectListAdapter: MallSearchSelectListAdapter
    private lateinit var mShopAdapter: MallSearchShopAdapter
    private lateinit var mGoodsAdapter: MallSearchGoodsAdapter

    /**
     * Null until a search is stored; moveItem creates the list on first use, and the clear button
     * sets it back to null.
     */
    private var mHistoryList: ArrayList<String>? = null
    /**
     * Keyword sent with every request; it is kept current by the text watcher and by the search
     * button and chip taps.
     */
    private var mSearchContent = ""
    private var isClickSearch = false
    /**
     * Set by the sales and shop tabs and by the search button; the next changeUI("1") reads it,
     * resets the sort to "1", requests page one and clears it.
     */
    private var isClickOther = false
    /**
     * Sort code passed to the presenter: "1" for the default order, "2" from the sales tab, and
     * "3" to "6" from the sort popup.
     */
    internal var mSort = "1"
    /**
     * When true the shop list is shown and chip taps search shops; when false the goods list is
     * shown and chip taps search goods.
     */
    internal var isShowShop = false
    private var mData2 = ArrayList<MallSearchSelectListEntity>()      //搜索列表
    private var ppw: MallSortPopupWindow? = null
    /**
     * Index of the checked entry in the sort popup list, or -1 before any choice; it is written
     * from the tag type, which equals the entry's position.
     */
    internal var sortPosition = -1
    /**
     * Page numbers start at 1, step up for each load-more request and are stepped back by
     * onDataFailure.
     */
    private var goodsPage = 1
    private var shopPage = 1

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext!!, R.color.color_ffffff))
        BarUtils.setStatusBarLightMode(window, true)
        // Sizes the placeholder view to the status bar height so the content sits below the status
        // bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        //热门搜索
        findViewById<RecyclerView>(R.id.rec_hot).layoutManager = FlexboxLayoutManager(mContext)
        mHotAdapter = MallSearchHotAdapter(R.layout.item_mall_search_hot, null)
        findViewById<RecyclerView>(R.id.rec_hot).adapter = mHotAdapter

        //历史搜索
        findViewById<RecyclerView>(R.id.rec_history).layoutManager = FlexboxLayoutManager(mContext)
        //读取历史列表
        mHistoryList = Gson().fromJson<ArrayList<String>>(SPUtils.getInstance().getString("take_out_history"), object : TypeToken<ArrayList<String>>() {

        }.type)
        // The adapter gets the same list object, but every change below still calls setNewData so
        // the chips redraw.
        mHistoryAdapter = MallSearchHistoryAdapter(R.layout.item_mall_search_history, mHistoryList)
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter

        //列表搜索结果
        findViewById<RecyclerView>(R.id.rec_select_list).layoutManager = FlexboxLayoutManager(mContext)
        mSelectListAdapter = MallSearchSelectListAdapter(R.layout.item_mall_search_select_list, null)
        findViewById<RecyclerView>(R.id.rec_select_list).adapter = mSelectListAdapter

        findViewById<RecyclerView>(R.id.rec_shop).layoutManager = LinearLayoutManager(mContext)
        mShopAdapter = MallSearchShopAdapter(R.layout.item_mall_search_shop, null)
        findViewById<RecyclerView>(R.id.rec_shop).adapter = mShopAdapter
        // The adapter calls this when the shop list scrolls to its end; false makes loadSearchShop
        // request the next page.
        mShopAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadSearchShop(false) })
        // Shown while the adapter has no rows, for example after a search returns nothing.
        mShopAdapter.emptyView = View.inflate(this, R.layout.view_empty_normal, null)

        findViewById<RecyclerView>(R.id.rec_goods).layoutManager = LinearLayoutManager(mContext)
        mGoodsAdapter = MallSearchGoodsAdapter(R.layout.item_mall_search_goods, null)
        findViewById<RecyclerView>(R.id.rec_goods).adapter = mGoodsAdapter
        mGoodsAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadSearchGoods(false) })
        mGoodsAdapter.emptyView = View.inflate(this, R.layout.view_empty_normal, null)

    }

    override fun initData() {
        getPresenter().loadHot()
    }

    override fun initEvent() {
        // Stores an empty string in place of the JSON and empties the chips; the next search
        // starts a new list through moveItem.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            SPUtils.getInstance().put("take_out_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }

        // Opening the sort popup first switches to the goods list and, when isClickOther is set,
        // reloads it with sort "1" before the user has picked an entry.
        findViewById<TextView>(R.id.tv_sorting).setOnClickListener {
            isShowShop = false
            changeUI("1")
            val list = arrayListOf<TagEntity>(TagEntity("综合排序", false, "0"),
                    TagEntity("价格降序", false, "1"),
                    TagEntity("价格升序", false, "2"),
                    TagEntity("现金券排序", false, "3"),
                    TagEntity("分享赚排序", false, "4"))
            // Marks the previous choice so the popup reopens with it checked.
            if (sortPosition != -1) {
                list[sortPosition].setCheck(true)
            }
            XPopup.Builder(this@MallSearchActivity)
                    .atView(findViewById<LinearLayout>(R.id.mall_layout_select_tag))
                    .asCustom(BaseSortAttachPopup(this@MallSearchActivity, list) { tag: TagEntity ->
                        findViewById<TextView>(R.id.tv_sorting).text = tag.tagName
                        // toInt works because every type in the list above is numeric; the value
                        // doubles as the list index for the check mark.
                        sortPosition = tag.type.toInt()
                        // Maps popup positions to server sort codes, skipping "2", which the sales
                        // tab uses; for example "Price descending" has type "1" and becomes sort
                        // "3".
                        mSort = when (tag.type) {
                            "0" -> {
                                "1"
                            }
                            "1" -> {
                                "3"
                            }
                            "2" -> {
                                "4"
                            }
                            "3" -> {
                                "5"
                            }
                            "4" -> {
                                "6"
                            }
                            else -> {
                                ""
                            }
                        }
                        // A new sort always fetches page one of goods and shows the goods list.
                        loadSearchGoods(true)
                        findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rec_shop).visibility = View.GONE
                    })
                    .show()
        }

        // changeUI("2") sets sort "2" and reloads goods itself, so this handler needs no request
        // of its own.
        findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener {
            isShowShop = false
            changeUI("2")
        }

        findViewById<TextView>(R.id.tv_shop_title).setOnClickListener {
            isShowShop = true
            changeUI("-1")
        }


        // An empty or whitespace-only box only shows the toast; no request is made and the history
        // is left unchanged.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            isClickSearch = true
            mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
            if (!TextUtils.isEmpty(mSearchContent)) {
                // Moves the keyword to the front of the history, or adds it there, before the list
                // is saved.
                mHistoryList = moveItem(mSearchContent)
                mHistoryAdapter.setNewData(mHistoryList)
                //缓存历史搜索列表
                SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
                // Hides the hot and history sections and shows the result area, the state the text
                // watcher undoes when the box is cleared.
                findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
                loadSearchGoods(true)
                // Set after the request above, so the changeUI("1") below resets the sort to "1"
                // and requests page one again.
                isClickOther = true

                changeUI("1")
                // A typed search always lands on the goods tab, so the else branch below is not
                // taken here.
                isShowShop = false
                if (!isShowShop) {
                    findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_shop).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.rec_goods).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rec_shop).visibility = View.VISIBLE
                }
                isClickSearch = false
            } else {
                showToast("请输入您想搜索的内容")
            }
        }
        // A hot chip behaves like a typed search, but keeps the current tab and sort and requests
        // only the list that is showing.
        mHotAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            isClickSearch = true
            mSearchContent = (mHotAdapter.data[position] as MallSearchHotEntity).search_title
            // setText runs the text watcher, which sets mSearchContent from the box again with the
            // same text.
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText((mHotAdapter.data[position] as MallSearchHotEntity).search_title)
            mHistoryList = moveItem((mHotAdapter.data[position] as MallSearchHotEntity).search_title)
            mHistoryAdapter.setNewData(mHistoryList)
            //缓存历史搜索列表
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            if (!isShowShop) {
                findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rec_shop).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.rec_goods).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rec_shop).visibility = View.VISIBLE
            }
            if (isShowShop) loadSearchShop(true) else loadSearchGoods(true)
        })

        // Same flow as a hot chip, using the history entry; moveItem moves the tapped entry to the
        // front instead of adding a copy.
        mHistoryAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            isClickSearch = true
            mSearchContent = mHistoryAdapter.data[position] as String
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHistoryAdapter.data[position] as String)
            mHistoryList = moveItem(mHistoryAdapter.data[position] as String)
            mHistoryAdapter.setNewData(mHistoryList)
            //缓存历史搜索列表
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            if (!isShowShop) {
                findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rec_shop).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.rec_goods).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rec_shop).visibility = View.VISIBLE
            }
            if (isShowShop) loadSearchShop(true) else loadSearchGoods(true)
        })

        findViewById<UrlDecodeEditText>(R.id.ed_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs on each edit and on the setText calls in the chip handlers, so the keyword in
            // memory always matches the box.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()

                if (findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim().isNotEmpty()) {
                    // Loads mData2 into the suggestion list; this class never adds to mData2, and
                    // that list stays hidden on the results screen.
                    mSelectListAdapter.setNewData(mData2)

                    if (isClickSearch) {
                        isClickSearch = false
                    }
                    mSelectListAdapter.setNewData(mData2)
                } else {
                    findViewById<LinearLayout>(R.id.ll_history).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_hot).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_shop).visibility = View.GONE
                    isClickSearch = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Child-view taps in a shop row open that shop by its shop_id.
        mShopAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            MallShopDetailsActivity.start(mContext!!, (mShopAdapter.data[position] as MallSearchEntity).shop_id)
        })

        mGoodsAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            MallGoodsDetailsActivity.start(mContext!!, (mGoodsAdapter.data[position] as MallSearchEntity).shop_goods_list[0].goods_id)
        })

        mGoodsAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            MallShopDetailsActivity.start(mContext!!, (mGoodsAdapter.data[position] as MallSearchEntity).shop_id)
        })
    }

    /**
     * Shows the list chosen by isShowShop, then styles the three tabs for the selected type and
     * may start a request. "1" requests goods only when isClickOther is set, "2" always requests
     * goods, "-1" always requests shops, and other values only change visibility.
     */
    internal fun changeUI(type: String) {
        if (!isShowShop) {
            findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rec_shop).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rec_goods).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_shop).visibility = View.VISIBLE
        }
        when (type) {
            "1" -> {
                if (isClickOther) {
                    // Drops the stored popup so a new one is built next time; the reset of the
                    // sort to "1" applies only after leaving the sales or shop tab or after a new
                    // search.
                    ppw = null
                    isClickOther = false
                    mSort = type
                    loadSearchGoods(true)
                }
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_333333))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_666666))
                findViewById<TextView>(R.id.tv_shop_title).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_666666))
                findViewById<TextView>(R.id.tv_sales_volume).setBackgroundResource(R.drawable.shape_5_f2f2f2)
                findViewById<TextView>(R.id.tv_shop_title).setBackgroundResource(R.drawable.shape_5_f2f2f2)
            }
            "2" -> {
                isClickOther = true
                mSort = type
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_ffa800))
                findViewById<TextView>(R.id.tv_shop_title).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_666666))
                findViewById<TextView>(R.id.tv_sales_volume).setBackgroundResource(R.drawable.shape_5_fff3dc)
                findViewById<TextView>(R.id.tv_shop_title).setBackgroundResource(R.drawable.shape_5_f2f2f2)
                loadSearchGoods(true)
            }
            "-1" -> {
                isClickOther = true
                // Shop searches always use the default sort code.
                mSort = "1"
                findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_999999))
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_999999))
                findViewById<TextView>(R.id.tv_shop_title).setTextColor(ContextCompat.getColor(mContext!!, R.color.color_ffa800))
                findViewById<TextView>(R.id.tv_sales_volume).setBackgroundResource(R.drawable.shape_5_f2f2f2)
                findViewById<TextView>(R.id.tv_shop_title).setBackgroundResource(R.drawable.shape_5_fff3dc)
                loadSearchShop(true)
            }

            else -> {

            }
        }
    }

    /**
     * 重复的item 将其放到首位
     */
    private fun moveItem(content: String): ArrayList<String> {
        if (mHistoryList == null) {
            mHistoryList = ArrayList()
            mHistoryList!!.add(0, content)
        } else {
            val i = mHistoryList!!.indexOf(content)
            if (i != -1) {
                mHistoryList!!.removeAt(i)
                mHistoryList!!.add(0, content)
            } else {
                mHistoryList!!.add(0, content)
            }
        }

        // One removal is enough for lists of at most 8 before the call, since a single add can
        // only reach 9.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }

        // Returns the field itself, which callers assign back to mHistoryList and pass to the
        // adapter.
        return mHistoryList!!
    }

    override fun setShopGoodsData(data: MutableList<MallShopSearchEntity>?) {

    }


    override fun setHotData(data: MutableList<MallSearchHotEntity>?) {
        mHotAdapter.setNewData(data)
    }

    /**
     * A refresh resets to page 1 and a load more asks for the next page; the presenter gets
     * isRefresh to pick setGoodsData or addGoodsData.
     */
    internal fun loadSearchGoods(isRefresh: Boolean) {
        if (isRefresh) {
            goodsPage = 1
        } else {
            goodsPage++
        }
        // Sends the current keyword and sort code, so changing either before calling this changes
        // the query.
        getPresenter().loadSearchGoods(isRefresh, mSearchContent, mSort, "", goodsPage.toString())
    }

    private fun loadSearchShop(isRefresh: Boolean) {
        if (isRefresh) {
            shopPage = 1
        } else {
            shopPage++
        }
        // Same as loadSearchGoods, but with its own page counter and a "1" in the fourth argument
        // where the goods call passes an empty string.
        getPresenter().loadSearchShop(isRefresh, mSearchContent, mSort, "1", shopPage.toString())
    }

    /**
     * Replaces all rows, which also drops rows from earlier pages after a refresh.
     */
    override fun setGoodsData(data: MutableList<MallSearchEntity>?) {
        mGoodsAdapter.setNewData(data)
    }

    override fun addGoodsData(data: MutableList<MallSearchEntity>?) {
        // An empty or null page calls loadMoreEnd, which stops the adapter from requesting further
        // pages until new data is set.
        if (data == null || data.isEmpty()) {
            mGoodsAdapter.loadMoreEnd()
        } else {
            // loadMoreComplete lets the adapter request again when the user reaches the end of the
            // list.
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        }
    }

    override fun addShopGoodsData(data: MutableList<MallShopSearchEntity>?) {

    }


    override fun setShopData(data: MutableList<MallSearchEntity>?) {
        mShopAdapter.setNewData(data)
    }

    override fun addShopData(data: MutableList<MallSearchEntity>?) {
        if (data == null || data.isEmpty()) {
            mShopAdapter.loadMoreEnd()
        } else {
            mShopAdapter.loadMoreComplete()
            mShopAdapter.addData(data)
        }
    }

    /**
     * The callback does not say which request failed, so both counters step back one page; if a
     * load more for page 3 fails, the next load more requests page 3 again. Page 1 is never
     * decremented.
     */
    override fun onDataFailure() {
        if (goodsPage > 1) goodsPage--
        if (shopPage > 1) shopPage--
        mGoodsAdapter.loadMoreFail()
        // Both adapters show their retry footer so a load more can be started again.
        mShopAdapter.loadMoreFail()
    }
}
