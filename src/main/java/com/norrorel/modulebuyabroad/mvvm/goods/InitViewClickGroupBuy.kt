/*
 * Start-group-buy click action. It passes this screen's route to Util.isLogin, with a step that
 * opens the group variant of the specification popup with type 3 and no pink_id, unlike joining an
 * existing group.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.util.Util

class InitViewClickGroupBuy(private val activity: AbroadGoodsDetailActivity,
                            private val bean: AbroadGoodsDetailsBean) :
    Function0<Unit> {
    
    override fun invoke() {
        //发起拼团
        Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity") {
            activity.groupGoodsDetailSpecificationPopup(bean, "发起拼团", 3)
        }
    }
}
