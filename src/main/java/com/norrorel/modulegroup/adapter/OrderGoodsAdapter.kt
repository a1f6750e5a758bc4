/*
 * Binds a grouped list of order goods: each group shows a title header, then one child row per
 * entry in its category_goods list. Each child row fills in its image, title, tag and price. It
 * then shows either a quantity stepper or a text button, chosen by goods_type, min_buy_number and
 * the current cart count. Stepper and button taps go to four lambdas set by the host, each given
 * the group and child positions, and an unassigned lambda is skipped.
 */
package com.norrorel.modulegroup.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.en.libcommon.adapter.BaseGroupRecyclerAdapter
import com.en.libcommon.glideLoad
import com.en.libcommon.imageWatcher
import com.en.libcommon.isShowCenterLine
import com.en.libcommon.singleClick
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.OrderGoodsBean
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.item_order_goods_content.view.*

class OrderGoodsAdapter(context: Context):BaseGroupRecyclerAdapter<OrderGoodsBean>(context) {

  // Receives the stepper's add image along with both positions. Each of these lambdas may stay
  // unassigned, because every call site checks isInitialized before invoking it.
  lateinit var addNumberClick:((ImageView,Int,Int)->Unit)
  lateinit var subNumberClick:((Int,Int)->Unit)
  lateinit var specificationClick:((TextView,Int,Int)->Unit)
  lateinit var leastXClick:((TextView,Int,Int)->Unit)

  // Three icons per row with four 15dp gaps
  private val iconWidth by lazy {
    (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15f) * 4) / 3
  }

  override fun getHeaderLayout(viewType: Int): Int {
    return R.layout.item_order_goods_content_title
  }

  override fun getChildLayout(viewType: Int): Int {
    return R.layout.item_order_goods_content
  }

  // The row count comes straight from the group's category_goods list, so an empty list yields a
  // header with no rows.
  override fun getChildrenCount(groupPosition: Int): Int {
    return data[groupPosition].category_goods.size
  }

  override fun onBindHeaderViewHolder(
    holder: BaseViewHolder?,
    groupPosition: Int
  ) {
    holder?.setText(R.id.tvTitle,data[groupPosition].title)
    holder?.setBackgroundColor(R.id.ll_title_bg,mContext.resources.getColor(R.color.color_ffffff))
  }

  override fun onBindChildViewHolder(
    holder: BaseViewHolder?,
    groupPosition: Int,
    childPosition: Int
  ) {
    holder?.run {
      // Rows are rebound by position, so good reflects the data at bind time, and the click
      // handlers below capture both this good and both positions.
      val good = data[groupPosition].category_goods[childPosition]
      with(itemView){
        ivIcon.glideLoad(good.cover_image, radius = ConvertUtils.dp2px(2.5f))
        cartNumber.changeStyle(good.cartNumber)
        tvGoodsTitle.text = good.goods_title
        if(good.tag_name.isNullOrEmpty()) {
          tvTag.visibility = View.GONE
        }else{
          tvTag.visibility = View.VISIBLE
          tvTag.text = good.tag_name
        }
        // An is_discount of 0 hides both price views and puts the market price in tvDiscount. Any
        // other value shows the discount price, the struck-through market price, and the discount
        // figure with a suffix.
        when(good.is_discount){
          0 -> {
            tvPrice.visibility = View.GONE
            tvOldPrice.visibility = View.GONE
            tvDiscount.text = "￥${good.market_price}"
          }
          else -> {
            tvPrice.visibility = View.VISIBLE
            tvOldPrice.visibility = View.VISIBLE
            tvPrice.text = "￥${good.discount_price}"
            tvOldPrice.text = "￥${good.market_price}"
            tvOldPrice.isShowCenterLine()
            tvDiscount.text = "${good.discount}折"
          }
        }
        // A goods_type of 4 always shows the spec text button instead of the stepper. Otherwise,
        // with min_buy_number 3 and cartNumber 0, the button reads the minimum-purchase label; a
        // nonzero cartNumber, or a min_buy_number of 1 or less, shows the stepper.
        when(good.goods_type){
          4 -> {
            cartNumber.visibility = View.GONE
            tvSpecification.visibility = View.VISIBLE
            tvSpecification.text = "选规格"
          }
          else -> {
            if(good.min_buy_number > 1){
              if(good.cartNumber == 0){
                cartNumber.visibility = View.GONE
                tvSpecification.visibility = View.VISIBLE
                tvSpecification.text = "${good.min_buy_number}份起购"
              }else{
                cartNumber.visibility = View.VISIBLE
                tvSpecification.visibility = View.GONE
              }
            }else{
              cartNumber.visibility = View.VISIBLE
              tvSpecification.visibility = View.GONE
            }
          }
        }
        // Listeners are reassigned on every bind, so a recycled view reports the positions of the
        // row it currently shows.
        cartNumber.setAddClick {
          if(::addNumberClick.isInitialized){
            addNumberClick.invoke(cartNumber.getAddImage(),groupPosition,childPosition)
          }
        }
        cartNumber.setSubClick{
          if(::subNumberClick.isInitialized){
            subNumberClick.invoke(groupPosition,childPosition)
          }
        }
        tvSpecification.singleClick {
          when(good.goods_type){
            4 -> {
              if(::specificationClick.isInitialized){
                specificationClick.invoke(tvSpecification,groupPosition,childPosition)
              }
            }
            else -> {
              // Any min_buy_number other than 1 is handed to leastXClick. Exactly 1 swaps the
              // button for the stepper locally, with no callback.
              if(good.min_buy_number != 1){
                if(::leastXClick.isInitialized){
                  leastXClick.invoke(tvSpecification,groupPosition,childPosition)
                }
              }else{
                cartNumber.visibility = View.VISIBLE
                tvSpecification.visibility = View.GONE
              }
            }
          }
        }
        // The icon is forced square. For a 1080px screen where 15dp is 45px, the width is (1080 -
        // 180) / 3 = 300px.
        ivIcon.setWidthHeight(iconWidth,iconWidth)
          ivIcon.singleClick{
            // A null cover_image opens the viewer with an empty string.
            ivIcon.imageWatcher(good.cover_image ?: "")
          }
      }
    }
  }
}
