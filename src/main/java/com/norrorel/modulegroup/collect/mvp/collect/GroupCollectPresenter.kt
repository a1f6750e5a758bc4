/*
 * Connects GroupCollectModel to the collection view. loadData fetches a page, pre-checks the items
 * when the view is in select-all, and passes the list to setData. del removes collections and
 * reports success through onSuccess. Both subscribers register with attachObserver when loading
 * starts. Only del shows and hides a loading dialog. A failed load shows a toast and an error
 * state, while a failed delete shows only a toast.
 */
package com.norrorel.modulegroup.collect.mvp.collect

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.collect.entity.GroupCollectEntity

class GroupCollectPresenter :GroupCollectContract.Presenter(){

    override fun loadData(page: String, type: Int,isRefresh:Boolean) {
        model.loadData(page,type).subscribe(object :
            RxHttpObserver<List<GroupCollectEntity>>() {
            override fun onCompleted(msg: String?, entity: List<GroupCollectEntity>?) {
                view?.setData(setDataSelect(entity))
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // isRefresh is passed on so the view knows which kind of load failed.
                view?.showError(Throwable(error),isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun del(ids: String,collectType:String) {
        model.del(ids,collectType).subscribe(object :RxHttpObserver<Any?>(){
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onSuccess()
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

    override fun createModel(): GroupCollectModel {
        return GroupCollectModel()
    }

    /**
     * Every item is marked checked only when the view's isSelectAll returns true. Otherwise the
     * list is returned untouched, and it is the same instance in both cases.
     */
    private fun setDataSelect(list:List<GroupCollectEntity>?):List<GroupCollectEntity>?{
        if (view?.isSelectAll()!!) {
            for (bean in list!!) {
                //选中
                bean.setCheck(true)
            }
        }

        return  list
    }

}
