/*
 * Shows a bottom sheet where the buyer picks one value per attribute group of a product, sees the
 * matching SKU's price and stock, and confirms a quantity. Each chip tap launches a main-thread
 * coroutine that toggles the flags in the adapter data and rebuilds checkSpecs from those flags.
 * Once every group has a pick, it finds the SKU whose title equals the picks joined by dashes.
 * Until the first tap, isFirst makes the first SKU count as the choice for both display and
 * confirm. Price and stock display depend on type and inStock, which callers set through the
 * setters, and confirm hands the SKU, quantity text and type to onAction.
 */
package com.norrorel.modulenewmall.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.lxj.xpopup.core.BottomPopupView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NSelectSpecAdapter
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity.GoodsSkuListBean
import kotlinx.android.synthetic.main.view_n_select_spec_dialog.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//选择商品规格的弹窗
class NSelectSpecPopup(
    context: Context, private val mData: NGoodsDetailsEntity,
    private val onAction: (spec: GoodsSkuListBean, num: String, type: Int?) -> Unit,
) :
    BottomPopupView(context) {
    private val mSpecAdapter: NSelectSpecAdapter by lazy {
        NSelectSpecAdapter(context)
    }
    /**
     * Picks the sale price over the activity price when it is 2 and goods_type is 4; it is also
     * passed back through onAction.
     */
    private var type: Int? = null
    /**
     * When false, confirm always refuses, and stockPriceData never raises the quantity cap past
     * the value it sets first.
     */
    private var inStock: Boolean = true
    /**
     * Holds picks as name(value), one per group that has a pick, in adapter group order; its size
     * equals attr size only when every group is chosen.
     */
    private val checkSpecs: ArrayList<String> by lazy {
        arrayListOf()
    }
    private var job: Job? = null
    /**
     * True from setViewData until the first chip tap; while true, the first SKU is used without
     * any selection.
     */
    private var isFirst = false
    override fun getImplLayoutId(): Int = R.layout.view_n_select_spec_dialog

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        //初始化布局
        rec_spec_title.layoutManager = ChipsLayoutManager.newBuilder(context).build()
        rec_spec_title.adapter = mSpecAdapter
        //添加数据
        mSpecAdapter.setData(mData.attr as ArrayList<NGoodsDetailsEntity.AttrBean>)
        setViewData()
        setViewListener()
    }

    @SuppressLint("SetTextI18n")
    private fun setViewData() {
        isFirst = true
        iv_goods_cover.glideLoad(mData.image_default)
        if (mData.goods_sku_list.isNullOrEmpty()) {
            tv_spec_describe.text = "选择 "
            stockPriceData()
        } else {
            tv_spec_describe.text = "选择 ${mData.goods_sku_list[0].sku_title}"
            stockPriceData(mData.goods_sku_list[0])
        }
    }

    private fun setViewListener() {
        iv_x.singleClick { this.dismiss() }
        mSpecAdapter.setOnChildClickListener(object :
            GroupedRecyclerViewAdapter.OnChildClickListener {
            override fun onChildClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder?,
                groupPosition: Int,
                childPosition: Int,
            ) {
                // Only the newest job is kept, so onDismiss cancels just that one.
                job = CoroutineScope(Dispatchers.Main).launch {
                    isFirst = false
                    checkView(groupPosition, childPosition)
                    tv_spec_describe.text = checkSpecText()
                    // After a deselect the counts differ, so the previously shown price and stock
                    // stay on screen.
                    if (mData.attr.size == checkSpecs.size) {
                        stockPriceData(getSkuInfo())
                    }
                }
            }
        })
        tv_confirm.singleClick {
            // With no tap yet, confirm uses the first SKU, so a buyer can accept the default
            // without choosing.
            if (isFirst && mData.goods_sku_list.isNotEmpty()) {
                checkInStock(mData.goods_sku_list[0])
                return@singleClick
            }
            if (mData.attr.size != checkSpecs.size) {
                showToast(context, "请选择规格")
                return@singleClick
            }
            // A full selection whose joined title matches no SKU ends in the error toast.
            getSkuInfo()?.let {
                checkInStock(it)
            } ?: showToast(context, "规格选择错误")
        }
    }

    private fun checkInStock(it: GoodsSkuListBean) {
        if (!inStock) {
            showToast(context, "抱歉，您购买的商品在当前地址下暂时无货")
            return
        }
        // The quantity must not exceed the SKU stock; for example, stock 3 with quantity 4 gets
        // the same out-of-stock toast.
        if (buyNumberBtn.buyNumber.toInt() > it.sku_stock) {
            showToast(context, "抱歉，您购买的商品在当前地址下暂时无货")
            return
        }
        onAction(it, buyNumberBtn.buyNumber, type)
        this.dismiss()
    }

    /**
     * 获取sku信息
     */
    private fun getSkuInfo(): GoodsSkuListBean? {
        // Example: the picks Color(Red) and Size(L) give "Color(Red)-Size(L)"; with no picks the
        // string stays empty.
        var info = java.lang.StringBuffer()
        checkSpecs.forEach {
            info.append(it).append("-")
        }
        if (info.isNotEmpty()) {
            info.deleteCharAt(info.length - 1)
        }
        // The first SKU whose title matches exactly is returned; null if none matches.
        mData.goods_sku_list.forEach {
            if (it.sku_title == info.toString()) {
                return it
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun doShowAnimation() {
        super.doShowAnimation()
        // This runs after setViewData; before any tap it shows the first SKU again.
        // checkSpecs is empty before any tap.
        stockPriceData(if (isFirst && !mData.goods_sku_list.isNullOrEmpty()) mData.goods_sku_list[0] else getSkuInfo())
    }

    @SuppressLint("SetTextI18n")
    private fun stockPriceData(skuList: GoodsSkuListBean? = null) {
        // The cap starts at the SKU stock, or 0 with no SKU, and only inStock lets the branches
        // below set it to the displayed stock.
        buyNumberBtn.setMaxNumber(skuList?.sku_stock ?: 0)
        // With no SKU, goods-level prices and stock_amount are shown instead.
        if (skuList == null) {
            /**
             * 价格问题
             */
            tv_goods_price.text =
                if ((mData.goods_type == 4 && type != null && type == 2) || mData.goods_type == 0) {
                    // Sale price applies for goods_type 0, or goods_type 4 with type 2, and every
                    // other case uses the activity price; for example, sale_price 99 and
                    // sku_coupon 10 put 89 into the coupon line.
                    tv_coupon_after_price.text = "券后￥${
                        NumberUtil.forMatDouble(
                            mData.sale_price.toDouble() - mData.sku_coupon.toDouble()
                        )
                    }"
                    mData.sale_price
                } else {
                    tv_coupon_after_price.text = "券后￥${
                        NumberUtil.forMatDouble(
                            mData.activity_price.toDouble() - mData.sku_coupon.toDouble()
                        )
                    }"
                    mData.activity_price
                }
            /**
             * 优惠券
             */
            if (mData.sku_coupon.toFloat() > 0) {
                // The coupon line is shown only when sku_coupon is above zero.
                tv_coupon_after_price.visibility = View.VISIBLE
            } else {
                tv_coupon_after_price.visibility = View.GONE
            }
            tv_stock.text = "库存:  ${mData.stock_amount}件"
            if (inStock) {
                buyNumberBtn.setMaxNumber(mData.stock_amount)
            }
            // Returns early so the SKU branch below never runs on a null SKU.
            return
        }

        /**
         * 价格问题
         */
        tv_goods_price.text =
            if ((mData.goods_type == 4 && type != null && type == 2) || mData.goods_type == 0) {
                // Uses the same price rule as the no-SKU branch, with the SKU's own prices.
                tv_coupon_after_price.text = "券后￥${
                    NumberUtil.forMatDouble(
                        skuList.sku_sale_price.toDouble() - mData.sku_coupon.toDouble()
                    )
                }"
                skuList.sku_sale_price
            } else {
                tv_coupon_after_price.text = "券后￥${
                    NumberUtil.forMatDouble(
                        skuList.sku_activity_price.toDouble() - mData.sku_coupon.toDouble()
                    )
                }"
                skuList.sku_activity_price
            }
        /**
         * 优惠券
         */
        if (mData.sku_coupon.toFloat() > 0) {
            tv_coupon_after_price.visibility = View.VISIBLE
        } else {
            tv_coupon_after_price.visibility = View.GONE
        }
        tv_stock.text = "库存:  ${skuList.sku_stock}件"
        if (inStock) {
            buyNumberBtn.setMaxNumber(skuList.sku_stock)
        }
    }

    /**
     * This clears and refills checkSpecs on the main thread. The caller reads it only after this
     * returns, within the same coroutine.
     */
    private suspend fun checkSpecText() = withContext(Dispatchers.Main) {
        var info = java.lang.StringBuffer()
        // Rebuilding from scratch drops a value whose chip was just deselected.
        checkSpecs.clear()
        mSpecAdapter.data.forEach { attr1Bean ->
            attr1Bean.isCheck.forEachIndexed { index2, b ->
                if (b) {
                    // Same format as the SKU titles that getSkuInfo compares against after joining
                    // with dashes.
                    checkSpecs.add("${attr1Bean.name}(${attr1Bean.`val`[index2]})")
                    info.append("${attr1Bean.name}(${attr1Bean.`val`[index2]})").append("-")
                }
            }
        }
        if (info.isNotEmpty()) {
            info = info.deleteCharAt(info.length - 1)
        }
        return@withContext "已选: $info"
    }

    private suspend fun checkView(groupPosition: Int, childPosition: Int) {
        withContext(Dispatchers.Main) {
            mSpecAdapter.data.forEachIndexed { index1, attr1Bean ->
                if (groupPosition == index1) {
                    // Only the tapped chip can become true, and only if it was false; for example,
                    // flags [false,true,false] become all false on tapping index 1 and
                    // [false,false,true] on tapping index 2.
                    attr1Bean.isCheck.forEachIndexed { index, b ->
                        attr1Bean.isCheck[index] = index == childPosition && !attr1Bean.isCheck[index]
                    }
                }
            }
        }
        // Runs after the flags change, so the chips redraw with the new selection.
        mSpecAdapter.notifyDataChanged()
    }

    /**
     * This value is read by the price display at each refresh and by confirm.
     */
    fun setType(type: Int?) {
        this.type = type
    }

    /**
     * Also read at each price refresh and at confirm, so changing it after showing affects only
     * later actions.
     */
    fun setInStock(isStock: Boolean) {
        this.inStock = isStock
    }

    override fun onDismiss() {
        // Stops a pending tap coroutine from touching views after the popup closes.
        job?.cancel()
        job = null
        super.onDismiss()
    }
}
