/*
 * Screen for adding or editing a delivery address. An AddressEntity passed as "bean" switches it
 * to edit mode: the fields are prefilled and saving calls presenter.edit with its address_id.
 * Without one, saving calls presenter.add. A location picked on another screen is stored in
 * mLocationInfo along with its coordinates, and it replaces the bean's region and address when the
 * request is built. On success, onSuccess just finishes, while onAddSuccess also returns the new
 * address_id as the result.
 */
package com.norrorel.modulemain.mine.activity.ads

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.LocationPoiInfoBean
import com.tencent.mm.opensdk.utils.Log
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import com.norrorel.modulemain.mine.mvp.presenter.AddressPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import kotlinx.android.synthetic.main.activity_ads_add.*

@Route(path = "/main/takeoutEditAddressActivity")
class TakeoutAddressEditActivity : BaseMvpLoadActivity<NestedScrollView, List<AddressEntity>?, AddressContract.Model, AddressContract.View, AddressPresenter>(), AddressContract.View {

    // Set only in onActivityResult. When non-null, commitAds takes province, city, area and
    // address from it instead of from mAdsBean.
    private var mLocationInfo: LocationPoiInfoBean? = null

    // Coordinates are kept as strings. They stay empty until setAdsInfo copies the bean's values
    // or a location pick overwrites them, and they are sent exactly as held.
    private var latitude = ""
    private var longitude = ""


    // The getter reads the intent extra again on every access. A null result means add mode.
    private val mAdsBean: AddressEntity? get() = intent.getSerializableExtra("bean") as AddressEntity?


    companion object {
        /**
         * 启动方法
         */
        fun start(context: Context, bean: AddressEntity?) {
            context.startActivity(Intent(context, TakeoutAddressEditActivity::class.java).putExtra("bean", bean))
        }

    }

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_ads_add
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        if (mAdsBean != null) {
            tv_tab_title.text = "编辑收货地址"
            setAdsInfo()
        } else {
            tv_tab_title.text = "新增收货地址"
        }

    }

    override fun initEvent() {
        showContent()
        iv_back.setOnClickListener {
            finish()
        }

        // 保存
        btn_save.setOnClickListener {
            commitAds()
        }

        tv_ads.setOnClickListener {
            SelectReceiveAddressActivity.starter(this)
        }

    }

    /**
     * 提交到服务
     */
    private fun commitAds() {
        val name = et_name.text.toString().trim()
        val phone = et_phone.text.toString().trim()
        val detailAds = et_ads_detail.text.toString().trim()
        // tv_ads is checked because its text is only filled by setAdsInfo or by a location pick.
        if (name.isBlank() || phone.isBlank() || detailAds.isBlank() || TextUtils.isEmpty(tv_ads.text)) {
            ToastUtils.showShort("请完善收货地址信息")
            return
        }

        val paramsMap = hashMapOf<String, Any>()
        paramsMap["longitude"] = longitude
        paramsMap["latitude"] = latitude

        paramsMap["receiver"] = name
        paramsMap["mobile"] = phone
        if (mLocationInfo != null) {
            // The address is stored as "<poi address><title>-<detail>", so the region part and the
            // user detail are joined by a dash. For example, "Main St 5Park" and "Room 3" give
            // "Main St 5ParkRoom 3"-style input "Main St 5Park-Room 3".
            paramsMap["address"] = "${mLocationInfo!!.address}${mLocationInfo!!.title}-${detailAds}"
            paramsMap["province"] = mLocationInfo!!.province
            paramsMap["city"] = mLocationInfo!!.city
            paramsMap["area"] = mLocationInfo!!.area
        } else {
            // With no new pick, the old region part is kept, meaning everything before the first
            // "-" of the stored address, and only the detail is replaced. For example, "Main St
            // 5Park-Room 3" with the new detail "Room 4" becomes "Main St 5Park-Room 4".
            paramsMap["address"] = "${mAdsBean!!.address.split("-")[0]}-${detailAds}"
            paramsMap["province"] = mAdsBean!!.province
            paramsMap["city"] = mAdsBean!!.city
            paramsMap["area"] = mAdsBean!!.area
        }
        paramsMap["is_default"] = if (switch_default.isChecked) 1 else 0

        if (mAdsBean != null) {
            // Sending address_id is what makes the same parameter map an edit rather than an add.
            paramsMap["address_id"] = mAdsBean?.address_id.toString()
            presenter.edit(paramsMap)
        } else {
            presenter.add(paramsMap)
        }

    }

    /**
     * 设置需要修改的地址
     */
    private fun setAdsInfo() {

        et_name.setText(mAdsBean!!.receiver)
        et_phone.setText(mAdsBean!!.mobile)

        // 用-切割
        val arr = mAdsBean!!.address.split("-", limit = 2)
        tv_ads.text = mAdsBean!!.province + " " + mAdsBean!!.city + " " + mAdsBean!!.area + " " + arr[0]
        if (arr.size > 1) {
            // Everything after the first "-" is shown, including any further "-" in the detail.
            et_ads_detail.setText(arr[1])
        }
        // The switch is checked only when is_default equals exactly 1, which mirrors the 1/0 sent
        // by commitAds.
        switch_default.isChecked = 1 == mAdsBean!!.is_default

        latitude = mAdsBean!!.latitude
        longitude = mAdsBean!!.longitude

    }

    override fun onSuccess() {
        finish()
    }

    // Passes the created address_id back to the caller with RESULT_OK.
    override fun onAddSuccess(entity: AddressEntity?) {
        Log.e("Tag", "onAddSuccess")
        val intent = Intent()
        intent.putExtra("address_id", entity!!.address_id)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Both branches do the same work and differ only in request code and in the extra
                // key they read ("location" or "data").
                if (requestCode == 12) {
                    mLocationInfo = data.getSerializableExtra("location") as LocationPoiInfoBean?
                    mLocationInfo?.let {
                        tv_ads.text = it.province + " " + it.city + " " + it.area + " " + it.address + it.title
                        latitude = it.lat.toString()
                        longitude = it.lng.toString()
                    }
                } else if (requestCode == SelectReceiveAddressActivity.REQUEST_CODE) {
                    mLocationInfo = data.getSerializableExtra("data") as LocationPoiInfoBean?
                    mLocationInfo?.let {
                        tv_ads.text = it.province + " " + it.city + " " + it.area + " " + it.address + it.title
                        latitude = it.lat.toString()
                        longitude = it.lng.toString()
                    }
                }

            }
        }

    }

    override fun getAddressType(): Int {
        return 1
    }

    // setData and loadData are empty, because initEvent calls showContent directly and the screen
    // loads nothing on its own.
    override fun setData(data: List<AddressEntity>?) {
    }

    override fun loadData(refresh: Boolean) {
    }

}
