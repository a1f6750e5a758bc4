/*
 * Feeds a vlayout section for a shopping cart from its own list of goods: one empty-state row when
 * the list is empty, otherwise one row per item with checkbox, image, name, price, quantity and a
 * failure label. Taps are not handled here but forwarded to lambdas the caller assigns, and
 * unassigned ones are skipped.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodsListBean
import com.norrorel.modulebuyabroad.util.BusinessUtil
import com.norrorel.modulebuyabroad.view.CartBuyNumberBtn

class AbroadCartAdapter() : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the tapped view and row position for the checkbox and the add and minus icons, so one
     * handler can tell which control fired from the view it receives.
     */
    lateinit var onClickListener: (View, Int) -> Unit
    lateinit var onEmptyClick: () -> Unit
    lateinit var onItemClickListener: (String, String) -> Unit

    private val datas: MutableList<GoodsListBean> by lazy {
        ArrayList()
    }
    /**
     * The JVM getter is renamed because the default getter for data would clash in signature with
     * getData() below.
     */
    @get:JvmName("dataList")
    val data: MutableList<GoodsListBean> get() = datas
    private val emptyType = 0    //空数据类型
    private val contentType = 1  //数据类型


    override fun onCreateLayoutHelper(): LayoutHelper {
        // Lays rows out vertically with a 1dp divider converted to pixels, and passes the item
        // count as it stands when the helper is created.
        return LinearLayoutHelper(ConvertUtils.dp2px(1F), itemCount)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyType) {
            val view = View.inflate(parent.context, R.layout.view_section_empty, null)
            EmptyViewHolder(view)
        } else if (viewType == contentType) {
            val view = View.inflate(parent.context, R.layout.item_goods_cart, null)
            ContentViewHolder(view)
        } else {
            val view = View.inflate(parent.context, R.layout.view_section_empty, null)
            EmptyViewHolder(view)
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Rows are inflated with a null parent and so carry no layout params; width is forced to
         * match the parent here, or the row would size to its content.
         */
        holder.itemView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (holder is EmptyViewHolder) {  //空数据
            holder.itemView.findViewById<ImageView>(R.id.ivSectionEmpty).glideLoad(R.mipmap.ic_cart_empty)
            holder.itemView.findViewById<TextView>(R.id.tvSectionEmpty).text = "购物车是空的"
            holder.itemView.findViewById<TextView>(R.id.tvSectionEmptyClick).text = "去逛逛"

            holder.itemView.findViewById<TextView>(R.id.tvSectionEmptyClick)
                .setOnClickListener {
                    if (::onEmptyClick.isInitialized) {
                        onEmptyClick.invoke()
                    }
                }
        } else if (holder is ContentViewHolder) { //数据
            val bean = datas[position]

            holder.itemView.findViewById<TextView>(R.id.tvGoodsName).text = bean.goods_title
            holder.itemView.findViewById<TextView>(R.id.tvGoodsPrice).text = "¥" + bean.sale_price
            holder.itemView.findViewById<CheckBox>(R.id.cbGood).isChecked = bean.isCheck
            holder.itemView.findViewById<ImageView>(R.id.ivGoodImage).glideLoad(bean.goods_cover_image)
            holder.itemView.findViewById<CartBuyNumberBtn>(R.id.cartBuyNumberBtn)
                .setCurrentNumber(bean.goods_amount)

            // The failure label is hidden when BusinessUtil.goodsListStatus accepts the item's
            // status and shown otherwise.
            if (BusinessUtil.goodsListStatus(bean.status)) {
                holder.itemView.findViewById<TextView>(R.id.tvFailure).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
            }

            // The box is set from bean.isCheck above, but a tap only reports the box and position,
            // so keeping isCheck in step is left to the listener.
            holder.itemView.findViewById<CheckBox>(R.id.cbGood).setOnClickListener {
                if (::onClickListener.isInitialized) {
                    onClickListener.invoke(holder.itemView.findViewById<CheckBox>(R.id.cbGood), position)
                }
            }

            setViewClick(holder.itemView.findViewById<ImageView>(R.id.ivAdd)!!, position)
            setViewClick(holder.itemView.findViewById<ImageView>(R.id.ivSub)!!, position)

            // A tap anywhere on the row sends the goods id and a scene id; a null, empty or "0"
            // seckill_scene_id becomes "", while "12" passes through unchanged.
            holder.itemView.singleClick {
                if (::onItemClickListener.isInitialized) {
                    onItemClickListener.invoke(
                        bean.goods_id.toString(),
                        if (bean.seckill_scene_id.isNullOrEmpty() || bean.seckill_scene_id == "0") "" else bean.seckill_scene_id!!
                    )
                }
            }
        }
    }


    private fun setViewClick(view: View, position: Int) {
        view.singleClick {
            if (::onClickListener.isInitialized) {
                onClickListener(view, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so that the empty-state row is drawn; three goods
        // give three rows.
        return if (datas.isNullOrEmpty()) {
            1
        } else {
            datas.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, so the two kinds of row never mix.
        return if (datas.isNullOrEmpty()) {
            emptyType
        } else {
            contentType
        }
    }

    fun setData(newData: List<GoodsListBean>?) {
        // A null argument leaves the current list untouched; an empty list clears it, and the
        // refresh then shows the empty-state row.
        if (newData != null) {
            datas.clear()
            datas.addAll(newData)
            notifyDataSetChanged()
        }
    }

    fun getData(): List<GoodsListBean> {
        return datas
    }
}
