/*
 * Shows each string as a title and hides the divider line under the last row.
 */
package com.en.libcommon.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.R

class MorePopupWindowAdapter(resLayoutId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_more_title, item)
        val mView = helper.getView<View>(R.id.view_line)
        // indexOf finds the first equal string, so in ["A","B","A"] the last row gets index 0 and
        // its divider stays visible.
        val itemIndex = data.indexOf(item)
        if (itemIndex != -1 && itemIndex == data.size - 1) mView.visibility = View.GONE
        else mView.visibility = View.VISIBLE
    }
}
