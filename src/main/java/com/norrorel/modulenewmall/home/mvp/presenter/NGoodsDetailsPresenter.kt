/*
 * Handles the goods detail requests: loading the detail and address list, collect and
 * cancelCollect, the area check, and the cart, buy-now, seckill and group actions. Each method
 * calls one model method and subscribes an anonymous observer whose success callback maps the
 * server result to one view method. collect, cancelCollect and the cart, seckill and group methods
 * show a loading dialog from start to finish; the detail, address and area calls do not. Most
 * failures only toast the error text.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.CheckAreaAndStockEntity
import com.norrorel.modulenewmall.home.entity.NBuyEntity
import com.norrorel.modulenewmall.home.entity.NCollectEntity
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGoodsDetailsContract
import com.norrorel.modulenewmall.home.mvp.model.NGoodsDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NGoodsDetailsPresenter :
    BaseRxMvpPresenter<NGoodsDetailsContract.Model, NGoodsDetailsContract.View>(),
    NGoodsDetailsContract.Presenter {
    private var mCheckAreaAndStockEntity :CheckAreaAndStockEntity? = null

    override fun createModel(): NGoodsDetailsContract.Model = NGoodsDetailsModel()

    /**
     * Failure both toasts and calls showError with the caller's isRefresh, unlike the action
     * methods below, which only toast.
     */
    override fun loadData(isRefresh: Boolean, goods_id: String?) {
        model.loadData(goods_id)
            .subscribe(object : RxHttpObserver<NGoodsDetailsEntity?>() {
                override fun onCompleted(msg: String?, entity: NGoodsDetailsEntity?) {
                    view?.setData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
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
     * type and page go straight to the model's getAddress. The list and its entries may be null
     * and reach onGetAddressData unchanged. Errors always pass true as the refresh flag, since
     * this method takes none.
     */
    override fun loadAddress(type: String?, page: String?) {
        model.getAddress(type,page)
            .subscribe(object : RxHttpObserver<List<NGoodsDetailsEntity.AddressBean?>?>() {
                override fun onCompleted(
                    msg: String?,
                    entity: List<NGoodsDetailsEntity.AddressBean?>?
                ) {
                    view?.onGetAddressData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), true)
                }

                override fun onLoadingStart() {
                    attachObserver(this)

                }

                override fun onLoadingFinish() {
                }
            })
    }

    /**
     * The loading dialog opens in onLoadingStart right after the observer is attached and closes
     * in onLoadingFinish. The same pattern repeats in every method below that shows a dialog.
     */
    override fun collect(collect_type: String?, module_type: String?, goods_id: String?) {
       model.collect(collect_type, module_type, goods_id)
           .subscribe(object : RxHttpObserver<NCollectEntity?>() {
               override fun onCompleted(msg: String?, entity: NCollectEntity?) {
                   view?.onCollectSuccess(entity)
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
     * The response body is typed Any? and ignored, so success is signalled only by
     * onCancelCollectSuccess, with no argument.
     */
    override fun cancelCollect(collect_id: String?) {
        model.cancelCollect(collect_id)
            .subscribe(object : RxHttpObserver<Any?>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.onCancelCollectSuccess()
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


    override fun checkAreaAndStock(goodsId: String?, city: String?) {
        mCheckAreaAndStockEntity = CheckAreaAndStockEntity()
        // The model's checkArea answers with a plain string, which goes to onCheckPass on success.
        // No dialog is shown, and a failure only toasts, leaving onCheckPass uncalled.
        model.checkArea(goodsId,city)
            .subscribe(object : RxHttpObserver<String?>() {
                override fun onCompleted(msg: String?, entity: String?) {
                    view?.onCheckPass(entity)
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
     * isAddCart is never sent to the model; it only picks the success branch. order_now and
     * cartType do travel to the request.
     */
    override fun addCartOrBuyNow(
        isAddCart: Boolean,
        goods_id: String?,
        goods_sku_id: String?,
        goods_amount: String?,
        order_now: String?,
        cartType: String
    ) {
        model.addCartOrBuyNow(goods_id, goods_sku_id, goods_amount,order_now,cartType)
            .subscribe(object : RxHttpObserver<NBuyEntity?>() {
                override fun onCompleted(msg: String?, entity: NBuyEntity?) {
                    // Adding to the cart shows a fixed toast and drops the returned NBuyEntity.
                    // Otherwise the entity goes to onAddCartOrBuyNowSuccess.
                    if (isAddCart)view?.showToast("加入购物车成功!")
                    else view?.onAddCartOrBuyNowSuccess(entity)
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
     * Same flow as addCartOrBuyNow, but through the model's seckill request, which also carries
     * scene_id; isAddCart again stays local.
     */
    override fun seckillAddCartOrBuyNow(isAddCart: Boolean,goods_id: String?, goods_sku_id: String?, goods_amount: String?,scene_id:String?,order_now:String?) {
        model.seckillAddCartOrBuyNow(goods_id, goods_sku_id, goods_amount,scene_id,order_now)
            .subscribe(object : RxHttpObserver<NBuyEntity?>() {
                override fun onCompleted(msg: String?, entity: NBuyEntity?) {
                    // Unlike addCartOrBuyNow, the add-to-cart toast here shows the server's msg,
                    // which may be null.
                    if (isAddCart)view?.showToast(msg)
                    else view?.onAddCartOrBuyNowSuccess(entity)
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
     * Starts a group with the chosen goods, sku and amount. The result goes to
     * onInitiateGroupSuccess, and failures only toast.
     */
    override fun initiateGroup(goods_id: String?, goods_sku_id: String?, goods_amount: String?) {
        model.initiateGroup(goods_id, goods_sku_id, goods_amount)
            .subscribe(object : RxHttpObserver<NBuyEntity?>() {
                override fun onCompleted(msg: String?, entity: NBuyEntity?) {
                    view?.onInitiateGroupSuccess(entity)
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
     * Joins the group named by pink_id through the model's joinGroup, with the same dialog
     * handling as the other actions.
     */
    override fun jionGroup(
        goods_id: String?,
        goods_sku_id: String?,
        goods_amount: String?,
        pink_id: String?
    ) {
        model.joinGroup(goods_id, goods_sku_id, goods_amount, pink_id)
            .subscribe(object : RxHttpObserver<NBuyEntity?>() {
                override fun onCompleted(msg: String?, entity: NBuyEntity?) {
                    view?.onJoinGroupSuccess(entity)
                }

                override fun onError(error: String?, code: String?) {
                    // An error code equal to the string 404010 goes to onJoinGroupFailure with no
                    // toast. Any other code, null included, shows the error text.
                    if (code == "404010")view?.onJoinGroupFailure() else view?.showToast(error)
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

}
