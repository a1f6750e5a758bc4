/*
 * Runs the refund-request form for the checked goods of a mall order, taking the order entity and
 * two flags from intent extras. initData asks the presenter for the refundable amount, and only
 * countSuccess shows the form and builds the goods row, image grid and amount fields. The
 * goods-status and reason pickers share one dialog and adapter, with the reason list depending on
 * isSend, returnMoney and the chosen status. The commit click checks the selections and sends the
 * type, receipt code and texts to the presenter. The presenter reads the chosen images through
 * getImgs, and onSuccess closes the screen.
 */
package com.en.moduleorder.mall.activity.comment.refund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.ListDialog
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.IvAdapter
import com.en.moduleorder.mall.adapter.TvItemAdapter
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderRefundPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_order_refund.*

class MallOrderRefundActivity : BaseMvpActivity<MallOrderRefundContract.Model, MallOrderRefundContract.View, MallOrderRefundPresenter>(), MallOrderRefundContract.View {

    // Every read fetches the serializable extra again, so the null initializer is never returned;
    // if the extra is absent the cast to a non-null type throws.
    private var orderDetailBean: MallOrderDetailEntity? = null
        get() = intent.getSerializableExtra("bean") as MallOrderDetailEntity

    // Each read comes straight from the intent extra and falls back to false when it is absent.
    private var isSend: Boolean = false
        get() = intent.getBooleanExtra("isSend", false)!!

    private var returnMoney: Boolean = false
        get() = intent.getBooleanExtra("returnMoney", false)!!


    // Filled only by countSuccess; setUI uses it as both the starting amount and the tip text.
    private var refundMaxPrice = 0.0
    private val mIvAdapter by lazy {
        IvAdapter()
    }
    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    // This list instance is given to GridSelectedAdapter and returned by getImgs, so a change here
    // shows in the grid and in what the presenter reads.
    private val imgListSelect = ArrayList<String>()
    // One dialog serves both pickers; showDialog swaps mTvItemAdapter's data and the title before
    // each show.
    private val mListDialog: ListDialog<String> by lazy {
        ListDialog<String>(mContext, "", mTvItemAdapter)
    }
    private val mTvItemAdapter: TvItemAdapter by lazy {
        TvItemAdapter()
    }

    // Tells the shared item-click handler whether the tapped row is a refund reason or a goods
    // status.
    private var isShowReasonDialog = false

    companion object {
        /**
         * Puts the order entity and both flags into the extras that the property getters above
         * read.
         */
        fun starter(
            context: Context,
            bean: MallOrderDetailEntity,
            isSend: Boolean,
            returnMoney: Boolean
        ) {
            val intent = Intent(context, MallOrderRefundActivity::class.java)
                .putExtra("bean", bean)
                .putExtra("isSend", isSend)
                .putExtra("returnMoney", returnMoney)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): MallOrderRefundPresenter {
        return MallOrderRefundPresenter()
    }

    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_order_refund
    }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "申请退款"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        // The form stays hidden until countSuccess delivers the maximum amount.
        nsv.visibility = View.GONE
        tv_commit.visibility = View.GONE
    }

    override fun initData() {
        // getGoodsIds gives an empty string when every good is checked, so the count then covers
        // the whole order.
        presenter.count(orderDetailBean!!.id, getGoodsIds())
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }

        et_refund_money.addTextChangedListener(mTextWatcher)
        et_remark.addTextChangedListener(mRemarkTextWatcher)
        ll_goods_status.setOnClickListener {
            showDialog(false)
        }
        tv_refund_reason.setOnClickListener {
            showDialog(true)
        }

        // Choosing a goods status clears the reason, because the reason list offered depends on
        // that status.
        mTvItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (isShowReasonDialog) {
                tv_refund_reason.text = mTvItemAdapter.data[position]
            } else {
                tv_goods_status.text = mTvItemAdapter.data[position]
                tv_refund_reason.text = ""
            }
            mListDialog.dismiss()
        }

        tv_commit.setOnClickListener {

            // A goods status is required only for shipped orders with returnMoney set, which are
            // the only case where setUI leaves the status row visible.
            if (isSend && returnMoney) {
                if (TextUtils.isEmpty(tv_goods_status.text)) {
                    ToastUtils.showShort("请选择货物状态")
                    return@setOnClickListener
                }
            }

            if (TextUtils.isEmpty(tv_refund_reason.text)) {
                ToastUtils.showShort("请选择退款原因")
                return@setOnClickListener
            }

            // The code is 2 for unshipped orders or status "未收到货", otherwise 1. For example,
            // isSend true with "已收到货" gives 1, and isSend true with the status row hidden, leaving
            // the text empty, also gives 1.
            val is_receipt = if (isSend) {
                if (tv_goods_status.text == "未收到货") {
                    2
                } else {
                    1
                }
            } else {
                2
            }

            // The two calls differ only in the type argument: "1" when returnMoney is set, "2"
            // otherwise. The typed amount is passed as text and is not compared with
            // refundMaxPrice here.
            if (returnMoney) {
                presenter.commit(
                    orderDetailBean!!.id,
                    "1",
                    getGoodsIds(),
                    et_refund_money.text.toString(),
                    is_receipt.toString(),
                    tv_refund_reason.text.toString(),
                    et_remark.text.toString()
                )
            } else {
                presenter.commit(
                    orderDetailBean!!.id,
                    "2",
                    getGoodsIds(),
                    et_refund_money.text.toString(),
                    is_receipt.toString(),
                    tv_refund_reason.text.toString(),
                    et_remark.text.toString()
                )
            }
        }
    }

    // Order matters: the grid, goods row and amount fields are built only after the price is
    // stored, so setUI shows the fetched value.
    override fun countSuccess(price: Double) {
        refundMaxPrice = price
        nsv.visibility = View.VISIBLE
        tv_commit.visibility = View.VISIBLE
        initImgSelector()
        setGoodsInfo()
        setUI()
    }

    private val mTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit of the amount, passing 2 as the last argument to
                // EditTextUtil.mangeEditTextDigit.
                EditTextUtil.mangeEditTextDigit(s!!, et_refund_money, 2)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }

    private val mRemarkTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /**
             * The counter shows only the current length, for example "abc" gives "3/100"; nothing
             * here enforces the 100.
             */
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    tv_remark_count.text = "0/100"
                } else {
                    tv_remark_count.text = "${s.toString().length}/100"
                }
            }
        }
    }

    // Returns "" when all goods are checked, including an empty goods list (0 equals 0). Otherwise
    // it joins the checked ids with commas and drops the trailing comma, so ids 5 and 7 give
    // "5,7". With nothing checked the builder stays empty and "" is returned.
    private fun getGoodsIds(): String {

        if (orderDetailBean!!.goods.size == orderDetailBean!!.goods.filter {
                it.isCheck
            }.size) {
            return ""
        }

        val sb = StringBuilder()
        orderDetailBean!!.goods.filter {
            it.isCheck
        }.forEach {
            sb.append(it.id).append(",")
        }

        if (sb.toString().isNotEmpty()) {
            return sb.substring(0, sb.toString().length - 1)
        }

        return ""
    }

    private fun initImgSelector() {
        // Three columns, backed by imgListSelect, so onActivityResult only has to refill the list
        // and notify.
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // Vertical scrolling is switched off on the grid's layout manager.
        recyclerView_img.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView_img.hasFixedSize()
        recyclerView_img.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        recyclerView_img.itemAnimator = DefaultItemAnimator()
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder?, position: Int) {
                checkPermission()
            }
        })
    }


    // The picker opens only from the success callback; on failure only a toast is shown.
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

    // With more than one checked good, their cover images go into a horizontal strip and the
    // single-item row is hidden. Otherwise the first checked good fills the single row, which
    // needs at least one checked item because [0] on an empty list throws.
    private fun setGoodsInfo() {
        if (orderDetailBean!!.goods.filter {
                it.isCheck
            }.size > 1) {
            rl_mall_order_goods_root.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = mIvAdapter

            val list = ArrayList<String>()
            orderDetailBean!!.goods.filter {
                it.isCheck
            }.forEach {
                list.add(it.cover_image)
            }
            mIvAdapter.setNewData(list)

        } else {
            val item = orderDetailBean!!.goods.filter {
                it.isCheck
            }[0]
            recyclerView.visibility = View.GONE
            tv_sum.visibility = View.GONE
            tv_price.visibility = View.GONE
            view_line.visibility = View.GONE
            iv_img.loadImage(item.cover_image)
            tv_title.text = item.goods_title
            tv_size.text = item.sku_title
        }
    }

    private fun setUI() {
        // Double.toString sets the text, so a price of 12.5 shows "12.5" and 10 shows "10.0"; the
        // tip reads "最多可退：¥12.5".
        et_refund_money.setText(refundMaxPrice.toString())
        tv_tip.text = "最多可退：¥$refundMaxPrice"

        // For unshipped orders the amount is locked to the maximum and the tip and status row are
        // hidden. For shipped orders without returnMoney only the status row is hidden.
        if (!isSend) {
            tv_tip.visibility = View.GONE
            ll_goods_status.visibility = View.GONE
            et_refund_money.isEnabled = false
        } else {
            if (!returnMoney) {
                ll_goods_status.visibility = View.GONE
            }
        }
    }


    /**
     * 显示货物状态/退款原因列表框，isShowReasonDialog 为 false 时显示货物状态列表
     */
    private fun showDialog(isShowReasonDialog: Boolean) {

        // The reason list depends on shipping state and, for shipped returnMoney orders, on the
        // chosen goods status.
        if (isShowReasonDialog) {
            if (!isSend) {
                mTvItemAdapter.setNewData(
                    arrayListOf(
                        "多拍/拍错/不想要",
                        "快递/物流一直未到",
                        "未按约定时间发货",
                        "快递无跟踪记录",
                        "发票问题",
                        "其他"
                    )
                )
            } else {
                if (returnMoney) {
                    // The early return leaves isShowReasonDialog unchanged and no dialog is shown.
                    if (tv_goods_status.text == "") {
                        showToast("请先选择货物状态")
                        return
                    } else {
                        // "未收到货" gets the same list as unshipped orders; any other status gets the
                        // received-goods list.
                        if (tv_goods_status.text == "未收到货") {
                            mTvItemAdapter.setNewData(
                                arrayListOf(
                                    "多拍/拍错/不想要",
                                    "快递/物流一直未到",
                                    "未按约定时间发货",
                                    "快递无跟踪记录",
                                    "发票问题",
                                    "其他"
                                )
                            )
                        } else {
                            mTvItemAdapter.setNewData(
                                arrayListOf(
                                    "退运费",
                                    "不喜欢/效果不好",
                                    "收到商品少件/破损/污渍等",
                                    "发货的商品与商品所描述不符",
                                    "空包裹/少货",
                                    "卖家发错货",
                                    "发票问题",
                                    "其他"
                                )
                            )
                        }
                    }
                } else {
                    mTvItemAdapter.setNewData(
                        arrayListOf(
                            "退运费",
                            "不喜欢/效果不好",
                            "收到商品少件/破损/污渍等",
                            "发货的商品与商品所描述不符",
                            "空包裹/少货",
                            "卖家发错货",
                            "发票问题",
                            "其他"
                        )
                    )
                }
            }
            // The flag is set just before showing so the click handler reads the same mode as the
            // visible list.
            this.isShowReasonDialog = isShowReasonDialog
            mListDialog.setDialogTitle("退款原因")
            mListDialog.show()
        } else {
            this.isShowReasonDialog = isShowReasonDialog
            mTvItemAdapter.setNewData(
                arrayListOf(
                    "未收到货",
                    "已收到货"
                )
            )
            mListDialog.setDialogTitle("货物状态")
            mListDialog.show()
        }

    }

    // Called when the presenter reports success; closing the screen is the only action.
    override fun onSuccess() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the image picker's request, with RESULT_OK and non-null data, is handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
                val selectImages = data.getStringArrayListExtra("select_result")
                // The list is replaced rather than appended, so a new selection becomes the full
                // set; a null result leaves it empty.
                imgListSelect.clear()
                selectImages?.let {
                    imgListSelect.addAll(it)
                }
                gridSelectedAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        // The watchers are detached before super.onDestroy, so the lazy instances stop receiving
        // edits from these fields.
        et_refund_money.removeTextChangedListener(mTextWatcher)
        et_remark.removeTextChangedListener(mRemarkTextWatcher)
        super.onDestroy()
    }
}
