/*
 * Loads the comment count and one page of comments for a goods id, as two independent requests
 * with no loading dialog. The count goes to commentCount, and its failure goes to the view's error
 * method. The list goes to getCommentData, and its failure goes to a toast. Neither observer calls
 * attachObserver in its start callback.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbCommentCountEntity
import com.norrorel.modulemain.mine.entity.HxbCommentListEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbCommentContract
import com.norrorel.modulemain.mine.mvp.model.HxbCommentModel

class HxbCommentPresenter : HxbCommentContract.Presenter() {
    override fun getCount(goodsId: Int) {
        model.getCount(goodsId).subscribe(object : RxHttpObserver<HxbCommentCountEntity>() {
            override fun onCompleted(msg: String?, entity: HxbCommentCountEntity?) {
                view?.commentCount(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.error(error!!)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {

            }

        })
    }

    /**
     * goodsId, comment_type and page are passed to the model unchanged. The presenter keeps no
     * paging state, so the caller chooses which page to request.
     */
    override fun getData(goodsId: Int, comment_type: Int, page: Int) {
        model.getData(goodsId, comment_type, page).subscribe(object : RxHttpObserver<List<HxbCommentListEntity>>() {
            override fun onCompleted(msg: String?, entity: List<HxbCommentListEntity>?) {
                view?.getCommentData(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {

            }

        })
    }

    override fun createModel(): HxbCommentContract.Model {
        return HxbCommentModel()
    }
}
