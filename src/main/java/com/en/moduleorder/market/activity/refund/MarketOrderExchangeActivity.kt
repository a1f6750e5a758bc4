/*
 * Collects an exchange request for goods of a market order and submits it through
 * MarketOrderRefundPresenter. The order entity comes in as a serializable intent extra. The total
 * quantity of its checked goods decides whether one product's details or a horizontal strip of
 * cover images is shown. The user picks a reason from a list dialog, may type a remark counted
 * against 100, and may add photos after a camera and storage permission check. Photo paths go into
 * one shared list that the grid adapter displays and getImgs hands to the presenter, and a
 * successful commit closes the screen.
 */
package com.en.moduleorder.market.activity.refund

import android.annotation.SuppressLint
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

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.ListDialog
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.widget.UrlDecodeEditText
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.IvAdapter
import com.en.moduleorder.mall.adapter.TvItemAdapter
import com.en.moduleorder.mall.entity.MallExchangeCommitBean
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderRefundContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderRefundPresenter
import com.wanglu.photoviewerlibrary.ninepic.GridSelectedAdapter
import com.wanglu.photoviewerlibrary.ninepic.OnImgClickListener
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight

import kotlin.collections.ArrayList

class MarketOrderExchangeActivity : BaseMvpActivity<MarketOrderRefundContract.Model, MarketOrderRefundContract.View, MarketOrderRefundPresenter>(),
    MarketOrderRefundContract.View{


    companion object {
        /**
         * Puts the entity under the key "bean", the same key the mOrderDetailBean getter reads, so
         * both must change together.
         */
        fun starter(context: Context, bean: MarketOrderDetailEntity) {
            val starter = Intent(context, MarketOrderExchangeActivity::class.java)
                .putExtra("bean", bean)
            context.startActivity(starter)
        }
    }
    override fun createPresenter(): MarketOrderRefundPresenter {
        return MarketOrderRefundPresenter()
    }

    //九宫格相关
    private lateinit var gridSelectedAdapter: GridSelectedAdapter
    /**
     * Returns the same list instance the photo grid displays, so the presenter sees whatever
     * onActivityResult last stored.
     */
    override fun getImgs(): ArrayList<String> {
        return imgListSelect
    }

    /**
     * Read from the launch intent on every access rather than cached, and the isCheck flags come
     * from the entity the caller passed.
     */
    private val mOrderDetailBean: MarketOrderDetailEntity
        get() = intent.getSerializableExtra("bean") as MarketOrderDetailEntity

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_order_exchange
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text ="申请换货"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(findViewById(R.id.view_status_bar),ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
    }

    /**
     * Sums goods_num over checked goods only, once. For example, checked items with quantities 1
     * and 2 give 3, which selects the multi-item layout and leaves the count prefix off the reason
     * label.
     */
    private val goodsNum: Int by lazy {mOrderDetailBean.goods.filter { it.isCheck }.sumBy { it.goods_num }}

    override fun initData() {
       initImgSelector()
        setGoodsInfo()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<UrlDecodeEditText>(R.id.et_remark).addTextChangedListener(mRemarkTextWatcher)
        findViewById<CardView>(R.id.cv_choose_reason).setOnClickListener {
            showDialog()
        }
        // Picking a reason stores it for the commit and labels the card. When exactly one piece is
        // being exchanged, the label gets a one-item prefix.
        mTvItemAdapter.setOnItemClickListener { _, _, position ->
            exchangeReson= mTvItemAdapter.data[position]
            if (goodsNum==1){
                findViewById<TextView>(R.id.tv_exchange_reason).text = "1件商品，$exchangeReson"
            }else{
                findViewById<TextView>(R.id.tv_exchange_reason).text = exchangeReson
            }
            mListDialog.dismiss()
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Sends the order id, the JSON goods list, the chosen reason and the remark, with the
            // remaining arguments fixed as literals. The presenter reads the photos through
            // getImgs.
            getPresenter().commit(mOrderDetailBean.id,"3",getGoodsIds(),"0","1",exchangeReson,findViewById<UrlDecodeEditText>(R.id.et_remark).text.toString())
        }
    }

    /**
     * Builds one MallExchangeCommitBean per checked good, holding its id and quantity, and
     * serializes the list with Gson. For example, two checked goods give a two-element JSON array.
     */
    private fun getGoodsIds():String{
        val list= ArrayList<MallExchangeCommitBean>()
        mOrderDetailBean.goods.filter { it.isCheck }.forEach {
            list.add(MallExchangeCommitBean(it.goods_id,it.goods_num))
        }
        return GsonUtils.toJson(list)
    }

    private fun initImgSelector() {
        gridSelectedAdapter = GridSelectedAdapter(this, imgListSelect, 3)
        // A three-column grid that never scrolls vertically, so the photo area does not scroll
        // separately from the page.
        findViewById<RecyclerView>(R.id.recyclerView_img).layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView_img).hasFixedSize()
        findViewById<RecyclerView>(R.id.recyclerView_img).adapter = gridSelectedAdapter
        gridSelectedAdapter.showSelect = true
        findViewById<RecyclerView>(R.id.recyclerView_img).itemAnimator = DefaultItemAnimator()
        // Tapping the add cell goes through the permission check first, and the chosen images come
        // back in onActivityResult.
        gridSelectedAdapter.setOnAddImgClickListener(object : OnImgClickListener {
            override fun onClick(holder: GridSelectedAdapter.ViewHolder, position: Int) {
                checkPermission()
            }

        })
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

    /**
     * The mutable list of chosen photo paths. The grid adapter was built over this instance, so it
     * must be changed in place, never reassigned.
     */
    private val imgListSelect = ArrayList<String>()
    private val mIvAdapter: IvAdapter by lazy {IvAdapter()}
    /**
     * When more than one piece is chosen, it hides the single-product row and shows the count plus
     * each checked good's cover image in a horizontal list. Otherwise it hides the count card and
     * the multi-item widgets and shows the first checked good's image, title and sku.
     */
    private fun setGoodsInfo() {
        //判断要隐藏的view
        if (goodsNum>1){
            findViewById<TextView>(R.id.tv_exchange_num).text = "${goodsNum}件"
            findViewById<RelativeLayout>(R.id.rl_mall_order_goods_root).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            findViewById<RecyclerView>(R.id.recyclerView).adapter=mIvAdapter
            val imgList= ArrayList<String>()
            mOrderDetailBean.goods.filter { it.isCheck }.forEach {
                imgList.add(it.cover_image)
            }
            mIvAdapter.setNewData(imgList)
        }else{
            findViewById<CardView>(R.id.cv_exchange_num).visibility = View.GONE
            val goodsEntity: OrderGoodsEntity = mOrderDetailBean.goods.filter { it.isCheck }[0]
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.tv_sum).visibility = View.GONE
            findViewById<TextView>(R.id.tv_price).visibility = View.GONE
            findViewById<View>(R.id.view_line).visibility = View.GONE
            //开始设置商品内容
            findViewById<ImageView>(R.id.iv_img).loadImage(goodsEntity.cover_image)
            findViewById<TextView>(R.id.tv_title).text = goodsEntity.goods_title//商品标题
            findViewById<TextView>(R.id.tv_size).text = goodsEntity.sku_title//商品规格

        }
    }
    /**
     * Stays empty until a reason is picked in the dialog, and the commit click sends it as it is.
     */
    private var exchangeReson:String=""
    private fun showDialog() {
        // The reason list is reloaded each time the dialog opens, so the position clicked in
        // initEvent always indexes these five options.
        mTvItemAdapter.setNewData(arrayListOf("7天无理由退货","商品尺码不合适","发货商品质量出现问题","卖家发错商品规格","其他"))
        mListDialog.setDialogTitle("换货原因")
        mListDialog.show()
    }

    private val mRemarkTextWatcher: TextWatcher by lazy {
        @SuppressLint("SetTextI18n")
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            /**
             * Shows the remark length against 100, and empty or null text shows 0/100.
             */
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<TextView>(R.id.tv_remark_count).text = "0/100"
                } else {
                    findViewById<TextView>(R.id.tv_remark_count).text = "${s.toString().length}/100"
                }
            }

        }
    }



    private val mTvItemAdapter: TvItemAdapter by lazy { TvItemAdapter() }


    /**
     * Created on first use around the same reason adapter that initEvent listens to. The empty
     * title is replaced in showDialog.
     */
    private val mListDialog: ListDialog<String> by lazy {
        ListDialog(mContext, "", mTvItemAdapter)
    }

    override fun onSuccess() {
        finish()
    }

    override fun countSuccess(price: Double) {
    }

    /**
     * 获取图片选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result that carries data from the adapter's own image request. The
        // list is cleared and refilled, so a new selection replaces the old one rather than adding
        // to it.
        if (Activity.RESULT_OK == resultCode && null != data&& requestCode == GridSelectedAdapter.CHOOSE_IMG_REQUEST_CODE) {
            val returnsImgList = data.getStringArrayListExtra("select_result")
            imgListSelect.clear()
            returnsImgList?.let { imgListSelect.addAll(it) }
            gridSelectedAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Detaches the watcher registered in initEvent before the activity is torn down.
        findViewById<UrlDecodeEditText>(R.id.et_remark).removeTextChangedListener(mRemarkTextWatcher)
        super.onDestroy()
    }
}
