/*
 * Base adapter for vlayout's DelegateAdapter that holds its items in one ArrayList and calls the
 * matching RecyclerView notify method after each change; subclasses only supply view holders and
 * binding, reading items from adapterData.
 */
package com.en.libcommon.mvvm.adapter

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter

abstract class BaseVLayoutAdapter<T> : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    val adapterData = ArrayList<T>()

    /**
     * 添加数据
     */
    fun addData(newData: List<T>?) {
        if (null != newData) {
            adapterData.addAll(newData)
            // The inserted range starts at the old size, for example 5 items plus 3 new gives
            // notifyItemRangeInserted(5, 3); a null list is ignored.
            notifyItemRangeInserted(adapterData.size - newData.size,newData.size)
        }
    }
    /**
     * 设置数据
     */
    fun setData(newData: List<T>?) {
        // A null list leaves the current items and display untouched.
        if (null != newData) {
            adapterData.clear()
            adapterData.addAll(newData)
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        adapterData.clear()
        notifyDataSetChanged()
    }
}
