/*
 * Validates the invoice form read from the view and sends it through EditInvoiceModel, either
 * updating an existing invoice by id or creating a new one. Both edit and add read number, head
 * and type from the view, apply the same checks, then subscribe to the model's request. Loading
 * callbacks register the observer with attachObserver and toggle a loading dialog, and success
 * shows the server message before calling the view's matching success callback.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.takeout.mvp.contract.EditInvoiceContract
import com.en.moduleorder.takeout.mvp.model.EditInvoiceModel

/**
 * description:编辑发票
 */
class EditInvoicePresenter : EditInvoiceContract.Presenter() {

    /**
     * Returns a new EditInvoiceModel; edit and add below reach it through the inherited model
     * property.
     */
    override fun createModel(): EditInvoiceModel {
        return EditInvoiceModel()
    }

    override fun edit(id: String?) {
        val number = view?.getNumber()
        val head = view?.getHead()
        val type = view?.getType()
        //校验
        if (TextUtils.isEmpty(head)) {
            ToastUtils.showShort("请输入抬头")
            return
        }
        // The tax number is required only when type is 1; any other type, including a null type
        // when the view is gone, skips this check.
        if (type == 1 && TextUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入税号")
            return
        }
        // The !! makes a non-null id a precondition. type is sent as text through a string
        // template, so type 1 is sent as "1" and a null type as "null".
        model.edit(id!!, "$type", head, number)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.showToast(msg)
                        view?.onEditSuccess()
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        // The observer is handed to attachObserver at load start, before the
                        // dialog opens, so the presenter holds it for the whole request.
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })
    }

    override fun add() {
        val number = view?.getNumber()
        val head = view?.getHead()
        val type = view?.getType()
        //校验
        if (TextUtils.isEmpty(head)) {
            ToastUtils.showShort("请输入抬头")
            return
        }
        // The checks run in the same order as in edit, so a form with neither head nor number only
        // shows the head toast.
        if (type == 1 && TextUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入税号")
            return
        }
        // No id is passed, unlike edit, and success ends in onAddSuccess rather than
        // onEditSuccess.
        model.add("$type", head, number)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.showToast(msg)
                        view?.onAddSuccess()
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
}
