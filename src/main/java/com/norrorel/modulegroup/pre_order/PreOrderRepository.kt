/*
 * Fetches pre-order and appointment data for the group module by forwarding each call to a
 * GroupApiService instance obtained from HttpManager. Every method is a suspend function, so
 * callers must run it inside a coroutine. Each returns the service's BaseBean result unchanged,
 * and nullable arguments are passed through exactly as given.
 */
package com.norrorel.modulegroup.pre_order

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.bean.AppointmentDetailsBean
import com.norrorel.modulegroup.bean.AppointmentSettingBean
import com.norrorel.modulegroup.bean.GroupBuyOrderDetailsBean
import com.norrorel.modulegroup.bean.OrderListBean
import com.norrorel.modulegroup.bean.ShopTableBean

class PreOrderRepository {

    suspend fun appointmentSetting(shopId: String?, goodsId: String?): BaseBean<AppointmentSettingBean>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).appointmentSetting(shopId, goodsId)
    }

    suspend fun userMakeAnAppointment(
        shopId: String?,
        orderId: String?,
        goodsId: String?,
        numberOfPeople: String?,
        arrivalTime: String?,
        bookingLocation: String?,
        packageSelection: String?,
        deskNumber: String?,
        type: String?
    ): BaseBean<Any>{
        // Arguments are forwarded by position in this exact order, so reordering them here or in
        // the service signature would shift values into the wrong request fields.
        return HttpManager.getInstance().createApi(GroupApiService::class.java).userMakeAnAppointment(
            shopId,orderId,goodsId,numberOfPeople,arrivalTime,bookingLocation,packageSelection,deskNumber,type
        )
    }

    suspend fun cancelAppointment(
        appointmentId: String?,
    ): BaseBean<Any>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).cancelAppointment(appointmentId)
    }

    suspend fun appointmentDetail(
        appointmentId: String?,
    ): BaseBean<AppointmentDetailsBean>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).appointmentDetail(appointmentId)
    }

    suspend fun shopTableInfo(
        shopId: String?,
    ): BaseBean<ShopTableBean>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).shopTableInfo(shopId)
    }

    suspend fun groupBuyOrderDetail(
        orderId: String?,
    ): BaseBean<GroupBuyOrderDetailsBean>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).groupBuyOrderDetail(orderId)
    }

    /**
     * Takes no filter and delegates to the service's groupOrderList, returning the whole list
     * wrapped in one BaseBean.
     */
    suspend fun orderList(): BaseBean<List<OrderListBean>> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java).groupOrderList()
    }
}
