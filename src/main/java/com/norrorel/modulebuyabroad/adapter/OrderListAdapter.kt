/*
 * Shows a shopping order list in a VLayout page: each order is a flat run of beans whose type is 1
 * (header with status), 2 (one goods line) or 3 (footer with totals and action buttons), and an
 * empty list shows a single placeholder row. getItemViewType maps each bean's type to a layout and
 * holder class, and onBindViewHolder uses the holder class to choose a binder. Header and footer
 * both pass the same five order fields through typeString, so the status text and the buttons come
 * from one decision table. Button taps report the button's stored tag, its text and the footer
 * bean through onBottomClick, and goods taps report order_id through onItemClick.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.mvvm.adapter.BaseVLayoutAdapter
import com.en.libcommon.singleClick
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.OrderListAdapterBodyBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterFooterBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterHeaderBean
import com.norrorel.modulebuyabroad.bean.OrderListAdapterTypeBean
import com.norrorel.modulebuyabroad.util.BusinessUtil

class OrderListAdapter :
    BaseVLayoutAdapter<OrderListAdapterTypeBean>() {

    /**
     * Set by the owner to receive the tapped goods line's order_id; if it is never assigned, goods
     * taps do nothing.
     */
    lateinit var onItemClick: (Int) -> (Unit)

    /**
     * Receives the tapped button's action tag, its label text and the footer bean; left
     * unassigned, footer buttons do nothing.
     */
    lateinit var onBottomClick: (Int, String, OrderListAdapterFooterBean) -> Unit

    /**
     * Each view is inflated without a parent, so its XML root brings no layout params;
     * onBindViewHolder sets them instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = when (viewType) {
            0 -> View.inflate(parent.context, R.layout.view_section_empty, null)
            1 -> View.inflate(parent.context, R.layout.item_order_list_head, null)
            2 -> View.inflate(parent.context, R.layout.item_order_list, null)
            3 -> View.inflate(parent.context, R.layout.item_order_list_foot, null)
            else -> View.inflate(parent.context, R.layout.view_section_empty, null)
        }

        // The holder class chosen here is what onBindViewHolder tests to pick a binder, so it must
        // agree with the layout inflated above for the same viewType.
        return when (viewType) {
            0 -> EmptyViewHolder(itemView)
            1 -> HeaderViewHolder(itemView)
            2 -> ViewHolder(itemView)
            3 -> FooterViewHolder(itemView)
            else -> EmptyViewHolder(itemView)
        }
    }

    /**
     * Position 0 of an empty list is the placeholder row. Any type other than 1, 2 or 3 falls back
     * to the empty layout, and that row then shows the no-orders message.
     */
    override fun getItemViewType(position: Int): Int {
        return if (adapterData.isNullOrEmpty()) {
            0
        } else adapterData[position].type
    }

    /**
     * Returns 1 for an empty list so the placeholder row still gets laid out.
     */
    override fun getItemCount(): Int {
        return if (adapterData.isNullOrEmpty()) {
            1
        } else adapterData.size
    }

    /**
     * The helper's item count must match getItemCount: 1 for the placeholder, otherwise one per
     * bean, with no gap between rows.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = if (adapterData.isNullOrEmpty()) {
            LinearLayoutHelper(0, 1)
        } else {
            LinearLayoutHelper(0, adapterData.size)
        }
        // 16dp is turned into pixels for the current screen density and applied to both sides of
        // the block.
        linearLayoutHelper.setMarginLeft(ConvertUtils.dp2px(16f))
        linearLayoutHelper.setMarginRight(ConvertUtils.dp2px(16f))
        return linearLayoutHelper
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Needed because of the parentless inflate: rows fill the width and wrap their height.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.layoutParams = layoutParams
        // Dispatch depends on holder class, and each cast below assumes the bean at that position
        // has the matching class. For example, a type-1 bean that is not an
        // OrderListAdapterHeaderBean throws ClassCastException.
        if (holder is EmptyViewHolder) {
            val ivSectionEmpty = itemView.findViewById<ImageView>(R.id.ivSectionEmpty)
            ivSectionEmpty.glideLoad(R.mipmap.ic_order_list_empty)
            val tvSectionEmpty = itemView.findViewById<TextView>(R.id.tvSectionEmpty)
            // Placeholder text telling the user they have no orders yet. The action text is
            // hidden, so the placeholder cannot be tapped.
            tvSectionEmpty.text = "啊哦,你还没有相关的订单~"
            val tvSectionEmptyClick = itemView.findViewById<TextView>(R.id.tvSectionEmptyClick)
            tvSectionEmptyClick.visibility = View.GONE
        } else if (holder is HeaderViewHolder) {
            headerView(itemView, adapterData[position] as OrderListAdapterHeaderBean)
        } else if (holder is ViewHolder) {
            bodyView(itemView, adapterData[position] as OrderListAdapterBodyBean)
        } else if (holder is FooterViewHolder) {
            footerView(itemView, adapterData[position] as OrderListAdapterFooterBean)
        }
    }

    /**
     * Fills the footer of one order: the count of goods and the amount payable, then the three
     * buttons. Their visibility, labels and tags come from typeString, so each bind rewrites them
     * for the current order.
     */
    private fun footerView(itemView: View, data: OrderListAdapterFooterBean) {
        val tvConclusion = itemView.findViewById<TextView>(R.id.tvConclusion)
        tvConclusion.text = "共" + data.og_num + "件商品,应付" + data.total_fee + "元"
        val tvBottomStart = itemView.findViewById<TextView>(R.id.tvBottomStart)
        val tvBottomCenter = itemView.findViewById<TextView>(R.id.tvBottomCenter)
        val tvBottomEnd = itemView.findViewById<TextView>(R.id.tvBottomEnd)
        // Only the button views are passed, so typeString changes the buttons here and leaves the
        // status text to the header. All five fields must be non-null, because !! throws on null.
        typeString(
            data.order_type!!.toInt(),
            data.order_status!!.toInt(),
            data.pink_status!!.toInt(),
            data.refund_status!!.toInt(),
            data.is_comment!!.toInt(),
            tvBottomStart = tvBottomStart, tvBottomCenter = tvBottomCenter, tvBottomEnd = tvBottomEnd
        )

        // Listeners are attached after typeString has set the tags. Hidden buttons keep whatever
        // tag they had, but they are GONE and cannot be tapped.
        val tvBottomStart1 = itemView.findViewById<TextView>(R.id.tvBottomStart)
        bottomViewClick(tvBottomStart1, data)
        val tvBottomCenter1 = itemView.findViewById<TextView>(R.id.tvBottomCenter)
        bottomViewClick(tvBottomCenter1, data)
        val tvBottomEnd1 = itemView.findViewById<TextView>(R.id.tvBottomEnd)
        bottomViewClick(tvBottomEnd1, data)
    }

    /**
     * The tag is read when the button is tapped, not when it is bound. It must be an Int set by
     * titleBottomText, because toString().toInt() on a view with no tag throws.
     */
    private fun bottomViewClick(
        textView: TextView,
        data: OrderListAdapterFooterBean
    ) {
        textView.singleClick {
            if (this::onBottomClick.isInitialized) {
                onBottomClick(textView.tag.toString().toInt(), textView.text.toString(), data)
            }
        }
    }

    /**
     * Passes only the status TextView, so the same rules that build the footer buttons set the
     * header text and leave buttons untouched.
     */
    private fun headerView(itemView: View, data: OrderListAdapterHeaderBean) {
        val tvOrderState = itemView.findViewById<TextView>(R.id.tvOrderState)
        typeString(
            data.order_type!!.toInt(),
            data.order_status!!.toInt(),
            data.pink_status!!.toInt(),
            data.refund_status!!.toInt(),
            data.is_comment!!.toInt(), tvOrderState
        )
    }

    /**
     * Each branch ends in one titleBottomText call. Its tag arguments are the button actions, and
     * a null tag hides that button.
     */
    private fun typeString(
        orderType: Int,
        orderStatus: Int,
        pinkState: Int,
        refundStatus: Int,
        isComment: Int,
        tvOrderState: TextView? = null,
        tvBottomStart: TextView? = null,
        tvBottomCenter: TextView? = null,
        tvBottomEnd: TextView? = null
    ) {
        // Cancelled (-1) and unpaid (1) are checked before orderType, so a group order in either
        // status shows the same text and buttons as an ordinary order. For example, orderType 4
        // with orderStatus 1 gives the unpaid text, a centre button tagged 1 and an end button
        // tagged 2.
        when {
            orderStatus == -1 -> {
                titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "已取消", null, null, 3)
            }
            orderStatus == 1 -> {
                titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "待付款", null, 1, 2)
            }
            //普通订单以外的特殊处理逻辑
            orderType == 4 -> {
                //判断是否是拼团的订单
                if (pinkState == 1) {
                    // pinkState 1: the group is still waiting for another member, with
                    // share-related actions tagged 1 and 4.
                    titleBottomText(
                        tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd,
                        "待分享,差一人", null, 1, 4
                    )
                } else if (pinkState == 2) {
                    //这里说明拼团已经成功了  重置一下状态
                    if (refundStatus == 0 && orderStatus == 2) {
                        // A successful group order that is paid and has no refund gets its own
                        // text but the same end tag 5 as an ordinary order awaiting shipment.
                        titleBottomText(
                            tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd,
                            "拼团成功,待发货", null, null, 5
                        )
                    } else {
                        // Any other successful group order follows the ordinary-order rules. For
                        // example, orderStatus 3 with refundStatus 0 shows as shipped with tags 8
                        // and 7.
                        resetPinkOrderStatus(
                            orderStatus,
                            refundStatus,
                            isComment,
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd
                        )
                    }
                } else {
                    // Any pinkState other than 1 or 2 is treated as a failed group that has been
                    // refunded.
                    titleBottomText(
                        tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd,
                        "拼团未成功,已退款", null, null, 3
                    )
                }
            }
            else -> {
                resetPinkOrderStatus(
                    orderStatus,
                    refundStatus,
                    isComment,
                    tvOrderState,
                    tvBottomStart,
                    tvBottomCenter,
                    tvBottomEnd
                )
            }
        }
    }

    /**
     * Handles ordinary orders and finished group orders. Combinations not matched below, such as
     * orderStatus 4 or a refundStatus outside 0..3, clear the status text and hide all buttons.
     */
    private fun resetPinkOrderStatus(
        orderStatus: Int,
        refundStatus: Int,
        isComment: Int,
        tvOrderState: TextView?,
        tvBottomStart: TextView?,
        tvBottomCenter: TextView?,
        tvBottomEnd: TextView?
    ) {
        // Holders are recycled, so this reset is required. Without it, a row that matches no
        // branch below would keep the previous order's status text and buttons.
        titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, null)
        when {
            // While awaiting shipment, only refundStatus 0 gets a button (end tag 5). Refund
            // states 1 to 3 change only the text and leave every button hidden.
            orderStatus == 2 -> when (refundStatus) {
                0 -> {
                    titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "待发货", null, null, 5)
                }
                1 -> {
                    titleBottomText(
                        tvOrderState,
                        tvBottomStart,
                        tvBottomCenter,
                        tvBottomEnd,
                        "待发货,退款待商家处理"
                    )
                }
                2 -> {
                    titleBottomText(
                        tvOrderState,
                        tvBottomStart,
                        tvBottomCenter,
                        tvBottomEnd,
                        "待发货,商家拒绝退款"
                    )
                }
                3 -> {
                    titleBottomText(
                        tvOrderState,
                        tvBottomStart,
                        tvBottomCenter,
                        tvBottomEnd,
                        "待发货,商家同意退款"
                    )
                }
            }
            // Once shipped, the buttons stay the same (centre 8, end 7) for every refund state
            // from 0 to 3, and only the status text tells the refund progress apart.
            orderStatus == 3 -> when (refundStatus) {
                0 -> titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "已发货", null, 8, 7)
                1 -> titleBottomText(
                    tvOrderState,
                    tvBottomStart,
                    tvBottomCenter,
                    tvBottomEnd,
                    "已发货,退款待商家处理",
                    null,
                    8,
                    7
                )
                2 -> titleBottomText(
                    tvOrderState,
                    tvBottomStart,
                    tvBottomCenter,
                    tvBottomEnd,
                    "已发货,商家拒绝退款",
                    null,
                    8,
                    7
                )
                3 -> titleBottomText(
                    tvOrderState,
                    tvBottomStart,
                    tvBottomCenter,
                    tvBottomEnd,
                    "已发货,商家同意退款",
                    null,
                    8,
                    7
                )
            }
            // After a completed trade the centre button is always tag 3, and the end button
            // depends on isComment: 1 gives tag 9, any other value gives tag 10. The refund state
            // changes only the text.
            orderStatus == 5 -> when (refundStatus) {
                0 -> {
                    if (isComment == 1) {
                        titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "交易成功", null, 3, 9)
                    } else {
                        titleBottomText(
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd,
                            "交易成功",
                            null,
                            3,
                            10
                        )
                    }
                }
                1 -> {
                    if (isComment == 1) {
                        titleBottomText(
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd,
                            "交易成功,退款待商家处理",
                            null,
                            3,
                            9
                        )
                    } else {
                        titleBottomText(
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd,
                            "交易成功,退款待商家处理",
                            null,
                            3,
                            10
                        )
                    }
                }
                2 -> {
                    if (isComment == 1) {
                        titleBottomText(
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd,
                            "交易成功,商家拒绝退款",
                            null,
                            3,
                            9
                        )
                    } else {
                        titleBottomText(
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd,
                            "交易成功,商家拒绝退款",
                            null,
                            3,
                            10
                        )
                    }
                }
                3 -> {
                    if (isComment == 1) {
                        titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "交易成功,退款成功", null, 3, 9)
                    } else {
                        titleBottomText(
                            tvOrderState,
                            tvBottomStart,
                            tvBottomCenter,
                            tvBottomEnd,
                            "交易成功,退款成功",
                            null,
                            3,
                            10
                        )
                    }
                }
            }
            // Statuses 6 and 7 share one closed state with a single end button tagged 3, the same
            // action used for cancelled orders.
            orderStatus == 7 || orderStatus == 6 -> {
                titleBottomText(tvOrderState, tvBottomStart, tvBottomCenter, tvBottomEnd, "交易关闭", null, null, 3)
            }
        }
    }

    /**
     * Null views are skipped, which lets the header pass only its status view and the footer only
     * its buttons. Each visible button gets its label from BusinessUtil.textByTag and keeps the
     * tag that bottomViewClick later reports.
     */
    private fun titleBottomText(
        tvOrderState: TextView?,
        tvBottomStart: TextView?,
        tvBottomCenter: TextView?,
        tvBottomEnd: TextView?,
        tvOrderStateString: String?,
        tvBottomStartTag: Int? = null,
        tvBottomCenterTag: Int? = null,
        tvBottomEndTag: Int? = null
    ) {
        // A null string clears the status text. This is how resetPinkOrderStatus blanks the header
        // before choosing a branch.
        tvOrderState?.text = tvOrderStateString
        tvBottomStart?.let {
            if (tvBottomStartTag == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = BusinessUtil.textByTag(tvBottomStartTag)
                it.tag = tvBottomStartTag
            }
        }
        tvBottomCenter?.let {
            if (tvBottomCenterTag == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = BusinessUtil.textByTag(tvBottomCenterTag)
                it.tag = tvBottomCenterTag
            }
        }
        tvBottomEnd?.let {
            if (tvBottomEndTag == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = BusinessUtil.textByTag(tvBottomEndTag)
                it.tag = tvBottomEndTag
            }
        }
    }

    /**
     * The click listener on the whole row checks the callback and order_id at tap time, so a null
     * order_id makes the tap do nothing.
     */
    private fun bodyView(itemView: View, data: OrderListAdapterBodyBean) {
        itemView.singleClick {
            if (this::onItemClick.isInitialized) {
                data.order_id?.let { onItemClick(it) }
            }
        }
        val ivPhoto = itemView.findViewById<ImageView>(R.id.ivPhoto)
        // Loads the cover image with corners rounded by 5dp, converted to pixels.
        ivPhoto.glideLoad(data.cover_image, radius = ConvertUtils.dp2px(5f))
        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
        tvContent.text = data.goods_title

        // The spec line is collapsed when sku_title is null or empty. The else branch makes it
        // visible again, because a recycled row may have hidden it.
        if (data.sku_title.isNullOrEmpty()) {
            val tvSpec = itemView.findViewById<TextView>(R.id.tvSpec)
            tvSpec.visibility = View.GONE
        } else {
            val tvSpec = itemView.findViewById<TextView>(R.id.tvSpec)
            tvSpec.visibility = View.VISIBLE
            val tvSpec1 = itemView.findViewById<TextView>(R.id.tvSpec)
            tvSpec1.text = data.sku_title
        }

        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        // Price and quantity are shown as given, with a currency sign and an "x" prefix added. For
        // example, sale_price 19.9 and goods_num 2 display as "￥19.9" and "x2".
        tvPrice.text = "￥" + data.sale_price
        val tvNum = itemView.findViewById<TextView>(R.id.tvNum)
        tvNum.text = "x" + data.goods_num
    }

    /**
     * These four holder classes only mark which binder onBindViewHolder runs. ViewHolder is the
     * goods line.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
