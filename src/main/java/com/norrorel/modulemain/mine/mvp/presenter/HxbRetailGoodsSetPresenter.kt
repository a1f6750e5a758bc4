/*
 * Presents a paged list of retail goods and toggles one item's is_show flag. The list load runs
 * without a loading dialog and reports failure through view.error. The toggle shows a dialog and
 * reports failure as a toast plus updateError.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbRetailGoodsSetEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbRetailGoodsSetContract
import com.norrorel.modulemain.mine.mvp.model.HxbRetailGoodsSetModel

class HxbRetailGoodsSetPresenter : HxbRetailGoodsSetContract.Presenter(){
    override
    fun createModel(): HxbRetailGoodsSetContract.Model {
            return HxbRetailGoodsSetModel()
    }


    override fun getData(page: Int) {
            model.getData(page)
                    .subscribe(object : RxHttpObserver<HxbRetailGoodsSetEntity>() {
                        override fun onCompleted(msg: String?, entity: HxbRetailGoodsSetEntity?) {
                            // Both callbacks assume non-null values: a null entity or error
                            // message throws at !! before the view is called.
                            view?.getDataSuccess(entity!!)
                        }

                        override fun onError(error: String?, code: String?) {
                            view?.error(error!!)
                        }
                        override fun onLoadingStart() {
                            attachObserver(this)
                        }

                        override fun onLoadingFinish() {

                        }
                    })
        }

    /**
     * position never reaches the model, which receives only goods_id and is_show. position is
     * handed back to view.updateError when the request fails. A successful update calls nothing on
     * the view.
     */
    override fun update(position:Int,goods_id: Int,is_show:Int) {
        model.update(goods_id,is_show)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.updateError(position)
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
