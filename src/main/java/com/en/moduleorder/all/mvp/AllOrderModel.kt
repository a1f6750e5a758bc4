/*
 * Implements AllOrderContract.Model as a set of one-request forwarders. Each method gets an
 * ApiService from HttpManager.instance.createApi and passes its arguments unchanged to exactly one
 * endpoint. It then returns that endpoint's Observable composed with RxHelper.io_main(), so
 * callers read the BaseResponseEntity by subscribing. The class has no fields, so the calls share
 * no state here and need no fixed order. Order ids are Strings for the jd, takeout, mall and group
 * methods, and Ints for the abroad, cargo, del and cancel methods.
 */
package com.en.moduleorder.all.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity

import io.reactivex.Observable

/**
 * Stateless, so one instance can serve every caller. Each method calls createApi again rather than
 * caching a service, so a change to how HttpManager builds services applies to every request made
 * here.
 */
class AllOrderModel : AllOrderContract.Model {
    /**
     * The jd methods go to the market endpoints on ApiService: getMarketOrderDetail here, then
     * marketDeleteOrder, marketCancelOrder, marketConfirmOrder and marketRemindOrder below.
     * Renaming either side means updating this mapping.
     */
    override fun getJDOrderDetail(orderId: String): Observable<BaseResponseEntity<MarketOrderDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
                .getMarketOrderDetail(orderId).compose(RxHelper.io_main())
    }

    override fun jdDelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketDeleteOrder(orderId).compose(RxHelper.io_main())
    }

    override fun jdCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketCancelOrder(orderId).compose(RxHelper.io_main())
    }

    override fun jdConfirmOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketConfirmOrder(orderId).compose(RxHelper.io_main())
    }

    override fun jdRemindOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).marketRemindOrder(orderId).compose(RxHelper.io_main())
    }

    /**
     * The four abroad methods take an Int order id, unlike the String ids of the jd methods. A
     * caller holding a String id must convert it before calling these.
     */
    override fun abroadRemindOrder(orderId: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).abroadRemindOrder(orderId).compose(RxHelper.io_main())
    }

    override fun abroadConfirmReceive(orderId: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).abroadConfirmReceive(orderId).compose(RxHelper.io_main())
    }

    override fun abroadDeleteOrder(orderId: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).abroadDeleteOrder(orderId).compose(RxHelper.io_main())
    }

    override fun abroadCancelOrder(orderId: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).abroadCancelOrder(orderId).compose(RxHelper.io_main())
    }

    /**
     * Forwards to getTakeoutOrderDerails, which is the name as it stands on ApiService. Renaming
     * it there must be matched here.
     */
    override fun getTakeoutOrderDetail(id: String): Observable<BaseResponseEntity<TakeoutOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getTakeoutOrderDerails(id).compose(RxHelper.io_main())
    }

    /**
     * Unlike the payment methods, which take HashMap<String, String>, this one takes
     * HashMap<String, Any>. Non-string values reach addGroupRefund as they are.
     */
    override fun groupApplyRefund(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).addGroupRefund(map).compose(RxHelper.io_main())
    }

    /**
     * Both page and type are Strings and are passed straight to allOrder. A numeric page therefore
     * has to be converted by the caller, for example page 2 passed as "2".
     */
    override fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<AllOrderEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).allOrder(page, type).compose(RxHelper.io_main())
    }

    /**
     * The takeout methods use the unprefixed endpoints deleteOrder, cancelOrder, confirmReceive
     * and againOrder. The mall, jd and group methods each have their own prefixed endpoints
     * instead.
     */
    override fun takeoutDeleteOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).deleteOrder(orderId).compose(RxHelper.io_main())
    }

    override fun takeoutCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).cancelOrder(orderId).compose(RxHelper.io_main())
    }

    override fun takeoutConfirmReceive(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).confirmReceive(orderId).compose(RxHelper.io_main())
    }

    override fun takeoutOrderAgain(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).againOrder(orderId).compose(RxHelper.io_main())
    }

    /**
     * The mall detail goes through getOrderDetail, while the other detail methods call endpoints
     * named after their order kind.
     */
    override fun getMallOrderDetail(orderId: String): Observable<BaseResponseEntity<MallOrderDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getOrderDetail(orderId).compose(RxHelper.io_main())
    }

    override fun mallDelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallDeleteOrder(orderId).compose(RxHelper.io_main())
    }

    override fun mallCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallCancelOrder(orderId).compose(RxHelper.io_main())
    }

    override fun mallConfirmOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallConfirmOrder(orderId).compose(RxHelper.io_main())
    }

    /**
     * mallReminderShipment forwards to mallRemindOrder. The method name and the endpoint name
     * differ.
     */
    override fun mallReminderShipment(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).mallRemindOrder(orderId).compose(RxHelper.io_main())
    }

    override fun getGroupDetail(orderId: String): Observable<BaseResponseEntity<GroupBuyOrderDetailEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).getGroupBuyOrderDetail(orderId).compose(RxHelper.io_main())
    }

    override fun groupDelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).groupBuyDeleteOrder(orderId).compose(RxHelper.io_main())
    }

    override fun groupCancelOrder(orderId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).groupBuyCancelOrder(orderId).compose(RxHelper.io_main())
    }

    /**
     * otherPay, wxPay, aliPay and unionPay all take a HashMap<String, String> and differ only in
     * endpoint and result type. otherPay returns Any, wxPay a WxPayResultEntity, aliPay a String
     * and unionPay a UnionPayEntity.
     */
    override fun otherPay(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).otherPayStore(map).compose(RxHelper.io_main())
    }

    /**
     * Sends both orderId and agreeId to unionResendCode. unionPayConfirm below takes the same pair
     * plus the entered code.
     */
    override fun resendCode(orderId: String, agreeId: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).unionResendCode(orderId, agreeId).compose(RxHelper.io_main())
    }

    override fun unionPayConfirm(orderId: String, agreeId: String, code: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).unionConfirm(orderId, agreeId, code).compose(RxHelper.io_main())
    }

    /**
     * Takes no arguments and always sends the fixed value 1 to getPayModule. To request with a
     * different value, this method's signature and body must both change.
     */
    override fun getPayModule(): Observable<BaseResponseEntity<List<OrderPayMethodEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).getPayModule(1).compose(RxHelper.io_main())
    }

    override fun wxPay(map: HashMap<String, String>): Observable<BaseResponseEntity<WxPayResultEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).wxPayStore(map).compose(RxHelper.io_main())
    }

    override fun aliPay(map: HashMap<String, String>): Observable<BaseResponseEntity<String>> {
        return HttpManager.instance.createApi(ApiService::class.java).aliPayStore(map).compose(RxHelper.io_main())
    }

    override fun unionPay(map: HashMap<String, String>): Observable<BaseResponseEntity<UnionPayEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).unionPayStore(map).compose(RxHelper.io_main())
    }

    /**
     * Passes page as an Int, unlike loadData, which takes its page as a String.
     */
    override fun getBankCardList(page: Int): Observable<BaseResponseEntity<List<BankCardEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).getBankCard(page).compose(RxHelper.io_main())
    }

    /**
     * remindStartCargo and confirmCargo take an Int order_id and use the same method names as
     * their ApiService endpoints.
     */
    override fun remindStartCargo(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).remindStartCargo(order_id).compose(RxHelper.io_main())
    }

    override fun confirmCargo(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).confirmCargo(order_id).compose(RxHelper.io_main())
    }

    /**
     * del and cancel forward to delUserHxbOrder and cancelUserHxbOrder. Their short names do not
     * show which endpoint they reach, so check this mapping before changing callers.
     */
    override fun del(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).delUserHxbOrder(order_id).compose(RxHelper.io_main())
    }

    override fun cancel(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).cancelUserHxbOrder(order_id).compose(RxHelper.io_main())
    }
}
