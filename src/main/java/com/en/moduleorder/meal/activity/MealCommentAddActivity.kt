/*
 * Lets the user review one goods item of a meal order: write text, rate it, optionally post
 * anonymously and attach up to three photos, then send it with mealCommentAdd. The order id and
 * goods item arrive as intent extras set by start and are read back on each access. listImg feeds
 * the image grid, with the string "1" standing for the add-photo tile. Picked photos are uploaded
 * one at a time by uploadImage1, their URLs appended to listImg, and the tile then moved back to
 * the end. submit strips the tile and sends the remaining URLs joined by commas.
 */
package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.util.EasyPhotoGlideEngine
import com.en.libcommon.util.UploadImageUtil
import com.en.libcommon.widget.StarBar
import com.en.moduleorder.ApiService
import com.en.moduleorder.R
import com.en.moduleorder.meal.adapter.MealRefundImgAdapter
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.util.ArrayList

class MealCommentAddActivity : BaseMvpViewActivity() {

    /**
     * Position in listUrl of the next local file to upload; reset to 0 for each batch and pushed
     * past the end to stop a batch early.
     */
    var index = 0
    private val mImgAdapter: MealRefundImgAdapter by lazy { MealRefundImgAdapter() }
    /**
     * Grid entries: uploaded image URLs plus, while fewer than three entries exist, one "1" entry
     * for the add tile.
     */
    private val listImg = arrayListOf<String>()
    /**
     * Local paths of the photos picked in the current batch, consumed in order by uploadImage1.
     */
    private val listUrl = arrayListOf<String>()

    companion object {
        fun start(context: Context, orderId: Int, goodsData: MealOrderDetailsEntity.OrderGoodsBean) {
            context.startActivity(
                Intent(context, MealCommentAddActivity::class.java).putExtra("goodsData", goodsData).putExtra("orderId", orderId)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_meal_comment_add_activity
    }

    private val goodsData: MealOrderDetailsEntity.OrderGoodsBean
        get() {
            // Read from the intent on every access; the cast throws if the extra is absent.
            return intent.getSerializableExtra("goodsData") as MealOrderDetailsEntity.OrderGoodsBean
        }

    private val orderId: Int
        get() {
            // Falls back to 0 when no order id was passed.
            return intent.getIntExtra("orderId", 0)
        }

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "发表评价"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }

        //添加底部图片集合
        findViewById<RecyclerView>(R.id.rcy).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rcy).adapter = mImgAdapter
        // The grid starts with only the add tile.
        listImg.add("1")
        mImgAdapter.setNewData(listImg)

        mImgAdapter.setOnItemClickListener { adapter, view, position ->

            if (adapter.data[position] == "1") {
                EasyPhotos.createAlbum(this, true, false, EasyPhotoGlideEngine)
                    .setFileProviderAuthority("com.elvorio.xiaogeshangcheng.FileProvider")
                    .setPuzzleMenu(false)
                    .setCount(
                        if (listImg.size == 3) {
                            // With three entries and the tile last, two images exist, so one more
                            // may be picked; three real images allow none.
                            if (listImg[2] == "1") 1 else 0
                        } else {
                            // Otherwise the list holds the tile plus size - 1 images, so 4 - size
                            // is the number of free slots: ["1"] gives 3 and [url, "1"] gives 2.
                            4 - listImg.size
                        }
                    )
                    .setCameraLocation(0)
                    .start(object : SelectCallback() {
                        override fun onResult(
                            photos: ArrayList<Photo>?,
                            isOriginal: Boolean
                        ) {
                            if (!photos.isNullOrEmpty()) {
                                showLoadingDialog("上传图片中")
                                // A new batch resets the cursor and the path list before the
                                // sequential upload starts.
                                index = 0
                                listUrl.clear()
                                for (path in photos) {
                                    listUrl.add(path.path)
                                }

                                uploadImage1()
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            } else {
                // Any other tile is an uploaded image, opened in the viewer by its URL.
                view.findViewById<ImageView>(R.id.img)
                    .imageWatcher(mImgAdapter.data[position].toString())
            }
        }

        mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            mImgAdapter.remove(position)

            // Removal goes through the adapter but this check reads listImg, so the code assumes
            // both share one list; a full grid [a, b, c] that loses b becomes [a, c], whose last
            // entry is not the tile, so the tile is appended.
            if (listImg[listImg.size - 1] != "1") {
                mImgAdapter.addData("1")
            }

            mImgAdapter.notifyDataSetChanged()
        }

        findViewById<EditText>(R.id.edt_content).hint = "快来评论您的商品吧，来张帅帅的买家秀吧！"
        // The rating defaults to five stars.
        findViewById<StarBar>(R.id.star1).starMark = 5F

        findViewById<ImageView>(R.id.img_goods).glideLoad(goodsData.cover_img, radius = 5)
        findViewById<TextView>(R.id.txt_goods_name).text = goodsData.goods_title
        findViewById<TextView>(R.id.txt_submit).singleClick {
            submit()
        }
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.edt_content).text.toString().trim()

        if (content.isEmpty()) {
            showToast("请输入评论")
            return
        }

        val params = hashMapOf<String, String>()
        params["order_id"] = orderId.toString()
        params["order_goods_id"] = goodsData.id.toString()
        params["describe_evaluate_score"] =
            findViewById<StarBar>(R.id.star1).starMark.toString()
        params["anonymous"] =
            if (findViewById<CheckBox>(R.id.cb_nickname).isChecked) "1" else "0"
        params["comment_content"] = findViewById<EditText>(R.id.edt_content).text.toString().trim()
        // The tile is dropped so only URLs are joined: [u1, u2] becomes "u1,u2", and an empty list
        // sends an empty string.
        listImg.removeIf { it == "1" }
        params["comment_image"] = listImg.joinToString(",")


        HttpManager.getInstance().createApi(ApiService::class.java)
            .mealCommentAdd(params)
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String, entity: Any?) {
                    showToast(msg)

                    finish()
                }

                override fun onError(error: String, code: String) {
                    showToast(error)
                    // The tile was removed before sending, so a failed request restores it while
                    // the user stays on this screen.
                    if (listImg.size < 3) {
                        listImg.add("1")
                    }
                    mImgAdapter.notifyDataSetChanged()
                }

                override fun onLoadingStart() {
                    showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    override fun initEvent() {

    }

    /**
     * Uploads listUrl[index] in two steps: the file goes through UploadImageUtil, then the
     * returned address goes through uploadPic. The resulting url is appended to listImg and the
     * method calls itself for the next index. Once index reaches the end, it moves the tile to the
     * end (only when under three entries), refreshes the grid and closes the loading dialog.
     */
    fun uploadImage1() {
        if (index < listUrl.size) {
            UploadImageUtil.getInstance().uploadImage(listUrl[index])
                .subscribe({ picUrl ->
                    HttpManager.getInstance().createApi(ApiService::class.java)
                        .uploadPic(picUrl)
                        .compose(RxHelper.io_main())
                        .subscribe({ entity: BaseResponseEntity<ConfigEntity> ->
                            index++
                            listImg.add(entity.data!!.url.toString())

                            // The recursion chains the uploads, so they run one after another in
                            // the order the photos were picked.
                            uploadImage1()
                        }, { _: Throwable ->
                            runOnUiThread { finishUploadOnError() }
                        })
                }, { _: Throwable ->
                    runOnUiThread { finishUploadOnError() }
                })
        } else {
            // Uploaded URLs were appended after the tile, so the tile is removed and re-added
            // last; with three images it stays out.
            listImg.removeIf { it == "1" }
            if (listImg.size < 3) {
                listImg.add("1")
            }
            mImgAdapter.notifyDataSetChanged()
            dismissLoadingDialog()
        }
    }

    /**
     * Either upload failure skips the rest of the batch by moving index to the end, so
     * uploadImage1 runs its finishing branch while keeping the images already uploaded. It is
     * invoked through runOnUiThread because it updates the adapter and the dialog.
     */
    private fun finishUploadOnError() {
        index = listUrl.size
        uploadImage1()
    }

}
