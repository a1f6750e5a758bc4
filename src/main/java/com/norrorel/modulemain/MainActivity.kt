/*
 * Hosts five bottom-tab fragments in fl_content, building each the first time its tab is shown,
 * caching it by tag, and in one transaction hiding all others and showing the selected one.
 * mCurrentIndex is the shared state: the tab listener, the saved instance state and onNewIntent
 * set it, and showFragment reads it. The "is_login" flag decides whether the order, found and mine
 * tabs get real content or a NotLandedFragment; removeFragments drops those three so they are
 * rebuilt after login or logout. EventBus, registered in initView and unregistered in onDestroy,
 * delivers login-success and badge-clear events that start coupon popups and badge refreshes.
 */
package com.norrorel.modulemain

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.CommonConstant
import com.en.libcommon.bean.LoginSuccessEntity
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.fragment.NotLandedFragment
import com.en.libcommon.mvvm.entity.ClearBottomNumberEvent
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.web.RefreshWebViewActivity
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.helper.DemoHelper
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.bean.CashCouponsBean
import com.norrorel.modulemain.bean.LotteryResultBean
import com.norrorel.modulemain.bean.NotificationScrollToTop
import com.norrorel.modulemain.community.CommunityFragment
import com.norrorel.modulemain.home.HomeCashVouchersFragment
import com.norrorel.modulemain.home.HomeFragment
import com.norrorel.modulemain.mine.MineFragment
import com.norrorel.modulemain.popup.CashCouponsPopup
import com.norrorel.modulemain.popup.RedEnvelopePopup
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/mainActivity")
class MainActivity : BaseMvpViewActivity() {
    /**
     * Time of the last back press in milliseconds; starting at 0 means the first press always
     * shows the toast.
     */
    private var exitTime: Long = 0
    /**
     * Set only by setHomeIconTop and read by the tab listener to decide whether a repeat tap on
     * home posts NotificationScrollToTop.
     */
    var isShowTopIcon = false
    /**
     * Index into mTags, saved under "currentIndex" and restored in initView.
     */
    private var mCurrentIndex = 0
    private val termId = ""

    private val mViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Each string is both a key of fragments and the FragmentManager tag, so findFragmentByTag and
     * the map lookups must use the same constants.
     */
    private val INDEX_HOME = "INDEX_HOME"
    private val INDEX_COMMUNITY = "INDEX_COMMUNITY"
    private val INDEX_FOUND = "INDEX_FOUND"
    private val INDEX_ORDER = "INDEX_ORDER"
    private val INDEX_MINE = "INDEX_MINE"

    /**
     * Cache of created tab fragments; entries for MINE, ORDER and FOUND are removed by
     * removeFragments so the next showFragment rebuilds them for the current login state.
     */
    private val fragments: HashMap<String, Fragment> = HashMap()

    /**
     * The tab index from the bottom bar is used directly as a position here, so 0 is home, 1
     * community, 2 order, 3 found and 4 mine.
     */
    private val mTags: ArrayList<String> by lazy {
        arrayListOf(INDEX_HOME, INDEX_COMMUNITY, INDEX_ORDER, INDEX_FOUND, INDEX_MINE)
    }

    /**
     * Created once and reused; logout shows it only when it is not already showing.
     */
    private val logOutDialog: TipDialog by lazy {
        TipDialog(
            mContext, "请重新登录！",
            "取消", "我知道了", action = {

            })
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        // After recreation the FragmentManager restores the tagged fragments, but the fragments
        // map starts empty; removing them keeps showFragment from adding a second copy under the
        // same tag.
        if (mSavedInstanceState != null) {
            removeAllFragments()
            mCurrentIndex = mSavedInstanceState!!.getInt("currentIndex")
        }
        // EventBus raises an error when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bbl.updateTabState(mCurrentIndex)
        showFragment()

        // Runs the same path as a login-success event when the user is already logged in at
        // start-up.
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            availableCoupon(LoginSuccessEntity())
        }
    }

    /**
     * Triggered by LoginSuccessEntity events and by initView. When logged in it shows the
     * cash-coupon popup and refreshes the badge; in every case it requests available coupons and
     * shows a popup that touch-outside and back cannot dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun availableCoupon(loginSuccess: LoginSuccessEntity) {
        if (SPUtils.getInstance().getBoolean("is_login")) {
            showCashCouponsPopup()
            showBottomNumberCashCoupon()
        }

        mViewModel.availableCoupon().observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                // Only the first coupon in the list is shown; the popup callback claims it through
                // addUserCoupon using its coupon_id.
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(RedEnvelopePopup(it[0], this) { redEnvelopePopup ->
                        addUserCoupon(redEnvelopePopup, it[0].coupon_id!!)
                    })
                    .show()
            }
        })
    }

    fun addUserCoupon(redEnvelopePopup: RedEnvelopePopup, platId: String) {
        // The popup is dismissed on any emission, whatever the result value.
        mViewModel.addUserCoupon(platId).observe(this, Observer {
            redEnvelopePopup.dismiss()
        })
    }

    override fun initEvent() {
        // The index the bar reports is used as the tab position without mapping.
        bbl.setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(
                item: BottomBarItem,
                position: Int,
                index: Int
            ): Boolean {
                // Tapping the home tab again while the "to top" icon is shown scrolls the home list up
                if (mCurrentIndex == 0 && index == 0 && isShowTopIcon) {
                    EventBus.getDefault().post(NotificationScrollToTop())
                }
                // Must be set before showFragment, which reads it to choose the tab.
                mCurrentIndex = index
                showFragment()
                return true
            }

        })
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_main
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearBottomNumber(clearBottomNumberEvent: ClearBottomNumberEvent) {
        if (SPUtils.getInstance().getBoolean("is_login")) {
            showBottomNumberCashCoupon()
        } else {
            bottom_cash.setUnreadNum(0)
        }


    }

    private fun showBottomNumberCashCoupon() {

        // Null emissions are ignored, so the badge keeps its old count when nothing comes back.
        mViewModel.inviteeChange().observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            bottom_cash.setUnreadNum(it.total_count.toInt())
        })
    }

    private fun showCashCouponsPopup() {
        mViewModel.cashCoupons().observe(this, Observer<CashCouponsBean> {
            if (it == null) {
                return@Observer
            }
            // The popup appears only when is_alert is true; its action opens the coupon web page
            // with the stored token in the query.
            if (it.is_alert) {
                XPopup.Builder(this)
                    .asCustom(CashCouponsPopup(this, it.coupon_freshman) {
                        RefreshWebViewActivity.start(this, CommonConstant.webHostUrl() + "/#/coupon?token=" + SpConstant.token)
                    })
                    .show()
            }
        })
    }

    private fun lotteryResult() {
        mViewModel.lotteryResult(termId).observe(this, Observer<LotteryResultBean> {
            if (!it!!.is_winning) {

            }
        })
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFragment() {
        val ft = supportFragmentManager.beginTransaction()
        var fragment = fragments[mTags[mCurrentIndex]]
        if (fragment == null) {
            when (mTags[mCurrentIndex]) {
                INDEX_HOME -> fragment = HomeFragment()
                INDEX_COMMUNITY -> fragment = CommunityFragment()

                // Found, order and mine depend on the login flag; signed-out users get a
                // NotLandedFragment with a prompt and this activity's route.
                INDEX_FOUND ->
                    fragment = if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        HomeCashVouchersFragment()
                    } else {
                        NotLandedFragment.getInstance("登录后可查看", "/main/mainActivity")
                    }

                INDEX_ORDER ->
                    fragment = if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        // The order screen comes from the router by path and is cast to Fragment.
                        ARouter.getInstance().build("/order/allOrderFragment").navigation() as Fragment
                    } else {
                        NotLandedFragment.getInstance("登录可查看订单", "/main/mainActivity")
                    }
                INDEX_MINE ->
                    fragment = if (SPUtils.getInstance().getBoolean("is_login", false)) {
                        MineFragment()
                    } else {
                        NotLandedFragment.getInstance("登录可查看个人信息", "/main/mainActivity")
                    }

            }
            // Cached so later taps reuse this instance instead of creating another.
            fragments[mTags[mCurrentIndex]] = fragment!!
        }

        // Flushes pending transactions, such as removals from removeFragments, so the fragments
        // list and isAdded reflect committed state before the checks below.
        supportFragmentManager.executePendingTransactions()
        // All three checks guard against adding the same fragment or tag twice, which the
        // FragmentManager rejects with IllegalStateException.
        if (!supportFragmentManager.fragments.contains(fragment)) {
            if (!fragment!!.isAdded) {
                if (supportFragmentManager.findFragmentByTag(mTags[mCurrentIndex]) == null) {
                    try {
                        ft.add(R.id.fl_content, fragment, mTags[mCurrentIndex])
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (supportFragmentManager.fragments.size != 0) {
            // The fragment just added in ft is not in this list yet; the target is hidden here too
            // if already present, and the show below, applied later in the same transaction, makes
            // it visible.
            for (i in 0 until supportFragmentManager.fragments.size) {
                ft.hide(supportFragmentManager.fragments[i])
            }
        }
        // Allowing state loss lets a tab switch after onSaveInstanceState go through without an
        // exception.
        ft.show(fragment).commitAllowingStateLoss()
    }

    /**
     * Removes only the login-dependent tabs; home and community stay in the manager and the cache.
     */
    private fun removeFragments() {
        val ft = supportFragmentManager.beginTransaction()
        if (supportFragmentManager.findFragmentByTag(INDEX_MINE) != null) {
            // Uses the cached instance, so a fragment found by tag is expected to be in the map as
            // well.
            ft.remove(fragments[INDEX_MINE]!!)
        }
        if (supportFragmentManager.findFragmentByTag(INDEX_ORDER) != null) {
            ft.remove(fragments[INDEX_ORDER]!!)
        }
        if (supportFragmentManager.findFragmentByTag(INDEX_FOUND) != null) {
            ft.remove(fragments[INDEX_FOUND]!!)
        }
        // The commit runs later, but the map entries are cleared now, so the next showFragment
        // creates new instances after flushing this removal.
        ft.commitAllowingStateLoss()
        fragments.remove(INDEX_MINE)
        fragments.remove(INDEX_ORDER)
        fragments.remove(INDEX_FOUND)
    }

    /**
     * Used only on restore, before any tab is shown, so a plain commit is used.
     */
    private fun removeAllFragments() {
        val ft = supportFragmentManager.beginTransaction()
        mTags.forEach {
            val fragment = supportFragmentManager.findFragmentByTag(it)
            fragment?.apply {
                ft.remove(fragment)
            }
        }
        ft.commit()
    }


    /**
     * Clears the stored session, resets the badge, deletes the push alias, logs out of the chat
     * helper if logged in, returns to the home tab, drops login-dependent tabs, refreshes home and
     * shows the re-login dialog.
     */
    private fun logout() {
        SpConstant.logout()
        clearBottomNumber(ClearBottomNumberEvent())
        JPushInterface.deleteAlias(this, 1)
        LogUtils.e("jiguang_退出登录", JPushInterface.getAlias(this, 1), JPushInterface.getRegistrationID(this))
        val instance = DemoHelper.getInstance()
        if (instance.isLoggedIn) {
            DemoHelper.getInstance().logout(false, null)
        }
        bbl.setCurrentItem(0)
        removeFragments()
        (fragments.get(INDEX_HOME) as HomeFragment).refreshData()
        logOutDialog.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Changes the home tab's selected icon to match whether the scroll-to-top action is available.
     */
    fun setHomeIconTop(isTop: Boolean) {
        isShowTopIcon = isTop
        if (isTop) {
            bbl.getBottomItem(0).setSelectedImageDrawable(resources.getDrawable(R.drawable.icon_dingbu))
        } else {
            bbl.getBottomItem(0).setSelectedImageDrawable(resources.getDrawable(R.drawable.logo1))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        LogUtils.d("onNewIntent")
        super.onNewIntent(intent)
        // The intent is expected to be non-null here.
        val isLogout = intent!!.getBooleanExtra("isLogout", false)
        val isLogin = intent.getBooleanExtra("isLogin", false)
        if (isLogout) {
            logout()
            val notifier = EaseUI.getInstance().getNotifier()
            notifier.reset()

            (fragments.get(INDEX_HOME))?.apply {
                (this as HomeFragment).apply {
                    setLoginStatus(false)
                }
            }
        }
        // Rebuilds the login-dependent tabs and reselects the current tab so it shows content for
        // the signed-in state.
        if (isLogin) {
            removeFragments()
            bbl.currentItem = mCurrentIndex
            (fragments.get(INDEX_HOME) as? HomeFragment)?.refreshData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the index is in the bundle restored in initView.
        outState.putInt("currentIndex", mCurrentIndex)
        super.onSaveInstanceState(outState)
    }


    // A second back press within two seconds exits the app
    override fun onBackPressed() {
        // For example, a press at 10000 ms stores exitTime; a press at 11500 ms gives 1500, which
        // is within 2000, so every activity is finished.
        val currentTime = System.currentTimeMillis()
        if (currentTime - exitTime <= 2000) {
            ActivityUtils.finishAllActivities();
        } else {
            showToast("再按一次退出应用")
            exitTime = currentTime;
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes the result on to every fragment in the manager, not only the visible one.
        if (supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                fragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
