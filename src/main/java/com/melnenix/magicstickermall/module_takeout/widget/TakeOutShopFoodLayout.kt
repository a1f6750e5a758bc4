/*
 * Shows a shop menu as two linked lists: category titles in rec_food_title, and food items with
 * pinned section headers in rec_food. When the food list scrolls, the title matching the first
 * visible item's category is highlighted. Tapping a title, or calling selectedRequired, highlights
 * that title and jumps the food list to the matching header. Both of these paths set isClickScroll
 * so the scroll they cause does not re-run the highlighting. selectCategory holds the check state
 * and is shared by all three paths.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.ScrollableViewProvider
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopFoodAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopFoodTitleAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.FoodTitleEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import kotlinx.android.synthetic.main.take_out_food_layout.view.*

class TakeOutShopFoodLayout : FrameLayout, ScrollableViewProvider{

    // Both adapters are assigned in the constructor before initEvent runs, so its listeners can
    // use them.
    private lateinit var mFoodTitleAdapter: TakeOutShopFoodTitleAdapter
    private lateinit var mFoodAdapter: TakeOutShopFoodAdapter

    // Called on each title tap, before the food list jumps to the tapped category.
    var mOnTakeOutShopTabLayFoodToTopListener: OnTakeOutShopTabLayFoodToTopListener? = null

    constructor(context: Context) : super(context) {
        // Inflation must come first, because the synthetic rec_food_title and rec_food properties
        // look the views up in this inflated hierarchy.
        LayoutInflater.from(context).inflate(R.layout.take_out_food_layout, this)

        rec_food_title.layoutManager = LinearLayoutManager(context)
        mFoodTitleAdapter = TakeOutShopFoodTitleAdapter(R.layout.item_take_out_category_food_title, null)
        // Each list gets an empty footer view after its data rows.
        mFoodTitleAdapter.addFooterView(View.inflate(context, R.layout.view_foot_empty_foot, null))
        rec_food_title.adapter = mFoodTitleAdapter

        rec_food.layoutManager = LinearLayoutManager(context)
        mFoodAdapter = TakeOutShopFoodAdapter(null)
        mFoodAdapter.addFooterView(View.inflate(context, R.layout.view_foot_empty_foot, null))
        // Keeps section headers pinned at the top of rec_food while it scrolls, using
        // shape_white_bg as the divider.
        rec_food.addItemDecoration(PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.shape_white_bg).create())
        rec_food.adapter = mFoodAdapter

        initData()
        initEvent()
    }

    private fun initData() {

    }

    // Casts whatever adapter is attached at the moment, so it matches mFoodTitleAdapter unless the
    // adapter is replaced.
    val foodTitleAdapter: TakeOutShopFoodTitleAdapter
        get() = rec_food_title.adapter as TakeOutShopFoodTitleAdapter


    val foodAdapter: TakeOutShopFoodAdapter
        get() = rec_food.adapter as TakeOutShopFoodAdapter

    // Set to true before a jump made in code, so that the next onScrolled call is skipped instead
    // of re-picking the category.
    private var isClickScroll = false

    private fun initEvent() {
        rec_food.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(!isClickScroll) {
                    // Falls back to -1 when the layout manager is not a LinearLayoutManager.
                    // findFirstVisibleItemPosition also returns -1 when no item is visible.
                    val index: Int = (rec_food.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                    if (index != -1) {
                        // Stops when the adapter has no item at that position.
                        val myCustomEntity = mFoodAdapter.getItem(index) ?: return
                        // A header item gives its own id, and a goods item gives its
                        // goods_category_id. Any other item type gives an empty id.
                        val id = when(myCustomEntity) {
                            is FoodTitleEntity -> {
                                myCustomEntity.id
                            }
                            is TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean -> {
                                myCustomEntity.goods_category_id
                            }
                            else -> {
                                ""
                            }
                        }
                        selectCategory(id)
                    }
                }else {
                    // Only one onScrolled call is skipped after a jump, and later user scrolls
                    // update the highlight again.
                    isClickScroll = false
                }
            }
        })

        mFoodTitleAdapter.setOnItemClickListener { adapter, view, position ->
            isClickScroll = true
            // Halts any fling in progress so it cannot keep firing onScrolled and override the
            // tapped category.
            rec_food.stopScroll()
            mOnTakeOutShopTabLayFoodToTopListener?.onTakeOutShopTabLayFoodToTop()
            val id = mFoodTitleAdapter.data[position].id
            selectCategory(id)

            var indexRight = 0

            // The loop does not stop at the first match, so if two headers share an id, the later
            // one decides the final position.
            for(i in 0 until mFoodAdapter.data.size) {
                val entity = mFoodAdapter.data[i]
                if(entity is FoodTitleEntity) {
                    if(id == entity.id) {
                        indexRight = i
                        (rec_food.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(indexRight, 0)
                    }
                }
            }
        }
    }

    // Highlights the category with this id and scrolls both lists so its title and its food header
    // are at the top.
    fun selectedRequired(required_category_id: String) {
        isClickScroll = true
        rec_food.stopScroll()
        selectCategory(required_category_id)

        var indexLeft = 0
        for(i in 0 until mFoodTitleAdapter.data.size) {
            val entity = mFoodTitleAdapter.data[i]
            if(required_category_id == entity.id) {
                indexLeft = i
                (rec_food_title.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(indexLeft, 0)
                // continue does not end the loop, so the last matching title wins.
                continue
            }
        }

        var indexRight = 0
        for(i in 0 until mFoodAdapter.data.size) {
            val entity = mFoodAdapter.data[i]
            if(entity is FoodTitleEntity) {
                if(required_category_id == entity.id) {
                    indexRight = i
                    (rec_food.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(indexRight, 0)
                    continue
                }
            }
        }
    }

    // Clears every check in a first pass and then checks each title whose id matches. If no id
    // matches, nothing is checked, and duplicate ids are all checked. setNewData then rebinds the
    // same list.
    private fun selectCategory(id: String) {
        val data = mFoodTitleAdapter.data
        val size = data.size
        for(i in 0 until size) {
            data[i].setCheck(false)
        }
        for(i in 0 until size) {
            val entity = data[i]
            if(entity.id == id) {
                entity.setCheck(true)
            }
        }

        mFoodTitleAdapter.setNewData(data)
    }

    override fun getScrollableView(): View {
        return rec_food
    }

    fun setOnTakeOutShopTabLayFoodToTopListener(listener: OnTakeOutShopTabLayFoodToTopListener) {
        mOnTakeOutShopTabLayFoodToTopListener = listener
    }

    // Lets the owner react when a category title is tapped.
    interface OnTakeOutShopTabLayFoodToTopListener {
        fun onTakeOutShopTabLayFoodToTop()
    }
}
