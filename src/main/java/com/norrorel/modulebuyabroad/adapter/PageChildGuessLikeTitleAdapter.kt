/*
 * Supplies a single fixed title row, inflated from item_page_guess_title, as its own linear
 * vlayout section of a DelegateAdapter.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norrorel.modulebuyabroad.R

class PageChildGuessLikeTitleAdapter :
    DelegateAdapter.Adapter<PageChildGuessLikeTitleAdapter.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Zero divider height between rows, sized by getItemCount, which is always 1.
        return LinearLayoutHelper(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(parent.context, R.layout.item_page_guess_title, null)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return 1
    }

    /**
     * There is nothing to bind, because the row's content comes only from the inflated layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
