/*
 * When invoked, passes the listener's item id to the fragment presenter's groupCancelOrder.
 */
package com.en.moduleorder.all.adapter

/**取消订单*/
class GroupWaitPayCancelConfirm(private val listener: GroupWaitPayCancelClickListener) :
    () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.groupCancelOrder(listener.item.id)
    }
}
