/*
 * Holds the ordering screen's data for a shop: its goods list, group cart, item specs, tables,
 * orders and platform coupons. Each network method hands a repository call and a state LiveData to
 * the inherited httpEmit and returns its LiveData. Cart changes are also merged into the
 * already-loaded goods list in memory on the IO dispatcher and posted through
 * refreshOrderListDataStateAction. groupCartListState is shared by groupCartList and
 * updateSelectPack.
 */
package com.norrorel.modulegroup.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulegroup.bean.CategoryGood
import com.norrorel.modulegroup.bean.GroupCartBean
import com.norrorel.modulegroup.bean.GroupCartGood
import com.norrorel.modulegroup.bean.OrderGoodsBean
import com.norrorel.modulegroup.bean.OrderListBean
import com.norrorel.modulegroup.bean.PlatformCouponBean
import com.norrorel.modulegroup.bean.ShopTableBean
import com.norrorel.modulegroup.bean.SpecificationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderGoodsViewModel : BaseViewModel() {

    /**
     * Created on first use, so the repository is only built once a request is made.
     */
    private val mRepository by lazy { OrderGoodsRepository() }

    /**
     * The only request that reports into the inherited mStateLiveData rather than a dedicated
     * state field.
     */
    fun orderGoodsList(shopId:String): LiveData<List<OrderGoodsBean>> =
        httpEmit(mStateLiveData, false) {
            mRepository.orderGoodsList(shopId)
        }

    val groupCartListState by lazy { MutableLiveData<StateActionEvent>() }
    fun groupCartList(shopId:String): LiveData<GroupCartBean> =
        httpEmit(groupCartListState, false) {
            mRepository.groupCartList(shopId)
        }

    val specsDetailsState by lazy { MutableLiveData<StateActionEvent>() }
    fun specsDetails(goodsId:String?): LiveData<List<SpecificationBean>> =
        httpEmit(specsDetailsState, false) {
            mRepository.specsDetails(goodsId)
        }

    val addGroupCartState by lazy { MutableLiveData<StateActionEvent>() }
    fun addGroupCart(goodsId:String?, shopId:String?, goodsAmount:String?, cartType:String?, selectPack:String?, specs:String?): LiveData<GroupCartBean> =
        httpEmit(addGroupCartState, false) {
            mRepository.addGroupCart(goodsId, shopId, goodsAmount, cartType, selectPack, specs)
        }


    val refreshOrderListDataStateAction by lazy { MutableLiveData<List<OrderGoodsBean>>() }
    /**
     * Copies each cart entry's amount and pack count onto the matching CategoryGood objects inside
     * orderGoods, changing them in place, then posts the same list. Example: a good with id "12"
     * and a cart entry with id 12, goods_amount 3 and select_pack null ends with cartNumber 3 and
     * selectPack 0. If orderGoods is null, nothing is changed and null is posted.
     */
    fun addCartSuccessGoodsList(goodsList:List<GroupCartGood>, orderGoods:MutableList<OrderGoodsBean>?) {
        viewModelScope.launch {
            val refreshData = withContext(Dispatchers.IO) {
                goodsList.forEach { addData ->
                    orderGoods?.forEach { orderGood ->
                        orderGood.category_goods.forEach {
                            // The id is converted with toInt because it is compared as a number
                            // with the cart entry's id, so any id that is not a valid integer
                            // makes this throw.
                            if (it.id.toInt() == addData.id) {//更新商品数量
                                //购物车的数量
                                it.cartNumber = addData.goods_amount
                                //当前商品选择多规格的数量
                                it.selectPack = addData.select_pack ?: 0
                            }
                        }
                    }
                }
                return@withContext orderGoods
            }
            // postValue may be called from any thread, and observers receive the mutated list
            // object.
            refreshOrderListDataStateAction.postValue(refreshData)
        }
    }

    /**
     * Resets the count and pack number to 0 for every good whose id equals goodsId as a string,
     * then posts the same list.
     */
    fun subCartNull(goodsId:String, orderGoods:List<OrderGoodsBean>) {
        viewModelScope.launch {
            val refreshData = withContext(Dispatchers.IO) {
                orderGoods.forEach {orderGood ->
                    orderGood.category_goods.forEach {
                        if (it.id == goodsId) {
                            //购物车的数量
                            it.cartNumber = 0
                            //当前商品选择多规格的数量
                            it.selectPack = 0
                        }
                    }
                }
                return@withContext orderGoods
            }
            refreshOrderListDataStateAction.postValue(refreshData)
        }
    }




    val clearCartStateAction by lazy { MutableLiveData<StateActionEvent>() }
    fun clearCart(cartIds: String): LiveData<Any> =
        httpEmit(clearCartStateAction, false) {
            mRepository.clearCart(cartIds)
        }

    /**
     * Reports into groupCartListState, so observers of that state also see events from
     * groupCartList.
     */
    fun updateSelectPack(cartId:String, selectPack:String): LiveData<Any> =
        httpEmit(groupCartListState, false) {
            mRepository.updateSelectPack(cartId, selectPack)
        }

    val goodsListSearchData by lazy { MutableLiveData<List<CategoryGood>>() }
    /**
     * Posts null for a null or empty keyword; otherwise it posts every good whose title and
     * keyword match.
     */
    fun goodsListSearch(keyWords: String?, sourceData:List<OrderGoodsBean>) {
        viewModelScope.launch {
            val searchData = withContext(Dispatchers.IO) {
                if (keyWords.isNullOrEmpty()) {
                    return@withContext null
                }
                val searchData:MutableList<CategoryGood> = ArrayList()
                sourceData.forEach {sourceData ->
                    sourceData.category_goods.forEach {
                        // The match ignores case and works in both directions. Example: the
                        // keyword "milk tea" matches the title "Tea" and also the title "Milk Tea
                        // Large". Every goods_title must be non-null, or the !! throws.
                        if (it.goods_title!!.contains(keyWords,true) ||keyWords.contains(it.goods_title!!,true)) {
                            // A good listed under two categories is added once for each category.
                            searchData.add(it)
                        }
                    }
                }
                return@withContext searchData
            }
            goodsListSearchData.postValue(searchData)
        }
    }


    val shopTableStateAction by lazy { MutableLiveData<StateActionEvent>() }
    fun shopTableInfo(shopId:String): LiveData<ShopTableBean> =
        httpEmit(shopTableStateAction, false) {
            mRepository.shopTableInfo(shopId)
        }


    val orderListState by lazy { MutableLiveData<StateActionEvent>() }
    fun orderList(): LiveData<List<OrderListBean>> =
        httpEmit(orderListState, false) {
            mRepository.orderList()
        }

    val platFormCouponState by lazy { MutableLiveData<StateActionEvent>() }
    /**
     * totalFee and shopId are forwarded in the same order.
     */
    fun platFormCoupon(totalFee:String,shopId:String): LiveData<PlatformCouponBean> =
        httpEmit(platFormCouponState, false) {
            mRepository.platFormCoupon(totalFee,shopId)
        }



}
