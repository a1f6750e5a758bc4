/*
 * Deferred action that, when invoked, opens the owner fragment's group dialog for the single group
 * entry captured at construction.
 */
package com.norrorel.modulegroup.group_goods_details

import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

class ShowGroupDialogAction(
    private val owner: GoodsDetailsItemListener,
    private val groupData: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean
) : () -> Unit {
    override fun invoke() {
        owner.fragment.showGroupDialog(groupData)
    }
}
