/*
 * Shows a shop's profile page: cover, name, star ratings, fans count, contact details, address and
 * business-license image. After the views are wired in initView, initData asks the presenter for
 * the shop named by the intent's shop_id, and setData fills every view and records the follow
 * state. Clicks open a chat, place a call after a permission check and confirm dialog, preview the
 * license image, or toggle following. Each successful follow or unfollow reloads the whole page,
 * so the button label and isCollect always come from the server.
 */
package com.norrorel.modulemall.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.util.EMUtils
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallShopImpressionEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopImpressionContract
import com.norrorel.modulemall.home.mvp.presenter.MallShopImpressionPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_shop_impression.*

class MallShopImpressionActivity :
    BaseMvpLoadActivity<LinearLayout, MallShopImpressionEntity, MallShopImpressionContract.Model, MallShopImpressionContract.View, MallShopImpressionPresenter>(),
    MallShopImpressionContract.View, View.OnClickListener {
    override fun initEvent() {
    }

    // Read from the launching intent on every access; start in the companion object puts it there
    // under the same key.
    private val mShop_id: String?
        get() = intent.getStringExtra("shop_id")
    // Set in setData from the collected flag; onClick uses it to choose between cancelling and
    // following.
    private var isCollect = false
    private var isFollow = false
    var mData: MallShopImpressionEntity? = null
    // Holds the collect_id from the last loaded data and is sent when cancelling the follow.
    private var mCollect_id = ""
    override fun createPresenter(): MallShopImpressionPresenter {
        return MallShopImpressionPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_shop_impression
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        BarUtils.setStatusBarLightMode(this, true)
        // Sizes the spacer view to the screen width and the status bar height, so the page content
        // starts below the status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        rl_del_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        iv_back.setOnClickListener { finish() }
        tv_tab_title.text = "店铺印象"
        rl_lianxi.setOnClickListener(this)
        rl_phone.setOnClickListener(this)
        iv_cover.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // Loads with refresh set to true once the views and listeners are in place.
        loadData(true)
    }

    override fun onClick(v: View?) {
        // The chat, call and image handlers read mData, which is assigned only in setData.
        when (v!!.id) {
            R.id.rl_lianxi -> {
                EMUtils.startChatActivity(
                    mContext, mData!!.shop_alias, mData!!.shop_title,
                    mData!!.shop_cover_image
                )
            }
            R.id.rl_phone -> {
                checkPermission()
            }
            R.id.iv_cover -> {
                ImageWatcherActivity.startWatcher(mContext, arrayListOf(mData!!.business_license_image), 0)
            }
            R.id.tv_follow -> {
                // When already collected, the cancel request uses mCollect_id; otherwise a follow
                // request is sent with the shop id. Both success callbacks reload the page.
                if (isCollect)
                    presenter.onCancelCollect(mCollect_id)
                else
                    presenter.followShopStatus("2", "2", mShop_id)
            }
        }
    }

    private fun checkPermission() {
        // If a rationale is needed, request.again(true) asks again. Once granted, a confirm dialog
        // shows the number, and the call is placed only when the dialog reports 1.
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    TipDialog(mContext, "是否拨打:" + mData!!.shop_contact_information, "取消", "拨打")
                    { s ->
                        if (s == 1) {
                            PhoneUtils.call(mData!!.shop_contact_information)
                        }
                    }.show()


                }

                override fun onDenied() {
                    ToastUtils.showShort("权限被拒绝，相关功能将无法使用")
                }
            })
            .rationale(PermissionUtils.OnRationaleListener { activity, request -> request.again(true) })
            .request()
    }

    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, mShop_id)
    }

    override fun setData(data: MallShopImpressionEntity?) {
        // Switches the load layout to the content view before the views are filled.
        showContent()
        mData = data
        // Only "1" counts as collected; any other value, including an empty one, shows the follow
        // label.
        isCollect = data!!.collected == "1"
        mCollect_id = data.collect_id
        iv_shop_cover.loadImage(data.shop_cover_image, radius = 5)
        tv_shop_name.text = data.shop_title
        // Scores arrive as strings and are parsed and truncated, so "4.7" gives 4 stars while the
        // text next to it still shows "4.7".
        starBar.setStar(data.composite_evaluate_score.toDouble().toInt())
        tv_fans.text = "粉丝数" + data.follow_amount
        if (data.collected == "1") {
            tv_follow.text = "取消关注"
        } else {
            tv_follow.text = "关注"
        }
        starBar1.setStar(data.describe_evaluate_score.toDouble().toInt())
        tv_describe_grade.text = data.describe_evaluate_score + "分"
        starBar2.setStar(data.service_evaluate_score.toDouble().toInt())
        tv_shop_service_grade.text = data.service_evaluate_score + "分"
        starBar3.setStar(data.express_evaluate_score.toDouble().toInt())
        tv_logistics_service_grade.text = data.express_evaluate_score + "分"
        tv_shop_name2.text = data.shop_title
        tv_phone.text = data.shop_contact_information
        // Province, city, area and street are joined with no separator.
        tv_shop_address.text = data.shop_province + data.shop_city + data.shop_area + data.shop_address
        tv_time.text = data.shop_create_time
        iv_cover.loadImage(data.business_license_image, radius = 5)
    }

    override fun onCollectSuccess(data: MallCollectEntity?) {
        // Reloads so that isCollect, mCollect_id and the button text match the new state.
        loadData(true)
    }

    override fun onCancelCollectSuccess() {
        loadData(true)
    }

    companion object {
        fun start(context: Context, shop_id: String) {
            context.startActivity(
                Intent(
                    context,
                    MallShopImpressionActivity::class.java
                ).putExtra("shop_id", shop_id)
            )
        }

    }
}
