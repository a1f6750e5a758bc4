/*
 * Shows balance or bean transaction details as three swipeable tabs for all, income and expense
 * records. Each tab is a DetailFragment built from the same detailType and a tab index from 0 to
 * 2. A ViewPager holds the fragments, and its adapter gets the titles and fragments in matching
 * order. TabLayout then builds the tabs from that pager. The header title is picked from
 * detailType, which starter stores in the intent.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.DetailFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity

/**
 * 账户余额明细
 * 小哥豆明细
 */
class DetailActivity : BaseMvpViewActivity() {
    /**
     * The list is built lazily the first time initView hands it to the adapter. The second
     * argument, 0, 1 or 2, matches the position of "全部", "收入" and "支出" in mTitleList. Reordering
     * one list without the other puts the wrong title on a tab.
     */
    private val mFragmentList by lazy {
        val list = arrayListOf<Fragment>()
        list.add(DetailFragment.getInstance(mDetailType,0))
        list.add(DetailFragment.getInstance(mDetailType,1))
        list.add(DetailFragment.getInstance(mDetailType,2))
        list
    }
    private val mTitleList by lazy { arrayListOf("全部","收入","支出") }
    /**
     * This getter reads the intent each time and gives 1 when the extra is missing, which selects
     * the balance title.
     */
    private val mDetailType: Int
        get() = intent.getIntExtra("detailType", 1)

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_vp
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ll_title_bar))
        // Type 1 shows the balance title and type 3 the agent account title. Any other value falls
        // to the bean title; for example, type 2 shows "小哥豆明细".
        if (mDetailType == 1) {
            findViewById<TextView>(R.id.tv_tab_title).text = "余额明细"
        } else if(mDetailType==3){
            findViewById<TextView>(R.id.tv_tab_title).text = "代理商账户余额明细"
        }else {
            findViewById<TextView>(R.id.tv_tab_title).text = "小哥豆明细"
        }
        findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)
        // The pager gets its adapter before setupWithViewPager, so the tabs are built from these
        // titles.
        findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

    override fun initData() {

    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
    companion object{
        /**
         * This is the entry point that sets detailType for both the title and the fragments.
         */
        fun starter(context: Context, detailType: Int) {
            context.startActivity(
                Intent(context,DetailActivity::class.java)
                    .putExtra("detailType",detailType)
            )
        }
    }
}
