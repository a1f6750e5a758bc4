/*
 * Backs the takeout shop detail screen by turning each model request into calls on the nullable
 * view. Each public method subscribes to one model request with an RxHttpObserver and forwards the
 * result, a toast, an error state or a loading dialog to the view. Page data builds up in
 * mTakeOutShopDetailsEntity: loadData stores the shop details, then either hands the entity to the
 * view or, when the stored login flag is false, calls getShopGoods to add the goods lists first.
 * RefreshGoodsCartNum chains a cart request and a goods request and copies cart quantities onto
 * the goods before returning them to the view.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.CloseRecommendShopEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutShopDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * 描述: 外卖店铺详情
 */
class TakeOutShopDetailsPresenter : BaseRxMvpPresenter<TakeOutShopDetailsContract.Model, TakeOutShopDetailsContract.View>(),
        TakeOutShopDetailsContract.Presenter {

    /**
     * Kept for the life of the presenter and never cleared. loadData replaces details on every
     * call, but shop_goods, food_titles and food_title_and_goods change only when getShopGoods
     * succeeds. On the logged-in path the view therefore gets whatever those fields held before.
     * The view receives this same instance each time, not a copy.
     */
    private var mTakeOutShopDetailsEntity = TakeOutShopDetailsEntity()

    /**
     * Success hands the list to the view unchanged. A failure is both toasted and sent to
     * showError with a hard-coded true.
     */
    override fun getCloseRecommendShop() {
        model.getCloseRecommendShop()
                .subscribe(object : RxHttpObserver<List<CloseRecommendShopEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<CloseRecommendShopEntity>) {
                        view?.onGetCloseRecommendShop(entity)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.showError(Throwable(error), true)
                    }

                    override fun onLoadingFinish() {
                    }

                })
    }

    /**
     * The success toast is a fixed string, and the server message in msg is ignored. The loading
     * dialog shown in onLoadingStart is dismissed in onLoadingFinish. Failures only toast, so the
     * view's collect state is left as it was.
     */
    override fun collect(collect_type: String, module_type: String, form_id: String) {
        model.collect(collect_type, module_type, form_id)
                .subscribe(object : RxHttpObserver<TakeOutShopDetailsEntity>() {
                    override fun onCompleted(msg: String?, entity: TakeOutShopDetailsEntity) {
                        view?.showToast("店铺收藏成功")
                        view?.onCollectSuccess(entity)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * The second argument to the model is always "2". Only collect_ids comes from the caller, and
     * it may be null.
     */
    override fun cancelColloect(collect_ids: String?) {
        model.cancelColloect(collect_ids, "2")
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any) {
                        view?.showToast("店铺取消收藏")
                        view?.onCancelColloectSuccess()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * Shows no loading dialog; the view learns of success only through onClearShopCartSuccess. The
     * cart count is not recomputed here.
     */
    override fun clearShopCart(shop_id: String) {
        model.clearShopCart(shop_id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any) {
                        view?.onClearShopCartSuccess()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * Unlike most methods here, onLoadingStart does not register this observer with
     * attachObserver. Success sends no new quantity, only a signal to the view.
     */
    override fun changeShopCart(cart_id: String, goods_amount: String) {
        model.changeShopCart(cart_id, goods_amount)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any) {
                        view?.onChangeShopCartSuccess()
                    }

                    override fun onLoadingStart() {
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * isRefresh is used only on failure, where it is passed to showError. A successful load does
     * not use it.
     */
    override fun getShopCartList(isRefresh: Boolean, shop_id: String) {
        model.getShopCartList(shop_id)
                .subscribe(object : RxHttpObserver<List<TakeOutShopCartEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<TakeOutShopCartEntity>) {
                        // Sums goods_amount over every cart line to get the badge count, passed as
                        // a string. For lines with amounts 2, 1 and 3 the view gets "6"; an empty
                        // cart gives "0".
                        var mCartNum = 0
                        for (item in entity) {
                            mCartNum += item.goods_amount
                        }
                        view?.setShopCartList(mCartNum.toString(), entity)
                    }

                    override fun onLoadingStart() {
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    override fun addCart(goods_id: String, goods_sku_id: String, goods_amount: String) {
        model.addCart(goods_id, goods_sku_id, goods_amount)
                .subscribe(object : RxHttpObserver<TakeOutShopDetailsEntity>() {
                    override fun onCompleted(msg: String?, entity: TakeOutShopDetailsEntity) {
                        view?.onAddCartSuccess(entity)
                    }

                    override fun onLoadingStart() {
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * Fetches the shop details first; the goods request, if any, starts only after details
     * succeed. A details failure goes to showError, and no goods are requested.
     */
    override fun loadData(isRefresh: Boolean, shop_id: String) {
        model.getShopDetails(shop_id)
                .subscribe(object : RxHttpObserver<TakeOutShopDetailsEntity.DetailsBean>() {
                    override fun onCompleted(msg: String?, entity: TakeOutShopDetailsEntity.DetailsBean) {

                        mTakeOutShopDetailsEntity.details = entity

                        // SPUtils.getBoolean returns false for a missing key, so a device with no
                        // stored flag takes the goods branch as if logged out.
                        if (!SPUtils.getInstance().getBoolean("is_login")){
                            getShopGoods(isRefresh,shop_id)
                        }else{
                            // Reached when the flag is true. setData gets fresh details, but its
                            // goods fields are not loaded on this path.
                            view?.setData(mTakeOutShopDetailsEntity)
                        }
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * Adds the goods to the shared entity and flattens them into the two lists the view displays.
     * It then calls setData, so the view is updated only after both details and goods succeed.
     */
    private fun getShopGoods(isRefresh: Boolean, shop_id: String) {
        model.getShopGoods(shop_id)
                .subscribe(object : RxHttpObserver<List<TakeOutShopDetailsEntity.ShopGoodsBean>>() {
                    override fun onCompleted(msg: String?, entity: List<TakeOutShopDetailsEntity.ShopGoodsBean>) {
                        mTakeOutShopDetailsEntity.shop_goods = entity

                        val mFoodTitleList = ArrayList<FoodTitleEntity>()
                        val mDataList = ArrayList<MultiItemEntity>()

                        // For category A with goods a1 and a2 and category B with b1, food_titles
                        // becomes [A, B] and food_title_and_goods becomes [A, a1, a2, B, b1]. Each
                        // title object is the same instance in both lists.
                        for (i in 0 until entity.size) {
                            val titlleListBean = FoodTitleEntity()
                            titlleListBean.id = entity[i].goods_category_id
                            titlleListBean.title = entity[i].title
                            titlleListBean.is_required = entity[i].is_required
                            mFoodTitleList.add(titlleListBean)
                            mDataList.add(titlleListBean)
                            for (goodsListBean in entity[i].category_goods) {
                                mDataList.add(goodsListBean)
                            }
                        }
                        mTakeOutShopDetailsEntity.food_titles = mFoodTitleList
                        mTakeOutShopDetailsEntity.food_title_and_goods = mDataList

                        view?.setData(mTakeOutShopDetailsEntity)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * The goods request is made inside the cart success callback, so it runs only after the cart
     * loads. If the cart request fails, the error is toasted and the goods are never fetched. The
     * cart count reaches the view before the goods list does.
     */
    override fun RefreshGoodsCartNum(shop_id: String) {
        model.getShopCartList(shop_id)
                .subscribe(object : RxHttpObserver<List<TakeOutShopCartEntity>>() {
                    override fun onCompleted(msg: String?, cartList: List<TakeOutShopCartEntity>) {
                        var mCartNum = 0
                        for (item in cartList) {
                            mCartNum += item.goods_amount
                        }
                        view?.setShopCartList(mCartNum.toString(), cartList)

                        model.getShopGoods(shop_id)
                                .subscribe(object : RxHttpObserver<List<TakeOutShopDetailsEntity.ShopGoodsBean>>() {
                                    override fun onCompleted(msg: String?, goodsList: List<TakeOutShopDetailsEntity.ShopGoodsBean>) {

                                        // copy the cart quantities onto the matching goods skus
                                        for (cartItem in cartList) {
                                            // A cart line matches first by goods_id, then by
                                            // goods_sku_id. If two cart lines share a sku, the
                                            // later one wins. Skus with no cart line keep the
                                            // cart_num the server sent.
                                            for (goodsItem in goodsList) {
                                                for (goodsListBean in goodsItem.category_goods) {
                                                    if (cartItem.goods_id == goodsListBean.goods_id) {
                                                        for (skusBean in goodsListBean.goods_skus) {
                                                            if (cartItem.goods_sku_id == skusBean.goods_sku_id) {
                                                                skusBean.cart_num = cartItem.goods_amount.toString()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // add each sku's cart quantity to the goods total
                                        for (goodsItem in goodsList) {
                                            for (goodsListBean in goodsItem.category_goods) {
                                                for (skusBean in goodsListBean.goods_skus) {
                                                    // Adds each sku's cart_num to the server's
                                                    // goods_total_buy_cart_num, which is not reset
                                                    // first. A total of "0" with skus at "2" and "1"
                                                    // becomes "3". toLong throws NumberFormatException
                                                    // on an empty or non-numeric string.
                                                    goodsListBean.goods_total_buy_cart_num = (goodsListBean.goods_total_buy_cart_num.toLong() + skusBean.cart_num.toLong()).toString()
                                                }
                                            }
                                        }

                                        // Flattens the goods the same way as getShopGoods. The
                                        // result goes only to onRefreshGoodsCartNum and does not
                                        // update mTakeOutShopDetailsEntity.
                                        val mFoodTitleList = ArrayList<FoodTitleEntity>()
                                        val mDataList = ArrayList<MultiItemEntity>()

                                        for (i in 0 until goodsList.size) {
                                            val titlleListBean = FoodTitleEntity()
                                            titlleListBean.id = goodsList[i].goods_category_id
                                            titlleListBean.title = goodsList[i].title
                                            titlleListBean.is_required = goodsList[i].is_required
                                            mFoodTitleList.add(titlleListBean)
                                            mDataList.add(titlleListBean)
                                            for (goodsListBean in goodsList[i].category_goods) {
                                                mDataList.add(goodsListBean)
                                            }
                                        }
                                        // Arguments are the mixed title-and-goods list first and
                                        // the titles second.
                                        view?.onRefreshGoodsCartNum(mDataList, mFoodTitleList)
                                    }

                                    override fun onLoadingStart() {
                                        attachObserver(this)
                                    }

                                    override fun onError(error: String?, code: String?) {
                                        view?.showToast(error)
                                    }

                                    override fun onLoadingFinish() {
                                    }
                                })
                    }

                    override fun onLoadingStart() {
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * page is passed through untouched; paging is counted by the caller.
     */
    override fun getShopEvaluate(isRefresh: Boolean, shop_id: String, image_type: String, comment_type: String, page: String) {
        model.getShopEvaluate(shop_id, image_type, comment_type, page)
                .subscribe(object : RxHttpObserver<List<TakeOutShopDetailsEntity.ShopEvaluateBean>>() {
                    // isRefresh chooses between replacing the list (setShopEvaluateData) and
                    // appending a page (addShopEvaluateData).
                    override fun onCompleted(msg: String?, entity: List<TakeOutShopDetailsEntity.ShopEvaluateBean>) {
                        if (isRefresh) {
                            view?.setShopEvaluateData(entity)
                        } else {
                            view?.addShopEvaluateData(entity)
                        }
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showError(Throwable(error), isRefresh)
                        // A failure reaches the view twice: as an error state tied to isRefresh,
                        // and as the raw message in onDataFailure.
                        view?.onDataFailure(error)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    /**
     * Returns the model whose requests every method above subscribes to, making a new
     * TakeOutShopDetailsModel on each call.
     */
    override fun createModel(): TakeOutShopDetailsContract.Model {
        return TakeOutShopDetailsModel()
    }
}
