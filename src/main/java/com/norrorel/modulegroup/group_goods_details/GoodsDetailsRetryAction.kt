/*
 * Retry callback that asks the observer's fragment to reload the goods details.
 */
package com.norrorel.modulegroup.group_goods_details

class GoodsDetailsRetryAction(private val observer: GroupGoodsDetailsStateObserver):()->Unit {
    override fun invoke() {
         observer.fragment.goodsDetails()
    }

}
