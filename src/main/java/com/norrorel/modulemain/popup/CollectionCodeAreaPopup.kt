/*
 * Shows a centered dialog where the user picks a province, then a city, then a county. Each pick
 * comes from a dropdown anchored under its field. Each dropdown's selection callback stores the
 * chosen name and id and clears every level below it. A city list is only loaded for a chosen
 * province id, and a county list only for a chosen city id. onCreate binds the three dropdowns to
 * XPopup settings and wires the clicks; confirm passes the three names to onConfirmAction only
 * when all are non-empty.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.norrorel.modulemain.R
import com.xx.baseuilibrary.util.setDrawables

class CollectionCodeAreaPopup(
    private val mContext: Context,
    private var onCancelAction: () -> Unit,
    private var onConfirmAction: (name: String, cityName: String, countyName: String) -> Unit
) : CenterPopupView(mContext) {

    // 省
    private var provinceName: String? = null
    /**
     * A null id means that level is not chosen yet; the click handler for the next level checks
     * this before loading its list.
     */
    private var provinceId: Int? = null

    // 市
    private var cityName: String? = null
    private var cityId: Int? = null

    // 县/区
    private var countyName: String? = null
    private var countyId: Int? = null

    /**
     * Created on first access, which is provincePopup() during onCreate, after the layout exists.
     * Picking a province resets city and county, so a city from a previously chosen province
     * cannot reach confirm.
     */
    private val provincePopupView: SelectAreaProvincePopup by lazy {
        SelectAreaProvincePopup(context) { name, id ->
            provinceName = name
            provinceId = id
            // 显示
            findViewById<TextView>(R.id.tvProvince).text = provinceName
            // 重置
            // 选择省后将 市、区名称还原，并且数据清空
            findViewById<TextView>(R.id.tvCity).text = "请选择市"
            findViewById<TextView>(R.id.tvCounty).text = "请选择区"
            cityName = null
            cityId = null
            countyName = null
            countyId = null
        }
    }

    /**
     * Picking a city clears only the county, keeping the province.
     */
    private val cityPopupView: SelectAreaCityPopup by lazy {
        SelectAreaCityPopup(context) { name, id ->
            cityName = name
            cityId = id
            // 显示
            findViewById<TextView>(R.id.tvCity).text = cityName
            // 选择市后将 区名称还原，并且数据清空
            findViewById<TextView>(R.id.tvCounty).text = "请选择区"
            countyName = null
            countyId = null
        }
    }

    /**
     * County is the last level, so its callback clears nothing.
     */
    private val countyPopupView: SelectAreaCountyPopup by lazy {
        SelectAreaCountyPopup(context) { name, id ->
            countyName = name
            countyId = id
            // 显示
            findViewById<TextView>(R.id.tvCounty).text = countyName
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_collection_code_area
    }

    override fun onCreate() {
        // The three builder calls below must run before any field is clicked, so each dropdown
        // already has its anchor and show/dismiss callbacks when show() is first called.
        super.onCreate()
        // 省份
        provincePopup()
        // 城市
        cityPopup()
        // 区域
        countryPopup()
        // 省份
        findViewById<TextView>(R.id.tvProvince).singleClick {
            // 已显示则关闭
            if (provincePopupView.isShow) {
                provincePopupView.dismiss()
            } else {
                // Width is read at each opening, so the dropdown is limited to the field's current
                // on-screen width.
                provincePopupView.maxWidth = findViewById<TextView>(R.id.tvProvince).width
                provincePopupView.show()
            }
        }
        // 市
        findViewById<TextView>(R.id.tvCity).singleClick {
            if (cityPopupView.isShow) {
                cityPopupView.dismiss()
            } else {
                // The province callback resets cityId, so this also blocks opening the city list
                // after the province changed.
                if (provinceId == null) {
                    context.showToast("请先选择省")
                    return@singleClick
                }
                cityPopupView.maxWidth = findViewById<TextView>(R.id.tvCity).width
                // The list is reloaded on every opening, so it always matches the current
                // provinceId; the null check above ensures it is set here.
                cityPopupView.cityByProvince(provinceId!!)
                // 显示
                cityPopupView.show()
            }
        }
        // 区
        findViewById<TextView>(R.id.tvCounty).singleClick {
            if (countyPopupView.isShow) {
                countyPopupView.dismiss()
            } else {
                if (cityId == null) {
                    context.showToast("请先选择市")
                    return@singleClick
                }
                countyPopupView.maxWidth = findViewById<TextView>(R.id.tvProvince).width
                // Same rule as the city list: the county list is requested only for the city
                // chosen last.
                countyPopupView.countyByCity(cityId!!)
                // 显示
                countyPopupView.show()
            }
        }
        // 取消
        findViewById<TextView>(R.id.tvCancel).singleClick {
            // The dialog is dismissed first, then the caller is notified.
            dismiss()
            onCancelAction.invoke()
        }
        // 确认
        findViewById<TextView>(R.id.tvConfirm).singleClick {
            // 如果为空，返回
            if (provinceName.isNullOrEmpty() || cityName.isNullOrEmpty() || countyName.isNullOrEmpty()) {
                // Example: the user picks a province and a city, then changes the province;
                // cityName and countyName are reset to null, so this toast shows.
                context.showToast("请完善地址信息")
                return@singleClick
            }
            // Arguments are passed as province, city, county, and this handler does not dismiss
            // the dialog itself.
            onConfirmAction.invoke(provinceName!!, cityName!!, countyName!!)
        }

    }

    /**
     * Anchors the province dropdown at its field with no shadow. It ignores the back key and
     * closes on an outside touch. asCustom attaches these settings to the lazy dropdown, so later
     * show() calls use them.
     */
    private fun provincePopup() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .atView(findViewById<TextView>(R.id.tvProvince))
            .setPopupCallback(object : SimpleCallback() {
                // On close the field shows the down arrow again, marking the list as collapsed.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    findViewById<TextView>(R.id.tvProvince).setDrawables(
                        drawableRight = context.resources.getDrawable(R.mipmap.ic_drop_down_grey_full))
                }

                // On open the field shows the up arrow.
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    findViewById<TextView>(R.id.tvProvince).setDrawables(
                        drawableRight = context.resources.getDrawable(R.mipmap.ic_drop_up_grey_full))
                }
            })
            .asCustom(provincePopupView)
    }

    /**
     * Same settings as the province dropdown, anchored at the city field.
     */
    private fun cityPopup() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .atView(findViewById<TextView>(R.id.tvCity))
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    findViewById<TextView>(R.id.tvCity).setDrawables(
                        drawableRight = context.resources.getDrawable(R.mipmap.ic_drop_down_grey_full))
                }

                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    findViewById<TextView>(R.id.tvCity).setDrawables(
                        drawableRight = context.resources.getDrawable(R.mipmap.ic_drop_up_grey_full))
                }
            })
            .asCustom(cityPopupView)
    }

    /**
     * Same settings again, anchored at the county field.
     */
    private fun countryPopup() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .atView(findViewById<TextView>(R.id.tvCounty))
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    findViewById<TextView>(R.id.tvCounty).setDrawables(
                        drawableRight = context.resources.getDrawable(R.mipmap.ic_drop_down_grey_full))
                }

                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    findViewById<TextView>(R.id.tvCounty).setDrawables(
                        drawableRight = context.resources.getDrawable(R.mipmap.ic_drop_up_grey_full))
                }
            })
            .asCustom(countyPopupView)
    }

    /**
     * Keeps a 34dp total margin; for example, a 1080px-wide screen at density 3 gives 1080 - 102 =
     * 978px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(34f)
    }

    /**
     * Runs on every focus change and sets a negative top margin of half the icon's width. For
     * example, a 120px icon gives a margin of -60. Before the icon is laid out its width is 0, so
     * the margin is 0.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // 获取内容布局参数
        val params = findViewById<LinearLayout>(R.id.llContentView).layoutParams as RelativeLayout
            .LayoutParams
        // 设置topMargin为负数，取图标宽度的一半
        params.topMargin = -(findViewById<ImageView>(R.id.ivIcon).width / 2)
        // Assigning the params back applies the changed margin to the layout.
        findViewById<LinearLayout>(R.id.llContentView).layoutParams = params
    }
}
