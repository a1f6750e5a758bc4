/*
 * Hosts a mall screen with a four-position bottom bar: positions 0 to 2 swap fragments inside one
 * container, and position 3 opens a popup menu instead. The selected position lives in
 * mCurrentIndex, which showFragment reads to pick, lazily create, cache and show a fragment while
 * hiding every other fragment in the manager. The cart and order tabs get a login-prompt fragment
 * when the stored "is_login" flag is false. An intent carrying "isLogin" drops those cached
 * fragments so they are rebuilt. The index is kept across recreation through the saved-state
 * bundle, and the cart badge is refreshed on each resume while logged in.
 */
package com.norrorel.modulenewmall

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.dialog.MorePopupWindow
import com.en.libcommon.fragment.NotLandedFragment
import com.norrorel.modulenewmall.cart.NCartFragment
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.home.NMallHomeFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import kotlinx.android.synthetic.main.activity_new_mall.*

@Route(path = "/market/NewMallActivity")
class NewMallActivity : BaseMvpViewActivity() {

    private var mCurrentIndex = 0
    // Navigation bar height in pixels, refreshed on window focus changes and used to place the
    // popup; it is 0 before the first focus change or while the bar is hidden.
    private var navigationBar: Int = 0

    private val indexHome = "INDEX_HOME"
    private val indexCart = "INDEX_CART"
    private val indexOrder = "INDEX_ORDER"
    private val indexMore = "INDEX_MORE"

    // Created fragments keyed by tag and reused on later switches, so a login-prompt fragment
    // stays cached until removeFragments drops it.
    private val fragments = HashMap<String, Fragment>()

    // Tag order matches bottom bar positions, so mTags[mCurrentIndex] maps a position to its tag;
    // showFragment has no creation case for the fourth tag.
    private val mTags: ArrayList<String> by lazy {
        arrayListOf(indexHome, indexCart, indexOrder, indexMore)
    }

    private val mMoreWindow: MorePopupWindow by lazy {
        MorePopupWindow(
            mContext,
            arrayListOf("收藏列表", "管理地址")
        ) { i ->
            when (i) {
                // Both menu entries pass module type 7, as a string for one route and as an int
                // for the other.
                0 -> {
                    ARouter.getInstance().build("/main/CollectActivity")
                        .withString("moduleType", 7.toString())
                        .navigation(mContext)
                }
                1 -> {
                    ARouter.getInstance().build("/main/addressListActivity")
                        .withInt("adsType", 7)
                        .navigation(mContext)
                }
            }

        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_new_mall
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // After recreation the system restores the old fragments, so they are removed before the
        // saved index is read and showFragment adds fresh ones.
        if (mSavedInstanceState != null) {
            removeAllFragments()
            mCurrentIndex = mSavedInstanceState!!.getInt("currentIndex")
        }
        bbl.updateTabState(mCurrentIndex)
        showFragment()
    }

    override fun onResume() {
        super.onResume()
        if (SPUtils.getInstance().getBoolean("is_login")) {
            getCartNum()
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        bbl.onItemSelectedListener = object : BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(
                bottomBarItem: BottomBarItem,
                previousPosition: Int,
                currentPosition: Int
            ): Boolean {
                // Tapping the home tab again scrolls it back to the top
                if (currentPosition == 0 && mCurrentIndex == 0) {
                    (fragments[indexHome] as NMallHomeFragment?)?.scrollTop()
                }
                // Position 3 never becomes the current index here; it only opens the popup, so the
                // fragment underneath stays visible.
                if (currentPosition != 3) {
                    mCurrentIndex = currentPosition
                    showFragment()
                } else {
                    showMorePopupWindow()
                }
                return true
            }
        }

        // Restore the previously selected tab once the "more" popup closes
        mMoreWindow.setOnDismissListener {
            // If the bar's selection callback runs for the restored index, the temporary value 3
            // keeps the home-tab scroll-to-top check from firing.
            val index = mCurrentIndex
            mCurrentIndex = 3
            bbl.currentItem = index
        }

    }

    // The badge shows the total goods across all cart entries; for example, entries holding 3 and
    // 2 goods put 5 on bar position 1.
    fun getCartNum() {
        HttpManager.getInstance()
            .createApi(MarketApiService::class.java)
            .getCartData()
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<List<NCartEntity>>() {
                override fun onCompleted(msg: String?, entity: List<NCartEntity>?) {
                    var count = 0
                    entity!!.forEach {
                        count += it.goods_list.size
                    }
                    bbl.setUnread(1, count)


                }

                override fun onLoadingStart() {
                }

                override fun onLoadingFinish() {
                }

                override fun onError(error: String?, code: String?) {
                    showToast(error)
                }
            })
    }

    // Uses light status bar icons for positions 0 to 2 and dark icons for 3, then shows the
    // fragment for the current tag in a single transaction.
    private fun showFragment() {
        when (mCurrentIndex) {
            0, 1, 2 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
            3 -> {
                BarUtils.setStatusBarLightMode(this, false)
            }
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        var fragment = fragments[mTags[mCurrentIndex]]
        if (fragment == null) {
            when (mTags[mCurrentIndex]) {
                indexHome -> {
                    fragment = NMallHomeFragment()
                }
                indexCart -> {
                    fragment = if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        NCartFragment()
                    } else {
                        NotLandedFragment.getInstance("登录可查看购物车信息", "/market/NewMallActivity")
                    }
                }
                indexOrder -> {
                    fragment = if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        ARouter.getInstance().build("/order/MarketOrderFragment")
                            .withInt("orderType", -1).navigation() as Fragment
                    } else {
                        NotLandedFragment.getInstance("登录可查看订单", "/market/NewMallActivity")
                    }
                }
            }
            fragments[mTags[mCurrentIndex]] = fragment!!
        }
        // Flushes earlier commits so the manager's fragment list and tag lookup are current;
        // otherwise a fragment still pending could be added a second time.
        supportFragmentManager.executePendingTransactions()

        // Adds only when the fragment is not already in the manager, is not added, and its tag is
        // free.
        if (!supportFragmentManager.fragments.contains(fragment)) {
            if (!fragment.isAdded) {
                if (supportFragmentManager.findFragmentByTag(mTags[mCurrentIndex]) == null) {
                    try {
                        fragmentTransaction.add(R.id.fl_content, fragment, mTags[mCurrentIndex])
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Every managed fragment is hidden, including the target, and the show call in the same
        // transaction makes only the target visible.
        if (supportFragmentManager.fragments.size != 0) {
            for (i in 0 until supportFragmentManager.fragments.size) {
                fragmentTransaction.hide(supportFragmentManager.fragments[i])
            }
        }
        // Allowing state loss lets a tab switch commit even after the state has been saved.
        fragmentTransaction.show(fragment).commitAllowingStateLoss()
    }

    private fun showMorePopupWindow() {
        if (!mMoreWindow.isShowing) {
            val location = intArrayOf(0, 0)
            // The popup's x is 10dp left of the fourth bar item. Its y subtracts 5dp, the bar
            // height, the popup height and the navigation bar from the screen height. For example,
            // 2000 − 15 − 150 − 300 − 120 gives 1415.
            bbl.getBottomItem(3).getLocationOnScreen(location)
            mMoreWindow.showAtLocation(
                bbl,
                Gravity.NO_GRAVITY,
                location[0] - ConvertUtils.dp2px(10f),
                ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(5f) - bbl.height - mMoreWindow.contentView.measuredHeight - navigationBar
            )
        }
    }

    // Removes the order and cart fragments from the manager and the cache, so the next
    // showFragment builds them again using the current login flag.
    private fun removeFragments() {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentByTag(indexOrder) != null) {
            ft.remove(fragments[indexOrder]!!) //移除订单界面
        }
        if (supportFragmentManager.findFragmentByTag(indexCart) != null) {
            ft.remove(fragments[indexCart]!!) //移除购物车
        }
        ft.commitAllowingStateLoss()
        fragments.remove(indexOrder)
        fragments.remove(indexCart)
    }

    // Removes every fragment found under any of the four tags, but leaves the fragments map alone.
    private fun removeAllFragments() {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        mTags.forEach {
            supportFragmentManager.findFragmentByTag(it)?.let { frag ->
                ft.remove(frag)
            }
        }
        ft.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in initView when the activity is recreated.
        outState.putInt("currentIndex", mCurrentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent with isLogin true resets the tabs; the index defaults to 0 and is applied
        // through the bottom bar.
        if (intent!!.getBooleanExtra("isLogin", false)) {
            removeFragments()
            mCurrentIndex = intent.getIntExtra("currentIndex", 0)
            bbl.currentItem = mCurrentIndex
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Recorded here because the bar's visibility is checked each time the window gains or
        // loses focus.
        navigationBar = if (BarUtils.isNavBarVisible(this)) {
            BarUtils.getNavBarHeight()
        } else 0
    }
}
