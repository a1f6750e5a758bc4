/*
 * Callback interface that receives the PinkListBean entry whose join action was tapped.
 */
package com.norrorel.modulegroup.interfaces

import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity

interface OnGroupGoodsDetailsClickListener {
    fun onJoinPingClick(pingEntity: GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean)
}
