/*
 * Lists a user's collected goods or shops and lets them pick entries in an edit mode. The
 * adapter-wide collectType decides which binding convert runs: 1 fills the goods row and 2 the
 * shop row, whatever each entity's own item type is. In edit mode every row shows a check icon,
 * and a tap flips that entry's isCheck flag, redraws the row and reports the new selected count.
 * Outside edit mode a tap opens the goods or shop detail screen. The selection, counting, id and
 * pruning methods all read or write the isCheck flags held in data.
 */
package com.norrorel.modulegroup.collect.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.en.libcommon.widget.StarBar
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.collect.entity.GroupCollectEntity
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.xx.baseuilibrary.util.loadImage

class GroupCollectAdapter(list: List<GroupCollectEntity>,val collectType:Int) : BaseMultiItemQuickAdapter<GroupCollectEntity, BaseViewHolder>(list) {
    private var isEdit = false//是否编辑状态
    /**
     * Being lateinit, this must be set through setOnSelectedCountChangeListener before selectAll
     * or any tap in edit mode, or the invoke throws.
     */
    private lateinit var mSelectedCountChangeListener: (Int) -> Unit// 选择个数变化回调

    init {
        addItemType(1, R.layout.item_group_collect_goods)
        addItemType(2, R.layout.item_group_collect_shop)
    }

    override fun convert(helper: BaseViewHolder?, item: GroupCollectEntity?) {
        // indexOf returns the first entry equal to item. The click listener captures this index
        // and uses it to look up data when the tap happens.
        val pos = data.indexOf(item)
        when (collectType) {
            1 -> {
                val ivCheck = helper!!.getView<ImageView>(R.id.iv_check)
                if (isEdit) {
                    ivCheck.visibility = View.VISIBLE
                    ivCheck.isSelected = item!!.isCheck
                } else {
                    ivCheck.visibility = View.GONE
                }

                val ivGoods = helper!!.getView<ImageView>(R.id.iv_goods_img)
                val tv_goods_size = helper!!.getView<TextView>(R.id.tv_goods_size)//标题
                tv_goods_size.text = item!!.goods_title
                // goods_type "1" gets the first icon; any other value, null included, gets the
                // second.
                if(item.goods_type=="1"){
                    tv_goods_size.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_daijingjuan,0,0,0)
                }else{
                    tv_goods_size.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_taocan1,0,0,0)
                }

                ivGoods.loadImage(item!!.shop_cover_image, radius = 4)
                helper!!.setText(R.id.tv_goods_title,item!!.shop_title)
                helper!!.setText(R.id.tv_money,item!!.goods_sale_price)
                // A null sku_coupon is shown as "0".
                helper!!.getView<NewCashCouponView>(R.id.ncv_goods).setMoney(item!!.sku_coupon?:"0",item!!.sku_brokerage)
                helper!!.getView<RelativeLayout>(R.id.rl_root).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (isEdit) {
                            // The row is redrawn after the flag flips so the check icon matches
                            // it. The listener then receives the count over the whole list.
                            data[pos].isCheck = !data[pos].isCheck
                            notifyItemChanged(pos)
                            mSelectedCountChangeListener.invoke(getSelectedCount())
                        } else {
                            GroupGoodsDetailsActivity.start(mContext, item.shop_id,item.goods_id)
                        }
                    }
                })

            }
            2 -> {
                val ivCheck = helper!!.getView<ImageView>(R.id.iv_check)
                val starBar=helper!!.getView<StarBar>(R.id.start_bar_score)
                if (isEdit) {
                    ivCheck.visibility = View.VISIBLE
                    ivCheck.isSelected = item!!.isCheck
                } else {
                    ivCheck.visibility = View.GONE
                }
                val ivShopImg = helper!!.getView<ImageView>(R.id.iv_shop_img)
                ivShopImg.loadImage(item!!.shop_cover_image, radius = 4)
                helper!!.setText(R.id.tv_shop_title, item!!.shop_title)
                helper!!.setText(R.id.tv_shop_area, item!!.shop_area)
                helper!!.setText(R.id.tv_shop_score, "${item.shop_evaluate_score}分")
                helper!!.setText(R.id.tv_money, "¥${item.shop_avg_cost}/人")
                // A numeric score such as "4.5" gives 4.5 stars; a null or non-numeric score gives
                // 0.
                starBar.setStarMark(item.shop_evaluate_score?.toFloatOrNull() ?: 0f)
                starBar.setOnClick(false)
                helper!!.getView<RelativeLayout>(R.id.rl_root).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (isEdit) {
                            data[pos].isCheck = !data[pos].isCheck
                            notifyItemChanged(pos)
                            mSelectedCountChangeListener.invoke(getSelectedCount())
                        }else{
                            GroupShopDetailsActivity.start(mContext,item.shop_id)
                        }
                    }
                })
                helper!!.getView<NewCashCouponView>(R.id.ncv_store).setMoney(item!!.sku_coupon?:"0",item!!.sku_brokerage)
            }
        }


    }

    //设置编辑状态
    fun setEdit(edit: Boolean) {
        isEdit = edit
        // Every row is rebound so each check icon is shown or hidden for the new mode.
        notifyDataSetChanged()
    }

    //全选功能实现
    fun selectAll(select: Boolean) {
        data.forEach {
            it.isCheck = select
        }
        // All rows are redrawn before the listener gets the new count: the full list size when
        // select is true, or 0 when it is false.
        notifyDataSetChanged()
        mSelectedCountChangeListener.invoke(getSelectedCount())
    }

    //得到选择个数
    fun getSelectedCount() =data.filter { it.isCheck }.size

    //得到未选中个数
    fun getUnselectedCount() =data.filter { !it.isCheck }.size

    //得到未选中的ID
    fun getUnselectedIds(): String {
        // Without this early return, an empty builder would reach substring(0, -1) and throw.
        if (getUnselectedCount()==0){
            return ""
        }
        val sb = StringBuilder()
        data.filter { !it.isCheck }.forEach {
            sb.append("${it.collect_id},")
        }

        // Drops the trailing comma. For example, unselected ids 5 and 9 build "5,9," and return
        // "5,9".
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    //保留未选择的数据
    fun keepUnselectedData() {
        val list = mutableListOf<GroupCollectEntity>()
        data.filter { !it.isCheck }.forEach {
            list.add(it)
        }
        // The list is replaced by only the unchecked entries, so selected rows disappear. Every
        // remaining entry still has isCheck false.
        setNewData(list)
    }
    // 选择个数变化回调
    fun setOnSelectedCountChangeListener(action: (Int) -> Unit) {
        mSelectedCountChangeListener = action
    }
}
