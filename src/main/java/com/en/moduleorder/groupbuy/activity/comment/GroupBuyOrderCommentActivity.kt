/*
 * A screen for posting a review of a group-buy order. It reads the order, goods, shop name and
 * goods image from the launching Intent, then collects a star rating, an anonymity toggle, review
 * text and picked images. Images are picked through the grid adapter after a camera and storage
 * permission check, and come back through onActivityResult into imgListSelect, which the presenter
 * reads via getImgs. Commit passes the rating, anonymity flag and trimmed text to the presenter,
 * and onSuccess closes the screen.
 */
package com.en.moduleorder.groupbuy.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.en.moduleorder.groupbuy.entity.GroupBuyCommentEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderCommentContract
import com.en.moduleorder.groupbuy.mvp.presenter.GroupBuyOrderCommentPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_groupbuy_order_comment.*

class GroupBuyOrderCommentActivity :
    BaseMvpActivity<GroupBuyOrderCommentContract.Model, GroupBuyOrderCommentContract.View, GroupBuyOrderCommentPresenter>(),
    GroupBuyOrderCommentContract.View {

    companion object {
        /**
         * The extra keys written here must match the keys read by the getters for mOrderId,
         * mShopName, mGoodsId and mGoodsImgUrl.
         */
        fun starter(
            context: Context,
            orderId: String,
            goodsId: String,
            shopName: String,
            goodsImgUrl: String
        ) {
            context.startActivity(
                Intent(context, GroupBuyOrderCommentActivity::class.java).putExtra(
                    "orderId",
                    orderId
                ).putExtra("shopName", shopName).putExtra("goodsId", goodsId)
                    .putExtra("goodsImgUrl", goodsImgUrl)
            )
        }
    }

    // This is assigned in initImgSelector during initView, and both the add-image click and
    // onActivityResult use it, so both rely on initView having run first.
    private lateinit var gridSelectedAdapter: GridSelectedAdapter

    private val etWatcher by lazy {
        object : TextWatcher {
            /**
             * Shows the untrimmed length out of 100, so "abc" shows "3/100" and empty or null text
             * shows "0/100"; the committed text is trimmed, so the two lengths can differ.
             */
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    tv_content_count.text = "0/100"
                } else {
                    tv_content_count.text = "${s.toString().length}/100"
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }

    // The same instance is handed to the adapter and returned by getImgs, so it is changed in
    // place rather than replaced.
    private val imgListSelect = ArrayList<String>()

    override fun createPresenter(): GroupBuyOrderCommentPresenter = GroupBuyOrderCommentPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_groupbuy_order_comment

    // Each getter reads the Intent on every access and yields null if the extra was never put.
    private val mOrderId get() = intent.getStringExtra("orderId")

    private val mShopName get() = intent.getStringExtra("shopName")

    private val mGoodsId get() = intent.getStringExtra("goodsId")

    private val mGoodsImgUrl get() = intent.getStringExtra("goodsImgUrl")

    override fun initView() {
        super.initView()
        tv_tab_title.text = "发布评价"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer to the status bar height so the content sits below the transparent bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_img.loadImage(mGoodsImgUrl)
        tv_shop_name.text = mShopName
        initImgSelector()
    }

    override fun initData() {
        //默认5颗星
        start_bar_describe.starMark = 5f
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        et_content.addTextChangedListener(etWatcher)
        // The selected state of this view is the only place the anonymity choice is kept.
        tv_hide_name.setOnClickListener { tv_hide_name.isSelected = !tv_hide_name.isSelected }
        btn_commit.setOnClickListener {
            // The float rating is sent as text, so the default 5f becomes "5.0"; the flag is "1"
            // when tv_hide_name is selected.
            presenter.commit(
                mOrderId,
                mGoodsId,
                start_bar_describe.starMark.toString(),
                if (tv_hide_name.isSelected) "1" else "0",//1-隐藏
                et_content.text.toString().trim()
            )
        }
    }

    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }

    override fun onSuccess() {
        finish()
    }

    private fun initImgSelector() {
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its
        // own.
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.hasFixedSize()
        recyclerView.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder?, position: Int) {
                checkPermission()
            }
        })
    }

    private fun checkPermission() {
        // The picker opens only when the permission callback succeeds; a failure only shows a
        // toast.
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
        // Only an OK result carrying data for the adapter's picker request code is handled; any
        // other result leaves the selection unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
            val imgList = data.getStringArrayListExtra("select_result")
            // Clearing first means the list holds exactly the returned selection, and a null extra
            // leaves it empty.
            imgListSelect.clear()
            if (imgList != null) {
                imgListSelect.addAll(imgList)
            }
            // A full refresh is used because the whole list may have changed.
            gridSelectedAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Detaches the watcher registered in initEvent before the base teardown.
        et_content.removeTextChangedListener(etWatcher)
        super.onDestroy()
    }

    // This contract callback has no effect on this screen.
    override fun getCommentSuccess(bean: GroupBuyCommentEntity) {
    }
}
