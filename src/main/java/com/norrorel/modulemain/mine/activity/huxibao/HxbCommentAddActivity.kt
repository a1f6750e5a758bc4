/*
 * Lets the user post a first review or add a follow-up review for one ordered item, chosen by the
 * "type" extra that start() puts into the launch intent. listImg backs the image grid and holds
 * uploaded image URLs plus a "1" placeholder entry that shows as the add cell. Photos picked from
 * the album are uploaded one at a time by uploadImage1, and each returned URL is appended to
 * listImg. submit() builds a form map for the presenter's comment or comments call, whose outcome
 * comes back through commentSuccess or error.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.imageWatcher
import com.en.libcommon.util.EasyPhotoGlideEngine
import com.en.libcommon.util.UploadImageUtil
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbImgAddAdapter
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbCommentAddContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbCommentAddPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_hxb_comment_add.*

class HxbCommentAddActivity : BaseMvpActivity<HxbCommentAddContract.Model, HxbCommentAddContract.View, HxbCommentAddContract.Presenter>(), HxbCommentAddContract.View {
    // Position in listUrl of the next photo to upload; setting it to listUrl.size ends the upload
    // chain.
    private var index = 0

    private val mImgAdapter: HxbImgAddAdapter by lazy { HxbImgAddAdapter() }

    // Grid data: uploaded URLs plus the "1" placeholder, which is filtered out before submitting.
    private val listImg = arrayListOf<String>()
    // Local paths from the latest album selection, reset on each pick.
    private val listUrl = arrayListOf<String>()

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_comment_add
    }

    override fun createPresenter(): HxbCommentAddContract.Presenter {
        return HxbCommentAddPresenter()
    }

    // Only 1 means a first review; any other value, including the default 0 when the extra is
    // absent, means a follow-up.
    private fun getType(): Int {
        return intent.getIntExtra("type", 0)
    }

    private fun getCommentId(): Int {
        return intent.getIntExtra("commentId", 0)
    }

    // The cast throws if the extra is missing, so start() must always supply goodsData.
    private fun getGoodsData(): HxbOrderDetailsEntity {
        return intent.getSerializableExtra("goodsData") as HxbOrderDetailsEntity
    }

    override fun initEvent() {

    }

    override fun initData() {
        tv_tab_title.text = if (getType() == 1) "发表评价" else "追加评价"

        ll_title_bar.setBackgroundColor(Color.WHITE)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)

        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.singleClick {
            finish()
        }

        rcy.layoutManager = GridLayoutManager(this, 3)
        rcy.adapter = mImgAdapter

        // The grid starts with only the placeholder, so tapping it is the only way to add photos.
        listImg.add("1")
        mImgAdapter.setNewData(listImg)

        mImgAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data[position] == "1") {
                EasyPhotos.createAlbum(this, true, false, EasyPhotoGlideEngine)
                    .setFileProviderAuthority("com.elvorio.xiaogeshangcheng.FileProvider")
                    .setPuzzleMenu(false)
                    .setCount(if (listImg.size == 3) if (listImg[2] == "1") 1 else 0 else 4 - listImg.size)
                    .setCameraLocation(0)
                    .start(object : SelectCallback() {
                        override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                            if (!photos.isNullOrEmpty()) {
                                showLoadingDialog("上传图片中")
                                index = 0
                                listUrl.clear()

                                for (item in photos) {
                                    listUrl.add(item.path)
                                }

                                uploadImage1()
                            }
                        }

                        override fun onCancel() {}
                    })
            } else {
                // Tapping a real image opens it full screen using its URL.
                view.findViewById<ImageView>(R.id.img).imageWatcher(mImgAdapter.data[position])
            }
        }
        // Removes the tapped entry through the adapter, then checks listImg, which was handed to
        // setNewData, and appends the placeholder if the last entry is an image, so a grid of
        // three images gets its add cell back.
        mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            mImgAdapter.remove(position)
            if (listImg[listImg.size - 1] != "1") {
                mImgAdapter.addData("1")
            }
            mImgAdapter.notifyDataSetChanged()
        }

        if (getType() == 1) {
            edt_content.hint = "快来评论您的商品吧，来张帅帅的买家秀吧！"
            layout_add.visibility = View.VISIBLE
        } else {
            edt_content.hint = "已经使用了商品，有更多的心得，赶快分享给他们把！"
        }

        // All three ratings start at the maximum of 5 until the user changes them.
        star1.starMark = 5F
        star2.starMark = 5F
        star3.starMark = 5F

        val goods = getGoodsData().goods
        img_goods.glideLoad(goods.cover_img, radius = 5)

        txt_goods_name.text = getGoodsData().goods.goods_title
        txt_goods_spec.text = getGoodsData().goods.spec_text

        txt_submit.text = if (getType() == 1) "发布" else "发表追评"
        txt_submit.singleClick {
            submit()
        }
    }

    //评论接口
    private fun submit() {
        if (edt_content.text.toString().trim().isEmpty()) {
            showToast("请输入评论")
            return
        }
        // First reviews send order ids, three scores and the anonymous flag, while follow-ups send
        // only the comment id with text and images.
        if (getType() == 1) {
            val map = hashMapOf<String, String>()
            map["order_id"] = getGoodsData().id.toString()
            map["order_goods_id"] = getGoodsData().goods.id.toString()
            map["describe_evaluate_score"] = star1.starMark.toString()
            map["logistics_evaluate_score"] = star2.starMark.toString()
            map["service_evaluate_score"] = star3.starMark.toString()
            map["anonymous"] = if (cb_nickname.isChecked) "1" else "0"
            map["comment_content"] = edt_content.text.toString().trim()
            // Images are sent as one comma-separated string, which is empty when no photo was
            // uploaded.
            map["comment_image"] = listImg.filter { it != "1" }.joinToString(",")

            getPresenter().comment(map)
        } else {
            val map = hashMapOf<String, String>()
            map["comment_id"] = getCommentId().toString()
            map["comment_content"] = edt_content.text.toString().trim()
            map["comment_image"] = listImg.filter { it != "1" }.joinToString(",")

            getPresenter().comments(map)
        }

    }

    override fun commentSuccess() {
        showToast("评价成功")
        finish()
    }

    override fun error(error: String) {
        showToast(error)
    }

    // Uploads listUrl entries one after another by calling itself again from each success
    // callback. When index reaches the end it rebuilds the placeholder and closes the loading
    // dialog.
    private fun uploadImage1() {
        if (index < listUrl.size) {
            UploadImageUtil.getInstance().uploadImage(listUrl[index])
                .subscribe({
                    // The result of the first upload step is posted to uploadPic, and the URL it
                    // returns is what the grid and submit() use.
                    HttpManager.getInstance().createApi(ApiServicer::class.java)
                        .uploadPic(it)
                        .compose(RxHelper.io_main())
                        .subscribe({
                            index += 1
                            listImg.add(it.data!!.url.toString())
                            uploadImage1()
                        }, {
                            // Any failure jumps index to the end, so the remaining photos are
                            // skipped but URLs already added stay.
                            index = listUrl.size
                            uploadImage1()
                        })
                }, {
                    // Moves to the UI thread before touching grid state.
                    runOnUiThread {
                        index = listUrl.size
                        uploadImage1()
                    }
                })
        } else {
            // Strips the placeholder that sat before the new URLs, then re-adds it only if fewer
            // than three entries remain, e.g. two URLs get a placeholder and three get none.
            listImg.removeIf { it == "1" }
            if (listImg.size < 3) {
                listImg.add("1")
            }
            mImgAdapter.notifyDataSetChanged()
            dismissLoadingDialog()
        }
    }

    companion object {
        /**
         * Launches the screen with the three extras read back by getType, getCommentId and
         * getGoodsData.
         */
        fun start(context: Context, type: Int, goodsData: HxbOrderDetailsEntity, commentId: Int) {
            context.startActivity(Intent(context, HxbCommentAddActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("commentId", commentId)
                    .putExtra("goodsData", goodsData))
        }
    }

}
