/*
 * Lists the goods of one order under the shop name so each can be reviewed. starter puts a
 * serializable goods list, the shop title and a market-order flag into the Intent. The adapter is
 * built lazily with the market-order flag and filled in initData. The activity registers on the
 * default EventBus in initView and unregisters in onDestroy; while it is registered, each
 * CommentSuccessEntity marks the matching goods as commented and redraws the list.
 */
package com.en.moduleorder.mall.activity.comment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.CommentSuccessEntity
import com.en.moduleorder.R
import com.en.moduleorder.mall.adapter.MallOrderGoodsCommentAdapter
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_mall_order_goods_comment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述: 订单商品评论列表
 */
class MallOrderGoodsCommentListActivity : BaseMvpViewActivity() {

    companion object {
        fun starter(
            context: Context,
            goods: ArrayList<OrderGoodsEntity>,
            shopTitle: String,
            isMarketOrder: Boolean = false
        ) {
            val intent = Intent(context, MallOrderGoodsCommentListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("goods", goods)
            bundle.putString("shopTitle", shopTitle)
            bundle.putBoolean("isMarketOrder", isMarketOrder)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use in initData, reading isMarketOrder from the Intent at that point.
     */
    private val mGoodsAdapter: MallOrderGoodsCommentAdapter by lazy {
        MallOrderGoodsCommentAdapter(isMarketOrder)
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_order_goods_comment

    /**
     * Unchecked cast; a missing goods extra makes it throw, since the declared type is non-null.
     */
    private val goods: ArrayList<OrderGoodsEntity>
        get() = intent.getSerializableExtra("goods") as ArrayList<OrderGoodsEntity>

    private val shopTitle
        get() = intent.getStringExtra("shopTitle")

    private val isMarketOrder: Boolean
        get() = intent.getBooleanExtra("isMarketOrder", false)

    override fun initView() {
        super.initView()
        tv_tab_title.text = "评价订单"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        tv_shop_name.text = shopTitle
        // Vertical scrolling of the list is turned off.
        recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        mGoodsAdapter.bindToRecyclerView(recyclerView)
        mGoodsAdapter.setNewData(goods)
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    fun refresh(bean: CommentSuccessEntity) {
        // 评价成功后，更新对应商品的评价状态
        mGoodsAdapter.data.filter { it.id.toString() == bean.goodsId }.forEach {
            // Items match by comparing their id as a string with goodsId, so id 12 matches "12",
            // and every matching item gets the value. commentId must be non-null and numeric, or
            // this line throws.
            it.is_comment = bean.commentId!!.toInt()
        }
        // Redraws the whole list even when nothing matched.
        mGoodsAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Unregistering before super ends event delivery before the screen is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
