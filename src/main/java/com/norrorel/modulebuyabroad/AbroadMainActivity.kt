/*
 * Hosts the abroad-shopping screen, where a bottom bar chooses which fragment fills flContent, and
 * the cart and order tabs show a login prompt while the is_login preference is false. Tab taps,
 * EventBus events and a login result arriving through onNewIntent each set mCurrentIndex and then
 * call showFragment, which hides the last fragment and then adds or shows the target. Position 3
 * never changes the content; it opens a popup menu placed above that bar item. The cart badge is
 * refreshed from the view model on startup and on each RefreshCartData event.
 */
package com.norrorel.modulebuyabroad

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.dialog.MorePopupWindow
import com.en.libcommon.fragment.NotLandedFragment
import com.en.libcommon.mvvm.BaseActivity
import com.norrorel.modulebuyabroad.mvvm.cart.AbroadHomeCartFragment
import com.norrorel.modulebuyabroad.mvvm.home.HomeFragment
import com.norrorel.modulebuyabroad.mvvm.order.order_list.OrdersFragment
import com.norrorel.modulebuyabroad.util.Util
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import kotlinx.android.synthetic.main.activity_abroad_home.*
import org.greenrobot.eventbus.Subscribe

@Route(path = "/buyAbroad/AbroadHomeActivity")
class AbroadMainActivity : BaseActivity() {
    private val mViewModel by lazy { ViewModelProvider(this).get(AbroadMainViewModel::class.java) }
    private var navigationBar = 0
    /**
     * Indexes mTags: 0 home, 1 cart, 2 order, 3 more; it survives recreation through
     * onSaveInstanceState.
     */
    private var mCurrentIndex = 0
    /**
     * The fragment shown now; showFragment compares it by identity to skip redundant transactions.
     */
    private var mLastFragment: Fragment? = null
    private val indexHome = "indexHome"
    private val indexCart = "indexCart"
    private val indexOrder = "indexOrder"
    private val indexMore = "indexMore"
    /**
     * The order matches the bottom bar positions, and the entries double as the fragment tags used
     * for add and findFragmentByTag.
     */
    private val mTags: ArrayList<String> by lazy {
        arrayListOf(
            indexHome,
            indexCart,
            indexOrder,
            indexMore
        )
    }
    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val notLoginCart: NotLandedFragment by lazy {
        NotLandedFragment.getInstance(
            "登录可查看购物车信息",
            "/buyAbroad/AbroadHomeActivity"
        )
    }
    private val cartFragment: AbroadHomeCartFragment by lazy { AbroadHomeCartFragment() }
    private val notLoginOrder: NotLandedFragment by lazy {
        NotLandedFragment.getInstance(
            "登录可查看订单",
            "/buyAbroad/AbroadHomeActivity"
        )
    }
    private val orderFragment: OrdersFragment by lazy { OrdersFragment() }

    override fun immersionBarEnabled() = false

    override fun layoutResID() = R.layout.activity_abroad_home

    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the FragmentManager restores the old fragments, while the lazy fields
        // build new instances, so the restored ones are removed by tag and only the index is
        // carried over.
        if (savedInstanceState != null) {
            removeAllFragments()
            mCurrentIndex = savedInstanceState.getInt("currentIndex")
        }
    }

    override fun initView() {
        bbl.updateTabState(mCurrentIndex)
        showFragment()
        // Called directly once so the badge loads at startup, just as it would for an event.
        refreshCart(AbroadEvent.RefreshCartData())
    }

    @Subscribe
    fun refreshCart(cartData: AbroadEvent.RefreshCartData) {
        // Logged out, no request is made and the badge keeps its value.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            mViewModel.goodsCart().observe(this) { list ->
                list?.let {
                    // The badge counts goods in the first cart group only; an empty list gives 0
                    // and a null list leaves the badge unchanged.
                    bottomNumberCart(AbroadEvent.MainCartNumber(list.getOrNull(0)?.goods_list?.size ?: 0))
                }
            }
        }
    }

    /**
     * Both handlers are named navCartFragment, and EventBus routes by parameter type, so
     * NavHomeFragment selects tab 0.
     */
    @Subscribe
    fun navCartFragment(navHomeFragment: AbroadEvent.NavHomeFragment) {
        bbl.updateTabState(0)
        mCurrentIndex = 0
        showFragment()
    }

    @Subscribe
    fun navCartFragment(navCartFragment: AbroadEvent.NavCartFragment) {
        bbl.updateTabState(1)
        mCurrentIndex = 1
        showFragment()
    }

    /**
     * Sticky, so a NavOrderListFragment posted before this activity registered is still delivered
     * and opens the order tab.
     */
    @Subscribe(sticky = true)
    fun navOrderListFragment(navOrderListFragment: AbroadEvent.NavOrderListFragment) {
        bbl.updateTabState(2)
        mCurrentIndex = 2
        showFragment()
    }

    override fun isRegisterEventBus() = true

    override fun viewListener() {
        bbl.setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(bottomBarItem: BottomBarItem, previousPosition: Int, currentPosition: Int) =
                when (currentPosition) {
                    // Opens the menu without touching mCurrentIndex, so the current fragment stays
                    // on screen.
                    3 -> {
                        showMorePopupWindow()
                        true
                    }
                    else -> {
                        mCurrentIndex = currentPosition
                        showFragment()
                        true
                    }
                }
        })

        // The tap on "more" moved the bar selection to item 3; on dismiss the previous tab is
        // selected again.
        mMoreWindow.setOnDismissListener {
            //点击更多后未选中条目需恢复选中状态
            val lastIndex = mCurrentIndex
            mCurrentIndex = 3
            bbl.setCurrentItem(lastIndex)
        }
    }

    /**
     * 显示对应fragment
     */
    private fun showFragment() {
        val ft = supportFragmentManager.beginTransaction()
        //根据index获取当前Fragment
        val targetFragment: Fragment? = when (mTags[mCurrentIndex]) {
            indexHome -> homeFragment
            indexCart -> {
                //判断是否登录，显示对应页面
                if (SPUtils.getInstance().getBoolean("is_login", false)) cartFragment else notLoginCart
            }
            indexOrder -> {
                if (SPUtils.getInstance().getBoolean("is_login", false)) orderFragment else notLoginOrder
            }
            else -> homeFragment
        }
        //在任何情况下，如果显示的是同一个页面，则return（避免重复添加）
        if (mLastFragment != null && targetFragment === mLastFragment) return

        if (mLastFragment != null) ft.hide(mLastFragment!!)
        // Each fragment is added once under its tag and later only shown or hidden; the login
        // prompts are stored under the cart and order tags too.
        if (targetFragment!!.isAdded) {
            ft.show(targetFragment)
        } else {
            ft.add(R.id.flContent, targetFragment, mTags[mCurrentIndex])
        }
        // Allows switches triggered by events after state was saved to commit without an
        // exception, at the cost of that change possibly not being restored.
        ft.commitAllowingStateLoss()
        mLastFragment = targetFragment
    }

    /**
     * Item 0 opens favorites and item 1 the address list, each wrapped in Util.isLogin with its
     * route.
     */
    private val mMoreWindow: MorePopupWindow by lazy {
        MorePopupWindow(
            this,
            arrayListOf("收藏列表", "管理地址")
        ) i@{
            when (it) {
                0 -> {
                    Util.isLogin("/buyAbroad/AbroadFavoritesActivity") {
                        ARouter.getInstance().build("/buyAbroad/AbroadFavoritesActivity")
                            .navigation(this)
                    }
                }
                1 -> {
                    Util.isLogin("/buyAbroad/AddressListActivity") {
                        ARouter.getInstance().build("/buyAbroad/AddressListActivity")
                            .navigation(this)
                    }
                }
            }
        }
    }

    /**
     * 显示PopupWindow
     */
    private fun showMorePopupWindow() {
        if (mMoreWindow.isShowing) return
        val location = intArrayOf(0, 0)
        bbl.getBottomItem(3).getLocationOnScreen(location)
        // x sits 10dp left of item 3; y puts the popup's bottom 5dp above the bar: screen 2000,
        // 5dp=15px, bar 150, popup 300, nav bar 100 gives 2000-15-150-300-100 = 1435.
        mMoreWindow.showAtLocation(
            bbl,
            Gravity.NO_GRAVITY,
            location[0] - ConvertUtils.dp2px(10f),
            ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(5f) - bbl.height - mMoreWindow.contentView.measuredHeight - navigationBar
        )
    }

    /**
     * 移除所有fragment
     */
    private fun removeAllFragments() {
        val ft = supportFragmentManager.beginTransaction()
        mTags.forEach {
            val f = supportFragmentManager.findFragmentByTag(it)
            if (f != null) ft.remove(f)
        }
        // Runs from initData during creation, before state is saved, so a plain commit is used.
        ft.commit()
    }

    /**
     * 移除特定fragment
     */
    private fun removeFragments() {
        val ft = supportFragmentManager.beginTransaction()
        // After login the real cart and order fragments are dropped when their tags are present,
        // so they are rebuilt with logged-in data.
        if (supportFragmentManager.findFragmentByTag(indexOrder) != null) ft.remove(orderFragment)
        if (supportFragmentManager.findFragmentByTag(indexCart) != null) ft.remove(cartFragment)
        ft.commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentIndex", mCurrentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent carrying isLogin=true resets the tabs; any other new intent is ignored.
        intent!!.getBooleanExtra("isLogin", false).let {
            if (it) {
                //登录成功重新刷新数据
                removeFragments()
                // Defaults to the home tab when the sender gave no index.
                mCurrentIndex = intent.getIntExtra("currentIndex", 0)
                bbl.setCurrentItem(mCurrentIndex)
            }
        }
    }

    /**
     * 弹出菜单之前如果处于导航栏模式需计算导航栏高度
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Recomputed on every focus change, so the popup offset follows navigation bar visibility.
        navigationBar = if (BarUtils.isNavBarVisible(this)) BarUtils.getNavBarHeight() else 0
    }

    @Subscribe
    fun bottomNumberCart(mainCartNumber: AbroadEvent.MainCartNumber) {
        // Position 1 is the cart tab.
        bbl.setUnread(1, mainCartNumber.number)
    }
}
