/*
 * Shows a takeout refund in one of two modes, picked in initData by whether an "orderId" extra is
 * present. With no id, the order object passed in the intent is drawn by setUI without any request
 * and with the progress list hidden. With an id, loadData asks the presenter for the refund, and
 * the result is drawn by setData. The revoke and platform-intervention buttons call the presenter,
 * and their success callbacks edit the stored mRefundBean and draw it again through setData.
 */
package com.en.moduleorder.takeout.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.TipDialog
import com.en.moduleorder.R
import com.en.moduleorder.takeout.adapter.ReFundRunAdapter
import com.en.moduleorder.takeout.adapter.TakeoutOrderGoodsAdapter
import com.en.moduleorder.takeout.entity.RefundDetailEntity
import com.en.moduleorder.takeout.entity.RefundRunEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.ReFundDetailsContract
import com.en.moduleorder.takeout.mvp.presenter.RefundDetailsPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 退款详情
 * */
class RefundDetailsActivity : BaseMvpLoadActivity<NestedScrollView, RefundDetailEntity, ReFundDetailsContract.Model, ReFundDetailsContract.View, RefundDetailsPresenter>(), ReFundDetailsContract.View {

    companion object {
        /**
         * Starts the id mode, where the screen loads the refund from the presenter and enables the
         * action buttons that need the id.
         */
        fun starter(context: Context, orderId: String) {
            context.startActivity(
                Intent(context, RefundDetailsActivity::class.java)
                    .putExtra("orderId", orderId)
            )
        }

        /**
         * Starts the local mode; initData reads this extra back with getSerializableExtra, so the
         * entity must be Serializable.
         */
        fun starter(context: Context, orderDetailBean: TakeoutOrderDetailsEntity) {
            context.startActivity(
                Intent(context, RefundDetailsActivity::class.java)
                    .putExtra("orderDetailBean", orderDetailBean)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_refund_details
    }

    override fun createPresenter(): RefundDetailsPresenter {
        return RefundDetailsPresenter()
    }


    /**
     * Read from the intent on every access, and null when the object starter was used; the action
     * handlers and loadData use it with !!, so they assume id mode.
     */
    private val mOrderId: String?
        get() = intent.getStringExtra("orderId")
    private var orderDetailBean: TakeoutOrderDetailsEntity? = null
    /**
     * Assigned only in setData; call(), cancelSuccess and orderRefundPlatSuccess read it, so they
     * need a setData call first.
     */
    lateinit var mRefundBean: RefundDetailEntity


    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "退款进度"
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // Moves the title bar below the status bar, which is made white with dark icons just
        // above.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<RelativeLayout>(R.id.rl_del_bar))
    }


    override fun initData() {
        super.initData()
        // isEmpty is true for both a missing extra and "", and either case selects the local mode.
        if (TextUtils.isEmpty(mOrderId)) {
            orderDetailBean =
                intent.getSerializableExtra("orderDetailBean") as TakeoutOrderDetailsEntity?

            setUI()
        } else {
            // The refresh flag is not passed on, because loadData always issues the same request.
            loadData(true)
        }
    }


    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.bnt_revocation).setOnClickListener {
            presenter.cancel(mOrderId!!)
        }
        findViewById<LinearLayout>(R.id.ll_contact).setOnClickListener {
            call()
        }
        findViewById<TextView>(R.id.tv_kfjr).setOnClickListener {
            // Only a callback value of 1 sends the intervention request; any other value just
            // closes the dialog.
            TipDialog(mContext, "是否申请平台客户介入？平台介入需要时间，请耐心等候！", "取消", "确定") {
                if (it == 1) {
                    presenter.orderRefundPlat(mOrderId!!)
                }
            }.show()
        }

    }

    override fun loadData(refresh: Boolean) {
        presenter.getData(mOrderId!!)
    }

    /**
     * Uses a fixed "agreed" title and hides the hint, the revoke button, the bottom bar and the
     * progress section, since no refund record exists in this mode.
     */
    private fun setUI() {
        findViewById<TextView>(R.id.tv_title).text = "同意退款"
        findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE

        findViewById<TextView>(R.id.tv_refund_process).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_lc).visibility = View.GONE

        findViewById<TextView>(R.id.tv_refund_price).text =
            "¥" + orderDetailBean!!.total_fee
        // For example, sys_op "2" gives the "merchant did not accept the order" reason, and any
        // other value, null included, gives "platform refund".
        if (orderDetailBean!!.sys_op == "2") {
            findViewById<TextView>(R.id.tv_refund_reason).text =
                "退款原因：商家没接单退款"
        } else {
            findViewById<TextView>(R.id.tv_refund_reason).text =
                "退款原因：平台退款"
        }

        findViewById<TextView>(R.id.tv_order_no).text =
            "订单号：" + orderDetailBean!!.order_bn


        findViewById<RecyclerView>(R.id.rv_data).apply {
            this.layoutManager = LinearLayoutManager(mContext)
            this.adapter = TakeoutOrderGoodsAdapter(orderDetailBean!!.goods)
        }


        showContent()
    }

    override fun setData(data: RefundDetailEntity) {
        mRefundBean = data!!
        // Status codes "1" to "8" set the title, hint and buttons; any other code leaves these
        // views as the layout or an earlier render left them. Codes 1 to 4 label the contact as
        // the merchant phone and codes 5 to 8 as the service phone, and call() later reads that
        // label.
        when (data.status) {
            "1" -> {
                findViewById<TextView>(R.id.tv_title).text = "等待商家处理"
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content).text = "商家将会在30分钟内处理"
                // Revoking is offered only while the merchant has not yet handled the request,
                // which is status "1".
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.VISIBLE
                // Intervention is offered only for status "2", after the merchant has refused.
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "商家电话"

            }
            "2" -> {
                findViewById<TextView>(R.id.tv_title).text = "商家拒绝退款"
                findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_contact).text = "商家电话"

            }
            "3" -> {
                findViewById<TextView>(R.id.tv_title).text = "同意退款"
                findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "商家电话"
            }
            "4" -> {
                findViewById<TextView>(R.id.tv_title).text = "退款已取消"
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content).text = "您已撤销退款申请"
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "商家电话"

            }
            "5" -> {
                findViewById<TextView>(R.id.tv_title).text = "等待客服处理中"
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content).text = "客服将会在48分钟内处理"
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "客服电话"
            }
            "6" -> {
                findViewById<TextView>(R.id.tv_title).text = "客服同意退款，退款成功"
                findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "客服电话"
            }
            "7" -> {
                findViewById<TextView>(R.id.tv_title).text = "客服拒绝退款，退款已关闭"
                findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "客服电话"
            }
            "8" -> {
                findViewById<TextView>(R.id.tv_title).text = "退款已取消"
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content).text = "平台已取消退款申请"
                findViewById<TextView>(R.id.bnt_revocation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kfjr).visibility = View.GONE
                findViewById<TextView>(R.id.tv_contact).text = "客服电话"
            }
        }
        // These three fields come from the loaded refund, while setUI takes them from the order
        // object.
        findViewById<TextView>(R.id.tv_refund_price).text = "¥" + data.order_price

        findViewById<TextView>(R.id.tv_refund_reason).text = "退款原因：" + data.reason

        findViewById<TextView>(R.id.tv_order_no).text = "订单号：" + data.order_bn


        // The refund application itself is shown as the first step of the progress list
        val record = RefundRunEntity()
        record.create_time = data.create_time
        record.update_status = "1"
        record.content = data.reason
        // This edits data.record in place, so passing the same object to setData again adds a
        // second application step unless the first is removed, as the success callbacks do.
        data.record.add(0, record)
        findViewById<RecyclerView>(R.id.rv_lc).apply {
            this.layoutManager = LinearLayoutManager(mContext)
            this.adapter = ReFundRunAdapter(data.record)
        }


        findViewById<RecyclerView>(R.id.rv_data).apply {
            this.layoutManager = LinearLayoutManager(mContext)
            this.adapter = TakeoutOrderGoodsAdapter(data.goods)
        }


        showContent()
    }


    /**
     * Asks for CALL_PHONE before dialing; if the user denies it, only a toast is shown and nothing
     * is dialed.
     */
    private fun call() {
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .rationale(RefundRationaleListener)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // Chooses the number by the label setData set: shop_tel for statuses 1 to 4,
                    // and norrorel_tel for any other.
                    if (findViewById<TextView>(R.id.tv_contact).text == "商家电话") {
                        TipDialog(mContext, "是否拨打商家电话？", "我再想想", "呼叫") {
                            if (it == 1) {
                                PhoneUtils.call(mRefundBean.shop_tel)
                            }
                        }.show()
                    } else {
                        TipDialog(mContext, "是否拨打客服电话？", "我再想想", "呼叫") {
                            if (it == 1) {
                                PhoneUtils.call(mRefundBean.norrorel_tel)
                            }
                        }.show()
                    }

                }

                override fun onDenied() {
                    showToast("权限被拒绝，拨打失败")
                }
            }).request()
    }

    /**
     * Updates the local copy instead of reloading it. For example, a record [apply, a] loses
     * apply, becomes [a, new], and setData turns it into [apply, a, new].
     */
    override fun cancelSuccess() {
        mRefundBean.status = "4"
        // Formats the current time in the device's default time zone and locale, in the same
        // pattern as the step times.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        // The new step carries the status code "4" and the current time, with the other fields
        // left zero or empty.
        val record = RefundRunEntity(0, 0, "", "4", 0, sdf.format(date))
        // setData inserts the application step again
        mRefundBean.record.removeAt(0)
        mRefundBean.record.add(record)
        setData(mRefundBean)
    }

    /**
     * Works like cancelSuccess but with status "5", so the contact label turns to the service
     * phone and call() dials norrorel_tel afterwards.
     */
    override fun orderRefundPlatSuccess() {
        mRefundBean.status = "5"
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        val record = RefundRunEntity(0, 0, "", "5", 0, sdf.format(date))
        mRefundBean.record.removeAt(0)
        mRefundBean.record.add(record)
        setData(mRefundBean)
    }
}
