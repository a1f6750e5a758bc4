/*
 * Shows one product's detail page as a single vertical list whose only rows are three inflated
 * header views: product info with banner and coupons, reviews and shop, and a rich-text or image
 * description. The entity comes from the fragment arguments set by newInstance, and initView
 * builds the headers before setData fills them, so that order must hold. A running scroll total,
 * totalDy, drives two things: which of the three title tabs is highlighted, and how opaque the
 * title bar and its icons are. Clicks on page controls are passed to an optional listener, while
 * tab clicks jump the list to the matching header.
 */
package com.norrorel.modulemall.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.widget.CashCouponView
import com.en.libcommon.widget.StarsView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsBodyAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsCouponAdapter
import com.norrorel.modulemall.home.adapter.MallGoodsDetailsEvaluateAdapter
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity
import com.norrorel.modulemall.interfaces.OnMallGoodsDetailsClickListener
import com.norrorel.modulemall.view.CashCouponTextView
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.text.SimpleDateFormat
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class MallNoBeginKillGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {
    /**
     * Every forwarding branch in onClick uses a safe call, so those clicks do nothing until
     * setOnMallGoodsDetailsClickListener supplies a listener.
     */
    private var mClickListener: OnMallGoodsDetailsClickListener? = null

    /**
     * These three adapters and three header views are assigned only inside the header getters, so
     * reading them before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mBodyAdapter: MallGoodsDetailsBodyAdapter
    private lateinit var mCouponAdapter: MallGoodsDetailsCouponAdapter
    private lateinit var mEvaluateAdapter: MallGoodsDetailsEvaluateAdapter//======评价

    private lateinit var mHeaderView1: View
    private lateinit var mHeaderView2: View
    private lateinit var mHeaderView3: View
    /**
     * Holds the sum of -dy from onScrolled, so it turns negative as the content moves up. For
     * example, scrolling down 300 px leaves it at -300. Tab clicks overwrite it directly.
     */
    private var totalDy = 0// 列表累计滑动距离


    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_mall_default_goods_details
    }

    companion object {

        /**
         * Only this factory puts the entity into the arguments; mData relies on that key and fails
         * with !! when the fragment was created any other way.
         */
        fun newInstance(mallGoodsDetailsEntity: MallGoodsDetailsEntity): MallNoBeginKillGoodsDetailsFragment {
            val fragment = MallNoBeginKillGoodsDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("MallGoodsDetailsEntity", mallGoodsDetailsEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads and casts the arguments on each access instead of caching the result.
     */
    private val mData: MallGoodsDetailsEntity
        get() = arguments!!.getSerializable("MallGoodsDetailsEntity") as MallGoodsDetailsEntity

    override fun initView(view: View?) {
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)

        // Sizes the placeholder to full screen width by status bar height, so the content under
        // the transparent status bar starts below it.
        requireView().findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        requireView().findViewById<View>(R.id.view_status_bar)
            .setBackgroundColor(Color.parseColor("#80000000"))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        mBodyAdapter =
            MallGoodsDetailsBodyAdapter(R.layout.item_mall_goods_details_body, null)
        // Each header getter inflates a new view and reassigns its field, so each must be read
        // exactly once, here. A second read would leave the fields pointing at a view that is not
        // in the list. The order of the three calls also fixes their child index 0, 1 or 2 in
        // headerLayout, which getPosByDy and the tab clicks rely on.
        mBodyAdapter.addHeaderView(headerView1)
        mBodyAdapter.addHeaderView(headerView2)
        mBodyAdapter.addHeaderView(headerView3)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mBodyAdapter

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_goods_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_evaluate_title).setOnClickListener(
            this
        )
        requireView().findViewById<LinearLayout>(R.id.ll_details_title).setOnClickListener(this)

        // Must come after the three headers are built, because setData writes into mHeaderView1 to
        // mHeaderView3 and the two inner adapters.
        setData(mData)
    }

    //商品信息布局
    private val headerView1: View
        get() {
            val tempArr = ArrayList<MallGoodsDetailsEntity>()
            for (i in 0..2) {
                tempArr.add(MallGoodsDetailsEntity())
            }

            // Inflated without a parent and added later as a list header; the coupon list scrolls
            // horizontally inside it.
            mHeaderView1 =
                View.inflate(mContext, R.layout.item_mall_goods_details_top2_head, null)
            val couponManager = LinearLayoutManager(mContext)
            couponManager.orientation = LinearLayoutManager.HORIZONTAL
            mHeaderView1.findViewById<RecyclerView>(R.id.rec_coupon).layoutManager = couponManager
            mCouponAdapter =
                MallGoodsDetailsCouponAdapter(R.layout.item_mall_goods_details_coupon, null)
            mHeaderView1.findViewById<RecyclerView>(R.id.rec_coupon).adapter = mCouponAdapter

            mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_coupon).setOnClickListener(this)
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
            return mHeaderView1
        }

    //评价布局
    private val headerView2: View
        get() {
            val tempArr = ArrayList<MallGoodsDetailsEntity>()
            for (i in 0..2) {
                tempArr.add(MallGoodsDetailsEntity())
            }
            // Reviews are shown in a vertical list nested inside this header; the count labels and
            // the shop entry are wired to this fragment's onClick.
            mHeaderView2 =
                View.inflate(mContext, R.layout.item_mall_goods_details_center1_head, null)
            mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager =
                LinearLayoutManager(mContext)
            mEvaluateAdapter =
                MallGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
            mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter = mEvaluateAdapter
            mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)
            mHeaderView2.findViewById<TextView>(R.id.tv_enter_shop).setOnClickListener(this)
            return mHeaderView2
        }

    //图文详情布局
    private val headerView3: View
        get() {
            mHeaderView3 =
                View.inflate(mContext, R.layout.item_mall_goods_details_picture_text, null)
            return mHeaderView3
        }


    override fun initData() {

    }

    /**
     * Replaces the text that setData built from the SKU keys with a different prefix. It needs
     * mHeaderView1, so it is only valid after initView.
     */
    fun setSelectedSpecTitle(selectedSpecTitle: String?) {
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = "已选择  $selectedSpecTitle"
    }

    private fun setData(data: MallGoodsDetailsEntity) {
        initBanner(data.cover_image)
        // A coupon value equal to zero hides both coupon views. Otherwise the discounted price is
        // sale_price minus sku_coupon; for example 99 and 10 give 89, formatted by
        // NumberUtil.forMatDouble.
        if (data.sku_coupon.toFloat() == 0f) {
            mHeaderView1.findViewById<LinearLayout>(R.id.layout_coupon_hot).visibility = View.GONE
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon).visibility = View.GONE
        } else {
            // 设置优惠券
            mHeaderView1.findViewById<TextView>(R.id.txt_coupon_price_hot).text =
                (NumberUtil.forMatDouble(data.sale_price!!.toDouble() - data.sku_coupon!!.toDouble()))
            mHeaderView1.findViewById<CashCouponView>(R.id.ccv_coupon)
                .setRightText("" + data.sku_coupon + "元")
        }
        mHeaderView1.findViewById<TextView>(R.id.tvGoodsShare).text =
            "分享赚" + data.goods_brokerage + "元"
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text = data.sale_price
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).text =
            "¥ " + data.market_price
        // The start time is a string in seconds, and appending three zeros turns it into
        // milliseconds before formatting; "1000" becomes 1000000 ms. promotion_seckill must be
        // non-null or the !! throws.
        val s = TimeUtils.millis2String(
            (data.promotion_seckill!!.seckill_start_time + "000").toLong(),
            SimpleDateFormat("MM月dd日HH:mm")
        )
        mHeaderView1.findViewById<TextView>(R.id.tv_time).text =
            s + "秒杀价¥ " + data.promotion_seckill!!.seckill_price
        mHeaderView1.findViewById<TextView>(R.id.tv_old_price).centerLine()
        //商品信息布局
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).text = data.goods_title
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).text =
            "快递:  " + data.express_price
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).text =
            "销量${data.sale_amount}件"
        mHeaderView1.findViewById<CashCouponTextView>(R.id.tv_brokerage).text =
            "分享赚" + data.goods_brokerage + "元"
        //优惠券
        if (data.goods_shop_coupon.size == 0) {
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.GONE
        } else if (data.goods_shop_coupon.size <= 3) {
            mCouponAdapter.setNewData(data.goods_shop_coupon)
        } else {
            mCouponAdapter.setNewData(data.goods_shop_coupon.subList(0, 3))
        }


        // Joins the SKU attribute titles with commas after the prefix. For example, titles A and B
        // give "选择  A,B", and an empty list leaves only the prefix.
        val stringBuffer = StringBuffer()
        stringBuffer.append("选择  ")
        for (i in data.goods_sku_key.indices) {
            if (i != data.goods_sku_key.size - 1) {
                stringBuffer.append(data.goods_sku_key[i].attr_title).append(",")
            } else {
                stringBuffer.append(data.goods_sku_key[i].attr_title)
            }
        }
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = stringBuffer.toString()

        //商品评价
        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text =
            "商品评价 (" + data.goods_comment.goods_comment_type!!.comment_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text =
            "有图 (" + data.goods_comment.goods_comment_type!!.image_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text =
            "好评 (" + data.goods_comment.goods_comment_type!!.evaluate_one_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text =
            "中评 (" + data.goods_comment.goods_comment_type!!.evaluate_two_amount + ")"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text =
            "差评 (" + data.goods_comment.goods_comment_type!!.evaluate_three_amount + ")"
        mEvaluateAdapter.setNewData(data.goods_comment.goods_comment_data)

        //店铺信息
        mHeaderView2.findViewById<ImageView>(R.id.iv_shop_cover).loadImage(
            data.goods_shop_info!!.shop_cover_image, radius = 5
        )
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_name).text =
            data.goods_shop_info!!.shop_title
        // The composite score string is parsed as a double and truncated, so "4.8" shows four
        // stars.
        mHeaderView2.findViewById<StarsView>(R.id.starBar)
            .setStar(data.goods_shop_info!!.composite_evaluate_score!!.toDouble().toInt())
        mHeaderView2.findViewById<TextView>(R.id.tv_fans).text =
            "粉丝数" + data.goods_shop_info!!.follow_amount
        mHeaderView2.findViewById<TextView>(R.id.tv_goods_describe).text =
            "商品描述  " + data.goods_shop_info!!.describe_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_shop_service).text =
            "卖家服务  " + data.goods_shop_info!!.service_evaluate_score
        mHeaderView2.findViewById<TextView>(R.id.tv_logistics_service).text =
            "物流服务  " + data.goods_shop_info!!.logistics_evaluate_score

        //图文信息
        if (TextUtils.isEmpty(data.goods_detail)) {
            mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container).visibility =
                View.VISIBLE
            for (i in 0 until data.detail_image.size) {
                val imageView = ImageView(mContext)
                imageView.adjustViewBounds = true
                imageView.loadImage(data.detail_image[i])
                mHeaderView3.findViewById<LinearLayout>(R.id.ll_img_container)
                    .addView(imageView)
            }
        } else {
            mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
            initWebView(data.goods_detail)
        }
        // A null or empty desc hides the note entirely rather than showing the bare label.
        if (data.desc == null || data.desc!!.isEmpty()) {
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).visibility = View.GONE
        } else {
            mHeaderView3.findViewById<TextView>(R.id.tv_special_desc).text =
                "特殊说明: " + data.desc
        }
    }

    // 富文本（图文详情）
    private fun initWebView(web_details: String) {
        // Repeats the emptiness check, so a call with an empty string leaves the WebView
        // untouched.
        if (!TextUtils.isEmpty(web_details)) {
            mHeaderView3.findViewById<WebView>(R.id.webView).settings.cacheMode =
                WebSettings.LOAD_DEFAULT
            mHeaderView3.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode =
                true;// 缩放至屏幕的大小
            // Passes the rewritten HTML with no base URL, so relative links in the markup have
            // nothing to resolve against.
            mHeaderView3.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                null,
                getNewContent(web_details),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * 将所有图片宽度设为100%,高度自适应
     */
    private fun getNewContent(htmlText: String): String {
        // Jsoup wraps a fragment in a full html/body document, and doc.toString() returns that
        // whole document, not only the fragment.
        val doc: Document = Jsoup.parse(htmlText)
        val elements: Elements = doc.getElementsByTag("img")
        for (element in elements) {
            // Sets the attributes on every img tag, replacing any width or height already there;
            // text and other tags are left as they are.
            element.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    override fun initEvent(view: View?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView reports dy > 0 when content moves up, so totalDy falls as the
                    // user scrolls down the page. The tab index and the bar fade are both
                    // recomputed from it on every scroll event.
                    totalDy += -dy
                    val i = getPosByDy(totalDy)
                    if (i == 0) {// 显示 1
                        changeUI(0)
                    } else if (i == 1) {// 显示 2
                        changeUI(1) // 商品评价
                    } else if (i == 2) {// 显示 3
                        changeUI(2) // 图文详情
                    }
                    setUI(totalDy)
                }
            })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The view id picks the listener callback; the review branches pass fixed filter
            // strings that the listener interprets.
            R.id.iv_back -> mClickListener?.onFinishActivity()
            R.id.iv_cart -> mClickListener?.onCartClick()
            R.id.iv_menu -> mClickListener?.onMenuClick(requireView().findViewById<ImageView>(R.id.iv_menu))
            R.id.tv_share -> mClickListener?.onShareClick()
            R.id.ll_coupon -> mClickListener?.onCouponClick()
            R.id.ll_spec -> mClickListener?.onSpecClick() //==========================商品评价监听
            R.id.rl_evaluate -> mClickListener?.onEvaluateClick("0")
            R.id.tv_image_grade_num -> mClickListener?.onEvaluateClick("4")
            R.id.tv_good_grade_num -> mClickListener?.onEvaluateClick("1")
            R.id.tv_center_grade_num -> mClickListener?.onEvaluateClick("2")
            R.id.tv_bad_grade_num -> mClickListener?.onEvaluateClick("3")

            //==========================进入店铺监听
            R.id.tv_enter_shop -> mClickListener?.onEnterShopClick()

            // stopScroll halts any fling first, so no further onScrolled calls change totalDy
            // after it is reset to zero. The bar is then drawn for the top state, and the list
            // jumps to its first row with no offset.
            R.id.ll_goods_title -> {
                changeUI(0)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = 0
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
            }
            R.id.ll_evaluate_title -> {
                changeUI(1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // The evaluation header's top less the title bar height, in header-layout pixels,
                // stands in as the new scrolled distance. The offset below lifts item 0 by the
                // header's top and then pushes
                // it back down by the title bar height, so the section's top lands just below the
                // bar.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                )
            }
            // Works like the review tab but measures from the third header, so the image-and-text
            // section lands just below the title bar.
            R.id.ll_details_title -> {
                changeUI(2)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                )
            }
        }
    }

    /**
     * The listener can be replaced or cleared with null at any time; each click reads the current
     * value.
     */
    fun setOnMallGoodsDetailsClickListener(onMallGoodsDetailsClickListener: OnMallGoodsDetailsClickListener?) {
        mClickListener = onMallGoodsDetailsClickListener
    }

    /**
     * Builds the banner from the cover image URLs and ties its lifecycle to this fragment. The
     * "current / total" counter starts at 1 and is updated on each page change; with an empty list
     * it reads "1 / 0".
     */
    private fun initBanner(bannerData: List<String>) {
        // 数据加载
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).setAdapter(
            BaseBannerAdapter(bannerData))
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .addBannerLifecycleObserver(this) //添加生命周期观察者
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text =
            "1 / " + bannerData.size

        // 设置Viewpager滑动监听
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner).addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position is zero-based, so the third of five images shows "3 / 5".
            override fun onPageSelected(position: Int) {
                mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text =
                    (position + 1).toString() + " / " + bannerData.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        )
    }

    /**
     * Gives the chosen tab the darker colour and a visible underline and dims the other two; any
     * index outside 0 to 2 changes nothing.
     */
    private fun changeUI(index: Int) {
        when (index) {
            0 -> {    // 商品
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
            1 -> {   // 评价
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
            2 -> {   // 详情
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

    /**
     * Converts the scroll total back into a distance measured from the top of the list, then adds
     * the title bar height so the test uses the line just under the bar. It returns the first
     * header whose bottom is at or below that line. Example: title bar 100, totalDy -500, header
     * bottoms 800, 1500 and 3000; topDistance is 600, so the result is 0. Past the last bottom it
     * falls back to 0.
     */
    private fun getPosByDy(dy: Int): Int {
        val topDistance = -dy + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        val vg = mBodyAdapter.headerLayout
        val childCount = vg.childCount
        for (i in 0 until childCount) {
            val view = vg.getChildAt(i)
            if (topDistance <= view.bottom) {
                return i
            }
        }
        return 0
    }

    /**
     * The fade spans one title bar height of scrolling: alpha = -dy / barHeight. With a bar of
     * 100, totalDy -30 gives alpha 0.3, and -150 gives 1.5, which takes the fully opaque branch.
     */
    private fun setUI(dy: Int) {
        // At the very top the background and the text title are invisible, the icons are fully
        // visible with the first icon set, and the status bar is transparent again.
        if (dy == 0) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 0f
            requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 0f
            requireView().findViewById<ImageView>(R.id.iv_back)
                .setImageResource(R.drawable.icon_fanhs)
            requireView().findViewById<ImageView>(R.id.iv_cart)
                .setImageResource(R.drawable.icon_gouwus)
            requireView().findViewById<ImageView>(R.id.iv_menu)
                .setImageResource(R.drawable.icon_gengs)
            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        } else {
            val alpha =
                -dy.toFloat() / requireView().findViewById<RelativeLayout>(R.id.rl_title).height
            if (alpha <= 1) {
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = alpha
                requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = alpha
                // The icons fade out over the first half of the range and back in over the second,
                // switching icon sets at the midpoint. For example, alpha 0.3 gives icons at 0.4
                // with the first set, and 0.8 gives icons at 0.6 with the second set.
                if (alpha <= 0.5f) {
                    requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1 - alpha * 2
                    requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1 - alpha * 2
                    requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1 - alpha * 2
                    requireView().findViewById<ImageView>(R.id.iv_back)
                        .setImageResource(R.drawable.icon_fanhs)
                    requireView().findViewById<ImageView>(R.id.iv_cart)
                        .setImageResource(R.drawable.icon_gouwus)
                    requireView().findViewById<ImageView>(R.id.iv_menu)
                        .setImageResource(R.drawable.icon_gengs)
                    BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_back).alpha =
                        (alpha - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_cart).alpha =
                        (alpha - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_menu).alpha =
                        (alpha - 0.5f) * 2
                    requireView().findViewById<ImageView>(R.id.iv_back)
                        .setImageResource(R.drawable.icon_return)
                    requireView().findViewById<ImageView>(R.id.iv_cart)
                        .setImageResource(R.drawable.icon_shoppinss)
                    requireView().findViewById<ImageView>(R.id.iv_menu)
                        .setImageResource(R.drawable.gengd)
                    BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
                }
            } else {
                // Once scrolled past one bar height, everything is pinned fully opaque with the
                // second icon set, so further scrolling changes nothing here.
                requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
                requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 1f
                requireView().findViewById<ImageView>(R.id.iv_back)
                    .setImageResource(R.drawable.icon_return)
                requireView().findViewById<ImageView>(R.id.iv_cart)
                    .setImageResource(R.drawable.icon_shoppinss)
                requireView().findViewById<ImageView>(R.id.iv_menu)
                    .setImageResource(R.drawable.gengd)
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
            }
        }
    }
}
