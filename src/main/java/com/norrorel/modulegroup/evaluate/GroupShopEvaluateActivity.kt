/*
 * Lists reviews for a shop or for a goods item. A wrapping tab strip shows review categories with
 * counts, and the list supports pull-to-refresh and load-more paging. Intent extras give the id,
 * the starting category and whether shop or goods reviews are shown. loadData asks the presenter
 * for category counts. Tab clicks and load-more go through loadEvaluateList, which picks the shop
 * or goods request. The presenter replies through setEvaluateTitleNum, setData, addData or
 * onDataFailure. The page field is shared by all requests and is rolled back when a request fails.
 */
package com.norrorel.modulegroup.evaluate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.finishRefreshLoad
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluateAdapter
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluateTitleAdapter
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity
import com.norrorel.modulegroup.home.entity.GroupShopEvaluateTitleEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopEvaluateContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupShopEvaluatePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class GroupShopEvaluateActivity : BaseMvpLoadActivity<SmartRefreshLayout,
        List<GroupEvaluateEntity?>,
        GroupShopEvaluateContract.Model,
        GroupShopEvaluateContract.View,
        GroupShopEvaluatePresenter>(), GroupShopEvaluateContract.View {

    private lateinit var mAdapter: GroupShopEvaluateAdapter
    private lateinit var mTitleAdapter: GroupShopEvaluateTitleAdapter
    /**
     * Category codes, as labelled in setEvaluateTitleNum: "0" all, "4" with images, "1" positive,
     * "2" neutral, "3" negative.
     */
    private var mEvaluate_type = "0"
    /**
     * The 1-based page of the current list. Refresh resets it, load-more advances it before the
     * request, and a failure steps it back.
     */
    private var page: Int = 1
    /**
     * This getter and the one below read the intent on every access.
     */
    private val isGoodsEvaluate: Boolean
        get() = intent.getBooleanExtra("isGoodsEvaluate", false)
    private val mId: String?
        get() = intent.getStringExtra("id")

    companion object {
        fun start(context: Context, id: String, evaluate_type: String, isGoodsEvaluate: Boolean) {
            context.startActivity(
                Intent(context, GroupShopEvaluateActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("evaluate_type", evaluate_type)
                    .putExtra("isGoodsEvaluate", isGoodsEvaluate)
            )
        }
    }

    override fun createPresenter(): GroupShopEvaluatePresenter {
        return GroupShopEvaluatePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_shop_evaluate
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()

        // start() always sets this extra. Launching the activity any other way without it throws
        // here.
        mEvaluate_type = intent.getStringExtra("evaluate_type")!!
        val rec_title: RecyclerView = findViewById(R.id.rec_title)
        rec_title.layoutManager = FlexboxLayoutManager(mContext)
        // Starts with no data. The tabs appear once setEvaluateTitleNum delivers the counts.
        mTitleAdapter =
            GroupShopEvaluateTitleAdapter(R.layout.item_group_shop_evaluate_title, null)
        findViewById<RecyclerView>(R.id.rec_title).adapter = mTitleAdapter

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = GroupShopEvaluateAdapter(
            R.layout.item_group_shop_evaluate, null,
            isGoodsEvaluate
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                0, ConvertUtils.dp2px(2.5f), Color.parseColor("#e6e6e6")
            )
        )
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        val back: ImageView = findViewById(R.id.iv_back)
        back.setOnClickListener {
            finish()
        }
        // mContentView is the SmartRefreshLayout. Pull-to-refresh reloads the counts through
        // loadData, while load-more requests only the next list page.
        mContentView!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadEvaluateList(false)
            }
        })
        mTitleAdapter.setOnItemClickListener { adapter, view, position ->
            val list = mTitleAdapter.data
            // Clearing every check before marking the tapped one keeps exactly one tab selected.
            for (i in list.indices) {
                list[i].check = false
            }
            list[position].check = true
            mTitleAdapter.setNewData(list)

            mEvaluate_type = list[position].type!!
            // Switching category restarts the list at page 1. The counts are not requested again.
            loadEvaluateList(true)
        }
    }

    override fun loadData(refresh: Boolean) {
        page = 1
        // The current category and page "1" go along with the counts request.
        presenter.loadEvaluateTitleNum(refresh, mId, mEvaluate_type, page.toString(), isGoodsEvaluate)
    }

    /**
     * For example, after page 2 has loaded, load-more sends "3". If that fails, onDataFailure puts
     * page back to 2.
     */
    private fun loadEvaluateList(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        if (!isGoodsEvaluate) {
            presenter.loadShopEvaluate(refresh, mId, mEvaluate_type, page.toString())
        } else {
            presenter.loadGoodsEvaluate(refresh, mId, mEvaluate_type, page.toString())
        }
    }

    /**
     * data!! throws if the presenter delivers null counts.
     */
    override fun setEvaluateTitleNum(data: GroupEvaluateNumEntity?) {
        showContent()

        val titleList = ArrayList<GroupShopEvaluateTitleEntity>().apply {
            add(
                GroupShopEvaluateTitleEntity(
                    "全部 (${data!!.comment_amount})", "0", false
                )
            )
            add(
                GroupShopEvaluateTitleEntity(
                    "有图 (${data.image_amount})", "4", false
                )
            )
            add(
                GroupShopEvaluateTitleEntity(
                    "好评 (${data.evaluate_one_amount})", "1", false
                )
            )
            add(
                GroupShopEvaluateTitleEntity(
                    "中评 (${data.evaluate_two_amount})", "2", false
                )
            )
            add(
                GroupShopEvaluateTitleEntity(
                    "差评 (${data.evaluate_three_amount})", "3", false
                )
            )
        }
        // Tab positions differ from the type codes: 0 is "0", 1 is "4", 2 is "1", 3 is "2" and 4
        // is "3". This mapping keeps the current category highlighted after a refresh. An unknown
        // code leaves no tab checked.
        when (mEvaluate_type) {
            "0" -> titleList[0].check = true
            "1" -> titleList[2].check = true
            "2" -> titleList[3].check = true
            "3" -> titleList[4].check = true
            "4" -> titleList[1].check = true
        }
        mTitleAdapter.setNewData(titleList)
    }

    /**
     * Replaces the whole list and stops the refresh or load indicator.
     */
    override fun setData(data: List<GroupEvaluateEntity?>) {
        mAdapter.setNewData(data)
        finishRefreshLoad(mContentView!!)
    }

    override fun addData(data: List<GroupEvaluateEntity?>?) {
        if (data != null) {
            mAdapter.addData(data)
        }
        // The indicator is stopped even when no data arrived, so it never stays spinning.
        finishRefreshLoad(mContentView!!)
    }

    override fun onDataFailure() {
        // page is only decremented above 1, so it never drops below 1.
        if (page > 1) {
            page--
        }
        mAdapter.loadMoreFail()
    }
}
