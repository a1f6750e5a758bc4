/*
 * Hosts the takeout section as one activity with a four-tab bottom bar: tabs 0–2 swap fragments
 * inside a single container, while tab 3 opens a popup menu instead. showFragment creates each
 * tab's fragment lazily, caches it in a map keyed by its tag string, adds it once, hides every
 * attached fragment and shows the chosen one. The login flag stored in SPUtils decides whether the
 * cart and order tabs get real fragments or a login prompt. Logging in, reported through
 * onNewIntent, drops those two cached fragments so they are rebuilt. The cart badge is refetched
 * on every resume while logged in, and the selected index survives recreation through the saved
 * state.
 */
package com.melnenix.magicstickermall.module_takeout

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.PopupWindow
import androidx.fragment.app.Fragment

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
import com.melnenix.magicstickermall.module_takeout.cart.TakeOutCartFragment
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.melnenix.magicstickermall.module_takeout.collect.TakeoutCollectActivity
import com.melnenix.magicstickermall.module_takeout.home.TakeOutHomeFragment
import com.melnenix.magicstickermall.module_takeout.more.TakeOutMoreFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import kotlinx.android.synthetic.main.activity_take_out.*

@Route(path = "/take_out/TakeOutActivity")
class TakeOutActivity : BaseMvpViewActivity() {

    companion object {
        /**
         * Tags are string forms of tab positions; mTags must keep this order, because showFragment
         * looks up mTags[mCurrentIndex] to pick the fragment for a bar position.
         */
        const val INDEX_TAKE_OUT_HOME = "0"    //外卖首页tag
        const val INDEX_TAKE_OUT_CART = "1"    //购物车用户tag
        const val INDEX_TAKE_OUT_ORDER = "2"   //订单用户tag
        const val INDEX_TAKE_OUT_MORE = "3"    //更多用户tag
    }

    private var mCurrentIndex = 0   //当前fragment 索引
    // Set by setHomeIconTop; while true, tab 0 is labelled as back-to-top and reselecting home
    // scrolls the home fragment up.
    var isShowTopIcon = false
    // Height of the visible navigation bar, refreshed on window focus change and subtracted when
    // placing the popup so it sits above that bar.
    private var navigationBar: Int = 0
    // Cache of created fragments by tag, so switching tabs reuses instances instead of rebuilding
    // them.
    private val fragments = HashMap<String, Fragment>()
    private val mTags by lazy {
        arrayListOf(INDEX_TAKE_OUT_HOME, INDEX_TAKE_OUT_CART, INDEX_TAKE_OUT_ORDER, INDEX_TAKE_OUT_MORE)
    }

    private val mMoreWindow by lazy {
        // The callback receives the tapped item index: 0 opens the collect list, or routes to
        // login with returnUrl pointing back here if not logged in; any other index opens address
        // management.
        MorePopupWindow(mContext, arrayListOf("收藏列表", "管理地址")) {
            when (it) {
                0 -> {
                    if (SPUtils.getInstance().getBoolean("is_login")) {
                        startActivity(TakeoutCollectActivity::class.java)
                    } else {
                        ARouter.getInstance()
                            .build("/login/loginActivity")
                            .withString("returnUrl", "/take_out/TakeOutActivity")
                            .navigation(mContext)
                    }
                }
                else ->
                    ARouter.getInstance()
                        .build("/main/addressListActivity")
                        .navigation(mContext)
            }
        }
    }

    override fun getActivityLayoutId() = R.layout.activity_take_out

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // After recreation the FragmentManager restores the old fragments but the cache map starts
        // empty, so they are removed by tag to avoid duplicates before the saved index is
        // restored.
        if (mSavedInstanceState != null) {
            removeAllFragments()
            mCurrentIndex = mSavedInstanceState?.getInt("currentIndex")!!
        }

        bbl.updateTabState(mCurrentIndex)
        showFragment()
    }

    override fun onResume() {
        super.onResume()
        // The cart endpoint is only called for logged-in users; otherwise the badge is left as it
        // was.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            getCartNum()
        }
    }

    /**
     * 获取购物车数量
     */
    fun getCartNum() {
        HttpManager.getInstance()
            .createApi(TakOutApiService::class.java)
            .getHomeCartList()
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<List<TakeOutCartEntity>>() {
                override fun onLoadingStart() {
                }

                // Sums goods_amount over every goods entry of every store, e.g. store A with
                // amounts 2 and 3 plus store B with 1 gives 6, shown as the badge on tab 1. entity
                // is force-unwrapped.
                override fun onCompleted(msg: String?, entity: List<TakeOutCartEntity>?) {
                    var num = 0
                    for (item in entity!!) {
                        for (goodsEntity in item.goods_list) {
                            num += goodsEntity.goods_amount
                        }
                    }
                    bbl.setUnread(1, num)
                }

                override fun onError(error: String?, code: String?) {
                    showToast(error)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    override fun initData() {

    }

    override fun initEvent() {

        bbl.setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(bottomBarItem: BottomBarItem?, previousPosition: Int, currentPosition: Int): Boolean {
                // Tab 0 reads "回顶部" only when home is the selected tab and the top-icon state is
                // on; selecting any other tab resets it to "首页".
                if (currentPosition == 0) {
                    if (isShowTopIcon) {
                        bbl.getBottomItem(0).textView.text = "回顶部"
                    } else {
                        bbl.getBottomItem(0).textView.text = "首页"
                    }
                } else {
                    bbl.getBottomItem(0).textView.text = "首页"
                }
                // Tab 3 leaves mCurrentIndex and the shown fragment unchanged and only opens the
                // popup.
                if (currentPosition == 3) {
                    showMorePopupWindow()
                } else {
                    // Scroll-to-top happens only when home is reselected while already current,
                    // not on the first switch to home.
                    if (mCurrentIndex == 0 && currentPosition == 0 && isShowTopIcon) {
                        (fragments[mTags[0]] as TakeOutHomeFragment).scrollTop()
                    }
                    mCurrentIndex = currentPosition
                    showFragment()
                }
                return true
            }
        })
        // On dismiss the previous tab is reselected. Setting mCurrentIndex to 3 first keeps the
        // scroll-to-top branch, which needs mCurrentIndex == 0, from firing when the restored tab
        // is home.
        mMoreWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            val index = mCurrentIndex
            mCurrentIndex = 3
            bbl.setCurrentItem(index)
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            // The index extra is a tab position as a string; toInt throws NumberFormatException on
            // non-numeric text.
            val index = getStringExtra("index")
            if (!TextUtils.isEmpty(index)) {
                bbl.setCurrentItem(index!!.toInt())
            }
            val isLogin = getBooleanExtra("isLogin", false)
            if (isLogin) {
                // 登录后重建购物车和订单页
                removeFragments()
                bbl.setCurrentItem(mCurrentIndex)
            }
        }
    }

    /**
     * 显示Fragment，根据tab位
     */
    private fun showFragment() {

        // Picks the status bar text style per tab; index 3 has no branch and keeps the previous
        // style.
        when (mCurrentIndex) {
            0 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
            1 -> {
                BarUtils.setStatusBarLightMode(this, false)
            }
            2 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Null means the tab was never built or its cached fragment was dropped by
        // removeFragments.
        var fragment = fragments[mTags[mCurrentIndex]]
        if (fragment == null) {
            // 还没有加载过Fragment
            fragment = when (mTags[mCurrentIndex]) {
                INDEX_TAKE_OUT_HOME -> TakeOutHomeFragment.newInstance()
                INDEX_TAKE_OUT_CART -> {
                    if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        TakeOutCartFragment.newInstance()
                    } else {
                        NotLandedFragment.getInstance("登录可查看购物车", "/take_out/TakeOutActivity")
                    }
                }
                INDEX_TAKE_OUT_ORDER -> {
                    if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        ARouter.getInstance().build("/order/takeoutOrderFragment").navigation() as Fragment
                    } else {
                        NotLandedFragment.getInstance("登录可查看订单", "/take_out/TakeOutActivity")
                    }
                }
                INDEX_TAKE_OUT_MORE -> {
                    TakeOutMoreFragment.newInstance()
                }
                else -> null
            }
            // Each of the four tags has a branch, so the null else is not reached for indices 0–3.
            fragments[mTags[mCurrentIndex]] = fragment!!
        }
        // Flushes earlier commits, such as removals from removeFragments, so the attachment checks
        // below see the current fragment list.
        supportFragmentManager.executePendingTransactions()
        // All three checks must pass, so an instance already attached or another fragment holding
        // the same tag is not added a second time.
        if (!supportFragmentManager.fragments.contains(fragment) && !fragment.isAdded && supportFragmentManager.findFragmentByTag(mTags[mCurrentIndex]) == null) {
            try {
                transaction.add(R.id.fl_content, fragment, mTags[mCurrentIndex])
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // Hides every attached fragment, including the one just added; the show call later in the
        // same transaction makes the chosen one visible again.
        if (supportFragmentManager.fragments.size != 0) {
            val count = supportFragmentManager.fragments.size
            for (i in 0 until count) {
                transaction.hide(supportFragmentManager.fragments[i])
            }
        }
        transaction.show(fragment).commitAllowingStateLoss()
    }

    /**
     * 展示更多Popwindow
     */
    private fun showMorePopupWindow() {
        if (!mMoreWindow.isShowing) {
            val location = IntArray(2)
            bbl.getBottomItem(3).getLocationOnScreen(location)
            // Example: tab 3 at x=800 with 10dp = 30px gives xOff 770, so the popup starts
            // slightly left of the tab.
            val xOff = location[0] - ConvertUtils.dp2px(10f)
            // Distance from the screen top to the bar's top edge, less 5dp; the popup's measured
            // height and navigationBar are then subtracted so its bottom sits just above the bar.
            val yOff = (ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(5f)) - bbl.height
            mMoreWindow.showAtLocation(bbl, Gravity.NO_GRAVITY, xOff, yOff - mMoreWindow.contentView.measuredHeight - navigationBar)
        }
    }


    // Swaps tab 0's selected icon and label and records the state that the item listener reads.
    fun setHomeIconTop(isTop: Boolean) {
        isShowTopIcon = isTop
        when {
            isTop -> {
                bbl.getBottomItem(0).selectedIcon = resources.getDrawable(R.drawable.icon_dingbu_small)
                bbl.getBottomItem(0).textView.text = "回顶部"
            }
            else -> {
                bbl.getBottomItem(0).selectedIcon = resources.getDrawable(R.drawable.icon_home3)
                bbl.getBottomItem(0).textView.text = "首页"
            }
        }
    }

    // Detaches the cart and order fragments and drops them from the cache so the next showFragment
    // rebuilds them. A tag found in the manager is expected to have a map entry, since the entry
    // is force-unwrapped.
    private fun removeFragments() {
        val ft = supportFragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentByTag(INDEX_TAKE_OUT_CART) != null) {
            ft.remove(fragments[INDEX_TAKE_OUT_CART]!!)
        }
        if (supportFragmentManager.findFragmentByTag(INDEX_TAKE_OUT_ORDER) != null) {
            ft.remove(fragments[INDEX_TAKE_OUT_ORDER]!!)
        }
        ft.commitAllowingStateLoss()
        fragments.remove(INDEX_TAKE_OUT_CART)
        fragments.remove(INDEX_TAKE_OUT_ORDER)
    }

    // Looks fragments up by tag through the manager instead of the map, because after recreation
    // the map is still empty.
    private fun removeAllFragments() {
        val ft = supportFragmentManager.beginTransaction()
        for (tag in mTags) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            fragment?.let { ft.remove(it) }
        }
        ft.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in initView when the activity is recreated.
        outState.putInt("currentIndex", mCurrentIndex)
        super.onSaveInstanceState(outState)
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Zero when the navigation bar is hidden, so the popup offset then ignores it.
        navigationBar = if (BarUtils.isNavBarVisible(this)) {
            BarUtils.getNavBarHeight()
        } else {
            0
        }
    }
}
