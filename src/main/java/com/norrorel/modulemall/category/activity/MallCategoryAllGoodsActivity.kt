/*
 * Shows one category's goods screen, taking the category's title and id from intent extras set by
 * start. On creation it asks the presenter for that category's sub categories by id, and the
 * result arrives in setTabData. When there are sub categories, it shows a tab strip over a pager
 * that holds one MallCategoryAllGoodsFragment per sub category. When there are none, it hides the
 * tabs and places a single such fragment for the category's own id in the content frame.
 */
package com.norrorel.modulemall.category.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.entity.MallCategoryAllGoodsEntity
import com.norrorel.modulemall.category.fragment.MallCategoryAllGoodsFragment
import com.norrorel.modulemall.category.mvp.contract.MallCategoryAllGoodsContract
import com.norrorel.modulemall.category.mvp.presenter.MallCategoryAllGoodsPresenter
import com.norrorel.modulemall.home.adapter.MallCategoryViewPagerAdapter
import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight

class MallCategoryAllGoodsActivity : BaseMvpLoadActivity<LinearLayout, List<MallCategoryAllGoodsEntity>,
        MallCategoryAllGoodsContract.Model, MallCategoryAllGoodsContract.View, MallCategoryAllGoodsPresenter>(),
        MallCategoryAllGoodsContract.View {

    companion object {
        fun start(
            context: Context,
            title: String?,
            category_id: String?,
        ) {
            // These extra keys must match the ones read by getMTitle and getMCategory_id.
            context.startActivity(Intent(context, MallCategoryAllGoodsActivity::class.java)
                    .putExtra("title",title)
                    .putExtra("category_id",category_id))
        }
    }

    override fun createPresenter(): MallCategoryAllGoodsPresenter = MallCategoryAllGoodsPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_category_all_goods

    private fun getMTitle(): String? = intent.getStringExtra("title")

    private fun getMCategory_id(): String? = intent.getStringExtra("category_id")

    override fun initView() {
        super.initView()
        // A white status bar needs light mode so that its icons draw dark and stay visible. The
        // placeholder view is sized to the status bar height.
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this.window, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_tab_title).run {
            text=getMTitle()
        }
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {

        }
    }

    override fun loadData(refresh: Boolean) {
        // The id comes from the intent extra, so a missing extra passes null to the presenter.
        presenter.loadTabData(getMCategory_id())
    }

    override fun onDataFailure() {
    }

    override fun setTabData(data: MutableList<MallSecondCategoryEntity>?) {
        showContent()
        // Both null and empty lists take the else branch, which shows one fragment for the
        // category's own id and no tabs.
        if (data != null && !data.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_second).visibility= View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_content).visibility= View.GONE
            val fragmentList = ArrayList<Fragment>()
            // Fragments are created in the same order as data, so page i belongs to sub category
            // i. The pager adapter receives both lists in that order.
            data.forEachIndexed { index, _ ->
                fragmentList.add(MallCategoryAllGoodsFragment.newInstance(data[index].category_id))
            }
            val fragmentPagerAdapter = MallCategoryViewPagerAdapter(supportFragmentManager, data, fragmentList)
            findViewById<ViewPager>(R.id.viewPager).run {
                adapter = fragmentPagerAdapter
            }
            // setupWithViewPager creates one tab per pager page and takes each tab's text from the
            // adapter's page titles. The next line draws the indicator only as wide as each tab's
            // content.
            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
            findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)
        } else {
            // No sub categories: show the goods of this category directly
            findViewById<LinearLayout>(R.id.ll_second).visibility= View.GONE
            findViewById<FrameLayout>(R.id.fl_content).visibility= View.VISIBLE
            // commitAllowingStateLoss lets the transaction run even after the activity's state has
            // been saved. The cost is that the added fragment can be lost if that saved state is
            // later restored.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_content,MallCategoryAllGoodsFragment.newInstance(getMCategory_id()))
                .commitAllowingStateLoss()
        }

    }

    override fun setData(data: List<MallCategoryAllGoodsEntity>?) {

    }

    override fun addData(data: MutableList<MallCategoryAllGoodsEntity>) {
    }
}
