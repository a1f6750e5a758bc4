/*
 * Shows a product detail page: on start it asks the presenter for the goods and the saved
 * addresses, then fills a banner, price lists, comments and an HTML description when
 * getDataSuccess returns. The shopId extra picks the layout, which share path is used, which
 * address type is asked for and whether offline and mail-order buttons are active. Buying goes
 * through a cached spec popup that either opens the order form (buyType 1) or sums the chosen
 * quantities and opens a payment popup (buyType 2). The goods field is only set in getDataSuccess,
 * so share and pay depend on that call having happened.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.imageWatcher
import com.en.libcommon.singleClick
import com.en.libcommon.popup.ShareBottomPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.util.shareutil.ShareUtil
import com.en.libcommon.util.shareutil.ShareWeChatAppletsEntity
import com.en.libcommon.web.BrowserView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.community.util.GradationScrollView
import com.norrorel.modulemain.mine.activity.ads.HxbAddressListActivity
import com.norrorel.modulemain.mine.adapter.HxbGoodsDetailsCommentAdapter
import com.norrorel.modulemain.mine.adapter.HxbGoodsDetailsCommonPriceAdapter
import com.norrorel.modulemain.mine.adapter.HxbGoodsDetailsPriceAdapter
import com.norrorel.modulemain.mine.adapter.ImageAdapter
import com.norrorel.modulemain.mine.adapter.TxtRedAdapter
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbGoodsDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbGoodsDetailsPresenter
import com.norrorel.modulemain.popup.HxbGoodsBuyPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.zhpan.bannerview.BannerViewPager

import kotlinx.android.synthetic.main.activity_hxb_goods_details.*

/**
 * 呼吸宝商品详情页
 */
class HxbGoodsDetailsActivity : BaseMvpActivity<HxbGoodsDetailsContract.Model, HxbGoodsDetailsContract.View
        , HxbGoodsDetailsContract.Presenter>()
        , HxbGoodsDetailsContract.View, View.OnClickListener, GradationScrollView.ScrollViewListener {

    // Assigned in initData; getDataSuccess sets its adapter and images, and share reads its first
    // image as the thumbnail.
    private lateinit var mViewPager: BannerViewPager<String>
    private val mAdapter:HxbGoodsDetailsPriceAdapter by lazy { HxbGoodsDetailsPriceAdapter() }
    private val mCommentAdapter:HxbGoodsDetailsCommentAdapter by lazy { HxbGoodsDetailsCommentAdapter() }
    private val mCommonAdapter:HxbGoodsDetailsCommonPriceAdapter by lazy { HxbGoodsDetailsCommonPriceAdapter() }
    // Set by the default address from getAddressData or by the address list result, and passed to
    // the order form as is, so it can still be null there.
    private var dataAddress : AddressEntity? = null
    // Set only in getDataSuccess; share checks isInitialized before use, while pay reads it
    // directly.
    private lateinit var goods: HxbGoodsDetailsEntity
    // Cached buy popup, rebuilt by showSpec only when buyType differs from popupBuyType.
    private var buyPopup : BasePopupView ?= null

    //必传字段 商品ID
    private val goodsId by lazy {
        // Falls back to 0 when the extra is missing.
        intent.getIntExtra("goodsId", 0)
    }

    //分店ID
    private val shopId by lazy {
        // 0, 1 and any other positive value each select a different layout, share path and address
        // type below.
        intent.getIntExtra("shopId", 0)
    }

    //支付时作为 sub_code_id 传入
    private val id by lazy {
        intent.getStringExtra("id")
    }
    //支付类型：默认为 45
    private val payType by lazy {
        intent.getStringExtra("payType") ?: "45"
    }

    // Measured height of img_back, used as the scroll offset at which the compact top bar appears.
    private var height = 0

    override fun initData() {
        //沉浸式状态栏
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // Both placeholder views are sized to the full screen width and the status bar height so
        // content starts below the transparent status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        view_status_bar1.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        mViewPager = findViewById(R.id.bvp)
        //点击事件
        img_back.setOnClickListener(this)
        img_back1.setOnClickListener(this)
        txt_share.setOnClickListener(this)
        layout_address.setOnClickListener(this)
        rcy_comment.layoutManager = LinearLayoutManager(this)
        rcy_common.layoutManager = LinearLayoutManager(this)
        rcy.layoutManager = LinearLayoutManager(this)
        rcy_comment.adapter = mCommentAdapter
        rcy_common.adapter = mCommonAdapter
        rcy.adapter = mAdapter
        //获取顶部高度
        img_back.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                height = img_back.height
                community_gsv.setScrollViewListener(this@HxbGoodsDetailsActivity)
            }
        })
        // Any positive shopId hides the rebate and service parts and shows the pay buttons instead
        // of txt_pay.
        if(shopId > 0){
            txt_price_label.visibility = View.GONE
            txt_fugou.visibility = View.GONE
            layout_fugou.visibility = View.GONE
            txt_pay.visibility = View.GONE
            layout_service.visibility = View.GONE
            layout_pay.visibility = View.VISIBLE
        }
        // shopId 1 hides the member block; every other value, 0 included, hides the common price
        // block.
        if(shopId==1){
            layout_vip.visibility = View.GONE
        }else{
            layout_common.visibility = View.GONE
        }
        presenter.getData(goodsId, shopId)
        // The address type is "8" for shopId 0 and "7" otherwise, the same rule used for the
        // "type" extra sent to the address list.
        presenter.getAddressData(if (shopId == 0) "8" else "7")
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_hxb_goods_details

    override fun initEvent() {
    }

    override fun createPresenter(): HxbGoodsDetailsContract.Presenter = HxbGoodsDetailsPresenter()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back,R.id.img_back1 -> finish()
            // Request code 1; onActivityResult only checks the result code, not this code.
            R.id.layout_address -> startActivityForResult(Intent(this, HxbAddressListActivity::class.java)
                    .putExtra("type", if (shopId == 0) 8 else 7), 1)

            R.id.txt_share -> {
                share()
            }
        }
    }

    private fun share() {
        XPopup.Builder(this)
            .asCustom(
                ShareBottomPopup(this) { Type ->
                    when (Type) {
                        0 -> {
                            // Sharing needs the loaded goods and at least one banner image,
                            // otherwise the tap does nothing.
                            if (!::goods.isInitialized || mViewPager.data.isNullOrEmpty()) return@ShareBottomPopup
                            // The page path follows shopId (0 to the league detail page, 1 to the
                            // general detail page, others to the pay detail page), with goodsId
                            // and the user's invite code in the query and the first banner image
                            // as the cover.
                            val entity = ShareWeChatAppletsEntity(
                                    goods.goods_name,
                                    "pages/${if (shopId == 0) "myLeague/detail/detail" else if (shopId == 1) "myLeague/generalDetails/generalDetails" else "mine/payDetail/payDetail"}?goodsId=${goodsId}&code=${SpConstant.UserInfo.getInviteCode()}",
                                    "刚刚在示例商城发现了一个不错的商品, 赶快来看看吧!",
                                    "YOUR_WECHAT_MINI_PROGRAM_ID",
                                    mViewPager.data[0])
                            ShareUtil.shareWeChatApplets(entity)
                        }
                        // Option 1 only shows a not-available message.
                        1 -> {
                            showToast("暂未开通，敬请期待")
                        }
                    }
                }
            )
            .show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 carries the picked AddressEntity under "data"; the address line joins
        // province, city, area and street with no separators.
        when(resultCode){
            2->{
                val dataAddressT = data?.getSerializableExtra("data") as AddressEntity
                this.dataAddress = dataAddressT
                txt_address.text = "${dataAddressT.province}${dataAddressT.city}${dataAddressT.area}${dataAddressT.address}"
            }
        }
    }

    override fun onScrollChanged(
        scrollView: GradationScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // For example, with height 120 a scroll to y 150 shows the compact bar and status strip,
        // and scrolling back to y 80 hides them.
        if (y >= height) {
            hxb_details_bar.visibility = View.VISIBLE
            view_status_bar1.visibility = View.VISIBLE
        } else {
            hxb_details_bar.visibility = View.GONE
            view_status_bar1.visibility = View.GONE
        }
    }

    override fun getDataSuccess(data: HxbGoodsDetailsEntity) {
        txt_comment_count.text = "宝贝评价(${data.comment_amount})"
        mCommentAdapter.setNewData(data.comment_list)
        // Opens the full comment list for the same goodsId.
        layout_comment.singleClick {
            HxbCommentActivity.start(
                    this,
                    goodsId
            )
        }
        view_loading.visibility = View.GONE
        // For shopId 1, brokerage texts are joined with two spaces, and only the first string of
        // each sale_price_list entry becomes a red chip, so [["99","a"],["120","b"]] shows 99 and
        // 120.
        if(shopId==1){
            txt_share_price.text = data.first_brokerage_list.joinToString("  ")
            txt_xianxia_pay.text = "线下自提"
            rcy_user_price.visibility = View.VISIBLE
            rcy_user_price.layoutManager = FlexboxLayoutManager(this)
            val adapter = TxtRedAdapter()
            rcy_user_price.adapter = adapter
            val arrayList = arrayListOf<String>()
            data.sale_price_list.forEach {
                arrayList.add(it[0])
            }
            adapter.setNewData(arrayList)
        }
        // From here on share and pay can read the goods.
        goods = data
        // Tapping a banner page opens the image viewer on the full image list, starting at the
        // tapped position.
        mViewPager.setOnPageClickListener { clickedView, position -> clickedView.findViewById<ImageView>(R.id.banner_image).imageWatcher(data.img_url_list, position) }
        mViewPager.setAdapter(ImageAdapter())
                .setLifecycleRegistry(lifecycle)
                .create()
        mViewPager.refreshData(data.img_url_list)
        txt_goods_name.text = data.goods_name
        // The same sale price fills both the member and the common price views; only one block is
        // visible per shopId.
        txt_sale_price.text =data.sale_price
        txt_price_common.text =data.sale_price
        txt_market_price.text = data.retail_price_text
        txt_goods_property.text = data.spec.name
        txt_desc.text = data.service_text
        txt_price_label.text = data.sale_price_title
        txt_fugou.text = data.brokerage
        mAdapter.setNewData(data.sale_price_list)
        web_view.settings.useWideViewPort = true//将图片调整到适合WebView的大小
        web_view.settings.loadWithOverviewMode = true// 缩放至屏幕的大小
        // Each finished page load injects the image click script again.
        web_view.setBrowserViewClient(object : BrowserView.BrowserViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                addImageClickListener()
            }
        })
        // The name "APP" must match window.APP in the script from addImageClickListener.
        web_view.addJavascriptInterface(HxbWebInterface(this),"APP")
        // The description is an HTML string, loaded with no base URL.
        web_view.loadDataWithBaseURL(null, data.goods_detail, "text/html", "utf-8", null)
        // These two entries use whatever buyType is current: 1 at start, or the last value set by
        // the offline or mail buttons.
        txt_pay.singleClick {
            showSpec(data)
        }
        layout_spec.singleClick {
            showSpec(data)
        }
        // The offline pickup and mail buttons only exist for shops; offline sets buyType 2 (direct
        // pay), mail sets 1 (order form).
        if(shopId!=0){
            txt_xianxia_pay.singleClick{
                buyType = 2
                showSpec(data)
            }
            txt_youji_pay.singleClick {
                buyType = 1
                showSpec(data)
            }
        }
    }

    // Gathers the src of every img tag into an array and makes each image call
    // window.APP.openImage with its own src and that full array.
    private fun addImageClickListener(){
        web_view.loadUrl("javascript:(function(){"+
                "var objs = document.getElementsByTagName(\"img\"); "+
                " var array=new Array(); "+
                " for(var j=0;j<objs.length;j++){"+
                " array[j]=objs[j].src; "+
                "}"+
                "for(var i=0;i<objs.length;i++) "+
                " {"+
                "    objs[i].onclick=function() "+
                "     { "+
                "         window.APP.openImage(this.src,array); "+
                "     }"+
                "  }"+
                "})()");
    }

    // 1 routes the popup result to the order form, 2 to direct payment.
    private var buyType = 1
    // Holds the buyType the cached popup was built with, so showSpec can tell when it must
    // rebuild.
    private var popupBuyType = buyType

    /**
     * 选择商品规格
     */
    private fun showSpec(data : HxbGoodsDetailsEntity){
        // The popup is built once and reused until buyType changes, so HxbGoodsBuyPopup and the
        // callback below always agree on buyType.
        if (buyPopup == null || popupBuyType != buyType) {
            popupBuyType = buyType
            buyPopup = XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(HxbGoodsBuyPopup(this,buyType,data) {
                    // Mail order hands the address, the goods entity, shopId and the chosen specs
                    // as JSON to the order form.
                    if(buyType==1){
                        startActivity(
                            Intent(
                                this,
                                HxbSubmitOrderActivity::class.java
                            )
                                .putExtra("dataAddress", dataAddress)
                                .putExtra("data",data)
                                .putExtra("shopId",shopId)
                                .putExtra("specData",GsonUtils.toJson(it))
                        )
                    } else {
                        // Adds up the num of every chosen spec, so specs with "2" and "3" give a
                        // count of 5.
                        var count = 0
                        it.forEach { e ->
                            count += e.num.toInt()
                        }
                        pay(count)
                    }
                })
        }
        buyPopup?.show()
    }

    // Builds the offline payment request: money and payName are both the count times the sale
    // price, e.g. 5 × 19.9 = 99.5 before NumberUtil formats it.
    private fun pay(num:Int){
        /**线下参数 */
        val map: HashMap<String, String> = HashMap()
        map["money"] = NumberUtil.forMatDouble(num*goods.sale_price.toDouble())
        map["payName"] = NumberUtil.forMatDouble(num*goods.sale_price.toDouble())
        map["shop_id"] = shopId.toString()
        map["type"] = payType
        val dataArray: MutableList<Any> = ArrayList()
        val dataMap: MutableMap<String, Any> = HashMap()
        dataMap["goods_id"] = goodsId
        dataMap["num"] = num
        dataArray.add(dataMap)
        // goods_data is a JSON array with one object holding goods_id and num.
        map["goods_data"] = GsonUtils.toJson(dataArray)
        // sub_code_id is sent only when the "id" extra is present and not empty.
        if(!id.isNullOrEmpty()) map["sub_code_id"] = id!!
        // On success the returned string is shown as the amount on the pay success route, with
        // returnUrl "-1", and this page closes.
        PayStorePopup(this,map) {
            ARouter
                .getInstance()
                .build("/pya/PaySuccessActivity")
                .withString("money", it)
                .withString("returnUrl", "-1")
                .navigation()

            finish()
        }.showPayPopup()
    }

    override fun getAddressData(list: List<AddressEntity>) {
        // Only the first address with is_default 1 is used; if there is none, the address and its
        // text stay as they are.
        list.firstOrNull {
            it.is_default==1
        }?.let {
            val dataAddressT = it
            this.dataAddress = dataAddressT
            txt_address.text = "${dataAddressT.province}${dataAddressT.city}${dataAddressT.area}${dataAddressT.address}"
        }
    }

}
