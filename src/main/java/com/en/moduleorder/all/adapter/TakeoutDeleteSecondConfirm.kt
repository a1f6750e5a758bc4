/*
 * Implements the no-argument function type, so a confirm dialog can run it; it reaches the list
 * fragment's presenter through the click listener's adapter and deletes that takeout order.
 */
package com.en.moduleorder.all.adapter

class TakeoutDeleteSecondConfirm(private val parent: TakeoutDeleteSecondClickListener) : (() -> Unit) {
    override fun invoke() {
        // Runs only after the user confirms; deletes by this takeout order's id.
        parent.adapter.fragment.myPresenter.takeoutDeleteOrder(parent.item.id)
    }
}
