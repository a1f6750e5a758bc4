/*
 * Shows an attached popup listing every province from the address database. The list is read
 * lazily and put into the adapter when the popup is created. Tapping a row marks it selected,
 * passes its name and id to actionProvince and dismisses the popup. Unlike the city and county
 * popups, nothing here reloads the list, and the width comes only from setMaxWidth.
 */
package com.norrorel.modulemain.popup

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView
import com.solvator.library.bean.Province
import com.solvator.library.widget.AddressSelector
import com.norrorel.modulemain.R
import com.norrorel.modulemain.adapter.ProvinceAdapter
import kotlinx.android.synthetic.main.popup_select_area.view.*

/**
 * 地区选择--省份弹窗
 */
class SelectAreaProvincePopup(context: Context, private var actionProvince: (provinceName: String, provinceId: Int) -> Unit) : AttachPopupView(context) {
    private var mWidth = 0
    // Being lazy, the database is read on the first onCreate, and the same list is reused if
    // onCreate runs again.
    private val allProvince: List<Province> by lazy {
        // 省份信息 只获取一次
        AddressSelector(context).addressDBManager.allProvince
    }
    private val adapter: ProvinceAdapter by lazy {
        ProvinceAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_select_area

    override fun onCreate() {
        super.onCreate()

        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.adapter = adapter
        adapter.setNewData(allProvince)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectItem(adapter.data[position].name)
            actionProvince.invoke(adapter.data[position].name, adapter.data[position].id)
            dismiss()
        }
    }

    fun setMaxWidth(width: Int) {
        mWidth = width
    }

    override fun getMaxWidth(): Int {
        return mWidth
    }

    override fun getPopupWidth(): Int {
        return mWidth
    }

    override fun getMaxHeight(): Int = ConvertUtils.dp2px(150F)

}
