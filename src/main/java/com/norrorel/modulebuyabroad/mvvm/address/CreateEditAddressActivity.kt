/*
 * Creates a new shipping address with ID card details, or edits the one passed in through the
 * route extra, which also makes it deletable. ARouter injection fills addressBean, and initView
 * uses it to choose create or edit mode and to pre-fill the form. The region picker and the photo
 * flow write into private fields that commit reads later. The photo flow runs through the
 * permission request, the camera/album popup, ImageChooseHelper and a UCrop crop, and
 * onActivityResult stores the cropped file path. commit validates the form and calls the
 * ViewModel, and the LiveData observers show progress, post a refresh event and close the screen
 * on success.
 */
package com.norrorel.modulebuyabroad.mvvm.address

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.popup.CameraChooseCenterPopup
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.solvator.library.widget.BottomDialog
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.popup.ConfirmPopup
import com.xx.baseuilibrary.util.ImageChooseHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File

import kotlinx.android.synthetic.main.activity_ads_create_edit.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/buyAbroad/CreateEditAddressActivity")
class CreateEditAddressActivity : BaseActivity() {
    @JvmField
    var addressBean: AbroadAddressListBean? = null

    private val mViewModel: AbroadAddressViewModel by lazy {
        ViewModelProvider(this).get(AbroadAddressViewModel::class.java)
    }

    /**
     * Each holds either the photo path from the edited bean or the absolute path of a locally
     * cropped file, and commit requires both to be non-empty.
     */
    private var backPhoto: String? = null
    private var positivePhoto: String? = null

    // 10: back side of the ID card, 11: front side
    private var selectPhotoIdCard = -1

    override fun layoutResID(): Int = R.layout.activity_ads_create_edit

    override fun initData(savedInstanceState: Bundle?) {
        // Fills addressBean from the intent through the generated syringe class.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        // In create mode the delete action in tv_right is never made visible.
        if (addressBean == null) {
            tv_tab_title.text = "新建地址"
        } else {
            tv_tab_title.text = "编辑地址"
            tv_right.visibility = View.VISIBLE
            tv_right.text = "删除"
            setAddressData()
        }
    }

    private fun setAddressData() {
        addressBean!!.apply {
            et_name.setText(receiver)
            et_phone.setText(mobile)
            // These use !!, so an edited bean without a province, city or area throws, while a
            // missing town becomes an empty street.
            sProvince = province!!
            sCity = city!!
            sArea = area!!
            sStreet = town ?: ""
            tv_ads.text = province + city + area + town
            et_ads_detail.setText(address)
            // Only is_default == 1 turns the switch on.
            switch_default.isChecked = is_default == 1
            etIdCartName.setText(name)
            etIdCartNumber.setText(num)
            positivePhoto = positive_photo
            backPhoto = back_photo
            ivIdCardPositive.glideLoad(positive_photo)
            ivIdCardBack.glideLoad(back_photo)
            // Keeps the existing region code so an unchanged region is resubmitted with it, while
            // a new pick from mCityDialog clears it.
            adsCodeGroup = code ?: ""
        }
    }

    override fun viewListener() {
        tv_right.singleClick {
            deleteAddress()
        }
        iv_back.singleClick {
            finishActivity()
        }

        llAds.singleClick {
            mCityDialog.show()
        }

        tvSave.singleClick {
            commit()
        }

        ivIdCardBack.singleClick {
            // The permission request only leads to a popup that the user still has to act on, so
            // setting the flag on the next line still happens before the crop result returns.
            checkCameraStoragePermission()
            selectPhotoIdCard = 10
        }

        ivIdCardPositive.singleClick {
            checkCameraStoragePermission()
            selectPhotoIdCard = 11
        }
    }

    private fun deleteAddress() {
        // Only after confirmation is the delete request sent with the bean's id, and
        // deleteAddressState's observer reacts to its loading, error and success.
        XPopup.Builder(this).asCustom(
            ConfirmPopup(this, "地址删除后无法恢复,是否删除地址", confirmClick = {
                mViewModel.deleteAddress(addressBean!!.id.toString()).observe(this, Observer {

                })
            })
        ).show()
    }

    private fun finishActivity() {
        // A new address closes at once, while an edit asks for confirmation first, and
        // onBackPressed routes here so system back behaves the same way.
        if (addressBean == null) {
            finish()
        } else {
            XPopup.Builder(this).asCustom(
                ConfirmPopup(
                    this,
                    "确定要放弃此次编辑?"
                ) { finish() }).show()
        }
    }

    override fun onBackPressed() {
        finishActivity()
    }


    /**
     * Built once and reused for both ID sides, and dismissed only after a successful crop.
     */
    private val cameraChooseCenterPopup by lazy {
        XPopup.Builder(this).asCustom(CameraChooseCenterPopup(this).apply {
            camera = { mImageChooseHelper.startCamearPic() }
            photoAlbum = { mImageChooseHelper.startImageChoose() }
        })
    }

    private fun checkCameraStoragePermission() {
        PermissionUtils.permission("CAMERA", "STORAGE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    cameraChooseCenterPopup.show()
                }

                override fun onDenied() {
                    showToast("权限被拒绝,该功能无法使用")
                }
            }).rationale { _, shouldRequest ->
                shouldRequest.again(true)
            }.request()
    }

    private val mImageChooseHelper by lazy {
        ImageChooseHelper.Builder().setUpActivity(this)
            .setAuthority("com.elvorio.xiaogeshangcheng.FileProvider")
            .setDirPath("${Environment.getExternalStorageDirectory().absolutePath + File.separator}com.elvorio.xiaogeshangcheng")
            .isCrop(false)
            .setOnFinishChooseImageListener(object : ImageChooseHelper.OnFinishChooseImageListener {
                override fun onFinish(uri: Uri?, imageFile: File?) {
                    startCrop(uri!!)
                }
            }).create()
    }

    /**
     * Writes the crop to a new millisecond-timestamped .jpg in the same external directory, at a
     * fixed 16:9 ratio and JPEG quality 50.
     */
    internal fun startCrop(uri: Uri) {
        val destPath = "${Environment.getExternalStorageDirectory().absolutePath + File.separator}com.elvorio.xiaogeshangcheng"
        val destFileName = "${System.currentTimeMillis()}.jpg"
        val uCrop = UCrop.of(uri, Uri.fromFile(File(destPath, destFileName)))
            .withAspectRatio(16F, 9F)
        val options = UCrop.Options()
        options.setCompressionQuality(50)
        // The three values are per UCrop tab: scaling only on the scale tab, no gestures on the
        // rotate tab, all gestures on the aspect-ratio tab.
        options.setAllowedGestures(UCropActivity.SCALE, 0, UCropActivity.ALL)
        uCrop.withOptions(options).start(this)
    }


    /**
     * Filled either from the edited bean or by the region picker, then sent unchanged by commit.
     */
    private var sProvince: String = ""
    private var sCity: String = ""
    private var sArea: String = ""
    private var sStreet: String = ""
    private var adsCodeGroup: String = ""

    /**
     * Checks run in order and the first failure toasts and returns. For example, recipient "A"
     * with ID name "B" passes the first two checks but fails the name match, so nothing is sent.
     */
    private fun commit() {
        val name = et_name.text.toString().trim()
        val phone = et_phone.text.toString().trim()
        val adsDetail = et_ads_detail.text.toString().trim()
        if (name.isEmpty() || phone.isEmpty() || adsDetail.isEmpty() || tv_ads.text.isEmpty()) {
            showToast("请完善收货地址信息")
            return
        }
        val idCardName = etIdCartName.text.toString().trim()
        val idCardNumber = etIdCartNumber.text.toString().trim()
        if (idCardName.isEmpty() || idCardNumber.isEmpty() || positivePhoto.isNullOrEmpty() || backPhoto.isNullOrEmpty()
            ) {
            showToast("请完善身份证信息")
            return
        }
        if (idCardName != name) {
            showToast("填写的身份证姓名必须与收货人姓名一致")
            return
        }

        // A null id creates a new address and a non-null id updates the existing one, and the
        // default flag is sent as the string "1" or "0".
        mViewModel.addAddress(
            addressBean?.id,
            positivePhoto!!,
            backPhoto!!,
            name,
            phone,
            sProvince,
            sCity,
            sArea,
            sStreet,
            adsCodeGroup,
            adsDetail,
            if (switch_default.isChecked) "1" else "0", idCardName, idCardNumber
        )
    }


    override fun viewModelListener() {
        // Shows the loading dialog on LoadState and dismisses it after an error.
        mViewModel.addAddressState.observe(this, Observer { event ->
            when (event) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(event.errorMsg)
                    dismissLoadingDialog()
                }
            }
        })
        // On success, RefreshData is posted on the default EventBus before closing, and
        // FinishState hides the loading dialog.
        mViewModel.deleteAddressState.observe(this, Observer { event ->
            when (event) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(event.errorMsg)
                }
                is SuccessState, is SuccessEmptyState -> {
                    showToast("删除地址成功")
                    EventBus.getDefault().post(AbroadEvent.RefreshData())
                    finish()
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
        mViewModel.mStateLiveData.observe(this, Observer { event ->
            when (event) {
                is ErrorState -> {
                    showToast(event.errorMsg)
                }
                is SuccessState, is SuccessEmptyState -> {
                    // The same success path serves both modes, so only the toast text depends on
                    // whether a bean was injected.
                    if (addressBean == null) {
                        showToast("添加地址成功")
                    } else {
                        showToast("地址修改成功")
                    }
                    EventBus.getDefault().post(AbroadEvent.RefreshData())
                    finish()
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the helper first, so camera and album results reach onFinish and
        // from there startCrop, and the crop result is then handled below.
        mImageChooseHelper.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            // Only 10 selects the back side, so any other value, including the initial -1, fills
            // the front side.
            if (selectPhotoIdCard == 10) {
                ivIdCardBack.glideLoad(resultUri, radius = ConvertUtils.dp2px(5f))
                backPhoto = UriUtils.uri2File(resultUri!!).absolutePath
            } else {
                ivIdCardPositive.glideLoad(resultUri, radius = ConvertUtils.dp2px(5f))
                positivePhoto = UriUtils.uri2File(resultUri!!).absolutePath
            }

            cameraChooseCenterPopup.dismiss()
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
            showToast("图片裁剪失败,请重试")
        }
    }


    private val mCityDialog by lazy {
        BottomDialog(this).apply {
            // A new pick replaces province, city and area, clears street and code, and shows the
            // names joined by spaces, e.g. "P C D".
            setOnAddressSelectedListener { province, city, county ->
                sProvince = province.name
                sCity = city.name
                sArea = county.name
                sStreet = ""
                adsCodeGroup = ""
                tv_ads.text = "${province.name} ${city.name} ${county.name}"
                this.dismiss()
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false).statusBarColor(R.color.color_ffffff).autoDarkModeEnable(true).init()

    }
}
