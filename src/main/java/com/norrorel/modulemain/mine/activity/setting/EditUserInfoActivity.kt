/*
 * Shows and edits the signed-in user's avatar, nickname, gender and birthday, starting from values
 * cached in SpConstant.UserInfo and submitting changes through EditUserInfoPresenter. On save,
 * unchanged data just closes the screen. A newly picked avatar is uploaded first, and the returned
 * URL arrives in uploadAvatarSuccess, which calls commit; otherwise commit reuses the cached
 * avatar URL. The presenter's editUserInfoSuccess callback then finishes the activity. Image
 * picking depends on onActivityResult forwarding results to the lazily built ImageChooseHelper.
 */
package com.norrorel.modulemain.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.text.TextUtils
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.dialog.ChoosePicDialog
import com.en.libcommon.dialog.ChooseSexDialog
import com.en.libcommon.imageWatcher
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.ads.AddressListActivity
import com.norrorel.modulemain.mine.activity.level.LevelActivity
import com.norrorel.modulemain.mine.mvp.contract.EditUserInfoContract
import com.norrorel.modulemain.mine.mvp.presenter.EditUserInfoPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.ImageChooseHelper
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.activity_edit_info.*
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 编辑个人资料
 */
class EditUserInfoActivity : BaseMvpActivity<EditUserInfoContract.Model, EditUserInfoContract.View, EditUserInfoPresenter>(), EditUserInfoContract.View {

    /**
     * Gender code loaded in setUserInfo or chosen in the dialog: 1 is male, 2 is female, and
     * anything else shows a blank label. The code is sent unchanged in commit.
     */
    private var mSex: Int = 0
    /**
     * Null until the user picks and crops an image; a non-null value makes save upload the image
     * before committing.
     */
    private var mAvatarFile: File? = null

    companion object {
        fun starter(context: Context) {
            context.startActivity(Intent(context, EditUserInfoActivity::class.java))
        }
    }

    override fun createPresenter(): EditUserInfoPresenter {
        return EditUserInfoPresenter()
    }
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_edit_info
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Moves the title bar below the status bar so its content is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(ll_bar)
    }

    override fun initData() {
        setUserInfo()
    }

    override fun initEvent() {
        tv_back.setOnClickListener { finish() }

        // Tapping the image previews the cached avatar URL, not a newly picked image; tapping the
        // surrounding row starts the permission check and picker.
        iv_avatar.setOnClickListener { iv_avatar.imageWatcher(SpConstant.UserInfo.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar) }
        rl_avatar.setOnClickListener { checkPermission() }
        ll_level.setOnClickListener { startActivity(LevelActivity::class.java) }
        // The dialog opens with the current mSex selected, and its callback updates both mSex and
        // the label so that checkHasEdit sees the change.
        ll_sex.setOnClickListener { ChooseSexDialog(mContext, mSex) { sex ->
            mSex = sex
            when (sex) {
                //传入的性别 1:男 2:女 其他:不显示
                1 -> tv_sex.text = "男"
                2 -> tv_sex.text = "女"
                else -> tv_sex.text = ""
            }
        }.show() }

        // The first tap builds the lazy picker.
        ll_birthday.setOnClickListener { mDateDialog.show() }

        ll_ads.setOnClickListener { AddressListActivity.start(this, false) }
        tv_save.setOnClickListener { save() }
        // The agreement content is fetched by key and, once returned, opened in a web page with
        // the matching title.
        ll_user_agreement.setOnClickListener { AgreementUtils.getInstance().getAgreement("1", "register_agreement") { RefreshWebViewActivity.start(mContext, "用户协议", it) } }
        ll_privacy_agreement.setOnClickListener { AgreementUtils.getInstance().getAgreement("1", "privacy_protocol") { RefreshWebViewActivity.start(mContext, "隐私协议", it) } }

    }

    /**
     * Returns true whenever a new avatar exists; otherwise it compares the trimmed nickname, mSex
     * and the birthday text against the cache. For example, cached nickname "Tom" with the field
     * reading "Tom " and the same gender and birthday gives false.
     */
    private fun checkHasEdit(): Boolean {
        return if(mAvatarFile != null) true
        else !TextUtils.equals(SpConstant.UserInfo.nickName, et_nickname.text.toString().trim()) ||
                mSex != SpConstant.UserInfo.gender ||
                !TextUtils.equals(SpConstant.UserInfo.birthday, tv_birthday.text.toString())
    }

    private fun save() {
        // With nothing changed, the screen closes without any request.
        if(!checkHasEdit()) {
            finish()
            return
        }
        if(mAvatarFile != null) {          //修改过头像，需要先上传到图片服务器
            // The upload result comes back in uploadAvatarSuccess, which continues to commit with
            // the server URL.
            getPresenter().upload(mAvatarFile!!.absolutePath)
        } else {
            commit(SpConstant.UserInfo.avatar)
        }
    }

    /**
     * 提交个人信息到服务器
     */
    private fun commit(portraitUrl: String) {
        // Province, city and district are always sent as empty strings, and gender goes as its
        // integer code.
        val params = hashMapOf<String, Any>(
            "avatar" to portraitUrl,
            "nick_name" to et_nickname.text.toString().trim(),
            "gender" to mSex,
            "birthday" to tv_birthday.text.toString().trim(),
            "province" to "",
            "city" to "",
            "district" to ""
        )
        getPresenter().editUserInfo(params)
    }

    /**
     * 显示信息
     */
    private fun setUserInfo() {
        // Corner radius 6, with the default avatar used as both placeholder and error image.
        iv_avatar.loadImage(SpConstant.UserInfo.avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 6)

        // Maps vipLevel 0 to 3 to a level title; any other value leaves the label empty.
        tv_level.text = when (SpConstant.UserInfo.vipLevel) {
            0 -> {
                "小哥粉"
            }
            1 -> {
                "小哥"
            }
            2 -> {
                "小V哥"
            }
            3 -> {
                "V哥"
            }
            else -> {
                "" }
        }
        et_nickname.setText(SpConstant.UserInfo.nickName)
        // Seeds mSex from the cache so that gender counts as changed only after the dialog alters
        // it.
        mSex = SpConstant.UserInfo.gender
        when (mSex) {
            //传入的性别 1:男 2:女 其他:不显示
            1 -> tv_sex.text = "男"
            2 -> tv_sex.text = "女"
            else -> tv_sex.text = ""
        }
        tv_birthday.text = SpConstant.UserInfo.birthday
    }

    /**
     * Built once on first use, so the end of the range is fixed at that moment and not at later
     * opens. If parsing fails, startDate stays at the current time, leaving a one-day range.
     */
    private val mDateDialog: TimePickerView by lazy {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // 可选范围：1950-01-01 至今天
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        try {
            startDate.time = sdf.parse("1950-01-01")
            endDate.timeInMillis = System.currentTimeMillis()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        //时间选择器
        val dateDialog = TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val time = sdf.format(date)
            findViewById<TextView>(R.id.tv_birthday).text = time
        }).setDate(endDate)
            .setBgColor(Color.WHITE)
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        return@lazy dateDialog
    }

    private fun checkPermission() {
        // The picture dialog is offered only after the permission callback succeeds; on failure a
        // toast is shown instead.
        MyAppUtils.checkCameraStoragePermission(object : ICallBack{
            override fun onSuccess() {
                var dialog = ChoosePicDialog(mContext) {
                    // Choice 0 opens the camera; any other value opens the gallery.
                    if (it == 0) {
                        mImageChooseHelper.startCamearPic()
                    } else mImageChooseHelper.startImageChoose()
                }
                dialog.show()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }

    /**
     * Crops to 180x180 at compression quality 50. When done, it previews the result and stores it
     * in mAvatarFile, which marks the profile as edited.
     */
    private val mImageChooseHelper: ImageChooseHelper by lazy {
        ImageChooseHelper.Builder()
            .setUpActivity(this)
            .setAuthority("com.elvorio.xiaogeshangcheng.FileProvider")
            .setDirPath(Environment.getExternalStorageDirectory().absolutePath + "/com.elvorio.xiaogeshangcheng")
            .isCrop(true)  //裁剪
            .setCompressQuality(50) //Bitmap压缩质量 0-100
            .setSize(180, 180) // 裁剪大小
            .setOnFinishChooseAndCropImageListener { bitmap, path ->
                iv_avatar.loadImage(path, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, radius = 6)
                mAvatarFile = path
            }
            .create()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needed so camera, gallery and crop results reach the helper; without it the finish
        // listener is never called.
        mImageChooseHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Last step of save: closes the screen once the server accepts the edit.
     */
    override fun editUserInfoSuccess() {
        finish()
    }

    override fun uploadAvatarSuccess(url: String) {
        commit(url)
    }
}
