/*
 * When invoked, calls the presenter's abroadType with the abroad order id as a string and 3.
 */
package com.en.moduleorder.all.adapter

/**
 * 全部-留学-删除点击事件 删除
 */
class TypeStringSecondDeleteAction(
    private val listener: TypeStringSecondClickListener
) : () -> Unit {
    override fun invoke() {
        listener.adapter.fragment.myPresenter.abroadType(
            listener.abroadOrderEntity.id.toString(), 3
        )
    }
}
