/*
 * Shows the paid level screen: a two-column grid of levels to buy, a horizontal strip of level
 * rights and a tappable agreement link. Data from VipViewModel's upgradeInfo fills both adapters.
 * At the same time, mStateLiveData switches llContent between the loading, error and content
 * views. The pay button hands the checked level's price to RechargeActivity.
 */
package com.norrorel.modulemain.mine.activity.level

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.en.libcommon.mvvm.BaseViewBindActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.databinding.ActivityVip1Binding
import com.norrorel.modulemain.mine.activity.wallet.RechargeActivity
import com.norrorel.modulemain.mine.adapter.ExplainLevelAdapter
import com.xx.baseuilibrary.util.setSpannableStringClick

class VipActivity1 : BaseViewBindActivity<ActivityVip1Binding>() {

    private val mViewModel: VipViewModel by viewModels()
    private val mPayAdapter: VipPayAdapter by lazy {
        VipPayAdapter()
    }
    private val explainLevelAdapter: ExplainLevelAdapter by lazy {
        ExplainLevelAdapter(R.layout.item_explain_level1)
    }

    override fun initView() {
        // 列表
        mBinding.recyclerViewPay.layoutManager = GridLayoutManager(this@VipActivity1, 2)
        mBinding.recyclerViewPay.adapter = mPayAdapter
        // 列表
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this@VipActivity1, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = explainLevelAdapter
        // The quoted agreement title inside tvVip becomes a colored link. Tapping it fetches the
        // member_agreement page and opens it with the returned title and html.
        mBinding.tvVip.setSpannableStringClick("《示例会员协议》", ContextCompat.getColor(this, R.color.color_f5c400)) {
            AgreementUtils.getInstance().getAgreementUrl("member_agreement") { html, title ->
                RefreshWebViewActivity.start(this, title, html)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPayData()
    }

    fun loadPayData() {
        mViewModel.upgradeInfo().observe(this) {
            // When levels exist, the first one is checked, to match the adapter's checkPosition,
            // which starts at 0. This way a pay tap with no selection made still finds a level.
            if (it!!.level_list.isNotEmpty()) {
                it.level_list[0].check = true
                mPayAdapter.setNewData(it.level_list)
            }
            // Rights are set even when the level list is empty.
            explainLevelAdapter.setNewData(it.rights1)
        }
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                // LoadState is matched as a single object and ErrorState by type. Any other state
                // shows the content.
                LoadState -> {
                    showLoadingView(mBinding.llContent)
                }
                is ErrorState -> {
                    // The retry action reruns loadPayData, which requests the info again.
                    showLoadingErrorView(mBinding.llContent) {
                        loadPayData()
                    }
                }
                else -> {
                    showContentView(mBinding.llContent)
                }
            }
        }
    }

    override fun viewListener() {
        mBinding.ivBack.singleClick {
            finish()
        }

        // A tap moves the single check to the tapped level, as changeCheck does.
        mPayAdapter.setOnItemClickListener { _, _, position ->
            mPayAdapter.changeCheck(position)
        }

        mBinding.toPay.singleClick {
            // Sends the price of the checked level. find returns null when nothing is checked, and
            // then nothing is started.
            mPayAdapter.data.find { b ->b.check }?.let { item ->
                RechargeActivity.starter(this,
                    item.price)
            }
        }
    }

    override fun viewBind(): ActivityVip1Binding {
        return ActivityVip1Binding.inflate(layoutInflater)
    }
}
