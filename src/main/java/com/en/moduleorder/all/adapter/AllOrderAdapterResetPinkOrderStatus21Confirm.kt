package com.en.moduleorder.all.adapter

class AllOrderAdapterResetPinkOrderStatus21Confirm(private val parent: AllOrderAdapterResetPinkOrderStatus21) : (() -> Unit) {
    override fun invoke() {
        // Runs only after confirmation; sends the string id with 3, like Status16 and 18.
        parent.adapter.fragment.myPresenter.abroadType(parent.abroadOrderEntity.id.toString(), 3)
    }
}
