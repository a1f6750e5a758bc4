/*
 * Exposes shop-detail network calls to the UI. Each public method hands one
 * GroupShopDetailsRepository call to the inherited httpEmit, together with the LiveData that
 * should carry its outcome. Favorite and unfavorite both report through the inherited
 * mStateLiveData. Shop details, goods praise and the praise list each report through their own
 * field, so observers can tell those results apart.
 */
package com.norrorel.modulegroup.shop_details

import androidx.lifecycle.MutableLiveData

import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.home.entity.RecommendGoods

/**
 * 商户详情
 *
 */
class GroupShopDetailsViewModel : BaseViewModel() {

    /**
     * Created on first use, so the repository is only built once a request is made.
     */
    private val mRepository by lazy { GroupShopDetailsRepository() }

    val shopDetailsStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }
    val goodsPraiseStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }
    val goodsPraiseListStateAction: MutableLiveData<StateActionEvent> by lazy { MutableLiveData<StateActionEvent>() }

    /**
     * 取消收藏
     */
    fun unFavorite(collectIds: String) = httpEmit(mStateLiveData) {
        mRepository.cancelCollect(collectIds)
    }

    /** 收藏 */
    fun favorite(collectType: String?, moduleType: String?, formId: String?) =
        httpEmit<GroupCollectIdEntity>(mStateLiveData) {
            mRepository.collectShop(collectType, moduleType, formId)
        }

    /** 获取商铺详情信息 */
    fun shopDetails(shopId: String) = httpEmit<GroupShopDetailsEntity>(shopDetailsStateAction) {
        mRepository.getShopDetails(shopId)
    }

    /** 商品点赞 */
    fun goodsPraise(goodsId: String) = httpEmit(goodsPraiseStateAction) {
        mRepository.goodsPraise(goodsId)
    }

    /** 获取点赞商品列表 */
    fun goodsPraiseList(shopId: String, stateCarried: Boolean) =
        httpEmit<List<RecommendGoods>>(goodsPraiseListStateAction, stateCarried) {
            mRepository.goodsPraiseList(shopId)
        }

}
