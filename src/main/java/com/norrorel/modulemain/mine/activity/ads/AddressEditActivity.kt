/*
 * Edits or creates a delivery address. The screen opens prefilled when given an AddressEntity and
 * empty otherwise, and the chosen address type decides which region picker opens and whether the
 * ID-card block is shown. Region pickers write province, city, county and street into shared
 * fields, and commit later reads these, together with the text inputs, into one parameter map for
 * the view model. ID photos pass through a permission check, a camera-or-album popup, the image
 * helper, a UCrop pass and then onActivityResult, where a flag set on tap decides which side gets
 * the file path. The view model's state stream drives the loading dialog and error toasts, and on
 * success it posts a refresh event and closes the screen.
 */
package com.norrorel.modulemain.mine.activity.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.bean.RefreshPage
import com.en.libcommon.glideLoad
import com.en.libcommon.mvvm.BaseViewBindActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.popup.CameraChooseCenterPopup
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.solvator.library.bean.BaseSelectorDataEntity
import com.solvator.library.bean.JDAddressDataEntity
import com.solvator.library.db.jd.JDDBManager
import com.solvator.library.widget.BottomDialog
import com.solvator.library.widget2.BottomDialog2
import com.solvator.library.widget2.OnAddressSelectedListener2
import com.norrorel.modulemain.databinding.ActivityAdsEditBinding
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.xx.baseuilibrary.util.ImageChooseHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.greenrobot.eventbus.EventBus

class AddressEditActivity : BaseViewBindActivity<ActivityAdsEditBinding>() {

    companion object {

        /**
         * Passing null opens create mode. A non-null entry is put in the intent as a Serializable
         * under "addressInfo", which addressInfo reads back to switch the screen into edit mode.
         */
        fun start(context: Context, addressEntity: AddressEntity? = null) {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("addressInfo", addressEntity)
            context.startActivity(intent)
        }
    }

    private val mViewModel: AddressViewModel by viewModels()

    /**
     * This is null both when no extra was passed and when the extra is not an AddressEntity, since
     * the safe cast yields null. Every edit-only branch keys off this value.
     */
    internal val addressInfo: AddressEntity? by lazy {
        intent.getSerializableExtra("addressInfo") as? AddressEntity
    }

    /**
     * Address type code, sent as "type". It is 7 for new addresses and for loaded entries whose
     * type is null.
     */
    private var type = 7

    /**
     * Only type 6 shows the ID-card block and every other code hides it, though commit still sends
     * its fields, as empty strings.
     */
    fun setType(type: Int) {
        this.type = type
        if (type == 6) mBinding.llOtherInfo.visibility = View.VISIBLE else mBinding.llOtherInfo.visibility = View.GONE
    }

    /**
     * Region parts come either from addressInfo or from a picker callback. Commit sends them as
     * they stand, so clearing the tvAds label does not clear them.
     */
    var sProvince = ""
    var sCity = ""
    var sArea = ""
    private var sStreet = ""

    /**
     * Region code, sent as "code". Only edit mode fills it from addressInfo, and any new pick in
     * either dialog resets it to empty, because the pickers supply names and not this code.
     */
    private var adsCodeGroup = ""

    private var mCityDialog2: BottomDialog2? = null

    /**
     * Built once and reused, so later opens reuse the same dialog instance. The street level is
     * stored along with province, city and county, or cleared when none is picked.
     */
    private fun createCityDialog(): BottomDialog2 {
        if (mCityDialog2 == null) {
            mCityDialog2 = BottomDialog2(this, object : OnAddressSelectedListener2 {
                override fun onAddressSelected(
                    province: BaseSelectorDataEntity,
                    city: BaseSelectorDataEntity,
                    county: BaseSelectorDataEntity,
                    street: BaseSelectorDataEntity?,
                ) {
                    sProvince = province.name
                    sCity = city.name
                    sArea = county.name
                    sStreet = street?.name ?: ""
                    adsCodeGroup = ""
                    // Parts are joined with spaces here, while initView joins loaded parts with
                    // none. The street is stored but not shown.
                    mBinding.tvAds.text = province.name + " " + city.name + " " + county.name
                    mCityDialog2!!.dismiss()
                }

                override fun getProvinceList(): List<BaseSelectorDataEntity> {
                    return mJDDBManager.allProvince
                }

                override fun getCityList(province: BaseSelectorDataEntity): List<BaseSelectorDataEntity> {
                    // Each level casts its parent to JDAddressDataEntity and queries the local
                    // database by its areaCode, so the entries must come from mJDDBManager.
                    return mJDDBManager.getCitiesByProvince((province as JDAddressDataEntity).areaCode)
                }

                override fun getCountryList(city: BaseSelectorDataEntity): List<BaseSelectorDataEntity> {
                    return mJDDBManager.searchCountyByCityId((city as JDAddressDataEntity).areaCode)

                }

                override fun getStreetList(country: BaseSelectorDataEntity): List<BaseSelectorDataEntity> {
                    return mJDDBManager.searchStreetByCountryId((country as JDAddressDataEntity).areaCode)
                }
            })
        }
        return mCityDialog2!!
    }

    // 10: back side of the ID card, 11: front side
    private var selectPhotoIdCard = -1

    /**
     * Three-level picker, used for every type label other than "兜宝自营". It has no street step, so
     * each pick clears sStreet.
     */
    private val mCityDialog: BottomDialog by lazy {
        BottomDialog(this).also {
            it.setOnAddressSelectedListener { province, city, county ->
                sStreet = ""
                adsCodeGroup = ""
                sProvince = province.name
                sCity = city.name
                sArea = county.name
                mBinding.tvAds.text = province.name + " " + city.name + " " + county.name
                it.dismiss()
            }
        }
    }

    /**
     * Created on first show, after permissions are granted. Both actions hand off to
     * mImageChooseHelper, whose finish listener sends the image on to startCrop.
     */
    private val cameraChooseCenterPopup: BasePopupView by lazy {
        XPopup.Builder(this).asCustom(CameraChooseCenterPopup(this).apply {
            camera = {
                mImageChooseHelper.startCamearPic()
            }
            photoAlbum = {
                mImageChooseHelper.startImageChoose()
            }
        })
    }

    override fun viewBind(): ActivityAdsEditBinding {
        return ActivityAdsEditBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs before initView sets the label from type, so an edited entry keeps its own type,
        // and a missing type falls back to 7.
        setType(addressInfo?.type ?: 7)
    }

    private var positivePhoto: String? = null
    private var backPhoto: String? = null

    override fun initView() {
        // In edit mode, town is kept in sStreet, so saving sends it in "town".
        mBinding.toolbar.mCenterView.text = if (addressInfo != null) {
            mBinding.etName.setText(addressInfo!!.receiver)
            mBinding.etPhone.setText(addressInfo!!.mobile)
            mBinding.tvAds.text = addressInfo!!.province + addressInfo!!.city + addressInfo!!.area
            mBinding.etAdsDetail.setText(addressInfo!!.address)
            sProvince = addressInfo!!.province
            sCity = addressInfo!!.city
            sArea = addressInfo!!.area
            sStreet = addressInfo!!.town
            adsCodeGroup = addressInfo!!.code ?: ""
            // Stored photo values are copied into positivePhoto and backPhoto only for type 6.
            // Otherwise they stay null and commit sends empty strings.
            if (addressInfo!!.type == 6) {
                positivePhoto = addressInfo!!.positive_photo
                backPhoto = addressInfo!!.back_photo
                mBinding.ivIdCardPositive.glideLoad(addressInfo!!.positive_photo, radius = 5F.dp)
                mBinding.ivIdCardBack.glideLoad(addressInfo!!.back_photo, radius = 5F.dp)

                mBinding.etIdCartName.setText(addressInfo!!.name)
                mBinding.etIdCartNumber.setText(addressInfo!!.num)
            }
            "编辑地址"
        } else {
            "新建地址"
        }

        // Unknown codes show the type 7 label, and the tvAds click handler compares this label
        // text to choose a picker.
        mBinding.tvType.text = when (type) {
            7 -> "兜宝自营"
            2 -> "商城"
            6 -> "海外购"
            8 -> "代理商"
            else -> "兜宝自营"
        }

        mBinding.ivIdCardBack.singleClick {
            // The permission result arrives asynchronously, so the flag set on the next line is
            // already in place when the crop result returns.
            checkCameraStoragePermission()
            selectPhotoIdCard = 10
        }

        mBinding.ivIdCardPositive.singleClick {
            checkCameraStoragePermission()
            selectPhotoIdCard = 11
        }
    }

    private fun checkCameraStoragePermission() {
        // Both groups must be granted. On a rationale prompt the request is simply repeated, and a
        // denial only shows a toast.
        PermissionUtils.permission("CAMERA", "STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                    showToast("权限被拒绝,该功能无法使用")
                }

                override fun onGranted() {
                    cameraChooseCenterPopup.show()
                }
            })
            .rationale { activity, request ->
                request.again(true)
            }.request()
    }

    /**
     * Cropping is off here because startCrop runs its own UCrop pass on the returned uri.
     */
    internal val mImageChooseHelper: ImageChooseHelper by lazy {
        ImageChooseHelper.Builder()
            .setUpActivity(this)
            .setAuthority("com.elvorio.xiaogeshangcheng.FileProvider")
            .setDirPath(Environment.getExternalStorageDirectory().absolutePath + File.separator + "com.elvorio.xiaogeshangcheng")
            .isCrop(false)
            .setOnFinishChooseImageListener(object : ImageChooseHelper.OnFinishChooseImageListener {
                override fun onFinish(uri: Uri, file: File?) {
                    startCrop(uri)
                }
            })
            .create()
    }

    internal fun startCrop(uri: Uri) {
        // Output goes to a new jpg in the external directory, named by the current time in
        // milliseconds, so each crop writes a separate file, framed at 16:9.
        val crop = UCrop.of(
            uri,
            Uri.fromFile(
                File(
                    Environment.getExternalStorageDirectory().absolutePath + File.separator + "com.elvorio.xiaogeshangcheng",
                    "${System.currentTimeMillis()}.jpg"
                )
            )
        ).withAspectRatio(16F, 9F)
        val options = UCrop.Options()
        // Quality 50 is on a 0 to 100 scale. The three gesture arguments apply, in order, to
        // UCrop's scale, rotate and aspect-ratio tabs.
        options.setCompressionQuality(50)
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.NONE,
            UCropActivity.ALL
        )
        crop.withOptions(options)
            .start(this)
    }

    override fun viewListener() {
        mBinding.tvAds.singleClick {
            // The picker is chosen by the visible label, so type 7 gets the four-level dialog with
            // streets and every other type gets the three-level one.
            if (mBinding.tvType.text == "兜宝自营") {
                createCityDialog().show()
            } else mCityDialog.show()
        }
        mBinding.tvType.singleClick {
            // The type can only be changed for a new address; in edit mode the tap does nothing.
            if (addressInfo == null) {
                XPopup.Builder(this)
                    .asBottomList("选择地址类型",
                        arrayOf("兜宝自营", "全球购", "商城", "代理商"),
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {
                                // Clearing the label forces a new region pick, because commit
                                // rejects an empty tvAds.
                                mBinding.tvAds.text = ""
                                mBinding.tvType.text = text
                                // Positions map to codes: 0 to 7, 1 to 6, 2 to 2, and 3 or any
                                // other value to 8.
                                setType(
                                    when (position) {
                                        0 -> 7
                                        1 -> 6
                                        2 -> 2
                                        else -> 8
                                    }
                                )
                            }
                        }).show()
            }
        }

        mBinding.tvSave.singleClick { commit() }

        mBinding.toolbar.onLeftClick = {
            onBackPressed()
        }
    }

    private fun commit() {
        val receiver = mBinding.etName.text.toString().trim()
        val mobile = mBinding.etPhone.text.toString().trim()
        val address = mBinding.etAdsDetail.text.toString().trim()

        // Checks run in order and stop at the first failure with a toast. The region is checked
        // through its label text, not through the stored fields.
        if (receiver.isEmpty() || mobile.isEmpty() || address.isEmpty() || mBinding.tvAds.text.isEmpty()) {
            showToast("请完善收货地址信息")
            return
        }
        val idCardName = mBinding.etIdCartName.text.toString().trim()
        val idCardNumber = mBinding.etIdCartNumber.text.toString().trim()

        if (type == 6) {
            if (idCardName.isEmpty() || idCardNumber.isEmpty()) {
                showToast("请完善身份证信息")
                return
            }
            if (positivePhoto.isNullOrEmpty()) {
                showToast("请完善身份证信息")
                return
            }
            if (backPhoto.isNullOrEmpty()) {
                showToast("请完善身份证信息")
                return
            }
            // Both values are trimmed before comparison, so the ID name must match the receiver
            // exactly, case included.
            if (idCardName != receiver) {
                showToast("填写的身份证姓名必须与收货人姓名一致")
                return
            }
        }

        val params = hashMapOf<String, Any>()
        // An empty address_id marks a new entry. Longitude, latitude and is_default are fixed
        // values, and the ID fields are sent for every type, empty when unused.
        params["address_id"] = addressInfo?.address_id ?: ""
        params["type"] = type
        params["receiver"] = receiver
        params["mobile"] = mobile
        params["province"] = sProvince
        params["city"] = sCity
        params["area"] = sArea
        params["town"] = sStreet
        params["code"] = adsCodeGroup
        params["longitude"] = "1"
        params["latitude"] = "1"
        params["is_default"] = "0"
        params["address"] = address
        params["name"] = idCardName
        params["num"] = idCardNumber
        params["positive_photo"] = positivePhoto ?: ""
        params["back_photo"] = backPhoto ?: ""

        mViewModel.editCommit(params)
    }

    private val mJDDBManager: JDDBManager by lazy {
        // Built with the application context, so the database helper does not hold this activity.
        JDDBManager(applicationContext)
    }

    override fun viewModelListener() {
        // Any state other than load, error or finish counts as success: a RefreshPage event is
        // posted so other screens reload, and the screen closes. An error only shows a toast, and
        // the loading dialog closes on FinishState.
        mViewModel.commitAddress.observe(this) {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
                else -> {
                    EventBus.getDefault().post(RefreshPage())
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Edit mode asks for confirmation before leaving. The toolbar back button routes here too.
        if (addressInfo != null) {
            XPopup.Builder(this).asCustom(BaseCenterPopup(this,
                "确定要放弃此次编辑?",
                "",
                confirmButtonClick = { super.onBackPressed() })).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded first so camera and album results reach the helper, which starts
        // the crop. This class handles only the crop result itself.
        mImageChooseHelper.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    UCrop.REQUEST_CROP -> {
                        val resultUri: Uri? = UCrop.getOutput(data!!)
                        // A value of 10 means the back side. Any other value, including the
                        // initial -1, stores the result as the front side.
                        if (selectPhotoIdCard == 10) {
                            mBinding.ivIdCardBack.glideLoad(resultUri, radius = ConvertUtils.dp2px(5F))

                            // The stored value is the absolute path of the cropped file, and it
                            // replaces any value loaded from addressInfo.
                            backPhoto = UriUtils.uri2File(resultUri!!).absolutePath
                        } else {
                            mBinding.ivIdCardPositive.glideLoad(resultUri, radius = ConvertUtils.dp2px(5F))

                            positivePhoto = UriUtils.uri2File(resultUri!!).absolutePath
                        }
                        cameraChooseCenterPopup.dismiss()
                    }
                }
            }
            // A crop failure arrives as this result code instead of RESULT_OK, so it is matched on
            // resultCode.
            UCrop.RESULT_ERROR -> showToast("图片裁剪失败,请重试")
        }
    }
}
