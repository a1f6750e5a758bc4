/*
 * When invoked, reads the bound listener's market order id and calls the presenter's jdDelOrder.
 */
package com.en.moduleorder.all.adapter

/**
 * 外购-全部-已取消-删除点击事件 删除按钮
 */
class JdCancelDeleteAction(
    private val listener: JdCancelClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.jdDelOrder(listener.item.id)
    }
}
