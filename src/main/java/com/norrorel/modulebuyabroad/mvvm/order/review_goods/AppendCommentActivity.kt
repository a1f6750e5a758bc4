/*
 * Lets the user add a follow-up review to one purchased item: it shows that item, collects up to
 * three photos and some text, and submits them through ReviewGoodsViewModel. ARouter injection
 * fills goods, which initView then places in the item list. Adding a photo first asks the view
 * model for a permission check, and its result opens the image selector. The selection returns in
 * onActivityResult and replaces the photo adapter's data. After submitting, the view model's state
 * drives the loading dialog, and a success value posts a refresh event and closes the screen.
 */
package com.norrorel.modulebuyabroad.mvvm.order.review_goods

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.imageWatcher
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.CommentDetailsAdapter
import com.norrorel.modulebuyabroad.adapter.UploadCertificateAdapter
import com.norrorel.modulebuyabroad.bean.GoodX
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_append_comment.*
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus

//追加评价
@Route(path = "/buyAbroad/CommentAppendGoodsActivity")
class AppendCommentActivity : BaseActivity() {
    // filled from the "goods" intent extra by ARouter injection
    @JvmField
    var goods: GoodX? = null
    /**
     * Scoped to this activity and created on first use, by an observer or a click handler.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(ReviewGoodsViewModel::class.java) }
    private val photoAdapter by lazy { UploadCertificateAdapter() }
    private val goodsAdapter by lazy { CommentDetailsAdapter() }

    override fun layoutResID(): Int = R.layout.activity_append_comment

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the "goods" extra into goods, which initView wraps in a list, so this has to run
        // before that.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        tvTabTitle.text = "追加评价"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = goodsAdapter
        // The list only ever holds the single item being reviewed.
        goodsAdapter.setNewData(arrayListOf(goods))
        //图片
        photoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Adds 5dp spacing between the three-column photo cells.
        photoRecyclerView.addItemDecoration(
                SpacesItemDecoration(
                        ConvertUtils.dp2px(5f),
                        ConvertUtils.dp2px(5f),
                        resources.getColor(R.color.color_00000000)
                )
        )
        photoRecyclerView.adapter = photoAdapter
    }

    private fun viewLargerImage(imageView: ImageView, position: Int) {
        // Opens a viewer over all selected photo paths, starting at the tapped position.
        imageView.imageWatcher(photoAdapter.data(), position)
    }

    override fun viewModelListener() {
        mViewModel.run {
            // An ErrorState shows its message, and any other permission state opens the picker.
            permission.observe(this@AppendCommentActivity, Observer {
                if (it is ErrorState) {
                    showToast(this@AppendCommentActivity, it.errorMsg)
                } else {
                    multiImage()
                }
            })
            // Only handles the loading dialog and errors; success arrives through
            // orderAppendCommentValue instead.
            orderCommentState.observe(this@AppendCommentActivity, Observer {
                when {
                    it == LoadState -> {
                        showLoadingDialog()
                    }
                    it == FinishState -> {
                        dismissLoadingDialog()
                    }
                    it is ErrorState -> {
                        showToast(this@AppendCommentActivity, it.errorMsg)
                    }
                }
            })
            // Any emitted value counts as success, and RefreshData lets screens subscribed on
            // EventBus reload their data.
            orderAppendCommentValue.observe(this@AppendCommentActivity, Observer {
                showToast(this@AppendCommentActivity, "追评成功")
                EventBus.getDefault().post(AbroadEvent.RefreshData())
                finish()
            })
        }
    }

    override fun viewListener() {
        tvCommit.singleClick {
            val commentContent = etRemark.text.toString()
            // Rejects only when both text and photos are empty, so photos alone are a valid
            // follow-up.
            if (commentContent.isEmpty() && photoAdapter.data().isEmpty()) {
                showToast(this@AppendCommentActivity, "追加评价内容不能为空")
                return@singleClick
            }
            // Text of one to four characters is rejected: "good" (4) fails, while empty text with
            // a photo passes.
            if (commentContent.length < 5 && commentContent.isNotEmpty()) {
                showToast(this@AppendCommentActivity, "评价内容至少5个字")
                return@singleClick
            }
            mViewModel.orderAppendCommentPhoto(photoAdapter.data(), goods?.is_comment!!.toString(), commentContent)
        }
        ivBack.singleClick {
            finish()
        }
        // The photo tile only requests a permission check; the picker opens from the permission
        // observer.
        photoAdapter.addPhoto = {
            mViewModel.checkPermission()
        }
        photoAdapter.viewLargerImage = { position, imageView ->
            viewLargerImage(imageView, position)
        }
    }

    private fun multiImage() {
        // Allows at most 3 images with the camera option. Passing the current selection as origin
        // makes the result the full new list, and request code 8 is matched in onActivityResult.
        MultiImageSelector
                .create()
                .showCamera(true)
                .count(3)
                .multi()
                .origin(photoAdapter.data())
                .start(this, 8)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val stringArrayListExtra = data?.getStringArrayListExtra("select_result")
                    // Replaces the whole photo list rather than appending; a cancelled picker
                    // leaves the photos unchanged.
                    photoAdapter.setData(stringArrayListExtra)
                }
            }
        }
    }
}
