/*
 * Lists the user's bank cards as a paged list and reloads the list from its first page whenever
 * the screen resumes. Tapping a card does one of two things, chosen by the `isSelect` launch flag:
 * it opens the card's detail screen, or it returns the card to the caller and closes. The right
 * title action starts the add-card flow. That flow goes through an identity check if a pay
 * password exists, and to pay-password setup if not. A successful identity-check result then opens
 * `EditBankCardActivity`.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.setting.ResetPayPasswordActivity
import com.norrorel.modulemain.mine.adapter.BankCardAdapter
import com.norrorel.modulemain.mine.mvp.contract.BankCardContract
import com.norrorel.modulemain.mine.mvp.presenter.BankCardPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListActivity

/**
 * desc 我的银行卡
 */
class BankCardActivity :
    BaseMvpLoadListActivity<BankCardEntity, BankCardContract.Model, BankCardContract.View, BankCardPresenter>(),
    BankCardContract.View {

    /**
     * Reads the flag from the launch intent on every call. If the extra is missing it is false, so
     * a plain `startActivity` launch gives browse mode.
     */
    private fun isSelect(): Boolean {
        return intent.getBooleanExtra("isSelect", false)
    }

    override fun createAdapter(): BaseQuickAdapter<BankCardEntity, BaseViewHolder> {
        return BankCardAdapter()
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }


    override fun openLoadMore(): Boolean {
        return true
    }

    override fun loadListData(isRefresh: Boolean) {
        // The current page counter goes to the presenter as a string, together with the refresh
        // flag.
        presenter.loadData(mPage.toString(), isRefresh)
    }



    override fun createPresenter(): BankCardPresenter {
        return BankCardPresenter()
    }

    override fun initData() {
        super.initData()
    }
    /**
     * Reloading here also covers the first display, which is why `initData` does no loading. It
     * also means cards unbound or added in screens opened from here show up on return.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }
    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Adds a top margin equal to the status bar height to the title bar.
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        setTitle("我的银行卡")
        setTextRightIcon(R.drawable.icon_fhhf)
    }

    override fun initEvent() {
        super.initEvent()

        // `position` indexes the adapter's data list. The cast relies on `createAdapter` returning
        // a `BankCardAdapter`.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!isSelect()) {
                var bean = (mAdapter as BankCardAdapter).data[position]
                BankCardDetailActivity.start(mContext, bean)
            } else {
                // In select mode the chosen card goes back under `EXTRA_DATA` with `RESULT_OK`, to
                // the activity that launched this one through `start`.
                var intent = Intent()
                intent.putExtra(EXTRA_DATA, (mAdapter as BankCardAdapter).data[position])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }



    override fun onRightTextClick() {
        // Adding a card requires an existing pay password. Without one the user is sent to set it
        // instead, and there is no follow-up here after that.
        if (SpConstant.UserInfo.hasPayPwd()) {
            IdentityCheckActivity.starter(this, "添加储蓄卡")
        } else {
            ResetPayPasswordActivity.starter(mContext)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry data are handled, and only for the identity-check request
        // code. Anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {
                when (requestCode) {
                    IdentityCheckActivity.REQUEST_CODE -> {
                        // If the extra is missing it reads as 0. It must equal `CHECK_SUCCESS`
                        // before the edit screen opens.
                        if (data.getIntExtra("result_data", 0) == IdentityCheckActivity.CHECK_SUCCESS) {
                            startActivity(EditBankCardActivity::class.java)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_DATA = "data"
        /**
         * Launches for a result, so the caller's `onActivityResult` receives `REQUEST_CODE_CHOOSE`
         * (12) along with the selected card.
         */
        fun start(activity: Activity, isSelect: Boolean) {


                activity.startActivityForResult(Intent(activity, BankCardActivity::class.java)
                    .putExtra("isSelect", isSelect), REQUEST_CODE_CHOOSE)


        }

        const val REQUEST_CODE_CHOOSE = 12
    }

}
