/*
 * Runs a search screen for group categories. Typing in the search box switches between a
 * hot/history panel and a suggestion list, and tapping a hot or history entry hides both and shows
 * the shop result list. Search history is stored through SPUtils under "take_out_history" as a
 * Gson JSON array: it is read in initView and written again when a history or hot item is tapped.
 * Four filter tabs share mSort, clickType, isDismiss and isClickOther with one SortPopupWindow
 * that is created lazily. initEvent attaches listeners to adapters that initView creates, so it
 * relies on initView having run first.
 */
package com.norrorel.modulegroup.home.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.SortPopupWindow
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupSearchHistoryAdapter
import com.norrorel.modulegroup.home.adapter.GroupSearchHotAdapter
import com.norrorel.modulegroup.home.adapter.GroupSearchSelectListAdapter
import com.norrorel.modulegroup.home.adapter.GroupSearchShopAdapter
import com.norrorel.modulegroup.home.entity.GroupSearchSelectListEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupCategorySearchContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupCategorySearchPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_group_category_search.*

class GroupCategorySearchActivity : BaseMvpActivity<GroupCategorySearchContract.Model, GroupCategorySearchContract.View, GroupCategorySearchPresenter>(), GroupCategorySearchContract.View {
    override fun createPresenter(): GroupCategorySearchPresenter = GroupCategorySearchPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_group_category_search
    private lateinit var mHistoryAdapter: GroupSearchHistoryAdapter
    private lateinit var mSelectListAdapter: GroupSearchSelectListAdapter
    private lateinit var mShopAdapter: GroupSearchShopAdapter
    private lateinit var mHotAdapter: GroupSearchHotAdapter

    // Set to true when a hot or history item is tapped; the text watcher resets it to false.
    private var isClickSearch = false
    // True after the sales or distance tab is chosen; changeUI("3") reads it to decide whether to
    // switch mSort back to "3" and reload, and showPop passes it to createGroupList.
    private var isClickOther = false
    // Cleared when a tab opens the popup and set by the popup's dismiss listener; changeUI uses it
    // to pick the icon for the all and sorting tabs.
    private var isDismiss = false
    // 0 for the all tab, 1 for the sorting tab. The popup callbacks are built only once, so they
    // read this field instead of capturing the type.
    private var clickType = 0
    // Built on the first showPop call and reused after that.
    private var ppw: SortPopupWindow? = null


    // Null until moveItem creates it or the stored JSON decodes to a list; the clear button sets
    // it back to null.
    private var mHistoryList: ArrayList<String>? = null

    private var mSearchContent = ""
    // Reset to 1 on a refresh and increased by one otherwise.
    private var page = 1
    // Sort code for the search, using the codes in changeUI's doc comment; the popup's select
    // callback can also overwrite it with its first string.
    private var mSort = "3"

    // Filled in initData and shown in the suggestion list whenever the search text is not blank.
    private var mSelectListData = ArrayList<GroupSearchSelectListEntity>()
    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_ffffff))
        BarUtils.setStatusBarLightMode(window, true)
        // Sizes the spacer to the status bar height so the content starts below the bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        rec_hot.run {
            // Flexbox wraps the hot-search tags into as many rows as needed.
            layoutManager = FlexboxLayoutManager(mContext)
            mHotAdapter = GroupSearchHotAdapter(R.layout.item_group_search_hot, null)
            adapter = mHotAdapter
        }
        rec_history.run {
            layoutManager = FlexboxLayoutManager(mContext)

            // 获取历史记录
            val json = SPUtils.getInstance().getString("take_out_history")
            // The TypeToken keeps the ArrayList<String> element type at runtime, which Gson needs
            // for a generic list.
            mHistoryList =
                Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
            mHistoryAdapter = GroupSearchHistoryAdapter(
                R.layout.item_group_search_history,
                mHistoryList
            )
            adapter = mHistoryAdapter
        }

        rec_select_list.run {
            layoutManager = FlexboxLayoutManager(mContext)

            mSelectListAdapter = GroupSearchSelectListAdapter(R.layout.item_group_search_select_list, null)
            adapter = mSelectListAdapter
        }

        rec_shop.run {
            layoutManager = LinearLayoutManager(mContext)
            mShopAdapter = GroupSearchShopAdapter(null)
            adapter = mShopAdapter
        }
    }

    override fun initData() {
        // 0..3 is inclusive, so four entities are added.
        for (i in 0..3) {
            mSelectListData.add(GroupSearchSelectListEntity())
        }
    }


    override fun initEvent() {
        iv_clear.setOnClickListener {
            // Clears the stored history, the in-memory list and the displayed list together, so
            // all three stay in step.
            SPUtils.getInstance().put("take_out_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }
        tv_all.setOnClickListener {

            // 全部
            isDismiss = false

            // 点击的哪个按钮
            clickType = 0
            // Mode 0 fills the popup with the "all" list; changeUI("0") then highlights this tab
            // with the popup-open icon because isDismiss was just cleared.
            showPop(clickType)
            changeUI("0")
        }

        tv_sorting.setOnClickListener {

            // 排序
            isDismiss = false
            clickType = 1
            showPop(clickType)
            changeUI("3")
        }
        // The sales and distance tabs open no popup; changeUI sets mSort to the tab's code
        // directly.
        tv_sales_volume.setOnClickListener {

            // 销量
            changeUI("1")
        }
        tv_distance_storing.setOnClickListener {

            // 距离
            changeUI("2")
        }
        mHotAdapter.setOnItemClickListener { adapter, view, position ->

            //点击热门搜索
            isClickSearch = true
            // Saves the current history as it is; the tapped hot term is not added to it.
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            ll_shop.visibility = View.VISIBLE
            loadSearchContent(true)
        }

        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->

            //点击历史搜索列表，直接跳到结果、
            isClickSearch = true
            // The tapped entry becomes the search text, and moveItem moves it to the front before
            // the list is shown again and saved.
            mSearchContent = mHistoryAdapter.data[position] as String
            ed_search.setText(mHistoryAdapter.data[position])
            mHistoryList = moveItem(mHistoryAdapter.data[position])

            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            ll_hot.visibility = View.GONE
            ll_history.visibility = View.GONE
            rec_select_list.visibility = View.GONE
            ll_shop.visibility = View.VISIBLE
            loadSearchContent(true)
        }

        ed_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs on every edit, including the setText call made by a history click.
                mSearchContent = ed_search.text.toString().trim()
                    if (ed_search.text.toString().trim().isNotEmpty()) {
                        // Non-blank text shows the suggestion list; blank text brings back the hot
                        // and history panels and hides the results.
                        rec_select_list.visibility = View.VISIBLE
                        mSelectListAdapter.setNewData(mSelectListData)
                        if (isClickSearch) {
                            isClickSearch = false
                        }
                        mSelectListAdapter.setNewData(mSelectListData)
                    } else {
                        ll_history.visibility = View.VISIBLE
                        ll_hot.visibility = View.VISIBLE
                        rec_select_list.visibility = View.GONE
                        ll_shop.visibility = View.GONE
                        isClickSearch = false
                    }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mShopAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    // On the first call this creates the popup with two callbacks. Selecting an item stores its
    // first string as mSort, uses the second as the all-tab label only when clickType is 0, and
    // reloads. Dismissing sets isDismiss and runs changeUI again for the tab that opened the
    // popup, so that tab's icon switches to the closed state.
    private fun showPop(type: Int) {
        if (ppw == null) {
            ppw = SortPopupWindow(mContext) { pop, string1, string2 ->
                mSort = string1
                if (clickType == 0) {
                    tv_all.text = string2
                }
                loadSearchContent(true)
            }
            ppw!!.setOnDismissListener {
                isDismiss = true
                if (clickType == 0) {
                    changeUI("0")
                } else {
                    changeUI("3")
                }
            }
        }

        // Type 0 builds the "all" list; any other type builds the group list based on
        // isClickOther. The popup is always anchored to tv_sorting.
        if (type == 0) {
            ppw!!.createAllList(null)
        } else {
            ppw!!.createGroupList(isClickOther)
        }
        ppw!!.show(tv_sorting)
    
    }

    /**
     * @param type 类型(0.全部，1.销量，2.距离，3.排序)
     */
    private fun changeUI(type: String) {
        // The active tab gets color_333333 and the others color_999999. "0" reloads every time.
        // "1" and "2" set isClickOther and mSort, then reload. "3" reloads only when coming from
        // "1" or "2": after the sales tab mSort is "1", so tapping sorting sets it to "3" and
        // reloads once, while tapping it again does not reload.
        when (type) {
            "0" -> {
                // 全部
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                if (isDismiss) {
                    iv_all.setImageResource(R.drawable.xuanzhon)
                } else {
                    iv_all.setImageResource(R.drawable.xuanzhongss)
                }
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_sorting.setImageResource(R.drawable.huise)
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadSearchContent(true)
            }
            "1" -> {
                // 销量
                isClickOther = true
                mSort = type
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_all.setImageResource(R.drawable.huise)
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_sorting.setImageResource(R.drawable.huise)
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadSearchContent(true)
            }
            "2" -> {
                // 距离
                isClickOther = true
                mSort = type
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_all.setImageResource(R.drawable.huise)
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_sorting.setImageResource(R.drawable.huise)
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                loadSearchContent(true)
            }
            "3" -> {
                // 排序
                if (isClickOther) {
                    isClickOther = false
                    mSort = type
                    loadSearchContent(true)
                }
                tv_all.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                iv_all.setImageResource(R.drawable.huise)
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                if (isDismiss) {
                    iv_sorting.setImageResource(R.drawable.xuanzhon)
                } else {
                    iv_sorting.setImageResource(R.drawable.xuanzhongss)
                }
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            else -> {
            }
        }
    }

    // Keeps the history most-recent-first with at most 8 entries, and returns the same list object
    // it stores. For example, [a,b,c] with b gives [b,a,c]. A new term added to 8 entries makes 9,
    // and the oldest at index 8 is removed. A null list becomes a new list holding only the
    // content.
    private fun moveItem(content: String): ArrayList<String> {
        if (mHistoryList == null) {
            mHistoryList = ArrayList()
            mHistoryList!!.add(0, content)
            return mHistoryList!!
        }

        val i = mHistoryList!!.indexOf(content)
        if (i != -1) {
            mHistoryList!!.removeAt(i)
            mHistoryList!!.add(0, content)
        } else {
            mHistoryList!!.add(0, content)
        }
        if (mHistoryList!!.size > 8) mHistoryList!!.removeAt(8)
        return mHistoryList!!
    }

    // A refresh starts again at page 1; a non-refresh call moves on to the next page.
    private fun loadSearchContent(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }

    }

}
