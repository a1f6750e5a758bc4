/*
 * Shows the user's team as tabbed pages: a ViewPager of TeamLevel1Fragment pages linked to a
 * scrollable TabLayout, opening on the index passed to starter(). mFragmentList and mTitleList are
 * built lazily, and both depend on UserInfo.HXB, giving two tabs, or three when HXB is 1. initData
 * asks TeamPresenter for counts. getTeamCountSuccess then rewrites the tab titles with those
 * counts and puts a total in the header.
 */
package com.norrorel.modulemain.mine.activity.team

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.sp.SpConstant.UserInfo
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.TeamCountEntity
import com.norrorel.modulemain.mine.fragment.team.TeamLevel1Fragment
import com.norrorel.modulemain.mine.mvp.contract.TeamContract
import com.norrorel.modulemain.mine.mvp.presenter.TeamPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity

/**
 * 我的团队菜单
 */
class MyTeamActivity : BaseMvpActivity<TeamContract.Model, TeamContract.View, TeamPresenter>(), TeamContract.View {

    /**
     * The SHOW_INDEX values are page indices for defShowIndex. HXB_INDEX_LEVEL_1 is passed as a
     * fragment type for the agent-team tab.
     */
    companion object {
        const val SHOW_INDEX_LEVEL_1 = 0
        const val SHOW_INDEX_LEVEL_2 = 1
        const val SHOW_INDEX_RIDER = 2
        const val SHOW_INDEX_SHOP = 3
        const val HXB_INDEX_LEVEL_1 = 5
        const val HXB_INDEX_LEVEL_2 = 6
        fun starter(
            context: Context,
            defShowIndex: Int = SHOW_INDEX_LEVEL_1
        ) = context.startActivity(
            Intent(
                context,
                MyTeamActivity::class.java
            ).apply {
                putExtra("defShowIndex", defShowIndex)
            })
    }

    override fun createPresenter(): TeamPresenter = TeamPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_vp

    private val mDefShowIndex by lazy {
        intent.getIntExtra("defShowIndex", SHOW_INDEX_LEVEL_1)
    }

    private val mFragmentList by lazy {
        // The page order here must match mTitleList: index 0 is the 小哥 team, 1 is the recommended
        // shops, and 2 is the agent team, present only when HXB is 1.
        val list = ArrayList<Fragment>()
        //小哥团队
        list.add(TeamLevel1Fragment.getInstance(TeamLevel1Fragment.TYPE_LEVEL_1))
        //引荐商家
        list.add(TeamLevel1Fragment.getInstance(TeamLevel1Fragment.TYPE_RECOMMENDED_MERCHANTS))
        //代理商团队
        if (UserInfo.HXB == 1) list.add(TeamLevel1Fragment.getInstance(HXB_INDEX_LEVEL_1))
        list
    }

    private val mTitleList by lazy {
        if (UserInfo.HXB == 1) arrayListOf("小哥团队", "引荐商家", "代理商团队")
        else arrayListOf("小哥团队", "引荐商家")
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "我的团队"
        findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)
        findViewById<TabLayout>(R.id.tabLayout).setTabMode(TabLayout.MODE_SCROLLABLE)
        findViewById<ViewPager>(R.id.viewPager).apply {
            // getTeamCountSuccess edits this same mTitleList object and then notifies the adapter
            // so that the tabs are relabelled.
            adapter = ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList)
        }
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        // This is set after setupWithViewPager so that the tab strip follows the chosen starting
        // page.
        findViewById<ViewPager>(R.id.viewPager).currentItem = mDefShowIndex
    }

    override fun initData() {
        getPresenter().getTeamCount()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun getTeamCountSuccess(bean: TeamCountEntity) {
        // Clearing and re-adding keeps the title count and order equal to the fragment list. The
        // third title is added under the same HXB check that was used when the pages were built.
        mTitleList.clear()
        mTitleList.add(0, "小哥团队(${bean.first})")
        mTitleList.add(1, "引荐商家(${bean.shop})")
        if (UserInfo.HXB == 1) {
            mTitleList.add(2, "代理商团队(${bean.alliance_first})")
        }
        findViewById<ViewPager>(R.id.viewPager).adapter?.notifyDataSetChanged()
        // The header total adds first, second, rider and shop, but not alliance_first. For
        // example, first 3, second 2, rider 0 and shop 1 give 我的团队(6).
        val sum = bean.first + bean.second + bean.rider + bean.shop
        findViewById<TextView>(R.id.tv_tab_title).text = "我的团队($sum)"
    }

    override fun setData(data: List<MultiItemEntity>?) {}

    override fun showError(throwable: Throwable, refresh: Boolean) {}
}
