/*
 * Shows one mall product's details. The presenter loads the item by the goods_id extra, and
 * setData then picks a body fragment and one of two bottom bars from goods_type and
 * promotion_status. Bottom-bar buttons and fragment callbacks (through
 * OnMallGoodsDetailsClickListener) lead to the spec dialog. Its confirm handler reads mBuyType to
 * ask the presenter to add to cart, buy now, join a group or start one, and each success callback
 * opens the order confirmation screen with the returned cart_id. Most handlers dereference mData
 * with !!, so they assume setData has stored it, and mBuyType must be set before the spec dialog
 * opens.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.lxj.xpopup.XPopup
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallBuyEntity
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.home.fragment.MallBeginKillGoodsDetailsFragment
import com.norrorel.modulemall.home.fragment.MallDefaultGoodsDetailsFragment
import com.norrorel.modulemall.home.fragment.MallGroupGoodsDetailsFragment
import com.norrorel.modulemall.home.fragment.MallNoBeginKillGoodsDetailsFragment
import com.norrorel.modulemall.home.mvp.contact.MallGoodsDetailsContract
import com.norrorel.modulemall.home.mvp.presenter.MallGoodsDetailsPresenter
import com.norrorel.modulemall.interfaces.OnMallGoodsDetailsClickListener
import com.norrorel.modulemall.widget.MallGoodsCouponDialog
import com.norrorel.modulemall.widget.MallGroupPopupWindow
import com.norrorel.modulemall.widget.MallJoinGroupDialog
import com.norrorel.modulemall.widget.MallPopEntity
import com.norrorel.modulemall.widget.MallSelectSpecDialog
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments

/**
 * The route path lets ARouter navigation reach this screen, and the login redirects below pass the
 * same path as returnUrl. The companion start method opens it directly with an explicit intent
 * instead.
 */
@Route(path = "/mall/MallGoodsDetailsActivity")
class MallGoodsDetailsActivity
    : BaseMvpLoadActivity<LinearLayout, MallGoodsDetailsEntity, MallGoodsDetailsContract.Model, MallGoodsDetailsContract.View,
    MallGoodsDetailsPresenter>(), MallGoodsDetailsContract.View, View.OnClickListener, OnMallGoodsDetailsClickListener {
    //商品Id
    internal var mGoods_id = ""

    // 0:加入购物车 1:立即购买 2:参团 3:发起拼团
    private var mBuyType = "1"

    // Holds the id of the group picked in MallJoinGroupDialog. It is read only when mBuyType is
    // "2", as the last argument to presenter.jionGroup.
    private var mPink_id = ""

    // Decides whether a tap on the collect button cancels or collects. It is set from
    // data.collected in setData and changed again by the two collect success callbacks.
    private var isCollect = false

    // Passed to onCancelCollect when cancelling. It starts as data.collect_id and is replaced by
    // the id returned in onCollectSuccess, so a later tap cancels the newest record.
    private var mCollect_id = ""

    // Holds the body fragment currently in fl_content. setData removes it before adding a new one,
    // and onSetSelectedSpecTitle casts it to the class that matches goods_type.
    private var mFragment: Fragment? = null
    // Stays null until setData gets past the off-shelf check. After that it holds the latest
    // loaded entity.
    internal var mData: MallGoodsDetailsEntity? = null

    //弹出菜单
    private val mTaskHomePopupWindow: MallGroupPopupWindow by lazy {
        // The lazy delegate builds this popup once, on first use, and reuses it afterwards.
        // Callback index 0 opens MallActivity, 1 opens the share dialog, 2 navigates to the
        // message list route, and any other index does nothing.
        val popupWindow = MallGroupPopupWindow(mContext) { index ->
            when (index) {
                0 -> {
                    //商城首页
                    val intent = Intent(mContext, MallActivity::class.java)
                    startActivity(intent)
                }
                // 分享
                1 -> shareDailog()
                2 -> {
                    // 消息列表
                    ARouter.getInstance().build("/main/messageListActivity").navigation()
                }
                else -> {
                }
            }
        }
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            // Sets the window alpha back to 1, undoing the 0.5 dimming that showPopWindow applies
            // each time the menu opens.
            override fun onDismiss() {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }
        })
        popupWindow
    }

    override fun createPresenter(): MallGoodsDetailsPresenter {
        return MallGoodsDetailsPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_goods_details
    }

    // Runs when an existing instance receives a new intent. A non-empty goods_id replaces the
    // current id and reloads the page, while an empty or missing id keeps the item already shown.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val goods_id = intent.getStringExtra("goods_id")
            if (!TextUtils.isEmpty(goods_id)) {
                // loadData reads mGoods_id, so the id must be stored before the reload.
                mGoods_id = goods_id
                loadData(true)
            }
        }
    }

    override fun initEvent() {

    }

    override fun initView() {
        super.initView()
        // Must be set before the first loadData, because the presenter receives mGoods_id and
        // nothing else identifies the item.
        mGoods_id = intent.getStringExtra("goods_id")
        findViewById<TextView>(R.id.tv_btn_shop).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_service).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_collect).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buy_now).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_single_buy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_group_buy).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    // Each purchase button sets mBuyType before opening the spec dialog, because the dialog's
    // confirm handler picks the presenter call from it. For example, ll_group_buy sets "3", so
    // confirming calls initiateGroup.
    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.tv_btn_shop -> {
                //进店
                onEnterShopClick()
            }
            // Opens a chat with the shop using the alias, title and cover image in
            // mData.goods_shop_info, so this needs loaded data.
            R.id.tv_btn_service -> {
                //客服
                EMUtils.startChatActivity(
                        mContext,
                        mData!!.goods_shop_info.shop_alias,
                        mData!!.goods_shop_info.shop_title,
                        mData!!.goods_shop_info.shop_cover_image)
            }
            // This only sends a request. isCollect and the icon change later, in onCollectSuccess
            // or onCancelCollectSuccess, so a failed request leaves both as they were.
            R.id.tv_btn_collect -> {
                //收藏
                if (isCollect) {
                    presenter.onCancelCollect(mCollect_id)
                } else {
                    // The "1" and "2" arguments are passed to the presenter as given, together
                    // with the goods id.
                    presenter.onCollectGoods("1", "2", mGoods_id)
                }
            }
            R.id.tv_add_cart -> {
                mBuyType = "0"
                onSpecClick()
            }
            R.id.tv_buy_now -> {
                mBuyType = "1"
                onSpecClick()
            }
            R.id.ll_single_buy -> {
                mBuyType = "1"
                onSpecClick()
            }
            R.id.ll_group_buy -> {
                mBuyType = "3"
                onSpecClick()
            }
        }
    }

    override fun onFinishActivity() {
        finish()
    }

    // Guests are sent to the login route with this page as returnUrl instead of opening the cart.
    override fun onCartClick() {
        if (SPUtils.getInstance().getBoolean("is_login")) {
            startActivity(Intent(mContext, MallCartActivity::class.java))
        } else {
            //未登录
            ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallGoodsDetailsActivity").navigation()
        }
    }

    override fun onMenuClick(view: View) {
        showPopWindow(view)
    }

    override fun onShareClick() {
        //分享
        shareDailog()
    }

    override fun onCouponClick() {
        //领取优惠券
        showCouponDialog()
    }

    override fun onSpecClick() {
        //选择规格
        showSpecDialog()
    }

    // Hands the evaluation screen the goods id, the tab type chosen in the fragment and the whole
    // loaded entity.
    override fun onEvaluateClick(type: String) {
        //商品评价
        MallGoodsEvaluateActivity.start(mContext, mGoods_id, type, mData!!)
    }

    override fun onEnterShopClick() {
        //进入店铺
        MallShopDetailsActivity.start(mContext, mData!!.shop_id)
    }

    // Fetches the agreement text asynchronously, then opens it in a web view titled with the
    // group-buy explanation heading.
    override fun onGroupExplainClick() {
        AgreementUtils.getInstance().getAgreement("1", "pink_illustration") { data ->
            RefreshWebViewActivity.start(mContext, "拼团说明", data)
        }
    }

    // Checks login first. mBuyType is set to "2" before the join dialog opens, so confirming a
    // spec later calls jionGroup with the group id that the dialog stores.
    override fun onJoinGroupClick(groupEntity: MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean) {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            //未登录
            ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallGoodsDetailsActivity").navigation()
            return
        }
        mBuyType = "2"
        showGroupDialog(groupEntity)
    }

    private fun showGroupDialog(groupEntity: MallGoodsDetailsEntity.PromotionPinkBean.PinkListBean) {
        val dialog = MallJoinGroupDialog(mContext, groupEntity)
        dialog.setOnJoinGroupClickListener(object : MallJoinGroupDialog.OnJoinGroupClickListener {
            // Stores the chosen group id before opening the spec dialog, because the confirm
            // handler reads mPink_id when mBuyType is "2".
            override fun joinGroupClick(pink_id: String) {
                mPink_id = pink_id
                onSpecClick()
            }
        })
        dialog.show()
    }

    // Opened by onJoinGroupFailure. The positive-click lambda is empty, so confirming only closes
    // the tip.
    private fun showFullDialog() {
        val setPositiveClick: (Int) -> Unit = {

        }
        val dialog = TipDialog(
                mContext,
                "拼团人数已满,  请参加其他拼团",
                "",
                "确认",
                setPositiveClick
        )
        dialog.show()
    }

    /**
     * 显示规格弹窗
     */
    private var mallSelectSpecDialog: MallSelectSpecDialog? = null

    // Guests are redirected to login and no dialog is built. Otherwise a new dialog is made on
    // each call from mData, and its last argument is true only for buy-now ("1").
    private fun showSpecDialog() {
        //判断是否登录
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            //未登录
            ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallGoodsDetailsActivity").navigation()
            return
        }

        mallSelectSpecDialog = MallSelectSpecDialog(mContext, mData, mBuyType == "1")
        mallSelectSpecDialog!!.setOnMallSpecClickListener(object : MallSelectSpecDialog.OnMallSpecClickListener {
            override fun onConfirmClick(goods_id: String, goods_sku_id: String, goods_amount: String, goods_price: String) {
                // Cart ("0") and buy-now ("1") share one structure. The first boolean is true for
                // cart and false for buy-now, and the last argument repeats the type. For
                // goods_type "3", promotion_status "0" uses the plain call, "2" uses the seckill
                // call with the scene id, and any other status sends nothing.
                when (mBuyType) {
                    //加入购物车
                    "0" -> when {
                        mData!!.goods_type == "3" -> {
                            when {
                                mData!!.promotion_status == "0" -> {
                                    presenter.addCartOrBuyNow(
                                            true,
                                            goods_id,
                                            goods_sku_id,
                                            goods_amount,
                                            "0"
                                    )
                                }
                                mData!!.promotion_status == "2" -> {
                                    // Example: goods_type "3", promotion_status "2" and mBuyType
                                    // "0" give seckillAddCartOrBuyNow(true, id, sku, amount,
                                    // seckill_scene_id, "0").
                                    presenter.seckillAddCartOrBuyNow(
                                        true,
                                        goods_id,
                                        goods_sku_id,
                                        goods_amount,
                                        mData!!.promotion_seckill.seckill_scene_id,
                                        "0"
                                    )
                                }
                            }
                        }
                        else -> {
                            presenter.addCartOrBuyNow(
                                    true,
                                    goods_id,
                                    goods_sku_id,
                                    goods_amount,
                                    "0"
                            )
                        }
                    }
                    //立即购买
                    "1" -> when {
                        mData!!.goods_type == "3" -> {
                            when {
                                mData!!.promotion_status == "0" -> {
                                    presenter.addCartOrBuyNow(
                                            false,
                                            goods_id,
                                            goods_sku_id,
                                            goods_amount,
                                            "1"
                                    )
                                }
                                mData!!.promotion_status == "2" -> {
                                    presenter.seckillAddCartOrBuyNow(
                                        false,
                                        goods_id,
                                        goods_sku_id,
                                        goods_amount,
                                        mData!!.promotion_seckill.seckill_scene_id,
                                        "1"
                                    )
                                }
                            }
                        }
                        else -> {
                            presenter.addCartOrBuyNow(
                                    false,
                                    goods_id,
                                    goods_sku_id,
                                    goods_amount,
                                    "1"
                            )
                        }
                    }
                    //参团
                    "2" -> presenter.jionGroup(goods_id, goods_sku_id, goods_amount, mPink_id)
                    //发起拼团
                    "3" -> presenter.initiateGroup(goods_id, goods_sku_id, goods_amount)
                }
            }

            // Shows the chosen spec label in the body fragment. The cast follows setData's choice:
            // "1" is the default fragment, "3" with status "0" is the not-started seckill
            // fragment, and "3" with status "2" is the started one. Group goods ("2") get no label
            // update.
            override fun onSetSelectedSpecTitle(selectedSpecTitle: String) {
                when (mData!!.goods_type) {
                    //默认商品
                    "1" -> (mFragment as MallDefaultGoodsDetailsFragment).setSelectedSpecTitle(selectedSpecTitle)
                    //秒杀商品
                    "3" -> {
                        when {
                            mData!!.promotion_status == "0" -> (mFragment as MallNoBeginKillGoodsDetailsFragment).setSelectedSpecTitle(selectedSpecTitle)
                            mData!!.promotion_status == "2" -> (mFragment as MallBeginKillGoodsDetailsFragment).setSelectedSpecTitle(selectedSpecTitle)
                        }
                    }
                }
            }

        })
        mallSelectSpecDialog!!.show()
    }

    /**
     * 显示优惠券
     */
    private fun showCouponDialog() {
        // Lists the shop coupons held in the loaded entity, so this needs mData.
        val dialog = MallGoodsCouponDialog(mContext, mData!!.goods_shop_coupon)
        dialog.setOnSelectCouponListener(object : MallGoodsCouponDialog.OnSelectCouponListener {
            override fun onSelectCoupon(couponId: String) {
                // Sends the receive request, then marks the matching local coupon received = "1"
                // right away, so reopening the dialog shows it as taken. If no coupon_id matches,
                // nothing local changes.
                presenter.receiveCoupon(couponId)
                mData!!.goods_shop_coupon.find { it.coupon_id == couponId }?.run {
                    this.received = "1"
                }
            }
        })
        dialog.show()
    }

    override fun onReceiveCouponSuccess() {
    }

    /**
     * 显示弹出的菜单
     */
    private fun showPopWindow(view: View) {
        // Rebuilds the entries on every open. Ids "0" and "1" match the home and share branches of
        // the popup callback.
        val list = mutableListOf<MallPopEntity>()
        list.add(MallPopEntity("0", R.drawable.icon_fefefre2, "首页"))
        list.add(MallPopEntity("1", R.drawable.icon_fenxiang, "分享"))
        mTaskHomePopupWindow.setData(list)
        mTaskHomePopupWindow.show(view)
        //设置背景透明度
        val lp = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp
    }

    // Checks login, then shows the share target dialog. The callback maps the goods to a link
    // type: goods_type "2" gives 8, "3" with promotion_status "0" gives 7, "3" with any other
    // status gives 6, and any other type, for example "1", gives 9.
    internal fun shareDailog() {
        //判断是否登录
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            //未登录
            ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/mall/MallGoodsDetailsActivity").navigation()
            return
        }

        val itemDialog = DefShareDialog(mContext) { index ->
            // 分享链接类型: 8 拼团, 7 秒杀未开始, 6 其他秒杀, 9 其余
            val type: Int = when(mData!!.goods_type) {
                "2" -> 8
                "3" -> {
                    when {
                        mData!!.promotion_status == "0" -> 7
                        else -> 6
                    }
                }
                else -> 9
            }
            val shareUtils = ShareUtils.getInstance()
            // Indexes 2 and 3 both share to QQ and index 0 shares to WeChat Moments, each only
            // after getGoodsShareUrl returns a link. Index 1 shares a WeChat mini-program page
            // built from the goods id, with no URL fetch. cover_image[0] needs at least one image,
            // and other indexes share nothing.
            when (index) {
                2, 3 -> {
                    shareUtils.getGoodsShareUrl(type, mGoods_id) {
                        shareUtils.share(
                            QQ.NAME,
                            title = mData!!.goods_title,
                            text = "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                            url = it,
                            imageUrl = mData!!.cover_image[0]
                        )
                    }
                }
                0 -> {
                    shareUtils.getGoodsShareUrl(type, mGoods_id) {
                        shareUtils.share(
                            WechatMoments.NAME,
                            4,
                            mData!!.goods_title,
                            "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                            it,
                            mData!!.cover_image[0]
                        )
                    }
                }
                1 -> {
                    //分享小程序
                    val entity =
                            ShareWeChatAppletsEntity(
                                    mData!!.goods_title,
                                    "pages/home/goods/detail/index?goodsId=$mGoods_id",
                                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                    "YOUR_WECHAT_APPLET_ID",
                                    mData!!.cover_image[0]
                            )

                    ShareUtil.shareWeChatApplets(entity)
                }
            }
            // The listener is registered on every selection in the dialog. Only onError reacts, by
            // showing a failure toast.
            shareUtils.setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                override fun onComplete() {

                }

                override fun onError() {
                    showToast("分享失败")
                }

                override fun onCancel() {

                }
            })


        }
        itemDialog.show()

    }

    // Every reload, whether from initData or onNewIntent, goes through this method with the
    // current mGoods_id.
    override fun loadData(refresh: Boolean) {
        presenter.loadData(refresh, mGoods_id)
    }

    // Status "0" marks the item as off the shelf. A confirm popup with no cancel button, which
    // back and outside taps cannot dismiss, closes the activity. The early return leaves mData,
    // the fragment and the bars unchanged.
    override fun setData(data: MallGoodsDetailsEntity?) {
        if (data!!.status == "0") {
            val confirmPopupView = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", "商品已下架") {
                    finish()
                }
            confirmPopupView.isHideCancel = true
            confirmPopupView.show()
            return
        }

        showContent()
        // Removing the old fragment keeps a reload, such as one from onNewIntent, from stacking
        // two bodies. Both bars are hidden first so that only the bar chosen below shows.
        if (mFragment != null) {
            supportFragmentManager.beginTransaction().remove(mFragment!!).commitAllowingStateLoss()
            mFragment = null
        }
        findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom2).visibility = View.GONE

        // Stored before the branches, because the group branch reads mData for the two prices.
        mData = data
        when (data.goods_type) {
            //默认商品
            "1" -> {
                mFragment = MallDefaultGoodsDetailsFragment.newInstance(data)
                (mFragment as MallDefaultGoodsDetailsFragment).setOnMallGoodsDetailsClickListener(this)
                //商品加入购物车
                findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.VISIBLE
            }
            //拼团商品
            "2" -> {
                mFragment = MallGroupGoodsDetailsFragment.newInstance(data)
                (mFragment as MallGroupGoodsDetailsFragment).setOnMallGoodsDetailsClickListener(this)
                //拼团
                findViewById<LinearLayout>(R.id.ll_bottom2).visibility = View.VISIBLE
                // Prices get a "¥ " prefix; for example, a sale_price of "99.00" shows as "¥
                // 99.00".
                findViewById<TextView>(R.id.tv_goods_single_price).text = "¥ " + mData!!.sale_price
                findViewById<TextView>(R.id.tv_goods_group_price).text = "¥ " + mData!!.pink_price
            }
            //秒杀商品
            "3" -> {
                when {
                    data.promotion_status == "0" -> {
                        //未开始
                        mFragment = MallNoBeginKillGoodsDetailsFragment.newInstance(data)
                        (mFragment as MallNoBeginKillGoodsDetailsFragment).setOnMallGoodsDetailsClickListener(this)
                        findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.VISIBLE
                    }
                    data.promotion_status == "2" -> {
                        //已开始
                        mFragment = MallBeginKillGoodsDetailsFragment.newInstance(data)
                        (mFragment as MallBeginKillGoodsDetailsFragment).setOnMallGoodsDetailsClickListener(this)
                        findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.VISIBLE
                    }
                }
            }
        }
        // A branch above creates a fragment only when goods_type is "1", "2" or "3", and for "3"
        // promotion_status is "0" or "2". Any other value leaves mFragment null, and nothing is added.
        mFragment?.let { supportFragmentManager.beginTransaction().add(R.id.fl_content, it).commitAllowingStateLoss() }
        // Syncs the collect state from the server data on every load, replacing any state left by
        // earlier taps.
        mCollect_id = data.collect_id
        if (mData!!.collected == "1") {
            isCollect = true
            val drawable = resources.getDrawable(R.drawable.icon_shoucang3)
            // setCompoundDrawables draws using the bounds already set on the drawable, so without
            // setBounds the icon would not appear at its intrinsic size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
        } else {
            isCollect = false
            val drawable = resources.getDrawable(R.drawable.icon_shoucan1)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
        }
    }

    // Keeps the returned collect id so the next tap can cancel this record, then switches the icon
    // to the collected one.
    override fun onCollectSuccess(data: MallCollectEntity?) {
        mCollect_id = data!!.collect_id
        isCollect = true
        val drawable = resources.getDrawable(R.drawable.icon_shoucang3)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
    }

    // Only the flag and icon change. mCollect_id keeps the old id until a later collect replaces
    // it.
    override fun onCancelCollectSuccess() {
        isCollect = false
        val drawable = resources.getDrawable(R.drawable.icon_shoucan1)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
    }

    // The confirm screen receives mBuyType together with the cart id, so it knows whether the
    // order came from cart ("0") or buy-now ("1").
    override fun onAddCartOrBuyNowSuccess(data: MallBuyEntity?) {
        MallConfirmOrderActivity.start(mContext, data!!.cart_id, mBuyType)
    }

    // mBuyType is "2" here, as set in onJoinGroupClick before the dialog.
    override fun onJoinGroupSuccess(data: MallBuyEntity?) {
        MallConfirmOrderActivity.start(mContext, data!!.cart_id, mBuyType)
    }

    // A failed join is shown as a full group, and the user is asked to pick another one.
    override fun onJoinGroupFailure() {
        //拼团人数满
        showFullDialog()
    }

    // mBuyType is "3" here, as set by the ll_group_buy button.
    override fun onInitiateGroupSuccess(data: MallBuyEntity?) {
        MallConfirmOrderActivity.start(mContext, data!!.cart_id, mBuyType)
    }

    private fun initFragment(type: String, status: String) {
    }

    companion object {
        /**
         * 商品详情
         */
        fun start(context: Context, goods_id: String) {
            // Puts goods_id in the extras, where initView and onNewIntent read it.
            context.startActivity(Intent(context, MallGoodsDetailsActivity::class.java)
                    .putExtra("goods_id", goods_id))
        }
    }
}
