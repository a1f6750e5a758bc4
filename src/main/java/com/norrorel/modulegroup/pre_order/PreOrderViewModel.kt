/*
 * Backs the pre-order screens. Network requests go through PreOrderRepository inside httpEmit,
 * which receives either mStateLiveData or one of the three order-detail state LiveData fields. The
 * other methods reshape data locally and publish it through their own LiveData fields.
 * dataCollation has to run on a goods list before calculatePrice, because it fills each item's
 * xCheckY from the category title, resets counts and sorts entries by price, and calculatePrice
 * depends on all three. userMakeAnAppointmentToActivity sends no request and only posts the chosen
 * values.
 */
package com.norrorel.modulegroup.pre_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulegroup.bean.AppointmentDetailsBean
import com.norrorel.modulegroup.bean.AppointmentSettingBean
import com.norrorel.modulegroup.bean.AppointmentSettingGoodsDetailsBean
import com.norrorel.modulegroup.bean.AppointmentSettingOtherBean
import com.norrorel.modulegroup.bean.Data
import com.norrorel.modulegroup.bean.HttpCommitData
import com.norrorel.modulegroup.bean.OutPackageProducts

import java.math.BigDecimal
import java.util.HashMap
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreOrderViewModel : BaseViewModel() {
    /**
     * Created on first use, so the repository exists only once a request method is called.
     */
    private val mRepository by lazy { PreOrderRepository() }

    //预约信息
    val activityAppointmentSetting: MutableLiveData<AppointmentSettingBean> by lazy {
        MutableLiveData()
    }
    val activityAppointmentDetails: MutableLiveData<AppointmentDetailsBean> by lazy {
        MutableLiveData()
    }

    //人数
    val appointmentSettingPersonData: MutableLiveData<MutableList<AppointmentSettingOtherBean>> by lazy {
        MutableLiveData()
    }

    //位置
    val appointmentSettingPositionData: MutableLiveData<MutableList<AppointmentSettingOtherBean>> by lazy {
        MutableLiveData()
    }

    //提交给后台的数据
    val httpCommitDataString: MutableLiveData<HttpCommitData> by lazy { MutableLiveData() }

    //已整理的数据
    val finalData: MutableLiveData<MutableList<AppointmentSettingGoodsDetailsBean>> by lazy { MutableLiveData() }

    /**
     * Uses the shared mStateLiveData, so its outcome reaches the same observer as
     * appointmentDetail, userMakeAnAppointment and cancelAppointment.
     */
    fun appointmentSetting(shopId: String, goodsId: String) =
        httpEmit(mStateLiveData) {
            mRepository.appointmentSetting(shopId, goodsId)
        }

    fun appointmentDetail(appointmentId: String) =
        httpEmit(mStateLiveData) {
            mRepository.appointmentDetail(appointmentId)
        }

    /**
     * Builds the person-count and location option lists on the IO dispatcher, with the first entry
     * of each preselected.
     */
    fun appointmentSettingPerson(appointmentSettingBean: AppointmentSettingBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val dataPerson = arrayListOf<AppointmentSettingOtherBean>()
            // For max_number_of_people 4 this gives options "1" to "4" with "1" checked. A value
            // of 0 or less makes the range empty, so the list is empty.
            for (index in 1..appointmentSettingBean.max_number_of_people!!) {
                dataPerson.add(
                    AppointmentSettingOtherBean(
                        text = index.toString(),
                        checked = index == 1
                    )
                )
            }
            // postValue is required here because this runs on an IO thread, not the main thread.
            appointmentSettingPersonData.postValue(dataPerson)

            val dataPosition = arrayListOf<AppointmentSettingOtherBean>()
            // Each comma-separated piece becomes one option, so "hall,window" yields two options
            // with "hall" checked.
            val split = appointmentSettingBean.booking_location!!.split(",")
            split.forEachIndexed { index, s ->
                dataPosition.add(AppointmentSettingOtherBean(text = s, checked = index == 0))
            }
            appointmentSettingPositionData.postValue(dataPosition)
        }
    }

    //预约
    fun userMakeAnAppointment(
        shopId: String, orderId: String, goodsId: String, numberOfPeople: String,
        arrivalTime: String, bookingLocation: String, packageSelection: String, deskNumber: String, type: String
    ) =
        httpEmit(mStateLiveData) {
            mRepository.userMakeAnAppointment(
                shopId, orderId, goodsId, numberOfPeople, arrivalTime,
                bookingLocation, packageSelection, deskNumber, type
            )
        }

    fun userMakeAnAppointmentToActivity(
        packageSelection: String,
        type: String, position: String, tableId: String,
        hashMap: HashMap<String, String>? = null
    ) {
        // No request is made; the values are bundled and posted so an observer can perform the
        // submission.
        httpCommitDataString.postValue(HttpCommitData(packageSelection, type, position, tableId, hashMap))
    }


    //取消预约
    fun cancelAppointment(appointmentId: String) =
        httpEmit(mStateLiveData) {
            mRepository.cancelAppointment(appointmentId)
        }

    /**
     * Mutates the given beans in place (xCheckY, counts and item order) and then publishes the
     * same list through the finalData field on the main thread.
     */
    fun dataCollation(appointmentSettingGoodsDetailsBean: MutableList<AppointmentSettingGoodsDetailsBean>, minBuyCount: Int = 1) {
        viewModelScope.launch {
            finalData.value = withContext(Dispatchers.IO) {
                appointmentSettingGoodsDetailsBean.forEach {
                    try {
                        // Looks for an "X选Y" pattern in the title. The while loop keeps only the
                        // last match, so a title containing "3选2" gives matched "3选2" and xCheckY
                        // 2.
                        val compile = Pattern.compile("\\d+选\\d+");
                        val matcher = compile.matcher(it.category_title!!);
                        var matched = ""
                        while (matcher.find()) {
                            matched = matcher.group(0);
                        }
                        // When nothing matches, the split has no second element, so split[1]
                        // throws. A null title throws at !! instead. In both cases the catch sets
                        // xCheckY to null.
                        val split = matched.split("选")
                        it.xCheckY = split[1].toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.xCheckY = null
                    }
                    // A minBuyCount of 0 leaves all counts unchanged. Otherwise only groups
                    // without an X选Y rule have every item's count reset to minBuyCount.
                    if (minBuyCount != 0) {
                        it.data.forEach { d ->
                            if (it.xCheckY == null) {
                                d.count = minBuyCount
                            }
                        }
                    }
                    if (it.data.size > 1) {
                        // Sorts by price in ascending order. calculatePrice's overflow branch
                        // depends on this order to charge the cheapest items in full.
                        it.data.sortBy { t -> t.price }
                    }
                }
                return@withContext appointmentSettingGoodsDetailsBean
            }
        }
    }

    /**
     * 数据初次赋值优先使用最低价,计算价格。
     */
    val commitDetailsBean: MutableLiveData<OutPackageProducts> by lazy { MutableLiveData() }
    /**
     * Works out the surcharge beyond what the package includes and collects the charged items into
     * a copy list. Each group is priced by its xCheckY rule, and the total is summed through
     * BigDecimal but stored as a Float after each step.
     */
    fun calculatePrice(appointmentSettingGoodsDetailsBean: ArrayList<AppointmentSettingGoodsDetailsBean>) {
        viewModelScope.launch {
            var finalPrice = 0.0f
            // This local list shadows the finalData LiveData field for the rest of the method.
            val finalData = ArrayList<Data>()
            withContext(Dispatchers.IO) {
                appointmentSettingGoodsDetailsBean.forEach goods@{ goods ->
                    if (goods.xCheckY == null) {
                        goods.data.forEach data@{ data ->
                            val dataTemp = data.count - 1
                            // The first unit of each item is included. For example, count 3 at
                            // price 5 adds 2 × 5 = 10 and records a copy with count 2.
                            if (dataTemp > 0) {
                                finalPrice =
                                    BigDecimal(finalPrice.toDouble()).add(BigDecimal(dataTemp).multiply(BigDecimal((data.price ?: 0f).toDouble()))).toFloat()
                                finalData.add(data.copy(count = dataTemp))
                            }
                        }
                    } else {
                        // Copies only the chosen items (count > 0), so the count changes below
                        // never alter the caller's beans.
                        val newList = arrayListOf<Data>()
                        goods.data.forEach data@{ data ->
                            if (data.count > 0) {
                                newList.add(data.copy())
                            }
                        }
                        // Exactly Y items chosen: each item is charged only for the units beyond
                        // its first.
                        if (newList.size == goods.xCheckY) {
                            newList.forEach {
                                if (it.count > 1) {
                                    finalData.add(it.copy(count = it.count - 1))
                                    finalPrice = BigDecimal(finalPrice.toDouble()).add(
                                        BigDecimal(it.count - 1).multiply(
                                            BigDecimal((it.price ?: 0f).toDouble())
                                        )
                                    ).toFloat()
                                }
                            }
                        } else if (newList.size < goods.xCheckY!!) {
                            // Fewer than Y items chosen: the same one-free-unit rule applies as in
                            // the exact case.
                            newList.forEach {
                                val dataTemp = it.count - 1
                                if (dataTemp > 0) {
                                    finalPrice = BigDecimal(finalPrice.toDouble()).add(
                                        BigDecimal(dataTemp).multiply(
                                            BigDecimal((it.price ?: 0f).toDouble())
                                        )
                                    ).toFloat()
                                    finalData.add(it.copy(count = dataTemp))
                                }
                            }
                        } else {
                            val arrayA = arrayListOf<Data>()
                            val arrayB = arrayListOf<Data>()
                            // More than Y items chosen: the first n − Y items are charged for
                            // every unit. For a 3选2 group with prices 5, 8 and 10 and counts 1, 2
                            // and 1, splitIndex is 1.
                            val splitIndex = newList.size - goods.xCheckY!!
                            newList.forEachIndexed { i, data ->
                                if (i <= splitIndex - 1) {
                                    arrayA.add(data)
                                } else {
                                    arrayB.add(data)
                                }
                            }
                            // Continuing the example, the price-5 item is charged 5 × 1 = 5.
                            arrayA.forEach {
                                finalPrice = BigDecimal(finalPrice.toDouble()).add(
                                    BigDecimal((it.price?.times(it.count) ?: 0f).toDouble())
                                ).toFloat()
                                finalData.add(it.copy(count = it.count))
                            }
                            // The remaining Y items keep one free unit each: price 8 with count 2
                            // adds 8, and price 10 with count 1 adds nothing, for a total of 13.
                            arrayB.forEach {
                                if (it.count > 1) {
                                    finalPrice = BigDecimal(finalPrice.toDouble()).add(
                                        BigDecimal((it.price?.times(it.count - 1) ?: 0f).toDouble())
                                    ).toFloat()
                                    finalData.add(it.copy(count = it.count - 1))
                                }
                            }
                        }
                    }
                }
            }
            var result: AppointmentSettingGoodsDetailsBean? = null
            // Stays null when no item produced an extra charge, so the posted bean carries only
            // the price.
            if (finalData.isNotEmpty()) {
                result = AppointmentSettingGoodsDetailsBean(
                    category_title = "套餐加餐",
                    data = finalData
                )
            }
            // The price is sent as Float text, so a total of 13 arrives as "13.0".
            commitDetailsBean.postValue(OutPackageProducts(finalPrice.toString(), result))
        }
    }


    //给订单详情使用
    val groupOrderDetailsStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }
    /**
     * Reports through its own state LiveData, so order-detail screens do not receive the
     * appointment calls' states.
     */
    fun groupBuyOrderDetail(orderId: String) =
        httpEmit(groupOrderDetailsStateAction) {
            mRepository.groupBuyOrderDetail(orderId)
        }

    //给订单详情使用-桌位信息
    val shopTableStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }
    /**
     * Table information reaches observers separately through shopTableStateAction.
     */
    fun shopTableInfo(shopId: String) =
        httpEmit(shopTableStateAction) {
            mRepository.shopTableInfo(shopId)
        }

    //给订单详情使用-订单列表
    val orderListState: MutableLiveData<StateActionEvent> by lazy { MutableLiveData() }
    /**
     * The order list reports through orderListState, separate from the other two order-detail
     * requests.
     */
    fun orderList() =
        httpEmit(orderListState) {
            mRepository.orderList()
        }

}
