/*
 * Implements the group-buy order Model with one network call per contract method. Each method asks
 * HttpManager.instance for the ApiService and calls one endpoint, passing either its arguments
 * unchanged or a fixed value. It then composes the call with RxHelper.io_main() and casts it to
 * the contract's Observable type. The class holds no state, so its methods can be called in any
 * order; sequencing such as pay then confirm is left to the caller.
 */
package com.en.moduleorder.groupbuy.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderContract

import io.reactivex.Observable

import java.util.HashMap

class GroupBuyOrderModel : GroupBuyOrderContract.Model {
    /**
     * Uses the same addGroupRefund endpoint as GroupBuyOrderRefundModel.commit, so a map sent from
     * either place reaches one endpoint.
     */
    override fun applyRefund(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        // The cast checks only that the value is an Observable; its generic arguments are erased,
        // so a wrong payload type fails later, where the body is read.
        return HttpManager.instance.createApi(ApiService::class.java).addGroupRefund(map)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }

    override fun delOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).groupBuyDeleteOrder(orderId)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }

    override fun cancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).groupBuyCancelOrder(orderId)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }

    override fun getDetail(orderId: String): Observable<BaseResponseEntity<GroupBuyOrderDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getGroupBuyOrderDetail(orderId)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<GroupBuyOrderDetailEntity>>
    }

    /**
     * page and type pass through as strings, with no parsing or checks here.
     */
    override fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<GroupBuyOrderEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).getGroupBuyOrder(page, type)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<List<GroupBuyOrderEntity>>>
    }

    /**
     * otherPay, wxPay, aliPay and unionPay each forward a caller-built HashMap<String, String> to
     * their own ApiService call as is, so whoever builds the map decides the keys.
     */
    override fun otherPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).otherPayStore(map)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }

    override fun resendCode(
        orderId: String,
        agreeId: String
    ): Observable<BaseResponseEntity<Any>> {
        // Sends only orderId and agreeId; the verification code goes through unionPayConfirm
        // instead.
        return HttpManager.instance.createApi(ApiService::class.java).unionResendCode(orderId, agreeId)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }

    override fun unionPayConfirm(
        orderId: String,
        agreeId: String,
        code: String
    ): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).unionConfirm(orderId, agreeId, code)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<Any>>
    }

    override fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> {
        // Always passes 1, so callers of this Model cannot ask for any other value.
        return HttpManager.instance.createApi(ApiService::class.java).getPayModule(1)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<List<OrderPayMethodEntity>>>
    }

    override fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).wxPayStore(map)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<WxPayResultEntity>>
    }

    /**
     * The payload is a bare String read from BaseResponseEntity<String>, and the View's aliSuccess
     * also takes a String.
     */
    override fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>> {

        return HttpManager.instance.createApi(ApiService::class.java).aliPayStore(map)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<String>>
    }

    override fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).unionPayStore(map)
                .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<UnionPayEntity>>
    }

    /**
     * page is an Int here, unlike the string page in loadData.
     */
    override fun getBankCardList(page: Int): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).getBankCard(page)
            .compose(RxHelper.io_main()) as Observable<BaseResponseEntity<List<BankCardEntity>>>
    }

}
