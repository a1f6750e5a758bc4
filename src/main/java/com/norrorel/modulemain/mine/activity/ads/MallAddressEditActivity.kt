/*
 * Screen for creating or editing one address, where the edit mode is chosen by whether a
 * serialized AddressEntity arrived under the "bean" extra. In edit mode, initView fills the form
 * and the region fields from that entity; the region dialog can later overwrite the region fields.
 * On save, commitAds checks the inputs, builds a parameter map and calls presenter.edit (with
 * address_id) or presenter.add. The presenter reports back through onSuccess, which closes the
 * screen, or onAddSuccess, which first returns the new address id as a RESULT_OK result.
 */
package com.norrorel.modulemain.mine.activity.ads

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.solvator.library.widget.BottomDialog
import com.solvator.library.widget.OnAddressSelectedListener
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.AddressContract
import com.norrorel.modulemain.mine.mvp.presenter.AddressPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

import java.io.Serializable

@Route(path = "/main/mallEditAddressActivity")
class MallAddressEditActivity :
    BaseMvpLoadActivity<NestedScrollView, List<AddressEntity>?, AddressContract.Model, AddressContract.View, AddressPresenter>(),
    AddressContract.View {

    override fun getActivityLayoutId(): Int = R.layout.activity_ads_add

    /**
     * Custom getter with no backing field, so each access reads the extra from the intent again;
     * null means create mode.
     */
    private val mAdsBean: AddressEntity?
        get() = intent.getSerializableExtra("bean") as AddressEntity?

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LinearLayout?>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout?>(R.id.ll_title_bar))
        findViewById<TextView?>(R.id.tv_ads_label).setText("所在地区")

        // Picks the title for the new-address case or the edit case; only the edit case pre-fills
        // the form.
        if (mAdsBean == null) {
            findViewById<TextView?>(R.id.tv_tab_title).setText("新增收货地址")
        } else {
            findViewById<TextView?>(R.id.tv_tab_title).setText("编辑收货地址")
            setAdsInfo()
        }
    }

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter()
    }

    override fun initEvent() {
        // loadData is empty, so the content view is shown right away instead of waiting for a
        // load.
        showContent()
        findViewById<ImageView?>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton?>(R.id.btn_save).setOnClickListener {
            commitAds()
        }
        findViewById<TextView?>(R.id.tv_ads).setOnClickListener {
            mCityDialog.show()
        }
    }

    private fun commitAds() {
        val name: String =
            findViewById<UrlDecodeEditText?>(R.id.et_name).getText().toString().trim()
        val phone: String =
            findViewById<UrlDecodeEditText?>(R.id.et_phone).getText().toString().trim()
        val adsDetail: String =
            findViewById<UrlDecodeEditText?>(R.id.et_ads_detail).getText().toString().trim()
        // Inputs are trimmed first, so whitespace-only entries count as empty; the region label
        // must also be non-empty before anything is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(adsDetail) || TextUtils.isEmpty(
                findViewById<TextView?>(R.id.tv_ads).getText()
            )
        ) {
            ToastUtils.showShort("请完善收货地址信息")
            return
        }
        val data: HashMap<String, Any> = HashMap()
        // Coordinates are always sent as the fixed string "1".
        data.put("longitude", "1")
        data.put("latitude", "1")
        data.put("receiver", name)
        data.put("mobile", phone)
        data.put("address", adsDetail)
        // Same type value that getAddressType returns.
        data.put("type", 2)
        // Region parts come from setAdsInfo or the dialog, so an edit that never reopens the
        // dialog still sends the original region.
        data.put("province", sProvince)
        data.put("city", sCity)
        data.put("area", sArea)
        val checked: Boolean = findViewById<Switch?>(R.id.switch_default).isChecked()
        // The switch state is sent as 1 or 0.
        data.put("is_default", if (checked) 1 else 0)
        if (mAdsBean != null) {
            // The presence of address_id is what turns this into an edit of an existing record
            // rather than a new one.
            data.put("address_id", mAdsBean?.address_id.toString())
            presenter.edit(data)
        } else {
            presenter.add(data)
        }
    }

    /**
     * Only called when mAdsBean is non-null; each `!!` rereads the extra through the getter.
     */
    private fun setAdsInfo() {
        findViewById<UrlDecodeEditText?>(R.id.et_name).setText(mAdsBean!!.receiver)
        findViewById<UrlDecodeEditText?>(R.id.et_phone).setText(mAdsBean!!.mobile)
        findViewById<TextView?>(R.id.tv_ads).setText(
            mAdsBean!!.province + " " + mAdsBean!!.city + " " + mAdsBean!!.area
        )
        findViewById<UrlDecodeEditText?>(R.id.et_ads_detail).setText(mAdsBean!!.address)
        // The default switch is on only when is_default equals exactly 1.
        findViewById<Switch?>(R.id.switch_default).setChecked((1 == mAdsBean!!.is_default))
        sProvince = mAdsBean!!.province
        sCity = mAdsBean!!.city
        sArea = mAdsBean!!.area
    }

    /**
     * Empty until filled by setAdsInfo or by a dialog selection.
     */
    private var sProvince: String = ""
    private var sCity: String = ""
    private var sArea: String = ""

    override fun loadData(isRefresh: Boolean) {
    }

    override fun setData(data: List<AddressEntity>?) {
    }

    /**
     * Finishes without setting a result.
     */
    override fun onSuccess() {
        finish()
    }

    /**
     * Returns the created address id under "address_id" with RESULT_OK, so a caller that started
     * this screen for a result can pick the new address.
     */
    override fun onAddSuccess(bean: AddressEntity?) {
        val intent = Intent()
        intent.putExtra("address_id", bean!!.address_id)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getAddressType(): Int {
        return 2
    }

    /**
     * Built on first tap of the region label. Picking province A, city B and county C stores the
     * three names and shows "A B C" in the label, then closes the dialog.
     */
    private val mCityDialog: BottomDialog by lazy {
        val bottomDialog = BottomDialog(mContext)
        bottomDialog.setOnAddressSelectedListener(OnAddressSelectedListener { province, city, county ->
            sProvince = province.name
            sCity = city.name
            sArea = county.name
            findViewById<TextView?>(R.id.tv_ads).text = "${province.name} ${city.name} ${county.name}"
            bottomDialog.dismiss()
        })
        bottomDialog
    }

    companion object {
        /**
         * Pass null to open in create mode; a non-null bean opens edit mode.
         */
        fun start(context: Context, bean: AddressEntity?) {
            context.startActivity(
                Intent(context, MallAddressEditActivity::class.java).putExtra(
                    "bean",
                    bean as Serializable?
                )
            )
        }
    }
}
