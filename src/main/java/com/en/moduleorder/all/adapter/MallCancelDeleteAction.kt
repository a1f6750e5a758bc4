/*
 * When invoked, sends the bound listener's mall order id to the presenter's mallDelOrder.
 */
package com.en.moduleorder.all.adapter

/**
 * 商城-全部-已取消-删除点击事件 删除按钮
 */
class MallCancelDeleteAction(
    private val listener: MallCancelClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.mallDelOrder(listener.item.id)
    }
}
