/*
 * Shows the details of one collection record. The record's type and incomeId come from the
 * launching Intent, and initData starts the load through RunningWaterViewModel. The returned bean
 * fills the avatar, amounts, fee descriptions, sub-code row and per-order columns. Separately,
 * viewModelListener maps the view model's shared state LiveData to loading, content or error views
 * on nsv, and the error view's retry runs the same load again.
 */
package com.norrorel.modulemain.amount_transaction

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.glideLoad
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.singleClick
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.CollectionRerecordDetailsBean
import kotlinx.android.synthetic.main.activity_transaction_details.*

class TransactionDetailsActivity : BaseActivity() {

    override fun layoutResID(): Int = R.layout.activity_transaction_details

    private val mViewModel: RunningWaterViewModel by lazy { ViewModelProvider(this).get(RunningWaterViewModel::class.java) }
    // Both extras fall back to -1 when absent, and lazy defers reading the intent until first use.
    private val mType: Int by lazy { intent.getIntExtra("type",-1) }
    private val incomeId: Int by lazy { intent.getIntExtra("incomeId",-1) }

    override fun initData(savedInstanceState: Bundle?) {
        loadCollectionRerecordDetails()
    }

    // 加载收款流水记录详细信息数据
    fun loadCollectionRerecordDetails() {
        // Each call registers another observer on whatever LiveData the view model returns,
        // including calls made from the error retry.
        mViewModel.collectionRerecordDetails(incomeId, mType).observe(this,
            { collectionRerecordDetailsBean: CollectionRerecordDetailsBean? ->
                collectionRerecordDetailsBean?.apply {
                    // Avatar and nickname use only the first order, so a null or empty order list
                    // gives the default avatar and an empty name.
                    ivAvatar.glideLoad(order?.firstOrNull()?.avatar ,R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar, radius = ConvertUtils.dp2px(5f))

                    tvNickName.text = order?.firstOrNull()?.nick_name ?: ""

                    tvBillAmount.text = "+ ${collectionRerecordDetailsBean.bill_amount} (元)"

                    tvServiceFreeDesc.text = collectionRerecordDetailsBean.service_free_desc

                    tvSettlementFreeDesc.text = collectionRerecordDetailsBean.settlement_free_desc

                    tvSettlementFree.text = "+ ￥${collectionRerecordDetailsBean.settlement_free}"

                    tvServiceFree.text = "- ￥${collectionRerecordDetailsBean.service_free}"


                    // A null or empty name hides the whole row; otherwise only the text is set,
                    // and visibility is not touched.
                    if (collectionRerecordDetailsBean.sub_code_name.isNullOrEmpty()) {
                        layout_code_name.visibility = View.GONE
                    } else {
                        tvCodeName.text = collectionRerecordDetailsBean.sub_code_name
                    }

                    //订单信息
                    val orderBuffer  = StringBuffer()
                    val orderBnBuffer = StringBuffer()
                    val timeBuffer = StringBuffer()
                    // The three buffers grow in step, one line per order, so line i of each column
                    // belongs to the same order. For example, two orders give two lines in each
                    // column, each ending with a newline. A null order list leaves all three
                    // columns empty.
                    collectionRerecordDetailsBean.order?.forEach { order ->
                        orderBuffer.append("￥")
                        orderBuffer.append(order.goods_fee)
                        orderBuffer.append("\n")

                        orderBnBuffer.append(order.order_bn)
                        orderBnBuffer.append("\n")

                        timeBuffer.append(order.pay_time)
                        timeBuffer.append("\n")
                    }

                    tvOrderBn.text = orderBnBuffer

                    tvPayTime.text = timeBuffer

                    tvPayPrice.text = orderBuffer


                    // Only the exact text "0.00" hides the postage and cost rows together; "0" or
                    // "0.0" would still show both.
                    if (collectionRerecordDetailsBean.delivery_fee != "0.00"){
                        tvPostage.text = "-￥${collectionRerecordDetailsBean.delivery_fee}"
                        tvCost.text = "-￥${collectionRerecordDetailsBean.goods_cost}"
                    }else {
                        layoutPostage.visibility = View.GONE
                        layoutCost.visibility = View.GONE
                    }
                }
            })
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, {
            when (it) {
                LoadState -> showLoadingView(nsv)
                SuccessState -> showContentView(nsv)
                is ErrorState -> {
                    showLoadingErrorView(nsv) {
                        loadCollectionRerecordDetails()
                    }
                }
            }
        })
    }

    override fun viewListener() {
        iv_back.singleClick { finish() }
    }

    override fun initView() {
        // Color 0 is fully transparent, so the gradient set on ll_title_bar shows through these
        // bars.
        view_status_bar.setBackgroundColor(0)
        rl_del_bar.setBackgroundColor(0)
        ll_title_bar.setBackgroundResource(R.drawable.ic_gradient_tf5c400_bffa800)
        tv_tab_title.text = "交易详情"
    }

}
