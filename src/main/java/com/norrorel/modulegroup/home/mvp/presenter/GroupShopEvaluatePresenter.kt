/*
 * Loads reviews for either a shop or a product. A count request runs first, and only when it
 * succeeds does the matching list request start, with the same id, filter and page. List results
 * replace the view's data on a refresh and are appended otherwise. No loading dialog is shown: the
 * observers are only attached. Every failure is toasted and passed to showError.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupEvaluateEntity
import com.norrorel.modulegroup.home.entity.GroupEvaluateNumEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopEvaluateContract
import com.norrorel.modulegroup.home.mvp.model.GroupShopEvaluateModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupShopEvaluatePresenter : BaseRxMvpPresenter<GroupShopEvaluateContract.Model, GroupShopEvaluateContract.View>(),
    GroupShopEvaluateContract.Presenter {
    override fun createModel(): GroupShopEvaluateContract.Model {
        return GroupShopEvaluateModel()
    }

    /**
     * isGoodsEvaluate sets two things: the user type sent with the count request ("2" for goods,
     * "1" for a shop) and which list loader runs next. So id must be a goods id when it is true
     * and a shop id when it is false.
     */
    override fun loadEvaluateTitleNum(
        isRefresh: Boolean,
        id: String?,
        comment_type: String?,
        page: String?,
        isGoodsEvaluate: Boolean
    ) {
        val userType = if (isGoodsEvaluate) {
            "2"
        } else {
            "1"
        }

        getModel().loadEvaluateTitleNum(userType, id)
            .subscribe(object : RxHttpObserver<GroupEvaluateNumEntity>() {
                override fun onCompleted(msg: String?, entity: GroupEvaluateNumEntity?) {
                    getView()?.setEvaluateTitleNum(entity)

                    // The list is requested here, so it only loads after the counts arrive. If the
                    // count request fails, no list request is made and onDataFailure is not
                    // called.
                    when {
                        isGoodsEvaluate -> {
                            loadGoodsEvaluate(isRefresh, id, comment_type, page)
                        }
                        else -> {
                            loadShopEvaluate(isRefresh, id, comment_type, page)
                        }
                    }
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    getView()?.showError(Throwable(error), isRefresh)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    override fun loadShopEvaluate(isRefresh: Boolean, shop_id: String?, comment_type: String?, page: String?) {
        getModel().loadShopEvaluate(shop_id, comment_type, page)
            .subscribe(object : RxHttpObserver<List<GroupEvaluateEntity>>() {
                // When isRefresh is true, setData replaces what the view shows. When it is false,
                // addData appends the page. A null entity is passed through unchanged in both
                // branches.
                override fun onCompleted(msg: String?, entity: List<GroupEvaluateEntity>?) {
                    when {
                        isRefresh -> {
                            getView()?.setData(entity)
                        }
                        else -> {
                            getView()?.addData(entity)
                        }
                    }
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                // Unlike the count request's error path, a failed list load also calls
                // onDataFailure after the toast and showError.
                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    getView()?.showError(Throwable(error), isRefresh)
                    getView()?.onDataFailure()
                }

            })
    }

    /**
     * Works like loadShopEvaluate but uses the model's goods call with a goods id. The same
     * replace-or-append rule and the same three-step error report apply.
     */
    override fun loadGoodsEvaluate(isRefresh: Boolean, goods_id: String?, comment_type: String?, page: String?) {
        getModel().loadGoodsEvaluate(goods_id, comment_type, page)
            .subscribe(object : RxHttpObserver<List<GroupEvaluateEntity>>() {
                override fun onCompleted(msg: String?, entity: List<GroupEvaluateEntity>?) {
                    when {
                        isRefresh -> {
                            getView()?.setData(entity)
                        }
                        else -> {
                            getView()?.addData(entity)
                        }
                    }
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    getView()?.showError(Throwable(error), isRefresh)
                    getView()?.onDataFailure()
                }

            })
    }
}
