/*
 * Implements a search screen for group listings. Before a search it shows hot keywords fetched by
 * the presenter and a search history kept on the device. After a search it hides both and shows a
 * paged shop list. A search can start from the search button, the Enter key, a hot tag or a
 * history tag; each path updates the history with moveItem, saves it as JSON, swaps the visible
 * panels and calls loadSearchContent. The keyword, sort code and page kept in fields go to the
 * presenter, which answers through setHotList, setShopList, addShopList and onDataFailure.
 */
package com.norrorel.modulegroup.home.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.popup.BaseSortAttachPopup
import com.en.libcommon.widget.UrlDecodeEditText
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupSearchHistoryAdapter
import com.norrorel.modulegroup.home.adapter.GroupSearchHotAdapter
import com.norrorel.modulegroup.home.adapter.GroupSearchSelectListAdapter
import com.norrorel.modulegroup.home.adapter.GroupSearchShopAdapter
import com.norrorel.modulegroup.home.entity.GroupSearchEntity
import com.norrorel.modulegroup.home.entity.GroupSearchHotEntity
import com.norrorel.modulegroup.home.entity.GroupSearchSelectListEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupSearchContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupSearchPresenter
import com.norrorel.modulegroup.order.OrderGoodsActivity
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

/**
 * Acts as the presenter's view, so the presenter's loading and failure callbacks land in the
 * overrides at the end of this class.
 */
class GroupSearchActivity : BaseMvpActivity<GroupSearchContract.Model, GroupSearchContract.View, GroupSearchPresenter>(), GroupSearchContract.View {
    private lateinit var mHotAdapter: GroupSearchHotAdapter
    private lateinit var mHistoryAdapter: GroupSearchHistoryAdapter
    private lateinit var mSelectListAdapter: GroupSearchSelectListAdapter
    private lateinit var mShopAdapter: GroupSearchShopAdapter
    /**
     * Holds the in-memory history and stays in step with the "take_out_history" preference. It may
     * be null, either before anything is saved or after the clear button is tapped, and moveItem
     * handles that case.
     */
    private var mHistoryList: ArrayList<String>? = null
    /**
     * Set around each search, and reset in the text watcher and after the button and Enter-key
     * searches. Nothing in this class branches on its value except the reset itself.
     */
    private var isClickSearch = false

    /**
     * Holds the keyword sent on every page request. Paging and sort changes reuse it, so they
     * search the last keyword rather than re-reading the edit field.
     */
    private var mSearchContent = ""
    /**
     * Holds the page number requested last. It is reset to 1 on refresh and advanced by one
     * otherwise.
     */
    private var page = 1
    /**
     * Holds the sort code sent to the presenter. "1" and "2" come from the two radio buttons, and
     * "3" to "6" from the popup tags. The default "1" matches the sales radio button checked in
     * initView.
     */
    private var mSort = "1"
    /**
     * Supplies placeholder rows for the select list. initData fills it with four empty entries.
     */
    private var mSelectListData = ArrayList<GroupSearchSelectListEntity>()
    /**
     * Built lazily so the popup is created only on first use, and so the same instance keeps its
     * selected tag between openings.
     */
    private val mSortPopup: BaseSortAttachPopup by lazy {
        BaseSortAttachPopup(
            this@GroupSearchActivity, arrayListOf(
            TagEntity("综合排序", false, "3"),
            TagEntity("评分最高", false, "4"),
            TagEntity("人均高到低", false, "5"),
            TagEntity("人均低到高", false, "6")
        )
        ) { tag: TagEntity ->
            findViewById<TextView>(R.id.tv_sorting).text = tag.tagName
            // Clears the radio buttons so the screen shows only one active sort: the popup choice
            // now replaces the sales or distance sort.
            findViewById<RadioGroup>(R.id.rbGroup).clearCheck()
            mSort = tag.type
            // Starts again from page 1 because the ordering has changed.
            loadSearchContent(true)
        }
    }

    override fun createPresenter(): GroupSearchPresenter {
        return GroupSearchPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_search
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        BarUtils.setStatusBarLightMode(window, true)
        // Sizes a placeholder view to the status bar height so the layout starts below the light
        // status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<RecyclerView>(R.id.rec_hot).layoutManager = FlexboxLayoutManager(mContext)
        mHotAdapter = GroupSearchHotAdapter(R.layout.item_group_search_hot, null)
        findViewById<RecyclerView>(R.id.rec_hot).adapter = mHotAdapter
        findViewById<RecyclerView>(R.id.rec_history).layoutManager = FlexboxLayoutManager(mContext)
        // Reads the saved history, which moveItem and the search handlers store as a JSON array of
        // strings.
        mHistoryList = Gson().fromJson<ArrayList<String>>(SPUtils.getInstance().getString("take_out_history"),
            object : TypeToken<ArrayList<String>>() {}.type)
        mHistoryAdapter = GroupSearchHistoryAdapter(R.layout.item_group_search_history, mHistoryList)
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter
        findViewById<RecyclerView>(R.id.rec_select_list).layoutManager = FlexboxLayoutManager(mContext)
        mSelectListAdapter = GroupSearchSelectListAdapter(R.layout.item_group_search_select_list, null)
        findViewById<RecyclerView>(R.id.rec_select_list).adapter = mSelectListAdapter
        findViewById<RecyclerView>(R.id.rec_shop).layoutManager = LinearLayoutManager(mContext)
        mShopAdapter = GroupSearchShopAdapter(null)
        findViewById<RecyclerView>(R.id.rec_shop).adapter = mShopAdapter
        findViewById<RecyclerView>(R.id.rec_shop).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(16F), ConvertUtils.dp2px(10F), 0))
        // Reflects the default sort code "1" in the UI.
        findViewById<RadioButton>(R.id.rb_sales_volume).isChecked = true
    }

    override fun initData() {
        // Adds four placeholder entries (indexes 0 to 3) that the text watcher later shows
        // whenever the input is not empty.
        for (i in 0..3) {
            mSelectListData.add(GroupSearchSelectListEntity())
        }
        // Only hot keywords load at startup; shop results wait until a search is made.
        presenter.loadHot()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            // Clears both the stored copy and the in-memory list, so the next search builds a
            // fresh history through moveItem's null branch.
            SPUtils.getInstance().put("take_out_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }
        findViewById<TextView>(R.id.tv_sorting).setOnClickListener {
            XPopup.Builder(this@GroupSearchActivity)
                .atView(findViewById<LinearLayout>(R.id.app_bar_layout))
                .asCustom(mSortPopup)
                .show()
        }
        findViewById<RadioButton>(R.id.rb_sales_volume).setOnClickListener {
            // Passing -1 clears the popup's selection, so the popup and the radio buttons never
            // both show an active sort.
            mSortPopup.resetSelectedData(-1)
            findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
            mSort = "1"
            loadSearchContent(true)
        }
        findViewById<RadioButton>(R.id.rb_distance_storing).setOnClickListener {
            // Acts only when the click leaves the button checked, so a click on an already checked
            // button still reloads.
            if (findViewById<RadioButton>(R.id.rb_distance_storing).isChecked) {
                mSortPopup.resetSelectedData(-1)
                findViewById<TextView>(R.id.tv_sorting).text = "综合排序"
                mSort = "2"
                loadSearchContent(true)
            }
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            isClickSearch = true
            // Trims the input so that input made only of spaces counts as empty and produces the
            // prompt instead of a search.
            mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
            if (!TextUtils.isEmpty(mSearchContent)) {
                mHistoryList = moveItem(mSearchContent)
                mHistoryAdapter.setNewData(mHistoryList!!)
                SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
                findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
                loadSearchContent(true)
                // Runs only after the text watcher has already fired for this input, so the flag
                // is cleared once the search has been sent.
                isClickSearch = false
            } else {
                showToast("请输入您想搜索的内容")
            }
        }
        findViewById<UrlDecodeEditText>(R.id.ed_search).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Consumes the key-up half of the Enter press without searching again, so one
                // press runs a single search, on key down.
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                isClickSearch = true
                mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
                if (!TextUtils.isEmpty(mSearchContent)) {
                    mHistoryList = moveItem(mSearchContent)
                    mHistoryAdapter.setNewData(mHistoryList!!)
                    SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
                    findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
                    loadSearchContent(true)
                    isClickSearch = false
                } else {
                    showToast("请输入您想搜索的内容")
                }
                true
            } else {
                // Lets other keys reach the edit field as normal input.
                false
            }
        }
        mHotAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            mSearchContent = (mHotAdapter.data[position] as GroupSearchHotEntity).search_title
            // Setting the text fires the text watcher. Because the text is not empty, the watcher
            // leaves the panels alone, and the changes below take effect.
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText((mHotAdapter.data[position] as GroupSearchHotEntity).search_title)
            mHistoryList = moveItem((mHotAdapter.data[position] as GroupSearchHotEntity).search_title)
            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            loadSearchContent(true)
        }
        mHistoryAdapter.setOnItemClickListener { _, _, position ->
            isClickSearch = true
            mSearchContent = mHistoryAdapter.data[position]
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHistoryAdapter.data[position])
            // Clicking an item already in the history moves it to the front, for example history
            // [a, b, c] with b clicked becomes [b, a, c].
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            loadSearchContent(true)
        }
        findViewById<UrlDecodeEditText>(R.id.ed_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, including setText calls from the tag handlers, and keeps
            // mSearchContent equal to the trimmed input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
                if (findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim().length != 0) {
                    // Shows the placeholder rows but does not change rec_select_list visibility,
                    // which only the search handlers (hide) and the empty branch (hide) touch
                    // here.
                    mSelectListAdapter.setNewData(mSelectListData)
                    if (isClickSearch) {
                        isClickSearch = false
                    }
                    mSelectListAdapter.setNewData(mSelectListData)
                } else {
                    // Empty input: show history and hot searches again
                    findViewById<LinearLayout>(R.id.ll_history).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_hot).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                    // Hides the results so clearing the input returns to the pre-search view. The
                    // shop list keeps its old rows until the next search replaces them.
                    findViewById<LinearLayout>(R.id.ll_shop).visibility = View.GONE
                    isClickSearch = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mShopAdapter.setOnItemClickListener { _, _, position -> //商店
            val data = mShopAdapter.data
            val search_status = (data[position] as GroupSearchEntity).search_status
            val search_goods_type = (data[position] as GroupSearchEntity).search_goods_type
            // A search_status of 3 opens the shop itself. Other statuses open a goods item based
            // on search_goods_type.
            if (Integer.parseInt(search_status) == 3) {
                GroupShopDetailsActivity.start(mContext, (data[position] as GroupSearchEntity).shop.shop_id.toString())
            } else {
                // Type 2 opens the first package goods and type 1 the first voucher goods, each
                // only if that list has entries. Type 3 opens ordering for the shop. Any other
                // combination does nothing.
                if (Integer.parseInt(search_goods_type) == 2 && (data[position] as GroupSearchEntity).goods_package_list.isNotEmpty()) {
                    GroupGoodsDetailsActivity.start(mContext, (data[position] as GroupSearchEntity).shop.shop_id.toString(), (data[position] as GroupSearchEntity).goods_package_list[0].goods_id.toString())
                } else if (Integer.parseInt(search_goods_type) == 1 && (data[position] as GroupSearchEntity).goods_voucher_list.isNotEmpty()) {
                    GroupGoodsDetailsActivity.start(mContext, (data[position] as GroupSearchEntity).shop.shop_id.toString(), (data[position] as GroupSearchEntity).goods_voucher_list[0].goods_id.toString())
                } else if (Integer.parseInt(search_goods_type) == 3) {
                    OrderGoodsActivity.start(this@GroupSearchActivity, (data[position] as GroupSearchEntity).shop.shop_id!!)
                }
            }
        }
    }

    // Moves the keyword to the front of the history, keeping at most 8 entries
    private fun moveItem(content: String): ArrayList<String> {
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
        // Removing a single item is enough because each call adds at most one entry to a list
        // already at eight or fewer.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }

    /**
     * A refresh restarts at page 1. A load-more advances the page, for example from 2 to 3, and
     * sends it as a string with the current keyword and sort code.
     */
    fun loadSearchContent(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page += 1
        }
        // The isRefresh flag goes to the presenter as well, which decides whether to answer
        // through setShopList or addShopList.
        presenter.loadSearchContent(isRefresh, mSearchContent, mSort, page.toString() + "")
    }

    override fun setHotList(data: List<GroupSearchHotEntity>?) {
        // A null list leaves the hot section with no items.
        mHotAdapter.setNewData(data)
    }

    override fun setShopList(data: List<GroupSearchEntity>?) {
        // Replaces all rows, as used for page 1 after a new search or a sort change.
        mShopAdapter.setNewData(data)
    }

    override fun addShopList(data: List<GroupSearchEntity>?) {
        // A null or empty page marks the end of the list so the adapter stops asking for more
        // rows. Otherwise it finishes the load-more state and appends the rows.
        if (data == null || data.isEmpty()) {
            mShopAdapter.loadMoreEnd()
        } else {
            mShopAdapter.loadMoreComplete()
            mShopAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        // Shows the adapter's load-more failure state. page has already been advanced by
        // loadSearchContent, so the next load-more asks for the page after the one that failed.
        mShopAdapter.loadMoreFail()
    }
}
