/*
 * Lets the user create a new delivery address or edit an existing one, depending on whether an
 * AddressEntity arrived in the "bean" extra. In edit mode the form and region fields are prefilled
 * from that entity. Tapping the region text opens a bottom dialog that is built once and reused.
 * Each of its four levels is read from JDDBManager using the parent level's areaCode, and the
 * chosen names and most specific code are stored in fields. Saving checks the form, builds a
 * parameter map from those fields and calls the presenter's edit or add, and the success callbacks
 * close the screen.
 */
package com.norrorel.modulemain.mine.activity.ads

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.showToast
import com.solvator.library.bean.BaseSelectorDataEntity
import com.solvator.library.bean.JDAddressDataEntity
import com.solvator.library.db.jd.JDDBManager
import com.solvator.library.widget2.BottomDialog2
import com.solvator.library.widget2.OnAddressSelectedListener2
import com.tencent.mm.opensdk.utils.Log
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import com.norrorel.modulemain.mine.mvp.presenter.AddressPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import kotlinx.android.synthetic.main.activity_ads_add.*

@Route(path = "/main/jdEditAddressActivity")
class JDAddressEditActivity : BaseMvpLoadActivity<NestedScrollView, List<AddressEntity>?, AddressContract.Model, AddressContract.View, AddressPresenter>(), AddressContract.View{


    companion object {
        /**
         * A null bean starts the screen in add mode, because mAdsBean then reads back null.
         */
        fun start(context: Context, bean: AddressEntity?) {
            context.startActivity(Intent(context, JDAddressEditActivity::class.java).putExtra("bean", bean))
        }
    }

    // This has no backing field, so every access reads and deserializes the intent extra again
    // rather than caching one instance.
    private val mAdsBean: AddressEntity?
        get() = intent.getSerializableExtra("bean") as AddressEntity?

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter()
    }

    override fun getActivityLayoutId() = R.layout.activity_ads_add

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this,Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        tv_ads_label.text = "所在地区"

        if (mAdsBean == null)
            tv_tab_title.text = "新增收货地址"
        else {
            tv_tab_title.text = "编辑收货地址"
            // Copying the stored region into the fields lets a save that never opens the picker
            // resend the existing province, city, area, town and code.
            setAdsInfo()
        }
    }

    override fun initEvent() {
        // The content view is shown at once because this screen loads nothing; loadData and
        // setData are empty.
        showContent()
        iv_back.setOnClickListener { finish() }

        btn_save.setOnClickListener {
            commitAds()
        }

        tv_ads.setOnClickListener { createCityDialog().show() }

    }

    // The database manager is created only when the picker first asks for a list.
    private val mJDDBManager by lazy { JDDBManager(applicationContext) }

    private var mCityDialog2: BottomDialog2? = null
    // The dialog and its listener are created on the first tap only and reused on every later tap.
    private fun createCityDialog(): BottomDialog2{
        if (mCityDialog2 == null)
            mCityDialog2 = BottomDialog2(mContext,
                    object : OnAddressSelectedListener2 {
                        override fun onAddressSelected(
                            province: BaseSelectorDataEntity?,
                            city: BaseSelectorDataEntity?,
                            county: BaseSelectorDataEntity?,
                            street: BaseSelectorDataEntity?
                        ) {
                            sProvince = province!!.name

                            // A missing city or county becomes an empty string, so the map never
                            // holds null for these keys.
                            sCity = city?.name ?: ""
                            sArea = county?.name ?: ""
                            sStreet = if (street == null) "" else street.name

                            // The four area codes are joined with "_" and split again, with "0"
                            // standing in for a missing street. For example, codes 1, 72, 2819 and
                            // no street give [1, 72, 2819, 0]; scanning in reverse skips "0" and
                            // keeps 2819.
                            val codeList = StringBuilder("${(province as JDAddressDataEntity).areaCode}_${(city as JDAddressDataEntity).areaCode}_${(county as JDAddressDataEntity).areaCode}_${if (street == null) "0" else (street as JDAddressDataEntity).areaCode}")
                                    .split("_")
                            // Keep the most specific area code that is not "0"
                            for (it1 in codeList.reversed()){
                                if (it1 != "0") {
                                    adsCodeGroup = it1
                                    break
                                }
                            }

                            // The displayed text is what commitAds checks, so a filled label
                            // counts as a chosen region.
                            tv_ads.text = "${province.name} ${city.name} ${county.name} ${if (street != null) street.name else ""}"
                            mCityDialog2!!.dismiss()
                        }

                        // Each level is queried by the areaCode of the entity selected one level
                        // up, so the casts assume the dialog passes back JDAddressDataEntity
                        // objects it got from these methods.
                        override fun getProvinceList(): MutableList<JDAddressDataEntity> {
                            return mJDDBManager.allProvince
                        }

                        override fun getCityList(province: BaseSelectorDataEntity?): MutableList<JDAddressDataEntity> {
                            return mJDDBManager.getCitiesByProvince((province as JDAddressDataEntity).areaCode)
                        }

                        override fun getCountryList(city: BaseSelectorDataEntity?): MutableList<JDAddressDataEntity> {
                            return mJDDBManager.searchCountyByCityId((city as JDAddressDataEntity).areaCode)
                        }

                        override fun getStreetList(country: BaseSelectorDataEntity?): MutableList<JDAddressDataEntity> {
                            return mJDDBManager.searchStreetByCountryId((country as JDAddressDataEntity).areaCode)
                        }
                    })
        return mCityDialog2!!
    }

    // These hold the chosen region from either the picker or setAdsInfo. commitAds sends them
    // unchanged, so they stay empty until one of those two runs.
    private var sProvince = ""
    private var sCity = ""
    private var sArea = ""
    private var sStreet = ""
    private var adsCodeGroup = ""


    private fun commitAds() {
        val userName = et_name.text.toString().trim()
        val mobile = et_phone.text.toString().trim()
        val detail = et_ads_detail.text.toString().trim()
        // The region is checked through the label text, not through sProvince, so prefilled edit
        // data passes this check.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(detail) ||
                TextUtils.isEmpty(tv_ads.text)) {
            showToast(this, "请完善收货地址信息", 0)
            return
        }

        val map = HashMap<String, Any>()

        // The coordinates are fixed at "1" instead of being read from the device.
        map["longitude"] = "1"
        map["latitude"] = "1"
        map["receiver"] = userName
        map["mobile"] = mobile
        map["address"] = detail
        map["type"] = 7
        map["province"] = sProvince
        map["city"] = sCity
        map["area"] = sArea
        map["town"] = sStreet
        map["code"] = adsCodeGroup
        map["is_default"] = if (switch_default.isChecked) 1 else 0

        // The presence of the original entity decides between an edit request, which carries
        // address_id, and an add request.
        if (mAdsBean != null)
            with(map){
                val bean = mAdsBean
                // The id is sent as text through a string template, while is_default and type are
                // sent as numbers.
                put("address_id", "${bean?.address_id}")
                presenter.edit(map)
            }
        else
            presenter.add(map)
    }

    private fun setAdsInfo() {
        et_name.setText(mAdsBean!!.receiver)
        et_phone.setText(mAdsBean!!.mobile)
        val bean = mAdsBean!!
        tv_ads.text = "${bean.province} ${bean.city} ${bean.area} ${bean.town}"
        et_ads_detail.setText(mAdsBean!!.address)

        // Only the value 1 turns the default switch on. Any other value leaves it off.
        switch_default.isChecked = 1 == mAdsBean!!.is_default

        sProvince = mAdsBean!!.province
        sCity = mAdsBean!!.city
        sArea = mAdsBean!!.area
        sStreet = mAdsBean!!.town
        adsCodeGroup = mAdsBean!!.code

    }

    override fun loadData(refresh: Boolean) {}

    override fun setData(data: List<AddressEntity>?) {}

    // This closes the screen without setting a result, unlike onAddSuccess.
    override fun onSuccess() {
        finish()
    }

    override fun onAddSuccess(addSuccessAddressEntity: AddressEntity?) {
        Log.e("Tag", "onAddSuccess")
        //result必须执行在finish()方法前
        setResult(Activity.RESULT_OK, Intent().putExtra("address_id",addSuccessAddressEntity!!.address_id))
        finish()
    }

    override fun getAddressType(): Int = 4
}
