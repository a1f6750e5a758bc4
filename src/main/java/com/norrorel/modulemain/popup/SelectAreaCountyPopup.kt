/*
 * Shows an attached popup listing the counties of one city, read from the address database through
 * AddressSelector. countyByCity fills the list and skips the query when the city id matches the
 * previous call. Tapping a row marks it selected, hands its name and id to actionCounty and
 * dismisses the popup. The width comes only from setMaxWidth, and the height is capped at 150dp.
 */
package com.norrorel.modulemain.popup

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView
import com.solvator.library.widget.AddressSelector
import com.norrorel.modulemain.R
import com.norrorel.modulemain.adapter.CountyAdapter
import kotlinx.android.synthetic.main.popup_select_area.view.*

/**
 * 根据市Id 选择 县区
 */
class SelectAreaCountyPopup(context: Context, private var actionCounty: (countyName: String, countyId: Int) -> Unit) : AttachPopupView(context) {
    private var mWidth = 0
    // Starts at -1, meaning no city has been loaded yet, so any other city id triggers the first
    // query.
    private var cityId = -1  //市Id
    private val adapter: CountyAdapter by lazy {
        CountyAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_select_area

    override fun onCreate() {
        super.onCreate()

        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectItem(adapter.data[position].name)
            actionCounty.invoke(adapter.data[position].name, adapter.data[position].id)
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

    fun countyByCity(cityId: Int) {
        if (this.cityId == cityId) return  //相同的市 Id 不再查询
        this.cityId = cityId
        adapter.setNewData(AddressSelector(context).addressDBManager.searchCountyByCityId(cityId))
    }
}
