/*
 * Lets the user request an exchange for the checked goods of an order and submit it through the
 * presenter. The order entity arrives as a serializable intent extra set by starter, and every
 * read of mOrderDetailBean deserializes it again. initData builds the goods summary and the image
 * picker, and initEvent wires the back button, the remark counter, the reason dialog and the
 * commit button. Commit sends the order id, a JSON list of the checked goods, the chosen reason
 * and the remark. Images picked elsewhere come back through onActivityResult into the list that
 * getImgs exposes, and onSuccess closes the screen.
 */
package com.en.moduleorder.mall.activity.comment.refund

import android.app.Activity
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

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.ListDialog
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.IvAdapter
import com.en.moduleorder.mall.adapter.TvItemAdapter
import com.en.moduleorder.mall.entity.MallExchangeCommitBean
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderRefundContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderRefundPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_mall_order_exchange.*

class MallOrderExchangeActivity : BaseMvpActivity<MallOrderRefundContract.Model, MallOrderRefundContract.View, MallOrderRefundPresenter>(), MallOrderRefundContract.View {

    // Total quantity of the checked goods
    private val goodsNum by lazy {
        // Evaluated once, on first read, and then cached. For example, two checked goods with
        // quantities 2 and 1 give 3.
        mOrderDetailBean.goods.filter {
            it.isCheck
        }.toMutableList().sumBy {
            it.goods_num
        }
    }
    companion object {
        /**
         * Stores the order under the key "bean", which is the key mOrderDetailBean reads back.
         */
        fun starter(context: Context, bean: MallOrderDetailEntity){
            val intent = Intent(context, MallOrderExchangeActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun countSuccess(price: Double) {

    }

    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    // Stays empty until a reason is tapped in the dialog, and commit sends whatever it holds at
    // that moment.
    private var exchangeReson: String = ""
    private val mIvAdapter: IvAdapter by lazy {
        IvAdapter()
    }

    override fun createPresenter(): MallOrderRefundPresenter {
        return MallOrderRefundPresenter()
    }

    // The same list instance is handed to GridSelectedAdapter and returned by getImgs. Selection
    // results are copied into it in place, so both always see the same contents.
    private val imgListSelect: ArrayList<String> = ArrayList()

    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_order_exchange
    }

    // The extra is deserialized again on each access, so each read yields a separate object built
    // from the extras that starter set.
    private val mOrderDetailBean: MallOrderDetailEntity
        get() = intent.getSerializableExtra("bean") as MallOrderDetailEntity

    override fun initView() {
        super.initView()
        tv_tab_title.text="申请换货"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        // Sizes the placeholder view to the status bar height, so the title bar sits below the
        // transparent status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
    }

    override fun initData() {
        initImgSelector()
        setGoodsInfo()
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        et_remark.addTextChangedListener(mRemarkTextWatcher)
        cv_choose_reason.setOnClickListener {
            showDialog()
        }
        mTvItemAdapter.setOnItemClickListener { adapter, view, position ->
            exchangeReson=mTvItemAdapter.data[position]
            // goodsNum counts units, not goods. A single unit prefixes the label with "1件商品，" and
            // any other count shows the bare reason.
            if(goodsNum==1){
                tv_exchange_reason.text="1件商品，"+exchangeReson
            }else{
                tv_exchange_reason.text=exchangeReson
            }
            mListDialog.dismiss()
        }

        tv_commit.setOnClickListener {
            var orderId=mOrderDetailBean.id
            // goodsIds and the remark text are read at tap time, so they reflect the current state
            // rather than the state at startup.
            presenter.commit(orderId,"3",goodsIds,"0","1",exchangeReson,et_remark.text.toString())
        }
    }

    // Rebuilt on every read as a JSON array with one MallExchangeCommitBean per checked good,
    // holding its id converted with toInt and its quantity.
    private val goodsIds: String
        get(){
            val list = mutableListOf<MallExchangeCommitBean>()
            mOrderDetailBean.goods.filter {
                it.isCheck
            }.forEach {
                list.add(MallExchangeCommitBean(it.id.toInt(),it.goods_num))
            }
            return GsonUtils.toJson(list)
        }


    private fun initImgSelector() {
        // Shares imgListSelect with the adapter, so the grid renders whatever that list currently
        // contains.
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)

        // Uses three columns, and vertical scrolling is switched off for this grid.
        recyclerView_img.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        recyclerView_img.hasFixedSize()

        recyclerView_img.adapter = gridSelectedAdapter
        gridSelectedAdapter.setShowSelect(true)
        recyclerView_img.itemAnimator = DefaultItemAnimator()
        // A tap on the add tile opens the picker only after the camera and storage permission
        // check succeeds.
        gridSelectedAdapter.setOnAddImgClickListener { holder, position ->
            checkPermission()
        }
    }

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

    private fun setGoodsInfo() {
        // Branches on the unit count, not the number of goods. One checked good with quantity 2
        // gives goodsNum 2, so it takes the thumbnail-strip branch.
        if(goodsNum>1){
            tv_exchange_num.text="$goodsNum"+"件"
            rl_mall_order_goods_root.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = mIvAdapter
            var mutableListOf= mutableListOf<String>()
            mOrderDetailBean.goods.filter {
                it.isCheck
            }.forEach {
                mutableListOf.add(it.cover_image)
            }
            mIvAdapter.setNewData(mutableListOf)
        }else{
            cv_exchange_num.visibility = View.GONE
            // Only the first checked good is shown in the single-item card.
            val mOrderGoodsEntity = mOrderDetailBean.goods.filter {
                it.isCheck
            }[0]
            recyclerView.visibility=View.GONE
            tv_sum.visibility=View.GONE
            tv_price.visibility=View.GONE
            view_line.visibility=View.GONE
            iv_img.loadImage(mOrderGoodsEntity.cover_image)
            tv_title.text=mOrderGoodsEntity.goods_title
            tv_size.text=mOrderGoodsEntity.sku_title
        }
    }


    private val mRemarkTextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /**
             * Shows the current length out of 100. For example, "hello" gives "5/100", and null or
             * empty text gives "0/100".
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

    private val mTvItemAdapter by lazy {
        TvItemAdapter()
    }
    // The dialog is built once and reuses mTvItemAdapter. The click listener attached in initEvent
    // therefore keeps working on every later show.
    private val mListDialog: ListDialog<String> by lazy { ListDialog<String>(mContext, "", mTvItemAdapter) }

    private fun showDialog() {
        // The reason list is reset each time the dialog opens, before it is shown.
        mTvItemAdapter.setNewData(arrayListOf("7天无理由退货", "商品尺码不合适", "发货商品质量出现问题", "卖家发错商品规格", "其他"))
        mListDialog.setDialogTitle("换货原因")
        mListDialog.show()
    }

    override fun onSuccess() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful results that carry data. The "select_result" list replaces the
        // whole selection, and a null list leaves the selection empty.
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE -> {
                    val result = data.getStringArrayListExtra("select_result")
                    imgListSelect.clear()
                    if (result != null) imgListSelect.addAll(result)
                    gridSelectedAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the watcher before the base class tears the activity down.
        et_remark.removeTextChangedListener(mRemarkTextWatcher)
        super.onDestroy()
    }
}
