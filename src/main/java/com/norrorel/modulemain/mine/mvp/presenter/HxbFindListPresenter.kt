/*
 * Requests one page of the find list, filtered by search text and category, and passes the whole
 * HxbFindEntity to the view on success.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindListContract
import com.norrorel.modulemain.mine.mvp.model.HxbFindListModel

class HxbFindListPresenter : HxbFindListContract.Presenter() {
    /**
     * page, content and cate go to the model unchanged and none of them is stored, so the caller
     * tracks which page and filter are current.
     */
    override fun getData(page: Int, content: String, cate: Int) {
        model.getData(page, content, cate).subscribe(object : RxHttpObserver<HxbFindEntity>() {
            override fun onCompleted(msg: String?, entity: HxbFindEntity?) {
                view?.getDataSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(code)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

        })
    }

    override fun createModel(): HxbFindListContract.Model {
        return HxbFindListModel()
    }

}
