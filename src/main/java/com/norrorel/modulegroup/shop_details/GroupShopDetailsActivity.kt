/*
 * Shows one group-buying shop, identified by the "shopId" extra, as a collapsing header over a
 * scrolling page of vouchers, packages, comments and recommended goods. initView sizes the toolbar
 * and wires four RecyclerViews. initData starts the details request, whose result goes to
 * ShopDetailsObserver, and viewModelListener turns the view model's state LiveData into a loading
 * dialog or error toasts. viewListener links the tab bar and the NestedScrollView both ways, using
 * viewTopScreen to measure each section against the tab bar. Favourite state lives only in
 * mCollectId, which favorite, unFavorite and isFavorite read and update.
 */
package com.norrorel.modulegroup.shop_details

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.dialog.NavigationDialog
import com.en.libcommon.imageWatcher
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.singleClick
import com.en.libcommon.showToast
import com.en.libcommon.widget.StarBar
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.evaluate.GroupShopEvaluateActivity
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.home.activity.GroupShopInfoActivity
import com.norrorel.modulegroup.home.adapter.GroupShopDiscountAdapter
import com.norrorel.modulegroup.home.adapter.GroupShopDiscountCouponAdapter
import com.norrorel.modulegroup.home.adapter.GroupShopEvaluationAdapter
import com.norrorel.modulegroup.home.adapter.ShopDetailsRecommendGoodsAdapter
import com.norrorel.modulegroup.home.entity.GoodsPackageListBean
import com.norrorel.modulegroup.home.entity.GoodsVoucherListBean
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.order.OrderGoodsActivity
import com.norrorel.modulegroup.widget.GroupMenuPopupWindow
import com.norrorel.modulegroup.widget.GroupPopEntity
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import kotlin.math.abs

@Route(path = "/group/GroupShopDetailsActivity")
class GroupShopDetailsActivity : BaseActivity() {
    /**
     * Largest collapse distance, used to scale the header bar's alpha; it stays 0 until the
     * runnable posted to iv_cover runs in initView.
     */
    private var imageHeight = 0f
    private val mViewModel by lazy { ViewModelProvider(this)[GroupShopDetailsViewModel::class.java] }

    /**
     * Held here so the location, shop-info and favourite handlers can read it later; those
     * handlers use !! on it and on its coordinates, so they throw if it is still null when tapped.
     */
    var mData: GroupShopDetailsEntity? = null
    var mVoucherListData: MutableList<GoodsVoucherListBean>? = null
    /**
     * Full package list kept apart from the adapter, so the footer click can swap it in later.
     */
    var mArrivalPackagerListData: List<GoodsPackageListBean>? = null

    /**
     * "0" means not collected; any other value is taken as a collect id, which iv_collect's click
     * passes to unFavorite.
     */
    var mCollectId: String = ""

    /**
     * Read on first access; the !! throws if the activity was started without the "shopId" extra,
     * which the companion start() always supplies.
     */
    val mShopId by lazy { intent.getStringExtra("shopId")!! }

    /**
     * Each provider below is a function object passed to lazy, so its adapter or list is built on
     * first access only.
     */
    private val mTabData by lazy(TabDataProvider)
    val mVoucherAdapter by lazy(VoucherAdapterProvider)
    val mArrivalPackagerAdapter by lazy(ArrivalPackagerAdapterProvider)
    val mArrivalPackagerFooterView by lazy { View.inflate(this, R.layout.footer_arrival_package_view, null) }
    val mCommentAdapter by lazy(CommentAdapterProvider)
    val mRecommendGoodsAdapter by lazy(RecommendGoodsAdapterProvider)
    private val mTaskHomePopupWindow: GroupMenuPopupWindow by lazy(TaskHomePopupWindowProvider(this))

    /**
     * Opens the payment route through ARouter, passing this shop's id, fixed text, a fixed payType
     * and the route to return to.
     */
    fun maidan(){
        ARouter.getInstance()
            .build("/main/StorePaymentActivity1")
            .withString("shop_id", mShopId)
            .withString("title", "买单")
            .withString("warningContent", "买单仅限于到店支付，请确认金额后提交")
            .withString("payType", "42")
            .withString("returnUrl", "/group/GroupActivity")
            .navigation();
    }
    fun diancan(){
        OrderGoodsActivity.start(this@GroupShopDetailsActivity,mShopId)
    }

    /**
     * toInt throws NumberFormatException if the shop id is not purely numeric.
     */
    fun viptop(){
        val build = ARouter.getInstance().build("/main/VipTopActivity")
        build.withInt("shopId", mShopId.toInt()).navigation()
    }

    override fun initView() {
        val tabLayout = findViewById<CommonTabLayout>(R.id.tabLayout)
        BarUtils.setStatusBarColor(this, 0)
        // Toolbar height is the status bar height plus 48dp, so its content sits below the
        // transparent status bar set on the previous line.
        findViewById<Toolbar>(R.id.toolbar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(48f)
        )
        this.findViewById<ImageView>(R.id.ivLocation).setImageResource(R.drawable.ic_location)
        val ivLocation = this.findViewById<ImageView>(R.id.ivLocation)
        // The cast throws ClassCastException unless ic_location is an animation-list drawable; the
        // drawable must be set first so the cast sees it.
        val frameAnimation = ivLocation.drawable as (AnimationDrawable)
        frameAnimation.start()
        findViewById<StarBar>(R.id.starBar).setOnClick(false)
        // Posted so the value is computed after the first layout pass; it is the screen width
        // scaled by a fixed factor, minus the status bar height.
        findViewById<ImageView>(R.id.iv_cover).post {
            imageHeight =
                ScreenUtils.getScreenWidth() * 0.42666668f * 1.0f - BarUtils.getStatusBarHeight()
        }

        tabLayout.setTabData(mTabData)

        initRecyclerViews()

    }

    private fun initRecyclerViews() {
        val recyclerViewVoucher = this.findViewById<RecyclerView>(R.id.recyclerViewVoucher)
        recyclerViewVoucher.layoutManager = LinearLayoutManager(this)
        recyclerViewVoucher.adapter = mVoucherAdapter
        // Vouchers and packages get a 1dp light grey divider between rows, comments a 15dp
        // transparent gap.
        recyclerViewVoucher.addItemDecoration(
            SpacesItemDecoration(
                0,
                ConvertUtils.dp2px(1f),
                Color.parseColor("#e6e6e6")
            )
        )

        val recyclerViewArrivalPackager =
            this.findViewById<RecyclerView>(R.id.recyclerViewArrivalPackager)
        recyclerViewArrivalPackager.layoutManager = LinearLayoutManager(this)
        recyclerViewArrivalPackager.adapter = mArrivalPackagerAdapter
        recyclerViewArrivalPackager.addItemDecoration(
            SpacesItemDecoration(
                0,
                ConvertUtils.dp2px(1f),
                Color.parseColor("#e6e6e6")
            )
        )

        val recyclerViewComment = this.findViewById<RecyclerView>(R.id.recyclerViewComment)
        recyclerViewComment.layoutManager = LinearLayoutManager(this)
        recyclerViewComment.adapter = mCommentAdapter
        recyclerViewComment.addItemDecoration(
            SpacesItemDecoration(
                0,
                ConvertUtils.dp2px(15f),
                0
            )
        )

        val recyclerViewRecommendedDishes =
            this.findViewById<RecyclerView>(R.id.recyclerViewRecommendedDishes)
        // The only horizontal list; its decoration adds 10dp between items instead of a vertical
        // gap.
        recyclerViewRecommendedDishes.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewRecommendedDishes.adapter = mRecommendGoodsAdapter
        recyclerViewRecommendedDishes.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(10f),
                0,
                0
            ))

    }

    /**
     * Returns the vertical pixels from the tab bar's bottom edge to the view's top edge. Example:
     * view top at 900px, tab top at 100px, tab height 60px gives 740. A value at or below zero
     * means the view has reached or passed under the tab bar.
     */
    private fun viewTopScreen(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val locationParent = IntArray(2)
        findViewById<CommonTabLayout>(R.id.tabLayout).getLocationOnScreen(locationParent)
        return location[1] - locationParent[1] - this.findViewById<CommonTabLayout>(R.id.tabLayout).height
    }

    override fun viewListener() {
        // Opens the image viewer over all recommended goods images, starting at the tapped one; a
        // null image becomes an empty entry so positions still line up.
        mRecommendGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivImage) {
                (view as ImageView).imageWatcher(
                    mRecommendGoodsAdapter.data.map { it.goods_image ?: "" }, position
                )
            }
        }

        findViewById<LinearLayout>(R.id.llShare).singleClick {
            shareDailog()
        }

        // Keeps the selected tab in step with scrolling: tab 2 once the comment header reaches the
        // tab bar, tab 1 once recommended goods has reached it but comments has not, and tab 0
        // otherwise.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (viewTopScreen(findViewById<RelativeLayout>(R.id.rlRecommendGoods)) <= 0 &&
                viewTopScreen(findViewById<RelativeLayout>(R.id.rlCommentCount)) > 0
            ) {
                findViewById<CommonTabLayout>(R.id.tabLayout).currentTab = 1
            } else if (viewTopScreen(findViewById<RelativeLayout>(R.id.rlCommentCount)) <= 0) {
                findViewById<CommonTabLayout>(R.id.tabLayout).currentTab = 2
            } else {
                findViewById<CommonTabLayout>(R.id.tabLayout).currentTab = 0
            }
        }

        findViewById<CommonTabLayout>(R.id.tabLayout).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Collapses the header at once, with no animation, before any distance is
                // measured, so that viewTopScreen is read against the tab bar's collapsed
                // position.
                findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false, false)
                when (position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
                    }
                    1 -> {
                        // Scrolls by the measured gap, which brings the section's top just under
                        // the tab bar; a negative gap scrolls back up.
                        findViewById<NestedScrollView>(R.id.scrollView).scrollBy(
                            0,
                            viewTopScreen(findViewById<RelativeLayout>(R.id.rlRecommendGoods))
                        )
                    }
                    else -> {
                        LogUtils.e("评价:" + viewTopScreen(findViewById<RelativeLayout>(R.id.rlCommentCount)))
                        findViewById<NestedScrollView>(R.id.scrollView).scrollBy(
                            0,
                            viewTopScreen(findViewById<RelativeLayout>(R.id.rlCommentCount))
                        )
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })

        findViewById<TextView>(R.id.tvComment).singleClick {
            GroupShopEvaluateActivity.start(this, mShopId, "0", false)
        }
        findViewById<RelativeLayout>(R.id.rlCommentCount).singleClick {
            GroupShopEvaluateActivity.start(this, mShopId, "0", false)
        }

        findViewById<RelativeLayout>(R.id.rlVoucher).singleClick {
            GroupVoucherActivity.startActivity(this, mVoucherListData)
        }
        findViewById<RelativeLayout>(R.id.rlRecommendGoods).singleClick {
            GroupRecommendGoodsActivity.startActivity(this, mShopId)
        }

        // Both lists open goods details with the row's shop_id and id; either being null throws.
        mVoucherAdapter.setOnItemClickListener { adapter, view, position ->
            GroupGoodsDetailsActivity.start(
                this,
                mVoucherAdapter.data[position].shop_id!!,
                mVoucherAdapter.data[position].id!!
            )
        }

        mArrivalPackagerAdapter.setOnItemClickListener { adapter, view, position ->
            GroupGoodsDetailsActivity.start(
                this,
                mArrivalPackagerAdapter.data[position].shop_id!!,
                mArrivalPackagerAdapter.data[position].id!!
            )
        }

        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        // Header bar fades in as the app bar collapses. Example: with imageHeight 300 and offset
        // -150, alpha is 150 / 300 = 0.5.
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener { appBarLayout, i ->
            findViewById<View>(R.id.view_bar).alpha = abs(i * 1.0f) / imageHeight
        }
        findViewById<ImageView>(R.id.iv_menu).singleClick {
            showPopWindow(findViewById(R.id.iv_menu))
        }

        findViewById<LinearLayout>(R.id.iv_phone).singleClick {
            callShop()
        }
        findViewById<ImageView>(R.id.iv_collect).singleClick {
            // Chooses the call from mCollectId alone; the UI changes only once the matching
            // LiveData delivers a result.
            if (mCollectId != "0") {
                unFavorite()
            } else {
                favorite()
            }
        }
        findViewById<LinearLayout>(R.id.llLocation).singleClick {
            showSelectMapAppDialog(
                mData!!.shop_longitude!!,
                mData!!.shop_latitude!!
            )
        }

        findViewById<TextView>(R.id.tv_shop_info).singleClick {
            GroupShopInfoActivity.start(
                this,
                mData!!
            )
        }
        findViewById<ImageView>(R.id.iv_shop_cover).singleClick {
            findViewById<ImageView>(R.id.iv_shop_cover).imageWatcher(
                mData?.shop_cover_image ?: ""
            )
        }

        // Replaces the adapter's data with the whole stored package list and removes this footer,
        // so it can expand only once.
        mArrivalPackagerFooterView.singleClick {
            mArrivalPackagerAdapter.setNewData(mArrivalPackagerListData)
            mArrivalPackagerAdapter.removeFooterView(mArrivalPackagerFooterView)
        }

    }

    private fun favorite() {
        // Each call observes a fresh LiveData; the result's collect_id becomes the new state, with
        // !! throwing if it is missing, and the icon is then redrawn.
        mViewModel.favorite("2", "3", mData?.shop_id)
            .observe(this, Observer {
                mCollectId = it.collect_id!!
                isFavorite()
            })
    }

    private fun unFavorite() {
        mViewModel.unFavorite(mCollectId)
            .observe(this, Observer {
                // Resets to the "0" sentinel that isFavorite and the collect click read as not
                // collected.
                mCollectId = "0"
                isFavorite()
            })
    }

    companion object {
        fun start(context: Context,shopId:String) {
            context.startActivity(Intent(context, GroupShopDetailsActivity::class.java).apply {
                putExtra("shopId", shopId)
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        shopDetails()
    }

    private fun shopDetails() {
        // The observer is given the activity so it can fill the views and fields when the details
        // arrive.
        mViewModel.shopDetails(mShopId).observe(this, ShopDetailsObserver(this))

    }


    /**
     * Reflects mCollectId in the collect icon; it is called after each favourite change.
     */
    fun isFavorite() {
        if (mCollectId != "0") {
            findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.icon_collection)

        } else {
            findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.icon_collectionone)

        }
    }

    /**
     * Builds a fixed two-item menu on each call and shows it anchored to the given view.
     */
    private fun showPopWindow(view: View) {
        val list = ArrayList<GroupPopEntity>()
        list.add(GroupPopEntity("0", R.drawable.icon_fenxiang, "分享"))
        list.add(GroupPopEntity("2", R.drawable.icon_kefu2, "联系客服"))
        mTaskHomePopupWindow.setData(list)

        mTaskHomePopupWindow.show(view)
        // Dims the whole activity window to half opacity while the popup is showing.
        val window = window
        val lp = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp


    }

    fun shareDailog() {
        // Reads the login flag from SharedPreferences and opens the login route with this page as
        // the return target when it is false.
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity")
                .withString("returnUrl", "/group/GroupShopDetailsActivity").navigation()
        }
        DefShareDialog(this, ShareDialogCallback(this)).show()
    }

    //打开通信工具
    private fun callShop() {
        // Requests the PHONE permission group; the outcome, including any rationale prompt, is
        // handled by the two listener objects.
        PermissionUtils
            .permission("PHONE")
            .callback(
                CallShopPermissionCallback(this))
            .rationale(CallShopRationaleListener)
            .request()
    }


    private fun showSelectMapAppDialog(lng: String, lat: String) {
        NavigationDialog(this, lng, lat).show()
    }

    override fun viewModelListener() {
        // General request state drives the loading dialog: LoadState shows it, FinishState hides
        // it and ErrorState shows a toast.
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
                else -> {

                }
            }
        }


        // The details request has its own state stream, and only its errors are shown, as toasts.
        mViewModel.shopDetailsStateAction.observe(this) {
            when (it) {
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                else -> {

                }
            }
        }
    }


    override fun layoutResID() = R.layout.activity_group_shop_details

    /**
     * Returns false so the base activity does not apply its own status bar styling; initView
     * already sets the bar colour and toolbar height.
     */
    override fun immersionBarEnabled() = false

}
