/*
 * Shows a shop's reviews in a scrolling list whose first row is a summary header of scores and
 * counts, and hands that list to scroll hosts through getScrollableView. The constructor inflates
 * the layout, then builds the adapter with empty, header and footer views, then adds click
 * handling. setHeadData writes into the header inflated during construction. Tapping a review
 * opens its images in a viewer, starting at the first image.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.ScrollableViewProvider
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopEvaluateAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.wanglu.photoviewerlibrary.ImageWatcherActivity
import kotlinx.android.synthetic.main.take_out_shop_evaluate_layout.view.*
import kotlinx.android.synthetic.main.view_take_out_shop_evaluate_head.view.*

import java.util.ArrayList

/**
 * 外卖 评论
 */
class TakeOutShopEvaluateLayout(context: Context) : FrameLayout(context),
    ScrollableViewProvider {

    private lateinit var mAdapter: TakeOutShopEvaluateAdapter
    lateinit var mHeaderView: View

    init {
        // Inflation must come first, because rec_evaluate is looked up among the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_evaluate_layout, this)
        rec_evaluate.layoutManager = LinearLayoutManager(context)
        mAdapter = TakeOutShopEvaluateAdapter(R.layout.item_take_out_shop_evaluate, null)
        mAdapter.emptyView = View.inflate(context, R.layout.take_out_item_empty_view, null)
        // getHeaderView also stores the header in mHeaderView, which setHeadData fills later.
        mAdapter.addHeaderView(getHeaderView())
        mAdapter.addFooterView(View.inflate(context, R.layout.view_foot_empty_foot, null))
        rec_evaluate.adapter = mAdapter

        initData()
        initEvent()
    }

    private fun initEvent() {
        mAdapter.setOnItemClickListener { _, _, i ->
            val item: TakeOutShopDetailsEntity.ShopEvaluateBean? = mAdapter.getItem(i)
            val list: ArrayList<String> = ArrayList()
            // A missing item at the clicked position throws instead of being skipped.
            if (item == null) {
                throw NullPointerException()
            } else {
                for (bean in item.comment_images) {
                    list.add(bean.image_path)
                }
                // A review without images opens nothing.
                if (!list.isEmpty())
                    ImageWatcherActivity.startWatcher(context, list, 0)
            }
        }
    }

    private fun initData() {

    }

    /**
     * The cast holds because init set rec_evaluate.adapter to mAdapter, so this returns that same
     * object.
     */
    val adapter: TakeOutShopEvaluateAdapter
        get() = rec_evaluate.adapter as TakeOutShopEvaluateAdapter

    // 获取顶部视图
    private fun getHeaderView(): View {
        mHeaderView = View.inflate(context, R.layout.view_take_out_shop_evaluate_head, null)
        return mHeaderView
    }

    // 设置头部数据
    fun setHeadData(headData: TakeOutShopDetailsEntity.DetailsBean.ShopInfoBean?) {
        // headData must be non-null, or the !! throws.
        mHeaderView.tv_grade.text = headData!!.composite_evaluate_score
        // Score strings are parsed as doubles and truncated, so "4.8" gives 4 stars while the text
        // shows 4.8; a non-numeric string throws.
        mHeaderView.sv_flavor.setStar(headData.flavor_evaluate_score.toDouble().toInt())
        mHeaderView.tv_flavor.text = headData.flavor_evaluate_score
        mHeaderView.sv_pack.setStar(headData.pack_evaluate_score.toDouble().toInt())
        mHeaderView.tv_pack.text = headData.pack_evaluate_score
        // A percent sign is appended, so 95 shows as "95%".
        mHeaderView.tv_delivered_grade.text = "${headData.delivery_satisfaction}%"
        mHeaderView.tv_good.text = "好评${headData.comment_favourable}"
        mHeaderView.tv_centre.text = "中评${headData.comment_medium}"
        mHeaderView.tv_bad.text = "差评${headData.comment_negative}"
    }

    override fun getScrollableView(): View = rec_evaluate
}
