/*
 * Runs a goods search screen: it shows hot keywords loaded by the presenter, a search history
 * stored as a JSON string list under "take_out_history" in SPUtils, and a paged goods result list
 * with sort tabs. A keyword comes from the search button, a hot tag or a history tag; each path
 * moves the keyword to the front of the history, saves it, hides the keyword panels and calls
 * loadSearchGoods(true). That method sends mSearchContent, mSort, goodsPage and the "type" extra
 * to the presenter, and results come back through the set/add methods. The "type" extra chooses
 * which of two goods adapters is shown.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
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
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.CommonConstant
import com.en.libcommon.bean.TagEntity
import com.en.libcommon.dialog.NewMallSortPopupWindow
import com.en.libcommon.popup.BaseSortAttachPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.RefreshWebViewActivity
import com.en.libcommon.widget.UrlDecodeEditText
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.norrorel.modulemall.home.adapter.NSearchGoodsAdapter
import com.norrorel.modulemall.home.adapter.NSearchHotAdapter
import com.norrorel.modulemall.home.adapter.NSearchSelectListAdapter
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NNewSearchGoodsAdapter
import com.norrorel.modulenewmall.home.adapter.NSearchHistoryAdapter
import com.norrorel.modulenewmall.home.entity.NSearchBean
import com.norrorel.modulenewmall.home.entity.NSearchEntity
import com.norrorel.modulenewmall.home.entity.NSearchHotEntity
import com.norrorel.modulenewmall.home.entity.NSearchSelectListEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSearchContract
import com.norrorel.modulenewmall.home.mvp.presenter.NSearchPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * Registered under this ARouter path, so other modules can open it by path.
 */
@Route(path = "/market/NSearchActivity")
class NSearchActivity :
    BaseMvpActivity<NSearchContract.Model, NSearchContract.View, NSearchPresenter>(),
    NSearchContract.View {
    /**
     * The lateinit adapters are assigned in initView and used by the listeners set in initEvent,
     * so initView must run first.
     */
    private lateinit var mHotAdapter: NSearchHotAdapter
    private lateinit var mHistoryAdapter: NSearchHistoryAdapter
    private lateinit var mSelectListAdapter: NSearchSelectListAdapter
    private lateinit var mGoodsAdapter: NSearchGoodsAdapter
    /**
     * Newest first; null when nothing is stored or after the clear button. moveItem creates it on
     * the first search.
     */
    private var mHistoryList: ArrayList<String>? = null
    private var isClickSearch = false   //是否点击搜索
    /**
     * Set by the sales and new-first tabs and by a submit; changeUI("1") reloads with sort "1"
     * only while this is true, then clears it.
     */
    private var isClickOther = false    //点击排序控制
    private var ppw: NewMallSortPopupWindow? = null
    /**
     * Read once from the launching intent; null or empty selects mNewGoodsAdapter, and the value
     * is also passed to every presenter request.
     */
    private val type by lazy { intent.getStringExtra("type") }
    private val mNewGoodsAdapter by lazy { NNewSearchGoodsAdapter() }

    companion object {
        /**
         * Starts the screen without a "type" extra, so type is null and the new goods list is
         * used.
         */
        fun starter(context: Context) {
            context.startActivity(Intent(context, NSearchActivity::class.java))
        }
    }

    override fun createPresenter(): NSearchPresenter {
        return NSearchPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_search
    }

    override fun initView() {
        super.initView()
        val light = this
        BarUtils.setStatusBarColor(light, Color.WHITE)
        BarUtils.setStatusBarLightMode(light, true)
        // Sizes the placeholder view to screen width by status bar height, so the layout starts
        // below the white, light-mode status bar.
        setWidthHeight(
            findViewById<View>(R.id.view_status_bar),
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        /**搜索*/
        findViewById<RecyclerView>(R.id.rec_hot).layoutManager =
            FlexboxLayoutManager(mContext)  //标签布局
        mHotAdapter =
            NSearchHotAdapter(R.layout.item_n_search_hot, null)
        findViewById<RecyclerView>(R.id.rec_hot).adapter = mHotAdapter

        findViewById<RecyclerView>(R.id.rec_history).layoutManager =
            FlexboxLayoutManager(mContext)  //标签布局
        // An empty stored string, as written by the clear button, makes Gson return null, so
        // mHistoryList stays null until the next search.
        mHistoryList = Gson().fromJson(
            SPUtils.getInstance().getString("take_out_history"),
            object : TypeToken<ArrayList<String>?>() {}.type
        )
        mHistoryAdapter =
            NSearchHistoryAdapter(R.layout.item_n_search_history, mHistoryList)
        findViewById<RecyclerView>(R.id.rec_history).adapter = mHistoryAdapter

        findViewById<RecyclerView>(R.id.rec_select_list).layoutManager =
            FlexboxLayoutManager(mContext)  //标签布局
        mSelectListAdapter =
            NSearchSelectListAdapter(R.layout.item_n_search_select_list, null)
        findViewById<RecyclerView>(R.id.rec_select_list).adapter = mSelectListAdapter

        findViewById<RecyclerView>(R.id.rec_goods).layoutManager =
            LinearLayoutManager(mContext)
        mGoodsAdapter =
            NSearchGoodsAdapter(R.layout.item_n_search_goods, null)
        // type为空时用新商品列表，否则用原商品列表
        if (type.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rec_goods).adapter = mNewGoodsAdapter
        } else {
            findViewById<RecyclerView>(R.id.rec_goods).adapter = mGoodsAdapter
        }
        // Load-more asks for the next page with the same keyword and sort; loadSearchGoods raises
        // goodsPage before the request.
        mGoodsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadSearchGoods(false)
            }
        })
        mNewGoodsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadSearchGoods(false)
            }
        })


    }

    override fun initData() {
        // Loads the hot keywords; they arrive through setHotData.
        presenter.loadHot(type)
    }

    override fun initEvent() {
        val light = this
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            // Writing "" instead of removing the key leaves a value that parses back to null in
            // initView.
            SPUtils.getInstance().put("take_out_history", "")
            mHistoryList = null
            mHistoryAdapter.setNewData(null)
        }

        //综合排序
        findViewById<TextView>(R.id.tv_sorting).setOnClickListener {
            // If a sales or new-first tab was active, this already resets the sort to "1" and
            // reloads before the popup opens.
            changeUI("1")
            val data = arrayListOf(
                TagEntity("综合排序", false, "0"),
                TagEntity("价格降序", false, "1"),
                TagEntity("价格升序", false, "2"),
                TagEntity("现金券排序", false, "3"),
                TagEntity("分享赚排序", false, "4")
            )
            // sortPosition is -1 until the first pick; after that it equals the picked entry's
            // type, which matches its index in this list ("0" to "4").
            if (sortPosition != -1)
                data[sortPosition].isCheck = true
            XPopup.Builder(light)
                .atView(findViewById<LinearLayout>(R.id.mall_layout_select_tag))
                .asCustom(BaseSortAttachPopup(light, data)
                { it ->
                    sortPosition = it.type.toInt()
                    // Maps the popup entry to the server sort code, e.g. price ascending "2"
                    // becomes "4" and share-earn "4" falls to "7".
                    mSort = when (it.type) {
                        "0" -> "1"
                        "1" -> "3"
                        "2" -> "4"
                        "3" -> "6"
                        else -> {
                            "7"
                        }
                    }
                    // Restarts paging at page 1 with the new sort.
                    loadSearchGoods(true)
                    findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
                })
                .show()
        }
        //销量排序
        findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener {
            // Highlights the sales tab, sets sort "2" and reloads page 1.
            changeUI("2")
        }
        //新品优先
        findViewById<TextView>(R.id.tv_new_volume).setOnClickListener {
            // New-first sends sort code "1", the same as the default sort; only the highlighted
            // tab differs.
            changeUI("5")
        }

        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            isClickSearch = true
            // Trimmed, so input made only of spaces counts as empty and shows the toast.
            mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
            if (!TextUtils.isEmpty(mSearchContent)) {
                // moveItem returns mHistoryList itself, so the adapter and the saved JSON see the
                // same reordered list.
                mHistoryList = moveItem(mSearchContent)
                mHistoryAdapter.setNewData(mHistoryList!!)
                SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
                // Hides hot, history and suggestion panels and shows the result area.
                findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
                // This loads page 1 with the current sort; changeUI("1") below then sees
                // isClickOther true, sets sort "1" and loads page 1 again.
                loadSearchGoods(true)
                isClickOther = true
                changeUI("1")   //去除上一次点击样式
                findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
                isClickSearch = false
            } else {
                showToast("请输入您想搜索的内容")
            }
        }
        // A hot tag runs the same steps as a submit but keeps the current sort and tab highlight.
        mHotAdapter.setOnItemClickListener { adapter, view, position ->
            isClickSearch = true
            mSearchContent = mHotAdapter.data[position].search_title
            // setText fires the text watcher, which also sets mSearchContent from the box.
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHotAdapter.data[position].search_title)
            mHistoryList = moveItem(mHotAdapter.data[position].search_title)
            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
            loadSearchGoods(true)
        }
        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            isClickSearch = true
            // Tapping a history tag moves it to the front, e.g. ["a","b","c"] tapped at "c"
            // becomes ["c","a","b"].
            mSearchContent = mHistoryAdapter.data[position]
            findViewById<UrlDecodeEditText>(R.id.ed_search).setText(mHistoryAdapter.data[position])
            mHistoryList = moveItem(mHistoryAdapter.data[position])
            mHistoryAdapter.setNewData(mHistoryList!!)
            SPUtils.getInstance().put("take_out_history", Gson().toJson(mHistoryList))
            findViewById<LinearLayout>(R.id.ll_hot).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rec_select_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shop).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rec_goods).visibility = View.VISIBLE
            loadSearchGoods(true)
        }
        findViewById<UrlDecodeEditText>(R.id.ed_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updated on every keystroke, so a later load-more uses whatever is in the box,
                // even text never submitted.
                mSearchContent = findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim()
                // Non-empty text refills the suggestion list with mData2; it does not change which
                // panels are visible.
                if (findViewById<UrlDecodeEditText>(R.id.ed_search).text.toString().trim().isNotEmpty()) {
                    mSelectListAdapter.setNewData(mData2)
                    if (isClickSearch) {
                        isClickSearch = false
                    }
                    mSelectListAdapter.setNewData(mData2)
                } else {
                    // Empty text brings back hot and history and hides suggestions and results.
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
        // Items in the original list open the abroad goods detail by route, passing goods_id.
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", mGoodsAdapter.data[position].goods_id)
                .navigation()
        }
        //新商品列表的点击事件
        mNewGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            if (mNewGoodsAdapter.data[position].goods_type == 6) {
                RefreshWebViewActivity.start(
                    this,
                    "${CommonConstant.webHostUrl()}/#/dbxg/group?token=${SpConstant.getToken()}&goods_id=${mNewGoodsAdapter.data[position].id}&pink_id=${mNewGoodsAdapter.data[position].goods_pink_id}"
                )
            } else {
                NGoodsDetailsActivity.starter(
                    mContext,
                    mNewGoodsAdapter.data[position].id.toString()
                )
            }
        }

    }

    /**
     * "1" is the default sort tab, "2" sales, "5" new-first; any other value changes nothing. Each
     * branch highlights its own tab and greys the other two.
     */
    fun changeUI(type: String) {
        when (type) {
            "1" -> {
                // Repeated taps on the default tab do not reload; it reloads only after another
                // tab or a submit set isClickOther.
                if (isClickOther) {
                    ppw = null
                    isClickOther = false
                    mSort = type
                    loadSearchGoods(true)
                }
                //code 1：综合，2.销量，3.价格
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06)
                )
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
            }
            "2" -> {
                isClickOther = true
                mSort = type
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06)
                )
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
                loadSearchGoods(true)
            }
            "5" -> {
                isClickOther = true
                mSort = "1"
                findViewById<TextView>(R.id.tv_sorting).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
                findViewById<TextView>(R.id.tv_sales_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_333333)
                )
                findViewById<TextView>(R.id.tv_new_volume).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_fcce06)
                )
                loadSearchGoods(true)
            }

        }
    }

    /**
     * Moves content to the front, removing an earlier copy, e.g. ["a","b","c"] with "b" gives
     * ["b","a","c"], and a new word goes in front.
     */
    private fun moveItem(content: String): ArrayList<String> {
        if (mHistoryList == null) {
            mHistoryList = arrayListOf()
            mHistoryList!!.add(0, content)
        } else {
            val indexOf = mHistoryList!!.indexOf(content)
            if (indexOf != -1) {
                mHistoryList!!.removeAt(indexOf)
                mHistoryList!!.add(0, content)
            } else {
                mHistoryList!!.add(0, content)
            }
        }
        //每次最多8条
        if (mHistoryList!!.size > 8) {
            mHistoryList!!.removeAt(8)
        }
        return mHistoryList!!
    }

    private var mSearchContent = ""
    /**
     * Sort code sent to the presenter; the popup can also set "3", "4", "6" or "7".
     */
    var mSort = "1"   //1.综合排序 2.销量排序
    /**
     * Suggestion data for the select list; nothing in this class adds to it.
     */
    private var mData2 = ArrayList<NSearchSelectListEntity>()  //通用词-列表数据集合

    /**
     * 热门搜索了关键词数据
     */
    override fun setHotData(data: MutableList<NSearchHotEntity>?) {
        // Replaces the hot keyword tags with the loaded list.
        mHotAdapter.setNewData(data)
    }

    var sortPosition = -1
    /**
     * Page number sent to the presenter, starting at 1.
     */
    private var goodsPage = 1
    fun loadSearchGoods(isRefresh: Boolean) {
        // Refresh resets to 1; load-more raises it first, e.g. from page 3 the request asks for
        // "4".
        if (isRefresh) goodsPage = 1 else goodsPage++
        presenter.loadSearchGoods(isRefresh, mSearchContent, mSort, goodsPage.toString(), type)
    }

    /**
     * 商品数据
     */
    override fun setGoodsData(data: MutableList<NSearchEntity>?) {
        // Page 1 for the original adapter replaces everything it shows.
        mGoodsAdapter.setNewData(data)
    }

    override fun addGoodsData(data: MutableList<NSearchEntity>?) {
        // A null or empty page ends load-more for the original adapter; otherwise the rows are
        // appended.
        if (!data.isNullOrEmpty()) {
            mGoodsAdapter.loadMoreComplete()
            mGoodsAdapter.addData(data)
        } else {
            mGoodsAdapter.loadMoreEnd()
        }
    }

    override fun addNGoodsData(data: MutableList<NSearchBean>?) {
        // Same paging rule for the new adapter: rows are appended, or an empty page ends
        // load-more.
        if (!data.isNullOrEmpty()) {
            mNewGoodsAdapter.loadMoreComplete()
            mNewGoodsAdapter.addData(data)
        } else {
            mNewGoodsAdapter.loadMoreEnd()
        }
    }

    /**
     * Page 1 for the new adapter replaces its list.
     */
    override fun setNGoodsData(data: List<NSearchBean>?) {
        mNewGoodsAdapter.setNewData(data)
    }

    /**
     * A failure marks load-more as failed on both goods adapters, so the shown one can retry.
     */
    override fun onDataFailure() {
        // Undoes the increment from loadSearchGoods, so a retry from page 3's failed "4" asks for
        // "4" again; it never goes below 1.
        if (goodsPage > 1) goodsPage--
        mGoodsAdapter.loadMoreFail()
        mNewGoodsAdapter.loadMoreFail()
    }
}
