/*
 * Loads refund details and turns an OrderRefundBean into a header title and a list of hint lines
 * for the refund screen. orderRefundDetails hands the repository call to emit and returns its
 * LiveData. orderRefundTitleText takes a bean, picks texts from its status and refund_type through
 * setupApplyUi or setupOnlyRefundCompleteUI, and both paths publish them through refreshData into
 * titleText and titleBottomRecyclerData for observers.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.norrorel.modulebuyabroad.bean.OrderRefundBean
import com.norrorel.modulebuyabroad.bean.Record

class OrderRefundViewModel : BaseViewModel() {

    private val mRepository by lazy { OrderRefundRepository() }

    fun orderRefundDetails(refundId: Int): LiveData<OrderRefundBean> = emit {
        mRepository.orderRefundDetails(refundId)
    }

    val titleText by lazy { MutableLiveData<String>() }
    val titleBottomRecyclerData by lazy { MutableLiveData<List<String>>() }

    /**
     * It assigns value directly, so it must run on the main thread. The title is published before
     * the list, so an observer of titleText may briefly see the previous list.
     */
    private fun refreshData(titleTextString: String, recyclerViewData: List<String>) {
        titleText.value = titleTextString
        titleBottomRecyclerData.value = recyclerViewData
    }

    /*
     *******************************************************************************************************************
     *
     *                                               处理退换货+仅退款首页Header_title + recyclerViewData
     *
     *******************************************************************************************************************
     */
    fun orderRefundTitleText(orderRefundBean: OrderRefundBean) {
        // A null status throws here. Even statuses 2 to 10 count as agreed, and odd statuses 3 to
        // 11 count as refused; for example, status 7 goes to the refused branch. Any status
        // outside 1 to 11 leaves both LiveData values unchanged.
        when (orderRefundBean.status!!) {
            1 -> { // 申请后等待商家同意
                val refundType = orderRefundBean.refund_type!!
                setupApplyUi(refundType)
            }
            2, 4, 6, 8, 10 -> { // 售后完成
                val refundType = orderRefundBean.refund_type!!
                // Only the last record's is_sys is used. A null record list or a null is_sys
                // throws a NullPointerException, and an empty list makes last() throw.
                val isSys = orderRefundBean.record?.last()?.is_sys!!
                setupOnlyRefundCompleteUI(true, refundType, isSys)
            }
            3, 5, 7, 9, 11 -> { // 已被入驻商拒绝
                val refundType = orderRefundBean.refund_type!!
                val isSys = orderRefundBean.record?.last()?.is_sys!!
                setupOnlyRefundCompleteUI(false, refundType, isSys)
            }
        }

    }

    private fun setupApplyUi(refundType: Int) {
        // Refund types 1, 2 and 3 each set a title and a hint list. Any other value publishes
        // nothing.
        when (refundType) {
            1 -> { // 仅退款
                refreshData(
                    "等待商家处理退款申请",
                    arrayListOf(
                        "商家将在七天内处理您退款申请，未处理系统自动退款",
                        "若商家拒绝：退款申请将关闭，您可以联系商家处理"
                    )
                )
            }
            2 -> {// 退货退款
                refreshData(
                    "等待商家处理退款申请",
                    arrayListOf(
                        "商家将在48h内处理您退货退款申请，未处理系统自动退款",
                        "若商家同意：退货退款申请达成，请您及时退货",
                        "若商家拒绝：退货退款申请将关闭，您可以联系商家处理"
                    )
                )

            }
            3 -> {// 换货申请
                refreshData(
                    "等待商家处理换货申请",
                    arrayListOf(
                        "若商家同意:换货申请达成，请您及时退货",
                        "若商家拒绝:换货申请关闭，请及时联系商家处理",
                        "若商家超时不响应:默认达成换货申请，若库存不足，或商品已下架，则换货失败"
                    )
                )
            }
        }
    }

    /**
     * isAgree picks between the agreed and refused texts. isSys == 1 marks a system-handled case
     * and only changes the agreed texts for refund types 1 and 2. For example, refundType 2 with
     * isAgree true and isSys 1 gives the automatic-agreement title with a single hint line.
     */
    private fun setupOnlyRefundCompleteUI(isAgree: Boolean, refundType: Int, isSys: Int) {
        when (refundType) {
            1 -> { // 仅退款
                if (isAgree) {
                    refreshData(
                        if (isSys == 1) "商家超时未处理，系统自动退款" else "商家已同意退款申请",
                        arrayListOf("商家已同意退款，七个工作日内将退款金额退还，请注意查收")
                    )
                } else {
                    refreshData(
                        "商家已拒绝退款申请",
                        arrayListOf("退款申请已关闭，您可以联系商家处理", "若对商家处理有异议，可以咨询平台人工客服")
                    )
                }
            }
            2 -> {// 退货退款
                if (isAgree) {
                    if (isSys == 1) {
                        refreshData(
                            "商家超时未处理，系统自动同意，等待买家退货",
                            arrayListOf("商家在7天内未处理申请，系统将退款金额退还，请注意查收")
                        )
                    } else {
                        refreshData(
                            "等待买家退货",
                            arrayListOf(
                                "商家已同意退货退款，请您及时退回商品",
                                "如您逾期未填写退货物流信息，系统将自动关闭本次退款申请",
                                "未经商家同意，请不要使用到付或平邮"
                            )
                        )
                    }
                } else {
                    refreshData(
                        "商家已拒绝退款申请",
                        arrayListOf("退货退款申请已关闭，您可以联系商家处理", "若对商家处理有异议，可以咨询平台人工客服")
                    )
                }
            }
            // For exchanges, isSys is ignored, so automatic and merchant agreement show the same
            // texts.
            3 -> {// 换货申请
                if (isAgree) {
                    refreshData(
                        "等待买家退货",
                        arrayListOf(
                            "商家已同意换货，请您及时退回商品",
                            "如您逾期未填写退货物流信息，系统将自动关闭本次换货申请",
                            "未经商家同意，请不要使用到付或平邮"
                        )
                    )
                } else {
                    refreshData(
                        "商家已拒绝换货申请",
                        arrayListOf("换货申请已关闭，您可以联系商家处理", "若对商家处理有异议，可以咨询平台人工客服")
                    )
                }
            }
        }
    }

    /**
     * 判断是否为系统订单自动完成（商家操作超时48/168 小时）
     */
    private fun isSystemDeal(orderStatus: Int, orderRefundBean: OrderRefundBean): Boolean {
        // Keeps only the records whose update_status equals orderStatus. For example, with
        // orderStatus 2 and matching records with is_sys 0 and then 1, the result is true. A null
        // record list or no matching record returns false.
        orderRefundBean.record?.let { recordList ->
            val currentOrderList: MutableList<Record> = mutableListOf()
            recordList.forEach { record ->
                if (record.update_status == orderStatus) {
                    currentOrderList.add(record)
                }
            }
            // the last matching record decides
            var isSystem = false
            currentOrderList.forEach { record ->
                isSystem = record.is_sys == 1
            }
            return isSystem
        }

        return false
    }
}
