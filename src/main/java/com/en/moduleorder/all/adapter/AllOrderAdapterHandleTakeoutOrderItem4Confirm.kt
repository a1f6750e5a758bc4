package com.en.moduleorder.all.adapter

class AllOrderAdapterHandleTakeoutOrderItem4Confirm(private val parent: AllOrderAdapterHandleTakeoutOrderItem4) : (() -> Unit) {
    override fun invoke() {
        // Runs only after the user confirms; deletes by this takeout order's id.
        parent.adapter.fragment.myPresenter.takeoutDeleteOrder(parent.item.id)
    }
}
