/*
 * Shows the refund request screen for one takeout order, whose id arrives as an intent extra.
 * initData asks the presenter for the order detail, and getDetailSuccess fills the shop, goods and
 * fee views and enables the commit button. The user picks a reason from a dialog, types an
 * explanation and attaches images through a permission-gated picker whose result lands in
 * onActivityResult. The commit button calls the presenter. The contract getters hand the id,
 * reason, typed text and image list to the presenter, and onSuccess closes the screen.
 */
package com.en.moduleorder.takeout.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.en.moduleorder.takeout.adapter.TakeoutOrderGoodsAdapter
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.ReFundContract
import com.en.moduleorder.takeout.mvp.presenter.RefundPresenter
import com.en.moduleorder.takeout.widget.OrderRefundDialog
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_order_refund.*

class RefundActivity : BaseMvpActivity<ReFundContract.Model, ReFundContract.View, RefundPresenter>(), ReFundContract.View {
    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    // The dialog is built on first tap only, and its callback writes the chosen reason into
    // tv_reason, which getReason reads back.
    private val orderRefundDialog: OrderRefundDialog  by lazy {
        OrderRefundDialog(mContext) {
            tv_reason.text = it
        }
    }
    // The adapter and getImageList share this one list instance, so picker results are written
    // into it in place rather than replacing it.
    private val imgListSelect = java.util.ArrayList<String>()
    override fun getActivityLayoutId(): Int = R.layout.activity_order_refund

    override fun createPresenter(): RefundPresenter = RefundPresenter()

    companion object {
        // The "orderId" key must match the one mOrderId reads.
        fun starter(context: Context, orderId: String) {
            context.startActivity(Intent(context, RefundActivity::class.java).putExtra("orderId", orderId))
        }
    }

    // Read from the intent on every access rather than cached.
    private val mOrderId
        get() = intent.getStringExtra("orderId")

    override fun getID(): String {
       return mOrderId
    }

    override fun getImageList(): ArrayList<String> {
        return imgListSelect
    }

    // Trimmed, so a reason made only of spaces comes back as an empty string.
    override fun getReason(): String {
        return tv_reason.text.toString().trim()
    }

    override fun getInputReason(): String {
        return edt_input_reason.text.toString().trim()
    }

    override fun initData() {
        presenter.getOrderDetail()
    }

    override fun initView() {
        super.initView()

        tv_tab_title.text = "申请退款"
        BarUtils.setStatusBarColor(this@RefundActivity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this@RefundActivity, false)
        view_status_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        // Posted so the view already has its measured width, and its height is set to the status
        // bar height to fill the space behind the transparent bar.
        view_status_bar.post {
            view_status_bar.setWidthHeight(view_status_bar.width, BarUtils.getStatusBarHeight())
        }
        rl_del_bar.setBackgroundResource(R.drawable.shape_theme_bg)
        iv_back.setColorFilter(Color.WHITE)
        tv_tab_title.setTextColor(Color.WHITE)

        initImgSelector()
        KeyboardUtils.hideSoftInput(this@RefundActivity) // 隐藏软键盘
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        tv_reason.setOnClickListener {
            orderRefundDialog.show()
        }
        bnt_commit.setOnClickListener {
            presenter.commit()
        }
    }

    private fun initImgSelector() {
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Four columns with vertical scrolling turned off, so the grid never scrolls on its own.
        rv_imgs.layoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_imgs.hasFixedSize()
        rv_imgs.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        rv_imgs.itemAnimator = DefaultItemAnimator()
        // A tap on the add cell first goes through the permission check and does not open the
        // picker directly.
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder?, postiotn: Int) {
                checkPermission()
            }

        })
    }

    private fun checkPermission() {
        // On success the adapter opens the picker, and its result comes back through
        // onActivityResult.
        MyAppUtils.checkCameraStoragePermission(object : ICallBack {
            override fun onSuccess() {
                gridSelectedAdapter.selectImage()
            }

            override fun onFail(code: Int, message: String?) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }


    // Only an OK result with data and the adapter's request code is handled. The list is cleared
    // first, so a new pick replaces the old one: picking 2 images and then 3 leaves 3. A null
    // result list leaves the list empty.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
                val images = data.getStringArrayListExtra("select_result")
                imgListSelect.clear()
                if (images != null) {
                    imgListSelect.addAll(images)
                }
                gridSelectedAdapter.notifyDataSetChanged()
            }
        }
    }

    // Called by the presenter through the contract, and it closes the screen.
    override fun onSuccess() {
        finish()
    }

    override fun getDetailSuccess(data: TakeoutOrderDetailsEntity) {
        // The commit button is enabled here, once the order detail has loaded.
        bnt_commit.isEnabled = true
        rv_item.layoutManager = LinearLayoutManager(mContext)
        rv_item.adapter = TakeoutOrderGoodsAdapter(data.goods)
        data.let {
            iv_shop_avatar.loadImage(it.shop_cover_image, isCircle = true)
            tv_shop_name.text = it.shop_title
            // self_pick is checked first, so an order with self_pick 1 and delivery_service 1
            // shows "到店自取".
            when {
                it.self_pick == 1 -> {
                    tv_delivery_service.text = "到店自取"

                }
                it.delivery_service == 1 -> {
                    tv_delivery_service.text = "商家配送"
                }
                else -> {
                    tv_delivery_service.text = "小哥配送"
                }
            }
            tv_packing_fee.text = "¥" + it.packing_fee
            tv_delivery_fee.text = "¥" + it.delivery_fee
            // The same discount value is shown twice, once with a minus sign.
            tv_discount_fee.text = "-¥" + it.discount_fee
            tv_discount_fee2.text = "¥" + it.discount_fee
            tv_total_price.text = "¥" + it.total_fee
            // Unlike tv_total_price, this view gets the total without the currency sign.
            tv_money_amount.text = it.total_fee
        }

    }
}
