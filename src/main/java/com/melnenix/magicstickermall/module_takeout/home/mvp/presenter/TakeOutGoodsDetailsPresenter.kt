/*
 * Backs a takeout goods-details screen: each public method starts one model request, subscribes an
 * RxHttpObserver and hands the outcome to the view. loadData picks a path from the stored login
 * flag. When logged in, it fetches the shop cart first and only then the goods details, so the
 * cart amounts can be merged into the details before the view sees them. When logged out, it
 * fetches only the details. Failures of cart actions go to showToast, while failures of the
 * details request go to showError with the isRefresh flag.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.blankj.utilcode.util.SPUtils
import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutGoodsDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutGoodsDetailsContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutGoodsDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * The presenter holds no fields of its own; model comes from createModel and view may be null, so
 * every view call is null-safe.
 */
class TakeOutGoodsDetailsPresenter : BaseRxMvpPresenter<TakeOutGoodsDetailsContract.Model, TakeOutGoodsDetailsContract.View>(),
        TakeOutGoodsDetailsContract.Presenter {

    override fun addCart(goods_id: String, goods_sku_id: String, goods_amount: String) {
        // Success only tells the view; the returned entity is not read.
        model.addCart(goods_id, goods_sku_id, goods_amount).subscribe(object : RxHttpObserver<TakeOutShopDetailsEntity>() {
            override fun onCompleted(msg: String, entity: TakeOutShopDetailsEntity?) {
                view?.onAddCartSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
            }

            override fun onLoadingFinish() {
            }

        })
    }

    override fun getShopCartList(isRefresh: Boolean, shop_id: String) {
        model.getShopCartList(shop_id).subscribe(object : RxHttpObserver<List<TakeOutShopCartEntity>>() {
            override fun onCompleted(msg: String, entity: List<TakeOutShopCartEntity>?) {
                // Sums goods_amount over all cart rows, for example rows of 2 and 3 give "5",
                // passed as text with the list.
                var i = 0
                for (bean in entity!!) {
                    i += bean.goods_amount
                }
                view?.setShopCartList("$i", entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                // Only the cart-list, clear-cart and combined loads call attachObserver here;
                // add-cart and change-cart do not.
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }

    override fun changeShopCart(cart_id: String, goods_amount: String) {
        model?.changeShopCart(cart_id, goods_amount)!!.subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                view?.onChangeShopCartSuccess()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
            }

            override fun onLoadingFinish() {
            }

        })
    }

    override fun clearShopCart(shop_id: String) {
        model.clearShopCart(shop_id).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                view?.onClearShopCartSuccess()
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

    override fun loadData(isRefresh: Boolean, goods_id: String, shop_id: String) {
        // SPUtils getBoolean returns false when the key is absent, so a device that never stored
        // the flag takes the logged-out path.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            getShopCartAndGoodsDetailsData(isRefresh, goods_id, shop_id)
        } else {
            getGoodsDetailsData(isRefresh, goods_id, shop_id)
        }
    }

    private fun getShopCartAndGoodsDetailsData(isRefresh: Boolean, goods_id: String, shop_id: String) {
        // The goods details are requested only from inside this success callback. If the cart
        // request fails, the user sees a toast and setData is never called.
        model.getShopCartList(shop_id).subscribe(object : RxHttpObserver<List<TakeOutShopCartEntity>>() {
            override fun onCompleted(msg: String, cartList: List<TakeOutShopCartEntity>?) {
                var i = 0
                for (bean in cartList!!) {
                    i += bean.goods_amount
                }
                view?.setShopCartList("$i", cartList)
                model.loadData(goods_id).subscribe(object : RxHttpObserver<TakeOutGoodsDetailsEntity>() {
                    override fun onCompleted(msg: String, goodsEntity: TakeOutGoodsDetailsEntity?) {
                        // Copy the cart amounts of this goods onto its matching skus
                        for (cartBean in cartList!!) {
                            if (cartBean.goods_id == goods_id) {
                                for (bean in goodsEntity!!.goods_skus) {
                                    if (cartBean.goods_sku_id == bean.goods_sku_id) {
                                        bean.cart_num = cartBean.goods_amount.toString()
                                    }
                                }
                            }
                        }
                        // Adds every sku's cart_num onto the server's goods_total_buy_cart_num.
                        // For example, a total of "0" and skus at "2", "0" and "3" give "5". Skus
                        // without a cart match keep the cart_num the server sent. Every value must
                        // parse with toLong, or it throws NumberFormatException.
                        for (bean in goodsEntity!!.goods_skus) {
                            val num = (goodsEntity.goods_info.goods_total_buy_cart_num.toLong() + bean.cart_num.toLong()).toString()
                            goodsEntity.goods_info.goods_total_buy_cart_num = num
                        }
                        view?.setData(goodsEntity)
                    }

                    override fun onError(error: String, code: String) {
                        // A failure here is reported through showError, not a toast, even though
                        // the cart part already reached the view.
                        view?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingStart() {
                    }

                    override fun onLoadingFinish() {
                    }
                })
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
     * Logged-out path: it has no cart data, so it makes no merge and passes shop_id on unused.
     */
    private fun getGoodsDetailsData(isRefresh: Boolean, goods_id: String, shop_id: String) {
        model.loadData(goods_id).subscribe(object : RxHttpObserver<TakeOutGoodsDetailsEntity>() {
            override fun onCompleted(msg: String, goodsEntity: TakeOutGoodsDetailsEntity?) {
                view?.setData(goodsEntity)
            }

            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Supplies the model instance that every request above calls through.
     */
    override fun createModel(): TakeOutGoodsDetailsContract.Model {
        return TakeOutGoodsDetailsModel()
    }
}
