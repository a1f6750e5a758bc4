/*
 * Lists an order's goods for an after-sales request, letting the user tick items and, in exchange
 * mode, choose a quantity for each one. setNewData stores each item's starting goods_num in
 * maxChooseNum, and convert's plus button uses that as the ceiling, so the quantity can only move
 * between 1 and the original count. Ticks and quantities are written straight onto the
 * OrderGoodsEntity objects in data. getCheckGoodsIds later reads those objects to build its
 * comma-joined result.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.util.loadImage
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/**
 *
 * @Description: 选择售后商品
 */
class MallOrderChooseGoodsAdapter(private val exchange: Boolean) :
    BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_mall_order_choose_goods) {
    override fun setNewData(data: MutableList<OrderGoodsEntity>?) {
        super.setNewData(data)
        // Runs after super.setNewData on the same list objects, so the ceiling is taken before any
        // click can lower goods_num; a null list skips this step.
        data?.forEach {
            it.maxChooseNum = it.goods_num
        }
    }

    override fun convert(helper: BaseViewHolder?, item: OrderGoodsEntity?) {
        val goodsIv = helper!!.getView<ImageView>(R.id.iv_img)
        val llSum = helper.getView<LinearLayout>(R.id.ll_sum)
        val stvCount = helper.getView<SuperTextView>(R.id.stv_count)
        val stvReduce = helper.getView<SuperTextView>(R.id.stv_reduce)
        val stvPlus = helper.getView<SuperTextView>(R.id.stv_plus)
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        val cvRoot = helper.getView<CardView>(R.id.cv_root)

        goodsIv.loadImage(item!!.cover_image, radius = 4)
        helper.setText(R.id.tv_title,item.goods_title)
            .setText(R.id.tv_size,item.sku_title)
            .setText(R.id.tv_sum,"x${item.goods_num}")
            .setText(R.id.tv_price,"¥${item.sale_price}")
        ivCheck.isSelected=item.isCheck
        // Listeners are attached again on every bind because holders are recycled, and each
        // closure captures the item of the current bind.
        cvRoot.setOnClickListener {
            // The new value is the opposite of the icon's current selected state, and it is then
            // copied back to the icon.
            item.isCheck=!ivCheck.isSelected
            ivCheck.isSelected=item.isCheck
        }
        if (exchange){
            llSum.visibility=View.VISIBLE
            stvCount.text=item.goods_num.toString()
            stvReduce.setOnClickListener {
                // The floor is 1: at goods_num 1 a toast is shown and the value stays the same.
                if (item.goods_num>1){
                    item.goods_num-=1
                    stvCount.text=item.goods_num.toString()
                }else{
                    ToastUtils.showShort("不能再减啦~~")
                }
                LogUtils.d("maxChooseNum  =  ${item.maxChooseNum}" +
                        "    goods_num  =  ${item.goods_num}")
            }
            stvPlus.setOnClickListener {
                // Example: an original count of 3 gives maxChooseNum 3. Reduce to 2 and plus back
                // to 3; one more plus only shows the toast.
                if (item.goods_num<item.maxChooseNum){
                    item.goods_num+=1
                    stvCount.text=item.goods_num.toString()
                }else{
                    ToastUtils.showShort("已到达最大值~~")
                }
                LogUtils.d("maxChooseNum  =  ${item.maxChooseNum}" +
                        "    goods_num  =  ${item.goods_num}")
            }
        }else{
            // The counter is hidden for non-exchange requests, so goods_num keeps its original
            // value there.
            llSum.visibility=View.GONE
        }
    }

    // 获取已选择的商品ID
    fun getCheckGoodsIds(): String {
        val buffer = StringBuffer()
        // 剔除出未勾选的列表
        val checkList=data.filter { it.isCheck }
        // 拼接成以","分割的字符串
        checkList.forEach { buffer.append(it).append(",") }
        // Drops the trailing comma, so entries A and B give "A,B". With no ticked items the result
        // is "". Each entry is the checked entity's own string form.
        return if (buffer.isNotEmpty())
            buffer.toString().substring(0,buffer.toString().length-1)
        else
            ""
    }
}
