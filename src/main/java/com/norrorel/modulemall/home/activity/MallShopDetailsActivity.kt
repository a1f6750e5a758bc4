/*
 * Shows one shop's storefront: it reads the "shop_id" extra, asks the presenter to load the shop,
 * and fills the header, rating, follow button and coupon icon from the result in setData. A bottom
 * bar switches between cached fragments for all goods and categories, and its third position opens
 * a chat with the seller instead. A top-right menu opens a popup for home, share and contacting
 * the seller, and sharing first requires a login. The click handlers and callbacks read mData, so
 * they rely on setData having run at least once. A successful follow or unfollow reloads the whole
 * page so the button reflects the server state.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.widget.StarsView
import com.google.android.material.appbar.AppBarLayout
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallShopDetailsEntity
import com.norrorel.modulemall.home.fragment.MallShopAllGoodsFragment
import com.norrorel.modulemall.home.fragment.MallShopCategoryFragment
import com.norrorel.modulemall.home.mvp.contact.MallShopDetailsContract
import com.norrorel.modulemall.home.mvp.presenter.MallShopDetailsPresenter
import com.norrorel.modulemall.widget.MallGroupPopupWindow
import com.norrorel.modulemall.widget.MallPopEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.bottombar.BottomBarItem
import com.xx.baseuilibrary.view.bottombar.BottomBarLayout

import kotlin.math.abs

@Route(path = "/mall/MallShopDetailsActivity")
class MallShopDetailsActivity :
    BaseMvpLoadActivity<LinearLayout, MallShopDetailsEntity, MallShopDetailsContract.Model, MallShopDetailsContract.View, MallShopDetailsPresenter>(),
    MallShopDetailsContract.View, View.OnClickListener {
    /**
     * Tab position of the bottom bar: 0 shows all goods, 1 shows categories, and 2 opens chat
     * rather than a fragment.
     */
    private var mCurrentIndex: Int = 0
    private var imageHeight: Float = 0F
    override fun createPresenter(): MallShopDetailsPresenter = MallShopDetailsPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_mall_shop_detials

    /**
     * Reads the extra on every call instead of caching it, so it returns null when the activity
     * was launched without "shop_id".
     */
    private fun getMShop_id() = intent.getStringExtra("shop_id")

    override fun initView() {
        super.initView()
        // Colour 0 is fully transparent, so the header image shows through the status bar area.
        BarUtils.setStatusBarColor(this, 0)
        // The toolbar covers the status bar plus 48dp, so its contents sit below the status bar
        // while it stays over the cover image.
        findViewById<Toolbar>(R.id.toolbar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(48.0f)
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Posted rather than run inline, so imageHeight stays 0 until the view is attached.
        findViewById<ImageView>(R.id.iv_shop_cover).post(object :Runnable{
            override fun run() {
                // This is the visible cover height below the status bar, taken as 0.424 of the
                // screen width. For example, a 1080px-wide screen with a 72px status bar gives
                // 457.92 - 72 = 385.92.
                imageHeight = ScreenUtils.getScreenWidth() * 0.424f * 1f - BarUtils.getStatusBarHeight()
            }

        })

        findViewById<BottomBarLayout>(R.id.bbl).setCurrentItem(mCurrentIndex)
        // Shows the first tab at startup before any data arrives, because the fragments only need
        // the shop id.
        showFragment(mCurrentIndex)
        findViewById<LinearLayout>(R.id.layout_shop_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        findViewById<ImageView>(R.id.shop_coupon).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_follow).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_shop_name).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Fades the bar in as the app bar collapses, dividing the scrolled distance by the
                // cover height minus the 48dp toolbar. With imageHeight 385.92 and 48dp = 144px,
                // the divisor is 241.92, so an offset of -121 gives an alpha of about 0.5.
                findViewById<View>(R.id.view_bar).alpha = abs(verticalOffset * 1f) / (imageHeight-SizeUtils.dp2px(48.0f))
            }

        })

        findViewById<BottomBarLayout>(R.id.bbl).setOnItemSelectedListener(object :
            BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(bottomBarItem: BottomBarItem?, previousPosition: Int, currentPosition: Int): Boolean {
                mCurrentIndex = currentPosition
                // Position 2 never becomes a fragment; it starts a chat using the shop's alias,
                // title and cover from mData.
                if (mCurrentIndex != 2) {
                    showFragment(mCurrentIndex)
                } else {
                    EMUtils.startChatActivity(
                        mContext,
                        mData!!.shop_alias,
                        mData!!.shop_title,
                        mData!!.shop_cover_image
                    )
                }
                return true
            }

        })
    }

    override fun onClick(v: View?) {
        // The branches for the coupon, search and chat actions dereference mData, so they expect
        // the shop details to have loaded.
        when (v!!.id) {
            R.id.iv_menu -> {
                showPopWindow()
            }
            R.id.shop_coupon -> {
                MallShopCouponActivity.start(
                    mContext,
                    getMShop_id(),
                    mData!!.shop_title,
                    mData!!.shop_cover_image
                )
            }
            R.id.tv_follow -> {
                // isCollect reflects the last setData. Either presenter call ends in a success
                // callback that reloads the page, which refreshes isCollect and mCollect_id.
                if (isCollect) {
                    //取消收藏
                    presenter.onCancelCollect(mCollect_id)
                } else {
                    //收藏
                    presenter.followShopStatus("2", "2", getMShop_id())
                }
            }
            R.id.tv_shop_name -> {
                MallShopImpressionActivity.start(mContext, getMShop_id())
            }
            R.id.layout_shop_search -> {
                startActivity(
                    Intent(
                        this@MallShopDetailsActivity,
                        MallShopSearchActivity::class.java
                    ).putExtra("shopId", mData!!.shop_id.toInt())
                )
            }
        }
    }

    /**
     * 显示弹窗
     * */
    private fun showPopWindow() {
        // Each entry's first argument is the key that the popup hands back as optKey. Here "0"
        // goes home, "1" shares and "3" chats with the seller.
        val mMessageDataList = ArrayList<MallPopEntity>()
        mMessageDataList.add(MallPopEntity("0", R.drawable.icon_fefefre2, "首页"))
        mMessageDataList.add(MallPopEntity("1", R.drawable.icon_fenxiang, "分享"))
        mMessageDataList.add(MallPopEntity("3", R.drawable.icon_kefu2, "联系卖家"))
        mTaskHomePopupWindow.setData(mMessageDataList)
        mTaskHomePopupWindow.show(findViewById<ImageView>(R.id.iv_menu))
        //设置背景半透明
        val lp = window.attributes
        // Dims the whole window while the popup is open; the dismiss listener set on the popup
        // restores alpha to 1.
        lp.alpha = 0.5f
        window.attributes = lp
    }

    /**
     * Lazy, so the popup is built on the first menu tap and the same instance is reused
     * afterwards.
     */
    private val mTaskHomePopupWindow by lazy {
        MallGroupPopupWindow(mContext) { optKey ->
            when (optKey) {
                0 ->
                {
                    val mIntent = Intent(mContext, MallActivity::class.java)
                    startActivity(mIntent)
                }

                1 -> {
                    // Goes through shareDailog, so a user who is not logged in is sent to login
                    // instead of seeing the dialog.
                    shareDailog()
                }

                2 -> {
                    ARouter.getInstance().build("/main/messageListActivity").navigation()
                }

                3 -> {
                    EMUtils.startChatActivity(
                        mContext,
                        mData!!.shop_alias,
                        mData!!.shop_title,
                        mData!!.shop_cover_image
                    )
                }
            }
        }.apply {
            // Undoes the dimming applied in showPopWindow whenever the popup closes, however it
            // was closed.
            setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }
        }
    }

    internal fun shareDailog() {
        // Reads the stored "is_login" flag. Without it, the user is routed to login with this page
        // as the return URL, and no dialog is shown.
        if (!SPUtils.getInstance()
                .getBoolean("is_login")
        ) {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/mall/MallShopDetailsActivity").navigation()
            return
        }
        // The callback receives the chosen option: 0 is WeChat Moments, 1 is the mini program, and
        // 2 or 3 is QQ.
        DefShareDialog(mContext) { it ->
            val instance = ShareUtils.getInstance()
            when (it) {
                0 -> {
                    //朋友圈，展示商品信息
                    instance.getShopShareUrl(4, getMShop_id()) {url->
                        instance.share(
                            WechatMoments.NAME!!, 4, mData!!.shop_title, "刚刚在示例商城看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!", url,mData!!.shop_cover_image
                        )
                    }
                }
                2, 3 -> {//qq给好友，qqzone
                    // Options 2 and 3 both share through QQ with type 0, whereas Moments uses type
                    // 4.
                    instance.getShopShareUrl(4, getMShop_id()) {url->
                        instance.share(
                            QQ.NAME!!, 0, mData!!.shop_title, "刚刚在示例商城看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!", url,mData!!.shop_cover_image
                        )
                    }
                }
                1 -> {// 小程序
                    // The mini-program path embeds the user's invite code and the shop id as query
                    // parameters; it does not fetch a share URL.
                    ShareUtil.shareWeChatApplets(
                        ShareWeChatAppletsEntity(
                            mData!!.shop_title,
                            "pages/home/goods/shopInfo/index?code=${SpConstant.UserInfo.inviteCode}&shop_id=${getMShop_id()}",
                            "刚刚在示例商城看到了一个不错的店铺, 好东西要一起分享, 快来看看吧!",
                            "YOUR_MINI_PROGRAM_ORIGINAL_ID",
                            mData!!.shop_cover_image
                        )
                    )
                }
            }
            // The listener is registered after the share has been dispatched. Only a failure gives
            // feedback, as a toast; cancel and complete are silent.
            instance.setOnShareStatusListener(object :
                ShareUtils.OnShareStatusListener {
                override fun onError() {
                    showToast("分享失败")
                }

                override fun onCancel() {
                }

                override fun onComplete() {
                }

            })
        }.show()

    }

    /**
     * These tags key the local fragment cache and also serve as FragmentManager tags.
     */
    private val INDEX_ALL = "INDEX_ALL"
    private val INDEX_CATEGORY = "INDEX_CATEGORY"
    private val INDEX_SERVICE = "INDEX_SERVICE"
    private val fragments = HashMap<String, Fragment>()
    private fun showFragment(index: Int) {
        // Any index other than 0, 1 or 2 falls back to all goods.
        val tag: String = when (index) {
            0 -> INDEX_ALL
            1 -> INDEX_CATEGORY
            2 -> INDEX_SERVICE
            else -> INDEX_ALL
        }
        val transaction = supportFragmentManager.beginTransaction()
        var fragment: Fragment? = fragments[tag]
        // A fragment is created once per tag and cached, so switching tabs keeps its state instead
        // of rebuilding it.
        if (fragment == null) {
            when (tag) {
                INDEX_ALL -> fragment = MallShopAllGoodsFragment.newInstance(getMShop_id())
                INDEX_CATEGORY -> fragment = MallShopCategoryFragment.newInstance(getMShop_id())
            }
            fragments[tag] = fragment!!
        }
        // Adds the fragment only when the manager does not already hold it, which avoids adding
        // the same instance twice.
        if (!supportFragmentManager.fragments.contains(fragment)) {
            try {
                transaction.add(R.id.fl_content, fragment, tag)
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
            }
        }
        // Hides every fragment the manager already holds, including the target. The show on the
        // following line is queued after the hides in the same transaction, so the target ends up
        // visible.
        if (supportFragmentManager.fragments.size != 0) {
            for (i in 0 until supportFragmentManager.fragments.size) {
                val addedFragment = supportFragmentManager.fragments[i]
                transaction.hide(addedFragment)
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change being dropped on restore.
        transaction.show(fragment!!).commitAllowingStateLoss()
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is passed through; initData and both collect callbacks always pass
        // true.
        presenter.loadData(refresh, getMShop_id())
    }

    /**
     * This stays null until the first setData, and the click and chat handlers use it with !!.
     */
    var mData: MallShopDetailsEntity? = null
    private var isCollect = false
    private var isFollow = false
    private var mCollect_id: String = ""
    override fun setData(data: MallShopDetailsEntity?) {
        showContent()
        mData = data
        // "1" means the shop is followed. The button styling below checks for "0" instead, so any
        // other value shows the "unfollow" look.
        isCollect = data!!.collected == "1"
        mCollect_id = data.collect_id
        Glide.with(this).load(data.shop_bg_image).apply(RequestOptions().centerCrop())
            .into(findViewById(R.id.iv_shop_cover))
        Glide.with(this).load(data.shop_cover_image)
            .into(findViewById(R.id.shop_photo))
        // Loads the cover into the same shop_photo view a second time through the project's
        // loadImage helper, with 5 as its last argument.
        findViewById<ImageView>(R.id.shop_photo).loadImage(
            data.shop_cover_image,
            0,
            0,
            false,
            5
        )
        findViewById<TextView>(R.id.tv_shop_name).text = data.shop_title
        // The score string is parsed as a Double and truncated, so "4.7" shows 4 stars.
        findViewById<StarsView>(R.id.starBar).setStar(data.composite_evaluate_score.toDouble().toInt())
        findViewById<TextView>(R.id.tv_fans).text = "粉丝数" + data.follow_amount
        findViewById<TextView>(R.id.tv_follow).setBackgroundResource(if (data.collected == "0") R.drawable.shape_12_f5c400_jb else R.drawable.shape_12_f2f2f2)
        findViewById<TextView>(R.id.tv_follow).setTextColor(
            resources.getColor(
                if (data.collected == "0") R.color.color_000000 else R.color.color_666666
            )
        )
        findViewById<TextView>(R.id.tv_follow).text = if (data.collected == "0") "关注" else "取消关注"
        // Hides the coupon entry when the shop has no coupons; nothing here makes it visible
        // again.
        if (data.mall_shop_coupon.size == 0) {
            findViewById<ImageView>(R.id.shop_coupon).visibility = View.GONE
        }
    }

    override fun onCollectSuccess(data: MallCollectEntity?) {
        // Reloads the page instead of patching local state, so collected and collect_id come from
        // the server.
        loadData(true)
    }

    override fun onCancelCollectSuccess() {
        loadData(true)
    }

    companion object {
        /**
         * shop_id may be null, and getMShop_id then returns null in the started activity.
         */
        fun start(context: Context,shop_id:String?) {
            context.startActivity(
                Intent(context, MallShopDetailsActivity::class.java).putExtra(
                    "shop_id",
                    shop_id
                )
            )
        }

    }
}
