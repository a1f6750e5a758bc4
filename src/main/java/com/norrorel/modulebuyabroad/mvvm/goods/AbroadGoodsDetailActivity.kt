/*
 * Shows one goods item's detail page and drives buying it in several ways. ARouter injects goodsId
 * and sceneId. initData then loads the details through GoodsDetailViewModel, and loads the address
 * list too if the user is logged in. The details callback stores the bean and fills the banner,
 * price header, comment list and click handlers. It also asks the ViewModel for the detail HTML,
 * which comes back on webViewData. Buy, cart and group buttons open a specification popup. Its
 * confirm callback calls the ViewModel and, for purchases, routes to ConfirmOrderActivity with the
 * returned cart ids and the current addressId. abroadGoodsDetailsBean, favoriteId and addressId
 * are the shared state between the load, favourite and order paths. A scroll listener ties the
 * title bar's opacity and the checked tab to the scroll position.
 */
package com.norrorel.modulebuyabroad.mvvm.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.WebSettings
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.AbroadGoodsDetailsEvaluateAdapter
import com.norrorel.modulebuyabroad.adapter.GroupBuyAdapter
import com.norrorel.modulebuyabroad.bean.AbroadAddressListBean
import com.norrorel.modulebuyabroad.bean.AbroadGoodsDetailsBean
import com.norrorel.modulebuyabroad.bean.AddFavoriteBean
import com.norrorel.modulebuyabroad.bean.GoodsCommentBean
import com.norrorel.modulebuyabroad.popup.AttachViewPopup
import com.norrorel.modulebuyabroad.popup.GoodsDetailParameterBottomPopup
import com.norrorel.modulebuyabroad.popup.GoodsServiceCenterPopup
import com.norrorel.modulebuyabroad.popup.GoodsSpecificationBottomPopup
import com.norrorel.modulebuyabroad.util.Util
import com.norrorel.modulebuyabroad.util.AbroadConstant
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.drawable
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.android.synthetic.main.activity_abroad_goods_details.*
import kotlinx.android.synthetic.main.view_goods_details_head_comment.view.*

import org.greenrobot.eventbus.EventBus

/**
 * Registered under this route so other screens can open it through ARouter with goodsId and
 * sceneId extras. share() passes the same route string to Util.isLogin.
 */
@Route(path = "/buyAbroad/AbroadGoodsDetailActivity")
class AbroadGoodsDetailActivity : BaseActivity() {

    @JvmField
    @Autowired
    var goodsId: String? = null
    /**
     * goodsDetails rewrites null, empty or "0" to "", so later cart, buy-now, favourite and order
     * calls send "" rather than null when there is no scene.
     */
    @JvmField
    @Autowired
    var sceneId: String? = null
    /**
     * Obtained lazily from a ViewModelProvider scoped to this activity, so the first access
     * creates the ViewModel and later accesses reuse it.
     */
    private val goodsDetailViewModel by lazy {
        ViewModelProvider(this).get(GoodsDetailViewModel::class.java)
    }
    /**
     * Rows come from goods_comment_data; initGoodsCommentTitleView adds the counts header above
     * them.
     */
    private val recyclerAdapter by lazy { AbroadGoodsDetailsEvaluateAdapter() }
    /**
     * 1 means collected; favoriteGoods treats any other value as not collected. It is seeded from
     * the bean's collected field and updated by the two favourite success observers.
     */
    private var favoriteId = -1
    /**
     * Latest loaded details, used by click handlers and by the favourite delete. It is replaced
     * again after a successful add so that collect_id is current.
     */
    internal var abroadGoodsDetailsBean: AbroadGoodsDetailsBean? = null
    /**
     * Filled either by the default address from the ViewModel or by an address picked in
     * AddressListActivity, whichever arrives last. It stays null until one arrives and is sent as
     * the addressId extra on every order navigation.
     */
    private var addressId: String? = null
    /**
     * Lists the open groups from promotion_pink for group-buy goods; tapping a row joins that
     * group's pink_id.
     */
    internal val groupBuyAdapter by lazy { GroupBuyAdapter() }
    override fun layoutResID(): Int = R.layout.activity_abroad_goods_details

    /**
     * Injection must run before goodsDetails so goodsId and sceneId are set. The address list is
     * requested only when the stored "is_login" flag is true; otherwise addressId stays null until
     * an address is picked.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        goodsDetails()
        if (SPUtils.getInstance().getBoolean("is_login")) {
            goodsDetailViewModel.addressList()
        }
    }

    override fun initView() {
        // The background alpha of 0 makes the title bar start transparent, matching what
        // setTitleAlpha(0f) produces at scroll position 0.
        rgTitle.check(R.id.rbGoods)
        //灰色透明度 0-255 0为全透明，255啥时不透明
        clTabTitle.background.alpha = 0

        viewRecyclerview.layoutManager = LinearLayoutManager(this)
        viewRecyclerview.adapter = recyclerAdapter

        //获取WebSettings
        val mWebSettings = webView.settings
        // A wide viewport together with overview mode scales the loaded HTML to the screen width.
        mWebSettings.useWideViewPort = true
        // 设置加载进来的页面自适应手机屏幕
        mWebSettings.loadWithOverviewMode=true
        mWebSettings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    /**
     * Each emission of the details LiveData rebuilds the page. The bean is stored first so
     * handlers and later favourite calls see it. Then the banner, body and listeners are filled,
     * the comment list gets its data plus header, and the detail images are handed to the
     * ViewModel for HTML.
     */
    internal fun goodsDetails() {
        if (sceneId == "0" || sceneId.isNullOrEmpty()) {
            sceneId = ""
        }
        goodsDetailViewModel.goodsDetails(goodsId, sceneId).observe(this, Observer {
            it?.let { abroadGoodsDetailsBeans ->
                abroadGoodsDetailsBean = abroadGoodsDetailsBeans
                initBanner(abroadGoodsDetailsBeans.img_url)
                initBodyView(abroadGoodsDetailsBeans)
                initViewClickListener(abroadGoodsDetailsBeans)
                recyclerAdapter.setNewData(abroadGoodsDetailsBeans.goods_comment?.goods_comment_data)
                initGoodsCommentTitleView(abroadGoodsDetailsBeans.goods_comment?.goods_comment_type)

                // The WebView is not filled here. The ViewModel builds HTML from
                // goods_detail_image and posts it on webViewData, which viewModelListener loads.
                goodsDetailViewModel.constructWebViewData(abroadGoodsDetailsBeans.goods_detail_image)
            }
        })
    }

    /**
     * The address parts are joined with no separator between them, and the id is kept as a string
     * for the order extras.
     */
    private fun initDefaultAddress(addressListBean: AbroadAddressListBean) {
        addressId = addressListBean.id.toString()
        tvAddress.text =
            addressListBean.province + addressListBean.city + addressListBean.area + addressListBean.town + addressListBean.address
    }

    /**
     * Inflates a new header each call and wires five labels to GoodsCommentListActivity with
     * goodsId. commentType is 0 for "view all", 1 to 3 for the three rating counts in the order
     * shown, and 4 for the with-images count.
     */
    private fun initGoodsCommentTitleView(goodsCommentBean: GoodsCommentBean?) {
        val goodsCommentHeadView =
            View.inflate(this, R.layout.view_goods_details_head_comment, null)
        goodsCommentHeadView.tvEvaluateOneAmount.text = "好评(${goodsCommentBean?.evaluate_one_amount})"
        goodsCommentHeadView.tvEvaluateTwoAmount.text = "中评(${goodsCommentBean?.evaluate_two_amount})"
        goodsCommentHeadView.tvEvaluateThreeAmount.text =
            "差评(${goodsCommentBean?.evaluate_three_amount})"
        goodsCommentHeadView.tvImageAmount.text = "有图(${goodsCommentBean?.image_amount})"
        //查看全部评价
        goodsCommentHeadView.tvCommentList.singleClick {
            ARouter.getInstance().build("/buyAbroad/GoodsCommentListActivity")
                .withInt("commentType", 0)
                .withString("goodsId", goodsId)
                .navigation()
        }
        //好评中评差评、有图点击
        goodsCommentHeadView.tvEvaluateOneAmount.singleClick {
            ARouter.getInstance().build("/buyAbroad/GoodsCommentListActivity")
                .withInt("commentType", 1)
                .withString("goodsId", goodsId)
                .navigation()
        }
        goodsCommentHeadView.tvEvaluateTwoAmount.singleClick {
            ARouter.getInstance().build("/buyAbroad/GoodsCommentListActivity")
                .withInt("commentType", 2)
                .withString("goodsId", goodsId)
                .navigation()
        }
        goodsCommentHeadView.tvEvaluateThreeAmount.singleClick {
            ARouter.getInstance().build("/buyAbroad/GoodsCommentListActivity")
                .withInt("commentType", 3)
                .withString("goodsId", goodsId)
                .navigation()
        }
        goodsCommentHeadView.tvImageAmount.singleClick {
            ARouter.getInstance().build("/buyAbroad/GoodsCommentListActivity")
                .withInt("commentType", 4)
                .withString("goodsId", goodsId)
                .navigation()
        }


        // The header sits above the comment rows in the same RecyclerView.
        recyclerAdapter.addHeaderView(goodsCommentHeadView)
    }

    // 商品基础参数弹出
    private fun goodsDetailParameterBottomPopup(country: String?, brand: String?) {
        // Only country and brand are passed to the parameter popup.
        XPopup.Builder(this)
            .asCustom(GoodsDetailParameterBottomPopup(this, country, brand))
            .show()
    }


    // 商品数量/规格弹出
    internal fun goodsDetailSpecificationPopup(
        abroadGoodsDetailsBean: AbroadGoodsDetailsBean?,
        text: String?,
        type: Int
    ) {
        // Both !! operators throw if the details or the button text are null, so this runs only
        // after details have loaded. Callers pass type 0 for add-to-cart and 1 for buy now.
        val goodsSpecificationBottomPopup =
            GoodsSpecificationBottomPopup(this, abroadGoodsDetailsBean!!, text!!, type)
        XPopup.Builder(this).asCustom(goodsSpecificationBottomPopup).show()
        // confirmType comes from the popup. 0 adds to the cart, whose feedback arrives through
        // addCartEvent; 1 or 2 go through confirmOrder; any other value does nothing.
        goodsSpecificationBottomPopup.confirmClick = { confirmType, num ->
            when (confirmType) {
                0 -> {
                    // 加入购物车
                    goodsDetailViewModel.addCart(goodsId, num, confirmType, sceneId)
                        .observe(this, Observer { })
                }
                1, 2 -> {
                    // 立即购买
                    confirmOrder(confirmType, num)
                }
            }
        }
    }

    //3=创建新的团 4=追加拼团
    internal fun groupGoodsDetailSpecificationPopup(
        abroadGoodsDetailsBean: AbroadGoodsDetailsBean?,
        text: String?,
        type: Int,
        pinkId: Int = -1
    ) {
        // type 3 comes from the group-buy button and type 4 from a group row together with that
        // row's pinkId. The popup's confirmType goes straight to buyGroupGoods, so only 3 or 4
        // have any effect.
        val goodsSpecificationBottomPopup =
            GoodsSpecificationBottomPopup(this, abroadGoodsDetailsBean!!, text!!, type)
        XPopup.Builder(this).asCustom(goodsSpecificationBottomPopup).show()
        goodsSpecificationBottomPopup.confirmClick = { confirmType, num ->
            // 拼团购买
            buyGroupGoods(num, confirmType, pinkId)
        }
    }

    /**
     * 3=创建新的团 4=追加拼团
     */
    private fun buyGroupGoods(goodsNumber: Int, type: Int, pinkId: Int?) {
        // 3 opens a new group via createPink and 4 joins pinkId via addendPink. Both then navigate
        // to ConfirmOrderActivity with the returned cart_id. The !! operators throw if pinkId or
        // the response is null.
        when (type) {
            3 -> {
                //创建新团
                goodsDetailViewModel.createPink(goodsId, goodsNumber)
                    .observe(this, Observer {
                        //立即购买
                        ARouter.getInstance().build("/buyAbroad/ConfirmOrderActivity")
                            .withString("cartIds", it!!.cart_id)
                            .withString("addressId", addressId)
                            .withString("sceneId", sceneId)
                            .withString("goodsId", goodsId).navigation()
                    })
            }
            4 -> {
                //追加拼团
                goodsDetailViewModel.addendPink(goodsId, goodsNumber, pinkId!!)
                    .observe(this, Observer {
                        //立即购买
                        ARouter.getInstance().build("/buyAbroad/ConfirmOrderActivity")
                            .withString("cartIds", it!!.cart_id)
                            .withString("addressId", addressId)
                            .withString("goodsId", goodsId)
                            .withString("sceneId", sceneId)
                            .navigation()
                    })
            }
        }

    }

    /**
     * The type is forwarded to buyNow. The returned cart_id goes with addressId, goodsId and
     * sceneId to the confirm-order screen, while loading and error feedback come through
     * buyNowEvent.
     */
    private fun confirmOrder(Type: Int, num: Int) {
        goodsDetailViewModel.buyNow(goodsId, num, Type, sceneId).observe(this, Observer {
            //立即购买
            ARouter.getInstance().build("/buyAbroad/ConfirmOrderActivity")
                .withString("cartIds", it!!.cart_id)
                .withString("addressId", addressId)
                .withString("goodsId", goodsId)
                .withString("sceneId", sceneId).navigation()
        })
    }

    /**
     * Runs on every details load, so each handler captures the bean from that load. ll_single_buy
     * and tv_buy_now both open the popup as type 1, tv_add_cart as type 0, llGroupBuy as type 3,
     * and a group row as type 4 with its pink_id, or -1 when that is null.
     */
    private fun initViewClickListener(abroadGoodsDetailsBean: AbroadGoodsDetailsBean) {
        //单独购买
        ll_single_buy.singleClick {
            goodsDetailSpecificationPopup(abroadGoodsDetailsBean, "立即购买", 1)
        }
        //拼团购买
        findViewById<LinearLayout>(R.id.llGroupBuy).singleClick {
            groupGoodsDetailSpecificationPopup(abroadGoodsDetailsBean, "立即购买", 3)
        }
        //团列表项点击
        groupBuyAdapter.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                groupGoodsDetailSpecificationPopup(
                    abroadGoodsDetailsBean,
                    "立即购买",
                    4,
                    groupBuyAdapter.data[position].pink_id ?: -1
                )
            }
        )
        //地址选择
        clAddress.singleClick {
            // Opens the address list in select mode with request code SELECT_ADDRESS; the chosen
            // address comes back in onActivityResult.
            ARouter.getInstance().build("/buyAbroad/AddressListActivity").withBoolean("select", true)
                .navigation(this, AbroadConstant.SELECT_ADDRESS)
        }
        //商品参数
        clGoodsParamGroup.singleClick {
            goodsDetailParameterBottomPopup(
                abroadGoodsDetailsBean.country,
                abroadGoodsDetailsBean.brand
            )
        }
        //加入购物车
        tv_add_cart.singleClick {
            goodsDetailSpecificationPopup(abroadGoodsDetailsBean, "加入购物车", 0)
        }
        //立即购买
        tv_buy_now.singleClick {
            goodsDetailSpecificationPopup(abroadGoodsDetailsBean, "立即购买", 1)
        }
    }

    private fun initBodyView(abroadGoodsDetailsBean: AbroadGoodsDetailsBean) {
        // collected must be non-null or the !! throws. The header is chosen from goods_type
        // converted to Int: null skips it, and a non-numeric string throws NumberFormatException.
        favoriteId = abroadGoodsDetailsBean.collected!!
        favoriteGoods()

        tvGoodsName.text = abroadGoodsDetailsBean.goods_name
        tvScaleNumber.text = "销量:" + abroadGoodsDetailsBean.sale_amount
        // A coupon of exactly "0" hides the coupon row; any other string is shown with 元 appended.
        if (abroadGoodsDetailsBean.sku_coupon == "0") {
            tvGoodsCoupon.visibility = View.GONE
        } else {
            tvGoodsCoupon.setRightText(abroadGoodsDetailsBean.sku_coupon + "元")
        }
        tvGoodsShare.text = "分享赚" + abroadGoodsDetailsBean.sku_brokerage + "元"
        goodsTypeForView(abroadGoodsDetailsBean.goods_type?.toInt(), abroadGoodsDetailsBean)
    }

    /**
     * Only favoriteId == 1 shows the collected icon and label; every other value shows the
     * uncollected pair.
     */
    private fun favoriteGoods() {
        if (favoriteId == 1) {
            tvCollect.drawable(
                null,
                resources.getDrawable(R.drawable.icon_shoucang3)
            )
            tvCollect.text = "已收藏"
        } else {
            tvCollect.drawable(
                null,
                resources.getDrawable(R.drawable.icon_shoucan1)
            )
            tvCollect.text = "收藏"
        }
    }

    /**
     * Precondition: goodsTypeForView has already inflated the matching ViewStub, because these
     * findViewById calls look up views inside it and return null otherwise. Types 0 to 3 show the
     * single-buy bar; type 4 shows the group-buy bar.
     */
    private fun setGoodsTypeViewData(
        goodsType: Int,
        abroadGoodsDetailsBean: AbroadGoodsDetailsBean
    ) {
        when (goodsType) {
            0 -> {
                //普通
                val clPriceTitleActivities = findViewById<ConstraintLayout>(R.id.clPriceTitleActivities)
                // The coupon price is the sale price minus the coupon. For example, "99" and "10"
                // give 89.0, and "89.0" is passed to NumberUtil.forMatDouble. Both strings must
                // parse as doubles, and sale_price must be non-null.
                if (abroadGoodsDetailsBean.sku_coupon == "0") {
                    clPriceTitleActivities.findViewById<LinearLayout>(R.id.layout_coupon_z).visibility = View.GONE
                } else {
                    clPriceTitleActivities.findViewById<TextView>(R.id.txt_coupon_price_z).text =
                        NumberUtil.forMatDouble((abroadGoodsDetailsBean.sale_price!!.toDouble() - abroadGoodsDetailsBean.sku_coupon.toDouble()).toString())
                }
                clPriceTitleActivities.findViewById<TextView>(R.id.tvGoodsPrice).text = abroadGoodsDetailsBean.sale_price
                findViewById<LinearLayout>(R.id.llSingleBuy).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llGroupBuy).visibility = View.GONE
            }
            // Types 1 and 2 share one header: activity_price is the main price and sale_price is
            // shown with ￥ through centerLine. With a coupon, the price title and the old price
            // are hidden and the coupon price is computed from activity_price.
            1, 2 -> {
                //设置视图显示
                val clPriceTitleActivitiesOther = findViewById<RelativeLayout>(R.id.clPriceTitleActivitiesOther)
                val tvGoodsOldPrice = clPriceTitleActivitiesOther.findViewById<TextView>(R.id.tvGoodsOldPrice)
                clPriceTitleActivitiesOther.findViewById<TextView>(R.id.tvGoodsPrice).text =
                    abroadGoodsDetailsBean.activity_price
                tvGoodsOldPrice.text = "￥${abroadGoodsDetailsBean.sale_price}"
                tvGoodsOldPrice.centerLine()
                if (abroadGoodsDetailsBean.sku_coupon == "0") {
                    findViewById<LinearLayout>(R.id.layout_coupon_hot).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvPriceTextTitle).visibility = View.GONE
                    tvGoodsOldPrice.visibility = View.GONE
                    //计算
                    findViewById<TextView>(R.id.txt_coupon_price_hot).text =
                        NumberUtil.forMatDouble((abroadGoodsDetailsBean.activity_price!!.toDouble() - abroadGoodsDetailsBean.sku_coupon.toDouble()).toString())
                }
                findViewById<LinearLayout>(R.id.llSingleBuy).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llGroupBuy).visibility = View.GONE
            }
            3 -> {
                //秒杀活动
                val activityEndTime = abroadGoodsDetailsBean.scene_end_time!! * 1000
                val activityStartTime = abroadGoodsDetailsBean.scene_start_time!! * 1000
                val nowTime = System.currentTimeMillis()

                val clPriceTitleActivitiesSpike = findViewById<ConstraintLayout>(R.id.clPriceTitleActivitiesSpike)
                val clPriceTitleActivitiesSpikeNotStart =
                    findViewById<ConstraintLayout>(R.id.clPriceTitleActivitiesSpikeNotStart)
                // 已开始且未结束时显示倒计时
                if (activityStartTime + 1 <= nowTime && activityEndTime > nowTime) {
                    clPriceTitleActivitiesSpike.visibility = View.VISIBLE
                    clPriceTitleActivitiesSpikeNotStart.visibility = View.GONE
                    val tvGoodsOldPrice = clPriceTitleActivitiesSpike.findViewById<TextView>(R.id.tvGoodsOldPrice)
                    tvGoodsOldPrice.visibility = View.GONE
                    // The clock is read again for the remaining time. For example, an end time
                    // 10,000 ms ahead starts a 10,000 ms countdown.
                    val activityTimeDifference = activityEndTime - System.currentTimeMillis()
                    findViewById<CountdownView>(R.id.tvSpikeTime).start(activityTimeDifference)
                    //设置视图显示
                    clPriceTitleActivitiesSpike.findViewById<TextView>(R.id.tvGoodsPrice).text =
                        abroadGoodsDetailsBean.activity_price
                    tvGoodsOldPrice.text =
                        "￥${abroadGoodsDetailsBean.sale_price}"
                    tvGoodsOldPrice.centerLine()

                    findViewById<TextView>(R.id.tvPriceText).text =
                        "已抢${abroadGoodsDetailsBean.seckill_sale_amount}件"
                    if (abroadGoodsDetailsBean.sku_coupon == "0") {
                        findViewById<LinearLayout>(R.id.layout_coupon0).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.txt_coupon_price0).text =
                            NumberUtil.forMatDouble((abroadGoodsDetailsBean.activity_price!!.toDouble() - abroadGoodsDetailsBean.sku_coupon.toDouble()).toString())
                    }
                } else {
                    clPriceTitleActivitiesSpike.visibility = View.GONE
                    clPriceTitleActivitiesSpikeNotStart.visibility = View.VISIBLE

                    findViewById<TextView>(R.id.tvGoodsPriceNotStart).text =
                        abroadGoodsDetailsBean.sale_price
                    findViewById<TextView>(R.id.tvSpikeTimeTextNotStart).text =
                        TimeUtils.millis2String(activityStartTime)
                    findViewById<TextView>(R.id.tvSpikeSekillPriceTextNotStart).text =
                        "秒杀价: ￥${abroadGoodsDetailsBean.activity_price}"

                    if (abroadGoodsDetailsBean.sku_coupon == "0") {
                        findViewById<LinearLayout>(R.id.layout_coupon1).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.txt_coupon_price1).text =
                            NumberUtil.forMatDouble((abroadGoodsDetailsBean.activity_price!!.toDouble() - abroadGoodsDetailsBean.sku_coupon.toDouble()).toString())
                    }
                }
                findViewById<LinearLayout>(R.id.llSingleBuy).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llGroupBuy).visibility = View.GONE

            }
            4 -> {
                //拼团活动
                val clPriceTitleActivitiesGroup = findViewById<ConstraintLayout>(R.id.clPriceTitleActivitiesGroup)
                // The coupon price for group goods is based on activity_price, as in types 1 to 3.
                if (abroadGoodsDetailsBean.sku_coupon == "0") {
                    findViewById<LinearLayout>(R.id.layout_coupon_p).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.txt_coupon_price_p).text =
                        NumberUtil.forMatDouble((abroadGoodsDetailsBean.activity_price!!.toDouble() - abroadGoodsDetailsBean.sku_coupon.toDouble()).toString())
                }

                clPriceTitleActivitiesGroup.findViewById<TextView>(R.id.tvGoodsPrice).text =
                    abroadGoodsDetailsBean.activity_price
                clPriceTitleActivitiesGroup.findViewById<TextView>(R.id.tvGoodsOldPrice).text =
                    "单买价 ￥ ${abroadGoodsDetailsBean.sale_price}"
                findViewById<TextView>(R.id.tv_goods_group_price).text = "￥${abroadGoodsDetailsBean.activity_price}"
                findViewById<TextView>(R.id.tv_goods_single_price).text = "￥${abroadGoodsDetailsBean.sale_price}"

                findViewById<TextView>(R.id.tvGroupBuyNumber).text =
                    "已拼${abroadGoodsDetailsBean.pink_sale_amount}件"
                val tvGroupPersonNum = findViewById<TextView>(R.id.tvGroupPersonNum)
                val llGroupPerson = findViewById<LinearLayout>(R.id.llGroupPerson)
                tvGroupPersonNum.visibility = View.GONE
                tvGroupPersonNum.text = "已有${abroadGoodsDetailsBean.pink_sale_amount}人参与拼团"
                // The member list is shown only when promotion_pink has entries; null or empty
                // shows the participant count text instead.
                if (abroadGoodsDetailsBean.promotion_pink == null || abroadGoodsDetailsBean.promotion_pink!!.size == 0) {
                    tvGroupPersonNum.visibility = View.VISIBLE
                    llGroupPerson.visibility = View.GONE
                } else {
                    tvGroupPersonNum.visibility = View.GONE
                    llGroupPerson.visibility = View.VISIBLE

                    val recyclerViewGroupPerson = findViewById<RecyclerView>(R.id.recyclerViewGroupPerson)
                    // The layout manager, adapter and 5dp white spacing decoration are set only in
                    // this branch, when there are groups to list.
                    recyclerViewGroupPerson.layoutManager = LinearLayoutManager(this)
                    recyclerViewGroupPerson.adapter = groupBuyAdapter
                    recyclerViewGroupPerson.addItemDecoration(
                        SpacesItemDecoration(
                            ConvertUtils.dp2px(5f),
                            ConvertUtils.dp2px(5f),
                            clPriceTitleActivitiesGroup.resources.getColor(R.color.color_ffffff)
                        )
                    )
                    groupBuyAdapter.setNewData(abroadGoodsDetailsBean.promotion_pink)
                }
                tvGroupPersonNum.visibility = View.GONE
                findViewById<LinearLayout>(R.id.llSingleBuy).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llGroupBuy).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each ViewStub can be inflated once, and the inflation must happen before
     * setGoodsTypeViewData looks up its views. Type 4 inflates both the group price header and the
     * group list. A type outside 0 to 4 inflates nothing, and setGoodsTypeViewData then matches no
     * branch.
     */
    private fun goodsTypeForView(
        goodsType: Int?,
        abroadGoodsDetailsBean: AbroadGoodsDetailsBean
    ) {
        goodsType?.let {
            when (it) {
                0 -> {
                    viewStubPriceTitle.inflate()
                }
                1, 2 -> {
                    viewStubPriceTitleOther.inflate()
                }
                3 -> {
                    viewStubPriceSpike.inflate()
                }
                4 -> {
                    viewStubPriceGroup.inflate()
                    viewStubGroupGoods.inflate()

                }
            }
            //初始化goodsType视图文本数据
            setGoodsTypeViewData(it, abroadGoodsDetailsBean)
        }
    }

    private fun initBanner(images: List<String?>?) {
        // The counter starts at "1/N", where N is the list size. A null list is shown as "null" in
        // the counter, while the banner gets an empty list.
        tvBannerNumber.text = "1/${images?.size}"
        findViewById<Banner<String?, BaseBannerAdapter<String?>>>(R.id.banner).setAdapter(BaseBannerAdapter(images.orEmpty()))
        banner.addBannerLifecycleObserver(this)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // position is 0-based, so the page at index 2 of 5 shows "3/5".
                tvBannerNumber.text = "${position + 1}/${images?.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

        })
    }

    /**
     * alpha runs from 0 to 1. The background takes alpha × 255, so 0.25 gives 63. The icons
     * cross-fade: below 0.5, the second pair fades from 1 toward 0 (0.25 gives 0.5); above 0.5,
     * the first pair fades in (0.75 gives 0.5). At exactly 0.5, the else branch gives 0, so the
     * icon swap happens while they are invisible.
     */
    private fun setTitleAlpha(alpha: Float) {
        //改变toolbar背景
        clTabTitle.background.alpha = (alpha * 255).toInt()
        rgTitle.alpha = alpha
        if (alpha > 0.5) {
            ivBack.setImageResource(R.drawable.icon_return)
            ivMenu.setImageResource(R.drawable.gengd)
            ivBack.alpha = (alpha - 0.5f) * 2
            ivMenu.alpha = (alpha - 0.5f) * 2
        } else {
            ivBack.setImageResource(R.drawable.icon_fanhs)
            ivMenu.setImageResource(R.drawable.icon_gengs)
            ivBack.alpha = 1 - (alpha * 2)
            ivMenu.alpha = 1 - (alpha * 2)
        }
    }

    /**
     * 分享
     */
    internal fun share() {
        // Util.isLogin receives this screen's route, a callback that closes the activity and a
        // callback that opens ShareActivity; which callback runs is decided inside isLogin.
        Util.isLogin("/buyAbroad/AbroadGoodsDetailActivity", {
            finish()
        }, {
            ARouter.getInstance().build("/main/ShareActivity").navigation(this)
        })
    }

    /**
     * 监听Nsv滚动视图变化
     */
    private val nsvScrollViewChangeListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            //根据滚动距离调整标题栏透明度
            if (scrollY == 0) {
                // The fade follows the title bar height. For example, with a height of 200,
                // scrollY 50 gives 0.25, and any scrollY of 200 or more gives full opacity.
                setTitleAlpha(0f)
            } else if (scrollY < clTabTitle.height) {
                setTitleAlpha(scrollY / clTabTitle.height.toFloat())
            } else {
                setTitleAlpha(1f)
            }

            //tab标签联动
            if (viewTopScreen(viewRecyclerview) <= 0 && viewTopScreen(tv_tu) > 0) {
                // Tabs follow the scroll position. Evaluation is checked once the comment list has
                // reached the title bar while tv_tu is still below it. Details is checked once
                // tv_tu reaches it. Otherwise Goods is checked.
                rbEvaluation.isChecked = true
            } else if (viewTopScreen(tv_tu) <= 0) {
                rbDetails.isChecked = true
            } else {
                //默认
                rbGoods.isChecked = true
            }
        }

    override fun viewListener() {
        //咨询商家
        tv_btn_service.singleClick {
            // Opens the customer-service page in RefreshWebViewActivity with a fixed title and
            // URL.
            RefreshWebViewActivity.start(
                this@AbroadGoodsDetailActivity,
                "在线客服",
                "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID"
            )
        }
        //收藏
        tvCollect.singleClick {
            // The request is picked from favoriteId. Delete sends the bean's collect_id as a
            // string, which is why favoriteState refetches details after a successful add.
            if (favoriteId == 1) {
                goodsDetailViewModel.deleteFavorite(abroadGoodsDetailsBean?.collect_id.toString())
            } else {
                goodsDetailViewModel.addFavorite(
                    arrayListOf(
                        AddFavoriteBean(goodsId, sceneId)
                    )
                )
            }
        }

        //分享
        tvShare.singleClick {
            share()
        }
        //更多
        ivMenu.singleClick {
            // The same lazily built popup instance is attached to ivMenu on every tap.
            XPopup.Builder(this@AbroadGoodsDetailActivity)
                .atView(ivMenu)
                .hasShadowBg(false)
                .asCustom(attachViewPopupView)
                .show()
        }
        //购物车
        tv_btn_cart.setOnClickListener(NavCartClickListener)
        //tab标签联动
        clTabTitle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself, so it runs once, on the first layout. Attaching the
            // scroll listener only then means clTabTitle.height is already measured when the fade
            // is computed.
            override fun onGlobalLayout() {
                clTabTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)

                nsv.setOnScrollChangeListener(nsvScrollViewChangeListener)
            }
        })
        //返回
        ivBack.singleClick {
            finish()
        }
        //商品tab标签点击
        rbGoods.singleClick {
            // The Goods tab returns to the top, which also resets the title bar to transparent
            // through the scroll listener.
            nsv.smoothScrollTo(0, 0)
        }
        //评价tab标签点击
        rbEvaluation.singleClick {
            // Scrolling by viewTopScreen lands the target's top at the title bar's lower edge; a
            // negative distance scrolls up.
            nsv.smoothScrollBy(0, viewTopScreen(viewRecyclerview))
        }
        //详情tab标签点击
        rbDetails.singleClick {
            nsv.smoothScrollBy(0, viewTopScreen(tv_tu))
        }

        clGoodsService.singleClick {
            //服务中心弹出
            XPopup.Builder(this@AbroadGoodsDetailActivity)
                .asCustom(GoodsServiceCenterPopup(this@AbroadGoodsDetailActivity))
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for SELECT_ADDRESS is handled. The "addressData" extra must be present
        // and be an AbroadAddressListBean, otherwise the cast throws.
        if (resultCode == Activity.RESULT_OK && requestCode == AbroadConstant.SELECT_ADDRESS) {
            data?.let {
                val addressData = it.getParcelableExtra<Parcelable>("addressData") as AbroadAddressListBean
                initDefaultAddress(addressData)
            }
        }
    }

    /**
     * 返回 view 距离屏幕的高度
     */
    private fun viewTopScreen(view: View): Int {
        //获取需要定位的座标
        val locations = IntArray(2)
        // Reads absolute screen coordinates. For example, a view at y 300 with a 120-pixel title
        // bar gives 180; 0 or less means its top is at or above y equal to the title height.
        view.getLocationOnScreen(locations)
        //获取Y座标
        return locations[1] - clTabTitle.height
    }

    /**
     * Built once by invoking an AttachViewPopupFactory instance, then reused by every menu tap.
     */
    private val attachViewPopupView: AttachViewPopup by lazy {
        AttachViewPopupFactory(this)()
    }

    /**
     * The state LiveData share one pattern: LoadState shows the loading dialog, FinishState
     * dismisses it and ErrorState toasts its message. Navigation on success is handled by the
     * per-call observers elsewhere.
     */
    override fun viewModelListener() {
        goodsDetailViewModel.favoriteState.observe(this, Observer {
            when (it) {
                is LoadState -> showLoadingDialog()
                is FinishState -> dismissLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                is SuccessState, is SuccessEmptyState -> {
                    // Both success states set the favourited look locally; the details are
                    // refetched only to refresh the stored collect_id.
                    favoriteId = 1
                    // Only favoriteId and the bean change here; the page's views are not rebuilt.
                    favoriteGoods()
                    showToast("收藏成功,请前往收藏夹查看")
                    // Refetch the details so the delete request uses the new collect_id.
                    goodsDetailViewModel.goodsDetails(goodsId, sceneId).observe(this, Observer { details ->
                        details?.let { abroadGoodsDetailsBean = it }
                    })
                }
            }
        })

        goodsDetailViewModel.deleteFavoriteState.observe(this, Observer {
            when (it) {
                is LoadState -> showLoadingDialog()
                is FinishState -> dismissLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                is SuccessState, is SuccessEmptyState -> {
                    // -1 returns the icon and label to the uncollected state, and the next tap
                    // adds the favourite again.
                    favoriteId = -1
                    favoriteGoods()
                    showToast("取消收藏成功")
                }
            }
        })

        goodsDetailViewModel.webViewData.observe(this, Observer {
            // The HTML is loaded with no base URL as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        })

        goodsDetailViewModel.buyNowEvent.observe(this, Observer {
            when (it) {
                is LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                is FinishState -> dismissLoadingDialog()
            }
        })

        // Delivers the default address after the login-only addressList request; a later pick in
        // onActivityResult overwrites it.
        goodsDetailViewModel.address.observe(this, Observer {
            //默认地址
            initDefaultAddress(it)
        })
        // 添加购物车
        goodsDetailViewModel.addCartEvent.observe(this, Observer {
            when (it) {
                is LoadState -> showLoadingDialog()
                is SuccessState -> {
                    showToast("加入购物车成功,请前往购物车查看")
                    // The event is posted sticky, so a cart screen that registers with EventBus
                    // later still receives the latest refresh event.
                    EventBus.getDefault().postSticky(AbroadEvent.RefreshCartData())
                }
                is ErrorState -> showToast(it.errorMsg)
                is FinishState -> dismissLoadingDialog()
            }
        })

        // This covers both the initial load and the refetch after adding a favourite, since both
        // call goodsDetails on the ViewModel.
        goodsDetailViewModel.goodsDetailsState.observe(this, Observer {
            when (it) {
                is LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                is FinishState -> dismissLoadingDialog()
            }
        })
    }

    /**
     * Dark status-bar text over a fully transparent status bar, so the banner shows beneath it;
     * the navigation bar is set to white with automatic dark icons.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarAlpha(0f)
            .autoNavigationBarDarkModeEnable(true)
            .navigationBarColor(R.color.color_ffffff)
            .init()
    }
}
