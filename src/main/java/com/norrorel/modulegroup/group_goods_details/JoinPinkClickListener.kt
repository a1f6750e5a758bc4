/*
 * Handles taps on a row's tv_join child. Rows with is_i_started_it equal to 1 go to the fragment's
 * invite flow. Other rows call CommonUtil.isLogin with a JoinAfterLoginAction that shows the group
 * dialog for that row.
 */
package com.norrorel.modulegroup.group_goods_details

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.CommonUtil
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGoodsDetailsEntity.GoodsPinkBean.PinkListBean

class JoinPinkClickListener(val fragment: GroupGoodsDetailsFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_join) {
            // The row comes from the fragment's groupPersonalAdapter, not from the adapter
            // argument, and the cast throws if the item is not a PinkListBean.
            val bean =
                fragment.groupPersonalAdapter.data[position] as PinkListBean
            if (bean.is_i_started_it == 1) {
                fragment.invFriend(bean)

            } else {
                CommonUtil.isLogin("/login/loginActivity", alreadyLoggingFunction = JoinAfterLoginAction(this,bean))
            }
        }
    }
}
