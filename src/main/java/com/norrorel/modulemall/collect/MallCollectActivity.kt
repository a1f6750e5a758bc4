/*
 * Shows collected items on two tabbed pages in a ViewPager, with goods first and merchants second.
 * The pages and their titles come from two lazily built lists in the same order. A single isEdit
 * flag mirrors the edit state of the visible page. The right button flips it and pushes it into
 * the current page, a page switch pulls the new page's state back, and setEditModel sets it
 * directly.
 */
package com.norrorel.modulemall.collect

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemall.R
import com.norrorel.modulemall.collect.fragment.MallCollectFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

@Route(path = "/mall/MallCollectActivity", extras = 1)
class MallCollectActivity : BaseMvpViewActivity() {

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_vp2
    }

    /**
     * This holds the edit state of the visible page only. It is overwritten from the fragment on
     * each page change, so it never holds a value per page.
     */
    private var isEdit = false

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LinearLayout>(R.id.ll_title_bar_root).setBackgroundColor(Color.parseColor("#F8F8F8"))
        // Posting waits until after layout so the view's measured width is known. Only the height
        // changes, to the status bar height.
        findViewById<View>(R.id.view_status_bar).post {
            findViewById<View>(R.id.view_status_bar).setWidthHeight(findViewById<View>(R.id.view_status_bar).width, BarUtils.getStatusBarHeight())
        }
        findViewById<TextView>(R.id.tv_tab_title).text = "我的收藏"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).text = "编辑"
        findViewById<TabLayout>(R.id.tabLayout).isTabIndicatorFullWidth = false
        // First access here builds both lists and both fragments. Index 0 is goods and index 1 is
        // merchants in each list.
        findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // The flag is flipped first and then passed to the page at the current index, so the
            // button label and the fragment agree.
            isEdit = !isEdit
            (mFragmentList[findViewById<ViewPager>(R.id.viewPager).currentItem] as MallCollectFragment).setEditModel(isEdit)
            if (isEdit) {
                findViewById<TextView>(R.id.tv_right).text = "完成"
            } else {
                findViewById<TextView>(R.id.tv_right).text = "编辑"
            }
        }

        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // This reads back the selected page's own flag. Swiping from an editing goods page to
            // a merchants page that is not editing shows the edit label again.
            override fun onPageSelected(position: Int) {
                isEdit = (mFragmentList[position] as MallCollectFragment).isEdit
                if (isEdit) {
                    findViewById<TextView>(R.id.tv_right).text = "完成"
                } else {
                    findViewById<TextView>(R.id.tv_right).text = "编辑"
                }
            }
        })
    }

    override fun initData() {
    }

    /**
     * This sets the flag and label without touching any fragment.
     */
    fun setEditModel(isEdit: Boolean) {
        this.isEdit = isEdit
        if (isEdit) {
            findViewById<TextView>(R.id.tv_right).text = "完成"
        } else {
            findViewById<TextView>(R.id.tv_right).text = "编辑"
        }
    }

    private val mGoodsFragment: MallCollectFragment by lazy {
        MallCollectFragment.getInstance(MallCollectFragment.TYPE_GOODS)
    }

    private val mBusinessFragment: MallCollectFragment by lazy {
        MallCollectFragment.getInstance(MallCollectFragment.TYPE_BUSINESS)
    }

    /**
     * The casts in initEvent assume every entry is a MallCollectFragment, which holds for both
     * entries added here.
     */
    private val mFragmentList: ArrayList<Fragment> by lazy {
        val list = ArrayList<Fragment>()
        list.add(mGoodsFragment)
        list.add(mBusinessFragment)
        list
    }

    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf(
            "商品",
            "商家"
        )
    }

}
