/*
 * Shows a list of ShopTableData rows in a popup attached to another view; tapping a row passes
 * that row to the onAction callback given at construction and then closes the popup. Callers fill
 * the list with setNewData and read it back with getData, and both go through the same lazily
 * created adapter.
 */
package com.norrorel.modulegroup.popup

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.AttachPopupView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.ShopTableInfoAdapter
import com.norrorel.modulegroup.bean.ShopTableData
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.popup_shop_info.view.*

class ShopTableInfoPopup(context: Context,private val onAction:(ShopTableData)->Unit):AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_shop_info
    }
    private val mAdapter by lazy { ShopTableInfoAdapter() }
    override fun onCreate() {
        super.onCreate()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            onAction.invoke(data)
            dismiss()
        }
    }

    fun setNewData(data:List<ShopTableData>?){
        mAdapter.setNewData(data)
    }
    fun getData(): List<ShopTableData> = mAdapter.data


    // Sets the list to the given width and lets its height follow its content.
    fun setWdith(width : Int){
        recyclerView.setWidthHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
