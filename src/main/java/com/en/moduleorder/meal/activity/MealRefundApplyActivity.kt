/*
 * Collects an after-sales refund request for one ordered meal item and posts it to the server. The
 * item arrives as a serializable extra set by start, and getData reads it again wherever it is
 * needed. Photos picked for a three-column grid are uploaded one after another by uploadImage1,
 * which appends each returned URL to listImg and keeps an add-picture entry at the end. On submit,
 * the form is checked and a confirmation popup is shown. applyRefund then strips that entry and
 * sends the reason, description, joined image URLs, name and phone.
 */
package com.en.moduleorder.meal.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.imageWatcher
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.singleClick
import com.en.libcommon.util.EasyPhotoGlideEngine
import com.en.libcommon.util.UploadImageUtil
import com.en.moduleorder.ApiService
import com.en.moduleorder.R
import com.en.moduleorder.meal.adapter.MealRefundAdapter
import com.en.moduleorder.meal.adapter.MealRefundImgAdapter
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_meal_refund_apply.*

class MealRefundApplyActivity : BaseMvpViewActivity() {

    companion object {
        /**
         * Launch the screen through here so that getData finds the item under the "data" key;
         * without that extra the cast in getData fails.
         */
        fun start(context: Context, data: MealOrderDetailsEntity.OrderGoodsBean) {
            context.startActivity(Intent(context, MealRefundApplyActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }

    // Position in listUrl of the next photo to upload; it is reset to 0 before each batch.
    private var index = 0
    private val mAdapter: MealRefundAdapter by lazy {
        MealRefundAdapter()
    }
    val mImgAdapter: MealRefundImgAdapter by lazy {
        MealRefundImgAdapter()
    }
    // Entries shown in the image grid: uploaded server URLs plus the add-picture sentinel. The
    // code edits this list directly and then only refreshes the adapter, so it treats this list as
    // the adapter's data.
    val listImg = arrayListOf<String>()
    // Local paths of the photos picked in the current batch, waiting to be uploaded.
    val listUrl = arrayListOf<String>()

    override fun getActivityLayoutId(): Int = R.layout.activity_meal_refund_apply

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        tv_tab_title.text = "申请售后"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Gives the placeholder view the status bar's height, since the status bar is made
        // transparent just above.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter
        // The upper list shows only the single item being refunded.
        mAdapter.setNewData(arrayListOf(getData()))
        rcy_img.layoutManager = GridLayoutManager(this, 3)
        rcy_img.adapter = mImgAdapter
        // "1" marks the add-picture slot
        listImg.add("1")
        mImgAdapter.setNewData(listImg)
        mImgAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (adapter.data[position] == "1") {
                val albumBuilder = EasyPhotos.createAlbum(
                    this,
                    true,
                    false,
                    EasyPhotoGlideEngine
                )
                    .setFileProviderAuthority("com.example.app.FileProvider")
                    .setPuzzleMenu(false)
                // Caps the grid at nine photos. With 9 entries, the slot is last only when 8
                // photos are present, so 1 more may be picked; with 9 photos and no slot the count
                // is 0. Otherwise the size includes the slot, so 10 - size remain; for example, 3
                // photos plus the slot gives 6.
                val selectCount = if (listImg.size == 9) {
                    if (listImg[8] == "1") {
                        1
                    } else {
                        0
                    }
                } else {
                    10 - listImg.size
                }
                albumBuilder.setCount(selectCount)
                    .setCameraLocation(0)
                    .start(object : SelectCallback() {
                        override fun onCancel() {
                        }

                        override fun onResult(
                            photos: ArrayList<Photo>?,
                            isOriginal: Boolean
                        ) {
                            if (!photos.isNullOrEmpty()) {
                                showLoadingDialog("上传图片中")
                                // A new batch restarts the sequential upload from the first picked
                                // path.
                                index = 0
                                listUrl.clear()
                                for (item in photos) {
                                    listUrl.add(item.path)
                                }
                                uploadImage1()
                            }
                        }

                    })
            } else {
                // Any entry other than the sentinel is an uploaded URL, which opens in the image
                // viewer.
                view.findViewById<ImageView>(R.id.img).imageWatcher(mImgAdapter.data[position] as String)
            }
        }
        // A child click removes that image. If the list no longer ends with the sentinel, because
        // nine photos had filled the grid, the slot is added back; for example, removing one of 9
        // photos leaves 8 plus the slot.
        mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            mImgAdapter.remove(position)
            if (listImg[listImg.size - 1] != "1") {
                mImgAdapter.addData("1")
            }
            mImgAdapter.notifyDataSetChanged()
        }
        txt_apply.singleClick {
            // Checks run in order and only the first failing one shows its toast. A size of 1 or
            // less means the grid holds no more than the add-picture slot.
            if (txt_refund_name.text.toString().isEmpty()) {
                showToast("请选择退款原因")
            } else if (listImg.size <= 1) {
                showToast("请选择图片")
            } else if (edt_name.text.toString().trim().isEmpty()) {
                showToast("请输入姓名")
            } else if (edt_phone.text.toString().trim().isEmpty()) {
                showToast("请输入电话")
            } else {
                XPopup.Builder(this)
                    .asCustom(BaseCenterPopup(this, "温馨提示", "是否确认提交售后申请？") {
                        applyRefund()
                    }).show()
            }
        }
        // The chosen reason is written into txt_refund_name, which the submit check requires and
        // applyRefund sends as the reason.
        layout_refund.singleClick {
            XPopup.Builder(this)
                .asBottomList(
                    "", arrayOf("机器故障", "食品中出现异物", "餐品未热熟","餐品变质","食物过期","致病就医","其他"),
                    OnSelectListener { _, t ->
                        txt_refund_name.text = t
                    }).show()
        }
        txt_link.singleClick {
            //联系
            PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        val intent =
                            Intent(Intent.ACTION_CALL)
                        val data = "tel:" + getData().kf_phone
                        intent.data = Uri.parse(data)
                        startActivity(intent)
                    }

                    override fun onDenied() {
                        showToast("权限被拒绝，拨打失败")
                    }
                })
                .rationale { _, shouldRequest ->
                    shouldRequest!!.again(true)
                }.request()
        }
    }

    private fun applyRefund() {
        val params = hashMapOf<String, String>()
        params["order_goods_id"] = getData().id.toString()
        params["refund_type"] = "1"
        params["reason"] = txt_refund_name.text.toString()
        params["desc"] = edt_remake.text.toString().trim()
        // The sentinel is removed so that img_list holds only uploaded URLs joined by commas.
        listImg.removeIf {
            it == "1"
        }
        params["img_list"] = listImg.joinToString(",")
        params["refund_name"] = edt_name.text.toString().trim()
        params["refund_mobile"] = edt_phone.text.toString().trim()
        HttpManager.getInstance().createApi(ApiService::class.java)
            .mealApplyRefund(params)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    showToast(msg)
                    finish()
                }

                override fun onError(error: String?, code: String?) {
                    showToast(error)
                    // After a failed submit the slot is put back, unless nine photos fill the
                    // grid, so more images can still be added.
                    if (listImg.size < 9) {
                        listImg.add("1")
                    }
                }

                override fun onLoadingStart() {
                    showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    // Uploads listUrl one path at a time and recurses only after the previous step finishes, so
    // URLs are appended in pick order. Each photo goes through two calls: UploadImageUtil returns
    // a URL, then uploadPic registers it and the URL it returns is stored. A failure at either
    // step skips that photo and moves on to the next.
    private fun uploadImage1() {
        if (index < listUrl.size) {
            UploadImageUtil.getInstance().uploadImage(listUrl[index])
                .subscribe({ url ->
                    HttpManager.getInstance().createApi(ApiService::class.java).uploadPic(url)
                        .compose(RxHelper.io_main()).subscribe({
                            listImg.add(it.data!!.url.toString())
                            index++
                            uploadImage1()
                        }, {
                            index++
                            uploadImage1()
                        })
                }, {
                    // This error path moves to the main thread before advancing, like the inner
                    // call that is composed with io_main.
                    runOnUiThread {
                        index++
                        uploadImage1()
                    }
                })
        } else {
            // Once every path is handled, the old slot, which now sits before the new URLs, is
            // removed. It is re-added at the end unless nine entries are present, and then the
            // grid refreshes and the loading dialog closes.
            listImg.removeIf {
                it == "1"
            }
            if (listImg.size < 9)
                listImg.add("1")
            mImgAdapter.notifyDataSetChanged()
            dismissLoadingDialog()
        }
    }

    private fun getData(): MealOrderDetailsEntity.OrderGoodsBean {
        return intent.getSerializableExtra("data") as MealOrderDetailsEntity.OrderGoodsBean
    }

}
