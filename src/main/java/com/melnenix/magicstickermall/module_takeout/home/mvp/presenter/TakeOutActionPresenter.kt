/*
 * Loads an activity page in two chained requests: first the rule for actionId, then that
 * activity's shops for the given page, sent only after the rule arrives. The rule and shops gather
 * in one entity the presenter keeps. On a refresh the whole entity goes to the view's setData,
 * while a later page sends only the new shops to addData. If either request fails, the view gets
 * showError and onDataFailure and the chain stops.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutActionEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutActionContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutActionModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * 外卖活动
 */
class TakeOutActionPresenter : BaseRxMvpPresenter<TakeOutActionContract.Model, TakeOutActionContract.View>(), TakeOutActionContract.Presenter {

    /**
     * Created once and never replaced, so a refresh overwrites its rule and shop list instead of
     * starting from a new entity.
     */
    private var mTakeOutActionEntity: TakeOutActionEntity = TakeOutActionEntity()

    override fun createModel(): TakeOutActionContract.Model {
        return TakeOutActionModel()
    }

    /**
     * Every call, including one for a later page, fetches the rule again before any shops;
     * isRefresh and page pass through unchanged.
     */
    override fun loadData(isRefresh: Boolean,actionId: String?, page: String?) {
        this.getModel().getActionRule(actionId)
                .subscribe(object : RxHttpObserver<TakeOutActionEntity.ActionRuleBean>() {
                    override fun onCompleted(msg: String?, entity: TakeOutActionEntity.ActionRuleBean?) {
                        // Stored before the shop request is sent, so the setData after a refresh
                        // carries this rule.
                        mTakeOutActionEntity.setActionRule(entity)
                        // Reached only when the rule succeeded, so a failed rule means no shop
                        // request at all.
                        getActionShop(isRefresh,actionId,page)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error),isRefresh)
                        view?.onDataFailure(error)
                    }

                    override fun onLoadingStart() {
                        // Hands this observer to the base presenter's attachObserver as the
                        // request starts.
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * When called on its own, the shops join whatever rule the entity already holds.
     */
    override fun getActionShop(isRefresh: Boolean, actionId: String?, page: String?) {
        this.getModel().getActionShop(actionId, page)
                .subscribe(object : RxHttpObserver<List<TakeOutActionEntity.ActionShopBean>>() {
                    override fun onCompleted(msg: String?, entity: List<TakeOutActionEntity.ActionShopBean>?) {
                        // With isRefresh false and page "2", the entity is left alone and still
                        // holds the earlier shop list; only the view's list grows.
                        if(isRefresh){
                            mTakeOutActionEntity.setActionShop(entity)
                            view?.setData(mTakeOutActionEntity)
                        }else{
                            view?.addData(entity)
                        }

                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error),isRefresh)
                        view?.onDataFailure(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

}
