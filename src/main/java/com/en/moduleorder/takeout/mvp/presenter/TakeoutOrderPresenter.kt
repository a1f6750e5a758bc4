/*
 * Drives the takeout order list: each request method sends one call through MyOrderModel and
 * forwards the result to the view. Every subscription registers its RxHttpObserver through
 * attachObserver in onLoadingStart and touches the view only through null-safe calls. The
 * per-order actions (detail, confirm, cancel, delete, reorder) show a loading dialog while they
 * run. Paging through loadData shows no dialog. It reports a failure twice, as a toast and through
 * showError with the caller's isRefresh flag.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderContract
import com.en.moduleorder.takeout.mvp.model.MyOrderModel

/**
 * <p>描述：订单列表的Presenter</p>
 */
class TakeoutOrderPresenter : TakeoutOrderContract.Presenter() {

    /**
     * 获取订单详情
     *
     */
    override fun getOrderDetail(id: String) {
        // The details are fetched from the list screen itself, so the view gets the full entity
        // without opening the details presenter.
        model.getOrderDetail(id)
            .subscribe(object : RxHttpObserver<TakeoutOrderDetailsEntity>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: TakeoutOrderDetailsEntity?) {
                    // The !! asserts a non-null entity, so getOrderDetailSuccess never receives
                    // null; a completion that carries no entity throws here instead.
                    view?.getOrderDetailSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 订单确认收货
     *
     * @param id 订单id
     */
    override fun confirmReceive(id: String) {
        model.confirmReceive(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    // Confirm, cancel and delete all report through the same argument-free
                    // onSuccess, so the view has to keep track of which action it started if it
                    // must react differently.
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 加载数据
     *
     * @param page      页码
     * @param type      查询订单类型
     */
    override fun loadData(
        page: String,
        type: String,
        isRefresh: Boolean
    ) {
        // Only page and type go to the model, both as strings; isRefresh is not sent and is kept
        // only for showError in the error callback.
        model.loadData(page, type)
            .subscribe(object : RxHttpObserver<List<TakeoutOrderEntity>>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }

                override fun onCompleted(msg: String?, entity: List<TakeoutOrderEntity>?) {
                    // The page may arrive as null or as an empty list, and setData receives it
                    // unchanged.
                    view?.setData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    // The Throwable is built from the same message the toast just showed, and
                    // isRefresh tells showError which kind of load failed.
                    view?.showError(Throwable(error), isRefresh)
                }
            })
    }

    /**
     * 取消订单
     *
     * @param id 订单id
     */
    override fun cancelOrder(id: String) {
        model.cancelOrder(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 删除订单
     *
     * @param id 订单id
     */
    override fun deleteOrder(id: String) {
        model.deleteOrder(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 再来一单
     *
     * @param id 订单id
     */
    override fun orderAgain(id: String, shopId: String) {
        // shopId is not part of the request; it is only handed back to the view in
        // againOrderSuccess once the reorder succeeds.
        model.orderAgain(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.againOrderSuccess(shopId)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

    /**
     * 在Presenter中绑定Model
     *
     * @return Model
     */
    override fun createModel(): MyOrderModel {
        // Returns a new MyOrderModel on every call.
        return MyOrderModel()
    }
}
