/*
 * Wraps ConfirmOrderRepository calls as LiveData via BaseViewModel.emit. createOrder and addCart
 * also post request state into createOrderState and addCartEvent, which the screen can observe
 * separately from the results; confirmOrder posts to neither.
 */
package com.norrorel.modulebuyabroad.mvvm.order.confirm_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.AddCartBean
import com.norrorel.modulebuyabroad.bean.ConfirmOrderBean
import com.norrorel.modulebuyabroad.bean.CreateOrderBean

class ConfirmOrderViewModel : BaseViewModel() {

	/**
	 * 仓库类
	 */
	private val mRepository by lazy {
		// Built on first request and reused for every later call on this ViewModel.
		ConfirmOrderRepository()
	}

	//创建订单状态
	val createOrderState by lazy { MutableLiveData<StateActionEvent>() }
	/**
	 * Receives the state of addCart requests only.
	 */
	val addCartEvent by lazy { MutableLiveData<StateActionEvent>() }

	/**
	 * No stateLiveData is given, so this request's state is not posted to createOrderState or
	 * addCartEvent.
	 */
	fun confirmOrder(addressId: String?, cartIds: String, remark: String): LiveData<ConfirmOrderBean> = emit {
		mRepository.confirmOrder(
			addressId = addressId,
			cartIds = cartIds,
			remark = remark
		)
	}

	/**
	 * addressId is non-null here, so the repository never sends null from this path.
	 */
	fun createOrder(addressId: String, cartIds: String, remark: String): LiveData<CreateOrderBean> = emit(stateLiveData = createOrderState) {
		mRepository.createOrder(
			addressId = addressId,
			cartIds = cartIds,
			remark = remark
		)
	}

	fun addCart(goodsId: String?, goodsAmount: Int, orderNow: Int, secKillSceneId: String?): LiveData<AddCartBean> = emit(stateLiveData = addCartEvent) {
		mRepository.addCart(
			goodsId = goodsId,
			goodsAmount = goodsAmount,
			orderNow = orderNow,
			secKillSceneId = secKillSceneId
		)
	}
}
