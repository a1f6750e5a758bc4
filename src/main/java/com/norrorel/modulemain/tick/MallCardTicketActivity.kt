/*
 * Shows three coupon pages (usable, used and expired) in a ViewPager tied to a TabLayout, and
 * relabels the tabs with counts once the presenter reports them. initView builds the pager from
 * lazily created fragment and title lists, and initData asks the presenter for the counts.
 * getNumberSuccess then refills the shared title list in place and notifies the adapter. The
 * screen also draws under a transparent, light-mode status bar, using a placeholder view sized to
 * the bar's height.
 */
package com.norrorel.modulemain.tick

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.bean.ConfigEntity
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.CouponListEntity
import com.norrorel.modulemain.mine.mvp.contract.CardTicketContract
import com.norrorel.modulemain.mine.mvp.presenter.CardTicketPresenter
import com.norrorel.modulemain.tick.fragment.MallCardTicketFragment
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

@Route(path = "/main/MallCardTicketActivity", extras = 1)
class MallCardTicketActivity : BaseMvpActivity<CardTicketContract.Model, CardTicketContract.View, CardTicketPresenter>(), CardTicketContract.View {
    override fun getActivityLayoutId(): Int = R.layout.activity_vp
    override fun createPresenter(): CardTicketPresenter {
        return CardTicketPresenter()
    }
    override fun showError(throwable: Throwable, refresh: Boolean) {
    }

    /** ViewPager的Fragment */
    private val mFragmentList by lazy {
        // Page order must match mTitleList, and getNumberSuccess rewrites the titles in this same
        // order: usable, used, expired.
        val tempList = arrayListOf<Fragment>()
        tempList.add(MallCardTicketFragment.getInstance(MallCardTicketFragment.TYPE_CAN_USE))
        tempList.add(MallCardTicketFragment.getInstance(MallCardTicketFragment.TYPE_USED))
        tempList.add(MallCardTicketFragment.getInstance(MallCardTicketFragment.TYPE_OVERDUE))
        tempList
    }

    /** tab标题 */
    private val mTitleList by lazy { arrayListOf("可用优惠券", "已使用", "已过期") }

    /**
     * Built from the same mTitleList object that getNumberSuccess later clears and refills.
     */
    private val mPagerAdapter by lazy { ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList) }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "我的卡券"
        //tab指示器颜色
        findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(Color.parseColor("#FF4F00"))

        //设置状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, true)
        //设置背景颜色
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        //动态设置状态栏占位高度
        findViewById<View>(R.id.view_status_bar).post {
            // Posted so the view has been laid out and its width is known. The height becomes the
            // status bar height, which pushes the content below the transparent bar.
            setWidthHeight(
                findViewById(R.id.view_status_bar),
                findViewById<View>(R.id.view_status_bar).width,
                BarUtils.getStatusBarHeight()
            )
        }

        //tabLayout 指示器下划线长度不要和文字一样长
        findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)

        // The adapter is set first because setupWithViewPager creates the tabs from the adapter's
        // page titles.
        findViewById<ViewPager>(R.id.viewPager).adapter = mPagerAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

    override fun initData() {
        //获取数量
        presenter.getNumber()
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun setData(data: List<CouponListEntity>?) {
    }

    override fun getNumberSuccess(data: ConfigEntity) {
        // Titles are rebuilt in fragment order. For example, an available_amount of 3 gives the
        // first tab "可用优惠券(3)".
        mTitleList.clear()
        mTitleList.add("可用优惠券(${data.available_amount})")
        mTitleList.add("已使用(${data.used_amount})")
        mTitleList.add("已过期(${data.overdue_amount})")
        // The TabLayout linked by setupWithViewPager watches the adapter, so this call recreates
        // the tabs with the new titles.
        mPagerAdapter.notifyDataSetChanged()
    }
}
