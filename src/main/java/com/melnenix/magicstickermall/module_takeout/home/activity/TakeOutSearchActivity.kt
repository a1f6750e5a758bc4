/*
 * Takeout search screen: before a search it shows hot terms and a saved history of up to eight
 * queries, and after a search it shows a shop list that can be sorted and filtered by tag.
 * initView builds five adapters and reads the history JSON from SPUtils, and initData asks the
 * presenter for hot terms and tags. The search button, a hot item and a history item all follow
 * the same path: moveItem updates the history, the history is saved, the views switch to the shop
 * list, then loadSearchContent(true) and presenter.loadTags() run. loadSearchContent sends the
 * shared state mSearchContent, mSort, mTagType and page to presenter.loadSearchShop, and the
 * presenter answers through setShopList, addShopList or onDataFailure.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.SortPopupWindow
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSearchHistoryAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSearchHotAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSearchSelectListAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSearchShopAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSearchTagAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchSelectListEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSearchContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutSearchPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_take_out_search.*

@Route(path = "/take_out/searchActivity")
class TakeOutSearchActivity : BaseMvpActivity<TakeOutSearchContract.Model, TakeOutSearchContract.View, TakeOutSearchPresenter>(), TakeOutSearchContract.View {
    private lateinit var mHistoryAdapter: TakeOutSearchHistoryAdapter
    private lateinit var mHotAdapter: TakeOutSearchHotAdapter
    private lateinit var mTagAdapter: TakeOutSearchTagAdapter
    private lateinit var mSelectListAdapter: TakeOutSearchSelectListAdapter
    private lateinit var mShopAdapter: TakeOutSearchShopAdapter
    // Null until the first search when nothing is stored, and after clearing. moveItem changes
    // this same list in place and hands it back to mHistoryAdapter.
    private var mHistoryList: ArrayList<String>? = null // 搜索历史数据
    // Set to true by each search trigger. onTextChanged sets it back to false, and setText in the
    // hot and history handlers fires onTextChanged right away.
    private var isClickSearch = false
    // True after sort "1", "2" or "10" is picked. changeUI("3") uses it to decide whether to
    // switch back to "3" and reload.
    private var isClickOther = false
    // Created on the first tap of tv_sorting and reused after that, unless changeUI("3") sets it
    // back to null.
    var ppw: SortPopupWindow? = null

    private var mSearchContent: String = ""
    // One-based page number. Only loadSearchContent and onDataFailure change it.
    private var page: Int = 1
    // "3" is the default sort, and it matches the entry changeUI("3") highlights. changeUI sets
    // "1", "2" or "10", and the popup sets any sort value it returns.
    internal var mSort: String = "3"
    // An empty string means no tag filter. A tag click sets it, and setTagsList clears it.
    private var mTagType: String = ""

    override fun createPresenter(): TakeOutSearchPresenter {
        return TakeOutSearchPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_take_out_search
    }

    override fun initView() {
        super.initView()
        iv_back.setOnClickListener {
            finish()
        }

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(window, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        rec_hot.layoutManager = FlexboxLayoutManager(mContext)
        mHotAdapter = TakeOutSearchHotAdapter(R.layout.item_take_out_search_hot, null)
        rec_hot.adapter = mHotAdapter

        rec_history.layoutManager = FlexboxLayoutManager(mContext)
        // When the key is missing, or was cleared to "", Gson returns null for empty input, so the
        // history adapter starts with no data and mHistoryList stays null.
        val value = SPUtils.getInstance().getString("take_out_history")
        mHistoryList = Gson().fromJson(value, object : TypeToken<ArrayList<String>>() {
        }.type)
        mHistoryAdapter = TakeOutSearchHistoryAdapter(R.layout.item_take_out_search_history, mHistoryList)
        rec_history.adapter = mHistoryAdapter

        rec_select_list.layoutManager = FlexboxLayoutManager(mContext)
        mSelectListAdapter = TakeOutSearchSelectListAdapter(R.layout.item_take_out_search_select_list, null)
        rec_select_list.adapter = mSelectListAdapter

        rec_tag.layoutManager = FlexboxLayoutManager(mContext)
        mTagAdapter = TakeOutSearchTagAdapter(R.layout.item_take_out_home_tag, null)
        rec_tag.adapter = mTagAdapter

        rec_shop.layoutManager = LinearLayoutManager(mContext)
        mShopAdapter = TakeOutSearchShopAdapter(R.layout.item_take_out_home, null)
        rec_shop.adapter = mShopAdapter
    }

    // Placeholder rows for the select list. It shows them while the user types.
    private var mData2 = ArrayList<TakeOutSearchSelectListEntity>()

    override fun initData() {
        // 0..3 is inclusive, so this adds four empty entries.
        for (i in 0..3) {
            mData2.add(TakeOutSearchSelectListEntity())
        }
        presenter.loadHot()
        presenter.loadTags()
    }

    override fun initEvent() {
        iv_clear.setOnClickListener {
            // Clearing stores "" rather than removing the key. initView reads that back as a null
            // list.
            SPUtils.getInstance().put("take_out_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }
        tv_sorting.setOnClickListener {
            // Runs before the popup opens. If another sort was active, it resets to "3", drops ppw
            // and reloads, so the null check below then builds a new popup.
            changeUI("3")
            if (ppw == null) {
                // The popup returns a sort value and a label. The list reloads from page 1 with
                // that sort, and the tags are fetched again. position is not used.
                ppw = SortPopupWindow(mContext) { position, sort, tag ->
                    mSort = sort
                    tv_sorting.text = tag
                    loadSearchContent(true)
                    presenter.loadTags()
                }.apply {
                    createTakeOutList()
                    show(app_bar_layout)
                }
            } else {
                ppw?.show(app_bar_layout)
            }
        }
        tv_sales_volume.setOnClickListener {
            // Choosing a direct sort resets the popup label to the default text.
            tv_sorting.text = "综合排序"
            changeUI("1")
        }
        tv_distance_storing.setOnClickListener {
            tv_sorting.text = "综合排序"
            changeUI("2")
        }
        tv_sub_storing.setOnClickListener {
            tv_sorting.text = "综合排序"
            changeUI("10")
        }

        mTagAdapter.setOnItemClickListener { _, _, position ->
            val data = mTagAdapter.getData()
            // Tags are single choice. checkedIndex is the index of the tag currently checked, or -1 if
            // none is checked.
            var checkedIndex = -1
            data.forEachIndexed { index, it ->
                if (it.isCheck) checkedIndex = index
            }

            // Example: tags [A checked, B]. Tapping B gives checkedIndex 0, so A is unchecked and
            // B is checked with B's label_key. Tapping B again gives checkedIndex 1, which equals
            // position, so B itself is unchecked below and mTagType becomes "".
            if (checkedIndex != -1 && checkedIndex != position) {
                data[checkedIndex].isCheck = false
            }
            // 点击的position和checkedIndex，都是选中的，取消选中
            if (data[position].isCheck) {
                mTagType = ""
                data[position].isCheck = false
            } else {
                data[position].isCheck = true
                mTagType = data[position].label_key
            }
            mTagAdapter.setNewData(data)
            // Only the shops reload here, not the tags. Reloading the tags would reset mTagType
            // through setTagsList.
            loadSearchContent(true)
        }

        // 点击搜索按钮
        tv_search.setOnClickListener {
            isClickSearch = true
            mSearchContent = ed_search.text.toString().trim()
            // An empty or whitespace-only query only shows a toast. History and results stay
            // unchanged.
            if (!TextUtils.isEmpty(mSearchContent)) {
                // Moves or adds the query at the front of the history and returns the same list,
                // capped at eight.
                mHistoryList = moveItem(mSearchContent)
                mHistoryAdapter.setNewData(mHistoryList)
                SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
                ll_hot.visibility = View.GONE
                ll_history.visibility = View.GONE
                rec_select_list.visibility = View.GONE
                ll_shop.visibility = View.VISIBLE
                loadSearchContent(true)
                // The tags are fetched after the search request is sent. When they arrive,
                // setTagsList clears mTagType for later requests.
                presenter.loadTags()
                isClickSearch = false
            } else {
                showToast("请输入您想搜索的内容")
            }
        }

        mHotAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            mSearchContent = mHotAdapter.data[position].search_title
            // The hot title is used exactly as given, without trimming. onTextChanged then sets
            // mSearchContent again to the trimmed text.
            ed_search.setText(mHotAdapter.data[position].search_title)
            mHistoryList = moveItem(mHotAdapter.data[position].search_title)
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            ll_shop.visibility = View.VISIBLE
            loadSearchContent(true)
            presenter.loadTags()
        }

        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            mSearchContent = mHistoryAdapter.data[position]
            // A history entry is searched again and moves to the front of the history without
            // creating a duplicate.
            ed_search.setText(mHistoryAdapter.data[position])
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            mHistoryAdapter.setNewData(mHistoryList)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            ll_shop.visibility = View.VISIBLE
            loadSearchContent(true)
            presenter.loadTags()
        }

        ed_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, including setText calls from the hot and history handlers, so
            // mSearchContent always follows the trimmed field text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mSearchContent = ed_search.text.toString().trim()
                // An empty field returns the screen to its pre-search state, showing history and
                // hot terms and hiding the results.
                if (ed_search.text.toString().trim().isEmpty()) {
                    ll_history.visibility = View.VISIBLE
                    ll_hot.visibility = View.VISIBLE
                    rec_select_list.visibility = View.GONE
                    ll_shop.visibility = View.GONE
                    isClickSearch = false
                } else {
                    // Refills the select list with the placeholder rows. Its visibility is not
                    // changed here.
                    mSelectListAdapter.setNewData(mData2)
                    if (isClickSearch) {
                        isClickSearch = false
                    }
                    mSelectListAdapter.setNewData(mData2)
                }
            }

        })

        // Opens the details of the tapped shop using its shop_id.
        mShopAdapter.setOnItemClickListener { _, _, position ->
            TakeOutShopDetailsActivity.start(mContext, mShopAdapter.data[position].shop_id)
        }
    }

    // 改变筛选控件文本的颜色
    internal fun changeUI(type: String) {
        // For "1", "2" and "10", this always sets mSort, sets isClickOther, highlights the
        // matching view and reloads. For "3", it always highlights tv_sorting but reloads only
        // when isClickOther was true. Any other value does nothing.
        when (type) {
            "1" -> {
                if (type == "1") {
                    isClickOther = true
                    mSort = type
                    tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    loadSearchContent(true)
                    presenter.loadTags()
                }
            }
            "2", "10" -> {
                if (type == "2") {
                    isClickOther = true
                    mSort = type
                    tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    loadSearchContent(true)
                    presenter.loadTags()
                } else if (type == "10") {
                    isClickOther = true
                    mSort = type
                    tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    loadSearchContent(true)
                    presenter.loadTags()
                }
            }
            "3" -> {
                if (type == "3") {
                    if (isClickOther) {
                        // Dropping the popup means the next tv_sorting tap creates a new one.
                        ppw = null
                        isClickOther = false
                        mSort = type
                        loadSearchContent(true)
                        presenter.loadTags()
                    }
                    tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                }
            }
        }
    }

    /* 搜索历史算法：
     * 如果搜索的内容在历史列表中存在，那么将对应的item移到最前面并删除原item；
     * 如果搜索的内容在历史列表中不存在：
     *      如果列表的item少于八个，那么将搜索内容直接添加到集合首位；
     *      如果列表item等于八个，那么将原列表末位删去，放到新添加的item的后面。*/
    private fun moveItem(content: String): ArrayList<String> {
        // The first search creates the list with one entry.
        if (null == mHistoryList) {
            mHistoryList = ArrayList()
            mHistoryList!!.add(0, content)
        } else {
            // Example: [a,b,c] with search b becomes [b,a,c]. Search d becomes [d,a,b,c], with no
            // duplicates.
            val indexOfTemp = mHistoryList!!.indexOf(content)
            if (indexOfTemp != -1) {
                mHistoryList!!.removeAt(indexOfTemp)
                mHistoryList!!.add(0, content)
            } else {
                mHistoryList!!.add(0, content)
            }
        }
        // One entry is added per call, so one removal is enough. A list of eight plus one new
        // entry has nine items, and removeAt(8) drops the oldest.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }

    internal fun loadSearchContent(isRefresh: Boolean) {
        // A refresh starts again at page 1. Loading more increments page before the request, and
        // onDataFailure undoes that increment.
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        // The page number is sent as a string, along with the current query, sort and tag.
        presenter?.loadSearchShop(isRefresh,mSearchContent,mSort,mTagType, page.toString())
    }

    override fun setHotList(data: List<TakeOutSearchEntity.HotBean>) {
        mHotAdapter.setNewData(data)
    }

    override fun setTagsList(data: List<TakeOutSearchEntity.TagsBean>) {
        // Every tag reload clears the tag filter, so requests after it send "" until a tag is
        // tapped again.
        mTagType = ""
        mTagAdapter.setNewData(data)
    }

    override fun setShopList(data: List<TakeOutSearchEntity.SearchShopBean>) {
        mShopAdapter.setNewData(data)
    }

    override fun addShopList(data: List<TakeOutSearchEntity.SearchShopBean>?) {
        // A null or empty page ends loading more. Otherwise the page is appended and loading is
        // marked complete.
        if (data.isNullOrEmpty()) {
            mShopAdapter.loadMoreEnd()
        } else {
            mShopAdapter.loadMoreComplete()
            mShopAdapter.addData(data)
        }
    }

    override fun onDataFailure(err: String) {
        // Going back one page makes the next load-more ask for the same page again. Page 1 never
        // goes below 1. loadMoreFail runs even when a refresh fails.
        if (page > 1) page--
        mShopAdapter.loadMoreFail()
    }
}
