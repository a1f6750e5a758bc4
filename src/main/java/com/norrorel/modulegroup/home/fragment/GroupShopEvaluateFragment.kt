/*
 * Shows a group-buy shop's reviews: a row of filter tags with review counts above a list of
 * reviews that loads more as the user scrolls. The shop id travels in the fragment arguments, and
 * each load passes it to the presenter along with the current page. The presenter answers through
 * setEvaluateTitleNum, setData and addData, which fill the two adapters. Tapping the "more" text
 * or a tag opens GroupShopEvaluateActivity for the same shop.
 */
package com.norrorel.modulegroup.home.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.evaluate.GroupShopEvaluateActivity
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluateAdapter
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluateTitleAdapter
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity
import com.norrorel.modulegroup.home.entity.GroupShopEvaluateTitleEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopEvaluateContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupShopEvaluatePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import kotlinx.android.synthetic.main.fragment_group_shop_evaluate.*

/**
 * Des:团购店铺评价
 */
class GroupShopEvaluateFragment :
    BaseMvpLoadFragment<SmartRefreshLayout, List<GroupEvaluateEntity>, GroupShopEvaluateContract.Model, GroupShopEvaluateContract.View, GroupShopEvaluatePresenter>(),
    GroupShopEvaluateContract.View {

    // Both adapters are lateinit, so initEvent must run after initView has assigned them, or the
    // first access throws.
    private lateinit var mAdapter: GroupShopEvaluateAdapter
    private lateinit var mTitleAdapter: GroupShopEvaluateTitleAdapter
    // Page of reviews to request; it starts at 1, is reset to 1 on refresh and goes up by one
    // before each load-more.
    private var page = 1

    override fun createPresenter(): GroupShopEvaluatePresenter {
        return GroupShopEvaluatePresenter()
    }

    override fun getFragmentLayoutId(): Int = R.layout.fragment_group_shop_evaluate

    companion object {
        /**
         * The id is stored under "shop_id", the key mShop_id reads, so creating the fragment any
         * other way leaves it without arguments.
         */
        fun newInstance(shop_id: String?): GroupShopEvaluateFragment {
            val fragment = GroupShopEvaluateFragment()
            val bundle = Bundle()
            bundle.putString("shop_id", shop_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        rec_title.layoutManager = FlexboxLayoutManager(mContext)
        // Both adapters start with no data and are filled only when the presenter calls back.
        mTitleAdapter = GroupShopEvaluateTitleAdapter(R.layout.item_group_shop_evaluate_title, null)
        rec_title.adapter = mTitleAdapter
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = GroupShopEvaluateAdapter(R.layout.item_group_shop_evaluate, null, true)
        recyclerView.adapter = mAdapter

    }

    override fun initData() {
        loadData(true)
    }

    override fun initEvent(view: View) {
        // Opens the full review screen with type "0", the same type the "全部" tag carries.
        tv_more.setOnClickListener {
            GroupShopEvaluateActivity.start(mContext, mShop_id!!, "0", false)

        }
        // Each tag passes its own type, so the order and codes built in setEvaluateTitleNum decide
        // which filter each tap opens.
        mTitleAdapter.setOnItemClickListener { _, _, position ->
            GroupShopEvaluateActivity.start(mContext, mShop_id!!, mTitleAdapter.data[position].type, false)
        }
        mAdapter.setOnLoadMoreListener({
            page++
            loadData(false)
        }, recyclerView)

    }

    // Read again from the arguments on every access; requireArguments throws if none were set, and
    // the !! uses in initEvent throw if the id was null.
    private val mShop_id: String?
        get() = requireArguments().getString("shop_id")

    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) page = 1
        // After load-more this sends the incremented page, for example 2 after the first scroll to
        // the end.
        presenter.loadEvaluateTitleNum(isRefresh, mShop_id, "0", page.toString(), false)
    }

    override fun setEvaluateTitleNum(data: GroupEvaluateNumEntity?) {
        showContent()
        val titles = arrayListOf<GroupShopEvaluateTitleEntity>()
        // Throws if data is null; for comment_amount 12 the first label reads "全部 (12)".
        var s = "全部 (${data!!.comment_amount})"
        titles.add(GroupShopEvaluateTitleEntity(s, "0", false))

        s = "有图 (${data.image_amount})"
        titles.add(GroupShopEvaluateTitleEntity(s, "4", false))

        s = "好评 (${data.evaluate_one_amount})"
        titles.add(GroupShopEvaluateTitleEntity(s, "1", false))

        s = "中评 (${data.evaluate_two_amount})"
        titles.add(GroupShopEvaluateTitleEntity(s, "2", false))

        s = "差评 (${data.evaluate_three_amount})"
        titles.add(GroupShopEvaluateTitleEntity(s, "3", false))

        // Replaces all five tags at once, in the fixed order 0, 4, 1, 2, 3.
        mTitleAdapter.setNewData(titles)
    }


    override fun setData(data: List<GroupEvaluateEntity>) {
        showContent()
        mAdapter.setNewData(data)
    }

    override fun addData(data: List<GroupEvaluateEntity>?) {
        // A null or empty page ends load-more for good; otherwise the rows are appended and the
        // list can ask for the next page.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.addData(data)
            mAdapter.loadMoreComplete()
        }
    }

    override fun onDataFailure() {

    }


}
