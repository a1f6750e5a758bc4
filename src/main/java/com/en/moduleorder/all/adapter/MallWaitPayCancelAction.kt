/*
 * When invoked, sends the bound listener's mall order id to the presenter's mallCancelOrder.
 */
package com.en.moduleorder.all.adapter

/**
 * 全部-待付款-商城-取消点击事件 确认按钮
 */
class MallWaitPayCancelAction(
    private val listener: MallWaitPayClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.mallCancelOrder(listener.item.id)
    }
}
