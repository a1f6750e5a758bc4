/*
 * Loads hot search words and goods search results for a search screen from one of two sources. In
 * both loadHot and loadSearchGoods, a null or empty type chooses the mall/jd requests and any
 * other value chooses the abroad requests. The two goods searches return different entity types,
 * so the view receives them through separate setter pairs: setNGoodsData and addNGoodsData for
 * jdSearch, setGoodsData and addGoodsData for abroadSearch. Hot-word loads run without a loading
 * dialog, while goods searches show one only on refresh. Every error is toasted, and a failed
 * search also calls onDataFailure.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NSearchBean
import com.norrorel.modulenewmall.home.entity.NSearchEntity
import com.norrorel.modulenewmall.home.entity.NSearchHotEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSearchContract
import com.norrorel.modulenewmall.home.mvp.model.NSearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NSearchPresenter : BaseRxMvpPresenter<NSearchContract.Model, NSearchContract.View>(),
    NSearchContract.Presenter {
    /**
     * isNullOrEmpty is true only for null or "". A blank value such as " " therefore goes to
     * abroadLoadHot.
     */
    override fun loadHot(type: String?) {
        if (type.isNullOrEmpty()){
            mallLoadHot()
        }else{
            abroadLoadHot()
        }
    }

    private fun abroadLoadHot(){
        model.abroadLoadHot()
            .subscribe(object : RxHttpObserver<List<NSearchHotEntity>>(){
                override fun onCompleted(msg: String, hotList: List<NSearchHotEntity>) {
                    view?.setHotData(hotList)
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    // Hot-word loads only register the observer and show no dialog, and
                    // onLoadingFinish has nothing to close.
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }

            })
    }

    private fun mallLoadHot(){
        model.loadHot()
            .subscribe(object : RxHttpObserver<List<NSearchHotEntity>>(){
                override fun onCompleted(msg: String, hotList: List<NSearchHotEntity>) {
                    view?.setHotData(hotList)
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }

            })
    }

    /**
     * This uses the same type rule as loadHot, so a screen with a given type gets hot words and
     * goods from the same source.
     */
    override fun loadSearchGoods(isRefresh:Boolean,search_keyword:String,search_sort:String,page:String,type: String?) {
        if (type.isNullOrEmpty()){
            jdSearch(isRefresh,search_keyword,search_sort,page)
        }else{
            abroadSearch(isRefresh,search_keyword,search_sort,page)
        }
    }

    private fun abroadSearch(isRefresh:Boolean,search_keyword:String,search_sort:String,page:String){

        // isRefresh is not sent to the model. It only picks the view callbacks and decides whether
        // the dialog is shown.
        model.abroadSearch(search_keyword,search_sort,page)
            .subscribe(object : RxHttpObserver<List<NSearchEntity>>(){
                override fun onCompleted(msg: String, entity: List<NSearchEntity>) {
                    if (isRefresh){
                        view?.setGoodsData(entity)
                    }else{
                        view?.addGoodsData(entity)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // Only the goods searches call onDataFailure after the toast; the hot-word
                    // loads report errors with the toast alone.
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    // The dialog is shown only for a refresh, so later pages load without it.
                    // onLoadingFinish still calls dismissLoadingDialog every time, including when
                    // nothing was shown.
                    if (isRefresh){
                        view?.showLoadingDialog()
                    }
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

            })
    }

    private fun jdSearch(isRefresh:Boolean,search_keyword:String,search_sort:String,page:String){
        // The jd route goes through model.loadSearchGoods and yields NSearchBean items, unlike the
        // NSearchEntity items of abroadSearch.
        model.loadSearchGoods(search_keyword,search_sort,page)
            .subscribe(object : RxHttpObserver<List<NSearchBean>>(){
                override fun onCompleted(msg: String, entity: List<NSearchBean>) {
                    if (isRefresh){
                        view?.setNGoodsData(entity)
                    }else{
                        view?.addNGoodsData(entity)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    if (isRefresh){
                        view?.showLoadingDialog()
                    }
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }

            })
    }

    override fun createModel(): NSearchContract.Model = NSearchModel()
}
