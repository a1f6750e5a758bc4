/*
 * Drives the reward payment screen: each method subscribes an RxHttpObserver to a request from
 * RewardRiderPayModel and turns its outcome into calls on the view. Every observer passes itself
 * to attachObserver when loading starts. All methods except getBankCardList also show a loading
 * dialog at that point. They differ in who closes it: xgdPay, balancePay, wxPay and aliPay close
 * it in onLoadingFinish, while resendCode, unionPayConfirm and unionPay close it only in onError.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.mine.mvp.contract.RewardRiderPayContract
import com.norrorel.modulemain.mine.mvp.model.RewardRiderPayModel

class RewardRiderPayPresenter : RewardRiderPayContract.Presenter() {

    /**
     * The request map goes to the model unchanged. The response body is typed Any and ignored, so
     * only success or failure reaches the view.
     */
    override fun xgdPay(map: HashMap<String, String>) {
        model.xgdPay(map).subscribe(
            object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.platformPaySuccess()
                }

                // Failure only shows the message, because onLoadingFinish closes the dialog.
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

            }
        )
    }

    /**
     * Handled the same way as xgdPay, but the map goes through the model's balancePay request.
     * Success also ends in platformPaySuccess, so the view cannot tell the two payments apart from
     * that callback alone.
     */
    override fun balancePay(map: HashMap<String, String>) {
        model.balancePay(map).subscribe(
            object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.platformPaySuccess()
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
            }
        )
    }

    /**
     * Asks for a new verification code for an existing order id and agreement id pair. The server
     * message is toasted on success as well as on failure.
     */
    override fun resendCode(orderId: String, agreeId: String) {
        model.resendCode(orderId, agreeId).subscribe(
            object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.showToast(msg)
                    view?.resendCodeSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.dismissLoadingDialog()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                // This is left empty, so after success the dialog opened in onLoadingStart stays
                // up. In this observer only onError dismisses it.
                override fun onLoadingFinish() {
                }
            }
        )
    }

    /**
     * Sends the code the user entered, together with an order id and agreement id of the same kind
     * that resendCode takes.
     */
    override fun unionPayConfirm(orderId: String, agreeId: String, code: String) {
        model.unionPayConfirm(orderId, agreeId, code).subscribe(
            object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.showToast(msg)
                    view?.unionComfirmSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.dismissLoadingDialog()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                // This is empty, so after unionComfirmSuccess this presenter does not close the
                // dialog it opened.
                override fun onLoadingFinish() {
                }
            }
        )
    }

    override fun wxPay(map: HashMap<String, String>) {
        model.wxPay(map).subscribe(object : RxHttpObserver<WxPayResultEntity>() {
            override fun onCompleted(msg: String?, entity: WxPayResultEntity?) {
                // The !! throws a NullPointerException if the request completes without a body, so
                // a successful response must carry a result.
                view?.wxSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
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
     * The result arrives as a plain String and is passed to aliSuccess as it is. As in wxPay, a
     * null entity throws at the !! before the view is reached.
     */
    override fun aliPay(map: HashMap<String, String>) {
        model.aliPay(map).subscribe(object : RxHttpObserver<String>() {
            override fun onCompleted(msg: String?, entity: String?) {
                view?.aliSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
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
     * Starts a card payment. The response message is toasted before unionSuccess receives the
     * UnionPayEntity. The dialog stays open after success because onLoadingFinish is empty.
     */
    override fun unionPay(map: HashMap<String, String>) {
        model.unionPay(map).subscribe(
            object : RxHttpObserver<UnionPayEntity>() {
                override fun onCompleted(msg: String?, entity: UnionPayEntity?) {
                    view?.showToast(msg)
                    view?.unionSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.dismissLoadingDialog()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                }
            }
        )
    }

    /**
     * Loads the card list silently: there is no loading dialog, only attachObserver on start, and
     * failures only toast. An empty list is passed through, while a null one throws at the !!.
     */
    override fun getBankCardList() {
        model.getBankCardList().subscribe(
            object : RxHttpObserver<List<BankCardEntity>>() {
                override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                    view?.getBankCardListSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

            }
        )
    }

    override fun createModel(): RewardRiderPayModel {
        return RewardRiderPayModel()
    }

}
