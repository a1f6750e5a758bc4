/*
 * Shows a form for requesting a refund, a return with refund, or an exchange for one goods item,
 * with refundType from the route extras choosing the titles and whether the goods-status row is
 * shown. initData fills refundType, goods and refundId from the intent, and initView and the
 * commit handler then read them. The chosen goodsStatus decides which reason list opens. Commit
 * sends the reason, remark and selected image paths to the ViewModel. Photo picking runs from the
 * adapter callback to a permission check, then the image selector, then onActivityResult. On
 * success the screen posts a refresh event, opens the refund details screen and closes.
 */
package com.norrorel.modulebuyabroad.mvvm.order.apply_refund

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.showToast
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.ReceivedRefundAdapter
import com.norrorel.modulebuyabroad.adapter.UploadCertificateAdapter
import com.norrorel.modulebuyabroad.bean.GoodX
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_apply_refund.*
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus

/**
 * @describe 申请退款、退货退款、换货
 */
@Route(path = "/buyAbroad/ApplyRefundActivity")
class ApplyRefundActivity : BaseActivity() {

    /**
     * Created lazily and scoped to this activity; its permission, refundState and refundValue
     * streams are observed in viewModelListener.
     */
    private val mViewModel: ApplyRefundViwModel by lazy { ViewModelProvider(this).get(ApplyRefundViwModel::class.java) }

    /**
     * Holds the selected certificate image paths; its data() is submitted on commit, shown in the
     * image viewer and passed to the selector as the preselection.
     */
    private val adapter: UploadCertificateAdapter by lazy { UploadCertificateAdapter() }
    private val goodsAdapter: ReceivedRefundAdapter by lazy { ReceivedRefundAdapter() }

    /**
     * Position 0 sets goodsStatus to 1 (not received) and position 1 sets it to 2 (received),
     * which are the codes documented on goodsStatus.
     */
    private val goodsStatusDialog: BottomListPopupView by lazy {
        XPopup.Builder(this).asBottomList(
                null,
                arrayOf("未收到货", "已收到货")
        ) { position, text ->
            goodsStatus = position + 1
            tvGoodsStatus.text = text
        }
    }
    /**
     * Reason list used only when goodsStatus is 1.
     */
    private val notReceivedGoodsRefundList by lazy {
        arrayOf(
                "多拍/拍错/不想要",
                "快递/物流一直未到",
                "未按约定时间发货",
                "快递无追踪记录",
                "票务问题",
                "其他")
    }
    /**
     * The picked text goes into tvRefundWhy, which is where commit reads the reason from.
     */
    private val notReceivedGoodsRefundDialog: BottomListPopupView by lazy {
        XPopup.Builder(this).asBottomList(
                null,
                notReceivedGoodsRefundList
        ) { position, text ->
            tvRefundWhy.text = text
        }
    }

    /**
     * Reason list used whenever goodsStatus is not 1, including while it is still unset.
     */
    private val haveReceivedGoodsRefundList by lazy {
        arrayOf(
                "退运费",
                "不喜欢/效果不好",
                "收到商品少件/破损/污渍等",
                "发货的商品与商品描述不符",
                "空包裹/少货",
                "卖家发错货",
                "票务问题",
                "其他")
    }
    private val haveReceivedGoodsRefundDialog: BottomListPopupView by lazy {
        XPopup.Builder(this).asBottomList(
                null,
                haveReceivedGoodsRefundList
        ) { position, text ->
            tvRefundWhy.text = text
        }
    }

    /**1：退款，2：退货退款，3：换货*/
    @Autowired(name = "refundType")
    @JvmField
    var refundType: Int = 0

    /**
     * Shown as the only row of the goods list; its order_id and goods_id are sent on commit.
     */
    @Autowired(name = "goods")
    @JvmField
    var goods: GoodX? = null

    /**
     * Used only to open the refund details screen after a successful submit.
     */
    @Autowired(name = "refundId")
    @JvmField
    var refundId: String? = null

    /**1：未收到货，2：已收到货*/
    @JvmField
    var goodsStatus: Int? = null

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
    }

    override fun layoutResID(): Int = R.layout.activity_apply_refund

    override fun initView() {
        // This placeholder also marks that no reason has been chosen, and commit checks for it.
        tvRefundWhy.text = "请选择"

        // Only type 1 makes the goods-status row visible; any other value leaves the layout's
        // default titles and visibility.
        when (refundType) {
            /**1：退款*/
            1 -> {
                llGoodsStatus.visibility = View.VISIBLE
                tvTabTitle.text = "申请退款"
            }
            /**2：退货退款*/
            2 -> {
                tvTabTitle.text = "申请退货退款"
            }
            /**3：换货*/
            3 -> {
                tvRefundSubTitle.text = "换货原因"
                tvTabTitle.text = "申请换货"
            }

        }

        recyclerViewGoods.layoutManager = LinearLayoutManager(this)
        recyclerViewGoods.adapter = goodsAdapter
        // The single goods item is wrapped in a one-element list for the adapter.
        goodsAdapter.setNewData(arrayListOf(goods))

        recyclerViewCertificate.layoutManager = GridLayoutManager(this, 3)
        // Three-column grid with 5dp spacing and a transparent divider colour.
        recyclerViewCertificate.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), resources.getColor(R.color.color_00000000)))
        recyclerViewCertificate.adapter = adapter
    }

    override fun viewListener() {
        ivBack.singleClick {
            finish()
        }

        llGoodsStatus.singleClick {
            goodsStatusDialog.show()
        }

        tvCommit.singleClick {
            val reason = tvRefundWhy.text.toString()
            // The placeholder is compared by its literal text, so changing it above requires
            // changing it here too.
            if (reason.isEmpty() || reason == "请选择") {
                showToast("请选择退款原因")
            } else {
                // When no status was picked, goodsStatus ?: 2 submits it as received; for example
                // an exchange (type 3) is always sent with status 2.
                mViewModel.orderRefundImage(adapter.data(), goods!!.order_id!!, refundType, goods!!.goods_id!!.toString(), goodsStatus ?: 2, reason, etRemark.text.toString())
            }
        }

        llWhy.singleClick {
            // Only plain refunds require a goods status first, and the other types go straight to
            // the received-goods reasons.
            if (refundType == 1 && goodsStatus == null) {
                showToast("请先选择货物状态")
            } else {
                if (goodsStatus == null || goodsStatus != 1) {
                    /**已收到货*/
                    haveReceivedGoodsRefundDialog.show()
                } else {
                    /**未收到货*/
                    notReceivedGoodsRefundDialog.show()
                }
            }
        }

        etRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 100, for example "12/100".
                tv_remark_count.text = "${s?.length.toString()}/100"
            }

        })
        // Adding a photo only starts a permission check, and the image selector opens later from
        // the permission observer.
        adapter.addPhoto = {
            mViewModel.checkPermission()
        }

        adapter.viewLargerImage = { position, imageView ->
            viewLargerImage(imageView, position)
        }
    }

    private fun viewLargerImage(imageView: ImageView, position: Int) {
        // Opens the viewer over all selected paths, starting at the tapped position.
        imageView.imageWatcher(adapter.data(), position)
    }

    override fun viewModelListener() {
        // Any value other than ErrorState counts as granted and opens the selector.
        mViewModel.permission.observe(this, Observer {
            if (it is ErrorState) {
                showToast(it.errorMsg)
            } else {
                multiImage()
            }
        })

        // LoadState shows the loading dialog, FinishState hides it, and ErrorState only shows a
        // toast.
        mViewModel.refundState.observe(this, Observer {
            when (it) {
                LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })

        // Any emitted value counts as success.
        mViewModel.refundValue.observe(this, Observer {
            EventBus.getDefault().post(AbroadEvent.RefreshData())
            ARouter.getInstance().build("/buyAbroad/RefundDetailsActivity").withString("refundId", refundId).navigation()
            finish()
        })
    }

    private fun multiImage() {
        // Allows up to 3 images with a camera option, and passes the current paths as the
        // preselection.
        MultiImageSelector.create()
                .showCamera(true)
                .count(3)
                .multi()
                .origin(adapter.data())
                .start(this, REQUEST_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            val path = data?.getStringArrayListExtra("select_result")
            // Replaces the adapter's paths with the returned list.
            adapter.setData(path)
        }
    }

    /**
     * 初始化 ImmersionBar
     */
    override fun initImmersionBar() {
        // White status bar with automatic dark-mode icon colouring, fitted to system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarColor(R.color.color_ffffff)
                .autoDarkModeEnable(true)
                .init()
    }

    companion object {
        /**
         * Request code that matches the selector result in onActivityResult.
         */
        private const val REQUEST_IMAGE = 8
    }
}
