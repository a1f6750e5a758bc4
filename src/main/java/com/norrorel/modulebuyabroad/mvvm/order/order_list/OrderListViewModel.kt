/*
 * Gives an order-list screen its order and recommendation data, and runs actions on single orders.
 * The guessLike, orderList and orderOperating methods hand a repository call to the inherited emit
 * and return the LiveData it gives back. orderListDataSplit turns a page of orders into one flat
 * list of header, body and footer rows for an adapter, and publishes it through orderListData.
 * orderOperating also passes orderOperatingStateAction to emit.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.GuessLikeBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterBodyBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterFooterBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterHeaderBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterTypeBean
import com.norrorel.modulebuyabroad.bean.OrderListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderListViewModel : BaseViewModel() {
    private val mRepository by lazy { OrderListRepository() }

    val orderListData by lazy { MutableLiveData<List<OrderListAdapterTypeBean>>() }
    /**
     * The same instance is passed to emit by orderOperating, so observers of this field and the
     * LiveData that orderOperating returns are linked through that call.
     */
    val orderOperatingStateAction by lazy { MutableLiveData<StateActionEvent>() }

    fun guessLike(page: Int): LiveData<List<GuessLikeBean>> = emit { mRepository.guessLike(page) }
    fun orderList(status: Int, page: Int): LiveData<List<OrderListBean>> = emit { mRepository.orderList(status, page) }
    /**
     * Each order becomes a header row, then one body row per good, then a footer row. For example,
     * orders with 3 goods and 1 good give 1+3+1 + 1+1+1 = 8 rows. A null list publishes an empty
     * list. An order with null goods gives only a header and a footer, and that footer's
     * first-good id, title and cover are null.
     */
    fun orderListDataSplit(orderList: List<OrderListBean>?) {
        viewModelScope.launch(Dispatchers.Main) {
            // The list is built on IO, but the value is assigned back on Main, because
            // LiveData.value must be set on the main thread.
            orderListData.value = withContext(Dispatchers.IO) {
                val resultList = ArrayList<OrderListAdapterTypeBean>()
                orderList?.forEach {
                    /** 头部 */
                    resultList.add(
                        OrderListAdapterHeaderBean(
                            it.order_status,
                            it.order_type,
                            it.pink_status,
                            it.refund_status,
                            it.refund_type,
                            it.is_comment
                        )
                    )
                    /** 身体 */
                    it.goods?.forEach { good ->
                        resultList.add(
                            OrderListAdapterBodyBean(
                                good.cover_image,
                                good.goods_id,
                                good.goods_num,
                                good.goods_title,
                                good.is_comment,
                                good.is_refund,
                                good.order_id,
                                good.sale_price,
                                good.sku_title
                            )
                        )
                    }
                    /** 尾巴 */
                    resultList.add(
                        OrderListAdapterFooterBean(
                            it.order_status,
                            it.order_type,
                            it.pink_status,
                            it.refund_status,
                            it.refund_type,
                            it.total_fee,
                            it.og_num,
                            it.is_comment,
                            it.id,
                            it.create_time,
                            it.goods?.getOrNull(0)?.goods_id,
                            it.goods?.getOrNull(0)?.goods_title,
                            it.goods?.getOrNull(0)?.cover_image
                        )
                    )

                }
                resultList
            }
        }
    }

    /**
     * A tag other than 1, 3, 5 or 7 sends no request; the repository instead returns its local
     * -100 result.
     */
    fun orderOperating(orderId: Int, tag: Int): LiveData<Any> = emit(orderOperatingStateAction) { mRepository.orderOperating(orderId, tag) }
}
