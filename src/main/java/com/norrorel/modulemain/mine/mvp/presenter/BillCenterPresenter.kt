/*
 * Sends each bill-center request through BillCenterModel, which createModel supplies. An
 * RxHttpObserver then passes the result to the matching view callback and passes any error message
 * to showToast. The three paged list queries run without a loading dialog. The logistics lookup
 * and the shipments, take and delete actions show a loading dialog from onLoadingStart to
 * onLoadingFinish. Every observer here hands itself to attachObserver when loading starts.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbBillUserEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsOrderEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderEntity
import com.norrorel.modulemain.mine.mvp.contract.BillCenterContract
import com.norrorel.modulemain.mine.mvp.model.BillCenterModel

class BillCenterPresenter :BillCenterContract.Presenter(){
    /**
     * Month, page and id go to the model unchanged, and the entity is delivered to
     * view.getUserOrderData. The view is null-checked in every callback, so a detached view
     * receives nothing.
     */
    override fun getUserOrderData(month: String, page: Int, id: String) {
        model.getUserOrderData(month, page, id).subscribe(object :RxHttpObserver<HxbBillUserEntity>(){
            override fun onCompleted(msg: String?, t: HxbBillUserEntity?) {
                view?.getUserOrderData(t!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                // Hands this observer to attachObserver. Every method in this class opens
                // onLoadingStart with the same call.
                attachObserver(this)
            }

            // This is left empty because this list request opens no dialog that would need
            // closing; the goods and shop lists below follow the same pattern.
            override fun onLoadingFinish() {

            }
        })
    }

    override fun getGoodsOrderData(page: Int) {
        model.getGoodsOrderData(page).subscribe(object :RxHttpObserver<HxbGoodsOrderEntity>(){
            override fun onCompleted(msg: String?, t: HxbGoodsOrderEntity?) {
                view?.getGoodsOrderData(t!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    override fun getShopOrderData(page: Int) {
        model.getShopOrderData(page).subscribe(object :RxHttpObserver<HxbShopOrderEntity>(){
            override fun onCompleted(msg: String?, t: HxbShopOrderEntity?) {
                view?.getShopOrderData(t!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * This looks up logistics data for one order id. Unlike the paged lists, it shows a loading
     * dialog between onLoadingStart and onLoadingFinish.
     */
    override fun getWlData(order_id: Int) {
        model.getWlData(order_id).subscribe(object :RxHttpObserver<HxbOrderDetailsEntity>(){
            override fun onCompleted(msg: String?, t: HxbOrderDetailsEntity?) {
                view?.getWlData(t!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    override fun shipmentsOrder(order_id: Int) {
        // The result type is Any, and onCompleted ignores both it and msg, so the view learns only
        // that shipping succeeded. Failures still go to showToast.
        model.shipmentsOrder(order_id).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, t: Any?) {
                view?.shipmentsSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun takeOrder(order_id: Int) {
        // This has the same shape as shipmentsOrder: success calls takeSuccess with no data, and
        // the loading dialog wraps the request.
        model.takeOrder(order_id).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, t: Any?) {
                view?.takeSuccess()
            }
            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }
            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun delOrder(order_id: Int) {
        // This also uses the action pattern: delSuccess carries no payload, so the view must
        // refresh or remove the order by itself.
        model.delOrder(order_id).subscribe(object :RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, t: Any?) {
                view?.delSuccess()
            }
            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }
            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Every request above goes through the inherited model property, and this method supplies the
     * instance behind it.
     */
    override fun createModel(): BillCenterContract.Model? {
        return BillCenterModel()
    }
}
