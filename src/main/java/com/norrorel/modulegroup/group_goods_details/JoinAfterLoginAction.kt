package com.norrorel.modulegroup.group_goods_details

import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean

/**
 * Carries the clicked bean so the join popup later gets the same row.
 */
class JoinAfterLoginAction(val listener:JoinPinkClickListener,val bean: PinkListBean):()->Unit {
    override fun invoke() {
        listener.fragment.showGroupDialog(bean)
    }
}
