/*
 * Single-purchase click action. It passes this screen's route to Util.isLogin, with a step that
 * opens the plain specification popup for the bean using type 2, which sets it apart from cart (0)
 * and buy-now (1).
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.util.Util

class InitViewClickSingleBuy(private val activity: AbroadGoodsDetailActivity,
                             private val bean: AbroadGoodsDetailsBean) :
    Function0<Unit> {

    override fun invoke() {
        //单独购买
        Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity") {
            activity.goodsDetailSpecificationPopup(bean, "单独购买", 2)
        }
    }
}
