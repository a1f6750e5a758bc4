/*
 * Shows a paged list of store memberships that loads 15 entries at a time through
 * VipCardListPresenter. Pull-to-refresh and onResume reset page to 1, and load-more increments it,
 * before calling getData. The presenter answers through getStoreVipList, which reads the same page
 * field to decide whether to replace or append rows. Tapping a row opens VipDetailsActivity with
 * that entry serialized as JSON.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.VipCardAdapter
import com.norrorel.modulemain.mine.entity.StoreVipEntity
import com.norrorel.modulemain.mine.mvp.contract.VipCardListContract
import com.norrorel.modulemain.mine.mvp.presenter.VipCardListPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_vip_card_list.*

class VipCardListActivity : BaseMvpActivity<VipCardListContract.Model, VipCardListContract.View, VipCardListPresenter>(),
    VipCardListContract.View {
    private val adapter by lazy {
        VipCardAdapter()
    }

    // Shared between the request and its callback: the callback reads it to choose replace versus
    // append, so it must be set before getData runs.
    private var page = 1
    override fun getActivityLayoutId(): Int = R.layout.activity_vip_card_list

    override fun initView() {
        super.initView()
        tv_tab_title.text = "店铺会员"

        ll_title_bar.setBackgroundColor(Color.WHITE)

        // Colour 0 makes the status bar fully transparent, and light mode gives it dark icons on
        // the white title bar.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)

        // Sizes the placeholder view to the status bar height so content is not drawn under the
        // transparent bar.
        view_status_bar.setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )

        vip_card_rcy.layoutManager = LinearLayoutManager(this)
        vip_card_rcy.adapter = adapter
        adapter.setEmptyView(View.inflate(this, R.layout.view_empty_normal, null))

        vip_card_srl.setOnRefreshListener {
            page = 1
            getData()
        }
        vip_card_srl.setOnLoadMoreListener {
            // Incremented before the request, so the callback for page 2 or later appends instead
            // of replacing.
            page++
            getData()
        }

    }

    override fun initData() {
        // The entry goes out as JSON under the "data" key, which VipDetailsActivity parses back
        // into a StoreVipEntity.
        adapter.setOnItemClickListener { adapter, _, position ->
            startActivity(
                Intent(this, VipDetailsActivity::class.java).putExtra(
                    "data",
                    GsonUtils.toJson(adapter.data[position])
                )
            )
        }
    }

    // Reloads the first page on every resume, including the first start and a return from the
    // details screen.
    override fun onResume() {
        super.onResume()
        page = 1
        getData()
    }

    private fun getData() {
        // The page size 15 must match the threshold in getStoreVipList.
        presenter.getStoreVipList(page, 15)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): VipCardListPresenter = VipCardListPresenter()

    override fun getStoreVipList(list: List<StoreVipEntity>?) {
        // The first page replaces the rows, clears any earlier no-more-data state, and hides the
        // loading overlay.
        if (page == 1) {
            adapter.setNewData(list)
            vip_card_srl.setNoMoreData(false)
            vip_card_srl.finishRefresh()
            findViewById<LinearLayout>(R.id.view_loading).visibility = View.GONE
        } else {
            adapter.addData(list!!)
            vip_card_srl.finishLoadMore()
        }

        // A short page ends paging. For example, 7 rows stops load-more, while exactly 15 leaves
        // it on, and the next request may return an empty page.
        if (list!!.size < 15) {
            vip_card_srl.finishLoadMoreWithNoMoreData()
        }
    }
}
