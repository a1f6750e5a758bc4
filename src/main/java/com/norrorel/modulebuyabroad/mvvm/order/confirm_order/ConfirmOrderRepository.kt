/*
 * Issues three order requests through AbroadService, obtained from HttpManager on every call, and
 * returns each result to the suspending caller unchanged. Only confirmOrder rewrites an argument
 * before sending it.
 */
package com.norrorel.modulebuyabroad.mvvm.order.confirm_order

import com.en.httputil.manager.HttpManager
import com.norrorel.modulebuyabroad.AbroadService

class ConfirmOrderRepository {
	/**
	 * A null addressId is sent as "0" here.
	 */
	suspend fun confirmOrder(addressId: String?, cartIds: String?, remark: String?) = HttpManager
		.getInstance()
		.createApi(AbroadService::class.java)
		.confirmOrder(
			addressId = addressId ?: "0",
			cartIds = cartIds,
			remark = remark
		)

	/**
	 * Unlike confirmOrder, a null addressId is passed through as null.
	 */
	suspend fun createOrder(addressId: String?, cartIds: String?, remark: String?) = HttpManager
		.getInstance()
		.createApi(AbroadService::class.java)
		.createOrder(
			addressId = addressId,
			cartIds = cartIds,
			remark = remark
		)

	/**
	 * All four arguments, including a null secKillSceneId, are forwarded unchanged.
	 */
	suspend fun addCart(goodsId: String?, goodsAmount: Int, orderNow: Int, secKillSceneId: String?) = HttpManager
		.getInstance()
		.createApi(AbroadService::class.java)
		.addCart(
			goodsId = goodsId,
			goodsAmount = goodsAmount,
			orderNow = orderNow,
			secKillSceneId = secKillSceneId
		)
}
