/*
 * A search screen scoped to one shop: it shows hot terms fetched from the presenter and a search
 * history kept as a JSON list in SPUtils under "shop_goods_history". Submitting a term (search
 * button, hot tag or history tag) records it in the history, hides the suggestion panels, shows
 * the results panel and asks the presenter for page 1 of that shop's goods. The shop id comes from
 * the "shopId" intent extra. The presenter answers through the MallSearchContract.View callbacks:
 * set* replace a list, add* append a page or end load-more, and onDataFailure marks load-more as
 * failed. loadSearchGoods reads mSearchContent and mSort when it is called, so each handler sets
 * those fields before it loads.
 */
package com.norrorel.modulemall.home.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.dialog.MallSortPopupWindow
import com.en.libcommon.popup.BaseSortAttachPopup
import com.en.libcommon.widget.UrlDecodeEditText
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallSearchHistoryAdapter
import com.norrorel.modulemall.home.adapter.MallSearchHotAdapter
import com.norrorel.modulemall.home.adapter.MallSearchSelectListAdapter
import com.norrorel.modulemall.home.adapter.MallSearchShopAdapter
import com.norrorel.modulemall.home.adapter.MallShopSearchGoodsAdapter
import com.norrorel.modulemall.home.entity.MallSearchEntity
import com.norrorel.modulemall.home.entity.MallSearchHotEntity
import com.norrorel.modulemall.home.entity.MallSearchSelectListEntity
import com.norrorel.modulemall.home.entity.MallShopSearchEntity
import com.norrorel.modulemall.home.mvp.contact.MallSearchContract
import com.norrorel.modulemall.home.mvp.presenter.MallSearchPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_search.*

class MallShopSearchActivity:BaseMvpActivity<MallSearchContract.Model,MallSearchContract.View,MallSearchPresenter>(),MallSearchContract.View
{
    // When true, changeUI("1") resets mSort to "1" and reloads goods. It is set by the search
    // button and by the "2" and "-1" branches of changeUI, and cleared once the "1" branch has
    // used it.
    private var isClickOther = false
    /**
     * 搜索历史
     */
    private var mHistoryList: java.util.ArrayList<String>? = null
    /**
     * 搜索历史适配器
     */
    private lateinit var mHistoryAdapter: MallSearchHistoryAdapter

    /**
     * 热门搜索的适配器
     */
    private lateinit var mHotAdapter: MallSearchHotAdapter

    // Filled with mData2 on every keystroke that leaves non-blank text; its list is hidden
    // whenever results or the suggestion panels are shown.
    private lateinit var mSelectListAdapter: MallSearchSelectListAdapter

    /**
     * 是否点击了搜索按钮
     */
    private var isClickSearch = false

    /**
     * 搜索的内容
     */
    private var mSearchContent = ""

    // Cleared in the "1" branch of changeUI.
    private var ppw:MallSortPopupWindow? = null

    // Chooses which result list is visible, rec_goods when false and rec_shop when true; the
    // handlers here set it to false before showing results.
    var isShowShop = false

    // Sort code sent with every load, "1" by default. The sort popup maps tag types "0".."4" to
    // "1","3","4","5","6", and the sales tab sends "2".
    private var mSort = "1"

    private lateinit var mShopAdapter: MallSearchShopAdapter

    private lateinit var mGoodsAdapter: MallShopSearchGoodsAdapter

    // Handed to the select-list adapter while the user types.
    private var mData2: ArrayList<MallSearchSelectListEntity> = arrayListOf()



    override fun createPresenter(): MallSearchPresenter {
        return MallSearchPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_search
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        BarUtils.setStatusBarColor(this,ContextCompat.getColor(mContext, R.color.color_ffffff))

        BarUtils.setStatusBarLightMode(window,true)
        // Sizes the placeholder view to the screen width and the status bar height, so the content
        // starts below the white, light-mode status bar.
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        this.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_shop_title).visibility = View.GONE
        rec_hot.layoutManager = FlexboxLayoutManager(mContext)
        mHotAdapter = MallSearchHotAdapter(R.layout.item_mall_search_hot, null)
        rec_hot.adapter = mHotAdapter

        rec_history.layoutManager = FlexboxLayoutManager(mContext)
        // When the stored value is blank, for example after the clear button, Gson yields null, so
        // mHistoryList may start as null; moveItem creates the list on first use.
        mHistoryList = Gson().fromJson(SPUtils.getInstance().getString("shop_goods_history"), object : TypeToken<ArrayList<String>>() {}.type )
        mHistoryAdapter= MallSearchHistoryAdapter(R.layout.item_mall_search_history, mHistoryList)
        rec_history.adapter = mHistoryAdapter

        rec_select_list.layoutManager = FlexboxLayoutManager(mContext)
        mSelectListAdapter = MallSearchSelectListAdapter(R.layout.item_mall_search_select_list, null)
        rec_select_list.adapter = mSelectListAdapter

        rec_shop.layoutManager = LinearLayoutManager(mContext)
        mShopAdapter = MallSearchShopAdapter(R.layout.item_mall_search_shop, null)
        rec_shop.adapter = mShopAdapter

        val emptyView = View.inflate(this, R.layout.view_empty_normal, null)
        // Each load-more request advances shopPage by one through loadSearchShop(false).
        mShopAdapter.setOnLoadMoreListener({ loadSearchShop(false) })
        mShopAdapter.setEmptyView(emptyView)

        rec_goods.layoutManager = LinearLayoutManager(mContext)
        mGoodsAdapter = MallShopSearchGoodsAdapter(R.layout.item_mall_search_goods, null)
        rec_goods.adapter = mGoodsAdapter

        val goodsEmptyView = View.inflate(this, R.layout.view_empty_normal, null)
        // Each load-more request advances goodsPage by one through loadSearchGoods(false).
        mGoodsAdapter.setOnLoadMoreListener({ loadSearchGoods(false) })
        mGoodsAdapter.setEmptyView(goodsEmptyView)
    }

    override fun initData() {
        // Only hot terms load at start; results wait until a term is submitted.
        presenter.loadHot()

    }

    override fun initEvent() {
        iv_clear.setOnClickListener {
            // Stores a blank value and nulls the list, so the next moveItem starts a fresh
            // history.
            SPUtils.getInstance().put("shop_goods_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }
        tv_sorting.setOnClickListener {
            isShowShop = false
            changeUI("1")
            // The popup is rebuilt on each tap from these five options, each tagged with its index
            // as a string.
            val list = arrayListOf(
                TagEntity("综合排序",false,"0"),
                TagEntity("价格降序",false,"1"),
                TagEntity("价格升序",false,"2"),
                TagEntity("现金券排序",false,"3"),
                TagEntity("分享赚排序",false,"4"),
            )
            // -1 means no option has been chosen yet. Otherwise the stored index matches the list
            // order because the types "0".."4" are the positions.
            if (sortPosition!=-1) {
                list[sortPosition].check = true
            }
            XPopup.Builder(this@MallShopSearchActivity)
                .atView(mall_layout_select_tag)
                .asCustom( BaseSortAttachPopup(
                    this@MallShopSearchActivity,
                    list
                ) {
                    // For example, picking the second option (type "1") stores sortPosition 1 and
                    // sets mSort to "3".
                    sortPosition = it.type.toInt()
                    mSort = when(it.type){
                        "0"->"1"
                        "1"->"3"
                        "2"->"4"
                        "3"->"5"
                        "4"->"6"
                        else->""
                    }
                    // A new sort always restarts from goods page 1.
                    loadSearchGoods(true)
                    rec_goods.visibility = View.VISIBLE
                    rec_shop.visibility = View.GONE
                }).show()
        }
        tv_sales_volume.setOnClickListener {
            isShowShop = false
            // changeUI("2") sets mSort to "2", colours the sales tab and reloads page 1.
            changeUI("2")
        }
        tv_search.setOnClickListener {

            isClickSearch = true
            this.mSearchContent = ed_search.text.toString().trim()
            // Blank input after trimming only shows a toast; nothing is saved or loaded.
            if (!TextUtils.isEmpty(mSearchContent)) {
                // moveItem puts the term at the front of the history, and the JSON copy keeps it
                // across restarts.
                mHistoryList = moveItem(this@MallShopSearchActivity.mSearchContent)
                mHistoryAdapter.setNewData(mHistoryList!!)
                SPUtils.getInstance().put("shop_goods_history", Gson().toJson(mHistoryList))
                ll_hot.visibility = View.GONE
                ll_history.visibility = View.GONE
                rec_select_list.visibility = View.GONE
                ll_shop.visibility = View.VISIBLE
                loadSearchGoods(true)
                isClickOther = true
                // Because isClickOther was just set, changeUI("1") resets mSort to "1", restores
                // the default tab colours and requests goods page 1.
                changeUI("1")
                isShowShop = false
                if (!isShowShop) {
                    rec_goods.visibility = View.VISIBLE
                    rec_shop.visibility = View.GONE
                }else{
                    rec_goods.visibility = View.GONE
                    rec_shop.visibility = View.VISIBLE
                }

                isClickSearch = false
            } else {
                showToast("请输入您想搜索的内容")
            }
        }
        mHotAdapter.setOnItemClickListener { adapter, view, position ->
            isClickSearch = true
            this@MallShopSearchActivity.mSearchContent = mHotAdapter.data[position].search_title
            // setText fires the TextWatcher, which also updates mSearchContent, fills the select
            // list and sets isClickSearch back to false. The panel changes below run after it.
            this@MallShopSearchActivity.findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHotAdapter.data[position].search_title)
            mHistoryList = moveItem(mHotAdapter.data[position].search_title)
            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("shop_goods_history", Gson().toJson(mHistoryList))
            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            ll_shop.visibility = View.VISIBLE
            // Unlike the search button, this keeps whatever mSort is current.
            if (!isShowShop) {
                rec_goods.visibility = View.VISIBLE
                rec_shop.visibility = View.GONE
            }else{
                rec_goods.visibility = View.GONE
                rec_shop.visibility = View.VISIBLE
            }
            loadSearchGoods(true)
        }
        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            isClickSearch = true
            this@MallShopSearchActivity.mSearchContent = mHistoryAdapter.data[position].toString()
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHistoryAdapter.data[position].toString())
            // A term already in the history moves to the front instead of being added twice.
            mHistoryList = moveItem(mHistoryAdapter.data[position].toString())
            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("shop_goods_history", Gson().toJson(mHistoryList))
            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            ll_shop.visibility = View.VISIBLE
            if (!isShowShop) {
                rec_goods.visibility = View.VISIBLE
                rec_shop.visibility = View.GONE
            }else{
                rec_goods.visibility = View.GONE
                rec_shop.visibility = View.VISIBLE
            }
            loadSearchGoods(true)

        }
        ed_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Reads the whole field rather than the changed range. Blank text brings back the
            // history and hot panels and hides the results panel.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mSearchContent = ed_search.text.toString().trim()
                if (ed_search.text.toString().trim().isNotEmpty()) {
                    mSelectListAdapter.setNewData(mData2)
                    if (isClickSearch) {
                        isClickSearch=false
                    }
                    mSelectListAdapter.setNewData(mData2)
                } else {
                    ll_history.visibility = View.VISIBLE
                    ll_hot.visibility = View.VISIBLE
                    rec_select_list.visibility = View.GONE
                    ll_shop.visibility = View.GONE
                    isClickSearch = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Tapping a child view of a shop row opens that shop by its shop_id.
        mShopAdapter.setOnItemChildClickListener { adapter, view, position ->
            MallShopDetailsActivity.start(mContext,mShopAdapter.data[position].shop_id)
        }

        // Tapping a goods row opens its details by goods_id.
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            MallGoodsDetailsActivity.start(mContext,mGoodsAdapter.data[position].goods_id)
        }
    }
    // Index of the chosen sort option, or -1 when none has been chosen.
    var sortPosition = -1
    // Page counters start at 1: a refresh resets them and each load-more adds one.
    private var goodsPage = 1
    private var shopPage = 1


    /**
     * 改变UI
     */
    fun changeUI(type: String) {
        // Result-list visibility follows isShowShop first. Then type "1" is the default tab, "2"
        // the sales tab and "-1" the shop list.
        if (!isShowShop) {
            rec_goods.visibility = View.VISIBLE
            rec_shop.visibility = View.GONE
        }else{
            rec_goods.visibility = View.GONE
            rec_shop.visibility = View.VISIBLE
        }
        when (type) {
            "1" -> {
                // Reloads only when isClickOther is set, so tapping the sort tab repeatedly does
                // not reload. After the sales tab was chosen, the next tap on the sort tab reloads
                // with mSort "1" before any popup choice.
                if (isClickOther) {
                    ppw = null
                    isClickOther = false
                    mSort = type
                    loadSearchGoods(true)
                }
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                tv_sales_volume.setBackgroundResource(R.drawable.shape_5_f2f2f2)

            }
            "2" -> {
                isClickOther = true
                mSort=type
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa800))
                tv_sales_volume.setBackgroundResource(R.drawable.shape_5_fff3dc)
                loadSearchGoods(true)
            }
            "-1"->{
                // Resets the sort and loads shop results from page 1 instead of goods.
                isClickOther = true
                mSort = "1"
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setBackgroundResource(R.drawable.shape_5_f2f2f2)

                loadSearchShop(true)
            }
        }
    }


    // Example: history [a,b,c] with "b" gives [b,a,c], and a new "d" then gives [d,b,a,c]. Each
    // call adds at most one entry, so a list of 8 or fewer stays at most 8 after the oldest entry
    // at index 8 is dropped.
    private fun moveItem(content: String?): java.util.ArrayList<String>? {
        if (mHistoryList == null) {
            mHistoryList = arrayListOf()
            mHistoryList!!.add(0, content.toString())
        } else {
            //该内容在搜索历史中的位置
            val position = mHistoryList!!.indexOf(content)
            //判断搜索历史中是否已有该内容
            if (position != -1) {
                //已有则移动到最前面
                mHistoryList!!.removeAt(position)
                mHistoryList!!.add(0, content.toString())
            } else {
                mHistoryList!!.add(0, content.toString())
            }
        }
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList
    }

    override fun setHotData(data: MutableList<MallSearchHotEntity>?) {
        // Replaces the hot list each time, including with null.
        mHotAdapter.setNewData(data)
    }

    override fun setGoodsData(data: MutableList<MallSearchEntity>?) {


    }

    override fun addGoodsData(data: MutableList<MallSearchEntity>?) {

    }

    private fun getShopId(): Int {
        // Falls back to 0 when the intent carries no "shopId" extra.
        return intent.getIntExtra("shopId", 0)
    }

    // Example: a refresh requests page 1, and two load-mores then request pages 2 and 3. isRefresh
    // is passed on to the presenter together with the page.
    fun loadSearchGoods(isRefresh: Boolean) {
        if (isRefresh) {
            goodsPage = 1
        } else {
            goodsPage++
        }
        presenter.loadSearchShopGoods(isRefresh, mSearchContent, mSort, getShopId(), goodsPage.toString())
    }

    private fun loadSearchShop(isRefresh: Boolean) {
        if (isRefresh) {
            shopPage = 1
        } else {
            shopPage++
        }
        // Unlike goods, the shop search passes a fixed "1" in place of a shop id.
        presenter.loadSearchShop(isRefresh, mSearchContent, mSort, "1", shopPage.toString())
    }

    override fun setShopGoodsData(data: MutableList<MallShopSearchEntity>?) {
        // Replaces the goods list, so an empty or null page shows the empty view set in initView.
        mGoodsAdapter.setNewData(data)
    }

    override fun addShopGoodsData(data: MutableList<MallShopSearchEntity>?) {
        // An empty page ends load-more for goods; otherwise the rows are appended and the loader
        // is reset for the next page.
        if (data.isNullOrEmpty()) {
            mGoodsAdapter.loadMoreEnd()
        } else {
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        }
    }

    override fun setShopData(data: MutableList<MallSearchEntity>?) {
        mShopAdapter.setNewData(data)
    }

    override fun addShopData(data: MutableList<MallSearchEntity>?) {
        // Same paging rule as addShopGoodsData, applied to the shop list.
        if (data.isNullOrEmpty()) {
            mShopAdapter.loadMoreEnd()
        } else {
            mShopAdapter.loadMoreComplete()
            mShopAdapter.addData(data)
        }
    }
    override fun onDataFailure() {
        // Steps goodsPage back so a retry asks for the same page: a failed page 3 returns it to 2,
        // and the next load-more requests 3 again. Page 1 is never decremented.
        if (goodsPage > 1) goodsPage--
        mGoodsAdapter.loadMoreFail()
        mShopAdapter.loadMoreFail()
    }
}
