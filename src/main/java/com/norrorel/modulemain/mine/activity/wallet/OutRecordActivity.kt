/*
 * Shows a paged list of records loaded through the presenter, with pull-to-refresh and load-more.
 * type and shopId come from the launching intent, each defaulting to 1. page is shared state:
 * refresh resets it to 1, load-more increments it, and getData requests 15 rows for the current
 * page. getVipRecordList branches on page: page 1 replaces the list, sets the header amount and
 * ends the refresh and loading dialog, while later pages append and end load-more. A page with no
 * rows marks that there is no more data.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.VipRecordAdapter
import com.norrorel.modulemain.mine.entity.OutRecordEntity
import com.norrorel.modulemain.mine.mvp.contract.OutRecordContract
import com.norrorel.modulemain.mine.mvp.presenter.OutRecordPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

class OutRecordActivity : BaseMvpActivity<OutRecordContract.Model, OutRecordContract.View, OutRecordContract.Presenter>(), OutRecordContract.View {

    /**
     * Read from the intent on each access. It must be 1 or 2, because it indexes the two-entry
     * title array in initData; it is also sent with every request.
     */
    private val type : Int
        get() = intent.getIntExtra("type", 1)
    private val shopId : Int
        get() = intent.getIntExtra("id", 1)
    /**
     * A 1-based page index. Refresh, load-more and the result callback share it to choose between
     * replacing and appending.
     */
    private var page = 1
    private val adapter by lazy { VipRecordAdapter() }
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_out_record
    }

    override fun initData() {
        // type 1 picks the first title and type 2 the second.
        findViewById<TextView>(R.id.tv_tab_title).text = arrayOf("充值记录","消费记录")[type - 1]
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        setWidthHeight(findViewById<View>(R.id.view_status_bar),ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight())
        
        findViewById<RecyclerView>(R.id.out_record_rcy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.out_record_rcy).adapter = adapter
        // The adapter shows this view whenever its list is empty, for example when the first page
        // returns no rows.
        adapter.setEmptyView(View.inflate(this, R.layout.view_empty_normal, null))
        // page is 1 here, so the page-1 branch of getVipRecordList is where this dialog is
        // dismissed.
        showLoadingDialog()
        getData()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>( R.id.out_record_srl).setOnRefreshListener {
            page = 1
            getData()
        }
        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>( R.id.out_record_srl).setOnLoadMoreListener {
            // Incremented before the request, so the second load-more sends page 3, which asks for
            // rows 31 to 45 at 15 per page.
            page ++
            getData()
        }
    }

    override fun createPresenter(): OutRecordContract.Presenter {
        return OutRecordPresenter()
    }

    override fun getVipRecordList(data: OutRecordEntity?) {
        if (page == 1){
            findViewById<TextView>(R.id.out_record_money).text = data!!.coin_amount
            adapter.setNewData(data.data)
            findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>( R.id.out_record_srl).finishRefresh()
            // Clears any earlier no-more-data flag, so load-more works again after a refresh.
            findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>( R.id.out_record_srl).setNoMoreData(false)
            dismissLoadingDialog()
        }else{
            adapter.addData(data!!.data)
            findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>( R.id.out_record_srl).finishLoadMore()
        }
        // Applies to every page, page 1 included. For example, a page 3 returning 0 rows stops
        // further load-more until the next refresh.
        if(data.data.size == 0){
            findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>( R.id.out_record_srl).finishLoadMoreWithNoMoreData()
        }
    }

    private fun getData() {
        // The arguments are page, a page size of 15, shopId and type.
        presenter.getVipRecordList(page,15,shopId,type)
    }


}
