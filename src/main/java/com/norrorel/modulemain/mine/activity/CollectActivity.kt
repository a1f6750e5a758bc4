/*
 * Shows the user's saved items as CollectFragment pages in a ViewPager. There are goods and
 * merchant tabs, unless the intent's module type is "4" or "7": then only the goods page is shown
 * and the tab strip is hidden. The right title button toggles edit mode. The activity keeps its
 * own isEdit flag, pushes it to the fragment on the current page, and on every page change reads
 * the flag back from the newly selected fragment, so the button text follows that page.
 * setEditModel changes only the flag and the button text, not any fragment.
 */
package com.norrorel.modulemain.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.CollectFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity

/**
 * description :收藏类型activity
 * <p>
 * 类型为 4 或 7 时只显示商品收藏，其余显示商品和商家两个标签
 */
@Route(path = "/main/CollectActivity", extras = 1)
class  CollectActivity : BaseMvpViewActivity() {

    /**
     * Activity-side copy of the edit state; after a page switch it is overwritten with the
     * selected fragment's own isEdit.
     */
    private var isEdit: Boolean = false
    /**
     * Built lazily on first use, passing the module type read from the intent at that moment.
     */
    private val mGoodsFragment by lazy {
        CollectFragment.getInstance(CollectFragment.TYPE_GOODS, mModuleType)
    }
    private val mBusinessFragment by lazy {
        CollectFragment.getInstance(CollectFragment.TYPE_BUSINESS, mModuleType)
    }
    /**
     * Index order must match mTitleList and the ViewPager positions, because the edit toggle and
     * page listener pick the fragment with mFragmentList[currentItem] or mFragmentList[position].
     */
    private val mFragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            add(mGoodsFragment)
            add(mBusinessFragment)
        }
    }
    private val mTitleList by lazy {
        arrayListOf("商品", "商家")
    }

    companion object {
        /**
         * With the default empty module type the activity falls into the two-tab branch.
         */
        fun starter(context: Context, moduleType: String = "") {
            context.startActivity(Intent(context, CollectActivity::class.java).putExtra("moduleType", moduleType))
        }
    }

    /**
     * Re-read from the intent on every access rather than cached.
     */
    private val mModuleType: String
        get() = intent.getStringExtra("moduleType")

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_vp
    }

    override fun initView() {
        super.initView()
        //设置状态栏颜色和标题底部距离状态栏底部高度
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "我的收藏"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).text = "编辑"

        // Example: moduleType "7" gives one goods page and no tabs; "" or "1" gives both tabs. In
        // the single-page case position 0 is still the goods fragment, so the list lookups in
        // initEvent stay aligned.
        if (TextUtils.equals(mModuleType, 4.toString()) || 7.toString() == mModuleType) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerCommonAdapter(
                supportFragmentManager,
                arrayListOf("商品"),
                arrayListOf<Fragment>(mGoodsFragment)
            )
        } else {
            findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)
            findViewById<ViewPager>(R.id.viewPager).adapter =
                ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList)
        }
        // Tab titles come from the adapter's title list.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    override fun initData() {

    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // Only the fragment on the visible page is switched; the other page keeps its own edit
            // state.
            isEdit = !isEdit
            (mFragmentList[findViewById<ViewPager>(R.id.viewPager).currentItem] as CollectFragment).setEditModel(isEdit)
            if (isEdit) {
                findViewById<TextView>(R.id.tv_right).text = "完成"
            } else {
                findViewById<TextView>(R.id.tv_right).text = "编辑"
            }
        }
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Syncs the flag with the newly shown fragment, so a page left in edit mode shows
                // "完成" again when reselected.
                isEdit = (mFragmentList[position] as CollectFragment).isEdit

                if (isEdit) {
                    findViewById<TextView>(R.id.tv_right).text = "完成"
                } else {
                    findViewById<TextView>(R.id.tv_right).text = "编辑"
                }
            }
        })
    }

    /**
     *
     * 设置编辑状态并更新右侧按钮文字
     */
    fun setEditModel(isEdit: Boolean) {
        // Does not call the fragment, so the caller must keep the fragment's state consistent with
        // this flag.
        this.isEdit = isEdit
        if (isEdit) {
            findViewById<TextView>(R.id.tv_right).text = "完成"
        } else {
            findViewById<TextView>(R.id.tv_right).text = "编辑"
        }
    }
}
