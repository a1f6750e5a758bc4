/*
 * Screen for adding or editing a delivery address, chosen by whether a serialized AddressEntity
 * arrives under the "bean" extra. In edit mode initView fills the form from that bean and copies
 * its region names and code into the activity's fields. Tapping the region label opens one of two
 * pickers, picked by the "type" extra; both overwrite the region names and clear the stored code.
 * commitAds then checks the form, builds one parameter map and sends it to the presenter's edit or
 * add. The presenter answers through onSuccess, which closes the screen, or onAddSuccess, which
 * also returns the new entity.
 */
package com.norrorel.modulemain.mine.activity.ads

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.showToast
import com.en.libcommon.widget.UrlDecodeEditText
import com.solvator.library.bean.BaseSelectorDataEntity
import com.solvator.library.bean.City
import com.solvator.library.bean.County
import com.solvator.library.bean.JDAddressDataEntity
import com.solvator.library.bean.Province
import com.solvator.library.db.jd.JDDBManager
import com.solvator.library.widget.BottomDialog
import com.solvator.library.widget.OnAddressSelectedListener
import com.solvator.library.widget2.BottomDialog2
import com.solvator.library.widget2.OnAddressSelectedListener2
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import com.norrorel.modulemain.mine.mvp.presenter.AddressPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

/**
 * The region fields below are shared by both pickers, setAdsInfo and commitAds, so whichever wrote
 * them last decides what is submitted.
 */
class HxbAddressEditActivity : BaseMvpLoadActivity<NestedScrollView, List<AddressEntity>?,
        AddressContract.Model, AddressContract.View, AddressPresenter>(), AddressContract.View {

    /**
     * Stays null until createCityDialog first builds it, then the same dialog is reused on every
     * later tap.
     */
    private var mCityDialog2: BottomDialog2? = null

    /**
     * Region names sent as province, city and area; they stay empty until a picker or setAdsInfo
     * fills them.
     */
    var sProvince = ""
    var sCity = ""
    var sArea = ""
    /**
     * Written only by the four-level picker and by setAdsInfo; it is sent as "town".
     */
    private var sStreet = ""

    /**
     * Region code taken from the edited bean; both pickers reset it to empty, so it is only sent
     * non-empty while the region is left unchanged.
     */
    private var adsCodeGroup = ""

    /**
     * Created on first use with the application context; it answers every list query of the
     * four-level picker.
     */
    private val mJDDBManager: JDDBManager by lazy {
        JDDBManager(applicationContext)
    }

    /**
     * Three-level picker, built lazily the first time the region label is tapped with type 8.
     */
    private val mCityDialog: BottomDialog by lazy {
        BottomDialog(mContext).apply {
            setOnAddressSelectedListener(object : OnAddressSelectedListener {
                override fun onAddressSelected(province: Province, city: City, county: County) {
                    // Stores the three names and shows them space-separated, e.g. names A, B, C
                    // display as "A B C".
                    sProvince = province.name;sCity = city.name;sArea = county.name
                    // The bean's code no longer matches a newly picked region, so it is cleared.
                    adsCodeGroup = ""
                    this@HxbAddressEditActivity.findViewById<TextView>(R.id.tv_ads).text = province.name + " " + city.name + " " + county.name

                    dismiss()
                }
            })
        }
    }

    /**
     * Reads the extra again on every call; null means add mode.
     */
    private fun getMAdsBean(): AddressEntity? {
        return intent.getSerializableExtra("bean") as AddressEntity?
    }

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter()
    }

    /**
     * Left empty because the screen fetches nothing and only submits.
     */
    override fun loadData(refresh: Boolean) {}

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_ads_add
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<View>(R.id.ll_title_bar))

        findViewById<TextView>(R.id.tv_ads_label).text = "所在地区"

        // No bean means a new address; otherwise the title changes and the form is pre-filled.
        if (getMAdsBean() == null) {
            findViewById<TextView>(R.id.tv_tab_title).text = "新增收货地址"
        } else {
            findViewById<TextView>(R.id.tv_tab_title).text = "编辑收货地址"
            setAdsInfo()
        }
    }

    override fun initEvent() {
        // The content is shown at once, since loadData has nothing to load.
        showContent()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener {
            commitAds()
        }
        findViewById<TextView>(R.id.tv_ads).setOnClickListener {
            // type 8 uses the province/city/county picker, others the picker with streets
            if (intent.getIntExtra("type", 0) == 8) {
                mCityDialog.show()
            } else {
                createCityDialog().show()
            }

        }
    }

    private fun createCityDialog(): BottomDialog2 {
        // Built only once; later taps reuse this instance.
        if (mCityDialog2 == null) {
            mCityDialog2 = BottomDialog2(
                mContext,
                object : OnAddressSelectedListener2 {
                    override fun onAddressSelected(
                        province: BaseSelectorDataEntity?,
                        city: BaseSelectorDataEntity?,
                        county: BaseSelectorDataEntity?,
                        street: BaseSelectorDataEntity?
                    ) {
                        // Province is force-unwrapped, so the picker must always supply it; a
                        // missing city, county or street becomes an empty string.
                        sProvince = province!!.name;sCity = city?.name ?: "";sArea = county?.name ?: "";sStreet = street?.name ?: ""
                        adsCodeGroup = ""
                        findViewById<TextView>(R.id.tv_ads).text = "${province!!.name} ${city?.name} ${county?.name} ${street?.name ?: ""}"
                        mCityDialog2!!.dismiss()
                    }

                    override fun getProvinceList(): List<BaseSelectorDataEntity> {
                        // Each level below is queried by the parent's areaCode, and the casts
                        // require that entries come from mJDDBManager as JDAddressDataEntity.
                        return mJDDBManager.getAllProvince()
                    }

                    override fun getCityList(province: BaseSelectorDataEntity?): List<BaseSelectorDataEntity> {
                        return mJDDBManager.getCitiesByProvince((province as JDAddressDataEntity).areaCode)
                    }

                    override fun getCountryList(city: BaseSelectorDataEntity?): List<BaseSelectorDataEntity> {
                        return mJDDBManager.searchCountyByCityId((city as JDAddressDataEntity).areaCode)
                    }

                    override fun getStreetList(country: BaseSelectorDataEntity?): List<BaseSelectorDataEntity> {
                        return mJDDBManager.searchStreetByCountryId((country as JDAddressDataEntity).areaCode)
                    }
                })
        }

        return mCityDialog2!!
    }

    /**
     * 提交收货地址信息
     */
    private fun commitAds() {
        var name = findViewById<UrlDecodeEditText>(R.id.et_name).text.toString().trim()
        var phone = findViewById<UrlDecodeEditText>(R.id.et_phone).text.toString().trim()
        var adsDetail = findViewById<UrlDecodeEditText>(R.id.et_ads_detail).text.toString().trim()

        // All four fields are required; the region check reads the label rather than the stored
        // names, so a label filled by setAdsInfo passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(adsDetail) || TextUtils.isEmpty(findViewById<TextView>(R.id.tv_ads).text)) {
            showToast(this@HxbAddressEditActivity, "请完善收货地址信息", 0)
            return
        }


        val statusParam = HashMap<String, Any>()
        statusParam["longitude"] = "1"
        statusParam["latitude"] = "1"

        statusParam["receiver"] = name//收货人姓名
        statusParam["mobile"] = phone//收货人联系方式
        statusParam["address"] = adsDetail//详细地址(例如：XX路XX号XX单元XXX室)
        // Forwarded exactly as received by start, defaulting to 0 when absent.
        statusParam["type"] = intent.getIntExtra("type", 0)//类型
        statusParam["province"] = sProvince//省
        statusParam["city"] = sCity//市
        statusParam["area"] = sArea//区
        statusParam["town"] = sStreet//街道/乡镇

        // Either picker clears adsCodeGroup, so this is the code loaded from the edited bean, or
        // empty when adding or after a new region is picked.
        statusParam["code"] = adsCodeGroup//区域编码

        // A checked switch sends 1 and an unchecked one sends 0.
        statusParam["is_default"] = if (findViewById<Switch>(R.id.switch_default).isChecked) 1 else 0//是否为默认收货地址 1是 0否
        // Edit mode adds the bean's address_id to the same map and calls edit; add mode sends the
        // map without an id.
        if (getMAdsBean() != null) {
            statusParam["address_id"] = "${getMAdsBean()?.address_id}"//地址Id
            presenter.edit(statusParam)
        } else {
            presenter.add(statusParam)
        }
    }

    /**
     * 填充已有收货地址信息
     */
    private fun setAdsInfo() {
        // Called only from initView in edit mode, so the bean is non-null here.
        findViewById<UrlDecodeEditText>(R.id.et_name).setText(getMAdsBean()!!.receiver)
        findViewById<UrlDecodeEditText>(R.id.et_phone).setText(getMAdsBean()!!.mobile)
        findViewById<TextView>(R.id.tv_ads).text = getMAdsBean()!!.province + " " + getMAdsBean()!!.city + " " + getMAdsBean()!!.area + " " + getMAdsBean()!!.town
        findViewById<UrlDecodeEditText>(R.id.et_ads_detail).setText(getMAdsBean()!!.address)

        // Only an is_default of exactly 1 turns the switch on.
        findViewById<Switch>(R.id.switch_default).isChecked = (1 == getMAdsBean()!!.is_default)
        // Restoring the bean's names and code means a save without picking a new region resends
        // the same region together with its code.
        sProvince = getMAdsBean()!!.province
        sCity = getMAdsBean()!!.city
        sArea = getMAdsBean()!!.area
        sStreet = getMAdsBean()!!.town
        adsCodeGroup = getMAdsBean()!!.code
    }


    /**
     * The list data of the base class is not used by this screen.
     */
    override fun setData(data: List<AddressEntity>?) {

    }

    /**
     * Closes without setting a result.
     */
    override fun onSuccess() {
        finish()
    }

    /**
     * Hands the created entity back under "data" with result code 2 before closing.
     */
    override fun onAddSuccess(entity: AddressEntity?) {//新增成功
        val intent = Intent()
        intent.putExtra("data", entity)
        setResult(2, intent)
        finish()
    }

    override fun getAddressType(): Int {
        return 4
    }

    companion object {
        /**
         * Launches with a plain startActivity; pass a null bean to open the screen in add mode.
         */
        fun start(context: Context, bean: AddressEntity?, type: Int) {
            val intent = Intent(context, HxbAddressEditActivity::class.java)
            intent.putExtra("bean", bean)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
