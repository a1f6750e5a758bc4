/*
 * Shows a paged list of delivery addresses in a pull-to-refresh RecyclerView and lets the user
 * add, edit or delete entries. Every load goes through addressList(), which asks the view model
 * for page mPage: page 1 replaces the adapter rows and later pages are appended. The shared mPage
 * counter is reset to 1 by pull-to-refresh, by a finished delete and by a RefreshPage event, and
 * is incremented by load-more. The list-state stream switches between loading, empty, error and
 * content views, and the delete-state stream drives a loading dialog.
 */
package com.norrorel.modulemain.mine.activity.ads

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.en.libcommon.bean.RefreshPage
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseViewBindActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.dp
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulemain.R
import com.norrorel.modulemain.databinding.ActivityAllAddressBinding
import com.norrorel.modulemain.mine.adapter.AllAddressAdapter
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import org.greenrobot.eventbus.Subscribe

/**
 * 收货地址列表
 * */
class AllAddressListActivity : BaseViewBindActivity<ActivityAllAddressBinding>() {
    /**
     * Delete and edit read rows from this adapter's data by the clicked position.
     */
    internal val mAdapter: AllAddressAdapter by lazy { AllAddressAdapter() }
    private val mViewModel: AddressViewModel by viewModels()
    /**
     * Page number of the next request. It starts at 1 and is reset to 1 for a full reload.
     */
    private var mPage: Int = 1
    override fun initView() {
        mBinding.toolbar.mCenterView.text = "收货地址管理"
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            addItemDecoration(SpacesItemDecoration(0, 1f.dp))
        }
    }

    /**
     * Returning true opts this screen into EventBus, and refreshData below is its subscriber.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        addressList()
    }

    /*-------------------------------- 网络数据请求 Start ---------------------------------------*/
    internal fun addressList() {
        // Page 1 replaces every row. For example, refreshing after reaching page 3 leaves only
        // page 1's rows. A null result on a later page adds nothing.
        mViewModel.addressList(mPage).observe(this) {
            if (mPage == 1) {
                mAdapter.setNewData(it)
            } else {
                it?.let { mAdapter.addData(it) }
            }
            // The empty view appears only when the adapter is still empty after the result is
            // applied, for example when page 1 brings nothing.
            if (mAdapter.data.isNullOrEmpty()) {
                showLoadingEmptyView(mBinding.slRefresh)
            }
        }
    }

    /*-------------------------------- 网络数据请求 End ---------------------------------------*/
    override fun viewListener() {
        mBinding.tvAdd.singleClick {
            AddressEditActivity.start(this)
        }
        // Delete asks for confirmation in a popup before calling delAddress. Edit opens the editor
        // directly with the clicked entity.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_del) {
                XPopup.Builder(this@AllAddressListActivity)
                    .asCustom(BaseCenterPopup(
                        this@AllAddressListActivity,
                        "确定删除该收获地址?", "",
                        confirmButtonClick = {
                            delAddress(position)
                        }))
                    .show()
            }
            if (view.id == R.id.iv_edit) {
                // This assumes every adapter item is an AddressEntity.
                AddressEditActivity.start(this, mAdapter.data[position] as AddressEntity)
            }
        }

        mBinding.slRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                addressList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter moves forward before the request, so a load-more from page 2 asks
                // for page 3.
                mPage += 1
                addressList()
            }
        })
    }

    internal fun delAddress(position: Int) {
        // The row's address_id is sent as a string.
        mViewModel.delAddress((mAdapter.data[position] as AddressEntity).address_id.toString())
            .observe(this) {
                // After the delete result arrives, the list is requested again from page 1.
                mPage = 1
                addressList()
            }
    }

    override fun viewModelListener() {
        // LoadState shows a blocking dialog, an error becomes a toast, and any other state closes
        // the dialog.
        mViewModel.delAddressState.observe(this) {
            when (it) {
                LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                else -> {
                    dismissLoadingDialog()
                }
            }
        }
        mViewModel.addressListState.observe(this) {
            when (it) {
                LoadState -> {
                    // Full-page loading, empty and error views are used only while the adapter has
                    // no rows. This keeps the existing rows visible during refresh or load-more.
                    if (mAdapter.data.isNullOrEmpty()) {
                        showLoadingView(mBinding.slRefresh)
                    }
                }
                SuccessState -> showContentView(mBinding.slRefresh)
                SuccessEmptyState -> {
                    if (mAdapter.data.isNullOrEmpty()) {
                        showLoadingEmptyView(mBinding.slRefresh)
                    }
                }
                is ErrorState -> {
                    if (mAdapter.data.isNullOrEmpty()) {
                        // The retry button requests the current mPage again.
                        showLoadingErrorView(mBinding.slRefresh) { addressList() }
                    } else {
                        showToast(it.errorMsg)
                    }
                }
                FinishState -> {
                    // FinishState ends the refresh or load-more animation and closes any loading
                    // dialog.
                    mBinding.slRefresh.finishRefreshLoad()
                    dismissLoadingDialog()
                }
            }
        }
    }

    @Subscribe()
    fun refreshData(refreshPage: RefreshPage) {
        // A RefreshPage event reloads the list from page 1.
        mPage = 1
        addressList()
    }

    /**
     * Inflates the view binding that the base class exposes as mBinding.
     */
    override fun viewBind(): ActivityAllAddressBinding {
        return ActivityAllAddressBinding.inflate(layoutInflater)
    }
}
