package com.en.moduleorder.all.adapter

class AllOrderAdapterHandleTakeoutOrderItem1Confirm(private val parent: AllOrderAdapterHandleTakeoutOrderItem1) : (() -> Unit) {
    override fun invoke() {
        // Runs only after the user confirms; deletes by this takeout order's id.
        parent.adapter.fragment.myPresenter.takeoutDeleteOrder(parent.item.id)
    }
}
