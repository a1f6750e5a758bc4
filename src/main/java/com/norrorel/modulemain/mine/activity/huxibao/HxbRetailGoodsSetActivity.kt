/*
 * Shows a paged list of retail goods whose visibility can be toggled per item, backed by
 * HxbRetailGoodsSetPresenter. initData sets up the title bar, the list and pull-to-refresh, then
 * loads page 1. Refresh and load-more change page before calling getData, so getDataSuccess reads
 * page to decide whether to replace the list or append to it. A toggle flips the item before the
 * request answers, and updateError flips it back if the request fails.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.singleClick
import com.en.libcommon.widget.HintLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbRetailGoodsSetAdapter
import com.norrorel.modulemain.mine.entity.HxbRetailGoodsSetEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbRetailGoodsSetContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbRetailGoodsSetPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_hxb_retail_goods_set.*

class HxbRetailGoodsSetActivity :
    BaseMvpActivity<HxbRetailGoodsSetContract.Model, HxbRetailGoodsSetContract.View, HxbRetailGoodsSetContract.Presenter>(),
    HxbRetailGoodsSetContract.View, StatusAction {

    private val mAdapter by lazy { HxbRetailGoodsSetAdapter() }
    // Page of the latest request. It starts at 1, refresh resets it and load-more raises it, and
    // getDataSuccess relies on it to choose between replacing and appending.
    private var page = 1
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_retail_goods_set
    }

    override fun initData() {

        tv_tab_title.text = "零售商品"

        ll_title_bar.setBackgroundColor(Color.WHITE)


        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)

        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())


        iv_back.singleClick {
            finish()
        }

        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter


        srl.setOnRefreshListener {
            page = 1
            getData()
        }
        srl.setOnLoadMoreListener {
            // Raised before the request is sent, so a failed load-more leaves page advanced and
            // the retry in error asks for that same page.
            page++
            getData()
        }


        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            update(position)
        }
        showLoading()
        getData()
    }

    private fun getData() {
        presenter.getData(page)
    }

    // Sends the toggled visibility, then flips the item locally; updateError reverts it on failure
    private fun update(position: Int) {
        var item = mAdapter.data[position]
        // Sends the new state: 1 when the item is hidden now, 0 when it is shown.
        presenter.update(position, item.id, if (!item.isIs_show) 1 else 0)
        item.isIs_show = !item.isIs_show
        mAdapter.setData(position, item)
    }

    override fun updateError(position: Int) {
        var item = mAdapter.data[position]
        item.isIs_show = !item.isIs_show
        mAdapter.setData(position, item)
    }

    override fun createPresenter(): HxbRetailGoodsSetContract.Presenter {
        return HxbRetailGoodsSetPresenter()
    }

    override fun getDataSuccess(
        data: HxbRetailGoodsSetEntity
    ) {
        // Page 1 replaces the list and the header text and re-enables load-more; later pages only
        // append.
        if (page == 1) {
            showComplete()

            txt_remake.text = data.desc
            mAdapter.setNewData(data.data)
            srl.setNoMoreData(false)
        } else {
            mAdapter.addData(data.data)

        }
        srl.finishRefreshLoad()
        // An empty page, for example page 3 returning no items, stops further load-more until a
        // refresh calls setNoMoreData(false) again.
        if (data.data.size == 0) {
            srl.finishLoadMoreWithNoMoreData()
        }


    }

    override fun error(s: String) {
        // The retry reloads whatever page currently holds through getData.
        showError(s) { getData() }
    }

    override fun getHintLayout(): HintLayout {
        return hint_layout
    }

    override fun initEvent() {
    }
}
