/*
 * Sends goods-details requests through the model and routes each outcome to the view through an
 * RxHttpObserver. Collect and cancel-collect show a loading dialog from loading start to finish
 * and toast the server message on success. loadData passes the parsed entity to setData and shows
 * no dialog. Every callback goes through view?., so once the view is null nothing reaches the
 * screen.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupCouponDetailsContract
import com.norrorel.modulegroup.home.mvp.model.GroupCouponDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupCouponDetailsPresenter :
    BaseRxMvpPresenter<GroupCouponDetailsContract.Model, GroupCouponDetailsContract.View>(),
    GroupCouponDetailsContract.Presenter {

    /**
     * The three strings go to the model unchanged. On success the server message is toasted first,
     * then the returned GroupCollectIdEntity is handed to onCollectSuccess.
     */
    override fun collect(collect_type: String, module_type: String, form_id: String) {
        model.collect(collect_type, module_type, form_id)
            .subscribe(object : RxHttpObserver<GroupCollectIdEntity>() {
                override fun onCompleted(msg: String, entity: GroupCollectIdEntity) {
                    view?.showToast(msg)
                    view?.onCollectSuccess(entity)
                }

                // Failure only toasts the error text. The code argument is ignored and
                // onCollectSuccess is not called, so the view gets no collect callback.
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }

                // attachObserver runs as the request begins, before the dialog is shown. The
                // matching dismissal is in onLoadingFinish.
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
     * The response body is typed Any and ignored. Only msg is used, followed by
     * onCancelCollectSuccess.
     */
    override fun cancelCollect(collect_ids: String) {
        model.cancelCollect(collect_ids).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any) {
                view?.showToast(msg)
                view?.onCancelCollectSuccess()
            }

            override fun onError(error: String, code: String) {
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
     * isRefresh is used only on the error path. A successful response always goes to setData,
     * whatever its value.
     */
    override fun loadData(isRefresh: Boolean, goods_id: String) {
        model.loadData(goods_id).subscribe(object : RxHttpObserver<GroupGoodsDetailsEntity>() {
            override fun onCompleted(msg: String, entity: GroupGoodsDetailsEntity) {
                view?.setData(entity)
            }

            // The error text is both toasted and wrapped in a Throwable for showError. isRefresh
            // is passed through unchanged.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            // Empty because this request shows no loading dialog, so there is nothing to dismiss.
            override fun onLoadingFinish() {

            }

        })
    }

    /**
     * Builds a new GroupCouponDetailsModel on each call.
     */
    override fun createModel(): GroupCouponDetailsContract.Model {
        return GroupCouponDetailsModel()
    }
}
