/*
 * Goods-detail screen state that sends product, cart, group-buy, address, comment and favorite
 * requests to GoodsDetailRepository and publishes the results as LiveData. Most calls go through
 * the BaseViewModel helpers emit and launch, passing the StateActionEvent LiveData that should
 * carry their state. buyNow, createPink and addendPink all report into buyNowEvent.
 * constructWebViewData and addressList post their results straight to their own LiveData.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.en.libcommon.mvvm.BaseViewModel
import com.en.libcommon.mvvm.StateActionEvent
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.bean.AddCartBean
import com.norrorel.modulebuyabroad.bean.AddFavoriteBean
import com.norrorel.modulebuyabroad.bean.CommentListBean
import com.norrorel.modulebuyabroad.bean.GoodsCommentBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class GoodsDetailViewModel : BaseViewModel() {

    // 商品详情仓库
    internal val goodsDetailsRepository: GoodsDetailRepository by lazy { GoodsDetailRepository() }

    // 商品详情数据
    val goodsDetailsState: MutableLiveData<StateActionEvent> by lazy {
        MutableLiveData<StateActionEvent>()
    }

    // 商品详情html
    val webViewData by lazy { MutableLiveData<String>() }

    // 加入购物车状态
    val addCartEvent by lazy { MutableLiveData<StateActionEvent>() }

    // 立即购买状态
    val buyNowEvent by lazy { MutableLiveData<StateActionEvent>() }

    // 收货地址
    val address by lazy {
        MutableLiveData<AbroadAddressListBean>()
    }

    // 添加收藏
    val favoriteState by lazy {
        MutableLiveData<StateActionEvent>()
    }

    // 删除收藏
    val deleteFavoriteState by lazy {
        MutableLiveData<StateActionEvent>()
    }

    // 获取商品详情
    fun goodsDetails(
        goodsId: String?, sceneId: String?
    ): LiveData<AbroadGoodsDetailsBean> = emit(goodsDetailsState) {
        goodsDetailsRepository.goodsDetails(goodsId, sceneId)
    }

    // 商品详情html
    fun constructWebViewData(htmlText: String?) {
        // 1.解析HTML文本
        val doc: Document = Jsoup.parse(htmlText ?: "")
        // A null input is parsed as empty text; every img tag is given width 100% and height auto
        // so images scale to the container width.
        doc.getElementsByTag("img").forEach {
            it.attr("width", "100%").attr("height", "auto")
        }
        // toString serializes the whole parsed document, including the html, head and body
        // wrappers Jsoup adds, not only the original fragment.
        webViewData.value = doc.toString()
    }

    // 加入购物车
    fun addCart(
        goodsId: String?, goodsAmount: Int, orderNow: Int, secKillSceneId: String?
    ): LiveData<AddCartBean> = emit(addCartEvent) {
        goodsDetailsRepository.addCart(goodsId, goodsAmount, orderNow, secKillSceneId)
    }

    // 立即购买
    fun buyNow(
        goodsId: String?, goodsAmount: Int, orderNow: Int, secKillSceneId: String?
    ): LiveData<AddCartBean> = emit(buyNowEvent) {
        // This makes the same repository call as addCart; only the event LiveData differs, so the
        // orderNow value is what sets the two actions apart.
        goodsDetailsRepository.addCart(goodsId, goodsAmount, orderNow, secKillSceneId)
    }

    // 开团
    fun createPink(goodsId: String?, goodsAmount: Int): LiveData<AddCartBean> = emit(buyNowEvent) {
        // buyNowEvent is shared with buyNow and addendPink, so one observer of it sees state from
        // all three actions.
        return@emit goodsDetailsRepository.createPink(goodsId, goodsAmount)
    }

    // 参团
    fun addendPink(goodsId: String?, goodsAmount: Int, pinkId: Int): LiveData<AddCartBean> = emit(buyNowEvent) {
        return@emit goodsDetailsRepository.addendPink(goodsId, goodsAmount, pinkId)
    }

    // 地址列表，取默认地址
    fun addressList() {
        viewModelScope.launch {
            try {
                val bean = goodsDetailsRepository.addressLise()
                val list = bean.data
                // Only the list search moves to the IO dispatcher; the repository call and the
                // LiveData write stay in viewModelScope.
                val addressItem = withContext(Dispatchers.IO) {
                    // This takes the first item with is_default equal to 1; if there is none or
                    // the list is null, address is set to null.
                    list?.find { it.is_default == 1 }
                }
                address.value = addressItem
            } catch (e: Exception) {
                // Failures are only printed, so address keeps its previous value.
                e.printStackTrace()
            }
        }
    }

    // 评论列表
    fun goodsCommentList(
        goodsId: String?,
        commentType: Int,
        page: Int,
    ): LiveData<List<CommentListBean>> = emit {
        goodsDetailsRepository.commentList(goodsId, commentType, page)
    }


    // 商品评论
    fun commentTitle(goodsId: String?): LiveData<GoodsCommentBean> = emit {
        goodsDetailsRepository.commentTitle(goodsId)
    }

    // 添加产品收藏
    fun addFavorite(
        goodsId: List<AddFavoriteBean>
    ) {
        launch(favoriteState, true, null) {
            goodsDetailsRepository.addFavorite(goodsId)
        }
    }

    // 删除收藏
    fun deleteFavorite(collectIds: String) {
        viewModelScope.launch {
            // Unlike addFavorite, this base launch call runs inside an extra viewModelScope
            // coroutine.
            launch(deleteFavoriteState, true, null) {
                goodsDetailsRepository.deleteFavorite(collectIds)
            }
        }
    }
}
