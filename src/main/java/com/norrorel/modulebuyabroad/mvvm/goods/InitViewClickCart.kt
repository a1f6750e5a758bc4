/*
 * Add-to-cart click action. It passes this screen's route to Util.isLogin, with a step that opens
 * the specification popup for the bean, titled for the cart and using type 0.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.util.Util

class InitViewClickCart(private val activity: AbroadGoodsDetailActivity,
                        private val bean: AbroadGoodsDetailsBean) :
    Function0<Unit> {

    override fun invoke() {
        //加入购物车加入购物车加入购物车
        Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity") {
            activity.goodsDetailSpecificationPopup(bean, "加入购物车", 0)
        }

    }
}
