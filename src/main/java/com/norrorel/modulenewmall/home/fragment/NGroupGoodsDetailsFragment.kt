/*
 * Shows a group-buy product detail page as one vertical RecyclerView with three header views:
 * product info with the group list, the comment summary, and an HTML detail WebView. The entity
 * given to newInstance is stored in the arguments and read back by getMData. initView inflates the
 * headers before setData fills them, so the header fields and the public setters only work after
 * initView has run. Scrolling builds up totalDy; getPosByDy maps it to the header under the title
 * bar and setUI maps it to the title bar fade, and tapping a title tab jumps the list and resets
 * totalDy to match. Taps are passed to an external OnNGoodsDetailsClickListener and are dropped
 * while it is null.
 */
package com.norrorel.modulenewmall.home.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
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
import com.coorchice.library.SuperTextView
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.util.NumberUtil
import com.norrorel.modulemall.interfaces.OnNGoodsDetailsClickListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsBodyAdapter
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsEvaluateAdapter
import com.norrorel.modulenewmall.home.adapter.NGoodsDetailsGroupAdapter
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

//商城-拼团商品详情fragment

class NGroupGoodsDetailsFragment : BaseMvpViewFragment(), View.OnClickListener {

    /**
     * Kept as a field so the same instance added in initEvent can be removed in onDestroyView.
     */
    private val mOnScrollListener = MyOnScrollListener()
    /**
     * Receives every tap this page forwards; it stays null until setOnNGoodsDetailsClickListener
     * is called, and each call site uses ?. so taps do nothing before then.
     */
    private var mClickListener: OnNGoodsDetailsClickListener? = null
    /**
     * Holds the negated total scroll distance in pixels: 0 at the top, -300 after scrolling 300 px
     * down. onScrolled updates it and the title tab taps overwrite it.
     */
    private var totalDy = 0

    companion object {
        /**
         * Stores the entity under the key "NGoodsDetailsEntity", the same key getMData reads, so
         * the fragment must be created here for getMData to work.
         */
        fun newInstance(nGoodsDetailsEntity: NGoodsDetailsEntity): NGroupGoodsDetailsFragment {
            val fragment = NGroupGoodsDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("NGoodsDetailsEntity", nGoodsDetailsEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getFragmentLayoutId() = R.layout.fragment_n_default_goods_details

    /**
     * Reads the entity from the arguments on every call; requireArguments throws if the fragment
     * has no arguments, and the cast fails if the key is missing.
     */
    private fun getMData() =
        requireArguments().getSerializable("NGoodsDetailsEntity") as NGoodsDetailsEntity

    /**
     * Assigned only in getHeaderView1, so setSelectedSpecTitle, setSelectedAddress and setInStock
     * throw if called before initView.
     */
    private lateinit var mHeaderView1: View//顶部商品信息等View

    private lateinit var mHeaderView2: View//顶部评价View
    private lateinit var mHeaderView3: View//顶部图文详情View
    private lateinit var mEvaluateAdapter: NGoodsDetailsEvaluateAdapter
    private lateinit var mGroupAdapter: NGoodsDetailsGroupAdapter
    private lateinit var mBodyAdapter: NGoodsDetailsBodyAdapter


    /**
     * Order matters: the status bar is set up first, then the three headers are built and added,
     * and setData runs last because it writes into the headers and their adapters.
     */
    override fun initView(view: View) {
        //statusBar
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        // Sizes the placeholder to screen width by status bar height, so content under the
        // transparent status bar starts below it; it gets a half-transparent black background.
        requireView().findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        requireView().findViewById<View>(R.id.view_status_bar)
            .setBackgroundColor(Color.parseColor("#80000000"))

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(mContext)
        // Starts with no body items, so at first only the headers are shown.
        mBodyAdapter =
            NGoodsDetailsBodyAdapter(R.layout.item_n_goods_details_body, null)
        // The order of these calls sets the child index inside headerLayout: 0 product info, 1
        // comments, 2 detail. getPosByDy, changeUI and the tab jumps in onClick all depend on this
        // order.
        mBodyAdapter.addHeaderView(getHeaderView1())
        mBodyAdapter.addHeaderView(getHeaderView2())
        mBodyAdapter.addHeaderView(getHeaderView3())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            mBodyAdapter

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_goods_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_evaluate_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_details_title).setOnClickListener(this)

        // Runs after the headers exist because it needs mGroupAdapter, mEvaluateAdapter and all
        // three header fields.
        setData(getMData())

    }

    /**
     * Registers the scroll listener that keeps totalDy, the tab highlight and the title bar fade
     * in step with the list.
     */
    override fun initEvent(view: View) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(mOnScrollListener)
    }

    override fun onDestroyView() {

        // Removes the same listener instance that initEvent added.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .removeOnScrollListener(mOnScrollListener)
        super.onDestroyView()
    }

    override fun initData() {
    }

    /**
     * Builds the top header: banner, prices, group list, spec, address and share rows. Its clicks
     * go to onClick, except the join buttons in the group list.
     */
    private fun getHeaderView1(): View {
        mHeaderView1 = View.inflate(
            mContext,
            R.layout.item_n_goods_details_top4_head,
            null
        )
        mHeaderView1.findViewById<RecyclerView>(R.id.rec_group).layoutManager =
            LinearLayoutManager(mContext)
        mGroupAdapter =
            NGoodsDetailsGroupAdapter(R.layout.item_n_goods_details_group, null)
        mHeaderView1.findViewById<RecyclerView>(R.id.rec_group).adapter =
            mGroupAdapter
        // Only the join button reacts. position indexes pink_list straight from the arguments,
        // which matches the list's rows because setData gives the adapter that same list.
        mGroupAdapter.setOnItemChildClickListener { _, view, position ->
            if (R.id.tv_join == view.id) {
                mClickListener?.onJoinGroupClick(getMData().promotion_pink.pink_list[position])
            }
        }

        mHeaderView1.findViewById<LinearLayout>(R.id.ll_group_explain).setOnClickListener(this)
        mHeaderView1.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_spec).setOnClickListener(this)
        mHeaderView1.findViewById<LinearLayout>(R.id.ll_param).setOnClickListener(this)
        mHeaderView1.findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(this)

        return mHeaderView1
    }

    /**
     * Builds the comments header; the whole row and the four count labels open the comment list
     * through onClick, each with its own filter code.
     */
    private fun getHeaderView2(): View {
        mHeaderView2 = View.inflate(mContext, R.layout.item_n_goods_details_center1_head, null)

        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).layoutManager =
            LinearLayoutManager(mContext)
        mEvaluateAdapter =
            NGoodsDetailsEvaluateAdapter(R.layout.item_mall_goods_details_evaluate, null)
        mHeaderView2.findViewById<RecyclerView>(R.id.rec_evaluate).adapter =
            mEvaluateAdapter
        mHeaderView2.findViewById<RelativeLayout>(R.id.rl_evaluate)
            .setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).setOnClickListener(this)
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).setOnClickListener(this)

        return mHeaderView2
    }

    /**
     * Inflates the picture-and-text header; its WebView is filled later by initWebView from
     * setData.
     */
    private fun getHeaderView3(): View {
        mHeaderView3 = View.inflate(
            mContext,
            R.layout.item_n_goods_details_picture_text,
            null
        )
        return mHeaderView3
    }

    //设置已选择规格
    @SuppressLint("SetTextI18n")
    fun setSelectedSpecTitle(selectedSpecTitle: String?){
        // Adds a fixed prefix through a string template, so a null title shows as the text "null"
        // after the prefix.
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_spec).text = "已选择  $selectedSpecTitle"
    }

    //设置收货地址
    @SuppressLint("SetTextI18n")
    fun setSelectedAddress(address: String?){
        // The color is chosen from the text as displayed: text equal to the fixed prompt gets
        // color_fd5750, and any other text gets color_333333, including the empty text a null
        // address gives.
        mHeaderView1.findViewById<TextView>(R.id.tv_address).text = address

        if (mHeaderView1.findViewById<TextView>(R.id.tv_address).text.toString()=="请选择收货地址"){
            mHeaderView1.findViewById<TextView>(R.id.tv_address).setTextColor(ContextCompat.getColor(mContext, R.color.color_fd5750))
        }else{
            mHeaderView1.findViewById<TextView>(R.id.tv_address).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }

    }

    //设置库存
    @SuppressLint("SetTextI18n")
    fun setInStock(isInStock:String){
        // Shows the given text as is.
        mHeaderView1.findViewById<TextView>(R.id.tv_in_stock).text = isInStock
    }

    //加载数据
    @SuppressLint("SetTextI18n")
    private fun setData(data: NGoodsDetailsEntity) {
        // Fills the banner and its "1 / n" indicator before the price fields.
        initBanner(data.img_url_list)

        mHeaderView1.findViewById<TextView>(R.id.tv_goods_price).text = data.activity_price
        mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_group).text =
            "券后￥${NumberUtil.forMatDouble(
                data.activity_price.toDouble() - data.sku_coupon.toDouble())}"
        mHeaderView1.findViewById<TextView>(R.id.tv_goods_single_price).text =
            "¥ " + data.sale_price

        // A positive coupon shows the coupon price and hides the old-price block; zero or a
        // negative value does the reverse.
        if (data.sku_coupon.toFloat()>0){
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_group).visibility =View.VISIBLE
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_old_price).visibility =View.GONE
        }else{
            mHeaderView1.findViewById<SuperTextView>(R.id.tv_coupon_after_price_group).visibility =View.GONE
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_old_price).visibility =View.VISIBLE
        }

        mHeaderView1.findViewById<TextView>(R.id.tv_goods_name).text = data.goods_name
        mHeaderView1.findViewById<TextView>(R.id.tv_freight).text = "快递:  ${data.express_price}"
        mHeaderView1.findViewById<TextView>(R.id.tv_scale).text = "已拼${data.promotion_pink.pink_sale_amount}件"

        // Uses getMData() rather than data, which is the same entity because initView passes
        // getMData() into setData. The join click handler indexes this same list.
        mGroupAdapter.setNewData(getMData().promotion_pink.pink_list)


        //右侧标签信息
        if (data.sku_coupon.toFloat()>0f){
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_tag_left_coupon).visibility = View.VISIBLE
            mHeaderView1.findViewById<TextView>(R.id.tv_right_text_group).text = "${data.sku_coupon}元"
        }else{
            mHeaderView1.findViewById<LinearLayout>(R.id.ll_tag_left_coupon).visibility = View.GONE
        }

        mHeaderView1.findViewById<TextView>(R.id.tv_group_share_money).text = "分享赚${data.sku_brokerage}元"



        //规格：取第一个有库存的规格
        var specTitle = ""
        // Picks the first SKU whose stock is not 0. If every SKU has stock 0, or the list is
        // empty, specTitle stays empty and only the prefix is shown.
        for (bean in getMData().goods_sku_list) {
            if (bean.sku_stock != 0) {
                specTitle = bean.sku_title
                break
            }
        }
        setSelectedSpecTitle(specTitle)

        //商品评论
        mHeaderView2.findViewById<TextView>(R.id.tv_evaluate).text =
            "商品评价 (${data.goods_comment.goods_comment_type.comment_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_image_grade_num).text =
            "有图 (${data.goods_comment.goods_comment_type.image_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_good_grade_num).text =
            "好评 (${data.goods_comment.goods_comment_type.evaluate_one_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_center_grade_num).text =
            "中评 (${data.goods_comment.goods_comment_type.evaluate_two_amount})"
        mHeaderView2.findViewById<TextView>(R.id.tv_bad_grade_num).text =
            "差评 (${data.goods_comment.goods_comment_type.evaluate_three_amount})"

        //评论列表
        mEvaluateAdapter.setNewData(data.goods_comment.goods_comment_data)

        //加载webView
        mHeaderView3.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
        // Loads the HTML detail last, once every header field is filled.
        initWebView(data.goods_detail_image)

    }

    /**
     * A viewport meta tag that getNewContent appends, so the page width follows the device width.
     */
    private val mJS = "<meta name=\"viewport\"content=\"width=device-width\"/>"

    /**
     * Wraps the detail fragment in a page skeleton, rewrites some image URLs to absolute ones, and
     * loads the result with a null base URL, so relative links that are not rewritten have no base
     * to resolve against.
     */
    private fun initWebView(web_details: String) {

        val htmlContent = ("<html"
                + "<head><meta charset=\"UTF-8\">"
                + "<body>" + web_details + "</body>"
                + "</html>")

        var mMar = htmlContent.replace("image:url(//", "image:url(https://")
        mMar = mMar.replace("src=\"//", "img src=\"https://")
        mMar = mMar.replace("value=\"/sku", "value=\"http://img30.360buyimg.com/sku")

        // A wide viewport with overview mode scales the page to fit the WebView width; JavaScript
        // is enabled for the loaded content.
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        mHeaderView3.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        mHeaderView3.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
            null, getNewContent(mMar), "text/html",
            "utf-8", null
        )
    }

    /**
     * Cleans up the HTML with jsoup: it appends the viewport meta, replaces the head with a reset
     * style, and sets width 100% and height auto on every img and div, so images fill the WebView
     * width.
     */
    private fun getNewContent(htmlText: String): String {

        val doc = Jsoup.parse(htmlText)
        doc.append(mJS)
        // Jsoup.parse always builds a head element, so index 0 exists even though the input has no
        // closed head tag.
        val head: Element = doc.getElementsByTag("head").get(0)
        // Replaces everything inside head, including the charset meta that initWebView put there,
        // with a rule that sets border, margin and padding to zero.
        head.html("<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>")
        val imageElements: Elements = doc.getElementsByTag("img")
        for (imageElement in imageElements) {
            imageElement.attr("width", "100%").attr("height", "auto")
        }
        val divElements: Elements = doc.getElementsByTag("div")
        for (divElement in divElements) {
            divElement.attr("width", "100%").attr("height", "auto")
        }


        // Returns the whole serialized document, which loadDataWithBaseURL loads as UTF-8 HTML.
        return doc.toString()
    }

    /**
     * Sends each view's tap to the matching listener call, or jumps the list for the three title
     * tabs. v!! throws if a null view is passed.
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
                mClickListener?.onMenuClick(requireView().findViewById<ImageView>(R.id.iv_menu))
            }
            R.id.tv_share -> {
                mClickListener?.onShareClick()
            }
            R.id.ll_group_explain -> {
                mClickListener?.onGroupExplainClick()
            }

            R.id.ll_spec -> {
                mClickListener?.onSpecClick(false, null)
            }
            R.id.ll_param -> {
                mClickListener?.onParamClick()
            }
            R.id.rl_address -> {
                mClickListener?.onSelectAddressClick()
            }
            R.id.rl_evaluate -> {
                // Passes comment filter codes as strings: "0" for the whole comments row, then
                // "4", "1", "2" and "3" for the image, good, medium and bad count labels.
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

            // ---------------------------------- 滚动界面的切换模块 ----------------------------------
            R.id.ll_goods_title -> {
                // Highlights the first tab, then stops any fling so it does not keep changing
                // totalDy. Resetting totalDy to 0 and scrolling position 0 to offset 0 returns to
                // the top with a transparent title bar.
                changeUI(0)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                totalDy = 0
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, totalDy)
            }
            R.id.ll_evaluate_title -> {
                changeUI(1)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // The offset is the negated top of header 1 plus the title bar height, so header 1
                // lands just under the title bar. For example, top 1200 and title height 150 give
                // -1050. The same value goes into totalDy so later scroll deltas continue from it,
                // and setUI shows a fully opaque bar because 1050/150 > 1.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(
                        0,
                        -mBodyAdapter.headerLayout.getChildAt(1).top + requireView().findViewById<RelativeLayout>(
                            R.id.rl_title
                        ).height
                    )
            }
            R.id.ll_details_title -> {
                changeUI(2)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                // Same jump as the comments tab, but uses header 2 (the detail WebView) as the
                // target.
                totalDy = -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
                setUI(totalDy)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(
                        0,
                        -mBodyAdapter.headerLayout.getChildAt(2).top + requireView().findViewById<RelativeLayout>(
                            R.id.rl_title
                        ).height
                    )
            }
        }
    }

    /**
     * Replaces any previous listener; passing null turns off every forwarded tap.
     */
    fun setOnNGoodsDetailsClickListener(onMallGoodsDetailsClickListener: OnNGoodsDetailsClickListener?) {
        mClickListener = onMallGoodsDetailsClickListener
    }

    //初始化banner
    private fun initBanner(bannerData: List<String>) {
        // The banner shows the image URL list through BaseBannerAdapter.
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .setAdapter(BaseBannerAdapter(bannerData))
        // Binds the banner to this fragment's lifecycle.
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .addBannerLifecycleObserver(this)//添加生命周期观察者
        // Starts the indicator at page 1; an empty list shows "1 / 0".
        mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text =
            "1 / ${bannerData.size}"
        mHeaderView1.findViewById<Banner<String, BaseBannerAdapter<String>>>(R.id.banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // Banner positions start at 0, so 1 is added for display; position 2 of 5
                    // shows "3 / 5".
                    mHeaderView1.findViewById<TextView>(R.id.tv_indicator).text =
                        "${position + 1} / ${bannerData.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })


    }

    /**
     * Highlights one of the three title tabs: the chosen title gets color_333333 and a visible
     * underline, the others color_999999 with the underline INVISIBLE. Any other index changes
     * nothing.
     */
    private fun changeUI(index: Int) {

        when (index) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_title1).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title2).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))

                requireView().findViewById<View>(R.id.view_1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_title1).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_title3).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))

                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.INVISIBLE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_title1).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title2).setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_title3).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))

                requireView().findViewById<View>(R.id.view_1).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_2).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.view_3).visibility = View.VISIBLE
            }
        }
    }

    /**
     * On each scroll event it updates totalDy, re-highlights the tab for the header under the
     * title bar, and refreshes the title bar fade.
     */
    inner class MyOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // dy is positive when the content moves up, so subtracting keeps totalDy at or below
            // zero; events of 40 and then 60 take it from 0 to -100.
            totalDy -= dy//负数

            // getPosByDy returns a header index or 0, so with three headers these cases cover
            // every result.
            when (getPosByDy(totalDy)) {
                0 -> changeUI(0)
                1 -> changeUI(1)
                2 -> changeUI(2)
            }

            setUI(totalDy)
        }
    }

    /**
     * currentY is the scrolled distance plus the title bar height, which is the content position
     * just below the bar. It returns the first header whose bottom is at or below that point, or 0
     * once every header has scrolled past. For example, totalDy -900 with title height 150 gives
     * 1050; with header bottoms 1200, 2000 and 2600 it returns 0.
     */
    private fun getPosByDy(dy: Int): Int {
        val currentY = -dy + requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        val headLayout = mBodyAdapter.headerLayout
        val count: Int = headLayout.childCount
        for (position in 0 until count) {
            val view = headLayout.getChildAt(position)
            if (currentY <= view.bottom) {
                return position
            }
        }
        return 0
    }




    /**
     * Maps totalDy to the title bar look. At 0 the bar is transparent and the first icon set is
     * fully opaque. Otherwise alpha is -dy divided by the title height: with height 200, dy -50
     * gives 0.25, so the bar is at 0.25 and the first icons at 0.5. dy -150 gives 0.75, so the
     * second icon set shows at 0.5, and past -200 everything is opaque.
     */
    private fun setUI(dy: Int) {
        if (dy == 0) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 0f
            requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 0f
            requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_fanhs)
            requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_gouwus)
            requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.icon_gengs)
            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
            return
        }
        val alpha: Float = -dy.toFloat() / requireView().findViewById<RelativeLayout>(R.id.rl_title).height
        if (alpha <= 1) {
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = alpha
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = alpha

            // Up to the halfway point the first icon set fades to 0, then the second set fades in
            // from 0, so the icon swap happens while the icons are invisible.
            if (alpha <= 0.5f) {
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1 - alpha * 2
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1 - alpha * 2
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1 - alpha * 2
                requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_fanhs)
                requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_gouwus)
                requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.icon_gengs)
                // Once the list has left the top, the status bar is always set to the grey color;
                // only the top case sets it back to transparent.
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))

            } else {
                requireView().findViewById<ImageView>(R.id.iv_back).alpha = 2 * (alpha - 0.5f)
                requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 2 * (alpha - 0.5f)
                requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 2 * (alpha - 0.5f)
                requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
                requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_shoppinss)
                requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.gengd)
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
            }
        } else {
            // Past one full title height, the bar, its text and the second icon set are all fully
            // opaque.
            requireView().findViewById<View>(R.id.view_title_bar_bg).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_back).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_cart).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_menu).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.ll_text_title).alpha = 1f
            requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
            requireView().findViewById<ImageView>(R.id.iv_cart).setImageResource(R.drawable.icon_shoppinss)
            requireView().findViewById<ImageView>(R.id.iv_menu).setImageResource(R.drawable.gengd)
            BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#858585"))
        }

    }

}
