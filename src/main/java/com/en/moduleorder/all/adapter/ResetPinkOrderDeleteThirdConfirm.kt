/*
 * When invoked, calls the fragment presenter's abroadType with the entity id as a string and the
 * fixed value 3.
 */
package com.en.moduleorder.all.adapter

/**重置粉 订单删除*/
class ResetPinkOrderDeleteThirdConfirm(
    /**订单删除点击监听*/
    private val listener: ResetPinkOrderDeleteThirdClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.abroadType(
            listener.abroadOrderEntity.id.toString(),
            3
        )
    }
}
