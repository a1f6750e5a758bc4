/*
 * Shows one sign-in record per row, filling the score with a leading "+", the title and the
 * creation time from each SignInfoListBean. The rows are inflated from activity_sing_record_list.
 * A null item throws at the force-unwrap.
 */
package com.norrorel.modulemain.sing.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.SignInfoListBean

//签到记录Adapter
class SingRecordAdapter : BaseQuickAdapter<SignInfoListBean, BaseViewHolder>(R.layout.activity_sing_record_list) {

    //绑定一个签到bean和一个ViewHolder
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SignInfoListBean?) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.tv_score).text = "+"+item!!.score
        itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        itemView.findViewById<TextView>(R.id.tv_date).text = item.create_time
    }

}
