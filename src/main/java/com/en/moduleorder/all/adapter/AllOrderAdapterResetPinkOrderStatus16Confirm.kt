package com.en.moduleorder.all.adapter

class AllOrderAdapterResetPinkOrderStatus16Confirm(private val parent: AllOrderAdapterResetPinkOrderStatus16) : (() -> Unit) {
    override fun invoke() {
        // Runs only after confirmation; sends the string id with 3, like Status18 and 21.
        parent.adapter.fragment.myPresenter.abroadType(parent.abroadOrderEntity.id.toString(), 3)
    }
}
