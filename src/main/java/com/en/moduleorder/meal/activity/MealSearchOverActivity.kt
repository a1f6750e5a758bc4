/*
 * Shows meal-order search results in a screen with its own title bar below a transparent,
 * light-mode status bar. starter puts the search text in the intent, and content reads it back
 * when the lazy fragment list is first built inside initEvent. The pager holds one
 * MealOrderListFragment, created with 0 and that text. The tab strip is linked to the pager and
 * then hidden, so the single page shows without tabs.
 */
package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.moduleorder.R
import com.en.moduleorder.meal.fragment.MealOrderListFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_meal_search_over.*

class MealSearchOverActivity : BaseMvpViewActivity() {

    // Read from the intent on each access, and null if the activity was started without the
    // "content" extra that starter adds.
    private val content get() = intent.getStringExtra("content")

    companion object {
        fun starter(context: Context, searchContent: String) {
            context.startActivity(
                Intent(context, MealSearchOverActivity::class.java)
                    .putExtra("content", searchContent)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_meal_search_over
    }

    override fun initEvent() {
        tv_tab_title.text = "兜宝餐饮订单"

        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Sizing this view to the status bar height keeps the title bar clear of the transparent
        // status bar drawn over the content.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener { finish() }

        tabLayout.isTabIndicatorFullWidth = false


        viewPager.adapter = ViewPagerCommonAdapter(
            supportFragmentManager,
            mTitleList,
            mFragmentList
        )
        tabLayout.setupWithViewPager(viewPager)
        // Hidden only after setupWithViewPager, so the tabs are still built from the titles but
        // never shown.
        tabLayout.visibility = View.GONE
    }

    override fun initData() {
    }

    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf(
            "我的订单",
            "售后订单"
        )
    }

    private val mFragmentList by lazy {
        arrayListOf<Fragment>().apply {
            // The title list has two entries, but only this one page is added, and it is handed
            // the search text.
            add(MealOrderListFragment.getInstance(0,content))
        }
    }

}
