package com.en.moduleorder.all.adapter

class AllOrderAdapterResetPinkOrderStatus18Confirm(private val parent: AllOrderAdapterResetPinkOrderStatus18) : (() -> Unit) {
    override fun invoke() {
        // Runs only after confirmation; sends the string id with 3, like Status16 and 21.
        parent.adapter.fragment.myPresenter.abroadType(parent.abroadOrderEntity.id.toString(), 3)
    }
}
