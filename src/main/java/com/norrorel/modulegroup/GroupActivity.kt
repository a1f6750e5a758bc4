/*
 * Hosts a section with a bottom bar whose first three tabs swap between home, coupon and order
 * fragments, while the fourth tab opens a popup menu instead. A tab tap updates mCurrentIndex and
 * calls showFragment, which creates and caches the fragment under its tag, adds it once, hides
 * every attached fragment and shows the chosen one. The index is saved with the instance state and
 * restored in initView after stale tagged fragments are removed. An incoming intent with isLogin
 * drops the cached coupon and order fragments so they are rebuilt for the current login flag.
 */
package com.norrorel.modulegroup

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.MorePopupWindow
import com.en.libcommon.fragment.NotLandedFragment
import com.norrorel.modulegroup.coupon.GroupUseCouponFragment
import com.norrorel.modulegroup.home.GroupHomeFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import kotlinx.android.synthetic.main.activity_group.*

@Route(path = "/group/GroupActivity")
class GroupActivity : BaseMvpViewActivity() {

    private val INDEX_HOME = "INDEX_HOME"        //首页
    private val INDEX_COUPON = "INDEX_COUPON"    //用券
    private val INDEX_ORDER = "INDEX_ORDER"      //订单
    private val INDEX_MORE = "INDEX_MORE"        //更多

    // Fragment cache keyed by tag, so each tab is built once until removeFragments clears the
    // coupon and order entries.
    private val fragments = HashMap<String, Fragment>()
    // Order matches bottom-bar positions, so position 2 maps to INDEX_ORDER; INDEX_MORE never gets
    // a fragment because position 3 never reaches showFragment.
    private val mTags: ArrayList<String> by lazy{
        arrayListOf(
            INDEX_HOME,
            INDEX_COUPON,
            INDEX_ORDER,
            INDEX_MORE
        )
    }
    // Index of the shown tab; the popup dismiss listener briefly sets it to 3.
    private var mCurrentIndex = 0
    // Set by setHomeIconTop; when true, the home tab acts as a back-to-top button.
    var isShowTopIcon = false

    // Navigation bar height in pixels, or 0 when hidden, refreshed on focus change and subtracted
    // from the popup's y position.
    private var navigationBar = 0

    override fun onBackPressed() {
        ARouter.getInstance().build("/main/mainActivity").navigation()
        finish()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // The manager re-creates tagged fragments while the cache is empty, so they are removed
        // first; otherwise the tag check in showFragment would skip adding the new instance and
        // then show a fragment that was never added.
        if (null != mSavedInstanceState) {
            removeAllFragments()
            mCurrentIndex = mSavedInstanceState!!.getInt("currentIndex")
        }
        bbl.updateTabState(mCurrentIndex)
        showFragment()
    }

    override fun initEvent() {
        bbl.setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(bottomBarItem: BottomBarItem, previousPosition: Int, currentPosition: Int): Boolean {
                if (currentPosition == 0) {
                    if (isShowTopIcon) {
                        bbl.getBottomItem(0).textView.text = "回顶部"
                    } else {
                        bbl.getBottomItem(0).textView.text = "首页"
                    }
                } else {
                    bbl.getBottomItem(0).textView.text = "首页"
                }
                if (currentPosition != 3) {     //"更多"无需切换Fragment
                    // A repeat tap on home while the top icon shows scrolls the cached home
                    // fragment; the cast holds because index 0 always caches a GroupHomeFragment.
                    if (mCurrentIndex == 0 && currentPosition == 0 && isShowTopIcon) {
                        (fragments[mTags[0]] as GroupHomeFragment).scrollTop()
                    }
                    mCurrentIndex = currentPosition
                    showFragment()
                } else {
                    showMorePopupWindow()
                }
                return true
            }
        })
        // Keeps the previous index i, sets mCurrentIndex to 3 so reselecting i cannot match the
        // repeat-home-tap scroll check, then returns the bar to the tab that was open before More.
        mMoreWindow.setOnDismissListener {
            val i = mCurrentIndex
            mCurrentIndex = 3
            bbl.setCurrentItem(i)
        }
    }

    private fun showFragment() {
        when (mCurrentIndex) {
            0 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
            1 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
            2 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        var fragment: Fragment? = fragments[mTags[mCurrentIndex]]
        if (null == fragment) {
            // Coupon and order pick their fragment from the is_login flag at creation time; the
            // choice stays cached until removeFragments runs.
            when (mTags[mCurrentIndex]) {
                INDEX_HOME -> fragment = GroupHomeFragment()
                INDEX_COUPON -> {
                    if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        fragment = GroupUseCouponFragment()
                    } else {
                        fragment = NotLandedFragment.getInstance("登录可查看用券信息", "/group/GroupActivity")
                    }
                }
                INDEX_ORDER -> {
                    if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        fragment = ARouter.getInstance().build("/order/groupBuyOrderFragment").navigation() as Fragment
                    } else {
                        fragment = NotLandedFragment.getInstance("登录可查看订单", "/group/GroupActivity")
                    }
                }
            }
            fragments[mTags[mCurrentIndex]] = fragment!!
        }
        // Flushes queued transactions, including the commit in removeAllFragments, so the checks
        // below see the current fragment list.
        supportFragmentManager.executePendingTransactions()
        // The fragment is added only if the manager neither holds it nor has one under this tag,
        // so a tab is never added twice.
        if (!supportFragmentManager.fragments.contains(fragment) && !fragment!!.isAdded && supportFragmentManager.findFragmentByTag(mTags[mCurrentIndex]) == null) {
            try {
                transaction.add(R.id.fl_content, fragment!!, mTags[mCurrentIndex])
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }
        // Hides every attached fragment, then shows the chosen one in the same transaction; moving
        // from tab 0 to 1 hides home and shows coupon.
        if (supportFragmentManager.fragments.size != 0) {
            for (i in 0 until supportFragmentManager.fragments.size) {
                transaction.hide(supportFragmentManager.fragments[i])
            }
        }
        transaction.show(fragment!!).commitAllowingStateLoss()
    }

    private fun showMorePopupWindow() {
        if (!mMoreWindow.isShowing) {
            val location = intArrayOf(0, 0)
            bbl.getBottomItem(3).getLocationOnScreen(location)
            // x is 10dp left of the More item; y is screen height minus a 5dp margin, the bar
            // height, the popup's measured height and the navigation bar height, placing the popup
            // just above the bar.
            mMoreWindow.showAtLocation(bbl,
                    Gravity.NO_GRAVITY,
                    location[0] - ConvertUtils.dp2px(10f),
                    ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(5f) - bbl.height - mMoreWindow.getContentView().getMeasuredHeight() - navigationBar)
        }
    }

    private val mMoreWindow by lazy {
        MorePopupWindow(mContext,
            arrayListOf("收藏列表", "我的卡券")) {
            when (it) {
                0 -> ARouter.getInstance().build("/group/GroupCollectActivity").navigation()
                1 -> ARouter.getInstance().build("/main/MallCardTicketActivity").withInt("couponType", 3).navigation()
            }
        }
    }

    // Swaps the home tab's selected icon and label between back-to-top and home.
    fun setHomeIconTop(isTop: Boolean) {
        isShowTopIcon = isTop
        if (isTop) {
            bbl.getBottomItem(0).setSelectedIcon(resources.getDrawable(R.drawable.icon_dingbu_small))
            bbl.getBottomItem(0).textView.text = "回顶部"
        } else {
            bbl.getBottomItem(0).setSelectedIcon(resources.getDrawable(R.drawable.icon_home3))
            bbl.getBottomItem(0).textView.text = "首页"
        }
    }

    // Only the login-dependent coupon and order fragments are removed; the !! relies on the cache
    // holding an entry whenever the manager has that tag.
    private fun removeFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        if (null != supportFragmentManager.findFragmentByTag(INDEX_ORDER)) {
            transaction.remove(fragments[INDEX_ORDER]!!)
        }
        if (null != supportFragmentManager.findFragmentByTag(INDEX_COUPON)) {
            transaction.remove(fragments[INDEX_COUPON]!!)
        }
        transaction.commitAllowingStateLoss()
        fragments.remove(INDEX_ORDER)
        fragments.remove(INDEX_COUPON)
    }

    private fun removeAllFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        for (tag in mTags) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                transaction.remove(fragment)
            }
        }
        // Plain commit is queued and later flushed by executePendingTransactions in showFragment.
        transaction.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentIndex", mCurrentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // On an isLogin intent, login-dependent fragments are cleared and the current tab is
        // reselected so showFragment rebuilds it.
        if (intent!!.getBooleanExtra("isLogin", false)) {
            removeFragments()
            bbl.setCurrentItem(mCurrentIndex)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        navigationBar = if (BarUtils.isNavBarVisible(this)) BarUtils.getNavBarHeight() else 0
    }
}
