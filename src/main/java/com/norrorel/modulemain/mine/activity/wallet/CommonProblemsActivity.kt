/*
 * Shows a list of common problems for one problem type and opens a tapped entry in a web page. The
 * type comes from the "problemType" extra that starter sets. loadListData sends the current page
 * and that type to CommonProblemsPresenter. The presenter's reply fills the adapter, whose items
 * supply the title and content for RefreshWebViewActivity. Load-more is turned off, so the screen
 * never asks for further pages on its own.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.mine.adapter.CommonProblemsAdapter
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity
import com.norrorel.modulemain.mine.mvp.contract.CommonProblemsContract
import com.norrorel.modulemain.mine.mvp.presenter.CommonProblemsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

class CommonProblemsActivity : BaseMvpLoadListActivity<CommonProblemsEntity, CommonProblemsContract.Model, CommonProblemsContract.View, CommonProblemsPresenter>(), CommonProblemsContract.View {
    override fun createPresenter(): CommonProblemsPresenter {
        return CommonProblemsPresenter()
    }

    /**
     * This getter reads the intent on every access and gives 1 when the extra is missing, for
     * example when the screen is opened without starter.
     */
    private val mProblemType: Int
        get() = intent.getIntExtra("problemType", 1)
    
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        BarUtils.setStatusBarLightMode(this, true)
        setTitle("常见问题")
    }

    override fun initData() {
        super.initData()
        // This asks for the first load with refresh set to true as soon as the screen's data setup
        // runs.
        loadData(true)
    }

    override fun initEvent() {
        super.initEvent()
        // The click handler indexes mAdapter.data by position, so the title and content come from
        // the list as it is shown now.
        mAdapter.setOnItemClickListener { _, _, position ->
            RefreshWebViewActivity.start(
                mContext,
                mAdapter.data[position].title,
                mAdapter.data[position].content
            )
        }
    }

    companion object {
        /**
         * This is the only shown place that sets problemType, and the value is stored as an Int
         * extra.
         */
        fun starter(context: Context, problemType: Int) {
            context.startActivity(
                Intent(context, CommonProblemsActivity::class.java)
                    .putExtra("problemType", problemType)
            )
        }
    }

    override fun loadListData(isRefresh: Boolean) {
        // The page and the type both go to the presenter as strings. The page number comes from
        // mPage in the base class.
        presenter.loadData (
            mPage.toString(),
            mProblemType.toString(),
            isRefresh
        )
    }

    override fun createAdapter(): BaseQuickAdapter<CommonProblemsEntity, BaseViewHolder> {
        return CommonProblemsAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    /**
     * Returning false keeps the base list from offering load-more, so only pages asked for through
     * loadData are fetched.
     */
    override fun openLoadMore(): Boolean {
        return false
    }
}
