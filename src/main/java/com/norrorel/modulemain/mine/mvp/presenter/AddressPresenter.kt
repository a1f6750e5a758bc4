/*
 * Presenter for address management. Each action (list, add, edit, delete, set default) calls the
 * matching AddressModel method and subscribes an RxHttpObserver that passes the outcome to the
 * view. Every observer first hands itself to attachObserver in onLoadingStart. Write actions show
 * a loading dialog while they run and toast the server message. The list load shows no dialog and
 * reports failure through showError. View calls use ?. so they are skipped when no view is
 * attached.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import com.norrorel.modulemain.mine.mvp.model.AddressModel

/**
 * 地址管理
 */
class AddressPresenter : AddressContract.Presenter() {


    /**
     * The override narrows the return type to the concrete AddressModel, which Kotlin allows.
     */
    override fun createModel(): AddressModel {
        return AddressModel()
    }


    override fun edit(map: HashMap<String, Any>) {
        model.edit(map).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            // On success the server message is toasted, then onSuccess lets the view react. Edit,
            // delete and set-default all end in this same pair of calls.
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
        })
    }

    override fun del(id: String) {
        model.del(id).subscribe(object : RxHttpObserver<Any>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: Any?) {
                view?.showToast(msg)
                view?.onSuccess()
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
        })
    }

    override fun loadData(page: String, isRefresh: Boolean) {
        // The address type is read from the view at call time and sent, in string form, alongside
        // the page.
        model.loadData(page, view?.getAddressType().toString())
            .subscribe(object : RxHttpObserver<List<AddressEntity>>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }

                override fun onCompleted(msg: String?, entity: List<AddressEntity>?) {

                    // entity may be null and is handed to setData unchanged. isRefresh plays no
                    // part on success.
                    view?.setData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    // The error text is toasted and also wrapped in a Throwable for showError,
                    // together with isRefresh.
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                }
            })
    }

     override fun add(map: HashMap<String, Any>) {
        model.add(map).subscribe(object : RxHttpObserver<AddressEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: AddressEntity?) {
                view?.showToast(msg)

                // Unlike the other write actions, add yields the created AddressEntity and calls
                // onAddSuccess with it instead of onSuccess.
                view?.onAddSuccess(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }
        })
    }

    override fun setDefault(id: String) {
        // Like loadData, this reads the view's address type and sends its string form alongside
        // the id.
        model.setDefault(id, view?.getAddressType().toString())
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                    view?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

                override fun onCompleted(msg: String?, entity: Any?) {
                    view?.showToast(msg)
                    view?.onSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                }
            })
    }

}
