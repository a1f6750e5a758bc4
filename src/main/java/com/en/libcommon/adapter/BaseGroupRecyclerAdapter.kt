/*
 * Base for a grouped RecyclerView adapter that holds one group per element of its own list. Every
 * group has a header and no footer, and subclasses supply the header and child views. setData
 * copies the given list into the internal one and then refreshes the whole adapter.
 */
package com.en.libcommon.adapter

import android.content.Context
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

abstract class BaseGroupRecyclerAdapter<T>(context: Context) : GroupedRecyclerViewAdapter(context) {

    /**
     * The same list is returned by data, so changes made through it change the group count without
     * a refresh.
     */
    private val _data by lazy { ArrayList<T>() }

    val data: ArrayList<T>
        get() = this._data

    fun setData(value: ArrayList<T>) {
        setAdapterData(data = value)
    }

    override fun getGroupCount(): Int = _data.size

    private fun setAdapterData(data: ArrayList<T>?) {
        // A null list leaves the current groups untouched.
        if (null != data) {
            _data.clear()
            _data.addAll(data)
            notifyDataChanged()
        }
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    }
}
