/*
 * Builds the review form for a takeout order. The order entity arrives as the "orderBean" intent
 * extra. initView and initData fill the rider and shop headers, set all three star ratings to 5,
 * and hide the rider section when delivery_service is 1 or refund_status is 3. The contract
 * getters turn the form's widgets into values, and the commit button hands off to
 * presenter.commit(). Picked image paths live in imgListSelect, which the grid adapter shares, and
 * each picker result replaces them.
 */
package com.en.moduleorder.takeout.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.en.moduleorder.takeout.adapter.EvaluateShopAdapter
import com.en.moduleorder.takeout.entity.EvaluateShopsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.AddEvaluateContract
import com.en.moduleorder.takeout.mvp.presenter.AddEvaluatePresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_add_evaluate.*
import java.util.Date

/**
 * 外卖订单评价
 */
class AddEvaluateActivity : BaseMvpActivity<AddEvaluateContract.Model, AddEvaluateContract.View, AddEvaluatePresenter>(), AddEvaluateContract.View {

    override
    /**
     * Maps the anonymous checkbox to 1 when checked and 0 otherwise.
     */
    fun isAnonymous(): Int = if (cb.isChecked) 1 else 0

    override
    /**
     * starMark is a float and toInt truncates it, so 4.5 stars is sent as 4.
     */
    fun starComposite(): Int = ratingBar_1.starMark.toInt()

    override
    fun starFlavor(): Int = ratingBar_2.starMark.toInt()

    override
    fun starPack(): Int = ratingBar_3.starMark.toInt()

    private lateinit var gridSelectedAdapter: GridSelectedAdapter

    /**
     * Lazy, so goodsList is built from the order's goods only once, on first use in initData.
     */
    private val mAdapter: EvaluateShopAdapter by lazy {
        EvaluateShopAdapter(goodsList)
    }

    /**
     * Reads and casts the extra on every access, so starter must have supplied it; a missing extra
     * makes the non-null cast throw.
     */
    private val mOrderBean: TakeoutOrderDetailsEntity
        get() = intent.getSerializableExtra("orderBean") as TakeoutOrderDetailsEntity

    override
    fun riderComment(): Int {
        // Uses the same condition that makes initView hide the rider section, so a hidden section
        // always yields 0.
        return if (mOrderBean.delivery_service == 1 || mOrderBean.refund_status == 3) {
            0
        } else {
            // 1 means satisfied and 2 means not satisfied; bnt_contentment is preselected in
            // initView, so this gives 1 unless the user taps the other button.
            if (bnt_contentment.isSelected) 1 else 2
        }

    }

    override
    fun orderId(): String = mOrderBean.id


    override
    fun content(): String = etEvaluationInput.text.toString().trim()

    override
    fun goodsComment(): String = mAdapter.getJson()

    override
    fun imgs(): ArrayList<String> = imgListSelect

    override
    fun getActivityLayoutId(): Int = R.layout.activity_add_evaluate

    override
    fun createPresenter(): AddEvaluatePresenter {
        return AddEvaluatePresenter()
    }

    override
    fun initData() {
        iv_rider_avatar.loadImage(mOrderBean.rider_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, true)
        tv_rider_name.text = mOrderBean.rider_name
        // receive_time is in seconds and Date expects milliseconds, so a value of 60 becomes 60000
        // ms.
        tv_receive_time.text = "${TimeUtils.date2String(Date(mOrderBean.receive_time.toLong() * 1000))}左右到达"
        ratingBar_1.starMark = 5f
        ratingBar_2.starMark = 5f
        ratingBar_3.starMark = 5f

        iv_shop_avatar.loadImage(mOrderBean.shop_cover_image, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, true)
        tv_store_name.text = mOrderBean.shop_title
        rv_data.layoutManager = LinearLayoutManager(mContext)
        rv_data.adapter = mAdapter
    }

    override
    fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // post waits until the view has been laid out so its width is known, then sets its height
        // to the status bar height, because the bar is now transparent.
        view_status_bar.post {
            view_status_bar.setWidthHeight(view_status_bar.width, BarUtils.getStatusBarHeight())
        }
        tv_tab_title.text = "评价"
        initImgSelector()
        bnt_contentment.isSelected = true
        if (mOrderBean.delivery_service == 1 || mOrderBean.refund_status == 3) {
            hideCommentRider()
        }
    }

    override
    fun initEvent() {
        iv_back.setOnClickListener { finish() }
        bnt_contentment_no.setOnClickListener { setRiderComment(bnt_contentment_no) }
        bnt_contentment.setOnClickListener { setRiderComment(bnt_contentment) }

        btn_commit.setOnClickListener {
            presenter.commit()
        }
    }

    /**
     * Builds a new list on each access, one entry per ordered good, each starting with -1 as its
     * third value.
     */
    private val goodsList: ArrayList<EvaluateShopsEntity>
        get() {
            val list = ArrayList<EvaluateShopsEntity>()
            mOrderBean.goods.forEach {
                list.add(EvaluateShopsEntity(it.goods_title, it.id, -1))
            }
            return list
        }

    /**
     * Selects the tapped button and clears the other, so only one rider choice is ever selected.
     */
    private fun setRiderComment(tv: TextView) {
        bnt_contentment_no.isSelected = tv == bnt_contentment_no
        bnt_contentment.isSelected = tv == bnt_contentment
    }

    private fun hideCommentRider() {
        tv_rider_tip.visibility = View.GONE
        ll_rider_info.visibility = View.GONE
        ll_rider_comment_btn.visibility = View.GONE
        view_line.visibility = View.GONE
    }

    private fun initImgSelector() {
        // Passes imgListSelect itself, so refilling that list and calling notifyDataSetChanged
        // updates the grid.
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Five columns, with vertical scrolling turned off.
        rv_imgs.layoutManager = object : GridLayoutManager(mContext, 5) {
            override fun canScrollVertically(): Boolean {
                //禁止纵向滚动
                return false
            }
        }
        rv_imgs.hasFixedSize()
        rv_imgs.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        rv_imgs.itemAnimator = DefaultItemAnimator()
        // Tapping the add tile always runs the camera and storage permission check before the
        // picker opens.
        gridSelectedAdapter.setOnAddImgClickListener { view, position ->
            checkPermission()
        }
    }

    private fun checkPermission() {
        // The picker opens only after permission is granted; a denial just shows a toast and
        // leaves the selection unchanged.
        MyAppUtils.checkCameraStoragePermission(object : ICallBack {
            override
            fun onSuccess() {
                gridSelectedAdapter.selectImage()
            }

            override
            fun onFail(code: Int, message: String) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }

    /**
     * initImgSelector runs from initView after construction, so this list already exists when the
     * adapter receives it.
     */
    private val imgListSelect: ArrayList<String> = ArrayList()

    companion object {

        // Entry point for this screen; the order travels as a Serializable extra and is read back
        // by mOrderBean.
        fun starter(context: Context, orderBean: TakeoutOrderDetailsEntity) {

            var intent = Intent(context, AddEvaluateActivity::class.java)
                    .putExtra("orderBean", orderBean)
            context.startActivity(intent)
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a null intent leaves the previous selection in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE -> {
                    val selectResult = data.getStringArrayListExtra("select_result")
                    // Clears the list before adding, so it holds exactly the returned selection
                    // rather than piling up earlier picks.
                    imgListSelect.clear()
                    if (selectResult != null)
                        imgListSelect.addAll(selectResult)
                    gridSelectedAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override
    /**
     * Closes the screen once the contract reports success.
     */
    fun onSuccess() {
        finish()
    }

}
