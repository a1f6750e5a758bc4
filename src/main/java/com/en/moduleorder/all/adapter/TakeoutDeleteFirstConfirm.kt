/*
 * Callback object handed to the DeleteDialog; it holds its click listener to reach the presenter
 * and the order.
 */
package com.en.moduleorder.all.adapter

class TakeoutDeleteFirstConfirm(private val parent: TakeoutDeleteFirstClickListener) : (() -> Unit) {
    override fun invoke() {
        // Runs only after the user confirms; deletes by this takeout order's id.
        parent.adapter.fragment.myPresenter.takeoutDeleteOrder(parent.item.id)
    }
}
