/*
 * Sends the goods-details page requests through the model and routes each result to the view.
 * Collect and cancel-collect wrap their requests in a loading dialog and toast the server message.
 * loadData fetches the goods tab list for a goods and shop id and passes it to goodsTab. All
 * callbacks use view?., so they do nothing once the view is null.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsTabEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupGoodsDetailsContract
import com.norrorel.modulegroup.home.mvp.model.GroupGoodsDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupGoodsDetailsPresenter :
    BaseRxMvpPresenter<GroupGoodsDetailsContract.Model, GroupGoodsDetailsContract.View>(),
    GroupGoodsDetailsContract.Presenter {

    /**
     * All three arguments are nullable and are forwarded to the model as they are, null included.
     * What a null does there is decided by the model.
     */
    override fun collect(collect_type: String?, module_type: String?, form_id: String?) {
        model.collect(collect_type, module_type, form_id)
            .subscribe(object : RxHttpObserver<GroupCollectIdEntity>() {
                // The message is toasted before the returned GroupCollectIdEntity is given to
                // onCollectSuccess.
                override fun onCompleted(msg: String, entity: GroupCollectIdEntity) {
                    view?.showToast(msg)
                    view?.onCollectSuccess(entity)
                }

                // Failure only toasts, and the code argument is ignored. onCollectSuccess is not
                // reached.
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }

                // attachObserver is called when loading starts, before the dialog appears.
                // onLoadingFinish dismisses the dialog.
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
     * The response body is typed Any and never read. Only msg and the onCancelCollectSuccess
     * callback are used.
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
     * goods_id and shopId may be null and are forwarded unchecked. The resulting tab list always
     * goes to goodsTab, and isRefresh only matters when showError is called.
     */
    override fun loadData(isRefresh: Boolean, goods_id: String?, shopId: String?) {
        model.loadData(goods_id, shopId).subscribe(object : RxHttpObserver<List<GroupGoodsDetailsTabEntity>>() {
            override fun onCompleted(msg: String, entity: List<GroupGoodsDetailsTabEntity>) {
                view?.goodsTab(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            // Empty because this request shows no loading dialog.
            override fun onLoadingFinish() {
            }

        })
    }

    /**
     * Builds a new GroupGoodsDetailsModel on each call.
     */
    override fun createModel(): GroupGoodsDetailsContract.Model {
        return GroupGoodsDetailsModel()
    }
}
