/*
 * Shows a centered popup where the user picks one option per specification group of one product,
 * shows the price and a summary of that choice, and turns add, plus and minus clicks into calls to
 * specificationChangeNumber. setGoodsData and setCartGoodsData must run before initData, because
 * initData reads categoryGoods and cartNumber reads cartDatas. setNewData fills the adapter, and
 * the checked child of each group drives the price, the summary and the cart match. cartNumber
 * compares the checked spec ids with the cart entries to pick either the quantity stepper or the
 * add button, and records currentBuyNumber and selectPack, while refreshNumber reruns that match
 * after the cart changes.
 */
package com.norrorel.modulegroup.popup

import android.content.Context
import android.view.View
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.SpecificationGoodsAdapter
import com.norrorel.modulegroup.bean.CategoryGood
import com.norrorel.modulegroup.bean.GroupCartGood
import com.norrorel.modulegroup.bean.SpecificationBean
import kotlinx.android.synthetic.main.popup_specification.view.*

class SpecificationGoodsPopup(context: Context):CenterPopupView(context) {



    private val mAdapter: SpecificationGoodsAdapter by lazy { SpecificationGoodsAdapter(context) }
    // Receives the goods id, a pack flag, the requested quantity and the comma-joined ids of the
    // checked children. If it was never assigned, every click handler does nothing.
    lateinit var specificationChangeNumber: (String,String,Int?,String) ->Unit
    override fun getImplLayoutId(): Int {
        return R.layout.popup_specification
    }
    private var goodsId:String? =null
    private lateinit var categoryGoods: CategoryGood
    private var groupIndex = 0
    private var childIndex = 0
    private lateinit var cartDatas:List<GroupCartGood>
    // Quantity of the matched cart entry, or 0 when no entry matches. The plus and minus handlers
    // compute the new quantity from it.
    private var currentBuyNumber = 0
    // select_pack of the matched cart entry as text, reset to "0" when nothing matches.
    private var selectPack = "0"


    override fun onCreate() {
        super.onCreate()
        initAdapter()
        tvAddCart.singleClick {
            if (::specificationChangeNumber.isInitialized){
                val  separator=StringBuffer()
                mAdapter.data.forEach {

                    // Each group adds the id of its checked child, so two groups with checked ids
                    // 3 and 7 build "3,7," and the trailing comma is removed before sending. The
                    // buffer is empty only when the adapter has no groups.
                    separator.append(it.children[it.checkChildPosition].id)
                    separator.append(",")

                }
                if (separator.isEmpty()){
                    context.showToast("请选择规格")
                    return@singleClick
                }
                // The first add always sends pack "0", with min_buy_number as the starting
                // quantity.
                specificationChangeNumber.invoke(categoryGoods.id,"0",categoryGoods.min_buy_number,separator.deleteCharAt(separator.length-1).toString())
            }

           }

        cartCalculationView.setAddClick {
            if (::specificationChangeNumber.isInitialized){
                val  separator=StringBuffer()
                mAdapter.data.forEach {

                    separator.append(it.children[it.checkChildPosition].id)
                    separator.append(",")

                }
                if (separator.isEmpty()){
                    context.showToast("请选择规格")
                    return@setAddClick
                }
                // With currentBuyNumber 2 and step_number 2, this requests 4.
                specificationChangeNumber.invoke(categoryGoods.id,selectPack,currentBuyNumber+categoryGoods.step_number,separator.deleteCharAt(separator.length-1).toString())
            }

        }

        cartCalculationView.setSubClick {
            if (::specificationChangeNumber.isInitialized){
                val  separator=StringBuffer()
                mAdapter.data.forEach {

                    separator.append(it.children[it.checkChildPosition].id)
                    separator.append(",")

                }
                if (separator.isEmpty()){
                    context.showToast("请选择规格")
                    return@setSubClick
                }
                // At the minimum, minus requests 0 instead of going lower. With min 2 and step 2,
                // a quantity of 4 requests 2, and a quantity of 2 requests 0.
                specificationChangeNumber.invoke(categoryGoods.id,selectPack,if (currentBuyNumber != categoryGoods.min_buy_number){currentBuyNumber-categoryGoods.step_number}else{0},separator.deleteCharAt(separator.length-1).toString())
            }

        }


    }
    // The popup views must already exist. In cartNumber, goodsId is converted with toInt, so it
    // has to be numeric text or null.
    fun initData(goodsId:String?){
        this.goodsId = goodsId
        tvGoodName.text = categoryGoods.goods_title
        changeCheckData()
        cartNumber()
    }

    /**
     * 初始化列表
     */
    private fun initAdapter() {
        recyclerView.layoutManager = ChipsLayoutManager.newBuilder(context).build()
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                ConvertUtils.dp2px(
                    10f
                ), ConvertUtils.dp2px(10f)
            )
        )
        recyclerView.adapter = mAdapter

        ivClose.singleClick {
            dismiss()
        }

        // A selection updates the adapter's checked state, then recomputes the cart match and
        // refreshes the price and summary.
        mAdapter.childItemClick = { groupPosition, childPosition ->
            if (mAdapter.data.isNotEmpty()) {
                //取消其他子项的选择状态
                mAdapter.changeCheck(groupPosition, childPosition)
                groupIndex = groupPosition
                childIndex = childPosition
                cartNumber()
                changeCheckData()

            }
        }

    }

    private fun changeCheckData(){

        val stringBuffer = StringBuffer()
        var price = "0.00"
        // Only the first group's checked child sets the price. It falls back to "0.00" when that
        // price is null or when there are no groups.
        mAdapter.data.forEachIndexed { index, bean ->
            stringBuffer.append(bean.children[bean.checkChildPosition].specs_name)
            stringBuffer.append(",")
            if (index == 0){
                price =  bean.children[bean.checkChildPosition].specs_price ?: "0.00"
            }
        }

        tvPrice.text = "￥$price"

        // With no groups, tvBottom keeps whatever text it showed before.
        if (stringBuffer.isNotEmpty()){
            tvBottom.text = "已选规格:${stringBuffer.deleteCharAt(stringBuffer.length-1)}"
        }

    }


    fun setNewData(spescData: List<SpecificationBean>?){
        // The cast needs an ArrayList, so a null list or any other List type throws here.
        mAdapter.setData(spescData as ArrayList<SpecificationBean>)
    }

    private fun cartNumber(){

        var specsStrBuild = StringBuffer()
        mAdapter.data.forEach {
            specsStrBuild.append(it.children[it.checkChildPosition].id)
            specsStrBuild.append(",")
        }
        val length = specsStrBuild.length
        if (length > 0){
            specsStrBuild = specsStrBuild.deleteCharAt(specsStrBuild.length-1)
        }
        // With no groups this yields a list holding one empty string.
        val cSpecs = specsStrBuild.split(",")
        if (cartDatas.isEmpty()){
            currentBuyNumber = 0
            cartCalculationView.changeStyle(0)
            cartCalculationView.visibility = View.GONE
            tvAddCart.visibility = View.VISIBLE
            return
        }
        // An entry matches when its id equals goodsId and its specs contain every checked id, in
        // any order. The loop stops at the first match. Each entry that does not match resets the
        // state to the add-button view, so the final state depends only on whether some entry
        // matched.
        for (good in cartDatas) {
            val split = good.specs!!.split(",")
            if (good.id == goodsId?.toInt() && split.containsAll(cSpecs) ){
                currentBuyNumber =  good.goods_amount
                selectPack =  good.select_pack.toString()
                cartCalculationView.changeStyle(good.goods_amount)
                cartCalculationView.visibility = View.VISIBLE
                tvAddCart.visibility = View.GONE
                break
                    }else{
                currentBuyNumber = 0
                selectPack = "0"
                cartCalculationView.changeStyle(0)
                cartCalculationView.visibility = View.GONE
                tvAddCart.visibility = View.VISIBLE
            }
        }
    }

    fun setGoodsData(categoryGoods: CategoryGood) {
        this.categoryGoods =  categoryGoods

    }

    fun setCartGoodsData(cartDatas: List<GroupCartGood>){
        this.cartDatas =  cartDatas
    }
    fun refreshNumber(cartDatas: List<GroupCartGood>){
        this.cartDatas =  cartDatas
        // Reruns the match against the new cart, for example after a callback has changed an
        // entry's quantity.
        cartNumber()
    }

    /**
     * 弹窗最大高度
     */
    override fun getMaxHeight(): Int {
        // Caps the popup height at 400dp, converted to pixels.
        return ConvertUtils.dp2px(400f)
    }
}
