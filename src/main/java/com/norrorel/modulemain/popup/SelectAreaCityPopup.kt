/*
 * Shows an attached popup listing the cities of one province, read from the address database that
 * AddressSelector exposes. The caller sets the width with setMaxWidth and fills the list with
 * cityByProvince. Tapping a row marks it selected, passes its name and id to actionCity and
 * dismisses the popup. The last province id is kept, so the database is queried only when the
 * province changes.
 */
package com.norrorel.modulemain.popup

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView
import com.solvator.library.widget.AddressSelector
import com.norrorel.modulemain.R
import com.norrorel.modulemain.adapter.CityAdapter
import kotlinx.android.synthetic.main.popup_select_area.view.*

/**
 * 地区选择城市的Popup
 */
class SelectAreaCityPopup(context: Context, private var actionCity: (cityName: String, cityId: Int) -> Unit) : AttachPopupView(context) {
    private var mWidth = 0
    // Starts at -1, so calling cityByProvince with its default argument before any other call
    // returns without querying anything.
    private var provinceId = -1  // 省份id，切换省份时查询市区列表的条件
    private val adapter: CityAdapter by lazy {
        CityAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_select_area

    override fun onCreate() {
        super.onCreate()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectItem(adapter.data[position].name)
            actionCity.invoke(adapter.data[position].name, adapter.data[position].id)
            dismiss()
        }
    }

    fun setMaxWidth(width: Int) {
        mWidth = width
    }

    override fun getMaxWidth(): Int {
        return mWidth
    }

    // Both the popup width and the max width come only from mWidth, which stays 0 until
    // setMaxWidth is called.
    override fun getPopupWidth(): Int {
        return mWidth
    }

    override fun getMaxHeight(): Int = ConvertUtils.dp2px(150F)

    fun cityByProvince(provinceId: Int = -1) {
        if (this.provinceId == provinceId) {  // 相同的省份id 不再查询市区列表
            return
        }
        this.provinceId = provinceId
        // 切换省份时，查询该省份下的市区列表
        adapter.setNewData(AddressSelector(context).addressDBManager.getCitiesByProvince(provinceId))
    }
}
