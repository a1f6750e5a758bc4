/*
 * Shows the details page for a group-buy product from one MallGoodsDetailsEntity that the caller
 * passes in through the fragment arguments. The page is a single RecyclerView whose body adapter
 * starts with no data, so all content sits in three header views: the banner, price and group
 * list; the reviews and shop; and the detail images or HTML. initView builds the headers and then
 * fills them through setData, so it must run before initEvent, which uses the group adapter.
 * Scrolling adds to totalDy, and getPosByDy and setUI turn that value into the highlighted title
 * tab and the fade of the title bar. Clicks go to an optional OnMallGoodsDetailsClickListener.
 */
package com.norrorel.modulemall.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.widget.CashCouponView
import com.en.libcommon.widget.StarsView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsBodyAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsEvaluateAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsGroupAdapter
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.interfaces.OnMallGoodsDetailsClickListener
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import org.jsoup.Jsoup

/**
 * Also serves as the click listener for the title bar icons, the tabs and most header controls,
 * and onClick sends each one to the matching callback.
 */
class MallGroupGoodsDetailsFragment : BaseMvpViewFragment(), OnClickListener {

    /**
     * Every use goes through a safe call, so while no listener is set, taps on the icons, tabs'
     * callbacks, coupons and group items do nothing.
     */
    private var mClickListener: OnMallGoodsDetailsClickListener? = null
    /**
     * The header getters assign these fields as they inflate, and setData, initWebView and
     * initBanner read them afterwards, so they are only valid once initView has run.
     */
    private lateinit var mHeaderView1: View
    private lateinit var mHeaderView2: View
    private lateinit var mHeaderView3: View

    /**
     * The three adapters are created inside initView and the header getters, so initEvent and
     * setData would throw if they ran before it.
     */
    private lateinit var mBodyAdapter: MallGoodsDetailsBodyAdapter
    private lateinit var mGroupAdapter: MallGoodsDetailsGroupAdapter
    private lateinit var mEvaluateAdapter: MallGoodsDetailsEvaluateAdapter

    companion object {
        /**
         * Stores the entity as a Serializable under the key that the mData getter reads back, so
         * fragments must be created here for initView to find their data.
         */
        fun newInstance(mallGoodsDetailsEntity: MallGoodsDetailsEntity): MallGroupGoodsDetailsFragment {
            val mallGoodsDetailsFragment = MallGroupGoodsDetailsFragment()
            val argument = Bundle()
            argument.putSerializable("MallGoodsDetailsEntity", mallGoodsDetailsEntity)
            mallGoodsDetailsFragment.arguments = argument
            return mallGoodsDetailsFragment
        }
    }

    /**
     * Uses the layout of the default goods-details page, which must contain every title bar id
     * looked up below.
     */
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_mall_default_goods_details
    }

    override fun initData() {

    }

    /**
     * Deserializes the argument again on every access, so each read returns the entity from the
     * Bundle and not a cached field.
     */
    private val mData: MallGoodsDetailsEntity
        get() = arguments!!.getSerializable("MallGoodsDetailsEntity") as MallGoodsDetailsEntity

    /**
     * Sets up the status bar, adds the three headers in the order that getPosByDy and the title
     * tabs count on (0 goods, 1 reviews, 2 details), wires the clicks and then fills the headers.
     */
    override fun initView(view: View?) {

        // Status bar text is set to light, with a transparent background, so the page shows
        // through until setUI tints the bar after scrolling.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)

        //设置状态栏
        val viewStatusBar: View = requireView().findViewById(R.id.view_status_bar)
        // The placeholder view takes the screen width and the status bar height, so the content
        // under it starts below the system bar.
        viewStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        requireView().findViewById<View>(R.id.view_status_bar).setBackgroundColor(Color.parseColor("#80000000"))

        //初始化RecyclerView
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The body list starts with null data and nothing here sets it, so the headers make up all
        // rows of the list.
        mBodyAdapter = MallGoodsDetailsBodyAdapter(R.layout.item_mall_goods_details_body, null)
        // The order of these calls gives each header its index in headerLayout, which onClick and
        // getPosByDy use as 0, 1 and 2.
        mBodyAdapter.addHeaderView(headerView1)
        mBodyAdapter.addHeaderView(headerView2)
        mBodyAdapter.addHeaderView(headerView3)
        recyclerView.adapter = mBodyAdapter

        requireView().findViewById<View>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_cart).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_menu).setOnClickListener(this)
        requireView().findViewById<View>(R.id.ll_goods_title).setOnClickListener(this)
        requireView().findViewById<View>(R.id.ll_evaluate_title).setOnClickListener(this)
        requireView().findViewById<View>(R.id.ll_details_title).setOnClickListener(this)

        //填充数据
        setData(mData)
    }

    /**
     * Each read inflates a new view and creates a new group adapter, replacing mHeaderView1 and
     * mGroupAdapter, so it should be read only once, as initView does.
     */
    private val headerView1: View
        get() {
            // Inflated with a null parent, so layout params come from the header container it is
            // added to.
            mHeaderView1 = View.inflate(mContext, R.layout.item_mall_goods_details_top4_head, null)
            //初始化拼团
            val rec_group: RecyclerView = mHeaderView1.findViewById(R.id.rec_group)
            rec_group.layoutManager = LinearLayoutManager(mContext)
            // The group list starts empty and gets pink_list from setData; initEvent attaches its
            // item-child click handler.
            mGroupAdapter = MallGoodsDetailsGroupAdapter(R.layout.item_mall_goods_details_group, null)
            rec_group.adapter = mGroupAdapter

            mHeaderView1.findViewById<View>(R.id.ll_group_explain).setOnClickListener(this)
            mHeaderView1.findViewById<View>(R.id.tv_share).setOnClickListener(this)
            return mHeaderView1
        }

    /**
     * Like headerView1, every read inflates again and replaces mHeaderView2 and mEvaluateAdapter.
     */
    private val headerView2: View
        get() {
            val list: MutableList<MallGoodsDetailsEntity> = ArrayList()
            for (i in 0..2) {
                list.add(MallGoodsDetailsEntity())
            }
            // Holds the review summary, the review list and the shop card that setData fills.
            mHeaderView2 = View.inflate(mContext, R.layout.item_mall_goods_details_center1_head, null)
            //评论
            val rec_evaluate: RecyclerView = mHeaderView2.findViewById(R.id.rec_evaluate)
            rec_evaluate.layoutManager = LinearLayoutManager(mContext)
            mEvaluateAdapter = MallGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
            rec_evaluate.adapter = mEvaluateAdapter

            // The review area and each of the four filter labels open the review page, each with
            // its own code in onClick.
            mHeaderView2.findViewById<View>(R.id.rl_evaluate).setOnClickListener(this)
            mHeaderView2.findViewById<View>(R.id.tv_image_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<View>(R.id.tv_good_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<View>(R.id.tv_center_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<View>(R.id.tv_bad_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<View>(R.id.tv_enter_shop).setOnClickListener(this)
            return mHeaderView2
        }

    /**
     * Holds both the image container and the WebView for the product details; setData makes
     * exactly one of them visible.
     */
    private val headerView3: View
        get() {
            mHeaderView3 =
                View.inflate(mContext, R.layout.item_mall_goods_details_picture_text, null)
            return mHeaderView3
        }

    /**
     * Copies the entity into the three headers; it uses findViewById on the header views, so the
     * headers must be inflated first.
     */
    private fun setData(data: MallGoodsDetailsEntity) {
        //banner
        initBanner(data.cover_image)

        //热销+优惠券
        if (data.sku_coupon.toFloat() == 0f) {
            // A coupon value of zero hides both the hot-sale coupon strip and the coupon badge.
            mHeaderView1.findViewById<LinearLayout>(R.id.layout_coupon_hot).visibility = View.GONE
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).visibility = View.GONE
        } else {
            // The shown price after the coupon is the group price minus the coupon, for example
            // pink_price "99" and sku_coupon "10" give 99.0 - 10.0 = 89.0 before
            // NumberUtil.forMatDouble formats it.
            mHeaderView1.findViewById<TextView>(R.id.txt_coupon_price_hot).text =
                NumberUtil.forMatDouble(data.promotion_pink.pink_price.toDouble() - data.sku_coupon.toDouble())

            // The badge shows the coupon string as it came, followed by the yuan sign.
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).setRightText(data.sku_coupon + "元")
        }

        //分享
        mHeaderView1.findViewById<TextView>(R.id.tvGoodsShare).text = "分享赚" + data.goods_brokerage + "元"
        //商品价格
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text = data.promotion_pink.pink_price
        //商品单价
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_single_price).text = "¥ " + data.sale_price
        //商品名
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).text = data.goods_title
        //快递
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).text = "快递:  " + data.express_price
        //拼团
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).text =
            "已拼" + data.promotion_pink.pink_sale_amount + "件"

        // Reads pink_list from a fresh mData and not from the data parameter; both come from the
        // same arguments when called from initView.
        mGroupAdapter.setNewData(mData.promotion_pink.pink_list)

        //店铺优惠券
        val size = data.goods_shop_coupon.size
        // The shop coupon row stays in its layout default state when the list is empty; with
        // entries it is shown and one text chip is added per coupon.
        if (size > 0) {
            val goods_shop_coupon = data.goods_shop_coupon
            val rl_coupon: RelativeLayout = mHeaderView1.findViewById(R.id.rl_coupon)
            rl_coupon.visibility = View.VISIBLE
            for (i in goods_shop_coupon.indices) {
                // The entry at index 3 is not added and the loop goes on with the next index.
                if (i == 3) {
                    continue
                }
                val llCoupon: LinearLayout = mHeaderView1.findViewById(R.id.ll_coupon)
                val couponView = TextView(mContext)
                couponView.background =
                    couponView.resources.getDrawable(R.mipmap.bg_counp1)
                couponView.setPadding(12, 0, 12, 0)
                couponView.gravity = Gravity.CENTER_HORIZONTAL
                couponView.setTextColor(Color.parseColor("#2F92FF"))
                val detailsCouponBean = goods_shop_coupon[i]
                couponView.text = detailsCouponBean.coupon_title
                val layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
                // Only chips 0 and 1 get 12 px side margins; later chips sit with no margin.
                if (i < 2) {
                    layoutParams.setMargins(12, 0, 12, 0)
                }
                couponView.layoutParams = layoutParams
                llCoupon.addView(couponView)
            }
            // The click is set on the whole chip row, so tapping any chip calls onCouponClick with
            // no coupon argument.
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_coupon)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View?) {
                        mClickListener?.onCouponClick()
                    }
                })
        }


        //商品评论部分
        val goods_comment = data.goods_comment
        // The summary counts feed the titles of the four filter labels whose click codes are set
        // in onClick.
        val goodsCommentType = goods_comment.goods_comment_type
        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text =
            "商品评价 (" + goodsCommentType.comment_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text =
            "有图 (" + goodsCommentType.image_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text =
            "好评 (" + goodsCommentType.evaluate_one_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text =
            "中评 (" + goodsCommentType.evaluate_two_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text =
            "差评 (" + goodsCommentType.evaluate_three_amount + ")"

        // Replaces the review list with the comment data in the entity.
        mEvaluateAdapter.setNewData(goods_comment.goods_comment_data)

        //店铺
        val goods_shop_info = data.goods_shop_info
        mHeaderView2.findViewById<ImageView>(R.id.iv_shop_cover).loadImage(
            goods_shop_info.shop_cover_image,
            radius = 5)
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_name).text = goods_shop_info.shop_title
        val starBar = mHeaderView2.findViewById<StarsView>(R.id.starBar)
        // The score string is parsed as a Double and truncated to an Int, so "4.8" shows 4 stars.
        val star = goods_shop_info.composite_evaluate_score.toDouble().toInt()
        starBar.setStar(star)
        mHeaderView2.findViewById<TextView>(R.id.tv_fans).text =
            "粉丝数" + goods_shop_info.follow_amount
        mHeaderView2.findViewById<TextView>(R.id.tv_goods_describe).text =
            "商品描述  " + goods_shop_info.describe_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_service).text =
            "卖家服务  " + goods_shop_info.service_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_logistics_service).text =
            "物流服务  " + goods_shop_info.logistics_evaluate_score

        //详情图片处理  有些是html
        if (TextUtils.isEmpty(data.goods_detail)) {
            // With no HTML detail, each URL in detail_image is added in order as an ImageView
            // whose height follows the image aspect ratio.
            mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).visibility = View.VISIBLE
            //多张图片
            val detail_image = data.detail_image
            for (i in detail_image.indices) {
                val image_url = data.detail_image[i]
                val imageView = ImageView(mContext)
                imageView.adjustViewBounds = true
                imageView.loadImage(image_url)
                mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container)
                    .addView(imageView)
            }
        } else {
            // The WebView is only shown here, so pages with image details leave it in its layout
            // default state.
            mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
            initWebView(data.goods_detail)
        }

        //说明
        val desc = data.desc
        // A null or empty desc hides the special-notes line; otherwise it shows the desc text
        // after a label.
        if (desc == null || desc.isEmpty()) {
            mHeaderView3.findViewById<View>(R.id.tv_special_desc).visibility = View.GONE
        } else {
            //说明
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).text =
                "特殊说明: " + data.desc
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView(web_details: String) {
        // An empty string does nothing, so the WebView keeps blank content.
        if (!TextUtils.isEmpty(web_details)) {
            val webView: WebView = mHeaderView3.findViewById(R.id.webView)
            val webSettings = webView.settings
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.loadWithOverviewMode = true
            // With a null base URL and null history URL, the processed HTML is loaded as a UTF-8
            // text/html string and relative links have no base to resolve against.
            webView.loadDataWithBaseURL(null,
                this.getNewContent(web_details),
                "text/html",
                "utf-8",
                null)
        }
    }

    /**
     * Parses the HTML with Jsoup and sets every img to width 100% and height auto, so images scale
     * to the WebView width, then returns the whole rewritten document, head and body included.
     */
    private fun getNewContent(htmlText: String): String {
        val doc = Jsoup.parse(htmlText)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    /**
     * Runs after initView, since it uses mGroupAdapter, which is created when headerView1 is read.
     */
    override fun initEvent(view: View?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView reports a positive dy when the content moves up, so totalDy
                    // becomes more negative the further the page scrolls down; for example, three
                    // events of dy 40 give -120.
                    totalDy -= dy

                    // Only the three header indexes are handled; getPosByDy never returns anything
                    // else.
                    when (getPosByDy(totalDy)) {
                        0 -> {
                            changeUI(0)
                        }
                        1 -> {
                            changeUI(1)
                        }
                        2 -> {
                            changeUI(2)
                        }
                    }
                    // Runs after the tab update on every scroll event, so the title bar fade
                    // follows each pixel moved.
                    setUI(totalDy)
                }
            })
        //参与拼团
        mGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
            mClickListener?.onJoinGroupClick(mGroupAdapter.data[position])
        }
    }

    /**
     * Each view id maps to one listener callback, and the title tabs also move the list
     * themselves.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> {
                mClickListener?.onFinishActivity()
            }
            R.id.iv_cart -> {
                mClickListener?.onCartClick()
            }
            R.id.iv_menu -> {
                mClickListener?.onMenuClick(requireView().findViewById(R.id.iv_menu))
            }
            R.id.tv_share -> {
                mClickListener?.onShareClick()
            }
            R.id.ll_group_explain -> {
                mClickListener?.onGroupExplainClick()
            }
            R.id.rl_evaluate -> {
                // The review area and the four filter labels each pass their own fixed code as a
                // string: "0" for the area, and "4", "1", "2" and "3" for the labels that setData
                // fills with the image, good, middle and bad counts.
                mClickListener?.onEvaluateClick("0")
            }
            R.id.tv_image_grade_num -> {
                mClickListener?.onEvaluateClick("4")
            }
            R.id.tv_good_grade_num -> {
                mClickListener?.onEvaluateClick("1")
            }
            R.id.tv_center_grade_num -> {
                mClickListener?.onEvaluateClick("2")
            }
            R.id.tv_bad_grade_num -> {
                mClickListener?.onEvaluateClick("3")
            }
            R.id.tv_enter_shop -> {
                mClickListener?.onEnterShopClick()
            }
            R.id.ll_goods_title -> {
                //切换UI
                changeUI(0)
                //停止滚动+重置位置
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // The list is jumped back to its top, so totalDy is reset to 0 and setUI(0)
                // restores the transparent title bar before the jump.
                totalDy = 0
                setUI(0)
                //只移动到指定位置
                val layoutManager =
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager?
                layoutManager!!.scrollToPositionWithOffset(0, 0)
            }
            R.id.ll_evaluate_title -> {
                //切换UI
                changeUI(1)
                //停止滚动
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // totalDy is set as if the list had scrolled as far as the jump below does (header
                // 1's top less the title bar height), so later scroll deltas build on this value.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top +
                    requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                // This repeats the totalDy value. For example, if the reviews header top is 900 px
                // and the title bar is 120 px high, the offset is -780, which shifts item 0 up so
                // that the reviews header sits just below the title bar.
                val offset = -mBodyAdapter.headerLayout.getChildAt(1).top +
                    requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                //通过layoutManager,设置当前顶部显示的View的position和offset
                val layoutManager =
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager?
                //跳转位置
                layoutManager!!.scrollToPositionWithOffset(0, offset)
            }
            R.id.ll_details_title -> {
                //切换UI
                changeUI(2)
                //停止滚动
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // Same as the reviews tab but with the third header. For example, top 2400 and a
                // bar 120 high give totalDy and offset -2280.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top +
                    requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                val offset = -mBodyAdapter.headerLayout.getChildAt(2).top +
                    requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                //通过layoutManager,设置当前顶部显示的View的position和offset
                val layoutManager =
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager?
                //跳转位置
                layoutManager!!.scrollToPositionWithOffset(0, offset)
            }
        }
    }

    /**
     * Passing null removes the listener, and all callbacks then do nothing.
     */
    fun setOnMallGoodsDetailsClickListener(mClickListener: OnMallGoodsDetailsClickListener?) {
        this.mClickListener = mClickListener
    }

    /**
     * 初始化Banner
     */
    private fun initBanner(bannerData: List<String>) {

        // The banner is tied to this fragment's lifecycle, so it follows the fragment's start and
        // stop.
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).setAdapter(BaseBannerAdapter(bannerData))
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addBannerLifecycleObserver(
            this)

        //指示器
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text = "1 / " + bannerData.size
        // The banner passes a page index starting at 0, and the indicator shows it plus one; for
        // example, page 2 of 5 shows "3 / 5".
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Only page selection changes the indicator; scroll and state callbacks are left
                // empty.
                override fun onPageSelected(position: Int) {
                    mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text =
                        ((position + 1).toString() + " / " + bannerData.size)
                }
            })
    }

    //滑动改变UI
    private fun changeUI(index: Int) {
        // Gives the chosen tab the dark text colour and a visible underline, and gives the other
        // two the grey colour and an invisible underline; any index other than 0 to 2 leaves the
        // tabs unchanged.
        when (index) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_title1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title2)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<View>(R.id.view_1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_title1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title3)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_title1)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.VISIBLE
            }
        }
    }

    //参照第一个item,比较当前dy的位置  得出需要显示哪个
    private fun getPosByDy(dy: Int): Int {
        //基准线 = 标题栏高度 - dy
        val topLine = -dy + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        // Returned when the line lies below all headers, so the goods tab is chosen in that case.
        val pos = 0
        for (i in 0 until mBodyAdapter.headerLayout.childCount) {
            val child = mBodyAdapter.headerLayout.getChildAt(i)
            val bottom = child.bottom
            // The line is in header-container coordinates. For example, totalDy -500 and a 120 px
            // bar give 620; with header bottoms at 1500, 2600 and 4000 this picks 0, while totalDy
            // -1600 gives 1720 and picks 1.
            if (topLine <= bottom) {
                return i
            }
        }
        return pos
    }

    //根据dy为0时，从头部滑动改变UI
    private fun setUI(dy: Int) {
        // Zero means the list is at its top (or was reset by the goods tab), so the bar is clear,
        // the light icons are fully opaque and the status bar is transparent again.
        if (dy == 0) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 0f
            requireView().findViewById<View>(R.id.iv_back).alpha = 1f
            requireView().findViewById<View>(R.id.iv_cart).alpha = 1f
            requireView().findViewById<View>(R.id.iv_menu).alpha = 1f
            requireView().findViewById<View>(R.id.ll_text_title).alpha = 0f
            (requireView().findViewById<View>(R.id.iv_back) as ImageView).setImageResource(R.drawable.icon_fanhs)
            (requireView().findViewById<View>(R.id.iv_cart) as ImageView).setImageResource(R.drawable.icon_gouwus)
            (requireView().findViewById<View>(R.id.iv_menu) as ImageView).setImageResource(R.drawable.icon_gengs)
            //状态栏
            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        } else {
            // The fade is the distance scrolled divided by the title bar height. For example,
            // totalDy -60 with a 120 px bar gives 0.5, and -240 gives 2.0, which falls through to
            // the fully opaque branch.
            val alpha = -dy / requireView().findViewById<RelativeLayout>(R.id.rl_title).height.toFloat()
            if (alpha <= 1) {
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = alpha
                requireView().findViewById<View>(R.id.ll_text_title).alpha = alpha
                // In the first half of the fade, the light icons fade out as 1 - 2 * alpha; at
                // alpha 0.25 they are at 0.5.
                if (alpha <= 0.5) {
                    requireView().findViewById<View>(R.id.iv_back).alpha = 1 - alpha * 2
                    requireView().findViewById<View>(R.id.iv_cart).alpha = 1 - alpha * 2
                    requireView().findViewById<View>(R.id.iv_menu).alpha = 1 - alpha * 2
                    (requireView().findViewById<View>(R.id.iv_back) as ImageView).setImageResource(R.drawable.icon_fanhs)
                    (requireView().findViewById<View>(R.id.iv_cart) as ImageView).setImageResource(R.drawable.icon_gouwus)
                    (requireView().findViewById<View>(R.id.iv_menu) as ImageView).setImageResource(R.drawable.icon_gengs)
                    //状态栏
                    BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
                } else {
                    // In the second half, the dark icons fade in as 2 * alpha - 1; at alpha 0.75
                    // they are at 0.5, so the icon switch at 0.5 happens while both sets are fully
                    // transparent.
                    requireView().findViewById<View>(R.id.iv_back).alpha = alpha * 2 - 1
                    requireView().findViewById<View>(R.id.iv_cart).alpha = alpha * 2 - 1
                    requireView().findViewById<View>(R.id.iv_menu).alpha = alpha * 2 - 1
                    (requireView().findViewById<View>(R.id.iv_back) as ImageView).setImageResource(R.drawable.icon_return)
                    (requireView().findViewById<View>(R.id.iv_cart) as ImageView).setImageResource(R.drawable.icon_shoppinss)
                    (requireView().findViewById<View>(R.id.iv_menu) as ImageView).setImageResource(R.drawable.gengd)
                    //状态栏
                    BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
                }
            } else {
                // Scrolled past the bar height, so the bar background, the text title and the dark
                // icons are all fully opaque.
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 1f
                requireView().findViewById<View>(R.id.iv_back).alpha = 1f
                requireView().findViewById<View>(R.id.iv_cart).alpha = 1f
                requireView().findViewById<View>(R.id.iv_menu).alpha = 1f
                requireView().findViewById<View>(R.id.ll_text_title).alpha = 1f
                (requireView().findViewById<View>(R.id.iv_back) as ImageView).setImageResource(R.drawable.icon_return)
                (requireView().findViewById<View>(R.id.iv_cart) as ImageView).setImageResource(R.drawable.icon_shoppinss)
                (requireView().findViewById<View>(R.id.iv_menu) as ImageView).setImageResource(R.drawable.gengd)
                //状态栏
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
            }
        }
    }

    /**
     * Starts at 0 at the top of the list, goes negative as the page scrolls down, and is
     * overwritten when a title tab jumps the list.
     */
    private var totalDy = 0 //RecyclerView滑动的累计距离

}
