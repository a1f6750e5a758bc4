/*
 * When invoked, sends the bound listener's market order id to the presenter's jdCancelOrder.
 */
package com.en.moduleorder.all.adapter

/**
 * 全部-待付款-外购-取消点击事件 确认按钮
 */
class JdWaitPayCancelAction(
    private val listener: JdWaitPayClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.jdCancelOrder(listener.item.id)
    }
}
