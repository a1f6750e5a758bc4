/*
 * Runs the screen for applying for a refund on a market order: the order, the flags and an
 * optional goods id come in as intent extras, and the content stays hidden until the presenter's
 * count call returns the refundable maximum. countSuccess then reveals the form, builds the photo
 * grid and the goods summary, and fills the amount. The user picks a goods status and a refund
 * reason from one shared ListDialog, and the flag isShowReasonDialog tells its single click
 * listener which field to fill. Commit checks the fields, asks for confirmation, then calls
 * presenter.commit, and onSuccess closes the screen. imgListSelect is shared by the grid adapter,
 * onActivityResult and getImgs.
 */
package com.en.moduleorder.market.activity.refund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.ListDialog
import com.en.libcommon.glideLoad
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.IvAdapter
import com.en.moduleorder.mall.adapter.TvItemAdapter
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderRefundPresenter
import com.lxj.xpopup.XPopup
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * The presenter reports back through countSuccess and onSuccess, and it reads the chosen photos
 * through getImgs.
 */
class MarketOrderRefundActivity : BaseMvpActivity<MarketOrderRefundContract.Model, MarketOrderRefundContract.View, MarketOrderRefundPresenter>(), MarketOrderRefundContract.View {

    override fun createPresenter(): MarketOrderRefundPresenter {
        return MarketOrderRefundPresenter()
    }

    companion object {
        /**
         * The bean goes in as a Serializable extra, because mOrderDetailBean reads it back with
         * getSerializableExtra. When goodsId is null or empty, goodsIds() falls back to the
         * order's first goods item. isSend and returnMoney decide which rows are shown, which
         * reason list is offered and which commit type is sent.
         */
        fun starter(context: Context, bean: MarketOrderDetailEntity, isSend: Boolean, returnMoney: Boolean, goodsId: String? = null) {
            context.startActivity(Intent(context, MarketOrderRefundActivity::class.java)
                .putExtra("bean", bean)
                .putExtra("isSend", isSend)
                .putExtra("goodsId", goodsId)
                .putExtra("returnMoney", returnMoney))
        }
    }


    /**
     * Returns the same list the grid adapter shows, so it reflects whatever onActivityResult last
     * put into it.
     */
    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }

    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    override fun getActivityLayoutId(): Int = R.layout.activity_mall_order_refund


    /**
     * A getter, not a stored field: every access goes back to the intent extra.
     */
    private val mOrderDetailBean: MarketOrderDetailEntity
        get() = intent.getSerializableExtra("bean") as MarketOrderDetailEntity

    private val isSend: Boolean
        get() = intent.getBooleanExtra("isSend", false)

    private val returnMoney: Boolean
        get() = intent.getBooleanExtra("returnMoney", false);

    /**
     * Null when the caller left goodsId out.
     */
    private val goodsId by lazy {
        intent.getStringExtra("goodsId")
    }
    private val mIvAdapter by lazy {
        IvAdapter()
    }

    /**
     * The scroll content and the commit button stay hidden until countSuccess has the refundable
     * amount, so the form can't be used before the maximum is known.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "申请退款"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        // The status bar is made transparent with dark icons, so this placeholder view is sized to
        // screen width by status bar height to keep the title bar below it.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<NestedScrollView>(R.id.nsv).visibility = View.GONE
        findViewById<TextView>(R.id.tv_commit).visibility = View.GONE
        findViewById<SuperTextView>(R.id.stv_refund).visibility = View.GONE
    }

    /**
     * Set in showDialog just before the dialog opens, and read by the shared item click listener.
     */
    private var isShowReasonDialog = false//显示哪一个dialog true->reason false->goodsStatus
    override fun initData() {
        // The answer comes back in countSuccess, which builds the rest of the UI.
        presenter.count(mOrderDetailBean.id, goodsIds())
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<UrlDecodeEditText>(R.id.et_refund_money).addTextChangedListener(mTextWatcher)
        findViewById<UrlDecodeEditText>(R.id.et_remark).addTextChangedListener(mRemarkTextWatcher)
        findViewById<LinearLayout>(R.id.ll_goods_status).setOnClickListener {
            showDialog(false)
        }
        findViewById<TextView>(R.id.tv_refund_reason).setOnClickListener {
            showDialog(true)
        }


        // One listener serves both lists. Choosing a goods status clears the reason, because the
        // offered reasons depend on the status.
        mTvItemAdapter.setOnItemClickListener { _, _, i ->
            if (isShowReasonDialog) {
                findViewById<TextView>(R.id.tv_refund_reason).text = mTvItemAdapter.data[i]
            } else {
                findViewById<TextView>(R.id.tv_goods_status).text = mTvItemAdapter.data[i]
                findViewById<TextView>(R.id.tv_refund_reason).text = ""
            }
            mListDialog.dismiss()
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // A goods status is required only when the goods were sent and the request is a money
            // return. In the other cases only the reason is checked.
            if (isSend && returnMoney) {
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_goods_status).text)) {
                    ToastUtils.showShort("请选择货物状态")
                    return@setOnClickListener
                }
            }

            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_refund_reason).text)) {
                ToastUtils.showShort("请选择退款原因")
                return@setOnClickListener
            }
            // Not sent gives "2". Sent with status "未收到货" also gives "2". Any other status gives
            // "1", including an empty one. For example, isSend true with "已收到货" sends "1".
            val isReceive = if (isSend) if (findViewById<TextView>(R.id.tv_goods_status).text == "未收到货") "2" else "1" else "2"
            // Nothing is sent until the user confirms in the centre popup.
            XPopup.Builder(this).asCustom(BaseCenterPopup(this, "", "是否申请退款？") {
                // The two calls differ only in the type argument: "1" when returnMoney is set, "2"
                // otherwise. The amount is the field's text, which setUI filled with
                // refundMaxPrice and then disabled.
                if (returnMoney) {
                    presenter.commit(
                        mOrderDetailBean.id, "1",
                        goodsIds(),
                        findViewById<UrlDecodeEditText>(R.id.et_refund_money).text.toString(),
                        isReceive,
                        findViewById<TextView>(R.id.tv_refund_reason).text.toString(),
                        findViewById<UrlDecodeEditText>(R.id.et_remark).text.toString()
                    )
                } else {
                    presenter.commit(
                        mOrderDetailBean.id, "2",
                        goodsIds(),
                        findViewById<UrlDecodeEditText>(R.id.et_refund_money).text.toString(),
                                isReceive,
                        findViewById<TextView>(R.id.tv_refund_reason).text.toString(),
                        findViewById<UrlDecodeEditText>(R.id.et_remark).text.toString()
                    )
                }
            }).show()
        }
    }

    /**
     * When goodsId is absent, this uses goods[0], so it needs the order to have at least one goods
     * item.
     */
    private fun goodsIds(): String {
        return if (goodsId.isNullOrEmpty())
            mOrderDetailBean.goods[0].id
        else
            goodsId!!
    }

    /**
     * After the camera/storage permission is granted, the adapter starts image selection, and the
     * picked paths come back through onActivityResult.
     */
    private fun checkPermission() {
        MyAppUtils.checkCameraStoragePermission(object : ICallBack {
            override fun onSuccess() {
                gridSelectedAdapter.selectImage()
            }

            override fun onFail(code: Int, message: String?) {
                showToast("权限被拒绝，相关功能将无法使用")

            }
        })
    }

    /**
     * Stays 0.0 until countSuccess stores the presenter's value.
     */
    private var refundMaxPrice = 0.0
    /**
     * Runs once the count call succeeds. It reveals the content, then builds the photo grid, the
     * goods summary and the amount/status rows, in that order.
     */
    override fun countSuccess(price: Double) {
        refundMaxPrice = price
        findViewById<NestedScrollView>(R.id.nsv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_commit).visibility = View.VISIBLE
        initImgSelector()
        setGoodsInfo()
        setUI()
    }

    private fun initImgSelector() {
        // Binds the adapter to imgListSelect itself, so clearing and refilling that list followed
        // by notifyDataSetChanged updates the grid.
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Vertical scrolling is turned off, so the grid lays out its full height inside the
        // NestedScrollView and scrolls with the page.
        findViewById<RecyclerView>(R.id.recyclerView_img).layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView_img).hasFixedSize()
        findViewById<RecyclerView>(R.id.recyclerView_img).adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        findViewById<RecyclerView>(R.id.recyclerView_img).itemAnimator = DefaultItemAnimator()
        // Tapping the add cell goes through the permission check instead of opening the picker
        // directly.
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder, position: Int) {
                checkPermission()
            }
        })
    }


    private val imgListSelect: ArrayList<String> = ArrayList()
    private fun setGoodsInfo() {
        // Several goods show as a horizontal strip of cover images. A single item shows as one row
        // with image, title and SKU, and the strip, count, price and divider are hidden.
        if (mOrderDetailBean.goods.size > 1) {
            findViewById<RelativeLayout>(R.id.rl_mall_order_goods_root).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = mIvAdapter
            val lists = ArrayList<String>()
            for (i in mOrderDetailBean.goods) {
                lists.add(i.cover_image)
            }
            mIvAdapter.setNewData(lists)

        } else {
            val bean = mOrderDetailBean.goods[0]
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.tv_sum).visibility = View.GONE
            findViewById<TextView>(R.id.tv_price).visibility = View.GONE
            findViewById<View>(R.id.view_line).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_img).glideLoad(bean.cover_image)
            findViewById<TextView>(R.id.tv_title).text = bean.goods_title
            findViewById<TextView>(R.id.tv_size).text = bean.sku_title
        }
    }

    private fun setUI() {
        // Double.toString sets the text, so 12.5 shows "12.5" and a whole 30 shows "30.0". The
        // field is then disabled, so the maximum is always the amount submitted.
        findViewById<UrlDecodeEditText>(R.id.et_refund_money).setText(refundMaxPrice.toString())
        findViewById<TextView>(R.id.tv_tip).text = "最多可退：¥$refundMaxPrice"
        findViewById<UrlDecodeEditText>(R.id.et_refund_money).isEnabled = false
        // When nothing was sent, the tip and the goods status row are hidden, and commit then
        // sends isReceive "2" without needing a status.
        if (!isSend) {
            findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_goods_status).visibility = View.GONE
        } else {
            // When sent and not a money return, the status row is made visible. When sent and a
            // money return, its visibility is left as the layout sets it.
            if (!returnMoney)
                findViewById<LinearLayout>(R.id.ll_goods_status).visibility = View.VISIBLE
        }
    }

    private val mTextWatcher by lazy {
        object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes every change of the amount field to EditTextUtil.mangeEditTextDigit with
                // the argument 2. s!! relies on the framework always passing non-null text.
                EditTextUtil.mangeEditTextDigit(s!!, findViewById<UrlDecodeEditText>(R.id.et_refund_money), 2)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
    }

    private val mRemarkTextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 100, for example "hello" shows "5/100". This
                // watcher does not enforce the 100.
                if (TextUtils.isEmpty(s)) {
                    findViewById<TextView>(R.id.tv_remark_count).text = "0/100"
                } else {
                    findViewById<TextView>(R.id.tv_remark_count).text = s.toString().length.toString() + "/100"

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }

    /**
     * One dialog, created lazily on first use, serves both lists. showDialog swaps the adapter
     * data and the title before each show.
     */
    private val mListDialog: ListDialog<String> by lazy {
        ListDialog(
            mContext, "", mTvItemAdapter
        )
    }
    private val mTvItemAdapter by lazy {
        TvItemAdapter()
    }

    /**
     * The reason list depends on isSend, returnMoney and the chosen status. For example, sent plus
     * money return plus "已收到货" offers the eight after-receipt reasons. A money return with no
     * status yet shows a toast and returns before the flag or the dialog changes.
     */
    private fun showDialog(isReason: Boolean) {
        var lists: List<String>
        if (isReason) {
            //不发货
            if (!isSend)
                lists = arrayListOf("多拍/拍错/不想要", "快递/物流一直未到", "未按约定时间发货", "快递无跟踪记录", "发票问题", "其他")
            else {
                if (returnMoney) {
                    if (findViewById<TextView>(R.id.tv_goods_status).text == "") {
                        showToast("请先选择货物状态")
                        return
                    }
                    //未收到货
                    if (findViewById<TextView>(R.id.tv_goods_status).text == "未收到货")
                        lists = arrayListOf("多拍/拍错/不想要", "快递/物流一直未到", "未按约定时间发货", "快递无跟踪记录", "发票问题", "其他")
                    else
                        lists = arrayListOf("退运费", "不喜欢/效果不好", "收到商品少件/破损/污渍等", "发货的商品与商品所描述不符", "空包裹/少货", "卖家发错货", "发票问题", "其他")

                } else {
                    lists = arrayListOf("退运费", "不喜欢/效果不好", "收到商品少件/破损/污渍等", "发货的商品与商品所描述不符", "空包裹/少货", "卖家发错货", "发票问题", "其他")

                }
            }
            // The flag must be set before show, so the click listener writes to the reason field
            // and not the status field.
            isShowReasonDialog = isReason
            mTvItemAdapter.setNewData(lists);mListDialog.setDialogTitle("退款原因");mListDialog.show()
        } else {
            isShowReasonDialog = isReason
            lists = arrayListOf("未收到货", "已收到货")
            mTvItemAdapter.setNewData(lists);
            mListDialog.setDialogTitle("货物状态");mListDialog.show()
        }

    }

    /**
     * Called by the presenter after a successful commit, and closes the screen.
     */
    override fun onSuccess() {
        finish()
    }

    /**
     * Only a successful image-picker result with data is handled. The list is cleared first so
     * deselected images disappear, and a null result leaves it empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
                val lists = data.getStringArrayListExtra("select_result")
                imgListSelect.clear()
                if (lists != null)
                    imgListSelect.addAll(lists)
                gridSelectedAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Detaches both watchers from their fields before the base class tears the activity down.
     */
    override fun onDestroy() {
        findViewById<UrlDecodeEditText>(R.id.et_refund_money).removeTextChangedListener(mTextWatcher)
        findViewById<UrlDecodeEditText>(R.id.et_remark).removeTextChangedListener(mRemarkTextWatcher)
        super.onDestroy()
    }
}
