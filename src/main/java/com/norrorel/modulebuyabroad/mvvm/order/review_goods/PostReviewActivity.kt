/*
 * Screen for posting a review of one ordered item, with three star ratings, a remark box, an
 * anonymity checkbox and a photo grid of up to three images. initView reads goods, so the ARouter
 * injection in initData must already have run. Adding a photo first asks the view model for
 * permission, and the permission observer opens the multi-image selector. The selector's result
 * comes back through onActivityResult into the photo adapter. Submitting validates the form and
 * calls orderCommentPhoto. The loading dialog follows orderCommentState, and any orderCommentValue
 * emission broadcasts a refresh and closes the screen.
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
import com.en.libcommon.imageWatcher
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.OrderCommitAdapter
import com.norrorel.modulebuyabroad.adapter.UploadCertificateAdapter
import com.norrorel.modulebuyabroad.bean.GoodX
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

import kotlinx.android.synthetic.main.activity_post_review.*

import me.nereo.multi_image_selector.MultiImageSelector

import org.greenrobot.eventbus.EventBus

@Route(path = "/buyAbroad/PostReviewGoodsActivity")
class PostReviewActivity : BaseActivity() {

    // Filled from the intent extras by PostReviewActivity$$ARouter$$Autowired
    @JvmField
    var goodsId: String? = null
    @JvmField
    var orderId: String? = null
    @JvmField
    var goods: GoodX? = null
    /**
     * Scoped to this activity through ViewModelProvider and created lazily on first access.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[ReviewGoodsViewModel::class.java] }
    private val adapter by lazy { OrderCommitAdapter() }
    private val photoAdapter by lazy { UploadCertificateAdapter(R.mipmap.ic_add_photo_1) }

    override fun initData(savedInstanceState: Bundle?) {
        // Looks up the generated Autowired class to fill goodsId, orderId and goods from the
        // intent. Without this call all three stay null.
        ARouter.getInstance().inject(this)
    }

    override fun layoutResID(): Int {
        return R.layout.activity_post_review
    }

    override fun initView() {
        // Every rating starts at 5, so an untouched form passes the zero-rating checks in the
        // commit handler.
        sbDescription.starMark = 5.0f
        sbLogisticsServices.starMark = 5.0f
        sbServiceAttitude.starMark = 5.0f

        tvTabTitle.text = "发表评价"

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The list always holds exactly one entry, the injected goods. That entry is null if the
        // "goods" extra was missing.
        adapter.setNewData(arrayListOf(goods))

        photoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Adds 5 dp gaps, converted to pixels, between cells of the three-column grid.
        photoRecyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f),
                resources.getColor(R.color.color_00000000)
            )
        )
        photoRecyclerView.adapter = photoAdapter
    }

    /**
     *      @param imageView view
     *      @param position position
     */
    private fun viewLargerImage(imageView: ImageView, position:Int){
        // Opens the image viewer over the adapter's current photo list, starting at the tapped
        // position.
        imageView.imageWatcher(photoAdapter.data(),position)
    }

    override fun viewListener() {
        ivBack.singleClick {
            finish()
        }

        // The picker is not opened here. The permission LiveData observer opens it once the view
        // model reports a non-error state.
        photoAdapter.addPhoto = {
            mViewModel.checkPermission()
        }

        photoAdapter.viewLargerImage = { position, view ->
            viewLargerImage(view,position)
        }

        tvCommit.singleClick {
            val remark = etRemark.text.toString()
            // The remark may be empty or must have at least 5 characters. For example, "" and
            // "great" pass, while "good" (4 characters) is rejected.
            if (!(remark.length >= 5 || remark.isEmpty())){
                showToast("评价内容至少5个字哦")
                return@singleClick
            }

            val sbDescription = sbDescription.starMark
            // A rating of 0.0 counts as unrated. Each check shows its own toast and aborts the
            // submit.
            if (sbDescription == 0.0f){
                showToast("请对描述相符进行评分")
                return@singleClick
            }

            val sbLogisticsServices = sbLogisticsServices.starMark
            if (sbLogisticsServices == 0.0f){
                showToast("请对物流服务进行评分")
                return@singleClick
            }

            val sbServiceAttitude = sbServiceAttitude.starMark
            if (sbServiceAttitude == 0.0f){
                showToast("请对服务态度进行评分")
                return@singleClick
            }

            // The !! operators throw if orderId or goodsId was not injected. toInt truncates the
            // ratings, so 4.5 is sent as 4. Anonymity is sent as 1 or 0.
            mViewModel.orderCommentPhoto(photoAdapter.data(),
                orderId!!,
                goodsId!!,
                sbDescription.toInt(),
                sbLogisticsServices.toInt(),
                sbServiceAttitude.toInt(),
                if (cbAnonymous.isChecked) 1 else 0,
                remark)

        }

    }

    override fun viewModelListener() {
        mViewModel.orderCommentState.observe(this, Observer { state ->
            when (state) {
                // Only these three states are handled, and any other value is ignored.
                LoadState -> showLoadingDialog()

                is ErrorState -> {
                    showToast(state.errorMsg)
                }

                FinishState -> dismissLoadingDialog()
            }
        })

        // Any state other than ErrorState is treated as permission granted.
        mViewModel.permission.observe(this, Observer { state ->
            when (state) {
                is ErrorState -> {
                    showToast(state.errorMsg)
                }
                else -> {
                    multiImage()
                }
            }
        })

        // The emitted value is not read. Any emission counts as success, posts RefreshData on the
        // default EventBus, then closes the screen.
        mViewModel.orderCommentValue.observe(this, Observer {

            EventBus.getDefault().post(AbroadEvent.RefreshData())
            finish()

        })
    }

    /**
     * origin preselects the current photos, so the result is the full new selection of at most 3
     * images rather than an addition to the old list.
     */
    private fun multiImage() {
        MultiImageSelector
            .create()                    //创建单例
            .showCamera(true)            //列表是否显示相机
            .count(3)                    //选择图片最大个数
            .multi()                    //多选
            .origin(photoAdapter.data())        //默认选中之前的图片集合
            .start(this, 0x08)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x08 must match the request code passed in multiImage. Cancelled or failed results leave
        // the photo list untouched.
        if (requestCode == 0x08 && resultCode == Activity.RESULT_OK) {
            //获取选择的图片
            val stringArrayListExtra = data?.getStringArrayListExtra("select_result")
            // Replaces the adapter's whole photo list. The list is null if no result Intent came
            // back.
            photoAdapter.setData(stringArrayListExtra)
        }
    }

    override fun initImmersionBar() {
        // Pads content below the system bars, with a white status bar and automatic dark
        // status-bar icons.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
}
