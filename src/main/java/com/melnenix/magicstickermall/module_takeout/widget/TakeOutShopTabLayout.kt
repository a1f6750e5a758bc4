/*
 * Builds a tabbed shop page: three page views (ordering, evaluations with a count, merchant) are
 * created with matching titles and handed to TakeOutShopFragmentAdapter, which backs vPager, and
 * vSmartTab follows that pager. initTab must run before canScrollVertically, because mAdapter is
 * lateinit and the page fields start null. Scroll-to-top events from the food page are relayed to
 * mOnTakeOutShopTabLayToTopListener. canScrollVertically asks the current page's scrollable view
 * whether it can still move up.
 */
package com.melnenix.magicstickermall.module_takeout.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.comm.ScrollableViewProvider
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutMakeUpListActivity
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutShopFragmentAdapter
import kotlinx.android.synthetic.main.take_out_shop_tab_layout.view.*

class TakeOutShopTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Assigned only in initTab; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var mAdapter: TakeOutShopFragmentAdapter
    // Set by the host; while null, relayed scroll-to-top events are dropped by the safe call.
    var mOnTakeOutShopTabLayToTopListener : OnTakeOutShopTabLayToTopListener?=null
    var mTakeOutFoodLayout : TakeOutShopFoodLayout?=null
    var mTakeOutShopEvaluateLayout : TakeOutShopEvaluateLayout?=null
    var mTakeOutShopInfoLayout : TakeOutShopInfoLayout?=null
    init {
        LayoutInflater.from(context).inflate(R.layout.take_out_shop_tab_layout,this)
    }

    // Runs only from initTab, after mTakeOutFoodLayout exists; called earlier, the !! below would
    // throw.
    private fun initEvent() {
        tv_make_up_list.setOnClickListener {
            context.startActivity(Intent(context,TakeOutMakeUpListActivity::class.java))
        }
        mTakeOutFoodLayout!!.setOnTakeOutShopTabLayFoodToTopListener(object :TakeOutShopFoodLayout.OnTakeOutShopTabLayFoodToTopListener{
            override fun onTakeOutShopTabLayFoodToTop() {
                mOnTakeOutShopTabLayToTopListener?.onTakeOutShopTabLayToTop()
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
    // Each call creates fresh pages and a fresh adapter and registers the listeners again.
    // evaluateNum goes into the second title, so "12" gives "评价 12".
    fun initTab(evaluateNum:String){
        val viewList = ArrayList<View>()
        mTakeOutFoodLayout = TakeOutShopFoodLayout(context)
        mTakeOutShopEvaluateLayout = TakeOutShopEvaluateLayout(context)
        mTakeOutShopInfoLayout = TakeOutShopInfoLayout(context)
        viewList.add(mTakeOutFoodLayout!!)
        viewList.add(mTakeOutShopEvaluateLayout!!)
        viewList.add(mTakeOutShopInfoLayout!!)
        val titleList =
            ArrayList<String>()
        titleList.add("点餐")
        titleList.add("评价 $evaluateNum")
        titleList.add("商家")

        // viewList and titleList are matched by index, so both must keep the same order (0 food, 1
        // evaluate, 2 info).
        mAdapter = TakeOutShopFragmentAdapter(viewList, titleList)
        vPager.adapter = mAdapter
        //给Tabs设置好适配器
        vSmartTab.setupWithViewPager(vPager)
        // Makes the indicator follow the tab's content width instead of the full tab width.
        vSmartTab.isTabIndicatorFullWidth = false
        vSmartTab.setBackgroundColor(Color.WHITE)
        initEvent()
    }
    fun canScrollVertically(): Boolean {
        // The cast throws ClassCastException if the current page does not implement
        // ScrollableViewProvider.
        val provider: ScrollableViewProvider = mAdapter.getItem(vPager.currentItem) as ScrollableViewProvider
        // Direction -1 checks upward scrolling, so false means the current page is already at its
        // top.
        return provider.getScrollableView().canScrollVertically(-1)
    }

    interface OnTakeOutShopTabLayToTopListener{
        fun onTakeOutShopTabLayToTop()
    }
}
