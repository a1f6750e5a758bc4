/*
 * Loads income and consumption records for the money-flow screens and hands them to the UI as
 * LiveData. Most calls pass one repository request to the base class's emit helper and return its
 * LiveData. The income record list takes a different path: it runs in a coroutine and flattens
 * grouped server data into one list of header, body and footer rows. It publishes that list
 * through collectionRerecordData and reports its progress through mStateLiveData.
 */
package com.norrorel.modulemain.amount_transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.httputil.entity.BaseBean
import com.en.httputil.entity.isSuccess
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.norrorel.modulemain.bean.CollectionRerecordBean
import com.norrorel.modulemain.bean.CollectionRerecordBodyBean
import com.norrorel.modulemain.bean.CollectionRerecordDetailsBean
import com.norrorel.modulemain.bean.CollectionRerecordFooterBean
import com.norrorel.modulemain.bean.CollectionRerecordHeaderBean
import com.norrorel.modulemain.bean.CollectionRerecordMultiBean
import com.norrorel.modulemain.bean.ConsumptionBean
import com.norrorel.modulemain.bean.ConsumptionDetailsBean
import com.norrorel.modulemain.bean.HxbCodeSelectListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RunningWaterViewModel : BaseViewModel() {
    /**
     * Created on first use and then shared by every request from this ViewModel.
     */
    private val mRepository by lazy {
        RunningWaterRepository()
    }

    /*收款详情*/
    fun collectionRerecordDetails(
        incomeId: Int,
        type: Int
    ): LiveData<CollectionRerecordDetailsBean> = if (type == -1) {
        // A type of -1 selects the collection-record detail request; any other value selects the
        // income detail request.
        emit { mRepository.collectionRerecordDetails(incomeId) }
    } else {
        emit { mRepository.incomeDetails(incomeId) }
    }

    /**
     * Holds the flattened row list; it is written only when a list request succeeds with non-empty
     * data.
     */
    val collectionRerecordData: MutableLiveData<List<CollectionRerecordMultiBean>> by lazy { MutableLiveData() }

    /*收款记录*/
    fun collectionRerecordList(data: String, id: String, type: Int, stateCarried: Boolean = true) {
        // Runs on the main dispatcher so the LiveData values below can be set directly with value.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // When stateCarried is false, no loading state is shown, and an empty or failed
                // response is reported as an error instead of as empty.
                if (stateCarried) mStateLiveData.value = LoadState
                val bean: BaseBean<List<CollectionRerecordBean>> = if (type == -1) {
                    mRepository.collectionRerecordList(data, id)
                } else {
                    mRepository.incomeList(data, id)
                }

                // A successful response with null or empty data goes down the empty/error branch.
                if (bean.isSuccess() && bean.data.isNullOrEmpty().not()) {
                    val list = arrayListOf<CollectionRerecordMultiBean>()
                    // Each day group becomes a header, then its items, then a footer. For example,
                    // groups with 2 and 0 items give H, B, B(last), F, H, F, which is six rows.
                    bean.data!!.forEach {
                        list.add(
                            CollectionRerecordHeaderBean(
                                it.create_day,
                                it.num,
                                it.payments,
                                it.create_time
                            )
                        )
                        // A null item list leaves the header directly followed by the footer; the
                        // last flag is true only for the group's final item.
                        it.list?.forEachIndexed { index, item ->
                            list.add(
                                CollectionRerecordBodyBean(
                                    item.create_day,
                                    item.create_time,
                                    item.id,
                                    item.income_id,
                                    item.nick_name,
                                    item.payment,
                                    item.sub_code_name,
                                    index == it.list?.lastIndex
                                )
                            )
                        }
                        list.add(CollectionRerecordFooterBean())
                    }
                    collectionRerecordData.value = list
                    // SuccessState is set whatever stateCarried is.
                    mStateLiveData.value = SuccessState
                } else {
                    if (stateCarried) {
                        mStateLiveData.value = SuccessEmptyState
                    } else {
                        mStateLiveData.value = ErrorState(bean.msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The error message comes from httpState(e), not from a server msg.
                mStateLiveData.value = ErrorState(httpState(e))
            } finally {
                // FinishState is set last on every path: success, empty, server error or
                // exception.
                mStateLiveData.value = FinishState
            }
        }
    }

    /*《主页》消费列表*/
    fun consumptionList(
        month: String,
        day: String
    ): LiveData<ConsumptionBean> = emit {
        mRepository.consumptionList(month, day)
    }

    /*消费列表(合并流水)*/
    fun consumptionShopList(
        shopId: Int,
        type: Int,
        month: String,
        day: String
    ): LiveData<ConsumptionBean> = emit {
        mRepository.consumptionShopList(shopId, type, month, day)
    }

    /*消费详情*/
    fun consumptionDetails(
        id: String,
        type: Int
    ): LiveData<ConsumptionDetailsBean> = emit {
        mRepository.consumptionDetails(id, type)
    }

    /*所属商铺*/
    val hxbSelectList: LiveData<List<HxbCodeSelectListEntity>>
        get() = emit {
        // Because this is a getter, each read calls emit again instead of reusing one LiveData.
        mRepository.getHxbSelectList()
    }

}
