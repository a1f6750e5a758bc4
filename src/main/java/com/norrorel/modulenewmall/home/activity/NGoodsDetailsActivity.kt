/*
 * Shows one product's detail page. loadData asks the presenter for the goods entity. setData then
 * picks a detail fragment by goods_type (3, 4/6, or anything else), attaches it to fl_content,
 * sets up the bottom bar and the collect icon, and requests the address list. The address callback
 * selects the default address, which starts an area and stock check whose result feeds both the
 * fragment and the spec popup. Purchases go through onSpecClick, which needs a chosen address and
 * a login, then open the shared spec popup; its callback calls a presenter method by type, and the
 * success callbacks open the confirm-order screen with mBuyType and mAddressId. setData must run
 * before anything that reads mData or casts mFragment.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.dialog.DefShareDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.provider.ShareUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.CommonUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.RefreshWebViewActivity
import com.en.libcommon.web.WebViewActivity
import com.lxj.xpopup.XPopup
import com.norrorel.modulemall.interfaces.OnNGoodsDetailsClickListener
import com.norrorel.modulenewmall.NewMallActivity
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NBuyEntity
import com.norrorel.modulenewmall.home.entity.NCollectEntity
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.norrorel.modulenewmall.home.entity.NPopEntity
import com.norrorel.modulenewmall.home.fragment.NBeginKillGoodsDetailsFragment
import com.norrorel.modulenewmall.home.fragment.NDefaultGoodsDetailsFragment
import com.norrorel.modulenewmall.home.fragment.NGroupGoodsDetailsFragment
import com.norrorel.modulenewmall.home.mvp.contract.NGoodsDetailsContract
import com.norrorel.modulenewmall.home.mvp.presenter.NGoodsDetailsPresenter
import com.norrorel.modulenewmall.widget.NGoodsParamDialog
import com.norrorel.modulenewmall.widget.NGroupPopupWindow
import com.norrorel.modulenewmall.widget.NJoinGroupDialog
import com.norrorel.modulenewmall.widget.NSelectAddressDialog
import com.norrorel.modulenewmall.widget.NSelectSpecDialog
import com.norrorel.modulenewmall.widget.NSelectSpecPopup
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.moments.WechatMoments

/**
 * ARouter path for this screen; the same string is passed as returnUrl when a login is required,
 * so the login flow can route back here.
 */
@Route(path = "/market/NGoodsDetailsActivity")
class NGoodsDetailsActivity : BaseMvpLoadActivity<LinearLayout, NGoodsDetailsEntity, NGoodsDetailsContract.Model, NGoodsDetailsContract.View, NGoodsDetailsPresenter>(), NGoodsDetailsContract.View, OnNGoodsDetailsClickListener, View.OnClickListener {
    override fun createPresenter(): NGoodsDetailsPresenter {
        return NGoodsDetailsPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_goods_details

    }

    /**
     * Assigned only in setData; reading it earlier throws UninitializedPropertyAccessException, so
     * the click and share handlers depend on the first load having finished.
     */
    private lateinit var mData: NGoodsDetailsEntity
    /**
     * Current detail fragment, whose concrete class always matches mData.goods_type; the unchecked
     * casts in setAddress and onCheckPass rely on that pairing.
     */
    private var mFragment: Fragment? = null
    /**
     * Together with mCollect_id, decides whether the collect button cancels an existing collection
     * or adds a new one; both are refreshed by setData and the collect callbacks.
     */
    private var isCollect = false
    private var mCollect_id = ""
    private var mGoods_skus_key = ""
    private var mJd_sku_id = ""
    private var isGoBuy = false
    private var mAddressCode = ""
    /**
     * Id of the chosen address, forwarded to the confirm-order screen by every purchase success
     * callback.
     */
    private var mAddressId = ""
    private var mDialog: NSelectAddressDialog? = null
    private var isMayBuy = false
    private var mNSelectSpecDialog: NSelectSpecDialog?= null
    /**
     * Order kind passed to the confirm-order screen; each buy entry point sets it before opening
     * the spec popup: "0" cart, "1" buy now or single buy, "2" join group, "3" start group.
     */
    private var mBuyType = "1"
    /**
     * Built on first access with the mData present at that moment and then reused. Its callback
     * stores the chosen SKU in the mGoods_* fields, shows the SKU title on the current fragment,
     * and then dispatches on the type set through setType.
     */
    private val specPopup: NSelectSpecPopup by lazy {
        val popup = NSelectSpecPopup(mContext, mData) { skuEntity, buyNumber, type ->
            mGoods_sku_id = skuEntity.goods_sku_id
            mGoods_amount = skuEntity.sku_stock.toString()
            mGoods_buy_id = skuEntity.goods_id
            // Same goods_type branches as setData, so each `is` check matches the fragment that
            // setData created.
            when (mData.goods_type) {
                3 -> {
                    mFragment!!.let {
                        if (it is NBeginKillGoodsDetailsFragment) {
                            it.setSelectedSpecTitle(skuEntity.sku_title)
                        }

                    }
                }
                4, 6 -> {
                    mFragment!!.let {
                        if (it is NGroupGoodsDetailsFragment) {
                            it.setSelectedSpecTitle(skuEntity.sku_title)
                        }

                    }
                }
                else -> {
                    mFragment!!.let {
                        if (it is NDefaultGoodsDetailsFragment) {
                            it.setSelectedSpecTitle(skuEntity.sku_title)
                        }

                    }
                }
            }
            // Type codes come from onSpecClick. For example, tv_buy_now gives type 3: goods_type 3
            // calls seckillAddCartOrBuyNow(false, …, "1"), and any other goods type calls
            // addCartOrBuyNow(false, …, "1", "5" when goods_type is 4, else "").
            when (type) {
                1 -> {
                    //加入购物车
                    if (mData.goods_type == 3) {
                        // The leading true marks an add-to-cart request; the buy branches pass
                        // false with "1" instead of "0".
                        getPresenter().seckillAddCartOrBuyNow(
                            true,
                            mData.id.toString(),
                            skuEntity.goods_sku_id,
                            buyNumber,
                            mData.promotion_seckill.seckill_scene_id,
                            "0"
                        )
                    } else {
                        getPresenter().addCartOrBuyNow(
                            true,
                            mData.id.toString(),
                            skuEntity.goods_sku_id,
                            buyNumber,
                            "0",
                            ""
                        )
                    }

                }
                // Single buy sends "5" only for goods_type 4; goods_type 6 sends an empty string
                // here.
                2 -> {
                    //单独购买
                    getPresenter().addCartOrBuyNow(
                        false,
                        mData.id.toString(),
                        skuEntity.goods_sku_id,
                        buyNumber,
                        "1",
                        if (mData.goods_type == 4) {
                            "5"
                        } else {
                            ""
                        }
                    )
                }
                3 -> {
                    // 立即购买
                    if (mData.goods_type == 3) {
                        getPresenter().seckillAddCartOrBuyNow(
                            false,
                            mData.id.toString(),
                            skuEntity.goods_sku_id,
                            buyNumber,
                            mData.promotion_seckill.seckill_scene_id,
                            "1"
                        )
                    } else {
                        getPresenter().addCartOrBuyNow(
                            false,
                            mData.id.toString(),
                            skuEntity.goods_sku_id,
                            buyNumber,
                            "1",
                            if (mData.goods_type == 4) {
                                "5"
                            } else {
                                ""
                            }
                        )
                    }

                }

                4 -> {
                    getPresenter().initiateGroup(mData.id.toString(), skuEntity.goods_sku_id, buyNumber)

                }
                5 -> {
                    // Joins the group stored in mPinkId, which comes from the pink_id extra or
                    // from the join-group dialog.
                    getPresenter().jionGroup(mData.id.toString(), skuEntity.goods_sku_id, buyNumber, mPinkId)

                }
            }
        }
        popup
    }

    /**
     * Empty when the screen was not opened with a group link. "0" makes tv_group_pink start a new
     * group, and any other value joins that group.
     */
    var mPinkId = ""
    /**
     * Menu index 0 opens the mall home, 1 opens sharing, and 2 routes to the message list.
     * showPopWindow dims the window to 0.5 alpha, so the dismiss listener restores 1.
     */
    private val mTaskHomePopupWindow: NGroupPopupWindow by lazy {
        val popupWindow = NGroupPopupWindow(mContext) {
            when (it) {
                0 -> {
                    val intent = Intent(mContext, NewMallActivity::class.java)
                    startActivity(intent)
                }
                1 -> {
                    shareDailog()
                }
                2 -> {
                    ARouter.getInstance().build("/main/messageListActivity").navigation()
                }

            }
        }
        popupWindow.setOnDismissListener {
            val attributes = window.attributes
            attributes.alpha = 1F
            window.attributes = attributes

        }
        popupWindow
    }

    /**
     * Sends every bottom-bar button to onClick, which dispatches on the view id.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_btn_service).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_collect).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buy_now).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_single_buy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_group_buy).setOnClickListener(this)
        findViewById<SuperTextView>(R.id.tv_group_pink).setOnClickListener(this)

    }

    /**
     * setIntent replaces the stored intent, so getMGoods_id and the next load read the new
     * goods_id instead of the first one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        mPinkId = intent?.getStringExtra("pink_id")?:""
        // Reloads the new goods through loadData(true), so setData removes the old fragment and
        // adds a fresh one.
        loadData(true)
    }

    /**
     * Returns null when the goods_id extra is missing; the callers that apply !! then throw.
     */
    fun getMGoods_id(): String? {
        return intent.getStringExtra("goods_id")
    }

    var mGoods_sku_id: String = ""
    var mGoods_amount: String = ""
    var mGoods_buy_id: String = ""
    /**
     * mPinkId is read from the pink_id extra, and setData uses it to choose between the group-join
     * button and the normal bottom bars.
     */
    override fun initData() {
        super.initData()
        loadData(true)
        mPinkId = intent.getStringExtra("pink_id")?:""
    }



    override fun initEvent() {
    }

    /**
     * Each buy button sets mBuyType before onSpecClick because the success callbacks read it after
     * the request completes.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_btn_service -> {
                WebViewActivity.start(mContext,"https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID")
            }
            R.id.tv_btn_collect -> {
                // isCollect reflects the last server state, so a tap either cancels with the
                // stored collect id or creates a collection for this goods id.
                if (isCollect) {
                    getPresenter().cancelCollect(mCollect_id)
                } else {
                    getPresenter().collect("1", 7.toString(), getMGoods_id())
                }
            }
            R.id.tv_btn_cart -> {
                onCartClick()
            }
            R.id.tv_add_cart -> {
                mBuyType = "0"
                onSpecClick(false, 1)
            }
            R.id.tv_buy_now -> {
                mBuyType = "1"
                onSpecClick(true, 3)
            }
            R.id.ll_single_buy -> {
                mBuyType = "1"
                onSpecClick(true, 2)
            }

            R.id.ll_group_buy -> {
                mBuyType = "3"
                onSpecClick(false, 4)
            }


            // Visible only when mPinkId is non-empty. "0" starts a group (type 4, mBuyType "3"),
            // and any other id joins it (type 5, mBuyType "2").
            R.id.tv_group_pink -> {

                if (mPinkId == "0") {
                    mBuyType = "3"
                    onSpecClick(false, 4)
                } else {
                    mBuyType = "2"
                    onSpecClick(false, 5)
                }
            }



        }
    }


    override fun onFinishActivity() {
        finish()
    }

    /**
     * Login state is the "is_login" flag in SPUtils' default store; when it is false, the user is
     * routed to login instead of the cart.
     */
    override fun onCartClick() {

        if (SPUtils.getInstance().getBoolean("is_login")) {

            startActivity(Intent(mContext, NCartActivity::class.java))
        } else {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGoodsDetailsActivity").navigation()

        }
    }

    override fun onMenuClick(view: View) {
        showPopWindow(view)
    }

    override fun onShareClick() {
        shareDailog()

    }

    /**
     * mAddressEntity is set only when setAddress receives a non-null address, so no purchase popup
     * opens until an address is chosen.
     */
    override fun onSpecClick(isDefBuy: Boolean, type: Int?) {
        if (mAddressEntity == null) {
            showToast("请选择收货地址")
            return
        }

        showSpecDialog(isDefBuy, type)
    }

    override fun onEvaluateClick(type: String) {
        // Needs the goods_id extra; getMGoods_id()!! throws without it.
        NGoodsEvaluateActivity.start(mContext, getMGoods_id()!!, type, mData)
    }

    /**
     * Looks up the agreement content by its key and opens it in a refreshable web view titled with
     * the group-buy explanation text.
     */
    override fun onGroupExplainClick() {
        AgreementUtils.getInstance().getAgreement("1", "pink_illustration") {
            RefreshWebViewActivity.start(mContext, "拼团说明", it)
        }
    }

    /**
     * A logged-in tap sets mBuyType to the join value and opens the group dialog, whose selection
     * stores mPinkId and opens the spec popup with type 5.
     */
    override fun onJoinGroupClick(groupEntity: NGoodsDetailsEntity.PromotionPinkBean.PinkListBean) {
        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGoodsDetailsActivity").navigation()
            return
        } else {
            mBuyType = "2"
            showGroupDialog(groupEntity)

        }
    }

    override fun onParamClick() {
        // Passes the entity's HTML property list straight to the parameter dialog.
        val paramDialog = NGoodsParamDialog(mContext, mData.spu_property_list_html)
        paramDialog.show()
    }

    /**
     * The address dialog needs a logged-in user because its list comes from loadAddress.
     */
    override fun onSelectAddressClick() {

        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGoodsDetailsActivity").navigation()
            return
        } else {


            showSelectAddressDialog()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003 is the request code used when opening the edit-address screen. After a new address
        // is saved, the list is reloaded so a new default can be picked up.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            getPresenter().loadAddress(7.toString(), "1")
        }
    }

    /**
     * The id returned by the dialog replaces mPinkId, so spec type 5 joins that group rather than
     * the one from the intent.
     */
    private fun showGroupDialog(bean: NGoodsDetailsEntity.PromotionPinkBean.PinkListBean) {
        val dialog = NJoinGroupDialog(mContext, bean)
        dialog.setOnJoinGroupClickListener { id ->

            mPinkId = id
           onSpecClick(false, 5)


        }
        dialog.show()
    }

    /**
     * Shown when a join request fails; the confirm callback is empty.
     */
    private fun showFullDialog() {
        val dialog = TipDialog(mContext, "拼团人数已满,  请参加其他拼团", "", "确认") {

        }
        dialog.show()
    }

    /**
     * setType must come before show, because the popup callback dispatches on that type; the same
     * popup instance is shown each time.
     */
    private fun showSpecDialog(isDefBuy: Boolean, type: Int?) {
        (CommonUtil.isLogin("/market/NGoodsDetailsActivity") {

            specPopup.setType(type)
            XPopup.Builder(mContext)
                    .asCustom(specPopup).show()

        })


    }

    /**
     * Entry ids "0" and "1" match the indexes the popup window callback handles. Dimming the
     * window here is undone by its dismiss listener.
     */
    private fun showPopWindow(v: View) {
        val list = arrayListOf<NPopEntity>()

        list.add(NPopEntity("0", R.drawable.icon_fefefre2, "首页"))
        list.add(NPopEntity("1", R.drawable.icon_fenxiang, "分享"))


        mTaskHomePopupWindow.setData(list)
        mTaskHomePopupWindow.show(v)
        val attributes = window.attributes
        attributes.alpha = 0.5F
        window.attributes = attributes
    }

    /**
     * Share sheet that needs a login. Its callback receives the chosen channel index and maps
     * goods_type to a share-URL type: 0→20, 3→6, 4→18, and every other type, including 6, →9.
     */
    fun shareDailog() {

        if (!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/loginActivity").withString("returnUrl", "/market/NGoodsDetailsActivity").navigation()
            return

        } else {
            val shareDialog = DefShareDialog(mContext) {
                val shareType = when (mData.goods_type) {
                    //普通
                    0 -> {
                        20
                    }
                    //秒杀
                    3 -> {
                        6
                    }
                    //团购
                    4 -> {
                        18
                    }
                    else -> {
                        9
                    }
                }


                when (it) {
                    0 -> {
                        // The share URL comes back asynchronously, and only then is the moments
                        // share started with the goods name and default image.
                        ShareUtils.getInstance().getGoodsShareUrl(shareType, getMGoods_id()!!) { shareUrl ->
                            ShareUtils.getInstance().share(
                                    WechatMoments.NAME,
                                    4,
                                    mData.goods_name,
                                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                    shareUrl,
                                    mData.image_default
                            )
                        }
                    }
                    // 小程序分享
                    1 -> {

                        // Builds the mini-program path from the goods id and invite code; seckill
                        // goods also add sceneId. For example, id 12 with invite code ABC gives
                        // pages/home/goods/detail/index?goodsId=12&code=ABC.
                        var uriPath = if (mData.goods_type != 3) {
                            ShareWeChatAppletsEntity(
                                mData.goods_name,
                                "pages/home/goods/detail/index?goodsId=" + mData.id + "&code=" + SpConstant.UserInfo.getInviteCode(),
                                "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                "YOUR_MINIPROGRAM_ID",
                                mData.image_default
                            )
                        } else {


                            ShareWeChatAppletsEntity(

                                mData.goods_name,
                                "pages/home/goods/detail/index?goodsId=" + mData.id + "&sceneId=" + mData.promotion_seckill.seckill_scene_id + "&code=" + SpConstant.UserInfo.getInviteCode(),
                                "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                "YOUR_MINIPROGRAM_ID",
                                mData.image_default
                            )
                        }
                        ShareUtil.shareWeChatApplets(uriPath)
                    }
                    //QQ
                    2, 3 -> {
                        // Channel indexes 2 and 3 both share the same title, text, URL and image
                        // to QQ.
                        ShareUtils.getInstance().getGoodsShareUrl(shareType, getMGoods_id()!!) { shareUrl ->
                            ShareUtils.getInstance().share(
                                    QQ.NAME,
                                    title = mData.goods_name,
                                    text = "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                    url = shareUrl,
                                    imageUrl = mData.image_default
                            )
                        }
                    }

                }

                // Registered on the shared ShareUtils instance; only the error case gives
                // feedback, as a toast.
                ShareUtils.getInstance().setOnShareStatusListener(object : ShareUtils.OnShareStatusListener {
                    override fun onComplete() {
                    }

                    override fun onError() {
                        showToast("分享失败")


                    }

                    override fun onCancel() {

                    }
                })

            }
            shareDialog.show()
        }
    }

    /**
     * Reads the goods id from the current intent, so after onNewIntent it loads the new goods.
     */
    override fun loadData(refresh: Boolean) {
        getPresenter().loadData(refresh, getMGoods_id())
    }

    /**
     * Needs a non-null entity because of data!!. Removing the previous fragment first keeps only
     * one detail fragment in fl_content after a reload.
     */
    override fun setData(data: NGoodsDetailsEntity?) {
        showContent()

        mFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            mFragment = null
        }
        mData = data!!
        when (mData.goods_type) {

            3 -> {
                mFragment = NBeginKillGoodsDetailsFragment.newInstance(data)
                (mFragment as NBeginKillGoodsDetailsFragment).setOnNGoodsDetailsClickListener(this)
                // With a group id, the group button replaces the cart button; otherwise the normal
                // bar ll_bottom1 is shown. The group branch below does the same but uses
                // ll_bottom2.
                if (mPinkId.length > 0) {
                    findViewById<SuperTextView>(R.id.tv_group_pink).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_btn_cart).visibility = View.GONE

                } else {
                    findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.VISIBLE

                }
            }
            4, 6 -> {
                mFragment = NGroupGoodsDetailsFragment.newInstance(data)
                (mFragment as NGroupGoodsDetailsFragment).setOnNGoodsDetailsClickListener(this)
                if (mPinkId.length > 0) {
                    findViewById<SuperTextView>(R.id.tv_group_pink).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_btn_cart).visibility = View.GONE

                } else {
                    findViewById<LinearLayout>(R.id.ll_bottom2).visibility = View.VISIBLE

                }
                // Group goods show both prices on ll_bottom2: sale_price for single buy and
                // activity_price for the group buy.
                findViewById<TextView>(R.id.tv_goods_single_price).text = "¥ " + mData.sale_price.toString()
                findViewById<TextView>(R.id.tv_goods_group_price).text = "¥ " + mData.activity_price.toString()
            }
            else -> {
                mFragment = NDefaultGoodsDetailsFragment.newInstance(data)
                (mFragment as NDefaultGoodsDetailsFragment).setOnNGoodsDetailsClickListener(this)
                if (mPinkId.length > 0) {
                    findViewById<SuperTextView>(R.id.tv_group_pink).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_btn_cart).visibility = View.GONE

                } else {
                    findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.VISIBLE

                }
            }


        }
        // commitAllowingStateLoss lets the transaction run even if the activity state has already
        // been saved, accepting that the change may be lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.fl_content, mFragment!!).commitAllowingStateLoss()



        // Stores the collect id so a later cancel can reference it; collected == "1" selects the
        // filled icon and sets isCollect.
        mCollect_id = data.collect_id
        if (mData.collected == "1") {
            isCollect = true
            val drawable = resources.getDrawable(R.drawable.icon_shoucang3)
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to the intrinsic size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
        } else {
            isCollect = false
            val drawable = resources.getDrawable(R.drawable.icon_shoucan1)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)

        }

        // 秒杀未开始时隐藏购买栏
        if ((data.promotion_seckill!!.seckill_start_time + "000").toLong() > System.currentTimeMillis()) {
            // The start time is in seconds, and appending "000" turns it into milliseconds; for
            // example, "100" becomes 100000 ms. A future start hides both buy bars and shows
            // tv_about_begin.
            findViewById<SuperTextView>(R.id.tv_about_begin).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bottom1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom2).visibility = View.GONE
        }
        // Starts the address load, whose result arrives in onGetAddressData and selects the
        // default address.
        getPresenter().loadAddress(7.toString(), "1")

    }


    /**
     * Stays null until a non-null address is chosen; a later null selection leaves the previous
     * value in place.
     */
    private var mAddressEntity: NGoodsDetailsEntity.AddressBean? = null
    private var mAddressData: List<NGoodsDetailsEntity.AddressBean>? = null
    /**
     * Marks every address whose is_default is "1" as selected, and the last one found wins. For
     * [A(0), B(1), C(1)], both B and C are marked and C is applied. With no default, the fragment
     * shows the select-address prompt.
     */
    override fun onGetAddressData(data: List<NGoodsDetailsEntity.AddressBean>) {
        mAddressData = data
        var mIndex = -1
        data.forEachIndexed { index, addressEntity ->
            if (addressEntity.is_default == "1") {
                data[index].setSelected(1)
                mIndex = index
            }
        }

        if (mIndex != -1) {
            setAddress(data[mIndex])
        } else {
            setAddress(null)
        }

    }

    /**
     * Requires mAddressEntity; it is called only from setAddress right after that field is
     * assigned.
     */
    private fun checkAreaAndStock() {
        getPresenter().checkAreaAndStock(mData.id, mAddressEntity!!.city)
    }

    /**
     * A new dialog is created on each open and filled from the cached list; adding an address
     * opens the edit screen with request code 1003, whose result reloads the list.
     */
    private fun showSelectAddressDialog() {

        mDialog = NSelectAddressDialog(mContext)
        mDialog!!.setData(mAddressData)
        mDialog!!.setOnSelectAddressListener(object : NSelectAddressDialog.OnSelectAddressListener {
            override fun addAddressClick() {
                ARouter.getInstance().build("/main/jdEditAddressActivity").navigation(this@NGoodsDetailsActivity, 1003)
            }

            override fun onSelectAddress(bean: NGoodsDetailsEntity.AddressBean?) {
                setAddress(bean)
            }

        })
        mDialog!!.show()

    }

    /**
     * A non-null address becomes the current one and starts the stock check. The display text
     * joins province, city, area and detail; a null address shows the prompt and clears the stock
     * text.
     */
    private fun setAddress(bean: NGoodsDetailsEntity.AddressBean?) {
        isGoBuy = false

        if (bean != null) {
            mAddressEntity = bean
            mAddressCode = bean.code
            mAddressId = bean.address_id
            checkAreaAndStock()
        }


        when (mData.goods_type) {
            3 -> {
                (mFragment as NBeginKillGoodsDetailsFragment).let {
                    if (bean != null) {
                        it.setSelectedAddress(bean.province + bean.city + bean.area + bean.address)

                    } else {
                        it.setSelectedAddress("请选择收货地址")
                        it.setInStock("")
                    }

                }
            }
            4,6 -> {
                (mFragment as NGroupGoodsDetailsFragment).let {
                    if (bean != null) {
                        it.setSelectedAddress(bean.province + bean.city + bean.area + bean.address)

                    } else {
                        it.setSelectedAddress("请选择收货地址")
                        it.setInStock("")
                    }

                }
            }
            else -> {
                (mFragment as NDefaultGoodsDetailsFragment).let {
                    if (bean != null) {
                        it.setSelectedAddress(bean.province + bean.city + bean.area + bean.address)

                    } else {
                        it.setSelectedAddress("请选择收货地址")
                        it.setInStock("")

                    }
                }
            }
        }

    }

    /**
     * The popup's buy buttons are enabled only when the text equals "有货"; the same text is shown
     * on the fragment. Touching specPopup here creates it if it was not yet built.
     */
    override fun onCheckPass(isInStock: String) {
        specPopup.setInStock(isInStock == "有货")
        when (mData.goods_type) {
            3 -> {
                (mFragment as NBeginKillGoodsDetailsFragment).let {
                    it.setInStock(isInStock)
                }
            }
            4,6 -> {
                (mFragment as NGroupGoodsDetailsFragment).let {
                    it.setInStock(isInStock)
                }
            }
            else -> {
                (mFragment as NDefaultGoodsDetailsFragment).let {
                    it.setInStock(isInStock)
                }
            }
        }
    }

    /**
     * Keeps the new collect id so the next tap can cancel this collection.
     */
    override fun onCollectSuccess(data: NCollectEntity?) {
        mCollect_id = data!!.collect_id
        isCollect = true
        val drawable = resources.getDrawable(R.drawable.icon_shoucang3)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
        showToast("收藏成功,请前往收藏列表查看")
    }

    override fun onCancelCollectSuccess() {
        isCollect = false
        val drawable = resources.getDrawable(R.drawable.icon_shoucan1)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_btn_collect).setCompoundDrawables(null, drawable, null, null)
        showToast("取消收藏成功")
    }

    /**
     * The order, group-join and group-start success callbacks all open order confirmation with the
     * returned cart id, the mBuyType set by the last buy action, and mAddressId.
     */
    override fun onAddCartOrBuyNowSuccess(data: NBuyEntity?) {

        NConfirmOrderActivity.start(mContext, data!!.cart_id, mBuyType, mAddressId)

    }

    override fun onJoinGroupSuccess(data: NBuyEntity?) {
        NConfirmOrderActivity.start(mContext, data!!.cart_id, mBuyType, mAddressId)

    }

    override fun onJoinGroupFailure() {
        showFullDialog()

    }


    override fun onInitiateGroupSuccess(data: NBuyEntity?) {
        NConfirmOrderActivity.start(mContext, data!!.cart_id,mBuyType,mAddressId)

    }

    companion object {
        /**
         * Sets only goods_id, so screens opened this way start with an empty mPinkId and show the
         * normal bottom bar.
         */
        fun starter(context: Context, goods_id: String) {
            val starter = Intent(context, NGoodsDetailsActivity::class.java)
                    .putExtra("goods_id", goods_id)

            context.startActivity(starter)
        }
    }
}
