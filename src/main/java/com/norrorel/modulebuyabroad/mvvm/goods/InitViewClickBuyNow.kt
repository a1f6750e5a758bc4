/*
 * Buy-now click action. It passes this screen's route to Util.isLogin, with a step that opens the
 * activity's specification popup for the bean, titled for buying now and using type 1.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.util.Util

class InitViewClickBuyNow(private val activity: AbroadGoodsDetailActivity,
                          private val bean: AbroadGoodsDetailsBean) :
    Function0<Unit> {
    override fun invoke() {
        //立即购买
        Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity") {
            activity.goodsDetailSpecificationPopup(bean, "立即购买", 1)
        }
    }
}
