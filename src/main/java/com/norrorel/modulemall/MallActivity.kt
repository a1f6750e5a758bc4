/*
 * Runs a five-tab mall screen in which the bottom bar bbl picks what fills fl_content. The first
 * four tabs switch content fragments, and the fifth opens a popup menu instead. showFragment
 * builds each tab's fragment on its first visit, caches it under its mTags tag, adds it once,
 * hides every attached fragment and then shows the chosen one. mCurrentIndex is the shared state:
 * it is saved in onSaveInstanceState, read back in initView and restored when the popup closes.
 * The order and cart tabs depend on the is_login flag, so a login intent drops those two cached
 * fragments to be rebuilt, and onResume refreshes the cart badge.
 */
package com.norrorel.modulemall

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
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.dialog.MorePopupWindow
import com.en.libcommon.fragment.NotLandedFragment
import com.norrorel.modulemall.cart.MallCartFragment
import com.norrorel.modulemall.cart.entity.MallCartEntity
import com.norrorel.modulemall.category.MallCategoryFragment
import com.norrorel.modulemall.home.MallHomeFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout
import kotlinx.android.synthetic.main.activity_mall.*

/**
 * 商城界面
 */
@Route(path = "/mall/MallActivity")
class MallActivity : BaseMvpViewActivity() {
    // Serves both as the bottom-bar position and as the index into mTags, so the tab order and the
    // mTags order must match.
    private var mCurrentIndex = 0

    // Set through setHomeIconTop; while true, tapping home again while home is already showing
    // scrolls the home fragment to the top.
    var isShowTopIcon = false

    // Each tag is both the key in fragments and the FragmentManager tag, which is how fragments
    // restored by the system can be found again.
    private val INDEX_HOME = "INDEX_HOME"
    private val INDEX_CATEGORY = "INDEX_CATEGORY"
    private val INDEX_ORDER = "INDEX_ORDER"
    private val INDEX_CART = "INDEX_CART"
    private val INDEX_MORE = "INDEX_MORE"

    // This cache starts empty after the activity is recreated, which is why initView first removes
    // the fragments the manager restored.
    private val fragments: HashMap<String, Fragment> = HashMap()

    // Refreshed in onWindowFocusChanged and stays 0 until the window first gains focus.
    private var navigationBar = 0 //navigationBar高度

    private val mTags: ArrayList<String> by lazy {
        arrayListOf(
            INDEX_HOME,
            INDEX_CATEGORY,
            INDEX_ORDER,
            INDEX_CART,
            INDEX_MORE
        )
    }

    // The callback position is the index in the label list, so the labels and the when branches
    // must stay in the same order.
    private val mMoreWindow: MorePopupWindow by lazy {
        MorePopupWindow(
            mContext,
            arrayListOf("收藏列表", "优惠券", "管理地址")
        ) { position: Int ->
            when (position) {
                0 -> {
                    ARouter.getInstance().build("/mall/MallCollectActivity").navigation(mContext)
                }
                1 -> {
                    ARouter.getInstance().build("/main/MallCardTicketActivity").withInt("couponType", 2).navigation()
                }
                2 -> {
                    ARouter.getInstance().build("/main/addressListActivity").withInt("adsType", 2).navigation(mContext)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // On recreation the manager re-attaches old fragments that the empty cache does not know
        // about, so removing them by tag keeps a second copy from being added.
        if (mSavedInstanceState != null) {
            removeAllFragments()
            mCurrentIndex = mSavedInstanceState!!.getInt("currentIndex")
        }
        // updateTabState only syncs how the bar looks, so the fragment still has to be shown
        // explicitly.
        bbl.updateTabState(mCurrentIndex)
        showFragment()
    }

    override fun onResume() {
        super.onResume()
        if (SPUtils.getInstance().getBoolean("is_login")) {
            getCartNum()
        }
    }

    // Sums goods_amount over every goods_list of every cart group and shows the total as the badge
    // on position 3; for example, groups holding "2","1" and "3" give 6.
    fun getCartNum() {
        val api = HttpManager.instance.createApi(MallApiService::class.java)
        api.getCartData()
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<List<MallCartEntity>>() {
                override fun onLoadingStart() {}
                override fun onLoadingFinish() {}
                override fun onCompleted(msg: String?, entity: List<MallCartEntity>?) {
                    var goods_amount_int = 0
                    for (data in entity!!) {
                        for (godosBean in data.goods_list) {
                            val goods_amount = godosBean.goods_amount
                            goods_amount_int += goods_amount.toInt()
                        }
                    }
                    bbl.setUnread(3, goods_amount_int)
                }

                override fun onError(error: String?, code: String?) {
                    showToast(error)
                }
            })
    }

    override fun initEvent() {
        bbl.setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener{
            // Returning true lets the bar keep the new selection.
            override fun onItemSelected(bottomBarItem: BottomBarItem?, previousPosition: Int, currentPosition: Int): Boolean {
                // The home label follows isShowTopIcon only while home is selected, and switching
                // to any other tab resets it to "首页".
                if (currentPosition == 0) {
                    if (!isShowTopIcon) {
                        bbl.getBottomItem(0).textView.text = "首页"
                    } else {
                        bbl.getBottomItem(0).textView.text = "回顶部"
                    }
                } else {
                    bbl.getBottomItem(0).textView.text = "首页"
                }
                //选择条目为“更多”，显示浮动窗口,不跳转
                if (currentPosition != 4) {
                    // This is tested before mCurrentIndex changes, so it only fires on a second
                    // tap on home, not when arriving from another tab.
                    if (mCurrentIndex == 0 && currentPosition == 0 && isShowTopIcon) {
                        (fragments[mTags[0]] as MallHomeFragment).scrollTop()
                    }
                    mCurrentIndex = currentPosition
                    showFragment()
                } else {
                    // mCurrentIndex is left unchanged so the dismiss listener knows which tab to
                    // return to.
                    showMorePopupWindow()
                }
                return true
            }
        })
        mMoreWindow.setOnDismissListener {
            //关闭“更多”浮动窗口时，需要跳转至“更多”之前的条目（之前的条目一定不是index=4，所以不会死循环了）
            val index = mCurrentIndex
            // Moving the index off its old value means that returning to home does not satisfy the
            // scroll-to-top test in the selection listener.
            mCurrentIndex = 4
            bbl.setCurrentItem(index)
        }

    }

    private fun showFragment() {
        // Status-bar light mode is on for tabs 0 to 2 and off for tab 3; any other index leaves
        // the mode as it is.
        when (mCurrentIndex) {
            0 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
            1, 2 -> {
                BarUtils.setStatusBarLightMode(this, true)
            }
            3 -> {
                BarUtils.setStatusBarLightMode(this, false)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        var fragment = fragments[mTags[mCurrentIndex]]
        if (fragment == null) {
            when (mTags[mCurrentIndex]) {
                INDEX_HOME -> {
                    fragment = MallHomeFragment()
                }
                INDEX_CATEGORY -> {
                    fragment = MallCategoryFragment()
                }
                INDEX_ORDER -> {
                    // Login is read only when the fragment is built, and the cached choice stays
                    // until removeFragments clears it.
                    val login = SPUtils.getInstance().getBoolean("is_login", false)
                    if (login) {
                        fragment = ARouter.getInstance().build("/order/mallOrderFragment").withInt("orderType", -1)
                            .navigation() as Fragment
                    } else {
                        fragment = NotLandedFragment.getInstance("登录可查看订单","/mall/MallActivity")
                    }

                }
                INDEX_CART -> {
                    val login = SPUtils.getInstance().getBoolean("is_login", false)
                    if (login) {
                        fragment = MallCartFragment()
                    } else {
                        fragment = NotLandedFragment.getInstance("登录可查看购物车信息","/mall/MallActivity")
                    }

                }

            }
            fragments[mTags[mCurrentIndex]] = fragment!!
        }
        // Flushing pending transactions first makes the fragments list and isAdded reflect earlier
        // commits, so a fragment is not added twice.
        supportFragmentManager.executePendingTransactions()
        if (!supportFragmentManager.fragments.contains(fragment) && !fragment!!.isAdded()) {
            //判断activity是否回收

            if (supportFragmentManager.findFragmentByTag(
                    mTags[mCurrentIndex]
                ) == null
            ) {
                try {
                    transaction.add(
                        R.id.fl_content,
                        fragment,
                        mTags[mCurrentIndex]
                    )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
        // The new fragment is only added within this uncommitted transaction, so it is not in this
        // list; the target is then shown after the others are hidden.
        if (supportFragmentManager.fragments.size != 0) {
            for (i in 0 until supportFragmentManager.fragments.size) {
                transaction.hide(supportFragmentManager.fragments[i])
            }
        }

        // Allowing state loss lets a tab switch go through even after the state has been saved.
        transaction.show(fragment).commitAllowingStateLoss()
    }

    private fun showMorePopupWindow() {
        if (!mMoreWindow.isShowing) {
            // x sits 10dp left of the More button; y places the popup's bottom 5dp above the bar.
            // For example, screen 1920, 5dp=15px, bar 150, popup 300 and nav 0 give y=1455.
            val location = intArrayOf(0, 0)
            bbl.getBottomItem(4)
                .getLocationOnScreen(location) //确定“更多”按钮的屏幕坐标（x,y）
            //使浮动窗口显示在“更多”按钮上方
            mMoreWindow.showAtLocation(
                bbl, Gravity.NO_GRAVITY,
                location[0] - ConvertUtils.dp2px(10F),
                ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(5F) - bbl.height - mMoreWindow.contentView.measuredHeight - navigationBar
            )
        }
    }

    /**
     * 登录后移除订单和购物车页面，以便重新创建
     */
    private fun removeFragments() {
        // Entries are removed by their cached reference only when a fragment with that tag is
        // attached; the cache keys are then dropped so the next visit rebuilds them under the new
        // login state.
        val transaction = supportFragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentByTag(INDEX_ORDER) != null) {
            transaction.remove(fragments[INDEX_ORDER]!!)
        }
        if (supportFragmentManager.findFragmentByTag(INDEX_CART) != null) {
            transaction.remove(fragments[INDEX_CART]!!)
        }
        transaction.commitAllowingStateLoss()
        fragments.remove(INDEX_ORDER)
        fragments.remove(INDEX_CART)
    }

    // Uses plain commit and runs from initView.
    private fun removeAllFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        for (tag in mTags) {
            val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
            if (findFragmentByTag != null) {
                transaction.remove(findFragmentByTag)
            }
        }
        transaction.commit()
    }

    fun setHomeIconTop(isTop: Boolean) {
        isShowTopIcon = isTop
        if (isTop) {
            // Only the selected icon of tab 0 changes, so the swap shows while home is selected.
            bbl.getBottomItem(0).setSelectedIcon(resources.getDrawable(R.drawable.icon_dingbu_small))
            bbl.getBottomItem(0).textView.text = "回顶部"
        } else {
            bbl.getBottomItem(0).setSelectedIcon(resources.getDrawable(R.drawable.icon_home3))
            bbl.getBottomItem(0).textView.text = "首页"
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so that initView can read it from mSavedInstanceState after
        // recreation.
        outState.putInt("currentIndex", mCurrentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // After the login-dependent fragments are dropped, mCurrentIndex is selected on the bar
        // again.
        if (intent!!.getBooleanExtra("isLogin", false)) {
            removeFragments()
            bbl.setCurrentItem(mCurrentIndex)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Feeds the y offset in showMorePopupWindow so the popup clears a visible navigation bar.
        if(BarUtils.isNavBarVisible(this)) {
            navigationBar = BarUtils.getNavBarHeight()
        } else {
            navigationBar = 0
        }

    }
}
