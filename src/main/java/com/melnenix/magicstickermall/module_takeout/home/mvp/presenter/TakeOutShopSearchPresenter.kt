/*
 * Drives the in-shop search screen and the shop's cart from one presenter. For a logged-in user, a
 * search first fetches the cart and reports the summed item count. It then fetches the search
 * results and marks each goods SKU with the quantity already in the cart. A logged-out user gets
 * the plain search. The other methods each send one cart or hot-search request and either notify
 * the view on success or toast the error. Search results replace or extend the view's data
 * according to isRefresh.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.blankj.utilcode.util.SPUtils
import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopCartEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutShopSearchContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutShopSearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * Presenter：外卖店铺搜索页面
 */
class TakeOutShopSearchPresenter : BaseRxMvpPresenter<TakeOutShopSearchContract.Model, TakeOutShopSearchContract.View>(),
    TakeOutShopSearchContract.Presenter {

    override fun loadSearch(isRefresh: Boolean, goods_title: String, shop_id: String, page: String) {
        // The login flag is read from shared preferences on every call; when the key is absent
        // getBoolean yields false and the plain search path is taken.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            getShopCartAndSearch(isRefresh, goods_title, shop_id, page)
        } else {
            Search(isRefresh, goods_title, shop_id, page)
        }
    }

    /**
     * Search without cart data: results go to the view as the server sent them, so SKU cart
     * quantities are not merged in.
     */
    private fun Search(isRefresh: Boolean, goods_title: String, shop_id: String, page: String) {
        model.loadSearch(goods_title, shop_id, page)
            .subscribe(object : RxHttpObserver<List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>>() {
                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                }

                override fun onCompleted(
                    msg: String,
                    goodsList: List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>?
                ) {

                    if (isRefresh) {
                        view?.setSearchData(goodsList)
                    } else {
                        view?.addSearchData(goodsList)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.onDataFailure(error)
                }
            })
    }

    /**
     * Runs two requests in order: the cart, then the search inside the cart's success callback. If
     * the cart request fails, a toast is shown and onDataFailure is called. The search never runs.
     */
    private fun getShopCartAndSearch(isRefresh: Boolean, goods_title: String, shop_id: String, page: String) {
        model?.getShopCartList(shop_id)!!.subscribe(object : RxHttpObserver<List<TakeOutShopCartEntity>>() {
            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
            }

            override fun onCompleted(msg: String, cartList: List<TakeOutShopCartEntity>?) {
                // Adds up goods_amount over all cart lines. For example, lines of 2 and 3 give 5,
                // which reaches the view as the string "5" along with the list. The cart list is
                // dereferenced with !!, so it is expected to be non-null.
                var total = 0
                for (i in 0 until cartList!!.size) {
                    total += cartList[i].goods_amount
                }

                view?.setShopCartList(total.toString(), cartList)

                // The search is subscribed inside the cart callback so that cartList is in scope
                // for the nested observer's matching.
                model.loadSearch(goods_title, shop_id, page)
                    .subscribe(object :
                        RxHttpObserver<List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>>() {
                        override fun onLoadingFinish() {
                        }

                        override fun onLoadingStart() {
                        }

                        override fun onCompleted(
                            msg: String,
                            goodsList: List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean>?
                        ) {
                            // Copy the cart quantities onto the matching goods SKUs
                            for (i in cartList) {
                                // A cart line is applied to a SKU only when both goods_id and
                                // goods_sku_id agree; SKUs with no matching cart line keep their
                                // server cart_num.
                                for (goodsBean in goodsList!!) {
                                    if (i.goods_id == goodsBean.goods_id) {

                                        for (skusBean in goodsBean.goods_skus) {
                                            if (i.goods_sku_id == skusBean.goods_sku_id) {
                                                skusBean.cart_num = i.goods_amount.toString()
                                            }
                                        }
                                    }
                                }
                            }
                            // Each goods' total is its current goods_total_buy_cart_num plus the
                            // cart_num of every SKU, computed as Long and stored back as a string.
                            // For example, starting at "0" with SKUs of "2" and "3" gives "5".
                            for (i in goodsList!!) {
                                for (skusBean in i.goods_skus) {
                                    i.goods_total_buy_cart_num =
                                        (i.goods_total_buy_cart_num.toLong() + skusBean.cart_num.toLong()).toString()
                                }
                            }
                            if (isRefresh) {
                                view?.setSearchData(goodsList)

                            } else {
                                view?.addSearchData(goodsList)
                            }
                        }

                        // A failure of this inner search gets the same toast and onDataFailure as
                        // a cart failure, but setShopCartList has already run by then.
                        override fun onError(error: String, code: String) {
                            view?.showToast(error)
                            view?.onDataFailure(error)
                        }
                    })
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.onDataFailure(error)
            }
        })
    }

    override fun getShopHotSearch(shop_id: String) {
        // Fetches the shop's hot search terms; errors are only toasted, with no onDataFailure
        // call.
        model.getShopHotSearch(shop_id).subscribe(object : RxHttpObserver<List<TakeOutShopSearchEntity>>() {

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String, entity: List<TakeOutShopSearchEntity>?) {

                view?.onGetHotSearchSuccess(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

        })
    }

    override fun addCart(goods_id: String, goods_sku_id: String, goods_amount: String) {
        model?.addCart(goods_id, goods_sku_id, goods_amount)!!
            .subscribe(object : RxHttpObserver<TakeOutShopDetailsEntity>() {
                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                }

                // Success ignores the returned entity and only signals onAddCartSuccess; the cart
                // count is not reloaded by this method.
                override fun onCompleted(msg: String, entity: TakeOutShopDetailsEntity?) {
                    view?.onAddCartSuccess()
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }
            })
    }

    override fun getShopCartList(isRefresh: Boolean, shop_id: String) {
        model?.getShopCartList(shop_id)!!.subscribe(object : RxHttpObserver<List<TakeOutShopCartEntity>>() {
            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
            }

            override fun onCompleted(msg: String, entity: List<TakeOutShopCartEntity>?) {
                // Uses the same summing as the search path: the total of goods_amount across lines
                // goes to setShopCartList as a string. isRefresh is not read by this method.
                var total = 0
                for (i in 0 until entity!!.size) {
                    total += entity[i].goods_amount
                }
                view?.setShopCartList(total.toString(), entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }
        })
    }

    override fun changeShopCart(cart_id: String, goods_amount: String) {
        // Sends the new goods_amount for the cart line identified by cart_id and only signals
        // success, without fetching the updated cart list.
        model.changeShopCart(cart_id, goods_amount)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                }

                override fun onCompleted(msg: String, entity: Any?) {
                    view?.onChangeShopCartSuccess()
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }
            })

    }

    override fun clearShopCart(shop_id: String) {
        // Empties the shop's cart; like hot search, this observer is attached to the base
        // presenter when the request starts.
        model.clearShopCart(shop_id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onCompleted(msg: String, entity: Any?) {
                    view?.onClearShopCartSuccess()
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                }
            })
    }


    override fun createModel(): TakeOutShopSearchContract.Model {
        // Creates the model that every request in this presenter goes through.
        return TakeOutShopSearchModel()
    }

}
