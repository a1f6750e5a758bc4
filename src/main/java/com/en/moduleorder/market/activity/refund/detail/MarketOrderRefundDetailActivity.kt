/*
 * Shows one after-sale refund record of a market order and lets the user act on it. loadData asks
 * the presenter for the record by order id and goods-line id, and the presenter hands it back
 * through setData. setData stores the record, lists the matching goods line, resets the status
 * views with hideViews, and then fills the branch for the record's status through refreshData. For
 * status 4 the user picks a courier in a popup and types a tracking number; commit sends both
 * through refundOrderLogistics, and onSuccess reloads. The cancel actions ask for confirmation and
 * then call cancelRefund, and a successful cancel closes the screen.
 */
package com.en.moduleorder.market.activity.refund.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.web.RefreshWebViewActivity
import com.en.libcommon.web.WebViewActivity
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.MallOrderRefundGoodsAdapter
import com.en.moduleorder.market.activity.refund.MarketOrderExchangeActivity
import com.en.moduleorder.market.activity.refund.MarketOrderRefundActivity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderRefundDetailEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundDetailContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderRefundDetailPresenter
import com.en.moduleorder.popup.AttachLogisticsPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setDrawables
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_market_order_refund_detail.*

class MarketOrderRefundDetailActivity :
    BaseMvpLoadActivity<NestedScrollView, MarketOrderRefundDetailEntity, MarketOrderRefundDetailContract.Model, MarketOrderRefundDetailContract.View, MarketOrderRefundDetailPresenter>(),
    MarketOrderRefundDetailContract.View {

    // The last record passed to setData. Many handlers dereference it with !!, so they depend on
    // setData having run before they are triggered.
    var mMarketOrderRefundDetailEntity: MarketOrderRefundDetailEntity? = null
    // Read from the intent on every access and never cached; starter stores it under the "orderId"
    // extra.
    private val mOrderId: String
        get() = intent.getStringExtra("orderId")
    // Selects which goods line of the record is listed and cancelled. It is read once, on first
    // use.
    private val orderGoodId: String by lazy {
        intent.getStringExtra("orderGoodsId")
    }
    // Caption and id of the courier picked in the popup. Both stay empty until a pick is made, and
    // commit refuses to submit while either one is empty.
    var logisticsName = ""
    var logisticsNo = ""

    // Popup for picking the return courier; null when no couriers are offered
    private val chooseExpressName: BasePopupView? by lazy {
        // Built on the first tap from whatever record is held at that moment. Because lazy caches
        // the result, a later reload that changes refund_logistics does not rebuild the popup. A
        // null or empty list gives null, so the tap does nothing.
        mMarketOrderRefundDetailEntity!!.refund_logistics.let {
            if (it == null || it.isEmpty()) null
            else XPopup.Builder(this)
                .hasShadowBg(false)
                .borderRadius(ConvertUtils.dp2px(5F))
                .atView(tv_choose_express_name)
                .asCustom(
                    AttachLogisticsPopup(this, it) { logistics ->
                        logisticsName = logistics.caption
                        logisticsNo = logistics.id
                        tv_choose_express_name.text = logistics.caption
                    }
                )
        }
    }

    private val mGoodsAdapter: MallOrderRefundGoodsAdapter by lazy {
        MallOrderRefundGoodsAdapter()
    }


    companion object {
        /**
         * Puts both ids into the intent as extras, under the keys that mOrderId and orderGoodId
         * read back.
         */
        fun starter(context: Context, orderId: String, orderGoodId: String) {
            context.startActivity(
                Intent(
                    context,
                    MarketOrderRefundDetailActivity::class.java
                )
                    .putExtra("orderId", orderId)
                    .putExtra("orderGoodsId", orderGoodId)
            )
        }
    }

    override fun createPresenter(): MarketOrderRefundDetailPresenter {
        return MarketOrderRefundDetailPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_market_order_refund_detail
    }

    override fun initView() {
        super.initView()
        // Makes the title bar white and the status bar transparent with dark icons. The spacer
        // view is sized to the status bar height so the content starts below the status bar.
        tv_tab_title.text = "售后详情"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        tv_right.visibility = View.VISIBLE
        tv_right.text = "售后规则"
        // Vertical scrolling is turned off, so the list lays out at full height inside the
        // NestedScrollView and scrolls with the page.
        recyclerView.layoutManager =
            object : LinearLayoutManager(mContext) {
                override fun canScrollVertically() = false
            }

        mGoodsAdapter.bindToRecyclerView(recyclerView)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }

        tv_right.setOnClickListener {
            // The rules text is fetched by its agreement key, and the result is then opened in a
            // refreshable web page.
            AgreementUtils.getInstance().getAgreement("1", "sl_after_sale") {
                RefreshWebViewActivity.start(mContext, "售后规则", it)
            }
        }

        ll_call_online.setOnClickListener {
            WebViewActivity.start(mContext, "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID")
        }

        // A click on any child view in the goods list leads to the cancel confirmation; which view
        // or position was clicked is ignored.
        mGoodsAdapter.setOnItemChildClickListener { _, _, _ ->
            XPopup.Builder(this@MarketOrderRefundDetailActivity)
                .asCustom(BaseCenterPopup(this, "温馨提示", "是否撤销售后") {
                    cancelRefund()
                })
                .show()
        }

        ll_call.setOnClickListener {
            callShop()
        }

        tv_commit.singleClick {
            // The tracking number is checked first and the courier second. Either failure shows a
            // toast and returns before any dialog opens.
            val logisticsNum = et_express_no1.text.toString()
            if (logisticsNum.isEmpty()) {
                showToast(
                    this@MarketOrderRefundDetailActivity,
                    "请输入快递单号",
                    0
                )
                return@singleClick
            }
            if (logisticsName.isEmpty() || logisticsNo.isEmpty()) {
                showToast(
                    this@MarketOrderRefundDetailActivity,
                    "请输入选择快递公司",
                    0
                )
                return@singleClick
            }

            XPopup.Builder(this@MarketOrderRefundDetailActivity)
                .asCustom(BaseCenterPopup(this, "", "是否确认提交？") {
                    // The order sn is taken from the first goods entry of the whole record, not
                    // from the filtered line, and is sent as "" when the goods list is empty.
                    presenter.refundOrderLogistics(
                        mMarketOrderRefundDetailEntity!!.order_id.toString(),
                        mMarketOrderRefundDetailEntity?.goods?.firstOrNull()?.sl_order_sn ?: "",
                        logisticsName,
                        logisticsNo,
                        logisticsNum,
                        mMarketOrderRefundDetailEntity?.id.toString()
                    )
                })
                .show()
        }

        tv_cancel.singleClick {
            XPopup.Builder(this)
                .asCustom(BaseCenterPopup(this, "", "是否撤销售后？") {
                    cancelRefund()
                })
                .show()
        }

        // When no couriers are offered the popup is null, so the tap does nothing.
        tv_choose_express_name.singleClick { chooseExpressName?.show() }

    }

    // The refresh flag is ignored; every call sends the same request for the same two ids.
    override fun loadData(refresh: Boolean) {
        presenter.loadData(mOrderId, orderGoodId)
    }

    private fun callShop() {
        // Asks for the phone permission, and the rationale hook always asks again. Once granted, a
        // confirm dialog opens, and only choice 1 dials norrorel_tel. A denial shows a toast.
        PermissionUtils.permission(PermissionConstants.PHONE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    TipDialog(
                        mContext,
                        "是否电话联系商家？",
                        "我再想想",
                        "呼叫"
                    ) {
                        if (it == 1) PhoneUtils.call(mMarketOrderRefundDetailEntity!!.norrorel_tel)
                    }.show()
                }

                override fun onDenied() {
                    this@MarketOrderRefundDetailActivity.showToast("权限被拒绝，拨打失败")
                }
            })
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .request()
    }

    // Reloads the record so that the new status is rendered.
    override fun onSuccess() {
        loadData(true)
    }

    override fun onCancelRefundSuccess() {
        finish()
    }

    // Needed because setData runs on every reload. Without it, tips and address or courier blocks
    // left from an earlier status would stay visible. layout_refund, layout_no and
    // ll_refund_success are not reset here.
    private fun hideViews() {
        tv_tip1.visibility = View.GONE
        tv_tip2.visibility = View.GONE
        tv_tip3.visibility = View.GONE
        ll_location.visibility = View.GONE
        ll_express.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: MarketOrderRefundDetailEntity) {
        mMarketOrderRefundDetailEntity = data
        // Only goods whose id equals orderGoodId are listed. If none match, the list is empty.
        mGoodsAdapter.setNewData(data!!.goods.filter { it.id == orderGoodId })
        tv_apply_deal_time.text = data.update_time
        tv_refund_reason.text = data.reason
        tv_refund_sum.text = "x${data.num}"
        tv_refund_date.text = data.create_time
        tv_refund_no.text = data.refund_bn
        hideViews()


        // Each status fills its own set of views. A status with no branch, such as 8, leaves every
        // tip hidden and the status title unchanged. For example, status 1 passes two lines, so
        // tip1 and tip2 show and tip3 stays hidden.
        when (data.status.toInt()) {

            0 -> refreshData(
                "已撤销售后申请，售后关闭", arrayListOf(
                    "您已撤销售后申请，不能再次申请售后，如有异议请及时联系商家"
                )
            )

            1 -> refreshData(
                "等待商家处理退款申请", arrayListOf(
                    "商家将在七个工作日内处理您的退款申请，请耐心等候",
                    "若超时未响应，请及时联系客服处理退款申请"
                )
            )
            2 -> {
                // Only status 2 shows the refund amount block, filled from refund_money.
                layout_refund.visibility = View.VISIBLE
                view_line_refund.visibility = View.VISIBLE
                txt_refund_money.text = data.refund_money
                refreshData(
                    "商家已同意退款申请，退款成功", arrayListOf(
                        "商家已同意退款，七个工作日内将退款金额退还，请注意查收"
                    )
                )
            }
            // Status 4 waits for the goods to be sent back. It shows the return address and the
            // editable courier and tracking fields (ll_refunding) in place of the filled summary.
            4 -> {
                ll_location.visibility = View.VISIBLE
                ll_express.visibility = View.VISIBLE
                ll_refund_success.visibility = View.GONE
                ll_refunding.visibility = View.VISIBLE
                refreshData(
                    "商家已同意申请，请寄回商品", arrayListOf(
                        "商家已同意退款，三个工作日内将商品退还",
                        "请确保商品不影响二次销售（质量问题除外）",
                        "寄回商品，请按照选择的快递公司，不要邮寄到付，并保留快递单号"
                    )
                )

                // The contact name and phone share one line; area and address are joined with no
                // separator below it.
                tv_location_name.text =
                    "退货地址: ${data.receive_addr.recieve_name} ${data.receive_addr.recieve_phone}"
                tv_location_address.text =
                    data.receive_addr.recieve_area + data.receive_addr.recieve_address
            }
            3 -> {
                refreshData(
                    "商家已拒绝退款，退款失败", arrayListOf(
                        "退款申请已关闭，您可以联系客服处理，若对商家处理有异议，您可以联系客服处理"
                    )
                )
                // Status 3 also shows the shop's memo in the rejection block.
                layout_no.visibility = View.VISIBLE
                txt_no_content.text = data.memo
            }
            // Statuses 5 and 7 share the same title and two tip lines.
            5, 7 -> refreshData(
                "商家已拒绝退款，退款失败", arrayListOf(
                    "退款申请已关闭，您可以联系客服处理",
                    "若对商家处理有异议，您可以联系客服处理"
                )
            )
            // Statuses 6 and 44 show the logistics already submitted, read-only. The title depends
            // on the status: 44 gets the awaiting-review title and 6 the refund-success title.
            6, 44 -> {
                refreshData(
                    if (data.status.toInt() == 44) "已提交成功，等待商家审核" else "商家已同意退款申请,退款成功", arrayListOf(
                        "商家已同意退款，七个工作日内将退款金额退还，请注意查收"
                    )
                )
                ll_location.visibility = View.VISIBLE
                ll_express.visibility = View.VISIBLE
                ll_refund_success.visibility = View.VISIBLE
                ll_refunding.visibility = View.GONE
                // Disables the picker, clears its drawables through setDrawables(), and fills in
                // the courier name from r_logistics.
                tv_choose_express_name.isEnabled = false
                tv_choose_express_name.setDrawables()
                tv_choose_express_name.text = data.r_logistics.logistics_name
                et_express_no1.setText(data.r_logistics.logistics_num)
                // A null keyListener blocks typing, so the filled tracking number can't be edited.
                et_express_no1.keyListener = null
                tv_location_name.text =
                    "退货地址: ${data.receive_addr.recieve_name} ${data.receive_addr.recieve_phone}"
                tv_location_address.text =
                    data.receive_addr.recieve_area + data.receive_addr.recieve_address
            }
        }

        showContent()
    }

    // Entries 0, 1 and 2 go to tv_tip1, tv_tip2 and tv_tip3; any entry past index 2 is dropped.
    // Fewer than three entries leave the remaining tips as hideViews left them, which is hidden.
    private fun refreshData(title: String, content: List<String>) {
        tv_deal_status_tip.text = title
        content.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    tv_tip1.visibility = View.VISIBLE
                    tv_tip1.text = s

                }
                1 -> {
                    tv_tip2.visibility = View.VISIBLE
                    tv_tip2.text = s
                }
                2 -> {
                    tv_tip3.visibility = View.VISIBLE
                    tv_tip3.text = s
                }

            }
        }

    }

    // The id of the goods line this refund was opened for is sent, or an empty string when it is not in the goods.
    fun cancelRefund() {
        // The order id comes from the held record. A successful cancel returns through
        // onCancelRefundSuccess, which finishes the screen.
        presenter.cancelRefund(
            mMarketOrderRefundDetailEntity!!.order_id.toString(),
            mMarketOrderRefundDetailEntity?.goods?.firstOrNull { it.id == orderGoodId }?.id ?: ""
        )
    }

    private fun editRefundApply() {
        val data = MarketOrderDetailEntity()
        data.id = mMarketOrderRefundDetailEntity!!.order_id.toString()
        data.goods = mMarketOrderRefundDetailEntity!!.goods
        data.goods.forEach {
            it.check = it.is_refund == 1
            it.goods_num = it.change_num
        }

        if (mMarketOrderRefundDetailEntity!!.refund_type == 3)
            MarketOrderExchangeActivity.starter(mContext, data)
        else {
            MarketOrderRefundActivity.starter(
                mContext,
                data,
                mMarketOrderRefundDetailEntity!!.order_status == "3" || mMarketOrderRefundDetailEntity!!.order_status == "5",
                mMarketOrderRefundDetailEntity!!.refund_type == 1
            )
        }
    }

    // Reloads every time the screen comes back to the foreground, so a record changed elsewhere is
    // rendered again.
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

}
