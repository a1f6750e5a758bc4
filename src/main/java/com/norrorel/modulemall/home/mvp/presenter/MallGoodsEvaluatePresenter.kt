/*
 * Presenter for the goods review screen. It loads two things separately: the review counts for the
 * title, and pages of reviews. Neither request shows a loading dialog. Each subscription registers
 * itself through attachObserver when loading starts. isRefresh decides whether a page replaces the
 * list or extends it. Load errors are toasted and also passed to showError.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateNumEntity
import com.norrorel.modulemall.home.mvp.contact.MallGoodsEvaluateContract
import com.norrorel.modulemall.home.mvp.model.MallGoodsEvaluateModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallGoodsEvaluatePresenter :
    BaseRxMvpPresenter<MallGoodsEvaluateContract.Model, MallGoodsEvaluateContract.View>(),
    MallGoodsEvaluateContract.Presenter {

    /**
     * The count request has no refresh flag, so any failure is reported to showError as a refresh
     * failure (true).
     */
    override fun loadEvaluateTitleNum(goods_id: String?) {
        model.loadEvaluateTitleNum(goods_id).subscribe(object :
            RxHttpObserver<MallGoodsEvaluateNumEntity>() {
            override fun onLoadingStart() {
                this@MallGoodsEvaluatePresenter.attachObserver(this)
            }

            override fun onCompleted(msg: String?, entity: MallGoodsEvaluateNumEntity?) {
                view?.setEvaluateTitleNum(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error),true)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * page is sent to the model as a string. When isRefresh is true the result replaces the list
     * through setData. When it is false the result is appended through addData. A null list is
     * passed on in either case.
     */
    override fun loadEvaluateList(
        isRefresh: Boolean,
        goods_id: String?,
        comment_type: String?,
        page: String?
    ) {
        model.loadEvaluateList(goods_id, comment_type, page)
            .subscribe(object : RxHttpObserver<List<MallGoodsEvaluateEntity>>() {
                override fun onLoadingStart() {
                    this@MallGoodsEvaluatePresenter.attachObserver(this)
                }

                override fun onCompleted(msg: String?, entity: List<MallGoodsEvaluateEntity>?) {
                    if (isRefresh){
                        view?.setData(entity)
                    } else {
                        view?.addData(entity)
                    }
                }

                // After the toast and showError, onDataFailure is also called, so the view hears
                // about a list failure three times.
                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.showError(Throwable(error),isRefresh)
                    view?.onDataFailure()
                }

                override fun onLoadingFinish() {

                }
            })
    }

    /**
     * Provides the model used by both load methods.
     */
    override fun createModel(): MallGoodsEvaluateContract.Model {
        return MallGoodsEvaluateModel()
    }

}
