/*
 * Shows a paged list of comments for one goods id, filtered by six tabs, through an MVP presenter
 * that calls back into this activity. initData wires the title bar, the refresh and load-more
 * gestures and the tab clicks, then asks for the tab counts and the first page. Two fields, index
 * (the filter type) and page, feed every request through getData. getCommentData decides whether
 * to replace or append by reading page, so page must be set before each getData call.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbCommentAdapter
import com.norrorel.modulemain.mine.entity.HxbCommentCountEntity
import com.norrorel.modulemain.mine.entity.HxbCommentListEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbCommentContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbCommentPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 评论
 */
class HxbCommentActivity : BaseMvpActivity<HxbCommentContract.Model, HxbCommentContract.View, HxbCommentContract.Presenter>(),HxbCommentContract.View ,StatusAction{
    companion object{
        /**
         * Puts the goods id under the "goodsId" extra, the same key getGoodsId reads back.
         */
        fun start(context: Context, goodsId:Int) {
            context.startActivity(Intent(context, HxbCommentActivity::class.java).putExtra("goodsId",goodsId))
        }
    }
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_comment
    }
    /**
     * Created lazily on first access, which is in initData when it is attached to the
     * RecyclerView.
     */
    private val mAdapter: HxbCommentAdapter by lazy {

        HxbCommentAdapter()
    }
    /**
     * Filter type sent with each request; it starts at 0, the value tab 1 maps to, so the first
     * load matches the first tab.
     */
    private var index: Int=0
    /**
     * 1-based page number; page 1 replaces the list and any higher page is appended in
     * getCommentData.
     */
    private var page: Int=1
    private fun getGoodsId(): Int {
        // Read on every request; falls back to 0 when the activity was started without the extra.
        return intent.getIntExtra("goodsId",0)
    }
    override fun initData() {
        this.findViewById<TextView>(R.id.tv_tab_title).text="全部评价"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).singleClick(){
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Going back to page 1 makes getCommentData replace the list and re-enable load-more.
            page=1
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            // The page is incremented before the request; on failure it stays incremented, so the
            // retry in error asks for that same page again.
            page++
            getData()
        }
        findViewById<RecyclerView>(R.id.rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy).adapter = mAdapter
        // The adapter shows this view when its data is empty, for example after an empty first
        // page.
        mAdapter.emptyView = View.inflate(this, R.layout.view_empty_normal, null)
        findViewById<TextView>(R.id.txt_tab1).singleClick(){
            initTab(1)
        }
        findViewById<TextView>(R.id.txt_tab2).singleClick(){
            initTab(2)
        }
        findViewById<TextView>(R.id.txt_tab3).singleClick(){
            initTab(3)
        }

        findViewById<TextView>(R.id.txt_tab4).singleClick(){
            initTab(4)
        }
        findViewById<TextView>(R.id.txt_tab5).singleClick(){
            initTab(5)
        }
        findViewById<TextView>(R.id.txt_tab6).singleClick(){
            initTab(6)
        }

        // The count request and the first page request are independent; the counts only fill the
        // tab labels.
        showLoading()
        presenter.getCount(getGoodsId())
        getData()
    }

    private fun getData() {
        presenter.getData(getGoodsId(),index,page)
    }

    private fun initTab(tab: Int) {
        // Each tab is highlighted only when its number equals tab, so exactly one of the six is
        // highlighted for tab values 1 to 6.
        findViewById<TextView>(R.id.txt_tab1).setTextColor(resources.getColor(if (tab==1) R.color.color_f5c400 else R.color.color_666666))
        findViewById<TextView>(R.id.txt_tab2).setTextColor(resources.getColor(if (tab==2) R.color.color_f5c400 else R.color.color_666666))
        findViewById<TextView>(R.id.txt_tab3).setTextColor(resources.getColor(if (tab==3) R.color.color_f5c400 else R.color.color_666666))
        findViewById<TextView>(R.id.txt_tab4).setTextColor(resources.getColor(if (tab==4) R.color.color_f5c400 else R.color.color_666666))
        findViewById<TextView>(R.id.txt_tab5).setTextColor(resources.getColor(if (tab==5) R.color.color_f5c400 else R.color.color_666666))
        findViewById<TextView>(R.id.txt_tab6).setTextColor(resources.getColor(if (tab==6) R.color.color_f5c400 else R.color.color_666666))

        findViewById<TextView>(R.id.txt_tab1).setBackgroundResource(if (tab==1) R.drawable.shape_15_solid_f5c400 else R.drawable.shape_15_f2f2f2)
        findViewById<TextView>(R.id.txt_tab2).setBackgroundResource(if (tab==2) R.drawable.shape_15_solid_f5c400 else R.drawable.shape_15_f2f2f2)
        findViewById<TextView>(R.id.txt_tab3).setBackgroundResource(if (tab==3) R.drawable.shape_15_solid_f5c400 else R.drawable.shape_15_f2f2f2)
        findViewById<TextView>(R.id.txt_tab4).setBackgroundResource(if (tab==4) R.drawable.shape_15_solid_f5c400 else R.drawable.shape_15_f2f2f2)
        findViewById<TextView>(R.id.txt_tab5).setBackgroundResource(if (tab==5) R.drawable.shape_15_solid_f5c400 else R.drawable.shape_15_f2f2f2)
        findViewById<TextView>(R.id.txt_tab6).setBackgroundResource(if (tab==6) R.drawable.shape_15_solid_f5c400 else R.drawable.shape_15_f2f2f2)
        // Covers the list while the newly selected filter loads.
        showLoading()
        // Map the tab position to the comment type expected by the server
        index=when(tab){
            // Example: tab 2 sends index 4 and tab 3 sends index 1; a value outside 1 to 6 would
            // pass through unchanged, though only 1 to 6 are wired to clicks.
            1-> 0
            2-> 4
            3-> 1
            4-> 2
            5-> 3
            6-> 5
            else->{
                tab
            }
        }
        // Resetting the page makes the result replace the previous filter's list rather than
        // append to it.
        page=1
        getData()
    }


    override fun initEvent() {

    }
    override fun getHintLayout(): HintLayout {
        return findViewById<HintLayout>(R.id.hint_layout)
    }
    override fun createPresenter(): HxbCommentContract.Presenter {
        return HxbCommentPresenter()
    }

    override fun commentCount(data: HxbCommentCountEntity) {
        // Each label keeps a fixed prefix and shows the matching count field in parentheses.
        findViewById<TextView>(R.id.txt_tab1).text="全部(${data.comment_amount})"
        findViewById<TextView>(R.id.txt_tab2).text="有图(${data.image_amount})"
        findViewById<TextView>(R.id.txt_tab3).text="好评(${data.evaluate_one_amount})"
        findViewById<TextView>(R.id.txt_tab4).text="中评(${data.evaluate_two_amount})"
        findViewById<TextView>(R.id.txt_tab5).text="差评(${data.evaluate_three_amount})"
        findViewById<TextView>(R.id.txt_tab6).text="追评(${data.append_amount})"
    }

    override fun getCommentData(data: List<HxbCommentListEntity>) {
        // On page 1 the list is replaced and the no-more-data state is cleared, so an earlier end
        // of list does not block load-more.
        if (page==1){
            mAdapter.setNewData(data)
            findViewById<SmartRefreshLayout>(R.id.srl).setNoMoreData(false)
            showComplete()
        }else{
            mAdapter.addData(data)
            showComplete()
        }
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefreshLoad()
        // An empty page ends paging. Example: if page 3 returns no items, nothing is appended and
        // load-more is marked as finished.
        if (data.isEmpty()) findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
    }
    override fun error(error: String) {
        // The retry action reruns only getData with the current index and page; the tab counts are
        // not requested again.
        showError(error) {

            showLoading()
            getData()
        }
    }
}
