/*
 * Builds the screen for submitting a refund request on an order passed in the intent. It lists the
 * order's goods, lets the user pick a reason from a bottom list, add a description and attach up
 * to three images. Picked photos go through uploadImage1 one at a time, and each returned URL is
 * appended to listImg. listImg also feeds the image grid, where a "1" entry is the add-image cell
 * kept last while fewer than three images exist. Submitting strips that cell and posts the joined
 * URLs with the reason.
 */
package com.en.moduleorder.hxb.activity

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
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
import com.en.moduleorder.hxb.adapter.HxbRefundAdapter
import com.en.moduleorder.hxb.adapter.HxbRefundImgAdapter
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_refund_apply.*

class RefundApplyActivity : BaseMvpViewActivity() {
    private val mImgAdapter by lazy { HxbRefundImgAdapter() }
    private val mAdapter by lazy { HxbRefundAdapter() }
    // Re-reads and casts the intent extra on every access, so a missing extra throws at whichever
    // use comes first.
    private val data get() = intent.getSerializableExtra("data") as HxbOrderListDetailsEntity

    override fun getActivityLayoutId(): Int = R.layout.activity_refund_apply

    override fun initEvent() {
        tv_tab_title.text = "申请退款"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter
        mAdapter.setNewData(data.goods)
        rcy_img.layoutManager = GridLayoutManager(this, 3)
        rcy_img.adapter = mImgAdapter
        txt_goods_num.text = "${data.goods_num}"
        // "1" marks the "add image" placeholder cell
        listImg.add("1")
        mImgAdapter.setNewData(listImg)
        mImgAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data[position] == "1") {
                EasyPhotos.createAlbum(this, true, false, EasyPhotoGlideEngine).setFileProviderAuthority("com.elvorio.xiaogeshangcheng.FileProvider")
                    .setPuzzleMenu(false)
                    .setCount(if (listImg.size == 3) if (listImg[2] == "1") 1 else 0 else 4 - listImg.size) //参数说明：最大选择图片数量
                    .setCameraLocation(0)
                    .start(object : SelectCallback() {
                        override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                            if (!photos.isNullOrEmpty()) {
                                showLoadingDialog("上传图片中")
                                // Resets the upload cursor and the path queue before each new
                                // batch so uploadImage1 starts from the first picked photo.
                                index = 0
                                listUrl.clear()
                                photos.forEach {
                                    listUrl.add(it.path)
                                }
                                uploadImage1()
                            }
                        }

                        override fun onCancel() {}
                    })
            } else {
                view.findViewById<ImageView>(R.id.img).imageWatcher(mImgAdapter.data[position] as String)
            }
        }
        mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            mImgAdapter.remove(position)
            // A grid holding three images had no placeholder, so removing one re-adds the
            // add-image cell at the end.
            if (listImg[listImg.size - 1] != "1") {
                mImgAdapter.addData("1")
            }
            mImgAdapter.notifyDataSetChanged()
        }
        txt_apply.singleClick {
            if (txt_refund_name.text.toString().isEmpty()) {
                showToast("请选择退款原因")
            } else if (listImg.size <= 1) {
                showToast("请选择图片")
            } else {
                XPopup.Builder(this).asCustom(BaseCenterPopup(this, "温馨提示", "是否确认提交售后申请？") {
                    applyRefund()
                }).show()
            }
        }
        layout_refund.singleClick {
            XPopup.Builder(this).asBottomList(
                "", arrayOf("退运费", "不喜欢/效果不好", "收到商品少件/破损/污渍等", "发货的商品与商品所描述不符", "空包裹/少货", "卖家发错货", "发票问题", "其他")
            ) { _, s ->
                txt_refund_name.text = s
            }.show()
        }
    }

    private fun applyRefund() {
        val map = hashMapOf<String, String>()
        // Only the first goods entry's id is sent, whatever the number of goods listed.
        map["order_goods_id"] = "${data.goods[0].id}"
        map["refund_type"] = "2"
        map["reason"] = txt_refund_name.text.toString()
        map["desc"] = edt_remake.text.toString()
        // Drops the placeholder so img_list holds only URLs, comma separated.
        listImg.removeIf { it == "1" }
        map["img_list"] = listImg.joinToString(",")
        HttpManager.getInstance().createApi(ApiService::class.java)
            .hxbApplyRefund(map)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onLoadingStart() {
                    showLoadingDialog()
                }

                override fun onCompleted(msg: String, entity: Any) {
                    showToast(msg)
                    finish()
                }

                override fun onError(error: String, code: String) {
                    showToast(error)
                    // Restores the add-image cell after a failed submit, since it was removed
                    // before the request.
                    if (listImg.size < 3) {
                        listImg.add("1")
                    }
                    mImgAdapter.notifyDataSetChanged()
                }

                override fun onLoadingFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    // Uploaded image URLs plus the "1" placeholder cell.
    private val listImg = arrayListOf<String>()
    // Local paths of the photos picked in the current batch, uploaded in order.
    private val listUrl = arrayListOf<String>()
    // Position in listUrl of the next photo to upload.
    private var index = 0
    // Uploads listUrl recursively: each success appends the URL, advances index and calls itself;
    // any failure jumps index to the end, which stops the chain while keeping earlier uploads. The
    // end branch removes every placeholder and re-adds one below three entries, e.g. [url0, "1",
    // url1, url2] becomes three URLs with no add-image cell.
    private fun uploadImage1() {
        if (index >= listUrl.size) {
            listImg.removeIf { it == "1" }
            if (listImg.size < 3) {
                listImg.add("1")
            }
            mImgAdapter.notifyDataSetChanged()
            dismissLoadingDialog()
            return
        }
        // Each path is first passed through UploadImageUtil, and its result is then sent to
        // uploadPic.
        UploadImageUtil.getInstance().uploadImage(listUrl[index]).subscribe({ it1 ->
            HttpManager.getInstance().createApi(ApiService::class.java)
                .uploadPic(it1)
                .compose(RxHelper.io_main())
                .subscribe({
                    index++
                    listImg.add(it.data!!.url.toString())
                    uploadImage1()
                }, {
                    index = listUrl.size
                    uploadImage1()
                })
        }, {
            index = listUrl.size
            uploadImage1()
        })
    }

    override fun initData() {}
}
