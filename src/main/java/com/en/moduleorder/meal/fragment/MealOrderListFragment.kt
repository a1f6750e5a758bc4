/*
 * Lists meal orders for one order status and search content taken from the fragment arguments,
 * paging through them with a refresh layout. Refresh and load-more set page and call the
 * presenter's getData. Results come back through getData(data), where page decides whether rows
 * replace or extend the list. Row taps open order details. Child buttons are dispatched by their
 * current label text to comment, after-sales, delete or cancel actions. page is shared by loading,
 * retry and cancel success.
 */
package com.en.moduleorder.meal.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.action.StatusAction
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.widget.HintLayout
import com.en.moduleorder.R
import com.en.moduleorder.meal.activity.AllMealOrderDetailsActivity
import com.en.moduleorder.meal.activity.MealCommentActivity
import com.en.moduleorder.meal.activity.MealRefundActivity
import com.en.moduleorder.meal.adapter.MealOrderListAdapter
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity.DataBean
import com.en.moduleorder.meal.mvp.contract.MealOrderListContract
import com.en.moduleorder.meal.mvp.presenter.MealOrderListPresenter
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_hxb_order_list.*

class MealOrderListFragment :
    BaseMvpFragment<MealOrderListContract.Model, MealOrderListContract.View, MealOrderListContract.Presenter>(),
    MealOrderListContract.View, StatusAction {

    // One-based page number; getData(data) reads it when results arrive, so it must be set before
    // each request is sent.
    private var page = 1
    // Read from the arguments on every access; the !! throws if the fragment was not created with
    // arguments, as getInstance creates it.
    private val orderStatus: Int
        get() = arguments!!.getInt("orderStatus")
    // Throws if the arguments hold no "content" string.
    private val content: String
        get() = arguments!!.getString("content")!!

    companion object {
        const val STATUS_ALL = 0x00
        /**
         * Compared against orderStatus in getData to force is_refund on every row.
         */
        const val STATUS_WAIT_PAY = 0x0B
        /**
         * Arguments go in a Bundle, which Android restores when the fragment is recreated, so both
         * getters keep working.
         */
        fun getInstance(orderStatus: Int,content: String): MealOrderListFragment {
            val bundle = Bundle()
            bundle.putInt("orderStatus", orderStatus)
            bundle.putString("content", content)
            val fragment = MealOrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    internal val mAdapter: MealOrderListAdapter by lazy {
        MealOrderListAdapter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_hxb_order_list
    }

    override fun initView(view: View) {
    }

    override fun initEvent(view: View) {
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getPresenter().getData(page, orderStatus,content)
            }
        })
        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getPresenter().getData(page, orderStatus,content)
            }

        })
        rcy.layoutManager = LinearLayoutManager(context)
        rcy.adapter = mAdapter
        mAdapter.setEmptyView(View.inflate(activity, R.layout.view_empty_normal, null))

        // position indexes mAdapter.data, whose elements are cast to DataBean to read the order
        // id.
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                startActivity(
                    Intent(activity, AllMealOrderDetailsActivity::class.java)
                        .putExtra("orderId", (mAdapter.data[position] as DataBean).id)
                )
            }
        mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.txt_3 -> {
                        // The action is chosen by the button's displayed text, not its id. Two
                        // labels open MealCommentActivity with the order id, and one opens
                        // MealRefundActivity with refund_id. A label matching none of them does
                        // nothing.
                        when (view.findViewById<TextView>(R.id.txt_3).text.toString()) {
                            "\u67e5\u770b\u8bc4\u4ef7" -> MealCommentActivity.start(
                                getMContext(),
                                (mAdapter.data[position] as DataBean).id
                            )
                            "\u552e\u540e\u8be6\u60c5" -> MealRefundActivity.start(
                                getMContext(),
                                (mAdapter.data[position] as DataBean).refund_id
                            )
                            "\u53bb\u8bc4\u4ef7" -> MealCommentActivity.start(
                                getMContext(),
                                (mAdapter.data[position] as DataBean).id
                            )
                        }
                    }
                    R.id.txt_2 -> {
                        when (view.findViewById<TextView>(R.id.txt_2).text.toString()) {
                            "\u5220\u9664\u8ba2\u5355" -> {
                                // On confirmation, the delete request is sent and the row is
                                // removed locally at once, without waiting for a server response.
                                XPopup.Builder(activity).asCustom(
                                    BaseCenterPopup(
                                        context!!,
                                        "\u6e29\u99a8\u63d0\u793a",
                                        "\u786e\u5b9a\u5220\u9664\u8be5\u8ba2\u5355\uff1f"
                                    ) { getPresenter().del((mAdapter.data[position] as DataBean).id)
                                        mAdapter.data.removeAt(position)
                                        mAdapter.notifyDataSetChanged()
                                    })
                                    .show()


                            }
                            "\u53d6\u6d88\u552e\u540e" -> {
                                // On confirmation, cancel is called with refund_id; a successful
                                // cancel reloads from page 1 through cancelSuccess.
                                XPopup.Builder(activity).asCustom(
                                    BaseCenterPopup(
                                        context!!,
                                        "\u6e29\u99a8\u63d0\u793a",
                                        "\u786e\u5b9a\u53d6\u6d88\u552e\u540e\uff1f"
                                    ) { getPresenter().cancel((mAdapter.data[position] as DataBean).refund_id) })
                                    .show()
                            }
                        }
                    }
                }
            }
        // Initial load uses page 1; showComplete in getData clears the loading state when that
        // first page arrives.
        showLoading()
        getPresenter().getData(page, orderStatus,content)
    }

    // Falls back to a new HintLayout when the synthetic hint_layout is null; activity!! throws if
    // the fragment is detached.
    override fun getHintLayout(): HintLayout {
        return if (hint_layout != null)
            hint_layout
        else
            HintLayout(activity!!)
    }

    override fun initData() {
    }

    override fun createPresenter(): MealOrderListContract.Presenter {
        return MealOrderListPresenter()
    }

    override fun getData(data: MealOrderListEntity) {
        //待付款列表中的订单 统一标记 is_refund
        if (orderStatus == STATUS_WAIT_PAY){
            // Rows in the wait-pay list, on every page, are all forced to is_refund = 1 before display.
            data.data.forEach {
                // Applied to each row of every page before the rows reach the adapter.
                it.is_refund = 1
            }
        }
        // Page 1 replaces the whole list, ends the refresh animation and turns load-more back on.
        if (page == 1) {
            showComplete()
            mAdapter.setNewData(data.data)
            srl.finishRefresh()
            srl.setEnableLoadMore(true)
        } else {
            // Later pages are appended after the rows already shown.
            mAdapter.addData(data.data)
            srl.finishLoadMore()
        }

        // Any empty page marks the end. For example, if page 3 returns 0 rows, the no-more-data
        // footer shows; an empty page 1 does the same after the refresh finishes.
        if (data.data.size == 0) {
            srl.finishLoadMoreWithNoMoreData()
        }

    }

    override fun getDataDetails(data: MealOrderDetailsEntity) {

    }

    // Retry requests the current page. For example, a failed load of page 3 retries page 3, not
    // page 1.
    override fun error(s: String) {
        showError(s, object : View.OnClickListener{
            override fun onClick(view: View) {
                getPresenter().getData(page, orderStatus,content)
            }
        } )
    }

    override fun cancelSuccess() {
        // Resets to page 1 so the list is reloaded from the start after the after-sales cancel
        // succeeds.
        page = 1
        getPresenter().getData(page, orderStatus,content)
    }


}
