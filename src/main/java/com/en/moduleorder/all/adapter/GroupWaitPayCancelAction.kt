/*
 * Sends the listener's group-buy order id to the fragment presenter's jdDelOrder when invoked.
 */
package com.en.moduleorder.all.adapter

/**
 * 全部-待付款-团购-取消点击事件 确认按钮
 */
class GroupWaitPayCancelAction(
    private val listener: GroupWaitPayClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.jdDelOrder(listener.item.id)
    }
}
