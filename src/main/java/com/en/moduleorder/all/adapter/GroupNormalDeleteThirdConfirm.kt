/*
 * When invoked, sends the listener's group-buy item id to the fragment presenter's groupDelOrder.
 */
package com.en.moduleorder.all.adapter

/**拼团正常删除*/
class GroupNormalDeleteThirdConfirm(private val listener: GroupNormalDeleteThirdClickListener) :
    () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.groupDelOrder(listener.item.id)
    }
}
