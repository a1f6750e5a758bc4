/*
 * Backs an overseas shopping cart screen with one lazily created AbroadCartRepository. Cart
 * contents, guess-like pages and order creation come back as LiveData from the base class's emit,
 * and cart updates and orders also pass a dedicated state field into it. The remove and favorite
 * actions work on the GoodsListBean items whose isCheck is set, gathering them on the IO
 * dispatcher before acting on the main thread. The default shipping address is delivered
 * separately through the address field rather than returned.
 */
package com.norrorel.modulebuyabroad.mvvm.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.StateActionEvent
import com.en.libcommon.mvvm.SuccessState
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.AbroadCartBean
import com.norrorel.modulebuyabroad.bean.AddFavoriteBean
import com.norrorel.modulebuyabroad.bean.CreateOrderBean
import com.norrorel.modulebuyabroad.bean.GoodsListBean
import com.norrorel.modulebuyabroad.bean.GuessLikeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AbroadCartViewModel :BaseViewModel(){
    /**
     * Built on first access and then reused by every request method below.
     */
    internal val cartRepository by lazy {
         AbroadCartRepository()
    }

    val updateCartState:MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }

    fun goodsCart():LiveData<List<AbroadCartBean>>{
        return emit {
            cartRepository.cartData()
        }
    }

    /**
     * goodsAmount defaults to 1, and updateCartState is handed to emit alongside the returned
     * LiveData.
     */
    fun updateCart(cartId: Int,goodsAmount:Int=1):LiveData<Any>{
        return emit(updateCartState){
            cartRepository.updateCart(cartId,goodsAmount)
        }
    }

    val checkRemoveCartGoods:MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }

    /**
     * Only validates the selection and makes no repository call: with checked cart_ids 3 and 7 the
     * buffer is "3,7,", which is not empty, so SuccessState is posted.
     */
    fun checkRemoveCartGoods(datas: List<GoodsListBean>) {
        viewModelScope.launch {
            val ids = withContext(Dispatchers.IO){
                val ids = StringBuffer()
                datas.forEach {
                    if (it.isCheck) ids.append(it.cart_id).append(",")
                }
                return@withContext ids
            }
            if (ids.isEmpty()) checkRemoveCartGoods.value=ErrorState("请选择需要删除的商品")
            else checkRemoveCartGoods.value=SuccessState
        }
    }

    val address by lazy {
        MutableLiveData<AbroadAddressListBean>()
    }

    fun addressList() {
        viewModelScope.launch {
            try {
                val result = cartRepository.addressLise()
                // A null data field gives a null list, which leads to a null address below;
                // exceptions from the request or the cast are caught and printed, and address is
                // then left unchanged.
                val list = result.data as List<AbroadAddressListBean>?
                // Pick the first address marked as default
                val addressBean = withContext(Dispatchers.IO){
                     return@withContext list?.filter {
                        it.is_default==1
                    }?.firstOrNull()
                }
                // Posts null when no entry has is_default equal to 1.
                address.value = addressBean
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    val removeCartGoods by lazy {
        MutableLiveData<StateActionEvent>()
    }

    fun removeCartGoods(datas: List<GoodsListBean>) {
        viewModelScope.launch {
            val ids = withContext(Dispatchers.IO){
                val ids = StringBuffer()
                datas.forEach {
                    if (it.isCheck) ids.append(it.cart_id).append(",")
                }
                return@withContext ids
            }
            launch(removeCartGoods, true, null) {
                // Cuts off the trailing comma, so "3,7," is sent as "3,7".
                cartRepository.removeCartGoods(ids.substring(0,ids.length-1))
            }
        }
    }

    fun guessLike(page:Int):LiveData<List<GuessLikeBean>>{
        return emit{
            cartRepository.guessLike(page)
        }
    }

    val addFavoriteState:MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }

    fun addFavorite(datas: List<GoodsListBean>) {
        viewModelScope.launch {
            val array = withContext(Dispatchers.IO){
                val arrayList = arrayListOf<AddFavoriteBean>()
                datas.forEach {
                    if (it.isCheck){
                        // Each checked item is sent as its goods_id paired with its
                        // seckill_scene_id.
                        arrayList.add(AddFavoriteBean(it.goods_id,it.seckill_scene_id))
                    }
                }
                return@withContext arrayList
            }
            // An empty selection posts an ErrorState and sends no request.
            if (array.isEmpty()) addFavoriteState.value=ErrorState("请选择要收藏的商品")
            else launch(addFavoriteState,true,null){
                cartRepository.addFavorite(array)
            }
        }
    }
    val createOrderState:MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }

    fun createOrder(addressId:String,cartIds:String,remark:String):LiveData<CreateOrderBean>{
        // Order progress and result are tied to createOrderState through emit.
        return emit(createOrderState){
            cartRepository.createOrder(addressId,cartIds, remark)
        }
    }
}
