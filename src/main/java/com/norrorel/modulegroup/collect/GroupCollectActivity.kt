/*
 * Shows the group-buying favourites screen as two tabs, goods and businesses, each a
 * GroupCollectFragment in a ViewPager linked to the TabLayout. The right title button toggles an
 * edit mode. The activity holds one isEdit flag, pushes it into the visible page's fragment and
 * relabels the button. On a page change it reloads the flag from that page's fragment, so each tab
 * keeps its own edit state.
 */
package com.norrorel.modulegroup.collect

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.collect.fragment.GroupCollectFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_group_vp.*

/**
 * 团购,我的收藏
 */
@Route(path = "/group/GroupCollectActivity", extras = 1)
class GroupCollectActivity: BaseMvpViewActivity() {

    private val mGoodsFragment by lazy {
        GroupCollectFragment.getInstance(GroupCollectFragment.TYPE_GOODS)
    }
    private val mBusinessFragment by lazy {
        GroupCollectFragment.getInstance(GroupCollectFragment.TYPE_BUSINESS)
    }

    // The order here sets the tab order and must match mTitleList. Casting entries looked up by
    // ViewPager position works because every entry is a GroupCollectFragment.
    private val mFragmentList by lazy {
        val list = ArrayList<Fragment>()
        list.add(mGoodsFragment)
        list.add(mBusinessFragment)
        list
    }

    private val mTitleList by lazy {
        arrayListOf("商品", "商家")
    }

    // Edit flag of the page now shown. It is reloaded from that page's fragment on each page
    // change, so it is not one value for all tabs.
    private var isEdit:Boolean = false

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_vp
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        // Posted so the view's width is read after layout. The spacer then takes the status bar's
        // height, which pushes content below the transparent bar.
        view_status_bar.post {
            setWidthHeight(view_status_bar,view_status_bar.width,BarUtils.getStatusBarHeight())
        }

        tv_tab_title.text = "我的收藏"
        tv_right.visibility = View.VISIBLE
        tv_right.text = "编辑"

        //适配tab大小
        tabLayout.setTabIndicatorFullWidth(false)

        viewPager.adapter = ViewPagerCommonAdapter(supportFragmentManager,mTitleList,mFragmentList)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_right.setOnClickListener {
            // The flag is flipped and applied only to the fragment on the visible page. For
            // example, toggling on tab 0 leaves tab 1's fragment as it was.
            isEdit = !isEdit
            (mFragmentList[viewPager.currentItem] as GroupCollectFragment).setEditModel(isEdit)
            if (isEdit) {
                tv_right.text = "完成"
            } else {
                tv_right.text = "编辑"
            }
        }
        viewPager.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
               // Reads the newly shown fragment's own flag so the button label matches that page.
               isEdit = (mFragmentList[position] as GroupCollectFragment).isEdit
                if (isEdit) {
                    tv_right.text = "完成"
                } else {
                    tv_right.text = "编辑"
                }
            }
        })
    }

    // Sets the flag and label without passing the value to any fragment.
    fun setEditModel(isEdit:Boolean) {
        this.isEdit = isEdit
        if (isEdit) {
            tv_right.text = "完成"
        } else {
            tv_right.text = "编辑"
        }
    }

    override fun initData() {
    }
}
