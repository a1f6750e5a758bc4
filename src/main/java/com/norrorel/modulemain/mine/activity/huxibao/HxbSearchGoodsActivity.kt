/*
 * A goods search screen with two panels: a search-history panel shown first, and a results panel
 * with a two-column grid. A term typed or tapped from history is moved to the front of a history
 * list, which is saved as JSON under "community_history" and kept to eight entries. The page is
 * then reset to 1 and getGoodsList loads results, which fill the grid. Pull-to-refresh and
 * load-more reuse the same page and searchContent state. initData must assign mHistoryAdapter
 * before it registers the history click listener.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.widget.HintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.adapter.MainSearchHistoryAdapter
import com.norrorel.modulemain.mine.adapter.HuxibaoAdapter
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.mvp.model.HuxiBaoModel
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbSearchGoodsActivity : BaseMvpViewActivity(), StatusAction {


    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_search_goods
    }

    override fun initData() {

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<ImageView>(R.id.img_back).singleClick {
            finish()
        }
        findViewById<ImageView>(R.id.img_close).singleClick {
            findViewById<EditText>(R.id.edt_search).setText("")
        }
        setWidthHeight(findViewById<View>(R.id.view_status_bar),
                ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        // Clearing stores an empty string and nulls the list, so the next search starts a new list
        // in moveItem.
        findViewById<TextView>(R.id.iv_clear).setOnClickListener {
            SPUtils.getInstance().put("community_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }

        val type = object : TypeToken<ArrayList<String>>() {}.type
        // When stored history is empty or unparsable as a string list, this can leave mHistoryList
        // null; moveItem accepts that.
        mHistoryList = Gson().fromJson(SPUtils.getInstance().getString("community_history"), type)
        findViewById<RecyclerView>(R.id.rec_history).run {
            layoutManager = FlexboxLayoutManager(mContext)
            mHistoryAdapter = MainSearchHistoryAdapter(R.layout.item_main_search_history, mHistoryList)
            adapter = mHistoryAdapter
        }

        //搜索
        findViewById<TextView>(R.id.txt_search).singleClick {
            findViewById<LinearLayout>(R.id.hxb_layout_search).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.hxb_layout_content).visibility = View.VISIBLE
            // A blank or whitespace-only entry still swaps the panels but starts no request. The
            // untrimmed text is what gets searched and saved.
            if (findViewById<EditText>(R.id.edt_search).text.toString().trim().isNotEmpty()) {
                searchContent = findViewById<EditText>(R.id.edt_search).text.toString()
                mHistoryList = moveItem(searchContent)
                SPUtils.getInstance().put("community_history", Gson().toJson(mHistoryList))
                page = 1
                showLoading()
                getGoodsList()
            }
        }



        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            findViewById<LinearLayout>(R.id.hxb_layout_search).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.hxb_layout_content).visibility = View.VISIBLE
            // The term is read from the adapter's data at the tapped position. It is echoed into
            // the search box so that the box matches the results shown.
            searchContent = mHistoryAdapter.data[position]
            findViewById<EditText>(R.id.edt_search).setText(searchContent)
            mHistoryList = moveItem(searchContent)
            SPUtils.getInstance().put("community_history", Gson().toJson(mHistoryList))
            page = 1
            showLoading()
            getGoodsList()
        }
        findViewById<RecyclerView>(R.id.rcy).run {
            layoutManager = GridLayoutManager(this@HxbSearchGoodsActivity, 2)
            adapter = mAdapter
            mAdapter.emptyView = View.inflate(this@HxbSearchGoodsActivity, R.layout.view_empty_normal, null)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val shopId = if (SpConstant.UserInfo.HXB == 1) 0 else 1
                startActivity(Intent(this@HxbSearchGoodsActivity, HxbGoodsDetailsActivity::class.java)
                        .putExtra("goodsId", (mAdapter.data[position] as HxbGoodsEntity.DataBean).id)
                        .putExtra("shopId", shopId))
            }
        }
        findViewById<SmartRefreshLayout>(R.id.srl).run {
            setOnRefreshListener {
                // Refresh restarts at page 1, so getGoodsList replaces the data instead of
                // appending to it.
                page = 1
                getGoodsList()
            }
            setOnLoadMoreListener {
                // The page is advanced before the request. A failed load-more retried through
                // showError asks for that same advanced page.
                page += 1
                getGoodsList()
            }
        }

    }

    override fun initEvent() {
    }

    private val mAdapter by lazy { HuxibaoAdapter() }
    /**
     * This is the 1-based page number sent to getGoodsData. Page 1 means a fresh result set.
     */
    internal var page = 1
    private var searchContent: String = ""
    fun getGoodsList() {
        // The 0 argument is passed unchanged to getGoodsData on every request.
        HuxiBaoModel().getGoodsData(page, 0, searchContent).subscribe(object : RxHttpObserver<HxbGoodsEntity>() {
            override fun onCompleted(msg: String?, entity: HxbGoodsEntity?) {
                // The first page replaces the list and re-enables load-more. Later pages are
                // appended to it.
                if (page == 1) {
                    mAdapter.setNewData(entity!!.data)
                    findViewById<SmartRefreshLayout>(R.id.srl).setNoMoreData(false)
                } else {
                    mAdapter.addData(entity!!.data)
                }
                // An empty page, on either path, marks the end of paging. A null entity throws at
                // the !! above before this check.
                if (entity.data.size == 0) {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                }
            }

            override fun onError(error: String?, code: String?) {
                // Retry reruns the request with the current page and search term.
                showError(error) {
                    showLoading()
                    getGoodsList()
                }
            }

            override fun onLoadingFinish() {
                finishRefreshLoad(findViewById<SmartRefreshLayout>(R.id.srl))
                // Only first-page loads clear the status overlay that showLoading raised.
                if (page == 1) {
                    showComplete()
                }
            }

            override fun onLoadingStart() {
            }

        })
    }

    /**
     * This moves content to the front and de-duplicates it. For [a, b, c] and "b", index 1 is
     * removed and the list becomes [b, a, c]. The updated list is returned and also stored in
     * mHistoryList.
     */
    private fun moveItem(content: String): ArrayList<String> {
        if (mHistoryList == null) {
            mHistoryList = arrayListOf()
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
        // Only index 8 is dropped. Eight saved terms plus a new one become nine, and the oldest is
        // removed to get back to eight.
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }

    /**
     * This is assigned in initData before the history click listener and the clear button use it.
     */
    private lateinit var mHistoryAdapter: MainSearchHistoryAdapter

    private var mHistoryList: ArrayList<String>? = null

    /**
     * Gives StatusAction the hint_layout view from activity_hxb_search_goods.
     */
    override fun getHintLayout(): HintLayout {
        return findViewById<HintLayout>(R.id.hint_layout)
    }
}
