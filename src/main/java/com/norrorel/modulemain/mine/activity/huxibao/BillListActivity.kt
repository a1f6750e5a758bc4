/*
 * Hosts the agent earnings bill lists in a ViewPager tied to a TabLayout. The common earnings
 * fragment is always the first page. When the stored user info marks the user as agent 1, an area
 * earnings page and its title are added and the tab bar is made visible. For those users, an
 * "isArea" extra of 1 opens the area page directly.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.sp.SpConstant
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.hxb.HxbBillAreaFragment
import com.norrorel.modulemain.mine.fragment.hxb.HxbBillCommonFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class BillListActivity : BaseMvpViewActivity() {
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_bill_list
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "代理商收益"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(android.graphics.Color.WHITE)
        BarUtils.setStatusBarColor(this, android.graphics.Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Titles and fragments are appended in step, so each index in one list matches the same
        // index in the other.
        val titles = arrayListOf("代理商收益")
        val fragments = arrayListOf<Fragment>()
        fragments.add(HxbBillCommonFragment.newInstance())
        // This is the only place the tab bar is made visible. For any other agent value, both
        // lists keep a single entry.
        if (SpConstant.UserInfo.agent == 1) {
            findViewById<TabLayout>(R.id.tab_layout).visibility = View.VISIBLE
            titles.add("区域代理商收益")
            fragments.add(HxbBillAreaFragment.newInstance())
        }
        findViewById<ViewPager>(R.id.view_pager).adapter = ViewPagerCommonAdapter(supportFragmentManager, titles, fragments)
        // Linked after the adapter is set, so the tabs take their labels from the adapter's
        // titles.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
        // Page 1 exists only when agent is 1, so that condition is checked again before selecting
        // it. A missing "isArea" extra defaults to 0 and leaves the first page selected.
        if (SpConstant.UserInfo.agent == 1 && intent.getIntExtra("isArea", 0) == 1) {
            findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        }

    }

    override fun initEvent() {
    }
}
