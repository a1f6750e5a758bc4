/*
 * Backs the order-details screen by loading an order and running order actions through
 * OrderDetailsRepository via the base class's emit, and by turning an order's status codes into
 * one ButtonStatusBean posted on buttonStatus. headerTypeString settles the orderStatus -1 and 1
 * cases and group orders (orderType 4) itself, then hands every other case to
 * resetPinkOrderStatus. orderOperating passes orderOperatingStateAction to emit, so observers of
 * that LiveData get its state events, while orderDetails passes none. Both status methods assign
 * LiveData.value directly, so they must be called on the main thread.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.ButtonStatusBean
import com.norrorel.modulebuyabroad.bean.OrderDetailsBean

class OrderDetailsViewModel : BaseViewModel() {
    /**
     * Created on first use, then shared by the load and the action requests.
     */
    private val mRepository: OrderDetailsRepository by lazy { OrderDetailsRepository() }

    /**
     * Holds the last bean computed; inputs that match no branch post nothing, so the previous
     * value stays.
     */
    val buttonStatus: MutableLiveData<ButtonStatusBean> by lazy { MutableLiveData<ButtonStatusBean>() }

    val orderOperatingStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    fun orderDetails(orderId: Int): LiveData<OrderDetailsBean> = emit<OrderDetailsBean>(
        block = { mRepository.orderDetails(orderId) })

    /**
     * The checks run in order, and orderStatus -1 or 1 wins before orderType is read. Example:
     * orderType 4, pinkState 2, orderStatus 3, refundStatus 0 fails the check below and reaches
     * resetPinkOrderStatus, which posts statusType 7.
     */
    fun headerTypeString(orderType: Int, orderStatus: Int, pinkState: Int, refundStatus: Int, isComment: Int, createTime: String) {
        if (orderStatus == -1) {
            buttonStatus.value = ButtonStatusBean("已取消", statusType = 3)
            return
        } else if (orderStatus == 1) {
            buttonStatus.value = ButtonStatusBean("待付款", statusType = 2, createTime = createTime, isCollection = 1)
            return
        }
        if (orderType == 4) {
            when (pinkState) {
                1 -> {
                    buttonStatus.value = ButtonStatusBean("待分享,差一人", statusType = 4, isCollection = 1)
                }
                2 -> {
                    // Only orderStatus 2 with no refund gets the group-success label; any other
                    // pair uses the shared mapping.
                    if (refundStatus == 0 && orderStatus == 2) {
                        buttonStatus.value = ButtonStatusBean("拼团成功,待发货", statusType = 5, orderStatus = 1)
                    } else {
                        resetPinkOrderStatus(orderStatus, refundStatus, isComment)
                    }
                }
                else -> {
                    // Any pinkState other than 1 or 2, including 0, lands here.
                    buttonStatus.value = ButtonStatusBean("拼团未成功,已退款", statusType = 3)
                }
            }
        } else {
            resetPinkOrderStatus(orderStatus, refundStatus, isComment)
        }
    }

    /**
     * Maps orderStatus first, then refundStatus 0 to 3 into the bean's orderStatus 1 to 4. Codes
     * with no branch, such as orderStatus 4 or refundStatus 5, post nothing.
     */
    private fun resetPinkOrderStatus(orderStatus: Int, refundStatus: Int, isComment: Int) {
        if (orderStatus == 2) {
            when (refundStatus) {
                0 -> {
                    buttonStatus.value = ButtonStatusBean("待发货,暂无物流信息", statusType = 5, orderStatus = 1)
                }
                1 -> {
                    buttonStatus.value = ButtonStatusBean("待发货,退款待商家处理", orderStatus = 2)
                }
                2 -> {
                    buttonStatus.value = ButtonStatusBean("待发货,商家拒绝退款", orderStatus = 3)
                }
                3 -> {
                    buttonStatus.value = ButtonStatusBean("待发货,商家同意退款", orderStatus = 4)
                }
            }
        } else if (orderStatus == 3) {
            when (refundStatus) {
                0 -> {
                    buttonStatus.value = ButtonStatusBean("已发货", statusType = 7, orderStatus = 1, isCollection = 8)
                }
                1 -> {
                    buttonStatus.value = ButtonStatusBean("已发货,退款待商家处理", orderStatus = 2, statusType = 7, isCollection = 8)
                }
                2 -> {
                    buttonStatus.value = ButtonStatusBean("已发货,商家拒绝退款", orderStatus = 3, statusType = 7, isCollection = 8)
                }
                3 -> {
                    buttonStatus.value = ButtonStatusBean("已发货,商家同意退款", orderStatus = 4, statusType = 7, isCollection = 8)
                }
            }
        } else if (orderStatus == 5) {
            if (refundStatus == 0) {
                // In each refund branch, isComment 1 gives statusType 9 and any other value gives
                // 10.
                if (isComment == 1) {//已经评价
                    buttonStatus.value = ButtonStatusBean("交易成功", statusType = 9, isCollection = 3, orderStatus = 1)
                } else {
                    buttonStatus.value = ButtonStatusBean("交易成功", statusType = 10, isCollection = 3, orderStatus = 1)
                }
            } else if (refundStatus == 1) {
                if (isComment == 1) {//已经评价
                    buttonStatus.value = ButtonStatusBean("交易成功,退款待商家处理", orderStatus = 2, isCollection = 3, statusType = 9)
                } else {
                    buttonStatus.value = ButtonStatusBean("交易成功,退款待商家处理", orderStatus = 2, isCollection = 3, statusType = 10)
                }
            } else if (refundStatus == 2) {
                if (isComment == 1) {//已经评价
                    buttonStatus.value = ButtonStatusBean("交易成功,商家拒绝退款", orderStatus = 3, isCollection = 3, statusType = 9)
                } else {
                    buttonStatus.value = ButtonStatusBean("交易成功,商家拒绝退款", orderStatus = 3, isCollection = 3, statusType = 10)
                }
            } else if (refundStatus == 3) {
                if (isComment == 1) {//已经评价
                    buttonStatus.value = ButtonStatusBean("交易成功,退款成功", orderStatus = 4, isCollection = 3, statusType = 9)
                } else {
                    buttonStatus.value = ButtonStatusBean("交易成功,退款成功", orderStatus = 4, isCollection = 3, statusType = 10)

                }
            }

        } else if (orderStatus == 7 || orderStatus == 6) {
            // Codes 6 and 7 share one closed bean and ignore refundStatus and isComment.
            buttonStatus.value = ButtonStatusBean("交易关闭", statusType = 3)
        }

    }

    /**
     * tag is forwarded unchanged, so its meaning is decided by the repository.
     */
    fun orderOperating(orderId: Int, tag: Int): LiveData<Any> = emit<Any>(orderOperatingStateAction,
        block = { mRepository.orderOperating(orderId, tag) })

}
