/*
 * Presenter for the order screens: it loads order lists and per-type order details, runs order
 * actions (cancel, delete, confirm, remind, refund, reorder), starts payment requests and loads
 * bank cards. Each public method calls the matching method on the inherited model and subscribes
 * an anonymous RxHttpObserver whose callbacks drive the inherited view. In most observers,
 * onLoadingStart passes the observer to attachObserver and then shows the loading dialog,
 * onLoadingFinish hides it, onError shows the error text, and onCompleted forwards the result.
 * loadData and a few payment calls vary that dialog pattern. createModel returns an AllOrderModel.
 */
package com.en.moduleorder.all.mvp

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BankCardEntity
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.all.entity.UnionPayEntity
import com.en.moduleorder.all.entity.WxPayResultEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity

/**
 * Every method dereferences model with !!, so calling one while model is null throws
 * NullPointerException before any request is made. The view is always reached through ?., so when
 * it is null each callback skips its UI work, but the request it belongs to still runs.
 */
class AllOrderPresenter : AllOrderContract.Presenter() {

    /**
     * Fetches a JD order detail and hands it to getJDOrderDetailSuccess; the id is passed through
     * as text, unlike the abroad actions, which convert it to Int.
     */
    override fun getJDOrderDetail(orderId: String) {
        model!!.getJDOrderDetail(orderId)
            .subscribe(object : RxHttpObserver<MarketOrderDetailEntity>() {
                override fun onCompleted(msg: String?, entity: MarketOrderDetailEntity?) {
                    // A null entity makes this callback throw NullPointerException instead of
                    // calling the view, so getJDOrderDetailSuccess never receives null.
                    view?.getJDOrderDetailSuccess(entity ?: throw NullPointerException())
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }

                // attachObserver(this) runs before the dialog is shown. Every observer in this
                // class except loadData's pairs the two calls in this order.
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                // Hides the dialog that onLoadingStart showed; detail loads and simple actions
                // depend on this callback to clear it.
                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }

    /**
     * On success only onSuccess is called and the response body is ignored. The same view callback
     * serves delete, cancel, confirm and remind for JD, abroad, takeout, mall and group-buy
     * orders, so the view is never told which action finished.
     */
    override fun jdDelOrder(orderId: String) {
        model!!.jdDelOrder(orderId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Cancels a JD order; it reports the same way as jdDelOrder, with onSuccess or an error toast.
     */
    override fun jdCancelOrder(orderId: String) {
        model!!.jdCancelOrder(orderId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Confirms a JD order; the response body is discarded and the view is only told the action
     * succeeded.
     */
    override fun jdConfirmOrder(orderId: String) {
        model!!.jdConfirmOrder(orderId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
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
     * Sends a reminder for a JD order; success is reported through the shared onSuccess callback.
     */
    override fun jdRemindOrder(orderId: String) {
        model!!.jdRemindOrder(orderId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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

    // tag selects the action on an abroad order; other values are ignored
    override fun abroadType(orderId: String, tag: Int) {
        // Example: abroadType("42", 5) calls abroadRemindOrder("42"), which sends
        // model.abroadRemindOrder(42). A tag such as 2 or 4 matches no branch, so no request is
        // made, no dialog appears and the view gets no callback.
        when (tag) {
            1 -> abroadCancelOrder(orderId)
            3 -> abroadDeleteOrder(orderId)
            5 -> abroadRemindOrder(orderId)
            7 -> abroadConfirmReceive(orderId)
        }
    }

    /**
     * orderId.toInt() throws NumberFormatException for text that is not a plain Int, such as "12a"
     * or "3000000000". The exception comes before any request or dialog, and the same holds for
     * the other three abroad helpers.
     */
    private fun abroadCancelOrder(orderId: String) {
        model!!.abroadCancelOrder(orderId.toInt()).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Deletes an abroad order using the Int form of orderId and reports through onSuccess.
     */
    private fun abroadDeleteOrder(orderId: String) {
        model!!.abroadDeleteOrder(orderId.toInt()).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Sends a reminder for an abroad order; the id conversion can throw as it does in
     * abroadCancelOrder.
     */
    private fun abroadRemindOrder(orderId: String) {
        model!!.abroadRemindOrder(orderId.toInt()).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Confirms receipt of an abroad order; the response body is ignored.
     */
    private fun abroadConfirmReceive(orderId: String) {
        model!!.abroadConfirmReceive(orderId.toInt()).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Loads takeout order details and passes them to getTakeoutOrderDetailSuccess.
     */
    override fun getTakeoutOrderDetail(id: String) {
        model!!.getTakeoutOrderDetail(id)
            .subscribe(object : RxHttpObserver<TakeoutOrderDetailsEntity>() {
                override fun onCompleted(msg: String?, entity: TakeoutOrderDetailsEntity?) {
                    // As with the other detail loads, a null entity throws here and the view
                    // callback is skipped.
                    view?.getTakeoutOrderDetailSuccess(entity ?: throw NullPointerException())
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
     * Builds the request map with three keys. goodsIds goes in as one string value and is not
     * split, so a caller that sends several goods must already have joined them into the form the
     * model expects.
     */
    override fun groupApplyRefund(orderId: String, goodsIds: String, reason: String) {
        val map = HashMap<String, Any>()
        map["order_id"] = orderId
        map["order_goods_id"] = goodsIds
        map["reason"] = reason
        model!!.groupApplyRefund(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                // The server's message is shown before onSuccess, so the user sees the refund
                // reply text as well as the shared success handling.
                view?.showToast(msg)
                view?.onSuccess()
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
     * page and type are forwarded to the model as text; isRefresh is not sent and is used only on
     * the error path.
     */
    override fun loadData(
        page: String,
        type: String,
        isRefresh: Boolean
    ) {
        // Shows no loading dialog. onLoadingStart only attaches the observer and onLoadingFinish
        // is empty, so any progress indicator has to come from the view.
        model!!.loadData(page, type).subscribe(object : RxHttpObserver<List<AllOrderEntity>>() {
            override fun onCompleted(msg: String?, entity: List<AllOrderEntity>?) {
                // filterNotNull removes null items, for example [a, null, b] becomes [a, b]. A
                // null list is passed as setData(null), so the view must accept null.
                view?.setData(entity?.filterNotNull())
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // The error text is wrapped in a new Throwable, and isRefresh is passed on
                // unchanged so the view can choose how to show the failure.
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * Deletes a takeout order; on success only onSuccess is called.
     */
    override fun takeoutDeleteOrder(orderId: String) {
        model!!.takeoutDeleteOrder(orderId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Cancels a takeout order and reports through the shared onSuccess callback.
     */
    override fun takeoutCancelOrder(orderId: String) {
        model!!.takeoutCancelOrder(orderId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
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
     * Confirms receipt of a takeout order; the response body is ignored.
     */
    override fun takeoutConfirmReceive(orderId: String) {
        model!!.takeoutConfirmReceive(orderId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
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
     * Only id is sent to the model. shopId is held by the closure and given to
     * takeoutAgainOrderSuccess after the request succeeds, so the view learns which shop to
     * reopen.
     */
    override fun takeoutOrderAgain(
        id: String,
        shopId: String
    ) {
        model!!.takeoutOrderAgain(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.takeoutAgainOrderSuccess(shopId)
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
     * Loads mall order details and passes them to getMallOrderDetailSuccess; a null entity throws
     * in the callback.
     */
    override fun getMallOrderDetail(orderId: String) {
        model!!.getMallOrderDetail(orderId)
            .subscribe(object : RxHttpObserver<MallOrderDetailEntity>() {
                override fun onCompleted(msg: String?, entity: MallOrderDetailEntity?) {
                    view?.getMallOrderDetailSuccess(entity ?: throw NullPointerException())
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
     * Deletes a mall order; a success calls onSuccess and a failure calls showToast with the error
     * text.
     */
    override fun mallDelOrder(orderId: String) {
        model!!.mallDelOrder(orderId).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Cancels a mall order; it reports the same way as the other simple actions.
     */
    override fun mallCancelOrder(orderId: String) {
        model!!.mallCancelOrder(orderId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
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
     * Confirms a mall order; the response body is discarded.
     */
    override fun mallConfirmOrder(orderId: String) {
        model!!.mallConfirmOrder(orderId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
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
     * Asks for a mall order to be shipped; success is reported only through onSuccess.
     */
    override fun mallReminderShipment(orderId: String) {
        model!!.mallReminderShipment(orderId)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onSuccess()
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
     * The second !! applies to the value returned by getGroupDetail, so a null return throws
     * NullPointerException before subscribe. The group, payment and cargo methods below use the
     * same double !!.
     */
    override fun getGroupDetail(orderId: String) {
        model!!.getGroupDetail(orderId)!!.subscribe(object : RxHttpObserver<GroupBuyOrderDetailEntity>() {
            override fun onCompleted(msg: String?, entity: GroupBuyOrderDetailEntity?) {
                view?.getGroupDetailSuccess(entity ?: throw NullPointerException())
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
     * Deletes a group-buy order; success is reported through onSuccess.
     */
    override fun groupDelOrder(orderId: String) {
        model!!.groupDelOrder(orderId)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * Cancels a group-buy order; it reports the same way as groupDelOrder.
     */
    override fun groupCancelOrder(orderId: String) {
        model!!.groupCancelOrder(orderId)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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
     * The map goes to the model unchanged. Success calls its own view method, onOtherPaySuccess,
     * rather than the shared onSuccess.
     */
    override fun otherPay(map: HashMap<String, String>) {
        model!!.otherPay(map)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onOtherPaySuccess()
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
     * Resends a verification code for the given order and agreeId. On success the server message
     * is shown before resendCodeSuccess.
     */
    override fun resendCode(orderId: String, agreeId: String) {
        model!!.resendCode(orderId, agreeId)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.resendCodeSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // The dialog is dismissed only on error, because onLoadingFinish below is empty.
                // On success nothing in this observer hides it, so that is left to the view.
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            // Left empty on purpose, so that the dialog is not hidden when the request completes
            // successfully.
            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * Inside onError the parameter named code shadows this method's code argument, so in that
     * callback code means the error code and not the verification code.
     */
    override fun unionPayConfirm(orderId: String, agreeId: String, code: String) {
        model!!.unionPayConfirm(orderId, agreeId, code)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                // The server message is shown before unionComfirmSuccess; the response body is
                // ignored.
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

            // Empty, as in resendCode, so the dialog stays up after a successful confirm unless
            // the view hides it.
            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * Sends the payment map and passes the parsed WxPayResultEntity to wxSuccess; a null entity
     * throws instead.
     */
    override fun wxPay(map: HashMap<String, String>) {
        model!!.wxPay(map)!!.subscribe(object : RxHttpObserver<WxPayResultEntity>() {
            override fun onCompleted(msg: String?, entity: WxPayResultEntity?) {
                view?.wxSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // Dismissal is called in onError as well as in onLoadingFinish, so a failed
                // request can ask the view to hide the dialog twice.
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
     * The response body here is a plain String, handed to aliSuccess; a null string throws
     * NullPointerException in the callback.
     */
    override fun aliPay(map: HashMap<String, String>) {
        model!!.aliPay(map)!!.subscribe(object : RxHttpObserver<String>() {
            override fun onCompleted(msg: String?, entity: String?) {
                view?.aliSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // As in wxPay, the dialog is dismissed here as well as in onLoadingFinish.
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
     * The server message is toasted first, then unionSuccess receives the UnionPayEntity. A null
     * entity throws after the toast has already been shown.
     */
    override fun unionPay(map: HashMap<String, String>) {
        model!!.unionPay(map)!!.subscribe(object : RxHttpObserver<UnionPayEntity>() {
            override fun onCompleted(msg: String?, entity: UnionPayEntity?) {
                view?.showToast(msg)
                view?.unionSuccess(entity ?: throw NullPointerException())
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            // Empty, so on success the loading dialog remains for the view to close; only onError
            // dismisses it.
            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * page is sent to the model. isRefresh is not sent, but it chooses which view method receives
     * the cards.
     */
    override fun getBankCardList(
        isRefresh: Boolean,
        page: Int
    ) {
        model!!.getBankCardList(page)!!.subscribe(object : RxHttpObserver<List<BankCardEntity>>() {
            override fun onCompleted(msg: String?, entity: List<BankCardEntity>?) {
                // With isRefresh true the list goes to getBankCardListSuccess; with false it goes
                // to addBankCardData. An empty list passes through either way, but a null list
                // throws before either call.
                if (isRefresh) {
                    view?.getBankCardListSuccess(entity ?: throw NullPointerException())
                } else {
                    view?.addBankCardData(entity ?: throw NullPointerException())
                }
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
     * Shows only the server message on success and never calls onSuccess, so the view gets no
     * signal to refresh the order.
     */
    override fun remindStartCargo(order_id: Int) {
        model!!.remindStartCargo(order_id)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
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
     * Takes an Int id, unlike the string-based actions. It shows the server message and then calls
     * onSuccess.
     */
    override fun confirmCargo(order_id: Int) {
        model!!.confirmCargo(order_id)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
     * Deletes by Int id; the message is toasted first, then the shared onSuccess is called.
     */
    override fun del(order_id: Int) {
        model!!.del(order_id)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
     * Cancels by Int id; it reports the same way as del and confirmCargo.
     */
    override fun cancel(order_id: Int) {
        model!!.cancel(order_id)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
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
     * Returns a new AllOrderModel on every call and keeps no reference to it in this class.
     */
    override fun createModel(): AllOrderContract.Model {
        return AllOrderModel()
    }

}
