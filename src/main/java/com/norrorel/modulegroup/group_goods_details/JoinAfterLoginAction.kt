package com.norrorel.modulegroup.group_goods_details

import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean

/**
 * Carries the clicked bean so invFriend later gets the same row.
 */
class JoinAfterLoginAction(val listener:JoinPinkClickListener,val bean: PinkListBean):()->Unit {
    override fun invoke() {
        listener.fragment.invFriend(bean)
    }
}
