/*
 * Shows a paged list of the tips one rider has received. The rider id comes from the launching
 * intent, and the list base class drives loading through loadListData. loadListData hands the
 * presenter the refresh flag, the current page counter and the rider id. The presenter and
 * contract are the same ones the rider profile screen uses, so the rider-info callback is left
 * empty here. Loading more pages is switched off.
 */
package com.en.moduleorder.takeout.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.adapter.RewardUserAdapter
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.en.moduleorder.takeout.mvp.contract.RewardUserContract
import com.en.moduleorder.takeout.mvp.presenter.RewardUserPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

/**
 * 功能介绍：收到的打赏列表
 */
class RewardUserListActivity : BaseMvpLoadListActivity<RewardUserEntity, RewardUserContract.Model, RewardUserContract.View, RewardUserPresenter>(), RewardUserContract.View {

    /**
     * Read from the intent each time it is accessed, and null if no riderId extra was put in.
     */
    private val mRiderId
        get() = intent.getStringExtra("riderId")

    companion object {
        fun starter(context: Context, riderId: String) {
            context.startActivity(Intent(context, RewardUserListActivity::class.java)
                    .putExtra("riderId", riderId))
        }
    }

    /**
     * Part of the shared view contract, but this list never requests rider info.
     */
    override fun getRiderInfoSuccess(bean: RewardUserEntity.RiderInfo) {
    }

    override fun createAdapter(): BaseQuickAdapter<RewardUserEntity, BaseViewHolder> = RewardUserAdapter()

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(mContext)

    /**
     * The page number is sent as text, converted from the base class's mPage counter.
     */
    override fun loadListData(isRefresh: Boolean) {
        presenter.getData(isRefresh,mPage.toString(),mRiderId)
    }

    override fun createPresenter(): RewardUserPresenter = RewardUserPresenter()

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // Pushes the title bar below the status bar, which matches the white, light-mode status
        // bar set just above.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        setTitle("打赏明细")
        // Makes the window background white using a colour resource.
        window.setBackgroundDrawable(resources.getDrawable(R.color.color_ffffff))
    }

    override fun initData() {
        super.initData()
        // Starts the first load as a refresh once the base class has initialised its data.
        loadData(true)
    }

    /**
     * Returning false turns off paging past the first load, so loadListData runs only for
     * refreshes.
     */
    override fun openLoadMore(): Boolean = false

}
