/*
 * Wraps the group-buying endpoints of GroupApiService as suspend functions for callers of
 * BaseRepository. Each method asks HttpManager for a GroupApiService on every call and forwards
 * its arguments unchanged, nullable values included. It returns the server's BaseBean wrapper as
 * is, so checking success and unwrapping the data are left to the caller. The class holds no state
 * of its own, so its methods can be called in any order.
 */
package com.norrorel.modulegroup.order

import com.en.httputil.entity.BaseBean
import com.en.httputil.manager.HttpManager
import com.en.libcommon.mvvm.BaseRepository
import com.norrorel.modulegroup.GroupApiService
import com.norrorel.modulegroup.bean.GroupCartBean
import com.norrorel.modulegroup.bean.OrderGoodsBean
import com.norrorel.modulegroup.bean.OrderListBean
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.ShopTableBean
import com.norrorel.modulegroup.bean.SpecificationBean

class OrderGoodsRepository: BaseRepository() {
    /** 选择打包方式    */
    suspend fun updateSelectPack(cartId: String?, selectPack: String?): BaseBean<Any>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).updateSelectPack(cartId, selectPack)
    }

    /**
     * 清空购物车
     */
    suspend fun clearCart(cartIds: String?): BaseBean<Any> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java).clearCart(cartIds)
    }

    /**
     * 多规格获取
     */
    suspend fun specsDetails(goodsId: String?): BaseBean<List<SpecificationBean>> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java).specsDetails(goodsId)
    }

    /**
     * 获取店铺商品列表
     */
    suspend fun orderGoodsList(shopId: String?): BaseBean<List<OrderGoodsBean>> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java).orderGoodsList(shopId)
    }

    /**
     * 获取购物车信息
     */
    suspend fun groupCartList(shopId: String?): BaseBean<GroupCartBean> {
        return HttpManager.getInstance().createApi(GroupApiService::class.java).groupCartList(shopId)
    }

    /**
     * 添加商品到购物车
     */
    suspend fun addGroupCart(
        goodsId: String?,
        shopId: String?,
        goodsAmount: String?,
        cartType: String?,
        selectPack: String?,
        specs: String?
    ): BaseBean<GroupCartBean>{
        // Arguments are passed by position, so their order here must match the parameter order of
        // GroupApiService.addGroupCart; the reply is parsed as a GroupCartBean, the same type
        // groupCartList returns.
        return HttpManager.getInstance().createApi(GroupApiService::class.java).addGroupCart(goodsId,shopId,goodsAmount,cartType,selectPack,specs)
    }

    /**
     * 获取商家的配置信息 主要是获取桌位信息
     */
    suspend fun shopTableInfo(shopId: String?): BaseBean<ShopTableBean>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).shopTableInfo(shopId)
    }

    /**
     * 团购订单列表
     */
    suspend fun orderList(): BaseBean<List<OrderListBean>>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).groupOrderList()
    }

    /**
     * Sends the bill total and the shop id to the platFormCoupon endpoint and returns the reply as
     * a PlatformCouponBean; totalFee travels as text, so the caller decides how it is formatted.
     */
    suspend fun platFormCoupon(totalFee: String?, shopId: String?): BaseBean<PlatformCouponBean>{
        return HttpManager.getInstance().createApi(GroupApiService::class.java).platFormCoupon(totalFee, shopId)
    }

}
