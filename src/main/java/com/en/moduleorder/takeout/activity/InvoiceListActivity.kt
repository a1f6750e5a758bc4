/*
 * Shows a paged list of saved invoices and returns the user's choice to the calling screen. The
 * presenter loads pages and calls back into setData for page 1 or addData for later pages, while
 * the page field tracks how far loading has got. Picking a row or the no-invoice checkbox puts
 * "bill_title" and "bill_id" in the result and closes the screen.
 */
package com.en.moduleorder.takeout.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.dialog.TipDialog
import com.en.moduleorder.R
import com.en.moduleorder.takeout.adapter.InvoiceAdapter
import com.en.moduleorder.takeout.entity.InvoiceEntity
import com.en.moduleorder.takeout.mvp.contract.InvoiceListContract
import com.en.moduleorder.takeout.mvp.presenter.InvoiceListPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import kotlinx.android.synthetic.main.activity_invoice_list.*

/**
 * @description: 发票列表
 */
@Route(path = "/order/InvoiceListActivity")
class InvoiceListActivity : BaseMvpLoadActivity<SmartRefreshLayout, List<InvoiceEntity>, InvoiceListContract.Model,
        InvoiceListContract.View, InvoiceListPresenter>(), InvoiceListContract.View, InvoiceAdapter.OnClickTypeListener {

    // Last page loaded. It is set to 1 by setData and only goes up when addData gets a non-empty
    // page.
    private var page = 1
    private lateinit var mAdapter: InvoiceAdapter
    private val mData: MutableList<InvoiceEntity> = mutableListOf()
    override fun getActivityLayoutId(): Int = R.layout.activity_invoice_list
    override fun createPresenter() = InvoiceListPresenter()

    // Read from the launching intent on each access. It is the id already chosen by the caller,
    // and "0" means no invoice.
    private val mCheckId: String? get() = intent.getStringExtra("bill_id")
    override fun initView() {
        super.initView()
        tv_tab_title.text = "发票列表"
        //设置状态栏图标黑夜色
        BarUtils.setStatusBarLightMode(this, true)
        mAdapter = InvoiceAdapter(null, this)
        // Clears the checkbox and every row's flag so only the tapped row is marked, then returns
        // that row's title and id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            cb_is.isChecked = false
            mAdapter.data.forEachIndexed { _, data ->
                data.isCheck = false
            }
            mAdapter.data[position].isCheck = true
            mAdapter.notifyDataSetChanged()
            val intent = Intent()
            intent.putExtra("bill_title", mAdapter.data[position].title)
            intent.putExtra("bill_id", mAdapter.data[position].id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mAdapter.setOnLoadMoreListener {
            loadData(false)
        }
        rv_data.layoutManager = LinearLayoutManager(mContext)
        rv_data.adapter = mAdapter
        // A missing extra becomes "null" here, so only an explicit "0" pre-checks the no-invoice
        // box.
        if (mCheckId.toString() == "0") {
            cb_is.isChecked = true
        }
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
        cb_is.setOnClickListener {
            cb_is.isChecked = true
            mAdapter.data.forEachIndexed { _, data ->
                data.isCheck = false
            }
            mAdapter.notifyDataSetChanged()
            val intent = Intent()
            intent.putExtra("bill_title", "不需要发票")
            intent.putExtra("bill_id", "0")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        btn_add.setOnClickListener {
            // Passes "1" with an empty entity, while edit passes "2" with the existing item.
            EditInvoiceActivity.start(mContext, "1", InvoiceEntity())
        }
    }

    // Reloads page 1 each time the screen comes back to the front, such as after
    // EditInvoiceActivity closes.
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    override fun delete(item: InvoiceEntity, position: Int) {
        // Only a callback value of 1 deletes. The presenter reports success through
        // onDeleteSuccess.
        TipDialog(mContext, "确认删除改发票?", "取消", "确认") {
            if (it == 1) {
                presenter.deleteItem(item.id)
            }
        }.show()
    }

    override fun edit(item: InvoiceEntity) {
        EditInvoiceActivity.start(mContext, "2", item)
    }

    override fun loadData(refresh: Boolean) {
        // For example, a refresh requests "1", and loading more after page 3 requests "4".
        val next = if (refresh) {
            1
        } else {
            page + 1
        }
        presenter.getData(refresh, next.toString())
    }

    // Replaces the whole list, resets paging and stops the refresh indicator, then marks the row
    // whose id matches mCheckId.
    override fun setData(data: List<InvoiceEntity>) {
        showContent()
        page = 1
        mData.clear()
        mData.addAll(data!!)
        mContentView!!.finishRefresh()
        mAdapter.setNewData(mData)
        for (index in 0 until mAdapter.data.size) {
            if ((mAdapter.data[index] as InvoiceEntity).id == mCheckId) {
                (mAdapter.data[index] as InvoiceEntity).isCheck = true
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun addData(data: List<InvoiceEntity>?) {
        // A null or empty page ends load-more and leaves page unchanged, so the next request asks
        // for the same number again.
        if (data != null && data.isNotEmpty()) {
            mAdapter.loadMoreComplete()
            page++
            // the adapter holds mData since setNewData, so only the new page is appended
            mAdapter.addData(data)
        } else {
            mAdapter.loadMoreEnd()
        }
        // Checks the whole list again so the caller's choice stays marked after new rows arrive.
        for (index in 0 until mAdapter.data.size) {
            if ((mAdapter.data[index] as InvoiceEntity).id == mCheckId) {
                (mAdapter.data[index] as InvoiceEntity).isCheck = true
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    // Ends both the pull-to-refresh and the load-more state so neither indicator keeps spinning.
    override fun onDataFailure() {
        mContentView!!.finishRefresh()
        mAdapter.loadMoreFail()
    }

    override fun onDeleteSuccess() {
        loadData(true)
    }
}
