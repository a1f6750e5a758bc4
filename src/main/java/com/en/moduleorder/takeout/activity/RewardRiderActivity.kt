/*
 * Shows one rider's profile and lets the user tip them or phone them. On startup, loadData asks
 * the presenter for the rider's info using the rider id from the launching intent. When that info
 * arrives, getRiderInfoSuccess fills the header, the overlapping avatar strip and the call button,
 * and stores the info in riderBean. riderBean is then read by goPay, which passes the tip amount
 * to the pay screen, and by call, which dials the rider. The rider list page opened from here is
 * started with the same rider id.
 */
package com.en.moduleorder.takeout.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import com.en.moduleorder.takeout.adapter.IvAvatarAdapter
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.en.moduleorder.takeout.mvp.contract.RewardUserContract
import com.en.moduleorder.takeout.mvp.presenter.RewardUserPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage

/**
 * 功能介绍：打赏骑手
 */
class RewardRiderActivity : BaseMvpLoadActivity<NestedScrollView, List<RewardUserEntity>, RewardUserContract.Model, RewardUserContract.View, RewardUserPresenter>(), RewardUserContract.View {

    /**
     * Read from the launching intent on every access, so it is null if the starter extra was not
     * supplied.
     */
    private val mRiderId
        get() = intent.getStringExtra("riderId")

    private val mOrderId
        get() = intent.getStringExtra("orderId")

    /**
     * Stays null until getRiderInfoSuccess runs, so a tip tapped before then sends a null avatar
     * and name to the pay screen.
     */
    private var riderBean: RewardUserEntity.RiderInfo? = null

    companion object {
        /**
         * Puts both ids into the intent extras that mRiderId and mOrderId later read.
         */
        fun starter(context: Context, orderId: String, riderId: String) {
            context.startActivity(Intent(context, RewardRiderActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("riderId", riderId)
            )
        }
    }

    private val mAvatarAdapter: IvAvatarAdapter by lazy {
        IvAvatarAdapter(mutableListOf())
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_takeout_reward_rider

    override fun createPresenter(): RewardUserPresenter = RewardUserPresenter()

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "打赏骑手"
        // A horizontal, non-reversed layout lays the tipping users' avatars out left to right in a
        // single row.
        findViewById<RecyclerView>(R.id.rv_avatar).layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
        // A negative offset of 16dp, converted to pixels for the current screen density, overlaps
        // each avatar with the one before it.
        findViewById<RecyclerView>(R.id.rv_avatar).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(-16f), 0))
        // Binding attaches the adapter to this RecyclerView, so setNewData later refreshes the row
        // without any other wiring.
        mAvatarAdapter.bindToRecyclerView(findViewById(R.id.rv_avatar))
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_reward_list).setOnClickListener { RewardUserListActivity.starter(mContext,mRiderId) }
        // Each fixed-amount button passes its amount to goPay as a string.
        findViewById<ImageView>(R.id.iv_1).setOnClickListener { goPay("1") }
        findViewById<ImageView>(R.id.iv_2).setOnClickListener { goPay("2") }
        findViewById<ImageView>(R.id.iv_5).setOnClickListener { goPay("5") }
        findViewById<ImageView>(R.id.iv_other).setOnClickListener { goPay("") }
    }

    /**
     * The refresh flag is ignored, because this page makes only the single rider-info request.
     */
    override fun loadData(refresh: Boolean) {
        presenter.getRiderInfo(mRiderId)
    }

    /**
     * Left empty because this screen's data arrives through getRiderInfoSuccess, not the list
     * callback.
     */
    override fun setData(data: List<RewardUserEntity>) {
    }

    override fun getRiderInfoSuccess(bean: RewardUserEntity.RiderInfo) {
        riderBean = bean
        findViewById<ImageView>(R.id.iv_avatar).loadImage(
                any = bean.rider_avatar,
                place = R.mipmap.ic_default_avatar,
                error = R.mipmap.ic_default_avatar,
                radius = 4
        )
        findViewById<TextView>(R.id.tv_name).text = bean.rider_contacts
        // Each stat is shown with its unit suffix, for example avg_user_satisfaction 98 displays
        // as "98%".
        findViewById<TextView>(R.id.tv_customer_satisfaction).text = "${bean.avg_user_satisfaction}%"
        findViewById<TextView>(R.id.tv_shop_ratings).text = "${bean.avg_shop_satisfaction}分"
        findViewById<TextView>(R.id.tv_daily_delivery).text = "${bean.avg_delivery_order_amount}份"
        findViewById<TextView>(R.id.tv_reward_count).text = "他收到过${bean.reward_count}次打赏"
        // Replaces the whole avatar list with the users who tipped this rider.
        mAvatarAdapter.setNewData(bean.user_avatar_data)
        // The call button gets its listener only here, so taps before the rider info loads do
        // nothing.
        findViewById<SuperTextView>(R.id.stv_call).setOnClickListener {
            call()
        }
        // Switches the load view from its loading state to the content.
        showContent()
    }

    /**
     * Passes the rider's avatar, name, both ids and the chosen amount to the pay screen by route
     * path.
     */
    private fun goPay(money:String){
        ARouter.getInstance().build("/main/RewardRiderPayActivity")
                .withString("avatar",riderBean?.rider_avatar)
                .withString("name",riderBean?.rider_contacts)
                .withString("riderId",mRiderId)
                .withString("orderId",mOrderId)
                .withString("money",money)
                .navigation()
    }

    /**
     * The call flow runs in a fixed order: request the phone permission, then fetch the platform
     * contact behind a loading dialog, then confirm in a dialog, then dial.
     */
    private fun call(){
        PermissionUtils.permission("android.permission.CALL_PHONE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        showLoadingDialog()
                        // The loading dialog is dismissed on both success and failure, so it never
                        // stays on screen.
                        MyAppUtils.getPlatformContact(object : ICallBack {
                            override fun onSuccess() {
                                dismissLoadingDialog()
                                TipDialog(mContext, "是否电话联系骑手？", "我再想想", "呼叫") {
                                    // Only dialog result 1 dials, and only when the rider info
                                    // holds a contact number.
                                    if (it == 1) {
                                        riderBean?.rider_contact_information?.let { it1 -> PhoneUtils.call(it1) }
                                    }
                                }.show()
                            }

                            override fun onFail(code: Int, message: String?) {
                                dismissLoadingDialog()
                                showToast(message)
                            }

                        })
                    }

                    override fun onDenied() {
                        showToast("权限被拒绝，拨打失败")
                    }
                })
                .rationale(object : PermissionUtils.OnRationaleListener {
                    // When a rationale is needed, the permission request is simply made again
                    // without showing any explanation.
                    override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
                        shouldRequest?.again(true) ?: throw NullPointerException()
                    }
                })
                .request()
    }

}
