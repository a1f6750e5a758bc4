/*
 * Presenter for the goods detail screen. Each action passes its arguments to a model call and
 * subscribes an RxHttpObserver that reports the result back to the view. For most actions,
 * onLoadingStart registers the observer through attachObserver and shows a loading dialog.
 * onCompleted hands the response to a view callback, onError shows the error text, and
 * onLoadingFinish closes the dialog. loadData is the exception: it shows no dialog and reports
 * failures through showError, using its isRefresh flag. View calls use safe calls, so results that
 * arrive while no view is attached are dropped without error.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallBuyEntity
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.home.mvp.contact.MallGoodsDetailsContract
import com.norrorel.modulemall.home.mvp.model.MallGoodsDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * The model type and view type are fixed by MallGoodsDetailsContract, and the model instance comes
 * from createModel below.
 */
class MallGoodsDetailsPresenter :
    BaseRxMvpPresenter<MallGoodsDetailsContract.Model, MallGoodsDetailsContract.View>(),
    MallGoodsDetailsContract.Presenter {
    /**
     * Sends the four values to model.joinGroup unchanged. On success, the MallBuyEntity, which may
     * be null, goes to onJoinGroupSuccess.
     */
    override fun jionGroup(
        goods_id: String?,
        goods_sku_id: String?,
        goods_amount: String?,
        pink_id: String?
    ) {
        model.joinGroup(goods_id, goods_sku_id, goods_amount, pink_id).subscribe(object :
            RxHttpObserver<MallBuyEntity>() {
            override fun onLoadingStart() {
                // Passes the observer to the presenter through attachObserver as the request
                // begins, before the dialog is shown. All request methods here do this first.
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: MallBuyEntity?) {
                view?.onJoinGroupSuccess(entity)
            }

            // The error code decides which view reaction happens, and they never both happen.
            // "404010" calls onJoinGroupFailure without a toast. Any other code, including null,
            // shows only the error text.
            override fun onError(error: String?, code: String?) {
                // this code means joining the group failed
                if (code == "404010") {
                    view?.onJoinGroupFailure()
                } else {
                    view?.showToast(error)
                }
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * Follows the same flow as jionGroup but without pink_id. Every error, whatever its code, is
     * shown as a toast.
     */
    override fun initiateGroup(goods_id: String?, goods_sku_id: String?, goods_amount: String?) {
        model.initiateGroup(goods_id, goods_sku_id, goods_amount).subscribe(object :
            RxHttpObserver<MallBuyEntity>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: MallBuyEntity?) {
                view?.onInitiateGroupSuccess(entity)
            }

            override fun onError(error: String?, code: String?) {
               view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    /**
     * isAddCart is not sent to the model and only picks the success branch. For example, with
     * isAddCart = true the server message is toasted and the entity is discarded. With false, the
     * entity goes to onAddCartOrBuyNowSuccess. scene_id is what separates this request from
     * addCartOrBuyNow.
     */
    override fun seckillAddCartOrBuyNow(
        isAddCart: Boolean,
        goods_id: String?,
        goods_sku_id: String?,
        goods_amount: String?,
        scene_id: String?,
        order_now: String?
    ) {
        model.seckillAddCartOrBuyNow(goods_id, goods_sku_id, goods_amount, scene_id, order_now).subscribe(object : RxHttpObserver<MallBuyEntity>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: MallBuyEntity?) {
                if (isAddCart){
                    view?.showToast(msg)
                } else {
                    view?.onAddCartOrBuyNowSuccess(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Matches seckillAddCartOrBuyNow without scene_id. The difference is that the cart branch
     * shows a fixed local text, not the server's msg.
     */
    override fun addCartOrBuyNow(
        isAddCart: Boolean,
        goods_id: String?,
        goods_sku_id: String?,
        goods_amount: String?,
        order_now: String?
    ) {
        model.addCartOrBuyNow(goods_id, goods_sku_id, goods_amount, order_now).subscribe(object : RxHttpObserver<MallBuyEntity>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            // The purchase branch shares onAddCartOrBuyNowSuccess with the seckill flow, so the
            // view cannot tell which request produced the entity.
            override fun onCompleted(msg: String?, entity: MallBuyEntity?) {
                if (isAddCart){
                    view?.showToast("加入购物车成功!")
                } else {
                    view?.onAddCartOrBuyNowSuccess(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun onCollectGoods(collect_type: String?, module_type: String?, form_id: String?) {
        model.onCollectGoods(collect_type, module_type, form_id).subscribe(object : RxHttpObserver<MallCollectEntity>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            // The server message is toasted first, then the returned MallCollectEntity is passed
            // to the view.
            override fun onCompleted(msg: String?, entity: MallCollectEntity?) {
                view?.showToast(msg)
                view?.onCollectSuccess(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun onCancelCollect(collect_ids: String?) {
        // The response body is typed as Any and ignored. Only msg and the success callback reach
        // the view.
        model.onCancelCollect(collect_ids).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onCancelCollectSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun receiveCoupon(coupon_id: String?) {
        // Works like onCancelCollect: any body is ignored, and success is reported through the
        // toast and onReceiveCouponSuccess.
        model.receiveCoupon(coupon_id).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onReceiveCouponSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Shows no loading dialog. isRefresh is not sent to the model and is used only on failure. The
     * error text is toasted and also wrapped in a Throwable for showError.
     */
    override fun loadData(isRefresh: Boolean, goods_id: String?) {
        model.loadData(goods_id).subscribe(object : RxHttpObserver<MallGoodsDetailsEntity>() {
            override fun onLoadingStart() {
                this@MallGoodsDetailsPresenter.attachObserver(this)
            }

            override fun onCompleted(msg: String?, entity: MallGoodsDetailsEntity?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            // Left empty because this request never opened a dialog that would need closing.
            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * Provides the model that the other methods call through model.
     */
    override fun createModel(): MallGoodsDetailsContract.Model {
        return MallGoodsDetailsModel()
    }


}
