/*
 * Shows a review form for one ordered goods item: the goods image, three star ratings, an
 * anonymity toggle, a text box with a character counter and a three-column photo picker. starter
 * puts the order id, goods id and image URL into the Intent, and the getters read them back from
 * it. Tapping commit gives the ids, the three ratings as strings, the anonymity flag and the
 * trimmed text to the presenter, which can read the chosen photos through getImgs. Photos are
 * picked after a camera and storage permission check and come back through onActivityResult, and
 * onSuccess closes the screen.
 */
package com.en.moduleorder.mall.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderCommentContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderCommentPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_mall_order_comment.*

/**
 * 描述: 商城 订单 商品评论
 */
class MallOrderCommentActivity : BaseMvpActivity<MallOrderCommentContract.Model, MallOrderCommentContract.View, MallOrderCommentPresenter>(), MallOrderCommentContract.View {

    companion object {
        /**
         * Callers pass all three values under the same keys that the mOrderId, mGoodsId and
         * mGoodsImgUrl getters read.
         */
        fun starter(
            context: Context,
            orderId: String,
            goodsId: String,
            goodsImgUrl: String
        ) {
            val intent = Intent(context, MallOrderCommentActivity::class.java)
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("goodsId", goodsId)
            bundle.putString("goodsImgUrl", goodsImgUrl)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    // Each of these getters reads the Intent again on every access and yields null if the extra
    // was never put.
    private val mOrderId get() = intent.getStringExtra("orderId")                // 订单id
    private val mGoodsId get() = intent.getStringExtra("goodsId")                // 商品Id
    private val mGoodsImgUrl get() = intent.getStringExtra("goodsImgUrl")        // 商品图

    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    // Holds the picked photo paths; onActivityResult refills this same object in place, and
    // getImgs returns it.
    private val imgListSelect: ArrayList<String> = ArrayList()          // 选中的图片列表
    // Lazy, so the same watcher instance is added in initEvent and removed in onDestroy. It only
    // shows the length as n/100, for example 23 characters give 23/100, and does not cut the text.
    private val etWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null and empty text both show 0/100.
                if (TextUtils.isEmpty(s)) {
                    tv_content_count.text = "0/100"
                } else {
                    tv_content_count.text = "${s.toString().length}/100"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
    }

    override fun createPresenter(): MallOrderCommentPresenter = MallOrderCommentPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_order_comment

    override fun initView() {
        super.initView()
        tv_tab_title.text = "发表评价"

        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_img.loadImage(mGoodsImgUrl, radius = 4)
        initImgSelector()
    }

    override fun initData() {
        // All three ratings start at five stars, so committing without touching them sends "5.0"
        // for each.
        start_bar_describe.setStarMark(5.0f)
        start_bar_logistics.setStarMark(5.0f)
        start_bar_service.setStarMark(5.0f)
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        et_content.addTextChangedListener(etWatcher)
        tv_hide_name.setOnClickListener {
            // The selected state is the anonymity flag read when commit is tapped.
            tv_hide_name.isSelected = !tv_hide_name.isSelected
        }
        btn_commit.setOnClickListener {
            // Ratings go as Float strings, so 4.5 becomes "4.5", and anonymity goes as "1" or "0".
            // The text is trimmed, so a box holding only spaces sends an empty string.
            presenter.commit(
                mOrderId,
                mGoodsId,
                start_bar_describe.getStarMark().toString(),
                start_bar_logistics.getStarMark().toString(),
                start_bar_service.getStarMark().toString(),
                if (tv_hide_name.isSelected) "1" else "0",
                et_content.text.toString().trim()
            )
        }
    }

    override fun getCommentSuccess(bean: MallOrderCommentEntity) {

    }

    override fun getImgs(): ArrayList<String> = imgListSelect

    // A successful commit closes this screen.
    override fun onSuccess() = finish()

    private fun initImgSelector() {
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Three columns, with vertical scrolling turned off so the grid never scrolls on its own.
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        recyclerView.hasFixedSize()
        recyclerView.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Tapping the add tile runs the permission check before any picker opens.
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder, pos: Int) {
                checkPermission()
            }
        })
    }

    private fun checkPermission() {
        // On grant the adapter starts its image selection; on denial only a toast is shown and
        // nothing is added.
        MyAppUtils.checkCameraStoragePermission(object : ICallBack {
            override fun onSuccess() {
                gridSelectedAdapter.selectImage()
            }

            override fun onFail(code: Int, message: String) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for the adapter's request code is handled here, and every
        // result still reaches super first.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
            imgListSelect.run {
                // Clearing before adding makes the returned selection replace the old one rather
                // than append to it; if select_result is missing, the selection ends up empty.
                clear()
                val selectedList = data.getStringArrayListExtra("select_result")
                if (selectedList != null) {
                    addAll(selectedList)
                }
                gridSelectedAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        et_content.removeTextChangedListener(etWatcher)
        super.onDestroy()
    }
}
