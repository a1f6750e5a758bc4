/*
 * Callback object handed to the DeleteDialog; it keeps its click listener and reaches the
 * presenter through that listener's adapter and fragment.
 */
package com.en.moduleorder.all.adapter

class ResetPinkOrderDeleteFourthConfirm(private val parent: ResetPinkOrderDeleteFourthClickListener) : (() -> Unit) {
    override fun invoke() {
        // Runs only after confirmation; sends the string id with 3, like
        // ResetPinkOrderDeleteFifthConfirm and ResetPinkOrderDeleteSixthConfirm.
        parent.adapter.fragment.myPresenter.abroadType(parent.abroadOrderEntity.id.toString(), 3)
    }
}
