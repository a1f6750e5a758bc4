/*
 * Shows the user's shipping addresses in a list and lets them add or edit one. When opened with
 * the "select" extra, it also lets the user pick an address to hand back to the caller. initData
 * fills the select flag from the intent and then loads the list. addressList swaps between the
 * empty and content views as data arrives, while viewModelListener maps load and error states to
 * the loading and error views. An EventBus RefreshData event reloads the list, and leaving in
 * select mode posts ConfirmRefresh.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.AbroadAddressListAdapter
import kotlinx.android.synthetic.main.activity_abroad_address_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/buyAbroad/AddressListActivity", extras = 1)
class AbroadAddressManageListActivity : BaseActivity() {
    /**
     * Lazily obtained from ViewModelProvider scoped to this activity, so the same view model
     * instance outlives configuration changes.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(AbroadAddressViewModel::class.java) }
    private val adapter by lazy { AbroadAddressListAdapter() }

    @JvmField
    var select = false

    override fun initData(savedInstanceState: Bundle?) {
        // Sets select from the launching intent's "select" extra, leaving false when the extra is
        // absent.
        ARouter.getInstance().inject(this)
        addressList()
    }

    private fun addressList() {
        mViewModel.addressList().observe(this) {
            // A null or empty result shows the empty view, whose retry action calls addressList
            // again; setNewData runs in both branches with whatever arrived.
            if (it.isNullOrEmpty()) {
                showLoadingEmptyView(recyclerView) {
                    addressList()
                }
            } else {
                showContentView(recyclerView)
            }
            adapter.setNewData(it)
        }
    }

    override fun layoutResID(): Int = R.layout.activity_abroad_address_list

    override fun initView() {
        tv_tab_title.text = "收货地址管理"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    /**
     * EventBus calls this on the posting thread whenever a RefreshData event is posted, and it
     * reloads the whole list.
     */
    @Subscribe
    public fun refreshData(refreshData: AbroadEvent.RefreshData) {
        addressList()
    }

    override fun viewModelListener() {
        // Only LoadState and ErrorState change the view here; any other state type falls through
        // the when with no effect.
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                is LoadState -> {
                    showLoadingView(recyclerView)
                }
                is ErrorState -> {
                    // The error view's retry action restarts the same load through addressList.
                    showLoadingErrorView(recyclerView) { addressList() }
                }
            }
        }
    }

    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * Both the system back button and the back icon come through here, so ConfirmRefresh is posted
     * exactly when the screen was opened in select mode.
     */
    private fun finishActivity() {
        if (select) {
            EventBus.getDefault().post(AbroadEvent.ConfirmRefresh())
        }
        finish()
    }

    override fun viewListener() {
        iv_back.singleClick {
            finishActivity()
        }
        tvAdd.singleClick {
            ARouter.getInstance().build("/buyAbroad/CreateEditAddressActivity")
                .navigation()
        }
        // Only the ivEdit child reacts; the row's bean is cast to Parcelable, so a non-Parcelable
        // element throws ClassCastException.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivEdit -> ARouter.getInstance()
                    .build("/buyAbroad/CreateEditAddressActivity")
                    .withParcelable("addressBean", adapter.data[position] as Parcelable)
                    .navigation()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            // In select mode the tapped address is returned to the caller
            if (select) {
                val intent = Intent().apply {
                    putExtra("addressData", adapter.data[position] as Parcelable)
                }
                // setResult comes before finish so the caller receives RESULT_OK with the
                // addressData extra.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * Returning true opts this screen into BaseActivity's EventBus registration, which refreshData
     * needs in order to receive events.
     */
    override fun isRegisterEventBus(): Boolean = true
}
